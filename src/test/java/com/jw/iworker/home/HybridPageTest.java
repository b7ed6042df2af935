package com.jw.iworker.home;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.hybrid.HybridWebViewActivity;
import com.jw.iworker.hybrid.action.AutoExeMethodHybridAction;
import com.jw.iworker.hybrid.config.HybridActionMapping;
import com.jw.iworker.hybrid.core.H5ResourceManager;
import com.jw.iworker.hybrid.param.H5ResourceVersionParam;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 83, in-app H5 pages: the page calls the app through iworker://module/method?params=..&callback=.. */
@RunWith(RobolectricTestRunner.class)
public class HybridPageTest extends HomeScreens {

    /**
     * Set by openPage. call and answer read it, so they must follow openPage within a test.
     */
    private WebView page;

    private HybridWebViewActivity openPage(String url) throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), HybridWebViewActivity.class);
        intent.putExtra("intent_webview_url", url);
        intent.putExtra("intent_webview_title", "审批统计");
        HybridWebViewActivity screen = open(HybridWebViewActivity.class, intent);
        page = screen.findViewById(R.id.hybrid_webview);
        return screen;
    }

    /**
     * the page asks for an iworker:// address, as its script does: params encoded as the app reads them, twice for the
     * modules whose action decodes them once more (AutoExeMethodHybridAction: report, account, document, share)
     */
    private void call(String module, String method, String params) throws Exception {
        // Encodes once. Modules whose mapped action subclasses AutoExeMethodHybridAction are
        // encoded a second time: 91% becomes 91%25 and then 91%2525, so after both decodes the
        // action sees 91% again.
        String encoded = URLEncoder.encode(params, "UTF-8");
        // An unknown module may map to null. The single encoding is then kept, and the request
        // still goes out so the 404 reply can be checked.
        Class<?> action = HybridActionMapping.mapping(module);
        if (action != null && AutoExeMethodHybridAction.class.isAssignableFrom(action)) {
            encoded = URLEncoder.encode(encoded, "UTF-8");
        }
        String url = "iworker://" + module + "/" + method + "?params=" + encoded + "&callback=onAnswer";
        // The client's shouldInterceptRequest is called directly with the address. idle lets the
        // handling run and evaluate its callback script.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, url);
        idle();
    }

    /** what the app answered the page through its callback */
    private JSONObject answer() {
        // The script is expected in the form onAnswer(<json>). The JSON is cut from the first '('
        // to the last ')', so parentheses inside the JSON are kept.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js != null && js.contains("onAnswer("));
        return JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void thePageGetsTheSignInOfTheUserAndSetsTheTitle() throws Exception {
        HybridWebViewActivity screen = openPage(StubServer.baseUrl() + "/apps/flow/index.html");
        ShadowWebView shadow = shadowOf(page);
        // The screen must load the given URL unchanged.
        assertEquals(StubServer.baseUrl() + "/apps/flow/index.html", shadow.getLastLoadedUrl());
        assertTrue(shown(screen).contains("审批统计"));

        call("account", "sign", "{}");
        JSONObject sign = answer().getJSONObject("data");
        // The reply's token must match the one stored at sign-in, and the company id must be "1".
        assertEquals(PreferencesUtils.getPreferenceValue("iworker.token", ""), sign.getString("token"));
        assertEquals("1", sign.getString("company_id"));

        call("title", "set", "{\"type\":\"text\",\"data\":\"本月审批\"}");
        assertTrue(shown(screen).contains("本月审批"));
    }

    @Test
    public void textWithAPercentSignIsSharedAsThePageSentIt() throws Exception {
        HybridWebViewActivity screen = openPage(StubServer.baseUrl() + "/apps/report/index.html");
        // share is one of the double-encoded modules. The percent sign checks that the text
        // survives both decodes unchanged.
        call("share", "share", "{\"title\":\"回款报表\",\"content\":\"完成率 91%\"}");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Sharing starts a chooser whose EXTRA_INTENT carries the actual share intent with the
        // text.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("完成率 91%", shared.getStringExtra(Intent.EXTRA_TEXT));
        // ret 0 is the reply the page receives after the share.
        assertEquals(0, answer().getIntValue("ret"));
    }

    @Test
    public void aForwardToAnotherPageOpensItInANewScreen() throws Exception {
        HybridWebViewActivity screen = openPage(StubServer.baseUrl() + "/apps/flow/index.html");
        // An h5 forward must start another HybridWebViewActivity with the target page in its url
        // extra.
        call("forward", "h5", "{\"topage\":\"" + StubServer.baseUrl() + "/apps/flow/detail.html\"}");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StubServer.baseUrl() + "/apps/flow/detail.html", next.getStringExtra("intent_webview_url"));

        // A native forward must start an intent whose action is "iworker.hybrid." plus topage,
        // with key=value params turned into string extras, here postid=42.
        call("forward", "native", "{\"topage\":\"flow_detail\",\"params\":\"postid=42\"}");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("iworker.hybrid.flow_detail", opened.getAction());
        assertEquals("42", opened.getStringExtra("postid"));
    }

    @Test
    public void anUnknownModuleIsAnsweredWith404() throws Exception {
        openPage(StubServer.baseUrl() + "/apps/flow/index.html");
        // "nosuch" has no module, so the reply must carry ret 404 and a message naming the module.
        call("nosuch", "run", "{}");
        JSONObject reply = answer();
        assertEquals(404, reply.getIntValue("ret"));
        assertTrue(reply.getString("msg").contains("nosuch"));
    }

    /** a module's bundle the stand-in has no file for is told to the user (the download reports its failure as text) */
    @Test
    public void aBundleThatCannotBeFetchedIsToldNotCrashed() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        H5ResourceVersionParam module = new H5ResourceVersionParam();
        module.setName("flow");
        // The bundle address points at a file the server does not have, so the download fails.
        // showedToast passes if the failure toast was shown at any point, not only if it was the
        // latest toast.
        module.setUrl(StubServer.baseUrl() + "/files/flow.zip");
        H5ResourceManager.downloadH5ModuleResTask(module);
        waitUntil(() -> ShadowToast.showedToast("更新包下载失败"));
    }
}
