/*
 * Wraps one event as an integer code plus an optional payload object.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * EventBus 事件: eventCode 区分事件 (见 CashierConstans.EVENT_CODE_*), data 为附带的数据
 */
public class EventBusBean {
    private int eventCode;
    private Object data;

    /**
     * Leaves data null, so receivers of such an event must not read a payload. eventCode has no
     * setter and is fixed once constructed.
     */
    public EventBusBean(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventBusBean(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
