/*
 * Checks inviting a person by a typed name and phone from the contacts tab, and accepting an
 * invitation the user received. inviteByHand walks from the contacts tab to the invite table and
 * the by-hand form, submits, and returns the form so each test can see whether it finished.
 * Outcomes are read from toasts and from the stub server's invite records and memberships.
 */
package com.jw.iworker.social;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.invite.ui.InviteActivity;
import com.jw.iworker.module.invite.ui.InviteBySelfActivity;
import com.jw.iworker.module.invite.ui.InviteTableActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 16 (invite people, from the contacts tab) and 17 (received invitations, Home's "invite" row). */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest extends SocialTestSupport {

    private InviteBySelfActivity inviteByHand(String name, String phone) throws Exception {
        HomePageActivity home = home("13800000001");
        // idle lets the contacts fragment attach before its view is searched.
        home.findViewById(R.id.home_tab_address_list_tv).performClick();
        idle();
        // The invite button belongs to the contacts fragment's view, found by the tag
        // home_address_list, not to the activity's own layout.
        home.getSupportFragmentManager().findFragmentByTag("home_address_list").getView().findViewById(R.id.right_text_tv).performClick();
        InviteTableActivity table = follow(home, InviteTableActivity.class);
        table.findViewById(R.id.iworker_invite_from_input_layout).performClick();
        InviteBySelfActivity bySelf = follow(table, InviteBySelfActivity.class);
        ((EditText) bySelf.findViewById(R.id.invite_user_name_et)).setText(name);
        ((EditText) bySelf.findViewById(R.id.invite_user_phone_et)).setText(phone);
        // Submits without waiting, so each caller waits for the outcome it expects.
        bySelf.findViewById(R.id.right_text_tv).performClick();
        return bySelf;
    }

    @Test
    public void anAdminInvitesATypedNameAndPhoneIntoTheCompany() throws Exception {
        InviteBySelfActivity bySelf = inviteByHand("孙九", "13700000009");
        waitUntil(bySelf::isFinishing);
        // A successful invite finishes the form and toasts 邀请已发送; the newest stored invite holds
        // the phone as account and the name with company 1 in its invitation.
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        List<JSONObject> invites = StubServer.records("invite");
        JSONObject sent = invites.get(invites.size() - 1);
        assertEquals("13700000009", sent.getString("account"));
        assertEquals(1, sent.getJSONObject("invitation").getIntValue("company_id"));
        assertEquals("孙九", sent.getJSONObject("invitation").getString("fullname"));
    }

    @Test
    public void invitingSomeoneAlreadyInTheCompanyShowsTheServersRefusal() throws Exception {
        // 13800000003 is already a member, so the server's refusal names the person, and the form
        // must stay open.
        InviteBySelfActivity bySelf = inviteByHand("王五", "13800000003");
        waitUntil(() -> "王五已是单位成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bySelf.isFinishing());
    }

    @Test
    public void aMissingOrWrongPhoneIsRejectedBeforeAnythingIsSent() throws Exception {
        // An empty phone and then the five-digit 12345 are each stopped with their own toast. The
        // invite count staying at 1, the seeded invite the acceptance test reads, shows that
        // neither was sent.
        InviteBySelfActivity bySelf = inviteByHand("孙九", "");
        idle();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) bySelf.findViewById(R.id.invite_user_phone_et)).setText("12345");
        bySelf.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(bySelf.isFinishing());
        assertEquals(1, StubServer.records("invite").size());
    }

    @Test
    public void aReceivedInvitationIsAcceptedAndMakesTheUserAMember() throws Exception {
        // 13800000002 is the account holding the seeded invitation from 孙八.
        InviteActivity invites = homeRow(home("13800000002"), "invite", InviteActivity.class);
        RecyclerView list = invites.findViewById(R.id.recyclerview);
        waitForText(invites, "孙八邀请您加入星河贸易有限公司");
        click(list, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getView()).contains("是否接受星河贸易有限公司的邀请？"));
        // Confirming the dialog marks the row [已接受], sets the stored invitation's state to 1, and
        // gives the account a second membership.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitForText(invites, "[已接受]孙八邀请您加入星河贸易有限公司");
        assertEquals(1, StubServer.records("invite").get(0).getJSONObject("invitation").getIntValue("state"));
        assertEquals(2, StubServer.memberships("13800000002").size());
    }
}
