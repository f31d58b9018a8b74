/*
 * Requests a terminal snapshot for an optional run id, with a reason and a grid size in columns
 * and rows. equals checks each field in turn, and hashCode folds the fields with the 31
 * multiplier. A null run id hashes as 0, but hashCode dereferences reason, so reason must be
 * non-null for hashing.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSnapshot implements RelayPayload {
   /**
    * May be null: equals uses a null-aware comparison and hashCode maps null to 0.
    */
   public final String terminalRunId;
   public final RejectReason reason;
   public final int cols;
   public final int rows;

   public RequestSnapshot(String terminalRunId, RejectReason reason, int cols, int rows) {
      this.terminalRunId = terminalRunId;
      this.reason = reason;
      this.cols = cols;
      this.rows = rows;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestSnapshot)) {
         return false;
      } else {
         RequestSnapshot snapshot = (RequestSnapshot)other;
         if (!Intrinsics.areEqual(this.terminalRunId, snapshot.terminalRunId)) {
            return false;
         } else if (this.reason != snapshot.reason) {
            return false;
         } else if (this.cols != snapshot.cols) {
            return false;
         } else {
            return this.rows == snapshot.rows;
         }
      }
   }

   @Override
   public int hashCode() {
      String terminalRunId = this.terminalRunId;
      int result;
      if (terminalRunId == null) {
         result = 0;
      } else {
         result = terminalRunId.hashCode();
      }

      int part = this.reason.hashCode();
      result = result * 31 + part;
      part = Integer.hashCode(this.cols);
      result = result * 31 + part;
      part = Integer.hashCode(this.rows);
      // For a null run id, reason hash r, 80 columns and 24 rows, the result is ((0*31 + r)*31 +
      // 80)*31 + 24.
      return result * 31 + part;
   }

   @Override
   public String toString() {
      String terminalRunId = this.terminalRunId;
      RejectReason reason = this.reason;
      // Sizes are printed unsigned, so a stored -1 appears as 4294967295.
      String cols = Integer.toUnsignedString(this.cols);
      String rows = Integer.toUnsignedString(this.rows);
      return "RequestSnapshot(terminalRunId=" + terminalRunId + ", reason=" + reason + ", cols=" + cols + ", rows=" + rows + ")";
   }
}
