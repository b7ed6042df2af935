/*
 * Shows a paged list of suppliers, each row with a manager name and an amount, under a header that
 * shows the sum of those amounts for the same filters. The first onRefresh builds fiscal year and
 * period filters from the template's controls before it loads anything. Both request paths, the
 * page request from getRequestParams and the sum request in getHeaderDataSun, build their
 * "other_params" from the shared filterParams and otherParams through putOtherParams. Pages are
 * appended to mListData and advance page. A filter screen result is merged back by
 * setFilterParamsAndRefresh, and tapping a row opens the detail screen with the current filters
 * plus that supplier's id.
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

public class ToolsSupplierAccountListActivity extends ToolsListActivity {
    /**
     * Header text for the summed total. It is bound in addListHeadView and written only by the sum
     * response in getHeaderDataSun.
     */
    private TextView mCustomerBalanceMiddleText;
    @Override
    protected View addListHeadView() {
        View rootHeadView = View.inflate(this, R.layout.tools_supplier_account_header_layout, null);
        mCustomerBalanceMiddleText = (TextView) rootHeadView.findViewById(R.id.customer_balance_header_middle_text);
        return rootHeadView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mPullRecycler.setBackgroundColor(getResources().getColor(R.color.customer_tabLayout_color));
    }

    @Override
    public void onRefresh(int action) {
        // An empty list takes this branch too, not just null. So setFilterParamsAndRefresh can
        // land here again if it keeps no year or period filter and the result brings no other
        // filter.
        if (CollectionUtils.isEmpty(filterParams)) {
            // No filters yet: seed fiscal year / period filters from the template's controls first
            String templateBeanStirng = JSONObject.toJSONString(templateBean);
            JSONObject object = JSON.parseObject(templateBeanStirng);
            ToolsControlsConfigCenter.getViewConfig(object, new CallBack<ToolsHeaderControlEntryModel>() {
                @Override
                public void callBack(ToolsHeaderControlEntryModel toolsHeardControlEntryModel) {
                    try {
                        List<ToolsItemValControlModel> controlModels = toolsHeardControlEntryModel.getToolsItemValControlModels();
                        for (ToolsItemValControlModel controlModel : controlModels) {
                            // Only the two item keys below map to a filter field; every other
                            // control leaves fields empty and is skipped.
                            String item_key = controlModel.getItem_key();
                            String fields = "";
                            if ("bqnlrn".equals(item_key)) {
                                fields = "fiscal_year";
                            } else if ("vxurxg".equals(item_key)) {
                                fields = "period";
                            }
                            if (StringUtils.isNotBlank(fields) && controlModel.getValuesObject() != null) {
                                ToolsFilterParamsBean filterParamsBean = new ToolsFilterParamsBean.Build()
                                        .setFields(fields)
                                        .setWhere(ToolsFilterHelper.getFilterWhereParams(1))
                                        .build();
                                filterParamsBean.setRelation("AND");
                                // A control without a values object adds no filter.
                                filterParamsBean.setVal(controlModel.getValuesObject().toString());
                                // filterParams can be null on the first refresh, so it is created
                                // lazily before the first add.
                                if (filterParams == null) {
                                    filterParams = new ArrayList<>();
                                }
                                filterParams.add(filterParamsBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Refresh and the header total run here, inside the callback, so the first
                    // list and sum requests carry the seeded filters. Any exception above is
                    // logged, so they still run with whatever filters were added before it,
                    // possibly none.
                    ToolsSupplierAccountListActivity.super.onRefresh(action);
                    getHeaderDataSun();
                }
            });
        } else {
            super.onRefresh(action);
            // With filters already set, the header sum is fetched again only for action 1. Other
            // refresh actions reload the list and leave the header total as it is.
            if (action == 1) {
                getHeaderDataSun();
            }
        }

    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        // Rebuilt on every request, so the current page and filters are always read fresh.
        Map<String, Object> map = new HashMap<>();
        // Falls back to company id 0 when the preference is missing.
        map.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        // start_index is the page counter that showBillToolsData advances only after a non-empty
        // page arrives.
        map.put("start_index", page);
        map.put("page_size", 20);
        map.put("object_key", objectKey);
        // view_key is left out entirely when there is no template.
        if (templateBean != null) {
            map.put("view_key", templateBean.getRoot_view_key());
        }
        putOtherParams(map);
        return map;
    }

    private void putOtherParams(Map<String, Object> map) {
        JSONArray array = new JSONArray();
        // otherParams entries go first, then filterParams. Both end up in one JSON array that is
        // sent as a single string.
        if (CollectionUtils.isNotEmpty(otherParams)) {
            JSONArray handleFilterParams = ToolsFilterHelper.handleFilterParams(otherParams);
            array.addAll(handleFilterParams);
        }
        JSONArray handleFilterParams = ToolsFilterHelper.handleFilterParams(filterParams);
        if (CollectionUtils.isNotEmpty(handleFilterParams)) {
            array.addAll(handleFilterParams);
        }
        // When both sources give nothing, "other_params" is not put at all, rather than sent as an
        // empty array.
        if (array.size() > 0) {
            map.put("other_params", array.toJSONString());
        }
    }

    @Override
    protected void showBillToolsData(List<ToolsListBaseBean> toolsListBaseBeen) {
        // An empty or null page leaves page unchanged, so the next load asks for the same
        // start_index again.
        if (CollectionUtils.isNotEmpty(toolsListBaseBeen)) {
            mListData.addAll(toolsListBaseBeen);
            page++;
        }
        notifyDataSetChanged();
        // The "no more data" toast appears only when rows are already shown and the latest page
        // was empty. An empty first load stays silent.
        if (CollectionUtils.isNotEmpty(mListData) && CollectionUtils.isEmpty(toolsListBaseBeen)) {
            toast(IworkerApplication.getContext().getString(R.string.cashier_toast_no_more_data));
        }
    }

    @Override
    protected void errorNet(VolleyError error) {
        // When ResponseCodeHandler reports code 1, the screen shows the network error toast and
        // closes. Any other code gets the base class handling.
        if (ResponseCodeHandler.getCurrentCode() == 1) {
            ToastUtils.showNetErrorToast();
            finish();
        } else {
            super.errorNet(error);
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View itemView = View.inflate(activity, R.layout.tools_supplier_item_layout, null);
        // Starts from a copy of the recycler's own layout params, then sets the side margins and a
        // fixed height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mPullRecycler.getLayoutParams());
        lp.rightMargin = ViewUtils.dip2px(8);
        lp.leftMargin = ViewUtils.dip2px(8);
        // The height is 56dp converted to pixels plus one extra pixel. For example, if 56dp
        // converts to 168px, each row is 169px tall.
        lp.height = ViewUtils.dip2px(56) + 1;
        itemView.setLayoutParams(lp);
        return new ToolsBaseViewHolder(itemView);
    }


    class ToolsBaseViewHolder extends BaseViewHolder {

        private TextView itemLayoutLeft;
        private TextView itemLayoutMiddle;
        private TextView itemLayoutRight;

        public ToolsBaseViewHolder(View itemView) {
            super(itemView);
            itemLayoutLeft = (TextView) itemView.findViewById(R.id.balance_item_layout_left);
            // Colours the supplier name column with the primary colour once per holder, not on
            // each bind.
            itemLayoutLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
            itemLayoutMiddle = (TextView) itemView.findViewById(R.id.balance_item_layout_middle);
            itemLayoutRight = (TextView) itemView.findViewById(R.id.balance_item_layout_right);
        }

        @Override
        protected void onItemClick(View v, int position) {
            // Click positions are read one higher than the mListData index, so position 0 is
            // ignored. Position 3, for example, opens mListData entry 2.
            if (position > 0) {
                ToolsListBaseBean toolsListBaseBean = mListData.get(position - 1);
                Map<String, String> stringMap = toolsListBaseBean.getToolsCustomeFileds();
                Intent intent = new Intent();
                intent.setClass(activity, ToolsSupplierAccountDetailActivity.class);
                intent.putExtra("object_key", "supplier_account_detail");
                intent.putExtra("tools_title", stringMap.get("supplier_name"));
                // The detail screen gets the row's closing amount string as its title data, before
                // any thousands formatting.
                intent.putExtra(ToolsSupplierAccountDetailActivity.TITLE_DATA, stringMap.get("basic_pay_amount_end"));
                // The supplier id filter goes in other_params, and the current list filters,
                // including fiscal year and period, go in filter_params.
                List<ToolsFilterParamsBean> otherParams = new ArrayList<ToolsFilterParamsBean>();
                ToolsFilterParamsBean params = new ToolsFilterParamsBean.Build()
                        .setFields("supplier_id")
                        .setWhere(ToolsFilterHelper.getFilterWhereParams(1))
                        .build();
                params.setRelation("AND");
                params.setVal(stringMap.get("supplier_id"));
                otherParams.add(params);
                intent.putExtra("filter_params", (Serializable) filterParams);
                intent.putExtra("other_params", (Serializable) otherParams);
                startActivity(intent);
            }

        }


        @Override
        protected void onBindViewHolder(int position) {
            ToolsListBaseBean balanceBaseBean = mListData.get(position);
            Map<String, String> stringMap = balanceBaseBean.getToolsCustomeFileds();
            itemLayoutLeft.setText(stringMap.get("supplier_name"));
            itemLayoutMiddle.setText(stringMap.get("supplier_manager_name"));
            itemLayoutRight.setText(ErpUtils.getThousands(stringMap.get("basic_pay_amount_end"), 2));
            // The last row gets the bottom-rounded background drawable. The else branch resets
            // recycled holders to plain white, so a holder that was once the last row does not
            // keep that drawable.
            if (position == (mListData.size() - 1)) {
                itemView.setBackgroundResource(R.drawable.customer_balance_header_white_bottom_bg);
            } else {
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Sums basic_pay_amount_end over the filtered set and shows it in the header with two
     * decimals.
     */
    public void getHeaderDataSun() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("object_key", objectKey);
        param.put("sum_col", "[\"basic_pay_amount_end\"]");
        // It uses a fixed view key here, not the template's root view key that the list request
        // sends.
        param.put("view_key", "csykdoaa");
        // It shares putOtherParams with the list request, so the total covers exactly the filters
        // the list uses.
        putOtherParams(param);
        NetworkLayerApi.getHandlerSelectListSum(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response without the sum key leaves the header text unchanged.
                if (response != null && response.containsKey("basic_pay_amount_end")) {
                    mCustomerBalanceMiddleText.setText(ErpUtils.getThousands(response.getDoubleValue("basic_pay_amount_end"), 2));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the error is only toasted. The header keeps whatever total it showed
                // before.
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void setFilterParamsAndRefresh(Intent data) {
        // This cast is unchecked. A missing extra gives null, which the isNotEmpty check below
        // treats as no new filters.
        List<ToolsFilterParamsBean> intentFilterParams = (List<ToolsFilterParamsBean>) data.getSerializableExtra("tools_intent_filter_data");
        List<ToolsFilterParamsBean> paramsBeen = new ArrayList<>();
        // Keep the current fiscal year / period filters, take every other filter from the result
        if (filterParams != null) {
            for (ToolsFilterParamsBean  filterParamsBean: filterParams) {
                boolean equalsYear = "fiscal_year".equals(filterParamsBean.getFields());
                boolean equalsPeriod = "period".equals(filterParamsBean.getFields());
                if (equalsYear || equalsPeriod) {
                    paramsBeen.add(filterParamsBean);
                }
            }
        }
        // Year and period entries from the result are dropped, so the kept entries above are never
        // duplicated. All other result entries replace the previous non-period filters.
        if (CollectionUtils.isNotEmpty(intentFilterParams)) {
            for (ToolsFilterParamsBean toolsFilterParamsBean : intentFilterParams) {
                boolean equalsYear = "fiscal_year".equals(toolsFilterParamsBean.getFields());
                boolean equalsPeriod = "period".equals(toolsFilterParamsBean.getFields());
                if (!equalsYear && !equalsPeriod) {
                    paramsBeen.add(toolsFilterParamsBean);
                }
            }
        }
        filterParams = paramsBeen;
        // It refreshes with action 1, so both the list and the header total reload with the merged
        // filters.
        onRefresh(1);
    }
}
