package app.input;

import app.ui.z1_2;

import android.os.CancellationSignal;

import l0.u1_2;

import app.ui.compose.n0;

import kotlinx.coroutines.Job;

public final class CancelListener implements CancellationSignal.OnCancelListener {

    public final int kind;
    public final Object target;

    public CancelListener(int listener, Object session) {
        this.kind = listener;
        this.target = session;
    }

    @Override
    public void onCancel() {
        // Kind 0 expects target to be a u1_2 or null. Any other kind casts target to the job.
        switch (kind) {
            case 0: {
                u1_2 state = (u1_2) target;
                if (state != null) {
                    z1_2 current = state.d;
                    if (current != null) {
                        current.e(n0.b);
                    }
                    // d is read again before the second call, so each call is skipped if d is null
                    // at that moment.
                    z1_2 again = state.d;
                    if (again != null) {
                        again.f(n0.b);
                    }
                }
                break;
            }
            default: {
                Job job = (Job) target;
                job.cancel(null);
                break;
            }
        }
    }
}
