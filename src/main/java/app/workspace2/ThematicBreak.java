/*
 * Represents a horizontal rule as one shared instance: equals accepts any ThematicBreak, and the
 * hash is fixed from the type's name.
 */
package app.workspace2;

/**
 * Markdown thematic break (horizontal rule). Stateless singleton; use INSTANCE.
 */
public final class ThematicBreak implements MarkdownBlock {
    public static final ThematicBreak INSTANCE = new ThematicBreak();

    /**
     * Private, so INSTANCE is the only object this class creates.
     */
    private ThematicBreak() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ThematicBreak;
    }

    @Override
    public final int hashCode() {
        return "ThematicBreak".hashCode();
    }

    @Override
    public final String toString() {
        return "ThematicBreak";
    }
}
