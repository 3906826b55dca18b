/*
 * Stand-in for Realm's RealmMigrationNeededException (see io.realm.Realm): a stored table that does
 * not fit its class.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
