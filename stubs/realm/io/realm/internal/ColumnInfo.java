// Stands in for Realm (io.realm.internal.ColumnInfo): base of the generated per-class column
// index holders; resolves a field's column in its table when a Realm is opened.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

public abstract class ColumnInfo {

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == Table.NO_MATCH) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    /** the generated proxies hand in field name to column index; nothing here reads it */
    protected final void setIndicesMap(Map<String, Long> indicesMap) {
    }
}
