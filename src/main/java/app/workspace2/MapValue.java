/*
 * A JSON object node kept as an ordered list of name/value pairs, searched linearly by name.
 */
package app.workspace2;

import java.util.Iterator;
import java.util.List;

public final class MapValue implements JsonValue {
  public final List fields;

  public MapValue(List fields) {
    this.fields = fields;
  }

  /**
   * Walks fields in order and returns the value of the first kotlin.Pair whose first element
   * equals name, or null when none matches. With [("a",x),("a",y)], a lookup of "a" yields x. A
   * pair stored with a null value looks the same as a missing name.
   */
  public final JsonValue findField(String name) {
    Iterator iterator = fields.iterator();
    Object o;
    do {
      if (!iterator.hasNext()) {
        o = null;
        break;
      }
      o = iterator.next();
    } while (!kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) o).getFirst(), name));
    kotlin.Pair field = (kotlin.Pair) o;
    if (field != null) {
      return (JsonValue) field.getSecond();
    }
    return null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MapValue)) {
      return false;
    }
    MapValue other = (MapValue) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(fields, other.fields)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return fields.hashCode();
  }

  @Override
  public final String toString() {
    return "MapValue(fields=" + fields + ")";
  }
}
