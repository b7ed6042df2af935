/*
 * A form row that opens the order picker screen and shows the string it returns. A tap first
 * offers preClickPlugin a chance to stop it. If batchPostDataModels is non-empty, the view only
 * posts an EventBus event with code 5 carrying those models. The picker then opens only when the
 * answer comes back through setSelectItems, which checks the collected values and builds query
 * parameters. Without those models, the picker opens at once with no parameters. The returned
 * string arrives through backAction and is stored in value.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.view.BatchNumber.ToolsBatchNumberListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.FormOrderTypeActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类似于订单单号，采购退货单，销售出库单
 */
public class FormAssociatedOrderView extends NormalFromView<String> implements View.OnClickListener {

    /**
     * Shown text and result; backAction and setViewData both set it and push it to the content
     * layout.
     */
    private String value;
    private List<SelectKeyResultModel> selectItems;
    public FormAssociatedOrderView(Context context) {
        super(context);
    }

    public FormAssociatedOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormAssociatedOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The title and click handling are set only when the content layout exists, so without it
        // taps do nothing.
        if (getBaseStyleContentLayout() != null) {
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            setOnClickListener(this);
        }

    }

    @Override
    protected void backAction(String backModel) {
        value = backModel;
        getBaseStyleContentLayout().setValue(value);
    }

    @Override
    protected String getResultValues() {
        return value;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // When the plugin reports that it intercepted the tap, no event is posted and no screen
        // opens.
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) return;
        }
        // Runs before batchPostDataModels is read below.
        detailDataProperty();

        // With batch models present, the picker is not opened here; setSelectItems opens it once
        // the values are returned.
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(5);
            toolsEventBusModel.setEventObject(batchPostDataModels);
            EventBus.getDefault().post(toolsEventBusModel);
            return;
        }      else {
            jumpSelectBatchActivity(null);
        }
    }

    /**
     * 跳转订单
     * @param hasParam 参数
     */
    private void jumpSelectBatchActivity(HashMap<String, Object> hasParam) {
        // Builds the picker intent and hands it to postReturnResultModelToPage. Tabs come from
        // data_property. isMulti is true only when item_config has "is_multi" equal to "1"; a
        // missing key, another value or a blank config gives false.
        List<String> tabsList = ToolsControlsConfigCenter.handleAssociatedOrderTabs(getFormWidgetModel().getData_property());
        Intent intent = new Intent(getContext(), FormOrderTypeActivity.class);

        String itemConfig = getFormWidgetModel().getItem_config();

        boolean isMulti = false;
        if (StringUtils.isNotBlank(itemConfig)) {
            JSONObject object = JSONObject.parseObject(itemConfig);
            if (object != null) {
                String is_multi = object.getString("is_multi");
                isMulti = ("1".equals(is_multi) ? true : false);
            }
        }
        // Only the two listed bill types receive is_direct_return and is_multi, and both extras
        // get the same isMulti value.
        if (ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals(getFormWidgetModel().getObject_key()) ||
                ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(getFormWidgetModel().getObject_key())) {
            intent.putExtra("is_direct_return", isMulti);
            intent.putExtra("is_multi", isMulti);
        }
        intent.putExtra("object_key", getFormWidgetModel().getObject_key());
        // Extra parameters and tabs are added only when they are present, so the picker must cope
        // with both extras being absent.
        if (hasParam != null) {
            intent.putExtra(ToolsBatchNumberListActivity.HAS_OTHER_PARAM, hasParam);
        }
        if (CollectionUtils.isNotEmpty(tabsList)) {
            intent.putExtra("tabs_list", (Serializable) tabsList);
        }
        postReturnResultModelToPage(intent);


    }

    @Override
    public void setViewData(String viewData) {
        value = viewData;
        getBaseStyleContentLayout().setValue(value);
    }

    /***
     * 1.当有batchPostDataModels 时获取其他表单对应关系
     *    a.数据需要判断是否一致
     *    b.数据获取需不需要校验 ,无数据时判断is_necessary,是否需要校验
     * 2.无batchPostDataModels 和对应关系时不需要判断跳转
     *
     */
    public void setSelectItems(List<SelectKeyResultModel> selectKeyResultModels) {
        // An empty or null list opens the picker without parameters. A non-empty list opens it
        // only when judgeDataStandard accepts the values.
        if (CollectionUtils.isNotEmpty(selectKeyResultModels)) {
            HashMap<String,Object> sendParam = judgeDataStandard(selectKeyResultModels);
            if (sendParam != null) {
                jumpSelectBatchActivity(sendParam);
            }

        }else {
           jumpSelectBatchActivity(null);
        }
    }


    /**
     * 判断数据是否符合对应关系
     * @param selectKeyResultModels  所有填写数据
     * @return 符合时返回参数，不符合时返回 null
     */
    private HashMap<String,Object> judgeDataStandard(List<SelectKeyResultModel> selectKeyResultModels) {
        // With no batch models the result is null, so a non-empty list then never opens the
        // picker.
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            HashMap<String,Object> map = new HashMap<>();

            // For each model, the first non-notice item whose key matches, that has isHasKey set
            // and has a non-blank value, supplies db_field_name -> value. For example, a model
            // {item_key "customer", db_field_name "customer_id"} and an item {"customer", "12"}
            // give {"customer_id":"12"}.
            for (BatchPostDataModel batchPostDataModel:batchPostDataModels) {
                String viewItemKey = batchPostDataModel.getItem_key();
                String noticeKey = batchPostDataModel.getNotice_item_key();
                String dbFieldKey = batchPostDataModel.getDb_field_name();
                boolean haiData = false;
                for (SelectKeyResultModel selectKeyResultModel:selectKeyResultModels) {
                    if (selectKeyResultModel.isNotice()) continue;
                    String viewKey = selectKeyResultModel.getItem_key();
                    String resultValue = selectKeyResultModel.getValue();
                    if (viewKey.equals(viewItemKey)) {
                        //页面的viewKey信息和dataPropety 对应
                        if (selectKeyResultModel.isHasKey()) {
                            if (StringUtils.isNotBlank(resultValue)) {
                                map.put(dbFieldKey,resultValue);
                                haiData = true;
                                break;
                            }
                        }
                    }
                }
                // A missing value is skipped when the model is not necessary. When it is
                // necessary, the toast names the notice item whose key equals notice_item_key, and
                // the whole check fails with null.
                if (!haiData){
                    if (batchPostDataModel.is_necessary()) {
                        for (SelectKeyResultModel selectKeyResultModel:selectKeyResultModels) {
                            String viewKey = selectKeyResultModel.getItem_key();
                            if (viewKey.equals(noticeKey)) {
                                if (selectKeyResultModel.isNotice()) {
                                    ToastUtils.showShort("请先填写" + selectKeyResultModel.getValue());
                                    break;
                                }
                            }
                        }
                        return null;
                    }
                }
            }
            return map;
        }
        return null;
    }
}
