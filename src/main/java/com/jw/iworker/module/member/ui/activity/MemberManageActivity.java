/*
 * Acts as the member management hub: a new-member button, a total-expense card and a single
 * MemberGradeFragment hosted in a pager with swiping turned off. Start-up fetches the dashboard
 * common info first, and only when its module list contains "summary" does it show the expense
 * card and request the summary figures. Tapping the card opens the dashboard, passing the
 * id/id_type from the common info when that info is loaded. Each onResume asks the grade fragment
 * to reload its members and its level/category data.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.base.MemberBaseActivity;
import com.jw.iworker.module.member.model.dashboard.MemberDashBoardCommonModel;
import com.jw.iworker.module.member.model.dashboard.MemberSummaryModel;
import com.jw.iworker.module.member.parse.MemberReportModelParse;
import com.jw.iworker.module.member.parse.MemberSummaryHelper;
import com.jw.iworker.module.member.ui.fragment.MemberGradeFragment;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的会员管理activity
 */
public class MemberManageActivity extends MemberBaseActivity {
    @Override
    protected int getActivityTag(){
        return R.integer.MemberManageActivity;
    }

    //会员等级和会员分类的
    private MemberGradeFragment memberGradeFragment;
    //会员分析
    private RelativeLayout mMemberTotalRl; //总消费icon
    private TextView mMemberTotalExpense;   //总消费
    private ArrayList<BaseAllFragment> mViewPagerFragments = new ArrayList<>();
    private LogViewPager mMemberViewPager; //viewpager
    /**
     * Set by the first dashboard request and left null until a non-null response arrives; it is
     * read by the expense card's click handler.
     */
    private MemberDashBoardCommonModel commonInfo;
    private MemberSummaryModel summaryModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.member_manage_activity;
    }

    @Override
    protected void initView() {
        mMemberViewPager = (LogViewPager) findViewById(R.id.member_view_pager);
        mMemberTotalExpense = (TextView) findViewById(R.id.member_total_expense);
        mMemberTotalRl = (RelativeLayout) findViewById(R.id.member_total_rl);
        // Swiping between pages is turned off, so only setCurrentItem can change the page.
        mMemberViewPager.setNoScroll(true);

    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.member_manage_title));
        setLeftDefault();
        //默认设置新建会员
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberManageActivity.this,ToolsCreateMemberActivity.class);
                intent.putExtra("object_key", ErpCommonEnum.BillType.BASE_MEMBERSHIP.getObject_key());
                MemberManageActivity.this.startActivity(intent);
            }
        });

        mMemberTotalRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_member_week_expense));
                Intent intent = new Intent(activity,MemberDashBoardActivity.class);
                // If the common info has not loaded yet, the dashboard is opened without id or
                // id_type extras.
                if(commonInfo != null) {
                    intent.putExtra("id",commonInfo.getId());
                    intent.putExtra("id_type",commonInfo.getId_type());
                }
                MemberManageActivity.this.startActivity(intent);
            }
        });

        // The fragment is created here and kept in a field, because onResume calls into it
        // directly and so depends on initEvent having already run.
        memberGradeFragment = new MemberGradeFragment();
        mViewPagerFragments.add(memberGradeFragment);
        //添加数据 填充视图
        mMemberViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mViewPagerFragments));
    }


    @Override
    protected void initData() {
        //设置默认加载会员等级数据
        mMemberViewPager.setCurrentItem(0);
        summaryModel = new MemberSummaryModel();
        getMemberModel();
    }
    private void getMemberModel() {
        Map <String, Object> netRequestParams = new HashMap <>();
        // The company id comes from preferences with a 0 default and is unboxed to a primitive
        // long for the request.
        netRequestParams.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        NetworkLayerApi.getMemberDashboardCommonData(netRequestParams, new Response.Listener <JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null) {
                    commonInfo = MemberReportModelParse.parseCommonInfo(response);
                    // The summary request is sent only after this response, and only when
                    // "summary" is among the enabled modules. Otherwise the card stays hidden, as
                    // it also does on a null response or an error.
                    boolean summary = commonInfo.getModule().contains("summary");
                    if(summary) {
                        mMemberTotalRl.setVisibility(View.VISIBLE);
                        getMemberSummaryData();
                    } else {
                        mMemberTotalRl.setVisibility(View.GONE);
                    }
                }else {
                    mMemberTotalRl.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMemberTotalRl.setVisibility(View.GONE);
            }
        });
    }

    private void getMemberSummaryData() {
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("module","summary");
        // Requests the summary module with date_type 1, and the result is shown on the
        // total-expense card.
        param.put("date_type",1);
        NetworkLayerApi.getMemberDashboardStatisticsDataForObject(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                summaryModel = MemberSummaryHelper.getUserInfoFopDrc(response);
                if(summaryModel != null){
                    double total_expense = summaryModel.getTotal_expense();
                    // Amounts below 10000, such as 9999.5, are formatted with
                    // ErpUtils.getPriceString, while amounts from 10000 up, such as 12000, go
                    // through ErpNumberHelper.amountFormatParse.
                    if(total_expense < 10000) {
                        mMemberTotalExpense.setText("¥  " + ErpUtils.getPriceString(total_expense,true));
                    }else {
                        mMemberTotalExpense.setText("¥  " + ErpNumberHelper.amountFormatParse(total_expense));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both reloads run on every resume, including the first one, and the level/category
        // request reuses the fragment's current item selection.
        memberGradeFragment.getMembersModel();
        memberGradeFragment.getMemberLevelAndCategory(memberGradeFragment.getItemDatesIsWhat());
    }

    //viewPager滑动的 adapter
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter{

        /**
         * The adapter keeps the fragment list it was given rather than a copy, so its page count
         * always matches the activity's mViewPagerFragments.
         */
        ArrayList<BaseAllFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseAllFragment> list) {
            super(fm);
            this.list=list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

    }

}
