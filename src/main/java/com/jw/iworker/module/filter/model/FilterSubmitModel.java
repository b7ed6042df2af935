/*
 * Carries a key plus a list of SubmitItemModel groups, each holding a group_key, a type and a list
 * of values of the type parameter T.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;
import java.util.List;

public class FilterSubmitModel implements Serializable {

    private String key;
    /**
     * Declared with the raw SubmitItemModel type, so values read back from these groups are typed
     * as Object and need a cast by the caller.
     */
    private List<SubmitItemModel> groups;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<SubmitItemModel> getGroups() {
        return groups;
    }

    public void setGroups(List<SubmitItemModel> groups) {
        this.groups = groups;
    }

    /**
     * Static, so it can be built without an outer FilterSubmitModel; T is unchecked at run time,
     * so one list may hold groups with different value types.
     */
    public static class SubmitItemModel<T> implements Serializable {

        private String group_key;
        private String type;
        private List<T> values;

        public String getGroup_key() {
            return group_key;
        }

        public void setGroup_key(String group_key) {
            this.group_key = group_key;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<T> getValues() {
            return values;
        }

        public void setValues(List<T> values) {
            this.values = values;
        }
    }
}
