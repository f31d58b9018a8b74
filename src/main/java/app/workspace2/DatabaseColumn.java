/*
 * Immutable value describing one database column by name, declared type, nullability and
 * primary-key flag, with equality, hashing and text built from all four fields.
 */
package app.workspace2;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class DatabaseColumn {
    public final String name;
    public final String declaredType;
    public final boolean nullable;
    public final boolean primaryKey;

    /**
     * Stores the arguments as given; hashCode calls name.hashCode(), so a null name makes hashing
     * throw.
     */
    public DatabaseColumn(String name, String declaredType, boolean nullable, boolean primaryKey) {
        this.name = name;
        this.declaredType = declaredType;
        this.nullable = nullable;
        this.primaryKey = primaryKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatabaseColumn)) {
            return false;
        }
        DatabaseColumn databaseColumn = (DatabaseColumn) obj;
        // Intrinsics.areEqual compares with null tolerance, so two columns with null names still
        // count as equal here.
        if (!Intrinsics.areEqual(this.name, databaseColumn.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.declaredType, databaseColumn.declaredType)) {
            return false;
        }
        if (this.nullable != databaseColumn.nullable) {
            return false;
        }
        return this.primaryKey == databaseColumn.primaryKey;
    }

    public final int hashCode() {
        // Chains name, declaredType and nullable through the ObjectSupport helpers with multiplier
        // 31, then adds Boolean.hashCode(primaryKey), which is 1231 for true and 1237 for false.
        int hashBoolean = ObjectSupport.hashBoolean(ObjectSupport.hashString(this.name.hashCode() * 31, 31, this.declaredType), 31, this.nullable);
        return Boolean.hashCode(this.primaryKey) + hashBoolean;
    }

    public final String toString() {
        StringBuilder beginToString = ObjectSupport.beginToString("WorkspaceDatabaseColumn(name=", this.name, ", declaredType=", this.declaredType, ", nullable=");
        beginToString.append(this.nullable);
        beginToString.append(", primaryKey=");
        beginToString.append(this.primaryKey);
        beginToString.append(")");
        return beginToString.toString();
    }
}
