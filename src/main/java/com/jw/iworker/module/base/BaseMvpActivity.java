/*
 * Activity base that creates a presenter before the base onCreate runs. It hands initData to the
 * presenter and detaches the view from it on destroy.
 */
package com.jw.iworker.module.base;

import android.content.Intent;
import android.os.Bundle;

import com.jw.iworker.module.base.baseInterface.IView;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView{
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter already exists when the base onCreate runs.
        mPresenter = loadPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P loadPresenter();

    @Override
    protected void initData() {
        // With no presenter, initData does nothing.
        if (mPresenter != null)
            mPresenter.initData();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The view is detached after the base teardown.
            mPresenter.detachView(this);
        }
    }

    public void startActivity(Class clz) {
        startActivity(new Intent(this, clz));
    }
}
