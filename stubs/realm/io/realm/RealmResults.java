/*
 * Stand-in for Realm's RealmResults (see io.realm.Realm): the live result of a query, read anew on
 * every access, so rows written or deleted after findAll() show at once.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.proxyFor(clazz, query.matchingRows().get(location));
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return query.matchingRows().size();
    }

    /**
     * Deletes every matching row from the Realm; only inside a transaction.
     */
    @Override
    public void clear() {
        realm.checkIfValid();
        realm.transaction.checkWritable();
        for (Row row : query.matchingRows()) {
            row.getTable().remove(row);
        }
    }
}
