/*
 * Carries one event to subscribers: an int code, an arbitrary payload object and an entry tag.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

/**
 *@describe  选择数据回调实体类 (用以解析数据格式并告知订阅者)
 */


public class ToolsEventBusModel {
    /**
     * Meant to be one of the event_code constants 1 to 8, but the setter accepts any int.
     */
    private int eventCode;
    /**
     * Typed as Object, so a receiver must cast it to whatever type the sender stored for that
     * event code.
     */
    private Object eventObject;
    /**
     * Read and written through getEntryTag and setEntryTag; 0 when never set.
     */
    private int mTag=0;
    public static final int event_code_1=1;
    public static final int event_code_2=2;
    public static final int event_code_3=3;
    public static final int event_code_4=4;
    public static final int event_code_5=5;
    public static final int event_code_6=6;
    public static final int event_code_7=7;
    public static final int event_code_8=8;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public Object getEventObject() {
        return eventObject;
    }

    public void setEventObject(Object eventObject) {
        this.eventObject = eventObject;
    }

    public int getEntryTag() {
        return mTag;
    }

    public void setEntryTag(int entryTag) {
        this.mTag = entryTag;
    }
}
