/*
 * Converts between epoch timestamps, Date objects and pattern-based strings, and computes day,
 * week, month and year boundaries in the JVM's default time zone. Two time units run through the
 * class: long arguments are milliseconds, while double arguments are whole seconds.
 * truncate(double, int) and getFieldValue(double, int) drop any fraction from the seconds and
 * multiply by 1000. Most formatting and parsing shares a cache of SimpleDateFormat instances keyed
 * by pattern, and each instance is used only while it is locked. A few methods build a fresh
 * formatter on each call instead. The boundary helpers build on truncate, getStartTimeOfDate and
 * getEndTimeOfDate, and getStartTime and getEndTime dispatch to them by period key.
 */
package com.jw.iworker.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds only static members; the formatter cache is the only state kept between calls.
 */
public class DateUtils {


    public static final String DATE_FORMAT_ = "yyyy年MM月dd日";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_SCHEDULE_TIME_FORMAT = "HH:mm";


    public static final String DATE_FORMAT_MD = "M月d日";
    public static final String DATE_FORMAT_MD_HH_MM = "M月d日 HH:mm";
    public static final String DATE_FORMAT_MD_ = "HH:mm:ss";
    public static final String DATE_FORMAT_YYYYMD_HH_MM = "yyyy年M月d日 HH:mm";
    public static final String DATE_FORMAT_YYYYMD_ = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_YM = "yyyy年M月";
    public static final String DATE_FORMAT_YMD = "yyyy年M月d日";
    public static final String DATE_FORMAT_Y_M = "yyyy-M";
    public static final String DATE_FORMAT_Y_MM = "yyyy-MM";
    public static final String DATE_FORMAT_Y_M_D = "yyyy-M-d";
    /**
     * Same pattern as DATE_FORMAT, so both names share one cached formatter in DATE_FORMAT_MAP.
     */
    public static final String DATE_FORMAT_YMD_ = "yyyy-MM-dd";
    public static final String DATE_FORMAT_YMD_HH_MM = "yy年M月d日 HH:mm";
    public static final String DATE_FORMAT_YMDW = "yyyy年M月d日 EEEE";
    public static final String ERP_DATE_FORMAT_YMDW = "EEEE  yyyy-M-d"; //ERP：星期 在前

    /**
     * Period keys accepted by getStartTime and getEndTime; any other string leaves the timestamp
     * unchanged.
     */
    public static final String DATE_TYPE_WEEK = "date_type_week";
    public static final String DATE_TYPE_MONTH = "date_type_month";
    public static final String DATE_TYPE_YEAR = "date_type_year";

    /**
     * Computed in long arithmetic because of the 1000l operand: 86,400,000 - 1,000 = 86,399,000
     * ms, one day less one second.
     */
    public static final Long ONE_DAY_TIME_MS = 86400000 - 1000l;

    private final static String TAG = "DateUtils";

    /**
     * Keyed by pattern only, so the locale and time zone of an entry are the defaults at the
     * moment it is first created, and later calls reuse them. SimpleDateFormat keeps mutable
     * state, so every user synchronizes on the instance it fetched.
     */
    private static final ConcurrentMap<String, SimpleDateFormat> DATE_FORMAT_MAP = new ConcurrentHashMap<String, SimpleDateFormat>();

    /**
     * Returns true once the due time has been reached or passed. For all-day items the due time
     * moves to 23:59:59.999 of its local day, so an item due today counts as late only after that
     * day ends.
     */
    public static boolean isDelay(long expectdate, boolean isallday) {
        if (isallday) {
            //全天任务以当天最后一毫秒作为截止时间
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(expectdate));
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            c.set(Calendar.MILLISECOND, 999);
            expectdate = c.getTime().getTime();
        }
        return expectdate <= System.currentTimeMillis();
    }

    /**
     * Type 1 gives year and month, type 3 adds hour and minute, and type 2 or any unlisted value
     * gives the zero-padded year, month and day with Chinese unit characters.
     */
    public static String getTypeOfTime(int mTimeType) {
        String lFormat = DATE_FORMAT_;
        switch (mTimeType) {
            case 1:
                lFormat = DateUtils.DATE_FORMAT_YM;
                break;
            case 2:
                lFormat = DateUtils.DATE_FORMAT_;
                break;
            case 3:
                lFormat = DateUtils.DATE_FORMAT_YYYYMD_HH_MM;
                break;
        }
        return lFormat;
    }

    /**
     * Takes seconds, not milliseconds. Calendar.YEAR matches no case in truncate's switch, so
     * nothing is cleared and the result is the whole-second instant; for example, 1.9 becomes 1000
     * ms.
     */
    public static Date getDateTime(double milliseconds) {
        return truncate(milliseconds, Calendar.YEAR);
    }

    /**
     * Type 1 gives year-month, 2 a zero-padded date, 3 a date with hour and minute, and anything
     * else the unpadded yyyy-M-d. Case 3 is last, so its missing break has no effect.
     */
    public static String getDateSendType(int mDateType) {
        String lFormatString = "yyyy-M-d";
        switch (mDateType) {
            case 1:
                lFormatString = DateUtils.DATE_FORMAT_Y_M;
                break;
            case 2:
                lFormatString = DateUtils.DATE_FORMAT_YMD_;
                break;
            case 3:
                lFormatString = "yyyy-MM-dd HH:mm";
        }
        return lFormatString;
    }

    /**
     * Parses the text form that Date.toString produces, using English day and month names. Blank
     * input and unparseable text both return 0, so a caller cannot tell a failure from the epoch.
     */
    public static long getDateTime(String dt) {
        //	Thu Dec 10 15:01:45 GMT+08:00 2015
        long mResult = 0;
        if (!StringUtils.isBlank(dt)) {
            try {
                SimpleDateFormat SDF = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH);
                SDF.setTimeZone(TimeZone.getDefault());
                Date d = SDF.parse(dt);
                if (d != null) {
                    mResult = d.getTime();
                }
            } catch (ParseException e) {
                ;
            }
        }
        return mResult;

    }

    /**
     * Works like getDateTime(String) but takes the caller's pattern. It builds a new
     * English-locale formatter on each call instead of using the cache, and returns 0 when the
     * text is blank or unparseable.
     */
    public static long getLongDateTime(String dt, String format) {
        long mResult = 0;
        if (!StringUtils.isBlank(dt)) {
            try {
                SimpleDateFormat SDF = new SimpleDateFormat(format, Locale.ENGLISH);
                SDF.setTimeZone(TimeZone.getDefault());
                Date d = SDF.parse(dt);
                if (d != null) {
                    mResult = d.getTime();
                }
            } catch (ParseException e) {
                ;
            }
        }
        return mResult;

    }

    /**
     * The argument is the date text, not a pattern; it is parsed with the zero-padded Chinese
     * year-month-day pattern.
     */
    public static long getLongDateTime(String mFormat) {
        String lFormat = "yyyy年MM月dd日";
        return getLongDateTime(mFormat, lFormat);

    }


    /**
     * Takes seconds and returns local midnight of that day, through truncate(double) at
     * HOUR_OF_DAY.
     */
    public static Date getDate(double milliseconds) {
        return truncate(milliseconds, Calendar.HOUR_OF_DAY);
    }

    /**
     * Takes milliseconds; the long overload of truncate clears the hour, minute, second and
     * millisecond.
     */
    public static Date getDate(long milliseconds) {
        return truncate(milliseconds, Calendar.HOUR_OF_DAY);
    }

    /**
     * 比较两个日期的大小,只比较到天
     */
    public static int compareDate(double milliseconds1, double milliseconds2) {
        Date d1 = DateUtils.getDate(milliseconds1);
        Date d2 = DateUtils.getDate(milliseconds2);
        return d1.compareTo(d2);
    }


    /**
     * 比较两个日期的大小,只比较到天
     */
    public static int compareDate(long milliseconds1, long milliseconds2) {
        Date d1 = DateUtils.getDate(milliseconds1);
        Date d2 = DateUtils.getDate(milliseconds2);
        return d1.compareTo(d2);
    }

    /**
     * 比较两个日期的大小,只比较到秒
     *
     * @param milliseconds1
     * @param milliseconds2
     * @return
     */
    public static int compareDateTime(long milliseconds1, long milliseconds2) {
        Date d1 = DateUtils.truncate(milliseconds1, Calendar.MILLISECOND);
        Date d2 = DateUtils.truncate(milliseconds2, Calendar.MILLISECOND);
        return d1.compareTo(d2);
    }


    /**
     * An inclusive day-level test that ignores the time of day: true when date's day lies between
     * the days of beginTime and endTime. A null date gives false.
     */
    public static boolean containsDate(long beginTime, long endTime, Date date) {
        if (date != null && compareDate(beginTime, date.getTime()) <= 0
                && compareDate(date.getTime(), endTime) <= 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Lists the local midnight of every day from beginTime's day to endTime's day, inclusive. For
     * example, a begin on the 10th at 15:00 and an end on the 12th at 09:00 give the midnights of
     * the 10th, 11th and 12th. A begin after the end gives an immutable empty list.
     */
    public static List<Long> containsDates(long beginTime, long endTime) {
        if (beginTime > endTime) {
            return Collections.emptyList();
        } else {
            Date d1 = DateUtils.getDate(beginTime);
            Date d2 = DateUtils.getDate(endTime);
            List<Long> Dates = new ArrayList<Long>();
            // The do-while adds the first day even when both times fall on the same day. Stepping
            // by calendar days keeps each entry at local midnight.
            do {
                Dates.add(d1.getTime());
                d1 = DateUtils.dateAddDay(d1, 1);
            } while (d1.getTime() <= d2.getTime());
            return Dates;

        }
    }

    /**
     * 从给定的日历字段起，将该字段及更小的字段清零
     *
     * @param milliseconds
     * @param field        Calendar 字段
     */
    public static Date truncate(long milliseconds, int field) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        switch (field) {
            case Calendar.MONTH:
                cal.set(Calendar.MONTH, Calendar.JANUARY);
            // Setting the day to 1 here is what lets isSameMonth and getFirstDateOfMonth use DATE
            // as a month-level cut.
            case Calendar.DATE:
                cal.set(Calendar.DATE, 1);
            case Calendar.HOUR_OF_DAY:
                cal.set(Calendar.HOUR_OF_DAY, 0);
            case Calendar.MINUTE:
                cal.set(Calendar.MINUTE, 0);
            case Calendar.SECOND:
                cal.set(Calendar.SECOND, 0);
            case Calendar.MILLISECOND:
                cal.set(Calendar.MILLISECOND, 0);
        }
        return cal.getTime();
    }

    /**
     * The seconds go through their decimal string into a BigDecimal, whose longValue drops the
     * fraction, and are then scaled to milliseconds. NaN or infinity cannot become a BigDecimal,
     * so mTime stays 0 and the epoch is truncated instead.
     */
    public static Date truncate(double milliseconds, int field) {
        Calendar cal = Calendar.getInstance();
        long mTime = 0;
        try {
            BigDecimal mDD = new BigDecimal(Double.toString(milliseconds));
            mTime = mDD.longValue() * 1000;
        } catch (Exception e) {

        }
        cal.setTimeInMillis(mTime);
        // Same fall-through clearing as the long overload.
        switch (field) {
            case Calendar.MONTH:
                cal.set(Calendar.MONTH, Calendar.JANUARY);
            case Calendar.DATE:
                cal.set(Calendar.DATE, 1);
            case Calendar.HOUR_OF_DAY:
                cal.set(Calendar.HOUR_OF_DAY, 0);
            case Calendar.MINUTE:
                cal.set(Calendar.MINUTE, 0);
            case Calendar.SECOND:
                cal.set(Calendar.SECOND, 0);
            case Calendar.MILLISECOND:
                cal.set(Calendar.MILLISECOND, 0);
        }
        return cal.getTime();
    }

    /**
     * Returns a short Chinese weekday label for the date in the default zone, from 周一 for Monday
     * to 周日 for Sunday.
     */
    public static String formatWeekOfCn(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String text = "";
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                text = "周一";
                break;
            case Calendar.TUESDAY:
                text = "周二";
                break;
            case Calendar.WEDNESDAY:
                text = "周三";
                break;
            case Calendar.THURSDAY:
                text = "周四";
                break;
            case Calendar.FRIDAY:
                text = "周五";
                break;
            case Calendar.SATURDAY:
                text = "周六";
                break;
            case Calendar.SUNDAY:
                text = "周日";
                break;
        }
        return text;
    }

    /**
     * 获取date当天的最小时间值
     *
     * @param milliseconds
     */
    public static long getStartTimeOfDate(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获取date当天的最大时间值
     *
     * @param milliseconds
     */
    public static long getEndTimeOfDate(long milliseconds) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    /**
     * 获取milliseconds对应的日期是那周的第一天
     *
     * @param milliseconds
     */
    public static long getFirstDateOfWeek(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        if (milliseconds > 0) {
            cal.setTimeInMillis(milliseconds);
        }
        int n = cal.get(Calendar.DAY_OF_WEEK);
        if (n == 1) {
            cal.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, (n - 2) * -1);
        }

        return getStartTimeOfDate(cal.getTimeInMillis());
    }

    /**
     * 获取milliseconds对应的日期是那周的最后一天
     *
     */
    public static long getLastDateOfWeek(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        if (milliseconds > 0) {
            cal.setTimeInMillis(milliseconds);
        }
        int n = cal.get(Calendar.DAY_OF_WEEK);
        if (n > 1) {
            cal.add(Calendar.DAY_OF_MONTH, 7 - n + 1);

        }

        return getEndTimeOfDate(cal.getTimeInMillis());
    }

    /**
     * Returns local midnight of the given day, or of today when the argument is not positive.
     */
    public static long getLastDateOfDay(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        if (milliseconds > 0) {
            cal.setTimeInMillis(milliseconds);
        }


        return getStartTimeOfDate(cal.getTimeInMillis());
    }

    /**
     * Sets the date to January 1 of the instant's year, then clears the time to local midnight.
     */
    public static long getFirstDateOfYear(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);//设置当前日期
        cal.set(Calendar.MONTH, 0); //设置为1月
        cal.set(Calendar.DATE, 1); //设置为1号,当前日期既为本月第一天
        Date d = cal.getTime();

        return getStartTimeOfDate(d.getTime());
    }

    /**
     * Reaches December 31 without naming the day. December plus one month is January of the next
     * year; setting the day to 1 and subtracting a day gives December 31 of the original year, and
     * its time becomes 23:59:59.999.
     */
    public static long getEndDateOfYear(long milliseconds) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(milliseconds);
        ca.set(Calendar.MONTH, Calendar.DECEMBER); //设置为12月
        ca.add(Calendar.MONTH, 1);
        ca.set(Calendar.DATE, 1);
        ca.add(Calendar.DATE, -1);
        return getEndTimeOfDate(ca.getTimeInMillis());
    }

    /**
     * truncate at DATE already gives the 1st at 00:00; getStartTimeOfDate clears the time a second
     * time.
     */
    public static long getFirstDateOfMonth(long milliseconds) {
        Date d = truncate(milliseconds, Calendar.DATE);
        return getStartTimeOfDate(d.getTime());
    }

    /**
     * Adds a month, moves to the 1st and steps back a day. For example, January 31 plus one month
     * clamps to February 28 or 29, the 1st is February 1, and one day back is January 31, whose
     * end of day is returned.
     */
    public static long getLastDateOfMonth(long milliseconds) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(milliseconds);
        ca.add(Calendar.MONTH, 1);
        ca.set(Calendar.DATE, 1);
        ca.add(Calendar.DATE, -1);
        return getEndTimeOfDate(ca.getTimeInMillis());
    }

    /**
     * Dispatches on the period key. An unknown key returns curTime unchanged, and a null key
     * throws NullPointerException, as any switch on a null String does.
     */
    public static long getStartTime(long curTime, String type) {
        switch (type) {
            case DATE_TYPE_WEEK:
                curTime = DateUtils.getFirstDateOfWeek(curTime);
                break;
            case DATE_TYPE_MONTH:
                curTime = DateUtils.getFirstDateOfMonth(curTime);
                break;
            case DATE_TYPE_YEAR:
                curTime = DateUtils.getFirstDateOfYear(curTime);
                break;
        }
        return curTime;
    }

    /**
     * The end counterpart of getStartTime: returns the last millisecond of the week, month or
     * year, and treats unknown keys the same way.
     */
    public static long getEndTime(long curTime, String type) {
        switch (type) {
            case DATE_TYPE_WEEK:
                curTime = DateUtils.getLastDateOfWeek(curTime);
                break;
            case DATE_TYPE_MONTH:
                curTime = DateUtils.getLastDateOfMonth(curTime);
                break;
            case DATE_TYPE_YEAR:
                curTime = DateUtils.getEndDateOfYear(curTime);
                break;
        }
        return curTime;
    }

    public static String formatDate(Date d) {
        return format(d, DATE_FORMAT);
    }

    public static String formatDateTime(Date d) {
        return format(d, DATE_TIME_FORMAT);
    }

    /**
     * 将日期转换为字符串
     *
     * @param d
     * @param format
     */
    public static String format(Date d, String format) {
        if (d == null) {
            return "";
        }
        if (StringUtils.isBlank(format))
            format = DATE_TIME_FORMAT;
        SimpleDateFormat sdf = DATE_FORMAT_MAP.get(format);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            DATE_FORMAT_MAP.put(format, sdf);
        }
        // The lock is held for the format call because SimpleDateFormat is not thread-safe and
        // this instance is shared.
        synchronized (sdf) {
            return sdf.format(d);
        }
    }

    /**
     * 将日期转换为字符串
     *
     * @param d
     * @param format
     */
    public static String format(double d, String format) {
        return format(getDateTime(d), format);
    }

    /**
     * 将字符串转换为日期
     *
     * @param s
     * @param format
     */
    public static Date parse(String s, String format) {
        if (StringUtils.isBlank(s)) {
            return null;
        }
        if (StringUtils.isBlank(format))
            format = DATE_TIME_FORMAT;
        SimpleDateFormat sdf = DATE_FORMAT_MAP.get(format);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            DATE_FORMAT_MAP.put(format, sdf);
        }
        Date date = null;
        synchronized (sdf) {
            try {
                date = sdf.parse(s);
            } catch (ParseException e) {
                ;
            }
        }
        return date;
    }

    /**
     * Takes milliseconds, but integer division by 1000 drops the sub-second part before the
     * seconds path runs; for example, 1,500 ms formats as the instant 1,000 ms.
     */
    public static String format(long d, String format) {
        double mDouble = Double.parseDouble(String.valueOf(d / 1000));
        return format(getDateTime(mDouble), format);
    }

    /**
     * Parses the text with a cached formatter and returns epoch milliseconds, or 0 when parsing
     * fails. Unlike parse, it has no blank check and no default pattern.
     */
    public static Long format(String DateString, String format) {

        SimpleDateFormat sdf = DATE_FORMAT_MAP.get(format);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            DATE_FORMAT_MAP.put(format, sdf);
        }

        Long mDate = 0l;
        synchronized (sdf) {
            try {
                Date dt2 = sdf.parse(DateString);
                mDate = dt2.getTime();
            } catch (ParseException e) {
                ;
            }
        }
        return mDate;
    }

    /**
     * 将指定格式的日期字符串转换为星期
     *
     * @param dateString
     * @param type 日期字符串的格式
     * @return 星期
     */
    public static String dateStringToWeek(String dateString, String type) {
        Date NewDate = new Date(format(dateString, type));
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        String weekStr = dateFm.format(NewDate);
        return weekStr;
    }

    /**
     * 将 yyyy年M月d日 格式的日期字符串转换为星期
     *
     * @param dateString
     * @return 星期
     */
    public static String dateStringToWeek(String dateString) {
        Date NewDate = new Date(format(dateString, DATE_FORMAT_YMD));
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        String weekStr = dateFm.format(NewDate);
        return weekStr;
    }

    /**
     * 将 yyyy-M-d 格式的日期字符串转换为星期
     *
     * @param dateString
     * @return 星期
     */
    public static String dateDATEYMDToWeek(String dateString) {
        Date NewDate = new Date(format(dateString, DATE_FORMAT_Y_M_D));
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        String weekStr = dateFm.format(NewDate);
        return weekStr;
    }


    /**
     * 将毫秒时间按指定格式转换为字符串
     *
     * @return 格式化后的字符串
     */
    public static String dateStringToFormat(long time, String dateStringType) {

        Date NewDate = new Date(time);
        SimpleDateFormat dateFm = new SimpleDateFormat(dateStringType);
        String weekStr = dateFm.format(NewDate);
        return weekStr;
    }


    /**
     * 将毫秒时间转换为星期
     *
     * @return 星期
     */
    public static String dateLongToWeek(long dateString) {
        Date NewDate = new Date(dateString);
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        String weekStr = dateFm.format(NewDate);
        return weekStr;
    }

    /**
     * 将日期字符串按指定格式重新格式化
     *
     * @param dateString
     * @param from 目标格式
     * @return
     */
    public static String formatStr(String dateString, String from) {
        Date NewDate = new Date(dateString);
        SimpleDateFormat dateFm = new SimpleDateFormat(from);
        String dataFrom = dateFm.format(NewDate);
        return dataFrom;
    }

    /**
     * 日期加减
     *
     * @param d
     * @param type Calendar.**
     * @param i    加减多少
     * @return
     */
    public static Date dateAdd(Date d, int type, int i) {
        if (d != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            switch (type) {
                case Calendar.YEAR:
                case Calendar.MONTH:
                case Calendar.DATE:
                case Calendar.HOUR_OF_DAY:
                case Calendar.MINUTE:
                case Calendar.SECOND:
                    cal.add(type, i);
                    break;
                default:
                    break;
            }
            d = cal.getTime();
        }
        return d;
    }

    /**
     * 日期加减
     *
     * @param d
     * @param i 加减多少天
     * @return
     */
    public static Date dateAddDay(Date d, int i) {
        return dateAdd(d, Calendar.DATE, i);
    }

    /**
     * 当前日期是否这个月的第一天
     *
     * @param d
     * @return
     */
    public static boolean isFirstDayOfMonth(Date d) {
        boolean result = false;
        if (d != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            int day = cal.get(Calendar.DATE);
            result = day == 1;
        }
        return result;
    }

    /**
     * 当前日期是否这个月的最后一天
     *
     * @param d
     * @return
     */
    public static boolean isLastDayOfMonth(Date d) {
        boolean result = false;
        if (d != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            int date = cal.getActualMaximum(Calendar.DATE);
            int day = cal.get(Calendar.DATE);
            result = date == day;
        }
        return result;
    }

    /**
     * 返回日历字段值
     *
     * @param d
     * @param type
     * @return
     */
    public static int getFieldValue(Date d, int type) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.get(type);
    }

    /**
     * Takes seconds. Fractions are dropped as in truncate(double), and NaN or infinity fall back
     * to the epoch instant.
     */
    public static int getFieldValue(double d, int type) {
        Calendar cal = Calendar.getInstance();
        long mTime = 0;
        try {
            BigDecimal mDD = new BigDecimal(Double.toString(d));
            mTime = mDD.longValue() * 1000;
        } catch (Exception e) {

        }
        cal.setTimeInMillis(mTime);
        return cal.get(type);
    }

    /**
     * 当前日期是不是同一天
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isSameDay(double d1, double d2) {
        return compareDate(d1, d2) == 0;
    }

    /**
     * Millisecond counterpart of the seconds overload.
     */
    public static boolean isSameDay(long d1, long d2) {
        return compareDate(d1, d2) == 0;
    }

    /**
     * 当前日期是不是同一月
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isSameMonth(long d1, long d2) {
        Date d11 = truncate(d1, Calendar.DATE);
        Date d22 = truncate(d2, Calendar.DATE);
        return d11.compareTo(d22) == 0;
    }

    /**
     * 当前日期是不是同一年
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isSameYear(double d1, double d2) {
        int year1 = getFieldValue(d1, Calendar.YEAR);
        int year2 = getFieldValue(d2, Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Takes milliseconds and gives the date alone when isAllDay is set, otherwise the date with
     * hour and minute, through format(long, String).
     */
    public static String getStatusFormatDate(long d, boolean isAllDay) {
        String format;
        if (isAllDay) {
            format = DateUtils.DATE_FORMAT;
        } else {
            format = DateUtils.DATE_FORMAT_YYYYMD_;
        }
        return format(d, format);
    }

    /**
     * Makes the same choice of pattern for a value in seconds.
     */
    public static String getStatusFormatDate(double d, boolean isAllDay) {
        String format;
        if (isAllDay) {
            format = DateUtils.DATE_FORMAT;
        } else {
            format = DateUtils.DATE_FORMAT_YYYYMD_;
        }
        return format(d, format);
    }


    /**
     * ds is seconds, and now is converted to seconds too, so both go through the seconds
     * overloads. Today gives a 今天 prefix with the time, the same year gives month, day and time,
     * and any other year adds the year.
     */
    public static String getStatusFormatDate(double ds) {
        String pref = "";
        double mtoday = Double.parseDouble(String.valueOf(System.currentTimeMillis() / 1000));
        String format = "";
        if (isSameDay(ds, mtoday)) {
            pref = "今天 ";
            format = "H:mm";
        } else if (isSameYear(ds, mtoday)) {
            format = "M月d日 H:mm";
        } else {
            format = "yyyy-M-d H:mm";
        }
        return pref + format(ds, format);
    }

    /**
     * Today yields just 今天 followed by a space. Other days yield the formatted date followed by a
     * space, with the year only outside the current year.
     */
    public static String getStatusFormatDateNotTime(double ds) {
        String pref = "";
        double mtoday = Double.parseDouble(String.valueOf(System.currentTimeMillis() / 1000));
        if (isSameDay(ds, mtoday)) {
            pref = "今天 ";
        } else {
            String format = "";
            if (isSameYear(ds, mtoday)) {
                format = "M月d日 ";
            } else {
                format = "yyyy-M-d ";
            }
            pref = pref + format(ds, format);
        }
        return pref;
    }

    /**
     * d is milliseconds. The day test uses the millisecond isSameDay, while the year test divides
     * by 1000 because isSameYear takes seconds.
     */
    public static String getMessageFormatDate(long d) {
        String pref = "";
        long today = System.currentTimeMillis();

        String format = "";
        if (isSameDay(d, today)) {
            pref = "今天 ";
            format = "H:mm:ss";
        } else if (isSameYear(d / 1000, today / 1000)) {
            format = "M月d日 H:mm:ss";
        } else {
            format = "yyyy年M月d日 H:mm:ss";
        }
        return pref + format(d, format);
    }

    // 获得指定日期所在周的星期一的日期
    public static String getCurrentMonday(Date temdate) {
        int mondayPlus = DateUtils.getMondayPlus(temdate);
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.setTime(temdate);
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        String curMonday = format(currentDate.getTime(), DATE_FORMAT_YMD);
        return curMonday;
    }

    // 获得指定日期所在周的星期日的日期
    public static String getSundayDate(Date temdate) {
        // Returns Monday plus 6 days; for a Sunday the offset is -6 + 6 = 0, so the date itself is
        // returned.
        int mondayPlus = DateUtils.getMondayPlus(temdate);
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.setTime(temdate);
        currentDate.add(GregorianCalendar.DATE, mondayPlus + 6 + 0);
        String sunday = format(currentDate.getTime(), DATE_FORMAT_YMD);
        return sunday;
    }

    /**
     * Formats the current time; format(long, String) drops the sub-second part.
     */
    public static String getNowTime(String format) {
        return format(System.currentTimeMillis(), format);
    }

    /**
     * 获得指定日期到所在周星期一相差的天数
     *
     * @param date
     * @return
     */
    private static int getMondayPlus(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);// 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        if (dayOfWeek == 1) {
            return -6;
        } else {
            return 2 - dayOfWeek;
        }
    }


    /**
     * Hour and minute of a millisecond timestamp.
     */
    public static String getScheduleItemTimeString(long l) {
        return format(l, DATE_SCHEDULE_TIME_FORMAT);
    }

    /**
     * Parses with the cached formatter and returns epoch milliseconds. Blank text, a blank pattern
     * or a failed parse all return 0.
     */
    public static long getLongForDateString(String dataStr, String formate) {

        if (!StringUtils.isBlank(dataStr) && !StringUtils.isBlank(formate)) {
            SimpleDateFormat sdf = DATE_FORMAT_MAP.get(formate);
            if (sdf == null) {
                sdf = new SimpleDateFormat(formate, Locale.getDefault());
                sdf.setTimeZone(TimeZone.getDefault());
                DATE_FORMAT_MAP.put(formate, sdf);
            }
            synchronized (sdf) {
                try {
                    return sdf.parse(dataStr).getTime();
                } catch (ParseException e) {
                    ;
                }
            }
        }
        return 0;
    }

    /**
     * 根据美国一周7天对应的WeekDay的int值（星期日为1）
     * 返回中国此日期的星期（中国星期以星期一为1，星期日为7）
     *
     * @param mWestDayOfWeek
     * @return
     */
    public static int getChinaDayOfWeekFromWest(int mWestDayOfWeek) {
        int mResult = 0;
        if (mWestDayOfWeek == Calendar.SUNDAY) {
            mResult = 7;
        }else if (mWestDayOfWeek == Calendar.SATURDAY) {
            mResult = 6;
        }else {
            mResult = mWestDayOfWeek - 1;
        }

        return mResult;
    }

    /**
     * double 型时间Long型
     *
     * @param doubleTime
     * @return
     */
    public static long mDoubletoLong(double doubleTime) {
        BigDecimal mBigDecimal = new BigDecimal(Double.toString(doubleTime * 1000));
        return mBigDecimal.longValue();
    }

    /**
     * Long型转双精度
     *
     * @param longTime
     * @return
     */
    public static double mLongtoDouble(Long longTime) {
        BigDecimal mBigDecimal = new BigDecimal(Long.toString(longTime));
        return mBigDecimal.longValue();
    }

    /**
     * 默认是时间精确到秒
     * double to String
     * true 到日
     *
     * @param mTime
     * @return
     */
    public static String mDetailTime(double mTime, boolean isWholeDay) {
        SimpleDateFormat mSimpleDateFormat;
        String mCreateTime;
        BigDecimal bigDecimal = new BigDecimal(Double.toString(mTime));
        if (isWholeDay) {
            mSimpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            mCreateTime = mSimpleDateFormat.format(bigDecimal.longValue() * 1000);
        } else {
            mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mCreateTime = mSimpleDateFormat.format(bigDecimal.longValue() * 1000);
        }
        return mCreateTime;
    }

    /**
     * 默认是时间精确到到分钟
     * double to String
     * true 到日
     *
     * @param mTime
     * @return
     */
    public static String mLeaveDetailTime(double mTime, boolean isWholeDay) {
        SimpleDateFormat mSimpleDateFormat;
        String mCreateTime;
        BigDecimal bigDecimal = new BigDecimal(Double.toString(mTime));
        if (isWholeDay) {
            mSimpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            mCreateTime = mSimpleDateFormat.format(bigDecimal.longValue() * 1000);
        } else {
            mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            mCreateTime = mSimpleDateFormat.format(bigDecimal.longValue() * 1000);
        }
        return mCreateTime;
    }
    /**
     * 显示使用的时间或者总共的时间
     *
     * @param mStartTime StartTime（秒）
     * @param mEndTime   EndTime（秒）
     * @param state      查看状态 1 显示总用时 其余值显示已用时
     * @return
     */
    public static String getUsedTimeString(double mStartTime, double mEndTime, int state) {
        StringBuilder lStringBuilder = new StringBuilder(
                (state == 1) ? "总用时" : "已用时"
        ).append("&nbsp;").append(":").append("&nbsp;");
        if (mEndTime == 0) {                         //结束时间等于0，用时显示为0
            lStringBuilder.append("0天").append("0小时").append("0分");
        } else {
            double mUsedTime = mEndTime - mStartTime;
            long nd = 24 * 60 * 60;
            long nh = 60 * 60;
            long nm = 60;
            // The cast binds to mUsedTime before each division, so the duration is truncated to
            // whole seconds. For example, 90061 seconds gives 1天; 90061 % 86400 = 3661 gives 1小时;
            // and 3661 % 3600 = 61 gives 1分. Leftover seconds are dropped, and a negative duration
            // yields negative parts.
            lStringBuilder.append((int) mUsedTime / nd).append("天")
                    .append((int) mUsedTime % nd / nh).append("小时")
                    .append((int) mUsedTime % nd % nh / nm).append("分");
        }
        return lStringBuilder.toString() ;
    }

    /**
     * Double类型的时间获取String类型的XXXX年XX月XX日
     *
     * @param date
     * @return
     */
    public static String getDoubleDateToStringYMD(double date) {
        String mResult = "";
        mResult = DateUtils.format((date == 0 ? System.currentTimeMillis() / 1000 : date),
                DateUtils.DATE_FORMAT_YMD);
        return mResult;
    }
    /**
     * 获取某个时间的小时时间
     * @param time
     * @return
     */
    public static int getHourForTime(long time) {
        int h = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(time);
        try {
            h = Integer.parseInt(hour);
        } catch (Exception e) {

        }
        return h;
    }
    /**
     * 获取某个时间的分钟数据
     * @param time
     * @return
     */
    public static int getMinForTime(long time) {
        int m = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        String min = sdf.format(time);
        try {
            m = Integer.parseInt(min);
        } catch (Exception e) {

        }
        return m;
    }

    /**
     * 将毫秒时间转换成秒值，非正数不做转换直接返回
     * @param millisTime 时间值
     * @return 转换后的秒值
     */
    public static long millisTimeConverSecondTime(long millisTime){
        if ( millisTime >0) {
            millisTime = millisTime / 1000;
        }
        return millisTime;
    }

    /**
     * 将毫秒时间字符串转换成秒值，非正数不做转换直接返回，解析失败返回0
     * @param millisTimeStr 时间值
     * @return 转换后的秒值
     */
    public static long millisTimeConverSecondTime(String millisTimeStr){
        long millisTime = 0 ;
        try {
             millisTime = Long.parseLong(millisTimeStr);
        }catch (Exception e){
            e.printStackTrace();
            return millisTime ;
        }
        if ( millisTime >0) {
            millisTime = millisTime / 1000;
        }
        return millisTime;
    }

}
