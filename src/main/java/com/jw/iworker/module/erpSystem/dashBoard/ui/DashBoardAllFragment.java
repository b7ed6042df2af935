/*
 * Fragment that shows an ERP sales dashboard built from an ErpReportModel passed in its arguments.
 * initData reads the model, and initBaseInfo copies its common info (name, id, id type, date type)
 * into fields and pushes the title to the listener. requestNetData then either rebuilds every card
 * from a model that has already been fully loaded, or runs RequestErpDashboardDataQueueTask, whose
 * per-module callbacks each append one card plus a gray spacer to the container. The copied fields
 * are reused in the intents that open detail and ranking screens. A failed module offers a retry,
 * and onDestroyView cancels a task that has not finished.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpBillListFromDashBoardActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpCategorySaleRatioInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpDashboardHomePopularGoodsInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectListMsgInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpReportModel;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSaleOverviewInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesCurveInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpStatisticsCommonInfo;
import com.jw.iworker.module.erpSystem.dashBoard.parse.NeedAttentionObjectDataProcess;
import com.jw.iworker.module.erpSystem.dashBoard.task.RequestErpDashboardDataQueueTask;
import com.jw.iworker.module.erpSystem.dashBoard.view.CategorySaleRatioStatisticsView;
import com.jw.iworker.module.erpSystem.dashBoard.view.NeedAttentionObjectListView;
import com.jw.iworker.module.erpSystem.dashBoard.view.PopularGoodsRankingStaisticsView;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesCompletionRankingStatisticsView;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesOverLineChartView;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesOverPieChartView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.LoadProgressView;
import com.jw.iworker.widget.dashboardViews.BaseRankingStatisticsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashBoardAllFragment extends BaseAllFragment {
    /***
     * 报表数据
     */
    private ErpReportModel erpReportModel;
    /**
     * name, id, idType and dateType are only written by initBaseInfo, from the model's common
     * info; the add methods and click handlers read them later.
     */
    private String name;
    private int id;
    private int idType;
    private int dateType;
    private MaterialDialog materialDialog;
    private LoadProgressView mLoadStatusView;
    private LinearLayout mErpDashBoardView;
    private OnUpdateTitleListener mTitleUpdateCallback;
    /**
     * Set to true only once the queue task reports that every module has finished; after that,
     * requestNetData redraws from the cached model instead of requesting again.
     */
    private boolean isLoadNetData = false;
    /**
     * Created once and reused, so a retry resets this same task rather than building a new one.
     */
    private RequestErpDashboardDataQueueTask dashboardDataQueueTask;

    @Override
    protected int getFragmentTag() {
        return R.integer.DashBoardFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.dash_board_fragment;
    }

    @Override
    public void initView(View view) {
        mErpDashBoardView = (LinearLayout) view.findViewById(R.id.dash_board_container_ll);
        mLoadStatusView = (LoadProgressView) view.findViewById(R.id.progress_load_status_tv);
    }

    /**
     * Fragment fields outlive the view, so the model is read from the arguments only on the first
     * call; later calls reuse it. If no model is stored under "report_model_info", nothing is
     * drawn or requested.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (erpReportModel == null) {
            erpReportModel = (ErpReportModel) bundle.get("report_model_info");
        }
        if (erpReportModel != null) {
            initBaseInfo(erpReportModel);
            requestNetData();
        }
    }

    private void addStatisticsViewAndSetData(ErpReportModel erpReportModel) {
        initBaseInfo(erpReportModel);
        addSalesOverPieChart(erpReportModel.getSummary());
        addSalesOverLineChart(erpReportModel.getTrend());
        addCategorySaleRatioView(erpReportModel.getProduct_type());
        addPopularGoodsView(erpReportModel.getProduct());
        addSalesCompletionRanking(erpReportModel.getRank());
        addNeedAttentionObjectView(erpReportModel.getAttention());
    }

    /**
     * Assumes getCommonInfo() is non-null. The title listener is notified only if it was
     * registered before this runs and the name is not blank.
     */
    private void initBaseInfo(ErpReportModel erpReportModel) {
        ErpStatisticsCommonInfo commonInfo = erpReportModel.getCommonInfo();
        name = commonInfo.getName();
        id = commonInfo.getId();
        idType = commonInfo.getId_type();
        dateType = commonInfo.getDate_type();
        if (mTitleUpdateCallback != null && StringUtils.isNotBlank(name)) {
            mTitleUpdateCallback.onUpdateTitle(name);
        }
    }

    /**
     * Only positive ids are added, so a zero means "not set". For example, dateType 2, idType 0,
     * id 15 and a stored company id of 0 give {date_type=2, id=15}. The cast expects the
     * preference to hold a Long, with 0L as the default.
     */
    @NonNull
    private Map<String, Object> getNetRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("date_type", dateType);
        if (idType > 0) {
            params.put("id_type", idType);
        }
        if (id > 0) {
            params.put("id", id);
        }

        long companyID = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (companyID > 0) {
            params.put("company_id", companyID);
        }
        return params;
    }

    /**
     * Two paths. If a previous run finished (isLoadNetData) and the model exists, all cards are
     * rebuilt straight from the model with no request. Otherwise the container is cleared, the
     * loader is shown and the task is restarted from its first module.
     */
    private void requestNetData() {
        if (isLoadNetData && erpReportModel != null) {
            mLoadStatusView.hide();
            addStatisticsViewAndSetData(erpReportModel);
        } else {
            mErpDashBoardView.removeAllViews();
            mLoadStatusView.show();
            if (dashboardDataQueueTask == null) {
                dashboardDataQueueTask = new RequestErpDashboardDataQueueTask(erpReportModel);
            }
            // The cancel flag and progress index are reset before each run, so a task cancelled or
            // stopped partway starts again from the beginning rather than resuming.
            dashboardDataQueueTask.setCancel(false);
            dashboardDataQueueTask.resetExecuteProgressIndex();
            // A new callback replaces the previous one on every call, so only the latest request's
            // handlers react to results.
            dashboardDataQueueTask.setCallback(new RequestErpDashboardDataQueueTask.RequestDashboardDataQueueTaskCallback() {
                @Override
                public void onGetCommonDataSuccess(ErpStatisticsCommonInfo commonInfo) {
                    // Base info is re-read from erpReportModel rather than from the commonInfo
                    // argument, while the title uses the argument's name.
                    initBaseInfo(erpReportModel);
                    if (mTitleUpdateCallback != null) {
                        mTitleUpdateCallback.onUpdateTitle(commonInfo.getName());
                    }
                }

                @Override
                public void onGetCommonDataFailure(Exception e) {
                    mLoadStatusView.hide();
                }

                @Override
                public void onGetOtherStatisticsDataSuccess(String moudle, Object data) {
                    // Each section is read back from erpReportModel, the same object given to the
                    // task's constructor, not from the data argument. If the view is not
                    // initialized, only the loader is hidden and no card is added.
                    if (!isViewInitialized) {
                        mLoadStatusView.hide();
                    } else {
                        if ("summary".equals(moudle)) {
                            addSalesOverPieChart(erpReportModel.getSummary());
                        } else if ("trend".equals(moudle)) {
                            addSalesOverLineChart(erpReportModel.getTrend());
                        } else if ("attention".equals(moudle)) {
                            addNeedAttentionObjectView(erpReportModel.getAttention());
                        } else if ("rank".equals(moudle)) {
                            addSalesCompletionRanking(erpReportModel.getRank());
                        } else if ("product_type".equals(moudle)) {
                            addCategorySaleRatioView(erpReportModel.getProduct_type());
                        } else if ("product".equals(moudle)) {
                            addPopularGoodsView(erpReportModel.getProduct());
                        }
                        // Cards are appended in the order modules arrive; only when the task
                        // reports all data finished is the model treated as complete.
                        if (dashboardDataQueueTask.isAllDataFinish()) {
                            isLoadNetData = true;
                            mLoadStatusView.hide();
                        }
                    }
                }

                @Override
                public void onGetOtherStatisticsDataFailure(String moudle, Exception e) {
                    // On a module failure the task is reset so the next requestNetData starts from
                    // its first module. The retry prompt appears only while the view exists.
                    mLoadStatusView.hide();
                    dashboardDataQueueTask.setCancel(false);
                    dashboardDataQueueTask.resetExecuteProgressIndex();
                    if (isViewInitialized) {
                        failRetryRequest();
                    }
                }
            });

            dashboardDataQueueTask.run();
        }
    }

    /**
     * Confirming calls requestNetData, which clears the container, so cards added before the
     * failure are rebuilt rather than duplicated. Cancelling leaves the partial dashboard as it
     * is.
     */
    private void failRetryRequest() {
        PromptManager.showTheCustomDialog(getActivity(), "请求部分统计数据失败，是否重新加载?", "提示", "确定", "取消", new PromptManager.TheCustomInterface() {
            @Override
            public void onSureClick() {
                requestNetData();
            }

            @Override
            public void onCloseClick() {
            }
        });
    }

    /**
     * Creates the progress dialog once and reuses it, showing it only when it is not already
     * visible; onDestroyView dismisses it.
     */
    private void initDialog() {
        if (materialDialog == null) {
            materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(), getString(R.string.is_searching));
            materialDialog.setCancelable(true);
        }
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
    }


    /***
     * 添加销售概况饼图
     */
    private void addSalesOverPieChart(ErpSaleOverviewInfo saleOverviewInfo) {
        // A null summary adds nothing. Otherwise the chart is followed by a spacer, and its
        // bottom-right label depends on dateType.
        if (saleOverviewInfo != null) {
            SalesOverPieChartView salesOverPieChartView = new SalesOverPieChartView(getActivity());
            salesOverPieChartView.setData(saleOverviewInfo);
            salesOverPieChartView.setBottomRightTextName(dateType);
            mErpDashBoardView.addView(salesOverPieChartView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    /**
     * Returns a new full-width, 30dp-high light gray View that every add method places after its
     * card to separate sections.
     */
    private View addGrayView() {
        View view = new View(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getActivity(), 30));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return view;
    }

    /***
     * 添加销售曲线图
     */
    private void addSalesOverLineChart(List<ErpSalesCurveInfo> salesCurveInfoList) {
        // Only a null list is skipped; an empty non-null list still produces a chart and a spacer.
        if (salesCurveInfoList != null) {
            SalesOverLineChartView salesOverLineChartView = new SalesOverLineChartView(getActivity());
            salesOverLineChartView.setDateType(dateType);
            salesOverLineChartView.setData(salesCurveInfoList);
            mErpDashBoardView.addView(salesOverLineChartView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    /***
     * 添加品类销售占比
     */
    private void addCategorySaleRatioView(final ErpCategorySaleRatioInfo erpCategorySaleRatioInfos) {
        // The card is skipped when the info is null, when both lists are null, or when both lists
        // are non-null and empty. Trace: XSE empty and XL null gives a first clause that is true
        // (XSE is non-null) and a second that is true (XL == null), so the card is shown.
        if (erpCategorySaleRatioInfos != null && (erpCategorySaleRatioInfos.getData_XSE() != null || erpCategorySaleRatioInfos.getData_XL() != null) && (erpCategorySaleRatioInfos.getData_XSE() == null || erpCategorySaleRatioInfos.getData_XSE().size() != 0 || erpCategorySaleRatioInfos.getData_XL() == null || erpCategorySaleRatioInfos.getData_XL().size() != 0)) {
            CategorySaleRatioStatisticsView saleRatioStatisticsView = new CategorySaleRatioStatisticsView(getActivity());
            saleRatioStatisticsView.setData(erpCategorySaleRatioInfos, false, new CategorySaleRatioStatisticsView.OnCategorySaleRatioClickListener() {
                @Override
                public void onItemClick(ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo info) {
                }

                @Override
                public void onLookAllDataBtnClick(int currentShowPosition) {
                    Intent intent = new Intent(getActivity(), CategorySaleRatioDetailActivity.class);
                    intent.putExtra("category_sale_ratio_data_list", erpCategorySaleRatioInfos);
                    intent.putExtra("currentSelectIndex", currentShowPosition);
                    intent.putExtra("date_type", dateType);
                    intent.putExtra("store_id", id);
                    intent.putExtra("id_type", idType);
                    startActivity(intent);
                }

                @Override
                public void onPieChartClick(int dataType) {

                }

                @Override
                public void onTitleUpdate(String title) {

                }
            });
            mErpDashBoardView.addView(saleRatioStatisticsView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    private void addNeedAttentionObjectView(final List<ErpNeedAttentionObjectInfo> attentionObjects) {
        // A null or empty list adds nothing. The raw objects are converted by parseMsgList, and
        // that converted list is the one the view displays.
        if (!CollectionUtils.isEmpty(attentionObjects)) {
            final List<ErpNeedAttentionObjectListMsgInfo> attentionHasMsgListObjects = new NeedAttentionObjectDataProcess().parseMsgList(attentionObjects);
            NeedAttentionObjectListView needAttentionObjectListView = new NeedAttentionObjectListView(getActivity());
            needAttentionObjectListView.setData(attentionHasMsgListObjects, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same converted list passed to setData, so the clicked
                    // row maps to the item the view shows.
                    ErpNeedAttentionObjectListMsgInfo erpNeedAttentionObjectInfo = attentionHasMsgListObjects.get(position);
                    Intent intent = new Intent(getActivity(), NeedAttentionObjDetailActivity.class);
                    intent.putExtra("attention_boj_data", erpNeedAttentionObjectInfo);
                    startActivity(intent);
                }
            });
            mErpDashBoardView.addView(needAttentionObjectListView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    /***
     * 添加销售完成排行
     */

    private void addSalesCompletionRanking(ErpSalesRankingInfo saleChart) {
        // Shown only if the ranking info exists and at least one of its two lists is non-empty.
        if (saleChart != null && (!CollectionUtils.isEmpty(saleChart.getSale_WCL()) || !CollectionUtils.isEmpty(saleChart.getSale_XSE()))) {
            SalesCompletionRankingStatisticsView salesCompletionRankingStatisticsView = new SalesCompletionRankingStatisticsView(getActivity());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            salesCompletionRankingStatisticsView.setLayoutParams(params1);
            salesCompletionRankingStatisticsView.setRankingClickListener(new SalesCompletionRankingStatisticsView.RankingClickListener() {
                @Override
                public void onRankingItemClick(ErpSalesRankingInfo.SalesRankingItemInfo itemInfo) {
                    // An item with id_type 4 or higher opens the sale-bill list filtered by that
                    // item. A lower id_type opens another DashBoardActivity drilled down to that
                    // id, keeping the current dateType.
                    int typeId = itemInfo.getId_type();
                    if (typeId >= 4) {
                        Intent billListIntent = new Intent(getActivity(), ErpBillListFromDashBoardActivity.class);
                        billListIntent.putExtra("id", itemInfo.getId());
                        billListIntent.putExtra("id_type", itemInfo.getId_type());
                        billListIntent.putExtra("date_type", dateType);
                        billListIntent.putExtra("name", "售货单");
                        billListIntent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, ErpCommonEnum.BillType.SALE_BILL);
                        startActivity(billListIntent);
                    } else {
                        // This local id shadows the field id; the item's own id is sent, whereas
                        // onAllRankingClick below sends the field id.
                        int id = itemInfo.getId();
                        Intent intent = new Intent(getActivity(), DashBoardActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("id_type", typeId);
                        intent.putExtra("date_type", dateType);
                        startActivity(intent);
                    }
                }

                @Override
                public void onAllRankingClick(int salesRankingType) {
                    Intent intent = new Intent(getActivity(), SalesRankingListActivity.class);
                    intent.putExtra("data_type", salesRankingType);
                    intent.putExtra("date_type", dateType);
                    intent.putExtra("id", id);
                    intent.putExtra("id_type", idType);
                    startActivity(intent);
                }
            });
            salesCompletionRankingStatisticsView.setData(saleChart);
            mErpDashBoardView.addView(salesCompletionRankingStatisticsView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    /**
     * Must be called before initData for the initial title to be delivered, since initBaseInfo
     * notifies only a listener that is already set.
     */
    public void setUpdateTitleCallback(OnUpdateTitleListener titleCallback) {
        this.mTitleUpdateCallback = titleCallback;
    }

    public interface OnUpdateTitleListener {
        void onUpdateTitle(String title);
    }

    private void addPopularGoodsView(ErpDashboardHomePopularGoodsInfo saleProductData) {
        // Popular goods are shown only when idType is 3 and at least one of the sale lists is
        // non-empty.
        if (saleProductData != null && (!CollectionUtils.isEmpty(saleProductData.getSale_XL()) || !CollectionUtils.isEmpty(saleProductData.getSale_XSE())) && idType == 3) {
            List<BaseRankingStatisticsView.RankingViewInfo> rankingViewInfoList = new ArrayList<>();
            addRankingViewInfo(rankingViewInfoList, saleProductData);
            PopularGoodsRankingStaisticsView popularStaisticsView = new PopularGoodsRankingStaisticsView(getActivity());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popularStaisticsView.setLayoutParams(params1);
            popularStaisticsView.setData(rankingViewInfoList, new BaseRankingStatisticsView.OnRankingViewClickListener<ErpPopularGoodInfo>() {
                @Override
                public void onItemClick(int position, ErpPopularGoodInfo info) {

                }

                @Override
                public void onBottomBtnClick(BaseRankingStatisticsView.RankingViewInfo viewInfo) {
                    if (viewInfo != null) {
                        Intent intent = new Intent(getActivity(), PopularGoodsRankingListActivity.class);
                        intent.putExtra("data_type", viewInfo.type);
                        intent.putExtra("date_type", dateType);
                        intent.putExtra("id_type", idType);
                        intent.putExtra("store_id", id);
                        startActivity(intent);
                    }
                }

                @Override
                public void onRankingViewChanged(BaseRankingStatisticsView.RankingViewInfo viewInfo) {

                }
            });
            mErpDashBoardView.addView(popularStaisticsView);
            mErpDashBoardView.addView(addGrayView());
        }
    }

    /**
     * Builds up to two ranking tabs: sale_XL as type 3 first, then sale_XSE as type 2, skipping a
     * null list. Each tab shows at most the first three items. The "view all" link is shown when
     * the list has three or more, for example 5 items gives subList(0, 3) and a link, while 2
     * items gives the whole list and no link.
     */
    private void addRankingViewInfo(List<BaseRankingStatisticsView.RankingViewInfo> rankingViewInfoList, ErpDashboardHomePopularGoodsInfo saleProductData) {
        if (saleProductData.getSale_XL() != null) {
        BaseRankingStatisticsView.RankingViewInfo rankingViewInfo = new BaseRankingStatisticsView.RankingViewInfo();
        // subList returns a view backed by the original list, not a copy.
        rankingViewInfo.data = saleProductData.getSale_XL().size() >= 3 ? saleProductData.getSale_XL().subList(0, 3) : saleProductData.getSale_XL();
        rankingViewInfo.title = getString(R.string.erp_dashboard_popular_good_sale_num_ranking);
        rankingViewInfo.type = 3;
        rankingViewInfo.isShowBottomLinkBtn = saleProductData.getSale_XL().size() >= 3 ? true : false;
        rankingViewInfoList.add(rankingViewInfo);
        }
        if (saleProductData.getSale_XSE() != null) {
        BaseRankingStatisticsView.RankingViewInfo rankingViewInfo2 = new BaseRankingStatisticsView.RankingViewInfo();
        rankingViewInfo2.data = saleProductData.getSale_XSE().size() >= 3 ? saleProductData.getSale_XSE().subList(0, 3) : saleProductData.getSale_XSE();
        rankingViewInfo2.title = getString(R.string.erp_dashboard_popular_good_sale_volume_ranking);
        rankingViewInfo2.type = 2;
        rankingViewInfo2.isShowBottomLinkBtn = saleProductData.getSale_XSE().size() >= 3 ? true : false;
        rankingViewInfoList.add(rankingViewInfo2);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a task still in progress is cancelled; a finished task is left as is so its model
        // can be redrawn when the view is recreated.
        if (dashboardDataQueueTask != null && !dashboardDataQueueTask.isAllDataFinish()) {
            dashboardDataQueueTask.cancel();
        }
        if (materialDialog != null) {
            PromptManager.dismissDialog(materialDialog);
        }
    }
}
