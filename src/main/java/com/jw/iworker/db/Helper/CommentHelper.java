/*
 * Builds a MyComment from server JSON by merging it onto any stored comment with the same id. The
 * public method opens a Realm through DbHelper and takes an unmanaged copy of the existing row, or
 * a new object when there is none. It then applies only the keys present in the JSON before
 * releasing the Realm. The commenting user, attendance record, pictures and files are delegated to
 * their own helpers.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyComment;

import io.realm.Realm;
import io.realm.RealmList;

public class CommentHelper extends DbHelper{

    /**
     * A missing or null "id" reads as 0. copyFromRealm detaches the copy, so nothing here is
     * written back until a caller saves the result.
     */
    public static MyComment commentWithDictionary(JSONObject dictJson) {

        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyComment mOldComment = findById(realm,MyComment.class,id);

        MyComment myComment;

        if (mOldComment == null) {
            myComment = new MyComment();
            myComment.setId(id);
        } else {
            myComment = realm.copyFromRealm(mOldComment);
        }

        updateCommentWithDictionary(myComment, dictJson);
        closeReadRealm(realm);

        return myComment;
    }


    /**
     * Scalar keys overwrite whenever they are present, even with null values. Nested objects and
     * arrays are skipped when their value is null, so the stored user, record, pictures or files
     * survive.
     */
    private static void updateCommentWithDictionary(MyComment myComment, JSONObject dictJson) {

        if (dictJson.containsKey("created_at")) {
            myComment.setCreated_at(dictJson.getDoubleValue("created_at"));
        }
        if (dictJson.containsKey("text")) {
            myComment.setText(dictJson.getString("text"));
        }
        if (dictJson.containsKey("attend_id")) {
            myComment.setAttend_id(dictJson.getIntValue("attend_id"));
        }
        if (dictJson.containsKey("link_status")) {
            myComment.setLink_status(dictJson.getLongValue("link_status"));

        }
        if (dictJson.containsKey("comment_type")) {
            myComment.setComment_type(dictJson.getIntValue("comment_type"));

        }
        if (dictJson.containsKey("reply_comment_user")) {
            myComment.setReply_comment_user(dictJson.getString("reply_comment_user"));
        }

        if (dictJson.containsKey("user")) {
            JSONObject user = dictJson.getJSONObject("user");
            if(user!=null){
                myComment.setUser(UserHelper.userWithDictionary(user));
            }
        }

        if (dictJson.containsKey("handle_type")) {
            myComment.setHandle_type(dictJson.getIntValue("handle_type"));
        }
        if (dictJson.containsKey("level")) {
            myComment.setLevel(dictJson.getIntValue("level"));
        }

        if (dictJson.containsKey("is_system")) {
            // is_system is stored as a string as sent, not as a boolean.
            myComment.setIs_system(dictJson.getString("is_system"));
        }

        // The attendance record, when present, is built by SingleInfoHelper and attached to the
        // comment.
        if (dictJson.containsKey("attend_record")) {
            JSONObject recordJs = dictJson.getJSONObject("attend_record");
            if(recordJs!=null){
                myComment.setAttend_record(SingleInfoHelper.singleInfoWithDictionary(recordJs));
            }
        }

        // A non-null array replaces the stored picture or file list entirely, and an empty array
        // leaves the list empty.
        if (dictJson.containsKey("pictures")) {

            JSONArray jsonArray = dictJson.getJSONArray("pictures");
            if (jsonArray != null) {
                RealmList myPictures = new RealmList<>();
                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    myPictures.add(PostPicturesHelper.postPicturesWithDictionary(jsonArray.getJSONObject(i)));
                }
                myComment.setPictures(myPictures);
            }
        }

        if (dictJson.containsKey("files")) {

            JSONArray jsonArray = dictJson.getJSONArray("files");
            if (jsonArray != null) {
                RealmList myFiles = new RealmList<>();

                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    myFiles.add(PostFileHelper.fileWithDictionary(jsonArray.getJSONObject(i)));
                }

                myComment.setFiles(myFiles);
            }
        }
    }


}
