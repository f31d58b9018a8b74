/*
 * Describes one file or directory in a workspace listing: name, path, directory flag, size and an
 * optional modification time in Unix seconds. Equality compares all five fields in declaration
 * order, and the hash folds them in the same order, so equal entries hash alike. The modification
 * time may be null, and both equals and hashCode allow that.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceDirectoryEntry {
  public final String name;
  public final String path;
  public final boolean isDirectory;
  public final long size;
  public final kotlin.ULong modifiedUnixSeconds;

  public WorkspaceDirectoryEntry(
      String name,
      String path,
      boolean isDirectory,
      long size,
      kotlin.ULong modifiedUnixSeconds) {
    this.name = name;
    this.path = path;
    this.isDirectory = isDirectory;
    this.size = size;
    this.modifiedUnixSeconds = modifiedUnixSeconds;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorkspaceDirectoryEntry)) {
      return false;
    }
    WorkspaceDirectoryEntry other = (WorkspaceDirectoryEntry) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(path, other.path)) {
      return false;
    }
    if (isDirectory != other.isDirectory) {
      return false;
    }
    if (size != other.size) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(modifiedUnixSeconds, other.modifiedUnixSeconds)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from 31 times the name hash, then chains path, isDirectory and size through
    // ObjectSupport with multiplier 31.
    int hash =
        ObjectSupport.mixLong(
            ObjectSupport.mixBoolean(
                ObjectSupport.mixString(name.hashCode() * 31, 31, path), 31, isDirectory),
            31,
            size);
    kotlin.ULong modifiedAt = this.modifiedUnixSeconds;
    // A missing modification time contributes 0 instead of throwing.
    return hash + (modifiedAt == null ? 0 : modifiedAt.hashCode());
  }

  @Override
  public final String toString() {
    // Size is printed unsigned, so -1 appears as 18446744073709551615.
    String s = Long.toUnsignedString(size);
    return ObjectSupport
        .openToString("WorkspaceDirectoryEntry(name=", name, ", path=", path, ", isDirectory=")
        .append(isDirectory)
        .append(", size=").append(s)
        .append(", modifiedUnixSeconds=").append(modifiedUnixSeconds)
        .append(")")
        .toString();
  }
}
