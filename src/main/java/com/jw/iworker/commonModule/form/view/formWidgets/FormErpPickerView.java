/*
 * Acts as a picker field for ERP records. At init it shows any default text and reads
 * wrap_data_property.new_target_items from item_config. On tap, if batchPostDataModels is
 * non-empty, it posts event code 5 with them; the other field values come back through
 * setSelectItems, where judgeDataStandard maps them to database-field parameters before
 * FormErpBatchViewActivity is opened. With no batch models it opens that activity without
 * parameters. The chosen record returns through backAction, which derives the displayed name.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemConfigModel;
import com.jw.iworker.commonModule.iWorkerTools.view.FormErpBatchViewActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FormErpPickerView extends NormalFromView<String> implements View.OnClickListener  {
    /**
     * Forwarded as the target_item extra when non-blank.
     */
    private String newTargetItems;
    /**
     * Display text, which doubles as the field's result value.
     */
    private String value;

    public FormErpPickerView(Context context) {
        super(context);
    }

    public FormErpPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormErpPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (templateViewItemBean!=null){
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            String defaultStr = templateViewItemBean.getDefault_value();
            if (StringUtils.isNotBlank(defaultStr)) {
                value = defaultStr;
                getBaseStyleContentLayout().setValue(value);

            }
            setOnClickListener(this);
            // Reads the target items once, after the default value is shown.
            detailWantParam();

        }
    }

    /**
     * backModel is a JSON object whose values are objects. Within each one, "name" wins over
     * "fullname", so {"k":{"fullname":"A Co","name":"A"}} yields "A". detailItemValControl
     * receives the whole backModel for each key, and the last key's name is displayed.
     */
    @Override
    protected void backAction(String backModel) {
        JSONObject jsonObject = JSONObject.parseObject(backModel);
        Iterator<String> sendJson = jsonObject.keySet().iterator();
        for(;sendJson.hasNext();){
            String key = sendJson.next();
            JSONObject valueObject = jsonObject.getJSONObject(key);
            if (valueObject.containsKey("fullname")) {
                value = valueObject.getString("fullname");
            }
            if(valueObject.containsKey("name")){
                value = valueObject.getString("name");
            }
            detailItemValControl(backModel, value);

        }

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

    /**
     * The preClickPlugin can veto the click before anything is checked or posted.
     */
    @Override
    public void onClick(View v) {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        //跳转前先检查一下
        detailDataProperty();
        // A non-empty batchPostDataModels list means other field values are needed first, so event
        // 5 asks for them instead of navigating.
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(5);
            toolsEventBusModel.setEventObject(batchPostDataModels);
            EventBus.getDefault().post(toolsEventBusModel);
        } else {
            JumpOtherActivity(null);

        }
    }

    @Override
    public void setViewData(String viewData) {
        value = viewData;
        getBaseStyleContentLayout().setValue(value);

    }

    /**
     * A null or empty list, or a failed mandatory-field check, leaves the screen unchanged.
     */
    public void setSelectItems(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(selectKeyResultModels)) {
            Map<String, Object> sendParam = judgeDataStandard(selectKeyResultModels);
            if (sendParam != null) {
                JumpOtherActivity(sendParam);
            }
        }

    }

    /**
     * For each batch model, the first non-notice result with the same item_key, isHasKey true and
     * a non-null value is stored under db_field_name. For example, item_key "cust" with db field
     * "customer_id" and value "42" gives {"customer_id":"42"}. If a necessary model finds nothing,
     * the notice result whose key equals notice_item_key supplies the name for the "请先填写" toast,
     * and null is returned. No batch models also gives null.
     */
    private Map<String, Object> judgeDataStandard(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            Map<String, Object> map = new HashMap<>();
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels) {
                String viewItemKey = batchPostDataModel.getItem_key();
                String noticeKey = batchPostDataModel.getNotice_item_key();
                String dbFieldKey = batchPostDataModel.getDb_field_name();
                boolean hasData = false;
                for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                    if (selectKeyResultModel.isNotice()) {
                        continue;
                    }
                    String viewKey = selectKeyResultModel.getItem_key();
                    String resultValue = selectKeyResultModel.getValue();
                    if (viewKey.equals(viewItemKey) && selectKeyResultModel.isHasKey() &&
                            resultValue != null) {
                        map.put(dbFieldKey, resultValue);
                        hasData = true;
                        break;
                    }
                }
                if (!hasData && batchPostDataModel.is_necessary()) {
                    for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                        String viewKey = selectKeyResultModel.getItem_key();
                        if (viewKey.equals(noticeKey) && selectKeyResultModel.isNotice()) {
                            ToastUtils.showShort("请先填写" + selectKeyResultModel.getValue());
                            break;
                        }
                    }
                    return null;
                }
            }
            return map;
        }
        return null;
    }

    /**
     * Returns the "tabs" array of data_property as strings. It returns null when the key is absent
     * or the JSON fails to parse.
     */
    private List<String> detailWrapDataProperty() {
        String dataProperty = getFormWidgetModel().getData_property();

        try {
            JSONObject dataObject = JSONObject.parseObject(dataProperty);
            if (dataObject.containsKey("tabs")) {
                JSONArray tabsArray = dataObject.getJSONArray("tabs");
                return tabsArray.toJavaList(String.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Nothing is launched unless the widget has a non-blank lookup_root_view_key. The tab list,
     * the parameters and the target items are attached only when present.
     */
    private void JumpOtherActivity(Map<String, Object> sendParam) {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        Intent intent = new Intent(getContext(), FormErpBatchViewActivity.class);
        if (templateViewItemBean != null) {
            String lookUpViewKey = templateViewItemBean.getLookup_root_view_key();
            if (StringUtils.isNotBlank(lookUpViewKey)) {
                List<String> tabsList = detailWrapDataProperty();
                if (CollectionUtils.isNotEmpty(tabsList)) {
                    intent.putExtra("can_sekect_data", (Serializable) tabsList);
                }
                intent.putExtra("view_title", templateViewItemBean.getName());
                intent.putExtra("lookup_root_view_key", lookUpViewKey);
                if (sendParam != null) {
                    intent.putExtra("property_param", (Serializable) sendParam);
                }
                if (StringUtils.isNotBlank(newTargetItems)) {
                    intent.putExtra("target_item", newTargetItems);
                }
                postReturnResultModelToPage(intent);
            }
        }
    }

    /**
     * The target items are set only when item_config contains a wrap_data_property object.
     */
    private void detailWantParam() {
        String itemConfig = getFormWidgetModel().getItem_config();
        if (StringUtils.isNotBlank(itemConfig)) {
            ToolsItemConfigModel toolsItemConfigModel = JSONObject.parseObject(itemConfig,
                    ToolsItemConfigModel.class);
            ToolsItemConfigModel.TargetItem targetItem = toolsItemConfigModel
                    .getWrap_data_property();
            if (targetItem != null) {
                newTargetItems = targetItem.getNew_target_items();
            }
        }
    }
}
