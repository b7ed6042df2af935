/*
 * Lets a screen register for the task-result broadcast and forwards each matching broadcast to the
 * single listener given at construction. The isRegistered flag makes repeated register or
 * unregister calls harmless.
 */
package com.jw.iworker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 后台任务(人员、组织架构等基础数据下载)完成的通知，收到后让界面从本地重新读取
 */
public class TaskReceiver extends BroadcastReceiver {

    /** 广播的action */
    public static final String ACTION_TASK_RESULT = "com.jw.iworker.receiver.action.task.result";

    public interface OnTaskResultBackListener {
        void onTaskResultBack();
    }

    private final OnTaskResultBackListener mListener;
    private boolean isRegistered = false;

    public TaskReceiver(OnTaskResultBackListener listener) {
        mListener = listener;
    }

    public void registerTaskReceiver(Context context) {
        // The flag records only that registration happened, not through which Context, so
        // unRegisterTaskReceiver must be given the same Context used here.
        if (!isRegistered) {
            context.registerReceiver(this, new IntentFilter(ACTION_TASK_RESULT));
            isRegistered = true;
        }
    }

    public void unRegisterTaskReceiver(Context context) {
        if (isRegistered) {
            context.unregisterReceiver(this);
            isRegistered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is allowed and turns every broadcast into a no-op.
        if (intent != null && ACTION_TASK_RESULT.equals(intent.getAction()) && mListener != null) {
            mListener.onTaskResultBack();
        }
    }
}
