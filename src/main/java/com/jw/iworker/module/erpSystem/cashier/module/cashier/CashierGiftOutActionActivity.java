/*
 * Shows a centered popup listing the free entries of an order passed in through the intent, and on
 * submit sends those entries to the server as a push conversion. onCreate copies the entries whose
 * is_free is true into gifts. The table adapter built in getContentView reads that same list for
 * its row count and rows. The submit button leads through onClick to postNetData, which builds the
 * request in getReqParams and calls the model. Success closes the popup; failure keeps it open so
 * the user can submit again.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierReserveOrderModel;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class CashierGiftOutActionActivity extends BasePopupStyleActivity implements View.OnClickListener{

    private Button mBtnSubmit;
    private CashierTableView mTableView;

    /**
     * Only the free entries of the order, in their original order; the table and the request both
     * read this list, so it must be filled before either is used.
     */
    private ArrayList<TradeOrderBean.TradeOrderEntryGoodBean> gifts = new ArrayList<>();
    private BaseListAdapter listAdapter;
    private CashierReserveOrderBean cashierReserveOrderBean;
    private CashierReserveOrderModel cashierReserveOrderModel;
    private MaterialDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place for anything the base
        // onCreate reads.
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
        // May be null if the extra is missing; gifts then stays empty and postNetData returns
        // without sending anything.
        cashierReserveOrderBean = (CashierReserveOrderBean) getIntent().getSerializableExtra("intent_key_for_order_info");
        if(cashierReserveOrderBean != null && CollectionUtils.isNotEmpty(cashierReserveOrderBean.getCombinEntrys())){
            for(TradeOrderBean.TradeOrderEntryGoodBean goodBean : cashierReserveOrderBean.getCombinEntrys()){
                // Non-free entries are skipped, so neither the table nor the request ever contains
                // them.
                if(goodBean.is_free()){
                    gifts.add(goodBean);
                }
            }
        }
        cashierReserveOrderModel = new CashierReserveOrderModel();
    }

    @Override
    protected boolean allowOutPopupClose() {
        //禁止点击外边关闭窗体
        return false;
    }

    @Override
    protected View getContentView() {

        setPopupGravity(Gravity.CENTER);
        // Fixed popup size of 570 by 528 dp, converted to pixels for the current screen density.
        setPopupWidthHeight(ViewUtils.dip2px(570), ViewUtils.dip2px(528));
        View view = View.inflate(this,R.layout.act_casheir_gift_out, null);
        mBtnSubmit = (Button) view.findViewById(R.id.cashier_reserve_order_gift_out_submit_btn);
        mBtnSubmit.setOnClickListener(this);

        mTableView = (CashierTableView) view.findViewById(R.id.cashier_reserve_order_gift_out_cashier_table_view);
        mTableView.addHeadColumnView(getRightTableHeader());
        mTableView.setAllowDrawLineFlag(false,false,true,false);
        mTableView.setOnlyDrawHeadViewVerticalLine(true);

        listAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                // The count is read from gifts each time the adapter asks, with no copy kept, so
                // rows reflect whatever onCreate put in the list.
                return gifts.size();
            }
        };
        mTableView.setAdapter(listAdapter);
        mTableView.enableLoadMore(false);
        mTableView.enablePullToRefresh(false);
        mTableView.setSeparatorColor(0xffdddddd);
        mTableView.setSeparatorWidth(1);
        return view;
    }

    private BaseViewHolder getRightDetailedViewHolder() {
        LinearLayout headView = (LinearLayout) View.inflate(this, R.layout.item_cashier_gift_out_view, null);
        // Each row is 50 dp tall, while the header row is 42 dp.
        headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(50)));
        return new BaseViewHolder(headView) {
            @Override
            protected void onItemClick(View view, int adapterPosition) {

            }
            @Override
            protected void onBindViewHolder(int position) {
                // Stripes the row by its position before the text is filled in.
                CashierGiftOutActionActivity.this.handleLineColor(position,itemView);
                TextView tvSerialNum = (TextView)itemView.findViewById(R.id.item_cashier_resevre_list_right_serial_number);
                // Row numbers start at 1, so the entry at position 0 is shown as row 1.
                tvSerialNum.setText(CashierTableView.genrateRowNo(position + 1));
                TradeOrderBean.TradeOrderEntryGoodBean goodBean = gifts.get(position);
                TextView tvProductName = (TextView)itemView.findViewById(R.id.item_cashier_trade_list_right_product_name);
                TextView tvProductResevreNum = (TextView)itemView.findViewById(R.id.item_cashier_trade_list_right_reserved_num);
                TextView tvProductAlreadyOutNum = (TextView)itemView.findViewById(R.id.item_cashier_trade_list_right_out_num);

                tvProductName.setText(goodBean.getSku_name());
                // Both quantities go through trimLastZero, which formats them without trailing
                // zeros.
                tvProductResevreNum.setText(ErpNumberHelper.trimLastZero(goodBean.getQty()));
                tvProductAlreadyOutNum.setText(ErpNumberHelper.trimLastZero(goodBean.getReturn_qty()));
            }
        };
    }

    private LinearLayout getRightTableHeader() {
        LinearLayout headView = (LinearLayout) View.inflate(this, R.layout.item_cashier_gift_out_view, null);
        View layNo = headView.findViewById(R.id.item_cashier_resevre_list_right_serial_number);
        // The header reuses the row layout but hides the serial number column, so the header's
        // columns start at the product name.
        layNo.setVisibility(View.GONE);
        headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(42)));
        return headView;
    }

    @Override
    protected String getPopupTitle() {
        return "预售单 赠品出库";
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierGiftOutActionActivity;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cashier_reserve_order_gift_out_submit_btn:
                postNetData();
                break;

            default:
                break;
        }
    }

    private void postNetData(){
        // Does nothing when there is no order or no free entry, so an empty list never reaches the
        // server.
        if(cashierReserveOrderBean == null || CollectionUtils.isEmpty(gifts)){
            return;
        }
        HashMap<String,Object> reqParams = getReqParams();
        // The loading dialog is created on the first submit and reused with show() afterwards; it
        // cannot be cancelled, so the user waits for the response.
        if(loadDialog == null) {
            loadDialog = PromptManager.showMaterialLoadView(this,"提交单据中..");
            loadDialog.setCancelable(false);
        }else {
            loadDialog.show();
        }
        cashierReserveOrderModel.postGiftBoundData(reqParams, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean orderBean) {
                // The success message appears only for a non-null body, but the dialog is
                // dismissed and the popup closed in either case.
                if(orderBean != null){
                    ToastUtils.showShort("赠品出库成功");
                }
                loadDialog.dismiss();
                CashierGiftOutActionActivity.this.finish();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // On failure the server's message is shown, and the popup stays open so the same
                // gifts can be submitted again.
                ToastUtils.showShort(exception.getMessage());
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Builds the form fields for a push from the presale order to a sale order. need_convert_data
     * is a JSON string holding the order header id and the ids of every gift entry. For example, a
     * header id of 7 with gift ids 11 and 12 gives {"header":7,"entry1":[11,12]}.
     */
    private HashMap<String, Object> getReqParams() {
        HashMap<String,Object> params = new HashMap<>();
        JSONArray giftIds = new JSONArray();
        for(int i = 0; i < gifts.size(); i++){
            TradeOrderBean.TradeOrderEntryGoodBean goodBean = gifts.get(i);
            giftIds.add(goodBean.getId());
        }
        JSONObject needConverData = new JSONObject();
        needConverData.put("header",cashierReserveOrderBean.getHeader().getId());
        needConverData.put("entry1",giftIds);
        params.put("need_convert_data",needConverData.toJSONString());
        params.put("object_key","bill_order_presale");
        params.put("to_object_key","bill_order_sale");
        params.put("rule_key","bill_order_presale_present_out_stock");
        params.put("direction","push");
        // The company id comes from preferences and falls back to 0 when it is not stored.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        return params;
    }

    private void handleLineColor(int position, View itemView) {
        // Odd positions, that is the second, fourth and later rows, get the grey tint, and even
        // positions get white.
        if (position % 2 == 1) {
            itemView.setBackgroundColor(0xffeff2f5);
        } else {
            itemView.setBackgroundColor(0xffffffff);
        }
    }
}
