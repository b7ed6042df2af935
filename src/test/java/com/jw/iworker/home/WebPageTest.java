/*
 * Checks the web page viewer from two entry points. The first test reaches help from Home's Me tab
 * and checks the title and the address loaded. The second opens an article by id with the share
 * option, waits until its HTML has been loaded, then opens the share popup and picks a target
 * whose app is absent. page() reads what the viewer's WebView was asked to load.
 */
package com.jw.iworker.home;

import android.content.Intent;
import android.webkit.WebView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PopupWindowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 48, the web page viewer: an address (help) or a platform article fetched by id. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends HomeScreens {

    /**
     * Gives the shadow of the viewer's WebView, which records the last address or HTML handed to
     * it.
     */
    private static ShadowWebView page(WebViewActivity viewer) {
        return shadowOf((WebView) viewer.findViewById(R.id.invest_games_webView));
    }

    @Test
    public void helpFromTheMeTabOpensTheHelpPage() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        home.findViewById(R.id.helperdocumentrl).performClick();
        WebViewActivity help = follow(home, WebViewActivity.class);
        assertTrue(shown(help).contains("帮助文档"));
        // Help is loaded as a plain address, so the last loaded URL must match it exactly.
        assertEquals("http://help.vendor.example/docs/mobile/517", page(help).getLastLoadedUrl());
    }

    @Test
    public void aPlatformArticleIsSharedFromItsPage() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // The id, title, source type and share extras tell the viewer to fetch article 8004 and
        // show a share action; the article arrives as HTML through loadDataWithBaseURL, hence the
        // wait on that call.
        Intent intent = new Intent(IworkerApplication.getContext(), WebViewActivity.class);
        intent.putExtra("id", 8004);
        intent.putExtra("title", "服务号");
        intent.putExtra("type", IntentUtils.WEB_VIEW_SOURCE_TYPE.MODEL);
        intent.putExtra("isShare", true);
        WebViewActivity article = open(WebViewActivity.class, intent);
        waitUntil(() -> page(article).getLastLoadDataWithBaseURL() != null);
        clickText(article.getWindow().getDecorView(), "分享");
        // Tapping share opens a popup; the chosen target's app is not installed, which is reported
        // by toast.
        assertTrue(PopupWindowUtils.getmPopupWindow().isShowing());
        clickText(PopupWindowUtils.getmPopupWindow().getContentView(), "微信好友");
        waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
