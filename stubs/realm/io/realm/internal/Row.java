/*
 * Stand-in for Realm's Row (see io.realm.Realm): one row of a Table, read and written by column
 * index.
 */
package io.realm.internal;

public class Row {
    private final Table table;
    private final Object[] values;

    Row(Table table, Object[] values) {
        this.table = table;
        this.values = values;
    }

    public Table getTable() {
        return table;
    }

    /**
     * The row's current position in its table, -1 once it was deleted.
     */
    public long getIndex() {
        return table.indexOf(this);
    }

    public boolean isAttached() {
        return getIndex() >= 0;
    }

    public String getString(long columnIndex) {
        return (String) values[(int) columnIndex];
    }

    /**
     * In this stub null is stored even in a column that is not nullable, since only setNull checks
     * this, unlike Realm, which throws there.
     */
    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public long getLong(long columnIndex) {
        return (Long) values[(int) columnIndex];
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) values[(int) columnIndex];
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }

    public void setNull(long columnIndex) {
        if (!table.isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException("Column '" + table.getColumnName(columnIndex) + "' is not nullable.");
        }
        set(columnIndex, null);
    }

    private void set(long columnIndex, Object value) {
        table.checkWritable();
        if (!isAttached()) {
            throw new IllegalStateException("The row was deleted.");
        }
        values[(int) columnIndex] = value;
    }
}
