package com.jw.iworker.office;

import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDocumentCenterActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectMemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 53, projects: the app grid's "project" list, a project's detail, its members and its documents. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobTest extends OfficeTestSupport {

    @Test
    public void aTeamMemberSeesTheProjectItsMembersAndItsDocuments() throws Exception {
        signInAs("13800000004");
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

        clickText(detail, "文档");
        follow(detail, ProjectDocumentCenterActivity.class);
    }

    @Test
    public void someoneOutsideTheTeamDoesNotSeeTheProject() throws Exception {
        signInAs("13800000003");
        PPCProjectActivity list = open(PPCProjectActivity.class, appIntent("project"));
        waitUntil(() -> !shown(list).isEmpty());
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(20);
        }
        assertFalse(shown(list).contains("华为OA实施项目"));
    }
}
