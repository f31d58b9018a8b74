package app.workspace2;

/**
 * Base type of the file preview states Busy and Binary.
 */
public abstract class WorkspacePreview {
}
