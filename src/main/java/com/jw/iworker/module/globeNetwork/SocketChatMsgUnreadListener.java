/*
 * Receives the unread-count bean that ServiceManager.notificationUnreadEvent passes to each
 * listener.
 */
package com.jw.iworker.module.globeNetwork;

import com.jw.iworker.module.chat.chatUtil.UnreadEventMsgBean;

/**
 * 聊天消息的未读人数有变化
 */
public interface SocketChatMsgUnreadListener {
    void onMsgUnreadEvent(UnreadEventMsgBean unreadEventMsgBean);
}
