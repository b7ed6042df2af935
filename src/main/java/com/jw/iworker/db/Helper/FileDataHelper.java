/*
 * Maps a document-center file JSON object to a FileInfo, returning null for null input and adding
 * preview and thumbnail URLs only for file type 1.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.documenCenter.ui.bean.FileInfo;

public class FileDataHelper {
    public static FileInfo fileInfoWithDictionary(JSONObject fileDataObject,int fileType){
        FileInfo fileInfo = null;
        if(fileDataObject!=null){
            fileInfo = new FileInfo();
            parsFIleInfoWithDictJson(fileInfo,fileDataObject,fileType);
        }
        return fileInfo;
    }
    /**
     * Only present keys are copied; "title" fills the name, "file_original" the original URL and
     * "upldate" the date.
     */
    private static void parsFIleInfoWithDictJson(FileInfo fileInfo,
                                                JSONObject modelFields,int fileType) {

        if (modelFields.containsKey("title")) {
            fileInfo.setName(modelFields.getString("title"));
        }
        if (modelFields.containsKey("file_original")) {
            fileInfo.setOriginal_url(modelFields.getString("file_original"));
        }
        if (modelFields.containsKey("filesize")) {
            fileInfo.setFilesize(modelFields.getString("filesize"));
        }
        if (modelFields.containsKey("file_type")) {
            fileInfo.setFile_type(modelFields.getString("file_type"));
        }
        if (modelFields.containsKey("upldate")) {
            fileInfo.setDate(modelFields.getString("upldate"));
        }
        // Any fileType other than 1 skips file_preview and file_thumbnail, leaving the middle and
        // thumbnail URLs unset even when the JSON has them.
        if (fileType == 1) {
            if (modelFields.containsKey("file_preview")) {
                fileInfo.setMiddleUrl(modelFields.getString("file_preview"));
            }
            if (modelFields.containsKey("file_thumbnail")) {
                fileInfo.setThumbnailUrl(modelFields.getString("file_thumbnail"));
            }
        }

    }
}
