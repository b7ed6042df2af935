/*
 * Realm record for one downloaded web app bundle, holding the company id, name, id, source URL,
 * version and path. Because id is the primary key, Realm keeps at most one record per id. The
 * class is plain getters and setters and has no logic of its own.
 */
package com.jw.iworker.module.application.hybridApp.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WebResourceVersionParam extends RealmObject {

    /**
     * company_id is stored only; nothing in this class filters records by company.
     */
    private long company_id;
    private String name;
    /** the app's id: one stored version per downloaded app bundle */
    @PrimaryKey
    private String id;
    private String url;
    private String version;
    private String path;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
