package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/**
 * Workspace preview slots and restarts; kind selects the body: 16 restart of ChatComposables.showTreeRow, 17 the diff
 * text slot, 18 restart of WorkspaceComposables.Separator, 19 the markdown document's blocks, 20 restart of
 * ChatComposables.RenderBlock. Kind 15 (the append-Enter switch) is the settings helper's.
 */
public final class ReadyAction implements Function2 {
    public final int kind;
    public final int changed;
    public final Object value;

    public ReadyAction(int kind, Object value) {
        this(0, kind, value);
    }

    public ReadyAction(int changed, int kind, Object value) {
        this.kind = kind;
        this.changed = changed;
        this.value = value;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 16:
                app.workspace.ChatComposables.showTreeRow((app.workspace.JsonDisplayRow) value, composer, flags);
                break;
            case 18:
                screens.WorkspaceComposables.Separator((androidx.compose.foundation.ScrollState) value, composer, flags);
                break;
            case 20:
                app.workspace.ChatComposables.RenderBlock((app.workspace2.MarkdownBlock) value, composer, flags);
                break;
            default:
                if ((((Integer) changedObj) & 3) != 2 || !composer.getSkipping()) {
                    if (kind == 15) {
                        // The New Shortcut sheet's "Append Enter" switch (SheetContentLambda kind 1).
                        androidx.compose.runtime.MutableState enter = (androidx.compose.runtime.MutableState) value;
                        androidx.compose.material3.SwitchKt.Switch((Boolean) enter.getValue(), new StateSetter(enter, 13), null, null, false, null, null, composer, 0, 124);
                    } else if (kind == 17) {
                        app.workspace.WorkspaceSlots.FilesDiffText((androidx.compose.ui.text.AnnotatedString) value, composer, 0);
                    } else if (kind == 19) {
                        // The document's blocks as lazy list items (ShellItemContent mode 1), 8 dp apart.
                        java.util.ArrayList blocks = ((app.workspace2.WorkspaceMarkdownDocument) value).blocks;
                        kotlin.jvm.functions.Function1 content = scope -> {
                            ((androidx.compose.foundation.lazy.LazyListScope) scope).items(blocks.size(), null, index -> null, new app.workspace.ShellItemContent(1, blocks));
                            return kotlin.Unit.INSTANCE;
                        };
                        // 235: every argument but the padding, the arrangement and the content at its default.
                        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(null, null, app.compose.ComposeInterop.wsPaddingValues(10, 10, 10, 10), false,
                                app.compose.ComposeInterop.wsSpacedBy(8), null, null, true, content, composer, 0, 235);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
