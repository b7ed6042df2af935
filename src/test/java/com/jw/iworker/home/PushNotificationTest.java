/*
 * Feeds pushes into the app through the MiPush client and checks the notifications they post. push
 * builds a pass-through message whose JSON content carries the badge, company id, user id, module
 * and an alert. The alert is DES-encrypted and then Base64-encoded, matching what the comment
 * above push says PushMessage.build expects. push hands the message to MiPushClient.deliver and
 * runs pending work, and posted then finds the resulting notification by its text. Each test first
 * signs in and calls appInBackground, because a notification is shown only when the app is not in
 * front. The tests assert the target of each content intent, or the absence of a notification.
 */
package com.jw.iworker.home;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 84, push notifications: a MiPush pass-through message becomes a notification that opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends HomeScreens {

    /** the app is not in front (the notification is only shown then) */
    private static void appInBackground() {
        // The application context is the one whose ActivityManager the app's foreground check
        // would query.
        Context context = IworkerApplication.getContext();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The process list is replaced by a single entry for this package at cached importance,
        // with pid 1. Any code that reads the running processes therefore finds the app behind
        // other apps.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** the push server's message: the alert DES-encrypted, as PushMessage.build reads it */
    private static void push(String companyId, String userId, String alert) throws Exception {
        // "DES" without a mode or padding takes the provider's defaults (ECB with PKCS5 padding on
        // the standard JDK provider). The app's decryption has to use the same defaults to read
        // the alert.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes())));
        JSONObject content = new JSONObject();
        content.put("badge", "1");
        content.put("company_id", companyId);
        content.put("user_id", userId);
        content.put("module", "task");
        // The alert text is encoded as UTF-8, encrypted, and then turned into Base64 so it fits in
        // a JSON string. The other fields stay in plain text.
        content.put("alert", Base64.getEncoder().encodeToString(cipher.doFinal(alert.getBytes(StandardCharsets.UTF_8))));
        MiPushMessage message = new MiPushMessage();
        // A pass-through message is handed to the app's receiver instead of being displayed by the
        // push SDK. The app therefore builds the notification itself.
        message.setPassThrough(true);
        message.setContent(content.toJSONString());
        MiPushClient.deliver(IworkerApplication.getContext(), message);
        // Idling lets the app post the notification before posted looks for it.
        idle();
    }

    /** the notification showing the text, or null */
    private static Notification posted(String text) {
        NotificationManager manager = (NotificationManager) IworkerApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification with no text is
            // skipped instead of causing an exception.
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        // null means no posted notification carries the text. The dropped-push test relies on this
        // value.
        return null;
    }

    @Test
    public void aPushForTheCurrentCompanyIsNotifiedAndOpensHome() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        appInBackground();
        push("1", "101", "李四给你分配了任务");
        Notification notification = posted("李四给你分配了任务");
        assertTrue(notification != null);
        // getSavedIntent reads the intent wrapped by the PendingIntent without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), opened.getComponent().getClassName());
        toHome(opened);
    }

    @Test
    public void aPushForAnotherCompanyOpensTheCompanyListAndOneForAnotherUserIsDropped() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        appInBackground();
        // Company id 2 differs from the company used for the signed-in push, so tapping the
        // notification leads to the company list instead of Home.
        push("2", "101", "另一单位有新审批");
        Intent opened = shadowOf(posted("另一单位有新审批").contentIntent).getSavedIntent();
        assertEquals(MyCompanyListActivity.class.getName(), opened.getComponent().getClassName());

        // This push has the same company id as the first test but user id 102, which is not the
        // user pushed to above. Nothing is posted, so posted returns null.
        push("1", "102", "给李四的消息");
        assertEquals(null, posted("给李四的消息"));
    }

    @Test
    public void anEarlierPushForAnotherCompanyStillOpensAfterALaterOne() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        appInBackground();
        push("2", "101", "另一单位有新审批");
        push("3", "101", "第三单位有新审批");
        // tapping the earlier notification still opens the company list
        posted("另一单位有新审批").contentIntent.send();
        idle();
        // Sending a PendingIntent starts the activity from the application, so the started intent
        // is read from the application's shadow instead of an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCompanyListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
