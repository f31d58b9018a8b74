package app.relay2;

/**
 * Implementations report whether their content can be read right now.
 */
public interface Readable {
    boolean isReadable();
}
