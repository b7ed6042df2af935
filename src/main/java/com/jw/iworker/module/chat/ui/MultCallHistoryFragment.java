/*
 * Shows the message groups stored in the local database as a pull-to-refresh list and keeps them
 * in step with the server. initData shows up to 10 cached rows at once and then asks the server
 * for newer groups. A pull asks for newer groups, and coming to rest on the last row asks for
 * older ones. Each server reply is saved to the database, and the list is then rebuilt from the
 * database rather than from the reply. Tapping a row fetches that group's details and hands its
 * users and link id to the host activity, which onAttach requires to implement
 * OnAddHeadImageViewListener.
 */
package com.jw.iworker.module.chat.ui;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.chat.listener.OnAddHeadImageViewListener;
import com.jw.iworker.module.chat.ui.adapter.MultCallHistoryAdapter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultCallHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MultCallHistoryAdapter mMultCallHistoryAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private OnAddHeadImageViewListener mOnAddHeadImageViewListener;

    @Override
    protected int getFragmentTag() {
        return R.integer.MultCallHistoryFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.act_mult_call_history_layout;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The spinner starts at 0 and ends 24dp down, converted to pixels for the current screen
        // density; the true flag lets it scale while it is pulled.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mMultCallHistoryAdapter = new MultCallHistoryAdapter();
        mRecyclerView.setAdapter(mMultCallHistoryAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more once the list comes to rest on its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (mLinearLayoutManager.findLastVisibleItemPosition() + 1) == mMultCallHistoryAdapter.getItemCount()
                        && !mSwipeRefreshLayout.isRefreshing()) {
                    // loadChatGroupFromServer turns the spinner on before it sends its request, so
                    // the isRefreshing test blocks further idle events until the reply or the
                    // error turns it off. On an empty list the last visible position is -1, so -1
                    // + 1 equals the item count of 0 and an idle event still triggers a load.
                    loadChatGroupFromServer(true);
                }

            }
        });

        mMultCallHistoryAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                final MyMessageGroup lChatGroupListModel = mMultCallHistoryAdapter.getDataAtPosition(position);
                // The adapter records the tapped row as its selected item before the detail
                // request is sent.
                mMultCallHistoryAdapter.setSelectItemPosition(position);

                final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(),
                        R.string.is_lb_doAction,
                        null);

                // The anonymous HashMap subclass fills its two keys in an instance initializer;
                // company_id comes from preferences and falls back to 0 when unset.
                Map<String, Object> params = new HashMap<String,Object>() {
                    {
                        put("link_id", lChatGroupListModel.getLink_id());
                        put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    }
                };

                // On success the dialog closes and the reply is parsed into a MyMessageGroup. Only
                // its user list is passed on, together with the link id of the tapped row rather
                // than one read from the reply.
                NetworkLayerApi.requestChatGroupDetail(params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (lMaterialDialog != null) {
                            lMaterialDialog.dismiss();
                        }
                        MyMessageGroup myMessageGroup = PrivateHelper.messageGroupWithDictionary(response);
                        // The listener is null after onDetach, so a reply that arrives once the
                        // fragment has left its activity is dropped here.
                        if (mOnAddHeadImageViewListener != null) {
                            mOnAddHeadImageViewListener.addHeadImageView(myMessageGroup.getGroup_users(),
                                    lChatGroupListModel.getLink_id());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        lMaterialDialog.dismiss();
                        ToastUtils.showNetErrorToast();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

        // The cache is shown before the network request so the list is filled while the request is
        // still running.
        loadLocalData(10);

        loadChatGroupFromServer(false);

    }


    /**
     * isLoadMore picks the anchor row. When loading more, the last row's date is sent as max_time
     * to ask for older groups. Otherwise the first row's date is sent as since_time to ask for
     * newer ones. With no rows shown, 0 is sent in either case.
     */
    private void loadChatGroupFromServer(final boolean isLoadMore) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        double dbSince_Time = 0;
        if (mMultCallHistoryAdapter.getItemCount() != 0) {
            MyMessageGroup lChatGroupListModel;
            if (isLoadMore) {
                lChatGroupListModel = mMultCallHistoryAdapter.getData().get(mMultCallHistoryAdapter.getData().size() - 1);
            } else {
                lChatGroupListModel = mMultCallHistoryAdapter.getData().get(0);
            }
            dbSince_Time = lChatGroupListModel.getDate();
        }

        NetworkLayerApi.requestChatGroupList(prepareParams(dbSince_Time, isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The spinner is turned off first, which also lets the scroll listener start the
                // next load more.
                mSwipeRefreshLayout.setRefreshing(false);
                for (int i = 0; i < response.size(); i++) {
                    MyMessageGroup myMessageGroup = PrivateHelper.messageGroupWithDictionary(response.getJSONObject(i));
                    // Every received group is written to the database; duplicates are left to
                    // DbHandler.add to handle.
                    DbHandler.add(myMessageGroup);
                }
                // Page size is the received count plus the rows already shown, e.g. 10 shown and 5
                // received reloads up to 15 rows. An empty reply reloads as many rows as are shown.
                MultCallHistoryFragment.this.loadLocalData(response.size() + mMultCallHistoryAdapter.getItemCount());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * All stored groups are read in the order DbHandler gives for the date column, and only the
     * first page_size are kept. For example, 30 stored rows and a page_size of 10 give rows 0 to
     * 9. With 30 rows and a page_size of 40, the whole list is used.
     */
    private void loadLocalData(int page_size) {
        List allOrderBy = DbHandler.findAllOrderBy(MyMessageGroup.class, "date");
        mMultCallHistoryAdapter.refreshWithLocalData(allOrderBy.size() > page_size
                ? allOrderBy.subList(0, page_size)
                : allOrderBy);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // OnAddHeadImageViewListener.
        mOnAddHeadImageViewListener = (OnAddHeadImageViewListener) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnAddHeadImageViewListener = null;
    }

    @Override
    public void onRefresh() {
        loadChatGroupFromServer(false);
    }

    /**
     * Exactly one time bound is set: max_time for load more and since_time for a refresh, never
     * both.
     */
    private Map<String, Object> prepareParams(double time, boolean isLoadMore) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        if (isLoadMore) {
            paramMap.put("max_time", time);
        } else {
            paramMap.put("since_time", time);
        }
        return paramMap;
    }

}
