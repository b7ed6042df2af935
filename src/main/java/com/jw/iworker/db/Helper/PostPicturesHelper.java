/*
 * Builds PostPicture objects from JSON the same way the file helper builds attachments. A stored
 * record with the same id is copied out of Realm and overlaid with only the keys present;
 * otherwise a new object is created. Callers get detached objects, possibly in a RealmList, and
 * must persist them themselves. getSmallPic and getBigPic then pick a URL from the three size
 * variants in opposite orders of preference.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

public class PostPicturesHelper extends DbHelper{

    public static RealmList postPicturesWithDic(JSONArray dicJson) {
        RealmList realmList = new RealmList();
        for (int i = 0 ; i < dicJson.size() ; i++){
            realmList.add(postPicturesWithDictionary(dicJson.getJSONObject(i)));
        }

        return realmList;
    }

    public static PostPicture postPicturesWithDictionary(JSONObject infoData){

        // The id is read as an int here, not a long as in the file helper, and a missing "id"
        // yields 0.
        int id = infoData.getIntValue("id");
        Realm realm = DbHelper.getRealm();
        PostPicture mOldPostPicture = DbHelper.findById(realm,PostPicture.class,id);
        PostPicture postPicture ;
        if(mOldPostPicture == null){
            postPicture = new PostPicture();
            postPicture.setId(id);
        }else {
            // The copy stays usable and editable after closeReadRealm runs below, which a managed
            // object would not guarantee.
            postPicture = realm.copyFromRealm(mOldPostPicture);
        }
        updatePostPicturesWithDic(postPicture,infoData);
        DbHelper.closeReadRealm(realm);
        return postPicture;
    }

    private static void updatePostPicturesWithDic(PostPicture postPictures, JSONObject infoData){

        // Each field is set only when its key is present, so a partial JSON update leaves the
        // other stored URLs untouched.
        if(infoData.containsKey("thumbnail_pic")) postPictures.setThumbnail_pic(infoData.getString("thumbnail_pic"));
        if(infoData.containsKey("bmiddle_pic")) postPictures.setBmiddle_pic(infoData.getString("bmiddle_pic"));
        if(infoData.containsKey("original_pic")) postPictures.setOriginal_pic(infoData.getString("original_pic"));
        if(infoData.containsKey("filename")) postPictures.setFilename(infoData.getString("filename"));
        if(infoData.containsKey("size_preview_json")) postPictures.setSize_preview_json(infoData.getString("size_preview_json"));
    }

    /**
     * Prefers the smallest variant: thumbnail, then bmiddle, then original. Null or blank strings
     * are skipped, and null is returned when all three are blank. For example, thumbnail "" with
     * bmiddle "b.jpg" returns "b.jpg".
     */
    public static String getSmallPic(PostPicture file) {
        String bmiddle_pic = file.getBmiddle_pic();
        String thumbnail = file.getThumbnail_pic();
        String original_pic = file.getOriginal_pic();
        String result = null;
        if (StringUtils.isNotBlank(thumbnail)) {
            result = thumbnail;
        } else if (StringUtils.isNotBlank(bmiddle_pic)) {
            result = bmiddle_pic;
        } else if (StringUtils.isNotBlank(original_pic)) {
            result = original_pic;
        }
        return result;
    }

    /**
     * Uses the reverse order of getSmallPic: original first, then bmiddle, then thumbnail. It
     * returns null if none is non-blank.
     */
    public static String getBigPic(PostPicture file) {
        String bmiddle_pic = file.getBmiddle_pic();
        String thumbnail = file.getThumbnail_pic();
        String original_pic = file.getOriginal_pic();
        String result = null;
        if (StringUtils.isNotBlank(original_pic)) {
            result = original_pic;
        } else if (StringUtils.isNotBlank(bmiddle_pic)) {
            result = bmiddle_pic;
        } else if (StringUtils.isNotBlank(thumbnail)) {
            result = thumbnail;
        }
        return result;
    }
}
