/*
 * Starts the pointer-input coroutine for one of five gesture setups chosen by kind, with left and
 * right holding the state each setup needs. Each branch hands off to a suspending helper. It
 * returns COROUTINE_SUSPENDED when the helper suspends and Unit otherwise, so the caller resumes
 * it through the same continuation.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.saveable.Continuation;
import kotlin.Unit;
import app.coroutines.Scopes;
import app.coroutines.intrinsics.CoroutineState;
import app.detect.DragDetector;
import app.detect.TapGestures;
import app.field.FieldGestureBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gesture.SlopTracker;
import app.gestures.Gestures;
import kotlin.jvm.internal.Ref.LongRef;
import app.node.Nodes;
import app.platform.ViewConfig;
import app.pointer.PointerNode;
import app.pointer.PointerScope;
import app.runtime.FlagState;
import app.selection.DragCallback;
import app.selection.DragObserver;
import app.selection.FocusState;
import app.selection.TextFieldState;
import app.selection.ValueState;
import app.terminal.ResetCallback;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object left;
    public final Object right;

    public PointerHandler(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    /**
     * Note the crossed assignment: the ShellState goes to left and the ValueState goes to right,
     * which is the reverse of the parameter order. Kind 1 reads them in that arrangement.
     */
    public PointerHandler(ValueState valueState, ShellState shellState) {
        this.kind = 1;
        this.right = valueState;
        this.left = shellState;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        Object obj = this.right;
        Object obj2 = this.left;
        switch (this.kind) {
            case 0: {
                // Running inside coroutineScope means this call does not finish until every
                // coroutine the selection gesture block launches has completed.
                Object e = Scopes.coroutineScope(new SelectionGestureBlock(pointerScope, (ShellState) obj2, (TextFieldState) obj, null), continuation);
                return e == suspended ? e : unit;
            }
            case 1: {
                PointerNode pointerNode = (PointerNode) pointerScope;
                // The slop tracker is built from the layout node's view configuration on each
                // invoke. This cast requires the scope to be a PointerNode.
                ViewConfig viewConfig = Nodes.requireLayoutNode(pointerNode).viewConfiguration;
                SlopTracker slopTracker = new SlopTracker(viewConfig);
                // awaitEachGesture runs the field gesture block once for every gesture until the
                // coroutine ends.
                Object e4 = Gestures.awaitEachGesture(pointerScope, new FieldGestureBlock((ValueState) obj, slopTracker, (ShellState) obj2, null), continuation);
                return e4 == suspended ? e4 : unit;
            }
            case 2: {
                Object e5 = Gestures.awaitEachGesture(pointerScope, new DragGestureBlock((DragObserver) obj2, (FocusState) obj, null, 1), continuation);
                return e5 == suspended ? e5 : unit;
            }
            case 3: {
                // Only the ResetCallback, built from left and right, is supplied. The other
                // handlers are passed as null.
                Object f = TapGestures.detectTapGestures(pointerScope, null, null, new ResetCallback((Function0) obj2, (FlagState) obj, 0), continuation, 7);
                return f == suspended ? f : unit;
            }
            default: {
                // Created once per invoke and handed to both dragStartHandler and refDispatcher,
                // so those two share one value across every gesture in this coroutine. It starts
                // at 0.
                DoubleBox doubleBox = new DoubleBox();
                doubleBox.value = 0L;
                Function1 function1 = (Function1) obj2;
                FlagState flagState = (FlagState) obj;
                DragStartHandler dragStartHandler = new DragStartHandler(doubleBox, function1, flagState);
                RefDispatcher refDispatcher = new RefDispatcher(11, doubleBox, function1);
                DefaultLocalProvider firstProvider = new DefaultLocalProvider(22);
                DefaultLocalProvider secondProvider = new DefaultLocalProvider(22);
                // InvokeDispatcher kind 4 takes a pointer Offset, wraps its position in a
                // ValueContainer, and passes it to dragStartHandler.
                InvokeDispatcher invokeDispatcher = new InvokeDispatcher(4, dragStartHandler);
                DragCallback dragCallback = new DragCallback(firstProvider, 2);
                DefaultLocalProvider thirdProvider = new DefaultLocalProvider(23);
                // A second, separate box for the drag detector itself, not shared with the
                // handlers above.
                DoubleBox doubleBox2 = new DoubleBox();
                Object e6 = Gestures.awaitEachGesture(pointerScope,
                        new DragDetector(thirdProvider, doubleBox2, null, invokeDispatcher, refDispatcher, secondProvider, dragCallback, null), continuation);
                return e6 == suspended ? e6 : unit;
            }
        }
    }
}
