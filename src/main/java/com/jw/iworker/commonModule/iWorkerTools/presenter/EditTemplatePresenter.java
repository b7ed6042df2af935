/*
 * Loads an editable bill template together with the existing bill's data, then builds and posts
 * the edited values. getEditTemplateData fetches the template through M, caches it, has the view
 * build the layout, and then requests the bill detail. That detail goes either through the
 * business-flow parser or through the plain tools-bill parser. Both parsers store the header
 * record id in correlationId, which initResultData later writes back as the header "id".
 * saveEditBillToNet and sendEditBillToNet build the same parameter map from the layout's collected
 * results. Send also merges image and file data and clears the cached template before posting.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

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
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditTemplatePresentInterface;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditToolsTemplateInterface;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.helper.CustomAuditModelHelper;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 编辑模板
 */
public class EditTemplatePresenter extends BasePresenter<EditToolsTemplateInterface, IWorkerTemplateManager> implements EditTemplatePresentInterface {

    /**
     * Set only when getEditTemplateData gets a non-null template. saveEditBillToNet,
     * sendEditBillToNet and the appoint/audit helpers read it, so the template must load before a
     * save or send.
     */
    protected TemplateBean mTemplateBean;

    /**
     * Holds only the key "header", which maps to the header record id taken from the bill detail.
     * If no detail was parsed, initResultData gets null here and puts a null "id" into the header.
     */
    protected Map<String, Object> correlationId = new HashMap<>();

    public EditTemplatePresenter(EditToolsTemplateInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    @Override
    public void initData() {

    }

    public TemplateBean getmTemplateBean() {
        return mTemplateBean;
    }


    /**
     * 初始化传给后台的数据
     */
    protected String initResultData(Map<String, Object> sendParam, List<BackResultModel> backResultModels, long billId) {
        // Builds the "save_data" JSON array. Each input_type 65 result adds its own parsed object,
        // and one header element with structure "header" is appended last. Example: a type-65
        // result {"structure":"e1","data":[...]} plus a header field "amount"="12", with stored id
        // 5 and billId 9, give
        // [{"structure":"e1",...},{"structure":"header","data":{"id":5,"amount":"12","bill_id":9}}].
        // Collected delete lists go into the caller's sendParam as a side effect.
        JSONArray rentArray = new JSONArray();
        JSONObject deteleObject = new JSONObject();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        headerObject.put("id", correlationId.get("header"));
        for (BackResultModel backResultModel : backResultModels) {
            String value = backResultModel.getValues();
            String deteleValues = backResultModel.getDeleteValues();
            // Results with null values are skipped completely, including any delete values they
            // carry.
            if (value != null) {
                // Type 65 values are a whole entry object. Their delete values are a JSON object
                // whose keys are merged into one map, so a later result with the same key replaces
                // the earlier array.
                if (backResultModel.getInput_type() == 65) {
                    rentArray.add(JSONObject.parseObject(value));
                    if (deteleValues != null) {
                        JSONObject deleteIemtObject = JSONObject.parseObject(deteleValues);
                        for (String s : deleteIemtObject.keySet()) {
                            deteleObject.put(s, deleteIemtObject.getJSONArray(s));
                        }
                    }
                } else if (backResultModel.getInput_type() == 67) {
                    // Type 67 values are a JSON object spread into the header, so they can
                    // overwrite the "id" put above.
                    headerObject.putAll(JSON.parseObject(value));
                } else {
                    // Other types are kept only when they have a db field name and their structure
                    // is "header". They are stored as raw strings, and results with any other
                    // structure are dropped.
                    String dbFieldName = backResultModel.getDb_field_name();
                    if (!StringUtils.isBlank(dbFieldName)) {
                        String structure = backResultModel.getStructure();
                        if (StringUtils.isNotBlank(structure) && structure.equals("header")) {
                            headerObject.put(dbFieldName, value);
                        }
                    }
                }
            }
        }
        // Put after the loop, so the passed billId always replaces any "bill_id" added by a
        // type-67 object or a field.
        headerObject.put("bill_id", billId);
        templateBean.put("data", headerObject);
        rentArray.add(templateBean);
        // The map is never null; the size check adds "delete_data" only when at least one delete
        // key was collected. It is written as a JSON string.
        if (deteleObject != null && deteleObject.size() > 0) {
            sendParam.put("delete_data", deteleObject.toJSONString());
        }
        return rentArray.toJSONString();
    }

    /**
     * Runs two chained requests: template first, then bill detail. The second needs the object key
     * returned by the first.
     */
    @Override
    public void getEditTemplateData(String viewKey, long postId, long dataId) {
        try {
            // The company id comes from preferences with default 0. An exception while building
            // the request is only printed; network failures reach the view through the callbacks.
            long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String, Object> mparam = new HashMap<>();
            mparam.put("add_view_key", viewKey);
            // post_id is sent only when positive.
            if (postId > 0)
                mparam.put("post_id", postId);
            mparam.put("company_id", comPanyId);
            M.getEditTemplate(mparam, new IWorkerTemplateManager.TemplateDataCallBack() {
                @Override
                public void getTemplateDataSuccessful(final TemplateBean templateBean) {
                    // A null template ends the chain without calling either
                    // getTemplateSuccessfully or getTemplateFail on the view.
                    if (templateBean != null) {
                        // Assigned before judgeSenderAppoint runs, because that method reads this
                        // field.
                        mTemplateBean = templateBean;
                        final String newObjectKey = mTemplateBean.getObject_key();
                        V.addObjectKey(newObjectKey);
                        // Stores the template info under its view key and saves the template
                        // through the model, so later loads can use the cached copy.
                        TemplateBeanHelper.setInfoToDB(templateBean.getView_key(), templateBean.getInfo());
                        M.saveTemplate(templateBean);
                        V.setTemplateTitle(templateBean.getShow_name());
                        // The layout is built before the detail request starts, so the detail
                        // parsers fill an existing layout.
                        V.initTemplateLayout(templateBean);

                        //判断是否有配置发送人，并初始化数据
                        judgeSenderAppoint();
                        Map<String, Object> mParam = new HashMap<>();
                        mParam.put("view_key", viewKey);
                        mParam.put("object_key", newObjectKey);
                        mParam.put("data_id", dataId);
                        mParam.put("company_id", comPanyId);
                        M.getBillDetailForNet(mParam, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // A response with a "businessflow" key is a flow bill: its
                                // view_data string goes to the string overload. Any other response
                                // is parsed as a tools bill with no volume view.
                                if (response.containsKey("businessflow")) {
                                    //流程单据
                                    ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                                    detailViewData(toolsBusinessFlowModel.getView_data());
                                } else {
                                    //工具的单据
                                    detailViewData(response, templateBean, null);
                                }
                                // Reached after either parser returns. Both parsers catch their
                                // own parse errors, so a partly filled layout still reports
                                // success.
                                V.getTemplateSuccessfully();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed detail request marks the whole load as failed, even
                                // though the template layout is already built.
                                V.getTemplateFail();
                                ToastUtils.showNetErrorToast();
                            }
                        });
                    }
                }

                @Override
                public void getTemplateDataFail(String message) {
                    // A failed template request shows the model's message and never starts the
                    // detail request.
                    V.getTemplateFail();
                    V.toast(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析流程的小工具的详情的数据
     */
    private void detailViewData(String viewData) {
        // Reads only the "header" and "entrys" keys of view_data and ignores all others. Any parse
        // error is printed, and data already pushed to the view stays there.
        if (StringUtils.isNotBlank(viewData)) {
            try {
                JSONObject dataObject = JSONObject.parseObject(viewData);
                Set<String> keySet = dataObject.keySet();
                for (Iterator<String> keyIterator = keySet.iterator(); keyIterator.hasNext(); ) {
                    String keyStr = keyIterator.next();
                    if (keyStr.equals("header")) {
                        //头部信息
                        JSONObject headerObject = dataObject.getJSONObject(keyStr);
                        if (headerObject != null) {
                            // getLongValue gives 0 when "id" is absent, so the saved header id
                            // becomes 0 rather than null.
                            correlationId.put("header", headerObject.getLongValue("id"));
                            V.initTemplateData(headerObject);
                            V.setTemplateTabsData(headerObject);
                        }
                    } else if (keyStr.equals("entrys")) {
                        JSONArray entrysArray = dataObject.getJSONArray(keyStr);
                        int entrySize = entrysArray.size();
                        for (int i = 0; i < entrySize; i++) {
                            JSONObject entryObject = entrysArray.getJSONObject(i);
                            String structure = "";
                            JSONArray dataArray = null;
                            if (entryObject.containsKey("structure")) {
                                structure = entryObject.getString("structure");
                            }
                            if (entryObject.containsKey("data")) {
                                dataArray = entryObject.getJSONArray("data");
                            }
                            // Entries without a non-blank structure or a "data" array are skipped.
                            if (StringUtils.isNotBlank(structure) && dataArray != null) {
                                V.setTemplateEntryData(structure, dataArray);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 判断是否需要指定发送人的数据，如果需要就初始化
     */
    private void judgeSenderAppoint() {
        // sender_appoint is a JSON array string. Each element becomes one appoint model, in order,
        // and the list goes to the view. A blank value leaves the view untouched.
        if (mTemplateBean != null) {
            String senderAppoint = mTemplateBean.getSender_appoint();
            if (StringUtils.isNotBlank(senderAppoint)) {
                JSONArray appointArray = JSONArray.parseArray(senderAppoint);
                int size = appointArray.size();
                List<ToolsBusinessFlowAppointModel> appoints = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject appointObject = appointArray.getJSONObject(i);
                    ToolsBusinessFlowAppointModel toolsBusinessFlowAppointModel = ToolsBusinessFlowAppointHelper.parsingToolsBusinessFlowAppointModel(appointObject);
                    appoints.add(toolsBusinessFlowAppointModel);
                }
                V.initAppointData(appoints);
            }
        }
    }

    /**
     * Works only when the layout is a ToolsDetailDataVolumeView and appointLayout is non-null;
     * otherwise it returns without telling the view. toolsBullAuditLayout is used without a check,
     * so callers must pass one.
     */
    @Override
    public void saveEditBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, final ToolsBullAuditLayout toolsBullAuditLayout, long postId, long billId) {
        if (templateLayout != null && appointLayout != null && templateLayout instanceof ToolsDetailDataVolumeView) {
            ToolsDetailDataVolumeView toolsDetailDataVolumeView = (ToolsDetailDataVolumeView) templateLayout;
            TemplateLayout layout = toolsDetailDataVolumeView.getTemplateLayout();
            ReturnResultModel returnResultModel = layout.getReturnResultModel();
            if (returnResultModel != null) {
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if (backResultModels != null) {
                    Map<String, Object> sendParam = new HashMap<>();
                    sendParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key", mTemplateBean.getObject_key());
                    // Called before "view_key" is added. Besides returning save_data, it may put
                    // "delete_data" into this same map.
                    sendParam.put("save_data", initResultData(sendParam, backResultModels, billId));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    // template_id and the executor node data are sent only for a positive template
                    // id.
                    if (mTemplateBean.getTemplate_id() > 0) {
                        sendParam.put("template_id", mTemplateBean.getTemplate_id());
                        sendParam.put("executor", appointLayout.getNodeData());
                    }
                    if (postId > 0) {
                        sendParam.put("post_id", postId);
                    }
                    // audit_user is added only when the audit layout returns a user array.
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if (userArray != null) {
                        sendParam.put("audit_user", userArray);
                    }
                    M.saveToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The raw response goes to the view, with no check of its content
                            // here.
                            V.networkSuccessfully(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.networkFailure();
                            ToastUtils.showNetErrorToast();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void sendEditBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, final ToolsBullAuditLayout toolsBullAuditLayout, long postId, long billId) {
        if (templateLayout != null && appointLayout != null && templateLayout instanceof ToolsDetailDataVolumeView) {
            ToolsDetailDataVolumeView toolsDetailDataVolumeView = (ToolsDetailDataVolumeView) templateLayout;
            TemplateLayout layout = toolsDetailDataVolumeView.getTemplateLayout();
            ReturnResultModel returnResultModel = layout.getReturnResultModel();
            if (returnResultModel != null) {
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if (backResultModels != null) {
                    Map<String, Object> sendParam = new HashMap<>();
                    // Image and file data are merged first, so keys put later (company_id,
                    // object_key, save_data and so on) win on a name clash.
                    if (layout.hasImageAndFile()) {
                        JSONObject object = layout.getImageAndFile();
                        if (CollectionUtils.isNotEmpty(object)) {
                            sendParam.putAll(object);
                        }
                    }
                    sendParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key", mTemplateBean.getObject_key());
                    sendParam.put("save_data", initResultData(sendParam, backResultModels, billId));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    if (mTemplateBean.getTemplate_id() > 0) {
                        sendParam.put("template_id", mTemplateBean.getTemplate_id());
                        sendParam.put("executor", appointLayout.getNodeData());
                    }
                    if (postId > 0) {
                        sendParam.put("post_id", postId);
                    }
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if (userArray != null) {
                        sendParam.put("audit_user", userArray);
                    }
                    // The cached template for this view key is deleted before the request. This
                    // happens whether the send succeeds or fails.
                    ToolsCacheTemplateHelp.deleteCacheTemplate(mTemplateBean.getView_key());
                    M.sendToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            V.networkSuccessfully(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.networkFailure();
                            ToastUtils.showNetErrorToast();
                        }
                    });
                }
            }
        }
    }


    /**
     * 解析详情的数据
     */
    protected void detailViewData(JSONObject responseObject, TemplateBean templateBean, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        // Gives files and pictures to the view first, then the header, then each entry, and
        // finally the audit setup when the template has a workflow. Nothing happens if the
        // response or the template is null. Any exception is printed, leaving what was already
        // applied.
        if (responseObject != null && templateBean != null) {
            try {
                ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(responseObject);
                String header = toolsBillDetailModel.getHeader();
                String entrys = toolsBillDetailModel.getEntrys();

                String files = toolsBillDetailModel.getFiles();
                String pictures = toolsBillDetailModel.getPictures();
                V.setTemplateLoadingData(files, pictures);

                if (StringUtils.isNotBlank(header)) {
                    JSONObject headerObject = JSONObject.parseObject(header);
                    //头部信息
                    if (headerObject != null) {
                        // Same header-id rule as the flow parser: a missing "id" stores 0.
                        correlationId.put("header", headerObject.getLongValue("id"));
                        V.initTemplateData(templateBean, headerObject);
                        V.setTemplateTabsData(headerObject);
                    }
                }
                if (StringUtils.isNotBlank(entrys)) {
                    JSONArray entrysArray = JSONArray.parseArray(entrys);
                    int entrySize = entrysArray.size();
                    for (int i = 0; i < entrySize; i++) {
                        JSONObject entryObject = entrysArray.getJSONObject(i);
                        String structure = "";
                        JSONArray dataArray = null;
                        // "name" is a fallback: when an entry has both keys, "structure" overrides
                        // it.
                        if (entryObject.containsKey("name")) {
                            structure = entryObject.getString("name");
                        }
                        if (entryObject.containsKey("structure")) {
                            structure = entryObject.getString("structure");
                        }
                        if (entryObject.containsKey("data")) {
                            dataArray = entryObject.getJSONArray("data");
                        }
                        if (StringUtils.isNotBlank(structure) && dataArray != null) {
                            V.setTemplateEntryData(structure, dataArray);
                        }
                    }
                }

                // The audit configuration is built only for templates with a non-blank
                // workflow_template.
                if (StringUtils.isNotBlank(templateBean.getWorkflow_template())) {
                    //初始化配置
                    judgeAuditAppoint();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 判断有配置审核人
     */
    protected void judgeAuditAppoint() {
        // workflow_template is parsed as a JSON object. Each element of its "entrys" array becomes
        // one audit model, and the list goes to the view. Without "entrys" the view is not called.
        if (mTemplateBean != null) {
            try {
                String auditAppoint = mTemplateBean.getWorkflow_template();
                if (StringUtils.isNotBlank(auditAppoint)) {
                    JSONObject auditObject = JSONObject.parseObject(auditAppoint);
                    if (auditObject.containsKey("entrys")) {
                        JSONArray array = auditObject.getJSONArray("entrys");
                        int size = array.size();
                        List<CustomAuditModel> customAuditModels = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            CustomAuditModel customAuditModel = CustomAuditModelHelper.parseErpCustomerAuditModel(array.getJSONObject(i));
                            customAuditModels.add(customAuditModel);
                        }
                        V.initAuditData(customAuditModels);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
