/*
 * Gives the JSON null one shared instance whose equality, hash and text depend only on the type,
 * so any NullValue equals any other.
 */
package app.workspace2;

/**
 * The JSON null (MessagePack nil). Stateless singleton; use INSTANCE.
 */
public final class NullValue implements JsonValue {
    public static final NullValue INSTANCE = new NullValue();

    /**
     * Private, so INSTANCE is the only object this class creates.
     */
    private NullValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        return "NullValue".hashCode();
    }

    @Override
    public final String toString() {
        return "NullValue";
    }
}
