/*
 * Turns a report request from the view into a parameter map, sends it through the model and routes
 * the model's callback back to the view. getReportData builds an organisation-level query that
 * also carries the stored company and user ids. getUserReportData builds a paged per-salesperson
 * query for contract bills. Both pass a successful result to a view display method and any failure
 * message to the view's toast.
 */
package com.jw.iworker.module.ppc.contract.presenter;

import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.ppc.contract.contractSignContract.ContractSignReportContract;
import com.jw.iworker.util.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractSignReportPresenter extends BasePresenter<ContractSignReportContract.ReportView, ContractSignReportContract.ReportModel>{

    public ContractSignReportPresenter(ContractSignReportContract.ReportView iView, ContractSignReportContract.ReportModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {

    }

    /**
     * id_type is sent only for a positive id, with 1 mapped to 2 and any other value to 4, while
     * org_id is sent even when it is 0. report_type 0 becomes date_type 3 and anything else
     * becomes 5, so the year tab (1) sends 5.
     */
    public void getReportData(int id_type, long id, int report_type){
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        if(id > 0) {
            params.put("id_type", id_type == 1 ? 2 : 4);
        }
        params.put("org_id", id);
        params.put("date_type", report_type == 0 ? 3 : 5);
        params.put("item_type", 3);
        M.getReportDataFromNet(params, new ContractSignReportContract.CallBack<CompletedRateOrgInfo>() {
            @Override
            public void onSuccess(CompletedRateOrgInfo info) {
                V.showReportData(info);
            }

            @Override
            public void onFailed(String errorMsg) {
                V.toast(errorMsg);
            }
        });
    }

    public void getUserReportData(long user_id, int report_type, int page){
        Map<String, Object> params = new HashMap<>();
        params.put("saler_id", user_id);
        params.put("object_key", "bill_contract");
        params.put("date_type", report_type == 0 ? 3 : 5);
        params.put("current_page", page);
        // Page size is fixed at 10, and the caller supplies the page counter, which the fragment
        // starts at 1.
        params.put("page_size", 10);
        M.getUserReportDataFromNet(params, new ContractSignReportContract.CallBack<CompletedRateDetailInfo>() {
            @Override
            public void onSuccess(CompletedRateDetailInfo info) {
                V.showUserReportData(info);
            }

            @Override
            public void onFailed(String errorMsg) {
                V.toast(errorMsg);
            }
        });
    }
}
