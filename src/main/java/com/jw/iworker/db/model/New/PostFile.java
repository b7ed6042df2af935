/*
 * Realm table for one attachment: its id, an integer attachment type code, the original and stored
 * file names, and its size. The id is a primary key, so every plan that links the same id shares
 * one row, and an upsert overwrites it.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 附件
 */
public class PostFile extends RealmObject implements Serializable {

    @PrimaryKey
    private long id;
    private int data_attach_type;
    private String file_original;
    private String filename;
    /**
     * A float with no unit stated here; beyond about seven significant digits a size loses
     * precision.
     */
    private float filesize;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getData_attach_type() {
        return data_attach_type;
    }

    public void setData_attach_type(int data_attach_type) {
        this.data_attach_type = data_attach_type;
    }

    public String getFile_original() {
        return file_original;
    }

    public void setFile_original(String file_original) {
        this.file_original = file_original;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public float getFilesize() {
        return filesize;
    }

    public void setFilesize(float filesize) {
        this.filesize = filesize;
    }
}
