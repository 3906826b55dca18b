/*
 * Stand-in for Realm's ImplicitTransaction (see io.realm.Realm): the tables of one Realm file, and
 * whether a write transaction is open on them.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {
    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private Thread writer;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table of that name, created empty when the file has none yet.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name, this);
            tables.put(name, table);
        }
        return table;
    }

    public synchronized void removeTable(String name) {
        tables.remove(name);
    }

    public synchronized void beginWrite() {
        if (writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writer = Thread.currentThread();
    }

    public synchronized void endWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot commit: no write transaction is open on this thread.");
        }
        writer = null;
    }

    public synchronized void checkWritable() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
