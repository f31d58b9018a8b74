/*
 * Stores the arguments of a ChangeRow or CommitBar call in seven untyped slots, plus a kind tag
 * and changed flags. invoke casts the slots back to replay the call on a given composer. The two
 * public constructors fix both the kind and the slot order, and that order must match the casts in
 * invoke.
 */
package app.workspace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay2.Language;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceGitChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of ChangeRow (kind 0) or CommitBar (kind 1) with the arguments of the last call. */
public final class RepoActionRunner implements Function2 {
    /**
     * 0 from the ChangeRow constructor, 1 from the CommitBar one; invoke treats any nonzero value
     * as CommitBar.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;

    /**
     * pending is boxed into fourth and unboxed again by the Boolean cast in invoke.
     */
    public RepoActionRunner(WorkspaceGitChange change, Language language, WorkspaceAvailabilityPolicy policy, boolean pending,
            Function0 onOpen, Function0 onStage, Function0 onDiscard, int changed) {
        this(0, change, language, policy, pending, onOpen, onStage, onDiscard, changed);
    }

    /**
     * Here the slot order differs from ChangeRow: message, callback and enabled fill the first
     * three slots, and language goes in fourth.
     */
    public RepoActionRunner(String message, Function1 onMessageChange, boolean enabled, Language language, Function0 onClose,
            Function0 onPrimary, Function0 onSecondary, int changed) {
        this(1, message, onMessageChange, enabled, language, onClose, onPrimary, onSecondary, changed);
    }

    /**
     * Private, so kind and slot order can only be set through the two typed constructors above.
     */
    private RepoActionRunner(int kind, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int changed) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Computed once for both branches: the stored changed value with its lowest bit set, so
        // the restarted composable runs its body.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            ChatComposables.ChangeRow((WorkspaceGitChange) first, (Language) second, (WorkspaceAvailabilityPolicy) third,
                    (Boolean) fourth, (Function0) fifth, (Function0) sixth, (Function0) seventh, (Composer) composer, flags);
        } else {
            ChatComposables.CommitBar((String) first, (Function1) second, (Boolean) third, (Language) fourth, (Function0) fifth,
                    (Function0) sixth, (Function0) seventh, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
