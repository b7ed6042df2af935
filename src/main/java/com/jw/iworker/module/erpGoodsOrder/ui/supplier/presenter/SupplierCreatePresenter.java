/*
 * Submits the supplier form. commit shows a progress dialog, reads the current fields from the
 * SupplierCreateView as a parameter map and sends them through
 * NetworkLayerApi.sendHandlerSaveData. A non-null reply closes the dialog, shows a success toast
 * and finishes the activity with RESULT_OK. A network error closes the dialog and shows the
 * network error toast, leaving the activity open.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier.presenter;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.viewInterface.SupplierCreateView;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 供应商表单提交的逻辑处理类
 *
 */

public class SupplierCreatePresenter {

    public  SupplierCreatePresenter(SupplierCreateView view) {
        this.createView = view;
    }

    /**
     * Set once by the constructor and asked for parameters on every commit.
     */
    private SupplierCreateView createView;

    /**
     * 提交供应商表单.
     */
    public void commit(Activity activity){
        // Same submission, with no file list.
        commit(activity,null);
    }

    public void commit(final Activity activity ,List<FileItem> list){
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_posting));
        dialog.show();
        // Read at submit time, so the map reflects the form as it is now.
        HashMap<String,Object> param = createView.getParam();
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a non-null reply ends the screen; RESULT_OK lets the activity that started
                // this one see that the save went through.
                if (response != null) {
                    PromptManager.dismissDialog(dialog);
                    ToastUtils.showShort("提交成功");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();

                }
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The activity stays open on error, so the filled-in form is still there.
                PromptManager.dismissDialog(dialog);
                ToastUtils.showNetErrorToast();
            }
        };
        NetworkLayerApi.sendHandlerSaveData(param, listener, errorListener);
    }

}
