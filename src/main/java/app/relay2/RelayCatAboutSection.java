/*
 * Immutable section made of a kind, an EntryPoint icon, a title, a flag for whether it starts
 * expanded, and a list of rows. Two sections are equal only when all five fields match. kind and
 * icon are compared by reference, while title and rows use equals. Because List equality is
 * order-sensitive, the same rows in a different order make the sections unequal.
 */
package app.relay2;

import java.util.List;

import support.ObjectSupport;

public final class RelayCatAboutSection {

    public final EntryPoint icon;

    public final boolean startsExpanded;

    public final RelayCatAboutKind kind;

    public final List rows;

    public final String title;

    /**
     * The constructor checks nothing. equals and hashCode call methods on title, rows, icon and
     * kind, so all of these are expected to be non-null.
     */
    public RelayCatAboutSection(RelayCatAboutKind kind, EntryPoint icon, String title, boolean startsExpanded, List rows) {
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.startsExpanded = startsExpanded;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayCatAboutSection)) {
            return false;
        }
        RelayCatAboutSection relayCatAboutSection = (RelayCatAboutSection) other;
        if (this.kind != relayCatAboutSection.kind) {
            return false;
        }
        if (this.icon != relayCatAboutSection.icon) {
            return false;
        }
        if (!this.title.equals(relayCatAboutSection.title)) {
            return false;
        }
        if (this.startsExpanded != relayCatAboutSection.startsExpanded) {
            return false;
        }
        if (!this.rows.equals(relayCatAboutSection.rows)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built as (kind hash times 31 plus icon hash) times 31, then the title and
        // startsExpanded are folded in, and finally the rows hash is added.
        return this.rows.hashCode() + ObjectSupport.hashBoolean(ObjectSupport.hashString((this.icon.hashCode() + (this.kind.hashCode() * 31)) * 31, 31, this.title), 31, this.startsExpanded);
    }

    @Override
    public final String toString() {
        return "RelayCatAboutSection(kind=" + this.kind + ", icon=" + this.icon + ", title=" + this.title + ", startsExpanded=" + this.startsExpanded + ", rows=" + this.rows + ")";
    }
}
