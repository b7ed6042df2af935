/*
 * Holds one bill detail response as raw strings, one per section (files, pictures, header, btns,
 * entrys, workflow, convert), plus the province and city picked in the header and the bill number
 * picked there. Nothing here parses a section, so callers must parse each string themselves. The
 * class is Serializable, so whatever list is stored in select_data must also be serializable for
 * an instance to be serialized.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;
import java.util.List;

/**
 *@describe 单据详情数据实体类，各部分以原始字符串保存(files、pictures、header、btns、entrys、workflow、convert)
 */


public class ToolsBillDetailModel implements Serializable{

    /**
     * Each section string is kept as received; a section that was never set stays null.
     */
    private  String files;
    private  String pictures;
    private  String header;
    private  String btns;
    private  String entrys;
    private  String workflow;
    private  String convert;
    //用以保存单据头部选中的省，市  数据格式[桂林市，桂林市]
    private List<String> select_data;
    //用以保存单据头部选中的单号
    private String selectBillString;

    /**
     * Returns the stored list itself, not a copy, so a change made through it is seen by every
     * holder of this model.
     */
    public List<String> getSelect_data() {
        return select_data;
    }

    public void setSelect_data(List<String> select_data) {
        this.select_data = select_data;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBtns() {
        return btns;
    }

    public void setBtns(String btns) {
        this.btns = btns;
    }

    public String getEntrys() {
        return entrys;
    }

    public void setEntrys(String entrys) {
        this.entrys = entrys;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }

    public String getConvert() {
        return convert;
    }

    public void setConvert(String convert) {
        this.convert = convert;
    }

    /**
     * Holds the bill number picked in the header; nothing here checks it against select_data.
     */
    public void setSelectBillString(String selectBillString) {
        this.selectBillString = selectBillString;
    }

    public String getSelectBillString() {
        return selectBillString;
    }
}
