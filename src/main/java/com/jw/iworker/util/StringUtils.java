/*
 * Provides string checks, splitting and joining, comma- or 、-separated formatting of lists and
 * ids, whitespace and number-text cleanup, byte-limited truncation, hex output and
 * Chinese-to-pinyin conversion. Most helpers treat null input as empty and return an empty string,
 * array or list rather than throwing. join underlies the list, id and map-address formatting. The
 * pinyin path goes from getChinesModel to toPinyin for each character, and toPinyin shares a
 * lazily created ICU Transliterator and a per-character cache, both touched only while holding the
 * class lock.
 */
package com.jw.iworker.util;

import android.icu.text.Transliterator;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.IworkerApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** 地图气泡里每行显示的地址字数 */
    private static final int LOCATION_LINE_LEN = 20;

    /**
     * Created on the first Chinese character seen, inside the synchronized toPinyin, and reused
     * afterwards.
     */
    private static Transliterator sPinyinTransliterator;

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNull(String str) {
        // Besides blank text, the literal word "null" in any letter case, even padded with spaces,
        // counts as empty.
        return isBlank(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 非空且不是"null"
     */
    public static boolean checkStrIsValid(String str) {
        return !isNull(str);
    }

    /**
     * 能转成数字的字符串
     */
    public static boolean checkNumIsValid(String str) {
        if (isNull(str)) {
            return false;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so these
            // count as valid numbers too.
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isInteger(String str) {
        if (isBlank(str)) {
            return false;
        }
        try {
            // Unlike checkNumIsValid there is no trim, so " 12" is rejected, and values beyond the
            // int range also give false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 全部是数字
     */
    public static boolean isNumeric(String str) {
        if (isBlank(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts Unicode digits from other scripts, not just 0-9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 手机号码：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        if (isBlank(mobile)) {
            return false;
        }
        // Requires 11 digits, a leading 1 and a second digit from 3 to 9, e.g. "13812345678";
        // surrounding spaces are trimmed first.
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(mobile.trim()).matches();
    }

    public static String getString(int resId) {
        return IworkerApplication.getContext().getString(resId);
    }

    public static String join(Collection<?> collection, String separator) {
        StringBuilder sb = new StringBuilder();
        if (collection != null) {
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                // A null element adds empty text but keeps its separator, so [a, null, b] joined
                // with "," gives "a,,b".
                sb.append(obj == null ? "" : obj);
                if (it.hasNext()) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }

    public static String[] split(String str, String separator) {
        if (str == null) {
            return new String[0];
        }
        // Pattern.quote makes the separator literal, so "." or "|" split as plain text;
        // String.split drops trailing empty pieces, so "1,2,," gives two items.
        return str.split(Pattern.quote(separator));
    }

    /**
     * 按固定长度切分字符串，最后一段可能不足len
     */
    public static String[] split(String str, int len) {
        List<String> list = new ArrayList<>();
        if (str != null && len > 0) {
            // With length 45 and len 20 the pieces are [0,20), [20,40) and [40,45); a len of zero
            // or less yields an empty array.
            for (int i = 0; i < str.length(); i += len) {
                list.add(str.substring(i, Math.min(str.length(), i + len)));
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * 地图上显示的地址，每行LOCATION_LINE_LEN个字
     */
    public static String locationSpliteLen(String location) {
        if (location == null) {
            return "";
        }
        // A 45-character address becomes three lines of 20, 20 and 5 characters joined by
        // newlines.
        return join(java.util.Arrays.asList(split(location, LOCATION_LINE_LEN)), "\n");
    }

    public static long[] splitsStringToLongArray(String str, String separator) {
        String[] values = split(str, separator);
        List<Long> list = new ArrayList<>();
        // Blank or non-numeric pieces are dropped silently, so "1, x,,3" gives {1, 3}.
        for (String value : values) {
            if (isNotBlank(value)) {
                try {
                    list.add(Long.parseLong(value.trim()));
                } catch (NumberFormatException e) {
                    // 不是数字的跳过
                }
            }
        }
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * 逗号分隔的字符串转成列表
     */
    public static List<String> converStringToList(String str) {
        List<String> list = new ArrayList<>();
        if (isNotBlank(str)) {
            // Pieces are trimmed and blank ones skipped, e.g. "a, ,b " gives [a, b].
            for (String value : str.split(",")) {
                if (isNotBlank(value)) {
                    list.add(value.trim());
                }
            }
        }
        return list;
    }

    /**
     * 逗号分隔的key转成列表，只有一个key时返回一个元素的列表
     */
    public static List<String> converStrToList(String str) {
        return converStringToList(str);
    }

    /**
     * 列表转成逗号分隔的字符串
     */
    public static String getStringValueForList(List<String> list) {
        return join(list, ",");
    }

    /**
     * JSON数组的值转成逗号分隔的字符串
     */
    public static String getStringFromJsonArray(JSONArray jsonArray) {
        StringBuilder sb = new StringBuilder();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(jsonArray.getString(i));
            }
        }
        return sb.toString();
    }

    /**
     * 选人结果(id -> 名字)显示成"张三、李四"
     */
    public static String getSelectUserFormations(Map<Long, String> selectUsers) {
        StringBuilder sb = new StringBuilder();
        if (selectUsers != null) {
            // Names follow the map's iteration order, and blank names are skipped along with their
            // separator, unlike join.
            for (String name : selectUsers.values()) {
                if (isBlank(name)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * 用户id集合转成逗号分隔的字符串，提交给服务器
     */
    public static String getUserIds(Collection<? extends Number> ids) {
        return join(ids, ",");
    }

    /**
     * 用户id集合转成逗号分隔的字符串，传给选人界面(user_id_can_view)
     */
    public static String getUserIdsAddSplis(Collection<? extends Number> ids) {
        return join(ids, ",");
    }

    /**
     * 去掉空格、回车、换行、制表符
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative already matches every whitespace run, including tabs and line
            // breaks, so all whitespace is removed, also between words: "a b\n" becomes "ab".
            Matcher m = Pattern.compile("\\s*|\t|\r|\n").matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 去掉回车换行
     */
    public static String replaceRetrunStr(String str) {
        if (str == null) {
            return null;
        }
        // Only carriage returns and line feeds go; spaces and tabs stay.
        return str.replaceAll("\r|\n", "");
    }

    /**
     * "12.00" -> "12"，有小数的保持不变
     */
    public static String convertIntString(String str) {
        // The dot check is needed because stripping trailing zeros from "100" would otherwise give
        // "1".
        if (isBlank(str) || !str.contains(".")) {
            return str;
        }
        // "12.00" becomes "12." and then "12"; "12.50" becomes "12.5".
        String result = str.replaceAll("0+$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 按指定编码的字节数截取字符串，不截断半个字符
     */
    public static String substring(String str, int byteLen, String charsetName) {
        if (str == null) {
            return null;
        }
        try {
            // Text that already fits within the byte limit is returned as is.
            if (str.getBytes(charsetName).length <= byteLen) {
                return str;
            }
            StringBuilder sb = new StringBuilder();
            int count = 0;
            // Steps by code point so surrogate pairs are never split, adding each character's
            // encoded size and stopping before the one that would exceed the limit; in UTF-8,
            // "中文ab" with 5 bytes gives "中" because 3 + 3 = 6 exceeds 5.
            for (int i = 0; i < str.length(); i += Character.charCount(str.codePointAt(i))) {
                String c = new String(Character.toChars(str.codePointAt(i)));
                count += c.getBytes(charsetName).length;
                if (count > byteLen) {
                    break;
                }
                sb.append(c);
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name returns the input unchanged.
            return str;
        }
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            // Masking with 0xFF turns a signed byte into 0-255, e.g. -1 into 255 and "ff", and
            // padding makes 0x0A into "0a", so every byte gives exactly two characters.
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * 汉字转拼音，得到全拼和每个字的首字母(大写)
     */
    public static ChinesModel getChinesModel(String str) {
        ChinesModel model = new ChinesModel();
        if (str == null) {
            return model;
        }
        StringBuilder pinyin = new StringBuilder();
        StringBuilder firstLetter = new StringBuilder();
        // Walks UTF-16 units one by one; non-Chinese characters pass through unchanged, and each
        // unit whose result is non-empty adds the first character of that result to the initials.
        for (int i = 0; i < str.length(); i++) {
            String c = String.valueOf(str.charAt(i));
            String py = toPinyin(c);
            pinyin.append(py);
            if (py.length() > 0) {
                firstLetter.append(py.charAt(0));
            }
        }
        // Both the full pinyin and the initials are upper-cased with the default locale.
        model.setPinyin(pinyin.toString().toUpperCase(Locale.getDefault()));
        model.setFirstLetter(firstLetter.toString().toUpperCase(Locale.getDefault()));
        return model;
    }

    /**
     * Maps each single character to its result with no eviction; the HashMap is read and written
     * only inside the synchronized toPinyin.
     */
    private static final Map<String, String> sPinyinCache = new HashMap<>();

    private static synchronized String toPinyin(String c) {
        String py = sPinyinCache.get(c);
        if (py == null) {
            // Only characters in U+4E00 to U+9FA5 go through the transliterator; "Han-Latin;
            // Latin-ASCII" converts them to Latin and then strips diacritics down to plain ASCII.
            if (c.matches("[\\u4e00-\\u9fa5]")) {
                if (sPinyinTransliterator == null) {
                    sPinyinTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                // trim removes any spaces the transliteration leaves around a single character.
                py = sPinyinTransliterator.transliterate(c).trim();
            } else {
                py = c;
            }
            sPinyinCache.put(c, py);
        }
        return py;
    }

    /**
     * 中文名字的拼音信息
     */
    public static class ChinesModel {
        /**
         * Empty defaults mean a model made from null input still returns empty strings rather than
         * null.
         */
        private String pinyin = "";
        private String firstLetter = "";

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
