/*
 * Realm table for one picture: a primary-key id plus its file name, string references to the
 * original, middle and thumbnail versions, and a JSON string describing preview sizes.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 图片
 */
public class PostPicture extends RealmObject implements Serializable {

    /**
     * The key is an int, unlike the long ids on the other tables, so ids above 2,147,483,647
     * cannot be stored here.
     */
    @PrimaryKey
    private int id;
    private String bmiddle_pic;
    private String filename;
    private String original_pic;
    /**
     * Stored unparsed; nothing in this class checks that it holds valid JSON.
     */
    private String size_preview_json;
    private String thumbnail_pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBmiddle_pic() {
        return bmiddle_pic;
    }

    public void setBmiddle_pic(String bmiddle_pic) {
        this.bmiddle_pic = bmiddle_pic;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getOriginal_pic() {
        return original_pic;
    }

    public void setOriginal_pic(String original_pic) {
        this.original_pic = original_pic;
    }

    public String getSize_preview_json() {
        return size_preview_json;
    }

    public void setSize_preview_json(String size_preview_json) {
        this.size_preview_json = size_preview_json;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }
}
