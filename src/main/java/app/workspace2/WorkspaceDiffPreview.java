/*
 * A diff preview held as an ordered list of lines; two previews are equal when their line lists
 * match in length, order and content.
 */
package app.workspace2;

import java.util.ArrayList;

public final class WorkspaceDiffPreview {
  public final ArrayList lines;

  public WorkspaceDiffPreview(ArrayList lines) {
    this.lines = lines;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof WorkspaceDiffPreview) {
        WorkspaceDiffPreview other = (WorkspaceDiffPreview) o;
        if (lines.equals(other.lines)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash comes from the list alone, consistent with equals.
    return lines.hashCode();
  }

  @Override
  public final String toString() {
    return "WorkspaceDiffPreview(lines=" + lines + ")";
  }
}
