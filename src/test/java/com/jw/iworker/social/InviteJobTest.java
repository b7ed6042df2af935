package com.jw.iworker.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.invite.ui.InviteActivity;
import com.jw.iworker.module.invite.ui.InviteBySelfActivity;
import com.jw.iworker.module.invite.ui.InviteTableActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 16 (invite people) and 17 (received invitations). */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest extends JobTestSupport {

    private InviteBySelfActivity inviteByHand(String name, String phone) throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), InviteTableActivity.class).putExtra("out", true);
        InviteTableActivity table = open(InviteTableActivity.class, intent);
        table.findViewById(R.id.iworker_invite_from_input_layout).performClick();
        InviteBySelfActivity bySelf = follow(table, InviteBySelfActivity.class);
        ((EditText) bySelf.findViewById(R.id.invite_user_name_et)).setText(name);
        ((EditText) bySelf.findViewById(R.id.invite_user_phone_et)).setText(phone);
        bySelf.findViewById(R.id.right_text_tv).performClick();
        return bySelf;
    }

    @Test
    public void anAdminInvitesATypedNameAndPhoneIntoTheCompany() throws Exception {
        InviteBySelfActivity bySelf = inviteByHand("孙九", "13700000009");
        waitUntil(bySelf::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        List<JSONObject> invites = StubServer.records("invite");
        JSONObject sent = invites.get(invites.size() - 1);
        assertEquals("13700000009", sent.getString("account"));
        assertEquals(1, sent.getJSONObject("invitation").getIntValue("company_id"));
        assertEquals("孙九", sent.getJSONObject("invitation").getString("fullname"));
    }

    @Test
    public void invitingAColleagueWhoIsAlreadyAMemberShowsTheServersRefusal() throws Exception {
        InviteBySelfActivity bySelf = inviteByHand("王五", "13800000003");
        waitUntil(() -> "王五已是单位成员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bySelf.isFinishing());
    }

    @Test
    public void aWrongPhoneIsRejectedBeforeAnythingIsSent() throws Exception {
        inviteByHand("孙九", "12345");
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("invite").size());
    }

    @Test
    public void aReceivedInvitationIsAcceptedAndMakesTheUserAMember() throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        InviteActivity invites = open(InviteActivity.class);
        RecyclerView list = invites.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(shown(invites).contains("孙八邀请您加入星河贸易有限公司"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getView()).contains("是否接受星河贸易有限公司的邀请？"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> shown(invites).contains("[已接受]孙八邀请您加入星河贸易有限公司"));
        assertEquals(1, StubServer.records("invite").get(0).getJSONObject("invitation").getIntValue("state"));
        assertEquals(2, StubServer.memberships("13800000002").size());
    }
}
