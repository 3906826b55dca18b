/*
 * Stand-in for Realm's RealmQuery (see io.realm.Realm): conditions on a class's fields.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Long, String> equalities = new LinkedHashMap<Long, String>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Long column = realm.columnInfo(clazz).getIndicesMap().get(fieldName);
        if (column == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        // In this stub a second equalTo on the same field replaces the earlier condition, unlike
        // Realm, which keeps both and requires every condition to hold.
        equalities.put(column, value);
        return this;
    }

    /**
     * A live result: it runs this query again each time it is read.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, this);
    }

    List<Row> matchingRows() {
        List<Row> matching = new ArrayList<Row>();
        for (Row row : realm.table(clazz).getRows()) {
            boolean matches = true;
            for (Map.Entry<Long, String> equality : equalities.entrySet()) {
                String value = row.getString(equality.getKey());
                matches &= value == null ? equality.getValue() == null : value.equals(equality.getValue());
            }
            if (matches) {
                matching.add(row);
            }
        }
        return matching;
    }
}
