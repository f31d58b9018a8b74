package app.shortcuts;

import androidx.compose.runtime.Composer;
import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.RelayCatShortcut;
import app.terminal.FormComposablesKt;
import app.terminal.ShellState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Body of the shortcut list's form group in the "Shortcuts" sheet (SheetContentLambda2 selector 1;
 * kind 3 is the only kind built): one ShortcutItem per custom shortcut, with move up / move down
 * (ShellState kinds 0 and 1, offered where there is a neighbour) and remove (ShellState kind 2).
 */
public final class ShortcutsContent implements Function3 {
    public final int kind;
    public final UiState uiState;
    public final RelaySessionViewModel viewModel;

    public ShortcutsContent(int kind, UiState uiState, RelaySessionViewModel viewModel) {
        this.kind = kind;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changed).intValue();
        if ((flags & 0x11) != 16 || !composer.getSkipping()) {
            List shortcuts = this.uiState.customShortcuts;
            int last = shortcuts.size() - 1;
            for (int index = 0; index <= last; index++) {
                // One group per position, so a row keeps its slots while the list is reordered.
                composer.startReplaceGroup(index);
                RelayCatShortcut shortcut = (RelayCatShortcut) shortcuts.get(index);
                FormComposablesKt.ShortcutItem(shortcut, index > 0, index < last,
                        new ShellState(this.viewModel, index, 0), new ShellState(this.viewModel, index, 1),
                        new ShellState(this.viewModel, index, 2), composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
