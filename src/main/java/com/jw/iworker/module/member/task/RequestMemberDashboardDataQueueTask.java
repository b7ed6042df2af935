/*
 * Loads member dashboard data in two stages. getDashboardCommonInfo fetches the common info and
 * its module list. runGetOtherDataTask then walks the modules one at a time, and the parsed result
 * for each is stored by reflection into the same-named field of memberReportModel.
 * executeProgressIndex is the shared cursor: each success advances it and starts the next request,
 * and a failure resets it to 0. isCancel stops new requests and drops success responses that
 * arrive afterwards. The callback, set through setCallback before run, receives every result.
 */
package com.jw.iworker.module.member.task;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.member.model.dashboard.MemberDashBoardCommonModel;
import com.jw.iworker.module.member.model.dashboard.MemberReportModel;
import com.jw.iworker.module.member.parse.MemberReportModelParse;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ReflectUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求会员Dashboard数据队列任务类(请求成功后会验证取消标志，若已取消，则不再处理本次请求结果。防止错误数据提示给用户)
 */
public class RequestMemberDashboardDataQueueTask {

    private boolean isCancel;

    private MemberReportModel memberReportModel;
    protected  boolean isSuccessLoadCommonData;
    private boolean isAllDataFinish;
    private int executeProgressIndex = 0;
    private List<String> modules;
    private RequestDashboardDataQueueTaskCallback mCallback;

    public void setCallback(RequestDashboardDataQueueTaskCallback callback) {
        mCallback = callback;
    }

    public RequestMemberDashboardDataQueueTask(MemberReportModel memberReportModel){
        this.memberReportModel = memberReportModel;
    }

    public void run(){
        getDashboardCommonInfo();
    }

    private void getDashboardCommonInfo(){
        if(memberReportModel != null){
            Map<String, Object> netRequestParams = getNetRequestParams(null);
            NetworkLayerApi.getMemberDashboardCommonData(netRequestParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if(response != null){
                        MemberDashBoardCommonModel commoninfo = MemberReportModelParse.parseCommonInfo(response);
                        // Keeps the date_type already on the model, since the response's value is
                        // overwritten. This line and getNetRequestParams need
                        // memberReportModel.getCommonInfo() to be non-null.
                        commoninfo.setDate_type(memberReportModel.getCommonInfo().getDate_type());
                        memberReportModel.setCommonInfo(commoninfo);
                        modules = commoninfo.getModule();
                        if(mCallback != null) mCallback.onGetCommonDataSuccess(commoninfo);
                        if(modules == null){
                            mCallback.onGetCommonDataFailure(new Exception("No modules available for viewing "));
                        }else{
                            runGetOtherDataTask();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(mCallback != null) mCallback.onGetCommonDataFailure(error);
                }
            });
        }
    }

    private void runGetOtherDataTask(){
        // Three cases end the chain: an empty module list, cancellation, or a cursor past the end.
        // Each reports success with a null name and null data, which serves as the completion
        // signal.
        if((modules.size()) == 0 || isCancel || (executeProgressIndex) >= modules.size()){
            mCallback.onGetOtherStatisticsDataSuccess(null,null);
            return;
        }

        final String moudleName = modules.get(executeProgressIndex);

        boolean isRe = false;
        // Only these four module names are requested. Any other name is skipped by advancing the
        // cursor and recursing, so for [summary, trend] summary is skipped and trend is requested.
        if(moudleName.equals("attention") || moudleName.equals("proportion")
                || moudleName.equals("trend") || moudleName.equals("rank")){
            isRe = true;
        }

        if(!isRe){
           ++executeProgressIndex;
           runGetOtherDataTask();
        }else{
            Map<String, Object> netRequestParams = getNetRequestParams(moudleName);
            //rank数据集需要增加一个get_all参数
            if(moudleName.equals("rank")){
                // This replaces the 0 that getNetRequestParams put for rank, so rank requests send
                // an empty get_all.
                netRequestParams.put("get_all","");
            }

            if(isRe){
                NetworkLayerApi.getMemberDashboardStatisticsDataForArray(netRequestParams, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //--防止执行下一个数据时取消掉此次请求，禁止提示用户数据错误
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
            }else{
                NetworkLayerApi.getMemberDashboardStatisticsDataForObject(netRequestParams, new Response.Listener<JSONObject>() {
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
    }

    /**
     * A failure resets the cursor and starts no further modules, so later modules are not loaded.
     * Unlike success, this path is not gated by isCancel.
     */
    private void requestStatisticsDataFailAction(VolleyError error, String moudleName){
        executeProgressIndex = 0;
        if(mCallback!=null){mCallback.onGetOtherStatisticsDataFailure(moudleName, error);}
    }

    private void requestStatisticsDataSuceessAction(Object response, String moudleName){
        // The cursor advances before the completion check, so the module just handled counts
        // toward modules.size().
        ++executeProgressIndex;

        //具体的board字段的类型
        Class clz = ReflectUtils.getFieldTypeClass(MemberReportModel.class, moudleName);
        Object data = null;
        try {
            data = MemberReportModelParse.parseData(response, moudleName, clz);

            //board的具体对象通过反射加载到 memberReportModel 实体
            Field field = ReflectUtils.getField(MemberReportModel.class,moudleName);
            field.set(memberReportModel, data);
        }catch (IllegalAccessException e){
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // When the last listed module succeeds, the run is marked finished and the cursor reset
        // for the next run. If trailing modules are skipped instead, completion comes through the
        // null report in runGetOtherDataTask and isAllDataFinish stays unchanged.
        if(executeProgressIndex == modules.size()){
            isAllDataFinish = true;
            executeProgressIndex = 0;
        }else{
            runGetOtherDataTask();
        }

        // The next module's request is issued before this callback fires, so the callback for one
        // module always precedes the callback for the next.
        if(mCallback!=null){
            mCallback.onGetOtherStatisticsDataSuccess(moudleName,data);
        }
    }

    @NonNull
    private Map<String, Object> getNetRequestParams(String module) {

        MemberDashBoardCommonModel commonInfo = memberReportModel.getCommonInfo();
        /**
         * 拼接网络请求参数
         */
        Map<String, Object> params = new HashMap<>();
        //日期类型
        params.put("date_type",commonInfo.getDate_type());
        //id_type大于0时才传递
        if(commonInfo.getId_type()>0) params.put("id_type",commonInfo.getId_type());
        //id
        params.put("id",commonInfo.getId());
        //company_id 大于0时才传递
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0l);
        if(company_id>0) params.put("company_id",company_id);

        //module，可定义传递的参数类型
        if(!TextUtils.isEmpty(module)) params.put("module", module);
        //guid_key不为空时传递
        if(!TextUtils.isEmpty(commonInfo.getGuid_key())) params.put("guid_key",commonInfo.getGuid_key());

        //rank数据集需要增加一个get_all参数
        if(!TextUtils.isEmpty(module)&&module.equals("rank")){
            params.put("get_all",0);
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
     * Cancel leaves the cursor where it stopped. Running again needs setCancel(false), and
     * resetExecuteProgressIndex to restart from the first module.
     */
    public void cancel(){
        isCancel = true;
        this.setAllDataFinish(false);
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void resetExecuteProgressIndex(){
        executeProgressIndex = 0;
    }

    /**
     * Reports stage results: common-data success or failure, one success per statistics module, a
     * final success with null arguments at the end of the chain, or a statistics failure naming
     * the module.
     */
    public interface  RequestDashboardDataQueueTaskCallback{
        public void onGetCommonDataSuccess(MemberDashBoardCommonModel commonInfo);
        public void onGetOtherStatisticsDataSuccess(String moduleName, Object data);
        public void onGetCommonDataFailure(Exception e);
        public void onGetOtherStatisticsDataFailure(String moduleName, Exception e);

    }
}
