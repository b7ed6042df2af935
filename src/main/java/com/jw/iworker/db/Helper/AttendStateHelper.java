/*
 * Builds an AttendState from a JSON object, holding the sign-in and sign-out permissions, the
 * button states and the server time, plus one sign-in and one sign-out record. Each record is
 * parsed through AttendSignDetailHelper, which may start from a stored Realm copy with the same
 * id, so a result can mix stored and incoming fields.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.db.model.New.AttendState;

import io.realm.RealmList;

public class AttendStateHelper {

    public static AttendState attendSettingsWithDic(JSONObject dic) {
        AttendState attendState = new AttendState();
        if (dic.containsKey("if_can_sign")) {
            attendState.setCanSign(dic.getBoolean("if_can_sign"));
        }
        if (dic.containsKey("if_can_sign_out")) {
            attendState.setCanSignOut(dic.getBoolean("if_can_sign_out"));
        }
        if (dic.containsKey("sign_btn_state")) {
            attendState.setSignState(dic.getString("sign_btn_state"));
        }
        if (dic.containsKey("sign_out_btn_state")) {
            attendState.setSignOutState(dic.getString("sign_out_btn_state"));
        }
        if (dic.containsKey("system_time")) {
            attendState.setDate(dic.getDoubleValue("system_time"));
        }
        // Only the first entry of sign_list is parsed and later entries are ignored; an empty or
        // null array leaves the sign-in record unset.
        if(dic.containsKey("sign_list")){
            JSONArray jsonArray =dic.getJSONArray("sign_list");
            if(jsonArray != null && jsonArray.size() > 0){
                RealmList<AttendSignDetailModel> signs = new RealmList<>();
                JSONObject signDic = (JSONObject) jsonArray.get(0);
                AttendSignDetailModel attendSignDetailModel = AttendSignDetailHelper.attendSignDetailModelWithDic(signDic);
                signs.add(attendSignDetailModel);
                attendState.setSignDetailModel(attendSignDetailModel);
            }
        }
        // Mirrors the sign_list step for the sign-out record, again taking only the first entry.
        if(dic.containsKey("sign_out_list")){
            JSONArray jsonArray =dic.getJSONArray("sign_out_list");
            if(jsonArray != null && jsonArray.size() > 0){
                RealmList<AttendSignDetailModel> signs = new RealmList<>();
                JSONObject signOutDic = (JSONObject) jsonArray.get(0);
                AttendSignDetailModel attendSignDetailModel = AttendSignDetailHelper.attendSignDetailModelWithDic(signOutDic);
                signs.add(attendSignDetailModel);
                attendState.setSignOutDetailModel(attendSignDetailModel);
            }
        }
        return attendState;
    }
}
