/*
 * Two-role callback whose role is fixed by the constructor used. The terminal constructor sets
 * mode 0, making the object the per-move drag handler. While a selection exists, that handler maps
 * the pointer position to a terminal cell and moves the selection's end relative to its fixed
 * anchor. The UiState constructor sets mode 1, making the object recompose ConnectionSettings,
 * with the int fields reused as flag arguments and the Object fields as its inputs.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangeHandler implements Function2 {
    public final int mode;
    public final int columns;
    /**
     * The Object-typed fields hold different types in each mode; each branch of invoke casts them
     * back to what its constructor stored.
     */
    public final Object selectionState;
    public final Object layoutResult;
    public final Object measurer;
    public final int rows;
    public final Object offsetMapper;

    public SelectionChangeHandler(int columns, MutableState selectionState, LazyListState layoutResult, Pair measurer, int rows, ScrollState offsetMapper) {
        this.mode = 0;
        this.columns = columns;
        this.selectionState = selectionState;
        this.layoutResult = layoutResult;
        this.measurer = measurer;
        this.rows = rows;
        this.offsetMapper = offsetMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                MutableState selection = (MutableState) this.selectionState;
                LazyListState layout = (LazyListState) this.layoutResult;
                Pair textMeasurer = (Pair) this.measurer;
                ScrollState mapper = (ScrollState) this.offsetMapper;
                PointerInputChange change = (PointerInputChange) first;
                Object dragAmount = second;
                Intrinsics.checkNotNullParameter(change, "change");
                long position = app.compose.ComposeInterop.changePosition(change);
                float handleSize = TerminalViewKt.handleSize;
                TerminalSelection current = (TerminalSelection) selection.getValue();
                // With no current selection there is no anchor to extend from, so the move changes
                // nothing apart from being consumed.
                if (current != null) {
                    TerminalSelectionPoint anchor = current.anchor;
                    int rows = this.rows;
                    int columns = this.columns;
                    TerminalSelectionPoint point = TerminalViewKt.visibleCellRange(layout, textMeasurer, rows, columns, mapper, position);
                    // A position that maps to no visible cell leaves the selection unchanged.
                    if (point != null) {
                        int col = point.col;
                        int row = point.row;
                        Intrinsics.checkNotNullParameter(anchor, "anchor");
                        int anchorRow = anchor.row;
                        int order;
                        // order is negative, zero or positive when the pointer cell is before, on
                        // or after the anchor; rows are compared first, and columns only when the
                        // rows are equal.
                        if (row != anchorRow) {
                            order = Intrinsics.compare(row, anchorRow);
                        } else {
                            int anchorCol = anchor.col;
                            order = col != anchorCol ? Intrinsics.compare(col, anchorCol) : 0;
                        }
                        // At or after the anchor the end point includes the cell under the pointer.
                        TerminalSelectionPoint end = order >= 0 ? new TerminalSelectionPoint(row, ++col <= columns ? col : columns) : point;
                        // With 80 columns and anchor (5,10), pointer (5,12) gives order 1 and end
                        // (5,13); a pointer at column 80 would give 81, capped to 80; pointer
                        // (4,20) lies before the anchor and becomes the end unchanged.
                        selection.setValue(new TerminalSelection(anchor, end));
                    }
                }
                // The change is consumed on every move, whether or not the selection was updated.
                change.consume();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // In this mode columns carries the captured changed flags, with the lowest bit
                // ORed in, and rows is passed as the last flags argument.
                FormComposablesKt.ConnectionSettings((UiState) this.selectionState, (RelaySessionViewModel) this.layoutResult, (Modifier) this.measurer, (Function0) this.offsetMapper, composer, RecomposeScopeImplKt.updateChangedFlags(this.columns | 1), this.rows);
                return Unit.INSTANCE;
            }
        }
    }

    public SelectionChangeHandler(UiState uiState, RelaySessionViewModel itemOptions, Modifier modifier, Function0 onAction, int columns, int rows) {
        this.mode = 1;
        this.selectionState = uiState;
        this.layoutResult = itemOptions;
        this.measurer = modifier;
        this.offsetMapper = onAction;
        this.columns = columns;
        this.rows = rows;
    }
}
