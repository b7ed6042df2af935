// Stands in for Realm (io.realm.RealmObject): base of every model class. A standalone object keeps
// its own fields; a managed one (a generated proxy) reads and writes its row in a Realm.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected transient Row row;
    protected transient Realm realm;

    /** True for a managed object whose row still exists; false for standalone or deleted objects. */
    public final boolean isValid() {
        return row != null && row.isAttached();
    }
}
