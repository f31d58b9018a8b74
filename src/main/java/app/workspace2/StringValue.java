/*
 * A JSON string held as a JsonValue, compared and hashed by its text alone.
 */
package app.workspace2;

public final class StringValue implements JsonValue {
    public final String value;

    public StringValue(String value) {
        // A null string is refused with an exception, so equals, hashCode and toString can rely on
        // value being present.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue other = (StringValue) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return support.ObjectSupport.concat("StringValue(value=", this.value, ")");
    }
}
