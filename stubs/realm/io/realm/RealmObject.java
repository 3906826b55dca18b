/*
 * Stand-in for Realm's RealmObject (see io.realm.Realm). A standalone object keeps its values in
 * its own fields; a managed one is a generated proxy whose accessors go to its row.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {
    protected Realm realm;
    protected Row row;

    /**
     * False for a standalone object and for one whose row was deleted.
     */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
