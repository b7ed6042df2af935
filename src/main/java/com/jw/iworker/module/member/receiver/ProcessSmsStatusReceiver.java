/*
 * Turns each broadcast it receives into a call to OnProcessSmsStatus, ignoring the context and the
 * intent. A subclass supplies the refresh.
 */
package com.jw.iworker.module.member.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 会员列表里勾选要发短信的会员后发出 com.jw.iworker.process_sms_status_receiver 广播，
 * 列表界面收到后刷新发短信按钮的状态。
 */
public abstract class ProcessSmsStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OnProcessSmsStatus();
    }

    protected abstract void OnProcessSmsStatus();
}
