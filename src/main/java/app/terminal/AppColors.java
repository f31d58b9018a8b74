package app.terminal;

import app.compose.ComposeInterop;

/**
 * The app's colours named by its code. accent (written AppColors.accent / Palette.accent) is the
 * orange the code otherwise writes as the literal 0xFFFF8A3D (progress indicators, selection borders,
 * the refresh icon).
 */
public final class AppColors {
    public static final long accent = ComposeInterop.color(0xFFFF8A3DL);

    private AppColors() {
    }
}
