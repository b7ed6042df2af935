/*
 * Assembles a MyMessage with a fluent builder, used to make a local placeholder for a chat
 * message. Builder is an inner class, so it is created as new SnapMessage().new Builder(). Its
 * constructor puts a fresh MyMessage into the outer instance's field, and every setter writes into
 * that same object and returns the builder. create hands back that object itself, so setter calls
 * made after create still change the returned message. Flags are turned into marker values: an
 * empty picture list for images, the text "snap" for a voice URL, and parsed coordinates for a
 * location.
 */
package com.jw.iworker.module.chat.chatUtil;

import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.RealmList;

public class SnapMessage {

    /**
     * Message being built; shared by the outer instance and its builder, and replaced each time a
     * Builder is constructed on the same SnapMessage.
     */
    private MyMessage mOrmMessage;

    public class Builder {

        public Builder() {
            mOrmMessage = new MyMessage();
        }

        public Builder setCreatedAt(long created_at) {
            mOrmMessage.setCreated_at(created_at);
            return this;
        }

        public Builder setId(int id) {
            mOrmMessage.setId(id);
            return this;
        }

        public Builder setLinkId(String linkId) {
            mOrmMessage.setLink_id(linkId);
            return this;
        }

        public Builder setUUid(String uuid) {
            mOrmMessage.setSend_unique_value(uuid);
            return this;
        }

        public Builder setContent(String text) {
            mOrmMessage.setText(text);
            return this;
        }

        public Builder setIsSystem(int isSystem) {
            mOrmMessage.setIs_system(isSystem);
            return this;
        }

        /**
         * The sender is a new MyUser with only its id set, read from the "iworker.userid"
         * preference with default 0L and cast to Long.
         */
        public Builder setSender() {
            MyUser ormUser = new MyUser();
            ormUser.setId((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
            mOrmMessage.setSender(ormUser);

            return this;
        }

        /**
         * true gives an empty picture list and false gives null, so callers can tell an image
         * message by a non-null list before any picture exists.
         */
        public Builder setImage(Boolean isImages) {

            RealmList pictures = new RealmList<>();
            mOrmMessage.setPictures(isImages ? pictures : null);

            return this;
        }

        /**
         * true sets sound_url to the literal "snap" as a marker for a voice message that has no
         * server URL yet; false clears it to null.
         */
        public Builder setVoice(Boolean isVoice) {

            mOrmMessage.setSound_url(isVoice ? "snap" : null);

            return this;
        }

        /**
         * Returns the builder's message itself, not a copy.
         */
        public MyMessage create() {
            return mOrmMessage;
        }

        public Builder setSendStatus(int i) {
            mOrmMessage.setSendStatus(i);
            return this;
        }

        public Builder setLocalImagePath(String path) {
            mOrmMessage.setLocalImagePath(path);
            return this;
        }

        public Builder setLocalImageUrl(String url){
            mOrmMessage.setLocalImageUrl(url);
            return this;
        }

        public Builder setLocalFilePath(String localVoicePath) {
            mOrmMessage.setLocalVoicePath(localVoicePath);
            return this;
        }

        public Builder setTpe(int type) {
            mOrmMessage.setType(type);
            return this;
        }

        public Builder setVoiceTimeLength(int length) {
            mOrmMessage.setSound_len(length);
            return this;
        }

        /**
         * When the flag is true, lat and lng are parsed with Double.parseDouble, which throws on
         * null or non-numeric text; when false, the message is left untouched.
         */
        public Builder setLocation(boolean b, MessageParam pMMessageParam) {
          if (b) {
              mOrmMessage.setLat(Double.parseDouble(pMMessageParam.getLat()));
              mOrmMessage.setLng(Double.parseDouble(pMMessageParam.getLng()));
              mOrmMessage.setAddress(pMMessageParam.getAddress());

          }
            return this;
        }
    }
}
