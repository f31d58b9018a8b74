package protocol;

/**
 * The MessagePack nil value (one shared instance).
 */
public final class NullValue implements Value {
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public final String toString() {
        return "NullValue";
    }
}
