/*
 * Holds one document's file data: name, original, middle and thumbnail URLs, size, type, date and
 * id. It is Serializable, so it can be written into a Bundle or an Intent extra. The document list
 * adapter reads the name, filesize and date from it.
 */
package com.jw.iworker.module.documenCenter.ui.bean;

import java.io.Serializable;

public class FileInfo implements Serializable {

    private String name;
    private String original_url;
    /**
     * Kept as text. The document adapter parses it as a number of bytes before formatting it.
     */
    private String filesize;
    private String file_type;
    private String date;
    private String middleUrl;
    private String thumbnailUrl;
    /**
     * A primitive, so it reads 0 until set, while the String fields read null.
     */
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
