/*
 * Asks the server through NetworkLayerApi.toolsSubmitValid whether an object, identified by its
 * key, may be submitted, and reports the answer through ResultListenter. The request is sent from
 * the constructor, so the listener must be set right after construction. A response that arrives
 * while no listener is set is dropped. Any successful response counts as allowed, and any network
 * error as not allowed.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.PromptManager;

import java.util.HashMap;

/**
 * IWorker 提交验证辅助类
 */

public class ToolsSubmitConfirmHelper {

    private final Context mContext;
    // 当前对象Key
    private String objectKey;
    // 提示弹窗类型
    private int dialogType;
    /**
     * Kept so that showTipDialog can dismiss the previous dialog before building a new one, which
     * leaves at most one tip dialog open.
     */
    private MaterialDialog tipDialog;

    private ResultListenter resultListenter;

    // 弹窗类型
    private int DIALOG_TYPE_TIP_ALLOW = 1; // 允许
    private int DIALOG_TYPE_TIP_DENY = 2;// 拒绝
    private int DIALOG_TYPE_TIP_SELECT = 3;// 选择
    private int DIALOG_TYPE_TIP_NONE = 4;

    public ToolsSubmitConfirmHelper(Context context, String objectKey) {
        this.mContext = context;
        this.objectKey = objectKey;
        sendValidRequest();
    }

    private void sendValidRequest() {
        // Only the object key is sent, and the response body is not inspected.
        HashMap<String,Object> params = new HashMap<>();
        params.put("object_key", objectKey);
        NetworkLayerApi.toolsSubmitValid(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (resultListenter != null) {
                    resultListenter.onResult(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (resultListenter != null) {
                    resultListenter.onResult(false);
                }
            }
        });
    }


    /**
     * 显示提示弹窗
     * @param tip
     */
    private void showTipDialog(String tip) {
        PromptManager.dismissDialog(tipDialog);
        // Back and touches outside the dialog cannot close it, so the user must answer with the
        // buttons; the positive button reports allowed.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .theme(Theme.LIGHT)
                .content(tip)
                .title("提示")
                .cancelable(false)
                .positiveText("确定").callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (resultListenter != null) {
                            resultListenter.onResult(true);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        if (resultListenter != null) {
                            resultListenter.onResult(false);
                        }
                    }
                });
        tipDialog = builder.build();
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * Plain holder for a tip text and a numeric mode.
     */
    public class ToolsValidBean {
        private String tip;
        private int mode;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    public void setResultListenter(ResultListenter resultListenter) {
        this.resultListenter = resultListenter;
    }

    /**
     * Called with the request result or after a dialog button press; true means the submission may
     * go ahead.
     */
    public interface ResultListenter {
        /**
         * 结果回调
         * @param isAllow true 允许提交 false不允许
         */
        void onResult(boolean isAllow);
    }


}
