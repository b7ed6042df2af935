/*
 * Shows product search results in a four-column grid inside a list-style popup placed with bottom
 * gravity. setData replaces the contents of one shared product list and refreshes the list. Every
 * view holder the adapter creates gets that same list and the click listener current at that
 * moment.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.ProductItemViewHolder;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierListStylePopupWindow;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductSelectLayout;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 模糊查询时 - 商品的列表
 */

public class FuzzySearchProductPopupWindow extends CashierListStylePopupWindow {
    /**
     * The same list object goes to every view holder, so it is only cleared and refilled, never
     * replaced.
     */
    private List<ProductBean> mProducts = new ArrayList<>();
    private ProductSelectLayout.OnProductItemClickListener productItemClickListener;

    public FuzzySearchProductPopupWindow(Context context) {
        super(context);
        setTitle(context.getString(R.string.popup_title_search_result));
        // Insets the list by 48dp on the left and right.
        setListMargins(ViewUtils.dip2px(48), 0, ViewUtils.dip2px(48), 0);
    }


    @Override
    protected BaseListAdapter getAdapter() {
        return new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                View view = View.inflate(mContext, R.layout.item_cashier_product_info, null);
                ProductItemViewHolder productItemViewHolder = new ProductItemViewHolder(view, mProducts);
                // The listener is passed in when each holder is created. Set it before items are
                // built, or earlier holders get the old or null value.
                productItemViewHolder.setOnProductItemClickListener(productItemClickListener);
                return productItemViewHolder;
            }

            @Override
            protected int getDataCount() {
                return mProducts != null ? mProducts.size() : 0;
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns per row.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected int getPopupHeight() {
        return ViewUtils.dip2px(600);
    }

    @Override
    protected int getPopupWidth() {
        return ViewUtils.dip2px(690);
    }

    @Override
    protected int getRecylerViewHeight() {
        // The list takes 550dp of the 600dp popup height.
        return ViewUtils.dip2px(550);
    }

    @Override
    protected boolean isShowBottomBtn() {
        return false;
    }

    @Override
    protected void resetStatus() {

    }

    /**
     * products must not be null, since addAll throws on null. The old items are cleared first, so
     * passing an empty list empties the grid.
     */
    public void setData(List<ProductBean> products) {
        mProducts.clear();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    public void setOnProductItemClickListener(ProductSelectLayout.OnProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    @Override
    protected int getPopGravity() {
        return Gravity.BOTTOM;
    }
}
