/*
 * Realm-stored task-flow template identified by id, with its fields and nodes kept as raw strings
 * that this class never parses.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 任务流模板
 */
public class TaskFlowTemplate extends RealmObject {

    /**
     * As the Realm primary key, id must be unique among stored templates, so a second template
     * with the same id can't be added as a new row.
     */
    @PrimaryKey
    private String id;
    private String fields;
    private String name;
    private String nodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }
}
