// Stands in for Realm (io.realm.internal.ImplicitTransaction): the view of one store that the
// generated proxies use to create and check their tables.
package io.realm.internal;

public class ImplicitTransaction {

    private final SharedGroup group;

    public ImplicitTransaction(SharedGroup group) {
        this.group = group;
    }

    public boolean hasTable(String name) {
        return group.hasTable(name);
    }

    /** The named table, created empty when absent. */
    public Table getTable(String name) {
        return group.getTable(name);
    }

    public String getPath() {
        return group.getPath();
    }
}
