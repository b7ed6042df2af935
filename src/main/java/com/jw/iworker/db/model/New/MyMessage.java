/*
 * Realm model of one chat message. It holds text, type and system flag, sender link, location,
 * file and picture lists, inline sound fields, and extra local-prefixed strings and a send status
 * alongside the server data. Every member is a plain get/set pair, so the meaning of type,
 * sendStatus and the other int codes lives in the callers. The sound length and URL are stored
 * directly on the message rather than through a MyMedia link.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 聊天消息
 */
public class MyMessage extends RealmObject {

    /**
     * Primary key. One row per id, and an unset id defaults to 0.
     */
    @PrimaryKey
    private long id;
    private String address;
    /**
     * A long here, while MyMessageInfo and MyInvite keep their times as doubles.
     */
    private long created_at;
    /**
     * Live RealmList links when managed, so changes need a write transaction. They are null on an
     * unmanaged object until set.
     */
    private RealmList<PostFile> files;
    private int is_system;
    /**
     * lat and lng default to 0.0 when unset, so a message without a location reads as 0,0.
     */
    private double lat;
    private String link_id;
    private double lng;
    /**
     * Three local-prefixed strings kept beside the server fields. No code here ties them to
     * pictures or sound_url.
     */
    private String localImagePath;
    private String localImageUrl;
    private String localVoicePath;
    private RealmList<PostPicture> pictures;
    /**
     * Raw int stored as given. No states are defined or checked in this class.
     */
    private int sendStatus;
    /**
     * Plain String with no uniqueness constraint. Only id is the primary key.
     */
    private String send_unique_value;
    private MyUser sender;
    /**
     * soundId, soundType, sound_len and sound_url are set independently. Nothing here requires
     * them to be filled together.
     */
    private int soundId;
    private String soundType;
    private int sound_len;
    private String sound_url;
    private String source;
    private String text;
    private int type;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 can be kept.
     */
    private int un_read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getLocalVoicePath() {
        return localVoicePath;
    }

    public void setLocalVoicePath(String localVoicePath) {
        this.localVoicePath = localVoicePath;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSend_unique_value() {
        return send_unique_value;
    }

    public void setSend_unique_value(String send_unique_value) {
        this.send_unique_value = send_unique_value;
    }

    public MyUser getSender() {
        return sender;
    }

    public void setSender(MyUser sender) {
        this.sender = sender;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public int getSound_len() {
        return sound_len;
    }

    public void setSound_len(int sound_len) {
        this.sound_len = sound_len;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUn_read() {
        return un_read;
    }

    public void setUn_read(int un_read) {
        this.un_read = un_read;
    }
}
