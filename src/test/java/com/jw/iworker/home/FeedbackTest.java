package com.jw.iworker.home;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.FeedBackActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13, send feedback from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends HomeScreens {

    private FeedBackActivity feedback() throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        home.findViewById(R.id.feed_back_layout).performClick();
        FeedBackActivity feedback = follow(home, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_ideaMessage)).setText("审批列表希望能按金额筛选");
        feedback.findViewById(R.id.right_text_tv).performClick();
        idle();
        return feedback;
    }

    private static void answer(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        idle();
    }

    @Test
    public void confirmedFeedbackReachesTheServerWithTheAppAndDevice() throws Exception {
        FeedBackActivity feedback = feedback();
        answer(DialogAction.POSITIVE);
        waitUntil(feedback::isFinishing);
        List<JSONObject> sent = StubServer.records("feedback");
        assertEquals(1, sent.size());
        String content = sent.get(0).getString("content");
        assertTrue(content, content.startsWith("#iWorker:6.0.1.1##Android:") && content.endsWith("#:审批列表希望能按金额筛选"));
        assertEquals(102L, sent.get(0).getJSONObject("user").getLongValue("id"));
    }

    @Test
    public void feedbackIsNotSentWhenTheUserCancels() throws Exception {
        FeedBackActivity feedback = feedback();
        answer(DialogAction.NEGATIVE);
        assertFalse(feedback.isFinishing());
        assertTrue(StubServer.records("feedback").isEmpty());
    }
}
