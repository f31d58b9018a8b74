/*
 * Re-invokes ChatComposables.showTextBlock with a stored label, variant, content lambda and flag
 * values, using whichever composer it is called with.
 */
package app.workspace;

public final class DelegatingContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    public final int extra;
    public final int extraFlags;
    public final String label;
    public final int variant;

    public DelegatingContent(String str, int i, kotlin.jvm.functions.Function2 function2, int i2, int i3) {
        this.label = str;
        this.variant = i;
        this.content = function2;
        this.extraFlags = i2;
        this.extra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Int argument is only cast and unboxed, so a null or non-Integer throws. Otherwise it
        // is unused, and the stored flags are ORed with 1 and passed through updateChangedFlags
        // before the call.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
        ChatComposables.showTextBlock(this.label, this.variant, this.content, composer, iUpdateChangedFlags, this.extra);
        return kotlin.Unit.INSTANCE;
    }
}
