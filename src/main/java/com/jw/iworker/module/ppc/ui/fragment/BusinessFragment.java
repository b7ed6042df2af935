/*
 * Shows a swipe-refresh list of business records that is always drawn from the local Realm store
 * and topped up from the server. onResume renders a limited slice of stored rows and then asks the
 * server for the newest page. Each server reply is written into the store and the list is re-read
 * from it, so the adapter is only filled from stored data. Pull-to-refresh and load-more reach the
 * fragment through a weakly held callback. Arguments pick a type filter, and whether a tap opens a
 * detail screen or hands the chosen record back to the calling activity as a result.
 */
package com.jw.iworker.module.ppc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BusinessHelper;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.adapter.MyBusinessAdapter;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFragment {
    private MyBusinessAdapter myBusinessAdapter;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ListStatusLayout mListStatusLayout;

    /**
     * Zero means no filter: local reads take rows from the whole table and requests send no
     * is_follow. Any other value filters stored rows on their type field and is sent as is_follow.
     */
    private int type = 0;

    /**
     * Read from need_to_replay. When true, a tap returns the record to the calling activity
     * instead of opening its detail screen.
     */
    private boolean needToReplay;

    private int currentPosition;
    /**
     * Only consulted when needToReplay is true; then a tap first fetches the record through
     * needBusinessDetail before returning it.
     */
    private boolean needDetail;
    /**
     * Extra key under which the chosen record's amount is returned, next to the Parameter stored
     * under extra.param.obj.key.
     */
    public static String BUSINESS_AMOUNT = "business_amount";

    public static BusinessFragment getInstance() {

        BusinessFragment customerFragment = new BusinessFragment();

        return customerFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.BusinessFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.my_swipe_refresh_layout;
    }

    @Override
    protected void initView() {
        // The adapter is created here because initData attaches it to the refresh layout, and
        // onResume and the loaders read its item count.
        myBusinessAdapter = new MyBusinessAdapter();
        myBusinessAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
                MyBusiness businessModel = myBusinessAdapter.getDataAtPosition(position);

                // Picking mode: the result Intent carries the id and name in a Parameter plus the
                // amount, and the host activity finishes with RESULT_OK.
                if (needToReplay) {
                    if (needDetail) {
                        needBusinessDetail(getActivity(), businessModel.getId());

                    } else {

                        Intent it = new Intent();
                        Parameter parameter = new Parameter();
                        parameter.setId(businessModel.getId());
                        parameter.setName(businessModel.getBusiness_name());
                        String amount = businessModel.getAmount();
                        it.putExtra("extra.param.obj.key", parameter);
                        it.putExtra(BUSINESS_AMOUNT, amount);
                        getActivity().setResult(Activity.RESULT_OK, it);
                        getActivity().finish();
                    }


                } else {
                    // Browsing mode: open the detail screen with the record's apptype and id.
                    Intent intent = new Intent(getActivity(), BussinessDetailActivity.class);
                    intent.putExtra("apptype_key", businessModel.getApptype());
                    intent.putExtra("id", businessModel.getId());
                    getActivity().startActivity(intent);
                }
            }
        });
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
    }

    /**
     * Static so it can run against any activity. It shows a progress dialog, fetches the status
     * details for post_id and finishes the activity with the same result shape as the local
     * picking path. The dialog is dismissed on both success and failure. A null response finishes
     * nothing, so the activity stays open.
     */
    public static void needBusinessDetail(final Activity activity, long post_id) {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_requesting));
        materialDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    // The reply is parsed with the same helper as list items, so the returned id,
                    // name and amount come from the server's record rather than the stored row.
                    MyBusiness myBusiness = BusinessHelper.businessWithDictionary(response);
                    Intent it = new Intent();
                    Parameter parameter = new Parameter();
                    parameter.setId(myBusiness.getId());
                    parameter.setName(myBusiness.getBusiness_name());
                    String amount = myBusiness.getAmount();
                    it.putExtra("extra.param.obj.key", parameter);
                    it.putExtra(BUSINESS_AMOUNT, amount);
                    activity.setResult(Activity.RESULT_OK, it);
                    activity.finish();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void initEvent() {
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(4);
                loadDataFromNet(false);
            }
        });
    }

    @Override
    protected void initData() {
        // An arguments Bundle must be set before this runs. Each key is optional, and a missing
        // key keeps the field default.
        Bundle bundle = getArguments();
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
        if (bundle.containsKey("need_to_replay")) {
            needToReplay = bundle.getBoolean("need_to_replay", false);
        }
        if (bundle.containsKey("need_to_detail")) {
            needDetail = bundle.getBoolean("need_to_detail", false);
        }
        mySwipeRefreshLayout.setAdapter(myBusinessAdapter);
        mySwipeRefreshLayout.setRefreshAction(new MyRefreshInvoke(this), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first visit reads 10 rows. Later visits read as many rows as the whole MyBusiness
        // table holds, so rows loaded through earlier pages stay on screen. Example: with 25 rows
        // stored and a non-empty adapter, the limit is 25. A network refresh follows.
        loadDataFromLocal(myBusinessAdapter.getItemCount() == 0 ? 10 : (int) DbHandler.RealmDataCount(MyBusiness.class), true);
    }

    private void loadDataFromLocal(int limitCount, boolean needLoadRemoteData) {
        List<MyBusiness> myBusinesses;
        // With type 0 the top rows by lastreply come from the whole table; otherwise only rows
        // whose type field equals the type written as a string are read.
        if (type == 0) {
            myBusinesses = DbHandler.findTopElements(MyBusiness.class, "lastreply", limitCount);
        } else {
            myBusinesses = DbHandler.findTopElementsByEqualFields(MyBusiness.class, "lastreply", "type", String.valueOf(type), limitCount);
        }
        // Results are trimmed to limitCount in case the store returns more than asked.
        myBusinessAdapter.refreshWithLocalData(myBusinesses.size()>limitCount ? myBusinesses.subList(0,limitCount) : myBusinesses);
        // loadDataFromNet passes false here, which stops a request loop, since its callback calls
        // back into this method.
        if (needLoadRemoteData) {
            loadDataFromNet(false);
        }

    }

    private void loadDataFromNet(boolean isLoadMore) {
        NetworkLayerApi.requestBusiness(prepareParams(isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                mySwipeRefreshLayout.disMissRefreshAnimation();
                for (int index = 0; index < response.size(); index++) {
                    MyBusiness myBusiness = BusinessHelper.businessWithDictionary(response.getJSONObject(index));
                    // Tagging followed records with the current type lets the filtered local query
                    // find them. Without it, a filtered list would not show newly fetched rows.
                    if (type != 0 && myBusiness.is_attend()) {
                        myBusiness.setType(String.valueOf(type));
                    }
                    DbHandler.add(myBusiness);
                }
                // The limit grows by the reply size so new rows appear without dropping those
                // already listed. Example: 10 listed plus 10 received reads up to 20 rows.
                loadDataFromLocal(myBusinessAdapter.getItemCount() + response.size(), false);
                mListStatusLayout.checkListDataSetStatus(myBusinessAdapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipeRefreshLayout.disMissRefreshAnimation();
                ToastUtils.showNetErrorToast();
                // On failure the list keeps what it shows; the status layout decides from the
                // error and the current data what to display.
                mListStatusLayout.checkListDataIsException(error, myBusinessAdapter.getData());
            }
        });

    }

    /**
     * Builds a request for one page of 10. A refresh always sends since_time 0, because time is
     * only filled for load-more. Load-more sends max_time taken from the last listed row's
     * created_at, divided by 1000 and passed through DateUtils.mDoubletoLong. With an empty
     * adapter, load-more sends max_time 0.
     */
    private Map<String, Object> prepareParams(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        if (type != 0) {
            params.put("is_follow", type);
        }
        params.put("count", 10);
        long time = 0;
        if (myBusinessAdapter.getItemCount() > 0) {
            if (isLoadMore) {
                time = DateUtils.mDoubletoLong(myBusinessAdapter.getDataAtPosition(myBusinessAdapter.getItemCount() - 1).getCreated_at() / 1000d);
            }
        }
        if (isLoadMore) {
            params.put("max_time", time);
        } else {
            params.put("since_time", time);
        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * The callback is static and holds the fragment weakly, so the refresh layout that keeps it
     * does not keep a destroyed fragment reachable. Once the fragment is collected, both actions
     * do nothing. refreshNew asks for the newest page, refreshMore for the next one.
     */
    private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface {

        private WeakReference<BusinessFragment> mProjectFragmentWeakReference = null;

        public MyRefreshInvoke(BusinessFragment businessFragment) {
            mProjectFragmentWeakReference = new WeakReference<BusinessFragment>(businessFragment);
        }

        @Override
        public void refreshNew() {
            if (mProjectFragmentWeakReference != null) {
                BusinessFragment businessFragment = mProjectFragmentWeakReference.get();
                if (businessFragment != null) {
                    businessFragment.loadDataFromNet(false);
                }
            }
        }

        @Override
        public void refreshMore() {
            if (mProjectFragmentWeakReference != null) {
                BusinessFragment businessFragment = mProjectFragmentWeakReference.get();
                if (businessFragment != null) {
                    businessFragment.loadDataFromNet(true);
                }
            }
        }

    }

}
