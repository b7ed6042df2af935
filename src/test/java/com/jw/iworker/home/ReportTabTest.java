package com.jw.iworker.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jw.iworker.R;
import com.jw.iworker.hybrid.HybridWebViewActivity;
import com.jw.iworker.hybrid.config.HybridConfig;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.BillSaleReportActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.report.HybridTaskListActivity;
import com.jw.iworker.module.homepage.ui.report.ReportSortEditActivity;
import com.jw.iworker.module.homepage.ui.report.ReportSortSetPopActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10, the H5 report tab: its page bundle fetched from the server, and its links into native time lines. */
@RunWith(RobolectricTestRunner.class)
public class ReportTabTest extends HomeScreens {

    /**
     * Idling lets the tab switch and its page load be processed before callers inspect the tab.
     */
    private HomePageActivity reportTab() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_report_tv).performClick();
        idle();
        return home;
    }

    @Test
    public void theReportBundleIsFetchedOnHomeAndTheTabShowsItsPage() throws Exception {
        HomePageActivity home = reportTab();
        // The index file on disk shows the bundle was fetched and unpacked. The WebView check that
        // follows shows it was also loaded.
        assertTrue(new File(HybridConfig.INTERNAL_STORAGE_WEB_PATH + "apps/report/index.html").isFile());
        ShadowWebView page = shadowOf((WebView) home.findViewById(R.id.hybrid_webview));
        assertEquals(HybridConfig.LOAD_WEB_PATH + "apps/report/index.html", page.getLastLoadedUrl());
        assertTrue(shown(home).contains("报表"));
        // the title's sort icon opens the report sort editor (its list is a drag-sort list) with
        // the report categories; one moved under 未启用 stays there on reopening
        home.findViewById(R.id.widget_webview_right_iv).performClick();
        ReportSortEditActivity sort = follow(home, ReportSortEditActivity.class);
        waitForText(sort, "经营报表");
        // The title's right text is tapped before and after the change. The second tap submits, as
        // the 提交成功 toast confirms.
        sort.findViewById(R.id.right_text_tv).performClick();
        // Passing the action-icon id picks the row that holds the icon, and the click is on that
        // icon. This moves the category under 未启用.
        row(sort.getWindow().getDecorView(), "经营报表", R.id.reoprt_sort_action_icon).findViewById(R.id.reoprt_sort_action_icon).performClick();
        sort.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly opened editor reads the saved order, so the check covers what was submitted
        // and not just the edited screen's own state.
        ReportSortEditActivity again = open(ReportSortEditActivity.class);
        waitForText(again, "经营报表");
        // (?s) lets .* span line breaks, so the pattern only requires these four lines to appear
        // consecutively somewhere in the shown text. For example, "…已启用\n工作报表\n未启用\n经营报表\n…"
        // matches, while any other order fails and prints the shown text as the assertion message.
        assertTrue(shown(again), shown(again).matches("(?s).*已启用\n工作报表\n未启用\n经营报表\n.*"));
        // a category opens its reports in a popup: one switched off there leaves 已启用, and 确定 keeps that
        clickText(again, "工作报表");
        ReportSortSetPopActivity reports = follow(again, ReportSortSetPopActivity.class);
        // In the popup, the action icon on the 任务 row switches that report off.
        row(reports.getWindow().getDecorView(), "任务", R.id.reoprt_sort_action_icon)
                .findViewById(R.id.reoprt_sort_action_icon).performClick();
        clickText(reports, "确定");
        waitUntil(reports::isFinishing);
        ReportSortEditActivity kept = open(ReportSortEditActivity.class);
        clickText(kept, "工作报表");
        ReportSortSetPopActivity reopened = follow(kept, ReportSortSetPopActivity.class);
        // After reopening, 任务 is gone from the enabled lines, and the three remaining reports sit
        // directly above 未启用.
        assertTrue(shown(reopened), shown(reopened).matches("(?s).*已启用\n任务流\n工作计划\n请假\n未启用\n.*"));
    }

    /** a category switched off, then dragged back above 未启用, is on again, and the other one can still be switched off */
    @Test
    public void aCategoryDraggedBackAboveNotEnabledLeavesTheOtherMovable() throws Exception {
        HomePageActivity home = reportTab();
        home.findViewById(R.id.widget_webview_right_iv).performClick();
        ReportSortEditActivity sort = follow(home, ReportSortEditActivity.class);
        waitForText(sort, "经营报表");
        sort.findViewById(R.id.right_text_tv).performClick();
        View window = sort.getWindow().getDecorView();
        row(window, "经营报表", R.id.reoprt_sort_action_icon).findViewById(R.id.reoprt_sort_action_icon).performClick();
        idle();
        int[] from = new int[2];
        int[] to = new int[2];
        view(window, "经营报表").getLocationInWindow(from);
        view(window, "工作报表").getLocationInWindow(to);
        // The drag moves the row by the vertical gap between the two rows' window positions. For
        // example, rows at y=300 and y=180 give -120, which lifts the disabled category onto the
        // enabled one's place above 未启用.
        drag(view(window, "经营报表"), 0, to[1] - from[1], false);
        // After the drag, the other category's icon must still work. The final order shows that it
        // moved under 未启用.
        row(window, "工作报表", R.id.reoprt_sort_action_icon).findViewById(R.id.reoprt_sort_action_icon).performClick();
        sort.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        ReportSortEditActivity again = open(ReportSortEditActivity.class);
        waitForText(again, "经营报表");
        assertTrue(shown(again), shown(again).matches("(?s).*已启用\n经营报表\n未启用\n工作报表\n.*"));
    }

    /** a link of the page to a page of its own bundle with a query opens that page */
    @Test
    public void aLinkToALocalPageWithAQueryOpensIt() throws Exception {
        HomePageActivity home = reportTab();
        WebView page = home.findViewById(R.id.hybrid_webview);
        // The params value is URL-encoded JSON naming the target page together with its own query,
        // and the opened URL must keep ?tab=sale.
        String params = URLEncoder.encode("{\"topage\":\"apps/report/index.html?tab=sale\"}", "UTF-8");
        // Passing the URL directly to shouldInterceptRequest exercises the app's link handling
        // without any script running in the page.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "iworker://forward/h5?params=" + params + "&callback=cb");
        HybridWebViewActivity next = follow(home, HybridWebViewActivity.class);
        WebView opened = next.findViewById(R.id.hybrid_webview);
        assertEquals(HybridConfig.LOAD_WEB_PATH + "apps/report/index.html?tab=sale", shadowOf(opened).getLastLoadedUrl());
    }

    @Test
    public void aTimeLineLinkOnThePageOpensTheTasksOfTheReport() throws Exception {
        Map<String, Object> task = new HashMap<>();
        task.put("status", "核对三月账目");
        task.put("assign_users", "[101]");
        signIn(open(LoginActivity.class), "13800000001");
        post("task/create.json", task);
        // Home is closed so that reportTab opens a fresh Home, which then sees the posted task.
        closeHome();

        HomePageActivity home = reportTab();
        WebView page = home.findViewById(R.id.hybrid_webview);
        String params = URLEncoder.encode("{\"report_item_key\":\"task\",\"report_key\":\"task_report\"}", "UTF-8");
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "iworker://report/timeline?params=" + params + "&callback=cb");
        // The intent is consumed here and then used to open the task list explicitly, so its
        // extras can be checked before the screen is built.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HybridTaskListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("task_report", next.getStringExtra("report_key"));
        HybridTaskListActivity tasks = open(HybridTaskListActivity.class, next);
        waitUntil(() -> shown(tasks).contains("核对三月账目"));
    }

    /** job 60: the page's 零售单 link lists the company's sales, each with its list template's fields */
    @Test
    public void theSalesLinkOnThePageListsTheSales() throws Exception {
        Map<String, Object> sale = new HashMap<>();
        sale.put("object_key", "bill_order_sale");
        // save_data is a JSON array with a header holding the store name and one entry line:
        // quantity 2 at price 3.5, amount 7 (2 × 3.5).
        sale.put("save_data", "[{\"structure\":\"header\",\"data\":{\"store_name\":\"中关村店\"}},"
                + "{\"structure\":\"entry1\",\"data\":[{\"sku_id\":7501,\"qty\":2,\"price\":3.5,\"amount\":7}]}]");
        signIn(open(LoginActivity.class), "13800000001");
        post("erp_client_tools/handler_bill_convert_and_commit.json", sale);
        closeHome();

        HomePageActivity home = reportTab();
        WebView page = home.findViewById(R.id.hybrid_webview);
        // The params are URL-encoded empty JSON ({}), so the link asks for the sales list without
        // filters.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "iworker://report/salesorder?params=%7B%7D&callback=cb");
        BillSaleReportActivity sales = follow(home, BillSaleReportActivity.class);
        // The amount is shown as 7.0, the entry's amount formatted as a decimal, next to the store
        // name from the header.
        waitForText(sales, "门店: 中关村店\n应收金额: 7.0\n");
    }

    @Test
    public void withoutAPublishedBundleTheTabSaysThePageIsMissing() throws Exception {
        // a fresh install: no bundle unpacked yet (the folder is fixed once per process), in a
        // company the report module is not published to
        deleteAll(new File(HybridConfig.INTERNAL_STORAGE_WEB_PATH));
        signIn(open(LoginActivity.class), "13800000008");
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_report_tv).performClick();
        idle();
        assertEquals("没有找到资源", ShadowToast.getTextOfLatestToast());
        // No URL was ever loaded in the tab's WebView, so the missing page leads only to the
        // toast.
        assertEquals(null, shadowOf((WebView) home.findViewById(R.id.hybrid_webview)).getLastLoadedUrl());
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries.
     * listFiles returns null for a plain file or a missing path, which ends the recursion. The
     * result of delete is ignored, so a file that cannot be removed is skipped silently.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
