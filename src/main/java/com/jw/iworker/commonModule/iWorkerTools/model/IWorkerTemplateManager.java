/*
 * Fetches the tool module's form templates from the server and the local Realm database, and
 * forwards several bill and business-flow requests. The template fetchers read the company id from
 * preferences and build a parameter map with the private helpers. They then call NetworkLayerApi,
 * turn the JSON reply into a TemplateBean with TemplateBeanHelper, store its info and report
 * through TemplateDataCallBack. The view-key, root-view-key and object-key fetchers also pass the
 * raw reply to ToolsControlsConfigCenter. The bill, flow and data-id methods hand the Volley
 * listeners the server reply unchanged, and all callers share the one instance from getInstance.
 */
package com.jw.iworker.commonModule.iWorkerTools.model;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.iWorkerTools.ToolsCacheTemplateHelp;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class IWorkerTemplateManager {

    /**
     * Shared instance, created by the first getInstance call and reused after that.
     */
    private static IWorkerTemplateManager iworkerTemplateManager = null;

    private IWorkerTemplateManager(){

    }

    /**
     * Returns the existing instance if there is one, otherwise creates it and keeps it for later
     * calls.
     */
    public static IWorkerTemplateManager getInstance(){
        if (iworkerTemplateManager != null)
            return iworkerTemplateManager;
        iworkerTemplateManager = new IWorkerTemplateManager();
        return iworkerTemplateManager;
    }

    /**
     * The template fetchers report a parsed template to the first method and a message text to the
     * second.
     */
    public interface TemplateDataCallBack{
        void getTemplateDataSuccessful(TemplateBean templateBean);
        void getTemplateDataFail(String error);
    }


    //****************************************  DataBase
    /**
     * 保存模板
     * @param templateBean
     */
    public void saveTemplate(TemplateBean templateBean) {
        // A null bean is ignored, so nothing is written.
        if (templateBean != null)
            DbHandler.add(templateBean);
    }


    /**
     * 从本地数据库查询模板
     * @param viewKey
     * @return
     */
    public TemplateBean getTemplateByIdForDB(String viewKey) {
        // Looks up TemplateBean rows whose view_key equals the argument; with several matches only
        // the first is returned, and with none (or a null result) the method returns null.
        RealmResults infoResults = DbHandler.findResultByNameValue(TemplateBean.class, "view_key",viewKey);
        if (infoResults != null && infoResults.size()>0){
            return (TemplateBean) infoResults.get(0);
        }
        return null;
    }


    //**********************************************  get template
    /**
     * 通过 view_key 获取模板， 网络请求
     * @param viewKey
     * @param templateDataCallBack
     */
    public void getTemPlateByViewKeyForNet(String viewKey, final TemplateDataCallBack templateDataCallBack) {
        // With no callback there is nowhere to report, so no request is sent at all.
        if (templateDataCallBack == null )
            return;
        // A blank key fails at once through the callback, without touching the network.
        if (StringUtils.isBlank(viewKey)){
            templateDataCallBack.getTemplateDataFail("模板view_key为空");
            return;
        }
        // The company id comes from preferences and falls back to 0 when none is stored; it is
        // sent as company_id with the key.
        long companyId = (long)PreferencesUtils.getPreferenceValue("iworker.company_id",0l);
        final Map<String,Object> mParam = getViewKeyParam(viewKey,companyId);
        NetworkLayerApi.getTemPlateByViewKey(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response, or one that parses to a null bean, is reported through the
                // failure callback.
                if (response != null){
                    final TemplateBean templateBean = TemplateBeanHelper.inviteTemplateWithDic(response);
                    if (templateBean != null){
                        // The template's info is stored under its view key before the caller is
                        // notified of success.
                        TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
                        templateDataCallBack.getTemplateDataSuccessful(templateBean);
                    } else {
                        templateDataCallBack.getTemplateDataFail("模板数据为空");
                    }
                    // Runs for every non-null reply, after the callback, even when the reply did
                    // not parse into a bean.
                    ToolsControlsConfigCenter.getViewConfig(response);
                } else {
                    templateDataCallBack.getTemplateDataFail("模板数据为空");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The caller gets the Volley error's message, which may be null, and a
                // network-error toast is shown as well.
                templateDataCallBack.getTemplateDataFail(error.getMessage());
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 通过 root_view_key 获取模板， 网络请求
     * @param rootViewKey
     * @param templateDataCallBack
     */
    public void getTemPlateByRootViewKeyForNet(String rootViewKey, final TemplateDataCallBack templateDataCallBack) {
        // Works like getTemPlateByViewKeyForNet; only the parameter key (root_view_key) and the
        // endpoint differ.
        if (templateDataCallBack == null )
            return;
        if (StringUtils.isBlank(rootViewKey)){
            templateDataCallBack.getTemplateDataFail("模板view_key为空");
            return;
        }
        long companyId = (long)PreferencesUtils.getPreferenceValue("iworker.company_id",0l);
        final Map<String,Object> mParam = getRootViewKeyParam(rootViewKey,companyId);
        NetworkLayerApi.getTemPlateByRootViewKey(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    final TemplateBean templateBean = TemplateBeanHelper.inviteTemplateWithDic(response);
                    if (templateBean != null){
                        TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
                        templateDataCallBack.getTemplateDataSuccessful(templateBean);
                    } else {
                        templateDataCallBack.getTemplateDataFail("模板数据为空");
                    }
                    ToolsControlsConfigCenter.getViewConfig(response);
                } else {
                    templateDataCallBack.getTemplateDataFail("模板数据为空");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                templateDataCallBack.getTemplateDataFail(error.getMessage());
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 通过 data_id获取模板界面
     * @param param
     * @param onSuccess
     * @param onFail
     */
    public void getTemplateByDataIdForNet(Map<String ,Object> param,final Response.Listener<JSONObject> onSuccess, final Response.ErrorListener onFail){
        // Passes the reply or error straight through, so onSuccess and onFail must both be
        // non-null.
        NetworkLayerApi.getAllTempalteByDataId(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onSuccess.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFail.onErrorResponse(error);
            }
        });
    }



    /**
     * 获取编辑界面模板
     * @param param
     * @param templateDataCallBack
     */
    public void getEditTemplate(Map<String ,Object> param, final TemplateDataCallBack templateDataCallBack){
        // Unlike the key-based fetchers, this one does not check the callback for null and takes
        // the request map from the caller. On success it caches the raw reply text under the view
        // key and object key and stores the info before notifying. It does not pass the reply to
        // ToolsControlsConfigCenter.
        NetworkLayerApi.getToolsEditTemplate(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    final TemplateBean templateBean = TemplateBeanHelper.inviteTemplateWithDic(response);
                    if (templateBean != null){
                        ToolsCacheTemplateHelp.putCacheTemplate(templateBean.getView_key(),templateBean.getObject_key(),response.toJSONString());
                        TemplateBeanHelper.setInfoToDB(templateBean.getView_key(),templateBean.getInfo());
                        templateDataCallBack.getTemplateDataSuccessful(templateBean);
                    } else {
                        templateDataCallBack.getTemplateDataFail("模板数据为空");
                    }
                } else {
                    templateDataCallBack.getTemplateDataFail("模板数据为空");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                templateDataCallBack.getTemplateDataFail(error.getMessage());
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 通过object_key获取模板
     * @param objectKey
     * @param templateDataCallBack
     * @param viewType
     */
    public void getTemPlateByObjectKeyForNet(String objectKey, int viewType, final TemplateDataCallBack templateDataCallBack) {
        // Same guards as the other key fetchers: a null callback sends nothing and a blank object
        // key fails at once.
        if (templateDataCallBack == null )
            return;
        if (StringUtils.isBlank(objectKey)){
            templateDataCallBack.getTemplateDataFail("模板object_key不能为空");
            return;
        }
        long comPanyId = (long)PreferencesUtils.getPreferenceValue("iworker.company_id",0l);
        final Map<String,Object> mParam = getObjectKeyParam(objectKey,viewType,comPanyId);
        NetworkLayerApi.getTemplateByObjectKey(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    final TemplateBean templateBean = TemplateBeanHelper.inviteTemplateWithDic(response);
                    if (templateBean != null){
                        // This path caches the raw reply text under the view key and object key,
                        // but does not store the template info in the database.
                        ToolsCacheTemplateHelp.putCacheTemplate(templateBean.getView_key(),templateBean.getObject_key(),response.toJSONString());
                        templateDataCallBack.getTemplateDataSuccessful(templateBean);
                    } else {
                        templateDataCallBack.getTemplateDataFail("模板数据为空");
                    }
                    // As with the view-key fetch, the reply reaches the config center even when no
                    // bean was parsed.
                    ToolsControlsConfigCenter.getViewConfig(response);
                } else {
                    templateDataCallBack.getTemplateDataFail("模板数据为空");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                templateDataCallBack.getTemplateDataFail(error.getMessage());
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 获取单据详情
     * @param mparam
     * @param listener
     * @param errorListener
     */
    public void getBillDetailForNet(Map<String,Object> mparam, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        // Hands the caller's listeners directly to the network layer, with no wrapping.
        NetworkLayerApi.getToolsBillForNet(mparam,listener,errorListener);
    }


    /**
     * 通过view_key 获取的param
     * @param viewKey
     * @param companyId
     * @return
     */
    private Map<String, Object> getViewKeyParam(String viewKey, long companyId){
        // Builds the request map: company_id as a long and view_key as given.
        Map<String,Object> mparam = new HashMap<>();
        mparam.put("company_id",companyId);
        mparam.put("view_key",viewKey);
        return mparam;
    }

    /**
     * 通过 root_view_key获取模板的网络请求的param
     * @param rootViewKey
     * @param companyId
     * @return
     */
    private Map<String, Object> getRootViewKeyParam(String rootViewKey, long companyId){
        Map<String,Object> mparam = new HashMap<>();
        mparam.put("company_id",companyId);
        mparam.put("root_view_key",rootViewKey);
        return mparam;
    }

    /**
     * 通过object_key获取param
     * @param objectKey
     * @param viewType
     * @param companyId
     * @return
     */
    private Map<String,Object> getObjectKeyParam(String objectKey,int viewType, long companyId){
        // Adds view_type beside object_key and company_id; ToolsListModel passes 32 here for list
        // templates.
        Map<String,Object> mparam = new HashMap<>();
        mparam.put("company_id",companyId);
        mparam.put("object_key",objectKey);
        mparam.put("view_type",viewType);
        return mparam;
    }


    /**
     * 发送单据
     */
    public void saveToolsBillToNet(Map<String ,Object> mParam, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener){
        // Sends through NetworkLayerApi.sendToolsBillToNet and passes the reply or error to the
        // caller's listeners, which must be non-null.
        NetworkLayerApi.sendToolsBillToNet(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    /**
     * 提交单据
     */
    public void sendToolsBillToNet(Map<String ,Object> mParam, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener){
        // Sends through NetworkLayerApi.sendHandlerNewCommitData and relays the result the same
        // way as saveToolsBillToNet.
        NetworkLayerApi.sendHandlerNewCommitData(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void editToolsBillToNet(){

    }

    public void getBusinessFlowToNet(Map<String ,Object> mParam, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener){
        // Relays the business-flow request's reply or error unchanged to the caller's listeners.
        NetworkLayerApi.getBusinessFlow(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
            }
        });
    }


    public MyUser getUserById(long id){
        MyUser myUser = null;
        // Ids of zero or below skip the database lookup and give null.
        if (id > 0){
            myUser = DbHandler.findById(MyUser.class,id);
        }
        return myUser;
    }



    private Map<String,Object> getSaveBillParam(){
        return null;
    }

    private Map<String,Object> getEditBillParam(){
        return null;
    }

}
