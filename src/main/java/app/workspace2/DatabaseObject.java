/*
 * Immutable value describing a database object by name, kind, optional table name and a list of
 * columns; equality and hashing cover all four fields.
 */
package app.workspace2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class DatabaseObject {
    /**
     * Compared with ArrayList.equals, so two objects match only if their columns are equal element
     * by element in the same order.
     */
    public final ArrayList columns;
    public final String kind;
    public final String name;
    public final String tableName;

    public DatabaseObject(String name, String kind, String tableName, ArrayList columns) {
        this.name = name;
        this.kind = kind;
        this.tableName = tableName;
        this.columns = columns;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DatabaseObject) {
                DatabaseObject databaseObject = (DatabaseObject) obj;
                // name, kind and columns are dereferenced directly and must be non-null; tableName
                // goes through areEqual, so two null table names are equal.
                if (this.name.equals(databaseObject.name) && this.kind.equals(databaseObject.kind) && Intrinsics.areEqual(this.tableName, databaseObject.tableName) && this.columns.equals(databaseObject.columns)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = ObjectSupport.hashString(this.name.hashCode() * 31, 31, this.kind);
        String tableName = this.tableName;
        // A null tableName contributes 0: with a name/kind hash h and no table, the result is h*31
        // plus columns.hashCode().
        return this.columns.hashCode() + ((hash + (tableName == null ? 0 : tableName.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder beginToString = ObjectSupport.beginToString("WorkspaceDatabaseObject(name=", this.name, ", kind=", this.kind, ", tableName=");
        beginToString.append(this.tableName);
        beginToString.append(", columns=");
        beginToString.append(this.columns);
        beginToString.append(")");
        return beginToString.toString();
    }
}
