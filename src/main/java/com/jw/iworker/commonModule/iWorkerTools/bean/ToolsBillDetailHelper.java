/*
 * Splits a bill detail JSON object into a ToolsBillDetailModel. Each section (header, btns,
 * entrys, workflow, convert, files, pictures) is stored as JSON text for later parsing.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 解析单据详情
 */
public class ToolsBillDetailHelper {

    /**
     * Returns null for null input. Sections whose key is absent stay unset on the model.
     */
    public static ToolsBillDetailModel parsingToolsBillDetail(JSONObject detailObject){
        ToolsBillDetailModel model = null;
        if (detailObject != null){
            model = new ToolsBillDetailModel();
            if (detailObject.containsKey("header")){
                // Only header is re-serialized, with WriteNullStringAsEmpty, so null string fields
                // inside it come out as "" rather than null. The other sections are copied as-is
                // through getString.
                String header = JSONObject.toJSONString(detailObject.getJSONObject("header"),SerializerFeature.WriteNullStringAsEmpty);
                model.setHeader(header);
            }

            if (detailObject.containsKey("btns")){
                model.setBtns(detailObject.getString("btns"));
            }

            if (detailObject.containsKey("entrys")){
                model.setEntrys(detailObject.getString("entrys"));
            }

            if (detailObject.containsKey("workflow")){
                model.setWorkflow(detailObject.getString("workflow"));
            }

            if (detailObject.containsKey("convert")){
                model.setConvert(detailObject.getString("convert"));
            }

            if (detailObject.containsKey("files")){
                model.setFiles(detailObject.getString("files"));
            }

            if (detailObject.containsKey("pictures")){
                model.setPictures(detailObject.getString("pictures"));
            }
        }

        return model;
    }
}
