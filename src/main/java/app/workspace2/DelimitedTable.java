/*
 * Gives a parsed delimited table value semantics: equality, hash and text all come from the
 * headers list and the rows list, so two tables with equal cells compare equal.
 */
package app.workspace2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A CSV or TSV file read as a table: the header cells and the data rows (each a list of cells).
 */
public final class DelimitedTable {
    public final List<String> headers;
    public final List<List<String>> rows;

    /**
     * Both lists are kept as given, not copied, and a null for either throws from
     * checkNotNullParameter before any field is set.
     */
    public DelimitedTable(List<String> headers, List<List<String>> rows) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(rows, "rows");
        this.headers = headers;
        this.rows = rows;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DelimitedTable)) return false;
        DelimitedTable delimitedTable = (DelimitedTable) other;
        if (!Intrinsics.areEqual(this.headers, delimitedTable.headers)) return false;
        return Intrinsics.areEqual(this.rows, delimitedTable.rows);
    }

    public final int hashCode() {
        // Combines the two hashes as headers * 31 + rows to match equals; for example, a header
        // hash of 2 and a rows hash of 5 give 67.
        return this.rows.hashCode() + (this.headers.hashCode() * 31);
    }

    public final String toString() {
        return "DelimitedTable(headers=" + this.headers + ", rows=" + this.rows + ")";
    }
}
