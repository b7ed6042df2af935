/*
 * Lists the user's past pay, one row per JSON object returned by the history endpoint, and opens
 * SalaryDetailActivity for a tapped record. onRefresh fetches the array for the stored company and
 * user ids and copies it into responseList. Both the row holder and getListDataCount read that
 * array directly. A broadcast receiver registered in onResume and removed in onPause, together
 * with the application's screen-off flag, sets isHomeBack; the next onResume then starts
 * SalaryHomeVerifyActivity, which asks for the password again.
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
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.salary.model.HistoricalSalaryModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * 功能描述：历史工资列表
 * <p/>
 */

public class HistoricalSalariesListActivity extends BaseListActivity<HistoricalSalaryModel>{

    /**
     * Raw server rows backing the list; null until the first successful response, which
     * getListDataCount counts as zero items.
     */
    private JSONArray responseList;
    /**
     * Set when the app was left by the home key or the screen went off; cleared in onResume as
     * soon as the verification screen is started.
     */
    private boolean isHomeBack;

    @Override
    protected int getActivityTag() {
        return R.integer.HistoricalSalariesListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.historical_wages_item_layout, null);
        return new HistoricalWageHolder(view);
    }


    @Override
    protected void initView() {
        super.initView();
        // onRefresh sends a single request with no paging parameters, and both the load-more and
        // pull-to-refresh gestures are switched off.
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.historical_salaries_list_title);
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }



    @Override
    protected int getListDataCount() {
        return responseList != null ? responseList.size(): 0;
    }

    @Override
    public void onRefresh(int action) {

        Map<String, Object> param = new HashMap<>();
        // The stored company id is unboxed to a primitive long, while user_id goes in as the boxed
        // preference value; both default to 0 when unset.
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        param.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));

        NetworkLayerApi.getPersonalHistoricalWagesList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                onRefreshCompleted();
                // The same array is reused across refreshes and emptied first, so a later response
                // replaces the rows instead of appending to them.
                if (responseList == null) {
                    responseList = new JSONArray();
                } else {
                    responseList.clear();
                }

                if (CollectionUtils.isNotEmpty(response)) {
                    responseList.addAll(response);
                    notifyDataSetChanged();
                }else{
                    // empty status
                    mListStatusLayout.setStatus(1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // error status
                mListStatusLayout.setStatus(2);
            }
        });
    }


    class HistoricalWageHolder extends BaseViewHolder{

        LogTextView logTextView;
        LinearLayout listSalaryData;

        public HistoricalWageHolder(View itemView) {
            super(itemView);
            logTextView = (LogTextView)itemView.findViewById(R.id.wages_date_year);
            listSalaryData = (LinearLayout)itemView.findViewById(R.id.list_salary_data);

        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Each element is an object whose keys are group labels for the year text view and
            // whose values are arrays of salary records; an object with one key mapping to two
            // records yields a row titled by that key with two child lines.
            JSONObject job =  responseList.getJSONObject(position);

            Set<String> strings = job.keySet();

            Iterator<String> iterator = strings.iterator();

            while (iterator.hasNext()) {
                try {
                    String next = iterator.next();
                    logTextView.setVisibility(View.VISIBLE);
                    logTextView.setText(next);
                    // Holders are recycled, so the container is emptied before children are added;
                    // otherwise it would keep lines from the row bound earlier.
                    listSalaryData.removeAllViews();

                    JSONArray nextJsonArray = job.getJSONArray(next);
                    // The array is serialised back to a string so fastjson can map each record
                    // onto HistoricalSalaryModel.
                    List<HistoricalSalaryModel> wageLists = JSONArray
                            .parseArray(nextJsonArray.toString(), HistoricalSalaryModel.class);

                    for (int i = 0, count = wageLists.size(); i < count; i++) {
                        HistoricalSalaryModel wageModel = wageLists.get(i);
                        ContentRelativeLayout relativeLayout = new ContentRelativeLayout(activity);
                        // The model is stored in the view's tag, and the click handler reads it
                        // back from the clicked view to find the tapped record.
                        relativeLayout.setTag(wageModel);
                        relativeLayout.setLeftTextViewText(wageModel.getTitle());
                        relativeLayout.setRightTextViewText(wageModel.getActual_wages());
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HistoricalSalaryModel historicalSalaryModel = (HistoricalSalaryModel)view.getTag();
                                Intent intent = new Intent();
                                // The record id travels as data_id, which SalaryDetailActivity
                                // reads to ask for that single record by id.
                                intent.putExtra("data_id",historicalSalaryModel.getId());
                                intent.setClass(HistoricalSalariesListActivity.this, SalaryDetailActivity.class);
                                startActivity(intent);

                            }
                        });
                        listSalaryData.addView(relativeLayout);
                    }


                }catch (Exception e){
                    // A key whose value fails to read or parse as a record array is logged here,
                    // and the loop goes on with the remaining keys.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends with a reason extra; here
     * only the homekey reason sets isHomeBack, so opening recent apps alone does not lead to
     * verification.
     */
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
                }
            }
        }
    };

    @Override
    protected void onResume() {
        // The screen-off flag is read before super.onResume, so locking the device also counts as
        // leaving and leads to verification on return.
        if (IworkerApplication.action_screen_off) {
            isHomeBack = true;
        }
        super.onResume();

        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver is registered on every resume and unregistered in onPause, so the pair
        // stays balanced for each visible period.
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


}
