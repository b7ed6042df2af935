/*
 * Drives the project screens against the StubServer from three accounts. The first test fills the
 * new-project form by following each picker it opens and handing that picker's result back to the
 * form by hand. It then checks the record the server stored, and that the project shows up both in
 * the app grid's list and in its customer's own project list. The second test does a full launch
 * on a short screen and walks the detail, the members and the documents. It also sends a message
 * from 动态 and checks that the detail's count rises. The third checks that an account outside the
 * team never sees the seeded project.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.ppc.ui.activity.CreateProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerProjectListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.DynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDocumentCenterActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectMemberListActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 53, projects: the app grid's "project" list, a new project for a customer (and in that customer's own project
 * list), a project's detail, its members, its documents and its 动态.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobTest extends OfficeTestSupport {

    @Test
    public void aProjectMadeForACustomerIsStoredAndListed() throws Exception {
        signInAs("13800000001");
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        list.findViewById(R.id.right_iv).performClick();
        CreateProjectActivity form = follow(list, CreateProjectActivity.class);
        waitForText(form, "项目名称");

        clickText(form, "项目名称");
        // The request is peeked, not taken, so it stays queued for follow while a copy is kept for
        // receiveResult, which must answer the very request the form made.
        Intent naming = shadowOf(form).peekNextStartedActivity();
        EditInformationActivity name = follow(form, EditInformationActivity.class);
        ((EditText) name.findViewById(R.id.formation_content_et)).setText("小米收银系统部署");
        name.findViewById(R.id.right_text_tv).performClick();
        // Robolectric does not pass a finished screen's result back to its caller, so the naming
        // screen's result code and intent are delivered to the form here.
        shadowOf(form).receiveResult(naming, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        clickText(form, "负责人");
        // The 负责人 picker is never opened; its result is answered directly, a list of ids plus an
        // id-to-name map, naming user 102 as 李四, which the stored record's manager must match
        // below.
        List<Long> ids = new ArrayList<>();
        ids.add(102L);
        HashMap<Long, String> names = new HashMap<>();
        names.put(102L, "李四");
        // The list is cast to Serializable to pick that putExtra overload, since List itself is
        // not Serializable while ArrayList is.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", (Serializable) ids).putExtra("extra.param.obj1.key", names));

        clickText(form, "关联客户");
        Intent choosing = shadowOf(form).peekNextStartedActivity();
        PPCCustomerActivity customers = follow(form, PPCCustomerActivity.class);
        // The customer list fills asynchronously, so the row is awaited before it is tapped.
        waitForText(customers, "小米科技有限责任公司");
        clickText(customers, "小米科技有限责任公司");
        shadowOf(form).receiveResult(choosing, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        idle();
        assertTrue(shown(form).contains("小米科技有限责任公司"));

        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(form::isFinishing);
        // The newest record is the last one, after any seeded projects, so this is the project
        // just saved.
        JSONObject stored = StubServer.records("project").get(StubServer.records("project").size() - 1);
        assertEquals("小米收银系统部署", stored.getString("project_name"));
        assertEquals(77302L, stored.getJSONObject("customer").getLongValue("id"));
        assertEquals("李四", stored.getJSONObject("manager").getString("name"));

        // A fresh list must show the new project, so it came back from the server and not from the
        // form.
        PPCProjectActivity again = open(PPCProjectActivity.class, appIntent("project"));
        waitForText(again, "小米收银系统部署");

        CustomerRelationManageActivity directory = open(CustomerRelationManageActivity.class, appIntent("customer"));
        directory.findViewById(R.id.can_view_layout).performClick();
        CustomerListActivity visible = follow(directory, CustomerListActivity.class);
        clickText(visible, "小米科技有限责任公司");
        NewCustomerDetailActivity xiaomi = follow(visible, NewCustomerDetailActivity.class);
        clickText(xiaomi, "项目");
        CustomerProjectListActivity projects = follow(xiaomi, CustomerProjectListActivity.class);
        waitForText(projects, "小米收银系统部署");
        // The customer's list is filtered: the other seeded project must not appear under this
        // customer.
        assertFalse(shown(projects).contains("华为OA实施项目"));
    }

    /** on the default phone: the detail's rows scroll into the window; a message from its 动态 */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aTeamMemberSeesTheProjectItsMembersAndItsDocuments() throws Exception {
        // Launched through the splash and Home, not just signed in, so Home's data is loaded; this
        // test's @Config replaces the class's tall screen with a short one.
        launchAs("13800000004");
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        waitForText(list, "华为OA实施项目");

        clickText(list, "华为OA实施项目");
        ProjectDetailActivity detail = follow(list, ProjectDetailActivity.class);
        waitForText(detail, "成员");
        assertTrue(shown(detail).contains("华为技术有限公司"));

        clickText(detail, "成员");
        ProjectMemberListActivity members = follow(detail, ProjectMemberListActivity.class);
        assertTrue(shown(members).contains("李四"));
        assertTrue(shown(members).contains("赵六"));
        assertFalse(shown(members).contains("王五"));

        // On the short screen the 文档 row must still be inside the window, which shows that the
        // detail scrolls it into view.
        assertShownInWindow(view(detail.getWindow().getDecorView(), "文档"));
        clickText(detail, "文档");
        follow(detail, ProjectDocumentCenterActivity.class);

        // a message from its 动态's "+" is about it: counted and listed there
        clickText(detail, "动态");
        writeFromDynamics(follow(detail, DynamicListActivity.class), "OA系统培训安排在下周一");
        // The project list is still open, so tapping it again opens a fresh detail, and that
        // detail fetches the new 动态 count.
        clickText(list, "华为OA实施项目");
        ProjectDetailActivity again = follow(list, ProjectDetailActivity.class);
        // The label and its count appear on separate lines, so "动态\n1" means one message is
        // counted.
        waitForText(again, "动态\n1");
        clickText(again, "动态");
        waitForText(follow(again, DynamicListActivity.class), "OA系统培训安排在下周一");
    }

    @Test
    public void someoneOutsideTheTeamDoesNotSeeTheProject() throws Exception {
        signInAs("13800000003");
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        // Waiting only until something shows would let the final check pass before the rows
        // arrive, so the loop below gives late responses about 20 × 20 ms more to land.
        waitUntil(() -> !shown(list).isEmpty());
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(20);
        }
        assertFalse(shown(list).contains("华为OA实施项目"));
    }
}
