/*
 * Lists either sale bills or sale-return bills, with the title acting as a switch between them.
 * curSelectIndex picks the object key through getBillObjectKey: index 0 gives sale and 1 gives
 * sale return. Picking the other entry in the title dialog stores the new index, updates objectKey
 * and reloads through the inherited template loader. Each page request sends the current key plus
 * the filter map from the launching intent, and results and errors go to the inherited handlers.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.hybrid.action.business.ReportHybridAction;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class BillSaleReportActivity extends ErpBillListActivity{
    private HashMap mParam;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpBillListActivity;
    }

    /**
     * Index 0 is sale and 1 is sale return; any other value would give an empty object key.
     */
    private int curSelectIndex = 0;

    @Override
    protected void initView() {
        super.initView();
        Intent intent  = getIntent();
        if(intent.hasExtra(ReportHybridAction.HASH_MAP_PARAM)){
            mParam = (HashMap) intent.getSerializableExtra(ReportHybridAction.HASH_MAP_PARAM);
        }
        // The inherited objectKey is set before the title dialog exists, so the first load uses
        // the sale key.
        objectKey = getBillObjectKey();
        final String[] titles = new String[]{getString(R.string.BILL_TYPE_NAME_FOR_SALE),getString(R.string.BILL_TYPE_NAME_FOR_SALE_RETURN)};
        setText(getString(R.string.BILL_TYPE_NAME_FOR_SALE), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.showListNoTitle(BillSaleReportActivity.this, titles, new PromptManager.OnListItemSelectedInvoke() {
                    @Override
                    public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                        // Choosing the entry already shown returns early, so no reload happens.
                        if(pWhich == curSelectIndex){
                            return;
                        }else {
                            curSelectIndex = pWhich;
                        }
                        setText(titles[pWhich]);
                        // The new selection's template is loaded, and the list reloaded with its
                        // object key.
                        objectKey = getBillObjectKey();
                        getListDataTemplateForObjectKey();
                    }
                });
            }
        });
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // A name extra replaces the default sale title text.
        if(getIntent().hasExtra("name")) {
            setText(getIntent().getStringExtra("name"));
        }
        setLeftDefault();
    }

    @Override
    protected void getListData() {
        getBillListData(page);
    }

    private void getBillListData(final int pageName) {
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String,Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("start_index", pageName);
        param.put("page_size", 10);
        // The key is read from curSelectIndex at request time, so it always matches the current
        // selection.
        param.put("object_key",  getBillObjectKey());
        // Filters from the intent are added last and override base keys with the same name, as
        // with page_size here.
        if(mParam != null && mParam.size() > 0){
            param.putAll(mParam);
        }
        NetworkLayerApi.getHandlerSelectList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                showBillToolsData(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorNet(volleyError);
            }
        });
    }

    private String getBillObjectKey() {
        String objectKey = "";
        if(curSelectIndex == 0){
            objectKey = "bill_order_sale";
        }else if(curSelectIndex == 1){
            objectKey = "bill_return_sale";
        }
        return objectKey;
    }

    /**
     * Only the filter map is passed; the screen always opens on sale bills.
     */
    public static Intent jumpBillSaleReportActivity(Context context, HashMap<String, Object> hashMap) {
        Intent intent = new Intent(context,BillSaleReportActivity.class);
        intent.putExtra(ReportHybridAction.HASH_MAP_PARAM,hashMap);
        return intent;
    }
}
