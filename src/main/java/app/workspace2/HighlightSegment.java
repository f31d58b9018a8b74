/*
 * A run of text with a flag saying whether it is a match, compared and hashed by both values so
 * equal runs compare by content in lists and sets.
 */
package app.workspace2;

public final class HighlightSegment {
    public final String text;
    public final boolean isMatch;

    public HighlightSegment(String text, boolean isMatch) {
        this.text = text;
        this.isMatch = isMatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HighlightSegment) {
                HighlightSegment other = (HighlightSegment) obj;
                if (this.text.equals(other.text) && this.isMatch == other.isMatch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31 and the flag's hash added, covering the same two
        // fields that equals compares.
        return Boolean.hashCode(this.isMatch) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HighlightSegment(text=" + this.text + ", isMatch=" + this.isMatch + ")";
    }
}
