/*
 * Dispatches one two-argument Compose lambda over several preview bodies. It picks the body by
 * kind and reads the two captured arguments, first and second, as the types that body expects.
 * Kind 19 replays a restarted ScreenContainer call; kinds 15, 16 and 18 are slot contents that
 * honour the skip check before drawing.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/**
 * Content slots and restarts of the workspace previews; kind selects the body: 15 the CSV/TSV table grid, 16 the JSON
 * tree, 18 a change row's stage icon (its onUnstageClick slot gets GitStageActionRunner: "+" stages an unstaged change,
 * "-" unstages a staged one), 19 the restart of WorkspaceComposables.ScreenContainer (the markdown preview).
 */
public final class ContentSlot implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * Slot form: changed starts at 0, because only the restart kind reads it.
     */
    public ContentSlot(int kind, Object first, Object second) {
        this(0, kind, first, second);
    }

    public ContentSlot(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 19:
                screens.WorkspaceComposables.ScreenContainer((app.workspace2.WorkspaceMarkdownDocument) first,
                        (androidx.compose.ui.Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                // Runs the body unless the incoming flags' low two bits equal 2 while the composer
                // is skipping. For example, flags 2 with getSkipping() true jump to the group end,
                // while flags 3 draw. Kinds other than 15, 16 and 18 draw nothing here.
                if ((((Integer) changedObj) & 3) != 2 || !composer.getSkipping()) {
                    if (kind == 15) {
                        app.workspace.WorkspaceSlots.FilesTableGrid((androidx.compose.ui.Modifier) first, (app.workspace2.DelimitedTable) second, composer, 0);
                    } else if (kind == 18) {
                        // A staged change shows the minus icon with the unstage label, and an
                        // unstaged one shows the plus icon with the stage label, each label chosen
                        // by language.pick.
                        boolean staged = ((app.workspace2.WorkspaceGitChange) first).staged;
                        app.relay2.Language language = (app.relay2.Language) second;
                        app.compose.ComposeInterop.wsIcon(staged ? androidx.compose.material.icons.filled.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE)
                                : androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                                staged ? language.pick("Unstage", "\u53d6\u6d88\u6682\u5b58") : language.pick("Stage", "\u6682\u5b58"), null, 0L, 12, composer, 0);
                    } else if (kind == 16) {
                        app.workspace.WorkspaceSlots.FilesJsonTree((androidx.compose.ui.Modifier) first, (app.workspace2.WorkspaceJsonNode) second, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
