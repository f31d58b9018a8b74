/*
 * Draws one item of a lazy list of source lines. Compose calls invoke with the item index, which
 * selects a chunk from chunks. ChatComposables.buildDiffText turns that chunk into an annotated
 * string using the preview's line-number width, the four colours, the find state and the two
 * highlight colours. The text is then drawn in the monospace font family. All fields are fixed at
 * construction and shared by every item, so only the index and the composer vary between calls.
 */
package app.workspace;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.workspace2.SourcePreview;
import app.workspace2.WorkspaceTextFindState;
import kotlin.jvm.functions.Function4;

/**
 * One item of the virtualized source preview (LazyListBuilder): the chunk of source lines at the index, drawn as one
 * annotated text (ChatComposables.buildDiffText: line numbers, syntax colours, find highlights) in monospace.
 */
public final class ShellListItem implements Function4 {
    /**
     * Indexed directly by the item index. Each element is itself a List handed whole to
     * buildDiffText, and an index beyond the list's size throws.
     */
    public final List chunks;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final WorkspaceTextFindState find;
    public final SourcePreview preview;
    public final long highlight;
    public final long selectedHighlight;

    public ShellListItem(List chunks, long colorA, long colorB, long colorC, long colorD, WorkspaceTextFindState find,
            SourcePreview preview, long highlight, long selectedHighlight) {
        this.chunks = chunks;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.find = find;
        this.preview = preview;
        this.highlight = highlight;
        this.selectedHighlight = selectedHighlight;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Bit 0 of changed forces recomposition. The item is skipped only when that bit is clear,
        // the masked flags equal 0x92 and the composer reports that it is skipping.
        if ((((Integer) changed) & 0x93) != 0x92 || !composer.getSkipping()) {
            List chunk = (List) chunks.get(((Integer) index).intValue());
            androidx.compose.ui.text.AnnotatedString text = ChatComposables.buildDiffText(chunk, preview.lineNumberWidth,
                    colorA, colorB, colorC, colorD, find, highlight, selectedHighlight);
            app.compose.ComposeInterop.wsTextAnnotated(text, null, 0L, 0.0F,
                    androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, 0.0F, 0, false, 0, 0, null, null,
                    null, 522518, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
