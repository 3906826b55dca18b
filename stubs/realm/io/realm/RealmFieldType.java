/*
 * Stand-in for Realm's RealmFieldType (see io.realm.Realm): the column types the app's models use.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING
}
