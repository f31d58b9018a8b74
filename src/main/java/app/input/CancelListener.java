/*
 * Cancellation callback whose action depends on kind. Kind 0 resets the selection and deletion
 * preview highlight ranges on a TextFieldSelectionManager's state, and any other kind cancels a
 * coroutine Job.
 */
package app.input;

import androidx.compose.foundation.text.LegacyTextFieldState;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import app.compose.ComposeInterop;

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
        switch (kind) {
            case 0: {
                TextFieldSelectionManager state = (TextFieldSelectionManager) target;
                // A null manager makes kind 0 a no-op.
                if (state != null) {
                    LegacyTextFieldState current = state.getState$foundation_release();
                    if (current != null) {
                        ComposeInterop.setSelectionPreviewHighlightRangeZero(current);
                    }
                    // The state is fetched and null-checked again before the second reset, so each
                    // reset is skipped on its own when no state is attached at that moment.
                    LegacyTextFieldState again = state.getState$foundation_release();
                    if (again != null) {
                        ComposeInterop.setDeletionPreviewHighlightRangeZero(again);
                    }
                }
                break;
            }
            default: {
                // For any kind other than 0, target must be a non-null Job, because a null target
                // makes the cancel call throw.
                Job job = (Job) target;
                job.cancel(null);
                break;
            }
        }
    }
}
