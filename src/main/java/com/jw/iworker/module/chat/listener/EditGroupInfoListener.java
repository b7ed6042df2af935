/*
 * Builds and receives the group-title broadcast. getTitleIntent creates an intent limited to this
 * app's package that carries the title, and getIntentFilter matches the same action. onReceive
 * hands the title string to the Handler given at construction.
 */
package com.jw.iworker.module.chat.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.jw.iworker.IworkerApplication;

/**
 * 群聊名称修改广播：修改群名后发出，聊天界面收到后把新标题交给 handler（msg.obj 为新标题）
 */
public class EditGroupInfoListener extends BroadcastReceiver {

    private static final String ACTION_EDIT_GROUP_TITLE = "action_edit_chat_group_title";
    private static final String EXTRA_TITLE = "title";

    private Handler mHandler;

    public EditGroupInfoListener(Handler handler) {
        this.mHandler = handler;
    }

    public static IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION_EDIT_GROUP_TITLE);
    }

    public static Intent getTitleIntent(String title) {
        Intent intent = new Intent(ACTION_EDIT_GROUP_TITLE);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(IworkerApplication.getContext().getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent when no handler was given or the action differs.
        if (mHandler != null && ACTION_EDIT_GROUP_TITLE.equals(intent.getAction())) {
            // obtainMessage takes a pooled Message already targeted at this handler; only obj is
            // set, so what stays 0.
            Message message = mHandler.obtainMessage();
            message.obj = intent.getStringExtra(EXTRA_TITLE);
            mHandler.sendMessage(message);
        }
    }
}
