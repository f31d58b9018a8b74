/*
 * A payload variant that carries one WorkspaceTaggedValue and delegates equality, hashing and
 * printing to it.
 */
package app.workspace2;

public final class Generic implements Payload {
  public final WorkspaceTaggedValue tagged;

  public Generic(WorkspaceTaggedValue tagged) {
    this.tagged = tagged;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Generic)) {
      return false;
    }
    Generic other = (Generic) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(tagged, other.tagged)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Equal instances hash alike because both sides delegate to the same tagged value.
    return tagged.hashCode();
  }

  @Override
  public final String toString() {
    return "Generic(tagged=" + tagged + ")";
  }
}
