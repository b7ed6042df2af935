/*
 * Lists sale or sale-return bills for a dashboard entry. initEvent reads the id, id_type and
 * date_type extras, and every page request sends them together with the object id and key of the
 * bill kind chosen in the title dropdown. getListData fetches the current page through
 * NetworkLayerApi. The response's "rows" array goes to showBillToolsData and any failure goes to
 * errorNet. Choosing a different kind in the dropdown calls onRefresh(1).
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class ErpBillListFromDashBoardActivity extends ErpBillListActivity {

    /**
     * Sent as guid_key in every request; it starts as an empty string and this class never assigns
     * it.
     */
    private String guid_key = new String();
    private int id;
    private int idType;
    private int dateType;
    /**
     * Index into the titles array, where 0 is sale and 1 is sale return. getBillObjectKey and
     * getBillObjectId both read it, so it must stay in step with the title text.
     */
    private int curSelectIndex = 0;
    @Override
    protected int getActivityTag() {
        return R.integer.ErpBillListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The order of this array matters: position 0 must be sale and position 1 sale return,
        // matching the mappings in getBillObjectKey and getBillObjectId.
        final String titles[] = {getString(R.string.BILL_TYPE_NAME_FOR_SALE),getString(R.string.BILL_TYPE_NAME_FOR_SALE_RETURN)};
        setText(getString(R.string.BILL_TYPE_NAME_FOR_SALE), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.showListNoTitle(ErpBillListFromDashBoardActivity.this, titles, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        // Picking the kind that is already selected does nothing, so it triggers
                        // no request.
                        if(pWhich != curSelectIndex){
                            curSelectIndex = pWhich;
                            setText(titles[pWhich]);
                            onRefresh(1);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // When present, the "name" extra replaces the title text, but curSelectIndex stays 0, so
        // requests still ask for sale bills until the dropdown is used.
        if(getIntent().hasExtra("name")){
            setText(getIntent().getStringExtra("name"));
        }
        if(getIntent().hasExtra(ErpBaseActivity.ERP_BILL_TYPE)){
            billType = (ErpCommonEnum.BillType) getIntent().getSerializableExtra(ErpBaseActivity.ERP_BILL_TYPE);
        }
        // A missing extra defaults to 0, and that 0 is sent in the request as-is.
        id = getIntent().getIntExtra("id",0);
        idType = getIntent().getIntExtra("id_type",0);
        dateType = getIntent().getIntExtra("date_type",0);

        setLeftDefault();

    }

    @Override
    protected void getListData() {
        getDataForService(page);

    }

    /**
     * pageName is sent as start_index; page_size is fixed at 10.
     */
    private void getDataForService(int pageName) {
        // Reads the company id from preferences, falling back to 0L when none is stored.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id",company_id);
        param.put("start_index",pageName);
        param.put("id",id);
        param.put("id_type",idType);
        param.put("guid_key",guid_key);
        param.put("date_type",dateType);
        param.put("page_size",10);
        param.put("object_id",getBillObjectId());
        param.put("object_key",getBillObjectKey());

        NetworkLayerApi.getBillListForDashboard(param, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        // When the response has no "rows" key, the empty array created here is
                        // what gets passed on.
                        JSONArray jsonArray = new JSONArray();
                        if(jsonObject.containsKey("rows")){
                            jsonArray = jsonObject.getJSONArray("rows");
                        }

                        showBillToolsData(jsonArray);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorNet(error);
                    }
                });
    }

    private String getBillObjectKey() {
        // Trace: curSelectIndex 1 gives "bill_return_sale" here and 63 in getBillObjectId; any
        // index other than 0 or 1 gives "" and 0.
        return curSelectIndex == 0 ? "bill_order_sale" :
                curSelectIndex == 1 ? "bill_return_sale" : "";
    }

    private int getBillObjectId() {
        return curSelectIndex == 0 ? 23 : curSelectIndex == 1 ? 63: 0;
    }


}
