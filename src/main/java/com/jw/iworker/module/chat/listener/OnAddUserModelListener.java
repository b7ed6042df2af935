/*
 * add and remove each take a single MyUser and return nothing.
 */
package com.jw.iworker.module.chat.listener;

import com.jw.iworker.db.model.New.MyUser;

/**
 * 多方通话选人：在通讯录里勾选 / 取消勾选一个成员
 */
public interface OnAddUserModelListener {

    void add(MyUser pUserModel);

    void remove(MyUser pUserModel);
}
