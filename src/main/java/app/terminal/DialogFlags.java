package app.terminal;

/** The restart lambdas' changed flags for Kotlin callers (Compose's updateChangedFlags is internal to Kotlin). */
final class DialogFlags {
    static int restart(int changed) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }
}
