/*
 * Compose calls this block with a Composer when the tabs' recompose scope restarts. It runs
 * WorkspaceComposables.PreviewSourceTabs again with the tab state, language, enabled flags and
 * selection callback that were captured at the first call.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of WorkspaceComposables.PreviewSourceTabs (the file preview's Preview / Source tabs). */
public final class PreviewTabsRecompose implements Function2 {
    public final app.workspace.PreviewSource previewSource;
    public final app.relay2.Language language;
    public final boolean previewEnabled;
    public final boolean sourceEnabled;
    public final Function1 onSelect;
    /**
     * These are the caller's change flags from the first call; invoke sets their lowest bit and
     * runs them through updateChangedFlags before passing them on.
     */
    public final int changed;

    public PreviewTabsRecompose(app.workspace.PreviewSource previewSource, app.relay2.Language language, boolean previewEnabled,
            boolean sourceEnabled, Function1 onSelect, int changed) {
        this.previewSource = previewSource;
        this.language = language;
        this.previewEnabled = previewEnabled;
        this.sourceEnabled = sourceEnabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * The second argument from the runtime is ignored; only the captured flags reach the
     * composable.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        WorkspaceComposables.PreviewSourceTabs(previewSource, language, previewEnabled, sourceEnabled, onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
