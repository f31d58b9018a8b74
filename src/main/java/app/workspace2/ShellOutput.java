/*
 * One chunk of output from a shell, identified by shell id and sequence number, with its raw bytes
 * compared by content. The constructor stores the given array without copying, so later changes to
 * that array also change equality and hash.
 */
package app.workspace2;

import java.util.Arrays;
import support.ObjectSupport;

public final class ShellOutput implements Payload {
  public final String shellId;
  public final long outputSeq;
  public final byte[] bytes;

  public ShellOutput(String shellId, long outputSeq, byte[] bytes) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shellId, "shellId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
    this.shellId = shellId;
    this.outputSeq = outputSeq;
    this.bytes = bytes;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ShellOutput) {
      ShellOutput other = (ShellOutput) o;
      String otherShellId = other.shellId;
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.shellId, otherShellId)
          && outputSeq == other.outputSeq
          && Arrays.equals(bytes, other.bytes)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from 31 times the shell id hash, mixes in outputSeq through ObjectSupport, then adds
    // the content hash of bytes.
    int hash = ObjectSupport.mixLong(shellId.hashCode() * 31, 31, outputSeq);
    return Arrays.hashCode(this.bytes) + hash;
  }

  @Override
  public final String toString() {
    // Prints the sequence as unsigned, so an outputSeq of -1 shows as 18446744073709551615.
    String s = Long.toUnsignedString(outputSeq);
    String s1 = Arrays.toString(bytes);
    return ObjectSupport.closeString(
        ObjectSupport.openToString("ShellOutput(shellId=", shellId, ", outputSeq=", s, ", bytes="),
        s1, ")");
  }
}
