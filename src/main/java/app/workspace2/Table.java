/*
 * A markdown table: a non-null header list plus a list of rows, equal to another table when both
 * headers and rows are equal.
 */
package app.workspace2;

import java.util.ArrayList;
import java.util.List;

public final class Table implements MarkdownBlock {
  public final List headers;
  public final ArrayList rows;

  public Table(List headers, ArrayList rows) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headers, "headers");
    this.headers = headers;
    this.rows = rows;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof Table) {
        Table other = (Table) o;
        if (kotlin.jvm.internal.Intrinsics.areEqual(headers, other.headers) && rows.equals(other.rows)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * headers hash + rows hash, the same field order that equals checks.
    int i = headers.hashCode() * 31;
    return rows.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "Table(headers=" + headers + ", rows=" + rows + ")";
  }
}
