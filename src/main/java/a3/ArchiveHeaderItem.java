/*
 * A composable item lambda that draws an archive preview's header by calling
 * WorkspaceSlots.ArchiveHeader with the archive and language captured at construction.
 */
package a3;

import androidx.compose.runtime.Composer;
import app.relay2.Language;
import app.workspace2.WorkspaceArchivePreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The archive preview's header item (kind 6): WorkspaceSlots.ArchiveHeader. */
public final class ArchiveHeaderItem implements Function3 {
    private final WorkspaceArchivePreview archive;
    private final Language language;

    public ArchiveHeaderItem(int kind, WorkspaceArchivePreview archive, Language language) {
        this.archive = archive;
        this.language = language;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        // The item scope and changed arguments are not read, and 0 is passed as the last argument
        // on every call.
        app.workspace.WorkspaceSlots.ArchiveHeader(archive, language, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
