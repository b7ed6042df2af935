/*
 * Shows one tab of a contract-signing report: a header with a wave gauge and target and actual
 * amounts, with a list below it. With organisation type 1, the list holds sub-organisations and
 * people fetched through getReportData, and tapping a row opens a nested
 * ContractSignReportActivity. With any other type, it holds one person's contract details, fetched
 * page by page through getUserReportData and extended when the list is scrolled to the bottom, and
 * tapping a row opens that contract bill. The first fetch waits until the fragment is both
 * initialised and visible.
 */
package com.jw.iworker.module.ppc.contract.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.module.base.BaseMvpFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateSituation;
import com.jw.iworker.module.flow.returnMoney.bean.DetailItem;
import com.jw.iworker.module.flow.returnMoney.bean.RowsInfo;
import com.jw.iworker.module.flow.returnMoney.view.SetTargetActivity;
import com.jw.iworker.module.flow.returnMoney.view.adpter.DailyActAmountAdapter;
import com.jw.iworker.module.flow.returnMoney.view.adpter.TargetActRateAdapter;
import com.jw.iworker.module.flow.returnMoney.view.adpter.TargetExpectedActLineModel;
import com.jw.iworker.module.ppc.contract.contractSignContract.ContractSignReportContract;
import com.jw.iworker.module.ppc.contract.model.ContractSignReportModel;
import com.jw.iworker.module.ppc.contract.presenter.ContractSignReportPresenter;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.WaveProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContractSignReportFragment extends BaseMvpFragment<ContractSignReportPresenter> implements
        ContractSignReportContract.ReportView, View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private View mHeadView;
    private WaveProgressView mWaveProcessView;
    private TextView mTitleTv;
    private TextView mRatioTv;
    private TextView mSetTargetTv;
    private TextView mTargetTv;
    private TextView mTargetTextTv;
    private TextView mActTv;
    private TextView mActTextTv;
    private RelativeLayout mExpectedTv;
    private long mOrgId;
    private int mReportType;
    private int mOrgType;
    private String typeDesc;
    private ListView mItemListView;
    private TargetActRateAdapter mItemAdapter;
    private DailyActAmountAdapter mDetailItemAdapter;
    /**
     * isInitView is set at the end of initData, isVisibleToUser mirrors the last visibility hint,
     * and isLoadData is set once a request has been issued. Together they make the first fetch
     * happen from whichever of initData or setUserVisibleHint runs second.
     */
    private boolean isInitView;
    private boolean isLoadData;
    private boolean isVisibleToUser;
    /**
     * True in the paged detail mode (org type other than 1); it picks the adapter used by item
     * clicks and enables scroll paging.
     */
    private boolean isDetail;
    /**
     * Holds every loaded page of details, with each response appended rather than replacing
     * earlier ones.
     */
    private List<DetailItem> detailData;
    /**
     * page is the current page, starting at 1. pages is the server's total and stays 0 until a
     * response carries row info, which keeps scroll paging off until then.
     */
    private int page = 1;
    private int pages;

    private static final String REPORT_ORG_ID = "report_id";
    private static final String REPORT_TYPE = "report_type";
    private static final String ORG_TYPE = "org_type";

    private static final String _MONEY_FORMAT = "%1$.2f";

    @Override
    protected int getFragmentTag() {
        return R.integer.ContractSignReportFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.list_view_layout;
    }

    @Override
    protected ContractSignReportPresenter loadPresenter() {
        return new ContractSignReportPresenter(this, ContractSignReportModel.getInstance());
    }

    @Override
    protected void initView() {
        mItemListView = getViewById(R.id.report_item_list_view);
        // The report layout is added as a list header, so list position 0 is the header and
        // adapter rows start at position 1.
        mHeadView = getContext().getLayoutInflater().inflate(R.layout.target_report_layout, null);
        mItemListView.addHeaderView(mHeadView);

        mTitleTv = getViewById(R.id.title_text);
        mWaveProcessView = getViewById(R.id.wave_ratio_chart);
        mRatioTv = getViewById(R.id.ratio_tv);
        mSetTargetTv = getViewById(R.id.set_target_tv);
        mSetTargetTv.setText(getString(R.string.contract_sign_set_target));
        mTargetTv = getViewById(R.id.bottom_money1);
        mTargetTextTv = getViewById(R.id.bottom_text1);
        mActTv = getViewById(R.id.bottom_money3);
        mActTextTv = getViewById(R.id.bottom_text3);

        mExpectedTv = getViewById(R.id.part_2);
        // The expected-amount section is hidden, so only target and actual are shown.
        mExpectedTv.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        mSetTargetTv.setOnClickListener(this);
        mItemListView.setOnScrollListener(this);
        mItemListView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mOrgId = bundle.getLong(REPORT_ORG_ID, 0);
        mReportType = bundle.getInt(REPORT_TYPE, 0);
        mOrgType = bundle.getInt(ORG_TYPE, 1);

        // typeDesc must be set before showTotalData(null), which uses it for the labels and fills
        // in zeros until data arrives.
        typeDesc = mReportType == 0 ? "本月" : "本年";
        showTotalData(null);

        if (mOrgType == 1) {
            TargetExpectedActLineModel itemModel = new TargetExpectedActLineModel();
            itemModel.setTargetShow(true);
            itemModel.setTargetText(String.format("%s目标", typeDesc));
            itemModel.setActShow(true);
            itemModel.setActText(String.format("%s实际", typeDesc));
            itemModel.setExpectedShow(false);
            mItemAdapter = new TargetActRateAdapter(getActivity(), itemModel);
            mItemListView.setAdapter(mItemAdapter);
        } else {
            isDetail = true;
            mDetailItemAdapter = new DailyActAmountAdapter(getActivity(), "签约金额", "客户");
            mItemListView.setAdapter(mDetailItemAdapter);
        }
        // If the fragment was already visible before its views were ready, setUserVisibleHint
        // could not load, so the fetch is made here.
        if (isVisibleToUser) {
            getListData();
        }
        isInitView = true;
    }

    public static ContractSignReportFragment newInstance(long org_id, int report_type, int org_type) {
        ContractSignReportFragment fragment = new ContractSignReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(REPORT_ORG_ID, org_id);
        bundle.putInt(REPORT_TYPE, report_type);
        bundle.putInt(ORG_TYPE, org_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads on the first visible hint after initData; a hint that comes earlier leaves the
        // request to initData.
        if (isVisibleToUser && isInitView && !isLoadData) {
            getListData();
        }
    }

    /**
     * In org mode mOrgType is 1 here, so the presenter's id_type becomes 2 whenever the id is
     * positive. Detail mode asks for the current page, which is 1 on a first load.
     */
    private void getListData() {
        if (mOrgType == 1) {
            getPresenter().getReportData(mOrgType, mOrgId, mReportType);
        } else {
            getPresenter().getUserReportData(mOrgId, mReportType, page);
        }
        isLoadData = true;
    }

    @Override
    public void finish() {
        super.onDestroy();
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showReportData(CompletedRateOrgInfo data) {
        if (data != null) {
            showTotalData(data.getTotal());

            // Organisation rows are tagged 1 and user rows are appended after them. The tag is
            // later sent as org_type, so tapping an organisation opens another organisation-level
            // report.
            if (data.getOrgs() != null) {
                List<CompletedRateSituation> items = data.getOrgs();
                for (CompletedRateSituation item : items) {
                    item.setTag(1);
                }
                if (data.getUsers() != null) {
                    items.addAll(data.getUsers());
                }
                mItemAdapter.setData(items);
            } else {
                // With no organisations, a missing or empty user list leaves the previous list
                // contents in place.
                if (data.getUsers() != null && data.getUsers().size() != 0){
                    mItemAdapter.setData(data.getUsers());
                }
            }
        }
    }

    @Override
    public void showUserReportData(CompletedRateDetailInfo data) {
        if (data != null) {
            showTotalData(data.getTotal());

            RowsInfo rows = data.getRowsInfo();
            if(rows != null){
                // The server's page numbers replace the local counters, keeping page and pages in
                // step with what was actually returned.
                page = rows.getPage();
                pages = rows.getPages();
            }

            if (data.getDetail() != null) {
                if (detailData == null) {
                    detailData = new ArrayList<>();
                }
                detailData.addAll(data.getDetail());
                mDetailItemAdapter.setData(detailData);
            }
        }
    }

    /**
     * A null total renders zeros. The rate comes from the server, except when there is no target
     * but something was signed: plan 0 and act 12.5 show 100%, 0.00万 and 12.50万. The rate is
     * rounded to a whole number, so 66.6 shows 67%.
     */
    private void showTotalData(CompletedRateSituation totalData) {
        float plan = 0;
        float act = 0;
        float ratio = 0;
        if (totalData != null) {
            plan = totalData.getPlan();
            act = totalData.getAct();
            ratio = totalData.getRate();
            if (plan <= 0 && act > 0) {
                ratio = 100f;
            }
        }
        mTitleTv.setText((mReportType == 0 ? "月度" : "年度") + "签约情况");
        mTargetTextTv.setText(typeDesc + "目标");
        mActTextTv.setText(typeDesc + "金额");
        mRatioTv.setText(new DecimalFormat("#0").format(ratio) + "%");
        mTargetTv.setText(String.format(_MONEY_FORMAT, plan) + "万");
        mActTv.setText(String.format(_MONEY_FORMAT, act) + "万");
        mWaveProcessView.setProgress(ratio);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored, and other positions are shifted down by one to
        // index the adapter.
        if (position != 0) {
            Intent intent = new Intent();
            if (!isDetail) {
                CompletedRateSituation item = (CompletedRateSituation) mItemAdapter.getItem(position - 1);
                intent.setClass(getActivity(), ContractSignReportActivity.class);
                intent.putExtra("tab_type", mReportType);
                // The nested report opens on the same period tab, titled with the tapped row's
                // name.
                intent.putExtra("org_type", item.getTag());
                intent.putExtra("report_title", item.getName());
                intent.putExtra("report_org_id", item.getId());
                getActivity().startActivity(intent);
            } else {
                DetailItem item = (DetailItem) mDetailItemAdapter.getItem(position - 1);
                ToolsHelper.jumpToolsErpDetail(getActivity(), item.getId(), ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.set_target_tv:
                intent.setClass(getActivity(), SetTargetActivity.class);
                intent.putExtra("target_type", 2);
                intent.putExtra("target_tag", "签约");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fetches the next page when scrolling stops with the last row visible and more pages
        // remain. For example, at page 1 of 3 it requests page 2, and the reply is appended to
        // detailData. getCount includes the header row, so it lines up with the last visible
        // position.
        if (isDetail && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (page < pages) {
                page += 1;
                getPresenter().getUserReportData(mOrgId, mReportType, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
