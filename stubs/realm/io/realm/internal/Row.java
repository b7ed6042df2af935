// Stands in for Realm (io.realm.internal.Row): one row of an in-memory table. A managed object
// reads and writes its fields through its row; the row keeps its identity when other rows move.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stores one row's values in an array indexed by column. Reads fail once the row is detached
 * (index below zero), and the number and boolean getters turn a stored null into 0 or false. Every
 * write runs that check, tests a primary key value against other rows and logs the old value with
 * the group for rollback.
 */
public class Row {

    private final Table table;
    long index;
    Object[] values;

    Row(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return index >= 0;
    }

    private Object get(long column) {
        if (!isAttached()) {
            throw new IllegalStateException("Illegal State: Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values[(int) column];
    }

    private void set(long column, Object value) {
        get(column);
        if (column == table.getPrimaryKey()) {
            table.checkPrimaryKeyFree(value, this);
        }
        final int at = (int) column;
        final Object old = values[at];
        table.group.logChange(new Runnable() {
            @Override
            public void run() {
                values[at] = old;
            }
        });
        values[at] = value;
    }

    /** The stored value as kept in the table: Long, Boolean, Float, Double, String, Row or LinkView. */
    public Object getValue(long column) {
        return get(column);
    }

    public long getLong(long column) {
        Object value = get(column);
        return value == null ? 0 : (Long) value;
    }

    public void setLong(long column, long value) {
        set(column, value);
    }

    public boolean getBoolean(long column) {
        Object value = get(column);
        return value != null && (Boolean) value;
    }

    public void setBoolean(long column, boolean value) {
        set(column, value);
    }

    public float getFloat(long column) {
        Object value = get(column);
        return value == null ? 0 : (Float) value;
    }

    public void setFloat(long column, float value) {
        set(column, value);
    }

    public double getDouble(long column) {
        Object value = get(column);
        return value == null ? 0 : (Double) value;
    }

    public void setDouble(long column, double value) {
        set(column, value);
    }

    public String getString(long column) {
        return (String) get(column);
    }

    public void setString(long column, String value) {
        if (value == null) {
            setNull(column);
            return;
        }
        set(column, value);
    }





    public boolean isNull(long column) {
        return get(column) == null;
    }

    public void setNull(long column) {
        if (!table.isColumnNullable(column)) {
            throw new IllegalArgumentException("Trying to set a non-nullable field '" + table.getColumnName(column) + "' to null.");
        }
        set(column, null);
    }

    public boolean isNullLink(long column) {
        return get(column) == null;
    }

    /** Index of the linked row in the link's target table. */
    public long getLink(long column) {
        Row target = (Row) get(column);
        return target == null ? Table.NO_MATCH : target.index;
    }

    public void setLink(long column, long targetRowIndex) {
        set(column, table.getLinkTarget(column).getUncheckedRow(targetRowIndex));
    }

    public void nullifyLink(long column) {
        set(column, null);
    }

    public LinkView getLinkList(long column) {
        if (table.getColumnType(column) != RealmFieldType.LIST) {
            throw new IllegalArgumentException("Field '" + table.getColumnName(column) + "' is not a RealmList.");
        }
        return (LinkView) get(column);
    }
}
