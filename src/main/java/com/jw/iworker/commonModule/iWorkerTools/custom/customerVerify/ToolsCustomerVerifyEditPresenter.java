/*
 * Builds and sends the save request for editing a bill with a customer credit check.
 * sendEditBillToNet takes the form results from a ToolsDetailDataVolumeView and fills a parameter
 * map with the company, object key, view key, optional template, executor, post and audit users.
 * It then calls initResultData to serialize the rows into save_data and, when there are deletions,
 * into delete_data. The request goes out through the model, and its outcome is passed to the
 * view's networkSuccessfully or networkFailure. isCheckCustomerCredit is set from outside and,
 * when true, adds is_check "1" to the header row.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsCacheTemplateHelp;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditToolsTemplateInterface;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *    客户信用审核
 */
public class ToolsCustomerVerifyEditPresenter extends EditTemplatePresenter {
    /**
     * False by default, so is_check is sent only after setCheckCustomerCredit(true).
     */
    private boolean isCheckCustomerCredit;
    public ToolsCustomerVerifyEditPresenter(EditToolsTemplateInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    /**
     * Returns a JSON array holding every type-65 value object in input order, then one header row
     * {structure: header, data: {...}} last; results with a null value are skipped. Example: a
     * type-65 value {"a":1} and a header field amount="10" with billId 5 give
     * [{"a":1},{"structure":"header","data":{"id":...,"amount":"10","bill_id":5}}], where id comes
     * from correlationId.
     */
    @Override
    protected String initResultData(Map<String, Object> sendParam, List<BackResultModel> backResultModels, long billId) {
        JSONArray rentArray = new JSONArray();
        JSONObject deteleObject = new  JSONObject();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        headerObject.put("id", correlationId.get("header"));
        for(BackResultModel backResultModel : backResultModels){
            String value = backResultModel.getValues();
            String deteleValues = backResultModel.getDeleteValues();
            if(value == null){
                continue;
            }
            if(backResultModel.getInput_type() == 65){ //如果能获取到即为租赁数据，不能将租赁数据放入

                JSONObject valueObject = JSONObject.parseObject(value);
                rentArray.add(valueObject);

                if(deteleValues != null){
                    JSONObject deteleValueObject = JSONObject.parseObject(deteleValues);
                    // Deletion lists from all type-65 results are merged by key, and a key seen
                    // again replaces the earlier list.
                    Iterator<String> iterator = deteleValueObject.keySet().iterator();

                    while(iterator.hasNext()){
                        String key = iterator.next();
                        JSONArray deteleArray = deteleValueObject.getJSONArray(key);
                        deteleObject.put(key,deteleArray);
                    }

                }

            }else if(backResultModel.getInput_type() == 67){
                JSONObject mergeObject = JSON.parseObject(value);
                // Type-67 values are JSON objects merged into the header, and their keys overwrite
                // earlier fields with the same name.
                headerObject.putAll(mergeObject);
            }else {
                String dbfieldName = backResultModel.getDb_field_name();
                if(!StringUtils.isBlank(dbfieldName)){
                    String structure = backResultModel.getStructure();
                    if(StringUtils.isNotBlank(structure)){
                        // Only header-structure fields are kept; results with a blank field name
                        // or any other structure are dropped.
                        if(structure.equals("header")){
                            headerObject.put(dbfieldName, value);
                        }
                    }
                }

            }
        }
        // Put after all merges, so this bill_id always replaces a bill_id coming from the form.
        headerObject.put("bill_id", billId);
        if (isCheckCustomerCredit) {
            headerObject.put("is_check", "1");
        }
        templateBean.put("data", headerObject);
        rentArray.add(templateBean);
        // delete_data is added to the caller's map only when some deletion was collected.
        if(deteleObject == null || deteleObject.size()<=0){

        }else{
            sendParam.put("delete_data",deteleObject.toJSONString());
        }
        return rentArray.toJSONString();
    }

    @Override
    public void sendEditBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout, long postId, long billId) {
        // Returns without sending or calling back to the view when a layout is missing, when
        // templateLayout is not a ToolsDetailDataVolumeView, or when there are no form results.
        if(templateLayout == null || appointLayout == null){
            return;
        }

        if(templateLayout instanceof ToolsDetailDataVolumeView){
            ToolsDetailDataVolumeView toolsDetailDataVolumeView = (ToolsDetailDataVolumeView)templateLayout;
            TemplateLayout tempLayout = toolsDetailDataVolumeView.getTemplateLayout();
            ReturnResultModel returnResultModel = tempLayout.getReturnResultModel();
            if(returnResultModel != null ){
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if(backResultModels == null){
                    return;
                }

                Map<String,Object> sendParam = new HashMap<String,Object>();
                // Image and file entries go in first, so same-named keys put below replace them.
                if(tempLayout.hasImageAndFile()){
                    JSONObject object = tempLayout.getImageAndFile();
                    if(CollectionUtils.isNotEmpty(object )){
                        sendParam.putAll(object);
                    }
                }
                sendParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                sendParam.put("object_key", this.mTemplateBean.getObject_key());
                // Called before save_data is put because it may add delete_data to sendParam.
                String result = this.initResultData(sendParam, backResultModels,billId);
                sendParam.put("save_data", result);
                sendParam.put("view_key", this.mTemplateBean.getView_key());
                // template_id and executor are sent only for a positive template id.
                if(mTemplateBean.getTemplate_id() > 0){
                    sendParam.put("template_id", mTemplateBean.getTemplate_id());
                    sendParam.put("executor", appointLayout.getNodeData());
                }
                if(postId >0){
                    sendParam.put("post_id",postId);
                }
                JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                if(userArray != null) sendParam.put("audit_user",userArray);
                // The cached template for this view key is removed before the request, whatever
                // its outcome.
                ToolsCacheTemplateHelp.deleteCacheTemplate(mTemplateBean.getView_key());
                IWorkerTemplateManager manager = this.M;
                manager.sendToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        V.networkSuccessfully(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError err) {
                        V.networkFailure();
                    }
                });
            }
        }

    }

    public boolean isCheckCustomerCredit() {
        return isCheckCustomerCredit;
    }

    public void setCheckCustomerCredit(boolean checkCustomerCredit) {
        isCheckCustomerCredit = checkCustomerCredit;
    }
}
