// Stands in for Realm (io.realm.RealmResults): the live result of a query. Each access re-runs the
// query when the store has changed since, so the list follows writes; an in-place sort is kept
// across re-runs. clear() deletes the matched objects from the Realm.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener> listeners = new CopyOnWriteArrayList<RealmChangeListener>();
    private boolean loaded;
    private List<Row> rows;
    private long syncedChangeCount = -1;
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
    }

    private List<Row> rows() {
        realm.checkIfValid();
        if (!loaded) {
            return Collections.emptyList();
        }
        long changeCount = realm.sharedGroup.getChangeCount();
        if (rows == null || syncedChangeCount != changeCount) {
            List<Row> matches = query.evaluate();
            if (sortFields != null) {
                Collections.sort(matches, comparator());
            }
            rows = matches;
            syncedChangeCount = changeCount;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(query.clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /** Deletes every object in these results from the Realm (inside a transaction). */
    @Override
    public void clear() {
        for (Row row : new ArrayList<Row>(rows())) {
            if (row.isAttached()) {
                row.getTable().moveLastOver(row.getIndex());
            }
        }
    }

    public void sort(String fieldName, Sort sortOrder) {
        sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public void sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private void sort(String[] fieldNames, Sort[] orders) {
        realm.checkIfValid();
        for (String fieldName : fieldNames) {
            long column = realm.getTable(query.clazz).getColumnIndex(fieldName);
            if (column < 0) {
                throw new IllegalArgumentException(String.format("Field '%s' does not exist.", fieldName));
            }
            RealmFieldType type = realm.getTable(query.clazz).getColumnType(column);
            if (type == RealmFieldType.OBJECT || type == RealmFieldType.LIST) {
                throw new IllegalArgumentException(String.format("Field '%s' cannot be used for sorting.", fieldName));
            }
        }
        // The sort is stable over the current order, so sorting by one field and then by another
        // orders by the second with ties kept in the order of the first. A re-run after a later
        // write applies the last sort only.
        List<Row> current = loaded ? new ArrayList<Row>(rows()) : null;
        sortFields = fieldNames;
        sortOrders = orders;
        if (current != null) {
            Collections.sort(current, comparator());
        }
        rows = current;
    }

    /** Orders by each field in turn; null sorts before any value. */
    private Comparator<Row> comparator() {
        final long[] columns = new long[sortFields.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = realm.getTable(query.clazz).getColumnIndex(sortFields[i]);
        }
        return new Comparator<Row>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Row a, Row b) {
                for (int i = 0; i < columns.length; i++) {
                    Comparable<Object> x = (Comparable<Object>) a.getValue(columns[i]);
                    Object y = b.getValue(columns[i]);
                    int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    if (result != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                }
                return 0;
            }
        };
    }

    public void addChangeListener(RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        if (realm.handler == null) {
            throw new IllegalStateException("You can't register a listener from a non-Looper thread ");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        for (RealmResults<? extends RealmObject> results : realm.listenedResults) {
            if (results == this) {
                return;
            }
        }
        realm.listenedResults.add(this);
    }

    public void removeChangeListeners() {
        listeners.clear();
        for (int i = realm.listenedResults.size() - 1; i >= 0; i--) {
            if (realm.listenedResults.get(i) == this) {
                realm.listenedResults.remove(i);
            }
        }
    }

    void notifyChangeListeners() {
        if (!loaded) {
            return;
        }
        for (RealmChangeListener listener : listeners) {
            listener.onChange();
        }
    }

    /** Completes an async query: the results become live and their listeners are told. */
    void loadAsync() {
        if (realm.isClosed() || loaded) {
            return;
        }
        loaded = true;
        notifyChangeListeners();
    }
}
