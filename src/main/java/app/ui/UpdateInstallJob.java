/*
 * Coroutine that clears any earlier error, runs the APK download and install step on the IO
 * dispatcher, and sets downloading to false once that step returns or fails. It is a resumable
 * state machine. On the first entry, label 0 starts the work. A resume after suspension takes the
 * else branch, which only rethrows a failed result, so the error handling and the reset below run
 * on both paths.
 */
package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.update.RelayUpdateSuspendLambda;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import update.UpdateManifest;

/**
 * The job the update button's install click launches (BranchingLambda kind 7): downloads and opens
 * the release's APK (RelayUpdateSuspendLambda kind 10) off the main thread. A failure's message goes
 * to updateError; downloading is set back to false when the job ends.
 */
public final class UpdateInstallJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on first entry and 1 once the IO step has been started; invokeSuspend reads it to tell a
     * start from a resume.
     */
    public int label;
    public final Context context;
    public final UpdateManifest release;
    public final MutableState updateError;
    public final MutableState downloading;

    public UpdateInstallJob(Context context, UpdateManifest release, MutableState updateError, MutableState downloading, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.release = release;
        this.updateError = updateError;
        this.downloading = downloading;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh job through create and starts it with Unit, so the captured
        // states are shared but label starts again at 0.
        return ((UpdateInstallJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateInstallJob(this.context, this.release, this.updateError, this.downloading, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (this.label == 0) {
                kotlin.ResultKt.throwOnFailure(result);
                // Clearing the error first keeps a message from an earlier attempt off the screen
                // while this one runs.
                this.updateError.setValue(null);
                this.label = 1;
                // label is set before the call so that, if withContext suspends, the resume lands
                // in the else branch instead of starting the download again. Each attempt gets a
                // new OkHttpClient.
                Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new RelayUpdateSuspendLambda(this.context, this.release, new OkHttpClient(), null, 10), this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
        } catch (CancellationException cancelled) {
            // Cancellation resets downloading but is rethrown, so the coroutine still ends as
            // cancelled and no error message is set.
            this.downloading.setValue(Boolean.FALSE);
            throw cancelled;
        } catch (Throwable failure) {
            // A Throwable with a null message falls back to toString, so a failure never leaves
            // updateError at null.
            String message = failure.getMessage();
            this.updateError.setValue(message != null ? message : failure.toString());
        }
        // Reached after success or a caught failure; when the IO step suspended, this runs on the
        // later resume instead of now.
        this.downloading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
