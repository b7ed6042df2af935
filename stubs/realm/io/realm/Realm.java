// Stands in for Realm (io.realm.Realm): an in-memory object database. Each path has one store
// shared by every instance opened on it; an instance belongs to the thread that opened it and is
// reference counted per thread. Writes happen in transactions (one writer at a time, rolled back
// on cancel); listeners of results are told after each commit, on their own thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedGroup;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Realm implements Closeable {

    /** A unit of work run inside one write transaction by {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Thread, Realm>> INSTANCES = new HashMap<String, Map<Thread, Realm>>();

    private final RealmConfiguration configuration;
    private final RealmProxyMediator mediator;
    final SharedGroup sharedGroup;
    final RealmSchema schema;
    private final Thread thread;
    final Handler handler;
    private int referenceCount = 1;
    private volatile boolean closed;
    final List<RealmResults<? extends RealmObject>> listenedResults = new CopyOnWriteArrayList<RealmResults<? extends RealmObject>>();

    private Realm(RealmConfiguration configuration, SharedGroup sharedGroup, RealmSchema schema) {
        this.configuration = configuration;
        this.mediator = RealmConfiguration.getSchemaMediator();
        this.sharedGroup = sharedGroup;
        this.schema = schema;
        this.thread = Thread.currentThread();
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getPath();
        synchronized (INSTANCES) {
            Map<Thread, Realm> byThread = INSTANCES.get(path);
            if (byThread == null) {
                byThread = new HashMap<Thread, Realm>();
                INSTANCES.put(path, byThread);
            }
            Realm realm = byThread.get(Thread.currentThread());
            if (realm != null) {
                realm.referenceCount++;
                return realm;
            }
            SharedGroup group = SharedGroup.open(path);
            RealmSchema schema;
            try {
                schema = openSchema(group);
            } catch (RealmMigrationNeededException e) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded() || !byThread.isEmpty()) {
                    throw e;
                }
                SharedGroup.delete(path);
                group = SharedGroup.open(path);
                schema = openSchema(group);
            }
            realm = new Realm(configuration, group, schema);
            byThread.put(Thread.currentThread(), realm);
            return realm;
        }
    }

    /** Creates the tables of the model classes that are not there yet, then checks them all. */
    private static RealmSchema openSchema(SharedGroup group) {
        RealmProxyMediator mediator = RealmConfiguration.getSchemaMediator();
        ImplicitTransaction transaction = new ImplicitTransaction(group);
        RealmSchema schema = new RealmSchema();
        synchronized (group) {
            for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                mediator.createTable(clazz, transaction);
            }
            for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                ColumnInfo columnInfo = mediator.validateTable(clazz, transaction);
                schema.add(clazz, transaction.getTable(mediator.getTableName(clazz)), columnInfo);
            }
        }
        return schema;
    }

    /** Empties the store of a configuration; no instance of it may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (INSTANCES) {
            Map<Thread, Realm> open = INSTANCES.get(configuration.getPath());
            if (open != null && !open.isEmpty()) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file.");
            }
            return SharedGroup.delete(configuration.getPath());
        }
    }

    public String getPath() {
        return configuration.getPath();
    }


    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        synchronized (INSTANCES) {
            if (closed || --referenceCount > 0) {
                return;
            }
            closed = true;
            INSTANCES.get(getPath()).remove(thread);
        }
        if (sharedGroup.isInWriteTransaction()) {
            sharedGroup.rollback();
        }
        listenedResults.clear();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedGroup.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedGroup.commit();
        List<Realm> instances;
        synchronized (INSTANCES) {
            instances = new ArrayList<Realm>(INSTANCES.get(getPath()).values());
        }
        for (final Realm realm : instances) {
            if (realm == this) {
                sendNotifications();
            } else if (realm.handler != null) {
                realm.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!realm.closed) {
                            realm.sendNotifications();
                        }
                    }
                });
            }
        }
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedGroup.rollback();
    }

    public boolean isInTransaction() {
        return !closed && sharedGroup.isInWriteTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        } catch (Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private void sendNotifications() {
        for (RealmResults<? extends RealmObject> results : listenedResults) {
            results.notifyChangeListeners();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        Table table = getTable(clazz);
        return get(clazz, table.getUncheckedRow(table.addEmptyRow()));
    }

    /** A new object whose primary key field holds the given value; the value must be free. */
    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        Table table = getTable(clazz);
        if (primaryKeyValue == null && !table.isColumnNullable(table.getPrimaryKey())) {
            throw new IllegalArgumentException("Trying to set non-nullable field " + table.getColumnName(table.getPrimaryKey()) + " to null.");
        }
        return get(clazz, table.getUncheckedRow(table.addEmptyRowWithPrimaryKey(primaryKeyValue)));
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkNotNullObject(object);
        return copyOrUpdate(object, false);
    }


    /** Copies the object in, or updates the stored object with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkNotNullObject(object);
        checkHasPrimaryKey(object.getClass());
        return copyOrUpdate(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> realmObjects = new ArrayList<E>();
        if (objects != null) {
            for (E object : objects) {
                realmObjects.add(copyToRealmOrUpdate(object));
            }
        }
        return realmObjects;
    }

    private <E extends RealmObject> E copyOrUpdate(E object, boolean update) {
        checkIfValid();
        return mediator.copyOrUpdate(this, object, update, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /** A standalone deep copy of a managed object, no longer tied to this Realm. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkValidObjectForDetach(realmObject);
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmObject, RealmObjectProxy.CacheData<RealmObject>>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        ArrayList<E> standaloneObjects = new ArrayList<E>();
        if (realmObjects == null) {
            return standaloneObjects;
        }
        Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache = new HashMap<RealmObject, RealmObjectProxy.CacheData<RealmObject>>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            standaloneObjects.add(mediator.createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return standaloneObjects;
    }

    /** Deletes every object of the class. */
    public void clear(Class<? extends RealmObject> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    private void checkNotNullObject(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkHasPrimaryKey(Class<? extends RealmObject> clazz) {
        if (!getTable(clazz).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    private void checkValidObjectForDetach(RealmObject realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!realmObject.isValid()) {
            throw new IllegalArgumentException("Only valid, managed RealmObjects can be copied from Realm.");
        }
    }

    /** The table of a model class (a proxy class counts as its model class). */
    @SuppressWarnings("unchecked")
    Table getTable(Class<? extends RealmObject> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = (Class<? extends RealmObject>) clazz.getSuperclass();
        }
        return schema.getTable(clazz);
    }

    /** The managed object over the row at an index of the class's table. */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        return get(clazz, getTable(clazz).getUncheckedRow(rowIndex));
    }

    /** The managed object (a proxy) over one row of the class's table. */
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        E object = mediator.newInstance(clazz, schema.getColumnInfo(clazz));
        object.realm = this;
        object.row = row;
        return object;
    }
}
