/*
 * Robolectric tests of the retail member screens against StubServer, each starting from the member
 * overview built by openMembers. They follow the screens a level, a member, the filter, the
 * dashboard and the create form start, and check shown text. Edits and recharges are confirmed by
 * reading StubServer's erp_membership records. The recharge flow first opens Home so the company's
 * users are in the local database before a recharge names the user.
 */
package com.jw.iworker.office;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.filter.list.MemberResultActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.member.ui.activity.MemberBalanceRecordActivity;
import com.jw.iworker.module.member.ui.activity.MemberDashBoardActivity;
import com.jw.iworker.module.member.ui.activity.MemberDetailActivity;
import com.jw.iworker.module.member.ui.activity.MemberListActivity;
import com.jw.iworker.module.member.ui.activity.MemberManageActivity;
import com.jw.iworker.module.member.ui.activity.MemberRechargeActivity;
import com.jw.iworker.module.member.ui.activity.MemberRecordActivity;
import com.jw.iworker.module.member.ui.activity.MemberScoreRecordActivity;
import com.jw.iworker.module.member.ui.activity.ToolsCreateMemberActivity;
import com.jw.iworker.module.member.ui.activity.ToolsEditMemberActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.payManager.activity.PayResultActivity;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 55 and 56: retail members from the app grid's "member", by level, one member's detail, a new member; the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest extends OfficeTestSupport {

    private MemberManageActivity openMembers() throws Exception {
        signInAs("13800000001");
        // the level figures are asked for in onResume; a loopback answer can come before the pager
        // has attached the fragment (which then drops it), so the screen is shown, then resumed once more
        ActivityController<MemberManageActivity> controller = Robolectric.buildActivity(MemberManageActivity.class, appIntent("member")).setup();
        idle();
        // The pause and resume call onResume again, so the level figures are requested once more
        // after the pager has attached its fragment.
        controller.pause().resume();
        MemberManageActivity members = controller.get();
        // The overview is returned only after a level name is shown.
        waitForText(members, "金卡会员");
        return members;
    }

    /** on the default phone: the member's 消费, 积分 and 余额 show their labels, are tapped on their values and their records show their totals */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theMembersOfALevelAreListedAndOneOpens() throws Exception {
        MemberManageActivity members = openMembers();
        android.widget.TextView total = members.findViewById(R.id.total_members);
        // The total fills in after the figures arrive, so the test waits for any text before
        // checking it is 2.
        waitUntil(() -> total.getText().length() > 0);
        assertEquals("2", total.getText().toString());
        waitForText(members, "50.0%");

        clickText(members, "金卡会员");
        MemberListActivity gold = follow(members, MemberListActivity.class);
        waitForText(gold, "王芳");
        assertFalse(shown(gold).contains("刘洋"));

        clickText(gold, "王芳");
        MemberDetailActivity detail = follow(gold, MemberDetailActivity.class);
        waitForText(detail, "13912345678");
        View spent = detail.findViewById(R.id.member_detail_cumulative_layout);
        assertShownInWindow(spent);
        // shown() reads the value and then its label, each followed by a newline. The value's
        // currency sign is followed by two spaces.
        assertEquals("¥  0.00\n累计消费\n", shown(spent));
        // Tapping the value, not the label, opens the spending record.
        clickText(spent, "¥  0.00");
        MemberRecordActivity expenses = follow(detail, MemberRecordActivity.class);
        assertShownInWindow(view(expenses.getWindow().getDecorView(), "¥  0.00"));
        View score = detail.findViewById(R.id.member_detail_current_score_layout);
        assertShownInWindow(score);
        assertEquals("0\n累计积分\n", shown(score));
        clickText(score, "0");
        MemberScoreRecordActivity scores = follow(detail, MemberScoreRecordActivity.class);
        assertShownInWindow(scores.findViewById(R.id.member_total_score));
        View balance = detail.findViewById(R.id.member_detail_current_balance_layout);
        assertShownInWindow(balance);
        assertEquals("200.00\n当前余额\n", shown(balance));
        clickText(balance, "200.00");
        MemberBalanceRecordActivity balances = follow(detail, MemberBalanceRecordActivity.class);
        assertShownInWindow(view(balances.getWindow().getDecorView(), "200.00"));

        // the edit mark opens the member's form filled; a new phone saved there is the member's
        View edit = detail.findViewById(R.id.member_detail_message_edit);
        // The edit mark becomes visible only once the detail has loaded, so the test waits before
        // tapping it.
        waitUntil(edit::isShown);
        tap(edit);
        ToolsEditMemberActivity editing = follow(detail, ToolsEditMemberActivity.class);
        View form = editing.findViewById(R.id.template_layout);
        // The form is built after the screen opens, so the test waits until the name field exists
        // and is filled before reading the phone.
        waitUntil(() -> view(form, "会员姓名") != null && field(form, "会员姓名").getText().toString().equals("王芳"));
        assertEquals("13912345678", field(form, "手机号码").getText().toString());
        field(form, "手机号码").setText("13912340000");
        tap(editing.findViewById(R.id.right_text_tv));
        waitUntil(editing::isFinishing);
        // The saved record must pair the member's name with the new phone.
        assertTrue(StubServer.records("erp_membership").stream().anyMatch(m -> "王芳".equals(m.getString("name")) && "13912340000".equals(m.getString("phone"))));
    }

    /** 会员总数 lists every member; its filter, by a level, lists that level's members only */
    @Test
    public void theMemberListIsFilteredByLevel() throws Exception {
        MemberManageActivity members = openMembers();
        // The total members row opens an unfiltered list, which includes members from every level.
        tap(members.findViewById(R.id.total_members_ll));
        MemberListActivity all = follow(members, MemberListActivity.class);
        waitForText(all, "刘洋");
        tap(all.findViewById(R.id.right_filter_iv));
        FilterActivity filter = follow(all, FilterActivity.class);
        waitForText(filter, "会员等级");
        // The gold level is chosen inside the filter screen's window, and submitting it opens a
        // separate result screen.
        tap(view(filter.getWindow().getDecorView(), "金卡会员"));
        tap(filter.findViewById(R.id.filter_submit_btn));
        MemberResultActivity found = follow(filter, MemberResultActivity.class);
        waitForText(found, "王芳");
        // The other member must be missing, so the result holds only gold members.
        assertFalse(shown(found).contains("刘洋"));
    }

    @Test
    public void theDashboardRanksMembersByWhatTheySpent() throws Exception {
        MemberManageActivity members = openMembers();
        // the week's spending, once shown, opens the dashboard
        clickText(members, "¥  0.00");
        MemberDashBoardActivity dashboard = follow(members, MemberDashBoardActivity.class);
        waitForText(dashboard, "刘洋");
        // The year option must sit inside the window.
        assertShownInWindow(view(dashboard.getWindow().getDecorView(), "本年"));
        assertTrue(shown(dashboard).contains("王芳"));
        // 需要关注 lists every note, not only its first row
        waitForText(dashboard, "刘洋 储值未消费");
    }

    @Test
    public void aMemberCreatedOnItsFormIsFoundByKeywordRechargedAndItsBalanceRecordShown() throws Exception {
        MemberManageActivity members = openMembers();
        // the company's users as Home stores them on first entry (the recharge's salesperson is the user)
        open(HomePageActivity.class);
        // Waits until user 101 is in the local database, which Home fills on first entry.
        waitUntil(() -> DbHandler.findById(MyUser.class, 101L) != null);
        waitUntilHomeHasLoaded();
        members.findViewById(R.id.right_iv).performClick();
        ToolsCreateMemberActivity create = follow(members, ToolsCreateMemberActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "会员姓名") != null);
        // an empty form is refused, naming the first field it needs
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> "会员姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        field(form, "会员姓名").setText("陈静");
        field(form, "手机号码").setText("13700001111");
        // With a name and a phone the form submits and finishes.
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);

        // a member given no level is an ordinary one
        clickText(members, "普通会员");
        MemberListActivity list = follow(members, MemberListActivity.class);
        waitForText(list, "刘洋");
        EditText search = list.findViewById(R.id.member_list_search_input_et);
        search.setText("陈静");
        // The search runs on the keyboard's search action, not on text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shown(list).contains("陈静") && !shown(list).contains("刘洋"));

        // The click is scoped to the result list so it does not hit the search box, which holds
        // the same text.
        clickText(list.findViewById(R.id.member_list_rv), "陈静");
        MemberDetailActivity detail = follow(list, MemberDetailActivity.class);
        waitForText(detail, "13700001111");

        // recharged 100 in cash at the user's store: it shows in the member's balance record
        detail.findViewById(R.id.right_text_tv).performClick();
        MemberRechargeActivity recharge = follow(detail, MemberRechargeActivity.class);
        recharge.findViewById(R.id.member_recharge_amount_money).performClick();
        View keyboard = latestPopup();
        // The pop-up keypad enters 1, 0, 0, which makes 100, then 完成 closes it.
        for (String key : new String[]{"1", "0", "0", "完成"}) {
            view(keyboard, key).performClick();
        }
        // submitted once the screen has the store's pay settings
        waitUntil(() -> {
            press(recharge.findViewById(R.id.submit_btn));
            return shadowOf(recharge).peekNextStartedActivity() != null;
        });
        PaymentSelectActivity pay = follow(recharge, PaymentSelectActivity.class);
        waitUntil(() -> pay.findViewById(R.id.cash_pay_view).isShown());
        pay.findViewById(R.id.cash_pay_view).performClick();
        press(pay.findViewById(R.id.submit_btn));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Paying in cash must lead to the pay result screen.
        assertEquals(PayResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The new member's stored balance must be 100 after the recharge.
        assertTrue(StubServer.records("erp_membership").stream().anyMatch(m -> "陈静".equals(m.getString("name")) && m.getDoubleValue("balance") == 100));

        detail.findViewById(R.id.member_detail_current_balance_layout).performClick();
        MemberBalanceRecordActivity record = follow(detail, MemberBalanceRecordActivity.class);
        // The balance record lists the recharge as +100.00.
        waitForText(record, "会员充值单:+100.00");
    }
}
