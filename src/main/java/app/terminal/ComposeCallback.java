/*
 * Recomposition callback that calls AppScreensKt.ActionPanel again with the five values captured
 * at construction. It uses the Composer handed to invoke and flags derived from modifierFlags.
 */
package app.terminal;

import speech.transcription.VoiceState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
    public final boolean enabled;
    public final VoiceState shape;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int modifierFlags;

    public ComposeCallback(boolean enabled, VoiceState shape, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int modifierFlags) {
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifierFlags = modifierFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 4 becomes 5.
        // Compose reads that bit as a forced recomposition rather than a skip.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1);
        AppScreensKt.ActionPanel(this.enabled, this.shape, this.onClick, this.onLongClick, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
