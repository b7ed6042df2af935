/*
 * Loads and renders a tools detail screen for one record, identified by data id and object key,
 * through calls on M and V. A response holding a "businessflow" key is handled as a business flow:
 * it carries its own template and view data, which are rendered and then turned into an ordered
 * list of step nodes. Any other response is handled as a bill: a second request fetches the
 * template named by the header's detail_view_key, and header, buttons, entries and conversions are
 * rendered against it. Before business-flow rendering, V.getBusinessValue can stop it, and
 * V.getBillValue can do the same for a bill. Comments are requested for the post or workflow id
 * found along the way. getBusinessFlowDetailTemplate reloads a business flow by post id and
 * optional view key through the same rendering path.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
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
 * Declares no fields of its own; everything it renders comes from callback arguments, and the
 * constructor only passes the view and model to the BasePresenter constructor.
 */
public class ToolsAllTemplePresenter extends BasePresenter<ToolsAllTemplateInterface,IWorkerTemplateManager> {

    public ToolsAllTemplePresenter(ToolsAllTemplateInterface iView, IWorkerTemplateManager iModel) {
        super(iView, iModel);
    }

    /**
     * Nothing is loaded here; loading starts when a caller invokes getTemplateByDataId or
     * getBusinessFlowDetailTemplate.
     */
    @Override
    public void initData() {
    }

    /**
     * 根据数据Id查询模板数据
     */
    public void getTemplateByDataId(long templateId, String objectKey) {
        // The company id comes from preferences and falls back to 0L when none is stored; it is
        // sent with every detail request.
        long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        param.put("data_id", templateId);
        param.put("object_key", objectKey);
        param.put("company_id", comPanyId);
        M.getTemplateByDataIdForNet(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // The presence of a "businessflow" key is the only test that separates the
                    // business flow path from the bill path.
                    if(response.containsKey("businessflow")){
                        // The raw response is reported as a success before anything is parsed, so
                        // V hears of success even if later steps render nothing.
                        V.networkSuccessfully(response);
                        ToolsBusinessFlowModel toolsBusinessFlowModel= ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                        // The boolean from getBusinessValue gates both the rendering and the
                        // comment request; false ends handling here.
                        boolean doNext=V.getBusinessValue(toolsBusinessFlowModel);
                        if (doNext){
                            if(toolsBusinessFlowModel!=null){
                                detailBusinessFlowData(toolsBusinessFlowModel);
                            }
                            // post_Id stays 0 when businessflow is blank or has no post_id, and
                            // getComment is still called with that 0.
                            long post_Id=0l;
                            String businessFlow=toolsBusinessFlowModel.getBusinessflow();
                            if(StringUtils.isNotBlank(businessFlow)){
                                // The businessflow string is parsed again here only to read
                                // post_id; deatilBusinessFlow parses its own copy for nodes and
                                // title.
                                JSONObject businessFlowObject=JSONObject.parseObject(businessFlow);
                                if(businessFlowObject.containsKey("post_id")){
                                    post_Id=businessFlowObject.getLongValue("post_id");
                                }
                            }
                            getComment(post_Id);
                        }
                    }else {
                        // Bill path: the response is parsed into a model whose header, btns,
                        // entrys, workflow and convert fields are JSON strings.
                        final ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(response);
                        String header=toolsBillDetailModel.getHeader();
                        if(StringUtils.isNotBlank(header)){
                            JSONObject headerObject=JSONObject.parseObject(header);
                            // Stays empty when the header has no detail_view_key, and that value
                            // is still handed to the template lookup.
                            String detail_view_key="";
                            if(headerObject.containsKey("detail_view_key")){
                                detail_view_key=headerObject.getString("detail_view_key");
                            }
                            // Bill rendering waits for this template callback. When the header is
                            // blank, no template request is made and the view gets
                            // networkFailure.
                            M.getTemPlateByViewKeyForNet(detail_view_key, new IWorkerTemplateManager.TemplateDataCallBack() {
                                @Override
                                public void getTemplateDataSuccessful(TemplateBean mTemplateBean) {
                                    // Unlike the business flow path, success is reported with null
                                    // rather than the response, and only once the template has
                                    // arrived.
                                    V.networkSuccessfully(null);
                                    // getBillValue can veto rendering; a null template also skips
                                    // rendering even though success was already reported.
                                    boolean doNext=V.getBillValue(toolsBillDetailModel,mTemplateBean);
                                    if (doNext){
                                        if (mTemplateBean!=null){
                                            V.setTemplateTitle(mTemplateBean.getShow_name());
                                            V.setToolsDetailDataVolumeViewData(mTemplateBean,true);
                                            detailBillViewData(toolsBillDetailModel,mTemplateBean);
                                            // Runs after the bill view is filled, storing the
                                            // template info against its view key.
                                            TemplateBeanHelper.setInfoToDB(mTemplateBean.getView_key(),mTemplateBean.getInfo());
                                        }
                                    }
                                }

                                @Override
                                public void getTemplateDataFail(String msg) {
                                    // A template failure reports networkFailure and shows the
                                    // template-failure string, even though the detail request
                                    // itself succeeded.
                                    V.networkFailure();
                                    ToastUtils.showShort(IworkerApplication.getContext().getString(R.string.tools_get_template_fail));
                                }
                            });
                        }else {
                            V.networkFailure();
                        }
                    }

                }else {
                    V.networkFailure();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The Volley message is shown only when non-empty, but networkFailure is reported
                // in every error case.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showShort(error.getMessage());
                }
                V.networkFailure();
            }
        });
    }

    /**
     * Renders a parsed business flow in a fixed order: template on the volume view, template info
     * stored by view key, header and entries from view data, actions from the whole model, and
     * finally the step nodes from the businessflow string.
     */
    protected void detailBusinessFlowData(ToolsBusinessFlowModel toolsBusinessFlowModel){
        if(toolsBusinessFlowModel!=null){
            String viewData=toolsBusinessFlowModel.getView_data();
            TemplateBean templateBean=toolsBusinessFlowModel.getTemplateBean();
            String businessFlow=toolsBusinessFlowModel.getBusinessflow();
            V.setToolsDetailDataVolumeViewData(templateBean,true);
            TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
            detailBusinessViewData(viewData,templateBean);
            V.initAction(toolsBusinessFlowModel);
            deatilBusinessFlow(businessFlow);
        }
    }

    /**
     * Walks the top-level keys of view_data: "header" fills header, builder and tabs and yields
     * object_key and data_id, "btns" is skipped, and each "entrys" item with a non-blank structure
     * and a data array becomes an entry block. Does nothing when viewData is blank or the template
     * is null.
     */
    protected void detailBusinessViewData(String viewData ,TemplateBean templateBean){
        if (StringUtils.isNotBlank(viewData)&&templateBean!=null){
            try{
                JSONObject viewDataObject=JSONObject.parseObject(viewData);
                String object_key = null;
                long data_id=0;
                // object_key and data_id start as null and 0 and are only set from the header, so
                // a view_data without a header leaves them that way.
                Set<String> keys=viewDataObject.keySet();
                Iterator<String> iterator=keys.iterator();
                while (iterator.hasNext()){
                    String key=iterator.next();
                    if (key.equals("header")){
                        JSONObject headObject=viewDataObject.getJSONObject(key);
                        if(headObject!=null){
                            V.setToolsDetailDataVolumeViewHeaderData(templateBean,headObject);
                            long builder_id=0l;
                            String builder_name="";
                            if(headObject.containsKey("builder_id")){
                                builder_id=headObject.getLongValue("builder_id");
                            }
                            if(headObject.containsKey("builder_name")){
                                builder_name=headObject.getString("builder_name");
                            }
                            // builder_id stays 0 when absent; initBuilderUser runs only when
                            // M.getUserById returns a user, so an unknown builder leaves that part
                            // of the view untouched.
                            MyUser myUser=M.getUserById(builder_id);
                            if(myUser != null){
                                V.initBuilderUser(myUser,builder_name);
                            }
                            if(headObject.containsKey("object_key")){
                                object_key=headObject.getString("object_key");
                            }
                            if(headObject.containsKey("data_id")){
                                data_id=headObject.getLongValue("data_id");
                            }
                            V.setToolsDetailDataVolumeViewTabsData(headObject);
                        }
                    }else if(key.equals("btns")){
                        // buttons are not shown here
                    }else if(key.equals("entrys")){
                        // Entries whose structure is blank or whose data is missing are skipped
                        // silently rather than rendered empty.
                        JSONArray entryArray=viewDataObject.getJSONArray(key);
                        int entryCount=entryArray.size();
                        for (int p=0;p<entryCount;p++){
                            JSONObject entryObject=entryArray.getJSONObject(p);
                            String structure="";
                            JSONArray data=null;
                            if(entryObject.containsKey("structure")){
                                structure=entryObject.getString("structure");
                            }
                            if(entryObject.containsKey("data")){
                                data=entryObject.getJSONArray("data");
                            }
                            if(StringUtils.isNotBlank(structure)&&data!=null){
                                V.setToolsDetailDataVolumeViewEntryData(structure,data);
                            }
                        }
                    }
                }
                // Conversions are handled after the loop, so object_key and data_id from the
                // header are available whatever order the keys came in; with no header, object_key
                // is null and no convert layout is shown.
                detailBusinessConvert(viewDataObject,object_key,data_id);
            }catch (Exception e){
                // Any exception ends the walk, so keys after the failing one and the conversions
                // are not rendered, and nothing is reported to V.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the step list for a business flow from its "nodes" array and "current_level", sets
     * the title from "name", and hands the list with post_id to V.addNodeView.
     */
    private void deatilBusinessFlow(String businessFlow){
        if (StringUtils.isNotBlank(businessFlow)){
            try{
                JSONObject basicInformationObject=JSONObject.parseObject(businessFlow);
                long post_id=0;
                if(basicInformationObject.containsKey("post_id")){
                    post_id=basicInformationObject.getLongValue("post_id");
                }
                if (basicInformationObject.containsKey("name")){
                    String name=basicInformationObject.getString("name");
                    V.setTemplateTitle(name);
                }

                // Both "nodes" and "current_level" must be present, otherwise no step view is
                // added at all, though the title may still be set.
                if (basicInformationObject.containsKey("nodes")&&basicInformationObject.containsKey("current_level")){
                    JSONArray nodeArray=basicInformationObject.getJSONArray("nodes");
                    int current_level=basicInformationObject.getIntValue("current_level");
                    int size=nodeArray.size();
                    List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModels=new ArrayList<>();
                    for (int i=0;i<size;i++){
                        JSONObject nodeObject=nodeArray.getJSONObject(i);
                        ToolsBusinessFlowNodeModel toolsBusinessFlowNodeModel= JSON.parseObject(nodeObject.toJSONString(),ToolsBusinessFlowNodeModel.class);
                        // A node with need_node_audit gets an extra step with the fixed name "审核"
                        // and the same view_key, placed right after it.
                        ToolsBusinessFlowNodeModel toolsNodeModelAuditNode=null;
                        if(toolsBusinessFlowNodeModel.isNeed_node_audit()){
                            toolsNodeModelAuditNode = new ToolsBusinessFlowNodeModel();
                            toolsNodeModelAuditNode.setName("审核");
                            toolsNodeModelAuditNode.setView_key(toolsBusinessFlowNodeModel.getView_key());
                        }
                        // Example with current_level 2: a level 1 node and its audit step are
                        // selectable; a level 2 node is selectable, and if assign_state is true
                        // its audit step becomes selectable and specified, else the node itself is
                        // specified; a level 3 node and its audit step stay unselectable.
                        if (toolsBusinessFlowNodeModel.getLevel()==current_level) {
                            toolsBusinessFlowNodeModel.setCan_select(true);
                            if (toolsBusinessFlowNodeModel.isAssign_state()){
                                if (toolsNodeModelAuditNode!=null){
                                    toolsNodeModelAuditNode.setSpecified_state(true);
                                    toolsNodeModelAuditNode.setCan_select(true);
                                }
                            }else if (!toolsBusinessFlowNodeModel.isAssign_state()){
                                toolsBusinessFlowNodeModel.setSpecified_state(true);
                            }
                        }else if (toolsBusinessFlowNodeModel.getLevel()<current_level) {
                            toolsBusinessFlowNodeModel.setCan_select(true);
                            if (toolsNodeModelAuditNode!=null){
                                toolsNodeModelAuditNode.setCan_select(true);
                            }
                        }
                        toolsBusinessFlowNodeModels.add(toolsBusinessFlowNodeModel);
                        if (toolsNodeModelAuditNode!=null){
                            toolsBusinessFlowNodeModels.add(toolsNodeModelAuditNode);
                        }
                    }
                    // post_id defaults to 0 when businessflow has none, and V.addNodeView receives
                    // it as is.
                    V.addNodeView(toolsBusinessFlowNodeModels,post_id);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills the bill view from the model's JSON strings, in order: header, builder, conversions
     * and tabs, then workflow comments, then buttons, then entry blocks. Does nothing unless both
     * the model and the template are non-null.
     */
    protected void detailBillViewData(ToolsBillDetailModel toolsBillDetailModel, TemplateBean mTemplateBean) {
        if (toolsBillDetailModel != null && mTemplateBean != null) {
            try {
                String header = toolsBillDetailModel.getHeader();
                String btns = toolsBillDetailModel.getBtns();
                String entrys = toolsBillDetailModel.getEntrys();
                String workflow = toolsBillDetailModel.getWorkflow();
                String convert = toolsBillDetailModel.getConvert();
                // apptype defaults to 0 and is taken from workflow before buttons are built,
                // because initBillAction needs it.
                int apptype=0;
                if(StringUtils.isNotBlank(header)){
                    JSONObject headerObject=JSONObject.parseObject(header);
                    if(headerObject!=null){
                        V.initDetailHeaderView(mTemplateBean,headerObject);
                        long builder_id=0;
                        String builder_name="";
                        if (headerObject.containsKey("builder_id")){
                            builder_id=headerObject.getLongValue("builder_id");
                        }
                        if(headerObject.containsKey("builder_name")){
                            builder_name=headerObject.getString("builder_name");
                        }
                        MyUser myUser=M.getUserById(builder_id);
                        if(myUser != null){
                            V.initBuilderUser(myUser,builder_name);
                        }
                        // Conversions are read only when a header exists, since their object_key
                        // and data_id come from it; the inner try keeps a bad convert array from
                        // stopping the rest of the bill.
                        if(StringUtils.isNotBlank(convert)){
                            try{
                                // The header's object_key is passed in detailConvert's view_key
                                // slot.
                                String object_key =headerObject.getString("object_key");
                                long data_id=headerObject.getLongValue("data_id");
                                JSONArray convertArray=JSONArray.parseArray(convert);
                                detailConvert(convertArray,object_key,data_id);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        V.setToolsDetailDataVolumeViewTabsData(headerObject);
                    }
                }

                // A workflow with an "id" triggers a comment request for that id; without one, no
                // comments are loaded for the bill.
                if(StringUtils.isNotBlank(workflow)){
                    JSONObject workFlowObject=JSONObject.parseObject(workflow);
                    if(workFlowObject.containsKey("apptype")){
                        apptype=workFlowObject.getIntValue("apptype");
                    }
                    if(workFlowObject.containsKey("id")){
                        long id=workFlowObject.getLongValue("id");
                        getComment(id);
                    }
                }

                // The button JSON is mapped onto ErpButton and shown together with the whole model
                // and the apptype read above.
                if(StringUtils.isNotBlank(btns)){
                    ErpButton erpButton=JSON.parseObject(btns,ErpButton.class);
                    V.initBillAction(erpButton,toolsBillDetailModel,apptype);
                }

                // Bill entries name their block with "name", while business-flow entries use
                // "structure"; either way blocks missing a name or data are skipped.
                if(StringUtils.isNotBlank(entrys)){
                    JSONArray entrysArray=JSONArray.parseArray(entrys);
                    int count=entrysArray.size();
                    for (int i=0;i<count;i++){
                        JSONObject entryObject=entrysArray.getJSONObject(i);
                        String structure="";
                        JSONArray data=null;
                        if(entryObject.containsKey("name")){
                            structure=entryObject.getString("name");
                        }
                        if(entryObject.containsKey("data")){
                            data=entryObject.getJSONArray("data");
                        }
                        if(StringUtils.isNotBlank(structure)&&data!=null){
                            V.setToolsDetailDataVolumeViewEntryData(structure,data);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure anywhere outside the convert block stops the remaining sections and is
                // only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取评论数据
     */
    public void getComment(final long id) {
        // Loads the comments for one post id and hands them to V.initComments.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", id);
        // Asks for up to Integer.MAX_VALUE comments with since_time 0, so the request itself puts
        // no cap on the count.
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        // Only a success listener is passed for this request.
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    List<MyComment> myComments=new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        // Each comment is marked with the requested post id through setLink_status
                        // before it is handed on.
                        myComment.setLink_status(id);
                        myComments.add(myComment);
                    }
                    // An empty result leaves the current comments untouched instead of clearing
                    // them.
                    if(CollectionUtils.isNotEmpty(myComments)){
                        V.initComments(myComments);
                    }
                }
            }
        });
    }




    /**
     * Fills the step layout with the given nodes; tapping a non-null node shows its name and asks
     * V to switch to that node's view_key under the same post_id.
     */
    public void initBusinessFlowView(List<ToolsBusinessFlowNodeModel> nodeModels, final long post_id, ToolsStepsLinearLayout layout) {
        layout.addViewData(nodeModels, new ToolsNodeViewInterface() {
            @Override
            public void onItemtClick(ToolsBusinessFlowNodeModel nodeModel) {
                if (nodeModel != null) {
                    ToastUtils.showShort(nodeModel.getName());
                    V.changeBusinessFlowNode(nodeModel.getView_key(), post_id);
                }
            }
        });

    }


    /**
     * Reloads a business flow by post id, optionally narrowed to one view_key, and renders it like
     * the business flow branch of getTemplateByDataId, without the getBusinessValue check.
     */
    public void getBusinessFlowDetailTemplate(final long post_id, String viewKey) {
        // A post_id of 0 or less sends nothing and reports nothing to V.
        if (post_id > 0) {
            long comPanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
            Map<String, Object> mParam = new HashMap<>();
            mParam.put("post_id", post_id);
            mParam.put("company_id", comPanyId);
            if (StringUtils.isNotBlank(viewKey)) {
                mParam.put("view_key", viewKey);
            }
            M.getBusinessFlowToNet(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Success is reported before the null check, so V hears of success even for a
                    // null response.
                    V.networkSuccessfully(response);
                    if (response != null) {
                        ToolsBusinessFlowModel toolsBusinessFlowModel= ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                        if(toolsBusinessFlowModel!=null){
                            detailBusinessFlowData(toolsBusinessFlowModel);
                        }
                        // Comments use the post_id argument, not any id inside the response.
                        getComment(post_id);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors show the generic network toast instead of the Volley message used in
                    // getTemplateByDataId.
                    V.networkFailure();
                    ToastUtils.showNetErrorToast();
                }
            });


        }


    }

    /**
     * Turns each convert entry into a ToolsConvertBean, dropping entries the helper cannot parse;
     * the layout is shown only when view_key is non-null, even if the list ends up empty.
     */
    protected void detailConvert(JSONArray convertArray, String view_key, long data_id){
        if (convertArray != null) {
            List<ToolsConvertBean> beanList = new ArrayList<>();
            int size = convertArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject object = convertArray.getJSONObject(i);
                ToolsConvertBean bean = ToolsConvertHepler.parsingToolsConvertBean(object);
                if (bean != null) {
                    beanList.add(bean);
                }
            }
            if(view_key != null){
                V.initConvertLayout(beanList,view_key,data_id);
            }
        }
    }

    /**
     * Same as detailConvert, but reads the "convert" array from the business view_data object and
     * does nothing when that key is absent.
     */
    protected void detailBusinessConvert(JSONObject object, String view_key, long data_id){
        if (object != null && object.containsKey("convert")) {
            JSONArray convertArray=object.getJSONArray("convert");
            List<ToolsConvertBean> beanList = new ArrayList<>();
            int size = convertArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject object1 = convertArray.getJSONObject(i);
                ToolsConvertBean bean = ToolsConvertHepler.parsingToolsConvertBean(object1);
                if (bean != null) {
                    beanList.add(bean);
                }
            }
            // A null view_key means the view data had no header object_key, and then no convert
            // layout is shown.
            if(view_key != null){
                V.initConvertLayout(beanList,view_key,data_id);
            }
        }
    }


}
