/*
 * Shows a collection report: a header with target, expected and actual amounts plus a
 * completion-rate wave chart, and a list below it. The org type taken from the arguments selects
 * the list. Type 1 lists organisation and user rows that open nested reports; any other value
 * lists paged per-user detail rows that open a flow record. Loading waits until the view is
 * initialised and the fragment is visible. The showReportData and showUserReportData callbacks
 * render the results, and detail pages are fetched again from the date of the last item received.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.base.BaseMvpFragment;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateSituation;
import com.jw.iworker.module.flow.returnMoney.bean.DetailItem;
import com.jw.iworker.module.flow.returnMoney.contract.ReturnMoneyReportContract;
import com.jw.iworker.module.flow.returnMoney.model.ReturnMoneyReportModel;
import com.jw.iworker.module.flow.returnMoney.presenter.ReturnMoneyReportPresenter;
import com.jw.iworker.module.flow.returnMoney.view.adpter.DailyActAmountAdapter;
import com.jw.iworker.module.flow.returnMoney.view.adpter.TargetActRateAdapter;
import com.jw.iworker.module.flow.returnMoney.view.adpter.TargetExpectedActLineModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.WaveProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 回款报表展示
 **/
public class ReturnMoneyReportFragment extends BaseMvpFragment<ReturnMoneyReportPresenter> implements ReturnMoneyReportContract.ReportView,
        View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String REPORT_ORG_ID = "report_id";
    private static final String REPORT_TYPE = "report_type";
    private static final String ORG_TYPE = "org_type";
    /**
     * Formats a money value with two decimals, e.g. 12.5 becomes "12.50".
     */
    private static final String _MONEY_FORMAT = "%1$.2f";
    private long mOrgId;
    private int mReportType;
    private int mOrgType;
    private TextView mTitleTv;
    private TextView mRatioTv;
    private TextView mSetTargetTv;
    private TextView mActTv;
    private TextView mTargetTv;
    private TextView mExpectedTv;
    private ListView mItemListView;
    private View mHeadView;
    private WaveProgressView mWaveProcessView;
    private TargetActRateAdapter mItemAdapter;
    private DailyActAmountAdapter mDetailItemAdapter;
    /**
     * isVisibleToUser and isInitView together gate the first load, since visibility can be
     * reported before or after initData runs.
     */
    private boolean isVisibleToUser;
    private boolean isInitView;
    private boolean isDetail;
    private List<DetailItem> detailData;
    private boolean hasMore;
    /**
     * Paging cursor for detail mode: the date of the last detail item received, 0 before the first
     * page.
     */
    private double maxTime;
    /**
     * Set after the first request so later visibility changes do not reload the list.
     */
    private boolean isLoadData;
    private TextView mTargetTextTv;
    private TextView mExpectedTextTv;
    private TextView mActTextTv;

    /**
     * 获取回款报表实例
     *
     * @param id         支公司或个人id
     * @param reportType 1 年报表 0 月报表
     * @param orgType    1 组织
     */
    public static ReturnMoneyReportFragment newInstance(long id, int reportType , int orgType) {
        ReturnMoneyReportFragment reportFragment = new ReturnMoneyReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(REPORT_ORG_ID, id);
        bundle.putInt(REPORT_TYPE, reportType);
        bundle.putInt(ORG_TYPE, orgType);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }


    @Override
    protected int getFragmentTag() {
        return R.integer.ReportFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.list_view_layout;
    }

    @Override
    protected ReturnMoneyReportPresenter loadPresenter() {
        return new ReturnMoneyReportPresenter(this, ReturnMoneyReportModel.getInstance());
    }

    @Override
    protected void initView() {
        mItemListView = (ListView) getViewById(R.id.report_item_list_view);
        // The header is added before any adapter is set, and it shifts adapter indexes by one,
        // which onItemClick compensates for.
        mHeadView = getContext().getLayoutInflater().inflate(R.layout.target_report_layout, null);
        mItemListView.addHeaderView(mHeadView);
        mTitleTv = (TextView) getViewById(R.id.title_text);
        mWaveProcessView = (WaveProgressView) getViewById(R.id.wave_ratio_chart);
        mRatioTv = (TextView) getViewById(R.id.ratio_tv);
        mSetTargetTv = (TextView) getViewById(R.id.set_target_tv);
        mSetTargetTv.setText(getString(R.string.return_money_set_target));
        mTargetTv = (TextView) getViewById(R.id.bottom_money1);
        mTargetTextTv = (TextView) getViewById(R.id.bottom_text1);
        mExpectedTv = (TextView) getViewById(R.id.bottom_money2);
        mExpectedTextTv = (TextView) getViewById(R.id.bottom_text2);
        mActTv = (TextView) getViewById(R.id.bottom_money3);
        mActTextTv = (TextView) getViewById(R.id.bottom_text3);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The defaults are org id 0, month report (type 0) and organisation mode (org type 1).
        mOrgId = bundle.getLong(REPORT_ORG_ID, 0);
        mReportType = bundle.getInt(REPORT_TYPE, 0);
        mOrgType = bundle.getInt(ORG_TYPE, 1);
        // Fills the header with zeros before data arrives, showing "0%" and "0.00万" for each
        // amount.
        showTotalData(null);
        // Only org type 1 uses the organisation adapter; every other value switches to detail mode
        // with paging on scroll.
        if(mOrgType == 1) {
            TargetExpectedActLineModel model = new TargetExpectedActLineModel();
            model.setTargetShow(true);
            // Yields "本月目标" for a month report (type 0) and "本年目标" otherwise.
            model.setTargetText(String.format("%s目标", mReportType == 0 ? "本月" : "本年"));
            model.setActShow(true);
            model.setActText("实际回款");
            model.setExpectedShow(true);
            model.setExpectedText("预计回款");
            mItemAdapter = new TargetActRateAdapter(getActivity(), model);
            mItemListView.setAdapter(mItemAdapter);
        } else {
            isDetail = true;
            mDetailItemAdapter = new DailyActAmountAdapter(getActivity(), "回款金额", "客户");
            mItemListView.setAdapter(mDetailItemAdapter);
        }
        // If the fragment is already visible, load now; otherwise setUserVisibleHint starts the
        // load once it becomes visible.
        if (isVisibleToUser) {
            getListData();
        }
        // Set last so a visibility change arriving before initialisation cannot call getListData
        // before the adapters exist.
        isInitView = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isInitView) {
            if(!isLoadData) {
                getListData();
            }
        }
    }

    private void getListData() {
        if(mOrgType == 1) {
            getPresenter().getReportData(mOrgId, mReportType);
        } else {
            // On the first call maxTime is still 0, so the first detail page is requested.
            getPresenter().getUserReportData(mOrgId, mReportType , maxTime);
        }
        isLoadData = true;
    }

    @Override
    protected void initEvent() {
        mItemListView.setOnItemClickListener(this);
        mItemListView.setOnScrollListener(this);
        mSetTargetTv.setOnClickListener(this);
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
        // A null result is ignored and the header keeps its previous values.
        if (data != null) {
            showTotalData(data.getTotal());
            if(data.getOrgs() != null)  {
                List<CompletedRateSituation> orgList = data.getOrgs();
                // Tag 1 marks organisation rows; onItemClick passes it as org_type, so a nested
                // report opens in organisation mode.
                for(CompletedRateSituation situation : orgList) {
                    situation.setTag(1);
                }
                if(data.getUsers() !=  null) {
                    // User rows are appended after the organisation rows in the same list returned
                    // by the data object.
                    orgList.addAll(data.getUsers());
                }
                mItemAdapter.setData(orgList);
            } else if(data.getUsers() != null && data.getUsers().size() != 0) {
                mItemAdapter.setData(data.getUsers());
            }
        }
    }

    @Override
    public void showUserReportData(CompletedRateDetailInfo data) {
        if(data != null) {
            showTotalData(data.getTotal());
            if(data.getDetail() != null && !data.getDetail().isEmpty()) {
                // The last item's date becomes the cursor for the next request from
                // onScrollStateChanged.
                maxTime = data.getDetail().get(data.getDetail().size() - 1).getDate();
                // Any non-empty page keeps paging enabled; only an empty page stops further loads
                // on scroll.
                hasMore = true;
                if(detailData == null) {
                    detailData = new ArrayList<>();
                }
                // Merges through addAll so items that come back in a later page are not listed
                // twice.
                addAll(data.getDetail());
                mDetailItemAdapter.setData(detailData);
            } else {
                hasMore = false;
            }

        }
    }

    /**
     * 按id去重后加入明细列表
     */
    private void addAll(List<DetailItem> detail) {
        // Each incoming item is checked against every stored item by comparing ids with ==; only
        // items with no match are appended, in arrival order.
        if(!CollectionUtils.isEmpty(detail)) {
            for(DetailItem detailItem : detail) {
                boolean hasItem = false;
                for(DetailItem item : detailData) {
                    if(item.getId() == detailItem.getId()) {
                        hasItem = true;
                        break;
                    }
                }
                if(!hasItem) {
                    detailData.add(detailItem);
                }
            }
        }
    }

    private void showTotalData(CompletedRateSituation data) {
        // With null data every value stays 0, so the header shows 0% and zero amounts.
        float rate = 0f;
        float act = 0f;
        float plan = 0f;
        float expected = 0f;
        if (data != null) {
            plan = data.getPlan();
            expected = data.getExpect();
            act = data.getAct();
            rate = data.getRate();
            //计划小于等于0且有实际回款时显示100%
            if (plan <= 0 && act > 0) {
                rate = 100;
            }
        }
        mTitleTv.setText((mReportType == 0 ? "月度" : "年度") + "回款情况");
        mTargetTextTv.setText("回款目标");
        mExpectedTextTv.setText("预计回款");
        mActTextTv.setText("实际回款");
        // The "#0" pattern drops decimals, e.g. a rate of 85.6 is shown as "86%".
        mRatioTv.setText(new DecimalFormat("#0").format(rate) + "%");
        // Amounts are shown in units of 万, e.g. a plan of 12.5 is shown as "12.50万".
        mTargetTv.setText(String.format(_MONEY_FORMAT, plan) + "万");
        mExpectedTv.setText(String.format(_MONEY_FORMAT, expected) + "万");
        mActTv.setText(String.format(_MONEY_FORMAT, act) + "万");
        // The wave chart receives the same rate as the text, including the forced 100.
        mWaveProcessView.setProgress(rate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_target_tv:
                // Opens the target-setting screen with target type 1 and the "回款" tag.
                Intent intent = new Intent(getActivity(), SetTargetActivity.class);
                intent.putExtra("target_type", 1);
                intent.putExtra("target_tag", "回款");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view and opens nothing; list rows map to adapter index position
        // - 1.
        if(position != 0) {
            if(!isDetail) {
                // Organisation mode opens a nested report for the tapped row, keeping the month or
                // year tab.
                CompletedRateSituation mItem = (CompletedRateSituation) mItemAdapter.getItem(position - 1);
                Intent intent = new Intent(getActivity(), ReturnMoneyReportActivity.class);
                intent.putExtra("tab_type", mReportType);
                // The row tag decides whether the nested report shows an organisation list (1) or
                // user detail.
                intent.putExtra("org_type", mItem.getTag());
                intent.putExtra("report_title", mItem.getName());
                intent.putExtra("report_org_id", mItem.getId());
                getActivity().startActivity(intent);
            } else {
                DetailItem mItem = (DetailItem) mDetailItemAdapter.getItem(position - 1);
                if(mItem != null) {
                    String initialData = mItem.getInitial_data();
                    // The row's initial_data JSON is turned into a flow model; only a non-empty
                    // parsed object opens the detail screen.
                    JSONObject object = JSONObject.parseObject(initialData);
                    if(CollectionUtils.isNotEmpty(object)) {
                        MyFlow flowModel = FlowHelper.singleInfoWithDictionary(object);
                        ToolsHelper.startReturnMoneyDetail(getActivity(), flowModel);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only in detail mode, after scrolling stops with the last row visible
        // and the previous page non-empty. getCount includes the header, so the last row is at
        // index count - 1.
        if(isDetail && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1) && hasMore) {
            getPresenter().getUserReportData(mOrgId, mReportType , maxTime);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
