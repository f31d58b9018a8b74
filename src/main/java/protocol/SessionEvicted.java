package protocol;

/**
 * The unit relay frame sent as the bare string "evicted".
 */
public final class SessionEvicted implements RelayMessage {
    public static final SessionEvicted INSTANCE = new SessionEvicted();

    private SessionEvicted() {
    }

    @Override
    public final String toString() {
        return "SessionEvicted";
    }
}
