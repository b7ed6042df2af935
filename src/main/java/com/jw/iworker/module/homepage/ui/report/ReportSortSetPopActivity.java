/*
 * Lets the user reorder report sort entries in a screen sized as a fraction of the display, then
 * submits the new order. initView reads a SortDataIntentWrapBean from the SORT_LIST_DATA extra
 * and, if it holds a non-empty list, hands that list to a drag-enabled ReportSortActionView.
 * Submit sends the view's result list as JSON under "report_orders" through ReportSortEditModel.
 * On success it returns result code 193 with an "is_refresh" flag and finishes. Back returns 193
 * with the wrapper exactly as received, and cancel finishes without setting any result.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;
import com.jw.iworker.module.homepage.ui.report.bean.SortDataIntentWrapBean;
import com.jw.iworker.module.homepage.ui.report.mvp.ReportSortEditModel;
import com.jw.iworker.module.homepage.ui.report.widget.ReportSortActionView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ReportSortSetPopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for both the incoming wrapper and the wrapper handed back from onBackPressed.
     */
    public static String SORT_LIST_DATA = "sort_list_data";
    private View mBtnCancel;
    private View mBtnSubmit;
    private LinearLayout mLlSortPopMainContainer;
    private ReportSortActionView mSortActionView;
    /**
     * Kept as a field so the submit callbacks and onDestroy can hide the same dialog; it stays
     * null until submit first runs.
     */
    private MaterialDialog loadDialog;
    /**
     * Set only when the intent carries a non-empty list; otherwise it stays null and the sort view
     * receives no data.
     */
    private List<ReportSortBean> listDatas;
    private SortDataIntentWrapBean sortDataIntentWrapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ReportSortSetPopActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_report_sort_pop_set;
    }

    @Override
    protected void initView() {
        mLlSortPopMainContainer = (LinearLayout) findViewById(R.id.report_sort_edit_main_container);
        mSortActionView = (ReportSortActionView) findViewById(R.id.report_sort_edit_right_sort_action_view);
        // Sizes the container to 83% of screen width and 64% of height, truncated by the int cast;
        // for example, a 1080x1920 screen gives 896x1228.
        mLlSortPopMainContainer.setLayoutParams(new FrameLayout.LayoutParams((int) (sScreenWidth * 0.83),
                (int) (sScreenHeight * 0.64)));
        Intent intent = getIntent();
        sortDataIntentWrapBean = (SortDataIntentWrapBean) intent.getSerializableExtra(SORT_LIST_DATA);

        mSortActionView.setDragMode(true);
        if (sortDataIntentWrapBean != null && CollectionUtils.isNotEmpty(sortDataIntentWrapBean.data)) {
            listDatas = sortDataIntentWrapBean.data;
            mSortActionView.setData(listDatas);
        }

        mBtnCancel = findViewById(R.id.report_sort_edit_pop_cancel_btn);
        mBtnSubmit = findViewById(R.id.report_sort_edit_pop_submit_btn);

        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that may still be showing if the screen is destroyed while a
        // submit is in flight.
        PromptManager.hideMaterialLoadView(loadDialog);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(SORT_LIST_DATA, sortDataIntentWrapBean);
        // Returns the wrapper as it was received, so the caller gets the original order and not
        // the edits; the code is the same 193 used on a successful submit.
        setResult(193, intent);
        super.onBackPressed();
    }

    private void submit() {
        List<ReportSortBean> resultDatas = mSortActionView.getResultData();
        if (CollectionUtils.isNotEmpty(resultDatas)) {
            // Reuses the dialog that is already showing when submit is tapped again during an
            // upload, instead of stacking a second one.
            if (loadDialog == null || !loadDialog.isShowing()) {
                loadDialog = PromptManager.showMaterialLoadView(ReportSortSetPopActivity.this, getString(R.string.loading_text_data_uploading));
            }
            HashMap<String, Object> params = new HashMap<>();
            // The whole ordered list goes as a single JSON string; the model then adds company_id
            // and user_id to the same map.
            params.put("report_orders", JSON.toJSONString(resultDatas));
            ReportSortEditModel reportSortEditModel = new ReportSortEditModel();
            reportSortEditModel.submitCurReportSortData(params, new HttpResponseListener<String>() {
                @Override
                public void onSuccess(String reportSortBeen) {
                    ToastUtils.showShort(getString(R.string.toast_text_submit_success));
                    PromptManager.hideMaterialLoadView(loadDialog);
                    Intent intent = new Intent();
                    // Because success and back press both use 193, the caller can tell them apart
                    // only by this extra.
                    intent.putExtra("is_refresh", true);
                    ReportSortSetPopActivity.this.setResult(193, intent);
                    finish();
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    // On failure the screen stays open with the user's edits, so submitting again
                    // resends the current order.
                    ToastUtils.showLong(exception.getMessage());
                    PromptManager.hideMaterialLoadView(loadDialog);
                }
            });
        } else {
            // Nothing is sent when the view returns no items.
            ToastUtils.showShort(getString(R.string.toast_text_no_data_submit));
        }
    }

    private void cancel() {
        // No setResult here, so the caller receives the platform default RESULT_CANCELED, unlike a
        // back press.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.report_sort_edit_pop_cancel_btn:
                cancel();
                break;
            case R.id.report_sort_edit_pop_submit_btn:
                submit();
                break;
            default:
                break;
        }
    }
}
