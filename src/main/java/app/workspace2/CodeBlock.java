/*
 * Holds a markdown code block as an optional language label and the code text. Equality, hashing
 * and the text form all use both fields.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class CodeBlock implements MarkdownBlock {
    public final String language;
    public final String text;

    public CodeBlock(String language, String text) {
        this.language = language;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CodeBlock)) return false;
        CodeBlock codeBlock = (CodeBlock) other;
        if (!Intrinsics.areEqual(this.language, codeBlock.language)) return false;
        return Intrinsics.areEqual(this.text, codeBlock.text);
    }

    public final int hashCode() {
        String language = this.language;
        // A null language hashes as 0, so only text must be non-null here; for example, language
        // null and text "x" gives "x".hashCode() + 0 = 120.
        return this.text.hashCode() + ((language == null ? 0 : language.hashCode()) * 31);
    }

    public final String toString() {
        return "Code(language=" + this.language + ", text=" + this.text + ")";
    }
}
