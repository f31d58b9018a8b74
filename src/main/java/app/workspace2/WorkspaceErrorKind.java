/*
 * Classifies a workspace error as one of the two kinds below.
 */
package app.workspace2;

public enum WorkspaceErrorKind {
    INLINE_NOT_REPOSITORY, GLOBAL_ERROR
}
