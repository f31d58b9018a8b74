package r5;

import androidx.compose.runtime.Composer;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The archive preview's footer item when more entries exist than shown (kind 17, the first commit's shrunk name): WorkspaceSlots.ArchiveMore. */
public final class i_2 implements Function3 {
    private final Language language;

    public i_2(Language language, int kind) {
        this.language = language;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        app.workspace.WorkspaceSlots.ArchiveMore(language, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
