/*
 * Binds one product cell of the grid: a cell whose entry is null is hidden, and any other cell
 * shows the sku name, sku number and price to two decimals. A click hands the product at that
 * position to the listener. Both the bind position and the click position index directly into the
 * list given to the constructor.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductSelectLayout;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;

public class ProductItemViewHolder extends BaseViewHolder {

    private List<ProductBean> mProducts;
    private TextView mProductName;
    private TextView mProductNo;
    private TextView mProductPrice;
    private ProductSelectLayout.OnProductItemClickListener mListener;

    public ProductItemViewHolder(View itemView,  List<ProductBean> products) {
        super(itemView);
        mProducts = products;
        mProductName = (TextView) itemView.findViewById(R.id.cashier_product_name);
        mProductNo = (TextView) itemView.findViewById(R.id.cashier_product_no);
        mProductPrice = (TextView) itemView.findViewById(R.id.cashier_product_price);
    }

    public void setOnProductItemClickListener(ProductSelectLayout.OnProductItemClickListener listener){
        this.mListener = listener;
    }

    @Override
    protected void onItemClick(View v, int adapterPosition) {
        if(CollectionUtils.isNotEmpty(mProducts)){
            // A null entry or a missing listener makes the click do nothing.
            if(mProducts.get(adapterPosition) != null){
                if (mListener != null) {
                    mListener.onProductItemClick(mProducts.get(adapterPosition));
                }
            }
        }
    }

    @Override
    protected void onBindViewHolder(int position) {
        // instanceof is false for a null entry, so null slots are hidden instead of bound.
        if (!(mProducts.get(position) instanceof ProductBean)) {
            itemView.setVisibility(View.GONE);
        }else{
            itemView.setVisibility(View.VISIBLE);
            // With four cells per row, positions 3, 7, 11 and so on end a row and get no right
            // padding; every other cell gets 6 dp on the right, and all cells get 14 dp on top.
            if(position == 0 || (position+1)%4 != 0){
                itemView.setPadding(0, ViewUtils.dip2px(14),ViewUtils.dip2px(6),0);
            }else{
                itemView.setPadding(0,ViewUtils.dip2px(14),0,0);
            }
            ProductBean productBean = mProducts.get(position);
            mProductName.setText(productBean.getSku_name());
            mProductPrice.setText("¥  "+ ErpNumberHelper.getKeepDecimalNumStr(productBean.getPrice(),2));
            mProductNo.setText(mProducts.get(position).getSku_no());
        }
    }
}
