/*
 * Converts loosely typed values to int and maps a rate string to a clamped progress value,
 * returning defaults instead of throwing.
 */
package com.jw.iworker.util;

public class IntegerUtils {

    /**
     * Null, unsupported types and strings that StringUtils.isInteger rejects all give 0; a Long is
     * narrowed with intValue, so values outside the int range wrap.
     */
    public static int parse(Object value) {
        int date = 0;
        if (value != null) {
            if (value instanceof Integer) {
                date = ((Integer) value).intValue();
            } else if (value instanceof Long) {
                date = ((Long) value).intValue();
            } else if (value instanceof String) {
                String strValue = (String) value;
                if (StringUtils.isInteger(strValue)) {
                    date = Integer.parseInt(strValue);
                }
            }
        }
        return date;
    }
    /**
     * Truncates the parsed rate and clamps it: 0 to 5 become 10, 93 to 99 become 92, 100 and above
     * become 100, and others pass through, negatives included. Examples: "3" gives 10, "50.9"
     * gives 50, "97.5" gives 92. A blank or unparseable rate gives 10.
     */
    public static int getProgress(String rate) {
        int mFpercent=10;
        if (StringUtils.isBlank(rate)) {
            mFpercent = 10;
        } else {
            try {
                float f = Float.parseFloat(rate);
                mFpercent = (int) f;
                if (mFpercent >= 0 && mFpercent <= 5) {
                    mFpercent = 10;
                } else if (mFpercent > 92 && mFpercent < 100) {
                    mFpercent = 92;
                } else if (mFpercent >= 100) {
                    mFpercent = 100;
                }
            } catch (Exception e) {
            }
        }
        return mFpercent;
    }

}
