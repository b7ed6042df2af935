/*
 * Realm table holding local index rows for tasks: each row pairs its own id with the referenced
 * task id and an integer task type code.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 任务列表的本地索引
 */
public class MyTaskReplace extends RealmObject {

    /**
     * Primary key, so an upsert with an existing id replaces that row rather than adding a new
     * one.
     */
    @PrimaryKey
    private long id;
    private long task_id;
    private int task_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
