package com.jw.iworker.work;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jw.iworker.work.TaskFlowJobTest.clickText;
import static com.jw.iworker.work.TaskFlowJobTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40 (write a work plan, browse plans) and 41 (work-plan detail). */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanJobTest extends JobTestSupport {

    /** 张三 writes today's plan for 李四 and sends it */
    private CreateWorkPlanActivity writePlan(String text, boolean pickReceiver) throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        CreateWorkPlanActivity create = open(CreateWorkPlanActivity.class);
        LinearLayout questions = create.findViewById(R.id.content_ll);
        waitUntil(() -> questions.getChildCount() > 0);
        find(questions, EditText.class).setText(text);
        if (pickReceiver) {
            create.findViewById(R.id.send_to_user_crl).performClick();
            Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
            shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putExtra("extra.param.user.id.key", "102").putExtra("extra.param.user.name.key", "李四"));
        }
        create.findViewById(R.id.right_text_tv).performClick();
        return create;
    }

    @Test
    public void aDailyPlanIsSentToTheChosenReceiver() throws Exception {
        CreateWorkPlanActivity create = writePlan("上午拜访客户，下午整理合同", true);
        waitUntil(create::isFinishing);
        JSONObject plan = StubServer.records("workplan").get(0);
        assertEquals("上午拜访客户，下午整理合同", plan.getString("text"));
        assertEquals(102, plan.getJSONObject("to_user").getLongValue("id"));
        assertEquals(1, plan.getIntValue("plan_type"));
    }

    @Test
    public void aPlanWithoutReceiverIsNotSent() throws Exception {
        CreateWorkPlanActivity create = writePlan("没有接收人的计划", false);
        idle();
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        assertTrue(StubServer.records("workplan").isEmpty());
    }

    @Test
    public void theReceiverFindsThePlanInTheListAndReadsIt() throws Exception {
        waitUntil(writePlan("整理十二月销售数据", true)::isFinishing);
        signIn(open(LoginActivity.class), "13800000002");
        WorkPlanListActivity list = open(WorkPlanListActivity.class, new Intent(IworkerApplication.getContext(), WorkPlanListActivity.class)
                .putExtra(WorkPlanListActivity.WORK_PLAN_TYPE_KEY, WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE));
        waitUntil(() -> shown(list).contains("整理十二月销售数据"));
        clickText(list, "整理十二月销售数据");
        WorkPlanDetailActivity detail = follow(list, WorkPlanDetailActivity.class);
        waitUntil(() -> shown(detail).contains("整理十二月销售数据"));
        assertTrue(shown(detail).contains("张三"));
    }
}
