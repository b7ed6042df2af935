/*
 * Turns group JSON into a MyGroup by merging it over the stored group with the same id.
 * groupWithDictionary opens one Realm and keeps it open while the private updater runs, because
 * the member and admin lists are built by UserHelper.userWithDictionary through that same Realm.
 * Only then is the Realm closed. Only keys present in the JSON are copied.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyUser;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * 群组
 */
public class GroupHelper extends DbHelper {

    /**
     * Merges the JSON into a detached copy of the stored group with the same id, or into a new
     * one. A missing id becomes 0. Nothing is persisted here.
     */
    public static MyGroup groupWithDictionary(JSONObject dictJson) {
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyGroup myOldGroup = findById(realm, MyGroup.class, id);
        MyGroup myGroup;
        if (myOldGroup == null) {
            myGroup = new MyGroup();
            myGroup.setId(id);
        } else {
            myGroup = realm.copyFromRealm(myOldGroup);
        }
        updateGroupWithDict(realm, myGroup, dictJson);
        // Closing must come after updateGroupWithDict, since usersWithArray still passes this
        // Realm to UserHelper.
        closeReadRealm(realm);
        return myGroup;
    }

    private static void updateGroupWithDict(Realm realm, MyGroup myGroup, JSONObject dictJson) {
        if (dictJson.containsKey("name")) {
            myGroup.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("description")) {
            myGroup.setDescription(dictJson.getString("description"));
        }
        if (dictJson.containsKey("profile_image_url")) {
            myGroup.setProfile_image_url(dictJson.getString("profile_image_url"));
        }
        if (dictJson.containsKey("is_special")) {
            // Flags and counts read 0 when the key holds null, and getIntValue also converts
            // numeric text, so "3" becomes 3.
            myGroup.setIs_special(dictJson.getIntValue("is_special"));
        }
        if (dictJson.containsKey("project_post_id")) {
            myGroup.setProject_post_id(dictJson.getIntValue("project_post_id"));
        }
        if (dictJson.containsKey("memberCount")) {
            myGroup.setMemberCount(dictJson.getIntValue("memberCount"));
        }
        if (dictJson.containsKey("messageCount")) {
            myGroup.setMessageCount(dictJson.getIntValue("messageCount"));
        }
        if (dictJson.containsKey("user_id")) {
            myGroup.setUser_id(dictJson.getLongValue("user_id"));
        }
        // members and admins are handled alike. An array, even an empty one, replaces the whole
        // list, while a key holding null keeps the stored list because usersWithArray then returns
        // null.
        if (dictJson.containsKey("members")) {
            RealmList<MyUser> members = usersWithArray(realm, dictJson.getJSONArray("members"));
            if (members != null) {
                myGroup.setMembers(members);
            }
        }
        if (dictJson.containsKey("admins")) {
            RealmList<MyUser> admins = usersWithArray(realm, dictJson.getJSONArray("admins"));
            if (admins != null) {
                myGroup.setAdmins(admins);
            }
        }
    }

    /**
     * Returns null only for a null array, which lets the caller tell "keep the old list" from
     * "clear it". Entries that UserHelper turns into null are dropped, so three JSON entries with
     * one null result give a list of two.
     */
    private static RealmList<MyUser> usersWithArray(Realm realm, JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        RealmList<MyUser> users = new RealmList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            MyUser myUser = UserHelper.userWithDictionary(realm, jsonArray.getJSONObject(i));
            if (myUser != null) {
                users.add(myUser);
            }
        }
        return users;
    }
}
