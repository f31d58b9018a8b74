/*
 * Wraps a DelimitedTable as workspace content. Equality, the hash and the text form all pass
 * straight to the table, which must be non-null when hashed.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;

public final class TableView implements WorkspaceContent {
    public final DelimitedTable table;

    public TableView(DelimitedTable table) {
        this.table = table;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TableView)) return false;
        TableView tableView = (TableView) other;
        return Intrinsics.areEqual(this.table, tableView.table);
    }

    public final int hashCode() {
        return this.table.hashCode();
    }

    public final String toString() {
        return "Table(table=" + this.table + ")";
    }
}
