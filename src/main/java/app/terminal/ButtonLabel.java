package app.terminal;

import app.relay2.Language;

/**
 * The git panel's button labels (RowScope content of a Button / TextButton), chosen by kind:
 * 11 the commit bar's "Commit", 12 its "Commit & Push" (ShellPaneRunnable 1: git_commit with
 * push_after), 18 a change row's "Diff" (its onStageClick slot gets GitActionRunner, which opens the diff).
 */
public final class ButtonLabel implements kotlin.jvm.functions.Function3 {
    public final Language language;
    public final int kind;

    public ButtonLabel(Language language, int kind) {
        this.language = language;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changed = (Integer) changedObj;
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            String label = kind == 11 ? language.pick("Commit", "\u63d0\u4ea4")
                    : kind == 12 ? language.pick("Commit & Push", "\u63d0\u4ea4\u5e76\u63a8\u9001")
                    : language.pick("Diff", "\u5dee\u5f02");
            app.compose.ComposeInterop.wsText(label, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, null, 262142, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
