/*
 * Loads the stores the user belongs to and the stores they may view, merges them into one list,
 * and shows it with a search box and a letter side bar. Loading starts in initData and again
 * whenever the fragment becomes visible while no list has been stored yet. A successful response
 * keeps the own-store list and the merged list, and the adapter is filtered by the search text and
 * scrolled by the side bar. Tapping a row notifies an optional StoreSelectListener and, unless the
 * return-data flag was set in the arguments, opens the store query screen. A result with request
 * code 184 reopens that screen with a chosen stock as its default.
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
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.model.ErpMyStoreModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpStoreListAdapter;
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

public class StoreSelectFragment extends BaseAllFragment implements MySideBar.OnTouchingLetterChangedListener {
    /**
     * Argument key; when true, tapping a row only notifies the listener, and this fragment does
     * not open the query screen itself.
     */
    public static final String IS_RETURN_DATA_AND_FINISH = "is_return_data_and_finish";
    public static final String INTENT_STORE_MODEL = "stores_model";
    /**
     * Default endpoint; setArguments replaces it with a non-blank "request_url" argument.
     */
    private String requestUrl = "erp_basic/get_my_all_store_list.json";
    private ListStatusLayout mListStatusLayout;
    /**
     * 门店列表
     */
    public ListView mSotoreLV;

    /**
     * 搜索框
     */
    private EditText mSearchEt;
    private MySideBar mySideBar;
    private ImageView mSearchClearIv;
    private LinearLayout layoutLoading;

    /**
     * Stays null until a non-empty response arrives; setUserVisibleHint treats null as "not loaded
     * yet".
     */
    public List<ErpUserInfoStoresModel> getmErpStoreList() {
        return mErpStoreList;
    }

    /**
     * 存储门店列表
     */
    private List<ErpUserInfoStoresModel> mErpStoreList;

    private ErpStoreListAdapter mErpStoreListAdapter;
    /**
     * Holds the row that last opened the query screen from a tap.
     */
    private ErpUserInfoStoresModel mSelectData;
    /**
     * Holds the last tapped store or the one passed to setCurSelectStore; onActivityResult opens
     * the query screen for this store and does nothing while it is null.
     */
    private ErpUserInfoStoresModel erpUserInfoStoresModel;

    @Override
    protected int getFragmentTag() {
        return R.integer.StoreSelectFragment;
    }

    /**
     * Filled from the response's in_store list; only its first element is ever used as the user's
     * own store.
     */
    private List<ErpUserInfoStoresModel> myStore;
    private boolean isReturnDataAndFinish;





    /**
     * Reads the flag and the URL override as soon as arguments are set, so both are in place
     * before initData sends the first request.
     */
    @Override
    public void setArguments(Bundle bundle) {
        if (bundle != null) {
            isReturnDataAndFinish = bundle.getBoolean(IS_RETURN_DATA_AND_FINISH, false);
            String requestData = bundle.getString("request_url");
            if (StringUtils.isNotBlank(requestData)) requestUrl = requestData;
        }
        super.setArguments(bundle);
    }


    @Override
    protected int getResourceId() {
        return R.layout.erp_base_list_view;
    }

    @Override
    protected void initView(View rootView) {
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mSotoreLV = (ListView) findViewById(R.id.erp_store_list);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mySideBar = (MySideBar) findViewById(R.id.Invite_MySideBar);
        mSearchClearIv = (ImageView) findViewById(R.id.search_text_clear_iv);

        mErpStoreListAdapter = new ErpStoreListAdapter(getActivity());
        mSotoreLV.setAdapter(mErpStoreListAdapter);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View view) {
                getUserInfoInStore();
            }
        });
    }

    /**
     * Status 1 with the empty text when the list is null or empty, otherwise status 0; it runs
     * after every response, including empty ones.
     */
    public void setLayoutLoadingShow() {
        if (CollectionUtils.isEmpty(mErpStoreList)) {
            mListStatusLayout.setEmptyText("没有可供选择的门店");
            mListStatusLayout.setStatus(1);
        } else {
            mListStatusLayout.setStatus(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter check ensures initView has run, since loading needs the adapter and the
            // status layout.
            if (mErpStoreList == null && mErpStoreListAdapter != null) {
                getUserInfoInStore();
            }
        }


    }

    /**
     * 获取门店列表数据
     */
    private void getUserInfoInStore(){
        // Skips the request while the adapter already holds rows, so a reload tap or a visibility
        // change does not fetch again.
        if (mErpStoreListAdapter.getCount() <= 0) {
            // 4: 加载中
            mListStatusLayout.setStatus(4);
            // Company id comes from preferences and falls back to 0 when none is stored.
            long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("company_id", company_id);
            NetworkLayerApi.getErpAllowedViewStoreList(requestUrl,param,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null or empty response leaves the stored list untouched;
                            // setLayoutLoadingShow then shows the empty state if it is still null.
                            if (response != null && response.size() > 0) {
                                ErpMyStoreModel myStoreModel = JSON.parseObject(response.toJSONString(), ErpMyStoreModel.class);
                                //我的门店
                                myStore = myStoreModel.getIn_store();
                                //可查看门店
                                List<ErpUserInfoStoresModel> seeStore = myStoreModel.getSee_store();
                                mErpStoreList = handleStoreListData(myStore, seeStore);
                                setData(mErpStoreList);
                            }
                            setLayoutLoadingShow();
                            // The listener gets true whether or not data arrived.
                            if(listener != null){
                                listener.onRequestStore(true);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error path also reports true, so the host treats a failed
                            // request as finished.
                            if(listener != null){
                                listener.onRequestStore(true);
                            }
                            // Skips UI work and getString once the fragment is no longer attached.
                            if (isAdded()) {
                                mListStatusLayout.checkListDataIsException(error, mErpStoreList);
                                ToastUtils.showShort(getString(R.string.erp_store_id_get_error));
                            }
                        }
                    });
        }
    }

    /**
     * Builds the display list: the first own store goes first, but only when its id is absent from
     * the viewable list, followed by all viewable stores. Example: own id 5 with viewable ids [3,
     * 5] gives [3, 5]; with viewable ids [3, 7] it gives [5, 3, 7].
     */
    private List<ErpUserInfoStoresModel> handleStoreListData(List<ErpUserInfoStoresModel> myStore, List<ErpUserInfoStoresModel> seeStore) {
        List<ErpUserInfoStoresModel> storesModels = new ArrayList<ErpUserInfoStoresModel>();
        boolean myStoreIsInSeeStoreList = false;

        if (CollectionUtils.isNotEmpty(myStore)) {
            ErpUserInfoStoresModel myStoreInfo = myStore.get(0);
            if (myStoreInfo != null) {
                if (CollectionUtils.isNotEmpty(seeStore)) {
                    for (ErpUserInfoStoresModel erpUserInfoStoresModel : seeStore) {
                        if (erpUserInfoStoresModel.getId() == myStoreInfo.getId()) {
                            myStoreIsInSeeStoreList = true;
                            break;
                        }
                    }
                }
            }

            // 我的门店不在可查看列表中时放到最前面
            if (!myStoreIsInSeeStoreList) {
                storesModels.add(0, myStoreInfo);
            }

        }
        // A null or empty viewable list adds nothing, leaving at most the own store.
        if (CollectionUtils.isNotEmpty(seeStore)) {
            storesModels.addAll(seeStore);
        }
        return storesModels;
    }

    /**
     * 判断id是否是自己的门店id
     */
    public boolean isMySelfStore(long id) {
        if (hasMyStore()) {
            if (id == myStore.get(0).getId()) return true;
        }
        return false;
    }

    public boolean hasMyStore() {
        if (myStore != null && myStore.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        mSotoreLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Accepts only positions that fall within the adapter's current rows.
                if (position >= 0 && mErpStoreListAdapter != null && position < mErpStoreListAdapter.getCount()) {
                    erpUserInfoStoresModel = (ErpUserInfoStoresModel) mErpStoreListAdapter.getItem(position);
                    if(listener != null) {
                        listener.onSelectedStore(erpUserInfoStoresModel);
                    }
                    // The listener is notified even in return-data mode; only the navigation
                    // depends on the flag.
                    if (!isReturnDataAndFinish && erpUserInfoStoresModel != null){
                        mSelectData = erpUserInfoStoresModel;
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ErpStoreQueryActivity.class);
                        intent.putExtra(INTENT_STORE_MODEL, mSelectData);
                        // The query screen allows detail only for the user's own store.
                        intent.putExtra(ErpStoreQueryActivity.CAN_SEE_DETAIL, isMySelfStore(mSelectData.getId()));
                        startActivity(intent);
                    }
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
                // Filters on every change; the clear icon sets empty text, which filters with "".
                if (mErpStoreListAdapter != null && s != null) {
                    mErpStoreListAdapter.setFilter(s.toString());
                }
            }
        });
        mSearchClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEt.setText("");
            }
        });
        mySideBar.setOnTouchingLetterChangedListener(this);
        getUserInfoInStore();
    }

    /**
     * Scans the adapter's shown data for the first item whose first_char equals the touched
     * letter, ignoring case, and scrolls the list to that row.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (s == null) {
            return;
        }
        List<ErpUserInfoStoresModel> mAllDate = mErpStoreListAdapter.getShowAlldata();
        if (CollectionUtils.isNotEmpty(mAllDate)) {
            int position = -1;
            String first_char = null;
            ErpUserInfoStoresModel stock_model = null;
            for (int i = 0, size = mAllDate.size(); i < size; i++) {
                stock_model = mAllDate.get(i);
                // A null item ends the scan at once, so no scrolling happens even if a later item
                // would match.
                if (stock_model == null) {
                    return;
                }
                first_char = stock_model.getFirst_char();
                if (StringUtils.isNotBlank(first_char)) {
                    if (first_char.equalsIgnoreCase(s)) {
                        position = i;
                        break;
                    }
                }

            }
            // With no match the list keeps its current position.
            if (position > -1) {
                mSotoreLV.setSelection(position);
            }
        }

    }

    public void setData(List<ErpUserInfoStoresModel> data) {
        mErpStoreListAdapter.setData(data);
    }

    public List<ErpUserInfoStoresModel> getMyStore(){
        return myStore;
    }

    private StoreSelectListener listener;

    public void setCurSelectStore(ErpUserInfoStoresModel curSelectStore) {
        erpUserInfoStoresModel = curSelectStore;
    }

    /**
     * For request 184 with data, reads the "stock_model" extra and opens the query screen for the
     * stored store, with that stock as "default_stock_model". The result code is not checked, and
     * the host also calls this directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 184 && data != null){
            ErpStockInfoModel erpStockInfoModel = (ErpStockInfoModel) data.getSerializableExtra("stock_model");
            if(erpUserInfoStoresModel != null){
                Intent intent = new Intent();
                intent.setClass(getActivity(), ErpStoreQueryActivity.class);
                intent.putExtra(INTENT_STORE_MODEL, erpUserInfoStoresModel);
                intent.putExtra(ErpStoreQueryActivity.CAN_SEE_DETAIL, isMySelfStore(erpUserInfoStoresModel.getId()));
                intent.putExtra("default_stock_model", erpStockInfoModel);
                startActivity(intent);
            }
        }
    }

    /**
     * Lets a host learn when loading ends and which store was tapped.
     */
    public interface StoreSelectListener{

        void onRequestStore(boolean isSuccess);

        void onSelectedStore(ErpUserInfoStoresModel selectedStore);
    }

    public void setStoreSelectListener(StoreSelectListener listener){
        this.listener = listener;
    }

}
