package protocol;

/**
 * The unit relay frame sent as the bare string "join_accepted".
 */
public final class JoinAccepted implements RelayMessage {
    public static final JoinAccepted INSTANCE = new JoinAccepted();

    private JoinAccepted() {
    }

    @Override
    public final String toString() {
        return "JoinAccepted";
    }
}
