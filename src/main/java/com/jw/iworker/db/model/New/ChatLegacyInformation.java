/*
 * Keeps at most one unsent message per linkId, the primary key. Storing a new draft for the same
 * link with copyToRealmOrUpdate overwrites the previous one.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 聊天未发送的草稿
 */
public class ChatLegacyInformation extends RealmObject {

    @PrimaryKey
    private String linkId;
    private String message;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
