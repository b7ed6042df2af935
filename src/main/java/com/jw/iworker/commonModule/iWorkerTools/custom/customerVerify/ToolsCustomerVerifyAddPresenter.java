/*
 * Presenter for an add-bill form with a customer credit check. sendBillToNet builds the request
 * from the form's result models, uses initResultData to turn them into the save_data JSON array,
 * and posts it through the model. It reports success or failure to the view.
 * setCheckCustomerCredit must be called before sendBillToNet, because initResultData reads the
 * flag while building save_data and then marks the header with is_check "1".
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.iWorkerTools.ToolsCacheTemplateHelp;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNewTemplateInterface;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsCustomerVerifyAddPresenter extends NewTemplatePresenter {

    /**
     * Read only while save_data is built, so changing it after sendBillToNet has started has no
     * effect on that request.
     */
    private boolean isCheckCustomerCredit;

    public ToolsCustomerVerifyAddPresenter(ToolsNewTemplateInterface iView, IWorkerTemplateManager iModel) {
        super(iView, iModel);
    }

    /**
     * The loading dialog is shown first. Every path that does not send falls through to the final
     * hideLoadDialog, and the sending path leaves hiding to the response listeners.
     */
    @Override
    public void sendBillToNet(Object templateWrapperView, ToolsBusinessFlowNodeLayout flowPartLayout, ToolsBullAuditLayout toolsBullAuditLayout) {
        V.showLoadDialog(StringUtils.getString(R.string.is_posting));
        if (templateWrapperView != null && flowPartLayout != null && templateWrapperView instanceof TemplateLayout) {
            TemplateLayout templateItem = (TemplateLayout) templateWrapperView;
            ReturnResultModel returnResultModel = templateItem.getReturnResultModel();
            if (returnResultModel != null) {
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if (backResultModels != null) {
                    Map<String, Object> sendParam = new HashMap<>();
                    if (templateItem.hasImageAndFile()) {
                        JSONObject object = templateItem.getImageAndFile();
                        if (CollectionUtils.isNotEmpty(object)) {
                            sendParam.putAll(object);
                        }
                    }
                    // Company id comes from preferences and defaults to 0 when it is not stored.
                    sendParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key", mTemplateBean.getObject_key());
                    sendParam.put("save_data", initResultData(backResultModels));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    // template_id and executor are sent only for a positive template id, so
                    // templates without one are submitted without flow node data.
                    if (mTemplateBean.getTemplate_id() > 0) {
                        sendParam.put("template_id", mTemplateBean.getTemplate_id());
                        sendParam.put("executor", flowPartLayout.getNodeData());
                    }
                    //审核流程
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if (userArray != null) {
                        sendParam.put("audit_user", userArray);
                    }
                    // The cached template for this view key is deleted before the request goes
                    // out, whether or not the submission later succeeds.
                    ToolsCacheTemplateHelp.deleteCacheTemplate(mTemplateBean.getView_key());
                    M.sendToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // On success the view is notified before the dialog closes; on error
                            // the dialog is closed first, then the failure is reported.
                            V.networkSuccessfully(response);
                            V.hideLoadDialog();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.hideLoadDialog();
                            V.networkFailure();
                        }
                    });
                    // Returning here keeps the trailing hideLoadDialog from closing the dialog
                    // while the request is still in flight.
                    return;
                }
            }
        }
        V.hideLoadDialog();
    }

    /**
     * Builds a JSON array: each input_type 65 value parsed as an object, then one final
     * {"structure":"header","data":{...}} object. Example: a type 65 value {"a":1} plus a header
     * field customer_id = "9" with the flag set gives
     * [{"a":1},{"structure":"header","data":{"customer_id":"9","is_check":"1"}}].
     */
    @Override
    protected String initResultData(List<BackResultModel> backResultModels) {
        int size = backResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        for (int i = 0; i < size; i++) {
            JSONObject object;
            BackResultModel backResultModel = backResultModels.get(i);
            String value = backResultModel.getValues();
            // Models with a null value are skipped entirely, whatever their input type.
            if (value != null) {
                if (backResultModel.getInput_type() == 65) {
                    object = JSONObject.parseObject(value);
                    rentArray.add(object);
                } else if (backResultModel.getInput_type() == 67) {
                    // The parsed object's keys are merged into the header, overwriting fields of
                    // the same name added earlier in the list.
                    headerObject.putAll(JSON.parseObject(value));
                } else {
                    String dbFieldName = backResultModel.getDb_field_name();
                    if (!StringUtils.isBlank(dbFieldName)) {
                        String structure = backResultModel.getStructure();
                        // Non-header fields of other input types, and fields with a blank db field
                        // name, are left out of the payload.
                        if (StringUtils.isNotBlank(structure) && structure.equals("header")) {
                            headerObject.put(dbFieldName, value);
                        }
                    }
                }
            }
        }
        // Added after all merges, so it overrides any is_check that came from a type 67 object.
        if (isCheckCustomerCredit) {
            headerObject.put("is_check", "1");
        }
        templateBean.put("data", headerObject);
        // The header object is always appended last, after every type 65 entry.
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    public boolean isCheckCustomerCredit() {
        return isCheckCustomerCredit;
    }

    public void setCheckCustomerCredit(boolean checkCustomerCredit) {
        isCheckCustomerCredit = checkCustomerCredit;
    }
}
