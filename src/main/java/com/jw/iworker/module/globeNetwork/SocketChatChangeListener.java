/*
 * Receives each chat message that ServiceManager.notification_ChatView sends out.
 */
package com.jw.iworker.module.globeNetwork;

import com.jw.iworker.db.model.New.MyMessage;

/**
 * socket 收到新的聊天消息
 */
public interface SocketChatChangeListener {
    void onChatRefresh(MyMessage message);
}
