/*
 * Lists the businesses linked to one customer as a paged timeline on top of BasePPCListActivity.
 * loadData sends postId as "customer" with a page size of 10, plus either max_time for older pages
 * or since_time, converted from milliseconds to seconds. Parsed entries whose id is already shown
 * in the adapter are dropped before the rest are handed to recyclerView.notifyDataSetChanged.
 * Tapping a row opens BussinessDetailActivity, and the top-right button opens
 * CreateBusinessActivity, both with request code 225.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.BusinessHelper;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.adapter.MyBusinessAdapter;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerBussinessListActivity extends BasePPCListActivity<MyBusiness> {
    @Override
    protected int getActivityTag() {
        return R.integer.CustomerBussinessListActivity;
    }

    @Override
    protected void loadData(final long sinceTime, final long maxTime) {
        Map<String, Object> mBussinessParater = new HashMap<>();
        mBussinessParater.put("customer", postId);
        mBussinessParater.put("count", 10);
        // When maxTime is positive, only max_time is sent and since_time is left out. The division
        // truncates to whole seconds, so maxTime 5999 becomes 5.
        if (maxTime > 0l) {
            mBussinessParater.put("max_time", maxTime / 1000);
        } else {
            mBussinessParater.put("since_time", sinceTime / 1000);
        }
        NetworkLayerApi.loadCustomerRelatedBusinessTimeLine(mBussinessParater, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null && response.size() > 0) {
                    List<MyBusiness> buinessList = new ArrayList<>();
                    MyBusiness myBusiness;
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject buinessObject = response.getJSONObject(i);
                        if (buinessObject != null) {
                            myBusiness = BusinessHelper.businessWithDictionary(buinessObject);
                            // An item is skipped when its id equals one already in the adapter, so
                            // overlapping pages add nothing twice. Items within the same response
                            // are not checked against each other.
                            List<MyBusiness> data = adapter.getData();
                            if (adapter.getItemCount() > 0) {
                                boolean tag = true;
                                for (int x = 0; x < data.size(); x++) {
                                    if (myBusiness.getId() == data.get(x).getId()) {
                                        tag = false;
                                        break;
                                    }
                                }
                                if (tag) {
                                    buinessList.add(myBusiness);
                                }
                            } else {
                                buinessList.add(myBusiness);
                            }

                        }
                    }
                    // Called only when the response has at least one item; the flag is true
                    // exactly when this was a max_time load.
                    recyclerView.notifyDataSetChanged(buinessList, maxTime > 0);
                }
                // Runs for empty and non-empty responses alike, so the empty state is updated
                // after every successful load.
                checkListDataIsEmpty();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkListDataIsException(error);
            }
        });
    }

    @Override
    protected void onItemClick(MyBusiness myBusiness, int position) {
        Intent intent = new Intent(this, BussinessDetailActivity.class);
        intent.putExtra("apptype_key", 13);
        intent.putExtra("id", myBusiness.getId());
        startActivityForResult(intent, 225);
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyBusinessAdapter();
    }

    @Override
    protected void setRightImageRes() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerBussinessListActivity.this, CreateBusinessActivity.class);
                // The new business is created under the app type id and name held by
                // IworkerApplication, not under this customer's postId.
                intent.putExtra("apptype_postid", IworkerApplication.getInstance().getAppPBCId());
                intent.putExtra("apptype_name", IworkerApplication.getInstance().getAppPBCName());
                startActivityForResult(intent, 225);
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.is_bussiness);
    }
}
