package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.scanner.MessageUnpacker;
import kotlin.Pair;
import org.junit.Test;

/** J64: MessagePack bytes are decoded into the app's value model, within its limits. */
public class MessageUnpackerTest {
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    public void decodesEveryKindOfValue() {
        // {"a": [1, -1, true, nil, bin[1,2], "x", uint16 300, int8 -128]}
        byte[] data = bytes(0x81, 0xa1, 'a', 0x98, 0x01, 0xff, 0xc3, 0xc0, 0xc4, 0x02, 0x01, 0x02, 0xa1, 'x',
                0xcd, 0x01, 0x2c, 0xd0, 0x80);
        MapVal map = (MapVal) new MessageUnpacker(data, 1).readValue(0);

        Pair entry = (Pair) map.entries.get(0);
        assertEquals("a", ((Str) entry.getFirst()).text);
        ArrayValue array = (ArrayValue) entry.getSecond();
        assertEquals(8, array.values.size());
        assertEquals(1L, ((UIntVal) array.values.get(0)).value);
        assertEquals(-1L, ((IntVal) array.values.get(1)).value);
        assertEquals(true, ((BoolVal) array.values.get(2)).value);
        assertSame(NullValue.INSTANCE, array.values.get(3));
        assertArrayEquals(bytes(1, 2), ((BytesValue) array.values.get(4)).bytes);
        assertEquals("x", ((Str) array.values.get(5)).text);
        assertEquals(300L, ((UIntVal) array.values.get(6)).value);
        assertEquals(-128L, ((IntVal) array.values.get(7)).value);
    }

    @Test
    public void rejectsTooDeepTruncatedAndUnknownInput() {
        byte[] deep = new byte[66];
        java.util.Arrays.fill(deep, (byte) 0x91); // 66 nested one-element arrays
        assertThrows(IllegalArgumentException.class, () -> new MessageUnpacker(deep, 1).readValue(0));
        assertThrows(RuntimeException.class, () -> new MessageUnpacker(bytes(0xa3, 'a'), 1).readValue(0));
        assertThrows(IllegalStateException.class, () -> new MessageUnpacker(bytes(0xc1), 1).readValue(0));
    }
}
