/*
 * Connects the report sort editing view to its model. initData triggers getNetData, which shows a
 * loading dialog, clears the cached list, fetches the current order and passes the result to the
 * view. submitData sends an edited list as JSON. On success it shows a toast, calls
 * refreshPageStatus and sets ReportFragment.REFRESH_RESULT_CODE as the screen result.
 * reportSortAllDatas is the cache shared by these steps and is created lazily by
 * getAllCateReportSortData.
 */
package com.jw.iworker.module.homepage.ui.report.mvp;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.homepage.ui.ReportFragment;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportSortEditPresenter extends BasePresenter<ReportSortEditContact.IReportSortEditView, ReportSortEditContact.IReportSortEditModel> {

    /**
     * Holds the list last handed to the view; each successful load replaces the reference rather
     * than copying into it.
     */
    private List<ReportSortBean> reportSortAllDatas;

    public ReportSortEditPresenter(ReportSortEditContact.IReportSortEditView iView, ReportSortEditContact.IReportSortEditModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        getNetData();
    }

    public void getNetData() {
        getIView().showLoadDialog(getIView().getString(R.string.text_data_loading));
        // Empties the cache before the request, and again on success before notifyRefreshData, so
        // any holder of the old list sees it empty before the new list arrives.
        getAllCateReportSortData().clear();
        getIModel().getCurReportSortData(new HashMap<String, Object>(), new HttpResponseListener<List<ReportSortBean>>() {
            @Override
            public void onSuccess(List<ReportSortBean> sortBeanList) {
                getAllCateReportSortData().clear();
                getIView().notifyRefreshData();
                // The model's list object itself becomes the cache, and the same object is passed
                // to initSortDataView.
                reportSortAllDatas = sortBeanList;
                getIView().initSortDataView(reportSortAllDatas);
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }


    /**
     * Never returns null; the first call on an unset cache stores and returns a new empty list.
     */
    public List<ReportSortBean> getAllCateReportSortData() {
        if (reportSortAllDatas == null) {
            reportSortAllDatas = new ArrayList<>();
        }
        return reportSortAllDatas;
    }

    public void submitData(List<ReportSortBean>  resultDatas) {
        // Returns without a toast or loading dialog when there is nothing to send.
        if (CollectionUtils.isEmpty(resultDatas)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("report_orders", JSON.toJSONString(resultDatas));
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_data_uploading),false);
        getIModel().submitCurReportSortData(params, new HttpResponseListener<String>() {
            @Override
            public void onSuccess(String reportSortBeen) {
                getIView().toast(getIView().getString(R.string.toast_text_submit_success));
                getIView().hideLoadDialog();
                getIView().refreshPageStatus(1);
                // Sets a result code with no data intent, so the caller can act only on the code;
                // on failure no result is set and the page stays as it was.
                getIView().setResult(ReportFragment.REFRESH_RESULT_CODE, null);

            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }
}
