/*
 * Builds the home-screen message entries. homeMessageWithDictionary looks up a stored
 * MyMessageInfo by its type string rather than an id, copies it out or creates one, and fills
 * counts, text and per-link counts from the JSON. setLogoAndTitle then picks the display name,
 * icon and hidden flag for that type. The hidden flag depends on module-visibility switches and on
 * whether the current user, read from preferences, is external or a free user.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

public class MyMessageInfoHelper {
    public static MyMessageInfo homeMessageWithDictionary(JSONObject dictJson) {

        // Entries are matched by type rather than by id; a missing type gives null here.
        String homeType = dictJson.getString("type");
        Realm realm = DbHelper.getRealm();
        MyMessageInfo myOldInformation = (MyMessageInfo) DbHelper.findByElement(realm, MyMessageInfo.class, "type", homeType);
        MyMessageInfo myInformation;

        if (myOldInformation == null) {
            myInformation = new MyMessageInfo();
            myInformation.setType(homeType);
        } else {
            myInformation = realm.copyFromRealm(myOldInformation);
        }
        // Order matters: the invite branch of setLogoAndTitle tests the message set by
        // updateHomeWithDict, so swapping these calls would test the stored or empty message
        // instead.
        updateHomeWithDict(myInformation, dictJson);
        setLogoAndTitle(myInformation, homeType);
        DbHelper.closeReadRealm(realm);
        return myInformation;
    }


    private static void updateHomeWithDict(MyMessageInfo homeModel, JSONObject homeJson) {
        if (homeJson.containsKey("number")) {
            homeModel.setNumber(homeJson.getInteger("number"));
        }

        if (homeJson.containsKey("message")) {
            homeModel.setMessage(homeJson.getString("message"));
        }

        if (homeJson.containsKey("date")) {
            homeModel.setDate(homeJson.getDouble("date"));
        }

        if (homeJson.containsKey("company_id")) {
            homeModel.setCompany_id(homeJson.getLongValue("company_id"));
        }

        if (homeJson.containsKey("user_id")) {
            homeModel.setUser_id(homeJson.getString("user_id"));
        }

        if (homeJson.containsKey("link_ids")) {
            JSONArray jsonArray = homeJson.getJSONArray("link_ids");
            if (jsonArray != null) {
                // The whole list is replaced: an empty array clears all link counts, while a
                // missing link_ids key keeps the copied list.
                RealmList<MessageGroupNumber> realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MessageGroupNumber messageGroupNumber = new MessageGroupNumber();
                    // Each element becomes a new MessageGroupNumber, e.g.
                    // {"link_id":"7","number":3} gives link "7" with count 3; a missing number
                    // reads as 0.
                    messageGroupNumber.setLink_id(jsonObject.getString("link_id"));
                    messageGroupNumber.setNumber(jsonObject.getIntValue("number"));
                    realmList.add(messageGroupNumber);
                }
                homeModel.setLink_ids(realmList);
            }
        }
        if (homeJson.containsKey("ext_url")) {
            homeModel.setExt_url(homeJson.getString("ext_url"));
        }
    }

    //为首页信息的type设置logo和名字
    public static void setLogoAndTitle(MyMessageInfo myInformation, String homeType) {
        //默认为应用图标
        int msgLogo = R.mipmap.home_application_default;
        String string = "";
        boolean is_gone = false;
        // Both flags are computed for every type, though only flow and workplan read them; the
        // user id defaults to 0 when no preference is stored.
        boolean isExtra = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        boolean isFreeUser = PermissionUtils.isFreeUser((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l));
        if ("private".equals(homeType)) {

            string = IworkerApplication.getContext().getResources().getString(R.string.is_MyprivateMessage);
            // This amounts to is_gone = !visible: the private entry is hidden when its module
            // switch reports it is not visible.
            is_gone = PermissionUtils.isModuleVisible("private.status.disable") ? false : true;
            msgLogo = R.mipmap.iworker_msg_logo;

        } else if ("notifications".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.sys_notify_string);
            msgLogo = R.mipmap.iworker_system_notic_logo;

        } else if ("flow".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.is_flow);
            msgLogo = R.mipmap.application_flow_btn;
            // The ternary binds last, so the entry is shown only when the user is neither free nor
            // external and the flow module is visible; e.g. an external user always gets it
            // hidden.
            is_gone = !isFreeUser && !isExtra&&PermissionUtils.isModuleVisible("flow.status.disable") ? false : true;
        } else if ("invite".equals(homeType)) {

            string = IworkerApplication.getContext().getResources().getString(R.string.is_invite);
            msgLogo = R.mipmap.iworker_invite_logo;
            // The invite entry is hidden whenever its message is blank, whatever the permissions.
            is_gone = StringUtils.isBlank(myInformation.getMessage());

        } else if ("task".equals(homeType)) {

            string = IworkerApplication.getContext().getResources().getString(R.string.is_task);
            is_gone = PermissionUtils.isModuleVisible("schedule.task.disable") ? false : true;
            msgLogo = R.mipmap.iworker_task_logo;
        } else if ("post".equals(homeType)) {

            string = IworkerApplication.getContext().getResources().getString(R.string.is_trender);
            msgLogo = R.mipmap.iworker_dynamic_logo;
            is_gone = PermissionUtils.isModuleVisible("post.message.disable") ? false : true;

        } else if ("workplan".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.is_workplan);
            msgLogo = R.mipmap.application_workplan_btn;
            // Hidden for external users or when the workplan module is not visible; free users are
            // not checked here.
            is_gone = !isExtra && PermissionUtils.isModuleVisible("schedule.workplan.disable") ? false : true;

        } else if ("platform".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.is_platform_title);
            msgLogo = R.mipmap.iworker_home_platform_logo;
            is_gone = PermissionUtils.isModuleVisible("platform.status.disable") ? false : true;
        } else if ("taskflow".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.is_task_flow_title);
            msgLogo = R.mipmap.iworker_home_taskflow_logo;
            is_gone = PermissionUtils.isModuleVisible("flow.taskflow.disable") ? false : true;
        } else if ("pending".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.app_name_attendance_manage);
            msgLogo = R.mipmap.iworker_home_to_do_logo;

        } else if ("mobile_report".equals(homeType)) {
            // mobile_report uses a fixed Chinese title instead of a string resource; like
            // notifications, pending and group_notice, it never sets is_gone, so it stays visible.
            string = "移动分析";
            msgLogo = R.mipmap.application_moble_analysis_btn;
        } else if ("group_notice".equals(homeType)) {
            string = IworkerApplication.getContext().getResources().getString(R.string.is_home_group_notice);
            msgLogo = R.mipmap.application_announcement_btn;

        }
        // An unknown type falls through with an empty name, the default application logo and
        // is_gone set to false.
        myInformation.setName(string);
        myInformation.setLogo(msgLogo);
        myInformation.setIs_gone(is_gone);
    }
}
