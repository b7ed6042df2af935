// Stands in for Realm (io.realm.internal.Table): an in-memory table of rows, with typed columns,
// links to other tables, an optional primary key and search indexes.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds column names, types, nullability and link targets in parallel lists indexed by column
 * number, and rows that carry their own position. Adding a column pads every existing row with a
 * default; inserts and removals are logged with the group so a rollback can undo them. Removal
 * moves the last row into the freed slot, marks the removed row detached and clears links to it in
 * every table of the group.
 */
public class Table {

    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    final SharedGroup group;
    private final String name;
    final List<String> columnNames = new ArrayList<String>();
    final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = NO_PRIMARY_KEY;
    final ArrayList<Row> rows = new ArrayList<Row>();

    Table(SharedGroup group, String name) {
        this.group = group;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return addColumn(type, name, isNullable, null);
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        return addColumn(type, name, type == RealmFieldType.OBJECT, target);
    }

    private synchronized long addColumn(RealmFieldType type, String name, boolean isNullable, Table target) {
        long index = columnNames.size();
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        linkTargets.add(target);
        for (Row row : rows) {
            row.values = Arrays.copyOf(row.values, columnNames.size());
            row.values[(int) index] = defaultValue(row, index);
        }
        return index;
    }

    Object defaultValue(Row row, long column) {
        RealmFieldType type = getColumnType(column);
        if (type == RealmFieldType.LIST) {
            return new LinkView(row, getLinkTarget(column));
        }
        if (isColumnNullable(column)) {
            return null;
        }
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return Boolean.FALSE;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            case STRING: return "";
            default: return null;
        }
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public Table getLinkTarget(long columnIndex) {
        return linkTargets.get((int) columnIndex);
    }

    /** Same column names and types in the same order. */
    public boolean hasSameSchema(Table other) {
        return other != null && columnNames.equals(other.columnNames) && columnTypes.equals(other.columnTypes);
    }

    /**
     * Only records the column number, so findFirst still scans every row, unlike Realm, which
     * builds a search index for the column.
     */
    public void addSearchIndex(long columnIndex) {
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    /** An empty name means the table has no primary key. */
    public void setPrimaryKey(String columnName) {
        if (columnName == null || columnName.isEmpty()) {
            primaryKey = NO_PRIMARY_KEY;
            return;
        }
        long index = getColumnIndex(columnName);
        if (index == NO_MATCH) {
            throw new IllegalArgumentException("Field " + columnName + " does not exist in " + name);
        }
        primaryKey = index;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != NO_PRIMARY_KEY;
    }

    public synchronized long size() {
        return rows.size();
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private synchronized long findFirst(long columnIndex, Object value) {
        for (Row row : rows) {
            if (value.equals(row.values[(int) columnIndex])) {
                return row.index;
            }
        }
        return NO_MATCH;
    }

    public synchronized Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    /** The rows as they stand now, in table order. */
    public synchronized List<Row> snapshot() {
        return new ArrayList<Row>(rows);
    }

    /** A new row with default values; a primary key column gets its default, which must be free. */
    public long addEmptyRow() {
        if (hasPrimaryKey()) {
            Object pk = getColumnType(primaryKey) == RealmFieldType.STRING ? (Object) "" : (Object) 0L;
            if (isColumnNullable(primaryKey)) {
                pk = null;
            }
            return addEmptyRowWithPrimaryKey(pk);
        }
        return insertRow().index;
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        Object value = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        checkPrimaryKeyFree(value, null);
        Row row = insertRow();
        row.values[(int) primaryKey] = value;
        return row.index;
    }

    void checkPrimaryKeyFree(Object value, Row except) {
        synchronized (this) {
            for (Row row : rows) {
                if (row != except && (value == null ? row.values[(int) primaryKey] == null : value.equals(row.values[(int) primaryKey]))) {
                    throw new RealmException("Primary key value already exists: " + value + " .");
                }
            }
        }
    }

    private Row insertRow() {
        final Row row = new Row(this);
        row.values = new Object[columnNames.size()];
        for (int i = 0; i < row.values.length; i++) {
            row.values[i] = defaultValue(row, i);
        }
        group.logChange(new Runnable() {
            @Override
            public void run() {
                detach(row);
            }
        });
        synchronized (this) {
            row.index = rows.size();
            rows.add(row);
        }
        return row;
    }

    /** Deletes a row: the last row takes its place, and links to it are removed. */
    public void moveLastOver(long index) {
        remove(getUncheckedRow(index));
    }

    public void clear() {
        for (Row row : snapshot()) {
            remove(row);
        }
    }

    void remove(final Row row) {
        if (!row.isAttached()) {
            return;
        }
        final int at = (int) row.index;
        group.logChange(new Runnable() {
            @Override
            public void run() {
                synchronized (Table.this) {
                    rows.add(row);
                    int last = rows.size() - 1;
                    if (at != last) {
                        Row moved = rows.get(at);
                        rows.set(at, row);
                        rows.set(last, moved);
                        moved.index = last;
                    }
                    row.index = at;
                }
            }
        });
        detach(row);
        for (Table table : group.getTables()) {
            table.removeLinksTo(row);
        }
    }

    private synchronized void detach(Row row) {
        int at = (int) row.index;
        Row last = rows.remove(rows.size() - 1);
        if (last != row) {
            rows.set(at, last);
            last.index = at;
        }
        row.index = NO_MATCH;
    }

    private void removeLinksTo(Row target) {
        for (int column = 0; column < linkTargets.size(); column++) {
            if (linkTargets.get(column) != target.getTable()) {
                continue;
            }
            for (Row row : snapshot()) {
                if (columnTypes.get(column) == RealmFieldType.OBJECT) {
                    if (row.values[column] == target) {
                        row.nullifyLink(column);
                    }
                } else {
                    LinkView links = (LinkView) row.values[column];
                    for (int i = links.targets.size() - 1; i >= 0; i--) {
                        if (links.targets.get(i) == target) {
                            links.remove(i);
                        }
                    }
                }
            }
        }
    }
}
