/*
 * Builds a member dashboard from a MemberReportModel passed in the fragment arguments. It shows a
 * consumption proportion pie, a consumption ranking, a consumption trend chart and a list of
 * members needing attention, each followed by a grey spacer. On first display it clears the
 * container and runs RequestMemberDashboardDataQueueTask on that same model. The task reports each
 * module by name, and the callback reads the matching section from the model and appends its view.
 * Once all modules are done, isLoadNetData is set, and later initData calls rebuild every section
 * from the cached model without a new run. Taps drill down into other member screens.
 */
package com.jw.iworker.module.member.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.ErpDashBoardConstant;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionCurveModel;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionRadioModel;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionRankModel;
import com.jw.iworker.module.member.model.dashboard.MemberDashBoardCommonModel;
import com.jw.iworker.module.member.model.dashboard.MemberNeedAttentionModel;
import com.jw.iworker.module.member.model.dashboard.MemberReportModel;
import com.jw.iworker.module.member.task.RequestMemberDashboardDataQueueTask;
import com.jw.iworker.module.member.ui.activity.MemberConsumptionListActivity;
import com.jw.iworker.module.member.ui.activity.MemberDashBoardActivity;
import com.jw.iworker.module.member.ui.activity.MemberListActivity;
import com.jw.iworker.module.member.ui.view.MemberConsumptionRankView;
import com.jw.iworker.module.member.ui.view.MemberLineChartView;
import com.jw.iworker.module.member.ui.view.PieAndListDataView;
import com.jw.iworker.module.member.ui.view.SingleRadioAndNumItemView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.LoadProgressView;
import com.jw.iworker.widget.dashboardViews.BaseRankingStatisticsView;
import com.jw.iworker.widget.dashboardViews.TitleListview;

import java.util.ArrayList;
import java.util.List;

public class MemberDashBoardFragment extends BaseAllFragment {

    /**
     * Created once and reused across loads. Its cancel flag and progress index are reset before
     * every run and after a failure.
     */
    private RequestMemberDashboardDataQueueTask dashboardDataQueueTask;
    private long id;
    private int idType;
    /**
     * Date type of the current report. It is passed to the trend chart before the chart's data is
     * set.
     */
    private int dateType;
    private String name;
    private LinearLayout mDashBoardView;
    private LoadProgressView mLoadStatusView;
    private MemberReportModel memberReportModel;
    /**
     * True once every module has loaded. It switches requestNetData from running the task to
     * rebuilding from the cached model.
     */
    private boolean isLoadNetData;
    private MaterialDialog materialDialog;

    @Override
    protected int getFragmentTag() {
        return R.integer.MemberBoardDashFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.dash_board_fragment;
    }

    @Override
    protected void initView(View view) {
        mDashBoardView = (LinearLayout) view.findViewById(R.id.dash_board_container_ll);
        mLoadStatusView = (LoadProgressView) view.findViewById(R.id.progress_load_status_tv);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The arguments are read only while the field is null, so a later call keeps the same
        // model object. The bundle must hold the model on the first call.
        if (memberReportModel == null) {
            memberReportModel = (MemberReportModel) bundle.get("report_model_info");
        }
        if (memberReportModel != null) {
            initBaseInfo(memberReportModel);
            requestNetData();
        }
    }

    private void requestNetData() {
        // Cached path: sections are added in a fixed order (proportion, rank, trend, attention)
        // without clearing the container first.
        if (isLoadNetData && memberReportModel != null) {
            addStatisticsViewAndSetData(memberReportModel);
            mLoadStatusView.hide();
        } else {
            // Network path: old views are removed before the spinner is shown, because sections
            // are appended one by one as their modules arrive.
            mDashBoardView.removeAllViews();
            mLoadStatusView.show();
            if (dashboardDataQueueTask == null) {
                dashboardDataQueueTask = new RequestMemberDashboardDataQueueTask(memberReportModel);
            }
            // The reused task is reset here so each run starts with its cancel flag off and its
            // progress index reset.
            dashboardDataQueueTask.setCancel(false);
            dashboardDataQueueTask.resetExecuteProgressIndex();
            dashboardDataQueueTask.setCallback(new RequestMemberDashboardDataQueueTask.RequestDashboardDataQueueTaskCallback() {
                @Override
                public void onGetCommonDataSuccess(MemberDashBoardCommonModel commonInfo) {
                    // Refreshes id, id type and date type from the model once common info arrives.
                    // The report name is passed on only if a title listener was set.
                    initBaseInfo(memberReportModel);
                    if (mTitleListener != null)
                        mTitleListener.onUpdateTitle(commonInfo.getName());
                }

                @Override
                public void onGetCommonDataFailure(Exception e) {
                    mLoadStatusView.hide();
                }

                @Override
                public void onGetOtherStatisticsDataSuccess(String moudle, Object data) {
                    // A null module name ends loading: the data is flagged complete and no view is
                    // added.
                    if (moudle == null) {
                        isLoadNetData = true;
                        mLoadStatusView.hide();
                    } else {
                        // If the fragment's view is not ready, the section is skipped and only the
                        // spinner is hidden.
                        if (!isViewInitialized) {
                            mLoadStatusView.hide();
                            return;
                        }
                        // Each section is read from memberReportModel, the object given to the
                        // task's constructor, and the data argument is not used. A module name not
                        // listed here adds no view.
                        if (moudle.equals("trend")) {
                            addMemConsumptionCurveView(memberReportModel.getTrend());
                        } else if (moudle.equals("attention")) {
                            addNeedAttentionMemberView(memberReportModel.getAttention());
                        } else if (moudle.equals("rank")) {
                            addMemConsumptionRankView(memberReportModel.getRank());
                        } else if (moudle.equals("proportion")) {
                            addMemConsumptionRadioView(memberReportModel.getProportion());
                        }
                        // The spinner stays up until the task reports that all data is finished,
                        // which also sets isLoadNetData.
                        if (dashboardDataQueueTask.isAllDataFinish()) {
                            mLoadStatusView.hide();
                            isLoadNetData = true;
                        }
                    }
                }

                @Override
                public void onGetOtherStatisticsDataFailure(String moudle, Exception e) {
                    mLoadStatusView.hide();
                    // isLoadNetData stays false after a failure, so the next requestNetData call
                    // takes the network path again with a reset task.
                    dashboardDataQueueTask.setCancel(false);
                    dashboardDataQueueTask.resetExecuteProgressIndex();
                }
            });
            dashboardDataQueueTask.run();
        }
    }

    /**
     * Creates the cancelable searching dialog once, then shows it only if it is not already
     * showing.
     */
    private void initDialog(){
        if (materialDialog == null){
            materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(), getString(R.string.is_searching));
            materialDialog.setCancelable(true);
        }
        if (!materialDialog.isShowing()){
            materialDialog.show();
        }
    }

    private void addStatisticsViewAndSetData(MemberReportModel memberReportModel) {
        addMemConsumptionRadioView(memberReportModel.getProportion());
        addMemConsumptionRankView(memberReportModel.getRank());
        addMemConsumptionCurveView(memberReportModel.getTrend());
        addNeedAttentionMemberView(memberReportModel.getAttention());
    }

    /**
     * Requires a non-null common info on the model. The stored date type is what the trend chart
     * later uses.
     */
    private void initBaseInfo(MemberReportModel memberReportModel) {
        MemberDashBoardCommonModel commonInfo = memberReportModel.getCommonInfo();
        id = (int) commonInfo.getId();
        idType = commonInfo.getId_type();
        dateType = commonInfo.getDate_type();
    }

    private void addNeedAttentionMemberView(List<MemberNeedAttentionModel> attention) {
        // Each section adder returns without adding anything, spacer included, when its list is
        // null or empty.
        if (CollectionUtils.isEmpty(attention)) {
            return;
        }
        TitleListview titleListview = new TitleListview(getActivity());
        titleListview.setTitle("需要关注");
        // A final reference lets the anonymous adapter and the click listener capture the list.
        final List<MemberNeedAttentionModel> finalAttention = attention;
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return finalAttention.size();
            }

            @Override
            public Object getItem(int position) {
                return finalAttention.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MemberNeedAttentionModel attentionModel = finalAttention.get(position);
                // A fresh row view is inflated on each call. The message fills the name field and
                // the data fills the tip field.
                View attentionItemView = View.inflate(getActivity(), R.layout.widget_member_dashboard_item_attention, null);
                TextView tvName = (TextView) attentionItemView.findViewById(R.id.widget_member_dashboard_item_attention_name);
                TextView tvTip = (TextView) attentionItemView.findViewById(R.id.widget_member_dashboard_item_attention_tip);
                tvName.setText(attentionModel.getMsg());
                tvTip.setText(attentionModel.getData());
                return attentionItemView;
            }
        };
        // Tapping a row opens MemberListActivity with that row's id and id type as extras.
        titleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberNeedAttentionModel attentionModel = finalAttention.get(position);
                Intent intent = new Intent(getActivity(),MemberListActivity.class);
                intent.putExtra("member_list_id",attentionModel.getId());
                intent.putExtra("member_list_id_type",attentionModel.getId_type());
                startActivity(intent);
            }
        });
        titleListview.setAdapter(adapter);
        mDashBoardView.addView(titleListview);
        addBlankBlock();
    }

    private void addMemConsumptionCurveView(List<MemberConsumptionCurveModel> trend) {
        if (CollectionUtils.isEmpty(trend)) {
            return;
        }
        MemberLineChartView memberLineChartView = new MemberLineChartView(getActivity());
        // The date type is set before the data is handed to the chart.
        memberLineChartView.setDateType(dateType);
        // The trend rows are copied into a new list in the same order before being passed to the
        // chart.
        List<MemberConsumptionCurveModel> modelList = new ArrayList<>();
        for (int i = 0; i < trend.size(); i++) {
            MemberConsumptionCurveModel curveModel = trend.get(i);
            modelList.add(curveModel);
        }
        memberLineChartView.setData(modelList);
        mDashBoardView.addView(memberLineChartView);
        addBlankBlock();
    }

    private void addMemConsumptionRankView(List<MemberConsumptionRankModel.ConsumptionRankInfo> rank) {
        if (rank == null || CollectionUtils.isEmpty(rank)) {
            return;
        }
        // The rank rows are copied into a new ArrayList, which becomes the data of a single
        // ranking tab.
        ArrayList<MemberConsumptionRankModel.ConsumptionRankInfo> memberRankingModels = new ArrayList<>();
        for (int i = 0; i < rank.size(); i++) {
            MemberConsumptionRankModel.ConsumptionRankInfo consumptionRankInfo = rank.get(i);
            memberRankingModels.add(consumptionRankInfo);
        }

        final BaseRankingStatisticsView.RankingViewInfo rankingViewInfo = new BaseRankingStatisticsView.RankingViewInfo();
        rankingViewInfo.isShowBottomLinkBtn = true;
        // At most 5 rows are shown, plus a bottom link button handled by onBottomBtnClick.
        rankingViewInfo.maxShowNum = 5;
        rankingViewInfo.title = "会员消费排行榜";
        rankingViewInfo.data = memberRankingModels;

        MemberConsumptionRankView memberConsumptionRankView = new MemberConsumptionRankView(getActivity());
        memberConsumptionRankView.setTitleBottomLineVisable(false);
        ArrayList<BaseRankingStatisticsView.RankingViewInfo> rankingViewInfos = new ArrayList<>();
        rankingViewInfos.add(rankingViewInfo);

        memberConsumptionRankView.setData(rankingViewInfos, new BaseRankingStatisticsView.OnRankingViewClickListener<MemberConsumptionRankModel.ConsumptionRankInfo>() {
            @Override
            public void onItemClick(int position, MemberConsumptionRankModel.ConsumptionRankInfo data) {
                // Logs an analytics event named after the host context's class and the row's id
                // type, so a host class Host with id type 2 gives "Host-2". It then opens another
                // dashboard for that row, keeping the current report's date type.
                AppAnalyticsUtil.eventAnalytics(MemberDashBoardFragment.this.getContext(),MemberDashBoardFragment.this.getContext().getClass().getSimpleName()+"-"
                        +data.getId_type());
                Intent intent = new Intent(getActivity(), MemberDashBoardActivity.class);
                intent.putExtra("id",data.getId());
                intent.putExtra("id_type",data.getId_type());
                intent.putExtra("date_type",memberReportModel.getCommonInfo().getDate_type());
                getActivity().startActivity(intent);
            }

            // Changing the ranking view needs no action because only one ranking tab is supplied.
            @Override
            public void onRankingViewChanged(BaseRankingStatisticsView.RankingViewInfo rankingViewInfo) {
            }

            @Override
            public void onBottomBtnClick(BaseRankingStatisticsView.RankingViewInfo rankingViewInfo) {
                // Opens the full consumption list for the whole report, using its common info id,
                // id type, date type and name.
                Intent intent = new Intent(getActivity(), MemberConsumptionListActivity.class);
                intent.putExtra("id",memberReportModel.getCommonInfo().getId());
                intent.putExtra("id_type",memberReportModel.getCommonInfo().getId_type());
                intent.putExtra("date_type",memberReportModel.getCommonInfo().getDate_type());
                intent.putExtra("name",memberReportModel.getCommonInfo().getName());
                getActivity().startActivity(intent);
            }
        });
        mDashBoardView.addView(memberConsumptionRankView);
        addBlankBlock();
    }

    private void addMemConsumptionRadioView(List<MemberConsumptionRadioModel> proportion) {
        if (CollectionUtils.isEmpty(proportion)) {
            return;
        }
        ArrayList<SingleRadioAndNumItemView.SingleItemData> itemDatas = new ArrayList<>();
        for (int i = 0; i < proportion.size(); i++) {
            MemberConsumptionRadioModel memberConsumptionRadioModel = proportion.get(i);
            SingleRadioAndNumItemView.SingleItemData itemData = new SingleRadioAndNumItemView.SingleItemData();
            // Colors are chosen by row index, so row 0 gets palette color 0, row 1 gets color 1,
            // and so on.
            itemData.colorLeft = ErpDashBoardConstant.getErpGlobakColor(i);
            itemData.tabNameLeft = memberConsumptionRadioModel.getName();
            // The percentage is formatted by ErpNumberHelper with 2 and "%" as arguments. The raw
            // amount is cast to float for the right column.
            itemData.data1Center = ErpNumberHelper.getFloatPercentString(memberConsumptionRadioModel.getPercent_data(),2,"%");
            itemData.data2Right = (float) memberConsumptionRadioModel.getData();
            itemData.isShowArrow = false;
            itemDatas.add(itemData);
        }

        PieAndListDataView pieAndListDataView = new PieAndListDataView(getActivity());
        pieAndListDataView.setTitle("会员消费占比");
        pieAndListDataView.setCenterText("类型");
        pieAndListDataView.setRightText("金额");
        pieAndListDataView.setPieData(itemDatas);
        mDashBoardView.addView(pieAndListDataView);
        addBlankBlock();
    }


    /**
     * Appends a full-width grey spacer 20dp high. Every section adder calls it right after adding
     * its own view.
     */
    private void addBlankBlock() {
        View blankBlockView = new View(getActivity());
        blankBlockView.setBackgroundColor(Color.parseColor("#eeeeee"));
        mDashBoardView.addView(blankBlockView, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                ViewUtils.dip2px(getActivity(),20)));
    }

    /**
     * Set through setUpdateTitleCallback and given the report name when common info loads.
     */
    private OnUpdateTitleListener mTitleListener;
    public interface OnUpdateTitleListener{
        public void onUpdateTitle(String name);
    }

    public void setUpdateTitleCallback(OnUpdateTitleListener listener){
        // A null listener is ignored, so this method cannot clear an earlier listener.
        if (listener != null){
            mTitleListener = listener;
        }
    }


}
