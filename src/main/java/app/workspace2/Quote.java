/*
 * A markdown block quote holding one non-null string, compared, hashed and printed by that text.
 */
package app.workspace2;

import support.ObjectSupport;

public final class Quote implements MarkdownBlock {
  public final String text;

  public Quote(String text) {
    // Rejects null at construction, which lets hashCode call text.hashCode() without a null check.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Quote)) {
      return false;
    }
    Quote other = (Quote) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return text.hashCode();
  }

  @Override
  public final String toString() {
    return ObjectSupport.fieldString("Quote(text=", text, ")");
  }
}
