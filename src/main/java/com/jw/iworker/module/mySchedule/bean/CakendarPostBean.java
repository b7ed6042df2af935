/*
 * Holds five int values: workplan, taskflow, attend, leave and task. Each is 0 until it is set,
 * and no field depends on another.
 */
package com.jw.iworker.module.mySchedule.bean;

import java.io.Serializable;

public class CakendarPostBean implements Serializable {

    /**
     * All five fields are plain ints with no range checks, so any value set is kept as given.
     */
    private int workplan;
    private int taskflow;
    private int attend;
    private int leave;
    private int task;

    public int getWorkplan() {
        return workplan;
    }

    public void setWorkplan(int workplan) {
        this.workplan = workplan;
    }

    public int getTaskflow() {
        return taskflow;
    }

    public void setTaskflow(int taskflow) {
        this.taskflow = taskflow;
    }

    public int getAttend() {
        return attend;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }
}
