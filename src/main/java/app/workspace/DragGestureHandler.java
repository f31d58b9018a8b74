/*
 * Suspending pointer-input block that runs Compose's vertical drag detection on the given scope.
 * Drag start, end and cancel are ignored, and each drag movement goes to a DragOffsetHandler built
 * from the same scale, callback and offset state. The mode only chooses which DragOffsetHandler
 * mode is passed on; the two branches are otherwise identical.
 */
package app.workspace;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;

public final class DragGestureHandler implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final float scale;
    public final Function1 onChange;
    public final androidx.compose.runtime.MutableState offsetState;

    public DragGestureHandler(float scale, Function1 onChange, androidx.compose.runtime.MutableState offsetState, int mode) {
        this.mode = mode;
        this.scale = scale;
        this.onChange = onChange;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuationObj) {
        PointerInputScope pointerScope = (PointerInputScope) scope;
        Continuation continuation = (Continuation) continuationObj;
        switch (mode) {
            case 0:
                {
                    Object result = DragGestureDetectorKt.detectVerticalDragGestures(pointerScope, start -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, new DragOffsetHandler(scale, onChange, offsetState, 0), continuation);
                    // If detection suspends, the COROUTINE_SUSPENDED marker is returned so the
                    // caller suspends as well; any other result means the gesture loop has ended,
                    // and Unit is returned.
                    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = DragGestureDetectorKt.detectVerticalDragGestures(pointerScope, start -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, new DragOffsetHandler(scale, onChange, offsetState, 1), continuation);
                    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
