/*
 * Shows one member's balance history as a paged pull-to-refresh list of ten records per page, with
 * the balance passed in by the caller shown above it. initData reads the member id and balance
 * from the intent and loads the first page only when the id is positive. A refresh resets page to
 * 1 and clears noMore; a load-more requests the next page unless noMore is set. Each response
 * clears the adapter when page is 1 or less, then either parses the rows into ErpFlowModel and
 * advances page, or marks noMore on an empty page.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.adapter.MemberBalanceRecordAdapter;
import com.jw.iworker.module.member.base.MemberBaseActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberBalanceRecordActivity extends MemberBaseActivity {
    /**
     * Extra keys the caller must set: the member id as a long and the current balance as a double.
     */
    public static String INCOMING_MEMBER_ID = "incoming_member_id";
    public static String CURRENT_BALANCE_MONEY = "total_expense_money";
    private PullRecycler scoreListLv;
    private MemberBalanceRecordAdapter adapter;
    private TextView totalScoreTv;
    private long memberID;
    private double totalScoreNumber;
    /**
     * Next page to request, counting from 1; it only advances after a non-empty response.
     */
    private int page = 1;
    /**
     * Set when a page comes back empty and cleared by a refresh. While set, load-more requests are skipped.
     */
    private boolean noMore;

    @Override
    protected int getActivityTag() {
        return R.integer.MemberBalanceRecordActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_balance_record_layout;
    }

    @Override
    protected void initView() {
        scoreListLv = (PullRecycler) findViewById(R.id.member_record_list);
        scoreListLv.setLayoutManager(new LinearLayoutManager(this));
        scoreListLv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        scoreListLv.enablePullToRefresh(true);
        scoreListLv.setRecyclerListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 2 为加载更多，其余为刷新
                if (action == 2) {
                    if(noMore){
                        return;
                    }
                }else{
                    page = 1;
                    noMore = false;
                }
                getScoreRecordDataForNet();
            }
        });
        totalScoreTv = (TextView) findViewById(R.id.member_balance_tv);
    }

    @Override
    protected void initEvent() {
        setText(getResources().getString(R.string.member_balance_record));
        setLeftDefault();
        adapter = new MemberBalanceRecordAdapter(activity);
        scoreListLv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        intent.getExtras();
        if(intent != null){
            memberID = intent.getLongExtra(INCOMING_MEMBER_ID,0);
            totalScoreNumber = intent.getDoubleExtra(CURRENT_BALANCE_MONEY,0);
        }
        // The balance comes from the caller rather than the server and is shown with two decimals.
        totalScoreTv.setText(""+ ErpNumberHelper.getKeepDecimalNumStr(totalScoreNumber,2));
        // A missing id extra reads as 0, so no request is made and the list stays empty until a
        // pull.
        if(memberID > 0){
            getScoreRecordDataForNet();
        }


    }

    /**
     *获取余额记录
     */
    public void getScoreRecordDataForNet() {
        long company_id  = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Map< String, Object > paramsMap = new HashMap<>();
        paramsMap.put( "company_id", company_id );
        // The member id goes out as the keyword with filter "customer_id", so only that member's
        // balance records are returned.
        paramsMap.put( "keyword", memberID );
        paramsMap.put( "filter", "customer_id" );
        paramsMap.put( "object_key", ErpCommonEnum.BillType.MEMBER_BALANCE.getObject_key());
        paramsMap.put( "start_index", page );
        paramsMap.put( "page_size", 10 );


        NetworkLayerApi.getHandlerSelectList( paramsMap, new Response.Listener< JSONArray >() {
            @Override
            public void onResponse( JSONArray jsonArray ) {
                // Clearing on the first page makes a refresh replace the list instead of appending
                // to it.
                if (page <= 1) {
                    adapter.getDetailData().clear();
                }
                if (jsonArray != null && jsonArray.size() > 0) {
                    page++;
                    List< ErpFlowModel > personnelModels = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get( i );
                        ErpFlowModel flowMode = JSON.parseObject(jsonObject.toJSONString(),ErpFlowModel.class);
                        personnelModels.add( flowMode);
                    }
                    adapter.setDetailData( personnelModels );

                } else {
                    // An empty page blocks further load-more until the next refresh; on page 1 it
                    // also leaves the list cleared.
                    noMore = true;
                }
                scoreListLv.onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError volleyError ) {
                // Errors only stop the refresh indicator; page and noMore stay as they were, so
                // the next attempt asks for the same page.
                scoreListLv.onRefreshCompleted();
            }
        } );
    }
}
