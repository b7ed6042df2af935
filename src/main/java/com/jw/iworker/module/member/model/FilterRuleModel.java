/*
 * Holds one filter rule: its key and name, the is_mutli flag, and a list of RuleOptionModel
 * options, each with an id, a name and a checked state. These are plain serializable properties
 * with no validation.
 */
package com.jw.iworker.module.member.model;

import java.io.Serializable;
import java.util.List;

public class FilterRuleModel implements Serializable {

    private boolean is_mutli;
    /**
     * Null until setData is called. getData returns this same list, so any change made through it,
     * such as ticking an option, changes the model.
     */
    private List<RuleOptionModel> data;
    private String name;
    private String key;

    public boolean isIs_mutli() {
        return is_mutli;
    }

    public void setIs_mutli(boolean is_mutli) {
        this.is_mutli = is_mutli;
    }

    public List<RuleOptionModel> getData() {
        return data;
    }

    public void setData(List<RuleOptionModel> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class RuleOptionModel implements Serializable {

        private String id;
        private String name;
        /**
         * False until it is set.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
