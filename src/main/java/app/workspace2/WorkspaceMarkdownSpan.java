/*
 * A run of inline Markdown text tagged with one MarkdownSpanKind style.
 */
package app.workspace2;

public final class WorkspaceMarkdownSpan {
    public final String text;
    public final MarkdownSpanKind kind;

    public WorkspaceMarkdownSpan(String text, MarkdownSpanKind kind) {
        // The text must be non-null and is rejected with an exception otherwise; kind is not
        // checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceMarkdownSpan)) {
            return false;
        }
        WorkspaceMarkdownSpan other = (WorkspaceMarkdownSpan) obj;
        // Kinds are enum constants, so == compares them correctly.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text) && this.kind == other.kind;
    }

    @Override
    public final int hashCode() {
        int i = this.text.hashCode() * 31;
        // Enum hashCode is the identity hash, so this hash can differ between JVM runs, though it
        // stays consistent within one.
        return this.kind.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "WorkspaceMarkdownSpan(text=" + this.text + ", kind=" + this.kind + ")";
    }
}
