/*
 * Field for choosing people or an organization unit; the template's data property decides which
 * picker opens and whether it allows one choice or many. onClick routes to the organization picker
 * or the user picker, each guarded by the optional pre-click plugin. backAction turns the returned
 * JSON into the display name stored as value.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewOrgActivity;
import com.jw.iworker.util.StringUtils;

import java.util.Iterator;

/**
 * 选择人员或部门
 */
public class FormSelectUserView extends NormalFromView<String> implements View.OnClickListener {
    private String value;
    /**
     * 0 selects users and 1 selects organization units; set from the tabs property.
     */
    private int selectType;
    /**
     * True means single selection; it is true unless multi is exactly y.
     */
    private boolean singSelect;

    public FormSelectUserView(Context context) {
        super(context);
    }

    public FormSelectUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormSelectUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (getBaseStyleContentLayout() != null) {
            getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
            String defaultStr = templateViewItemBean.getDefault_value();
            if (StringUtils.isNotBlank(defaultStr)) {
                value = defaultStr;
                getBaseStyleContentLayout().setValue(value);
            }
            setOnClickListener(this);
            getSelectTypeAndWay(templateViewItemBean);
        }
    }

    private void getSelectTypeAndWay(TemplateViewItemBean templateViewItemBean) {
        String dataProperty = templateViewItemBean.getData_property();
        // When parsing gives null the defaults stay: selectType 0 and singSelect false.
        JSONObject propertyObject = JSON.parseObject(dataProperty);
        if (propertyObject != null) {
            if (propertyObject.containsKey("tabs")) {
                selectType = parseType(propertyObject.getString("tabs"));
            }
            if (propertyObject.containsKey("multi")) {
                singSelect = parseWay(propertyObject.getString("multi"));
            }
        }
    }

    /**
     * Matches the tabs text exactly: ["org"] gives 1, while ["mate"], null or any other text gives
     * 0, so a list naming both kinds picks users.
     */
    private int parseType(String type) {
        int i = 0;
        if (type == null) {
            return i;
        }
        switch (type) {
            case "[\"mate\"]":
                break;
            case "[\"org\"]":
                i = 1;
                break;
        }
        return i;
    }

    /**
     * Example: "y" returns false (multiple choice), while "n" or null returns true (single
     * choice).
     */
    private boolean parseWay(String way) {
        return !"y".equals(way);
    }

    @Override
    protected void backAction(String backModel) {
		try {
            // Expects an object whose values are objects holding org_name or user_name; with
            // several entries, value ends as the name from the last key iterated.
            JSONObject jsonObject = JSONObject.parseObject(backModel);
            Iterator<String> sendJson = jsonObject.keySet().iterator();
            while (sendJson.hasNext()) {
                String key = sendJson.next();
                JSONObject valueObject = jsonObject.getJSONObject(key);
                if (selectType == 1) {
                    value = valueObject.getString("org_name");
                } else {
                    value = valueObject.getString("user_name");

                }
            }
        } catch (JSONException e) {
            // Text that is not valid JSON is shown as it is.
            e.printStackTrace();
            value = backModel;
        }
        getBaseStyleContentLayout().setValue(value);
    }

    @Override
    protected String getResultValues() {
        return value;
    }

    @Override
    public boolean validForm() {
        // Returns false for every value.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Organization mode returns before the plugin check below because jumpToSelectOrg runs its
        // own check.
        if (selectType == 1) {
            jumpToSelectOrg();
            return;
        }

        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }

        Intent intent = new Intent(getContext(), SelectDGOUserActivity.class);
        // The picker gets the select type and the single-select flag, plus the template's object
        // key when a model exists.
        intent.putExtra("select_holder_layout", selectType);
        intent.putExtra("single_user", singSelect);
        TemplateViewItemBean formWidgetModel = getFormWidgetModel();
        if (formWidgetModel != null) {
            intent.putExtra(OBJECT_KEY, formWidgetModel.getObject_key());
        }
        postReturnResultModelToPage(intent);
    }

    @Override
    public void setViewData(String viewData) {
        value = viewData;
        getBaseStyleContentLayout().setValue(value);
    }

    private void jumpToSelectOrg() {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        Intent intent = new Intent(getContext(), SelectNewOrgActivity.class);
        // The organization picker receives only the single-select flag.
        intent.putExtra("is_single_select", singSelect);
        postReturnResultModelToPage(intent);
    }
}
