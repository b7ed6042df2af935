/*
 * Robolectric tests for the contacts tab on Home: the company directory with its search box, the
 * org tree, and a colleague's profile with its links to tasks, records and a new chat.
 * contactsTab(String) opens Home for an account, switches to the tab and stores the tab's
 * fragment, so it must run before members() or any lookup through that fragment. Some tests first
 * write data to the stub server with post() and then check what the screens show or what the
 * server recorded.
 */
package com.jw.iworker.social;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.personal.activity.PersonalRecordsDetailActivity;
import com.jw.iworker.module.task.ui.TaskUserSnapShotListActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.OrgSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 (company directory and org tree) and 15 (a colleague's profile), from Home's contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest extends SocialTestSupport {

    /**
     * The tab's fragment from the latest contactsTab(String) call; it is null until that call, so
     * members() and every findViewById through it depend on it.
     */
    private Fragment contactsTab;

    private HomePageActivity contactsTab(String account) throws Exception {
        HomePageActivity home = home(account);
        home.findViewById(R.id.home_tab_address_list_tv).performClick();
        // Lets the tab click's pending work run before the fragment is looked up by its tag.
        idle();
        contactsTab = home.getSupportFragmentManager().findFragmentByTag("home_address_list");
        // Waiting for a known member's name ensures the directory has loaded before callers read
        // the list.
        waitForText(contactsTab.getView(), "李四");
        return home;
    }

    /**
     * Looked up again on every call, so after a search each assertion reads the list as it is now.
     */
    private ListView members() {
        return contactsTab.getView().findViewById(R.id.company_outsidemembers_lv);
    }

    @Test
    public void theDirectoryListsTheCompanysMembersAndFiltersBySearch() throws Exception {
        contactsTab("13800000001");
        String members = listed(members());
        assertTrue(members.contains("王五") && members.contains("赵六") && members.contains("张三"));
        assertFalse(members.contains("钱七"));
        ((EditText) contactsTab.getView().findViewById(R.id.search_et)).setText("王");
        idle();
        assertTrue(listed(members()).contains("王五"));
        assertFalse(listed(members()).contains("李四"));
        ((EditText) contactsTab.getView().findViewById(R.id.search_et)).setText("13800000003");
        idle();
        assertTrue(listed(members()).contains("王五"));
        assertFalse(listed(members()).contains("李四"));
    }

    @Test
    public void aSearchInSmallLettersFindsAMemberWhoseNameHasCapitals() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // The name change is posted before the tab opens, so the directory is built with "Tom",
        // and the lower-case query must still match it.
        Map<String, Object> profile = new HashMap<>();
        profile.put("user_id", 101);
        profile.put("name", "Tom");
        post("users/update.json", profile);
        contactsTab("13800000001");
        ((EditText) contactsTab.getView().findViewById(R.id.search_et)).setText("tom");
        idle();
        assertTrue(listed(members()).contains("Tom"));
        assertFalse(listed(members()).contains("李四"));
    }

    @Test
    public void theOrgTreeOpensADepartmentAndAColleagueInIt() throws Exception {
        HomePageActivity home = contactsTab("13800000001");
        ((TabLayout) contactsTab.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        RecyclerView tree = ((OrgSwipeRefreshLayout) contactsTab.getView().findViewById(R.id.swipeRefreshLayout)).getRecyclerView();
        // The tree fills in asynchronously, so this waits until a department row can be found; 李四
        // shows only after 销售部 is opened.
        waitUntil(() -> row(tree, "财务部") >= 0);
        assertEquals(-1, row(tree, "李四"));
        click(tree, row(tree, "销售部"));
        click(tree, row(tree, "李四"));
        UserViewActivity profile = follow(home, UserViewActivity.class);
        waitForText(profile, "销售经理");
    }

    /** the position of the tree row that shows the text, scrolled into view; -1 if none does */
    private static int row(RecyclerView list, String text) {
        // The adapter is checked on every pass, so a list without one returns -1. Each position is
        // scrolled to and idled first, because findViewHolderForAdapterPosition returns null for
        // rows not laid out; a match at position 7, below the fold, is still found.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown(holder.itemView).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aColleaguesProfileShowsTheirDetailsAndStartsAChat() throws Exception {
        HomePageActivity home = contactsTab("13800000001");
        Map<String, Object> task = new HashMap<>();
        task.put("status", "拜访华为采购部");
        task.put("assign_users", "[102]");
        post("task/create.json", task);
        ListView list = members();
        int position = -1;
        // The scan does not stop early, so the last member named 李四 wins; with none, position
        // stays -1.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("李四".equals(((MyUser) list.getAdapter().getItem(i)).getName())) {
                position = i;
            }
        }
        // A freshly built row view is passed, with the position also standing in for the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        UserViewActivity profile = follow(home, UserViewActivity.class);
        waitForText(profile, "销售经理");
        assertTrue(shown(profile).contains("13800000002"));
        assertTrue(shown(profile).contains("lisi@demo.example"));
        profile.findViewById(R.id.user_relation_task_layout).performClick();
        TaskUserSnapShotListActivity tasks = follow(profile, TaskUserSnapShotListActivity.class);
        waitForText(tasks, "拜访华为采购部");
        assertFalse(shown(tasks).contains("年会地点投票"));
        profile.findViewById(R.id.personnel_archives_layout).performClick();
        waitForText(follow(profile, PersonalRecordsDetailActivity.class), "销售经理");
        profile.findViewById(R.id.send_chat).performClick();
        // Waits until the chat start has been queued before following it.
        waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        follow(profile, ChatDetailsActivity.class);
        JSONObject chat = StubServer.records("chat").get(0);
        // The link id joins the signed-in user's id and the chosen colleague's id.
        assertEquals("p101_102", chat.getString("link_id"));
    }
}
