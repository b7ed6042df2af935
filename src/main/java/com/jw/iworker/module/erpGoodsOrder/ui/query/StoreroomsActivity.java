/*
 * Hosts two tabs, general stocks first and store stocks second, and once both fragments report
 * their requests as done it decides where to send the user. It stays on the tabs when both lists
 * have data. When only stores exist it switches to the store tab and may open a store query. When
 * only stocks exist it opens the warehouse query if there is exactly one. With neither it shows a
 * no-permission image. Choosing a store either hands its only stock straight to the store fragment
 * under request code 184, or starts a stock picker whose result comes back here under the same
 * code.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpSystem.dashBoard.base.BaseTabActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.NewTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreroomsActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener {

    private StoreSelectFragment storeSelectFragment;
    private ErpUserInfoStoresModel curSelectStore;

    @Override
    protected int getActivityTag() {
        return R.integer.StoreroomsActivity;
    }

    /**
     * Both flags must be true before setDataToUi acts; each is set only from the fragments'
     * callbacks.
     */
    private boolean isRequestStore = false, isRequestStock = false;

    @Override
    protected void initView() {
        super.initView();
        setImageView(R.mipmap.list_status_loading, true);
    }

    /**
     * Runs after each callback and does nothing until both requests have reported; the lists are
     * then read from the pager fragments.
     */
    private void setDataToUi(){
        if(isRequestStore && isRequestStock){
            List<ErpUserInfoStoresModel> storeList = null;
            List<ErpStockInfoModel> stockList = null;
            for(BaseAllFragment fragment : mViewPagerFragments){
                if (fragment instanceof StoreSelectFragment) {
                    StoreSelectFragment storeSelectFragment = (StoreSelectFragment) fragment;
                    storeList = storeSelectFragment.getmErpStoreList();
                }else if(fragment instanceof StockSelectFragment){
                    StockSelectFragment stockSelectFragment = (StockSelectFragment) fragment;
                    stockList = stockSelectFragment.getmErpStockList();
                }
            }
            setImageViewGone();
            // Both kinds of data exist, so nothing is opened automatically.
            if(CollectionUtils.isNotEmpty(storeList) && CollectionUtils.isNotEmpty(stockList)){
                // 两种仓库都有时留在当前页由用户选择
            }else if (CollectionUtils.isNotEmpty(storeList)){
                int size = storeList.size();
                // Index 1 is the store tab, following the order in getFragments.
                mViewPager.setCurrentItem(1);
                // The own store wins over a single-store list. Example: 3 stores including the own
                // store opens the own store; 1 store without an own store opens that store; 2
                // stores without one stays on the tab.
                if(storeSelectFragment.hasMyStore()){
                    Intent intent = new Intent();
                    intent.setClass(activity, ErpStoreQueryActivity.class);
                    intent.putExtra(StoreSelectFragment.INTENT_STORE_MODEL, (Serializable) storeSelectFragment.getMyStore().get(0));
                    intent.putExtra(ErpStoreQueryActivity.CAN_SEE_DETAIL, true);
                    startActivity(intent);
                }else if(size == 1){
                    Intent intent = new Intent();
                    intent.setClass(activity, ErpStoreQueryActivity.class);
                    intent.putExtra(StoreSelectFragment.INTENT_STORE_MODEL, storeList.get(0));
                    intent.putExtra(ErpStoreQueryActivity.CAN_SEE_DETAIL, true);
                    startActivity(intent);
                }
            }else if(CollectionUtils.isNotEmpty(stockList)){
                int size = stockList.size();
                // With more than one stock the user stays on the tabs to choose.
                if(size == 1){
                    Intent intent = new Intent();
                    intent.setClass(activity, ErpWarehouseQueryActivity.class);
                    intent.putExtra("stock_model", stockList.get(0));
                    startActivity(intent);
                }
            }else{
                // Neither list has data, so the loading area turns into a no-permission image and
                // its loading text is hidden.
                imageViewPermission.setImageResource(R.mipmap.erp_have_not_promiss);
                imageViewPermission.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.VISIBLE);
                View tvLoad = layoutLoading.findViewById(R.id.load_text);
                tvLoad.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected List<String> getTitles() {
        // Title order must match the fragment order in getFragments.
        List<String> titles = new ArrayList<>();
        titles.add("普通仓库");
        titles.add("门店仓库");
        return titles;
    }

    @Override
    protected void initTabLayout(NewTabLayout tabLayout) {
        // 0: GRAVITY_FILL, 1: MODE_FIXED
        tabLayout.setTabGravity(0);
        tabLayout.setTabMode(1);
        tabLayout.setTabTextColors(getResources().getColor(R.color.homepage_new_text_color), getResources().getColor(R.color.colorPrimary));
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setDividerLine(true);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected List<BaseAllFragment> getFragments() {
        List<BaseAllFragment> fragments = new ArrayList<>();
        StockSelectFragment stockSelectFragment = new StockSelectFragment();
        stockSelectFragment.setIsRequestStockListener(new StockSelectFragment.IsRequestStockListener() {


            @Override
            public void onRequestStock(boolean isSuccess) {
                // Forwards the stock fragment's completion flag into the shared check.
                setIsRequestStock(isSuccess);

            }
        });
        fragments.add(stockSelectFragment);
        storeSelectFragment = new StoreSelectFragment();
        Bundle bundle = new Bundle();
        // Return-data mode stops the fragment from opening the query screen itself, leaving the
        // choice to onSelectedStore.
        bundle.putBoolean(StoreSelectFragment.IS_RETURN_DATA_AND_FINISH, true);
        storeSelectFragment.setArguments(bundle);
        storeSelectFragment.setStoreSelectListener(new StoreSelectFragment.StoreSelectListener() {
            @Override
            public void onRequestStore(boolean isSuccess) {
                setIsRequestStore(isSuccess);

            }

            @Override
            public void onSelectedStore(ErpUserInfoStoresModel selectedStore) {
                if(selectedStore != null){
                    curSelectStore = selectedStore;
                    // With exactly one stock, the picker is skipped: the store is set on the
                    // fragment, and the fragment's onActivityResult is called directly with code
                    // 184, so the query opens with that stock as its default.
                    if(CollectionUtils.isNotEmpty(curSelectStore.getStock_list()) && curSelectStore.getStock_list().size() == 1){
                        // 只有一个仓库时直接当作已选择该仓库
                        storeSelectFragment.setCurSelectStore(curSelectStore);
                        Intent intent = new Intent();
                        intent.putExtra("stock_model", (Serializable)curSelectStore.getStock_list().get(0));
                        storeSelectFragment.onActivityResult(184,0,intent);
                    }else{
                        // Otherwise the picker gets this store's stock list, and its result
                        // returns to onActivityResult under 184.
                        Intent intent = new Intent();
                        intent.setClass(StoreroomsActivity.this, StockSelectActivity.class);
                        intent.putExtra("intent_is_put_stock_list_flag", true);
                        intent.putExtra("store_stock_list", (Serializable)selectedStore.getStock_list());
                        startActivityForResult(intent, 184);
                    }
                }
            }
        });
        fragments.add(storeSelectFragment);
        return fragments;
    }

    @Override
    protected int getMiddleTitleText() {
        return R.string.choose_stock_or_store;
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
     * Called from the stock fragment's callback and re-runs the routing check.
     */
    public void setIsRequestStock(boolean isSuccess) {
        isRequestStock = isSuccess;
        setDataToUi();
    }

    /**
     * Called from the store fragment's callback, which always passes true.
     */
    public void setIsRequestStore(boolean isSuccess){
        isRequestStore = isSuccess;
        setDataToUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 184 && data != null){
            if(storeSelectFragment != null){
                // Passes the remembered store first, because the fragment's onActivityResult opens
                // nothing while its own current store is null.
                storeSelectFragment.setCurSelectStore(curSelectStore);
                storeSelectFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
