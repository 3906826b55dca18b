/*
 * Maps the Sku model onto a Realm table named class_Sku, which has ten columns: six nullable
 * strings, one integer and three booleans. initTable creates that table when it is absent.
 * validateTable checks an existing table column by column and returns a SkuColumnInfo, whose
 * indices the constructor stores so each getter and setter can reach the matching cell of the
 * inherited row. The static factories fill a newly created managed Sku from a JSONObject, a
 * streaming JsonReader or another Sku, and createDetachedCopy copies values the other way into a
 * plain Sku. Equality and hashing depend on realm path, table name and row index, not on field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.sytelio.indofood.model.Sku;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of Sku. It holds no values in its own fields; each overridden accessor reads or
 * writes a column of the backing row, found through the indices in columnInfo.
 */
public class SkuRealmProxy extends Sku
    implements RealmObjectProxy {

    /**
     * Holds the column index of each Sku field, looked up once by name so accessors need not
     * search by name on each call. The map handed to setIndicesMap gives the same indices keyed by
     * field name.
     */
    static final class SkuColumnInfo extends ColumnInfo
    {
        public final long skuIdIndex;
        public final long skuTextIndex;
        public final long skuQtyIndex;
        public final long skuTypeIndex;
        public final long kategoriIndex;
        public final long keteranganIndex;
        public final long positionIndex;
        public final long checkedIndex;
        public final long successIndex;
        public final long contentIndex;

        SkuColumnInfo(String path, Table table)
        {
            // The initial capacity of ten matches the ten entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);

            // Each lookup passes the path and the class name Sku along with the column name. These
            // names must match the ones created in initTable exactly.
            this.skuIdIndex = getValidColumnIndex(path, table, "Sku", "skuId");
            indicesMap.put("skuId", this.skuIdIndex);

            this.skuTextIndex = getValidColumnIndex(path, table, "Sku", "skuText");
            indicesMap.put("skuText", this.skuTextIndex);

            this.skuQtyIndex = getValidColumnIndex(path, table, "Sku", "skuQty");
            indicesMap.put("skuQty", this.skuQtyIndex);

            this.skuTypeIndex = getValidColumnIndex(path, table, "Sku", "skuType");
            indicesMap.put("skuType", this.skuTypeIndex);

            this.kategoriIndex = getValidColumnIndex(path, table, "Sku", "kategori");
            indicesMap.put("kategori", this.kategoriIndex);

            this.keteranganIndex = getValidColumnIndex(path, table, "Sku", "keterangan");
            indicesMap.put("keterangan", this.keteranganIndex);

            this.positionIndex = getValidColumnIndex(path, table, "Sku", "position");
            indicesMap.put("position", this.positionIndex);

            this.checkedIndex = getValidColumnIndex(path, table, "Sku", "checked");
            indicesMap.put("checked", this.checkedIndex);

            this.successIndex = getValidColumnIndex(path, table, "Sku", "success");
            indicesMap.put("success", this.successIndex);

            this.contentIndex = getValidColumnIndex(path, table, "Sku", "content");
            indicesMap.put("content", this.contentIndex);

            // Registered only after all ten entries are added, so the map handed over is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor from the info that validateTable returns; every getter and
     * setter indexes the row through it.
     */
    private final SkuColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns added in initTable. The list is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("skuId");
        fieldNames.add("skuText");
        fieldNames.add("skuQty");
        fieldNames.add("skuType");
        fieldNames.add("kategori");
        fieldNames.add("keterangan");
        fieldNames.add("position");
        fieldNames.add("checked");
        fieldNames.add("success");
        fieldNames.add("content");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts the general ColumnInfo type and casts it, so info built for another class fails here
     * with a ClassCastException rather than later in an accessor.
     */
    SkuRealmProxy(ColumnInfo columnInfo)
    {
        this.columnInfo = (SkuColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSkuId() {
        // Checks that the owning realm is still usable before the row is read. The value comes
        // straight from the column, so a null stored in this nullable column comes back as null.
        realm.checkIfValid();
        return row.getString(columnInfo.skuIdIndex);
    }

    @Override
    public void setSkuId(String value) {
        realm.checkIfValid();
        // A null value clears the cell through setNull instead of setString. This works because
        // initTable creates the string columns as nullable.
        if (value == null)
        {
            row.setNull(columnInfo.skuIdIndex);
            return;
        }
        row.setString(columnInfo.skuIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSkuText() {
        realm.checkIfValid();
        return row.getString(columnInfo.skuTextIndex);
    }

    @Override
    public void setSkuText(String value) {
        realm.checkIfValid();
        if (value == null)
        {
            row.setNull(columnInfo.skuTextIndex);
            return;
        }
        row.setString(columnInfo.skuTextIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSkuQty() {
        realm.checkIfValid();
        return row.getString(columnInfo.skuQtyIndex);
    }

    @Override
    public void setSkuQty(String value) {
        realm.checkIfValid();
        if (value == null)
        {
            row.setNull(columnInfo.skuQtyIndex);
            return;
        }
        row.setString(columnInfo.skuQtyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSkuType() {
        realm.checkIfValid();
        return row.getString(columnInfo.skuTypeIndex);
    }

    @Override
    public void setSkuType(String value) {
        realm.checkIfValid();
        if (value == null)
        {
            row.setNull(columnInfo.skuTypeIndex);
            return;
        }
        row.setString(columnInfo.skuTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getKategori() {
        realm.checkIfValid();
        return row.getString(columnInfo.kategoriIndex);
    }

    @Override
    public void setKategori(String value) {
        realm.checkIfValid();
        if (value == null)
        {
            row.setNull(columnInfo.kategoriIndex);
            return;
        }
        row.setString(columnInfo.kategoriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getKeterangan() {
        realm.checkIfValid();
        return row.getString(columnInfo.keteranganIndex);
    }

    @Override
    public void setKeterangan(String value) {
        realm.checkIfValid();
        if (value == null)
        {
            row.setNull(columnInfo.keteranganIndex);
            return;
        }
        row.setString(columnInfo.keteranganIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getPosition() {
        realm.checkIfValid();
        // The column holds a long, and the cast narrows it to int by keeping the low 32 bits, so a
        // stored 4294967297 would read back as 1. Values written through setPosition always fit,
        // since they start as int.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // Widening an int to long never loses information, so any position written here reads back
        // unchanged.
        row.setLong(columnInfo.positionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isChecked() {
        realm.checkIfValid();
        // Boolean columns are created non-nullable, so there is no null branch here or in the
        // boolean setters.
        return row.getBoolean(columnInfo.checkedIndex);
    }

    @Override
    public void setChecked(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.checkedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isSuccess() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.successIndex);
    }

    @Override
    public void setSuccess(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.successIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isContent() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.contentIndex);
    }

    @Override
    public void setContent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.contentIndex, value);
    }

    /**
     * Returns the class_Sku table, creating it with all ten columns when the transaction does not
     * have it yet. String columns are added as nullable, and the int and boolean columns as
     * non-nullable; these are exactly the nullability rules validateTable enforces later. An
     * existing table is returned as found, with no check of its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Sku")) {
            Table table = transaction.getTable("class_Sku");
            table.addColumn(RealmFieldType.STRING, "skuId", true);
            table.addColumn(RealmFieldType.STRING, "skuText", true);
            table.addColumn(RealmFieldType.STRING, "skuQty", true);
            table.addColumn(RealmFieldType.STRING, "skuType", true);
            table.addColumn(RealmFieldType.STRING, "kategori", true);
            table.addColumn(RealmFieldType.STRING, "keterangan", true);
            table.addColumn(RealmFieldType.INTEGER, "position", false);
            table.addColumn(RealmFieldType.BOOLEAN, "checked", false);
            table.addColumn(RealmFieldType.BOOLEAN, "success", false);
            table.addColumn(RealmFieldType.BOOLEAN, "content", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Sku");
    }

    /**
     * Confirms that an existing class_Sku table matches this model before any proxy uses it. At
     * the first mismatch it throws RealmMigrationNeededException with the realm path and a message
     * naming the field. The checks run in this order: table present, exactly ten columns, then
     * presence, type and nullability of each field.
     */
    public static SkuColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Sku")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Sku class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Sku");
        // The count is checked first so the loop below reads exactly ten columns. A table with
        // eleven columns is rejected here even if the ten expected ones are all correct.
        final long expectedColumnCount = 10;
        if (table.getColumnCount() != expectedColumnCount) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected " + expectedColumnCount + " but was " + table.getColumnCount());
        }

        // Map the existing column names to their types
        Map<String,RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count already equals ten, indices 0 through 9 cover every column, so each
        // column name in the table lands in the map.
        for (long i = 0; i < expectedColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // column index, not just its name.
        final SkuColumnInfo columnInfo = new SkuColumnInfo(transaction.getPath(), table);

        // Check skuId
        if (!columnTypes.containsKey("skuId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skuId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type is compared before nullability, so a column with the right name but the wrong type
        // fails on the type check even if its nullability also differs.
        if (columnTypes.get("skuId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skuId' in existing Realm file.");
        }
        // String fields must be nullable, matching the true flag used for them in initTable; a
        // non-nullable string column is rejected.
        if (!table.isColumnNullable(columnInfo.skuIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skuId' is required. Either set @Required to field 'skuId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check skuText
        if (!columnTypes.containsKey("skuText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skuText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skuText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skuTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skuText' is required. Either set @Required to field 'skuText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check skuQty
        if (!columnTypes.containsKey("skuQty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skuQty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuQty") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skuQty' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skuQtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skuQty' is required. Either set @Required to field 'skuQty' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check skuType
        if (!columnTypes.containsKey("skuType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skuType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skuType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skuTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skuType' is required. Either set @Required to field 'skuType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check kategori
        if (!columnTypes.containsKey("kategori")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kategori' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kategori") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kategori' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kategoriIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kategori' is required. Either set @Required to field 'kategori' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check keterangan
        if (!columnTypes.containsKey("keterangan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'keterangan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("keterangan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'keterangan' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keteranganIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'keterangan' is required. Either set @Required to field 'keterangan' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Check position
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // For the int and boolean fields the rule is reversed: their columns must not be nullable,
        // matching the false flag used in initTable, since a primitive field cannot hold null.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Check checked
        if (!columnTypes.containsKey("checked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'checked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'checked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'checked' does support null values in the existing Realm file. Use corresponding boxed type for field 'checked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Check success
        if (!columnTypes.containsKey("success")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'success' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("success") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'success' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.successIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'success' does support null values in the existing Realm file. Use corresponding boxed type for field 'success' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Check content
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'content' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' does support null values in the existing Realm file. Use corresponding boxed type for field 'content' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only when all ten fields have passed every check.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, so every caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Starts from a new managed object and copies in only the keys that the JSON contains; absent
     * keys leave their columns untouched by this method. For the string fields a JSON null becomes
     * a null cell. A null for position, checked, success or content throws
     * IllegalArgumentException after the earlier fields have already been set on the new object.
     */
    @SuppressWarnings("cast")
    public static Sku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Created before any key is read, so even an empty JSON object yields a new row with no
        // field set from the JSON.
        Sku obj = realm.createObject(Sku.class);
        if (json.has("skuId")) {
            // isNull is checked first so that a JSON null is stored as a null cell rather than
            // being passed to getString.
            if (json.isNull("skuId")) {
                obj.setSkuId(null);
            } else {
                obj.setSkuId((String) json.getString("skuId"));
            }
        }
        if (json.has("skuText")) {
            if (json.isNull("skuText")) {
                obj.setSkuText(null);
            } else {
                obj.setSkuText((String) json.getString("skuText"));
            }
        }
        if (json.has("skuQty")) {
            if (json.isNull("skuQty")) {
                obj.setSkuQty(null);
            } else {
                obj.setSkuQty((String) json.getString("skuQty"));
            }
        }
        if (json.has("skuType")) {
            if (json.isNull("skuType")) {
                obj.setSkuType(null);
            } else {
                obj.setSkuType((String) json.getString("skuType"));
            }
        }
        if (json.has("kategori")) {
            if (json.isNull("kategori")) {
                obj.setKategori(null);
            } else {
                obj.setKategori((String) json.getString("kategori"));
            }
        }
        if (json.has("keterangan")) {
            if (json.isNull("keterangan")) {
                obj.setKeterangan(null);
            } else {
                obj.setKeterangan((String) json.getString("keterangan"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int. That
                // exception reaches the caller, with the fields set so far already written.
                obj.setPosition((int) json.getInt("position"));
            }
        }
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field checked to null.");
            } else {
                obj.setChecked((boolean) json.getBoolean("checked"));
            }
        }
        if (json.has("success")) {
            if (json.isNull("success")) {
                throw new IllegalArgumentException("Trying to set non-nullable field success to null.");
            } else {
                obj.setSuccess((boolean) json.getBoolean("success"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                throw new IllegalArgumentException("Trying to set non-nullable field content to null.");
            } else {
                obj.setContent((boolean) json.getBoolean("content"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token from a reader positioned at its start, creating the
     * managed object before reading anything. Keys are matched by exact name, and unknown keys
     * have their values skipped. When a key repeats, each occurrence is applied in turn, so the
     * last one wins. On return the reader sits just past the object's closing brace.
     */
    @SuppressWarnings("cast")
    public static Sku createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Sku obj = realm.createObject(Sku.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("skuId")) {
                // peek spots a JSON null before consuming it. The null token must still be skipped
                // so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSkuId(null);
                } else {
                    obj.setSkuId((String) reader.nextString());
                }
            } else if (name.equals("skuText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSkuText(null);
                } else {
                    obj.setSkuText((String) reader.nextString());
                }
            } else if (name.equals("skuQty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSkuQty(null);
                } else {
                    obj.setSkuQty((String) reader.nextString());
                }
            } else if (name.equals("skuType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSkuType(null);
                } else {
                    obj.setSkuType((String) reader.nextString());
                }
            } else if (name.equals("kategori")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKategori(null);
                } else {
                    obj.setKategori((String) reader.nextString());
                }
            } else if (name.equals("keterangan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKeterangan(null);
                } else {
                    obj.setKeterangan((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw. endObject is never reached, and
                    // the partly filled Sku is not returned.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    // nextInt throws NumberFormatException when the token cannot be read as an
                    // int; no other range check is made here.
                    obj.setPosition((int) reader.nextInt());
                }
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field checked to null.");
                } else {
                    obj.setChecked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("success")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field success to null.");
                } else {
                    obj.setSuccess((boolean) reader.nextBoolean());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field content to null.");
                } else {
                    obj.setContent((boolean) reader.nextBoolean());
                }
            } else {
                // Skipping the whole value, including any nested object or array, keeps the reader
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a realm with the same path as the
     * target, so no second row is made. Any other object, including a plain Sku with no realm, is
     * copied into a new row.
     */
    public static Sku copyOrUpdate(Realm realm, Sku object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are told apart by file path. A null object.realm means the object is managed by
        // no realm, which sends it to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all ten fields through the source's getters. This works whether
     * the source is a plain Sku or a proxy from another realm.
     */
    public static Sku copy(Realm realm, Sku newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Sku realmObject = realm.createObject(Sku.class);
        // Records the source-to-copy mapping before the fields are copied. The cast relies on
        // createObject returning an object that implements RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSkuId(newObject.getSkuId());
        realmObject.setSkuText(newObject.getSkuText());
        realmObject.setSkuQty(newObject.getSkuQty());
        realmObject.setSkuType(newObject.getSkuType());
        realmObject.setKategori(newObject.getKategori());
        realmObject.setKeterangan(newObject.getKeterangan());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setChecked(newObject.isChecked());
        realmObject.setSuccess(newObject.isSuccess());
        realmObject.setContent(newObject.isContent());
        return realmObject;
    }

    /**
     * Makes a plain Sku that holds the values of a managed one. The cache is shared across a whole
     * detach, so each source maps to one standalone object. Example with maxDepth 2: a call at
     * depth 3 returns null. An object first cached at depth 2 and met again at depth 1 reuses the
     * same standalone object, lowers its recorded depth to 1 and refills its fields. Meeting it
     * again at depth 2 or deeper returns the cached object untouched.
     */
    public static Sku createDetachedCopy(Sku realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null source yields null, as does any call deeper than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Sku standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Sku)cachedObject.object;
            } else {
                standaloneObject = (Sku)cachedObject.object;
                // Lowering minDepth records the shallowest depth at which this object has been
                // copied, which is the value the reuse test above compares against.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new Sku();
            // The new entry is cached, keyed by the managed source, before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setSkuId(realmObject.getSkuId());
        standaloneObject.setSkuText(realmObject.getSkuText());
        standaloneObject.setSkuQty(realmObject.getSkuQty());
        standaloneObject.setSkuType(realmObject.getSkuType());
        standaloneObject.setKategori(realmObject.getKategori());
        standaloneObject.setKeterangan(realmObject.getKeterangan());
        standaloneObject.setPosition(realmObject.getPosition());
        standaloneObject.setChecked(realmObject.isChecked());
        standaloneObject.setSuccess(realmObject.isSuccess());
        standaloneObject.setContent(realmObject.isContent());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object cannot be read, since each getter calls checkIfValid, so a fixed text
        // is returned instead.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as Sku = [{skuId:A1},{skuText:null},...,{content:false}], with each
        // field in braces and the word null for a null string field.
        StringBuilder stringBuilder = new StringBuilder("Sku = [");
        stringBuilder.append("{skuId:");
        stringBuilder.append(getSkuId() != null ? getSkuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuText:");
        stringBuilder.append(getSkuText() != null ? getSkuText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuQty:");
        stringBuilder.append(getSkuQty() != null ? getSkuQty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuType:");
        stringBuilder.append(getSkuType() != null ? getSkuType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kategori:");
        stringBuilder.append(getKategori() != null ? getKategori() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keterangan:");
        stringBuilder.append(getKeterangan() != null ? getKeterangan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(isChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{success:");
        stringBuilder.append(isSuccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(isContent());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with the usual 31 multiplier, so two
        // proxies for the same row of the same realm file hash alike, in line with equals. The row
        // index is folded from 64 to 32 bits by XOR-ing its two halves: index 5 gives 5, and index
        // 4294967299 gives 4294967298, whose low 32 bits are 2.
        int result = 17;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain Sku never equals a proxy even when all field
        // values match.
        if (o == null || getClass() != o.getClass()) return false;

        SkuRealmProxy aSku = (SkuRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aSku.realm.getPath();
        // Each name comparison treats two nulls as equal, and a null against a non-null as
        // different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSku.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared: two proxies are equal exactly when they point at the
        // same row index of the same table in the same realm file.
        if (row.getIndex() != aSku.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Sku";
    }

}
