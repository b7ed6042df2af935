/*
 * Converts a folder-listing JSON into one flat list for the document view: an entry for the listed
 * folder first, then its subfolders, then its files. paseNewDocument guards against null and
 * delegates to convertNew2Documents. That method builds the folder's own entry and calls the
 * folder and file converters for the two arrays. Each entry carries an allType tag: 0 for the
 * listed folder, 2 for subfolders and 1 for files. The first entry also records the ids of all
 * following entries in list order.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.Helper.FileDataHelper;
import com.jw.iworker.module.documenCenter.ui.bean.FileDocumentInfo;
import com.jw.iworker.module.documenCenter.ui.bean.FileInfo;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DocumentParse {

    /**
     * @param pJson
     *            JSON数据
     */
    private List<FileDocumentInfo> convertNew2Documents(JSONObject pJson){

        List<FileDocumentInfo> fileDocumentInfos = new ArrayList<FileDocumentInfo>();
        List<FileDocumentInfo> mFolders = new ArrayList<FileDocumentInfo>();
        List<FileDocumentInfo> mFiles   = new ArrayList<FileDocumentInfo>();

        // Marked expanded and tagged 0 before any field is read, so this entry is returned even
        // when parsing below throws.
        FileDocumentInfo mFileDocumentInfo = new FileDocumentInfo();
        mFileDocumentInfo.setAllType(0);
        mFileDocumentInfo.setIsExpanded(true);

        if(pJson == null){
            fileDocumentInfos=null;
        }else{
            try {

                if(pJson.containsKey("id")){
                    mFileDocumentInfo.setId(pJson.getLong("id"));
                }
                if(pJson.containsKey("parent")){
                    mFileDocumentInfo.setParent(pJson.getLong("parent"));
                }
                if(pJson.containsKey("title")){
                    mFileDocumentInfo.setTitle(pJson.getString("title"));
                }
                if (pJson.containsKey("folders")){
                    mFolders = convertNew2Folders(pJson.getJSONArray("folders"));
                }
                if(pJson.containsKey("files")){
                    mFiles = convertNew2File(pJson.getJSONArray("files"));
                    // Files are reversed relative to the server order before the child ids are
                    // collected; for example, files [20, 21] appear as 21 then 20.
                    Collections.reverse(mFiles);
                }
                // Child ids follow the final list order: with folders [10, 11] and files [20, 21],
                // the ids are [10, 11, 21, 20], matching the entries after the first.
                List<Long> id = new ArrayList<Long>();
                if(CollectionUtils.isNotEmpty(mFolders)){
                    for(FileDocumentInfo mfile :mFolders ){
                        id.add(mfile.getId());
                    }
                }
                if(CollectionUtils.isNotEmpty(mFiles)){
                    for(FileDocumentInfo mfile :mFiles ){
                        id.add(mfile.getId());
                    }
                }
                mFileDocumentInfo.setChilesId(id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Also reached after a JSONException, so the first entry keeps whatever fields were
            // set before the failure.
            fileDocumentInfos.add(mFileDocumentInfo);
            // The converters return null when the key is present but its value is null, hence
            // these checks.
            if(mFolders!=null){
                fileDocumentInfos.addAll(mFolders);
            }
            if(mFiles!=null){
                fileDocumentInfos.addAll(mFiles);
            }
        }

        return fileDocumentInfos;
    }

    /**
     * Returns an empty list for null input or a JSONException; otherwise it returns the
     * folder-first list from convertNew2Documents.
     */
    public List<FileDocumentInfo> paseNewDocument(JSONObject pJSon){
        List<FileDocumentInfo> mFileDocumentInfo = new ArrayList<>();
        if(pJSon != null){
            try {
                mFileDocumentInfo = convertNew2Documents(pJSon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mFileDocumentInfo;
    }
    /**
     * @param pArray
     * 服务器返回的json 数组
     */
    private List<FileDocumentInfo> convertNew2Folders(JSONArray pArray){
        List<FileDocumentInfo> fileDocumentInfos;
        if(pArray == null){
            fileDocumentInfos=null;
        }else{
            fileDocumentInfos = new ArrayList<FileDocumentInfo>();
            for(int i = 0 ; i < pArray.size() ; i ++){
                // Each element has its own try, so a malformed or null element is logged and
                // skipped while the rest are still converted.
                try {
                    JSONObject pJsonObject = pArray.getJSONObject(i);
                    FileDocumentInfo mFileDocumentInfo = new FileDocumentInfo();
                    mFileDocumentInfo.setAllType(2);
                    if(pJsonObject.containsKey("id")){
                        mFileDocumentInfo.setId(pJsonObject.getLong("id"));
                    }
                    if(pJsonObject.containsKey("title")){
                        mFileDocumentInfo.setTitle(pJsonObject.getString("title"));
                    }
                    if(pJsonObject.containsKey("has_children")){
                        mFileDocumentInfo.setHas_children(pJsonObject.getIntValue("has_children"));
                    }
                    if(pJsonObject.containsKey("perm")){
                        mFileDocumentInfo.setPerm(pJsonObject.getIntValue("perm"));
                    }
                    if(pJsonObject.containsKey("parent_id")){
                        mFileDocumentInfo.setParent_id(pJsonObject.getLong("parent_id"));
                    }
                    fileDocumentInfos.add(mFileDocumentInfo);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
        return fileDocumentInfos;
    }

    /**
     * @param pArray
     * 服务器返回的JSON数组
     */
    private List<FileDocumentInfo> convertNew2File(JSONArray pArray){
        List<FileDocumentInfo> fileDocumentInfos;
        if(pArray == null){
            fileDocumentInfos=null;
        }else{
            fileDocumentInfos = new ArrayList<FileDocumentInfo>();
            for(int i = 0 ; i < pArray.size() ; i ++){
                // Defaults to 1 when an element has no type key; FileDataHelper receives this
                // value to build the nested file info.
                int type = 1;
                try {
                    JSONObject pJsonObject = pArray.getJSONObject(i);
                    FileDocumentInfo mFileDocumentInfo = new FileDocumentInfo();
                    mFileDocumentInfo.setAllType(1);
                    if(pJsonObject.containsKey("icon")){
                        mFileDocumentInfo.setIcon(pJsonObject.getString("icon"));
                    }
                    if(pJsonObject.containsKey("title")){
                        mFileDocumentInfo.setTitle(pJsonObject.getString("title"));
                    }
                    if(pJsonObject.containsKey("pid")){
                        mFileDocumentInfo.setPid(pJsonObject.getLong("pid"));
                    }
                    if(pJsonObject.containsKey("type")){
                        type = pJsonObject.getIntValue("type");
                        mFileDocumentInfo.setType(pJsonObject.getIntValue("type"));
                    }
                    if(pJsonObject.containsKey("file_data")){
                        // The cast expects file_data to be an object; any other value throws, and
                        // the catch below drops the element.
                        JSONObject data = (JSONObject)pJsonObject.get("file_data");
                        FileInfo doc = FileDataHelper.fileInfoWithDictionary(data, type);
                        mFileDocumentInfo.setFile_data(doc);
                    }
                    if(pJsonObject.containsKey("file_id")){
                        mFileDocumentInfo.setFile_id(pJsonObject.getLongValue("file_id"));
                        // file_id is copied onto the nested file info as well, so both carry the
                        // same id. This works because file_data is parsed in the check above.
                        if(mFileDocumentInfo.getFile_data() != null){
                            mFileDocumentInfo.getFile_data().setId(pJsonObject.getLongValue("file_id"));
                        }
                    }
                    fileDocumentInfos.add(mFileDocumentInfo);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
        return fileDocumentInfos;
    }

    private static long getDateTime(String dt) {
        if (StringUtils.isBlank(dt)) {
            return 0;
        }
        long l = 0;
        try {
            SimpleDateFormat SDF = new SimpleDateFormat(
                    "EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH);
            SDF.setTimeZone(TimeZone.getTimeZone("GMT"));

            Date d = SDF.parse(dt);
            if (d != null) {
                l = d.getTime();
            }

        } catch (ParseException e) {

        }

        return l;
    }
}
