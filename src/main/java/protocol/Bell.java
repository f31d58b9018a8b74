package protocol;

/**
 * Patch op: ring the terminal bell (one shared instance, no fields).
 */
public final class Bell implements Command {
    public static final Bell INSTANCE = new Bell();

    private Bell() {
    }

    @Override
    public final String toString() {
        return "Bell";
    }
}
