/*
 * Turns report-page bridge calls into native screens, with the method name sent by the page
 * selecting which private method runs through AutoExeMethodHybridAction. Each method parses the
 * decoded JSON page parameter with fastjson. From it, each builds a Bundle, a parameter map or
 * intent extras, then starts an activity from the WebView's context. None of them answers the JS
 * callback, so the page gets no result.
 */
package com.jw.iworker.hybrid.action.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.hybrid.action.AutoExeMethodHybridAction;
import com.jw.iworker.hybrid.param.report.ReportTaskFlowParam;
import com.jw.iworker.hybrid.util.ActivityUtil;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsDetailsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.AllBillListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.BillSaleReportActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopRecordListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.ui.DashBoardActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyReportActivity;
import com.jw.iworker.module.homepage.ui.report.HybridLeaveListActivity;
import com.jw.iworker.module.homepage.ui.report.HybridTaskFlowListActivity;
import com.jw.iworker.module.homepage.ui.report.HybridTaskListActivity;
import com.jw.iworker.module.homepage.ui.report.HybridWorkPlanListActivity;
import com.jw.iworker.module.ppc.contract.view.ContractSignReportActivity;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 报表页面按方法名调用的跳转动作
 *
 */
public class ReportHybridAction extends AutoExeMethodHybridAction {

    /**
     * Extra key under which patroldetail passes its parameter map.
     */
    public static String HASH_MAP_PARAM = "hash_map_param";

    public static String REPORT_HOME_PATH = "apps/report/index.html";
    public static String REPORT_DETAIL_PATH = "file:///android_asset/webapp/apps/report/detail/index.html";
    public static String REPORT_LIST_PATH = "file:///android_asset/webapp/apps/report/list/index.html";

    /**
     * Values of report_item_key that timeline maps to list screens; a value not listed here opens
     * nothing.
     */
    public static String TIME_LINE_TASKFLOW = "taskflow";
    public static String TIME_LINE_TASK = "task";
    public static String TIME_LINE_WORKPLAN = "workplan";
    public static String LEAVE_FOR_DETAILS = "attend";

    /**时间线
     */
    private void timeline(WebView webView, String pageparam, String jsCallbackMethod) {
        Bundle bundle = new Bundle();
        // Example: {"report_item_key":"task","x":1} opens HybridTaskListActivity with a bundle
        // holding report_item_key "task" and x "1".
        ReportTaskFlowParam taskFlowParam = JSON.parseObject(pageparam, ReportTaskFlowParam.class);
        autoSetBundleParams(pageparam,bundle);
        if(taskFlowParam.getReport_item_key().equals(TIME_LINE_TASKFLOW)) {
           ActivityUtil.toActivity(webView.getContext(), HybridTaskFlowListActivity.class, bundle);
        }else if(taskFlowParam.getReport_item_key().equals(TIME_LINE_TASK)){
            ActivityUtil.toActivity(webView.getContext(), HybridTaskListActivity.class, bundle);
        }else if(taskFlowParam.getReport_item_key().equals(TIME_LINE_WORKPLAN)){
            ActivityUtil.toActivity(webView.getContext(), HybridWorkPlanListActivity.class, bundle);
        }else if(taskFlowParam.getReport_item_key().equals(LEAVE_FOR_DETAILS)){
            ActivityUtil.toActivity(webView.getContext(), HybridLeaveListActivity.class, bundle);
        }


    }

    /**回款报表
     */
    private void backsection(WebView webView, String pageparam, String jsCallbackMethod){
       // The page parameter is ignored, and this screen always opens with no extras.
       ActivityUtil.toActivity(webView.getContext(), ReturnMoneyReportActivity.class);
    }

    /**经营概况报表
     */
    private void store(WebView webView, String pageparam, String jsCallbackMethod){
        ActivityUtil.toActivity(webView.getContext(), DashBoardActivity.class);
    }

    /**
     * 如果页面有参数，那么自动通过 bundle 赋值
     * @param pageparam
     * @param bundle
     */
    private void autoSetBundleParams(String pageparam,Bundle bundle){
        // Copies every top-level value as a string, so numbers become text and nested objects
        // become JSON text, and it skips "callback". When parsing yields null, the bundle stays
        // empty.
        JSONObject jsonParam = JSON.parseObject(pageparam);
        if(jsonParam != null){
            Iterator<String> it = jsonParam.keySet().iterator();
            while (it.hasNext()){
                String key = it.next();
                if(key.equals("callback")){
                    continue;
                }
                bundle.putString(key,jsonParam.getString(key));
            }
        }
    }

    /**
     * 产品销量统计
     * @param webView
     * @param pageparam
     * @param jsCallbackMethod
     */
    private void product(WebView webView,String pageparam,String jsCallbackMethod){
        Bundle bundle = new Bundle();
        JSONObject jsonObject = (JSONObject) JSON.parse(pageparam);
        // getLongValue gives 0 when child_key is absent and converts numeric text, so
        // {"child_key":"15"} gives sku_id 15.
        long id = jsonObject.getLongValue("child_key");
        bundle.putLong("sku_id",id);
        ActivityUtil.toActivity(webView.getContext(), ErpGoodsDetailsActivity.class, bundle);
    }

    /**
     * 合同签订统计
     */
    private void contract(WebView webView, String pageparam, String jsCallbackMethod){
        ActivityUtil.toActivity(webView.getContext(), ContractSignReportActivity.class);
    }

    /**
     * 销售订货单明细统计
     */
    private void salebill(WebView webView,String pageparam, String jsCallbackMethod ){
        // The map values are JSON strings, not objects: order_by is {"build_date":1}. For example,
        // {"child_key":7,"cycle_time":"month"} gives date_type "month" and other_params
        // {"saler_id":7,"relation_type":"sale_report_customer"}. date_type is left out when
        // cycle_time is missing.
        HashMap<String,Object> hashmap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("build_date",1);
        JSONObject jsonObject = (JSONObject) JSON.parse(pageparam);
        hashmap.put("order_by",orderObject.toJSONString());
        if(jsonObject.containsKey("cycle_time")) {
            hashmap.put( "date_type" , jsonObject.getString("cycle_time"));
        }
        JSONObject otherObject = new JSONObject();
        otherObject.put("saler_id",jsonObject.getLongValue("child_key"));
        otherObject.put("relation_type","sale_report_customer");
        hashmap.put("other_params",otherObject.toJSONString());
        Context context = webView.getContext();
        Intent intent = AllBillListActivity.jumpAllBillListActivity(context,"bill_order_customer",hashmap);
        intent.putExtra("title","客户订货单");
        context.startActivity(intent);
    }

    /**
     * 客户订货单  点击详情跳转
     * @param webView
     * @param pageparam
     * @param jsCallbackMethod
     */
    private void salecustomer(WebView webView,String pageparam, String jsCallbackMethod ){
        // Same as salebill, except that child_key is sent as customer_id rather than saler_id.
        HashMap<String,Object> hashmap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("build_date",1);
        JSONObject jsonObject = (JSONObject) JSON.parse(pageparam);
        hashmap.put("order_by",orderObject.toJSONString());
        if(jsonObject.containsKey("cycle_time")) {
            hashmap.put( "date_type" , jsonObject.getString("cycle_time"));
        }
        JSONObject otherObject = new JSONObject();
        otherObject.put("customer_id",jsonObject.getLongValue("child_key"));
        otherObject.put("relation_type","sale_report_customer");
        hashmap.put("other_params",otherObject.toJSONString());
        Context context = webView.getContext();
        Intent intent = AllBillListActivity.jumpAllBillListActivity(context, "bill_order_customer",hashmap);
        intent.putExtra("title","客户订货单");
        context.startActivity(intent);
    }

    /**
     * 跳转销售订货单
     * @param webView
     * @param pageparam
     * @param jsCallbackMethod
     */
    private void salesorder(WebView webView,String pageparam, String jsCallbackMethod){
        // Only the fixed order_by and the page's own other_params text are passed on; child_key
        // and cycle_time are not read.
        HashMap<String,Object> hashmap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("build_date",1);
        JSONObject jsonObject = (JSONObject) JSON.parse(pageparam);
        hashmap.put("order_by",orderObject.toJSONString());
        if(jsonObject.containsKey("other_params")) {
            hashmap.put( "other_params" , jsonObject.getString("other_params"));
        }
        Context context = webView.getContext();
        Intent intent = BillSaleReportActivity.jumpBillSaleReportActivity(context,hashmap);
        context.startActivity(intent);
    }

    /**
     * 跳转巡店记录列表
     * @param webView
     * @param pageparam
     * @param jsCallbackMethod
     */
    private void patroldetail(WebView webView,String pageparam, String jsCallbackMethod){
        // Any exception, such as a page parameter that is not a JSON object, is logged and
        // swallowed, so no screen opens.
        try {
            HashMap<String,Object> hashmap = new HashMap<>();
            JSONObject jsonObject = (JSONObject) JSON.parse(pageparam);
            if(jsonObject.containsKey("other_params")) {
                hashmap.put( "other_params" , jsonObject.getString("other_params"));
            }
            Context context = webView.getContext();
            Intent intent = new Intent(context, CruiseShopRecordListActivity.class);
            // HashMap is Serializable, so the map travels as a Serializable extra.
            intent.putExtra(HASH_MAP_PARAM,hashmap);
            context.startActivity(intent);
        }catch (Exception e){
            LogUtil.e("ReportHybridAction->patroldetail", "loge-----------------报表跳转巡店记录 出错了");
        }

    }


}
