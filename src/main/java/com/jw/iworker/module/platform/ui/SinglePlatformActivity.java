/*
 * Shows the messages of one platform, whose id and title arrive as intent extras, with pull-down
 * for newer messages and load-more for older ones. Messages are requested ten at a time within a
 * time bound, stored in the database tagged with the platform id, and the list is then rebuilt
 * from the database, newest first, capped at the number of rows the screen should now hold.
 * initData first shows up to ten cached rows, then starts a first fetch that clears the stored
 * messages before saving the new page. Tapping a message opens it in WebViewActivity.
 */
package com.jw.iworker.module.platform.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PlatformHelper;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.platform.ui.adapter.SinglePlatformAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SinglePlatformActivity extends BaseActivity {

    private long mPlatformId;
    private String mPlatformTitle;
    private SinglePlatformAdapter mSinglePlatformAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<MyPlatform> mData;
    private MySwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected int getActivityTag() {
        return R.integer.SinglePlatformActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_single_platform_layout;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(getIntent() == null){
            setText(getString(R.string.is_platform_title));
        }else{
            // -1 is used when the extra is missing; this value becomes both the platform_id
            // request parameter and the local filter value.
            mPlatformId = getIntent().getLongExtra("platform_id",-1);
            mPlatformTitle = getIntent().getStringExtra("platform_title");
            setText(mPlatformTitle);
            // The adapter is only created when an intent exists; loadDataFromServer checks it for
            // null and does nothing without it.
            mSinglePlatformAdapter = new SinglePlatformAdapter(this);
            swipeRefreshLayout.setAdapter(mSinglePlatformAdapter);
            mSinglePlatformAdapter.setOnItemClickListener(new RecyclerItemClick() {
                @Override
                public void onItemClick(int position) {
                    MyPlatform singlePlatformModel = mSinglePlatformAdapter.getDataWithPosition(position);
                    Intent mIntent = new Intent();
                    mIntent.putExtra("id", singlePlatformModel.getId());
                    // The title passed along is the platform's title, not the message's.
                    mIntent.putExtra(
                            "title",
                            mPlatformTitle);
                    mIntent.putExtra("type", IntentUtils.WEB_VIEW_SOURCE_TYPE.MODEL);
                    mIntent.putExtra("isShare", true);
                    mIntent.setClass(
                            SinglePlatformActivity.this,
                            WebViewActivity.class);
                    startActivity(mIntent);
                }
            });
            swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
                @Override
                public void refreshNew() {
                    // Pull-down: isMore is false, so the request asks for messages since the
                    // newest one shown.
                    loadDataFromServer(false,false);
                }

                @Override
                public void refreshMore() {
                    // Load-more: the request asks for messages before the oldest one shown.
                    loadDataFromServer(false,true);
                }
            },false);
        }
    }

    @Override
    protected void initData() {
        // Fills the list from the cache with at most ten rows before the network answers.
        loadDataFromLocal(10);
        // isFirst forces since_time 0 and makes a successful non-empty response wipe the stored
        // messages first.
        loadDataFromServer(true,false);
    }

    private void loadDataFromServer(boolean isFirst,boolean isMore) {
        if(mSinglePlatformAdapter != null ){
            Map<String,Object>mParams;
            if(isMore){
                long mMaxTime = 00;
                // With an empty list mMaxTime stays 0, so prepareParams falls back to since_time 0
                // and this load-more asks for the newest page instead.
                if(CollectionUtils.isNotEmpty(mSinglePlatformAdapter.getData())){
                    MyPlatform lastModel = mSinglePlatformAdapter.getDataAtPosition(mSinglePlatformAdapter.getItemCount()-1);
                    // The last adapter row is the oldest because the local list is sorted by date
                    // descending; its date is taken as a long and divided by 1000 with integer
                    // division, e.g. 5250999 becomes 5250, and sent as max_time.
                    mMaxTime = DateUtils.mDoubletoLong(lastModel.getDate())/1000;
                }
                mParams = prepareParams(mPlatformId,0,mMaxTime);
            }else{
                long mSiceTime = 0;
                // A first load or an empty list asks from since_time 0; otherwise the newest row's
                // date, scaled the same way, is the lower bound.
                if (isFirst || !CollectionUtils.isNotEmpty(mSinglePlatformAdapter.getData())) {
                    mSiceTime = 0;
                } else {
                    MyPlatform firstModel = mSinglePlatformAdapter.getDataAtPosition(0);
                    mSiceTime = DateUtils.mDoubletoLong(firstModel.getDate())/1000;
                }
                mParams = prepareParams(mPlatformId,mSiceTime,0);
            }
            NetworkLayerApi.requestPlatformMessageList(mParams, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.disMissRefreshAnimation();
                    }
                    if(response != null){
                        if(response.size()> 0){
                            List<MyPlatform> myPlatformList = new ArrayList<MyPlatform>();
                            for(int i= 0;i<response.size();i++){
                                if(response.getJSONObject(i) != null){
                                    MyPlatform singlePlatformModel = PlatformHelper.platformWithDictionary(
                                            response.getJSONObject(i));
                                    // Tagging each row with this screen's platform id is what lets
                                    // loadDataFromLocal select it again.
                                    singlePlatformModel.setPlatformId(mPlatformId);
                                    myPlatformList.add(singlePlatformModel);
                                }
                            }
                            if(isFirst){
                                // deleteDB is called for the whole class, so stored rows of every
                                // platform are removed, not only this one; an empty first response
                                // never reaches here and keeps the cache.
                                DbHandler.deleteDB(MyPlatform.class);
                            }
                            DbHandler.addAll(myPlatformList);
                        }
                        // The cap grows by the number of returned items: with 10 rows shown and 10
                        // returned, up to 20 rows are shown next.
                        int mSize  = mSinglePlatformAdapter.getItemCount()+response.size();
                        loadDataFromLocal(mSize);
                    }else{
                        // A null response redraws with the current count unchanged.
                        loadDataFromLocal(mSinglePlatformAdapter.getItemCount()+0);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the animation stops; the list and the stored rows are left
                    // as they were.
                    if(swipeRefreshLayout != null){
                        swipeRefreshLayout.disMissRefreshAnimation();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the adapter from the database: rows for mPlatformId, sorted by date descending and
     * trimmed to the first mforServiceSize, e.g. 25 stored rows with a cap of 10 show the ten
     * newest.
     */
    private void loadDataFromLocal(int mforServiceSize) {
        Realm mRealm = DbHandler.getRealm();
        RealmResults<MyPlatform> myPlatforms = mRealm
                .where(MyPlatform.class)
                .equalTo("platformId",mPlatformId)
                .findAll();
        myPlatforms.sort("date", Sort.DESCENDING);
        List<MyPlatform> models;
        if (myPlatforms.size() > mforServiceSize) {
            models = myPlatforms.subList(0, mforServiceSize);
        } else {
            models = myPlatforms;
        }
        nofityDataChanged(models);
    }

    /**
     * Only one time bound is sent: max_time when maxId is positive, otherwise since_time, which
     * may be 0. count is fixed at 10, the same page size initData uses for its cached load.
     */
    private Map<String , Object> prepareParams(long mPlatFormId,long sinceId,long maxId) {
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("platform_id",mPlatFormId);
        if (maxId>0) {
            mParams.put("max_time", maxId);
        }else{
            mParams.put("since_time", sinceId);
        }

        mParams.put("count", 10);
        return mParams;
    }

    private void nofityDataChanged(List<MyPlatform> myPlatforms) {
        mSinglePlatformAdapter.refreshWithLocalData(myPlatforms);
    }
}
