/*
 * Shows a paged list of customer bills under a header with four summary figures: a total passed in
 * through the intent, and an opening balance, receivable sum and returned-money sum fetched
 * through FinanceDetailPresenter. After the base data setup, getHeaderDataSun asks the presenter
 * for the accounting period and fires the two summary requests. When the presenter hands an
 * ArPeriodRangeModel back to refresh, fiscal_year and period filters replace filterParams. The
 * list then reloads from page 1 and the header requests run again with those filters.
 * getRequestParams and getCustomerBalanceListHeader build the same other_params array from
 * otherParams and filterParams, so the list and its sums cover the same rows.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsFilterHelper;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.presenter.FinanceDetailPresenter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsCustomerBalanceDetailActivity extends ToolsListActivity {

    /**
     * Intent extra key for the header total shown in the middle of the header view.
     */
    public static String TITLE_DATA = "title_data";
    /**
     * Replaced by a new instance on every getHeaderDataSun call; the callbacks below write into
     * the header text views.
     */
    private FinanceDetailPresenter detailPresenter;
    /**
     * Header text views are assigned in addListHeadView and filled later by the presenter
     * callbacks and by getRequestParams.
     */
    private TextView leftTitleText;
    private TextView middleTitleText;
    private TextView rightTitleText;
    private TextView topRightTitleText;

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // No divider is added; spacing between rows comes from the margins set in
        // onBindViewHolder.
        return null;
    }

    @Override
    protected View addListHeadView() {
        View view = View.inflate(this, R.layout.tools_customer_balance_detail_header_layout, null);
        TextView middleText = (TextView) view.findViewById(R.id.customer_balance_header_middle_text);
        leftTitleText = (TextView) view.findViewById(R.id.text_left);
        middleTitleText = (TextView) view.findViewById(R.id.text_middle);
        rightTitleText = (TextView) view.findViewById(R.id.text_right);
        topRightTitleText = (TextView) view.findViewById(R.id.top_text_right_right);
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE_DATA);
        // The intent title goes through the same ErpUtils.getThousands call with 2 decimals that
        // the fetched amounts use.
        middleText.setText(ErpUtils.getThousands(title, 2));
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Gives the list area the tab-layout colour so the white item cards and header stand out
        // against it.
        mPullRecycler.setBackgroundColor(getResources().getColor(R.color.customer_tabLayout_color));
    }

    @Override
    protected void initData() {
        super.initData();
        // Header requests run after the base setup so that objectKey and the filter lists are
        // already in place when the parameters are built.
        getHeaderDataSun();
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Company id comes from preferences with a default of 0L; the cast assumes the stored
        // value is a long.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        params.put("company_id", company_id);
        // page is the start index and advances only in showBillToolsData.
        params.put("start_index", page);
        params.put("page_size", 20);
        params.put("object_key", objectKey);
        params.put("view_key", "cxzlzeno");
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)) {
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        // Besides adding the filters to the request, this rebuilds the period label in the header:
        // a fiscal_year value Y and a period value 3 give "Y年3期". A missing filter leaves its part
        // empty.
        if (CollectionUtils.isNotEmpty(filterParams)){
            String period = "";
            String fiscal_year = "";
            for (ToolsFilterParamsBean otherParam : filterParams) {
                String fields = otherParam.getFields();
                if ("period".equals(fields)){
                    period = otherParam.getVal() + "期";
                }else if ("fiscal_year".equals(fields)){
                    fiscal_year = otherParam.getVal() + "年";
                }
            }
            topRightTitleText.setText(fiscal_year + period);
            // This local shadows the field; this.filterParams is the source list being converted.
            JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
            jsonArray.addAll(filterParams);
        }
        // other_params is sent only when at least one filter exists, and it is sent as a JSON
        // string rather than a nested array.
        if (jsonArray.size() > 0) {
            params.put("other_params", jsonArray.toJSONString());
        }
        return params;
    }

    @Override
    protected void showBillToolsData(List<ToolsListBaseBean> toolsListBaseBeen) {
        // page advances only when a non-empty page arrives, so an empty reply does not skip an
        // index on the next load.
        if (CollectionUtils.isNotEmpty(toolsListBaseBeen)) {
            mListData.addAll(toolsListBaseBeen);
            page++;
        }
        notifyDataSetChanged();
        // The no-more-data toast appears only when rows are already shown and this page came back
        // empty; an empty first load shows no toast.
        if (CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(toolsListBaseBeen)) {
            toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
        }
    }

    class ToolsBaseViewHolder extends BaseViewHolder {
        private TextView itemDate;
        private TextView itemName;
        private TextView itemNumber;
        private TextView itemAmount;
        private TextView itemState;

        public ToolsBaseViewHolder(View itemView) {
            super(itemView);
            itemDate = (TextView) itemView.findViewById(R.id.balance_detail_item_date);
            itemName = (TextView) itemView.findViewById(R.id.balance_detail_item_name);
            itemNumber = (TextView) itemView.findViewById(R.id.balance_detail_item_number);
            itemAmount = (TextView) itemView.findViewById(R.id.balance_detail_item_amount);
            itemState = (TextView) itemView.findViewById(R.id.balance_detail_item_state);
        }

        @Override
        protected void onBindViewHolder(final int position) {
            // New params are set on every bind because the item view is inflated without a parent.
            // The first row gets 16dp above it, and the others 8dp above and below, so adjacent
            // rows sit 8+8=16dp apart.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            if (position == 0) {
                params.rightMargin = ViewUtils.dip2px(10);
                params.leftMargin = ViewUtils.dip2px(10);
                params.topMargin = ViewUtils.dip2px(16);
                params.bottomMargin = ViewUtils.dip2px(8);
                itemView.setLayoutParams(params);
            } else {
                params.rightMargin = ViewUtils.dip2px(10);
                params.leftMargin = ViewUtils.dip2px(10);
                params.topMargin = ViewUtils.dip2px(8);
                params.bottomMargin = ViewUtils.dip2px(8);
                itemView.setLayoutParams(params);
            }
            ToolsListBaseBean toolsListBaseBean = mListData.get(position);
            Map<String, String> toolsCustomeFileds = toolsListBaseBean.getToolsCustomeFileds();
            // bill_date is read as a number and formatted as a date; if it is missing or not a
            // number, 0 is formatted instead.
            double date = 0d;
            try {
                String billDate = toolsCustomeFileds.get("bill_date");
                if (billDate != null) {
                    date = Double.parseDouble(billDate);
                }
            } catch (NumberFormatException e) {
                // keep 0 when the date is not a number
            }
            itemDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
            itemName.setText(toolsCustomeFileds.get("object_name"));
            // Falls back to bill_no when bill_number is blank.
            String billNumber = toolsCustomeFileds.get("bill_number");
            if (StringUtils.isBlank(billNumber)) {
                billNumber = toolsCustomeFileds.get("bill_no");
            }
            itemNumber.setText(billNumber);
            String receiveAmoountOut = toolsCustomeFileds.get("receive_amount_out");
            String receiveAmountIn = toolsCustomeFileds.get("receive_amount_in");
            // The receivable amount takes priority over returned money. Only the exact text "0.00"
            // counts as zero, so a value written as "0" is shown as a real receivable amount.
            if (StringUtils.isNotBlank(receiveAmountIn) && !"0.00".equals(receiveAmountIn)) {
                String amountIn = "应收：" + ErpUtils.getThousands(receiveAmountIn, 2);
                itemAmount.setText(amountIn);
            } else if (StringUtils.isNotBlank(receiveAmoountOut) && !"0.00".equals(receiveAmoountOut)) {
                String amountOut = "回款：" + ErpUtils.getThousands(receiveAmoountOut, 2);
                itemAmount.setText(amountOut);
            } else {
                // When neither amount is usable, the label still follows the bill type, with
                // bill_actual_returned_money showing the returned-money label.
                String noData = "应收：0.00";
                if ("bill_actual_returned_money".equals(toolsListBaseBean.getObject_key())){
                    noData = "回款：0.00";
                }
                itemAmount.setText(noData);
            }
            String stateText = toolsCustomeFileds.get("related_status");
            // A blank related_status clears the status line instead of showing an empty label.
            itemState.setText(StringUtils.isBlank(stateText) ? "" : String.format("回款状态： %s",stateText));
            // Only the last row gets the bottom-rounded drawable. When more pages arrive,
            // notifyDataSetChanged rebinds the former last row back to plain white.
            if (position == mListData.size() - 1) {
                itemView.setBackgroundResource(R.drawable.customer_balance_header_white_bottom_bg);
            } else {
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        protected void onItemClick(View view, int postion) {
            // A row opens details only if its bound number text is non-blank, which follows the
            // bill_number/bill_no choice above.
            String toString = itemNumber.getText().toString();
            if (StringUtils.isNotBlank(toString)) {
                // The clicked position is converted through the adapter before mListData is
                // indexed.
                int size = getAdapter().getPosition(postion);
                ToolsListBaseBean toolsListBaseBean = mListData.get(size);
                String billId = toolsListBaseBean.getToolsCustomeFileds().get("bill_id");
                // The detail screen class is chosen from the bill's object_key.
                Intent intent = new Intent(activity, ToolsHelper.getToolsDetailClass(toolsListBaseBean.getObject_key()));
                intent.putExtra("object_key", toolsListBaseBean.getObject_key());
                // data_id is added only for a non-blank bill_id; Long.parseLong throws
                // NumberFormatException if the id is not numeric.
                if (StringUtils.isNotBlank(billId)){
                    intent.putExtra("data_id", Long.parseLong(toolsListBaseBean.getToolsCustomeFileds().get("bill_id")));
                }
                startActivity(intent);
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View inflate = View.inflate(activity, R.layout.tools_customer_balance_detail_item_layout, null);
        ToolsBaseViewHolder viewHolder = new ToolsBaseViewHolder(inflate);
        return viewHolder;
    }

    /**
     * The period-range request receives topRightTitleText, and both summary requests read the
     * filter lists as they are at call time.
     */
    public void getHeaderDataSun() {
        detailPresenter = new FinanceDetailPresenter();
        detailPresenter.getArPeriodRange(this, topRightTitleText);
        getCustomerBalanceListHeader();
        getCustomerReceiverAmount();
    }

    @Override
    public void refresh(Object res) {
        // Only period-range results are handled; any other object passed to refresh is ignored.
        if (res != null && res instanceof ArPeriodRangeModel) {
            ArPeriodRangeModel periodRangeModel = (ArPeriodRangeModel) res;
            List<ToolsFilterParamsBean> toolsFilterParamsBeen = new ArrayList<>();
            // Both filters use where-type 1 and AND, so the list is limited to rows matching both
            // the fiscal year and the period.
            ToolsFilterParamsBean yearFilterParams = new ToolsFilterParamsBean.Build()
                    .setFields("fiscal_year")
                    .setWhere(ToolsFilterHelper.getFilterWhereParams(1))
                    .build();
            yearFilterParams.setRelation("AND");
            yearFilterParams.setVal(periodRangeModel.getFiscal_year());
            toolsFilterParamsBeen.add(yearFilterParams);

            ToolsFilterParamsBean periodFilterParams = new ToolsFilterParamsBean.Build()
                    .setFields("period")
                    .setWhere(ToolsFilterHelper.getFilterWhereParams(1))
                    .build();
            periodFilterParams.setRelation("AND");
            periodFilterParams.setVal(periodRangeModel.getPeriod());
            toolsFilterParamsBeen.add(periodFilterParams);
            if (filterParams == null) {
                filterParams = new ArrayList<>();
            }
            // Clearing and refilling keeps the same list object, and afterwards it holds exactly
            // these two filters; any earlier entries are dropped.
            filterParams.clear();
            filterParams.addAll(toolsFilterParamsBeen);
            // The list reloads from page 1 before the header requests, so both reflect the new
            // period.
            onRefresh(1);
            getHeaderDataSun();
        }
    }

    /**
     * Requests the opening receivable balance for the customer and period and shows it in the left
     * header text.
     */
    private void getCustomerReceiverAmount() {
        HashMap<String, Object> paramReceiveAmount = new HashMap<>();
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        paramReceiveAmount.put("company_id", company_id);
        // Only the first customer_id entry in otherParams is sent.
        if (CollectionUtils.isNotEmpty(otherParams)){
            for (ToolsFilterParamsBean paramsBean : otherParams) {
                if ("customer_id".equals(paramsBean.getFields())){
                    paramReceiveAmount.put("customer_id", paramsBean.getVal());
                    break;
                }
            }
        }
        // Period and fiscal year go out as plain values, not as a filter array; a later entry with
        // the same field overwrites an earlier one.
        if (CollectionUtils.isNotEmpty(filterParams)){
            for (ToolsFilterParamsBean paramsBean : filterParams) {
                String fields = paramsBean.getFields();
                if ("period".equals(fields)){
                    paramReceiveAmount.put("period", paramsBean.getVal());;
                }else if ("fiscal_year".equals(fields)){
                    paramReceiveAmount.put("fiscal_year",paramsBean.getVal());
                }
            }
        }
        detailPresenter.getCustomerReceiveAmount(paramReceiveAmount, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
               if (response != null){
                   // If the key is absent, the left text keeps whatever it showed before.
                   if (response.containsKey("basic_receive_amount_start")){
                       leftTitleText.setText(ErpUtils.getThousands(response.getDoubleValue("basic_receive_amount_start"), 2));
                   }
               }
            }
        });
    }

    /**
     * Requests sums over the same filtered rows as the list and shows them in the middle and right
     * header texts.
     */
    private void getCustomerBalanceListHeader() {
        HashMap<String, Object> paramSum = new HashMap<>();
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        paramSum.put("company_id", company_id);
        paramSum.put("object_key", objectKey);
        // sum_col lists the two columns to total as a JSON array string, and view_key matches the
        // list request.
        paramSum.put("sum_col","[\"receive_amount_in\",\"receive_amount_out\"]");
        paramSum.put("view_key","cxzlzeno");
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)) {
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        if (CollectionUtils.isNotEmpty(filterParams)){
            JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
            jsonArray.addAll(filterParams);
        }
        if (jsonArray.size() > 0) {
            paramSum.put("other_params", jsonArray.toJSONString());
        }
        detailPresenter.getCustomerBalanceListHeader(paramSum, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject respanse) {
                if (respanse != null){
                    // The middle header shows the receivable total and the right header the
                    // returned-money total; a missing key leaves that text unchanged.
                    if (respanse.containsKey("receive_amount_in")){
                        middleTitleText.setText(ErpUtils.getThousands(respanse.getDoubleValue("receive_amount_in"),2));
                    }
                    if (respanse.containsKey("receive_amount_out")){
                        rightTitleText.setText(ErpUtils.getThousands(respanse.getDoubleValue("receive_amount_out"),2));
                    }
                }
            }
        });
    }
}
