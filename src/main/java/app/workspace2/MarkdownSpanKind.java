/*
 * The styles an inline Markdown span can carry, one per constant.
 */
package app.workspace2;

public enum MarkdownSpanKind {
    PLAIN,
    STRONG,
    EMPHASIS,
    STRIKETHROUGH,
    CODE,
    LINK,
    IMAGE_PLACEHOLDER
}
