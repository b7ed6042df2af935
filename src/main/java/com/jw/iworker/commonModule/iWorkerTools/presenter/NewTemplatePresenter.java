/*
 * Loads a form template, first from the local store and then from the network, caches the result,
 * and drives the form screen through layout, push data, sender appointees and audit steps. The
 * same payload is built for saving and for submitting a bill from the filled layout. mTemplateBean
 * is shared state: the loaders set it, and the save and submit paths read its object key, view key
 * and template id. A template must therefore be loaded before saveBillToNet or sendBillToNet is
 * called, or those paths dereference null.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.iWorkerTools.ToolsCacheTemplateHelp;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNewTemplateInterface;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.helper.CustomAuditModelHelper;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 1.调用getTemplateData方法获取相应的模版信息
 * 2.模版获取成功以后会调用getTemplateSuccessfully方法模版显示成功
 *   1）如果是单据获取需要调用initPushData方法去初始化相应的数据
 *   2）然后在根据appoint的信息调用initAppointData方法初始化审批人
 *   3）在根据审批信息跳用initAuditData方法去初始化审批信息
 * 3.执行sendBillToNet方法提交数据
 *   提交成功:会在networkSuccessfully方法中去做相应的成功的操作
 *   提交失败:会在networkFailure方法中去做相应的失败的操作
 */
public class NewTemplatePresenter extends BasePresenter<ToolsNewTemplateInterface,IWorkerTemplateManager> implements TemplatePresenterInterface {

    /**
     * Holds the last template loaded by any of the three loaders, and is replaced on each
     * successful network load. The submit paths read it without a null check.
     */
    protected TemplateBean mTemplateBean;
    /**
     * Only the object-key and root-view-key loaders read this flag, inside their success
     * callbacks, so it must be set before the network response arrives. The view-key loader never
     * triggers initPushData.
     */
    protected boolean isPush;
    public TemplateBean getmTemplateBean() {
        return mTemplateBean;
    }

    public NewTemplatePresenter(ToolsNewTemplateInterface newTemplateView, IWorkerTemplateManager manager) {
        super(newTemplateView,manager);
    }

    @Override
    public void initData() {

    }

    /**
     * Takes a boxed Boolean and assigns it to the primitive field, so passing null throws on
     * unboxing.
     */
    public void setIsPush(Boolean isPush) {
        this.isPush = isPush;
    }

    /**
     * Tries the local store first. On a hit the layout is built at once, and no load dialog or
     * getTemplateSuccessfully call happens. On a miss the template is fetched, saved with
     * saveTemplate so the next call for the same key hits locally, and then rendered.
     */
    @Override
    public void getTemplateData(String viewKey) {
        try{
            mTemplateBean = M.getTemplateByIdForDB(viewKey);
            if(mTemplateBean!=null){
                V.setTemplateTitle(mTemplateBean.getShow_name());
                V.initTemplateLayout(mTemplateBean);
            }else{
                V.showLoadDialog("加载模版中..");
                M.getTemPlateByViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
                    @Override
                    public void getTemplateDataSuccessful(TemplateBean templateBean) {
                        if (templateBean != null) {
                            mTemplateBean = templateBean;
                            M.saveTemplate(templateBean);
                            V.setTemplateTitle(templateBean.getShow_name());
                            V.initTemplateLayout(mTemplateBean);
                            V.getTemplateSuccessfully();
                        } else {
                            V.getTemplateFail();
                        }
                        V.hideLoadDialog();
                    }

                    @Override
                    public void getTemplateDataFail(String msg) {
                        V.hideLoadDialog();
                        V.toast(msg);
                        V.getTemplateFail();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            V.hideLoadDialog();
        }
    }

    /**
     * Always goes to the network, even if the template is stored locally. It also writes the
     * template's info to the database under its view key before caching the whole bean.
     */
    @Override
    public void getTemplateData(String objectKey, int viewType) {
        try{
            V.showLoadDialog(IworkerApplication.getContext().getString(R.string.tools_get_template_message));
            M.getTemPlateByObjectKeyForNet(objectKey, viewType, new IWorkerTemplateManager.TemplateDataCallBack() {
                @Override
                public void getTemplateDataSuccessful(TemplateBean templateBean) {
                    if (templateBean != null) {
                        TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
                        mTemplateBean = templateBean;
                        M.saveTemplate(templateBean);
                        V.setTemplateTitle(templateBean.getShow_name());
                        // The layout has to exist before push data, appointees and audit entries
                        // are filled into it, so initTemplateLayout comes first.
                        // getTemplateSuccessfully is called after all of them.
                        V.initTemplateLayout(mTemplateBean);
                        if (isPush) {
                            V.initPushData();
                        }
                        // The appointee and audit steps run only when their JSON fields are
                        // non-blank. Each step swallows its own parse errors, so a malformed field
                        // leaves that section empty without failing the load.
                        if(StringUtils.isNotBlank(templateBean.getSender_appoint())){
                            judgeSenderAppoint();
                        }
                        if(StringUtils.isNotBlank(templateBean.getWorkflow_template())){
                            judgeAuditAppoint();
                        }
                        V.getTemplateSuccessfully();
                        V.hideLoadDialog();
                    }
                }

                @Override
                public void getTemplateDataFail(String msg) {
                    V.toast(msg);
                    V.getTemplateFail();
                    V.hideLoadDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            V.hideLoadDialog();
        }
    }

    /**
     * Works like the object-key loader but looks the template up by root view key. It shows no
     * loading dialog of its own and has no try/catch around starting the request.
     */
    public void getTemplateByRootViewKey(String rootViewKey) {
        M.getTemPlateByRootViewKeyForNet(rootViewKey,new IWorkerTemplateManager.TemplateDataCallBack(){

            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                if (templateBean != null) {
                    TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
                    mTemplateBean = templateBean;
                    M.saveTemplate(templateBean);
                    V.setTemplateTitle(templateBean.getShow_name());
                    V.initTemplateLayout(mTemplateBean);
                    if (isPush) {
                        V.initPushData();
                    }
                    if(StringUtils.isNotBlank(templateBean.getSender_appoint())){
                        judgeSenderAppoint();
                    }
                    if(StringUtils.isNotBlank(templateBean.getWorkflow_template())){
                        judgeAuditAppoint();
                    }
                    V.getTemplateSuccessfully();
                    V.hideLoadDialog();
                }
            }

            @Override
            public void getTemplateDataFail(String msg) {
                V.toast(msg);
                V.getTemplateFail();
                V.hideLoadDialog();
            }
        });
    }

    @Override
    public void getBillListData(Map<String, Object> requestParamMap) {
    }

    /**
     * Builds the same payload as sendBillToNet and posts it through saveToolsBillToNet, but keeps
     * the cached template. It shows tipMessage, or a default string when that is blank, as the
     * loading text. toolsBullAuditLayout is dereferenced unchecked, so it must be non-null, and
     * mTemplateBean must already be loaded.
     */
    @Override
    public void saveBillToNet(Object templateDataLayout, ToolsBusinessFlowNodeLayout toolsBusinessFlowNodeLayout, ToolsBullAuditLayout toolsBullAuditLayout, String tipMessage) {
        if(StringUtils.isNotBlank(tipMessage)){
            V.showLoadDialog(tipMessage);
        }else{
            V.showLoadDialog(StringUtils.getString(R.string.erp_is_purchase));
        }
        if(templateDataLayout!=null&&toolsBusinessFlowNodeLayout!=null&&templateDataLayout instanceof TemplateLayout){
            TemplateLayout templateItemt = (TemplateLayout) templateDataLayout;
            ReturnResultModel returnResultModel = templateItemt.getReturnResultModel();
            if(returnResultModel!=null) {
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if(backResultModels!=null) {
                    Map<String, Object> sendParam = new HashMap<>();
                    // Image and file fields are merged in first, so any same-named keys written
                    // below overwrite them.
                    if (templateItemt.hasImageAndFile()){
                        JSONObject object1 = templateItemt.getImageAndFile();
                        if(CollectionUtils.isNotEmpty(object1)){
                            sendParam.putAll(object1);
                        }
                    }
                    // The company id comes from preferences and falls back to 0 when none is
                    // stored.
                    sendParam.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key",mTemplateBean.getObject_key());
                    sendParam.put("save_data", initResultData(backResultModels));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    // Template id and executor nodes are sent only together, and only when the
                    // template's id is positive. For an id of 0 both keys are absent from the
                    // request.
                    if(mTemplateBean.getTemplate_id()>0){
                        sendParam.put("template_id", mTemplateBean.getTemplate_id());
                        sendParam.put("executor",toolsBusinessFlowNodeLayout.getNodeData());
                    }
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if(userArray!=null){
                        sendParam.put("audit_user",userArray);
                    }
                    M.saveToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            V.hideLoadDialog();
                            V.networkSuccessfully(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.hideLoadDialog();
                            V.networkFailure();
                            ToastUtils.showNetErrorToast();
                        }
                    });
                }
            }
        }
    }

    /**
     * Serializes the form values into a JSON array string. Models of input type 65 each become
     * their own array element, parsed from their value. Models of input type 67 have their parsed
     * JSON object's keys merged into the header. All other models are kept only if they have a db
     * field name and structure "header", and are stored under that field name. The header entry
     * comes last. Example: {type 1, field "name", header, "A"} and {type 65, "{\"x\":1}"} give
     * [{"x":1},{"structure":"header","data":{"name":"A"}}].
     */
    protected String initResultData(List<BackResultModel>backResultModels){
        int size = backResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        for (int i = 0; i < size; i++) {
            BackResultModel backResultModel = backResultModels.get(i);
            String value = backResultModel.getValues();
            // A null value becomes an empty string, so header fields are still sent with "" rather
            // than being omitted.
            if (value == null) {
                value = "";
            }
            if (backResultModel.getInput_type() == 65) {
                // For types 65 and 67 a blank value is skipped, and a non-blank value must be
                // valid JSON object text, or the parse throws out of this method.
                if(StringUtils.isNotBlank(value)){
                    rentArray.add(JSONObject.parseObject(value));
                }
            }else if(backResultModel.getInput_type() == 67){
                if(StringUtils.isNotBlank(value)){
                    headerObject.putAll(JSON.parseObject(value));
                }
            }else{
                String db_field_name = backResultModel.getDb_field_name();
                if(StringUtils.isBlank(db_field_name)){
                    continue;
                }
                String structure = backResultModel.getStructure();
                if (StringUtils.isNotBlank(structure)) {
                    if (structure.equals("header")) {
                        // Later models with the same field name overwrite earlier ones in the
                        // header. Models with a structure other than "header" are dropped from the
                        // payload.
                        headerObject.put(db_field_name, value);
                    }
                }
            }
        }
        // Even when no model contributes anything, the result still holds one header entry with an
        // empty data object.
        templateBean.put("data", headerObject);
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    /**
     * Submits the bill with the same payload as saveBillToNet, through sendToolsBillToNet. Unlike
     * saving, it deletes the cached copy of this template before the request is made, whatever the
     * outcome, and shows the posting dialog only once the payload is built. Null or
     * non-TemplateLayout input, or missing result data, returns without doing anything.
     */
    @Override
    public void sendBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout toolsBusinessFlowNodeLayout,ToolsBullAuditLayout toolsBullAuditLayout) {
        if(templateLayout!=null&&toolsBusinessFlowNodeLayout!=null&&templateLayout instanceof TemplateLayout){
            TemplateLayout templateItem = (TemplateLayout) templateLayout;
            ReturnResultModel returnResultModel = templateItem.getReturnResultModel();
            if(returnResultModel!=null){
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if(backResultModels!=null){
                    Map<String, Object> sendParam = new HashMap<>();
                    if (templateItem.hasImageAndFile()){
                        JSONObject object1 = templateItem.getImageAndFile();
                        if(CollectionUtils.isNotEmpty(object1)){
                            sendParam.putAll(object1);
                        }
                    }
                    sendParam.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                    sendParam.put("object_key",mTemplateBean.getObject_key());
                    sendParam.put("save_data", initResultData(backResultModels));
                    sendParam.put("view_key", mTemplateBean.getView_key());
                    if(mTemplateBean.getTemplate_id()>0){
                        sendParam.put("template_id", mTemplateBean.getTemplate_id());
                        sendParam.put("executor",toolsBusinessFlowNodeLayout.getNodeData());
                    }
                    JSONArray userArray = toolsBullAuditLayout.getSendAuditUser();
                    if(userArray!=null){
                        sendParam.put("audit_user",userArray);
                    }
                    // The cache entry is removed before the response is known, so a failed submit
                    // also loses the cached form.
                    ToolsCacheTemplateHelp.deleteCacheTemplate(mTemplateBean.getView_key());
                    V.showLoadDialog(StringUtils.getString(R.string.is_posting));
                    M.sendToolsBillToNet(sendParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            V.networkSuccessfully(response);
                            V.hideLoadDialog();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.networkFailure();
                            ToastUtils.showNetErrorToast();
                            V.hideLoadDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * Parses the template's sender_appoint JSON array into appointee models, one per element, and
     * hands the full list to initAppointData. Any exception during parsing drops the whole list,
     * so no partial list ever reaches the view.
     */
    private void judgeSenderAppoint(){
        if(mTemplateBean!=null){
            try {
                String senderAppoint = mTemplateBean.getSender_appoint();
                if(StringUtils.isNotBlank(senderAppoint)){
                    JSONArray appointArray = JSONArray.parseArray(senderAppoint);
                    int size = appointArray.size();
                    List<ToolsBusinessFlowAppointModel>appoints = new ArrayList<ToolsBusinessFlowAppointModel>();
                    for(int i=0;i<size;i++){
                        JSONObject appointObject = appointArray.getJSONObject(i);
                        ToolsBusinessFlowAppointModel toolsBusinessFlowAppointModel = ToolsBusinessFlowAppointHelper.parsingToolsBusinessFlowAppointModel(appointObject);
                        appoints.add(toolsBusinessFlowAppointModel);
                    }
                    V.initAppointData(appoints);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the workflow_template JSON object and converts its "entrys" array into audit models
     * for initAuditData. If the key is missing, nothing is passed on. If parsing fails, the
     * exception is printed and no audit data is set.
     */
    private void judgeAuditAppoint(){
        if(mTemplateBean!=null){
            try {
                String auditAppoint = mTemplateBean.getWorkflow_template();
                if(StringUtils.isNotBlank(auditAppoint)){
                    JSONObject auditObject = JSONObject.parseObject(auditAppoint);
                    if(auditObject.containsKey("entrys")){
                        JSONArray array = auditObject.getJSONArray("entrys");
                        int size = array.size();
                        List<CustomAuditModel>customAuditModels = new ArrayList<CustomAuditModel>();
                        for(int i=0;i<size;i++){
                            CustomAuditModel customAuditModel = CustomAuditModelHelper.parseErpCustomerAuditModel(array.getJSONObject(i));
                            customAuditModels.add(customAuditModel);
                        }
                        V.initAuditData(customAuditModels);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
