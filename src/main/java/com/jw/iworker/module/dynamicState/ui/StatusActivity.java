/*
 * Shows a list of posts kept in the local database and keeps it in step with the server. Each list
 * load reads the newest rows from DbHandler into StatusAdapter. Each network request is anchored
 * on a post's last-reply time: pull-to-refresh asks for posts newer than the first item, and
 * reaching the list end asks for posts older than the last item. Returned posts are written to the
 * database and the list is then re-read from there, so the adapter only ever shows stored rows.
 * Detail and creation screens are all started with request code 0, and returning with RESULT_OK
 * and data triggers a reload.
 */
package com.jw.iworker.module.dynamicState.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClickListener;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyPostHelper;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.dynamicState.ui.adapter.StatusAdapter;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the displayed posts; its first and last items supply the anchor times for network
     * paging.
     */
    private StatusAdapter statusAdapter;
    private ListStatusLayout mListStatusLayout;

    /**
     * Kept as a field so the scroll listener can ask for the last visible position.
     */
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getActivityTag() {
        return  R.integer.StatusActivity;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget);
        // The end offset is 24dp converted to pixels for the current screen, so at density 2.0 the
        // spinner settles 48px down.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setText(R.string.is_trender);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StatusActivity.this,CreateNewMessageActivity.class);
                startActivityForResult(intent,0);
            }
        });
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        statusAdapter = new StatusAdapter();
        mRecyclerView.setAdapter(statusAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only once scrolling stops with the final adapter item visible: with 20
                // items, the last visible position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLayoutManager.findLastVisibleItemPosition() + 1
                        == statusAdapter.getItemCount()) {
                    // This skips a second request while one is running. It also skips an empty
                    // list, which has no last item to page back from.
                    if(mSwipeRefreshLayout.isRefreshing() || statusAdapter.getItemCount()==0){
                        return;
                    }
                    loadDataFromNet(true);
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
            public void onItemClick(
                    View view,
                            final int position,
                    MotionEvent event) {
                if(position>=0 && position<=statusAdapter.getData().size()){
                                MyPost myPost=statusAdapter.getDataAtPosition(position);
                                Intent intent=new Intent();
                                intent.putExtra("postid",myPost.getId());
                                intent.putExtra("postname", StatusManager.getStatusTypeName(myPost));
                                intent.putExtra("apptype",myPost.getApptype());
                                intent.putExtra("name", UserManager.getName(myPost.getUser()));
                                intent.putExtra("user_url",myPost.getUser().getProfile_image_url());
                    // An apptype of 6 opens the flow detail screen and any other value opens the
                    // status detail screen. Both use request code 0 so onActivityResult handles
                    // the return.
                    intent.setClass(StatusActivity.this,myPost.getApptype()== 6 ? FlowDetailsActivity.class:StatusDetailsActivity.class);
                                startActivityForResult(intent,0);

                }

            }
        }));
        setNodataStatusPic();
    }

    /**
     * 设置无数据状态页面信息
     */
    private void setNodataStatusPic(){
        mListStatusLayout =(ListStatusLayout)findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
        View nodataview = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(this, 0, getString(R.string.sorry_no_data), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StatusActivity.this,CreateNewMessageActivity.class);
                startActivityForResult(intent,0);
            }
        });
        mListStatusLayout.setEmptyPage(nodataview);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // The reload button shows the spinner and fetches the newest posts, the same
                // request as pull-to-refresh.
                mSwipeRefreshLayout.setRefreshing(true);
                mListStatusLayout.setStatus(4);
                loadDataFromNet(false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // At least 10 rows are reloaded, or more if more are already shown, so coming back with 25
        // items keeps all 25. A network fetch for newer posts follows.
        loadDataFromLocal((statusAdapter.getItemCount()>=10?statusAdapter.getItemCount():10),true);
    }

    private void loadDataFromLocal(int count,boolean isLoadNetData) {
        // Takes up to count rows ranked by created_at and replaces the adapter contents with them.
        List<MyPost> list= DbHandler.findTopElements(MyPost.class,"created_at",count);
        statusAdapter.refreshWithLocalData(list);
        if(isLoadNetData) {
            loadDataFromNet(false);
        }
    }

    /**
     * When isRefreshMore is true, the request pages back before the last item; when false, it
     * fetches posts after the first item.
     */
    private void loadDataFromNet(final boolean isRefreshMore) {
        mSwipeRefreshLayout.setRefreshing(true);
        NetworkLayerApi.requestStatusList(prepareParams(isRefreshMore), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A null or empty response stores nothing and leaves the list as it is, but the
                // empty-state check below still runs.
                if(response!=null && response.size()>0){
                    JSONObject mPostJson=null;
                    for(int i=0;i<response.size();i++){
                        mPostJson=response.getJSONObject(i);
                        // Null entries in the array are skipped, so one bad element does not stop
                        // the rest from being stored.
                        if(mPostJson==null){
                            continue;
                        }
                        MyPost myPost= MyPostHelper.postWithDictionary(mPostJson);
                        DbHandler.add(myPost);
                    }
                    // The row limit grows by the number of posts received, so 10 shown plus 10
                    // received reloads 20. Passing false stops this reload from starting another
                    // request.
                    loadDataFromLocal((statusAdapter.getItemCount()+response.size()),false);
                }
                // Re-checks after every successful response whether the list is empty, so the
                // empty page can appear or disappear.
                mListStatusLayout.checkListDataSetStatus(statusAdapter.getData(),1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mSwipeRefreshLayout.setRefreshing(false);
                // On failure, the current data is passed along with the error so the status layout
                // can decide what to show.
                mListStatusLayout.checkListDataIsException(error,statusAdapter.getData());
            }
        });
    }

    /**
     * Builds the paging query: a page size of 10 plus either max_time or since_time.
     */
    private Map<String,Object> prepareParams(boolean isRefreshMore){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("count",10);
        // With an empty list the time stays 0, and that 0 is sent as the anchor.
        long time_string = 0;
        if(statusAdapter.getItemCount() > 0){
            if(isRefreshMore){
                // The last item's lastreply is converted to a long and divided by 1000, so 1500000
                // becomes 1500.
                time_string=DateUtils.mDoubletoLong(statusAdapter.getDataAtPosition(statusAdapter.getItemCount()-1).getLastreply())/1000;
            }else{
                time_string=DateUtils.mDoubletoLong(statusAdapter.getDataAtPosition(0).getLastreply())/1000;
            }
        }
        if(isRefreshMore){
            params.put("max_time",time_string);
        }else{
            params.put("since_time",time_string);
        }

        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every screen launched here uses request code 0. The reload also needs a non-null result
        // intent.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            if(data!=null){
                // Reloads the same number of rows as are shown, then asks the server for newer
                // posts.
                loadDataFromLocal(statusAdapter.getItemCount(),true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_status_layout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always requests posts newer than the first item.
        loadDataFromNet(false);
    }
}
