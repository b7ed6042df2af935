/*
 * Static helpers for the attendance screens that share no state. One picks a status message from
 * the cached company attendance settings. One builds and shows a light-themed two-button dialog.
 * Two calendar helpers test whether a millisecond timestamp falls on the current local day.
 */
package com.jw.iworker.module.location;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.AttendBaseDataHelper;
import com.jw.iworker.db.model.New.AttendBaseData;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.util.CollectionUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendBaseDataUtils {
    /**
     * Reads only the first MyBaseAll row, parses its attendBaseData text and converts it with
     * AttendBaseDataHelper. The first message is returned only when that yields at least one
     * company address. An empty table, a null row, blank text, a null parse or an empty address
     * list all fall through to the last return. The parse result is cast to JSONObject, so the
     * stored text must be a JSON object.
     */
    public static String isCompayAddressNull(){
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        boolean isAddressNull = false;
        if(CollectionUtils.isNotEmpty(myBaseAllList)){
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if(myBaseAll != null) {
                String attendBaseData = myBaseAll.getAttendBaseData();
                if(!TextUtils.isEmpty(attendBaseData)){
                    JSONObject parse = (JSONObject) JSONObject.parse(attendBaseData);
                    if(parse != null){
                         AttendBaseData mAttendBaseData = AttendBaseDataHelper.attendBaseDataWithDic(parse);

                        if(mAttendBaseData != null && mAttendBaseData.getCompanyAddresses() !=null && mAttendBaseData.getCompanyAddresses().size()>0){
                            // True here means at least one company address is configured.
                            isAddressNull = true;
                        }
                        if(isAddressNull){
                            return "当前位置不在考勤范围内，下拉刷新";
                        }
                    }
                }
            }
        }
        return "未设置考勤地址"; }
    /**
     * posi and nega go to positiveText and negativeText as string resource ids. Any exception
     * while building or showing is swallowed and null is returned, so callers must check the
     * result before using it.
     */
    public static MaterialDialog dialogShow(Activity activity , String title , int posi, int nega, MaterialDialog.ButtonCallback cb){
        MaterialDialog dialog = null;
        try {
            dialog =  new MaterialDialog.Builder(activity)
                    .title(title)
                    .theme(Theme.LIGHT)
                    .positiveText(posi)
                    .negativeText(nega)
                    .callback(cb)
                    .show();
        }catch (Exception e){

        }
        return dialog;
    }
    private static boolean isTheDay(long mCurrentShowTime,Date day) {
        // Inclusive at both ends: a time counts when it lies between 00:00:00.000 and 23:59:59.999
        // of the given day.
        return mCurrentShowTime >= dayBegin(day).getTime() && mCurrentShowTime <= dayEnd(day).getTime();
        }
    /**
     * 判断是不是今天
     * @param mCurrentShowTime
     * @return
     */
    public static boolean isToday(long mCurrentShowTime){
        // Calendar.getInstance uses the default time zone, so the day tested is the device's local
        // day.
        Calendar c = Calendar.getInstance();
        Date data = c.getTime();
        return isTheDay(mCurrentShowTime,data);

        }


    /**
     * Keeps the date and zeroes every time field, so 14:35:10.250 on a day becomes 00:00:00.000 of
     * that same day.
     */
    private static Date dayBegin(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
        }

    /**
     * Sets the last millisecond of the day. Together with dayBegin it covers the whole day, and a
     * timestamp one millisecond later already falls on the next day.
     */
    private static Date dayEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
        }

}
