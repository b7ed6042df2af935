/*
 * Shows one page of a shared product list in a grid: mIndex picks the page and mPargerSize sets
 * its size. getCount, getItemId and getView all map a cell position i to the list index mIndex *
 * mPargerSize + i. Each cell shows the name, number and price to two decimals. A tap hands that
 * product to the listener set with setOnProductItemClickListener.
 */
package com.jw.iworker.module.erpSystem.cashier.widget.pageGridView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

public class ProductGridViewAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so the adapter shows later changes to it once
     * notified.
     */
    private final List<ProductBean>    productListDatas;
    private       Context              context;
    private       int                  mIndex;
    private       int                  mPargerSize;
    private       ProductSelectLayout.OnProductItemClickListener productItemClickListener;

    public ProductGridViewAdapter(Context context, List<ProductBean> lists, int index, int pargerSize) {
        this.productListDatas = lists;
        this.context = context;
        mIndex = index;
        mPargerSize = pargerSize;
    }

    /**
     * Lets one adapter switch pages; notifyDataSetChanged makes the grid recount and rebind
     * against the new offset.
     */
    public void setIndexAndPageSize(int mIndex, int mPargerSize) {
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Gives a full page when items remain beyond this page, otherwise the remainder. With 50
        // products and page size 16, pages 0 to 2 have 16 cells and page 3 has 50 - 48 = 2.
        return productListDatas.size() > (mIndex + 1) * mPargerSize ? mPargerSize : (productListDatas.size() - mIndex * mPargerSize);
    }

    @Override
    public String getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        // Returns the absolute list index instead of the page-relative position.
        return mIndex * mPargerSize + i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ProductViewHolder productViewHolder;
        if (convertView == null) {
            productViewHolder = new ProductViewHolder();
            convertView = View.inflate(context, R.layout.item_cashier_product_info, null);
            productViewHolder.tvProductName = (TextView) convertView.findViewById(R.id.cashier_product_name);
            productViewHolder.tvProductNo = (TextView) convertView.findViewById(R.id.cashier_product_no);
            productViewHolder.tvProductPrice = (TextView) convertView.findViewById(R.id.cashier_product_price);
            convertView.setTag(productViewHolder);
        } else {
            productViewHolder = (ProductViewHolder) convertView.getTag();
        }
        //去除掉最后一行的底边距
        int bottomSpace = i > 15 ? 0 : ViewUtils.dip2px(16);
        // 每行第4个不加右边距
        if (i == 0 || (i + 1) % 4 != 0) {
            // Cells at i = 3, 7, 11 and so on get no right padding; every other cell gets 6 dp.
            // Positions from 16 up get no bottom padding.
            convertView.setPadding(0, 0, ViewUtils.dip2px(6), bottomSpace);
        } else {
            convertView.setPadding(0, 0, 0, bottomSpace);
        }
        final int pos = i + mIndex * mPargerSize;
        productViewHolder.tvProductName.setText(productListDatas.get(pos).getSku_name());
        productViewHolder.tvProductNo.setText(productListDatas.get(pos).getSku_no() + "");
        productViewHolder.tvProductPrice.setText("¥" + ErpNumberHelper.getKeepDecimalNumStr(productListDatas.get(pos).getPrice(), 2));
        // The listener is set on every bind because a recycled view must point at this cell's pos,
        // not at the position it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productItemClickListener != null) {
                    productItemClickListener.onProductItemClick(productListDatas.get(pos));
                }
            }
        });
        return convertView;
    }

    public void setOnProductItemClickListener(ProductSelectLayout.OnProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    public ProductSelectLayout.OnProductItemClickListener getProductItemClickListener() {
        return productItemClickListener;
    }

    static class ProductViewHolder {
        public TextView tvProductName,
                tvProductNo,
                tvProductPrice;
    }
}
