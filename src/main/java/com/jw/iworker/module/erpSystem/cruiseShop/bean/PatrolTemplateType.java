/*
 * Describes one rating level of a patrol template: its label, an integer range, a score, and two
 * TypeItemState objects for the text and photo requirements. Both states are nested objects that
 * stay null until set, so readers must null-check them before asking for state or is_require.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;

/**
 * 一个评价档位: 显示文字, 分值区间, 得分, 以及选中后是否需要填写说明和照片
 */
public class PatrolTemplateType implements Serializable {
    private String interval_text;
    /**
     * The range bounds are plain ints, and nothing here checks that start is at most end or says
     * whether the ends are inclusive.
     */
    private int start_index;
    private int end_index;
    /**
     * A double, so fractional scores are kept as given with no rounding.
     */
    private double score;
    private TypeItemState is_text_record;
    private TypeItemState is_photo_record;

    /**
     * 说明/照片的状态: state 为 "1" 时显示, is_require 为 "1" 时必填
     */
    public static class TypeItemState implements Serializable {
        /**
         * Both fields are Strings holding flag values, so comparisons are made on text, not
         * numbers.
         */
        private String state;
        private String is_require;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIs_require() {
            return is_require;
        }

        public void setIs_require(String is_require) {
            this.is_require = is_require;
        }
    }

    public String getInterval_text() {
        return interval_text;
    }

    public void setInterval_text(String interval_text) {
        this.interval_text = interval_text;
    }

    public int getStart_index() {
        return start_index;
    }

    public void setStart_index(int start_index) {
        this.start_index = start_index;
    }

    public int getEnd_index() {
        return end_index;
    }

    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public TypeItemState getIs_text_record() {
        return is_text_record;
    }

    public void setIs_text_record(TypeItemState is_text_record) {
        this.is_text_record = is_text_record;
    }

    public TypeItemState getIs_photo_record() {
        return is_photo_record;
    }

    public void setIs_photo_record(TypeItemState is_photo_record) {
        this.is_photo_record = is_photo_record;
    }
}
