// Stand-in for the MessagePack codec of the RelayCat peers (the app's encoding.IconStyleKt.encode and
// app.scanner.MessageUnpacker): a small, independent MessagePack writer and reader shared by the stand-in
// relay and the stand-in CLI. It does not use any class of the app.
package stubs.msgpack;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MessagePack with minimal sizes, as the RelayCat wire uses it. Java values:
 * <ul>
 * <li>write: null → nil, Boolean → bool, Integer/Long/Short/Byte ≥ 0 → uint (fixint, cc, cd, ce, cf), negative → int
 * (negative fixint, d0-d3), {@link UInt64} → uint of its unsigned value, String → str, byte[] → bin, List → array,
 * Map (string keys, insertion order) → map. No float, no ext.</li>
 * <li>read: nil → null, bool → Boolean, any int → Long (uint64 above Long.MAX_VALUE wraps, as Java's unsigned
 * longs do), str → String, bin → byte[], array → ArrayList, map → LinkedHashMap (keys as read; the first of duplicate
 * keys wins). Trailing bytes are an error.</li>
 * </ul>
 */
public final class MsgPack {

    private MsgPack() {
    }

    /** An explicitly unsigned 64-bit value (for values above Long.MAX_VALUE). */
    public static final class UInt64 {
        public final long value;

        public UInt64(long value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof UInt64 && ((UInt64) o).value == value;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(value);
        }

        @Override
        public String toString() {
            return Long.toUnsignedString(value);
        }
    }

    // ---------------------------------------------------------------- writer

    public static byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, value);
        return out.toByteArray();
    }

    public static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0xc0);
        } else if (value instanceof Boolean) {
            out.write(((Boolean) value) ? 0xc3 : 0xc2);
        } else if (value instanceof UInt64) {
            writeUnsigned(out, ((UInt64) value).value);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            long v = ((Number) value).longValue();
            if (v >= 0) {
                writeUnsigned(out, v);
            } else {
                writeSigned(out, v);
            }
        } else if (value instanceof String) {
            byte[] b = ((String) value).getBytes(StandardCharsets.UTF_8);
            int n = b.length;
            if (n < 32) {
                out.write(0xa0 | n);
            } else if (n <= 0xff) {
                out.write(0xd9);
                out.write(n);
            } else if (n <= 0xffff) {
                out.write(0xda);
                be(out, n, 2);
            } else {
                out.write(0xdb);
                be(out, n, 4);
            }
            out.write(b, 0, n);
        } else if (value instanceof byte[]) {
            byte[] b = (byte[]) value;
            int n = b.length;
            if (n <= 0xff) {
                out.write(0xc4);
                out.write(n);
            } else if (n <= 0xffff) {
                out.write(0xc5);
                be(out, n, 2);
            } else {
                out.write(0xc6);
                be(out, n, 4);
            }
            out.write(b, 0, n);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            int n = list.size();
            if (n < 16) {
                out.write(0x90 | n);
            } else if (n <= 0xffff) {
                out.write(0xdc);
                be(out, n, 2);
            } else {
                out.write(0xdd);
                be(out, n, 4);
            }
            for (Object item : list) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            int n = map.size();
            if (n < 16) {
                out.write(0x80 | n);
            } else if (n <= 0xffff) {
                out.write(0xde);
                be(out, n, 2);
            } else {
                out.write(0xdf);
                be(out, n, 4);
            }
            for (Map.Entry<?, ?> e : map.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("MessagePack: unsupported value " + value.getClass().getName());
        }
    }

    private static void writeUnsigned(ByteArrayOutputStream out, long v) {
        if (Long.compareUnsigned(v, 0x7f) <= 0) {
            out.write((int) v);
        } else if (Long.compareUnsigned(v, 0xff) <= 0) {
            out.write(0xcc);
            out.write((int) v);
        } else if (Long.compareUnsigned(v, 0xffff) <= 0) {
            out.write(0xcd);
            be(out, v, 2);
        } else if (Long.compareUnsigned(v, 0xffffffffL) <= 0) {
            out.write(0xce);
            be(out, v, 4);
        } else {
            out.write(0xcf);
            be(out, v, 8);
        }
    }

    private static void writeSigned(ByteArrayOutputStream out, long v) {
        if (v >= -32) {
            out.write((int) (v & 0xff));
        } else if (v >= Byte.MIN_VALUE) {
            out.write(0xd0);
            out.write((int) (v & 0xff));
        } else if (v >= Short.MIN_VALUE) {
            out.write(0xd1);
            be(out, v, 2);
        } else if (v >= Integer.MIN_VALUE) {
            out.write(0xd2);
            be(out, v, 4);
        } else {
            out.write(0xd3);
            be(out, v, 8);
        }
    }

    private static void be(ByteArrayOutputStream out, long v, int bytes) {
        for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
            out.write((int) ((v >>> shift) & 0xff));
        }
    }

    // ---------------------------------------------------------------- reader

    /** Decodes exactly one value; trailing bytes, truncation or unsupported types throw IllegalArgumentException. */
    public static Object decode(byte[] data) {
        Reader r = new Reader(data);
        Object v = r.read(0);
        if (r.pos != data.length) {
            throw new IllegalArgumentException("MessagePack: trailing bytes");
        }
        return v;
    }

    private static final class Reader {
        final byte[] d;
        int pos;

        Reader(byte[] d) {
            this.d = d;
        }

        int u8() {
            if (pos >= d.length) {
                throw new IllegalArgumentException("MessagePack: truncated");
            }
            return d[pos++] & 0xff;
        }

        long be(int n) {
            long v = 0;
            for (int i = 0; i < n; i++) {
                v = (v << 8) | u8();
            }
            return v;
        }

        int len(int n) {
            long v = be(n);
            if (v > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("MessagePack: length too large");
            }
            return (int) v;
        }

        byte[] bytes(int n) {
            if (n < 0 || n > d.length - pos) {
                throw new IllegalArgumentException("MessagePack: truncated");
            }
            byte[] b = new byte[n];
            System.arraycopy(d, pos, b, 0, n);
            pos += n;
            return b;
        }

        Object read(int depth) {
            // Values nested more than 64 levels deep are refused here. The MessagePack format sets
            // no nesting limit, so a deeply nested but valid message that a general MessagePack
            // decoder would accept fails in this reader.
            if (depth > 64) {
                throw new IllegalArgumentException("MessagePack: too deep");
            }
            int t = u8();
            if (t <= 0x7f) {
                return (long) t;
            }
            if (t >= 0xe0) {
                return (long) (byte) t;
            }
            if ((t & 0xe0) == 0xa0) {
                return new String(bytes(t & 0x1f), StandardCharsets.UTF_8);
            }
            if ((t & 0xf0) == 0x90) {
                return array(t & 0x0f, depth);
            }
            if ((t & 0xf0) == 0x80) {
                return map(t & 0x0f, depth);
            }
            switch (t) {
                case 0xc0: return null;
                case 0xc2: return Boolean.FALSE;
                case 0xc3: return Boolean.TRUE;
                case 0xc4: return bytes(len(1));
                case 0xc5: return bytes(len(2));
                case 0xc6: return bytes(len(4));
                case 0xcc: return be(1);
                case 0xcd: return be(2);
                case 0xce: return be(4);
                case 0xcf: return be(8);
                case 0xd0: return (long) (byte) be(1);
                case 0xd1: return (long) (short) be(2);
                case 0xd2: return (long) (int) be(4);
                case 0xd3: return be(8);
                case 0xd9: return new String(bytes(len(1)), StandardCharsets.UTF_8);
                case 0xda: return new String(bytes(len(2)), StandardCharsets.UTF_8);
                case 0xdb: return new String(bytes(len(4)), StandardCharsets.UTF_8);
                case 0xdc: return array(len(2), depth);
                case 0xdd: return array(len(4), depth);
                case 0xde: return map(len(2), depth);
                case 0xdf: return map(len(4), depth);
                // Some type bytes that the MessagePack format defines end up here and throw: float
                // 32, float 64, the fixext types and ext 8/16/32. A value of any of these types
                // gets an IllegalArgumentException from this reader instead of being decoded.
                default:
                    throw new IllegalArgumentException("MessagePack: unsupported type byte 0x" + Integer.toHexString(t));
            }
        }

        List<Object> array(int n, int depth) {
            if (n > d.length - pos) {
                throw new IllegalArgumentException("MessagePack: truncated");
            }
            ArrayList<Object> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                list.add(read(depth + 1));
            }
            return list;
        }

        Map<Object, Object> map(int n, int depth) {
            if (n > d.length - pos) {
                throw new IllegalArgumentException("MessagePack: truncated");
            }
            LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < n; i++) {
                Object k = read(depth + 1);
                Object v = read(depth + 1);
                map.putIfAbsent(k, v);
            }
            return map;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Bytes as an array of small uints (the outer frames' byte-field form). */
    public static List<Object> byteArrayValue(byte[] bytes) {
        ArrayList<Object> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add((long) (b & 0xff));
        }
        return list;
    }

    /** Reads a byte field written as bin or as an array of uints 0..255; null stays null. */
    public static byte[] asBytes(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            byte[] out = new byte[list.size()];
            for (int i = 0; i < out.length; i++) {
                Object item = list.get(i);
                if (!(item instanceof Long) || (Long) item < 0 || (Long) item > 255) {
                    throw new IllegalArgumentException("MessagePack: not a byte array element: " + item);
                }
                out[i] = (byte) (long) (Long) item;
            }
            return out;
        }
        throw new IllegalArgumentException("MessagePack: not bytes: " + value.getClass().getName());
    }

    /** A fresh insertion-ordered map from alternating keys and values. */
    public static LinkedHashMap<String, Object> map(Object... keysAndValues) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
