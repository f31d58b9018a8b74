/*
 * Wraps one workspace operation with the request id, project id, deadline and optional idempotency
 * key that travel with it. The constructor requires non-null projectId and operation, while
 * idempotencyKey may be null. equals compares all five fields. hashCode folds them in the order
 * requestId, projectId, deadline, key, operation, so equal envelopes hash alike.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceRequestEnvelope {
  public final String requestId;
  public final WorkspaceOperation operation;
  public final String projectId;
  public final long deadlineUnixMs;
  public final String idempotencyKey;

  /**
   * Argument order differs from field order: operation comes last here, so callers must pass it
   * after idempotencyKey.
   */
  public WorkspaceRequestEnvelope(
      String requestId,
      String projectId,
      long deadlineUnixMs,
      String idempotencyKey,
      WorkspaceOperation operation) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectId, "projectId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
    this.requestId = requestId;
    this.projectId = projectId;
    this.deadlineUnixMs = deadlineUnixMs;
    this.idempotencyKey = idempotencyKey;
    this.operation = operation;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorkspaceRequestEnvelope)) {
      return false;
    }
    WorkspaceRequestEnvelope other = (WorkspaceRequestEnvelope) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(requestId, other.requestId)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(projectId, other.projectId)) {
      return false;
    }
    if (deadlineUnixMs != other.deadlineUnixMs) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(idempotencyKey, other.idempotencyKey)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(operation, other.operation)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash =
        ObjectSupport.mixLong(
            ObjectSupport.mixString(requestId.hashCode() * 31, 31, projectId),
            31,
            this.deadlineUnixMs);
    String key = this.idempotencyKey;
    // A null idempotency key adds 0, and the sum is multiplied by 31 before the operation hash is
    // added.
    int i = (hash + (key == null ? 0 : key.hashCode())) * 31;
    return operation.hashCode() + i;
  }

  @Override
  public final String toString() {
    // The deadline is printed unsigned, so a negative millisecond value shows as a large positive
    // number.
    String s = Long.toUnsignedString(deadlineUnixMs);
    StringBuilder builder =
        ObjectSupport.openToString(
            "WorkspaceRequestEnvelope(requestId=", requestId, ", projectId=", projectId,
            ", deadlineUnixMs=");
    ObjectSupport.appendFields(
        builder, s, ", idempotencyKey=", idempotencyKey, ", operation=");
    return builder.append(operation).append(")").toString();
  }
}
