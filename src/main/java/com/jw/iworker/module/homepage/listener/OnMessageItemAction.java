/*
 * Generic over the item type T; each action receives the item it acts on.
 */
package com.jw.iworker.module.homepage.listener;

/**
 * 首页消息条目的操作回调：删除、置顶、取消置顶
 */
public interface OnMessageItemAction<T> {

    void delete(T t);

    void top(T t);

    void cancleTop(T t);
}
