/*
 * Lookup table for switches over Lifecycle.Event: ON_RESUME maps to 1, ON_PAUSE maps to 2, and
 * every other event stays 0.
 */
package app.terminal;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each write catches NoSuchFieldError, so a constant missing at runtime leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
