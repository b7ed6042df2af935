/*
 * Drives a business-flow detail screen, where one post carries a multi-step flow whose nodes each
 * open their own view template. getBusinessFlowDetailTemplate sends the sequence id, company id
 * and optional view key, then splits the parsed model into template, view data and flow parts: the
 * template is stored and laid out, header and entry data are filled in, actions are set up, and
 * the flow nodes become a step list for V.addNodeView. Clicking a step passes that node's view key
 * to V.changeBusinessFlowNode, and getDetailTemplate loads a template by view key and then hands
 * the data fetch back to V. Comments for the post load after each non-null flow response.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertHepler;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsBusinessFlowDetailInterface;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsBusinessFlowPresenterInterface;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNodeViewInterface;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BasePresenter;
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

public class ToolsBusinessFlowDetailPresenter extends BasePresenter<ToolsBusinessFlowDetailInterface, IWorkerTemplateManager> implements ToolsBusinessFlowPresenterInterface {

    public ToolsBusinessFlowDetailPresenter(ToolsBusinessFlowDetailInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    /**
     * Nothing to prepare here; loading starts from getBusinessFlowDetailTemplate or
     * getDetailTemplate.
     */
    @Override
    public void initData() {

    }

    /**
     * Loads only the template for a view key. The old fields are cleared and success is reported
     * before the bean is checked; then the template is built, titled, and V.getBillDetailForNet is
     * asked to fetch the data.
     */
    @Override
    public void getDetailTemplate(String viewKey, final ToolsDetailDataVolumeView templateLayout) {

        M.getTemPlateByViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean bean) {
                templateLayout.getTemplateLayout().removeAllChildView();
                V.networkSuccessfully();
                if (bean != null && templateLayout != null) {
                    templateLayout.initTemplate(bean);
                    V.setTemplateTitle(bean.getShow_name());
                    V.getBillDetailForNet();

                }
            }

            @Override
            public void getTemplateDataFail(String errorMsg) {
                V.networkFailure();
            }
        });
    }

    @Override
    public void getBusinessFlowDetailTemplate(final long mSeq_id, String mTemplate_key, final ToolsDetailDataVolumeView templateLayout) {
        // A sequence id of 0 or less sends no request and gives V no callback at all.
        if (mSeq_id > 0) {
            final long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String, Object> mParams = new HashMap<>();
            mParams.put("post_id", mSeq_id);
            mParams.put("company_id", companyId);
            // A blank template key leaves view_key out of the request entirely.
            if (StringUtils.isNotBlank(mTemplate_key)) {
                mParams.put("view_key", mTemplate_key);
            }
            M.getBusinessFlowToNet(mParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // The old template is cleared on any response, so a null response leaves the
                    // layout empty while still reporting success below.
                    templateLayout.getTemplateLayout().removeAllChildView();
                    if (jsonObject != null) {
                        ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(jsonObject);
                        if (toolsBusinessFlowModel != null) {
                            detailBusinessFlowData(toolsBusinessFlowModel, templateLayout);
                        }
                        // Comments are requested whenever the response is non-null, even if the
                        // model could not be parsed.
                        getComment(mSeq_id);
                    }
                    V.networkSuccessfully();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    V.networkFailure();
                    // Unlike the success path, a failure also shows a network-error toast.
                    ToastUtils.showNetErrorToast();
                }
            });
        }

    }

    /**
     * Fills the step strip with the nodes and wires each click to switch the screen to that node's
     * view key; a null item is ignored.
     */
    @Override
    public void initBusinessFlowView(List<ToolsBusinessFlowNodeModel> nodeList, ToolsStepsLinearLayout nodeLayout) {
        nodeLayout.addViewData(nodeList, new ToolsNodeViewInterface() {
            @Override
            public void onItemtClick(ToolsBusinessFlowNodeModel itemModel) {
                if (itemModel != null) {
                    V.changeBusinessFlowNode(itemModel.getView_key());
                }
            }
        });
    }

    /**
     * The template is saved under its view key and laid out before its data is filled in, then
     * actions are set up and the step list is built last.
     */
    private void detailBusinessFlowData(ToolsBusinessFlowModel toolsBusinessFlowModel, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        if (toolsBusinessFlowModel != null) {

            String viewDataString = toolsBusinessFlowModel.getView_data();
            TemplateBean mTemplateBean = toolsBusinessFlowModel.getTemplateBean();
            String businessflow = toolsBusinessFlowModel.getBusinessflow();
            toolsBusinessFlowModel.getButton_auth();

            TemplateLayout mTemplateLayout = toolsDetailDataVolumeView.getTemplateLayout();
            TemplateBeanHelper.setInfoToDB(mTemplateBean.getView_key(), mTemplateBean.getInfo());
            mTemplateLayout.setData(mTemplateBean, true, ToolsHelper.getTemplateLayoutTagModel("header", 1));

            detailViewData(viewDataString, mTemplateBean, toolsDetailDataVolumeView);

            V.initAction(toolsBusinessFlowModel);

            deatilBusinessFlow(businessflow);
        }

    }

    /**
     * Builds the step list from the flow JSON. Nodes below current_level are selectable, as is
     * their audit step; the current node is selectable, and its assign_state decides whether the
     * node itself or its audit step is marked specified. Example with current_level 2 and levels
     * 1, 2, 3 where node 2 needs audit and is assigned: node1 selectable, node2 selectable, audit2
     * selectable and specified, node3 neither.
     */
    private void deatilBusinessFlow(String businessFlow) {
        if (StringUtils.isNotBlank(businessFlow)) {
            try {
                JSONObject businessFlowJsonObject = JSONObject.parseObject(businessFlow);

                if (businessFlowJsonObject.containsKey("name")) {
                    String titleName = businessFlowJsonObject.getString("name");
                    V.setTemplateTitle(titleName);
                }
                // Both nodes and current_level must be present; otherwise only the title is set
                // and no step view is added.
                if (businessFlowJsonObject.containsKey("nodes") && businessFlowJsonObject.containsKey("current_level")) {
                    JSONArray nodesJsonArray = businessFlowJsonObject.getJSONArray("nodes");
                    int current_level = businessFlowJsonObject.getIntValue("current_level");
                    int nodeSize = nodesJsonArray.size();
                    List<ToolsBusinessFlowNodeModel> nodeList = new ArrayList<>();

                    for (int i = 0; i < nodeSize; i++) {
                        JSONObject nodeJsonObjectItem = nodesJsonArray.getJSONObject(i);
                        ToolsBusinessFlowNodeModel nodeModelItem = JSON.parseObject(nodeJsonObjectItem.toJSONString(), ToolsBusinessFlowNodeModel.class);
                        ToolsBusinessFlowNodeModel nodeModelAuditModel = null;
                        // A node that needs auditing gets a synthetic audit step that shares its
                        // view key and is inserted right after it.
                        if (nodeModelItem.isNeed_node_audit()) {
                            nodeModelAuditModel = new ToolsBusinessFlowNodeModel();
                            nodeModelAuditModel.setName("审核");
                            nodeModelAuditModel.setView_key(nodeModelItem.getView_key());
                        }
                        if (nodeModelItem.getLevel() == current_level) {
                            nodeModelItem.setCan_select(true);
                            if (nodeModelItem.isAssign_state()) {
                                if (nodeModelAuditModel != null) {
                                    nodeModelAuditModel.setSpecified_state(true);
                                    nodeModelAuditModel.setCan_select(true);
                                }
                            } else if (!nodeModelItem.isAssign_state()) {
                                nodeModelItem.setSpecified_state(true);
                            }
                        } else if (nodeModelItem.getLevel() < current_level) {
                            nodeModelItem.setCan_select(true);
                            if (nodeModelAuditModel != null) {
                                nodeModelAuditModel.setCan_select(true);
                            }
                        }
                        nodeList.add(nodeModelItem);
                        if (nodeModelAuditModel != null) {
                            nodeList.add(nodeModelAuditModel);
                        }
                    }
                    V.addNodeView(nodeList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Walks the top-level keys of the view data, handling only header and entrys and ignoring any
     * others. The header supplies the field values, the builder user, and the object key and data
     * id that the convert step needs afterwards.
     */
    private void detailViewData(String viewDataString, TemplateBean templateBean, ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        if (StringUtils.isNotBlank(viewDataString) && templateBean != null) {
            try {
                JSONObject viewDatajsonObject = JSONObject.parseObject(viewDataString);
                JSONArray entrysJsonArrayString = null;
                Set<String> keySet = viewDatajsonObject.keySet();
                Iterator<String> setKeyIterator = keySet.iterator();
                String mObjectKey = null;
                long mDataId = 0;
                while (setKeyIterator.hasNext()) {
                    String tmpStr = setKeyIterator.next();
                    if (tmpStr.equals("header")) {
                        JSONObject headerJsonObject = viewDatajsonObject.getJSONObject(tmpStr);
                        if (headerJsonObject != null) {
                            toolsDetailDataVolumeView.initData(templateBean, headerJsonObject);
                            // When builder_id is absent the lookup runs with id 0, and V is only
                            // called if M returns a user for it.
                            long builderId = 0;
                            String builder_name = "";
                            if (headerJsonObject.containsKey("builder_id")) {
                                builderId = headerJsonObject.getLongValue("builder_id");
                            }
                            if (headerJsonObject.containsKey("builder_name")) {
                                builder_name = headerJsonObject.getString("builder_name");
                            }
                            MyUser myUser = M.getUserById(builderId);
                            if (myUser != null) {
                                V.initBuilderUser(myUser, builder_name);
                            }
                            if(headerJsonObject.containsKey("object_key")){
                                mObjectKey = headerJsonObject.getString("object_key");
                            }
                            if(headerJsonObject.containsKey("data_id")){
                                mDataId = headerJsonObject.getLongValue("data_id");
                            }
                        }
                    } else if (tmpStr.equals("entrys")) {
                        entrysJsonArrayString = viewDatajsonObject.getJSONArray(tmpStr);
                        int jSize = entrysJsonArrayString.size();
                        for (int i = 0; i < jSize; i++) {
                            JSONObject jsonObjectList = entrysJsonArrayString.getJSONObject(i);
                            // Entries here are named by their structure key; one missing either a
                            // non-blank structure or a data array is skipped.
                            String tagName = "";
                            JSONArray dataJsonarray = null;
                            if (jsonObjectList.containsKey("structure")) {
                                tagName = jsonObjectList.getString("structure");
                            }
                            if (jsonObjectList.containsKey("data")) {
                                dataJsonarray = jsonObjectList.getJSONArray("data");
                            }
                            if (StringUtils.isNotBlank(tagName) && dataJsonarray != null) {
                                toolsDetailDataVolumeView.setEntryData(tagName, dataJsonarray);
                            }
                        }
                    }
                }
                // Runs after the key loop so the object key and data id from the header are known
                // whatever order the keys came in. Without a header mObjectKey stays null and no
                // convert layout is built.
                detailConvert(viewDatajsonObject,mObjectKey,mDataId);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Reads the convert array from the whole view data object and keeps only the items the helper
     * parses to non-null beans. The layout is built only with a non-null object key, even when the
     * list is empty.
     */
    private void detailConvert(JSONObject jsonObject,String mObjectKey,long dataId){
        if(jsonObject!=null&&jsonObject.containsKey("convert")){
            JSONArray convertJsonArray = jsonObject.getJSONArray("convert");
            List<ToolsConvertBean> convertBeanList = new ArrayList<>();
            int size = convertJsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject convertObject = convertJsonArray.getJSONObject(i);
                ToolsConvertBean toolsConvertBean = ToolsConvertHepler.parsingToolsConvertBean(convertObject);
                if(toolsConvertBean!=null){
                    convertBeanList.add(toolsConvertBean);
                }
            }

            if(mObjectKey!=null){
                V.initConvertLayout(convertBeanList,mObjectKey,dataId);
            }

        }

    }

    /**
     * Asks for every comment on the post: count is Integer.MAX_VALUE and since_time 0 means no
     * lower time bound. No error listener is given, and an empty result does not call V.
     */
    public void getComment(long postId) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("post_id", postId);
        mParams.put("count", Integer.MAX_VALUE);
        mParams.put("since_time", 0);
        NetworkLayerApi.requestComments(mParams, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray responseObject) {
                if (responseObject != null) {
                    List<MyComment> myComments =new ArrayList<>();
                    for (int i = 0;i < responseObject.size();i++){
                        MyComment myComment = CommentHelper.commentWithDictionary(responseObject.getJSONObject(i));
                        // Each comment is tagged with the post id it was requested for.
                        myComment.setLink_status(postId);
                        myComments.add(myComment);
                    }
                    if(CollectionUtils.isNotEmpty(myComments)){
                        V.initComments(myComments);
                    }
                }

            }
        });
    }

}
