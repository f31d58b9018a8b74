/*
 * Carries the result of a workspace request together with the request and project ids it answers.
 * Equality compares requestId, projectId and result in turn. The hash folds the same three fields
 * in that order, so equal envelopes hash alike.
 */
package app.workspace2;

import support.ObjectSupport;

public final class WorkspaceResponseEnvelope {
  public final String requestId;
  public final String projectId;
  public final Result result;

  public WorkspaceResponseEnvelope(String requestId, String projectId, Result result) {
    this.requestId = requestId;
    this.projectId = projectId;
    this.result = result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WorkspaceResponseEnvelope)) {
      return false;
    }
    WorkspaceResponseEnvelope other = (WorkspaceResponseEnvelope) o;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(requestId, other.requestId)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(projectId, other.projectId)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(result, other.result)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes projectId into 31 times the requestId hash through ObjectSupport, then adds the result
    // hash with no final multiply.
    int hash = ObjectSupport.mixString(requestId.hashCode() * 31, 31, projectId);
    return result.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return ObjectSupport
        .openToString(
            "WorkspaceResponseEnvelope(requestId=", requestId, ", projectId=", projectId,
            ", result=")
        .append(result)
        .append(")")
        .toString();
  }
}
