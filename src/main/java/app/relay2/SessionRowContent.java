/*
 * Immutable set of display strings for one session row: title, subtitle, timestamp text and delete
 * label. title and timestamp must be non-null, while subtitle and deleteLabel may be null
 * throughout equals, hashCode and toString.
 */
package app.relay2;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRowContent {
    public final String title;
    public final String subtitle;
    public final String timestamp;
    public final String deleteLabel;

    public SessionRowContent(String title, String subtitle, String timestamp, String deleteLabel) {
        // Only title and timestamp are checked. subtitle and deleteLabel are stored even when
        // null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.deleteLabel = deleteLabel;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SessionRowContent c)) return false;
        return java.util.Objects.equals(title, c.title)
            && java.util.Objects.equals(subtitle, c.subtitle)
            && java.util.Objects.equals(timestamp, c.timestamp)
            && java.util.Objects.equals(deleteLabel, c.deleteLabel);
    }

    @Override public int hashCode() {
        // Objects.hashCode gives 0 for a null subtitle or deleteLabel. Example: with both of them
        // null, the result works out to (title.hashCode() * 961 + timestamp.hashCode()) * 31.
        int result = (title.hashCode() * 31 + java.util.Objects.hashCode(subtitle)) * 31;
        result = (result + timestamp.hashCode()) * 31;
        return java.util.Objects.hashCode(deleteLabel) + result;
    }

    @Override public String toString() {
        // The text label reads RelayCatSessionRowContent, not the class name.
        return "RelayCatSessionRowContent(" +
            "title=" + java.util.Objects.toString(title) + ", " +
            "subtitle=" + java.util.Objects.toString(subtitle) + ", " +
            "timestamp=" + java.util.Objects.toString(timestamp) + ", " +
            "deleteLabel=" + java.util.Objects.toString(deleteLabel) + ")";
    }


}
