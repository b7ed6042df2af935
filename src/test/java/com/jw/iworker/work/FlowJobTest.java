package com.jw.iworker.work;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.flow.ui.FlowActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.jw.iworker.work.TaskFlowJobTest.clickText;
import static com.jw.iworker.work.TaskFlowJobTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 33 (approval list), 34 (pick an approval type), 35 (leave request) and 37 (approval detail and audit). */
@RunWith(RobolectricTestRunner.class)
public class FlowJobTest extends JobTestSupport {

    private void signInWithConfig(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        // the company configuration (leave types ...) as Home loads it after sign-in
        NetworkLayerApi.checkConfigVersion(response -> { }, error -> { });
        waitUntil(() -> !DbHandler.findAll(MyBaseAll.class).isEmpty());
    }

    private static FlowActivity approvals() {
        return open(FlowActivity.class, new Intent(IworkerApplication.getContext(), FlowActivity.class)
                .putExtra(FlowActivity.POST_TYPE_KEY, FlowActivity.Type.ALL));
    }

    /** from the approval list's "+": the leave form, with reason and days typed in, sent */
    private NewLeaveActivity askForLeave(String reason, String days) throws Exception {
        signInWithConfig("13800000001");
        FlowActivity list = approvals();
        list.findViewById(R.id.right_iv).performClick();
        FlowTypeListActivity types = follow(list, FlowTypeListActivity.class);
        waitUntil(() -> shown(types).contains("请假"));
        clickText(types, "请假");
        NewLeaveActivity leave = follow(types, NewLeaveActivity.class);
        waitUntil(() -> shown(leave).contains("李四"));
        find(leave.findViewById(R.id.at_edit), EditText.class).setText(reason);
        if (days != null) {
            leave.findViewById(R.id.leave_days_layout).performClick();
            idle();
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            View keyboard = windows.get(windows.size() - 1);
            for (char key : days.toCharArray()) {
                key(keyboard, String.valueOf(key)).performClick();
            }
            key(keyboard, "完成").performClick();
            idle();
        }
        leave.findViewById(R.id.right_text_tv).performClick();
        return leave;
    }

    private static View key(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aLeaveRequestIsSentToTheConfiguredApprover() throws Exception {
        NewLeaveActivity leave = askForLeave("家中有事", "2");
        waitUntil(leave::isFinishing);
        assertEquals("新建请假成功", ShadowToast.getTextOfLatestToast());
        JSONObject flow = StubServer.records("flow").get(0);
        assertEquals(7, flow.getIntValue("apptype"));
        assertEquals("家中有事", flow.getString("text"));
        assertEquals(2, flow.getIntValue("leave_days"));
        assertEquals(102, flow.getJSONArray("audit_entrys").getJSONObject(0).getJSONObject("user").getLongValue("id"));
    }

    @Test
    public void aLeaveWithoutDaysIsNotSent() throws Exception {
        NewLeaveActivity leave = askForLeave("家中有事", null);
        idle();
        assertEquals("请输入请假天数", ShadowToast.getTextOfLatestToast());
        assertTrue(leave.findViewById(R.id.right_text_tv).isEnabled());
        assertTrue(StubServer.records("flow").isEmpty());
    }

    @Test
    public void theApproverFindsTheLeaveInTheListAndApprovesIt() throws Exception {
        waitUntil(askForLeave("看病", "1")::isFinishing);
        signInWithConfig("13800000002");
        FlowActivity list = approvals();
        waitUntil(() -> shown(list).contains("看病"));
        clickText(list, "看病");
        FlowDetailsActivity detail = follow(list, FlowDetailsActivity.class);
        waitUntil(() -> detail.findViewById(23) != null);
        detail.findViewById(23).performClick();
        waitUntil(() -> StubServer.records("flow").get(0).getIntValue("state") == 1);
        waitUntil(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
