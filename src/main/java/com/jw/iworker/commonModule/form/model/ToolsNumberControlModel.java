/*
 * Settings for a numeric form field: decimal precision, thousands grouping, an optional unit
 * precision, and an optional min/max range whose two ends each carry an inclusive flag. The class
 * only stores these values; callers apply them.
 */
package com.jw.iworker.commonModule.form.model;

/**
 * 数字控件的显示与校验设置: 精度 (precisionType 3 表示取其他字段的精度), 千分位, 取值范围
 */
public class ToolsNumberControlModel {
    /**
     * 是否显示千分位
     */
    public boolean isThousandsSeparator;

    /**
     * The field is public, so it can also be read or written directly without this setter.
     */
    public void setThousandsSeparator(boolean thousandsSeparator) {
        isThousandsSeparator = thousandsSeparator;
    }

    private int precisionType;
    /**
     * The precision and both range bounds are kept as strings, so callers must parse them and
     * handle empty or non-numeric text.
     */
    private String precisionDecimal;
    private boolean setUnitPrecision;
    private int unitPrecision;
    /**
     * hasRange marks whether minValue and maxValue are meant to apply. A contain flag of true
     * marks that end as inclusive, e.g. min "0" with minContain false would leave 0 outside the
     * range.
     */
    private boolean hasRange;
    private String minValue;
    private boolean minContain;
    private String maxValue;
    private boolean maxContain;

    public int getPrecisionType() {
        return precisionType;
    }

    public void setPrecisionType(int precisionType) {
        this.precisionType = precisionType;
    }

    public String getPrecisionDecimal() {
        return precisionDecimal;
    }

    public void setPrecisionDecimal(String precisionDecimal) {
        this.precisionDecimal = precisionDecimal;
    }

    public boolean isSetUnitPrecision() {
        return setUnitPrecision;
    }

    public void setSetUnitPrecision(boolean setUnitPrecision) {
        this.setUnitPrecision = setUnitPrecision;
    }

    public int getUnitPrecision() {
        return unitPrecision;
    }

    public void setUnitPrecision(int unitPrecision) {
        this.unitPrecision = unitPrecision;
    }

    public boolean isHasRange() {
        return hasRange;
    }

    public void setHasRange(boolean hasRange) {
        this.hasRange = hasRange;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public boolean isMinContain() {
        return minContain;
    }

    public void setMinContain(boolean minContain) {
        this.minContain = minContain;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isMaxContain() {
        return maxContain;
    }

    public void setMaxContain(boolean maxContain) {
        this.maxContain = maxContain;
    }
}
