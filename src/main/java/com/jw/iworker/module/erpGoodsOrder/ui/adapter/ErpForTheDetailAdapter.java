/*
 * Renders stock in/out bill records as RecyclerView rows, each showing a bill label with its
 * number, a quantity line, the store name and, on the first row of each day, a date header.
 * addList appends records, rebuilds a map from formatted day to the first position holding that
 * day, then refreshes. bindData reads that map to decide whether the date label shows, and
 * getOrderStr picks a quantity prefix from the record's object key and formats either the moved
 * quantity or the current balance.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsOutInWareHouseModel;
import com.jw.iworker.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpForTheDetailAdapter extends BaseRecyclerViewAdapter<ErpGoodsOutInWareHouseModel> {

    private Context mContext;
    private String mStroeName;
    /**
     * Maps a "yyyy-MM-dd" day string to the lowest index in mData with that day; it is rebuilt
     * only by addList.
     */
    private Map<String,Integer> mHoldMap = new HashMap<>();

    public ErpForTheDetailAdapter(Context context,String storeName){
        mContext = context;
        this.mStroeName = storeName;
    }

    @Override
    protected int getViewResId() {
        return R.layout.erp_for_the_item_detail_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        ViewHolder mShowView = (ViewHolder)viewHolder;
        ErpGoodsOutInWareHouseModel mGoodsModel = mData.get(position);
        if (mGoodsModel != null){
            String[] mValueStr = getOrderStr(mGoodsModel);
            // getOrderStr returns null only for a null model, which is already excluded here.
            if (mValueStr != null && mValueStr.length == 2){
                mShowView.mSalesOrderTv.setText(mValueStr[0]);
                mShowView.mGoodsNumberTv.setText(mValueStr[1]);
            }
            String mDate = DateUtils.format(mGoodsModel.getDate(), "yyyy-MM-dd");
            // When the day has no map entry, the date label's visibility is left as the recycled
            // view last had it.
            if (mHoldMap != null && mHoldMap.containsKey(mDate)){
                // Positions 0 and 1 on day A and 2 on day B give {A:0, B:2}, so rows 0 and 2 show
                // the date and row 1 hides it. A day that reappears after another day gets no
                // second header.
                if (mHoldMap.get(mDate) == position){
                    mShowView.mSaleDateTv.setVisibility(View.VISIBLE);
                    mShowView.mSaleDateTv.setText(mDate);
                }else{
                    mShowView.mSaleDateTv.setVisibility(View.GONE);
                }
            }
            // Every row shows the same store name, passed to the constructor.
            mShowView.mStoreNameTv.setText(mContext.getString(R.string.erp_stock_name) + mStroeName);
        }
    }

    private String[] getOrderStr(ErpGoodsOutInWareHouseModel goodsOutInWareHouseModel){
        if (goodsOutInWareHouseModel != null){
            StringBuffer mOrderBf = new StringBuffer();
            StringBuffer mNumbser = new StringBuffer();
            String object_key =goodsOutInWareHouseModel.getObject_key();
            String name = goodsOutInWareHouseModel.getObject_name();
            boolean isOutWareHouse = true;
            // A switch on a String throws NullPointerException for a null key. Keys not listed
            // leave the quantity prefix empty and keep isOutWareHouse true.
            switch (object_key){
                case "bill_stock_in_purchase":
                case "bill_stock_in_overage":
                case "bill_stock_in_other_store":
                case "bill_stock_in_other":
                case "bill_stock_in_overage_store":
                case "bill_stock_in_produce":
                    mNumbser.append(mContext.getString(R.string.erp_inventory_quantity));
                    break;
                // Opening-balance records are the only ones that show current_qty instead of qty
                // and use two spaces instead of a colon after the name.
                case "bill_stock_init":
                    isOutWareHouse = false;
                    mNumbser.append(mContext.getString(R.string.erp_balance_quantity));
                    break;
                case "bill_assgin_normal":
                case "bill_assign_store":
                    mNumbser.append(mContext.getString(R.string.erp_requisition_quantity));
                    break;
                case "bill_order_sale":
                case "bill_stock_out_invloss":
                case "bill_stock_out_invloss_store":
                case "bill_stock_out_other_store":
                case "bill_stock_out_other":
                case "bill_stock_out_sale":
                    mNumbser.append(mContext.getString(R.string.erp_inventory_outbound));
                    break;
            }
            mOrderBf.append(name + (isOutWareHouse ? "：" : "  "));
            mOrderBf.append(goodsOutInWareHouseModel.getBill_number() == null ? "" :goodsOutInWareHouseModel.getBill_number());
            // The chosen quantity is formatted using the record's unit_decimal, and the unit text
            // is appended after it.
            String string =  ErpUtils.getStringFormat(isOutWareHouse ? goodsOutInWareHouseModel.getQty() : goodsOutInWareHouseModel.getCurrent_qty(), goodsOutInWareHouseModel.getUnit_decimal())+ goodsOutInWareHouseModel.getUnit();
            mNumbser.append(string);
            return new String[]{mOrderBf.toString(),mNumbser.toString()};
        }
        return null;
    }

    public class ViewHolder extends BaseViewHolder{

        private TextView mSaleDateTv;
        private TextView mSalesOrderTv;
        private TextView mGoodsNumberTv;
        private TextView mStoreNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mSaleDateTv = (TextView) itemView.findViewById(R.id.sales_date_tv);
            mSalesOrderTv = (TextView) itemView.findViewById(R.id.sales_order_tv);
            mStoreNameTv = (TextView) itemView.findViewById(R.id.store_name_text);
            mGoodsNumberTv = (TextView) itemView.findViewById(R.id.goods_number_tv);
        }
    }

    @Override
    public void addList(List tenListToShow) {
        // Records are appended rather than replaced, so the day map is recomputed over every page
        // loaded so far.
        mData.addAll(tenListToShow);
        getDataTheSorting();
        notifyDataSetChanged();
    }

    // Remembers the first position of each date so the date header is shown only once per day
    private void getDataTheSorting(){
        if (mData != null){
            mHoldMap.clear();
            int size = mData.size();
            // Scanning in index order and storing a day only when it is absent keeps the smallest
            // index per day. Null records are skipped but still occupy their index.
            for(int i=0;i<size;i++){
                ErpGoodsOutInWareHouseModel mGoodsModel = mData.get(i);
                if (mGoodsModel != null){
                    String mDate = DateUtils.format(mGoodsModel.getDate(),"yyyy-MM-dd");
                    if (!mHoldMap.containsKey(mDate)){
                        mHoldMap.put(mDate,i);
                    }
                }
            }
        }
    }
}
