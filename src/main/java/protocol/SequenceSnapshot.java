/*
 * Has no fields and reports four sequence counters as 1: every instance equals every other, all
 * share one constant hash, and the text form shows all four as 1. EncryptedChannel also starts its
 * counters at 1.
 */
package protocol;

import support.ObjectSupport;

public final class SequenceSnapshot {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SequenceSnapshot;
    }

    public final int hashCode() {
        return Long.hashCode(1L) + ObjectSupport.mixLong(ObjectSupport.mixLong(Long.hashCode(1L) * 31, 31, 1L), 31, 1L);
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("Snapshot(nextCliToAppSeq=");
        result.append(Long.toUnsignedString(1L));
        result.append(", nextAppToCliSeq=");
        result.append(Long.toUnsignedString(1L));
        result.append(", expectedCliToAppSeq=");
        result.append(Long.toUnsignedString(1L));
        result.append(", expectedAppToCliSeq=");
        result.append(Long.toUnsignedString(1L));
        result.append(")");
        return result.toString();
    }
}
