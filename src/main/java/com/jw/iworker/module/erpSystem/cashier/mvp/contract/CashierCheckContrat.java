/*
 * Pairs a reconciliation (shift handover) view with a model that fetches its data. The model
 * delivers a period's figures asynchronously through an HttpResponseListener as a
 * CashierCheckPrintBean, the same type the view takes for its preview, so a result can pass
 * straight from one to the other.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;

import java.util.Map;

/**
 * 收银对账 (交班) 界面与数据接口
 */
public interface CashierCheckContrat {

    interface ICashierCheckView extends ILoadViewInterface {

        /**
         * 显示对账单预览
         */
        void initPreviewView(CashierCheckPrintBean cashierCheckPrintBean);
    }

    interface ICashierCheckModel {

        /**
         * 读取时间段内的对账数据
         */
        void getReconciliationData(Map<String, Object> params, HttpResponseListener<CashierCheckPrintBean> listener);
    }
}
