package com.jw.iworker.work;

import android.app.Activity;
import android.content.Intent;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeWorkTest extends JobTestSupport {

    private void probe(String name) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
            Intent i = new Intent(IworkerApplication.getContext(), c);
            org.robolectric.android.controller.ActivityController<? extends Activity> ctl = org.robolectric.Robolectric.buildActivity(c, i);
            try { ctl.setup(); } catch (Throwable t) { System.out.println("PROBE FAIL " + name); t.printStackTrace(System.out); bad(ctl.get().getWindow().getDecorView()); return; }
            Activity a = ctl.get();
            for (int k = 0; k < 20; k++) { idle(); Thread.sleep(30); }
            System.out.println("PROBE OK " + name + "\n" + shown(a).replace('\n', '|'));
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + name);
            t.printStackTrace(System.out);
        }
    }

    private void bad(android.view.View v) {
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                android.view.View ch = g.getChildAt(k);
                if (g instanceof android.widget.LinearLayout && !(ch.getLayoutParams() instanceof android.widget.LinearLayout.LayoutParams)) {
                    String id = ch.getId() > 0 ? ch.getResources().getResourceEntryName(ch.getId()) : "-";
                    System.out.println("BADPARAMS " + id + " " + ch.getClass().getName() + " " + ch.getLayoutParams().getClass().getName());
                }
                bad(ch);
            }
        }
    }

    @Test
    public void probeAll() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        String p = System.getProperty("probe", "");
        String[] names = {
            "com.jw.iworker.module.task.ui.TaskListActivity",
            "com.jw.iworker.module.task.ui.CreateTaskActivity",
            "com.jw.iworker.module.task.ui.TaskDetailActivity",
            "com.jw.iworker.module.businessFlow.TaskFlowBusinessFlowListActivity",
            "com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity",
            "com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity",
            "com.jw.iworker.module.flow.ui.FlowActivity",
            "com.jw.iworker.module.flow.ui.FlowTypeListActivity",
            "com.jw.iworker.module.flow.ui.CreateCustomFlowActivity",
            "com.jw.iworker.module.flow.ui.NewLeaveActivity",
            "com.jw.iworker.module.flow.ui.CreateExpenseActivity",
            "com.jw.iworker.module.flow.ui.CreateExpenseApplyActivity",
            "com.jw.iworker.module.flow.ui.ExpenseListActivity",
            "com.jw.iworker.module.flow.ui.FlowDetailsActivity",
            "com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity",
            "com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyListActivity",
            "com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyReportActivity",
            "com.jw.iworker.module.flow.returnMoney.view.SetTargetActivity",
            "com.jw.iworker.module.workplan.ui.WorkPlanListActivity",
            "com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity",
            "com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity",
        };
        for (String n : names) {
            if (p.isEmpty() || n.contains(p)) probe(n);
        }
    }
}
