// Stands in for Realm (io.realm.RealmList): a list field of a model. Standalone it is a plain list;
// managed (read from a managed object) it holds the links stored in the object's row, and objects
// added to it are copied into the Realm first when they are not managed yet.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final boolean managedMode;
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;
    private final List<E> nonManagedList;

    /** A standalone list. */
    public RealmList() {
        managedMode = false;
        clazz = null;
        view = null;
        realm = null;
        nonManagedList = new ArrayList<E>();
    }

    /** The managed list of links in one row's list field. */
    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        managedMode = true;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
        nonManagedList = null;
    }

    @Override
    public void add(int location, E object) {
        checkValidObject(object);
        if (managedMode) {
            realm.checkIfValid();
            if (location < 0 || location > size()) {
                throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
            }
            object = copyToRealmIfNeeded(object);
            view.insert(location, object.row.getIndex());
        } else {
            nonManagedList.add(location, object);
        }
        modCount++;
    }

    @Override
    public boolean add(E object) {
        add(size(), object);
        return true;
    }

    @Override
    public E set(int location, E object) {
        checkValidObject(object);
        if (managedMode) {
            realm.checkIfValid();
            E old = get(location);
            object = copyToRealmIfNeeded(object);
            view.set(location, object.row.getIndex());
            return old;
        }
        return nonManagedList.set(location, object);
    }

    /** Removes the link only; the object itself stays in the Realm. */
    @Override
    public E remove(int location) {
        E removed;
        if (managedMode) {
            realm.checkIfValid();
            removed = get(location);
            view.remove(location);
        } else {
            removed = nonManagedList.remove(location);
        }
        modCount++;
        return removed;
    }

    /** Removes all links only; the objects stay in the Realm. */
    @Override
    public void clear() {
        if (managedMode) {
            realm.checkIfValid();
            view.clear();
        } else {
            nonManagedList.clear();
        }
        modCount++;
    }

    @Override
    public E get(int location) {
        if (managedMode) {
            realm.checkIfValid();
            return realm.get(clazz, view.getUncheckedRow(location));
        }
        return nonManagedList.get(location);
    }

    @Override
    public int size() {
        if (managedMode) {
            realm.checkIfValid();
            return (int) view.size();
        }
        return nonManagedList.size();
    }

    private void checkValidObject(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
    }

    /** Standalone objects are copied in (updating by primary key where the class has one). */
    private E copyToRealmIfNeeded(E object) {
        if (object instanceof RealmObjectProxy && object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            if (object.realm != realm) {
                throw new IllegalArgumentException("Cannot copy an object to a Realm instance created in another thread.");
            }
            return object;
        }
        if (realm.getTable(object.getClass()).hasPrimaryKey()) {
            return realm.copyToRealmOrUpdate(object);
        }
        return realm.copyToRealm(object);
    }
}
