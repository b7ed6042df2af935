/*
 * Shows a supplier's payables ledger as a paged list, under a header with the opening payable, the
 * sum of amounts payable and the sum of payments for a chosen fiscal period. On start-up, initData
 * loads the list through the base class and then calls getHeaderDataSun. That call creates the
 * presenter, asks it for the period label, and sends the sum request and the opening-amount
 * request. A period picked later arrives through refresh, which replaces filterParams with
 * fiscal_year and period filters, reloads page 1 and reruns the header requests. The list and sum
 * requests both merge the inherited otherParams (the supplier filter) with filterParams into one
 * other_params JSON string.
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

/**
 * 供应商应付详情-往来明细表
 */
public class ToolsSupplierAccountDetailActivity extends ToolsListActivity {
    /**
     * Replaced by getHeaderDataSun on each call; the two private request methods use it, so they
     * only work after getHeaderDataSun has assigned it.
     */
    private FinanceDetailPresenter detailPresenter;
    /**
     * Intent extra key for the total shown in the header's middle field; addListHeadView reads it.
     */
    public static String TITLE_DATA= "title_data";
    /**
     * Bound in addListHeadView and filled later by response callbacks: left shows the opening
     * payable, middle the sum of pay_amount_in, right the sum of pay_amount_out, and topRight the
     * year and period label.
     */
    private TextView leftTitleText, middleTitleText, rightTitleText, topRightTitleText;

    @Override
    protected View addListHeadView() {
        View view = View.inflate(this, R.layout.tools_supplier_account_detail_header_layout, null);
        TextView middleText = (TextView) view.findViewById(R.id.customer_balance_header_middle_text);
        leftTitleText = (TextView) view.findViewById(R.id.text_left);
        middleTitleText = (TextView) view.findViewById(R.id.text_middle);
        rightTitleText = (TextView) view.findViewById(R.id.text_right);
        topRightTitleText = (TextView) view.findViewById(R.id.top_text_right_right);
        // The extra is passed straight to ErpUtils.getThousands with 2 decimals.
        String titleData = getIntent().getStringExtra(TITLE_DATA);
        middleText.setText(ErpUtils.getThousands(titleData, 2));
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mPullRecycler.setBackgroundColor(getResources().getColor(R.color.customer_tabLayout_color));
    }

    @Override
    protected void initData() {
        super.initData();
        // Header totals load once after base setup, using whatever filters exist at that point.
        getHeaderDataSun();
    }

    /**
     * @param info 时间选择数据
     */
    @Override
    public void refresh(Object info) {
        // Only an ArPeriodRangeModel triggers a reload; any other object, or null, is ignored. The
        // local otherParams shadows the inherited field, so the supplier filter in the field is
        // left as it was.
        if (info != null && info instanceof ArPeriodRangeModel) {
            ArPeriodRangeModel mModel = (ArPeriodRangeModel) info;
            List<ToolsFilterParamsBean> otherParams = new ArrayList<>();
            // Each filter uses where code 1 from ToolsFilterHelper and joins the next with AND.
            // With fiscal year Y and period 3, the request carries fiscal_year=Y AND period=3.
            ToolsFilterParamsBean bean = new ToolsFilterParamsBean.Build().setFields("fiscal_year")
                    .setWhere(ToolsFilterHelper.getFilterWhereParams(1)).build();
            bean.setRelation("AND");
            bean.setVal(mModel.getFiscal_year());
            otherParams.add(bean);
            ToolsFilterParamsBean bean1 = new ToolsFilterParamsBean.Build().setFields("period")
                    .setWhere(ToolsFilterHelper.getFilterWhereParams(1)).build();
            bean1.setRelation("AND");
            bean1.setVal(mModel.getPeriod());
            otherParams.add(bean1);
            if (filterParams == null) {
                filterParams = new ArrayList<>();
            }
            // Clearing first means a new period replaces the old pair instead of being appended to
            // it.
            filterParams.clear();
            filterParams.addAll(otherParams);
            // Reloads the list from page 1, then requests header totals for the same period.
            onRefresh(1);
            getHeaderDataSun();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // No divider is used; onBindViewHolder spaces rows with margins instead.
        return null;
    }


    /**
     * 获取btn顶部的数据
     */
    public void getHeaderDataSun() {
        // getApPeriodRange is handed topRightTitleText so the presenter can fill the period label
        // itself.
        detailPresenter = new FinanceDetailPresenter();
        detailPresenter.getApPeriodRange(this, topRightTitleText);
        // 应付款横向汇总
        getSupplierAccountListHeader();
        // 期初应付款
        getSupplierPayAmount();
    }

    /**
     * 期初应付款
     */
    private void getSupplierPayAmount() {
        // Builds the opening-amount parameters: company id, supplier_id from the first otherParams
        // entry for that field, and period and fiscal_year from filterParams. A key is left out
        // when no matching filter exists.
        HashMap<String, Object> paramReceiveAmount = new HashMap<>();
        paramReceiveAmount.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        if (CollectionUtils.isNotEmpty(otherParams)){
            for (ToolsFilterParamsBean otherParam : otherParams) {
                if ("supplier_id".equals(otherParam.getFields())) {
                    paramReceiveAmount.put("supplier_id", otherParam.getVal());
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(filterParams)){
            for (ToolsFilterParamsBean otherParam : filterParams) {
                String fields = otherParam.getFields();
                if ("period".equals(fields)) {
                    paramReceiveAmount.put("period", otherParam.getVal());
                } else if ("fiscal_year".equals(fields)) {
                    paramReceiveAmount.put("fiscal_year", otherParam.getVal());
                }
            }
        }
        detailPresenter.getSupplierPayAmount(paramReceiveAmount, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // If the key is missing, the left field keeps its previous text.
                if (jsonObject != null && jsonObject.containsKey("basic_pay_amount_start")) {
                    leftTitleText.setText(ErpUtils.getThousands(jsonObject.getDoubleValue("basic_pay_amount_start"), 2));
                }
            }
        });
    }

    /**
     * 应付款汇总列表头部
     */
    private void getSupplierAccountListHeader() {
        // Uses the same object_key, view_key and merged filters as getRequestParams, so the totals
        // cover the same rows as the list. sum_col names the two columns to add up.
        HashMap<String, Object> paramSum = new HashMap<>();
        paramSum.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        paramSum.put("object_key", objectKey);
        paramSum.put("sum_col", "[\"pay_amount_in\",\"pay_amount_out\"]");
        paramSum.put("view_key", "cyagldtd");
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)){
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        if (CollectionUtils.isNotEmpty(filterParams)) {
            JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
            jsonArray.addAll(filterParams);
        }
        // other_params is omitted entirely when neither list holds filters.
        if (jsonArray.size() > 0) {
            paramSum.put("other_params", jsonArray.toJSONString());
        }
        detailPresenter.getCustomerBalanceListHeader(paramSum, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    if (jsonObject.containsKey("pay_amount_in")) {
                        middleTitleText.setText(ErpUtils.getThousands(jsonObject.getDoubleValue("pay_amount_in"), 2));
                    }
                    if (jsonObject.containsKey("pay_amount_out")) {
                        rightTitleText.setText(ErpUtils.getThousands(jsonObject.getDoubleValue("pay_amount_out"), 2));
                    }
                }
            }
        });
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        // start_index carries the page counter that showBillToolsData advances; each request asks
        // for 20 rows.
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("start_index", page);
        params.put("page_size", 20);
        params.put("object_key", objectKey);
        params.put("view_key", "cyagldtd");
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)) {
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        if (CollectionUtils.isNotEmpty(filterParams)) {
            // Builds the top-right label as a side effect of building the request. Year Y and
            // period 3 give "Y年3期". If one of the two filters is missing, only the other part
            // appears.
            String period = "";
            String fiscalYear = "";
            for (ToolsFilterParamsBean otherParam : filterParams) {
                String fields = otherParam.getFields();
                if ("period".equals(fields)) {
                    period = otherParam.getVal() + "期";
                } else if ("fiscal_year".equals(fields)) {
                    fiscalYear = otherParam.getVal() + "年";
                }
            }
            topRightTitleText.setText(fiscalYear + period);
            JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
            jsonArray.addAll(filterParams);
        }
        if (jsonArray.size() > 0) {
            params.put("other_params", jsonArray.toJSONString());
        }
        return params;
    }

    @Override
    protected void showBillToolsData(List<ToolsListBaseBean> tools_data) {
        // page advances only when rows arrive, so an empty response leaves the next request on the
        // same page. The no-more-data toast appears only when earlier rows exist and this page
        // came back empty.
        if (CollectionUtils.isNotEmpty(tools_data)) {
            mListData.addAll(tools_data);
            page++;
        }
        notifyDataSetChanged();
        if (CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(tools_data)) {
            toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(final ViewGroup parent) {
        // Inflated without a parent; onBindViewHolder sets the RecyclerView layout params for each
        // row.
        View inflate = View.inflate(activity, R.layout.tools_supplier_account_detail_item_layout, null);
        return new ToolsBaseViewHolder(inflate);
    }

    /**
     * Binds one ledger entry (date, name, bill number, amount and payment status) and opens the
     * bill's detail screen on click.
     */
    class ToolsBaseViewHolder extends BaseViewHolder {
        private TextView itemDate, itemName, itemNumber, itemAmount, itemState;

        public ToolsBaseViewHolder(View itemView) {
            super(itemView);
            itemDate = (TextView) itemView.findViewById(R.id.balance_detail_item_date);
            itemName = (TextView) itemView.findViewById(R.id.balance_detail_item_name);
            itemNumber = (TextView) itemView.findViewById(R.id.balance_detail_item_number);
            itemAmount = (TextView) itemView.findViewById(R.id.balance_detail_item_amount);
            itemState = (TextView) itemView.findViewById(R.id.balance_detail_item_state);
        }

        @Override
        protected void onItemClick(View v, int position) {
            // Only rows that show a bill number respond to a click. The row index comes from
            // getAdapter().getPosition before it is used on mListData.
            String toString = itemNumber.getText().toString();
            if (StringUtils.isNotBlank(toString)) {
                int position1 = getAdapter().getPosition(position);
                ToolsListBaseBean toolsListBaseBean = mListData.get(position1);
                Map<String, String> stringMap = toolsListBaseBean.getToolsCustomeFileds();
                String billId = stringMap.get("bill_id");

                // The detail screen class depends on the row's object_key. data_id is added only
                // when bill_id is present, and Long.parseLong requires it to be numeric.
                Intent intent = new Intent(activity, ToolsHelper.getToolsDetailClass(toolsListBaseBean.getObject_key()));
                intent.putExtra("object_key", toolsListBaseBean.getObject_key());
                if (StringUtils.isNotBlank(billId)) {
                    intent.putExtra("data_id", Long.parseLong(billId));
                }
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The first row gets a 16dp top margin and the rest get 8dp. With the 8dp bottom
            // margins, neighbouring rows end up 16dp apart.
            if (position == 0) {
                layoutParams.rightMargin = ViewUtils.dip2px(10);
                layoutParams.leftMargin = ViewUtils.dip2px(10);
                layoutParams.topMargin= ViewUtils.dip2px(16);
                layoutParams.bottomMargin= ViewUtils.dip2px(8);
                itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.rightMargin = ViewUtils.dip2px(10);
                layoutParams.leftMargin = ViewUtils.dip2px(10);
                layoutParams.topMargin= ViewUtils.dip2px(8);
                layoutParams.bottomMargin= ViewUtils.dip2px(8);
                itemView.setLayoutParams(layoutParams);
            }

            ToolsListBaseBean toolsListBaseBean = mListData.get(position);
            Map<String, String> stringMap = toolsListBaseBean.getToolsCustomeFileds();
            // bill_date is parsed as a number and passed to DateUtils.format. A missing or
            // non-numeric value leaves 0, which is formatted instead.
            double date = 0;
            try {
                String dateString = stringMap.get("bill_date");
                if (dateString != null) {
                    date = Double.parseDouble(dateString);
                }
            } catch (NumberFormatException e) {
            }
            itemDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
            itemName.setText(stringMap.get("object_name"));
            String number = stringMap.get("bill_number");
            // bill_number is used first, and bill_no is the fallback when it is blank.
            if (StringUtils.isBlank(number)) {
                number = stringMap.get("bill_no");
            }
            itemNumber.setText(number);
            String payAmountOut = stringMap.get("pay_amount_out");
            String payAmountIn = stringMap.get("pay_amount_in");
            // A non-zero pay_amount_in is shown as payable (应付). Otherwise a non-zero
            // pay_amount_out is shown as payment (付款). Otherwise a zero is shown, labelled as
            // payment for ap_payment_bill rows and as payable for all other rows. Zero is tested
            // only against the literal "0.00", so "0" counts as non-zero.
            if (StringUtils.isNotBlank(payAmountIn) && !"0.00".equals(payAmountIn)) {
                payAmountIn = "应付：" + ErpUtils.getThousands(payAmountIn, 2);
                itemAmount.setText(payAmountIn);
            } else {
                if (StringUtils.isNotBlank(payAmountOut) && !"0.00".equals(payAmountOut)) {
                    payAmountOut = "付款：" + ErpUtils.getThousands(payAmountOut, 2);
                    itemAmount.setText(payAmountOut);
                } else {
                    if ("ap_payment_bill".equals(toolsListBaseBean.getObject_key())) {
                        payAmountIn = "付款：" + "0.00";
                    } else {
                        payAmountIn = "应付：" + "0.00";
                    }
                    itemAmount.setText(payAmountIn);
                }
            }
            String relatedStatus = stringMap.get("related_status");
            // The status line stays empty when related_status is blank.
            itemState.setText(StringUtils.isBlank(relatedStatus) ? "" : String.format("付款状态： %s", relatedStatus));

            // The last row gets the drawable background and every other row plain white, so the
            // background must be reset on each bind because holders are reused.
            if (position == mListData.size() - 1) {
                itemView.setBackgroundResource(R.drawable.customer_balance_header_white_bottom_bg);
            } else {
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
