package protocol;

/**
 * The unit relay frame sent as the bare string "pong".
 */
public final class Pong implements RelayMessage {
    public static final Pong INSTANCE = new Pong();

    private Pong() {
    }

    @Override
    public final String toString() {
        return "Pong";
    }
}
