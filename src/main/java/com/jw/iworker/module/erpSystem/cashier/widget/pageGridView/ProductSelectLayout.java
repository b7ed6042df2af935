/*
 * Builds a tabbed product picker: a tab strip over a pager, with one CategoryProductFragment page
 * for each product category. setData turns each category into a tab title and a fragment loaded
 * with that category's products. It also hands the shared product-click listener to every fragment
 * it creates. The pager adapter is built once, either by the public initAdapter with a caller's
 * FragmentManager or by the first setData call through the hosting FragmentActivity's manager;
 * later setData calls rebuild the tabs and lists but keep that adapter.
 */
package com.jw.iworker.module.erpSystem.cashier.widget.pageGridView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CategoryProductFragment;
import com.jw.iworker.module.erpSystem.dashBoard.adapter.TabLayoutFragmentAdapter;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectLayout extends RelativeLayout implements ViewPager.OnPageChangeListener{


    private TabLayout mTabLayout;
    private LogViewPager mVpProductContainer;
    /**
     * Titles and fragments from the latest setData call, in category order; index i of each list
     * belongs to the same category.
     */
    private ArrayList<String> titles;
    private ArrayList<BaseAllFragment> fragments;

    private TabLayoutFragmentAdapter fragmentAdapter;
    private OnProductItemClickListener productItemClickListener;


    public ProductSelectLayout(Context context) {
        super(context);
        init();
    }

    public ProductSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so the tab strip and pager are found before any public method
     * can use them.
     */
    private  void init(){
        View.inflate(getContext(), R.layout.widget_cashier_product_select_layout, this);
        mTabLayout = (TabLayout) findViewById(R.id.widget_cashier_product_select_tab_tl);
        mVpProductContainer = (LogViewPager) findViewById(R.id.widget_cashier_product_select_container_vp);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.black_666), Color.WHITE);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Page changes are reported to this view's own listener methods, which do nothing with
        // them.
        mVpProductContainer.addOnPageChangeListener(this);
        mVpProductContainer.setNoScroll(true);
    }

    /**
     * Builds the adapter only when the view's context is a FragmentActivity, whose support
     * FragmentManager then owns the pages; in any other context no adapter is set and the pager
     * stays empty.
     */
    private void initAdapter(List<String> titles, List<BaseAllFragment> list){
        Context context = getContext();
        if(context != null && context instanceof FragmentActivity){
            fragmentAdapter = new TabLayoutFragmentAdapter( ((FragmentActivity) context).getSupportFragmentManager(),titles,list);
            mVpProductContainer.setAdapter(fragmentAdapter);
            // Linking the tab strip to the pager makes the tabs follow the adapter's page titles,
            // replacing the tabs that setData added by hand.
            mTabLayout.setupWithViewPager(mVpProductContainer);
            mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        }
    }

    public void initAdapter(FragmentManager manager){
        if(manager != null){
            // The adapter starts with no titles or pages; because fragmentAdapter is then
            // non-null, setData will not build another one.
            fragmentAdapter = new TabLayoutFragmentAdapter(manager,null,null);
            mVpProductContainer.setAdapter(fragmentAdapter);
            mTabLayout.setupWithViewPager(mVpProductContainer);
            mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        }
    }

    public void setData(List<CategoryProductBean> categoryProducts){
        // A null or empty list is ignored, leaving the current tabs and pages as they were.
        if(categoryProducts != null && categoryProducts.size() > 0){
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
            mTabLayout.removeAllTabs();

            for (CategoryProductBean category : categoryProducts){
                String categoryName = category.getCategory_name(); //分类名称
                List<ProductBean> products = category.getSkus(); //商品列表


                // A null or empty category name becomes an empty tab title, so titles and
                // fragments stay aligned one per category.
                titles.add(TextUtils.isEmpty(categoryName) ? "" : categoryName);
                mTabLayout.addTab(mTabLayout.newTab().setText(TextUtils.isEmpty(categoryName) ? "" : categoryName));
                CategoryProductFragment categoryProductFragment = new CategoryProductFragment();
                categoryProductFragment.setArguments(new Bundle());
                categoryProductFragment.enableLazyLoad();
                fragments.add(categoryProductFragment);
                // The listener is copied when the fragment is created; calling
                // setProductItemClickListener later does not reach fragments already built, so set
                // it before setData.
                categoryProductFragment.setOnProductItemClickListener(productItemClickListener);
                categoryProductFragment.setData(products);
            }

            // Only the first call builds the adapter; for example, a second setData with three
            // categories refills the tabs and these lists, but the pager keeps the adapter from
            // the first call.
            if(fragmentAdapter == null){
                initAdapter(titles,fragments);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 商品选择回调函数
     */
    public interface OnProductItemClickListener{
        /**
         * Called with the product picked on any category page.
         */
        void onProductItemClick(ProductBean productBean);
    }

    public void setProductItemClickListener(OnProductItemClickListener listener){
        productItemClickListener = listener;
    }
}
