/*
 * Classifies each line of a diff preview into one of five kinds.
 */
package app.workspace2;

public enum DiffLineKind {
    FILE_HEADER,
    HUNK,
    ADDITION,
    REMOVAL,
    CONTEXT
}
