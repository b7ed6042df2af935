/*
 * Presenter contract: attach and detach an IView, return the current one, and load data.
 */
package com.jw.iworker.module.base.baseInterface;

/**
 * MVP中的Presenter
 */
public interface IPresenter {
    void attachView(IView view);

    void detachView(IView view);

    IView getIView();

    /**
     * 界面创建后加载数据
     */
    void initData();
}
