/*
 * Builds rows of "create item" entries into a view group and routes a tap on a row to the screen
 * that creates that item. addTypeItems can add a title row, then adds one clickable row per model,
 * then can add a spacer; each row's listener calls clickIntentProcess with the param map, relation
 * string and bId captured when the rows were built. clickIntentProcess chooses one of four routes:
 * a sale-invoice conversion, a tools template screen, the model's own activity, or nothing.
 * toSaleInvoice sends a bill conversion request and, on reply, opens the template screen filled
 * with the converted data.
 */
package com.jw.iworker.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateItemTypeListUtil {

    /**
     * Intent extra keys that clickIntentProcess writes when it starts an item's own activity; the
     * receiving screens read the same keys.
     */
    public static final String CREATE_ITEM_NAME = "name";
    public static final String CREATE_ITEM_ID = "id";
    public static final String CREATE_ITEM_NEW = "new";
    public static final String CREATE_ITEM_PARAM = "param";

    //增加用到的工作流模板id key
    public static final String CREATE_ITEM_TEMPLATE_KEY = "wf_template_key";


    /**
     * Passes no param map, no relation string and a bId of 0, so a tapped sale_invoice row from
     * this overload does nothing.
     */
    public static void addTypeItems(final Activity context, ViewGroup rootView, boolean isAddTitle, String title, List<CreateItemModel> itemModels, boolean isAddSplitLine) {
        addTypeItems(context, rootView, isAddTitle, title, itemModels, isAddSplitLine, null, null);
    }

    public static void addTypeItems(final Activity context, ViewGroup rootView, boolean isAddTitle, String title, List<CreateItemModel> itemModels, boolean isAddSplitLine, Map<String, Object> param) {
        addTypeItems(context, rootView, isAddTitle, title, itemModels, isAddSplitLine, param, null);
    }


    public static void addTypeItems(final Activity context, ViewGroup rootView, boolean isAddTitle, String title, List<CreateItemModel> itemModels, boolean isAddSplitLine, final Map<String, Object> param, final String relationWorkflowCreate) {
        addTypeItems(context, rootView, isAddTitle, title, itemModels, isAddSplitLine, param, relationWorkflowCreate, 0);
    }

    /**
     * When CollectionUtils reports the list empty, nothing is added, not even the title or the
     * spacer. Rows are appended to rootView in list order after any views it already holds.
     */
    public static void addTypeItems(final Activity context, ViewGroup rootView, boolean isAddTitle, String title, List<CreateItemModel> itemModels, boolean isAddSplitLine, final Map<String, Object> param, final String relationWorkflowCreate, final long bId) {
        if (!CollectionUtils.isEmpty(itemModels)) {
            if (isAddTitle) {
                // The title row has black text and no arrow, and it has no click listener.
                ContentRelativeLayout titleRl = new ContentRelativeLayout(context);
                titleRl.setLeftTextViewText(title);
                titleRl.setLeftTextColor(context.getResources().getColor(R.color.black));
                titleRl.setShowArrow(false);
                rootView.addView(titleRl);
            }
            // The listener keeps its own final itemModel, so each row routes for the model it was
            // built from.
            for (final CreateItemModel itemModel : itemModels) {
                ContentRelativeLayout item = new ContentRelativeLayout(context);
                item.setLeftTextViewText(itemModel.getItemName());
                item.setLeftImageResource(itemModel.getItemIcon());
                item.setShowArrow(false);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The param map, relation string and bId are the ones passed when the rows
                        // were built, so a later change to the same map object shows up at tap
                        // time.
                        clickIntentProcess(context, itemModel, param,relationWorkflowCreate, bId);
                    }
                });
                rootView.addView(item);
            }
            if (isAddSplitLine) {
                addSplitLine(context, rootView);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void addSplitLine(Context context, ViewGroup rootView) {
        LogTextView splitLineTv = new LogTextView(context);
        // Adds an empty view as a spacer. It spans the full width and its height is the
        // list_item_title_padding_top dimension in pixels.
        LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.list_item_title_padding_top));
        splitLineTv.setLayoutParams(paramLayout);
        rootView.addView(splitLineTv);
    }



    public static void clickIntentProcess(Activity context, CreateItemModel itemModel,Map<String, Object> param, String relationWorkflowCreate, long bId){

        // The sale_invoice key is checked before any item id, so it takes priority. With a bId of
        // 0 or less, as from the shorter overloads, the tap starts nothing.
        if (StringUtils.isNotBlank(itemModel.getObject_key()) && "sale_invoice".equals(itemModel.getObject_key())) {//关联开票详情
            if (bId>0){
                toSaleInvoice(context, bId);
            }
        } else if (itemModel.getItemId() == CreateItemUtils.CONTRACT_INDEX) {
            ToolsHelper.jumpToolsNewTemplate(context, ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());//合同
        }else if (itemModel.getItemId() == CreateItemUtils.EXPECTED_RETURN_MONEY_INDEX){//预计回款单
            ToolsHelper.jumpToolsNewTemplate(context, ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key());
        }else {
            // A "backsection" app type routes to the actual-returned-money template even when the
            // item id does not match, and the id alone is also enough.
            if ("backsection".equals(itemModel.getApp_type()) || (itemModel.getItemId() == CreateItemUtils.RETURNED_MONEY_INDEX)){//回款单
                ToolsHelper.jumpToolsNewTemplate(context, ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
            }else {
                Intent intent = new Intent();
                Class itemMainActivity = itemModel.getItemMainActivity();
                // A model without an activity class makes the tap do nothing.
                if (itemMainActivity != null) {
                    intent.setClass(context, itemMainActivity);
                    if (StringUtils.isNotBlank(relationWorkflowCreate)) {
                        intent.putExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE, relationWorkflowCreate);
                    }
                    // The draft flag and the "new" flag are always set to true here. The template
                    // key is sent even when it is null.
                    intent.putExtra(CreateBaseActivity.NEED_DRAFT_TAG, true);
                    intent.putExtra(CREATE_ITEM_ID, itemModel.getItemId());
                    intent.putExtra(CREATE_ITEM_NAME, itemModel.getItemName());
                    intent.putExtra(CREATE_ITEM_TEMPLATE_KEY,itemModel.getWf_template_key());
                    intent.putExtra(CREATE_ITEM_NEW, true);
                    // The map is attached only when it is non-empty. The cast to Serializable
                    // throws at runtime if the caller's map class does not implement it.
                    if (param != null && param.size() > 0) {
                        intent.putExtra(CREATE_ITEM_PARAM, (Serializable)param);
                    }
                    context.startActivity(intent);
                    // The current activity closes right after the create screen starts, so going
                    // back does not return to this list.
                    context.finish();
                }
            }

        }
    }

    private static void toSaleInvoice(final Activity context, long bId) {
        // Requests a push conversion from a returned-money bill into a sale invoice. The bill is
        // named by bId as the "header" of need_convert_data, which is sent as a JSON string.
        final String to_object_key = "sale_invoice";
        String rule_key = "bill_actual_returned_money_to_sale_invoice";
        JSONObject convertData = new JSONObject();
        convertData.put("header", bId);
        // The company id comes from preferences and falls back to 0 when none is stored.
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        // The progress dialog is dismissed in both the success and the error callbacks.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(context, context.getString(R.string.push_in_storage_message));
        Map<String, Object> param = new HashMap<>();
        param.put("object_key","bill_actual_returned_money");
        param.put("to_object_key", to_object_key);
        param.put("rule_key", rule_key);
        param.put("direction", "push");
        param.put("need_convert_data", convertData.toJSONString());
        param.put("company_id", companyId);
        NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A null response only dismisses the dialog and opens nothing.
                if (response != null) {
                    Intent createIntent = new Intent();
                    createIntent.setClass(context, NewTemplateActivity.class);
                    createIntent.putExtra("object_key", to_object_key);
                    // If convert_data is absent, the template screen opens for sale_invoice
                    // without push data and without the is_push flag.
                    if (response.containsKey("convert_data")) {
                        JSONObject convertData = response.getJSONObject("convert_data");
                        ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
                        createIntent.putExtra("push_down_data", toolsBillDetailModel);
                        createIntent.putExtra("is_push", true);
                    }
                    // Started for a result with request code 193, so the calling activity's
                    // onActivityResult receives the outcome under that code.
                    context.startActivityForResult(createIntent, 193);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, the user only sees the dialog close and a network-error
                // toast; the screen stays open.
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
