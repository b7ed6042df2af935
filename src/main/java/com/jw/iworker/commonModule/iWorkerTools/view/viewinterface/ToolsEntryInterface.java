package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import android.view.View;

/**
 * 单据明细编辑界面
 */
public interface ToolsEntryInterface extends TemplateViewInterface {

    /**
     * 添加选择商品的入口视图
     */
    void addSelectGoodsView(View view);
}
