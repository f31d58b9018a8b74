/*
 * A markdown paragraph built from a list of spans, equal to another paragraph only when the span
 * lists match element by element in order.
 */
package app.workspace2;

import java.util.ArrayList;

public final class Paragraph implements MarkdownBlock {
  public final ArrayList spans;

  public Paragraph(ArrayList spans) {
    this.spans = spans;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof Paragraph) {
        Paragraph other = (Paragraph) o;
        if (spans.equals(other.spans)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the list's hash, which depends on span order, matching equals.
    return spans.hashCode();
  }

  @Override
  public final String toString() {
    return "Paragraph(spans=" + spans + ")";
  }
}
