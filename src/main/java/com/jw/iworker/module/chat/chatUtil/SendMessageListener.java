/*
 * Three callbacks with no return value; failed and cancle carry only a String, not the message.
 */
package com.jw.iworker.module.chat.chatUtil;

import com.jw.iworker.db.model.New.MyMessage;

/**
 * 发送聊天消息的结果：成功时给出服务器返回并已入库的消息，失败或取消时给出发送时的唯一标识
 */
public interface SendMessageListener {

    void success(MyMessage cmm);

    void failed(String uuid);

    void cancle(String uuid);
}
