/*
 * Pointer-input coroutine body that wires long-press dragging on the terminal into text selection.
 * A long press runs WordSelectionHandler, which writes a word-sized selection to the shared
 * selectionState. Each later drag move runs SelectionChangeHandler, which keeps that selection's
 * anchor and moves its end. Both handlers get the same cells, layout state, measurer pair, sizes
 * and state, so they map offsets to cells the same way.
 */
package app.terminal;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.DefaultLocalProvider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class SelectionPointerHandler implements Function2 {
    public final List cells;
    public final int columns;
    public final LazyListState layoutResult;
    public final Pair textMeasurer;
    public final int rows;
    public final ScrollState offsetMapper;
    public final MutableState selectionState;

    public SelectionPointerHandler(List cells, int columns, LazyListState layoutResult, Pair textMeasurer, int rows, ScrollState offsetMapper, MutableState selectionState) {
        this.cells = cells;
        this.columns = columns;
        this.layoutResult = layoutResult;
        this.textMeasurer = textMeasurer;
        this.rows = rows;
        this.offsetMapper = offsetMapper;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WordSelectionHandler wordSelectionHandler = new WordSelectionHandler(this.cells, this.columns, this.layoutResult, this.textMeasurer, this.rows, this.offsetMapper, this.selectionState);
        SelectionChangeHandler selectionChangeHandler = new SelectionChangeHandler(this.columns, this.selectionState, this.layoutResult, this.textMeasurer, this.rows, this.offsetMapper);
        float touchSlop = ((PointerInputScope) scope).getViewConfiguration().getTouchSlop();
        DefaultLocalProvider startProvider = new DefaultLocalProvider(22);
        DefaultLocalProvider endProvider = new DefaultLocalProvider(22);
        // The argument order follows detectDragGesturesAfterLongPress: start, end and cancel
        // callbacks, then the per-move callback. The two providers fill the end and cancel slots.
        Object result = DragGestureDetectorKt.detectDragGesturesAfterLongPress((PointerInputScope) scope, wordSelectionHandler, startProvider, endProvider, selectionChangeHandler, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspended result is returned as COROUTINE_SUSPENDED so the caller is resumed later;
        // any other completion returns Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
