/*
 * Builds the "me" tab of the home page: it shows the signed-in user's avatar, name, description
 * and company, and sends taps on its rows to the profile, company, settings, help, feedback, share
 * and exit screens. initView binds the views and must run before initEvent and initData, since
 * both use those fields. initEvent attaches this class as the one click listener, and initData
 * draws the stored user. Each onResume redraws the user from the local database, asks the server
 * for user details and redraws from the local database again when the reply comes, then refreshes
 * the unread marker. Sharing goes through a list dialog to WeChat or SMS.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TopicSummaryHelper;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.more.ui.FeedBackActivity;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MySelfFragment extends BaseFragment implements View.OnClickListener{

    /**
     * These view fields stay null until initView binds them; initEvent, updateUser and the click
     * handling all assume it has already run.
     */
    RelativeLayout companyManageRelativeLayout;
    RelativeLayout helpRelativeLayout;
    RelativeLayout settingRelativeLayout;
    RelativeLayout shareToParent;
    RelativeLayout feedBackLayout;
    TextView tvExit;
    TextView tvMyCompany;
    RelativeLayout myCompanyBtn;
    TextView tvUsername;
    TextView tvPosition;
    CircleImageView circleImageView;
    /**
     * Marker beside the company row, shown only while
     * IworkerApplication.getOtherCompanyHasUnread() returns true.
     */
    ImageView ivUnreadFlag;

    /**
     * newInstance returns a fresh fragment on every call, so each one binds only its own layout.
     */
    private static MySelfFragment ourInstance = new MySelfFragment();
    public static MySelfFragment newInstance() {
        return new MySelfFragment();
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.MySelfFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.my_self_fragment;
    }

    @Override
    protected void initView() {
        // Each id must exist in the my_self_fragment layout, or the field stays null and the later
        // setOnClickListener or setVisibility call on it throws.
        companyManageRelativeLayout = (RelativeLayout) findViewById(R.id.companymanagementrl);
        helpRelativeLayout = (RelativeLayout) findViewById(R.id.helperdocumentrl);
        settingRelativeLayout = (RelativeLayout) findViewById(R.id.settingrl);
        shareToParent = (RelativeLayout) findViewById(R.id.sharetoparentrl);
        myCompanyBtn = (RelativeLayout) findViewById(R.id.my_company);
        feedBackLayout = (RelativeLayout) findViewById(R.id.feed_back_layout);
        tvExit = (TextView) findViewById(R.id.exittv);
        tvMyCompany = (TextView) findViewById(R.id.title_tv);
        tvUsername = (TextView) findViewById(R.id.myusername);
        tvPosition = (TextView) findViewById(R.id.position);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
        ivUnreadFlag = (ImageView) findViewById(R.id.iv_company_unread_flag);
        // When mNewUrlFlag is 1 the feedback row is hidden, and nothing in this class shows it
        // again.
        if (IworkerApplication.mNewUrlFlag == 1) {
            feedBackLayout.setVisibility(View.GONE);
        }
        // Also hides the help and share rows, under a wider condition that includes mShenhuaFlag.
        updateViewVisiable();
    }

    @Override
    protected void initEvent() {
        // One listener serves every tappable row, and onClick tells them apart by view id; the
        // position text gets no listener.
        companyManageRelativeLayout.setOnClickListener(this);
        helpRelativeLayout.setOnClickListener(this);
        settingRelativeLayout.setOnClickListener(this);
        shareToParent.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        myCompanyBtn.setOnClickListener(this);
        tvUsername.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        feedBackLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The user id comes from preferences, with 0 as the default when none is stored;
        // updateUser ignores a null record, so the layout defaults stay.
        MyUser myUser = DbHandler.findById(MyUser.class, (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        updateUser(myUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Local data is drawn first so the screen fills at once; the server request then causes a
        // second local read when it answers.
        loadUserInfoFromLocal();
        loadUserInfoFromServer();

        setCompanyUnreadFlag();
    }

    private void loadUserInfoFromLocal() {
        // With no activity the fragment is detached, so nothing is posted and the views are left
        // alone.
        final Activity activity = getActivity();
        if (null != activity) {
            // Posting to the UI thread lets this run from the network listener as well as from
            // onResume, since updateUser touches views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyUser myUser = DbHandler.findById(MyUser.class, (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
                    updateUser(myUser);
                }
            });
        }
    }

    /**
     * Draws one user record into the header; a null user leaves every view as it was.
     */
    @SuppressWarnings("all")
    private void updateUser(MyUser myUser) {
        if (null != myUser) {
            // Glide loads only when a URL exists, showing the placeholder while it loads; with no
            // URL the avatar keeps what it already showed.
            if (null != myUser.getProfile_image_url()) {
                Glide.with(IworkerApplication.getContext()).load(myUser.getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(circleImageView);
            }
            // A null description shows as an empty string instead of throwing.
            tvPosition.setText(null == myUser.getDescription() ? "" : myUser.getDescription().length() == 0 ? "" : myUser.getDescription());
            tvUsername.setText(myUser.getName());
            // Only company admins see the company management row; everyone else has it removed
            // from the layout.
            if (myUser.getIs_company_admin()) {
                companyManageRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                companyManageRelativeLayout.setVisibility(View.GONE);
            }
            // The company is looked up by the stored company id; if that row is missing, the
            // cached company_name preference is used instead.
            MyCompany companyModel = DbHandler.findById(MyCompany.class, (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
            if (null != companyModel) {
                String companyName = companyModel.getName();
                if (null == companyName) {
                    companyName = "";
                }
                // Names of 18 or more characters are cut to the first 18: a 25-character name
                // shows characters 0 to 17, while a 10-character name shows whole.
                tvMyCompany.setText(companyName.length() >= 18 ? companyName.substring(0,18) : companyName);
            } else {
                String companyName = (String) PreferencesUtils.getPreferenceValue("iworker.company_name", "");
                // A blank cached name leaves the title text unchanged.
                if (StringUtils.isNotBlank(companyName)) {
                    tvMyCompany.setText(companyName.length() >= 18 ? companyName.substring(0, 18) : companyName);
                }
            }
            // Scrolls the page back to the top after each redraw.
            findViewById(R.id.scrollview).scrollTo(0, 0);
        }
    }

    private void loadUserInfoFromServer() {
        if (null != getActivity()) {
            // The double-brace map is an anonymous HashMap subclass holding one entry, user_id,
            // taken from the same preference as the local lookup.
            Map<String,Object> params = new HashMap<String,Object>() {{put("user_id",PreferencesUtils.getPreferenceValue("iworker.userid", 0L));}};
            // Only a success listener is passed from here, and it does not read the reply; it just
            // redraws from the local database.
            NetworkLayerApi.requestUserDetails(new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    loadUserInfoFromLocal();
                }
            }, params);
        }
    }

    public void updateViewVisiable() {
        // Rows hidden here are never shown again by this class, so the condition only ever removes
        // rows.
        if (IworkerApplication.mShenhuaFlag == 1 || IworkerApplication.mNewUrlFlag == 1) {
            helpRelativeLayout.setVisibility(View.GONE);
            shareToParent.setVisibility(View.GONE);
        }
    }

    /**
     * Parses a fixed JSON reply with all counts and totals at zero and hands the parsed object to
     * TopicSummaryHelper.
     */
    private void createDefaultTopicSummary() {
        String defaultTopicSummaryString = "{\"ret\":0,\"msg\":\"\",\"data\":{\"overtime\":0,\"running\":0,\"flow_nums\":0,\"taskflow_nums\":0,\"total\":{\"plan\":\"0.00\",\"act\":\"0.00\",\"rate\":\"0.00\"}},\"time\":\"Fri Jan 22 01:57:29 +0000 2016\"}";
        TopicSummaryHelper.topicSummarysWithDict(JSON.parseObject(defaultTopicSummaryString));
    }

    public void refreshUnReadFlag(boolean notShowRedView) {
        // Refreshes only once initView has bound the marker.
        if (ivUnreadFlag != null) {
            setCompanyUnreadFlag();
        }
    }

    public void setCompanyUnreadFlag() {
        // Any exception, such as a null marker before initView, is caught and dropped, leaving the
        // marker as it was.
        try {
            ivUnreadFlag.setVisibility(IworkerApplication.getOtherCompanyHasUnread() ?
                    View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Every case except feedback and exit first logs an analytics event, named from the host
        // context's class name, a dash and an event string; a host class Foo gives "Foo-" plus the
        // event text.
        switch (v.getId()) {
            // The avatar and the name both open the profile editor.
            case R.id.circleImageView:
            case R.id.myusername:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_user_info));
                ActivityStack.navigationToAnOtherActivity(getActivity(), EditUserInfoActivity.class);
                break;
            case R.id.my_company:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_my_company));
                ActivityStack.navigationToAnOtherActivity(getActivity(), MyCompanyListActivity.class);
                break;
            case R.id.companymanagementrl:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_member_manager));
                ActivityStack.navigationToAnOtherActivity(getActivity(), CompanyManagementActivity.class);
                break;
            case R.id.helperdocumentrl:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_help_document));
                // Help opens in WebViewActivity, with the source type, address and title passed as
                // the extras type, url and title.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", IntentUtils.WEB_VIEW_SOURCE_TYPE.URL);
                intent.putExtra("url", "http://help.vendor.example/docs/mobile/517");
                intent.putExtra("title", getResources().getString(R.string.is_helper_document));
                getActivity().startActivity(intent);
                break;
            case R.id.feed_back_layout:
                Intent feedBackIntent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case R.id.sharetoparentrl:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_share));
                share();
                break;
            case R.id.settingrl:
                AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + getString(R.string.event_setting));
                ActivityStack.navigationToAnOtherActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.exittv:
                // Exit does not leave at once; it only shows the exit prompt.
                PromptManager.showExitCount(getActivity());
                break;
        }
    }

    private void share() {
        // The list comes from R.array.share_string. Index 0 sends to a WeChat chat, 1 posts to the
        // WeChat timeline and 2 opens the SMS composer; any other index, negative ones included,
        // does nothing.
        PromptManager.showListNoTitle(getActivity(), R.array.share_string, new PromptManager.OnListItemSelectedInvoke() {
            @Override
            public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                if (pWhich <= 2 && pWhich >= 0) {
                    if (pWhich == 0) {
                        wechatShare(0);
                    } else if (pWhich == 1) {
                        wechatShare(1);
                    } else if (pWhich == 2) {
                        // smsto: with no number leaves the recipient to the user, and the body is
                        // the recommend message string.
                        Uri smsToUri = Uri.parse("smsto:");
                        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        mIntent.putExtra("sms_body", getString(R.string.ad_recommend_message));
                        startActivity(mIntent);
                    }
                }
            }
        });
    }

    private boolean checkCanShare() {
        // Returns false and shows a toast when the WeChat app package is not installed, so
        // wechatShare builds and sends nothing.
        if (!FileUtils.isFoundApp(IworkerApplication.getContext(), "com.tencent.mm")) {
            ToastUtils.showLong(R.string.is_please_install_wx_app);
            return false;
        }
        return true;
    }

    private void wechatShare(int flag) {
        if (checkCanShare()) {
            // The API is created and registered with the configured app id on every share instead
            // of once.
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), Configuration.getWxAppId());
            wxApi.registerApp(Configuration.getWxAppId());
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "www.vendor.example";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            // Flag 0 sends a title, a description and the full-size decoded thumbnail to a single
            // chat.
            if (flag == 0) {
                msg.title = getString(R.string.ad_recommend_title);
                msg.description = getString(R.string.ad_recommend_wechat);
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iworker_new_wx_share);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as this request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } else if (flag == 1) {
                // Flag 1 scales the thumbnail to 150 by 150, recycles the decoded original, and
                // sends to the timeline with a title and an empty description.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iworker_new_wx_share);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                thumb.recycle();
                msg.setThumbImage(thumbBmp);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图
                msg.title = getString(R.string.ad_recommend_community);
                msg.description = "";
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            } else {
                ToastUtils.showShort("短信");
            }
        }
    }

}
