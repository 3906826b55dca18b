/*
 * Stand-in for the Realm database (io.realm), whose 0.87 API this app is written against and which
 * no registry serves in a usable form. It keeps each Realm file in memory, per path, for the life
 * of the process. Rows live in io.realm.internal.Table; objects are the app's own generated
 * proxies (io.realm.<Class>RealmProxy), set up through their initTable and validateTable and
 * copied through their copyOrUpdate.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class Realm {
    private static final Map<String, ImplicitTransaction> files = new HashMap<String, ImplicitTransaction>();
    private static final Map<String, Map<Class<?>, ColumnInfo>> schemas = new HashMap<String, Map<Class<?>, ColumnInfo>>();

    private final RealmConfiguration configuration;
    final ImplicitTransaction transaction;
    private final Map<Class<?>, ColumnInfo> columnInfos;
    private final Thread thread = Thread.currentThread();
    private boolean closed;

    private Realm(RealmConfiguration configuration, ImplicitTransaction transaction, Map<Class<?>, ColumnInfo> columnInfos) {
        this.configuration = configuration;
        this.transaction = transaction;
        this.columnInfos = columnInfos;
    }

    /**
     * Every instance for one path shares that path's tables; an instance belongs to the thread
     * that asked for it.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Each call here makes a new instance whose tables live only in memory for this process.
        // Realm instead keeps the data in the file at this path and gives back its cached instance
        // for the thread.
        String path = configuration.getPath();
        if (!files.containsKey(path)) {
            files.put(path, new ImplicitTransaction(path));
            schemas.put(path, new HashMap<Class<?>, ColumnInfo>());
        }
        return new Realm(configuration, files.get(path), schemas.get(path));
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void close() {
        checkIfValid();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        // In this stub a write open on another thread makes this throw at once, unlike Realm,
        // which blocks until that other write ends.
        transaction.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        transaction.endWrite();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        transaction.checkWritable();
        return proxyFor(clazz, table(clazz).addEmptyRow());
    }

    /**
     * Copies a standalone object into a new row and returns the managed copy; an object already
     * managed by this Realm comes back as it is.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        transaction.checkWritable();
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        try {
            return (E) proxyClass(clazz).getMethod("copyOrUpdate", Realm.class, clazz, boolean.class, Map.class)
                    .invoke(null, this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.", e);
        }
    }

    Table table(Class<?> clazz) {
        columnInfo(clazz);
        try {
            return transaction.getTable((String) proxyClass(clazz).getMethod("getTableName").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.", e);
        }
    }

    ColumnInfo columnInfo(Class<?> clazz) {
        synchronized (columnInfos) {
            ColumnInfo columnInfo = columnInfos.get(clazz);
            if (columnInfo == null) {
                // In this stub a class's table is set up and checked only on its first use, unlike
                // Realm, which checks the whole schema on opening, so a
                // RealmMigrationNeededException shows up later here.
                columnInfo = setUpTable(clazz);
                columnInfos.put(clazz, columnInfo);
            }
            return columnInfo;
        }
    }

    private ColumnInfo setUpTable(Class<?> clazz) {
        try {
            Class<?> proxy = proxyClass(clazz);
            proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
            try {
                return (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (InvocationTargetException e) {
                // In this stub only the table that no longer fits is dropped, so other tables keep
                // their rows, unlike Realm, which deletes the whole Realm file when migration is
                // needed.
                if (!(e.getCause() instanceof RealmMigrationNeededException) || !configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw e;
                }
                // The stored table no longer fits the class: drop it and start it anew.
                transaction.removeTable((String) proxy.getMethod("getTableName").invoke(null));
                proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                return (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            }
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.", e);
        }
    }

    <E> E proxyFor(Class<E> clazz, Row row) {
        try {
            E object = clazz.cast(proxyClass(clazz).getDeclaredConstructor(ColumnInfo.class).newInstance(columnInfo(clazz)));
            ((RealmObject) object).realm = this;
            ((RealmObject) object).row = row;
            return object;
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.", e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) {
            return (RuntimeException) e.getCause();
        }
        return new IllegalStateException(e.getCause());
    }
}
