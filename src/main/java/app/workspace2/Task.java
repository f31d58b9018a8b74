/*
 * A Markdown block for a checklist item: its label text and a checked flag, compared and hashed on
 * both.
 */
package app.workspace2;

public final class Task implements MarkdownBlock {
    public final boolean checked;
    public final String text;

    /**
     * Arguments come as text then checked, the reverse of the field and toString order, so call
     * sites must pass them in this order; a null text is rejected with an exception.
     */
    public Task(String text, boolean checked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.checked = checked;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Task)) {
            return false;
        }
        Task other = (Task) obj;
        return this.checked == other.checked && kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        int i = Boolean.hashCode(this.checked) * 31;
        return this.text.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Task(checked=" + this.checked + ", text=" + this.text + ")";
    }
}
