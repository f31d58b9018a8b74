/*
 * Commonmark block parser for '>' quotes that keeps the same quote open on each line starting with
 * the marker and reports the column where the content resumes.
 */
package markdown.block;

import org.commonmark.parser.block.ParserState;

public final class BlockQuoteParser extends org.commonmark.parser.block.AbstractBlockParser {
    public final org.commonmark.node.BlockQuote marker = new org.commonmark.node.BlockQuote();

    /**
     * Lines indented 4 or more columns never count, and an index at or past the line end returns
     * false.
     */
    public static boolean isMarkerAt(ParserState state, int index) {
        CharSequence line = state.getLine().getContent();
        return state.getIndent() < 4 && index < line.length() && line.charAt(index) == '>';
    }

    @Override // AbstractBlockParser
    public final org.commonmark.node.Block getBlock() {
        return this.marker;
    }

    @Override // AbstractBlockParser
    public final BlockStart tryContinue(ParserState state) {
        int column;
        int index = state.getNextNonSpaceIndex();
        if (!isMarkerAt(state, index)) {
            // Returning null closes the quote at this line.
            return null;
        }
        int nextIndex = index + 1;
        // Column just after the marker: e.g. column 0 and indent 2 in "  > x" give 3, then 4 once
        // the following space is taken.
        int markerColumn = state.getColumn() + state.getIndent() + 1;
        CharSequence line = state.getLine().getContent();
        if (nextIndex < line.length()) {
            char next = line.charAt(nextIndex);
            // A tab or space right after '>' is taken along with the marker.
            if (next == '\t' || next == ' ') {
                column = markerColumn + 1;
                return new BlockStart(-1, column, false);
            }
        }
        column = markerColumn;
        return new BlockStart(-1, column, false);
    }
}
