/*
 * A markdown numbered-list item pairing its position with its text; two items are equal only when
 * both match.
 */
package app.workspace2;

public final class OrderedItem implements MarkdownBlock {
  public final int index;
  public final String text;

  public OrderedItem(int index, String text) {
    this.index = index;
    this.text = text;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderedItem)) {
      return false;
    }
    OrderedItem other = (OrderedItem) o;
    if (index != other.index) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * index + text hash, so index 2 with text "a" gives 62 + 97 = 159.
    int i = Integer.hashCode(index) * 31;
    return text.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "OrderedItem(index=" + index + ", text=" + text + ")";
  }
}
