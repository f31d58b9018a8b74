package app.terminal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.ui.DefaultLocalProvider;
import base.Field;
import kotlin.Unit;
import constraints.BoxConstraintsState;
import kotlin.coroutines.Continuation;
import gestures.Defaults;
import gestures.GestureBlock;
import input.IconStyleKt;
import measure.Size2;
import pointer.PointerInputScope;
import runtime.FlagState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

/**
 * Pointer handler that runs the selection gestures in a loop over the same cells, layout and
 * selection state.
 */
public final class SelectionPointerHandler implements PointerInputEventHandler {
    public final List cells;
    public final int columns;
    public final Size2 layoutResult;
    public final Field textMeasurer;
    public final int rows;
    public final BoxConstraintsState offsetMapper;
    public final FlagState selectionState;

    public SelectionPointerHandler(List cells, int columns, Size2 layoutResult, Field textMeasurer, int rows, BoxConstraintsState offsetMapper, FlagState selectionState) {
        this.cells = cells;
        this.columns = columns;
        this.layoutResult = layoutResult;
        this.textMeasurer = textMeasurer;
        this.rows = rows;
        this.offsetMapper = offsetMapper;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // New handlers are built on every invocation, so they capture the current cells and sizes.
        WordSelectionHandler wordSelectionHandler = new WordSelectionHandler(this.cells, this.columns, this.layoutResult, this.textMeasurer, this.rows, this.offsetMapper, this.selectionState);
        SelectionChangeHandler selectionChangeHandler = new SelectionChangeHandler(this.columns, this.selectionState, this.layoutResult, this.textMeasurer, this.rows, this.offsetMapper);
        float touchSlop = Defaults.touchSlop;
        DefaultLocalProvider startProvider = new DefaultLocalProvider(22);
        DefaultLocalProvider endProvider = new DefaultLocalProvider(22);
        // The gesture loop receives the word handler and the drag handler, which share
        // selectionState.
        Object result = IconStyleKt.forEachGesture(scope, new GestureBlock(wordSelectionHandler, startProvider, endProvider, selectionChangeHandler, null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returns COROUTINE_SUSPENDED when the loop suspends and Unit when it completes.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
