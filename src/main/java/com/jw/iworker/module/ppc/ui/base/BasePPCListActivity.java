/*
 * Provides a pull-to-refresh list screen whose paging cursor is read from its items. initView
 * reads the launch extras and puts the status layout into its loading state, and initData attaches
 * the subclass adapter and builds the refresh callbacks. refreshNew takes the reply time of the
 * first item and refreshMore takes it from the last item, and each passes that time to the
 * subclass loadData. Results can be fed back through statusShowDetail, which drops duplicates and
 * updates the list. A successful return from certain child screens sets adapterRefreshing, and
 * onResume then clears the list and refreshes again.
 */
package com.jw.iworker.module.ppc.ui.base;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.Helper.MyProjectDynamicHelper;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePPCListActivity<T> extends BaseActivity{


    public static final String SINGLE_DIRECTORY_REQUEST = "SINGLE_DIRECTORY_REQUEST";
    public static final String SINGLE_DIRECTORY_TYPE = "SINGLE_DIRECTORY_type";
    public static final String SINGLE_PBCTYPE_REQUEST = "single_pcbType_request";
    protected static final int WORKPLAN_DETAIL = 0x11;
    protected static final int SINGLE_DELECT_REQUEST = 0xe1;
    private static final int SINGLE_NEW_REQUEST = 0xe2;
    protected MySwipeRefreshLayout recyclerView;
    protected BaseRecyclerViewAdapter adapter;
    protected boolean directoryType=false;
    /**
     * initView replaces this default with the intent extra, which is null when the extra is
     * absent.
     */
    protected CustomerRelationManageActivity.DirectoryDate directoryDate= CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY;
    protected ListStatusLayout mListStatusLayout;
    protected int pbcType;
    protected int type;
    protected long postId;
    /**
     * Built in initData and reused by the reload button and by onResume.
     */
    MySwipeRefreshLayout.RefreshInterface refreshInterface;
    /**
     * Set by onActivityResult and cleared in onResume once the list has been emptied.
     */
    private boolean adapterRefreshing= false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_message;
    }

    @Override
    protected abstract int getActivityTag();

    @Override
    protected void initView() {
        directoryDate= (CustomerRelationManageActivity.DirectoryDate) getIntent().getSerializableExtra
                (SINGLE_DIRECTORY_TYPE);
        directoryType= getIntent().getBooleanExtra(SINGLE_DIRECTORY_REQUEST,false);
        type = getIntent().getIntExtra("extra.param.type.key", 0);
        pbcType= getIntent().getIntExtra(SINGLE_PBCTYPE_REQUEST,0);
        // Every int and long extra defaults to 0 when missing.
        postId = getIntent().getLongExtra("extra.param.obj.key", 0);
        recyclerView = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        setText(getTitleText());
        // The add action is shown unless the caller explicitly passes false.
        boolean isAllowAddActionFlag = getIntent().getBooleanExtra("next_list_page_is_allow_add", true);
        if (isAllowAddActionFlag) {
            setRightImageRes();
        }
        mListStatusLayout = (ListStatusLayout)findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
    }

    protected abstract String getTitleText();

    @Override
    protected void initEvent() {
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(4);
                // Reload puts the layout back into the same status as initView and re-registers
                // the same callbacks.
                recyclerView.setRefreshAction(refreshInterface, false);
            }
        });
    }

    @Override
    protected void initData() {
        setLeftDefault();
        initAdapter();
        refreshInterface=new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                recyclerView.setRefreshing(true);
                // sinceTime stays 0 when there is no adapter, no first item or a failed reflective
                // read, and loadData then receives (0, 0).
                long sinceTime = 0;
                if (adapter != null) {
                    T o = (T) adapter.getDataAtPosition(0);
                    if (o != null) {
                        // items expose getLastreply(), read reflectively as the paging cursor
                        Method getLastreply;
                        Double lastReplyTime;
                        try {
                            // getDeclaredMethod finds only methods declared on the item's own
                            // class, not inherited ones. Any lookup or cast failure is caught and
                            // leaves sinceTime at 0.
                            getLastreply = o.getClass().getDeclaredMethod("getLastreply");
                            lastReplyTime = (Double) getLastreply.invoke(o);
                            // The Double reply time is converted to the long cursor. For example,
                            // a first item with a reply time t gives loadData(mDoubletoLong(t),
                            // 0).
                            sinceTime = DateUtils.mDoubletoLong(lastReplyTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                loadData(sinceTime, 0);
                // The animation is dismissed as soon as loadData returns; statusShowDetail also
                // dismisses it when results arrive.
                if (recyclerView.isRefreshing()) {
                    recyclerView.disMissRefreshAnimation();
                }
            }

            @Override
            public void refreshMore() {
                // Older pages are keyed on the last item, and the call is loadData(0, cursor).
                // When the reflective read fails, loadData is not called and only the animation is
                // stopped.
                T o = (T) adapter.getDataAtPosition(adapter.getItemCount() - 1);
                Double lastReplyTime = 0.0;
                Method getLastreply;
                try {
                    getLastreply = o.getClass().getDeclaredMethod("getLastreply");
                    lastReplyTime = (Double) getLastreply.invoke(o);
                    loadData(0, DateUtils.mDoubletoLong(lastReplyTime));
                    if (recyclerView.isRefreshing()) {
                        recyclerView.disMissRefreshAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerView.disMissRefreshAnimation();
                }
            }
        };
        recyclerView.setRefreshAction(refreshInterface,false);
    }
    private void initAdapter() {
        adapter = getAdapter();
        // Without an adapter, the list gets nothing attached and item clicks are never wired.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerItemClick() {
                @Override
                public void onItemClick(int position) {
                    // Maps the clicked position back to its item before passing both to the
                    // subclass.
                    T o = (T) adapter.getDataAtPosition(position);
                    BasePPCListActivity.this.onItemClick(o,position);
                }
            });
        }
    }
    protected abstract void onItemClick(T o, int position);

    /**
     * For each refresh path, exactly one side is non-zero: earlytime asks for items newer than a
     * time, latertime for items older than one. Both are 0 when no cursor could be read.
     */
    protected abstract void loadData(long earlytime, long latertime);

    protected abstract BaseRecyclerViewAdapter getAdapter();
    protected abstract void setRightImageRes();

    /**
     * Each response object is converted to a model and kept only when no adapter item has the same
     * id. For example, adapter ids {5, 6} and response ids {6, 7} pass on only 7. The list is then
     * updated with a flag that is true only for older pages (latertime > 0). A null or empty
     * response skips the update but still stops the animation and rechecks the empty state.
     */
    protected void statusShowDetail(JSONArray response, long latertime) {
        if (response != null && response.size() > 0) {
            List<MyProjectDynamicModel> mPorjectDynamicModels = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                JSONObject object = response.getJSONObject(i);
                if (object != null) {
                    MyProjectDynamicModel myProjectDynamicModel = MyProjectDynamicHelper.projectDynamicWithJson(object);
                    // The adapter data is read as MyProjectDynamicModel, so this method fits only
                    // adapters holding that model.
                    List<MyProjectDynamicModel> mAdapterData = adapter.getData();
                    if (adapter.getItemCount() > 0) {
                        boolean tag = true;
                        // Linear scan of the current items for every response object.
                        for (int x = 0; x < mAdapterData.size(); x++) {
                            if (myProjectDynamicModel.getId() == mAdapterData.get(x).getId()) {
                                tag = false;
                                break;
                            }
                        }
                        if (tag) {
                            mPorjectDynamicModels.add(myProjectDynamicModel);
                        }
                    } else {
                        mPorjectDynamicModels.add(myProjectDynamicModel);
                    }
                }
            }
            recyclerView.notifyDataSetChanged(mPorjectDynamicModels, latertime > 0 ? true : false);
        }
        if (recyclerView.isRefreshing()) {
            recyclerView.disMissRefreshAnimation();
        }
        checkListDataIsEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and both SINGLE_DELECT_REQUEST and request 193 mark the
        // list for a rebuild.
        if (resultCode == RESULT_OK) {
            if (requestCode == SINGLE_DELECT_REQUEST){
                adapterRefreshing=true;
            }else if (requestCode == 193) {
                adapterRefreshing=true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the data before refreshNew means the cursor is not taken from entries the child
        // screen may have changed.
        if (adapterRefreshing&&adapter!=null){
            adapterRefreshing=false;
            List data = adapter.getData();
            if (data!=null&&data.size()>0){
                data.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Skipped while a refresh is already running, so two loads do not overlap.
        if(!recyclerView.isRefreshing()) {
            refreshInterface.refreshNew();
        }
    }


    protected void checkListDataIsEmpty(){
        mListStatusLayout.checkListDataSetStatus(adapter.getData(),1);
    }
    
    protected void checkListDataIsException(Exception e){
        mListStatusLayout.checkListDataIsException(e,adapter.getData());
    }
}
