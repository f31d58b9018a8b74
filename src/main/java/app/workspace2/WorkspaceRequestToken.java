/*
 * Identifies a request by id, sequence number and channel; two tokens are equal only when all
 * three match.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceRequestToken {
  public final String id;
  public final long sequence;
  public final String channel;

  public WorkspaceRequestToken(String id, long sequence, String channel) {
    this.id = id;
    this.sequence = sequence;
    this.channel = channel;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorkspaceRequestToken)) {
      return false;
    }
    WorkspaceRequestToken other = (WorkspaceRequestToken) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) {
      return false;
    }
    if (sequence != other.sequence) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(channel, other.channel)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from 31 times the id hash and mixes in sequence through ObjectSupport; the channel
    // hash is then added without a further multiply.
    int hash = ObjectSupport.mixLong(id.hashCode() * 31, 31, sequence);
    return this.channel.hashCode() + hash;
  }

  @Override
  public final String toString() {
    // Sequence is printed as unsigned, so Long.MIN_VALUE appears as 9223372036854775808.
    String s = Long.toUnsignedString(sequence);
    return ObjectSupport.closeString(
        ObjectSupport.openToString(
            "WorkspaceRequestToken(id=", id, ", sequence=", s, ", channel="),
        channel, ")");
  }
}
