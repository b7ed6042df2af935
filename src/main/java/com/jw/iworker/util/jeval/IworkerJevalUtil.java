/*
 * Evaluates a text formula of numbers, + - * / %, unary signs and parentheses with a small
 * recursive-descent parser, and returns the double result as text. handleJevalExpression is the
 * entry point, and handleSumJevalExpression builds a sum formula from a list and sends it down the
 * same path. The nested Parser keeps one read position over the text. Each parse method consumes
 * what it recognises and leaves pos just after it, so the methods call each other in the grammar's
 * nesting order. Any parse error surfaces as a runtime exception, which the entry point turns into
 * "0".
 */
package com.jw.iworker.util.jeval;

import java.util.List;

/**
 * 计算公式(四则运算和括号)的求值，结果为double的字符串，如"12.5"；
 * 除以0得到"Infinity"或"NaN"，公式有误时为"0"
 */
public class IworkerJevalUtil {

    public static String handleJevalExpression(String expression) {
        // Null, empty or whitespace-only input returns "0" without building a parser.
        if (expression == null || expression.trim().length() == 0) {
            return "0";
        }
        try {
            // String.valueOf(double) gives Java's double text, so "3+4*2" evaluates to 11.0 and
            // returns "11.0". Dividing by zero is not an error in double arithmetic, so "1/0"
            // returns "Infinity".
            return String.valueOf(new Parser(expression).parse());
        } catch (RuntimeException e) {
            // This catches the parser's IllegalArgumentException and also NumberFormatException
            // from Double.parseDouble, which is a subclass of it. Inputs such as "2+" or "1..2"
            // both end here and yield "0".
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 各值相加
     */
    public static String handleSumJevalExpression(List<String> values) {
        if (values == null || values.isEmpty()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append('+');
            }
            // Each value is wrapped in parentheses so its own operators bind inside it, and null
            // or blank entries become 0. For example, ["1", "2*3", null] builds "(1)+(2*3)+(0)",
            // which returns "7.0". A single malformed entry makes the whole sum "0".
            sb.append('(').append(value == null || value.trim().length() == 0 ? "0" : value).append(')');
        }
        return handleJevalExpression(sb.toString());
    }

    /**
     * 递归下降：expr = term (('+'|'-') term)*, term = factor (('*'|'/'|'%') factor)*, factor = ('+'|'-') factor | number | '(' expr ')'
     */
    private static class Parser {
        private final String text;
        /**
         * This is the index of the next unread character, shared and advanced by every parse
         * method.
         */
        private int pos = 0;

        Parser(String text) {
            this.text = text;
        }

        double parse() {
            double value = parseExpression();
            skipSpaces();
            // Anything left after the top-level expression is rejected, so "2 3" fails at '3'
            // instead of silently returning 2.
            if (pos < text.length()) {
                throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' in " + text);
            }
            return value;
        }

        private void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        /**
         * Whitespace is skipped first, and the character is consumed only when it matches. On a
         * mismatch pos stays after the skipped spaces.
         */
        private boolean eat(char c) {
            skipSpaces();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        /**
         * This is the lowest precedence level. The loop folds left to right, so "8-3-2" is (8-3)-2
         * = 3.
         */
        private double parseExpression() {
            double value = parseTerm();
            while (true) {
                if (eat('+')) {
                    value += parseTerm();
                } else if (eat('-')) {
                    value -= parseTerm();
                } else {
                    return value;
                }
            }
        }

        /**
         * The loop folds left to right at a higher precedence than + and -. '%' is Java's floating
         * remainder, which takes the dividend's sign, so "-7%3" gives -1.0.
         */
        private double parseTerm() {
            double value = parseFactor();
            while (true) {
                if (eat('*')) {
                    value *= parseFactor();
                } else if (eat('/')) {
                    value /= parseFactor();
                } else if (eat('%')) {
                    value %= parseFactor();
                } else {
                    return value;
                }
            }
        }

        /**
         * Unary signs recurse, so "--2" is 2. Because a factor binds tighter than '*', "-2*3" is
         * (-2)*3.
         */
        private double parseFactor() {
            if (eat('+')) {
                return parseFactor();
            }
            if (eat('-')) {
                return -parseFactor();
            }
            if (eat('(')) {
                double value = parseExpression();
                // An opening parenthesis without a matching ')' throws, for example "(1+2".
                if (!eat(')')) {
                    throw new IllegalArgumentException("Missing ')' in " + text);
                }
                return value;
            }
            skipSpaces();
            int start = pos;
            // The scan accepts digits, '.', 'E' or 'e', and a sign only directly after an exponent
            // letter, so "1.5e-3" is read as one number. A leading sign was already taken by the
            // unary branches above. Runs like "1.2.3" are passed on, and Double.parseDouble
            // rejects them with NumberFormatException.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'
                    || text.charAt(pos) == 'E' || text.charAt(pos) == 'e'
                    || ((text.charAt(pos) == '-' || text.charAt(pos) == '+') && pos > start
                    && (text.charAt(pos - 1) == 'E' || text.charAt(pos - 1) == 'e')))) {
                pos++;
            }
            // No number character where a factor is required, as in "2*" or "()", throws here.
            if (start == pos) {
                throw new IllegalArgumentException("Number expected at " + pos + " in " + text);
            }
            return Double.parseDouble(text.substring(start, pos));
        }
    }
}
