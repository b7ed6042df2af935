/*
 * Lists suppliers page by page and runs in two modes chosen by the "extra.param.obj.key" extra.
 * With a nonzero value it acts as a picker: tapping an item returns its id and name to the caller
 * and closes. With zero it opens SupplierDetailActivity for the tapped item. getDataForService
 * loads pages of 10 ordered by build_date: page 1 clears the list, and later pages append. A
 * successful return from the detail screen reloads from page 1. The toolbar opens the search
 * screen and the new-supplier template.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.adapter.SupplierListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.MiddleActivity;
import com.jw.iworker.widget.ListStatusLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged supplier list that doubles as a supplier picker, with the paging and refresh driven by
 * MiddleActivity.
 */
public class SupplierListActivity extends MiddleActivity implements View.OnClickListener,RecyclerItemClick{
    public static final int START_CREATE_ER = 1400;
    private SupplierListAdapter listAdapter;
    /**
     * Static, so every instance and getStringType share this bill type; it supplies object_key for
     * requests and for the detail screen.
     */
    public static ErpCommonEnum.BillType billType = ErpCommonEnum.BillType.BASE_SUPPLIER;
    /**
     * Nonzero puts the screen in picker mode. Only whether it is zero matters, not its value.
     */
    private long needToReplay;
    protected String getStringType(){
        return billType.getObject_key();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ExpectedRListActivity;
    }

    @Override
    protected void initData() {
        needToReplay = getIntent().getLongExtra("extra.param.obj.key",0);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default supplier title when the caller passes none or a blank one.
        if(! StringUtils.isNotBlank(title)){
            title = getString(R.string.flow_supplier);
        }
        setText(title);
        setLeftDefault();
        // The right icon's clicks go to onClick below, which opens the template screen for
        // creating a supplier.
        setRightImageRes(R.drawable.new_select,this);
        initSwipe();
        jumpSearchLy.setVisibility(View.VISIBLE);
        jumpSearchLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplierListActivity.this,SupplierSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_iv:
                Intent intent = new Intent(this, NewTemplateActivity.class);
                // The object key is passed as a literal here, while other requests use billType's
                // key.
                intent.putExtra("object_key","base_supplier");
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                // A detail screen opened with START_CREATE_ER that reports success triggers a
                // reload from the first page, discarding appended pages.
                case START_CREATE_ER:
                    getDataForService(1);
                    break;
            }
        }
    }

    @Override
    protected BaseRecyclerViewAdapter setAdapter(ListStatusLayout mListStatusLayout) {
        listAdapter = new SupplierListAdapter();
        listAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setAdapter(
                listAdapter
        );
        return listAdapter;
    }

    @Override
    public void onItemClick(int position) {
        SupplierModel supplierModel = listAdapter.getData().get(position);
        // Picker mode hands back a Parameter with the supplier's id and name under the same extra
        // key used to start this screen, then closes.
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
                intent.setClass(this,SupplierDetailActivity.class);
                intent.putExtra("bill_id",supplierModel.getId());
                intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE,billType);
                startActivityForResult(intent,START_CREATE_ER);
            }
        }
    }

    @Override
    public void getDataForService(final int pageName) {
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("start_index",pageName);
        param.put("page_size",10);
        param.put("object_key",billType.getObject_key());
        JSONObject object = new JSONObject();
        // Sort order is sent as the JSON string {"build_date":1}.
        object.put("build_date",1);
        param.put("order_by",object.toJSONString());
        NetworkLayerApi.getHandlerSelectList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                // Only a first-page response resets currentPage and clears the adapter, so
                // pull-to-refresh replaces the list while loading more appends to it.
                if(pageName == 1){
                    currentPage = 1;
                    mSwipeRefreshLayout.setRefreshing(true);
                    mSwipeRefreshLayout.getAdapter().getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                mSwipeRefreshLayout.disMissRefreshAnimation();
                if(array != null && array.size() > 0){
                    // currentPage advances only when the page had items, so an empty page does not
                    // move paging forward.
                    currentPage ++;
                    List<SupplierModel> supplierModels = JSON.parseArray(array.toJSONString(), SupplierModel.class);
                    listAdapter.addList(supplierModels);
                }
                // Lets the status layout switch between list, empty and other states based on the
                // adapter's data after the update.
                mListStatusLayout.checkListDataSetStatus(listAdapter.getData(),1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mSwipeRefreshLayout.disMissRefreshAnimation();
                // On failure the existing items stay, and the status layout decides from the error
                // and the current data what to show.
                mListStatusLayout.checkListDataIsException(error,listAdapter.getData());
            }
        });
    }
}
