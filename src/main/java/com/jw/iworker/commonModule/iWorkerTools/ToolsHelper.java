/*
 * Maps ERP bill object keys to the Activity classes that list, create, edit or show each kind of
 * bill, builds the Intents that open those screens, and gives template layouts numbered tag
 * models. The four class lookups compare the given key against bill-type keys from ErpCommonEnum
 * and fall back to a generic template screen. The intent builders call those lookups, so the class
 * chosen for a key is the one these intents open. The startReturnMoneyDetail overloads choose one
 * of three screens for a flow item: the tool detail screen, the flow detail screen or the ERP
 * detail screen. The Context overloads may first fetch fresh flow data over the network.
 */
package com.jw.iworker.commonModule.iWorkerTools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify.ToolsCustomerVerifyBillAddActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify.ToolsCustomerVerifyBillEditActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsFeedingDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionOrderDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsEditStoreSalesActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSaleDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSalesActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsSaleInvoiceAddActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsSupplierAccountListActivity;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsEditActualReturnedActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpCreateSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpDetailSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpEditSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.NewSupplierToolsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierToolsDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierToolsListActivity;
import com.jw.iworker.module.flow.ui.ErpDetailsActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.personal.activity.PersonalRecordsDetailActivity;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsHelper {

    public static final String HEADER = "header";
    public static final String PICKER = "picker";
    public static final String GIFT = "gift";
    public static final String FILTER = "filter";

    /**
     * 转换 模板layout map,按顺序从1开始编号
     * @param structure
     * @param objs
     * @return
     */
    public static Map<TemplateLayoutTagModel, TemplateLayout> converAutoNumberTemplateLayoutMap(String structure, final TemplateLayout... objs) {
        // Keys are the new tag models and values the layouts they number, so lookups depend on
        // TemplateLayoutTagModel's own equality.
        Map<TemplateLayoutTagModel, TemplateLayout> maps = new HashMap<>();
        if (objs.length > 0) {
            // Tags count from 1 while the array counts from 0, hence objs[i - 1]. For three
            // layouts A, B, C the tags are 1, 2 and 3 in argument order, all carrying the same
            // structure string.
            for (int i = 1; i <= objs.length; i++) {
                TemplateLayout templateLayout = objs[i - 1];
                TemplateLayoutTagModel templateLayoutTagModel = new TemplateLayoutTagModel();
                templateLayoutTagModel.setStructure(structure);
                templateLayoutTagModel.setTagNum(i);
                maps.put(templateLayoutTagModel, templateLayout);
                // The same model object is both the map key and the layout's own tag, so a layout
                // can find its entry without searching the map.
                templateLayout.setTagNumModel(templateLayoutTagModel);
            }
        } else {
            // An empty argument list gives null, not an empty map, so callers must check for null.
            // Passing an explicit null array instead throws at objs.length.
            maps = null;
        }
        return maps;
    }

    /**
     * A null or empty list returns null, matching the varargs overload's empty case. Otherwise the
     * list is copied into an array in list order and numbered by that overload.
     */
    public static Map<TemplateLayoutTagModel, TemplateLayout> converAutoNumberTemplateLayoutMap(String structure, final List<TemplateLayout> objs) {
        Map<TemplateLayoutTagModel, TemplateLayout> map = null;
        if (objs != null && objs.size() > 0) {
            TemplateLayout[] templateLayouts = objs.toArray(new TemplateLayout[objs.size()]);
            map = converAutoNumberTemplateLayoutMap(structure, templateLayouts);
        }
        return map;
    }



    /**
     * Each test calls equals on the enum's key with objectKey as the argument, so a null objectKey
     * fails every test and reaches the generic editor. The three money bills share one edit
     * screen, and four sales and stock-out bill types share the customer-verify editor.
     */
    public static Class getToolsEditClass(String objectKey) {
        if (ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key().equals(objectKey)) {//应收款
            return ToolsEditActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {//实收
            return ToolsEditActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(objectKey)) {//付款
            return ToolsEditActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.BILL_RETURN_SALE.getObject_key().equals(objectKey)) {//销售退货
            return ErpEditSaleBackBillActivity.class;
        }else if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {//零售
            return ToolsEditStoreSalesActivity.class;
        }else if(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key().equals(objectKey)            //客户订单 (原销售订单)
                ||ErpCommonEnum.BillType.SALE_STOCK_OUT.getObject_key().equals(objectKey)               //销售出库单 老数据
                ||ErpCommonEnum.BillType.BILL_OTHER_RECEIPT.getObject_key().equals(objectKey)           //其它出库单
                ||ErpCommonEnum.BillType.BILL_CONSIGNMENT_NOTE.getObject_key().equals(objectKey)        //送货单
                ) {
            return ToolsCustomerVerifyBillEditActivity.class;
        }  else {
            return EditTemplateActivity.class;
        }
    }

    /**
     * Only the customer balance, supplier account and supplier keys have their own list screens;
     * every other key, null included, opens ToolsListActivity.
     */
    public static Class getToolsListClass(String objectKey) {
        if (ErpCommonEnum.BillType.CUSTOMER_BALANCE.getObject_key().equals(objectKey)) {//客户余额表
            return ToolsCustomerBalanceListActivity.class;
        } else if (ErpCommonEnum.BillType.SUPPLIER_ACCOUNT.getObject_key().equals(objectKey)) {//供应商对账表
            return ToolsSupplierAccountListActivity.class;
        }else if (ErpCommonEnum.BillType.BASE_SUPPLIER.getObject_key().equals(objectKey)) {//供应商
            return SupplierToolsListActivity.class;
        }
        return ToolsListActivity.class;
    }

    /**
     * The create mapping mirrors the edit mapping but also covers suppliers and sale invoices. A
     * supplier key, for example, creates in NewSupplierToolsActivity but edits in the generic
     * EditTemplateActivity, because getToolsEditClass has no supplier case.
     */
    public static Class getToolsCreateClass(String objectKey) {
        if (ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(objectKey)) {//付款
            return ToolsCreateActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key().equals(objectKey)) {//应收款
            return ToolsCreateActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {//实收
            return ToolsCreateActualReturnedActivity.class;
        } else if (ErpCommonEnum.BillType.BILL_RETURN_SALE.getObject_key().equals(objectKey)) {//销售退货
            return ErpCreateSaleBackBillActivity.class;
        }else if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {//零售
            return ToolsStoreSalesActivity.class;
        }else if(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key().equals(objectKey)            //客户订单 (原销售订单)
                ||ErpCommonEnum.BillType.SALE_STOCK_OUT.getObject_key().equals(objectKey)               //销售出库单 老数据
                ||ErpCommonEnum.BillType.BILL_OTHER_RECEIPT.getObject_key().equals(objectKey)           //其它出库单
                ||ErpCommonEnum.BillType.BILL_CONSIGNMENT_NOTE.getObject_key().equals(objectKey)        //送货单
                ) {
            return ToolsCustomerVerifyBillAddActivity.class;
        }else if (ErpCommonEnum.BillType.BASE_SUPPLIER.getObject_key().equals(objectKey)) {//供应商
            return NewSupplierToolsActivity.class;
        } else if (ErpCommonEnum.BillType.SALE_INVOICE.getObject_key().equals(objectKey)) {//销售发票
            return ToolsSaleInvoiceAddActivity.class;
        } else {
            return NewTemplateActivity.class;
        }
    }

    /**
     * None of the three money bill types has a case here. The returned-money key that
     * startReturnMoneyDetail passes therefore opens ToolsAllTemplateDetailActivity.
     */
    public static Class getToolsDetailClass(String objectKey) {
        if (ErpCommonEnum.BillType.BILL_RETURN_SALE.getObject_key().equals(objectKey)) {//销售退货详情
            return ErpDetailSaleBackBillActivity.class;
        }else if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {//零售详情
            return ToolsStoreSaleDetailActivity.class;
        }else if (ErpCommonEnum.BillType.BILL_ORDER_PRODUCE.getObject_key().equals(objectKey)) {//生产工单
            return ToolsProductionOrderDetailActivity.class;
        }else if (ErpCommonEnum.BillType.BILL_STAGING_PRODUCE.getObject_key().equals(objectKey)) {//生产上料
            return ToolsFeedingDetailActivity.class;
        }else if (ErpCommonEnum.BillType.BILL_PERSONAL_RECORDS.getObject_key().equals(objectKey)) {//个人记录
            return PersonalRecordsDetailActivity.class;
        }else if (ErpCommonEnum.BillType.BASE_SUPPLIER.getObject_key().equals(objectKey)) {//供应商
            return SupplierToolsDetailActivity.class;
        } else {
            return ToolsAllTemplateDetailActivity.class;
        }
    }

    /**
     * No new-task flag is added, so the context should be an Activity for startActivity to work.
     */
    public static void jumpToolsErpDetail(Context activity, long id, String Object_key) {
        Intent intent = getToolsErpDetailIntent(activity,id,Object_key);
        activity.startActivity(intent);
    }

    /**
     * Whichever class is chosen, it receives the key and the id under the extra names defined by
     * ToolsAllTemplateDetailActivity. Any dedicated detail screen has to read those names.
     */
    public static Intent getToolsErpDetailIntent(Context activity, long id, String Object_key){
        Intent intent = new Intent(activity, getToolsDetailClass(Object_key));
        intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY, Object_key);
        intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID, id);
        return intent;
    }

    public static void jumpToolsNewTemplate(Context activity, String Object_key) {
        Intent createIntent = getToolsNewTemplateIntent(activity,Object_key);
        activity.startActivity(createIntent);
    }

    /**
     * The create intent carries only the key, under the literal name "object_key", and no data id,
     * because the record does not exist yet.
     */
    public static Intent getToolsNewTemplateIntent(Context activity, String Object_key){
        Intent createIntent = new Intent();
        createIntent.setClass(activity, getToolsCreateClass(Object_key));
        createIntent.putExtra("object_key", Object_key);
        return createIntent;
    }

    /**
     * A blank or null structure gives null rather than a model. Unlike the map builders, the model
     * returned here is not attached to any layout.
     */
    public static TemplateLayoutTagModel getTemplateLayoutTagModel(String structure, int tagNum){
        TemplateLayoutTagModel model;
        if(StringUtils.isNotBlank(structure)){
            model = new TemplateLayoutTagModel();
            model.setTagNum(tagNum);
            model.setStructure(structure);
        }else{
            model = null;
        }
        return model;
    }


    /**
     * 跳转到回款详情,优先本地数据
     *
     * @param activity
     * @param flowModel
     */
    public static void startReturnMoneyDetail(Context activity, MyFlow flowModel) {
        // Network lookup is allowed by default; the three-argument form turns it off when it calls
        // itself again.
        startReturnMoneyDetail(activity, flowModel, true);
    }

    /**
     * Three routes are tried in order: local tool data, one network refresh for apptype 11, and
     * then a screen chosen from apptype alone.
     */
    public static void startReturnMoneyDetail(final Context activity, final MyFlow flowModel, boolean isNetWork) {
        // A nonzero data id plus a non-blank object key opens the tool detail screen. The key
        // passed on is always the returned-money bill key, not the flow's own object key.
        if (flowModel.getData_id() != 0 && StringUtils.isNotBlank(flowModel.getObject_key())) {
            jumpToolsErpDetail(activity, flowModel.getData_id(), ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
        } else if (isNetWork && flowModel.getApptype() == 11) {
            // The spinner is dismissed in both callbacks, so it never outlives the request.
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_requesting));
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("client_version", AppUtils.getVersionName(IworkerApplication.getContext()));
            // The server looks the item up by the flow's post id and returns a full flow
            // dictionary.
            parameters.put("post_id", flowModel.getId());
            NetworkLayerApi.requestStatusDetails(parameters, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    // On a null response the dialog closes and no screen opens.
                    if (response != null) {
                        // The refreshed model is routed again without the network step. If it now
                        // has a data id and key it opens the tool detail screen; otherwise it
                        // falls to the apptype branch.
                        MyFlow flowModelNew = FlowHelper.singleInfoWithDictionary(response);
                        startReturnMoneyDetail(activity,flowModelNew,false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptManager.dismissDialog(materialDialog);
                    // On failure the original model is routed offline. For example, data id 0 and
                    // apptype 11 fails both earlier tests and ends in ErpDetailsActivity.
                    startReturnMoneyDetail(activity,flowModel,false);
                }
            });
        } else {
            // Any apptype other than 11 opens the generic flow detail screen. The type name comes
            // from the app type plus the workflow name.
            if(flowModel.getApptype() != 11){
                Intent intent = new Intent();
                intent.setClass(activity, FlowDetailsActivity.class);
                intent.putExtra("postid", flowModel.getId());
                intent.putExtra("postname", FlowManager
                        .getFlowTypeName(flowModel.getApptype(), flowModel
                                .getWf_name()));
                intent.putExtra("apptype", flowModel.getApptype());
                intent.putExtra("name", UserManager.getName(flowModel.getUser()));
                MyUser user = flowModel.getUser();
                // The profile image extra is added only when a user is present; the name extra is
                // always set from UserManager.
                if(user != null){
                    intent.putExtra("user_url", flowModel.getUser().getProfile_image_url());
                }
                activity.startActivity(intent);
            }else{
                Intent intent = new Intent();
                // ErpDetailsActivity receives only the post id and loads the rest itself.
                intent.setClass(activity, ErpDetailsActivity.class);
                intent.putExtra(ErpDetailsActivity.POST_ID,
                        flowModel.getId());
                activity.startActivity(intent);
            }

        }
    }

    /**
     * 跳转到回款详情,有数据id时跳转到工具详情,否则跳转到流程详情
     *
     * @param activity
     * @param flowModel
     * @param request 为0时不需要返回结果
     */
    public static void startReturnMoneyDetail(Activity activity, MyFlow flowModel, int request) {
        // This overload never uses the network. A nonzero b_id also sends the item to
        // ErpDetailsActivity even when apptype is not 11; for example, apptype 3 with b_id 5 opens
        // the ERP screen.
        if (flowModel.getData_id() != 0 && StringUtils.isNotBlank(flowModel.getObject_key())) {
            // This branch ignores the request code and always starts the screen without asking for
            // a result.
            jumpToolsErpDetail(activity, flowModel.getData_id(), ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
        } else if (flowModel.getApptype() != 11 && flowModel.getB_id() == 0) {
            Intent intent = new Intent();
            intent.setClass(activity, FlowDetailsActivity.class);
            intent.putExtra("postid", flowModel.getId());
            intent.putExtra("postname", FlowManager
                    .getFlowTypeName(flowModel.getApptype(), flowModel
                            .getWf_name()));
            intent.putExtra("apptype", flowModel.getApptype());
            intent.putExtra("name", UserManager.getName(flowModel.getUser()));
            MyUser user = flowModel.getUser();
            if (user != null) {
                intent.putExtra("user_url", user.getProfile_image_url());
            }
            // A request code of 0 means no result is wanted; any other value is handed to
            // startActivityForResult so the caller's onActivityResult sees it.
            if (request == 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, request);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, ErpDetailsActivity.class);
            intent.putExtra(ErpDetailsActivity.POST_ID,
                    flowModel.getId());
            // The same request-code rule applies to the ERP detail screen.
            if (request == 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, request);
            }

        }
    }

}
