/*
 * Follows Home's notifications and platform rows as a signed-in user. It checks three cases: a
 * seeded system notice that opens the change-password screen, a task assigned by another user that
 * arrives as a notice and opens that task, and a platform message that opens as a web page. Each
 * test enters through homeRow, idles the main looper before waiting on text, and follows the
 * intent that the tapped row starts.
 */
package com.jw.iworker.social;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jw.iworker.R;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.ChangePasswordActivity;
import com.jw.iworker.module.notification.MyNotificationActivity;
import com.jw.iworker.module.platform.ui.PlatformActivity;
import com.jw.iworker.module.platform.ui.SinglePlatformActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 (system notifications) and 24 (platform messages), from Home's message rows. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest extends SocialTestSupport {

    @Test
    public void aSystemNotificationIsListedAndOpensWhatItPointsAt() throws Exception {
        MyNotificationActivity notices = homeRow(home("13800000003"), "notifications", MyNotificationActivity.class);
        // Two seconds of looper time are idled so that delayed work posted on the main looper runs
        // before the list is searched.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitForText(notices, "为了账号安全，请尽快修改初始密码");
        click(notices.findViewById(R.id.recyclerview), 0);
        ChangePasswordActivity named = follow(notices, ChangePasswordActivity.class);
        assertFalse(named.isFinishing());
    }

    @Test
    public void aTaskGivenToTheUserIsNotifiedAndTheNotificationOpensTheTask() throws Exception {
        // The task is created while 13800000001 is signed in, assigned to user 103, which is the
        // account whose notifications are read next.
        signIn(open(LoginActivity.class), "13800000001");
        Map<String, Object> task = new HashMap<>();
        task.put("status", "盘点三月库存");
        task.put("assign_users", "[103]");
        // The id the server returns is kept to check that the notice opens this task.
        long id = post("task/create.json", task).getLongValue("id");
        MyNotificationActivity notices = homeRow(home("13800000003"), "notifications", MyNotificationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitForText(notices, "张三给您分配了任务：盘点三月库存");
        // dated now: the list shows today's time as "今天 H:mm"
        assertTrue(shown(notices), shown(notices).contains("今天 "));
        click(notices.findViewById(R.id.recyclerview), 0);
        TaskDetailActivity detail = follow(notices, TaskDetailActivity.class);
        // The task screen is opened with the created task's id as its id extra.
        assertEquals(id, detail.getIntent().getLongExtra("id", 0));
    }

    @Test
    public void aPlatformsMessagesAreListedAndOpenAsAWebPage() throws Exception {
        PlatformActivity platforms = homeRow(home("13800000003"), "platform", PlatformActivity.class);
        waitForText(platforms, "iWorker 服务号");
        click(platforms.findViewById(R.id.recyclerview), 0);
        SinglePlatformActivity messages = follow(platforms, SinglePlatformActivity.class);
        waitForText(messages, "移动办公新版本发布");
        assertTrue(shown(messages).contains("新增多方电话会议、日程视图"));
        click(messages.findViewById(R.id.recyclerview), 0);
        // The row starts WebViewActivity, and the intent is checked and then opened by hand.
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebView article = open(WebViewActivity.class, page).findViewById(R.id.invest_games_webView);
        // The article is loaded through loadDataWithBaseURL, so the test waits for the shadow to
        // record that call and then checks the article's text.
        waitUntil(() -> shadowOf(article).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("新增多方电话会议、日程视图。"));
    }
}
