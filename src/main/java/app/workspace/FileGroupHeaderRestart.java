/*
 * Captures one FileGroupHeader call's arguments so the composition can restart it on a later
 * frame. invoke replays the same commit, height, language and three callbacks on the composer
 * passed in.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay2.Language;
import app.workspace2.WorkspaceGitCommitDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of FileGroupHeader (the commit detail panel) with the arguments of the last call. */
public final class FileGroupHeaderRestart implements Function2 {
    public final WorkspaceGitCommitDetail commit;
    public final float expandedHeight;
    public final Language language;
    public final Function1 onDrag;
    public final Function1 onActionsClick;
    public final Function0 onToggle;
    public final int changed;

    public FileGroupHeaderRestart(WorkspaceGitCommitDetail commit, float expandedHeight, Language language, Function1 onDrag,
            Function1 onActionsClick, Function0 onToggle, int changed) {
        this.commit = commit;
        this.expandedHeight = expandedHeight;
        this.language = language;
        this.onDrag = onDrag;
        this.onActionsClick = onActionsClick;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second invoke argument is not used. The flags are rebuilt from the stored changed
        // value with its lowest bit set, which makes the callee run its body rather than skip it.
        ChatComposables.FileGroupHeader(commit, expandedHeight, language, onDrag, onActionsClick, onToggle, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
