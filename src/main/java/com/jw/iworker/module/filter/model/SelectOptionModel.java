/*
 * An option with a string id and name whose equality and hash depend only on id.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;

public class SelectOptionModel implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 选项以 id 区分，供 HashSet 判断是否已选
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectOptionModel)) {
            return false;
        }
        String otherId = ((SelectOptionModel) o).id;
        // name is ignored: options with id "7" named "A" and "B" are equal, and two options with
        // null ids are equal too.
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals; changing id after the option is in a HashSet
        // leaves it in the wrong bucket, so it is no longer found.
        return id == null ? 0 : id.hashCode();
    }
}
