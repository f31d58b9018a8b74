package app.workspace2;

/**
 * Syntax class of a SourceSegment. The order matters: the source renderer colours by ordinal
 * (1 to 3 fixed colours, 0 and 4 theme colours).
 */
public enum TokenKind {
    PLAIN,
    KEYWORD,
    STRING,
    NUMBER,
    COMMENT
}
