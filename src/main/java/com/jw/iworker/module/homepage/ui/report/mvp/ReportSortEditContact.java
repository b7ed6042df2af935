/*
 * Declares both sides of the report-sort edit screen. The view side covers loading dialogs, string
 * lookup, toasts, filling the sort data, refresh, switching the page state and returning a result.
 * The model side fetches the current user's sort data and submits edits, and each call reports
 * back through an HttpResponseListener.
 */
package com.jw.iworker.module.homepage.ui.report.mvp;

import android.content.Intent;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;

import java.util.List;
import java.util.Map;

/**
 * 报表排序编辑界面接口
 */
public interface ReportSortEditContact {

    interface IReportSortEditView extends IView {

        //显示加载框
        void showLoadDialog(String msg);

        /**
         * The flag decides whether the user may dismiss the loading dialog while it is shown.
         */
        void showLoadDialog(String msg, boolean isAllowDialogCancel);

        //隐藏加载框
        void hideLoadDialog();

        String getString(int resId);

        void toast(String msg);

        //用取到的排序数据刷新界面
        void initSortDataView(List<ReportSortBean> sortBeanList);

        //数据清空后刷新
        void notifyRefreshData();

        //切换正常/编辑状态
        void refreshPageStatus(int status);

        /**
         * Has the same signature as Activity.setResult, so an activity can satisfy this method
         * directly.
         */
        void setResult(int resultCode, Intent data);
    }

    interface IReportSortEditModel {

        //获取当前用户的报表排序
        void getCurReportSortData(Map<String, Object> params, HttpResponseListener<List<ReportSortBean>> responseListener);

        //提交报表排序
        void submitCurReportSortData(Map<String, Object> params, HttpResponseListener<String> responseListener);
    }
}
