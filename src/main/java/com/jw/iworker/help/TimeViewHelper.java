/*
 * Wraps WheelViewHelper for one activity and root view. It forwards only the selected string to a
 * BaseWidget CallBack and offers two preset date dialogs that close any open dialog before
 * reopening with their own settings.
 */
package com.jw.iworker.help;

import android.app.Activity;
import android.view.View;

import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.BaseWidget.CallBack;

public class TimeViewHelper {
    protected Activity activity;
    protected View globalLayout;

    protected WheelViewHelper wheelViewHelper;


    public TimeViewHelper(Activity activity, View globalLayout) {
        this.activity = activity;
        this.globalLayout = globalLayout;
        wheelViewHelper = new WheelViewHelper(this.activity, this.globalLayout);
    }


    public void setSureLayout(View.OnClickListener sureLayout) {
        wheelViewHelper.setSureLayout(sureLayout);
    }

    public void setCallBack(final CallBack<String> callBack) {
        // The adapter drops optionIndex, and it does nothing when the dialog is dismissed.
        WheelViewHelper.SelectCallBack mTimeSelectCallBack = new WheelViewHelper.SelectCallBack() {

            @Override
            public void callback(String selectCallBackString, int optionIndex) {
                callBack.callBack(selectCallBackString);
            }

			@Override
			public void dismissCallBack() {

			}

		};
        wheelViewHelper.setCallBack(mTimeSelectCallBack);
    }

    /**
     * 显示采购单日期选择对话框
     */
    public void showDocumentDialog(String mErpPurchaseBillTime) {
        // The dialog is closed first so the new time settings apply when it shows again; this
        // method and showExpenseDialog differ only in the second setTime argument (3 here, 5
        // there).
        wheelViewHelper.disSelectDialog();
        wheelViewHelper.setTime(mErpPurchaseBillTime, 3, 1);
        wheelViewHelper.showSelectDialog();
    }
    /**
     * 显示支出单时间选择对话框
     */
    public void showExpenseDialog(String mErpPurchaseBillTime) {
        wheelViewHelper.disSelectDialog();
        wheelViewHelper.setTime(mErpPurchaseBillTime, 5, 1);
        wheelViewHelper.showSelectDialog();
    }

    /**
     * show select dialog
     */
    public void showSelectDialog() {
        wheelViewHelper.showSelectDialog();
    }

    // dialog 返回时间
    public String getSelectCallBackString() {
        // Returns whatever string WheelViewHelper currently holds as the last selection.
        return wheelViewHelper.getSelectCallBackString();
    }

    public void disSelectDialog() {
        wheelViewHelper.disSelectDialog();
    }
}
