/*
 * Requests the task-flow list of type ALL and converts each JSON element into a MyTaskFlow for a
 * ModelCallBack. After fastjson parsing, MyTaskFlowHelper computes an assignee-state string from
 * the raw element, the flow's current level and its state, and it is stored on the flow. An
 * element that fails to convert is skipped with a toast, and the rest are still delivered. An
 * empty or null response and a network error both reach onError. One shared instance comes from
 * getInstance.
 */
package com.jw.iworker.module.businessFlow.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commons.ModelCallBack;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.businessFlow.contract.BizFlowContract;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskFlowModel implements BizFlowContract.TaskFlowListModel{
    private static TaskFlowModel model;
    /**
     * Double-checked creation of the shared instance, the same as in BizFlowModel.
     */
    public static TaskFlowModel getInstance(){
        if (model == null){
            synchronized (TaskFlowModel.class){
                if (model == null){
                    model = new TaskFlowModel();
                }
            }
        }
        return model;
    }
    @Override
    public void getTaskFlowList(Map<String, Object> param, final ModelCallBack callBack) {
        NetworkLayerApi.requestTaskFlowList(TaskFlowEnum.Type.ALL
                , param, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A null or empty array is reported through onError as "no more data".
                        if (response != null && response.size() > 0) {
                            List<MyTaskFlow> list = new ArrayList<>();
                            for (int i = 0; i < response.size(); i++) {
                                // The try is per element, so one bad element is dropped and the
                                // loop continues with the next.
                                try{
                                    JSONObject jsonObject = response.getJSONObject(i);
                                    MyTaskFlow taskFlow = JSON.parseObject(jsonObject.toJSONString(), MyTaskFlow.class);
                                    // The helper reads the raw element, not only the parsed bean,
                                    // so fields that are not mapped onto MyTaskFlow can still
                                    // affect the text.
                                    String assignsUserState = MyTaskFlowHelper.getAssignsUserState(jsonObject, taskFlow.getCurrent_level(), taskFlow.getState(), taskFlow);
                                    taskFlow.setAssignContent(assignsUserState);
                                    list.add(taskFlow);
                                }catch (Exception e){
                                    e.getMessage();
                                    ToastUtils.showShort("数据解析异常");
                                }
                            }
                            // Called whenever the array was non-empty, even if every element
                            // failed and the list is empty.
                            callBack.onSuccess(list);
                        } else {
                            callBack.onError("没有数据了");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callBack.onError("获取数据失败");
                    }
                });
    }
}
