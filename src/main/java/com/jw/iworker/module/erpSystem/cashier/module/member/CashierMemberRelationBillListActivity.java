/*
 * Shows a popup with three tabs of one member's records: sales bills, reserve bills and recharge
 * details. The member id comes from the launching intent, and the screen closes with a toast when
 * the id is missing. Each tab's fragment is created on first use with the member id as its
 * argument, reused afterwards, and swapped into the container. mCurFragment records the last tab
 * chosen so onResume can refresh the sales or reserve list.
 */
package com.jw.iworker.module.erpSystem.cashier.module.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierMemberDetailChargeFragment;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierStoreReserveBillListFragment;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierStoreSalesBillListFragment;
import com.jw.iworker.util.ToastUtils;

/**
 *  收银台会员相关流水页面
 *
 */
public class CashierMemberRelationBillListActivity extends BasePopupStyleActivity implements RadioGroup.OnCheckedChangeListener{

    private RadioGroup mRgTitleContainer;
    private FrameLayout mRlMainContainer;
    private RadioButton mRbSales;

    private CashierStoreSalesBillListFragment salesBillListFragment;
    private CashierMemberDetailChargeFragment detailChargeFragment;
    private CashierStoreReserveBillListFragment reserveBillListFragment;
    /**
     * Stays 0 until read from the intent; 0 is treated as no member.
     */
    private long memberId;
    /**
     * Last tab shown, used by onResume to decide which list to refresh.
     */
    private Fragment mCurFragment;

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 此界面不隐藏虚拟按键
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        View rootView = View.inflate(this, R.layout.act_cashier_member_relation_consume_list, null);
        mRgTitleContainer = (RadioGroup)rootView.findViewById(R.id.act_cashier_member_relation_list_title_rg);
        mRlMainContainer = (FrameLayout) rootView.findViewById(R.id.act_cashier_member_relation_list_container);
        mRbSales = rootView.findViewById(R.id.act_cashier_member_relation_list_sales_rb);
        // Checked before the listener is attached at 431, so no callback fires here; initData
        // opens the first tab explicitly.
        mRbSales.setChecked(true);

        mRgTitleContainer.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override
    protected String getPopupTitle() {
        return "会员消费详情";
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierMemberRelationBillListActivity;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
       Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives the default 0, which is rejected just below.
            memberId = intent.getLongExtra("intent_key_for_member_id", 0);
        }
        // finish() does not end this method, so return before the first tab is set up.
        if (memberId == 0) {
            ToastUtils.showLong("会员信息异常，请重试");
            finish();
            return;
        }
        // Called directly because the earlier setChecked ran before any listener existed.
        onCheckedChanged(mRgTitleContainer,R.id.act_cashier_member_relation_list_sales_rb);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // A new bundle is built on every switch, but it is attached only when a fragment is first
        // created; reused fragments keep their original arguments.
        Bundle bundle = new Bundle();
        bundle.putLong("intent_key_for_member_id", memberId);
        switch (checkedId) {
            case R.id.act_cashier_member_relation_list_sales_rb:       //销售开单
                // Each fragment is created once and reused on later switches; replace removes
                // whatever the container held.
                if (salesBillListFragment == null) {
                    salesBillListFragment = new CashierStoreSalesBillListFragment();
                    salesBillListFragment.setArguments(bundle);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.act_cashier_member_relation_list_container, salesBillListFragment).commit();
                mCurFragment = salesBillListFragment;
                break;
            case R.id.act_cashier_member_relation_list_reserve_rb:      //储值开单
                if (reserveBillListFragment == null) {
                    reserveBillListFragment = new CashierStoreReserveBillListFragment();
                    reserveBillListFragment.setArguments(bundle);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.act_cashier_member_relation_list_container, reserveBillListFragment).commit();
                mCurFragment = reserveBillListFragment;
                break;
            case R.id.act_cashier_member_relation_list_recharge_rb:     //充值明细
                if (detailChargeFragment == null) {
                    detailChargeFragment = new CashierMemberDetailChargeFragment();
                    detailChargeFragment.setArguments(bundle);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.act_cashier_member_relation_list_container, detailChargeFragment).commit();
                mCurFragment = detailChargeFragment;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the sales and reserve lists are refreshed on resume; the recharge detail tab is
        // left as it was.
        if (mCurFragment != null) {
            if (mCurFragment instanceof CashierStoreSalesBillListFragment) {
                ((CashierStoreSalesBillListFragment) mCurFragment).refreshOrder();
            } else if (mCurFragment instanceof CashierStoreReserveBillListFragment) {
                ((CashierStoreReserveBillListFragment) mCurFragment).refreshOrder();
            }
        }
    }
}
