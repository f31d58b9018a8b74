/*
 * Function1 with three modes. Modes 0 and 1 take a pointer position and map it to a cell through
 * TerminalViewKt.visibleCellRange. They then replace the selection in target: mode 0 keeps the
 * current end, and mode 1 keeps the current start. Mode 2 is a placement block that places source
 * through ComposeInterop.placeInBox. The first constructor takes its mode as an argument, while
 * the second always sets 2, and the Object fields hold different types per mode.
 */
package app.terminal;

import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import app.relay2.TerminalSelectionRange;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionLambda implements Function1 {
    public final int mode;
    /**
     * In modes 0 and 1 this is passed to visibleCellRange and is the upper bound for a bumped
     * column. In mode 2 it is the first int handed to placeInBox.
     */
    public final int state;
    public final Object source;
    public final Object x;
    public final int window;
    public final Object style;
    public final Object target;

    /**
     * Selection constructor: source is the LazyListState, x a Pair and style the ScrollState, all
     * passed to visibleCellRange. target is the MutableState holding the current TerminalSelection
     * or null.
     */
    public SelectionLambda(int state, LazyListState source, kotlin.Pair x, int window, ScrollState style, MutableState target, int mode) {
        this.mode = mode;
        this.state = state;
        this.source = source;
        this.x = x;
        this.window = window;
        this.style = style;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                LazyListState source = (LazyListState) this.source;
                kotlin.Pair x = (kotlin.Pair) this.x;
                ScrollState style = (ScrollState) this.style;
                MutableState selectionState = (MutableState) this.target;
                // The incoming object is converted to a packed offset long through offsetPacked
                // before the cell lookup.
                long position = app.compose.ComposeInterop.offsetPacked(obj);
                int window = this.window;
                int state = this.state;
                TerminalSelectionPoint cell = TerminalViewKt.visibleCellRange(source, x, window, state, style, position);
                // A position that maps to no cell leaves the selection unchanged, and so does a
                // null selection, so these handlers only adjust an existing one.
                if (cell != null) {
                    TerminalSelection selection = (TerminalSelection) selectionState.getValue();
                    if (selection != null) {
                        TerminalSelectionPoint anchor = selection.anchor;
                        TerminalSelectionPoint focus = selection.focus;
                        Intrinsics.checkNotNullParameter(anchor, "lhs");
                        Intrinsics.checkNotNullParameter(focus, "rhs");
                        // Orders anchor and focus by row, then by column, so range.start is the
                        // earlier point whatever the drag direction. Anchor (5,2) with focus (3,9)
                        // gives start (3,9) and end (5,2).
                        TerminalSelectionRange range = (anchor.row != focus.row ? Intrinsics.compare(anchor.row, focus.row) : anchor.col != focus.col ? Intrinsics.compare(anchor.col, focus.col) : 0) <= 0 ? new TerminalSelectionRange(anchor, focus) : new TerminalSelectionRange(focus, anchor);
                        // The new anchor may come after the kept end; the next call reorders them
                        // through the same comparison. With state 7, a cell (4,7) that equals the
                        // end gives coerceIn(8, 0, 7) = 7, so the focus stays at (4,7).
                        TerminalSelectionPoint end;
                        // Mode 0 moves the start: the cell becomes the anchor and the old end is
                        // kept. If the cell equals the end, the focus uses column col + 1, passed
                        // with 0 and state (negative read as 0) to coerceIn. Cell (4,7) gives
                        // (4,8).
                        selectionState.setValue(new TerminalSelection(cell,
                                cell.equals(end = range.end) ? new TerminalSelectionPoint(cell.row, RangesKt.coerceIn(cell.col + 1, 0, state < 0 ? 0 : state))
                                : end));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyListState source2 = (LazyListState) this.source;
                kotlin.Pair x2 = (kotlin.Pair) this.x;
                ScrollState style2 = (ScrollState) this.style;
                MutableState selectionState2 = (MutableState) this.target;
                long position2 = app.compose.ComposeInterop.offsetPacked(obj);
                int window2 = this.window;
                int state2 = this.state;
                TerminalSelectionPoint cell2 = TerminalViewKt.visibleCellRange(source2, x2, window2, state2, style2, position2);
                if (cell2 != null) {
                    TerminalSelection selection2 = (TerminalSelection) selectionState2.getValue();
                    if (selection2 != null) {
                        TerminalSelectionPoint anchor2 = selection2.anchor;
                        TerminalSelectionPoint focus2 = selection2.focus;
                        Intrinsics.checkNotNullParameter(anchor2, "lhs");
                        Intrinsics.checkNotNullParameter(focus2, "rhs");
                        // Same ordering as mode 0, but here range.start is kept as the anchor and
                        // the cell becomes the focus.
                        TerminalSelectionRange range2 = (anchor2.row != focus2.row ? Intrinsics.compare(anchor2.row, focus2.row) : anchor2.col != focus2.col ? Intrinsics.compare(anchor2.col, focus2.col) : 0) <= 0 ? new TerminalSelectionRange(anchor2, focus2) : new TerminalSelectionRange(focus2, anchor2);
                        // If the cell equals the kept start, the focus moves one column right,
                        // capped to 0..state. Clicking start (2,3) gives focus (2,4) when state is
                        // at least 4.
                        TerminalSelectionPoint start;
                        selectionState2.setValue(new TerminalSelection(start = range2.start,
                                cell2.equals(start) ? new TerminalSelectionPoint(cell2.row, RangesKt.coerceIn(cell2.col + 1, 0, state2 < 0 ? 0 : state2)) : cell2));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // In mode 2 the fields hold layout objects: source the Placeable, x the
                // Measurable, style the MeasureScope and target the Alignment.
                Placeable placeable = (Placeable) this.source;
                Measurable measurable = (Measurable) this.x;
                MeasureScope measureScope = (MeasureScope) this.style;
                Alignment columnParams = (Alignment) this.target;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // Layout direction is taken from the MeasureScope captured in the second
                // constructor and passed to placeInBox with the alignment.
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                Alignment alignment = columnParams;
                // In this mode, state and window carry the two ints from the second constructor
                // and go to placeInBox unchanged.
                app.compose.ComposeInterop.placeInBox(placementScope, placeable, measurable, layoutDirection, this.state, this.window, alignment);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Placement constructor: it always sets mode 2, and the two ints go to state and window in
     * that order.
     */
    public SelectionLambda(Placeable source, Measurable x, MeasureScope style, int state, int window, Alignment target) {
        this.mode = 2;
        this.source = source;
        this.x = x;
        this.style = style;
        this.state = state;
        this.window = window;
        this.target = target;
    }
}
