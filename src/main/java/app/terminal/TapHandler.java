package app.terminal;

import android.content.Context;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Hands each pointer gesture to a RecordAudioPermissionJob. The job gets the same flag, context,
 * three callbacks and state this handler was built with. It is pointerInput's block (a suspend
 * PointerInputScope function, Compose 1.7's form of PointerInputEventHandler).
 */
public final class TapHandler implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;

    public final Context $context;

    public final kotlin.jvm.functions.Function0 $onFirstAction;

    public final kotlin.jvm.functions.Function0 $onSecondAction;

    public final kotlin.jvm.functions.Function0 $onThirdAction;

    public final MutableState $enabledState;

    public TapHandler(boolean z, Context context, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, MutableState flagState) {
        this.$enabled = z;
        this.$context = context;
        this.$onFirstAction = function0;
        this.$onSecondAction = function02;
        this.$onThirdAction = function03;
        this.$enabledState = flagState;
    }

    @Override
    public final Object invoke(Object pointerScope, Object continuation) {
        Object objE = TapGestureDetectorKt.detectTapGestures((PointerInputScope) pointerScope, null, null, new RecordAudioPermissionJob(this.$enabled, this.$context, this.$onFirstAction, this.$onSecondAction, this.$onThirdAction, this.$enabledState), null, (kotlin.coroutines.Continuation) continuation);
        // The suspended marker is passed through unchanged so the caller can resume later. Any
        // other result completes with the unit value.
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : kotlin.Unit.INSTANCE;
    }
}
