/*
 * Value variant holding a byte array, compared and hashed by content through Arrays.equals and
 * Arrays.hashCode rather than by array identity.
 */
package protocol;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class BytesValue implements Value {

    public final byte[] bytes;

    public BytesValue(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Copies the input so later writes to the caller's array do not change this value.
        byte[] byArray = Arrays.copyOf(data, data.length);
        Intrinsics.checkNotNullExpressionValue(byArray, "copyOf(...)");
        this.bytes = byArray;
    }

    @Override
    public boolean equals(Object other) {
        return !(other instanceof BytesValue) ? false : Arrays.equals(this.bytes, ((BytesValue)other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
