/*
 * MVP fragment base that creates its presenter in onCreate, passes initData on to it and detaches
 * in onDestroy. Its IView methods show toasts through ToastUtils and send getIntent and finish to
 * the host activity.
 */
package com.jw.iworker.module.base;

import android.content.Intent;
import android.os.Bundle;

import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.util.ToastUtils;

/**
 * MVP的Fragment：创建时通过loadPresenter得到presenter，销毁时解除绑定
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {
    private P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter is already set when the base class's
        // onCreate runs.
        mPresenter = loadPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P loadPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 没有presenter时不加载
     */
    @Override
    public void initData() {
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaches with this same fragment as the view; this is skipped when loadPresenter
            // returned null.
            mPresenter.detachView(this);
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void toastLong(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public Intent getIntent() {
        // Returns null once the fragment is detached from its activity.
        return getActivity() == null ? null : getActivity().getIntent();
    }

    @Override
    public void finish() {
        // Does nothing when there is no host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
