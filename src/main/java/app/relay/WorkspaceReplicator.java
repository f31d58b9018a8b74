package app.relay;

import app.relay2.Language;
import app.workspace2.GitNotInstalledState;
import app.workspace2.NotGitRepositoryState;
import app.workspace2.PathOutsideProjectState;
import app.workspace2.TimeoutState;
import app.workspace2.TooLargeState;
import app.workspace2.UnsupportedState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Detail of a failed workspace request, mapped from the wire error code: NotGitRepositoryState,
 * GitNotInstalledState, PathOutsideProjectState, TimeoutState, TooLargeState, UnsupportedState,
 * or FailedState for anything else. Each is a stateless singleton.
 */
public abstract class WorkspaceReplicator {

    /**
     * The user-facing message for this detail in the given language. FailedState and any other
     * detail get the generic "request failed" text.
     */
    public final String describeError(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        if (this instanceof NotGitRepositoryState) {
            return language.pick("This project is not a Git repository.", "\u6b64\u9879\u76ee\u4e0d\u662f Git \u4ed3\u5e93\u3002");
        }
        if (this instanceof GitNotInstalledState) {
            return language.pick("Git is not installed on the computer.", "\u7535\u8111\u4e0a\u672a\u5b89\u88c5 Git\u3002");
        }
        if (this instanceof PathOutsideProjectState) {
            return language.pick("The path is outside the project.", "\u8be5\u8def\u5f84\u4e0d\u5728\u9879\u76ee\u5185\u3002");
        }
        if (this instanceof TimeoutState) {
            return language.pick("The workspace request timed out.", "\u5de5\u4f5c\u533a\u8bf7\u6c42\u8d85\u65f6\u3002");
        }
        if (this instanceof TooLargeState) {
            return language.pick("The content is too large.", "\u5185\u5bb9\u8fc7\u5927\u3002");
        }
        if (this instanceof UnsupportedState) {
            return language.pick("This operation is not supported.", "\u4e0d\u652f\u6301\u6b64\u64cd\u4f5c\u3002");
        }
        return language.pick("The workspace request failed.", "\u5de5\u4f5c\u533a\u8bf7\u6c42\u5931\u8d25\u3002");
    }
}
