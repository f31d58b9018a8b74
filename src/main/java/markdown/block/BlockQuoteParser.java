package markdown.block;

import markdown.block.h_2;

public final class BlockQuoteParser extends s8.a_2 {
    public final p8.b_2 marker = new p8.b_2();

    /**
     * An index past the end of the line gives false rather than an exception.
     */
    public static boolean isMarkerAt(h_2 state, int index) {
        CharSequence line = state.a.a;
        return state.h < 4 && index < line.length() && line.charAt(index) == '>';
    }

    @Override // s8.a_2
    public final p8.a_2 f() {
        return this.marker;
    }

    @Override // s8.a_2
    public final BlockStart j(h_2 state) {
        int column;
        int index = state.f;
        if (!isMarkerAt(state, index)) {
            return null;
        }
        int nextIndex = index + 1;
        // This is the column just after '>'.
        int markerColumn = state.d + state.h + 1;
        CharSequence line = state.a.a;
        if (nextIndex < line.length()) {
            char next = line.charAt(nextIndex);
            // A tab or space right after '>' is taken along with the marker.
            if (next == '\t' || next == ' ') {
                // Both results use level -1. The column differs only by one when whitespace
                // follows the marker.
                column = markerColumn + 1;
                return new BlockStart(-1, column, false);
            }
        }
        column = markerColumn;
        return new BlockStart(-1, column, false);
    }
}
