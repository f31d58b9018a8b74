/*
 * A JSON number kept as an unsigned 64-bit value inside a signed long.
 */
package app.workspace2;

public final class UIntValue implements JsonValue {
    public final long value;

    public UIntValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UIntValue)) {
            return false;
        }
        UIntValue other = (UIntValue) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Printing as unsigned turns a stored -1 into 18446744073709551615; equals and hashCode
        // use the raw bits, so they need no conversion.
        String valueText = Long.toUnsignedString(this.value);
        return support.ObjectSupport.concat("UIntValue(value=", valueText, ")");
    }
}
