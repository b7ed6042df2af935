/*
 * Realm table holding local index rows for task flows: each row has its own id, the id of the task
 * flow it refers to, and an integer type code.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 任务流列表的本地索引
 */
public class MyTaskFlowListReplace extends RealmObject {

    /**
     * Realm enforces uniqueness on id, so inserting a second row with the same id fails unless it
     * is written as an update.
     */
    @PrimaryKey
    private long id;
    private long task_flow_id;
    private int task_flow_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTask_flow_id() {
        return task_flow_id;
    }

    public void setTask_flow_id(long task_flow_id) {
        this.task_flow_id = task_flow_id;
    }

    public int getTask_flow_type() {
        return task_flow_type;
    }

    public void setTask_flow_type(int task_flow_type) {
        this.task_flow_type = task_flow_type;
    }
}
