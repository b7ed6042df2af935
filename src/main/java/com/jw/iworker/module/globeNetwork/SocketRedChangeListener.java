/*
 * Called with no arguments after home data changes, so implementers read the new state themselves.
 */
package com.jw.iworker.module.globeNetwork;

/**
 * 首页消息（红点）有变化
 */
public interface SocketRedChangeListener {
    void onRedRefresh();
}
