/*
 * Shows one member's recharge bills for the current store as a paged list, 25 bills per request.
 * initData reads the member id from the arguments before the base class starts the first load.
 * onRefresh either resets to page 1 or asks for the next page, and both paths go through
 * getMemberRechargeBillListData. That method sends the filters built in getRequestParmas and
 * appends each result to mListData. The page counter is shared by these methods and moves forward
 * only when a response brings rows.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.bean.MemberRechangeBillBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.base.BaseListFragment;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashierMemberDetailChargeFragment extends BaseListFragment<MemberRechangeBillBean> {


    /**
     * One-based page number, sent as start_index. It goes up by one after each response that
     * returns bills.
     */
    private int page = 1;
    /**
     * When non-empty, it adds a like filter on bill_no to the request.
     */
    private String  keywords = "";
    /**
     * Stays 0 when no argument is given, and is sent as the customer_id filter either way.
     */
    private long memberId =0L;

    @Override
    public void initData() {
        // Read before super.initData, which starts the first load with the member filter.
        if(getArguments()!=null){
            memberId = getArguments().getLong("intent_key_for_member_id",0L);
        }
        super.initData();
    }

    @Override
    protected int getFragmentTag() {
        return 0;
    }


    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(getActivity(), R.layout.act_cashier_member_detail_charge_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(36)));
        return new ViewHolder(view);
    }

    @Override
    public void onRefresh(int flag) {
        // 1: reload from the first page, otherwise load the next page
        if (flag == 1) {
            page = 1;
            // The old rows are cleared and the adapter notified before the request, so they
            // disappear at once instead of waiting for the first page to arrive.
            mListData.clear();
            getAdapter().notifyDataSetChanged();
            getMemberRechargeBillListData();
        } else {
            // Any other flag appends the page that page currently points to, after the rows
            // already loaded.
            getMemberRechargeBillListData();
        }
    }

    @Override
    protected View addFixedHeadView() {
        View view = View.inflate(getActivity(), R.layout.act_cashier_member_detail_charge_header, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(36)));

        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // No item decoration is added; the row stripes come from the background colour set in
        // onBindViewHolder.
        return null;
    }

    class ViewHolder extends BaseViewHolder {
        private TextView mSerialNumText;
        private TextView mProductNumText;
        private TextView mRealChargeText;
        private TextView mGiftChargeText;
        private TextView mTotalChargeText;
        private TextView mChargeTimeText;
        private LinearLayout mllDetatlCharge;

        public ViewHolder(View itemView) {
            super(itemView);
            mSerialNumText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_serial_number);
            mProductNumText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_product_no);
            mRealChargeText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_real_charge);
            mGiftChargeText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_gift_charge);
            mTotalChargeText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_total_charge);
            mChargeTimeText = (TextView) itemView.findViewById(R.id.item_cashier_detail_charge_time);
            mllDetatlCharge  = (LinearLayout)itemView.findViewById(R.id.ll_detail_charge);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
        }

        @Override
        protected void onBindViewHolder(int position) {
            MemberRechangeBillBean memberRechangeBillBean = mListData.get(position);
            // All three amounts are formatted with two decimal places.
            String realcharge =  ErpNumberHelper.getKeepDecimalNumStr(memberRechangeBillBean.getBill_amount(),2);
            String giftcharge = ErpNumberHelper.getKeepDecimalNumStr(memberRechangeBillBean.getDonation_amount(),2);
            String totalcharge = ErpNumberHelper.getKeepDecimalNumStr(memberRechangeBillBean.getTotal_amount(),2);
            mSerialNumText.setText(CashierTableView.genrateRowNo(position + 1));
            mProductNumText.setText(memberRechangeBillBean.getBill_no());
            mRealChargeText.setText(realcharge);
            mGiftChargeText.setText(giftcharge);
            mTotalChargeText.setText(totalcharge);
            // The recharge time is shown to the minute, in the yyyy-MM-dd HH:mm pattern.
            String format = DateUtils.format(memberRechangeBillBean.getRecharge_time(), "yyyy-MM-dd HH:mm");
            mChargeTimeText.setText(format);
            // Odd positions get the grey tint and even ones stay transparent, so the stripes
            // alternate starting from the second row.
            if (position % 2 == 1) {
                mllDetatlCharge.setBackgroundColor(Color.parseColor("#eff2f5"));
            } else {
                mllDetatlCharge.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private void  getMemberRechargeBillListData(){
        CashierOrderModel.getInstance().getMemberRechargeBillListData(getRequestParmas(), new HttpResponseListener<List<MemberRechangeBillBean>>() {
            @Override
            public void onSuccess(List<MemberRechangeBillBean> rechangeBillBeens) {
                // An empty or null result leaves page unchanged, so the next load-more asks for
                // the same page again instead of skipping past it.
                if(CollectionUtils.isNotEmpty(rechangeBillBeens)){
                    mListData.addAll(rechangeBillBeens);
                    page = page +1;
                }
                notifyDataSetChanged();
            }
            @Override
            public void onFailure(HttpResponseException error) {
                ToastUtils.showShort(error.getMessage());
                // After a failure the refresh state is ended and the list keeps the rows it
                // already had.
                onRefreshCompleted();
            }
        });
    }

    /**
     * Builds the request. other_params is a JSON array of filters, each holding value, filed and
     * where. The store id, member id and payment_status_id 1 are always added, and bill_no only
     * when keywords is non-empty. For example, store 5 and member 42 give
     * [{"value":5,"filed":"store_id","where":"eq"},{"value":42,"filed":"customer_id","where":"eq"},{"value":1,"filed":"payment_status_id","where":"eq"}].
     */
    private Map<String,Object> getRequestParmas(){
        HashMap<String,Object> params = new HashMap<>();
        JSONArray otherParams = new JSONArray();
        JSONObject jsonObject = null;
        jsonObject = new JSONObject();
        jsonObject.put("value", CashierConfigManager.getInstance().getStoreId());
        jsonObject.put("filed", "store_id");
        jsonObject.put("where", "eq");
        otherParams.add(jsonObject);

        jsonObject = new JSONObject();
        jsonObject.put("value", memberId);
        jsonObject.put("filed", "customer_id");
        jsonObject.put("where", "eq");
        otherParams.add(jsonObject);

        jsonObject = new JSONObject();
        jsonObject.put("value", 1);
        jsonObject.put("filed", "payment_status_id");
        jsonObject.put("where", "eq");
        otherParams.add(jsonObject);

        if(!TextUtils.isEmpty(keywords)) {
            jsonObject = new JSONObject();
            jsonObject.put("value", keywords);
            jsonObject.put("filed", "bill_no");
            jsonObject.put("where", "like");
            otherParams.add(jsonObject);
        }

        params.put("other_params", otherParams.toJSONString());
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        // 25 rows per page; start_index carries the page number, not a row offset.
        params.put("page_size", 25);
        params.put("start_index", page);
        params.put("object_key","bill_membership_recharge");
        return params;
    }
}
