/*
 * Binds the tools list view and model contracts to BasePresenter by handing both to the superclass
 * constructor, which gives this presenter access to them.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.jw.iworker.commonModule.iWorkerTools.contract.ToolsListContract;
import com.jw.iworker.module.base.BasePresenter;

public class ToolsListPresenter extends BasePresenter<ToolsListContract.IToolsListView, ToolsListContract.IToolsListModel> {

    public ToolsListPresenter(ToolsListContract.IToolsListView iView, ToolsListContract.IToolsListModel iModel) {
        super(iView, iModel);
    }

    public void getListTemplate() {

    }

    public void getListData() {

    }

    @Override
    public void initData() {

    }
}
