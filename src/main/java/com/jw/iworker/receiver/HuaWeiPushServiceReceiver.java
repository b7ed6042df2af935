/*
 * Handles Huawei push callbacks. It stores the push token and, when the device is not yet bound,
 * sends the device channel to the server. It turns raw push payloads into app notifications. On
 * notification events it opens the home page or the company list, depending on whether the
 * message's company matches the current one.
 */
package com.jw.iworker.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.NotificationProcess;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.module.publicModule.ui.bean.PushMessage;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PushServiceUtil;
import com.jw.iworker.util.StringUtils;

public class HuaWeiPushServiceReceiver extends PushEventReceiver {

    @Override
    public void onToken(Context context,  String token,  Bundle bundle) {
        // A blank token is ignored. The token is stored before the channel info is sent, and it is
        // sent only when PushServiceUtil reports no binding.
        if(StringUtils.isNotBlank(token)){
            PreferencesUtils.putPreferenceValue("key.iworker.channel.id",token);
            if(!PushServiceUtil.isBindServer()){
                PushServiceUtil.sendDeviceChannelInfo(IworkerApplication.getContext(),"set");
            }

        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] pushMsg,  Bundle bundle) {
        try {
            // The bytes are decoded as UTF-8 and a fixed label is put in front. A failure in
            // decoding, building or starting the push is caught and printed.
            String content = "收到一条Push消息： " + new String(pushMsg, "UTF-8");
            PushMessage pushMessage = PushMessage.build(content);
            NotificationProcess.startPush(pushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context,  PushReceiver.Event event,  Bundle extras) {
        // getLong gives 0 when company_id is missing, and the stored current id also defaults to
        // 0, so both missing leads home. Example: current 7 with message 7 opens HomePageActivity;
        // message 8 opens MyCompanyListActivity. NEW_TASK is required because a receiver context
        // is not an activity.
        long msgCompanyId = extras.getLong("company_id");
        long curCompanyId = (Long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Intent intent = new Intent();
        if(curCompanyId == msgCompanyId){
            intent.setClass(context, HomePageActivity.class);
        }else{
            intent.setClass(context,MyCompanyListActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        super.onEvent(context, event, extras);
    }

}
