/*
 * Runs work groups end to end through the screens: creating one with a name and picked members,
 * posting to it from its detail screen or from Home's plus menu, losing it after a server-side
 * delete and a refresh, and refusing to dissolve it with a wrong password. createGroup is the
 * shared path: group list, create screen, field editor for the name, people picker for members,
 * then back to the list. Screen results travel through back, which hands each finished screen's
 * result to its opener. Assertions read both the screens and what the stub server stored.
 */
package com.jw.iworker.social;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.dynamicState.ui.CreateNewMessageActivity;
import com.jw.iworker.module.groupModule.ui.CreateGroupActivity;
import com.jw.iworker.module.groupModule.ui.GroupDetailActivity;
import com.jw.iworker.module.groupModule.ui.GroupListActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDepartmentActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22 (work groups, from Home's "群组" tile, posted to from there or from Home's "+"), with the field editor and people picker of job 26. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobTest extends SocialTestSupport {

    /** creates a group the way a user does: name through the field editor, members through the picker */
    private GroupListActivity createGroup(HomePageActivity home, String name, String... members) throws Exception {
        // homeApp clicks the 群组 tile if it is drawn on Home, and otherwise starts the app's intent
        // itself.
        GroupListActivity groups = homeApp(home, "群组", GroupListActivity.class);
        groups.findViewById(R.id.right_iv).performClick();
        CreateGroupActivity create = follow(groups, CreateGroupActivity.class);
        create.findViewById(R.id.groupName_crl).performClick();
        // The name is typed on a separate editor screen; back delivers that screen's result to the
        // create screen and resumes it, which is how the name reaches the form.
        EditInformationActivity edit = follow(create, EditInformationActivity.class);
        ((EditText) edit.findViewById(R.id.formation_content_et)).setText(name);
        edit.findViewById(R.id.right_text_tv).performClick();
        back(edit, create);
        create.findViewById(R.id.groupMember_crl).performClick();
        SelectDGOUserActivity picker = follow(create, SelectDGOUserActivity.class);
        // Each member is found by the name its row shows, so every name must belong to a seeded
        // user.
        for (String member : members) {
            pick(picker.findViewById(R.id.recyclerview), member);
        }
        picker.findViewById(R.id.right_text_tv).performClick();
        back(picker, create);
        assertTrue(shown(create).contains(name));
        create.findViewById(R.id.right_text_tv).performClick();
        // Saving waits for the server, and the create screen finishes only after it answers, so
        // the wait must come before going back to the list.
        waitUntil(create::isFinishing);
        back(create, groups);
        return groups;
    }

    @Test
    public void aGroupIsCreatedWithChosenMembersListedAndPostedTo() throws Exception {
        GroupListActivity groups = createGroup(home("13800000001"), "市场推广组", "李四", "赵六");
        JSONObject group = StubServer.records("group").get(0);
        assertEquals("市场推广组", group.getString("name"));
        List<Long> members = new ArrayList<>();
        for (Object member : group.getJSONArray("members")) {
            members.add(((JSONObject) member).getLong("id"));
        }
        // Exactly three ids, 101, 102 and 104, must be stored, one more than the two names picked,
        // so the check also covers the id added beyond the picks.
        assertTrue(members.containsAll(java.util.Arrays.asList(101L, 102L, 104L)) && members.size() == 3);

        // The list loads from the server, so the new group's name is awaited before row 0 is
        // clicked.
        waitForText(groups, "市场推广组");
        click(groups.findViewById(R.id.recyclerview), 0);
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        detail.findViewById(R.id.right_iv).performClick();
        CreateNewMessageActivity write = follow(detail, CreateNewMessageActivity.class);
        // Writing from the detail screen must already show the group as the target.
        assertTrue(shown(write).contains("市场推广组"));
        ((AtEditText) write.findViewById(R.id.status_content_edittext)).getEditTextView().setText("周末活动方案讨论");
        write.findViewById(R.id.right_text_tv).performClick();
        waitUntil(write::isFinishing);
        back(write, detail);
        waitForText(detail, "周末活动方案讨论");
        // The detail screen shows its post-count label and the count 1 as consecutive texts once
        // the post is listed.
        waitForText(detail, "群组动态\n1");
        List<JSONObject> posts = StubServer.records("status");
        // The newest stored status must carry the group's id in groupid, proving the post went to
        // the group.
        assertEquals(group.getString("id"), posts.get(posts.size() - 1).getString("groupid"));
    }

    @Test
    public void aPostFromHomesPlusGoesToTheGroupPickedUnderSendTo() throws Exception {
        HomePageActivity home = home("13800000001");
        createGroup(home, "市场推广组", "李四");
        // Home's plus button opens a popup, and its 消息 entry starts the writing screen.
        home.findViewById(R.id.right_iv).performClick();
        idle();
        clickText(latestPopup(), "消息");
        CreateNewMessageActivity write = follow(home, CreateNewMessageActivity.class);
        View sendTo = write.findViewById(R.id.create_message_group_layout);
        // Before any choice the target row reads 全公司.
        assertTrue(shown(sendTo).startsWith("发送到\n全公司\n"));
        tap(sendTo);
        // The target is chosen on SelectDepartmentActivity, where the new group is listed by name.
        SelectDepartmentActivity groups = follow(write, SelectDepartmentActivity.class);
        clickText(groups, "市场推广组");
        groups.findViewById(R.id.right_text_tv).performClick();
        back(groups, write);
        assertTrue(shown(sendTo).startsWith("发送到\n市场推广组\n"));
        ((AtEditText) write.findViewById(R.id.status_content_edittext)).getEditTextView().setText("推广物料明天到货");
        write.findViewById(R.id.right_text_tv).performClick();
        waitUntil(write::isFinishing);
        List<JSONObject> posts = StubServer.records("status");
        // The post is checked against the stored group id, not only against the name shown on
        // screen.
        assertEquals(StubServer.records("group").get(0).getString("id"), posts.get(posts.size() - 1).getString("groupid"));
    }

    @Test
    public void aGroupDeletedElsewhereLeavesTheListOnRefresh() throws Exception {
        GroupListActivity groups = createGroup(home("13800000001"), "临时项目组", "王五");
        waitForText(groups, "临时项目组");
        // deleted from another phone, then the list is pulled down
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", StubServer.records("group").get(0).getString("id"));
        params.put("password", "123456");
        post("group/delete.json", params);
        ((MySwipeRefreshLayout) groups.findViewById(R.id.swipeRefreshLayout)).refreshData(false);
        waitForAnswers();
        assertFalse(shown(groups).contains("临时项目组"));
    }

    @Test
    public void dissolvingAGroupAsksForTheRightPassword() throws Exception {
        GroupListActivity groups = createGroup(home("13800000001"), "临时项目组", "王五");
        waitForText(groups, "临时项目组");
        click(groups.findViewById(R.id.recyclerview), 0);
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitForText(detail, "解散群组");
        android.view.View dissolve = view(detail.getWindow().getDecorView(), "解散群组");
        // The text 解散群组 sits in a child view; walking up the parents to the enclosing
        // ContentRelativeLayout finds the row that takes the click.
        while (!(dissolve instanceof com.jw.iworker.widget.ContentRelativeLayout)) {
            dissolve = (android.view.View) dissolve.getParent();
        }
        dissolve.performClick();
        // The click opens a MaterialDialog with a text input, read here as Robolectric's latest
        // dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // 654321 differs from the 123456 that the server-side delete uses, so the server is
        // expected to answer 密码错误.
        dialog.getInputEditText().setText("654321");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the detail screen stays open and the stored group count is still 1.
        assertFalse(detail.isFinishing());
        assertEquals(1, StubServer.records("group").size());
    }
}
