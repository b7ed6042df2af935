/*
 * Runs the edit and delete actions of a supplier detail screen. Edit opens NewSupplierActivity
 * with the shown SupplierModel under "bill_data" for request code 1400. Delete posts the company
 * id from preferences, a JSON array holding the one supplier id and the bill type's object key.
 * When the server answers with a body, the screen finishes with result OK.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.NewSupplierActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;

public class SupplierDetailAction extends ActionMethod{
    private String actionKey;
    private ErpCommonEnum.BillType billType;
    private SupplierDetailActivity activity;
    /**
     * Supplier shown on the detail screen; its id is what gets deleted, and edit sends the whole
     * model.
     */
    private SupplierModel editData;

    public SupplierDetailAction(SupplierDetailActivity activity, SupplierModel editData, ErpCommonEnum.BillType billType) {
        this.activity = activity;
        this.editData = editData;
        this.billType = billType;
    }

    @Override
    public void editBillInvoke() {
        Intent intent = new Intent(activity, NewSupplierActivity.class);
        intent.putExtra("bill_data", editData);
        activity.startActivityForResult(intent, 1400);
        // Set at once, before the editor returns, so the caller receives OK whenever this screen
        // later closes, whether or not the edit was saved.
        activity.setResult(-1);
    }

    @Override
    public void deleteBillInvoke() {
        actionKey = "erp_delete";
        getSupplierAction();
    }

    private void getSupplierAction(){
        // Without a bill type or a model, delete silently does nothing.
        if(billType == null || editData == null){
            return;
        }
        // Read from shared preferences with 0 as the default when no company is stored.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", (long) 0);
        HashMap<String, Object> mParam = new HashMap<>();
        mParam.put("company_id", company_id);
        JSONArray ids = new JSONArray();
        ids.add(editData.getId());
        // Sent as JSON text, not a list: a supplier id of 42 becomes "[42]".
        mParam.put("delete_ids", ids.toJSONString());
        // The key comes from the bill type handed to the constructor.
        mParam.put("object_key", billType.getObject_key());
        NetworkLayerApi.sendHandlerDeleteData(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a non-null response closes the screen; on error it stays open and a
                // message is shown.
                if(response != null){
                    activity.setResult(-1);
                    activity.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure only shows a toast; the screen stays open and its result is not set.
                ToastUtils.showShort(R.string.is_delete_failed);
            }
        });
    }
}
