/*
 * Converts a sign-in or sign-out record from JSON into an AttendSignDetailModel, and turns such a
 * model into a LocationOneModel for location display. Parsing starts from the stored Realm record
 * with the same id if one exists, copied out as an unmanaged object, and then every present key
 * overwrites its field. Nested user, picture and customer objects go to their own helpers. A
 * customer or store name, when given, is written in front of the address, so the address must be
 * applied before those steps.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.location.model.LocationOneModel;

import io.realm.Realm;

public class AttendSignDetailHelper extends DbHelper {
    /**
     * A missing id reads as 0 through getLongValue, so both the lookup and the new model then use
     * id 0.
     */
    public static AttendSignDetailModel attendSignDetailModelWithDic(JSONObject dic) {
        long postId = dic.getLongValue("id");
        Realm realm = getRealm();
        AttendSignDetailModel attendSignDetailModelOld = findById(realm,AttendSignDetailModel.class, postId);
        AttendSignDetailModel attendSignDetailModel;
        if (attendSignDetailModelOld == null) {
            attendSignDetailModel = new AttendSignDetailModel();
            attendSignDetailModel.setId(postId);
        } else {
            // The unmanaged copy lets the updater call setters outside a write transaction, and
            // keeps the result valid after closeReadRealm below.
            attendSignDetailModel = realm.copyFromRealm(attendSignDetailModelOld);
        }

        AttendSignDetailHelper.updateAttendSignDetailModelWithDic(attendSignDetailModel, dic);
        closeReadRealm(realm);
        return attendSignDetailModel;
    }

    /**
     * Only keys present in dic change fields, so a partial JSON leaves earlier values from the
     * stored copy in place.
     */
    private static AttendSignDetailModel updateAttendSignDetailModelWithDic(AttendSignDetailModel attendSignDetailModel, JSONObject dic) {
        if (dic.containsKey("user")) {
            JSONObject userDic = dic.getJSONObject("user");
            if (userDic != null) {
                MyUser user = UserHelper.userWithDictionary(userDic);
                attendSignDetailModel.setUser(user);
            }
        }
        //签到类型1 签到 2 签退
        if (dic.containsKey("attend_type")) {
            attendSignDetailModel.setAttend_type(dic.getIntValue("attend_type"));
        }
        //经度
        if (dic.containsKey("lng")) {
            attendSignDetailModel.setLng(dic.getDoubleValue("lng"));
        }
        //纬度
        if (dic.containsKey("lat")) {
            attendSignDetailModel.setLat(dic.getDoubleValue("lat"));
        }
        //签到地点
        if (dic.containsKey("address")) {
            attendSignDetailModel.setAddress(dic.getString("address"));
        }
        //签到时间
        if (dic.containsKey("date")) {
            // The time is kept as a raw double rather than parsed into a date.
            attendSignDetailModel.setDate(dic.getDoubleValue("date"));
        }
        //任务
        if (dic.containsKey("task_post_id")) {
            attendSignDetailModel.setTask_post_id(dic.getString("task_post_id"));
        }
        //动态
        if (dic.containsKey("post_comment_id")) {
            attendSignDetailModel.setPost_comment_id(dic.getString("post_comment_id"));
        }
        //地址
        if (dic.containsKey("address_id")) {
            attendSignDetailModel.setAddress_id(dic.getIntValue("address_id"));
        }
        if(dic.containsKey("remarks")){
            String remarks = dic.getString("remarks");
            attendSignDetailModel.setRemarks(remarks);
        }
        if(dic.containsKey("state")){
            int state = dic.getIntValue("state");
            attendSignDetailModel.setState(state);
        }
        if(dic.containsKey("picture")){
            JSONObject picture = dic.getJSONObject("picture");
            if(picture != null){
                PostPicture postPicture = PostPicturesHelper.postPicturesWithDictionary(picture);
                attendSignDetailModel.setPicture(postPicture);
            }
        }
        // When customerJson is present, the address becomes the customer name, a space, then the
        // current address; for example, name "A" and address "B" give "A B". The prefix uses the
        // model's customer_name even when the helper returned null, so it may hold an earlier
        // value from the stored copy.
        if(dic.containsKey("customer")){
            JSONObject customerJson = dic.getJSONObject("customer");
            if(customerJson!= null){
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(customerJson);
                if(myCustomer!= null){
                    attendSignDetailModel.setCustomer_name(myCustomer.getCustomer_name());
                }
                attendSignDetailModel.setAddress(attendSignDetailModel.getCustomer_name() +" "+ attendSignDetailModel.getAddress());
            }
        }
        // Here the store value is read as a string and parsed again, so both an embedded object
        // and JSON text reach the same path. If customer was also present, this name goes in front
        // of the already prefixed address, giving for example "S A B".
        if(dic.containsKey("store")){
            JSONObject customerJson = (JSONObject) JSONObject.parse(dic.getString("store"));
            if(customerJson!= null && customerJson.containsKey("name")){
                String customer_name = customerJson.getString("name");
                attendSignDetailModel.setCustomer_name(customer_name);
                attendSignDetailModel.setAddress(attendSignDetailModel.getCustomer_name() +" "+ attendSignDetailModel.getAddress());
            }
        }

        return attendSignDetailModel;
    }

    /**
     * Copies only what a location view needs: lat and lng are always copied, while a zero id or
     * address_id and a null address are skipped, leaving the target's defaults. The picture URLs
     * are set only as a pair, when both the thumbnail and the original exist.
     */
    public static LocationOneModel getLocationOneModel(AttendSignDetailModel attendSignDetailModel) {
        LocationOneModel mLocationOneModel =  new LocationOneModel();
        if(attendSignDetailModel.getId() != 0){
            mLocationOneModel.setId(attendSignDetailModel.getId());
        }
        mLocationOneModel.setLat(attendSignDetailModel.getLat());
        mLocationOneModel.setLng(attendSignDetailModel.getLng());
        if(attendSignDetailModel.getAddress() != null){
            mLocationOneModel.setAddress(attendSignDetailModel.getAddress());
        }
        if(attendSignDetailModel.getAddress_id() != 0){
            mLocationOneModel.setAddress_id(attendSignDetailModel.getAddress_id());
        }
        PostPicture mPostPicture = attendSignDetailModel.getPicture();
        if(mPostPicture != null && mPostPicture.getThumbnail_pic() != null && mPostPicture.getOriginal_pic()!= null){
            mLocationOneModel.setThumbnail_pic(mPostPicture.getThumbnail_pic());
            mLocationOneModel.setOriginal_pic(mPostPicture.getOriginal_pic());
        }
        return mLocationOneModel;
    }
}
