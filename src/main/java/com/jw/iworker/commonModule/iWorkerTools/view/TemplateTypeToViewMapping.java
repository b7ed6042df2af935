/*
 * Looks up which BaseFormView subclass renders a template field, from its integer input type. A
 * static map of 18 type codes is built once when the class loads. The item overload reads
 * input_type and delegates to the int overload. Both return null for 0, for a null item and for
 * any code not in the map, so callers must handle null.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormAssociatedOrderView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormAttachUploadView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDateSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailDateView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailMultiView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailSingleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormErpBatchEntryView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormErpPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormMultiInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormNumberInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormPositiveNumberInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormSelectUserView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormSingleInputView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormStatusSwitchView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormTimeSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormUnitPrecisionView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;

import java.util.HashMap;

/**
 * function：模板工具映射.
 */
public class TemplateTypeToViewMapping {
    /**
     * Keys are the template's input_type codes; the map is filled only in the static block below
     * and is not changed elsewhere in this class.
     */
    private static HashMap<Integer, Class<? extends BaseFormView>> mViewMap = new HashMap<>();

    static {
        mViewMap.put(1,FormSingleInputView.class);
        mViewMap.put(2,FormNumberInputView.class);
        mViewMap.put(3,FormDateSelectView.class);
        mViewMap.put(7,FormTimeSelectView.class);
        mViewMap.put(9,FormStatusSwitchView.class);
        mViewMap.put(10,FormMultiInputView.class);
        mViewMap.put(13,FormErpBatchEntryView.class);
        mViewMap.put(16,FormGoodPickerView.class);
        mViewMap.put(20,FormAttachUploadView.class);
        mViewMap.put(22,FormPositiveNumberInputView.class);
        mViewMap.put(33,FormErpPickerView.class);
        mViewMap.put(65,FormEntryTitleView.class);
        mViewMap.put(107,FormSelectUserView.class);
        mViewMap.put(108,FormUnitPrecisionView.class);
        mViewMap.put(109,FormAssociatedOrderView.class);
        mViewMap.put(14,FormDetailSingleView.class);
        mViewMap.put(100,FormDetailDateView.class);
        mViewMap.put(110,FormDetailMultiView.class);
    }

    /**
     * 转换视图 模板类型，通过模板类型，查找相对于的映射类
     * @param widgetType  字段类型，模板
     * @return
     */
    public static Class mapping(int widgetType){
        // Zero is treated as "no widget" before the lookup; for example mapping(2) returns
        // FormNumberInputView, while mapping(4) returns null because 4 is not a key.
        if (widgetType == 0){
            return null;
        }
        return mViewMap.get(widgetType);
    }

    /**
     * 业务 api，给予 item 中查询
     * @param item
     * @return
     */
    public static Class mapping(TemplateViewItemBean item){
        Class bdClass = null;
        // A null item or an input_type of 0 returns null without touching the map; any other value
        // goes through mapping(int), which can still return null for unknown codes.
        if (item == null || item.getInput_type() == 0){
            return bdClass;
        }
        int widget = item.getInput_type();
        bdClass = mapping(widget);
        return bdClass;
    }

}
