package app.workspace2;

/**
 * Outcome of a workspace request carried by WorkspaceResponseEnvelope: Success or Failure.
 */
public interface Result {
}
