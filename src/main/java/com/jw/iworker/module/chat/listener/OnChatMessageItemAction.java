/*
 * Each action receives the MyMessageGroup entry it applies to, and none of them returns a result.
 */
package com.jw.iworker.module.chat.listener;

import com.jw.iworker.db.model.New.MyMessageGroup;

/**
 * 会话列表条目的操作回调：删除、置顶、取消置顶
 */
public interface OnChatMessageItemAction {

    void delete(MyMessageGroup chatGroupListModel);

    void top(MyMessageGroup chatGroupListModel);

    void cancleTop(MyMessageGroup chatGroupListModel);
}
