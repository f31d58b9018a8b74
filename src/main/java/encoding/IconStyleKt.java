/*
 * Serialises a Value tree to MessagePack bytes. encode creates a fresh buffer and hands it to
 * write, which dispatches on the value's type and recurses through array elements and map
 * key/value pairs in order. Integer values and length headers go through writeUnsigned and
 * writeBigEndian. arrayValueOf builds the one-element-per-byte array form that encode then writes
 * like any other array. No state is kept between calls.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.IntVal;
import protocol.MapVal;
import protocol.NullValue;
import protocol.Str;
import protocol.UIntVal;
import protocol.Value;

/**
 * MessagePack writer for Value trees, with the smallest header for each size (the sizes
 * EncryptedChannel.predictFrameLength and RelayMessageCodec.lengthPrefixedSize count on): positive
 * fixint then uint 8/16/32/64, negative fixint then int 8/16/32/64, fixstr then str 8/16/32, bin
 * 8/16/32, fixarray then array 16/32, fixmap then map 16/32, nil, false and true.
 */
public final class IconStyleKt {
    private IconStyleKt() {
    }

    /**
     * Bytes as an array of small unsigned ints, one element per byte (how the outer frames carry
     * keys, proofs, salts and nonces).
     */
    public static Value arrayValueOf(byte[] bytes) {
        // Masking with 255 maps the signed byte to 0..255, so byte -1 becomes UIntVal 255. Each
        // element then encodes as one byte below 128, or as two bytes with a 0xcc prefix from 128
        // on.
        ArrayList values = new ArrayList(bytes.length);
        for (byte b : bytes) {
            values.add(new UIntVal(b & 255));
        }
        return new ArrayValue(values);
    }

    public static byte[] encode(Value value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, value);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, Value value) {
        if (value instanceof NullValue) {
            out.write(0xc0);
        } else if (value instanceof BoolVal) {
            out.write(((BoolVal) value).value ? 0xc3 : 0xc2);
        } else if (value instanceof UIntVal) {
            writeUnsigned(out, ((UIntVal) value).value);
        } else if (value instanceof IntVal) {
            long v = ((IntVal) value).value;
            // Non-negative signed ints share the unsigned path, so 5 becomes the single byte 0x05
            // whether it arrives as an IntVal or a UIntVal.
            if (v >= 0) {
                writeUnsigned(out, v);
            } else if (v >= -32) {
                // Negative fixint: the low byte of v is the whole encoding, so -1 gives 0xff and
                // -32 gives 0xe0.
                out.write((int) v & 255);
            } else if (v >= Byte.MIN_VALUE) {
                // int 8 covers -128..-33; for example, -100 becomes 0xd0 0x9c.
                out.write(0xd0);
                out.write((int) v & 255);
            } else if (v >= Short.MIN_VALUE) {
                out.write(0xd1);
                // writeBigEndian emits the low bytes of the two's-complement value, so -200
                // becomes 0xd1 0xff 0x38.
                writeBigEndian(out, v, 2);
            } else if (v >= Integer.MIN_VALUE) {
                out.write(0xd2);
                writeBigEndian(out, v, 4);
            } else {
                out.write(0xd3);
                writeBigEndian(out, v, 8);
            }
        } else if (value instanceof Str) {
            // The header counts UTF-8 bytes, not chars: "é" is one char but two bytes, so its
            // header is 0xa2.
            byte[] bytes = ((Str) value).text.getBytes(StandardCharsets.UTF_8);
            int length = bytes.length;
            // fixstr stores lengths 0..31 in the low five bits of 0xa0; a 40-byte string instead
            // takes 0xd9 0x28.
            if (length < 32) {
                out.write(0xa0 | length);
            } else if (length <= 255) {
                out.write(0xd9);
                out.write(length);
            } else if (length <= 65535) {
                out.write(0xda);
                writeBigEndian(out, length, 2);
            } else {
                out.write(0xdb);
                writeBigEndian(out, length, 4);
            }
            out.write(bytes, 0, length);
        } else if (value instanceof BytesValue) {
            byte[] bytes = ((BytesValue) value).bytes;
            int length = bytes.length;
            // Binary data has no fix form, so even an empty array takes two header bytes, 0xc4
            // 0x00.
            if (length <= 255) {
                out.write(0xc4);
                out.write(length);
            } else if (length <= 65535) {
                out.write(0xc5);
                writeBigEndian(out, length, 2);
            } else {
                out.write(0xc6);
                writeBigEndian(out, length, 4);
            }
            out.write(bytes, 0, length);
        } else if (value instanceof ArrayValue) {
            List items = ((ArrayValue) value).values;
            int count = items.size();
            // fixarray stores counts 0..15 in the low nibble of 0x90, while 16 elements need 0xdc
            // 0x00 0x10. There is no 8-bit array size, unlike strings.
            if (count < 16) {
                out.write(0x90 | count);
            } else if (count <= 65535) {
                out.write(0xdc);
                writeBigEndian(out, count, 2);
            } else {
                out.write(0xdd);
                writeBigEndian(out, count, 4);
            }
            // Elements follow the header in list order, each encoded recursively with the same
            // rules.
            for (Object item : items) {
                write(out, (Value) item);
            }
        } else if (value instanceof MapVal) {
            List entries = ((MapVal) value).entries;
            int count = entries.size();
            // The header counts pairs, not keys plus values. Entries keep their list order,
            // duplicates included, and each is written key first.
            if (count < 16) {
                out.write(0x80 | count);
            } else if (count <= 65535) {
                out.write(0xde);
                writeBigEndian(out, count, 2);
            } else {
                out.write(0xdf);
                writeBigEndian(out, count, 4);
            }
            for (Object entry : entries) {
                Pair pair = (Pair) entry;
                write(out, (Value) pair.getFirst());
                write(out, (Value) pair.getSecond());
            }
        } else {
            throw new IllegalArgumentException("Unsupported MessagePack value: " + value);
        }
    }

    // v is read as unsigned: values above Long.MAX_VALUE (negative as a long) take uint 64.
    private static void writeUnsigned(ByteArrayOutputStream out, long v) {
        // For example, 300 fails the first two branches and takes uint 16, written as 0xcd 0x01
        // 0x2c.
        if (v >= 0 && v < 128) {
            out.write((int) v);
        } else if (v >= 0 && v <= 255) {
            out.write(0xcc);
            out.write((int) v);
        } else if (v >= 0 && v <= 65535) {
            out.write(0xcd);
            writeBigEndian(out, v, 2);
        } else if (v >= 0 && v <= 4294967295L) {
            out.write(0xce);
            writeBigEndian(out, v, 4);
        } else {
            out.write(0xcf);
            writeBigEndian(out, v, 8);
        }
    }

    private static void writeBigEndian(ByteArrayOutputStream out, long v, int byteCount) {
        // Emits the highest requested byte first, shifting down 8 bits each step: for byteCount 2
        // and v 300, shifts 8 and 0 give 0x01 then 0x2c. Any bytes above byteCount are dropped.
        for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
            out.write((int) (v >>> shift) & 255);
        }
    }
}
