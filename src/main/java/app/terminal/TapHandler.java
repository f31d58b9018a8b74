package app.terminal;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Hands each pointer gesture to a RecordAudioPermissionJob. The job gets the same flag, context,
 * three callbacks and state this handler was built with.
 */
public final class TapHandler implements PointerInputEventHandler {
    public final boolean $enabled;

    public final Context $context;

    public final kotlin.jvm.functions.Function0 $onFirstAction;

    public final kotlin.jvm.functions.Function0 $onSecondAction;

    public final kotlin.jvm.functions.Function0 $onThirdAction;

    public final v0.w0_2 $enabledState;

    public TapHandler(boolean z, Context context, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, v0.w0_2 flagState) {
        this.$enabled = z;
        this.$context = context;
        this.$onFirstAction = function0;
        this.$onSecondAction = function02;
        this.$onThirdAction = function03;
        this.$enabledState = flagState;
    }

    @Override
    public final Object invoke(a2.c0_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        Object objE = q.k2_2.e(pointerScope, null, new RecordAudioPermissionJob(this.$enabled, this.$context, this.$onFirstAction, this.$onSecondAction, this.$onThirdAction, this.$enabledState, null), null, continuation, 11);
        // The suspended marker is passed through unchanged so the caller can resume later. Any
        // other result completes with the unit value.
        return objE == c6.a_2.COROUTINE_SUSPENDED ? objE : kotlin.Unit.INSTANCE;
    }
}
