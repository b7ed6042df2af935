// Stands in for Realm (io.realm.RealmChangeListener): told when the data behind a result may have changed.
package io.realm;

public interface RealmChangeListener {
    void onChange();
}
