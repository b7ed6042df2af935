/*
 * Groups the interfaces for the contract-signing report: a ReportModel fetches either
 * organization-level or per-user data from the network with a parameter map and reports back
 * through a CallBack, and a ReportView shows the two result types.
 */
package com.jw.iworker.module.ppc.contract.contractSignContract;

import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;

import java.util.Map;

/**
 * 合同签约报表：组织签约完成率报表和个人签约明细的 View / Model 接口
 */
public class ContractSignReportContract {

    public interface ReportView extends IView {
        /** 显示组织(部门)的合同签约完成情况 */
        void showReportData(CompletedRateOrgInfo data);

        /** 显示某个人的合同签约明细(分页) */
        void showUserReportData(CompletedRateDetailInfo data);
    }

    public interface ReportModel {
        /**
         * callBack is declared with the raw CallBack type, so the type passed to onSuccess is not
         * checked at compile time.
         */
        void getReportDataFromNet(Map<String, Object> param, CallBack callBack);

        void getUserReportDataFromNet(Map<String, Object> param, CallBack callBack);
    }

    public interface CallBack<T> {
        void onSuccess(T info);

        /**
         * Gets a message string in place of a result.
         */
        void onFailed(String errorMsg);
    }
}
