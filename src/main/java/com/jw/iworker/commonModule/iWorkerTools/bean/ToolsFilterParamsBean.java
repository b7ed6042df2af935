/*
 * Holds one filter condition (fields, need, structrue, relation, val, where), with a nested Build
 * class for assembling one. Build sets only fields, val, where and relation and starts relation at
 * AND, so a built bean keeps need false and structrue null. allParamsIsNotNull tests where, val
 * and fields with StringUtils.checkStrIsValid.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.jw.iworker.util.StringUtils;

import java.io.Serializable;

/**
 * @describe MVC切换到Tools框架之后，过滤条件参数Bean
 */


public class ToolsFilterParamsBean implements Serializable{
    //Filter中exp_condition下面的fields
    private String fields;
    //Filter中exp_condition下面的need
    private boolean need;
    //TODO Demo中没有该数据，不确定是做什么用的
    private String structrue;
    //Filter中exp_condition下面的relation
    private String relation;
    //Filter中exp_condition下面的val
    private String  val;
    //Filter中exp_condition下面的where
    @FilterWhereParam.WhereParam
    private String where;


    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public boolean isNeed() {
        return need;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }

    public String getStructrue() {
        return structrue;
    }

    public void setStructrue(String structrue) {
        this.structrue = structrue;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(@FilterWhereParam.WhereParam String where) {
        this.where = where;
    }
    /**
     * Tests only where, val and fields, so relation, need and structrue never affect the result;
     * the && chain stops at the first failure, so if where fails the check, val and fields are not
     * examined.
     */
    public boolean allParamsIsNotNull(){
        return StringUtils.checkStrIsValid(where)&&StringUtils.checkStrIsValid(val)&&StringUtils.checkStrIsValid(fields);
    }



    /**
     * Fluent builder: each setter returns this so calls can be chained, and build copies the
     * collected values into a new bean.
     */
    public static class Build{
        private String fields;
        /**
         * Starts as AND, so a built condition has relation AND unless setRelation is called;
         * setRelation(null) replaces it with null.
         */
        private String relation="AND";
        private String  val;
        @FilterWhereParam.WhereParam  private String where;

        public Build setWhere(String where) {
            this.where = where;
            return this;
        }

        public Build setVal(String val) {
            this.val = val;
            return this;
        }

        public Build setFields(String fields) {
            this.fields = fields;
            return this;
        }

        public Build setRelation(String relation) {
            this.relation = relation;
            return this;
        }


        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans; need stays false and structrue null because the builder has no fields for
         * them.
         */
        public ToolsFilterParamsBean build(){
            ToolsFilterParamsBean toolsFilterParamsBean =new  ToolsFilterParamsBean();
            toolsFilterParamsBean.setFields(fields);
            toolsFilterParamsBean.setVal(val);
            toolsFilterParamsBean.setWhere(where);
            toolsFilterParamsBean.setRelation(relation);
            return  toolsFilterParamsBean;
        }

    }

}
