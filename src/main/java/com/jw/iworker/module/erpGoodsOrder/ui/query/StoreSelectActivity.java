/*
 * Hosts StoreSelectFragment as the whole screen and turns its selection into an activity result.
 * initData builds the fragment's arguments from the launching intent, registers the selection
 * listener and places the fragment in the main container. On a pick the chosen store is returned
 * under "stores_model" with RESULT_OK and the activity finishes.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;

/**
 * 功能描述:门店选择的操作
 */

public class StoreSelectActivity  extends BaseActivity {
    public static final int STORE_SELECT_BACK = 0xc5;
    public static final String REQUEST_URL = "request_url"; //请求的网络链接

    private FragmentManager fragmentManager;
    private FrameLayout mMainContentContainer;
    @Override
    protected int getActivityTag() {
        return R.integer.StoreSelectActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_base_simple;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText("门店选择");
        mMainContentContainer = (FrameLayout) findViewById(R.id.main_container_fl);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        StoreSelectFragment storeSelectFragment = new StoreSelectFragment();
        Bundle bundle = new Bundle();
        // Same literal as StockSelectFragment.IS_RETURN_DATA_AND_FINISH.
        bundle.putBoolean("is_return_data_and_finish" ,true);
        // Forwards the caller's REQUEST_URL extra unchanged; it is null when the caller set none.
        bundle.putString(REQUEST_URL, getIntent().getStringExtra(REQUEST_URL));
        storeSelectFragment.setArguments(bundle);
        storeSelectFragment.setStoreSelectListener(new StoreSelectFragment.StoreSelectListener() {
            @Override
            public void onSelectedStore(ErpUserInfoStoresModel storesModel) {
                Intent intent = new Intent();
                intent.putExtra("stores_model", storesModel);
                // A caller that started this screen for a result reads the store from the returned
                // intent.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onRequestStore(boolean isSuccess) {

            }

        });
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(R.id.main_container_fl, storeSelectFragment);
        fragmentTransaction.commit();
    }
}
