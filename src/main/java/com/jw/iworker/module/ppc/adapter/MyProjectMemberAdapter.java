/*
 * Reuses UserItemAdapter unchanged for project members; it only forwards the context and the
 * MyUser list to the parent constructor.
 */
package com.jw.iworker.module.ppc.adapter;

import android.content.Context;

import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.adapter.UserItemAdapter;

import java.util.List;

/**
 * 项目成员列表，行样式同通讯录成员列表；getItemId 返回成员 id
 */
public class MyProjectMemberAdapter extends UserItemAdapter {

    public MyProjectMemberAdapter(Context context, List<MyUser> data) {
        super(context, data);
    }
}
