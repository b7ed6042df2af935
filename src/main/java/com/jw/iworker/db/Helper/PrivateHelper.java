package com.jw.iworker.db.Helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.ConversationSession;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.chat.chatUtil.UnreadEventMsgBean;
import com.jw.iworker.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

/**
 * 私信的方法。
 */

public class PrivateHelper extends DbHelper {

    /**
     * The finally block always closes the realm. If reading fails before the object exists, null
     * is returned. If the merge fails partway, a partly updated message is returned.
     */
    public static MyMessage messageWithDictionary(JSONObject dictJson) {
        Realm realm = getRealm();
        MyMessage myMessage = null;
        try {
            long id = dictJson.getLongValue("id");
            MyMessage myOldMessage = findById(realm, MyMessage.class, id);
            if (myOldMessage != null) {
                myMessage = realm.copyFromRealm(myOldMessage);
            } else {
                myMessage = new MyMessage();
                myMessage.setId(id);
            }
            updateChatMessageModelWithDict(myMessage, dictJson);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeReadRealm(realm);
        }
        return myMessage;
    }

    private static void updateChatMessageModelWithDict(MyMessage message, JSONObject jsonMessage) {
        if (jsonMessage.containsKey("text")) {
            message.setText(jsonMessage.getString("text"));
        }
        if (jsonMessage.containsKey("created_at")) {
            message.setCreated_at(jsonMessage.getLong("created_at"));
        }
        if (jsonMessage.containsKey("type")) {
            message.setType(jsonMessage.getInteger("type"));
        }
        if (jsonMessage.containsKey("lat")) {
            message.setLat(jsonMessage.getDouble("lat"));
        }
        if (jsonMessage.containsKey("lng")) {
            message.setLng(jsonMessage.getDouble("lng"));
        }
        if (jsonMessage.containsKey("address")) {
            message.setAddress(jsonMessage.getString("address"));
        }
        if (jsonMessage.containsKey("link_id")) {
            message.setLink_id(jsonMessage.getString("link_id"));
        }
        if (jsonMessage.containsKey("source")) {
            message.setSource(jsonMessage.getString("source"));
        }
        // Unlike the other fields, is_system is written even when the key is absent. fastjson's
        // getInteger then yields null.
        message.setIs_system(jsonMessage.getInteger("is_system"));
        if (jsonMessage.containsKey("send_unique_value")) {
            message.setSend_unique_value(jsonMessage.getString("send_unique_value"));
        }
        if (jsonMessage.containsKey("un_read")) {
            message.setUn_read(jsonMessage.getIntValue("un_read"));
        }
        if (jsonMessage.containsKey("sender")) {
            JSONObject mSenderJson = (JSONObject) jsonMessage.get("sender");
            MyUser mSender = UserHelper.userWithDictionary(mSenderJson);
            message.setSender(mSender);
        }
        // When the array is present, the picture list is replaced entirely. A missing key or a
        // null array keeps the old list.
        if (jsonMessage.containsKey("pictures")) {
            JSONArray pictures = jsonMessage.getJSONArray("pictures");
            if (pictures != null) {
                RealmList picturesRealmList = new RealmList<>();
                for (int i = 0; i < pictures.size(); i++) {
                    PostPicture postPicture = PostPicturesHelper.postPicturesWithDictionary(pictures.getJSONObject(i));
                    picturesRealmList.add(postPicture);
                }
                message.setPictures(picturesRealmList);
            }
        }

        // Same rule as pictures: a present array replaces the whole file list.
        if (jsonMessage.containsKey("files")) {
            JSONArray mFilesArray = jsonMessage.getJSONArray("files");
            if (mFilesArray != null) {
                RealmList mFiles = new RealmList();
                for (int i = 0; i < mFilesArray.size(); i++) {
                    PostFile postFile = PostFileHelper.fileWithDictionary(mFilesArray.getJSONObject(i));
                    mFiles.add(postFile);
                }
                message.setFiles(mFiles);
            }
        }

        // All four sound fields come from the nested sound object, so they are updated together.
        if (jsonMessage.containsKey("sound")) {
            JSONObject dictSound = (JSONObject) jsonMessage.get("sound");
            message.setSound_url(dictSound.getString("sound_url"));
            message.setSound_len(dictSound.getInteger("sound_len"));
            message.setSoundId(dictSound.getInteger("id"));
            message.setSoundType(dictSound.getString("file_type"));
        }
    }

    /**
     * Groups are matched by link_id, not by a numeric id. A new group gets the link_id from the
     * JSON.
     */
    public static MyMessageGroup messageGroupWithDictionary(JSONObject dictJson) {
        String link_id = dictJson.getString("link_id");
        Realm realm = getRealm();
        MyMessageGroup myMessageGroup = null;
        MyMessageGroup mOldMessageGroup = (MyMessageGroup) findByElement(realm, MyMessageGroup.class, "link_id", link_id);
        if (mOldMessageGroup == null) {
            myMessageGroup = new MyMessageGroup();
            myMessageGroup.setLink_id(link_id);
        } else {
            myMessageGroup = realm.copyFromRealm(mOldMessageGroup);
        }
        updateMessageGroupModelWithDict(myMessageGroup, dictJson);
        closeReadRealm(realm);
        return myMessageGroup;
    }


    /**
     * Only keys present in the JSON overwrite fields. Nested users are replaced only when their
     * JSON value is non-null.
     */
    private static void updateMessageGroupModelWithDict(MyMessageGroup messageGroup, JSONObject jsonMessageGroup) {

        if (jsonMessageGroup.containsKey("title")) {
            messageGroup.setTitle(jsonMessageGroup.getString("title"));
        }
        if (jsonMessageGroup.containsKey("profile_image_url")) {
            messageGroup.setProfile_image_url(jsonMessageGroup.getString("profile_image_url"));
        }
        if (jsonMessageGroup.containsKey("message")) {
            messageGroup.setMessage(jsonMessageGroup.getString("message"));
        }
        if (jsonMessageGroup.containsKey("is_multi_prv")) {
            messageGroup.setIs_multi_prv(jsonMessageGroup.getBoolean("is_multi_prv"));
        }
        if (jsonMessageGroup.containsKey("date")) {
            messageGroup.setDate(jsonMessageGroup.getDoubleValue("date"));
        }
        if (jsonMessageGroup.containsKey("create_user")) {
            JSONObject create_user = jsonMessageGroup.getJSONObject("create_user");
            if (create_user != null) {
                MyUser myUser = UserHelper.userWithDictionary(create_user);
                messageGroup.setCreate_user(myUser);
            }
        }
        if (jsonMessageGroup.containsKey("disable_push")) {
            messageGroup.setDisable_push(jsonMessageGroup.getBoolean("disable_push"));
        }
        if (jsonMessageGroup.containsKey("dynamic_num")) {
            messageGroup.setDynamic_num(jsonMessageGroup.getIntValue("dynamic_num"));
        }

        // The member list is rebuilt from scratch, so users missing from the array are dropped.
        if (jsonMessageGroup.containsKey("group_users")) {
            JSONArray groupUserJson = jsonMessageGroup.getJSONArray("group_users");
            if (groupUserJson != null) {
                RealmList<MyUser> myUsers = new RealmList<>();
                for (int i = 0; i < groupUserJson.size(); i++) {
                    MyUser user = UserHelper.userWithDictionary(groupUserJson.getJSONObject(i));
                    myUsers.add(user);
                }
                messageGroup.setGroup_users(myUsers);
            }

        }

        if (jsonMessageGroup.containsKey("manage_user")) {
            JSONObject manageObject = jsonMessageGroup.getJSONObject("manage_user");
            if (manageObject != null) {
                MyUser manageUser = UserHelper.userWithDictionary(manageObject);
                messageGroup.setManagerUser(manageUser);
            }
        }
    }

    /**
     * True only when a stored group exists for the message's link_id and is marked as locally
     * created.
     */
    public static boolean checkCurrentConversationIsLocalCreated(MyMessage msg) {
        Realm realm = getRealm();
        MyMessageGroup messageGroup = (MyMessageGroup) findByElement(realm, MyMessageGroup.class, "link_id", msg.getLink_id());
        closeReadRealm(realm);
        return messageGroup != null && messageGroup.isLocalCreated();
    }

    /**
     * Does nothing for a null message or an empty response. Otherwise it merges into the group
     * found by the message's link_id and saves it.
     */
    public static void updateConversationInfoToDB(MyMessage msg, String jsonResponse) {
        if (msg == null || TextUtils.isEmpty(jsonResponse)) return;
        JSONObject msgObject = JSON.parseObject(jsonResponse);
        String link_id = msg.getLink_id();
        Realm realm = getRealm();
        MyMessageGroup mOldMessageGroup = (MyMessageGroup) findByElement(realm, MyMessageGroup.class, "link_id", link_id);
        MyMessageGroup myMessageGroup;
        if (mOldMessageGroup == null) {
            myMessageGroup = new MyMessageGroup();
            myMessageGroup.setLink_id(link_id);
        } else {
            myMessageGroup = realm.copyFromRealm(mOldMessageGroup);
        }
        updateMsgInfoToMsgGroup(msg, msgObject, myMessageGroup);
        closeReadRealm(realm);
        DbHandler.add(myMessageGroup);
    }

    /**
     * Sender name, avatar and text are applied first. For a multi-person session, the session
     * values then overwrite them.
     */
    private static void updateMsgInfoToMsgGroup(MyMessage msg, JSONObject msgObject, MyMessageGroup myMessageGroup) {
        if (msg != null) {
            if (msg.getSender() != null) {
                myMessageGroup.setTitle(msg.getSender().getName());
                myMessageGroup.setProfile_image_url(msg.getSender().getProfile_image_url());
                myMessageGroup.setMessage(msg.getText());
            }

            if (msgObject.containsKey("session")) {
                ConversationSession session = msgObject.getObject("session", ConversationSession.class);
                if (session != null) {
                    myMessageGroup.setDate(session.getDate());
                    myMessageGroup.setIs_multi_prv(session.is_multi_prv());
                    if (myMessageGroup.is_multi_prv()) {
                        myMessageGroup.setMessage(session.getMessage());
                        myMessageGroup.setProfile_image_url(session.getProfile_image_url());
                        // The link_id is overwritten too, so the saved group can carry the
                        // session's link_id rather than the message's.
                        myMessageGroup.setLink_id(session.getLink_id());
                        myMessageGroup.setTitle(session.getTitle());
                    }
                }
            }
        }
    }

    /**
     * Increments only an existing counter row. When none exists for this link_id, nothing is
     * created.
     */
    public static void setMessageGroupNumber(String link_id) {
        if (link_id != null) {
            MessageGroupNumber grm = DbHandler.findById(MessageGroupNumber.class, "link_id", link_id);
            if (grm != null) {
                setMessageGroupNumber(link_id, grm.getNumber() + 1);
            }
        }
    }

    /**
     * A missing row is created and added through DbHandler. An existing row is changed in place
     * inside a transaction.
     */
    public static void setMessageGroupNumber(String link_id, int num) {
        if (link_id != null) {
            MessageGroupNumber grm = DbHandler.findById(MessageGroupNumber.class, "link_id", link_id);
            if (grm == null) {
                grm = new MessageGroupNumber();
                grm.setLink_id(link_id);
                grm.setNumber(num);
                DbHandler.add(grm);
            } else {
                Realm realm = getRealm();
                realm.beginTransaction();
                grm.setLink_id(link_id);
                grm.setNumber(num);
                realm.commitTransaction();
                closeReadRealm(realm);
            }
        }
    }

    /**
     * Resetting to zero creates the counter row if it does not exist yet.
     */
    public static void clearMessageGroupNumber(String link_id) {
        if (link_id != null) {
            setMessageGroupNumber(link_id, 0);
        }
    }

    /**
     * True only when a valid stored message has the same id. A null message gives false.
     */
    public static boolean checkMsgIsExistsInDb(MyMessage message) {
        boolean result = false;
        if (message != null) {
            long msgId = message.getId();
            Realm realm = DbHandler.getRealm();
            MyMessage resultMsg = realm.where(MyMessage.class).equalTo("id", msgId).findFirst();
            if (resultMsg != null && resultMsg.isValid()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Never returns null. A null input or missing keys leave the bean's defaults, and a
     * JSONException keeps whatever was already set.
     */
    public static UnreadEventMsgBean parseUnreadEventMsgBean(JSONObject dictJson) {
        UnreadEventMsgBean unreadEventMsgBean = new UnreadEventMsgBean();

        if (dictJson != null) {
            try {
                if (dictJson.containsKey("company_id")) {
                    unreadEventMsgBean.setCompany_id(dictJson.getString("company_id"));
                }
                if (dictJson.containsKey("link_id")) {
                    unreadEventMsgBean.setLink_id(dictJson.getString("link_id"));
                }
                if (dictJson.containsKey("post_id")) {
                    unreadEventMsgBean.setPost_id(dictJson.getLongValue("post_id"));
                }
                if (dictJson.containsKey("unread")) {
                    unreadEventMsgBean.setUnread(dictJson.getIntValue("unread"));
                }
                if (dictJson.containsKey("user_id")) {
                    unreadEventMsgBean.setUser_id(dictJson.getLong("user_id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return unreadEventMsgBean;
    }

    /**
     * 但私信将信息更新到realm数据列表里。
     *
     * @param newMsg
     */
    public static void updateMsgUnreadNum(UnreadEventMsgBean newMsg) {
        // Only the stored message whose id equals post_id is changed. No match means no write.
        if (newMsg == null) return;
        long postId = newMsg.getPost_id();
        Realm realm = getRealm();
        MyMessage message = realm.where(MyMessage.class).equalTo("id", postId).findFirst();
        if (message != null) {
            realm.beginTransaction();
            message.setUn_read(newMsg.getUnread());
            realm.commitTransaction();
            closeReadRealm(realm);
        }
    }

    /**
     * 更新列表和 realm数据列表里。
     */
    public static void updateMsgUnreadNum(List<MyMessage> data, UnreadEventMsgBean newMsg) {
        // A null or empty list skips the database update as well.
        if (!CollectionUtils.isNotEmpty(data)) return;
        if (newMsg == null) return;
        long postId = newMsg.getPost_id();
        // The stored row is updated first, then the matching list item. The loop stops at the
        // first matching id.
        updateMsgUnreadNum(newMsg);
        Iterator<MyMessage> iterator = data.iterator();
        while (iterator.hasNext()) {
            MyMessage myMessage = iterator.next();
            if (myMessage.getId() == postId) {
                Realm realm = getRealm();
                realm.beginTransaction();
                myMessage.setUn_read(newMsg.getUnread());
                realm.commitTransaction();
                closeReadRealm(realm);
                return;
            }
        }
    }
}
