/*
 * Shows the paginated expense records of one member together with a total amount passed in by the
 * caller. initData reads the member id and total, shows the total, and requests the first page.
 * The PullRecycler's load-more action advances page until pages is reached, while any other action
 * resets page to 1 and clears cache_key. Each successful response sets pages and cache_key from
 * the parsed model, clears the adapter on page 1 and hands the new rows to the adapter. A failed
 * load-more rolls the page back so the next attempt asks for the same page.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.member.adapter.MemberRecordAdapter;
import com.jw.iworker.module.member.base.MemberBaseActivity;
import com.jw.iworker.module.member.model.MemberScoreListModel;
import com.jw.iworker.module.member.parse.MemberScoreListHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberRecordActivity extends MemberBaseActivity {

    public static String INCOMING_MEMBER_ID = "incoming_member_id";
    public static String TOTAL_EXPENSE_MONEY = "total_expense_money";

    private PullRecycler mMemberListView;
    private TextView memberTotalExpenseTv;
    private long memberID;

    private MemberRecordAdapter memberRecordAdapter;
    private String cache_key = "";
    /**
     * page is 1-based; pages and cache_key come from the latest response, and cache_key is sent
     * back with the next request until a refresh clears it.
     */
    private int page = 1;
    private int pages = 1;
    private double memberTotalExpenseMoney;

    @Override
    protected int getActivityTag() {
        return R.integer.MemberManageActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_record_activity;
    }

    @Override
    protected void initView() {
        mMemberListView = (PullRecycler) findViewById(R.id.member_record_list);
        mMemberListView.setLayoutManager(new LinearLayoutManager(this));
        mMemberListView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Pull-to-refresh is turned off, but any non-load-more action still resets paging through
        // the else branch.
        mMemberListView.enablePullToRefresh(false);
        mMemberListView.setRecyclerListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 2: 加载更多
                if (action == 2) {
                    // Stops at the last page; for example, with page 3 and pages 3 no request is
                    // sent.
                    if (page >= pages) return;
                    // The page advances before the request and is rolled back if the request
                    // fails.
                    page ++;
                }else {
                    page = 1;
                    cache_key = "";
                }
                getScoreRecordDataForNet();
            }
        });
        memberTotalExpenseTv = (TextView) findViewById(R.id.member_total_expense);
    }


    @Override
    protected void initEvent() {
        setText(getResources().getString(R.string.member_record));
        setLeftDefault();

        memberRecordAdapter = new MemberRecordAdapter(activity, 0);
        mMemberListView.setAdapter(memberRecordAdapter);
    }

    @Override
    protected void initData() {
        Intent intent  = getIntent();
        intent.getExtras();
        if(intent!=null){
            // Missing extras leave the member id and total at 0.
            memberID = intent.getLongExtra(INCOMING_MEMBER_ID,0);
            memberTotalExpenseMoney = intent.getDoubleExtra(TOTAL_EXPENSE_MONEY,0);
        }

        // Formats the total with 2 passed as the decimal count, behind the same yen prefix used
        // elsewhere.
        memberTotalExpenseTv.setText("¥  " + ErpUtils.getStringFormat(memberTotalExpenseMoney,2));

        getScoreRecordDataForNet();
    }

    public void getScoreRecordDataForNet() {

        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);

        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("id", memberID);
        param.put("page", page);
        // Ten records are requested per page.
        param.put("count", 10);
        param.put("cache_key", cache_key);

        NetworkLayerApi.getExpenseList(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    // Only the first page clears the adapter's list, so later pages are added to
                    // the rows already shown.
                    if (page <= 1) {
                        memberRecordAdapter.getDetailData().clear();
                    }

                    MemberScoreListModel  memberScoreListModel = MemberScoreListHelper.parsingScoreListForNet(response);
                    if(memberScoreListModel != null) {
                        pages = memberScoreListModel.getPages() ;
                        cache_key = memberScoreListModel.getCache_key();
                        List<MemberScoreListModel.MemberScoreDetailModel> ScoreDetailList = memberScoreListModel.getRows();
                        if (CollectionUtils.isNotEmpty(ScoreDetailList)) {
                            memberRecordAdapter.setDetailData(ScoreDetailList);
                        }
                    }
                }
                // Called on every response path, including a null response or a model with no
                // rows, so the list always leaves its loading state.
                mMemberListView.onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the increment made by load-more before the request, so a retry asks for
                // the same page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                mMemberListView.onRefreshCompleted();
            }
        });
    }
}
