/*
 * Value that pairs a CliStatus with the Instant it was received; equality, hashing and text output
 * cover both fields.
 */
package app.relay;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

import protocol.CliStatus;

public final class CliStatusSnapshot {
    public final Instant receivedAt;
    public final CliStatus status;

    /**
     * status must be non-null, while instant is not checked and may be null.
     */
    public CliStatusSnapshot(CliStatus cliStatus, Instant instant) {
        Intrinsics.checkNotNullParameter(cliStatus, "status");
        this.status = cliStatus;
        this.receivedAt = instant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CliStatusSnapshot)) {
            return false;
        }
        CliStatusSnapshot other = (CliStatusSnapshot) obj;
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedAt, other.receivedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the status hash plus the receivedAt hash, so equal snapshots hash
        // alike; a null receivedAt adds 0.
        int i = (this.status.hashCode() * 31) + (this.receivedAt == null ? 0 : this.receivedAt.hashCode());
        return i;
    }

    @Override
    public final String toString() {
        return "RelayCatCliStatusSnapshot(status=" + this.status + ", receivedAt=" + this.receivedAt + ")";
    }
}
