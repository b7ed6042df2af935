package com.jw.iworker.commonModule.iWorkerTools.plugins;

import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;

/**
 * 表单控件被点击前的拦截插件
 */
public interface IToolsViewPreClickPlugin {

    /**
     * @return true 表示拦截, 控件不再执行自己的点击操作
     */
    boolean onClickAndIsIntercept(BaseFormView view);
}
