/*
 * Drives Home's search box into the filter screen and checks three things: a keyword search lists
 * matching posts and tasks on separate result screens, submitting with no module picked only shows
 * a toast, and hand-made template groups are laid out. The filter helper seeds two posts and two
 * tasks and types 销售, so the tests that use it share that data. filterOf instead empties the
 * screen's container and adds a layout that FilterController builds from a template of group
 * objects. Since the server answers asynchronously, every step waits on the looper or on a
 * predicate before asserting.
 */
package com.jw.iworker.social;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.filter.FilterController;
import com.jw.iworker.module.filter.list.PostResultActivity;
import com.jw.iworker.module.filter.list.TaskResultActivity;
import com.jw.iworker.module.filter.view.FilterLayout;
import com.jw.iworker.module.filter.view.filterWidgets.CategoryRadioSelectFilterView;
import com.jw.iworker.module.homepage.ui.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 49 (global search and filter: posts, tasks), from Home's search box. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobTest extends SocialTestSupport {

    /** a post as the new-message screen sends it */
    private static void post(String text) throws Exception {
        // The parameters mirror the new-message screen: the text goes under status, with group_id
        // 0.
        Map<String, Object> params = new HashMap<>();
        params.put("status", text);
        params.put("group_id", 0);
        // A one-element array lets the callback lambda flag completion, because a captured local
        // must be effectively final. waitUntil then polls it, so the post is stored before the
        // caller seeds the next item.
        boolean[] done = new boolean[1];
        NetworkLayerApi.createStatus(params, new ArrayList<>(), r -> done[0] = true, null);
        waitUntil(() -> done[0]);
    }

    /** a task as the task screen sends it */
    private static void task(String text) throws Exception {
        // The task is sent straight through the generic post helper instead of a screen, with the
        // assignee given as a JSON array string of user ids.
        Map<String, Object> task = new HashMap<>();
        task.put("status", text);
        task.put("assign_users", "[101]");
        post("task/create.json", task);
    }

    /**
     * Seeds two posts and two tasks, and exactly one of each contains 销售, so a search for that
     * keyword should match one post and one task.
     */
    private FilterActivity filter() throws Exception {
        // Home is opened first so that the account is signed in before the seeding posts go out.
        HomePageActivity home = home("13800000001");
        post("季度销售目标已发布");
        post("周五下午团建");
        task("销售合同跟进");
        task("采购单复核");
        // Tapping Home's search box starts FilterActivity; follow checks that intent, pauses Home
        // and opens the filter screen.
        home.findViewById(R.id.home_search_layout).performClick();
        FilterActivity filter = follow(home, FilterActivity.class);
        // The module options are drawn after the screen loads, so typing waits until a view
        // showing 动态 exists. No module is picked here, which leaves that choice to each test.
        waitUntil(() -> view(filter.getWindow().getDecorView(), "动态") != null);
        ((EditText) filter.findViewById(R.id.home_search)).setText("销售");
        return filter;
    }

    @Test
    public void postsAndTasksFoundByKeywordAreListedEachInItsModule() throws Exception {
        FilterActivity filter = filter();
        // Choosing 动态 selects the post module, and submit then starts the post result screen.
        view(filter.getWindow().getDecorView(), "动态").performClick();
        filter.findViewById(R.id.filter_submit_btn).performClick();
        PostResultActivity result = follow(filter, PostResultActivity.class);
        waitForText(result, "季度销售目标已发布");
        // Only the post containing 销售 may show: the other post fails the keyword and the matching
        // task fails the module.
        assertFalse(shown(result).contains("周五下午团建"));
        assertFalse(shown(result).contains("销售合同跟进"));

        // The filter screen is still there behind the results, so the same activity switches to 任务
        // and submits a second time.
        view(filter.getWindow().getDecorView(), "任务").performClick();
        filter.findViewById(R.id.filter_submit_btn).performClick();
        TaskResultActivity tasks = follow(filter, TaskResultActivity.class);
        waitForText(tasks, "销售合同跟进");
        assertFalse(shown(tasks).contains("采购单复核") || shown(tasks).contains("季度销售目标已发布"));
    }

    @Test
    public void aSearchNeedsItsModuleChosen() throws Exception {
        FilterActivity filter = filter();
        // No module was clicked, so submit must start no screen and only toast 请选择模块; idle flushes
        // the looper so the toast exists before it is read.
        filter.findViewById(R.id.filter_submit_btn).performClick();
        idle();
        assertNull(shadowOf(filter).getNextStartedActivity());
        assertEquals("请选择模块", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds one template group under the key app_type, marked not required, with its options
     * passed as a raw JSON string (empty for a group without options).
     */
    private static JSONObject group(String type, String data) {
        JSONObject group = new JSONObject();
        group.put("group_key", "app_type");
        group.put("type", type);
        group.put("title", "模块");
        group.put("is_required", 0);
        group.put("data", data);
        return group;
    }

    /** the filter screen from Home's search box, laying out a template of these groups as it lays the server's */
    private FrameLayout filterOf(JSONObject... groups) throws Exception {
        // Unlike filter(), this path seeds no posts or tasks, because only the layout is under
        // test.
        HomePageActivity home = home("13800000001");
        home.findViewById(R.id.home_search_layout).performClick();
        FilterActivity filter = follow(home, FilterActivity.class);
        // The server's own template is drawn first; the container is then emptied, so the test
        // template's layout is its only child.
        waitUntil(() -> view(filter.getWindow().getDecorView(), "动态") != null);
        JSONObject template = new JSONObject();
        template.put("key", "home");
        // The cast makes Arrays.asList return a List of Object, which is the list type the
        // JSONArray constructor takes.
        template.put("groups", new JSONArray(Arrays.asList((Object[]) groups)));
        FrameLayout container = filter.findViewById(R.id.main_container_fl);
        container.removeAllViews();
        // FilterController parses the template string into a FilterLayout, and the layout added
        // here is child 0 that groupsWithoutOptionsStillOpen reads back.
        container.addView(new FilterController(filter, template.toJSONString()).getFilterLayout());
        idle();
        return container;
    }

    /** a template's category radio group keeps one option: a second pick replaces the first */
    @Test
    public void aCategoryRadioGroupKeepsOnlyTheLastOptionPicked() throws Exception {
        // One category, 协作, holds two options: post shown as 动态 and task shown as 任务.
        FrameLayout container = filterOf(group("category_radio_select", "{\"categories\":[{\"category_name\":\"协作\",\"options\":[{\"id\":\"post\",\"name\":\"动态\"},{\"id\":\"task\",\"name\":\"任务\"}]}]}"));

        CategoryRadioSelectFilterView radio = find(container, CategoryRadioSelectFilterView.class);
        // Opens the picker from the row titled 模块, picks 动态, then 任务, then confirms; the row's
        // right-hand text must end up as 任务 alone.
        clickText(radio, "模块");
        tapInLatestWindow("动态", "任务", "确定");
        assertEquals("任务", radio.getContentRl().tvRight.getText().toString());
    }

    /** groups the template sends without options still open (the screen resets each row as it lays them out) */
    @Test
    public void groupsWithoutOptionsStillOpen() throws Exception {
        FrameLayout container = filterOf(group("category_multi_select", ""), group("multi_picker", ""));
        // Both groups carry empty data, and a count of 2 widget rows shows that neither was
        // dropped while the layout was built.
        assertEquals(2, ((FilterLayout) container.getChildAt(0)).getFilterWidgetsContainer().getChildCount());
    }
}
