/*
 * Callback invoked after a form widget's value is set, receiving the widget, its database field
 * name and the new value.
 */
package com.jw.iworker.commonModule.iWorkerTools.plugins;

import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;

/**
 * 表单控件的值被设置后的回调插件
 */
public interface ToolsSetValueCallbackPlugin {

    void onSetValue(BaseFormView baseFormView, String dbFieldName, String value);
}
