/*
 * Fetches the business-flow timeline and turns the JSON array into BizFlowListItemBean objects for
 * a ModelCallBack. Each element is first parsed by fastjson, then getAuditStr reads the raw JSON
 * again to rebuild the audit list of the item's current node. That list keeps only the audit entry
 * for the node's current audit level. A non-empty response ends in onSuccess with the list, while
 * an empty or null response and a network error both end in onError with a message. One shared
 * instance comes from getInstance.
 */
package com.jw.iworker.module.businessFlow.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commons.ModelCallBack;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.businessFlow.bean.AuditBean;
import com.jw.iworker.module.businessFlow.bean.BizFlowListItemBean;
import com.jw.iworker.module.businessFlow.bean.BizFlowNodeBean;
import com.jw.iworker.module.businessFlow.bean.BusinessFlowBean;
import com.jw.iworker.module.businessFlow.contract.BizFlowContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 业务流相关model
 */

public class BizFlowModel implements BizFlowContract.BizFlowListModel{

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static BizFlowModel model;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static BizFlowModel getInstance(){
        if (model == null){
            synchronized (BizFlowModel.class){
                if (model == null){
                    model = new BizFlowModel();
                }
            }
        }
        return model;

    }
    @Override
    public void getBizFlowList(Map<String, Object> param, final ModelCallBack callBack) {
        NetworkLayerApi.getBusinessFlowTimeline(param
                , new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A null or zero-length array is reported as "no more data", so callers
                        // get onError at the end of paging, not an empty success list.
                        if (response != null && response.size() > 0) {
                                List<BizFlowListItemBean> itemBeanList = new ArrayList<>();
                                for (int i = 0; i < response.size(); i++) {
                                    JSONObject jsonObject = response.getJSONObject(i);
                                    // The bean is parsed from the element, then getAuditStr
                                    // overwrites one node's audits using the same raw element.
                                    BizFlowListItemBean itemBean = JSON.parseObject(jsonObject.toJSONString(), BizFlowListItemBean.class);
                                    getAuditStr(jsonObject,itemBean);
                                    itemBeanList.add(itemBean);
                                }
                            callBack.onSuccess(itemBeanList);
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

    /**
     * Walks businessflow.nodes[current_level].audits[current_audit_level] in the raw JSON. It
     * stores at most one AuditBean, the first whose level equals current_audit_level, into the
     * parsed node at the same index. For example, current_level 1 with current_audit_level "2"
     * reads nodes[1].audits["2"] and keeps its first entry with level "2".
     */
    public static void  getAuditStr (JSONObject jsonObject ,BizFlowListItemBean itemBean){

        if (jsonObject == null) return;
        // Without a parsed businessflow there is no node to patch, so the bean is left as parsed.
        if (itemBean == null || itemBean.getBusinessflow() == null) return;
        BusinessFlowBean businessflow = itemBean.getBusinessflow();
        int current_level= businessflow.getCurrent_level();
        List<AuditBean> auditBeans = new ArrayList<>();
        try {
            JSONObject businessflowJsonObj = jsonObject.getJSONObject("businessflow");

            if ( businessflowJsonObj == null || !businessflowJsonObj.containsKey("nodes")){
                return;
            }
            JSONArray nodes = businessflowJsonObj.getJSONArray("nodes");
            if(nodes == null || nodes.size() <= 0){
                return;
            }
            // current_level is used directly as an index; an index outside the array throws and
            // lands in the catch below.
            JSONObject nodeJsonObj = nodes.getJSONObject(current_level);
            if (nodeJsonObj == null || !nodeJsonObj.containsKey("audits")){
                return;
            }
            JSONObject auditsJsonObj = nodeJsonObj.getJSONObject("audits");
            String current_audit_level = nodeJsonObj.getString("current_audit_level");
            String assign_state = nodeJsonObj.getString("assign_state");

            // The node is patched only when assign_state is the string "1" and audits holds a key
            // equal to current_audit_level; otherwise its parsed audits stay unchanged.
            if (auditsJsonObj ==null || !"1".equals(assign_state) || current_audit_level==null || !auditsJsonObj.containsKey(current_audit_level)){
                return;
            }
            JSONArray jsonArray = auditsJsonObj.getJSONArray(current_audit_level);
            if (jsonArray != null && jsonArray.size() > 0){
                for ( int i =0;i<jsonArray.size();i++){
                    JSONObject auditFinalJsonObj = jsonArray.getJSONObject(i);
                    String level=auditFinalJsonObj.getString("level");
                    if (level==null || !current_audit_level.equals(level)){
                        continue;
                    }
                    AuditBean auditBean = JSON.parseObject(auditFinalJsonObj.toJSONString(),AuditBean.class);
                    if (auditBean!=null){
                        auditBeans.add(auditBean);
                        // Stops at the first parsed match, so later entries at the same level are
                        // dropped.
                        break;
                    }
                }
            }

            // This runs even when nothing matched, so the node's audits become an empty list in
            // that case.
            List<BizFlowNodeBean> flowNodes = businessflow.getNodes();
            BizFlowNodeBean bizFlowNodeBean = flowNodes.get(current_level);
            bizFlowNodeBean.setAudits(auditBeans);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
