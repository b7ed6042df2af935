package com.jw.iworker.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jw.iworker.R;
import com.jw.iworker.module.application.hybridApp.HybridAppActivity;
import com.jw.iworker.module.application.hybridApp.HybridAppConstants;
import com.jw.iworker.module.application.ui.activity.AppMoudleDetailActivity;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 81, my apps: Home's "全部" tile lists the company's apps, 编辑 reorders them by dragging; an offline hybrid app is fetched and opened. */
@RunWith(RobolectricTestRunner.class)
public class MyAppsTest extends HomeScreens {

    @Test
    public void myAppsAreListedAndReorderedAndAnOfflineHybridAppIsDownloadedAndOpened() throws Exception {
        StubServer.publishHybridApp("flowapp", "审批助手", "1.0.0", Collections.singletonMap("index.html",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>审批助手</body></html>"));
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        waitUntil(() -> view(home.findViewById(R.id.linear_layout), "全部") != null);
        clickText(home.findViewById(R.id.linear_layout), "全部");
        ApplicationMainActivity apps = follow(home, ApplicationMainActivity.class);
        waitUntil(() -> shown(apps).contains("报修单") && shown(apps).contains("审批助手"));
        assertTrue(shown(apps).contains("财务报表"));

        // 编辑: a tile held by a finger is lifted and moved on past the next, whether the touch helper's long press comes
        // before the tile's own (this host) or after it (Android 9 and older); 保存 keeps the order
        tap(view(apps.getWindow().getDecorView(), "编辑"));
        moveOnePlace(apps, "收银台", false);
        moveOnePlace(apps, "客户余额表", true);
        tap(view(apps.getWindow().getDecorView(), "保存"));
        waitUntil(() -> ShadowToast.showedToast("保存成功"));
        waitForText(open(ApplicationMainActivity.class), "门店巡检\n收银台\n报修单\n新建报修\n零售单\n客户余额表\n生产工单\n");

        clickText(apps.getWindow().getDecorView(), "审批助手");
        waitUntil(() -> shadowOf(apps).peekNextStartedActivity() != null);
        Intent next = shadowOf(apps).getNextStartedActivity();
        String page = HybridAppConstants.LOAD_WEB_PATH + "flowapp" + HybridAppConstants.DEFAULT_PAGE;
        assertEquals(page, next.getStringExtra(HybridAppConstants.HYBIRD_PATH));
        assertTrue(new File(HybridAppConstants.INTERNAL_STORAGE_WEB_PATH + "flowapp/index.html").isFile());
        HybridAppActivity app = open(HybridAppActivity.class, next);
        WebView web = (WebView) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the market: the apps the company may add, by kind; one opens its detail
        ((ViewPager) apps.findViewById(R.id.base_tab_vp)).setCurrentItem(1);
        idle();
        View market = apps.findViewById(R.id.frg_my_apps_container_fl);
        waitForText(market, "考勤");
        clickText(market, "考勤");
        AppMoudleDetailActivity detail = follow(apps, AppMoudleDetailActivity.class);
        assertTrue(shown(detail).contains("考勤"));
    }

    /** the tile with this name, held by a finger and dragged a tile and a quarter to the right */
    private static void moveOnePlace(Activity apps, String name, boolean late) {
        View tile = row(apps.getWindow().getDecorView(), name);
        assertTrue(name, tile.getParent() instanceof RecyclerView);
        drag(tile, 1.25f * tile.getWidth(), 0, late);
    }
}
