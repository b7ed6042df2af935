/*
 * Searches suppliers by name and shows up to 50 matches. Tapping the search icon sends the keyword
 * with filter "name". A successful response replaces the whole list, and a failure empties it and
 * shows a toast. Item taps behave as in the list screen: with a nonzero "extra.param.obj.key" the
 * chosen id and name are returned to the caller, otherwise the supplier's detail screen opens.
 * Pull-to-refresh only stops the spinner and never re-queries.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.adapter.SupplierListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows search results for a keyword typed in the search box; see the list screen for picker mode.
 */
public class SupplierSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same request code as SupplierListActivity.START_CREATE_ER, used when opening the detail
     * screen.
     */
    public static final int START_CREATE_ER = 1400;
    private EditText etKeyWord;
    private ImageView ivSearchBtn;
    private ImageView ivBack;
    private SupplierListAdapter listAdapter;
    private MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Nonzero means picker mode, read in initData; item clicks check it before deciding where to
     * go.
     */
    private long needToReplay;
    private ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.BASE_SUPPLIER;
    @Override
    protected int getActivityTag() {
        return R.integer.ExpectedRListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Makes the window full width but only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivSearchBtn = (ImageView) findViewById(R.id.imageView3);
        etKeyWord = (EditText) findViewById(R.id.keyword_et);
        ivBack = (ImageView) findViewById(R.id.backIv);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Both refresh callbacks just stop the spinner, so pulling down or loading more never
        // sends a request; only the search icon does.
        swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void refreshMore() {
                swipeRefreshLayout.setRefreshing(false);
            }
        },false);
        listAdapter = new SupplierListAdapter();
        swipeRefreshLayout.setAdapter(
                listAdapter
        );
    }

    @Override
    protected void initEvent() {
        ivSearchBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        listAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                SupplierModel supplierModel = listAdapter.getData().get(position);
                // Picker mode returns a Parameter holding the supplier's id and name under the key
                // the caller used, then finishes.
                if(needToReplay != 0){
                    Intent it = new Intent();
                    Parameter parameter = new Parameter();
                    parameter.setId(supplierModel.getId());
                    parameter.setName(supplierModel.getName());
                    it.putExtra("extra.param.obj.key",parameter);
                    setResult(RESULT_OK,it);
                    finish();

                }else{
                    if(supplierModel != null) {
                        Intent intent = new Intent();
                        intent.setClass(SupplierSearchActivity.this,SupplierDetailActivity.class);
                        intent.putExtra("bill_id",supplierModel.getId());
                        // The bill type is passed as the constant BASE_SUPPLIER, which matches
                        // this screen's billType field.
                        intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,ErpCommonEnum.BillType.BASE_SUPPLIER);
                        startActivityForResult(intent,START_CREATE_ER);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        needToReplay = getIntent().getLongExtra("extra.param.obj.key",0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.imageView3:
                toDoSearch();
                break;
        }
    }

    private void toDoSearch() {
        String searchMessage = etKeyWord.getText().toString();
        // A blank keyword sends no request and only shows a toast, leaving the current results in
        // place.
        if (StringUtils.isNotBlank(searchMessage)) {
            swipeRefreshLayout.setRefreshing(true);
            Map<String, Object> mParam = getParam(searchMessage);
            NetworkLayerApi.getHandlerSelectList( mParam, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Results are cleared before adding, so each search replaces the previous one;
                    // an empty or null response leaves the list empty.
                    listAdapter.clearAllData();
                    if(CollectionUtils.isNotEmpty(response)){
                        List<SupplierModel> supplierModels = JSON.parseArray(response.toJSONString(), SupplierModel.class);
                        listAdapter.addList(supplierModels);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error, the spinner stops, the previous results are cleared and a message is shown.
                    swipeRefreshLayout.setRefreshing(false);
                    listAdapter.clearAllData();
                    ToastUtils.showShort("搜索失败，请稍后重试");
                }
            });
        } else {
            ToastUtils.showShort("没有输入任何数据");
        }
    }

    /**
     * Builds a single-page query: start_index 1 with page_size 50, so at most 50 matches are
     * requested and no further pages are loaded. The filter "name" restricts matching to the
     * supplier name, and results are ordered by build_date as in the list screen.
     */
    private Map<String, Object> getParam(String searchMessage) {
        // The company id comes from preferences and is 0 when none is stored.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String,Object> mParam = new HashMap<>();
        mParam.put("keyword",searchMessage);
        mParam.put("filter","name");
        mParam.put("page_size",50);
        mParam.put("start_index",1);
        mParam.put("company_id",company_id);
        mParam.put("object_key",billType.getObject_key());
        JSONObject object = new JSONObject();
        object.put("build_date",1);
        mParam.put("order_by",object.toJSONString());
        return mParam;
    }

}
