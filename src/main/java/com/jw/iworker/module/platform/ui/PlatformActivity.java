/*
 * Shows the list of platforms with pull-to-refresh. Each time the screen resumes, or the user
 * pulls or taps reload, it requests the platform list from the server and writes every returned
 * item into the local database. It then reads the whole table back, ordered by date, and hands it
 * to the adapter, so the rows on screen come from the database rather than straight from the
 * response. The swipe layout's refreshing flag is what stops a second request from starting while
 * one is running. Tapping a row opens that platform's message screen with its id and title.
 */
package com.jw.iworker.module.platform.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PlatformHelper;
import com.jw.iworker.db.model.New.MyPlatformInfo;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.platform.ui.adapter.PlatformAdapter;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.List;

public class PlatformActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mPlatFormRecyclerView;
    private PlatformAdapter mPlatformAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<MyPlatformInfo> platformModels;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListStatusLayout mListStatusLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.PlatformActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_platform_layout;
    }

    @Override
    protected void initView() {
        mPlatFormRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        /**
         * 更改进度条弹出偏量
         */
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        // The reload listener sets this same status again before it retries.
        mListStatusLayout.setStatus(4);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.is_platform_title));
        mPlatformAdapter = new PlatformAdapter();
        layoutManager = new LinearLayoutManager(getApplicationContext());
        mPlatFormRecyclerView.setLayoutManager(layoutManager);
        mPlatFormRecyclerView.setAdapter(mPlatformAdapter);
        mPlatFormRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPlatformAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                Intent mSingleIntent = new Intent(PlatformActivity.this,SinglePlatformActivity.class);
                // SinglePlatformActivity reads these keys, taking the id with getLongExtra and
                // falling back to -1 when the key is absent.
                mSingleIntent.putExtra("platform_id",mPlatformAdapter.getDataWithPosition(position).getId());
                mSingleIntent.putExtra("platform_title",mPlatformAdapter.getDataWithPosition(position).getTitle());
                startActivity(mSingleIntent);
            }
        });
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(4);
                onRefresh();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void loadDataFromServer() {
        // Skips the request while the spinner is showing, so overlapping calls from onResume, pull
        // and reload start at most one request.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
            NetworkLayerApi.requestPlatform(new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    MyPlatformInfo platformModel = null;
                    if (response != null) {
                        for (int i = 0; i < response.size(); i++) {
                            // Each element is converted and added on its own; nothing is removed
                            // from the table here, so rows stored earlier stay in what
                            // loadDataFromLocal reads back.
                            platformModel = PlatformHelper.platforminfoWithDictionary(response.getJSONObject(i));
                            DbHandler.add(platformModel);
                        }
                    }
                    loadDataFromLocal();
                    // Checked against the adapter's list after the local reload, so the empty
                    // state depends on the stored table, not on whether the response was empty.
                    mListStatusLayout.checkListDataSetStatus(mPlatformAdapter.getData(), 1);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // On failure the list already shown is kept; the status layout chooses what to
                    // display from the error and that list.
                    mListStatusLayout.checkListDataIsException(error, mPlatformAdapter.getData());
                }
            });
        }
    }

    private void loadDataFromLocal() {
        // Reads every stored platform ordered by the date field and replaces the previously held
        // list.
        platformModels = DbHandler.findAllOrderBy(MyPlatformInfo.class, "date");
        notifyDataChange(platformModels);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from
        // SinglePlatformActivity, so the list is fetched again each time.
        loadDataFromServer();
    }

    private void notifyDataChange(List<MyPlatformInfo> platformModels) {
        // Empties the adapter's current list before passing it the new one, then attaches the
        // adapter again so the RecyclerView lays its rows out anew.
        mPlatformAdapter.getData().clear();
        mPlatformAdapter.refresh(platformModels);
        mPlatFormRecyclerView.setAdapter(mPlatformAdapter);
    }

    @Override
    public void onRefresh() {
        // A user swipe has already switched the spinner on; clearing it here lets the isRefreshing
        // guard in loadDataFromServer pass, otherwise the pull would start no request.
        mSwipeRefreshLayout.setRefreshing(false);
        loadDataFromServer();
    }
}
