/*
 * Converts strings to numbers, returning 0 for anything that is not purely digits. Signs, decimal
 * points, spaces, null and empty strings all give 0.
 */
package com.jw.iworker.widget.BaseWidget;

public class NumberFormat {

    private static boolean isNumeric(String str) {
        if (str != null && !str.isEmpty()) {
            // Scans from the last character to the first and stops at the first non-digit.
            for (int i = str.length(); --i >= 0; ) {
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static double doubleFormat(String data){
        // "12.5" contains '.', so it yields 0, not 12.5. Only whole-number strings are ever parsed
        // here.
        return isNumeric(data) ? Double.parseDouble(data) : 0;
    }

    public static int intFormat(String data){
        // "-3" yields 0. "3000000000" passes the digit check but exceeds the int range, so
        // Integer.parseInt throws NumberFormatException.
        return isNumeric(data) ? Integer.parseInt(data) : 0;
    }

    public static long longFormat(String data){
        return isNumeric(data) ? Long.parseLong(data) : 0;
    }
}
