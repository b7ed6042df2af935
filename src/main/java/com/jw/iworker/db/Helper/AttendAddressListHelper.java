/*
 * Turns an attendance address JSON object into an AttendAddressListModel, starting from the stored
 * Realm record with the same id when one exists, so fields missing from the JSON keep their saved
 * values. The public method opens a read Realm, copies the stored record out, applies the JSON
 * keys through the private updater, and closes the Realm before returning.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendAddressListModel;

import io.realm.Realm;

public class AttendAddressListHelper extends DbHelper {
    public static AttendAddressListModel attendAddressListModelWithDic(JSONObject dic) {
        long addressId = dic.getLongValue("id");

        Realm realm = getRealm();
        AttendAddressListModel attendAddressListModelOld = findById(realm,AttendAddressListModel.class, addressId);
        AttendAddressListModel attendAddressListModel;
        if (attendAddressListModelOld == null) {
            attendAddressListModel = new AttendAddressListModel();
            attendAddressListModel.setId(addressId);
        } else {
           // copyFromRealm gives an unmanaged copy, so the setters below change no stored data and
           // the object stays usable after the Realm is closed.
           attendAddressListModel = realm.copyFromRealm(attendAddressListModelOld);
        }

        AttendAddressListHelper.updateAttendAddressListModelWithDic(attendAddressListModel, dic);
        closeReadRealm(realm);
        return attendAddressListModel;
    }

    private static AttendAddressListModel updateAttendAddressListModelWithDic(AttendAddressListModel attendAddressListModel, JSONObject dic) {
        if (dic.containsKey("address")) {
            attendAddressListModel.setAddress(dic.getString("address"));
        }
        if (dic.containsKey("lng")) {
            attendAddressListModel.setLng(dic.getDoubleValue("lng"));
        }
        if (dic.containsKey("lat")) {
            attendAddressListModel.setLat(dic.getDoubleValue("lat"));
        }
        if (dic.containsKey("name")) {
            attendAddressListModel.setName(dic.getString("name"));
        }


        // Writes the id again from the same key, this time read as an int.
        if (dic.containsKey("id")) {
            attendAddressListModel.setId(dic.getIntValue("id"));
        }
        return attendAddressListModel;
    }
}
