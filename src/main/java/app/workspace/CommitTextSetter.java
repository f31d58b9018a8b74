/*
 * Puts the change row's path into the captured text state when invoked; both mode branches do the
 * same thing.
 */
package app.workspace;

import app.workspace2.WorkspaceGitChange;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CommitTextSetter implements Function0 {

    public final int mode;

    public final WorkspaceGitChange row;
    public final androidx.compose.runtime.MutableState textState;

    public CommitTextSetter(WorkspaceGitChange row, androidx.compose.runtime.MutableState textState, int mode) {
        this.mode = mode;
        this.row = row;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Any mode value, 0 or otherwise, sets the same path, so mode does not affect the result.
        switch (this.mode) {
            case 0:
                textState.setValue(row.path);
                return Unit.INSTANCE;

            default:
                textState.setValue(row.path);
                return Unit.INSTANCE;
        }
    }
}
