/*
 * A JSON integer node holding a 64-bit signed value, compared and hashed by that number alone.
 */
package app.workspace2;

public final class IntValue implements JsonValue {
  public final long value;

  public IntValue(long value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntValue)) {
      return false;
    }
    IntValue other = (IntValue) o;
    if (value != other.value) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode folds both 32-bit halves with XOR, so 5 hashes to 5 and -1 to 0.
    return Long.hashCode(value);
  }

  @Override
  public final String toString() {
    return "IntValue(value=" + value + ")";
  }
}
