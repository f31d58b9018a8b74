package app.workspace2;

/**
 * State of a pull-to-refresh gesture; PullingState carries the pull progress.
 */
public interface RefreshState {
}
