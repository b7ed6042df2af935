/*
 * Fetches filter results page by page for the FilterSubmitModel passed in the launching Intent,
 * and shows them in the inherited pull-to-refresh list. initView reads the Intent through init and
 * then sets up the status layout. onRefresh builds its request from getNetParams, and each
 * response goes through parseBaseInfo and the subclass's parse before it is merged into mListData.
 * The fields page and cache_key are shared by the request builder and the response handler: a
 * restart (action 1) resets both, each non-empty page advances page, and any response carrying
 * cache_key replaces it. jumpChooseResultActivity opens a subclass in choose mode and waits for a
 * result.
 */
package com.jw.iworker.module.filter.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseResultListActivity<T> extends BaseListActivity<T> {

    /**
     * Intent extra keys used by launchers and subclasses. CHOOSE_RESULT_REQUEST is the request
     * code that jumpChooseResultActivity passes to startActivityForResult.
     */
    public static String FILTER_SUBMIT_MODEL_INFO = "filter_submit_model_info";
    public final static String IS_CHOOSE_RESULT = "is_choose_result";
    public final static String IS_CHOOSE_MULTI_SELECT = "is_choose_multi_select";
    public static final String CHOOSE_IDS = "choose_ids";
    public static final String RESULT_TITLE = "result_title";
    public static final String CHOOSE_RESULT_DATA = "choose_result_data";
    public static final int CHOOSE_RESULT_REQUEST = 2085;

    /**
     * Set from Intent extras in init and false when the extras are absent. Subclasses read them to
     * pick how items behave.
     */
    protected boolean isChoose = false;
    protected boolean isMulti = false;

    protected FilterSubmitModel filterSubmitModel;
    protected String key;
    /**
     * Taken from the last response and sent back with the next request. It is emptied on a
     * restart, so the first request of a restart carries no cache_key parameter.
     */
    private String cache_key;
    /**
     * Next page number to request: set to 1 on a restart and raised by one after each non-empty
     * page.
     */
    private int page;
    private int pages;
    private FrameLayout mFlContentContainer;
    private ListStatusLayout mListStatusLayout;

    @Override
    protected void initView() {
        // init runs here so filterSubmitModel is in place before any onRefresh, because onRefresh
        // and getNetParams both read it.
        super.initView();
        init();
        mFlContentContainer = (FrameLayout) findViewById(R.id.refresh_layout_container);

        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        // The reload click sets the same status 4 and then restarts from page 1.
        mListStatusLayout.setStatus(4);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(4);
                onRefresh(1);
            }
        });

        // Shown by checkListDataSetStatus when no rows are left after a response.
        View emptyView = ListStatusLayoutUtils.getNodataViewForMainSubTitleStyle(this,0, "没有符合筛选条件的结果","请返回尝试其他筛选项");
        mListStatusLayout.setEmptyPage(emptyView);
    }

    @Override
    public void onRefresh(final int action) {
        if (action == 1) {
            cache_key = "";
            page = 1;
        }


        // Guards getNetParams, which dereferences filterSubmitModel. The early return skips
        // onRefreshCompleted.
        if (filterSubmitModel == null){
            ToastUtils.showShort("筛选参数异常");
            return;
        }

        NetworkLayerApi.getFilterResultListData(getNetParams(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Example: a restart gets {"cache_key":"c","data":[a,b]}. The list is cleared, two
                // rows are added and page goes from 1 to 2, so the next call sends page 2 with
                // cache_key "c".
                JSONArray jsonArray = parseBaseInfo(response);
                // With no data array, the rows stay as they are, but the adapter and status
                // updates below still run.
                if (jsonArray != null) {
                    if (jsonArray.size() > 0) {
                        List<T> data = parse(jsonArray);
                        // On a restart, old rows are replaced by the newly arrived page.
                        if (action == 1) {
                            mListData.clear();
                        }
                        mListData.addAll(data);
                        page += 1;
                    } else {
                        // With nothing loaded at all, paging gestures are turned off, and nothing
                        // in this class turns them back on. With rows already shown, an empty page
                        // means the end of the results. A restart drops the old rows first.
                        if (action == 1) {
                            mListData.clear();
                        }
                        if (mListData.size() == 0){
                            /***
                             * 无数据时禁用加载更多和下拉刷新
                             */
                            mPullRecycler.enableLoadMore(false);
                            mPullRecycler.enablePullToRefresh(false);
                        }else {
                            ToastUtils.showNoMoreListData();
                        }
                    }
                }
                // These run for every successful response, including one without data, so the
                // refresh indicator always stops.
                notifyDataSetChanged();
                onRefreshCompleted();
                mListStatusLayout.checkListDataSetStatus(mListData, 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the loaded rows are kept. The status layout decides what to
                // show from the error and the current rows.
                onRefreshCompleted();
                mListStatusLayout.checkListDataIsException(error,mListData);
            }
        });
    }

    /**
     * Subclasses turn one data array into items. onRefresh calls this only with a non-empty array.
     */
    protected abstract List<T> parse(JSONArray response);

    /**
     * Returns the data array, or null when the response or its data key is missing. As a side
     * effect it updates cache_key whenever the key is present, even without data.
     */
    private JSONArray parseBaseInfo(JSONObject response) {
        JSONArray arr = null;
        if (response != null) {
            if (response.containsKey("cache_key")) {
                cache_key = response.getString("cache_key");
            }
            if (response.containsKey("data")) {
                arr = response.getJSONArray("data");
            }
        }
        return arr;
    }


    /**
     * When the model is missing, it shows a toast and returns early, leaving key null and both
     * flags false. Subclass overrides call this first.
     */
    public void init() {
        Intent intent = getIntent();
        filterSubmitModel = (FilterSubmitModel) intent.getSerializableExtra(FILTER_SUBMIT_MODEL_INFO);
        if (filterSubmitModel == null){
            ToastUtils.showShort("筛选参数异常");
            return;
        }
        key = filterSubmitModel.getKey();
        isChoose = intent.getBooleanExtra(IS_CHOOSE_RESULT,false);
        isMulti = intent.getBooleanExtra(IS_CHOOSE_MULTI_SELECT,false);
    }

    /**
     * Example: page 3 with an empty cache_key sends key, groups as a JSON string, page 3 and
     * company_id, which defaults to 0 when no preference is stored.
     */
    public Map<String, Object> getNetParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", filterSubmitModel.getKey());
        params.put("groups", JSON.toJSONString(filterSubmitModel.getGroups()));
        if (!TextUtils.isEmpty(cache_key)) {
            params.put("cache_key", cache_key);
        }
        params.put("page", page);
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        return params;
    }



    /**
     * Always sets both the choose and the multi-select flags to true. ids are the preselected
     * rows.
     */
    public static <T> void jumpChooseResultActivity(Activity activity, Class<?> cls, FilterSubmitModel filterSubmitModel, ArrayList<Long> ids){
        Intent intent = new Intent(activity,cls);
        intent.putExtra(FILTER_SUBMIT_MODEL_INFO,filterSubmitModel);
        intent.putExtra(IS_CHOOSE_RESULT,true);
        intent.putExtra(IS_CHOOSE_MULTI_SELECT,true);
        intent.putExtra(CHOOSE_IDS,ids);
        activity.startActivityForResult(intent,CHOOSE_RESULT_REQUEST);
    }
}
