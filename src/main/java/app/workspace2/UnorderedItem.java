/*
 * A Markdown bullet-list block holding one line of text, compared and hashed by that text.
 */
package app.workspace2;

public final class UnorderedItem implements MarkdownBlock {
    public final String text;

    public UnorderedItem(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnorderedItem)) {
            return false;
        }
        UnorderedItem other = (UnorderedItem) obj;
        // Intrinsics.areEqual compares the two texts null-safely, so two null texts count as
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return support.ObjectSupport.concat("UnorderedItem(text=", this.text, ")");
    }
}
