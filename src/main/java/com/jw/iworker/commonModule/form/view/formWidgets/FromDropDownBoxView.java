/*
 * Drop-down form widget that hands its UI to an inner BaseFromDropDownBoxView and keeps the
 * selected option's name in data. initWidgetView creates the inner view, gives it the back-result
 * model and title, and shows the default value's name. It then reads item_config to set the data
 * source, cached options, display and suggest-id fields and default value. A selection can arrive
 * as JSON with a name (backAction) or as a plain name (setViewData); each path updates data and
 * the shown text, and may pass the option's JSON to detailItemValControl. getResultValues returns
 * the name, not an id.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.view.adapter.FromDropDownItemAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框
 */
public class FromDropDownBoxView extends BaseFormView<String> {
    /**
     * Holds the selected option's display name; stays null when there is no usable default or
     * selection.
     */
    private String data;
    /**
     * Options from item_config cache_data or from setCacheList; setViewData searches it by name to
     * find the full option.
     */
    private List<FormIdAndNameModel> cacheList = new ArrayList<>();
    private BaseFromDropDownBoxView baseFromDropDownBoxView;

    public FromDropDownBoxView(Context context) {
        super(context);
    }

    public FromDropDownBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FromDropDownBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The inner view must exist before dealDefaultValue so the default name can be shown, and
        // detailItemConfig runs last to configure the view that has just been added.
        baseFromDropDownBoxView = new BaseFromDropDownBoxView(getContext());
        baseFromDropDownBoxView.setBackResultModel(getBackResultModel());
        baseFromDropDownBoxView.setLeftTitleTv(templateViewItemBean.getName());
        dealDefaultValue();
        addView(baseFromDropDownBoxView);
        detailItemConfig();
    }

    @Override
    protected void backAction(String backModel) {
        // Blank back values are ignored and keep the current selection.
        if (StringUtils.isNotBlank(backModel)) {
            try {
                // A JSON object with a name, e.g. {"id":"3","name":"A"}, shows "A" and passes the
                // whole JSON on. An object without a name changes nothing. Text that fails to
                // parse lands in the catch and is shown as-is, with no value-control step.
                JSONObject selectObject = JSONObject.parseObject(backModel);
                if ((selectObject != null) && (selectObject.containsKey("name"))) {
                    String name = selectObject.getString("name");
                    data = name;
                    baseFromDropDownBoxView.setDownBoxTv(data);
                    detailItemValControl(backModel, data);
                }
            } catch (Exception e) {
                data = backModel;
                baseFromDropDownBoxView.setDownBoxTv(data);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getResultValues() {
        return data;
    }

    public FromDropDownItemAdapter getFromDropDownItemAdapter() {

        return baseFromDropDownBoxView.getFromDropDownItemAdapter();
    }

    @Override
    public boolean validForm() {
        return false;
    }

    /**
     * 处理 item_config 字段下业务
     */
    private void detailItemConfig() {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        if (templateViewItemBean == null) {
            return;
        }
        String config = templateViewItemBean.getItem_config();
        JSONObject configObject = null;
        try {
            // If config does not give an object, the later containsKey calls throw and the outer
            // catch skips every remaining config step.
            configObject = JSONObject.parseObject(config);
            // This inner try keeps a failure in data-method setup from stopping the cache,
            // display-field and default-value steps below.
            try {
                if (configObject.containsKey("get_data_method")) {
                    String dataMethodStr = configObject.getString("get_data_method");
                    getMethodKey(dataMethodStr);
                    baseFromDropDownBoxView.setGetDataMethod(dataMethodStr);
                }
                // Runs after the get_data_method step, so input type 6 always ends with "variable"
                // as the data method, whatever the config says.
                if (templateViewItemBean.getInput_type() == 6) {
                    baseFromDropDownBoxView.setGetDataMethod("variable");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (configObject.containsKey("cache_data")) {
                JSONArray cacheArray = configObject.getJSONArray("cache_data");
                if (cacheArray != null) {
                    int cacheSize = cacheArray.size();
                    // Cleared before refilling so a second config pass replaces the options
                    // instead of adding to them; entries without an id or name leave that field
                    // unset.
                    cacheList.clear();
                    for (int i = 0; i < cacheSize; i++) {
                        JSONObject cacheObject = cacheArray.getJSONObject(i);
                        FormIdAndNameModel formIdAndNameModel = new FormIdAndNameModel();
                        if (cacheObject.containsKey("id")) {
                            formIdAndNameModel.setId(cacheObject.getString("id"));
                        }
                        if (cacheObject.containsKey("name")) {
                            formIdAndNameModel.setName(cacheObject.getString("name"));
                        }
                        cacheList.add(formIdAndNameModel);
                    }
                    baseFromDropDownBoxView.setCacheData(cacheList);
                }
            }
            if (configObject.containsKey("display_field")) {
                if (StringUtils.isNotBlank(configObject.getString("display_field"))) {
                    baseFromDropDownBoxView.setDisplayField(configObject.getString("display_field"));
                }
            }
            if (configObject.containsKey("suggest_id_field")) {
                if (StringUtils.isNotBlank(configObject.getString("suggest_id_field"))) {
                    baseFromDropDownBoxView.setSuggestIdField(configObject.getString("suggest_id_field"));
                }
            }

            // The raw default text is passed on even when it is not JSON, unlike dealDefaultValue,
            // which only uses a JSON name.
            if (templateViewItemBean.getDefault_value() != null) {
                baseFromDropDownBoxView.setDefaultValue(templateViewItemBean.getDefault_value());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 通过反射读取控件模型中以 dataMethodStr 命名的字段值
     *
     * @param dataMethodStr
     */
    private void getMethodKey(String dataMethodStr) {
        if (StringUtils.isNotBlank(dataMethodStr)) {
            TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
            try {
                Class<? extends TemplateViewItemBean> templateViewItemBeanClass = templateViewItemBean.getClass();
                // getDeclaredField only finds fields declared on the model's runtime class itself.
                // A missing field or a non-String value is caught or skipped, and no method key is
                // set.
                Field field = templateViewItemBeanClass.getDeclaredField(dataMethodStr);
                field.setAccessible(true);
                Object o = field.get(templateViewItemBean);
                if (o instanceof String) {
                    String value = (String) o;
                    baseFromDropDownBoxView.setMethodKeyData(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理默认值数据  展示到界面上
     */
    private void dealDefaultValue() {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        // A null, non-JSON or nameless default leaves data unset; parse errors are caught and
        // printed.
        String defaultValue = templateViewItemBean.getDefault_value();
        try {
            JSONObject defaultObject = JSONObject.parseObject(defaultValue);
            if ((defaultObject != null) && (defaultObject.containsKey("name"))) {
                String name = defaultObject.getString("name");
                data = name;
                if (baseFromDropDownBoxView != null) {
                    baseFromDropDownBoxView.setDownBoxTv(name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewData(String viewData) {
        // data becomes the given name. Each cached option whose name matches it exactly passes its
        // JSON to detailItemValControl, so duplicate names run that step once per match.
        super.setViewData(viewData);
        data = viewData;
        baseFromDropDownBoxView.setDownBoxTv(data);
        if (cacheList != null) {
            for (FormIdAndNameModel formIdAndNameModel : cacheList) {
                String name = formIdAndNameModel.getName();
                if ((name != null) && (name.equals(viewData))) {
                    detailItemValControl(JSON.toJSONString(formIdAndNameModel), data);
                }
            }
        }
    }

    /**
     * Null or empty input is ignored and the old options stay; otherwise the list is replaced and
     * sent to the inner view through setInfoData.
     */
    public void setCacheList(List<FormIdAndNameModel> cacheListData) {
        if (CollectionUtils.isNotEmpty(cacheListData)) {
            cacheList.clear();
            cacheList.addAll(cacheListData);
            baseFromDropDownBoxView.setInfoData(cacheList);
        }
    }


    @Override
    public void setSuggestVariable(String suggestVariable) {
        baseFromDropDownBoxView.setSuggestVariable(suggestVariable);
    }

    /**
     *  设置控件名称
     *
     * @param text
     */
    public void setDownBoxTv(String text) {
        baseFromDropDownBoxView.setDownBoxTv(text);
    }

    public void setSelectModel(FormIdAndNameModel selectModel) {
        baseFromDropDownBoxView.setSelectModel(selectModel);

    }

    public void dismissPopupWindow() {
        baseFromDropDownBoxView.dismissPopupWindow();
    }

}
