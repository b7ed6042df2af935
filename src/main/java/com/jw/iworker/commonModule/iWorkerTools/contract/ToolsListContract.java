/*
 * Groups the view and model interfaces for the tools list screen. The model methods are
 * asynchronous and deliver results through HttpResponseListener, not return values.
 */
package com.jw.iworker.commonModule.iWorkerTools.contract;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListBaseBean;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.base.baseInterface.IView;

import java.util.List;
import java.util.Map;

public class ToolsListContract {

    public interface IToolsListView extends IView {

        /**
         * Takes no arguments, so the list data must reach the view through some other path.
         */
        void showListData();


    }

    public interface IToolsListModel {

        /**
         * 获取列表数据
         */
        void getListData(Map<String, Object> params, HttpResponseListener<List<ToolsListBaseBean>> listener);

        /**
         * Looks up the list template by object key; the next two methods do the same by view key
         * and by root view key, each delivering a TemplateBean.
         */
        void getListTemplateByObjKey(String objKey, HttpResponseListener<TemplateBean> listener);

        void getListTemplateByViewKey(String viewKey, HttpResponseListener<TemplateBean> listener);

        void getListTemplateByRootViewKey(String viewKey, HttpResponseListener<TemplateBean> listener);

    }

}
