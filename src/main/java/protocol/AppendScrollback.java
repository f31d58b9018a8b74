/*
 * Command value holding a list of scrollback rows; equals, hashCode and toString all delegate to
 * that list, so two commands match exactly when their lists hold equal rows in the same order.
 */
package protocol;

import java.util.ArrayList;

/**
 * Appends [rows] to the scrollback.
 * @property rows the scrollback rows to append.
 */
public final class AppendScrollback implements Command {

    /**
     * Stored as given with no copy, so later changes to the list show up in equals and hashCode.
     */
    public final ArrayList rows;

    public AppendScrollback(ArrayList rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppendScrollback)) {
                return false;
            }
            AppendScrollback other = (AppendScrollback)obj;
            if (!this.rows.equals(other.rows)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.rows.hashCode();
    }

    @Override
    public String toString() {
        return "AppendScrollback(rows=" + this.rows + ")";
    }
}
