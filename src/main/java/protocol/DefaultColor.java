package protocol;

/**
 * The terminal's default colour (one shared instance).
 */
public final class DefaultColor implements Color {
    public static final DefaultColor DEFAULT = new DefaultColor();

    private DefaultColor() {
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
