/*
 * Decodes MessagePack bytes into protocol Value trees and also reads arbitrary bit fields, both by
 * walking data with a shared position cursor. readValue reads one type byte and dispatches to
 * readMap, readArray, readString, readBinary or the fixed-width integer readers, and the container
 * readers call back into readValue for each element. In MessagePack mode the bitOffset field
 * counts down the nodes still allowed, while readBits uses it as the bit offset inside the byte at
 * position, so the two uses share one field. Every limit breach or read past the end throws,
 * leaving position wherever decoding stopped.
 */
package app.scanner;

import java.util.ArrayList;

import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.IntVal;
import protocol.MapVal;
import protocol.NullValue;
import protocol.Str;
import protocol.UIntVal;
import protocol.Value;

public final class MessageUnpacker {
    /**
     * Read in place and never written; decoded strings and binaries get their own copies.
     */
    public final byte[] data;
    /**
     * Bits already consumed in the byte at position for readBits, or the remaining node budget for
     * readValue; the constructors decide which.
     */
    public int bitOffset;
    public int position;

    /**
     * Starts a bit reader at a given byte and bit offset, e.g. position 1 and bitOffset 3 skip the
     * first 11 bits.
     */
    public MessageUnpacker(byte[] data, int position, int bitOffset) {
        this.data = data;
        this.position = position;
        this.bitOffset = bitOffset;
    }

    /**
     * Mode 2 leaves position and bitOffset at 0 for bit reading; any other mode rejects null data
     * and sets a node budget of 1048576 values. With mode 2 the budget is 0, so readValue throws
     * at once.
     */
    public MessageUnpacker(byte[] data, int mode) {
        switch (mode) {
            case 2:
                this.data = data;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "bytes");
                this.data = data;
                this.bitOffset = 1048576;
                return;
        }
    }

    public final int remainingBits() {
        // E.g. 3 bytes with position 1 and bitOffset 3 leave 16 - 3 = 13 bits.
        return ((this.data.length - this.position) * 8) - this.bitOffset;
    }

    public final Value readValue(int depth) {
        Value value;
        // Depth 64 is the deepest a value may sit; containers also refuse to open children below
        // it.
        if (depth > 64) {
            throw new IllegalArgumentException("Invalid MessagePack: nesting limit exceeded");
        }
        int nodesLeft = this.bitOffset;
        if (nodesLeft <= 0) {
            throw new IllegalArgumentException("Invalid MessagePack: node limit exceeded");
        }
        // Every decoded value, container or scalar, costs one node from the budget before its type
        // byte is read.
        this.bitOffset = nodesLeft - 1;
        int unsignedByte = readUnsignedByte();
        // Values 0 to 127 are positive fixints and become UIntVal directly at the end.
        if (!(unsignedByte >= 0 && unsignedByte < 128)) {
            if (128 <= unsignedByte && unsignedByte < 144) {
                // The low 4 bits of fixmap and fixarray type bytes, and the low 5 bits of fixstr,
                // give the entry count or byte length; e.g. 0x93 is an array of 3.
                return readMap(unsignedByte & 15, depth);
            }
            if (144 <= unsignedByte && unsignedByte < 160) {
                return readArray(unsignedByte & 15, depth);
            }
            if (160 <= unsignedByte && unsignedByte < 192) {
                return readString(unsignedByte & 31);
            }
            if (unsignedByte == 192) {
                return NullValue.INSTANCE;
            }
            if (unsignedByte == 194) {
                value = new BoolVal(false);
            } else if (unsignedByte == 195) {
                value = new BoolVal(true);
            } else {
                // bin8, bin16 and bin32 carry their byte length in 1, 2 or 4 big-endian bytes
                // after the type byte.
                if (unsignedByte == 196) {
                    return readBinary(readUnsignedByte());
                }
                if (unsignedByte == 197) {
                    return readBinary(readUnsignedShort());
                }
                if (unsignedByte == 198) {
                    return readBinary(readIntValue());
                }
                // The nested chain maps 204 to 207 to unsigned readers of 1, 2, 4 and 8 bytes
                // (UIntVal) and 208 to 211 to signed ones (IntVal); any other type byte, including
                // 193 and the float and ext codes, ends in IllegalStateException.
                if (unsignedByte != 204) {
                    if (unsignedByte != 205) {
                        if (unsignedByte != 206) {
                            if (unsignedByte != 207) {
                                if (unsignedByte != 208) {
                                    if (unsignedByte != 209) {
                                        if (unsignedByte != 210) {
                                            if (unsignedByte != 211) {
                                                // str8, str16 and str32 read a byte length first;
                                                // array16/32 and map16/32 read an element or entry
                                                // count.
                                                if (unsignedByte == 217) {
                                                    return readString(readUnsignedByte());
                                                }
                                                if (unsignedByte == 218) {
                                                    return readString(readUnsignedShort());
                                                }
                                                if (unsignedByte == 219) {
                                                    return readString(readIntValue());
                                                }
                                                if (unsignedByte == 220) {
                                                    return readArray(readUnsignedShort(), depth);
                                                }
                                                if (unsignedByte == 221) {
                                                    return readArray(readIntValue(), depth);
                                                }
                                                if (unsignedByte == 222) {
                                                    return readMap(readUnsignedShort(), depth);
                                                }
                                                if (unsignedByte == 223) {
                                                    return readMap(readIntValue(), depth);
                                                }
                                                // Negative fixints 224 to 255 are the byte read as
                                                // signed, so 0xFF becomes -1.
                                                if (224 <= unsignedByte && unsignedByte < 256) {
                                                    value = new IntVal((byte) unsignedByte);
                                                } else {
                                                    throw new IllegalStateException("Invalid MessagePack");
                                                }
                                            } else {
                                                value = new IntVal(readLong());
                                            }
                                        } else {
                                            // int32 reads 4 unsigned bytes and narrows to int, so
                                            // FF FF FF FE becomes -2.
                                            value = new IntVal((int) readUnsignedInt());
                                        }
                                    } else {
                                        // int16 narrows the same way: FF 80 becomes -128.
                                        value = new IntVal((short) readUnsignedShort());
                                    }
                                } else {
                                    value = new IntVal((byte) readUnsignedByte());
                                }
                            } else {
                                value = new UIntVal(readLong());
                            }
                        } else {
                            value = new UIntVal(readUnsignedInt());
                        }
                    } else {
                        value = new UIntVal(readUnsignedShort());
                    }
                } else {
                    value = new UIntVal(readUnsignedByte());
                }
            }
        } else {
            value = new UIntVal(unsignedByte);
        }
        return value;
    }

    public final ArrayValue readArray(int count, int depth) {
        // The remaining-bytes check relies on each element taking at least one byte, and the node
        // check on each taking one node, so impossible counts fail before the list is allocated.
        if (count > 1048576) {
            throw new IllegalArgumentException("Invalid MessagePack: container limit exceeded");
        }
        if (count > this.data.length - this.position) {
            throw new IllegalArgumentException("Invalid MessagePack: array exceeds remaining bytes");
        }
        if (count > this.bitOffset) {
            throw new IllegalArgumentException("Invalid MessagePack: node limit exceeded");
        }
        // An empty array is still allowed at depth 64 because it opens no child.
        if (count > 0 && depth >= 64) {
            throw new IllegalArgumentException("Invalid MessagePack: nesting limit exceeded");
        }
        ArrayList items = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            items.add(readValue(depth + 1));
        }
        return new ArrayValue(items);
    }

    public final BytesValue readBinary(int length) {
        if (length > 1048576) {
            throw new IllegalArgumentException("Invalid MessagePack: binary limit exceeded");
        }
        byte[] bytes = this.data;
        // An over-long declared length throws before anything is copied or position moves.
        if (length > bytes.length - this.position) {
            throw new IllegalArgumentException("Invalid MessagePack: binary exceeds remaining bytes");
        }
        byte[] copy = kotlin.collections.ArraysKt.copyOfRange(bytes, this.position, length + this.position);
        this.position += length;
        return new BytesValue(copy);
    }

    // Reads up to 32 bits, most significant first, continuing from the current bit offset.
    public final int readBits(int count) {
        // Reads at most 32 bits and never past the end; zero or negative counts are rejected, and
        // the exception message is just the count.
        if (count <= 0 || count > 32 || count > remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(count));
        }
        int currentBitOffset = this.bitOffset;
        byte[] bytes = this.data;
        int result = 0;
        // First drains the partial byte: e.g. byte 10110110 with bitOffset 2 and count 3 masks
        // 00111000, shifts right 3 and yields 6, leaving bitOffset 5.
        if (currentBitOffset > 0) {
            int bitsLeft = 8 - currentBitOffset;
            int toRead = Math.min(count, bitsLeft);
            int bitsToNotRead = bitsLeft - toRead;
            int index = this.position;
            result = (bytes[index] & ((255 >> (8 - toRead)) << bitsToNotRead)) >> bitsToNotRead;
            count -= toRead;
            int newBitOffset = this.bitOffset + toRead;
            this.bitOffset = newBitOffset;
            if (newBitOffset == 8) {
                this.bitOffset = 0;
                this.position = index + 1;
            }
        }
        if (count <= 0) {
            return result;
        }
        // Whole bytes are appended 8 bits at a time; with count 32 the top bit can land in the
        // sign, giving a negative result.
        while (count >= 8) {
            int index = this.position;
            result = (bytes[index] & 255) | (result << 8);
            this.position = index + 1;
            count -= 8;
        }
        if (count <= 0) {
            return result;
        }
        // bitOffset is 0 here, so the leftover bits come from the top of the next byte and
        // bitOffset ends equal to count without moving position.
        int bitsToNotRead = 8 - count;
        int lastBits = (((255 >> bitsToNotRead) << bitsToNotRead) & bytes[this.position]) >> bitsToNotRead;
        this.bitOffset += count;
        return lastBits | (result << count);
    }

    public final int readUnsignedByte() {
        int index = this.position;
        byte[] bytes = this.data;
        // Running past the end throws IllegalArgumentException rather than an index error.
        if (index >= bytes.length) {
            throw new IllegalArgumentException("Invalid MessagePack");
        }
        this.position = index + 1;
        return bytes[index] & 255;
    }

    public final byte[] readBytes(int length) {
        byte[] bytes = this.data;
        if (length > bytes.length - this.position) {
            throw new IllegalArgumentException("Invalid MessagePack");
        }
        byte[] copy = kotlin.collections.ArraysKt.copyOfRange(bytes, this.position, length + this.position);
        this.position += length;
        return copy;
    }

    public final int readIntValue() {
        long unsignedInt = readUnsignedInt();
        // Lengths and counts above Integer.MAX_VALUE are rejected so they cannot turn negative as
        // int.
        if (unsignedInt <= 2147483647L) {
            return (int) unsignedInt;
        }
        throw new IllegalArgumentException("Invalid MessagePack");
    }

    public final MapVal readMap(int count, int depth) {
        if (count > 1048576) {
            throw new IllegalArgumentException("Invalid MessagePack: container limit exceeded");
        }
        // Each entry needs a key and a value, so the count must fit in half the remaining bytes
        // and half the node budget; e.g. 10 bytes left allow at most 5 entries.
        if (count > (this.data.length - this.position) / 2) {
            throw new IllegalArgumentException("Invalid MessagePack: map exceeds remaining bytes");
        }
        if (count > this.bitOffset / 2) {
            throw new IllegalArgumentException("Invalid MessagePack: node limit exceeded");
        }
        if (count > 0 && depth >= 64) {
            throw new IllegalArgumentException("Invalid MessagePack: nesting limit exceeded");
        }
        ArrayList entries = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            int childDepth = depth + 1;
            // The key is read into a local first, since both calls advance the same cursor and the
            // Pair must hold them in stream order.
            Value value = readValue(childDepth);
            entries.add(new kotlin.Pair(value, readValue(childDepth)));
        }
        return new MapVal(entries);
    }

    public final Str readString(int length) {
        if (length > 1048576) {
            throw new IllegalArgumentException("Invalid MessagePack: string limit exceeded");
        }
        byte[] bytes = this.data;
        if (length > bytes.length - this.position) {
            throw new IllegalArgumentException("Invalid MessagePack: string exceeds remaining bytes");
        }
        // The length counts UTF-8 bytes, not characters.
        String text = new String(kotlin.collections.ArraysKt.copyOfRange(bytes, this.position, length + this.position), kotlin.text.Charsets.UTF_8);
        this.position += length;
        return new Str(text);
    }

    public final int readUnsignedShort() {
        int result = 0;
        // Big-endian: bytes 01 02 give 258.
        for (byte b : readBytes(2)) {
            result = (result << 8) | (b & 255);
        }
        return result;
    }

    public final long readUnsignedInt() {
        long result = 0;
        // A long keeps values above Integer.MAX_VALUE positive, e.g. FF FF FF FF is 4294967295.
        for (byte b : readBytes(4)) {
            result = (result << 8) | (b & 255);
        }
        return result;
    }

    public final long readLong() {
        long result = 0;
        // All 8 bytes fill the long, so a leading bit of 1 gives a negative value.
        for (byte b : readBytes(8)) {
            result = (result << 8) | (b & 255);
        }
        return result;
    }
}
