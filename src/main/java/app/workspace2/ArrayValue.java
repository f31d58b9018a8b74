/*
 * Wraps a list of JsonValue items as one JsonValue with value semantics. Two instances are equal
 * when their lists are equal element by element, in order, and the hash comes from the list alone.
 */
package app.workspace2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayValue implements JsonValue {
    public final List<JsonValue> values;

    public ArrayValue(List<JsonValue> values) {
        this.values = values;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArrayValue)) return false;
        ArrayValue arrayValue = (ArrayValue) other;
        return Intrinsics.areEqual(this.values, arrayValue.values);
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "ArrayValue(values=" + this.values + ")";
    }
}
