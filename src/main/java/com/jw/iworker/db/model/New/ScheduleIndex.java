/*
 * Holds one day's schedule counts (tasks, task flows, attendance, leave) together with that day's
 * day, week and month numbers. Unlike the other classes in this package it does not extend
 * RealmObject, so Realm never stores it and it exists only in memory.
 */
package com.jw.iworker.db.model.New;

/**
 * 日程的每日统计
 */
public class ScheduleIndex {

    /**
     * all_task_state and all_taskflow_state are integer codes kept apart from the task and
     * taskflow counts; no value here is derived from another.
     */
    private int all_task_state;
    private int all_taskflow_state;
    private int attend;
    /**
     * day, week and month are plain ints with no range check.
     */
    private int day;
    private int leave;
    private int month;
    private int task;
    private int taskflow;
    private int week;

    public int getAll_task_state() {
        return all_task_state;
    }

    public void setAll_task_state(int all_task_state) {
        this.all_task_state = all_task_state;
    }

    public int getAll_taskflow_state() {
        return all_taskflow_state;
    }

    public void setAll_taskflow_state(int all_taskflow_state) {
        this.all_taskflow_state = all_taskflow_state;
    }

    public int getAttend() {
        return attend;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getTaskflow() {
        return taskflow;
    }

    public void setTaskflow(int taskflow) {
        this.taskflow = taskflow;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
