/*
 * Holds one attendance entry in two nested parts: TemplateData for the shift item and AttendData
 * for the recorded check, plus a free text string. Every class here is Serializable, so the whole
 * bean can pass through an Intent. The snake_case field names are repeated in the accessor names.
 * There is no logic beyond getters and setters, so either nested part may be null.
 */
package com.jw.iworker.module.location.bean;

import java.io.Serializable;

public class AttendBean implements Serializable {

    /**
     * Shift item details; null until set.
     */
    private AttendBean.TemplateData attend_setting_item;
    private String attend_text;
    /**
     * Recorded check details; null until set.
     */
    private AttendBean.AttendData attend_data;

    public AttendBean.TemplateData getAttend_setting_item() {
        return attend_setting_item;
    }

    public void setAttend_setting_item(AttendBean.TemplateData attend_setting_item) {
        this.attend_setting_item = attend_setting_item;
    }

    public String getAttend_text() {
        return attend_text;
    }

    public void setAttend_text(String attend_text) {
        this.attend_text = attend_text;
    }

    public AttendBean.AttendData getAttend_data() {
        return attend_data;
    }

    public void setAttend_data(AttendBean.AttendData attend_data) {
        this.attend_data = attend_data;
    }

    /**
     * A static nested class, so it can be created and serialized without an enclosing AttendBean.
     */
    public static class AttendData implements Serializable {

        private String address;
        private String attend_state_name;
        private int attend_state;
        /**
         * The time is kept as a double; the code here does no conversion of it.
         */
        private double attend_time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAttend_state_name() {
            return attend_state_name;
        }

        public void setAttend_state_name(String attend_state_name) {
            this.attend_state_name = attend_state_name;
        }

        public int getAttend_state() {
            return attend_state;
        }

        public void setAttend_state(int attend_state) {
            this.attend_state = attend_state;
        }

        public double getAttend_time() {
            return attend_time;
        }

        public void setAttend_time(double attend_time) {
            this.attend_time = attend_time;
        }
    }

    /**
     * The shift type name and time are both plain strings, so any parsing or formatting is left to
     * the caller.
     */
    public static class TemplateData implements Serializable {

        private String shift_item_type_name;
        private String shift_item_time;

        public String getShift_item_type_name() {
            return shift_item_type_name;
        }

        public void setShift_item_type_name(String shift_item_type_name) {
            this.shift_item_type_name = shift_item_type_name;
        }

        public String getShift_item_time() {
            return shift_item_time;
        }

        public void setShift_item_time(String shift_item_time) {
            this.shift_item_time = shift_item_time;
        }
    }
}
