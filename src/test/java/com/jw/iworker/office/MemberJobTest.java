package com.jw.iworker.office;

import com.jw.iworker.R;
import com.jw.iworker.module.member.ui.activity.MemberDashBoardActivity;
import com.jw.iworker.module.member.ui.activity.MemberDetailActivity;
import com.jw.iworker.module.member.ui.activity.MemberListActivity;
import com.jw.iworker.module.member.ui.activity.MemberManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 55 and 56: retail members from the app grid's "member", by level, one member's detail; the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest extends OfficeTestSupport {

    private MemberManageActivity openMembers() throws Exception {
        signInAs("13800000001");
        // the level figures are asked for in onResume; a loopback answer can come before the pager
        // has attached the fragment (which then drops it), so the screen is shown, then resumed once more
        ActivityController<MemberManageActivity> controller = Robolectric.buildActivity(MemberManageActivity.class, appIntent("member")).setup();
        idle();
        controller.pause().resume();
        MemberManageActivity members = controller.get();
        waitForText(members, "金卡会员");
        return members;
    }

    @Test
    public void theMembersOfALevelAreListedAndOneOpens() throws Exception {
        MemberManageActivity members = openMembers();
        assertEquals("2", ((android.widget.TextView) members.findViewById(R.id.total_members)).getText().toString());

        clickText(members, "金卡会员");
        MemberListActivity gold = follow(members, MemberListActivity.class);
        waitForText(gold, "王芳");
        assertFalse(shown(gold).contains("刘洋"));

        clickText(gold, "王芳");
        MemberDetailActivity detail = follow(gold, MemberDetailActivity.class);
        waitForText(detail, "13912345678");
    }

    @Test
    public void theDashboardRanksMembersByWhatTheySpent() throws Exception {
        MemberManageActivity members = openMembers();
        members.findViewById(R.id.member_total_rl).performClick();
        MemberDashBoardActivity dashboard = follow(members, MemberDashBoardActivity.class);
        waitForText(dashboard, "刘洋");
        assertTrue(shown(dashboard).contains("王芳"));
    }
}
