/*
 * Carries one promotion as an id, activity type and name, a sale type id, a scope string and a
 * rule string. It has no behaviour of its own.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 服务端返回的促销活动, sale_rule 为规则的 JSON 文本
 */
public class PromotionBean {
    /**
     * Primitive numeric fields default to 0 when never set.
     */
    private long id;
    private String activity_type;
    private String activity_name;
    private int sale_type_id;
    private String sale_scope;
    /**
     * The rule is kept as raw text. Nothing here parses or validates it, so callers must parse it
     * and handle null or malformed content.
     */
    private String sale_rule;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getSale_type_id() {
        return sale_type_id;
    }

    public void setSale_type_id(int sale_type_id) {
        this.sale_type_id = sale_type_id;
    }

    public String getSale_scope() {
        return sale_scope;
    }

    public void setSale_scope(String sale_scope) {
        this.sale_scope = sale_scope;
    }

    public String getSale_rule() {
        return sale_rule;
    }

    public void setSale_rule(String sale_rule) {
        this.sale_rule = sale_rule;
    }
}
