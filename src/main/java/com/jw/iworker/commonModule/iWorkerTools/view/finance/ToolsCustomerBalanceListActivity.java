/*
 * Shows a paged list of customer balances under a header that displays a summed closing amount,
 * and opens a per-customer detail screen on tap. On a refresh with no filters yet, onRefresh first
 * reads the template's header controls asynchronously and turns the two mapped items into
 * fiscal_year and period filters. Only then does it load the list and call getHeaderDataSun for
 * the total. getRequestParams and getHeaderDataSun both go through putOtherParams, so the list and
 * the sum are always requested with the same filter set. setFilterParamsAndRefresh keeps the year
 * and period filters, swaps in the other returned filters and refreshes with action 1.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsFilterHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsCustomerBalanceListActivity extends ToolsListActivity {

    /**
     * Header label for the summed amount; assigned in addListHeadView, and written only by the
     * response handler in getHeaderDataSun.
     */
    private TextView mCustomerBalanceMiddleText;

    @Override
    protected View addListHeadView() {
        View mListTopView = View.inflate(this, R.layout.tools_customer_balance_header_layout, null);
        mCustomerBalanceMiddleText = (TextView) mListTopView.findViewById(R.id.customer_balance_header_middle_text);
        return mListTopView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Colours the list background behind the item rows, which get 8dp side margins in
        // onCreateItemViewHolder.
        mPullRecycler.setBackgroundColor(getResources().getColor(R.color.customer_tabLayout_color));
    }

    @Override
    public void onRefresh(int action) {
        // With no filters yet, the default year and period filters are built from the template's
        // header controls before any request is sent. The template bean is serialised and reparsed
        // because getViewConfig takes a JSONObject.
        if (CollectionUtils.isEmpty(filterParams)) {
            String templateData = JSONObject.toJSONString(templateBean);
            JSONObject jsonObject = JSON.parseObject(templateData);
            ToolsControlsConfigCenter.getViewConfig(jsonObject, new CallBack<ToolsHeaderControlEntryModel>() {
                @Override
                public void callBack(ToolsHeaderControlEntryModel toolsHeardControlEntryModel) {
                    try {
                        List<ToolsItemValControlModel> valControlModels = toolsHeardControlEntryModel.getToolsItemValControlModels();
                        for (ToolsItemValControlModel valControlModel : valControlModels) {
                            String itemKey = valControlModel.getItem_key();
                            String dbFieldName = "";
                            // Only these two item keys map to database fields; every other control
                            // gets a blank name and adds no filter.
                            if ("mvgjpo".equals(itemKey)) {
                                dbFieldName = "fiscal_year";
                            }else if ("febhsc".equals(itemKey)){
                                dbFieldName = "period";
                            }
                            if (StringUtils.isNotBlank(dbFieldName) && valControlModel.getValuesObject() != null){
                                ToolsFilterParamsBean  filterParamsBean = new ToolsFilterParamsBean.Build().setFields(dbFieldName)
                                        .setWhere(ToolsFilterHelper.getFilterWhereParams(1)).build();
                                filterParamsBean.setRelation("AND");
                                filterParamsBean.setVal(valControlModel.getValuesObject().toString());
                                // filterParams may still be null at this point, so the list is
                                // created lazily before the first add.
                                if (filterParams == null){
                                    filterParams = new ArrayList<>();
                                }
                                filterParams.add(filterParamsBean);
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Qualified super call because this runs inside the anonymous callback; it
                    // must come after the loop so the request carries the new filters.
                    ToolsCustomerBalanceListActivity.super.onRefresh(action);
                    getHeaderDataSun();
                }
            });
        }else{
            super.onRefresh(action);
            // The sum is refetched only for action 1, the value setFilterParamsAndRefresh passes;
            // other actions reload the list alone. The first-load branch above fetches the sum for
            // any action.
            if (action == 1){
                getHeaderDataSun();
            }
        }

    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // No divider between rows.
        return null;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // Company id comes from preferences, falling back to 0 when unset.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // page is advanced by showBillToolsData only after a non-empty batch, and each request
        // asks for 20 rows.
        params.put("start_index", page);
        params.put("page_size", 20);
        params.put("object_key", objectKey);
        if (templateBean != null) {
            params.put("view_key", templateBean.getRoot_view_key());
        }
        putOtherParams(params);
        return params;
    }

    /**
     * Adds otherParams first and then filterParams as one JSON array string under other_params;
     * the key is left out when both are empty.
     */
    private void putOtherParams(Map<String, Object> params) {
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isNotEmpty(otherParams)) {
            JSONArray otherPArray = ToolsFilterHelper.handleFilterParams(otherParams);
            jsonArray.addAll(otherPArray);
        }
        // The local array shadows the field, so this.filterParams is needed to reach the bean
        // list.
        JSONArray filterParams = ToolsFilterHelper.handleFilterParams(this.filterParams);
        if (CollectionUtils.isNotEmpty(filterParams)) {
            jsonArray.addAll(filterParams);
        }
        if (jsonArray.size() > 0) {
            params.put("other_params", jsonArray.toJSONString());
        }
    }

    @Override
    protected void showBillToolsData(List<ToolsListBaseBean> toolsListBaseBeen) {
        if (CollectionUtils.isNotEmpty(toolsListBaseBeen)) {
            // Rows are appended, not replaced, and the page counter moves only when rows arrived.
            // For example, after 20 rows an empty reply leaves page unchanged.
            mListData.addAll(toolsListBaseBeen);
            page += 1;
        }
        notifyDataSetChanged();
        // The no-more-data toast appears only when rows are already shown and the latest batch was
        // empty; an empty first load shows nothing.
        if (CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(toolsListBaseBeen)) {
            toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
        }
    }

    @Override
    protected void errorNet(VolleyError error) {
        // When the response handler's current code is 1, the screen shows a network error and
        // closes instead of using the default error handling.
        if (ResponseCodeHandler.getCurrentCode() == 1) {
            ToastUtils.showNetErrorToast();
            finish();
        } else {
            super.errorNet(error);
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View inflate = View.inflate(activity, R.layout.tools_customer_balance_item_layout, null);
        // Copies the recycler's layout params, then applies 8dp side margins and a fixed height of
        // 56dp plus one pixel.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mPullRecycler.getLayoutParams());
        layoutParams.rightMargin = ViewUtils.dip2px(8);
        layoutParams.leftMargin = ViewUtils.dip2px(8);
        layoutParams.height = ViewUtils.dip2px(56) + 1;
        inflate.setLayoutParams(layoutParams);
        return new ToolsBaseViewHolder(inflate);
    }

    /**
     * Requests the sum of basic_receive_amount_end under a fixed view key, not the template's root
     * view key. It sends the same other_params as the list, so the total tracks the active
     * filters.
     */
    public void getHeaderDataSun() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("object_key", objectKey);
        param.put("sum_col", "[\"basic_receive_amount_end\"]");
        param.put("view_key", "csztfivi");
        putOtherParams(param);
        NetworkLayerApi.getHandlerSelectListSum(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The header text changes only when the reply contains the summed key; otherwise
                // the previous total stays.
                if (response != null && response.containsKey("basic_receive_amount_end")) {
                    mCustomerBalanceMiddleText.setText(ErpUtils.getThousands(response.getDoubleValue("basic_receive_amount_end"), 2));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void setFilterParamsAndRefresh(Intent data) {
        // Rebuilds the filter list in two passes. It keeps the current fiscal_year and period
        // entries, ignores any year or period coming back from the filter screen, and adds all
        // other returned entries. For example, current [fiscal_year, period, name] with returned
        // [period, status] gives [fiscal_year, period, status].
        List<ToolsFilterParamsBean> filterParamsBeen = (List<ToolsFilterParamsBean>) data.getSerializableExtra("tools_intent_filter_data");
        ArrayList<ToolsFilterParamsBean> newFilter = new ArrayList<>();
        for (ToolsFilterParamsBean filterParam : filterParams) {
            boolean equalsYear = "fiscal_year".equals(filterParam.getFields());
            boolean equalsPeriod = "period".equals(filterParam.getFields());
            if (equalsYear || equalsPeriod){
                newFilter.add(filterParam);
            }
        }

        if (CollectionUtils.isNotEmpty(filterParamsBeen)) {
            for (ToolsFilterParamsBean toolsFilterParamsBean : filterParamsBeen) {
                boolean equalsYear = "fiscal_year".equals(toolsFilterParamsBean.getFields());
                boolean equalsPeriod = "period".equals(toolsFilterParamsBean.getFields());
                if (equalsYear || equalsPeriod){
                }else {
                    newFilter.add(toolsFilterParamsBean);
                }
            }
        }
        // If the result is empty, onRefresh(1) takes the first-load path again and rebuilds the
        // default year and period filters.
        filterParams = newFilter;
        onRefresh(1);
    }

    class ToolsBaseViewHolder extends BaseViewHolder {

        private TextView itemLayoutLeft;
        private TextView itemLayoutMiddle;
        private TextView itemLayoutRight;

        public ToolsBaseViewHolder(View view) {
            super(view);
            itemLayoutLeft = ((TextView) view.findViewById(R.id.balance_item_layout_left));
            itemLayoutLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
            itemLayoutMiddle = ((TextView) view.findViewById(R.id.balance_item_layout_middle));
            itemLayoutRight = ((TextView) view.findViewById(R.id.balance_item_layout_right));
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            if (adapterPosition > 0) {
                // Sends the row's name and closing amount, the current filters, and a customer_id
                // equality filter built from the row, so the detail screen is scoped to this
                // customer.
                ToolsListBaseBean toolsListBaseBean = mListData.get(adapterPosition - 1);//列表头部占了一个position
                Map<String, String> stringMap = toolsListBaseBean.getToolsCustomeFileds();
                Intent intent = new Intent();
                intent.setClass(activity, ToolsCustomerBalanceDetailActivity.class);
                intent.putExtra("object_key", "customer_balance_detail");
                intent.putExtra("tools_title", stringMap.get("customer_name"));
                intent.putExtra(ToolsCustomerBalanceDetailActivity.TITLE_DATA, stringMap.get("receive_amount_end"));
                List<ToolsFilterParamsBean> otherParams = new ArrayList<>();
                ToolsFilterParamsBean filterParamsBean = new ToolsFilterParamsBean.Build().setFields("customer_id")
                        .setWhere(ToolsFilterHelper.getFilterWhereParams(1)).build();
                filterParamsBean.setRelation("AND");
                filterParamsBean.setVal(stringMap.get("customer_id"));
                otherParams.add(filterParamsBean);
                intent.putExtra("filter_params", (Serializable) filterParams);
                intent.putExtra("other_params", (Serializable) otherParams);
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            ToolsListBaseBean toolsListBaseBean = mListData.get(position);
            Map<String, String> stringMap = toolsListBaseBean.getToolsCustomeFileds();
            itemLayoutLeft.setText(stringMap.get("customer_name"));
            itemLayoutMiddle.setText(stringMap.get("customer_manager_name"));
            itemLayoutRight.setText(ErpUtils.getThousands(stringMap.get("receive_amount_end"), 2));
            // Both branches set a background because holders are recycled; only the last row gets
            // the bottom-edge drawable, and every other row is plain white.
            if (position == mListData.size() - 1) {
                itemView.setBackgroundResource(R.drawable.customer_balance_header_white_bottom_bg);
            } else {
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
