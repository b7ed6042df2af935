/*
 * Declares the view side of the member add-or-edit screen as a nested interface: it can launch an
 * Intent, show a CashierMemberBean, hand back a parameter map through getParams_2, toggle a
 * loading dialog, and finish by either saving then recharging or saving then exiting.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.content.Intent;

import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;

import java.util.Map;

public class CashierMemberAddOrEditContrat {
    public interface ICashierMemberAddOrEditView extends IView {

        void startActivity(Intent intent);

        void showMemberDetail(CashierMemberBean memberDetailInfo);

        void saveAndRecharge();

        void saveAndExit();

        Map<String, Object> getParams_2();

        void showLoadDialog(String load);

        void hideLoadDialog();
    }
}
