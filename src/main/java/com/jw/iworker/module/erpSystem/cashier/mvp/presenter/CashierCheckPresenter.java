/*
 * Runs the cashier reconciliation screen. It checks a time range, asks the model for
 * reconciliation data, caches the returned print bean and shows it as a preview. Printing later
 * sends that cached bean to the shared printer manager. A reconciliation query must succeed before
 * printAction can print anything, because only the success callback fills the cache. The exit
 * variant starts a print, then cleans up and exits through LoginOutHelper and empties the activity
 * stack.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierCheckPrintTask;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierCheckContrat;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;

public class CashierCheckPresenter extends BasePresenter<CashierCheckContrat.ICashierCheckView, CashierCheckContrat.ICashierCheckModel> {

    /**
     * Set only by a successful reconciliation query and null until then. While it is null,
     * printAction does nothing once the printer check passes.
     */
    private CashierCheckPrintBean cashierCheckPrintBean;

    public CashierCheckPresenter(CashierCheckContrat.ICashierCheckView iView, CashierCheckContrat.ICashierCheckModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
    }

    public void reconciliationAction(String startTime, String endTime){
        // The order check runs only when both bounds are non-empty. If either bound is empty, the
        // request is still sent with the empty value in its parameter.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            long startLongTime = DateUtils.getLongDateTime(startTime, "yyyy-MM-dd HH:mm:ss");
            long endLongTime = DateUtils.getLongDateTime(endTime, "yyyy-MM-dd HH:mm:ss");
            // Equal times are rejected as well, so the range must be strictly increasing. For
            // example, start 10:00:00 with end 10:00:00 on the same day shows the toast and sends
            // no request.
            if (endLongTime <= startLongTime){
                getIView().toast(StringUtils.getString(R.string.cashier_toast_endtime_not_less_than_starttime));
                return;
            }
        }
        getIView().showLoadDialog(StringUtils.getString(R.string.cashier_loading_check_data_query));
        HashMap<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        getIModel().getReconciliationData(params, new HttpResponseListener<CashierCheckPrintBean>() {
            @Override
            public void onSuccess(CashierCheckPrintBean cashierCheckPrintBean) {
                // Cached before the preview is shown, so a later print uses the same object the
                // user saw.
                CashierCheckPresenter.this.cashierCheckPrintBean = cashierCheckPrintBean;
                // The check time is the moment the response arrived, formatted with the same
                // pattern as the inputs.
                cashierCheckPrintBean.setCheckTime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                getIView().initPreviewView(cashierCheckPrintBean);
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    public void printAction(){
        // A disabled printer stops here with a long toast, whether or not data has been loaded.
        boolean startPrinter = CashierConfigManager.getInstance().isStartPrinter();
        if (!startPrinter){
            getIView().toastLong(getIView().getString(R.string.toast_tip_cur_printer_no_start));
            return;
        }
        if (cashierCheckPrintBean != null){
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_ticket_print));
            // Both outcomes hide the dialog and close the screen; a failure only adds a short
            // toast first.
            CashierCheckPrintTask cashierSettlePrintTask = new CashierCheckPrintTask(cashierCheckPrintBean, new CashierPrinterListener() {
                @Override
                public void onPrintFinish() {
                    getIView().hideLoadDialog();
                    getIView().finish();
                }

                @Override
                public void onPrintFailure(String message) {
                    ToastUtils.showShort(getIView().getString(R.string.toast_tip_print_failure));
                    getIView().hideLoadDialog();
                    getIView().finish();
                }
            });
            CashierPrinterManager.getInstance().print(cashierSettlePrintTask);
        }
    }

    public void printAndExitAction(){
        printAction();
        // The view is cast to Activity, so this path requires the view to be an Activity.
        LoginOutHelper.cleanAndExitApp((Activity) getIView());
        ActivityStack.getActivityStack().clear();
    }
}
