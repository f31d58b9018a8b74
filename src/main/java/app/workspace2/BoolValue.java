/*
 * A JSON boolean node: an immutable wrapper whose equality, hash and text form depend only on the
 * wrapped flag.
 */
package app.workspace2;

public final class BoolValue implements JsonValue {
  public final boolean value;

  public BoolValue(boolean value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BoolValue)) {
      return false;
    }
    BoolValue other = (BoolValue) o;
    if (value != other.value) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Matches Boolean.hashCode, so true hashes to 1231 and false to 1237.
    return Boolean.hashCode(value);
  }

  @Override
  public final String toString() {
    return "BoolValue(value=" + value + ")";
  }
}
