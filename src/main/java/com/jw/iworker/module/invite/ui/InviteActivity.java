/*
 * Shows the invitations the user has received, cached locally through DbHandler and refreshed from
 * the server ten at a time. initData first shows up to ten cached records, then asks the server
 * for anything newer than the first shown item. Pull-to-refresh and the reload button repeat that
 * request, while scrolling to the last row asks for items older than the last shown one. Every
 * server answer is stored in the database and the list is then re-read from it, so the adapter
 * shows database records rather than raw responses. Tapping a pending invitation opens an
 * accept-or-decline dialog; the answer is posted, written back to the local record and the list
 * reloaded.
 */
package com.jw.iworker.module.invite.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.InviteHelper;
import com.jw.iworker.db.model.New.MyInvite;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.invite.ui.adapter.InviteAdapter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private InviteAdapter mInviteAdapter;
    private LinearLayoutManager mLayoutManager;
    private ListStatusLayout mListStatusLayout;
    /**
     * Read once in initEvent; it decides whether the outside-member button is offered.
     */
    private boolean isCanInviteOutside;

    @Override
    protected int getActivityTag() {
        return R.integer.InviteActivity;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_widget);
        mListStatusLayout = findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
    }

    @Override
    protected void initEvent() {
        isCanInviteOutside = PermissionUtils.canInviteExternal();
        setText(R.string.is_invite);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand button depends on application flags. When mNewUrlFlag is not 1, the
        // invite button shows only with invite permission. Otherwise, a button opening
        // InviteShenhuaActivity shows only when mShenhuaFlag is 1 and external invites are
        // allowed. In every other case no right button is set.
        if (IworkerApplication.mNewUrlFlag != 1) {
            if (PermissionUtils.hasInvitePermission()) {
                setRightText(R.string.is_invite, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toInvite();
                    }
                });
            }
        } else {
            if (IworkerApplication.mShenhuaFlag == 1) {
                if (isCanInviteOutside) {
                    setRightText("邀请外部成员", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(InviteActivity.this, InviteShenhuaActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        }


        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner ends 24dp below its start, converted to pixels for the screen, e.g. 48 px at
        // a density of 2.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mInviteAdapter = new InviteAdapter();
        mRecyclerView.setAdapter(mInviteAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads older items only when scrolling stops with the last row visible, no
                // refresh is running and the list is not empty; with 10 items, the last visible
                // position must be 9. The non-empty check keeps makeParams from building a
                // load-more request without max_time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLayoutManager.findLastVisibleItemPosition() + 1 == mInviteAdapter.getItemCount()
                        && !mSwipeRefreshLayout.isRefreshing()
                        && mInviteAdapter.getItemCount() != 0) {
                    loadDataFromServer(true);
                }
            }
        });
        mInviteAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(final int position) {
                final MyInvite inviteModel = mInviteAdapter.getDataAtPosition(position);
                // Only pending invitations (state 0) with a company id, company name and sender
                // open the dialog; a tap on any other row does nothing.
                if (canInvite(inviteModel)) {
                    PromptManager.showIsAcceptInvite(InviteActivity.this, inviteModel.getCompanyName(), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            toPostIsInvited(true, inviteModel.getInviteId(), position);
                        }

                        @Override
                        public void onNegativeInvoke() {
                            toPostIsInvited(false, inviteModel.getInviteId(), position);

                        }
                    });
                }
            }
        });
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Resets the status layout before retrying the same request initData makes.
                mListStatusLayout.setStatus(4);
                loadDataFromServer(false);
            }
        });


    }

    @Override
    protected void initData() {
        // Cached records are shown first, so the screen is not blank while the request runs.
        loadDataFromLocal(10);
        loadDataFromServer(false);
    }

    private void loadDataFromServer(final boolean isLoadMore) {
        NetworkLayerApi.requestInviteList(makeParams(isLoadMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // Stops the spinner whether or not anything came back, since both refresh and
                // load-more end here.
                mSwipeRefreshLayout.setRefreshing(false);
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<MyInvite> myInviteList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        MyInvite inviteModel = InviteHelper.inviteWithDictionary(jsonArray.getJSONObject(i));
                        myInviteList.add(inviteModel);
                    }
                    DbHandler.addAll(myInviteList);
                    // Re-reads the database with the limit grown by the number of received
                    // records, so 10 shown and 10 received gives a limit of 20. Because the read
                    // is ordered by date, new records take their place among the cached ones.
                    loadDataFromLocal(mInviteAdapter.getItemCount() + jsonArray.size());
                }
                // Runs even when the server returns nothing, so the status layout is always
                // updated from the adapter's current data.
                mListStatusLayout.checkListDataSetStatus(mInviteAdapter.getData(), 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure, the status layout gets both the error and whatever data is already
                // shown.
                mListStatusLayout.checkListDataIsException(volleyError, mInviteAdapter.getData());
            }
        });
    }

    private boolean canInvite(MyInvite inviteModel) {
        return inviteModel != null
                && inviteModel.getCompanyId() != 0
                && inviteModel.getCompanyName() != null
                && inviteModel.getSender() != null
                && inviteModel.getInviteState() == 0;

    }

    /**
     * 本地加载数据
     */
    private void loadDataFromLocal(int localCount) {
        // Reads every stored invitation ordered by "date" and shows only the first localCount of
        // them; a smaller table is shown whole.
        List<MyInvite> myNotifications = DbHandler.findAllOrderBy(MyInvite.class, "date");
        mInviteAdapter.refreshWithLocalData(myNotifications.size() > localCount ? myNotifications.subList(0, localCount) : myNotifications);
    }

    /**
     * The page size is 10. Load-more sends the last item's date as max_time. A first load or
     * refresh sends the first item's date as since_time, or 0 when nothing is shown. Both dates go
     * through mDoubletoLong and are divided by 1000, so 123456789 becomes 123456.
     */
    private Map<String, Object> makeParams(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", 10);
        if (isLoadMore) {
            if (mInviteAdapter.getData().size() > 0) {
                double time = mInviteAdapter.getDataAtPosition(mInviteAdapter.getItemCount() - 1).getDate();
                params.put("max_time", DateUtils.mDoubletoLong(time) / 1000);
            }
        } else {
            if (mInviteAdapter.getData().size() > 0) {
                double time = mInviteAdapter.getDataAtPosition(0).getDate();
                params.put("since_time", DateUtils.mDoubletoLong(time) / 1000);
            } else {
                params.put("since_time", 0);
            }
        }
        return params;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_invite_layout;
    }

    /**
     * inviteState true accepts and false declines the invitation identified by inviteId.
     */
    private void toPostIsInvited(boolean inviteState, final long inviteId, final int position) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("invite_id", inviteId);
            }
        };
        NetworkLayerApi.acceptInvite(this, inviteState, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    ToastUtils.showShort(getResources().getString(R.string.is_send_issue_success));
                    // The local record is updated only when the response carries both invite_id
                    // and state, and it stores the state the server returns rather than the user's
                    // choice.
                    if (response.containsKey("invite_id") && response.containsKey("state")) {
                        MyInvite inviteModel = DbHandler.findById(MyInvite.class, "inviteId", response.getLongValue("invite_id"));
                        if (inviteModel != null) {
                            // The record is a managed Realm object, so its state is changed inside
                            // a write transaction before the list is re-read at its current size.
                            Realm realm = DbHandler.getRealm();
                            realm.beginTransaction();
                            inviteModel.setInviteState(response.getIntValue("state"));
                            realm.commitTransaction();
                            loadDataFromLocal(mInviteAdapter.getItemCount());
                        }
                    }

                }
            }
        });
    }

    /**
     * Passes the current external-invite and invite permissions as the "out" and "invite" extras.
     */
    private void toInvite() {
        Intent it = new Intent();
        it.putExtra("out", PermissionUtils.canInviteExternal());
        it.putExtra("invite", PermissionUtils.hasInvitePermission());
        it.setClass(this, InviteTableActivity.class);
        startActivity(it);
    }

    @Override
    public void onRefresh() {
        loadDataFromServer(false);
    }
}
