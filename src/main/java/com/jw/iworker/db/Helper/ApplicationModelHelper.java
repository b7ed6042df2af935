/*
 * Maps a module class string to a drawable resource id, and builds a fixed set of locally defined
 * application entries. getAppDrawableResIdForClass runs two if-else chains in sequence, so a key
 * found in the second chain decides the icon, and setApplicationIcon stores that result on a
 * model. getShenHuaApps reads the first stored MyBaseAll record and the current user id from
 * preferences. It then adds up to five entries whose inclusion depends on those values, and each
 * entry is saved through DbHandler before it is returned.
 */
package com.jw.iworker.db.Helper;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationModelHelper {
    /**
     * Uses the model's class string as the key; a class string that neither chain knows yields 0,
     * and 0 is then stored as the drawable id.
     */
    public static void setApplicationIcon(NewApplicationModel model) {
        int drawableResId = getAppDrawableResIdForClass(model.getClassX());
        model.setDrawableResId(drawableResId);
    }

    /**
     * Returns 0 when classX matches nothing, including when it is null, since every test calls
     * equals on the literal. For example, "flow" matches in the first chain and again in the
     * second, and ends with the same application_flow_btn id either way.
     */
    public static int getAppDrawableResIdForClass(String classX) {
        int appId = 0;
        if ("schedule".equals(classX)) {
            appId = R.mipmap.application_calendar_btn;
        } else if ("flow".equals(classX)) {
            appId = R.mipmap.application_flow_btn;
        } else if ("project".equals(classX)) {
            appId = R.mipmap.application_project_btn;
        } else if ("customer".equals(classX)) {
            appId = R.mipmap.application_customer_btn;
        } else if ("business".equals(classX)) {
            appId = R.mipmap.application_business_btn;
        } else if ("group".equals(classX)) {
            appId = R.mipmap.application_group_btn;
        } else if ("document".equals(classX)) {
            appId = R.mipmap.application_document_btn;
        } else if ("workplan".equals(classX)) {
            appId = R.mipmap.application_workplan_btn;
        } else if ("attend".equals(classX)) {
            appId = R.mipmap.application_attend_btn;
        } else if ("store_order".equals(classX)) {
            appId = R.mipmap.application_goods_btn;
        } else if ("store_sale".equals(classX)) {
            appId = R.mipmap.application_sales_btn;
        } else if ("store_count".equals(classX)) {
            appId = R.mipmap.application_stacktaking_btn;
        } else if ("store_transfer".equals(classX)) {
            appId = R.mipmap.application_assign_btn;
        } else if ("customer_order".equals(classX)) {
            appId = R.mipmap.application_customer_order_btn;
        } else if ("stockquery".equals(classX)) {//库存查询
            appId = R.mipmap.application_inventory_query_btn;
        } else if ("member".equals(classX)) {//会员管理
            appId = R.mipmap.iworker_home_member_logo;
        } else if ("supplier".equals(classX)) {//供应商管理
            appId = R.mipmap.application_supplier;
        } else if ("store_cash".equals(classX)) {//前台收营
            appId = R.mipmap.application_frontcashier;
        } else if ("purchase_order".equals(classX)) {//采购订单
            appId = R.mipmap.application_purchase;
        } else if ("purchase_in_stock".equals(classX)) {//采购入库
            appId = R.mipmap.application_purchase_stock;
        } else if ("store_distribution".equals(classX)) {//门店调拨
            appId = R.mipmap.application_stock_out_distribution;
        } else if ("wages".equals(classX)) {//薪资查询
            appId = R.mipmap.application_wage_search;
        } else if ("store_patrol".equals(classX)) {//门店巡检
            appId = R.mipmap.application_store_patrol;
        } else if ("meeting_room".equals(classX)) {//会议室
            appId = R.mipmap.application_meeting_room;
        }
        // This second chain runs regardless of the first, so any key listed here overrides an
        // earlier match. "flow" and "workplan" appear in both chains with the same resource, and
        // the other keys here appear only in this chain.
        if ("private".equals(classX)) {//私信
            appId = R.mipmap.iworker_msg_logo;
        } else if ("notifications".equals(classX)) {//系统通知
            appId = R.mipmap.iworker_system_notic_logo;
        } else if ("flow".equals(classX)) {//审批
            appId = R.mipmap.application_flow_btn;
        } else if ("invite".equals(classX)) {//邀请
            appId = R.mipmap.iworker_invite_logo;
        } else if ("task".equals(classX)) {//任务
            appId = R.mipmap.iworker_task_logo;
        } else if ("post".equals(classX)) {//动态
            appId = R.mipmap.iworker_dynamic_logo;
        } else if ("workplan".equals(classX)) {//工作计划
            appId = R.mipmap.application_workplan_btn;
        } else if ("platform".equals(classX)) {//平台
            appId = R.mipmap.iworker_home_platform_logo;
        } else if ("taskflow".equals(classX)) {//任务流
            appId = R.mipmap.iworker_home_taskflow_logo;
        } else if ("pending".equals(classX)) {//待办
            appId = R.mipmap.iworker_home_to_do_logo;
        }else if ("mobile_report".equals(classX)) {//移动报表
            appId = R.mipmap.application_moble_analysis_btn;
        }
        return appId;
    }


    /**
     * Builds the entries fresh on each call and saves each one via setApplicationModel, so
     * repeated calls write records with the same negative ids again. Only the first MyBaseAll row
     * is read; with no rows, only the two entries gated on isTwo can appear.
     */
    public static List<NewApplicationModel> getShenHuaApps(){
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        MyBaseAll myBaseAll = null;
        if(CollectionUtils.isNotEmpty(myBaseAlls)){
            if(myBaseAlls.get(0) != null){
                myBaseAll = myBaseAlls.get(0);
            }
        }
        //工资查询和彩票查询
        List<NewApplicationModel> applicationModels = new ArrayList<>();

        // The stored user id defaults to 0L when absent; when PermissionUtils.isExternal reports
        // true for it, the wage and lottery entries are left out.
        boolean isTwo = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l));
        if (!isTwo) {
            // Local entries use negative ids from -1 to -5, one per entry, and the same number
            // serves as both the id string and application_id; for example, -1 becomes id "-1".
            NewApplicationModel model = setApplicationModel(-1, IworkerApplication.getContext().getString(R.string.app_name_wage_querry), R.mipmap.application_wage_querry_btn);
            applicationModels.add(model);
        }
        if(!isTwo) {
            NewApplicationModel model = setApplicationModel(-2, IworkerApplication.getContext().getString(R.string.app_name_lottery_mobile), R.mipmap.application_trafficp_btn);
            applicationModels.add(model);
        }
        // The mobile report entry needs is_bifront to be true, while the party and announcement
        // entries below are added when is_party or is_notifys is false. All three are skipped when
        // no MyBaseAll row exists.
        if (myBaseAll != null && myBaseAll.is_bifront()) {
            NewApplicationModel model = setApplicationModel(-3, IworkerApplication.getContext().getString(R.string.app_name_moblie_report), R.mipmap.application_moble_analysis_btn);
            applicationModels.add(model);
        }
        if (myBaseAll != null && !myBaseAll.is_party()) {
            NewApplicationModel model = setApplicationModel(-4, IworkerApplication.getContext().getString(R.string.app_name_party_learn), R.mipmap.application_party_btn);
            applicationModels.add(model);
        }
        if (myBaseAll != null && !myBaseAll.is_notifys()) {
            NewApplicationModel model = setApplicationModel(-5, IworkerApplication.getContext().getString(R.string.app_name_announcement), R.mipmap.application_announcement_btn);
            applicationModels.add(model);
        }
        return applicationModels;
    }


    /**
     * Fills the name, the icon and both id fields, then persists the model with DbHandler.add
     * before handing it back, so every caller's result is already stored.
     */
    private static NewApplicationModel setApplicationModel(Integer appId, String title, int drawableId){
        NewApplicationModel model = new NewApplicationModel();
        model.setDrawableResId(drawableId);
        model.setName(title);
        model.setId(appId + "");
        model.setApplication_id(appId);
        DbHandler.add(model);
        return model;
    }
}
