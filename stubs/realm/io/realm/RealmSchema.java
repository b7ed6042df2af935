// Stands in for Realm (io.realm.RealmSchema): per opened Realm, each model class's table and the
// column indexes its proxy uses.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm's public schema class also lets code read, create, rename and remove object schemas; this
 * stub only maps each model class to its table and column info.
 */
public final class RealmSchema {

    private final Map<Class<? extends RealmObject>, Table> tables = new HashMap<Class<? extends RealmObject>, Table>();
    private final Map<Class<? extends RealmObject>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmObject>, ColumnInfo>();

    void add(Class<? extends RealmObject> clazz, Table table, ColumnInfo columnInfo) {
        tables.put(clazz, table);
        columnInfos.put(clazz, columnInfo);
    }

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return columnInfo;
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm");
        }
        return table;
    }
}
