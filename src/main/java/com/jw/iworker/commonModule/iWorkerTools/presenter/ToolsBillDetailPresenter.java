/*
 * Loads and renders a bill's detail screen in two chained network steps: the view template is
 * fetched by its view key, and only when it arrives is the bill data requested with the object
 * key, data id and stored company id. The response is parsed into a model whose header, workflow,
 * button, entry and convert parts are each JSON strings, and detailViewData lays them onto the
 * shared data-volume view and reports them through V. A workflow id starts a separate request for
 * every comment on that post, and replayDelete removes one comment and passes the server's ret and
 * msg back through V. Parse errors are caught and printed, so an exception in one section skips
 * the sections after it.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertHepler;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsBillDetailInterface;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsBillDetailPresenterInterface;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsBillDetailPresenter extends BasePresenter<ToolsBillDetailInterface,IWorkerTemplateManager> implements ToolsBillDetailPresenterInterface {

    public ToolsBillDetailPresenter(ToolsBillDetailInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    /**
     * Nothing to prepare here; all loading starts from getBillTemplateForNet.
     */
    @Override
    public void initData() {

    }

    @Override
    public void getBillTemplateForNet(String viewKey, final String objectKey, final long dataId, final ToolsDetailDataVolumeView toolsDetailDataVolumeView) {
        // Read before the template request so the nested bill request can capture it; falls back
        // to 0 when no company id has been stored.
        final long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        M.getTemPlateByViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                // With a null template or view the chain ends here: no bill request is made and V
                // is told neither success nor failure.
                if(templateBean!=null&&toolsDetailDataVolumeView!=null){
                    // Clears the fields of any earlier load so a reload does not stack a second
                    // copy of the template.
                    toolsDetailDataVolumeView.getTemplateLayout().removeAllChildView();
                    V.setTemplateTitle(templateBean.getShow_name());
                    toolsDetailDataVolumeView.getTemplateLayout().setData(templateBean,true, ToolsHelper.getTemplateLayoutTagModel("header", 1));
                    Map<String,Object> mParam = new HashMap<>();
                    mParam.put("object_key",objectKey);
                    mParam.put("data_id",dataId);
                    mParam.put("company_id",companyId);
                    // The bill request is nested inside the template callback because
                    // detailViewData needs the template that just arrived.
                    M.getBillDetailForNet(mParam, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if(response!=null) {
                                detailViewData(response,templateBean,toolsDetailDataVolumeView);
                            }
                            // Called after any response, including a null one, so V must cope with
                            // a null argument.
                            V.networkSuccessfully(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            V.networkFailure();
                        }
                    });
                }


            }

            @Override
            public void getTemplateDataFail(String errorMsg) {
                V.networkFailure();
            }
        });

    }

    /**
     * Asks for every comment on the post: count is Integer.MAX_VALUE and since_time 0 means no
     * lower time bound. No error listener is given, so a failed request leaves the comment list
     * unchanged.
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
                    // An empty result does not call V, so a post with no comments keeps whatever
                    // list the view already shows.
                    if(CollectionUtils.isNotEmpty(myComments)){
                        V.initComments(myComments);
                    }
                }

            }
        });
    }

    /**
     * Splits the parsed bill model into its sections and handles them in a fixed order: header
     * (fields, builder, convert), then workflow, then buttons, then entries. The order matters
     * because the workflow's apptype becomes the state passed to initAction.
     */
    private void detailViewData(JSONObject jsonObject,TemplateBean templateBean,ToolsDetailDataVolumeView toolsDetailDataVolumeView){

        if(jsonObject!=null&&templateBean!=null){
            try {
                ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(jsonObject);

                String headerString = toolsBillDetailModel.getHeader();
                String buttonsString = toolsBillDetailModel.getBtns();
                String entryString = toolsBillDetailModel.getEntrys();
                String workfLowString = toolsBillDetailModel.getWorkflow();
                String mConvertArrayString = toolsBillDetailModel.getConvert();

                // Stays 0 unless the workflow section carries an apptype.
                int state = 0;
                if(StringUtils.isNotBlank(headerString)){
                    JSONObject headerJsonObject = JSONObject.parseObject(headerString);
                    if(headerJsonObject!=null) {
                        toolsDetailDataVolumeView.initData(templateBean,headerJsonObject);
                        // When builder_id is absent the lookup runs with id 0, and V is only
                        // called if M returns a user for it.
                        long builderId = 0;
                        String builder_name = "";
                        if(headerJsonObject.containsKey("builder_id")){
                            builderId = headerJsonObject.getLongValue("builder_id");
                        }
                        if(headerJsonObject.containsKey("builder_name")){
                            builder_name = headerJsonObject.getString("builder_name");
                        }
                        MyUser myUser = M.getUserById(builderId);
                        if(myUser!=null){
                                V.initBuilderUser(myUser,builder_name);
                        }

                        // Convert actions need object_key and data_id from the header, so they are
                        // handled only when the header parsed. The inner try keeps a bad convert
                        // array from skipping the workflow, button and entry sections.
                        if(StringUtils.isNotBlank(mConvertArrayString)){
                            try {
                                String objectKey = headerJsonObject.getString("object_key");
                                long dataId = headerJsonObject.getLongValue("data_id");
                                JSONArray myJsonArray = JSONArray.parseArray(mConvertArrayString);
                                detailConvert(myJsonArray,objectKey,dataId);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                    }
                }

                if(StringUtils.isNotBlank(workfLowString)){
                    JSONObject headerJsonObject = JSONObject.parseObject(workfLowString);
                    if(headerJsonObject.containsKey("apptype")){
                        state = headerJsonObject.getIntValue("apptype");
                    }

                    // The workflow id is the post id whose comments are shown under the bill.
                    if(headerJsonObject.containsKey("id")) {
                        long postId =headerJsonObject.getLongValue("id");
                        getComment(postId);
                    }
                }
                // Runs after the workflow block so that state already holds the apptype, e.g.
                // apptype 3 gives initAction state 3.
                if(StringUtils.isNotBlank(buttonsString)){
                    ErpButton erpButton = JSON.parseObject(buttonsString,ErpButton.class);
                    V.initAction(erpButton,toolsBillDetailModel,state);
                }
                // Each entry must have a non-blank name and a data array; an entry missing either
                // is skipped and the loop moves on.
                if(StringUtils.isNotBlank(entryString)){
                    JSONArray entrysJsonArray = JSONArray.parseArray(entryString);

                    int jSize = entrysJsonArray.size();
                    for (int i = 0; i < jSize; i++) {
                        JSONObject jsonObjectList = entrysJsonArray.getJSONObject(i);
                        String tagName = "";
                        JSONArray dataJsonarray = null;
                        if(jsonObjectList.containsKey("name")){
                            tagName = jsonObjectList.getString("name");
                        }

                        if(jsonObjectList.containsKey("data")){
                            dataJsonarray = jsonObjectList.getJSONArray("data");
                        }
                        if(StringUtils.isNotBlank(tagName) && dataJsonarray!=null){
                            toolsDetailDataVolumeView.setEntryData(tagName,dataJsonarray);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Turns each convert item into a bean, dropping items the helper returns as null. The layout
     * is built only with a non-null object key, and an empty bean list is still passed to V.
     */
    private void detailConvert(JSONArray convertJsonArray,String mObjectKey,long mDataId){
        if(convertJsonArray!=null){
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
                V.initConvertLayout(convertBeanList,mObjectKey,mDataId);
            }

        }

    }


    /**
     * Deletes one comment on a post. comm_id is passed back to V with the result so the view knows
     * which comment the ret and msg refer to.
     */
    public void replayDelete(final long post_id,final long comm_id) {
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("post_id",post_id);
        mParams.put("comment_id",comm_id);
        NetworkLayerApi.deleteRepLayQuery(mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response without a ret key is ignored, and network errors below are ignored
                // too, so V hears nothing in those cases.
                if (response != null && response.containsKey("ret")) {
                    V.initRepalyDelete(response.getInteger("ret"),comm_id,response.getString("msg"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
