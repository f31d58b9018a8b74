package app.relay2;

import c1.c_2;
import l6.k_2;

/**
 * Display data for one row of the about screen: an icon, a title and a detail line.
 */
public final class RelayCatAboutRow {

    public final EntryPoint icon;

    public final String title;

    public final String detail;

    public RelayCatAboutRow(EntryPoint entryPoint, String title, String detail) {
        k_2.e(entryPoint, "icon");
        this.icon = entryPoint;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayCatAboutRow)) {
            return false;
        }
        RelayCatAboutRow relayCatAboutRow = (RelayCatAboutRow) other;
        // The icon is compared by reference, not with equals().
        if (this.icon != relayCatAboutRow.icon) {
            return false;
        }
        if (!k_2.a(this.title, relayCatAboutRow.title)) {
            return false;
        }
        if (!k_2.a(this.detail, relayCatAboutRow.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must hash the same three fields that equals() compares, so equal rows hash alike.
        return this.detail.hashCode() + c_2.d(this.icon.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RelayCatAboutRow(icon=").append(this.icon).append(", title=").append(this.title).append(", detail=");
        return c_2.n(builder, this.detail, ")");
    }
}
