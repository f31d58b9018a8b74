package app.workspace2;

/**
 * Event carried by WorkspaceEventEnvelope: Generic or ShellOutput.
 */
public interface Payload {
}
