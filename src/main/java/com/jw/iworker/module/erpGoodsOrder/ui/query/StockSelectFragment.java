/*
 * Shows the user's warehouses in a searchable list with a letter index bar and reports which one
 * is tapped. The list comes from a serialized list in the arguments when the put-list flag is set,
 * otherwise from a network request keyed by the saved company id, so setArguments must run before
 * any load. Loaded items go to the adapter; the search box filters it and the side bar scrolls to
 * the first item with the touched letter. A tap goes to the selection listener and, unless the
 * arguments ask to return data, also opens the warehouse query screen for that item.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpStockListAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockSelectFragment extends BaseAllFragment implements MySideBar.OnTouchingLetterChangedListener {

    /**
     * Argument key: when true, a tap only notifies the selection listener instead of also opening
     * the warehouse query screen.
     */
    public static final String IS_RETURN_DATA_AND_FINISH = "is_return_data_and_finish";
    /**
     * Intent extra key under which the tapped ErpStockInfoModel is passed to
     * ErpWarehouseQueryActivity.
     */
    public static final String INTENT_STOCK_MODEL = "stock_model";
    private LinearLayout layoutLoading;
    private ListStatusLayout mListStatusLayout;
    private ImageView mSearchClearIv;
    private ErpStockListAdapter  mErpStockListAdapter;
    /**
     * Stays null until data arrives from the arguments or a response; setUserVisibleHint treats
     * null as not yet loaded, and an empty list means a response with no items.
     */
    private List<ErpStockInfoModel> mErpStockList;
    public ListView mSotoreLv;
    private EditText mSearchEt;
    //索引条
    private MySideBar mySideBar;
    private boolean isReturnDataAndFinish; //是否要返回当前的数据并且关闭此页面
    private ErpStockInfoModel mSelectData;
    private boolean isPutStockListFlag; //是否为非网络请求数据的方式

    private IsRequestStockListener listener; //用于通知该fragment是否已经请求完数据
    /**
     * Receives onSelectedStock for every in-range tap, whatever isReturnDataAndFinish is set to.
     */
    private StockSelectListener stockSelectListener;

    @Override
    protected int getResourceId() {
        return R.layout.erp_base_list_view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mErpStockList == null){//防止每次更改获取数据
            getErpBasicGetUserStockList();
        }
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.StockSelectFragment;
    }


    /**
     * Returns the field itself, not a copy; it is null until data has been loaded.
     */
    public List<ErpStockInfoModel> getmErpStockList() {
        return mErpStockList;
    }

    @Override
    public void setArguments(Bundle args) {
        if (args != null){
            isReturnDataAndFinish = args.getBoolean(IS_RETURN_DATA_AND_FINISH,false);
            isPutStockListFlag = args.getBoolean("intent_is_put_stock_list_flag",false);
            if (isPutStockListFlag){
                mErpStockList = (List<ErpStockInfoModel>) args.getSerializable("store_stock_list");
            }
        }
        super.setArguments(args);
    }

    private void getErpBasicGetUserStockList() {
        // Passed-in lists never touch the network, including on reload from the status layout.
        if (isPutStockListFlag) {
            setData(mErpStockList);
            return;
        }
        // The cast assumes the stored value is a Long; a missing preference falls back to 0L.
        Long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        NetworkLayerApi.getErpBasicGetUserStockList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A fresh list replaces any previous one, so an empty response leaves size 0 and
                // the empty state is shown, while the adapter keeps the rows it held before.
                mErpStockList = new ArrayList<>();
                if (response != null && response.size() > 0) {
                    int size = response.size();
                    for (int i = 0; i < size; ++i) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        ErpStockInfoModel erpStockModel = JSON.parseObject(jsonObject.toJSONString(), ErpStockInfoModel.class);
                        if (erpStockModel != null) {
                            mErpStockList.add(erpStockModel);
                        }
                    }
                    // Only a non-empty response reaches the adapter; entries that parse to null
                    // are dropped, so 5 entries with 1 null give 4 rows.
                    setData(mErpStockList);
                }
                setLayoutLoadingShow();
                // The listener gets true on both the success and error paths, so it signals that
                // the request finished, not that it succeeded.
                if (listener != null){
                    listener.onRequestStock(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If no earlier load succeeded the list is still null here, so the empty state is
                // not set and only the toast reports the failure.
                setLayoutLoadingShow();
                if (listener != null){
                    listener.onRequestStock(true);
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void initView(View view) {
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mSotoreLv = (ListView) findViewById(R.id.erp_store_list);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mySideBar = (MySideBar) findViewById(R.id.Invite_MySideBar);
        mSearchClearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        mErpStockListAdapter = new ErpStockListAdapter(getActivity());
        mSotoreLv.setAdapter(mErpStockListAdapter);
        // Reload repeats the same load path, including the passed-in-list shortcut.
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                getErpBasicGetUserStockList();
            }
        });
    }

    public void setLayoutLoadingShow() {
        // A null list is ignored; only a loaded list with zero items switches the status layout to
        // its empty state with the no-warehouse message.
        if (mErpStockList != null && mErpStockList.size() == 0) {
            mListStatusLayout.setEmptyText("没有可供选择的仓库");
            mListStatusLayout.setStatus(1);
        }
    }

    @Override
    public void initData() {
        mSotoreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || mErpStockListAdapter == null || position >= mErpStockListAdapter.getCount()) {
                    return;
                }
                ErpStockInfoModel stockInfoModel = (ErpStockInfoModel) mErpStockListAdapter.getItem(position);
                // The listener is told first, on every in-range tap, even when the item is null.
                if (stockSelectListener != null){
                    stockSelectListener.onSelectedStock(stockInfoModel);
                }
                // With isReturnDataAndFinish false, the tapped model is kept in mSelectData and
                // sent under INTENT_STOCK_MODEL.
                if (!isReturnDataAndFinish && stockInfoModel != null) { //跳转至仓库详情页面
                    mSelectData = stockInfoModel;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ErpWarehouseQueryActivity.class);
                    intent.putExtra(INTENT_STOCK_MODEL, mSelectData);
                    getActivity().startActivity(intent);
                }
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, clearing included, passes the full current text to the adapter's
                // filter.
                if (mErpStockListAdapter != null && s!= null) {
                    mErpStockListAdapter.setFilter(s.toString());
                }

            }
        });
        mSearchClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which sends an empty filter string to
                // the adapter.
                mSearchEt.setText("");
            }
        });
        mySideBar.setOnTouchingLetterChangedListener(this);
        // The load also starts here, besides setUserVisibleHint; for passed-in lists it only
        // pushes them to the adapter.
        getErpBasicGetUserStockList();
    }

    /**
     * Scans the adapter's shown data for the first item whose first_char equals the touched letter
     * ignoring case, then scrolls there: for first_chars A, B, B, D a touch on "b" selects index
     * 1, while "C" finds nothing and the list stays put. A null item ends the scan with no scroll.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (s == null) {
            return;
        }
        List<ErpStockInfoModel> mAllDate = mErpStockListAdapter.getShowAlldata();
        if (CollectionUtils.isNotEmpty(mAllDate)) {
            int index = -1;
            ErpStockInfoModel infoModel;
            int size = mAllDate.size();
            for (int i = 0; i < size; i++) {
                infoModel = mAllDate.get(i);
                if (infoModel == null) {
                    return;
                }
                String first_char = infoModel.getFirst_char();
                if (StringUtils.isNotBlank(first_char) && first_char.equalsIgnoreCase(s)) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                mSotoreLv.setSelection(index);
            }
        }
    }

    /**
     * Null or empty lists are ignored, so the adapter keeps its previous rows.
     */
    public void setData(List<ErpStockInfoModel> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            mErpStockListAdapter.setData(data);
        }
    }

    /**
     * Completion callback; both calls in this fragment pass true.
     */
    public interface IsRequestStockListener{
         /*回调方法，该方法在数据请求完成后调用*/
         void onRequestStock(boolean isRequested);
    }

    public void setIsRequestStockListener(IsRequestStockListener listener){
        this.listener = listener;
    }

    public interface StockSelectListener{
          /*选择仓库的回调*/
          void onSelectedStock(ErpStockInfoModel storesModel);

          /*请求仓库完成的回调*/
          void onRequestStock(boolean isSuccess);
    }

    public void setStockSelectListener(StockSelectListener stockSelectListener) {
        this.stockSelectListener = stockSelectListener;
    }
}
