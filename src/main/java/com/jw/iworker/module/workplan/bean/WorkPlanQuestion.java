/*
 * Serializable bean for one work plan question, holding its id, answer, state, question text and
 * grade, plus a static parse that builds it from a fastjson JSONObject.
 */
package com.jw.iworker.module.workplan.bean;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

public class WorkPlanQuestion implements Serializable {

    private long id;
    private String answer;
    private int state;
    private String question;
    private int grade;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * 按字段名取值，json 为 null 时返回 null
     */
    public static WorkPlanQuestion parse(JSONObject json) {
        // toJavaObject fills the fields whose keys match these property names; keys absent from
        // the JSON leave the Java defaults, 0 for numbers and null for strings.
        return json == null ? null : json.toJavaObject(WorkPlanQuestion.class);
    }
}
