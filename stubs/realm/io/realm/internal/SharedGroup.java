// Stands in for Realm (io.realm.internal.SharedGroup): the in-memory store behind one Realm path,
// shared by every Realm instance opened on that path. One writer at a time; changes made inside a
// write transaction are logged so cancelTransaction can roll them back.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class SharedGroup {

    private static final Map<String, SharedGroup> GROUPS = new HashMap<String, SharedGroup>();

    private final String path;
    final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> undoLog = new ArrayList<Runnable>();
    private volatile long version;
    private volatile long changeCount;

    private SharedGroup(String path) {
        this.path = path;
    }

    /** The store for a path, created empty on first use. */
    public static synchronized SharedGroup open(String path) {
        SharedGroup group = GROUPS.get(path);
        if (group == null) {
            group = new SharedGroup(path);
            GROUPS.put(path, group);
        }
        return group;
    }

    /** Drops the store for a path; the next open starts empty. */
    public static synchronized boolean delete(String path) {
        return GROUPS.remove(path) != null;
    }

    public String getPath() {
        return path;
    }

    public long getVersion() {
        return version;
    }

    /** Grows with every change, committed or not, and with every rollback. */
    public long getChangeCount() {
        return changeCount;
    }

    public void beginWrite() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        writeLock.lock();
        undoLog.clear();
    }

    public void commit() {
        checkInWrite("Can't commit a non-existing write transaction");
        undoLog.clear();
        version++;
        writeLock.unlock();
    }

    public void rollback() {
        checkInWrite("Can't cancel a non-existing write transaction");
        synchronized (this) {
            for (int i = undoLog.size() - 1; i >= 0; i--) {
                undoLog.get(i).run();
            }
        }
        undoLog.clear();
        changeCount++;
        writeLock.unlock();
    }

    public boolean isInWriteTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInWrite(String message) {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException(message);
        }
    }

    /** Every data change goes through here: it must run inside this thread's write transaction. */
    void logChange(Runnable undo) {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        undoLog.add(undo);
        changeCount++;
    }

    synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    synchronized List<Table> getTables() {
        return new ArrayList<Table>(tables.values());
    }
}
