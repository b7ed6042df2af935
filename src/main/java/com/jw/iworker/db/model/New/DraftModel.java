/*
 * Persists a draft with a primary-key id, its creation time as a double, a title, the related
 * status id and type, and the draft content as one string.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 草稿
 */
public class DraftModel extends RealmObject {

    /**
     * An id left at its default 0 collides with any other draft also saved with 0, so each draft
     * needs its own id before saving.
     */
    @PrimaryKey
    private long id;
    private double create_at;
    private String mValueString;
    private long status_id;
    private int status_type;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getCreate_at() {
        return create_at;
    }

    public void setCreate_at(double create_at) {
        this.create_at = create_at;
    }

    /**
     * The accessor keeps the field's m prefix in lower case, so it is getmValueString rather than
     * getMValueString.
     */
    public String getmValueString() {
        return mValueString;
    }

    public void setmValueString(String mValueString) {
        this.mValueString = mValueString;
    }

    public long getStatus_id() {
        return status_id;
    }

    public void setStatus_id(long status_id) {
        this.status_id = status_id;
    }

    public int getStatus_type() {
        return status_type;
    }

    public void setStatus_type(int status_type) {
        this.status_type = status_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
