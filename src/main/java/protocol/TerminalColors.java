/*
 * Maps a color index to a Color: 0..15 come from a fixed table, 16..231 from a six-level RGB cube,
 * 232..255 from a gray ramp, and anything else, negative included, becomes an IndexedColor.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalColors {

    public static Color colorForIndex(int v) {
        Rgb[] palette = new Rgb[]{new Rgb(12, 12, 12), new Rgb(197, 15, 31), new Rgb(19, 161, 14), new Rgb(193, 156, 0), new Rgb(0, 55, 218), new Rgb(136, 23, 152), new Rgb(58, 150, 221), new Rgb(204, 204, 204), new Rgb(118, 118, 118), new Rgb(231, 72, 86), new Rgb(22, 198, 12), new Rgb(249, 241, 165), new Rgb(59, 120, 255), new Rgb(180, 0, 158), new Rgb(97, 214, 214), new Rgb(242, 242, 242)};
        // getOrNull returns null for negative indices and for 16 or more, which sends those cases
        // to the range checks below.
        Color color = (Rgb) kotlin.collections.CollectionsKt.getOrNull(kotlin.collections.ArraysKt.asList(palette), v);
        if (color != null) {
            return color;
        }
        // Unsigned range checks: flipping the sign bit makes a signed compare order values as unsigned.
        int flipped = Integer.MIN_VALUE ^ v;
        if (Intrinsics.compare(flipped, Integer.MIN_VALUE ^ 16) >= 0 && Intrinsics.compare(flipped, Integer.MIN_VALUE ^ 231) <= 0) {
            // Example: v = 196 gives value 180, r = 180/36 = 5, g = (180/6) % 6 = 0, b = 180 % 6 =
            // 0, so Rgb(255, 0, 0); each nonzero level maps to 55 + 40 * level.
            int value = v - 16;
            int r = Integer.divideUnsigned(value, 36);
            int g = Integer.remainderUnsigned(Integer.divideUnsigned(value, 6), 6);
            int b = Integer.remainderUnsigned(value, 6);
            return new Rgb(r == 0 ? 0 : 55 + 40 * r, g == 0 ? 0 : 55 + 40 * g, b == 0 ? 0 : 55 + 40 * b);
        }
        if (Intrinsics.compare(flipped, Integer.MIN_VALUE ^ 232) >= 0 && Intrinsics.compare(flipped, Integer.MIN_VALUE ^ 255) <= 0) {
            // Steps by 10 from 8, so 232 gives 8 and 255 gives 238.
            int level = 8 + (v - 232) * 10;
            return new Rgb(level, level, level);
        }
        return new IndexedColor(v);
    }
}
