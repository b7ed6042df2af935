/*
 * Realm-persisted row with a string primary key, a double lastreply and an int type. Extending
 * RealmObject is what makes Realm store it, and the primary key keeps id unique in its table.
 */
package com.jw.iworker.module.ppc.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CustomerMiddleTableModel extends RealmObject {

    /** "<list type>_<customer id>", one row per customer and list */
    @PrimaryKey
    private String id;
    /**
     * A double, the same type as lastreply in MyProjectDynamicModel.
     */
    private double lastreply;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
