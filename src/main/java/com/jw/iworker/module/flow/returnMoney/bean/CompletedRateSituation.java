/*
 * Holds one row of figures: a tag, an id, a name, float expect, plan and act values, and a rate.
 */
package com.jw.iworker.module.flow.returnMoney.bean;

import java.io.Serializable;

public class CompletedRateSituation implements Serializable {

    private int tag;
    private long id;
    private String name;
    /**
     * The primitive floats read 0 when unset.
     */
    private float expect;
    private float plan;
    private float act;
    /**
     * rate is a boxed Float, so unlike the other figures it can be null; unboxing a null rate into
     * a float throws NullPointerException.
     */
    private Float rate;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getExpect() {
        return expect;
    }

    public void setExpect(float expect) {
        this.expect = expect;
    }

    public float getPlan() {
        return plan;
    }

    public void setPlan(float plan) {
        this.plan = plan;
    }

    public float getAct() {
        return act;
    }

    public void setAct(float act) {
        this.act = act;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
