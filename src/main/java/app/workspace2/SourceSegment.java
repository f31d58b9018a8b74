/*
 * Immutable pair of a text fragment and its TokenKind, equal when both match.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSegment {
    public final String text;
    public final TokenKind kind;

    public SourceSegment(String text, TokenKind kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceSegment)) {
            return false;
        }
        SourceSegment sourceSegment = (SourceSegment) obj;
        // areEqual tolerates a null text, but hashCode calls text.hashCode(), so text must be
        // non-null wherever segments are hashed.
        if (!Intrinsics.areEqual(this.text, sourceSegment.text)) {
            return false;
        }
        // Enum identity comparison; kind must be non-null for hashCode.
        return this.kind == sourceSegment.kind;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        return this.kind.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "WorkspaceSourceSegment(text=" + this.text + ", kind=" + this.kind + ")";
    }
}
