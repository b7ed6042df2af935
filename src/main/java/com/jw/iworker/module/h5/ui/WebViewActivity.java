/*
 * Shows one of three kinds of content in a WebView, chosen by the "type" extra: a platform post
 * fetched by id (MODEL), an HTML string (HTML), or a URL (URL). initEvent reads the extras and
 * configures the WebView, and initData relies on the fields it sets, so initData must run after
 * it. In MODEL mode the fetched post is parsed into myPlatform, which is then rendered as
 * generated HTML or handed to FileViewActivity when it holds a document. The share button opens a
 * grid; each tap requests a share URL for the post and dispatches it to QQ, WeChat or Weibo. Weibo
 * shares are built in Handler h, and their results return through onNewIntent and onResponse.
 */
package com.jw.iworker.module.h5.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.GridViewAdapter;
import com.jw.iworker.db.Helper.PlatformHelper;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.IntentUtils.WEB_VIEW_SOURCE_TYPE;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示平台详情、HTML 内容或网页链接的 WebView 页面，并支持分享
 */
public class WebViewActivity extends BaseActivity implements IWeiboHandler.Response {
    /**
     * Sent with the "pdfdowntag" extra when a document post is opened in FileViewActivity.
     */
    public static final int PDF_DOWN_TAG = 123;
    private WebView mWebView;
    private String title;
    /**
     * Stays MODEL when the launching intent carries no "type" extra.
     */
    private WEB_VIEW_SOURCE_TYPE mSourceType = WEB_VIEW_SOURCE_TYPE.MODEL;
    private String mhtmlString = null;
    private String mUrl = null;
    /**
     * Post id from the "id" extra (0 when absent). It is used both for the detail request and for
     * the share-URL request.
     */
    private int id;
    IWeiboShareAPI mShareWeiboAPI;
    /**
     * Set only by a QQ share, so onActivityResult forwards results only after one has happened.
     */
    Tencent mTencent;
    private final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    @Override
    protected int getActivityTag() {
        return R.integer.WebViewActivity;
    }

    /**
     * The Weibo API is created and registered before anything else. When the activity is recreated
     * from saved state, the Weibo response carried by the launching intent is handled right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微博授权
        mShareWeiboAPI = WeiboShareSDK.createWeiboAPI(this, APP_KEY);
        mShareWeiboAPI.registerApp();
        if (savedInstanceState != null) {
            mShareWeiboAPI.handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void initView() {
        mWebView = (WebView) findViewById(R.id.invest_games_webView);
    }

    @Override
    protected void initEvent() {
        // Mirrors onKeyDown. In URL mode it walks back through the WebView history and finishes
        // when none is left. Other modes finish at once.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSourceType == WEB_VIEW_SOURCE_TYPE.URL) {
                    // One fixed help page address closes the activity directly, even when the
                    // WebView has history to go back to.
                    if ("http://help.iworker.cn/docs/mobile/517".equals(mWebView.getUrl())) {
                        finish();
                    } else {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            }
        });
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            setText(title);
            // The share button appears only when the "isShare" extra is true, the title is not the
            // announcement title, and the configured share flag equals 1.
            int share = Configuration.getInstance(getBaseContext())
                    .getInteger("iworker.share.permission.flag");
            if(getIntent().getBooleanExtra("isShare", false)){
                if(!title.equals("公告")){
                    if(share==1){//分享没有公告
                        setRightText("分享", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareText();
                            }
                        });
                    }
                }
            }
            if (getIntent().hasExtra("type")) {
                mSourceType = (WEB_VIEW_SOURCE_TYPE) getIntent()
                        .getSerializableExtra("type");
            }
            // Only the extra that belongs to the chosen type is read; the other content fields
            // keep their defaults.
            if (mSourceType==WEB_VIEW_SOURCE_TYPE.MODEL){
                id = getIntent().getIntExtra("id",0);
            }else if(mSourceType==WEB_VIEW_SOURCE_TYPE.HTML){
                mhtmlString = getIntent().getStringExtra("html");
            }else {
                mUrl = getIntent().getStringExtra("url");
            }
            mWebView.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置适应屏幕
            mWebView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
            mWebView.getSettings().setDatabaseEnabled(true);
            // The database and app cache are placed in private app directories created through
            // getDir.
            String databaseDir = getApplicationContext().getDir("database",
                    Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setDatabasePath(databaseDir);
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            String cacheDir = getApplicationContext().getDir("cache",
                    Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setAppCachePath(cacheDir);
            mWebView.getSettings().setAllowFileAccess(false);
            mWebView.getSettings().setAllowContentAccess(false);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书校验失败时取消加载
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webview, String weburl) {// 链接在当前 WebView 中打开
                    return false;
                }
            });
            // Download links are handed to MyWebViewDownload, which opens them in another app.
            mWebView.setDownloadListener(new MyWebViewDownload());
            mWebView.setWebChromeClient(new WebChromeClient());
        }

    }
    /**
     * Grid positions map to targets as follows: 0 is QQ, 1 is a WeChat chat, 2 is the WeChat
     * timeline and 3 is Weibo. Each tap first asks the server for a share URL for post id, and the
     * share only starts once that response arrives.
     */
    public void shareText() {
        PopupWindowUtils.showShareGridView(
                this, mWebView,
                new GridViewAdapter.PopupItemClickListener() {

                    @Override
                    public void onClick(
                            View clickView,
                            final int position) {
                        // Unless the application's mNewUrlFlag is 1, tapping the Weibo item sets
                        // the tapped view to visible.
                        if (IworkerApplication.mNewUrlFlag != 1) {
                            if (position == 3) {//微博分享
                                clickView.setVisibility(View.VISIBLE);
                            }
                        }
                        //获取分享的URL
                        Map<String,Object> map = new HashMap<String, Object>(){{
                            put("post_id",id);//分享的动态id
                        }};
                        NetworkLayerApi.requestPlatformShare(map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // myPlatform is set only in MODEL mode after the detail response
                                // arrives. Until then, and always in HTML or URL mode, a tap sends
                                // nothing.
                                if(response!=null && myPlatform!=null){
                                    String url = response.getString("share_url");//分享的URL
                                    final ShareUtils shareUtils = new ShareUtils();
                                    if (position == 2) {
                                        shareUtils.wechatShare(WebViewActivity.this,1,myPlatform,url);
                                    }else if (position == 1) {
                                        shareUtils.wechatShare(WebViewActivity.this,0,myPlatform,url);
                                    }else if(position==3){
                                        weiboShare(myPlatform,url);
                                    }else if(position==0){
                                        mTencent = shareUtils.qqShare(WebViewActivity.this,myPlatform,url);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        if(baseResp != null){
            switch (baseResp.errCode) {
                case 0:
                    Toast.makeText(this, "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(this, "微博分享取消", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(this, "微博分享失败", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        mShareWeiboAPI.handleWeiboResponse(intent, this);
    }

    /**
     * 微博分享
     */
    public void weiboShare(final MyPlatform sharePlatform, final String url) {
        if(!checkCanShare("com.sina.weibo")){
            ToastUtils.showLong("请先安装微博");
        }else {
            if(cover_urlBitmap!=null){
                Message message = Message.obtain();
                message.obj = cover_urlBitmap;
                Bundle b = new Bundle();
                b.putString("url",url);
                b.putSerializable("sharePlatform",sharePlatform);
                message.setData(b);
                h.sendMessage(message);
            }else {
                ShareUtils.returnBitMap(sharePlatform.getCover_url(), new ShareUtils.Url2BitMap() {
                    @Override
                    public void OnFine(Bitmap bitmap) {
                        // Keeps the first bitmap obtained, so later Weibo shares from this
                        // activity skip the download.
                        if(cover_urlBitmap==null){
                            cover_urlBitmap = bitmap;
                        }
                        Message message = Message.obtain();
                        message.obj = cover_urlBitmap;
                        Bundle b = new Bundle();
                        b.putString("url",url);
                        b.putSerializable("sharePlatform",sharePlatform);
                        message.setData(b);
                        h.sendMessage(message);
                    }
                });
            }
        }
    }
    /**
     * Uses the same installed-package check as ShareUtils.checkCanShare.
     */
    public boolean checkCanShare(String pName) {
        return FileUtils.isFoundApp(
                IworkerApplication.getContext(),
                pName);
    }
    /**
     * Builds the Weibo message on the thread this Handler was created with. The same bitmap is
     * used both as the image object and as the webpage thumbnail. MyPlatform travels through the
     * Bundle with putSerializable.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            MyPlatform myPlatform1 = (MyPlatform) b.getSerializable("sharePlatform");
            String url1 = b.getString("url");
            Bitmap bm1 = (Bitmap)msg.obj;
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bm1);
            weiboMessage.imageObject = imageObject;
            WebpageObject webpageObject = new WebpageObject();
            // Each webpage object gets a fresh GUID as its identifier.
            webpageObject.identify = Utility.generateGUID();
            webpageObject.title = myPlatform1.getTitle();
            webpageObject.description = myPlatform1.getSumary();

            webpageObject.setThumbImage(bm1);
            webpageObject.actionUrl = url1;
            webpageObject.defaultText = "说点什么吧！";
            weiboMessage.mediaObject = webpageObject;
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            mShareWeiboAPI.sendRequest(WebViewActivity.this, request);
        }
    };
    /**
     * Holds the first cover bitmap fetched for a Weibo share, for the lifetime of the activity.
     */
    private Bitmap cover_urlBitmap = null;
    private MyPlatform myPlatform = null;
    @Override
    protected void initData() {
        if(mSourceType==WEB_VIEW_SOURCE_TYPE.MODEL){
            Map<String,Object> map = new HashMap<String, Object>(){{
                put("post_id",id);
            }};
            NetworkLayerApi.requestPlatformDetails(map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(response!=null) {
                        myPlatform = PlatformHelper.platformWithDictionary(response);
                        showModelView(myPlatform);
                    }
                }
            });
        }else if(mSourceType==WEB_VIEW_SOURCE_TYPE.HTML){
            if(mhtmlString!=null){
                // Relative links in the HTML resolve against the base URL stored under
                // "key_url_base_value", falling back to the configured "iworker.ip" value.
                String mBaseUrl = (String) PreferencesUtils.getPreferenceValue("key_url_base_value", Configuration.getInstance(IworkerApplication.getContext()).getString("iworker.ip"));
                mWebView.loadDataWithBaseURL(mBaseUrl,mhtmlString,"text/html", " charset=UTF-8","");
            }
        }else if (mSourceType == WEB_VIEW_SOURCE_TYPE.URL){
            mWebView.loadUrl(mUrl);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.act_platform_details;
    }

    /**
     * A post with content is rendered as generated HTML. A post without content but with a
     * document opens FileViewActivity and finishes this activity. If the document string cannot be
     * parsed, a toast appears and the activity stays open. A post with neither leaves the page
     * blank.
     */
    private void showModelView(MyPlatform plat){

        if(plat!=null){
            if(plat.getContent()!=null){
                String mBaseUrl = (String) PreferencesUtils.getPreferenceValue("key_url_base_value", Configuration.getInstance(IworkerApplication.getContext()).getString("iworker.ip"));
                mWebView.loadDataWithBaseURL(mBaseUrl,addTitleView(plat),"text/html", " charset=UTF-8","");
            }else {
                if(plat.getDocument() != null){
                    try{
                        String strdocument =plat.getDocument();
                        PostFile pdfdown = getDocumentToPostFile(strdocument);
                        Intent intent = new Intent(WebViewActivity.this,FileViewActivity.class);
                        intent.putExtra("pdfdown", pdfdown);
                        intent.putExtra("pdfdowntag", PDF_DOWN_TAG);
                        startActivity(intent);
                        // Finishing here means leaving the file viewer skips this empty page.
                        finish();
                    } catch (Exception e) {
                        ToastUtils.showShort(R.string.file_loading_failure);
                    }
                }
            }
        }

    }
    /**
     * Expects "filename,original,id". For example, "a.pdf,b.pdf,42" gives filename a.pdf, original
     * b.pdf and id 42. Fewer than three parts or a non-numeric id throws, and showModelView
     * catches the exception. Parts after the third are ignored.
     */
    private PostFile getDocumentToPostFile(String strdocument){
        String[] strdocuments = strdocument.split(",");
        PostFile pdfdown = new PostFile();
        pdfdown.setFilename(strdocuments[0]);//pdf文件名
        pdfdown.setFile_original(strdocuments[1]);
        pdfdown.setId(Long.parseLong(strdocuments[2]));
        return pdfdown;
    }

    private String addTitleView(MyPlatform plat){
        // The header shows the post title, then the activity title with the formatted date, then
        // the content. The img max-width rule keeps images within the screen width.
        String html = "<html><head><style>body{padding:4px;}h1{font-size:17px;}img{max-width:100%}</style></head><body>";
        html += "<div style='margin:4px 0 4px 0;font-size:17px;font-weight:bold;'>" +
                "<p style=\"word-wrap: break-word;\">"+plat.getTitle()+"</p></div>" +
                "<div style='font-size:12px;color:#999999;margin-bottom:12px;'>"+ returnContent(title) +
                "<span style='margin-left:8px;'>" +
                DateUtils.getStatusFormatDate(plat.getDate())+"</span></div>"+
                "<div>"+returnContent(plat.getContent())+"</div></body></html>";
        return html;
    }
    /**
     * Adds a word-wrap style to every bare "<p>" tag. A tag with attributes, such as "<p
     * class=x>", is left unchanged.
     */
    private String returnContent(String s){
        if(s.contains("<p>")){
            s= s.replace("<p>","<p style=\"word-wrap: break-word;\">");
        }
        return s;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回按键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSourceType == WEB_VIEW_SOURCE_TYPE.URL){
                if("http://help.iworker.cn/docs/mobile/517".equals(mWebView.getUrl())){
                    finish();
                }else {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }else {
                finish();
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }
    class MyWebViewDownload implements DownloadListener{
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Opens the download URL with ACTION_VIEW in whichever app handles it. The user agent,
            // disposition, MIME type and length are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}
