/*
 * Opens a centred popup whose body is a FrameLayout built in code, and puts a
 * CashierStoreSalesBillListFragment inside it. getContentView gives the frame a generated id, and
 * initData later uses that id as the target of a fragment replace, so it must run after
 * getContentView. Each onResume asks the fragment to refresh its orders.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleActivity;
import com.jw.iworker.util.ViewUtils;

public class TradesListMvpActivity extends BasePopupStyleActivity {

    private int mainContainerViewId;
    private CashierStoreSalesBillListFragment salesBillListFragment;

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        FrameLayout mContainerView = new FrameLayout(this);
        // The container id is generated at runtime instead of coming from a layout, and the
        // fragment transaction in initData needs it.
        mainContainerViewId = ViewUtils.generateViewId();
        mContainerView.setId(mainContainerViewId);
        return mContainerView;
    }

    @Override
    protected String getPopupTitle() {
        return "交易查询";
    }

    @Override
    protected int getActivityTag() {
        return R.integer.TradesListMvpActivity;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The existing fragment instance is reused, and replace (not add) ensures a second
        // initData does not stack a duplicate fragment.
        if(salesBillListFragment==null){
            salesBillListFragment = new CashierStoreSalesBillListFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(mainContainerViewId,
                salesBillListFragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the refresh when onResume runs before initData has created the
        // fragment.
        if(salesBillListFragment!=null){
            salesBillListFragment.refreshOrder();
        }

    }
}
