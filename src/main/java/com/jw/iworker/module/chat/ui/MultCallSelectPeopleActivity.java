/*
 * Lets the user pick people for a multi-party call. initData asks the server whether calls are
 * allowed and builds the picker tabs at the same time; the reply decides whether the picker or a
 * status panel is visible. The contacts tab adds or removes single users through
 * OnAddUserModelListener, and the history tab replaces the whole selection with a group's users
 * through OnAddHeadImageViewListener. mUserModels holds the selection and mContainer shows one
 * avatar per drawn user. The confirm button turns the selection into UserSimpleInfo entries with
 * makeCallPeople and starts MultPrepareCallActivity with them under the extra "home".
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.addressList.ui.MyContactsFragment;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.chat.info.UserSimpleInfo;
import com.jw.iworker.module.chat.listener.OnAddHeadImageViewListener;
import com.jw.iworker.module.chat.listener.OnAddUserModelListener;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.module.invite.ui.InviteTableActivity;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultCallSelectPeopleActivity extends BaseActivity implements OnAddHeadImageViewListener, OnAddUserModelListener {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private MultCallHistoryFragment mMultCallHistoryFragment;
    private MyContactsFragment mMyContactsFragment;
    private List<BaseFragment> mFragmentList;
    private TabLayoutPageAdapter tabLayoutPageAdapter;

    private ImageView mMultCanCallStateIv;
    private TextView mMultCanCallStateTv;
    private Button mStartMultCall;

    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mContainer;
    /**
     * This is the current selection, shared by both tab callbacks and read when confirm is
     * clicked; the avatar row is redrawn from it in the same order.
     */
    private List<MyUser> mUserModels = new ArrayList<>();

    private String mLink_id;

    @Override
    protected int getActivityTag() {
        return R.integer.MultCallSelectPeopleActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mult_choose_user_view;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mMultCanCallStateIv = (ImageView) findViewById(R.id.mult_can_call_state_iv);
        mMultCanCallStateTv = (TextView) findViewById(R.id.mult_can_call_state_tv);
        mStartMultCall = (Button) findViewById(R.id.start_mult_call);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initData() {
        setText(R.string.is_mult_call);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // check only sends a request, so initCanCall runs before any reply arrives; both panels
        // come from the layout, and the reply later picks which one is shown.
        check();

        initCanCall();
    }

    private void initCanCall() {

        mMultCallHistoryFragment = new MultCallHistoryFragment();
        mMyContactsFragment = MyContactsFragment.getInstance(true, true);
        mMyContactsFragment.setIsCanSelect(true);

        mFragmentList = new ArrayList<>();
        // The list order sets the page order, contacts first and history second, so the titles in
        // Constants.MUTIP_CALL_CATEGORY_TABLES must follow the same order.
        mFragmentList.add(mMyContactsFragment);
        mFragmentList.add(mMultCallHistoryFragment);
        List<String> titles = new ArrayList<>();
        titles.addAll(Arrays.asList(Constants.MUTIP_CALL_CATEGORY_TABLES));

        tabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), titles, mFragmentList);
        mViewPager.setAdapter(tabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);

        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        // The avatar row is the scroll view's first child and must be a LinearLayout, or the cast
        // fails.
        mContainer = (LinearLayout) mHorizontalScrollView.getChildAt(0);

        mHorizontalScrollView.setVisibility(View.VISIBLE);

        reSetContainer();
    }

    public void check() {
        NetworkLayerApi.checkCanTalk(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // getBooleanValue yields false when "data" is missing, so anything but a true
                    // value leaves the picker hidden.
                    boolean data = response.getBooleanValue("data");
                    if (data) {
                        findViewById(R.id.mult_can_call_state_rl).setVisibility(View.GONE);
                        findViewById(R.id.mult_choose_user_rl).setVisibility(View.VISIBLE);
                        // The confirm button exists only after a positive reply. It builds the
                        // call list at click time, so it reflects the selection as it stands then.
                        setRightText(R.string.is_sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent lIntent = new Intent(MultCallSelectPeopleActivity.this,
                                        MultPrepareCallActivity.class);
                                lIntent.putParcelableArrayListExtra("home", makeCallPeople(mUserModels));
                                startActivity(lIntent);
                            }
                        });
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The code and message are read from ResponseCodeHandler rather than from the
                // VolleyError.
                int currentCode = ResponseCodeHandler.getCurrentCode();
                String message = ResponseCodeHandler.getMessage();
                MultCallSelectPeopleActivity.this.setCanCall(currentCode, message);
            }
        });
    }

    // Shows why a call can't be started, based on the server's error code
    private void setCanCall(int ret, String message) {
        findViewById(R.id.mult_choose_user_rl).setVisibility(View.GONE);
        findViewById(R.id.mult_can_call_state_rl).setVisibility(View.VISIBLE);
        mMultCanCallStateTv.setText(message);
        // Each known code sets the button and the image. For 20000 the button is made INVISIBLE,
        // so it keeps its space, and fixed text is added after the message. Any other code keeps
        // the message panel but also shows the network error toast.
        switch (ret) {
            case 20000:
                mMultCanCallStateTv.append("\n客服电话：400-000-0000");
                mStartMultCall.setVisibility(View.INVISIBLE);
                mMultCanCallStateIv.setImageResource(R.mipmap.mult_call_time_over);
                break;
            case 20002:
                mStartMultCall.setVisibility(View.VISIBLE);
                mStartMultCall.setText("开始体验");
                mMultCanCallStateIv.setImageResource(R.mipmap.mult_start_call_ui);
                mStartMultCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, InviteTableActivity.class);
                        // The invite screen gets the extra "out" set to true only when
                        // PermissionUtils.canInviteExternal allows it.
                        if (PermissionUtils.canInviteExternal()) {
                            intent.putExtra("out", true);
                        }
                        activity.startActivity(intent);
                    }
                });
                break;
            case 20003:
                mStartMultCall.setVisibility(View.VISIBLE);
                mStartMultCall.setText("马上联系");
                mStartMultCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("tel:" + "4000000000");
                        // ACTION_CALL places the call directly without the dialer step, which
                        // Android allows only with the CALL_PHONE permission.
                        Intent it = new Intent(Intent.ACTION_CALL, uri);
                        activity.startActivity(it);
                    }
                });
                mMultCanCallStateIv.setImageResource(R.mipmap.mult_start_call_ui);
                break;
            default:
                ToastUtils.showNetErrorToast();
                break;
        }
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void addHeadImageView(List pUserModels, final String pLink_id) {
        mLink_id = pLink_id;
        if (pUserModels != null) {
            reSetContainer();
            for (int i = 0; i < pUserModels.size(); i++) {
                mUserModels.add((MyUser) pUserModels.get(i));
                MyUser myUser = (MyUser) pUserModels.get(i);
                if (myUser != null) {
                    addHeadImageView(myUser.getProfile_image_url());
                }
            }
        }
    }

    /**
     * The phone falls back in order: phone, then work_mobile, then an empty string. For example, a
     * blank phone with a work mobile set gives the work mobile. The output keeps the input order,
     * and an empty input gives an empty list.
     */
    public static ArrayList<UserSimpleInfo> makeCallPeople(List<MyUser> pUserModels) {
        ArrayList<UserSimpleInfo> lUserSimpleInfos = new ArrayList<>();
        for (MyUser lUserModel : pUserModels) {
            UserSimpleInfo lUserSimpleInfo = new UserSimpleInfo();
            lUserSimpleInfo.setId(lUserModel.getId());
            lUserSimpleInfo.setName(lUserModel.getName());
            lUserSimpleInfo.setUrl(lUserModel.getProfile_image_url());
            if (StringUtils.isNotBlank(lUserModel.getPhone())) {
                lUserSimpleInfo.setPhone(lUserModel.getPhone());
            } else if (StringUtils.isNotBlank(lUserModel.getWork_mobile())) {
                lUserSimpleInfo.setPhone(lUserModel.getWork_mobile());
            } else {
                lUserSimpleInfo.setPhone("");
            }
            lUserSimpleInfos.add(lUserSimpleInfo);
        }
        return lUserSimpleInfos;
    }

    /**
     * The list and the avatar row are cleared together so they stay in step.
     */
    private void reSetContainer() {
        mUserModels.clear();
        mContainer.removeAllViews();
    }

    private void addHeadImageView(String headImageUrl) {
        // Each avatar is a square sized by list_circle_item and centred vertically. Glide shows
        // the placeholder until the image loads and then centre-crops it.
        ImageView lImageView = new ImageView(getApplicationContext());
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.list_circle_item),
                getResources().getDimensionPixelOffset(R.dimen.list_circle_item));
        lLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        lImageView.setLayoutParams(lLayoutParams);

        Glide.with(this).load(headImageUrl).centerCrop().
                placeholder(R.mipmap.icon_jw_portrait).
                into(lImageView);

        mContainer.addView(lImageView);
    }

    @Override
    public void add(MyUser pUserModel) {
        // Instead of adding one view, the whole row is redrawn from the list, so it always matches
        // mUserModels.
        mUserModels.add(pUserModel);
        addHeadImageView(mUserModels);
    }

    @Override
    public void remove(MyUser pUserModel) {
        // remove drops the first entry that equals the given user; if none matches, the list stays
        // the same but the row is still redrawn.
        mUserModels.remove(pUserModel);
        addHeadImageView(mUserModels);
    }

    private void addHeadImageView(List<MyUser> pUserModels) {
        // The row is emptied and then rebuilt with one avatar for each non-null user, in list
        // order.
        mContainer.removeAllViews();
        for (int i = 0; i < pUserModels.size(); i++) {
            if (pUserModels != null) {
                if (pUserModels.get(i) != null)
                    addHeadImageView(pUserModels.get(i).getProfile_image_url());
            }
        }
    }

}
