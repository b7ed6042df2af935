/*
 * Handles Xiaomi push callbacks. Pass-through messages become app notifications, and arriving
 * notification messages set the launcher badge count. A click opens the home page or the company
 * list, chosen by company id. Command results record the registration id, alias, topic and
 * accept-time window in instance fields. A successful registration result also sends the device
 * channel info to the server.
 */
package com.jw.iworker.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commonModule.badge.BadgeException;
import com.jw.iworker.commonModule.badge.BadgeHelper;
import com.jw.iworker.commonModule.badge.impl.XiaomiBadger;
import com.jw.iworker.commons.NotificationProcess;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.module.publicModule.ui.bean.PushMessage;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PushServiceUtil;
import com.jw.iworker.util.StringUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaoMiPushServiceReceiver extends PushMessageReceiver {

    /**
     * These fields keep the arguments of the last successful command of each kind, and mMessage
     * keeps the last pass-through content; mResultCode starts at -1.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context,  MiPushMessage message) {
            // The content is stored in mMessage before building; a failure in building or starting
            // the push is caught and printed.
            mMessage=message.getContent();
        try {
            PushMessage pushMessage = PushMessage.build(mMessage);
            NotificationProcess.startPush(pushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String msgCompanyId = message.getExtra().get("company_id");
        long curCompanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Intent intent = new Intent();
        // The current id is compared as its decimal string. Example: stored 7 with extra "7" goes
        // home, and a blank company id also goes home; "8" opens the company list. Only NEW_TASK
        // is set here.
        if (String.valueOf(curCompanyId).equals(msgCompanyId) || StringUtils.isBlank(msgCompanyId)) {
            intent.setClass(context, HomePageActivity.class);
        } else {
            intent.setClass(context, MyCompanyListActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // A missing or non-numeric badge makes parseInt throw NumberFormatException, which is
        // caught, so the badge is left unchanged. A manufacturer matching "Xiaomi" in any case
        // uses XiaomiBadger with the message; other devices go through BadgeHelper.
        String badge = message.getExtra().get("badge");
        try {
            int badgeNum = Integer.parseInt(badge);
            if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                XiaomiBadger.setBadgeNum(context, message, badgeNum);
            }else{
                BadgeHelper.applyCount(context, badgeNum);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (BadgeException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCommandResult(Context context,  MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The argument list may be null or short; a missing position becomes null. Each branch
        // below records its arguments only when the result code is 0, and accept-time stores its
        // two arguments as start and end.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
         if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context,  MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Unlike onCommandResult, a successful register here also sends the device channel info
        // with "set".
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PushServiceUtil.sendDeviceChannelInfo(IworkerApplication.getContext(),"set");
            }
        }
    }
}
