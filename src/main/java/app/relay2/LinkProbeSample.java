/*
 * Immutable value record for one link probe: an id, the send time in milliseconds, and a receive
 * time that may be null. Equality, hashing and text output all cover these three fields.
 */
package app.relay2;

public final class LinkProbeSample {
    public final String id;
    public final long sentAtMillis;
    /**
     * Boxed so it can be null. equals compares it with Objects.equals, and hashCode counts null as
     * 0.
     */
    public final Long receivedAtMillis;

    public LinkProbeSample(String id, long sentAtMillis, Long receivedAtMillis) {
        this.id = id;
        this.sentAtMillis = sentAtMillis;
        this.receivedAtMillis = receivedAtMillis;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkProbeSample s)) return false;
        return java.util.Objects.equals(id, s.id)
            && sentAtMillis == s.sentAtMillis
            && java.util.Objects.equals(receivedAtMillis, s.receivedAtMillis);
    }

    @Override public int hashCode() {
        // The 31-multiplier chain folds in id first, then sentAtMillis, and adds receivedAtMillis
        // last without a further multiply.
        int result = (id.hashCode() * 31 + java.lang.Long.hashCode(sentAtMillis)) * 31;
        return result + (receivedAtMillis == null ? 0 : receivedAtMillis.hashCode());
    }

    @Override public String toString() {
        return "LinkProbeSample(" +
            "id=" + String.valueOf(id) + ", " +
            "sentAtMillis=" + java.lang.Long.toString(sentAtMillis) + ", " +
            "receivedAtMillis=" + String.valueOf(receivedAtMillis) + ")";
    }


}
