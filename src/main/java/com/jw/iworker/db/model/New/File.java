/*
 * Describes one form attachment stored in Realm: a title, the original file reference and its
 * size. Because the class is named File, code in this package that means java.io.File must import
 * it explicitly or write the full name.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 表单附件
 */
public class File extends RealmObject {

    private String file_data_file_original;
    /**
     * The size is text, so any arithmetic or comparison on it needs parsing first.
     */
    private String file_data_filesize;
    private String title;

    public String getFile_data_file_original() {
        return file_data_file_original;
    }

    public void setFile_data_file_original(String file_data_file_original) {
        this.file_data_file_original = file_data_file_original;
    }

    public String getFile_data_filesize() {
        return file_data_filesize;
    }

    public void setFile_data_filesize(String file_data_filesize) {
        this.file_data_filesize = file_data_filesize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
