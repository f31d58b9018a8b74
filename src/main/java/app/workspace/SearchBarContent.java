/*
 * Holds the arguments of one showDiffPreview call so the composition can run it again with the
 * same diff text, height, language and callbacks.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of showDiffPreview (the diff panel of a changed file) with the arguments of the last call. */
public final class SearchBarContent implements Function2 {
    public final String diffText;
    public final float height;
    public final Language language;
    public final Function1 onHeightChange;
    public final Function0 onHide;
    public final int changed;

    public SearchBarContent(String diffText, float height, Language language, Function1 onHeightChange, Function0 onHide, int changed) {
        this.diffText = diffText;
        this.height = height;
        this.language = language;
        this.onHeightChange = onHeightChange;
        this.onHide = onHide;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second invoke argument is ignored. The flags come from the stored changed value with
        // its lowest bit set, so the restarted call runs its body instead of skipping.
        ChatComposables.showDiffPreview(diffText, height, language, onHeightChange, onHide, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
