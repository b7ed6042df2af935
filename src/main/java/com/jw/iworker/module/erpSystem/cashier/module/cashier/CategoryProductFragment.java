/*
 * Shows a product list as swipeable pages of a four-column grid, twenty products per page, with a
 * page indicator kept in step. setData fills the product list and recomputes the page count. The
 * pager adapter gives each page a GridView whose ProductGridViewAdapter is pointed at that page
 * index, and it recycles grids through a pool. A page change moves the indicator highlight from
 * lastPage to the new page. The product list is written into the fragment arguments when state is
 * saved or the view is destroyed, and is read back in onActivityCreated.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.PageIndicator;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductGridViewAdapter;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductSelectLayout;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有分页功能的商品选择Fragment
 */
public class CategoryProductFragment extends BaseAllFragment implements ViewPager.OnPageChangeListener{
    /**
     * Products per page; both the page count and each grid adapter's slice use it.
     */
    public static final int PAGE_NUM = 20;
    private ViewPager mVpContainer;
    /**
     * setData clears and refills this same list object, which is also handed to every
     * ProductGridViewAdapter built here; only restoreStateFromArguments replaces it with another
     * list.
     */
    private List<ProductBean> productListDatas = new ArrayList<>();
    /**
     * Pool of GridViews taken off the pager; instantiateItem reuses one from here before it builds
     * a new grid.
     */
    private List<GridView> gridViewList;
    private ProductViewPagerAdapter productViewPagerAdapter;
    private ProductSelectLayout.OnProductItemClickListener productItemClickListener;
    /**
     * Page count that getCount returns, so it must be updated before notifyDataSetChanged is
     * called.
     */
    private int totalPage;
    private Bundle savedState;
    private PageIndicator pageIndicator;
    /**
     * Page whose indicator item is highlighted, so onPageSelected knows which one to unhighlight.
     */
    private int lastPage;

    @Override
    protected void initView(View view) {
        mVpContainer = (ViewPager) findViewById(R.id.cashier_products_page_gridview);
        pageIndicator = (PageIndicator) findViewById(R.id.cashier_products_page_indicator);
    }

    @Override
    public void initData() {
        // The pool must exist before any page is instantiated or destroyed.
        gridViewList = new ArrayList<GridView>();
        setViewPagerAdapter();
        // totalPage and lastPage may already hold values set by setData or
        // restoreStateFromArguments before the view was ready.
        pageIndicator.initIndicatorItems(totalPage);
        pageIndicator.onPageSelected(lastPage);
        mVpContainer.addOnPageChangeListener(this);
    }

    public void setData(List<ProductBean> datas){
        if(CollectionUtils.isNotEmpty(productListDatas)){
            productListDatas.clear();
        }
        productListDatas.addAll(datas);
        // Rounds up: 45 products give ceil(2.25) = 3 pages, and an empty list gives 0 pages.
        totalPage = (int)Math.ceil(productListDatas.size()*1.0/PAGE_NUM);
        // Before initData creates the adapter, only the list and page count are stored, and
        // initData draws the indicator from them later. Once the adapter exists, the indicator is
        // rebuilt and the pager jumps back to page 0 without animation.
        if (productViewPagerAdapter != null) {
            pageIndicator.initIndicatorItems(totalPage);
            pageIndicator.onPageSelected(0);
            lastPage = 0;
            productViewPagerAdapter.notifyDataSetChanged();
            mVpContainer.setCurrentItem(0, false);
        }
    }

    /**
     * ViewPager的Adapter
     */
    class ProductViewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return totalPage;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so each
            // grid is rebound to the current data and page count.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gv;
            // A new grid gets four columns and an adapter over the product list, while a pooled
            // grid keeps the adapter it already has.
            if(gridViewList.isEmpty()){
                gv = new GridView(getActivity());
                gv.setNumColumns(4);
                ProductGridViewAdapter ifgAdapter = new ProductGridViewAdapter(getActivity(),productListDatas,position,PAGE_NUM);
                ifgAdapter.setOnProductItemClickListener(productItemClickListener);
                gv.setAdapter(ifgAdapter);
            }else{
                gv = gridViewList.remove(0);
            }
            ProductGridViewAdapter ifgAdapter = (ProductGridViewAdapter)gv.getAdapter();
            // Runs for both new and pooled grids, so a recycled grid shows the slice for its new
            // position.
            ifgAdapter.setIndexAndPageSize(position,PAGE_NUM);
            // The listener is set only where none is attached, so a grid keeps the first listener
            // it received.
            if (ifgAdapter.getProductItemClickListener() == null) {
                ifgAdapter.setOnProductItemClickListener(productItemClickListener);
            }
            // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height values of
            // ViewGroup.LayoutParams.
            container.addView(gv,-1, -2);
            return gv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View)object;
            container.removeView(v);
            // The removed grid goes into the pool for the next instantiateItem.
            gridViewList.add((GridView) v);
        }
    }

    private void setViewPagerAdapter(){
        if (productViewPagerAdapter == null) {
            productViewPagerAdapter = new ProductViewPagerAdapter();
        }
        // The adapter is attached only once; later calls only refresh it.
        if (mVpContainer != null && mVpContainer.getAdapter() == null) {
            mVpContainer.setAdapter(productViewPagerAdapter);
        }
        productViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.CategoryProductFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_product_gridview_list;
    }

    public void setOnProductItemClickListener(ProductSelectLayout.OnProductItemClickListener listener){
        this.productItemClickListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageIndicator.onPageUnSelected(lastPage);
        pageIndicator.onPageSelected(position);
        lastPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreStateFromArguments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    /**
     * A fresh Bundle is built only while the view exists; otherwise the last saved Bundle is
     * written again. The product list is stored as the single element of a list under "list",
     * inside the "listdata" argument entry, and nothing is stored when the fragment has no
     * arguments.
     */
    private void saveStateToArguments() {
        if (getView() != null) {
            savedState = new Bundle();
            ArrayList mArrayList = new ArrayList<>();
            mArrayList.add(productListDatas);
            savedState.putParcelableArrayList("list",mArrayList);
        }
        if (savedState != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putBundle("listdata", savedState);
            }
        }
    }

    /**
     * Returns true only when a "listdata" Bundle is found. It takes element 0 of the stored "list"
     * as the product list and recomputes totalPage. If the adapter already exists, it also
     * refreshes the pager and the indicator while keeping lastPage highlighted.
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        if (b == null)
            return false;
        savedState = b.getBundle("listdata");
        if (savedState != null) {
            List mSavedList = (List)savedState.get("list");
            productListDatas = (List<ProductBean>) mSavedList.get(0);
            totalPage = (int)Math.ceil(productListDatas.size()*1.0/PAGE_NUM);
            if (productViewPagerAdapter != null) {
                pageIndicator.initIndicatorItems(totalPage);
                pageIndicator.onPageSelected(lastPage);
                productViewPagerAdapter.notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }
}
