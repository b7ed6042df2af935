/*
 * Shows a centred popup that hosts CashierStoreReserveBillListFragment in a frame layout.
 * getContentView creates the container with a runtime-generated id, and initData puts the fragment
 * into that container. Every resume asks the fragment to refresh its orders, so the list is
 * reloaded when this screen comes back into view.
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

public class CashierReserveOrderListActivity extends BasePopupStyleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierReserveOrderListActivity;
    }

    @Override
    protected void initEvent() {

    }

    private CashierStoreReserveBillListFragment reserveBillListFragment;
    @Override
    protected void initData() {
        // An existing fragment instance is reused instead of being created again.
        if(reserveBillListFragment == null){
            reserveBillListFragment = new CashierStoreReserveBillListFragment();
        }
        // Uses the id set in getContentView, so the container must exist before this runs.
        getSupportFragmentManager().beginTransaction().replace(mainContainerViewId,reserveBillListFragment).commit();
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }
    private int mainContainerViewId;
    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        FrameLayout containerView = new FrameLayout(this);
        // The id is generated at runtime because the container is built in code rather than
        // inflated from a layout.
        mainContainerViewId = ViewUtils.generateViewId();
        containerView.setId(mainContainerViewId);
        return containerView;
    }

    @Override
    protected String getPopupTitle() {
        return "预售单";
    }

    /**
     * The persistable overload is overridden with an empty body, so it does not call super.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //不保存实例状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(reserveBillListFragment != null){
            // Reloads the orders every time the screen resumes.
            reserveBillListFragment.refreshOrder();
        }
    }

}
