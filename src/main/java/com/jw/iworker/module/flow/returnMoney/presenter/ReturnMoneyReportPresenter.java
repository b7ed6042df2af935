/*
 * Builds request parameters for the return-money completion report, hands them to the model M, and
 * forwards the result or error text to the view V through the contract's callbacks. Both requests
 * turn reportType into a start/end window around the current time: 0 selects the month and any
 * other value selects the year. getReportData asks for the summary of one organisation.
 * getUserReportData asks for one user's detail rows, ten at a time.
 */
package com.jw.iworker.module.flow.returnMoney.presenter;

import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.contract.ReturnMoneyReportContract;
import com.jw.iworker.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class ReturnMoneyReportPresenter extends BasePresenter<ReturnMoneyReportContract.ReportView,
        ReturnMoneyReportContract.ReportModel> {
    public ReturnMoneyReportPresenter(ReturnMoneyReportContract.ReportView iView,
                                      ReturnMoneyReportContract.ReportModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {

    }

    public void getReportData(long orgId, int reportType) {
        Map<String, Object> param = new HashMap<>();
        long curTime = System.currentTimeMillis();
        // Any reportType other than 0, such as 1, picks the year window. Both bounds are divided
        // by 1000 before they are sent.
        long startTime = DateUtils.getStartTime(curTime, reportType == 0
                 ? "date_type_month" : "date_type_year") / 1000;
        long endTime = DateUtils.getEndTime(curTime, reportType == 0
                ? "date_type_month" : "date_type_year") / 1000;
        // date_type follows the same 0-or-other rule as the window, so "month" always goes with
        // the month bounds.
        param.put("date_type", reportType == 0 ? "month" : "year");
        param.put("type_id", 1);
        param.put("start", startTime);
        param.put("end", endTime);
        param.put("post_org", orgId);
        M.getReportDataFromNet(param, new ReturnMoneyReportContract.CallBack<CompletedRateOrgInfo>() {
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

    public void getUserReportData(long userId, int reportType, double maxTime) {
        Map<String, Object> params = new HashMap<>();
        long curTime = System.currentTimeMillis();
        // Pages hold at most 10 rows.
        params.put("count", 10);
        params.put("start", DateUtils.getStartTime(curTime, reportType == 0 ? "date_type_month" : "date_type_year")/1000);
        params.put("end", DateUtils.getEndTime(curTime, reportType == 0 ? "date_type_month" : "date_type_year")/1000);
        params.put("user", userId);
        // Exactly 0.0 sends since_time=0 and no max_time; any other value is sent as max_time
        // instead, so the two keys never appear together.
        if (maxTime==0.0) {
            params.put("since_time", 0);
        } else {
            params.put("max_time", maxTime);
        }
        M.getUserReportDataFromNet(params, new ReturnMoneyReportContract.CallBack<CompletedRateDetailInfo>() {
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
