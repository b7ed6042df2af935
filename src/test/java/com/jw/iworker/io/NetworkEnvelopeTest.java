/*
 * Checks how NetworkLayerApi and shared handling react to the server's replies. A non-zero ret
 * must toast the msg and keep the screen, ret 10010 must delete the cached record and close its
 * detail screen, and signing in elsewhere must lead to a notice and logout. Requests must also be
 * signed so StubServer accepts them, and a wrong token secret must be refused. The failure slot
 * and the Before method are shared by the tests in this class.
 */
package com.jw.iworker.io;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.ForgetPasswordCodeActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server envelope {ret, msg, data} and the OAuth signature, through NetworkLayerApi against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkEnvelopeTest extends JobTestSupport {

    /**
     * Holds the outcome of an asynchronous call: null while pending, "" on success, the error
     * message on failure; it must be reset to null before reuse.
     */
    private final String[] failure = new String[1];

    /**
     * Closes the shared read Realm before each test so none starts with one left open.
     */
    @Before
    public void releaseTheSharedRealm() {
        DbHandler.closeReadRealm();
    }

    @Test
    public void aNonZeroRetShowsTheServersMsgAndTheScreenStays() throws Exception {
        // An unknown account number gets a non-zero ret, so the server's msg is toasted, the
        // loading dialog is gone and no screen is started.
        ForgetPasswordCodeActivity screen = open(ForgetPasswordCodeActivity.class);
        ((EditText) screen.findViewById(R.id.user_number_et)).setText("13700000000");
        screen.findViewById(R.id.next_btn).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ret10010DropsTheCachedTaskAndClosesItsDetail() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // Seeds a task locally that the server does not have; opening its detail gets ret 10010,
        // which must finish the screen, record the not-exist status and message, and delete the
        // cached row.
        DbHandler.add(TaskHelper.taskWithDictionary(JSON.parseObject("{\"id\":424242,\"text\":\"已在服务器删除的任务\",\"state\":0,"
                + "\"user\":{\"id\":101,\"name\":\"张三\"},\"assigns\":[]}")));

        Intent intent = new Intent(IworkerApplication.getContext(), TaskDetailActivity.class).putExtra("id", 424242L);
        TaskDetailActivity detail = open(TaskDetailActivity.class, intent);
        waitUntil(detail::isFinishing);

        assertTrue(ResponseCodeHandler.isStatusNotExist());
        assertEquals("数据不存在或已被删除", ResponseCodeHandler.getMessage());
        assertNull(DbHandler.findById(MyTask.class, 424242L));
    }

    @Test
    public void signingInElsewhereLogsThisDeviceOutToTheLoginScreen() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // After the session is taken over, onTop reports Home as the top screen so the logout is
        // handled there.
        StubServer.signInElsewhere("13800000001");
        onTop(HomePageActivity.class);

        HomePageActivity home = open(HomePageActivity.class);
        // beside Home's own loading dialogs
        MaterialDialog[] found = new MaterialDialog[1];
        // Home shows its own loading dialogs too, so the notice is picked by its text among the
        // shown dialogs; the array lets the lambda keep what it found.
        waitUntil(() -> (found[0] = (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && shown(dialog.getWindow().getDecorView()).contains("其他设备登录")).findFirst().orElse(null)) != null);
        MaterialDialog notice = found[0];
        assertEquals("您的账号已在其他设备登录，请重新登录", notice.getContentView().getText().toString());

        notice.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        follow(home, LoginActivity.class);
        assertFalse(UserUtils.isUserLogin(home));
        // Logout clears the signed-in state but keeps the stored account number.
        assertEquals("13800000001", PreferencesUtils.getPreferenceValue("iworker.user.account", ""));
    }

    @Test
    public void requestsAreSignedAndABadSignatureIsRefused() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Map<String, Object> address = new HashMap<>();
        address.put("customer_id", 77301);
        // The address holds a space, an asterisk and a tilde; the request must verify and the text
        // be stored unchanged, so these characters survive encoding and signing.
        address.put("customer_address", "[{\"address_info\":\"上海 浦东*新区~1号\"}]");
        NetworkLayerApi.addCustomerAddress(address, response -> failure[0] = "", error -> failure[0] = error.getMessage());
        waitUntil(() -> failure[0] != null);
        assertEquals("", failure[0]);
        JSONObject customer = StubServer.records("customer").stream().filter(c -> c.getLongValue("id") == 77301).findFirst().get();
        assertEquals("上海 浦东*新区~1号", customer.getJSONArray("addresses").getJSONObject(0).getString("address_info"));

        failure[0] = null;
        // With a wrong token secret the signature no longer matches, and the server's refusal
        // reaches the error callback as its message.
        PreferencesUtils.putPreferenceValue("iworker.tokensecret", "not-the-secret");
        Map<String, Object> search = new HashMap<>();
        search.put("name", "张 三");
        NetworkLayerApi.checkCustomerName(search, response -> failure[0] = "", error -> failure[0] = error.getMessage());
        waitUntil(() -> failure[0] != null);
        assertEquals("签名错误", failure[0]);
    }

    /** The task list the OS reports, which BaseActivity reads to decide which screen handles the logout. */
    private static void onTop(Class<?> screen) {
        // Builds a single running task whose top activity is the given screen and installs it on
        // the shadow ActivityManager.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(IworkerApplication.getContext(), screen);
        ActivityManager am = (ActivityManager) IworkerApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }
}
