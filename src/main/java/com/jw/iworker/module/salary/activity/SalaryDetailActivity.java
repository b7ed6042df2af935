/*
 * Shows one payslip as label and value rows below a fixed header with the headline amount. The
 * record is either the default one or, when a non-zero data_id extra is passed, the record with
 * that id. onRefresh requests the wages for the stored company, and parseNetData fills mListData
 * from the entry array and sets the header and toolbar title from the header array. A home-key or
 * recent-apps broadcast, the screen-off flag, or an is_home_back extra sets isHomeBack, and the
 * next onResume starts SalaryHomeVerifyActivity.
 */
package com.jw.iworker.module.salary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.salary.model.SalaryModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 功能描述：工资详情
 * <p/>
 */

public class SalaryDetailActivity extends BaseListActivity<SalaryModel> {

    /**
     * Id of the payslip to show; 0 means no id was passed, and the request then carries no id
     * filter.
     */
    private long salaryId;

    private TextView headerLeftAmount;
    private TextView headerLeftName;
    private TextView headerRightName;

    /**
     * Root of the fixed header, kept so the error and empty states can hide it.
     */
    private View view;
    private boolean isHomeBack = false;

    @Override
    protected int getActivityTag() {
        return R.integer.SalaryDetailActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Each row is a bare ContentRelativeLayout, which SalaryItemHolder casts back from
        // itemView.
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(parent.getContext());

        return new SalaryItemHolder(contentRelativeLayout);
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected View addFixedHeadView() {
        view = View.inflate(activity, R.layout.act_salary_detail_header, null);
        headerLeftAmount = (TextView) view.findViewById(R.id.header_left_amount);
        headerLeftName = (TextView) view.findViewById(R.id.header_left_name);
        headerRightName = (TextView) view.findViewById(R.id.header_right_name);
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        headerRightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(activity, HistoricalSalariesListActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // A non-zero id, as the history list sends, hides the header link that opens the history
        // list; headerRightName exists only after addFixedHeadView has run.
        salaryId = intent.getLongExtra("data_id", 0);
        if (salaryId != 0) {
            headerRightName.setVisibility(View.GONE);
        }
        if (intent.hasExtra("is_home_back")){
            isHomeBack = intent.getBooleanExtra("is_home_back", false);
        }
        // The extras are read before super.initData; onRefresh builds its request from salaryId.
        super.initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an existing instance can also carry is_home_back, and the flag is
        // acted on in the onResume that follows.
        if (intent.hasExtra("is_home_back")){
            isHomeBack = intent.getBooleanExtra("is_home_back", false);
        }
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.is_wage_query);
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }


    @Override
    public void onRefresh(int action) {
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());

        if (salaryId != 0) {
            // With an id the request filters by it through keyword and filter; without one only
            // company_id is sent.
            param.put("keyword", salaryId);
            param.put("filter","id");
        }
        NetworkLayerApi.getUserWages(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onRefreshCompleted();

                parseNetData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();

                // On failure the header is hidden and the title reset to the default, since an
                // earlier response may have replaced it with a header title.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                setText(getMiddleTitleText());
                // error status
                mListStatusLayout.setStatus(2);
            }
        });
    }

    BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    isHomeBack = true;
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    // Here the recent-apps reason sets the flag as well as the home key.
                    isHomeBack = true;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        if (IworkerApplication.action_screen_off) {
            isHomeBack = true;
        }
        super.onResume();

        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyEventReceiver, homeFilter);
        if (isHomeBack) {
            isHomeBack = false;
            startActivity(new Intent(activity, SalaryHomeVerifyActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mHomeKeyEventReceiver);
    }


    class SalaryItemHolder extends BaseViewHolder {

        ContentRelativeLayout relativeLayout;

        public SalaryItemHolder(View itemView) {
            super(itemView);
            relativeLayout = (ContentRelativeLayout) itemView;
            relativeLayout.setShowArrow(false);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Rows come from mListData, which parseNetData fills, rather than from a raw JSON
            // array.
            SalaryModel salaryModel = mListData.get(position);
            relativeLayout.setLeftTextViewText(salaryModel.getField_name());
            relativeLayout.setRightTextViewText(salaryModel.getField_value());
        }
    }

    private void parseNetData(JSONObject response) {
        if (response != null) {
            // Entries are handled first; an empty entry list shows the empty state and returns, so
            // the header array is then ignored.
            if (response.containsKey("entry")) {
                JSONArray entry = response.getJSONArray("entry");
                List<SalaryModel> modelList = JSONArray.parseArray(entry.toJSONString(), SalaryModel.class);
                // A null or empty parsed list takes this branch: the header is hidden, the title
                // reset, and the status layout switched to its own empty image and text.
                if (!CollectionUtils.isNotEmpty(modelList)) {

                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    setText(getMiddleTitleText());
                    mListStatusLayout.setEmptyImage(R.mipmap.ic_no_data_status_style1);
                    mListStatusLayout.setEmptyText(getString(R.string.salary_detail_no_list_text));
                    // empty status
                    mListStatusLayout.setStatus(1);

                    return;
                }
                // Parsed rows are appended to mListData in server order.
                mListData.addAll(modelList);
                notifyDataSetChanged();
            }


            if (response.containsKey("header")) {
                JSONArray header = response.getJSONArray("header");

                if (CollectionUtils.isNotEmpty(header)) {
                    List<SalaryModel> modelList = JSONArray.parseArray(header.toJSONString(), SalaryModel.class);

                    for (SalaryModel model : modelList) {
                        // An item whose field_type is title becomes the toolbar title; every other
                        // item overwrites the left amount and name, so with several such items the
                        // last one is what shows.
                        if ("title".equals(model.getField_type())) {
                            setText(model.getField_value());
                        } else {
                            headerLeftAmount.setText(model.getField_value());
                            headerLeftName.setText(model.getField_name());
                        }
                    }
                }
            }

        }
    }
}
