/*
 * Loads a post's ERP detail over the network and renders it through V, taking one of two paths.
 * When the erp object carries businessflow, the response is parsed into a business-flow model and
 * bound directly: template, view_data values, actions, then the flow's steps and title. Otherwise
 * it is treated as a bill, whose detail_view_key must first be resolved to a template through M
 * before header, workflow, buttons and entries are bound. Both paths end by requesting the comment
 * list, and each waits on a boolean from V (getBusinessValue or getBillValue) before rendering.
 * Clicking a flow node forwards its view_key and the post id to V, and
 * getBusinessFlowDetailTemplate reloads flow detail for a given post and view key.
 */
package com.jw.iworker.module.flow.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertHepler;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsAllTemplateInterface;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNodeViewInterface;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.util.AppUtils;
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

public class ErpDetailPresenter extends BasePresenter<ToolsAllTemplateInterface, IWorkerTemplateManager> {
    public ErpDetailPresenter(ToolsAllTemplateInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    /**
     * Left empty: nothing loads on creation, and loading starts only when getErpPostDetail or
     * getBusinessFlowDetailTemplate is called.
     */
    @Override
    public void initData() {

    }

    /**
     * Sends client_version and post_id to the status-details request and picks the path from the
     * response's erp object: with a businessflow key it renders the flow here, otherwise it hands
     * the bill to getTemplateValue. A null response or a missing or null erp leaves V with neither
     * a success nor a failure call; only a network error shows the toast and calls
     * V.networkFailure.
     */
    public void getErpPostDetail(long link_id, final ToolsDetailDataVolumeView templateLayout) {
        Map<String, Object> parameters = new HashMap<>();
        String version = AppUtils.getVersionName(IworkerApplication.getContext());
        parameters.put("client_version", version);
        parameters.put("post_id", link_id);
        NetworkLayerApi.requestStatusDetails(parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if (response.containsKey("erp")) {
                        JSONObject erp = response.getJSONObject("erp");
                        if (erp != null) {
                            if (erp.containsKey("businessflow")) {
                                // On this branch success is reported at once; the bill branch
                                // reports it only when its template arrives.
                                V.networkSuccessfully(response);
                                ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                                // A false result from V.getBusinessValue skips both rendering and
                                // the comment request.
                                boolean doNext = V.getBusinessValue(toolsBusinessFlowModel);
                                if (doNext) {
                                    if (toolsBusinessFlowModel != null) {
                                        detailBusinessFlowData(toolsBusinessFlowModel, templateLayout);
                                    }
                                    // postId stays 0 when businessflow is blank or has no post_id,
                                    // and getComment is still called with 0; the id comes from the
                                    // businessflow JSON, not from the link_id argument.
                                    long postId = 0;
                                    String businessFlow = toolsBusinessFlowModel.getBusinessflow();
                                    if (StringUtils.isNotBlank(businessFlow)) {
                                        JSONObject basicInformationObject = JSONObject.parseObject(businessFlow);
                                        if (basicInformationObject.containsKey("post_id")) {
                                            postId = basicInformationObject.getLongValue("post_id");
                                        }
                                    }
                                    getComment(postId);
                                }
                            } else {
                                // For a bill, the header's detail_view_key names the template to
                                // fetch; with a blank header or no such key nothing more happens.
                                ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(erp);
                                String header = toolsBillDetailModel.getHeader();
                                if (StringUtils.isNotBlank(header)) {
                                    JSONObject headerObject = JSONObject.parseObject(header);
                                    if (headerObject.containsKey("detail_view_key")) {
                                        String addViewKey = headerObject.getString("detail_view_key");
                                        getTemplateValue(addViewKey, toolsBillDetailModel, templateLayout);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                V.networkFailure();
            }
        });
    }

    /**
     * Fetches the template for the view key through M and renders the bill only once it arrives.
     * On success V.getBillValue gates the work; then the template layout is cleared, the title is
     * set from show_name, the header layout gets the template, and detailBillViewData binds
     * values, so data is applied after the layout already has the template.
     */
    private void getTemplateValue(String addViewKey, final ToolsBillDetailModel toolsBillDetailModel, final ToolsDetailDataVolumeView templateLayout) {
        M.getTemPlateByViewKeyForNet(addViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                // Success is reported before V.getBillValue decides whether to render.
                V.networkSuccessfully(null);
                boolean doNext = V.getBillValue(toolsBillDetailModel, templateBean);
                if (doNext) {
                    if (templateBean != null && templateLayout != null) {
                        templateLayout.getTemplateLayout().removeAllChildView();
                        V.setTemplateTitle(templateBean.getShow_name());
                        templateLayout.getTemplateLayout().setData(templateBean, true, ToolsHelper.getTemplateLayoutTagModel("header", 1));
                        detailBillViewData(toolsBillDetailModel, templateBean, templateLayout);
                    }
                }
            }

            @Override
            public void getTemplateDataFail(String msg) {
                V.networkFailure();
                ToastUtils.showShort("模板获取失败");
            }
        });

    }

    /**
     * 进行详情的数据获取
     */
    protected void detailBillViewData(ToolsBillDetailModel toolsBillDetailModel, TemplateBean templateBean, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        // Processes the bill's JSON strings in a fixed order: header (header view, builder user,
        // convert list), workflow (apptype and the comment request), btns, then entrys. Buttons
        // must follow workflow because initBillAction receives the apptype read there. Any
        // exception outside the inner convert try is printed and stops the remaining steps.
        if (toolsBillDetailModel != null && templateBean != null) {
            try {
                String header = toolsBillDetailModel.getHeader();
                String btns = toolsBillDetailModel.getBtns();
                String entrys = toolsBillDetailModel.getEntrys();
                String workflow = toolsBillDetailModel.getWorkflow();
                String convert = toolsBillDetailModel.getConvert();
                // Stays 0 when workflow is blank or lacks apptype, and that 0 is what
                // initBillAction then gets.
                int apptype=0;
                if (StringUtils.isNotBlank(header)) {
                    JSONObject headerObject = JSONObject.parseObject(header);
                    if (headerObject != null) {
                        V.initDetailHeaderView(templateBean,headerObject);
                        // A missing builder_id leaves 0, and M.getUserById is still called with
                        // it; initBuilderUser runs only when a user comes back.
                        long builder_id=0;
                        String builder_name="";
                        if(headerObject.containsKey("builder_id")){
                            builder_id=headerObject.getLongValue("builder_id");
                        }
                        if(headerObject.containsKey("builder_name")){
                            builder_name=headerObject.getString("builder_name");
                        }
                        MyUser myUser=M.getUserById(builder_id);
                        if(myUser!=null){
                            V.initBuilderUser(myUser,builder_name);
                        }
                        // Convert has its own try, so a malformed convert string does not stop
                        // workflow, buttons or entries. A missing object_key gives a null view
                        // key, and detailConvert then skips the layout.
                        if (StringUtils.isNotBlank(convert)) {
                            try {
                                String view_key=headerObject.getString("object_key");
                                long data_id=headerObject.getLongValue("data_id");
                                JSONArray jsonArray = JSONArray.parseArray(convert);
                                detailConvert(jsonArray,view_key,data_id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (StringUtils.isNotBlank(workflow)) {
                    JSONObject workflowObject = JSONObject.parseObject(workflow);
                    if(workflowObject.containsKey("apptype")){
                        apptype= workflowObject.getIntValue("apptype");
                    }
                    if(workflowObject.containsKey("id")){
                        // On the bill path, comments are loaded for the workflow id.
                        long link_id =workflowObject.getLongValue("id");
                        getComment(link_id);
                    }
                }
                if (StringUtils.isNotBlank(btns)) {
                    ErpButton erpButton = JSON.parseObject(btns, ErpButton.class);
                    V.initBillAction(erpButton,toolsBillDetailModel,apptype);
                }
                // An entry is bound only when it has a non-blank name and a data array; others are
                // skipped. Bill entries use the key name, whereas detailBusinessViewData reads
                // structure.
                if (StringUtils.isNotBlank(entrys)) {
                    JSONArray entryArray = JSONArray.parseArray(entrys);
                    int size = entryArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject entryObject = entryArray.getJSONObject(i);
                        String structure = "";
                        JSONArray entryData = null;
                        if (entryObject.containsKey("name")) {
                            structure = entryObject.getString("name");
                        }
                        if (entryObject.containsKey("data")) {
                            entryData = entryObject.getJSONArray("data");
                        }
                        if (StringUtils.isNotBlank(structure) && entryData != null) {
                            toolsDetailDataVolumeView.setEntryData(structure, entryData);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one ToolsConvertBean per object, dropping those the helper returns as null, and
     * passes the list to V only when viewKey is non-null; an empty list is still passed. Example:
     * three objects with one parsing to null give a two-item list.
     */
    protected void detailConvert(JSONArray jsonArray, String viewKey, long dataId) {
        if (jsonArray != null) {
            List<ToolsConvertBean> toolsConvertBeans = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject convertJsonObject = jsonArray.getJSONObject(i);
                ToolsConvertBean toolsConvertBean = ToolsConvertHepler.parsingToolsConvertBean(convertJsonObject);
                if (toolsConvertBean != null) {
                    toolsConvertBeans.add(toolsConvertBean);
                }
            }
            if (viewKey != null) {
                V.initConvertLayout(toolsConvertBeans, viewKey, dataId);
            }
        }
    }

    /**
     * 商机流程进行view的渲染
     *
     * @param toolsBusinessFlowNodeModels
     * @param postId
     * @param toolsStepsLinearLayout
     */
    public void initBusinessFlowView(final List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModels, final long postId, final ToolsStepsLinearLayout toolsStepsLinearLayout) {
        // A click on a non-null node shows its name as a toast and forwards its view_key, with the
        // postId captured here, to V.changeBusinessFlowNode.
        toolsStepsLinearLayout.addViewData(toolsBusinessFlowNodeModels, new ToolsNodeViewInterface() {
            @Override
            public void onItemtClick(ToolsBusinessFlowNodeModel model) {
                if (model != null) {
                    ToastUtils.showShort(model.getName());
                    V.changeBusinessFlowNode(model.getView_key(), postId);

                }
            }
        });
    }

    //流程当中的点击条目的数据请求
    public void getBusinessFlowDetailTemplate(final long post_id, String view_key, final ToolsDetailDataVolumeView templateLayout) {
        // Does nothing for a post id of 0 or less, so V gets no callback. The request carries
        // post_id, company_id and, only when non-blank, view_key; a blank view_key is left out
        // rather than sent empty.
        if (post_id > 0) {
            // The default is passed as 0L, so the unset case already has the Long type the cast
            // needs, and company_id becomes 0.
            long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String, Object> mParam = new HashMap<>();
            mParam.put("post_id", post_id);
            mParam.put("company_id", companyId);
            if (StringUtils.isNotBlank(view_key)) {
                mParam.put("view_key", view_key);
            }
            M.getBusinessFlowToNet(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectArray) {
                    // Success is reported before the null check, so V hears of it even for a null
                    // body; comments are then requested for the post_id argument rather than an id
                    // read from the response.
                    V.networkSuccessfully(jsonObjectArray);
                    if (jsonObjectArray != null) {
                        ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(jsonObjectArray);
                        boolean doNext = V.getBusinessValue(toolsBusinessFlowModel);
                        if (doNext) {
                            if (toolsBusinessFlowModel != null) {
                                detailBusinessFlowData(toolsBusinessFlowModel, templateLayout);
                            }
                            getComment(post_id);
                        }
                    }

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

    //详情的数据获取之后进行的进行数据的绑定
    protected void detailBusinessFlowData(ToolsBusinessFlowModel toolsBusinessFlowModel, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        // Binds in order: the model's template into the layout, the view_data values into it,
        // actions through V.initAction, then the businessflow steps and title. Unlike the bill
        // path, the layout's children are not cleared first.
        if (toolsBusinessFlowModel != null) {
            String viewData = toolsBusinessFlowModel.getView_data();
            TemplateBean templateBean = toolsBusinessFlowModel.getTemplateBean();
            String businessFlow = toolsBusinessFlowModel.getBusinessflow();
            toolsBusinessFlowModel.getButton_auth();
            TemplateLayout templateLayout = toolsDetailDataVolumeView.getTemplateLayout();
            templateLayout.setData(templateBean, true, ToolsHelper.getTemplateLayoutTagModel("header", 1));
            detailBusinessViewData(viewData, templateBean, toolsDetailDataVolumeView);
            V.initAction(toolsBusinessFlowModel);
            deatilBusinessFlow(businessFlow);
        }
    }

    //业务流程的view_data渲染完成之后的处理
    protected void detailBusinessViewData(String viewData, TemplateBean templateBean, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        // Walks the top-level keys of view_data. header fills the field values, sets the builder
        // user and records object_key and data_id; entrys fill sub-tables keyed by structure; btns
        // are left alone, as actions come from V.initAction in detailBusinessFlowData. Because
        // view_key and data_id are used only after the loop, key order in the JSON does not
        // matter.
        if (StringUtils.isNotBlank(viewData) && templateBean != null) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(viewData);
                Set<String> keySet = jsonObject.keySet();
                Iterator<String> iterator = keySet.iterator();
                String view_key = null;
                // Without a header holding object_key, view_key stays null and
                // detailBusinessConvert shows no convert layout; data_id likewise stays 0.
                long data_id = 0;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key.equals("header")) {
                        JSONObject jsonObjectHeader = jsonObject.getJSONObject(key);
                        if (jsonObjectHeader != null) {
                            toolsDetailDataVolumeView.initData(templateBean, jsonObjectHeader);
                            long builder_id = 0;
                            String builder_name = "";
                            if (jsonObjectHeader.containsKey("builder_id")) {
                                builder_id = jsonObjectHeader.getLongValue("builder_id");
                            }
                            if (jsonObjectHeader.containsKey("builder_name")) {
                                builder_name = jsonObjectHeader.getString("builder_name");
                            }
                            MyUser myUser = M.getUserById(builder_id);
                            if (myUser != null) {
                                V.initBuilderUser(myUser, builder_name);
                            }
                            if (jsonObjectHeader.containsKey("object_key")) {
                                view_key = jsonObjectHeader.getString("object_key");
                            }

                            if (jsonObjectHeader.containsKey("data_id")) {
                                data_id = jsonObjectHeader.getLongValue("data_id");
                            }

                        }
                    } else if (key.equals("btns")) {
                        // 按钮在此不处理

                    } else if (key.equals("entrys")) {
                        JSONArray entryArray = jsonObject.getJSONArray(key);
                        int size = entryArray.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject entryObject = entryArray.getJSONObject(i);
                            String structure = "";
                            JSONArray entryData = null;
                            if (entryObject.containsKey("structure")) {
                                structure = entryObject.getString("structure");
                            }
                            if (entryObject.containsKey("data")) {
                                entryData = entryObject.getJSONArray("data");
                            }
                            if (StringUtils.isNotBlank(structure) && entryData != null) {
                                toolsDetailDataVolumeView.setEntryData(structure, entryData);
                            }
                        }

                    }
                }
                // Runs once after the loop, reading convert from the same parsed object.
                detailBusinessConvert(jsonObject, view_key, data_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //业务流程的转换的处理
    protected void detailBusinessConvert(JSONObject viewData, String viewKey, long dataId) {
        // Same bean building as detailConvert, but convert is read as a key of view_data; without
        // that key V receives nothing.
        if (viewData != null) {
            if (viewData.containsKey("convert")) {
                JSONArray convertArray = viewData.getJSONArray("convert");
                List<ToolsConvertBean> toolsConvertBeans = new ArrayList<>();
                int size = convertArray.size();
                for (int i = 0; i < size; i++) {
                    JSONObject convertJsonObject = convertArray.getJSONObject(i);
                    ToolsConvertBean toolsConvertBean = ToolsConvertHepler.parsingToolsConvertBean(convertJsonObject);
                    if (toolsConvertBean != null) {
                        toolsConvertBeans.add(toolsConvertBean);
                    }
                }
                if (viewKey != null) {
                    V.initConvertLayout(toolsConvertBeans, viewKey, dataId);
                }
            }
        }
    }

    /**
     * Parses businessflow to set the title from name and build the step nodes, which happens only
     * when both nodes and current_level are present. Nodes at current_level are marked specified
     * and selectable, earlier ones selectable only, later ones left as parsed. Example:
     * current_level 2 over levels 1, 2, 3 makes 1 selectable, 2 specified and selectable, and 3
     * unchanged. postId defaults to 0 and goes to V.addNodeView with the list.
     */
    private void deatilBusinessFlow(String businessFlow) {
        if (StringUtils.isNotBlank(businessFlow)) {
            try {
                long postId = 0;
                JSONObject basicInformationObject = JSONObject.parseObject(businessFlow);
                if (basicInformationObject.containsKey("post_id")) {
                    postId = basicInformationObject.getLongValue("post_id");
                }
                if (basicInformationObject.containsKey("name")) {
                    String titleName = basicInformationObject.getString("name");
                    V.setTemplateTitle(titleName);
                }
                if (basicInformationObject.containsKey("nodes")) {
                    if (basicInformationObject.containsKey("current_level")) {
                        JSONArray nodesArray = basicInformationObject.getJSONArray("nodes");
                        int current_level = basicInformationObject.getIntValue("current_level");
                        int size = nodesArray.size();
                        List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModels = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject nodeModelObject = nodesArray.getJSONObject(i);
                            // Each node is serialized back to text and parsed into the node model,
                            // so fastjson maps its fields by name.
                            ToolsBusinessFlowNodeModel toolsBusinessFlowNodeModel = JSON.parseObject(nodeModelObject.toJSONString(), ToolsBusinessFlowNodeModel.class);
                            if (toolsBusinessFlowNodeModel.getLevel() == current_level) {
                                toolsBusinessFlowNodeModel.setSpecified_state(true);
                                toolsBusinessFlowNodeModel.setCan_select(true);
                            } else if (toolsBusinessFlowNodeModel.getLevel() < current_level) {
                                toolsBusinessFlowNodeModel.setCan_select(true);
                            }
                            // Every node is added regardless of level; only the flags differ.
                            toolsBusinessFlowNodeModels.add(toolsBusinessFlowNodeModel);
                        }
                        V.addNodeView(toolsBusinessFlowNodeModels, postId);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks for all comments of the post, with count Integer.MAX_VALUE and since_time 0, and tags
     * each parsed comment with postId through setLink_status. An empty or null result leaves V
     * untouched, and no error listener is given, so a failed request shows no toast and calls no
     * failure method.
     */
    public void getComment(final long postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                if (jsonArray != null) {
                    List<MyComment> comments = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MyComment myComment = CommentHelper.commentWithDictionary(jsonObject);
                        myComment.setLink_status(postId);
                        comments.add(myComment);
                    }
                    if (CollectionUtils.isNotEmpty(comments)) {
                        V.initComments(comments);
                    }
                }
            }
        });
    }


}
