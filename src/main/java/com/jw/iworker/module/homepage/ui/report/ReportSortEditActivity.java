/*
 * Report management screen that shows report categories in ReportSortActionView and switches
 * between a browsing state and a drag-to-reorder editing state. The presenter, built with
 * ReportSortEditModel, supplies data through initSortDataView and changes state through
 * refreshPageStatus. changeTitleRightAction keeps the right title button in step with
 * curActionStatus. In the browsing state, tapping an open item starts ReportSortSetPopActivity.
 * Its result can trigger a reload and send a refresh result code back to the caller.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseMvpExtendedActivity;
import com.jw.iworker.module.homepage.ui.ReportFragment;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;
import com.jw.iworker.module.homepage.ui.report.bean.SortDataIntentWrapBean;
import com.jw.iworker.module.homepage.ui.report.mvp.ReportSortEditContact;
import com.jw.iworker.module.homepage.ui.report.mvp.ReportSortEditModel;
import com.jw.iworker.module.homepage.ui.report.mvp.ReportSortEditPresenter;
import com.jw.iworker.module.homepage.ui.report.widget.ReportSortActionView;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

/**
 * 报表排序编辑界面
 */

public class ReportSortEditActivity extends BaseMvpExtendedActivity<ReportSortEditPresenter> implements ReportSortEditContact.IReportSortEditView {

    //页面公共状态
    public static final int STATUS_NORMAL = 1; //正常的状态
    public static final int STATUS_EDIT = 2; //编辑状态
    /**
     * Boolean extra checked in onActivityResult. When it is true, this screen reloads and reports
     * ReportFragment.REFRESH_RESULT_CODE to its own caller.
     */
    public static final String IS_REFRESH="is_refresh";
    /**
     * Starts in the normal state. Only refreshPageStatus changes it, and that method re-runs
     * changeTitleRightAction so the button matches the new state.
     */
    private int curActionStatus = STATUS_NORMAL;

    private ReportSortActionView mSortActionView;

    @Override
    protected ReportSortEditPresenter loadPresenter() {
        return new ReportSortEditPresenter(this, new ReportSortEditModel());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ReportSortEditActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_report_sort_edit;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText("报表管理");
        mSortActionView = (ReportSortActionView) findViewById(R.id.report_sort_edit_right_sort_action_view);
        // Dragging starts off to match STATUS_NORMAL.
        mSortActionView.setDragMode(false);
    }

    @Override
    protected void initEvent() {
        // Binds the Edit button for the initial normal state.
        changeTitleRightAction();
        //报表数据item点击事件
        mSortActionView.setOnItemClickListener(new ReportSortActionView.OnItemClickListener() {
            @Override
            public void onItemClick(int status, int position, ReportSortBean sortBean) {
                //直接点击任意元素跳转到二级页面
                if (curActionStatus == STATUS_NORMAL && status == ReportSortActionView.ITEM_DATA_STATUS_OPEN && sortBean != null) {
                    Intent intent = new Intent(ReportSortEditActivity.this, ReportSortSetPopActivity.class);
                    intent.putExtra(ReportSortSetPopActivity.SORT_LIST_DATA, new SortDataIntentWrapBean(sortBean.getItem()));
                    // onActivityResult does not check request code 193; the IS_REFRESH extra alone
                    // decides what happens.
                    ReportSortEditActivity.this.startActivityForResult(intent,193);
                }
                //edit out do nothing
            }
        });
    }

    /**
     * 根据状态 修改title右侧操作按钮
     */
    private void changeTitleRightAction() {
        // Edit switches to the edit state locally. Complete passes the reordered result to the
        // presenter, and the screen stays in the edit state until refreshPageStatus is called
        // again.
        if (curActionStatus == STATUS_NORMAL) {
            setRightText(getString(R.string.text_edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshPageStatus(STATUS_EDIT);
                }
            });
        } else if (curActionStatus == STATUS_EDIT) {
            setRightText(getString(R.string.text_complete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().submitData(mSortActionView.getResultData());
                }
            });
        }
    }

    @Override
    public void refreshPageStatus(int status) {
        // The field is set before changeTitleRightAction reads it; otherwise the button would show
        // the previous state's action.
        curActionStatus = status;
        changeTitleRightAction();
        // Any other status value updates the field but leaves drag mode as it was.
        if (status == STATUS_NORMAL) {
            mSortActionView.setDragMode(false);
        } else if (curActionStatus == STATUS_EDIT) {
            mSortActionView.setDragMode(true);
        }
    }

    @Override
    public void initSortDataView(List<ReportSortBean> sortBeanList) {
        //获取数据，然后刷新view
        List<ReportSortBean> allCateReportSortData = getPresenter().getAllCateReportSortData();
        // The view is filled from getPresenter().getAllCateReportSortData(). When CollectionUtils
        // reports that list as empty, the no-data tip is shown instead.
        if (CollectionUtils.isNotEmpty(allCateReportSortData)) {
            mSortActionView.setData(allCateReportSortData);
        } else {
            // 显示无数据提示
            mSortActionView.showNoDataTip(true);
        }
    }

    @Override
    public void notifyRefreshData() {
        //edit out nothing to do
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request or result code qualifies as long as the extra is true. The presenter then
        // reloads, and the refresh result is set for ReportFragment.
        if(data!=null&&data.getBooleanExtra(IS_REFRESH,false)){
            getPresenter().getNetData();
            setResult(ReportFragment.REFRESH_RESULT_CODE, null);
        }
    }
}
