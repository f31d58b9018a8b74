/*
 * Selectable font families, each carrying a lowercase identifier in fontName, with JetBrains Mono
 * as the default.
 */
package app.relay2;

import java.util.List;

import kotlin.collections.ArraysKt;

/// 字体族
public enum FontFamily {
    JETBRAINS_MONO("jetbrains_mono"),
    IBM_PLEX_MONO("ibm_plex_mono"),
    SYSTEM("system");

    public static final TerminalUtilsKt utils = new TerminalUtilsKt();

    public static final FontFamily DEFAULT_FONT = FontFamily.JETBRAINS_MONO;
    /**
     * Static fields initialise top to bottom, so DEFAULT_FONT is already set here and always comes
     * first; asList wraps the array as a fixed-size list.
     */
    public static final List<FontFamily> FONT_CHOICES = ArraysKt.asList(new FontFamily[]{
            DEFAULT_FONT,
            IBM_PLEX_MONO,
            SYSTEM
    });

    public final String fontName;

    FontFamily(String fontName) {
        this.fontName = fontName;
    }
}
