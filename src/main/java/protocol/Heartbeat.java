/*
 * Field-free payload of kind "heartbeat"; every Heartbeat equals every other, so INSTANCE can
 * stand for all of them.
 */
package protocol;

public final class Heartbeat implements Payload {
    public static final Heartbeat INSTANCE = new Heartbeat();

    @Override
    public String kind() {
        return "heartbeat";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Heartbeat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashing consistent with that equality.
        return -505034130;
    }

    @Override
    public String toString() {
        return "Heartbeat";
    }
}
