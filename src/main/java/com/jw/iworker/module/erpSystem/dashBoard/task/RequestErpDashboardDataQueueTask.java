/*
 * Loads dashboard data as a sequential chain of network requests. run first fetches the common
 * filter info, stores it on the shared ErpReportModel and takes its module list. Then one module
 * is requested at a time, with executeProgressIndex pointing at the next one. Each success parses
 * the payload into the ErpReportModel field named after the module and starts the next request,
 * until the index reaches the list size. cancel, isCancel and the callback coordinate with the
 * caller, and a module failure stops the chain.
 */
package com.jw.iworker.module.erpSystem.dashBoard.task;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpReportModel;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpStatisticsCommonInfo;
import com.jw.iworker.module.erpSystem.dashBoard.parse.ErpReportModelParse;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ReflectUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取筛选对象信息加载的任务队列
 */
public class RequestErpDashboardDataQueueTask {
    private RequestDashboardDataQueueTaskCallback mCallback;
    protected boolean isSuccessLoadCommonData;

    public void setCallback(RequestDashboardDataQueueTaskCallback callback) {
        this.mCallback = callback;
    }

    /**
     * The common-data methods fire at most once per run, while the statistics methods fire once
     * per module request.
     */
    public interface RequestDashboardDataQueueTaskCallback {
        void onGetCommonDataSuccess(ErpStatisticsCommonInfo commonInfo);
        void onGetOtherStatisticsDataSuccess(String moudleName, Object data);
        void onGetCommonDataFailure(Exception error);
        void onGetOtherStatisticsDataFailure(String moudleName, Exception error);
    }

    private ErpReportModel erpReportModel;
    /**
     * Module names come from the common-info response, and their order is the order of the
     * requests.
     */
    private List<String> modules;
    /**
     * Index of the module to request next; it is set back to 0 on completion, on a module failure,
     * or through resetExecuteProgressIndex.
     */
    private int executeProgressIndex = 0;
    private boolean isAllDataFinish;

    public RequestErpDashboardDataQueueTask(ErpReportModel erpReportModel) {
        this.erpReportModel = erpReportModel;
    }

    /**
     * Requires an ErpReportModel with a non-null common info, because its date_type and filter
     * fields are read for every request.
     */
    public void run() {
        getDashboardCommonInfo();
    }

    /**
     * 获取筛选对象信息
     */
    private void getDashboardCommonInfo() {
        // With a null model nothing is requested and no callback fires.
        if (erpReportModel != null) {
            Map<String, Object> netRequestParams = getNetRequestParams(null);
            NetworkLayerApi.getErpDashboardCommonData(netRequestParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        ErpStatisticsCommonInfo commonInfo = ErpReportModelParse.parseCommonInfo(response);
                        // date_type is carried over from the previous common info, since
                        // parseCommonInfo never sets it and every later request sends it.
                        commonInfo.setDate_type(erpReportModel.getCommonInfo().getDate_type());
                        erpReportModel.setCommonInfo(commonInfo);
                        modules = commonInfo.getModule();
                        if (mCallback != null) {
                            // The success callback fires before modules are checked, so one
                            // response can produce both a success and a failure callback.
                            mCallback.onGetCommonDataSuccess(commonInfo);
                        }
                        if (modules == null) {
                            if (mCallback != null) {
                                mCallback.onGetCommonDataFailure(new Exception("No modules available for viewing "));
                            }
                        } else {
                            // A null response triggers no callback at all.
                            runGetOtherDataTask();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mCallback != null) {
                        mCallback.onGetCommonDataFailure(error);
                    }
                }
            });
        }
    }

    /**
     * 获取其他接口数据的任务 异步队列
     */
    private void runGetOtherDataTask() {
        // An empty module list or a cancelled task ends the chain silently.
        if(modules.size()==0  || isCancel){
            return;
        }
        final String moudleName = modules.get(executeProgressIndex);
        // "trend" and "attention" are fetched from the array endpoint and every other module from
        // the object endpoint; the same name later selects the ErpReportModel field.
        if (moudleName.equals("trend") || moudleName.equals("attention")) {
            NetworkLayerApi.getErpDashboardStatisticsDataForArray(getNetRequestParams(moudleName), new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    if(!isCancel){
                        requestStatisticsDataSuceessAction(response, moudleName);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestStatisticsDataFailAction(error, moudleName);
                }
            });
        } else {
            NetworkLayerApi.getErpDashboardStatisticsDataForObject(getNetRequestParams(moudleName), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(!isCancel){
                        requestStatisticsDataSuceessAction(response, moudleName);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestStatisticsDataFailAction(error, moudleName);
                }
            });
        }
    }

    private void requestStatisticsDataFailAction(VolleyError error, String moudleName) {
        // Resetting the index means a later run starts again from the first module; no further
        // requests are made after a failure.
        executeProgressIndex = 0;
        if (mCallback != null) {
            mCallback.onGetOtherStatisticsDataFailure(moudleName, error);
        }
    }

    private void requestStatisticsDataSuceessAction(Object response, String moudleName) {
        // The index is incremented first, so the completion check compares the number of finished
        // modules with modules.size().
        executeProgressIndex++;
        // The parsed data is written into the same-named field. Reflection errors are only
        // printed, so data can be null and the callback still fires.
        Class clz = ReflectUtils.getFieldTypeClass(ErpReportModel.class, moudleName);
        Object data = null;
        try {
            data = ErpReportModelParse.parseData(response, moudleName, clz);
            Field field = ReflectUtils.getField(ErpReportModel.class, moudleName);
            field.set(erpReportModel, data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Example: with modules ["trend","sales"], after trend the index is 1, so sales is
        // requested; after sales it is 2, which equals the size, so the task is marked finished
        // and the index reset.
        if (executeProgressIndex == modules.size()) {//模块加载完毕
            isAllDataFinish = true;
            executeProgressIndex = 0;
        } else {
            // The next request is issued before this module's callback runs; its response arrives
            // later and asynchronously.
            runGetOtherDataTask();
        }
        if (mCallback != null) {
            mCallback.onGetOtherStatisticsDataSuccess(moudleName, data);
        }
    }

    @NonNull
    private Map<String, Object> getNetRequestParams(String module) {
        ErpStatisticsCommonInfo commonInfo = erpReportModel.getCommonInfo();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("date_type", commonInfo.getDate_type());
        if (commonInfo.getId_type() > 0) {
            params.put("id_type", commonInfo.getId_type());
        }
        params.put("id", commonInfo.getId());
        long companyID = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (companyID > 0) {
            params.put("company_id", companyID);
        }
        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }
        if (!TextUtils.isEmpty(commonInfo.getGuid_key())) {
            params.put("guid_key", commonInfo.getGuid_key());
        }
        return params;
    }

    public boolean isAllDataFinish() {
        return isAllDataFinish;
    }

    public void setAllDataFinish(boolean allDataFinish) {
        isAllDataFinish = allDataFinish;
    }

    /**
     * 标记为取消 不在执行
     */
    private boolean isCancel;
    /**
     * Stops the chain at the next isCancel check and clears the finished flag, but leaves
     * executeProgressIndex unchanged.
     */
    public void cancel(){
        this.isCancel = true;
        this.setAllDataFinish(false);
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * To restart after cancel, clear the flag here and call resetExecuteProgressIndex so the chain
     * begins at the first module.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
    /**
     * 重新重置执行进度索引
     */
    public void resetExecuteProgressIndex(){
        this.executeProgressIndex = 0;
    }
}
