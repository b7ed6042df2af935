/*
 * Persists one row per primary-key id, pairing it with a post_id and an integer type. The id and
 * post_id are separate fields, so several rows may hold the same post_id.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 审批列表的本地索引
 */
public class FlowReplaceModel extends RealmObject {

    @PrimaryKey
    private long id;
    private long post_id;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
