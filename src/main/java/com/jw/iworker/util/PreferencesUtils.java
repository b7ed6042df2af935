/*
 * Wraps two SharedPreferences files, one opened with MODE_PRIVATE and one with MODE_MULTI_PROCESS,
 * keyed by the constants in SharePreferenceKeyParams. putPreferenceValue and getPreferenceValue
 * both work only on the private file. The public file is reached through
 * getSharedPreferences(PUBLIC) and is emptied by clear(). The runtime type of the value, or of the
 * default on reads, chooses which typed setter or getter runs.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jw.iworker.IworkerApplication;

/**
 * 保存  ; 移除  ;查询  ;  同时支持私有数据与公共数据
 **/
public class PreferencesUtils  {
    private static final String PREFERENCE_NAME_PRIVATE = "iworkernew";
    private static final String PREFERENCE_NAME_PUBLIC = "iworker_public";

    /**
     * @param sharedPreferenceType 是获取应用内部的共有数据还是私有数据
     */
    public static SharedPreferences getSharedPreferences(SharedPreferenceType sharedPreferenceType){
        // The default branch keeps the variable definitely assigned, though the two enum values
        // never reach it. A null type throws NullPointerException at the switch.
        SharedPreferences preferences;
        switch (sharedPreferenceType){
            case PRIVATE:
                preferences = IworkerApplication.getContext().getSharedPreferences(PREFERENCE_NAME_PRIVATE, Context.MODE_PRIVATE);
                break;
            case PUBLIC:
                preferences = IworkerApplication.getContext().getSharedPreferences(PREFERENCE_NAME_PUBLIC, Context.MODE_MULTI_PROCESS);
                break;
            default:
                preferences = IworkerApplication.getContext().getSharedPreferences(PREFERENCE_NAME_PRIVATE, Context.MODE_PRIVATE);
                break;
        }
        return preferences;
    }

    /**
     * Writes to the private file only. String, Integer, Boolean, Float and Long keep their own
     * type, and any other non-null object is stored as its toString(). For example, a Double 1.5
     * becomes the string "1.5" and must be read back with a String default. A null value writes
     * nothing. apply saves in the background, so the call returns before the disk write ends.
     */
    public static void putPreferenceValue(String key, Object object){
        SharedPreferences sp = getSharedPreferences(PreferencesUtils.SharedPreferenceType.PRIVATE);
        SharedPreferences.Editor editor =  sp.edit();
        if (object instanceof String){
            editor.putString(key, (String)object);
        } else if (object instanceof Integer){
            editor.putInt(key, (Integer)object);
        } else if (object instanceof Boolean){
            editor.putBoolean(key, (Boolean)object);
        } else if (object instanceof Float){
            editor.putFloat(key, (Float)object);
        } else if (object instanceof Long){
            editor.putLong(key, (Long)object);
        } else if(object != null){
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Empties both the private and the public file.
     */
    public static void clear(){
        PreferencesUtils.clear(PreferencesUtils.SharedPreferenceType.PRIVATE);
        PreferencesUtils.clear(PreferencesUtils.SharedPreferenceType.PUBLIC);
    }

    /**
     * Reads from the private file. The default's runtime type picks the getter, so the caller must
     * pass a default of the same type the value was stored with, or SharedPreferences throws
     * ClassCastException. With a null default, or any other type, the result is "" whatever is
     * stored. Callers cast the Object result, as PushServiceUtil does with a "" default to get a
     * String.
     */
    public static Object getPreferenceValue(String key, Object defaultObject){
        SharedPreferences sp = getSharedPreferences(PreferencesUtils.SharedPreferenceType.PRIVATE);
        if (defaultObject instanceof String){
            return sp.getString(key, (String)defaultObject);
        } else if (defaultObject instanceof Integer){
            return sp.getInt(key, (Integer)defaultObject);
        } else if (defaultObject instanceof Boolean){
            return sp.getBoolean(key, (Boolean)defaultObject);
        } else if (defaultObject instanceof Float){
            return sp.getFloat(key, (Float)defaultObject);
        } else if (defaultObject instanceof Long){
            return sp.getLong(key, (Long)defaultObject);
        } else{
            return "";
        }
    }

    public static void clear(SharedPreferenceType sharedPreferenceType){
        SharedPreferences sp = getSharedPreferences(sharedPreferenceType);
        // clear().apply() empties the chosen file asynchronously.
        sp.edit().clear().apply();
    }

    public enum SharedPreferenceType{
        PRIVATE,PUBLIC
    }

    /**
     * Key names used with putPreferenceValue and getPreferenceValue. Changing a value leaves data
     * already saved under the old key unreachable.
     */
    public interface SharePreferenceKeyParams {
        String IWORKER_TOKEN = "iworker.token";
        String IWORKER_ACCESS_TOKEN = "iworker.accesstoken";
        String IWORKER_REFRESH_TOKEN = "iworker.refreshtoken";
        String IWORKER_TOKEN_SECRET = "iworker.tokensecret";
        String IWORKER_USER_ID = "iworker.userid";
        String KEY_APP_SCREEN_LOCK_PSD = "key.app.screen.lock.psd";// 应用启动屏幕手势密码
        String IWORKER_USER_ACCOUNT = "iworker.user.account";
        String IWORKER_COMPANY_ID = "iworker.company_id";//公司id
        String SCREEN_ON = "iworker_screen_on";//屏幕常亮
        String IWORKER_COMPANY_NAME = "iworker.company_name";
        //资源管理第一次进入的值
        String IS_FIRST_ENTER_RESOUCE_MANAGE = "is_first_enter_resouce_manage";
        String KEY_WORKPLAN_LEADER_FLAG = "key_workplan_leader_flag";
        String KEY_IWORKER_USER_LOGIN = "key.iworker.user.login";
        String KEY_IWORKER_LOGIN_OTHER = "key.iworker.login.other";
        String KEY_PUSH_MSG_SOUND_FLAG = "key.push.msg.sound.flag";
        String KEY_PUSH_MSG_VIBRATION_FLAG = "key.push.msg.vibration.flag";
        String KEY_IS_CAN_CREATE_COMPANY_FLAG = "key_is_can_create_company_flag";
        String KEY_IS_FIRST_ENTER = "key_is_fist_enter";  //单据
        String NEW_VERSION_TIPS = "new_version_tips";  // 新版本信息
        String NEW_VERSION_JSON = "new_version_json";
        String NEW_VERSION_TIPS_FREQUENCY = "new_version_tips_frequency";
        String NEW_VERSION_TIPS_TIME_STAMP = "new_version_tips_time_stamp";//更新的提示毫秒数
        String SD_MANAGEMENT_MESSAGE_PROMET = "sd_managmement_message_promet";//是否显示互动消息

        String ORG_CHANGE = "org_change";//构架有改变
        String MY_CONFIG_SETTING_ID = "my_config_setting_id";
        String SOCKET_KET_URL = "key.app.socket.url";
        String KEY_OPEN_PUSH_MSG_FLAG = "key.open_push_msg_flag";
        String OUTSIDE_USER_IDS_MODLE_JSON_KEY = "outside_user_ids_modle_json_key";
        String THIRD_APPLICATION_JSON_ARRAY = "third_application_json_array";
        //公司联系人和外部用户数据的Key
        String OUT_COMPANY_LINKMAN_USER ="out_company_linkman_user";
        //图片质量选择值
        String PICTURE_UPLOAD_QUALITY_TYPE ="picture_type";
        String KEY_FIRST_ENTER_DOCMENTS_ACTIVITY = "key.first.enter.docments.activity";//是否第一次进入文件页面的
        /**
         * PushServiceUtil reads this key to deregister and report the Huawei token, and blanks it
         * on stop.
         */
        String KEY_IWORKER_CHANNEL_ID = "key.iworker.channel.id";//推送渠道的id  华为
        String KEY_SOCKET_SESSION_ID = "socket.session_id";//socket id
        String KEY_GESTURE_PASSWORD_TIME_FLAG = "key_gesture_password_time_flag";
        String IS_ACTIVE_SCAN_PAY_CODE = "is_active_scan_pay_code";
        String KEY_FILE_SERVER_URL = "key_file_server_url";
        String KEY_URL_BASE_VALUE = "key_url_base_value";
    }
}
