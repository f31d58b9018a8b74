/*
 * Value variant wrapping a list of values; equality, hash and text all go through the list, so
 * comparison is element by element in order and the text reads Arr(values=[...]).
 */
package protocol;

import java.util.ArrayList;

public final class ArrayValue implements Value {

    public final ArrayList values;

    public ArrayValue(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ArrayValue)) {
                return false;
            }
            ArrayValue other = (ArrayValue)obj;
            if (!this.values.equals(other.values)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Arr(values=" + this.values + ")";
    }
}
