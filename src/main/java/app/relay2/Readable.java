package app.relay2;

/**
 * Terminal sync state of a session. Implementations report whether they are still waiting for a
 * snapshot.
 */
public interface Readable {
    boolean isWaiting();
}
