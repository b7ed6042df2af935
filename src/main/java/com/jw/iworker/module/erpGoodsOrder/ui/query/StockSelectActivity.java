/*
 * Hosts StockSelectFragment in main_container_fl and returns the chosen warehouse to the caller as
 * "stock_model" with RESULT_OK, then finishes. A caller can pass its own list, enabled by
 * "intent_is_put_stock_list_flag", and it is forwarded to the fragment along with a flag telling
 * the fragment to return data and finish. When the activity is recreated, the restored fragment is
 * reused instead of being added a second time.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 选择仓库
 */

public class StockSelectActivity extends BaseActivity {
    private FrameLayout mMainContentContainer;

    private boolean isPutStockListFlag;
    private List<ErpStockInfoModel> mErpStockList;
    private FragmentManager fragmentManager;
    public static final int STOCK_SELECT_BACK = 184;

    @Override
    protected int getActivityTag() {
        return R.integer.StockSelectActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_base_simple;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText("仓库选择");
        mMainContentContainer = (FrameLayout) findViewById(R.id.main_container_fl);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isPutStockListFlag = intent.getBooleanExtra("intent_is_put_stock_list_flag", false);
            if (isPutStockListFlag) {
                mErpStockList = (List<ErpStockInfoModel>) intent.getSerializableExtra("store_stock_list");
            }
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.main_container_fl);
        final boolean isRestored = restoredFragment instanceof StockSelectFragment;
        // A restored fragment keeps the arguments it already has; the new bundle is applied only
        // to a freshly created fragment.
        StockSelectFragment stockSelectFragment = isRestored ? (StockSelectFragment) restoredFragment : new StockSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_return_data_and_finish", true);
        // The fragment is told whether the caller supplied a list. When the caller's flag was false, the
        // list passed is null.
        bundle.putBoolean("intent_is_put_stock_list_flag", isPutStockListFlag);
        bundle.putSerializable("store_stock_list", (Serializable) mErpStockList);
        if (!isRestored) {
            stockSelectFragment.setArguments(bundle);
        }
        // The listener is set on both new and restored fragments, so a selection always reaches
        // this activity's setResult and finish.
        stockSelectFragment.setStockSelectListener(new StockSelectFragment.StockSelectListener() {
            @Override
            public void onRequestStock(boolean isSuccess) {

            }

            @Override
            public void onSelectedStock(ErpStockInfoModel storesModel) {
                Intent intent = new Intent();
                // The key "stock_model" matches the one ErpWarehouseQueryActivity reads in
                // initData.
                intent.putExtra("stock_model", storesModel);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The fragment is added once; a restored copy is reused and given the listener.
        if (!isRestored) {
            fragmentTransaction.add(R.id.main_container_fl, stockSelectFragment);
        }
        fragmentTransaction.commit();
    }
}
