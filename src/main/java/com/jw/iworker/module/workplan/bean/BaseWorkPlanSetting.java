/*
 * Serializable settings bean for work plans. It holds six boolean flags, a users string and three
 * lists of WorkPlanQuestionTemplate for the day, week and month plan kinds, each reached through a
 * plain getter and setter. Nothing here validates or derives values, so unset lists stay null and
 * unset flags stay false.
 */
package com.jw.iworker.module.workplan.bean;

import java.io.Serializable;
import java.util.List;

public class BaseWorkPlanSetting implements Serializable {

    /**
     * Unlike the other flags, its getter is named is_template() rather than following the isShow_
     * pattern.
     */
    private boolean is_template;
    private boolean show_customer;
    private boolean show_project;
    private boolean show_business;
    private boolean show_task;
    private boolean show_taskflow;
    /**
     * Kept as one String, not a list; this class does not interpret its format.
     */
    private String users;
    /**
     * Each list is stored by reference exactly as given, since the setters assign without copying.
     */
    private List<WorkPlanQuestionTemplate> planDays;
    private List<WorkPlanQuestionTemplate> planMonths;
    private List<WorkPlanQuestionTemplate> planWeeks;

    public boolean is_template() {
        return is_template;
    }

    public void setIs_template(boolean is_template) {
        this.is_template = is_template;
    }

    public boolean isShow_customer() {
        return show_customer;
    }

    public void setShow_customer(boolean show_customer) {
        this.show_customer = show_customer;
    }

    public boolean isShow_project() {
        return show_project;
    }

    public void setShow_project(boolean show_project) {
        this.show_project = show_project;
    }

    public boolean isShow_business() {
        return show_business;
    }

    public void setShow_business(boolean show_business) {
        this.show_business = show_business;
    }

    public boolean isShow_task() {
        return show_task;
    }

    public void setShow_task(boolean show_task) {
        this.show_task = show_task;
    }

    public boolean isShow_taskflow() {
        return show_taskflow;
    }

    public void setShow_taskflow(boolean show_taskflow) {
        this.show_taskflow = show_taskflow;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public List<WorkPlanQuestionTemplate> getPlanDays() {
        return planDays;
    }

    public void setPlanDays(List<WorkPlanQuestionTemplate> planDays) {
        this.planDays = planDays;
    }

    public List<WorkPlanQuestionTemplate> getPlanMonths() {
        return planMonths;
    }

    public void setPlanMonths(List<WorkPlanQuestionTemplate> planMonths) {
        this.planMonths = planMonths;
    }

    public List<WorkPlanQuestionTemplate> getPlanWeeks() {
        return planWeeks;
    }

    public void setPlanWeeks(List<WorkPlanQuestionTemplate> planWeeks) {
        this.planWeeks = planWeeks;
    }
}
