/*
 * Types of related data, each paired with the string sent to the server as app_type.
 */
package com.jw.iworker.commons;

/**
 * 关联数据的类型(计划关联的任务、任务流等)，name为接口参数app_type的值
 */
public enum RelationPostType {
    TASK("task"),
    TASKFLOW("taskflow"),
    WORKPLAN("workplan"),
    WORKFLOW("workflow"),
    LEAVE("leave");

    private final String name;

    RelationPostType(String name) {
        this.name = name;
    }

    /**
     * Returns the lowercase wire value, such as "taskflow", not the constant's name(), which would
     * be "TASKFLOW".
     */
    public String getName() {
        return name;
    }
}
