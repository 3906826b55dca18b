/*
 * Stand-in for Realm's Table (see io.realm.Realm): named, typed columns and the rows that hold
 * their values, in memory.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final String name;
    private final ImplicitTransaction transaction;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<Row> rows = new ArrayList<Row>();

    Table(String name, ImplicitTransaction transaction) {
        this.name = name;
        this.transaction = transaction;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        if (!rows.isEmpty()) {
            throw new IllegalStateException("Columns can only be added to an empty table.");
        }
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        return columnNames.size() - 1;
    }

    /**
     * "" means no primary key, the only form the app's tables use: rows are told apart by index.
     */
    public void setPrimaryKey(String columnName) {
        if (!columnName.isEmpty()) {
            throw new UnsupportedOperationException("Primary keys are not supported: " + columnName);
        }
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    /**
     * -1 when the table has no column of that name.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * A new row holding null in String columns, 0 and false in the others.
     */
    public synchronized Row addEmptyRow() {
        transaction.checkWritable();
        Object[] values = new Object[columnNames.size()];
        for (int i = 0; i < values.length; i++) {
            if (columnTypes.get(i) == RealmFieldType.INTEGER) {
                values[i] = 0L;
            } else if (columnTypes.get(i) == RealmFieldType.BOOLEAN) {
                values[i] = false;
            }
        }
        Row row = new Row(this, values);
        rows.add(row);
        return row;
    }

    public synchronized List<Row> getRows() {
        return new ArrayList<Row>(rows);
    }

    public synchronized void remove(Row row) {
        transaction.checkWritable();
        rows.remove(row);
    }

    synchronized long indexOf(Row row) {
        return rows.indexOf(row);
    }

    void checkWritable() {
        transaction.checkWritable();
    }
}
