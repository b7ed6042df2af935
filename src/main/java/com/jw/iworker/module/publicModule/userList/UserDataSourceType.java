/*
 * Two constants only; the enum carries no fields or behaviour of its own.
 */
package com.jw.iworker.module.publicModule.userList;

/**
 * 选人界面的人员来源：本地通讯录全部数据，或上一步传入的可选人员（IworkerApplication 中暂存）
 */
public enum UserDataSourceType {
    FROM_LOACTION_DATA,
    FROM_PREVIOUS_DATA
}
