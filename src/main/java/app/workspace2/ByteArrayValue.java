/*
 * A JSON node holding raw bytes, compared and hashed by content rather than by array identity.
 */
package app.workspace2;

import java.util.Arrays;

public final class ByteArrayValue implements JsonValue {
  public final byte[] bytes;

  public ByteArrayValue(byte[] bytes) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
    // Keeps a private copy, so later writes to the caller's array do not change this value's
    // equality or hash.
    byte[] bs = Arrays.copyOf(bytes, bytes.length);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bs, "copyOf(...)");
    this.bytes = bs;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ByteArrayValue) {
      byte[] other = ((ByteArrayValue) o).bytes;
      if (Arrays.equals(this.bytes, other)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
