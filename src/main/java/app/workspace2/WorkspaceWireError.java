/*
 * An error received over the wire that can be thrown as an Exception or used as a value: a code, a
 * message and a retryable flag.
 */
package app.workspace2;

public final class WorkspaceWireError extends Exception {
    public final String code;
    public final String message;
    public final boolean retryable;

    public WorkspaceWireError(String code, String message, boolean retryable) {
        // Passing message to super keeps the message that Throwable holds the same as the field.
        super(message);
        this.code = code;
        this.message = message;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceWireError)) {
            return false;
        }
        WorkspaceWireError other = (WorkspaceWireError) obj;
        // Equality ignores stack trace and cause, so two errors thrown at different places with
        // the same three fields are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, other.code) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message) &&
                this.retryable == other.retryable;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        int hash = support.ObjectSupport.hashString(this.code.hashCode() * 31, 31, this.message);
        return Boolean.hashCode(this.retryable) + hash;
    }

    @Override
    public final String toString() {
        // This replaces Throwable's class-name-and-message text with all three fields.
        return support.ObjectSupport.openToString("WorkspaceWireError(code=", this.code, ", message=", this.message, ", retryable=").append(this.retryable).append(")").toString();
    }
}
