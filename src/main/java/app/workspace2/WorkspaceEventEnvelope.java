/*
 * Wraps an event Payload with the id of its project and a sequence number, as a value compared on
 * all three.
 */
package app.workspace2;

public final class WorkspaceEventEnvelope {
    public final String projectId;
    /**
     * eventSeq is treated as unsigned 64-bit: toString prints it through Long.toUnsignedString, so
     * -1 shows as 18446744073709551615.
     */
    public final long eventSeq;
    public final Payload event;

    public WorkspaceEventEnvelope(String projectId, long eventSeq, Payload event) {
        this.projectId = projectId;
        this.eventSeq = eventSeq;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceEventEnvelope)) {
            return false;
        }
        WorkspaceEventEnvelope other = (WorkspaceEventEnvelope) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.projectId, other.projectId) &&
                this.eventSeq == other.eventSeq &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.event, other.event);
    }

    @Override
    public final int hashCode() {
        // The project hash times 31 is folded with eventSeq by hashLong, then the event's hash is
        // added.
        int hash = support.ObjectSupport.hashLong(this.projectId.hashCode() * 31, 31, this.eventSeq);
        return this.event.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String eventSeqText = Long.toUnsignedString(this.eventSeq);
        return support.ObjectSupport.openToString("WorkspaceEventEnvelope(projectId=", this.projectId, ", eventSeq=", eventSeqText, ", event=").append(this.event).append(")").toString();
    }
}
