/*
 * Declares the callbacks a socket client reports to, one method per event. Each method receives
 * the raw event arguments as an Object array, so every implementer must check and unpack the
 * payload itself.
 */
package com.jw.iworker.module.globeNetwork;

/**
 * IWSocket 的事件回调：前十个对应 socket.io 客户端自带的事件，后六个是服务器推送的业务事件
 */
public interface OnServerResponse {

    void onOpen(Object[] args);

    void onMessage(Object[] args);

    void onError(Object[] args);

    void onDisconnect(Object[] args);

    void onConnect(Object[] args);

    void onReconnect(Object[] args);

    void onReconnectAttempt(Object[] args);

    void onReconnectFailed(Object[] args);

    void onReconnectError(Object[] args);

    void onReconnecting(Object[] args);

    void onRed(Object[] args);

    void onUnread(Object[] args);

    void onAndroidPush(Object[] args);

    void onUserChange(Object[] args);

    void onOrgChange(Object[] args);

    void onBaseConfig(Object[] args);
}
