/*
 * Decides from two flags, the transport connection and terminal stream support, whether the
 * workspace counts as available, and is a value type compared on both flags.
 */
package app.workspace2;

public final class WorkspaceAvailabilityPolicy {
    public final boolean transportConnected;
    public final boolean terminalStreamsAvailable;

    public WorkspaceAvailabilityPolicy(boolean transportConnected, boolean terminalStreamsAvailable) {
        this.transportConnected = transportConnected;
        this.terminalStreamsAvailable = terminalStreamsAvailable;
    }

    /**
     * Both flags must hold: (true, false) or (false, true) gives false, and only (true, true)
     * gives true.
     */
    public final boolean isAvailable() {
        return this.transportConnected && this.terminalStreamsAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceAvailabilityPolicy)) {
            return false;
        }
        WorkspaceAvailabilityPolicy other = (WorkspaceAvailabilityPolicy) obj;
        return this.transportConnected == other.transportConnected &&
               this.terminalStreamsAvailable == other.terminalStreamsAvailable;
    }

    @Override
    public final int hashCode() {
        // The connection flag is weighted by 31, so swapping the two flag values gives a different
        // hash, since Boolean hashes true as 1231 and false as 1237.
        int i = Boolean.hashCode(this.transportConnected) * 31;
        return Boolean.hashCode(this.terminalStreamsAvailable) + i;
    }

    @Override
    public final String toString() {
        return "WorkspaceAvailabilityPolicy(transportConnected=" + this.transportConnected + ", terminalStreamsAvailable=" + this.terminalStreamsAvailable + ")";
    }
}
