package protocol;

/**
 * The unit relay frame sent as the bare string "ping".
 */
public final class Ping implements RelayMessage {
    public static final Ping INSTANCE = new Ping();

    private Ping() {
    }

    @Override
    public final String toString() {
        return "Ping";
    }
}
