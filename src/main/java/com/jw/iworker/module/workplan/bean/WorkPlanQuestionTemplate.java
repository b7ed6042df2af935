/*
 * Serializable bean with id, state, grade, name and answer, used as the element type of the day,
 * week and month lists in BaseWorkPlanSetting.
 */
package com.jw.iworker.module.workplan.bean;

import java.io.Serializable;

public class WorkPlanQuestionTemplate implements Serializable {

    private long id;
    private int state;
    private int grade;
    /**
     * Carries a name field where WorkPlanQuestion has question instead, and there is no parse
     * method here.
     */
    private String name;
    private String answer;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
