/*
 * The member list is a raw List, so its element type is not checked.
 */
package com.jw.iworker.module.chat.listener;

import java.util.List;

/**
 * 多方通话选人：选中一个历史通话后，把其成员加入已选头像栏
 */
public interface OnAddHeadImageViewListener {

    void addHeadImageView(List pUserModels, String pLink_id);
}
