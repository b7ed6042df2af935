/*
 * Realm-persisted record of a name, a url and an int version. name is the Realm primary key, so at
 * most one stored row can exist per name, and an unset version reads as 0.
 */
package com.jw.iworker.hybrid.param;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class H5ResourceVersionParam extends RealmObject {

    @PrimaryKey
    private String name;
    private String url;
    private int version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
