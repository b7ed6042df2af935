/*
 * Fragment base that returns layout id 0 and leaves view and event setup empty for subclasses.
 */
package com.jw.iworker.module.erpSystem.cashier.base;

import com.jw.iworker.module.base.BaseMvpFragment;

public abstract class CashierBaseLeftRightLinkageFragment<P> extends BaseMvpFragment{
    @Override
    protected int getResourceId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }
}
