/*
 * Collects the fields of one outgoing chat message: content, link id, uuid and int type, plus
 * voice, location, image, attachment and user-id data. Only addFile has logic, and it creates the
 * attachment list on first use.
 */
package com.jw.iworker.module.chat.chatUtil;

import com.jw.iworker.io.base.FileItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageParam implements Serializable {

    private String content;
    private String linkId;
    /**
     * String id; SendMessageListener's failed and cancle callbacks also receive a uuid string.
     */
    private String uuid;
    private int type;
    private FileItem voiceFile;
    /**
     * Int length of the voice clip in voiceFile; no unit is fixed here.
     */
    private int voiceFileLength;
    private String address;
    /**
     * Latitude and longitude are kept as strings and are not parsed or range-checked.
     */
    private String lat;
    private String lng;
    private String localVoicePath;
    private List<FileItem> files;
    /**
     * Several user ids held in one string, not a list.
     */
    private String userIds;
    private String localImagePath;
    private String localImageUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FileItem getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(FileItem voiceFile) {
        this.voiceFile = voiceFile;
    }

    public int getVoiceFileLength() {
        return voiceFileLength;
    }

    public void setVoiceFileLength(int voiceFileLength) {
        this.voiceFileLength = voiceFileLength;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocalVoicePath() {
        return localVoicePath;
    }

    public void setLocalVoicePath(String localVoicePath) {
        this.localVoicePath = localVoicePath;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public void setFiles(List<FileItem> files) {
        // Stores the caller's list by reference, so a later addFile appends to that same list.
        this.files = files;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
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

    /**
     * Creates an ArrayList when none is set, so files stays null until a file is added or setFiles
     * is called; a null item is added like any other.
     */
    public void addFile(FileItem fileItem) {
        if (files == null) {
            files = new ArrayList<>();
        }
        files.add(fileItem);
    }
}
