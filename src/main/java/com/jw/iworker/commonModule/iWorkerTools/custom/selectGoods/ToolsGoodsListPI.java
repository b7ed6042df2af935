package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

/**
 * 表单选择商品列表的数据读取
 */
public interface ToolsGoodsListPI {

    /**
     * 读取一页商品, searchContent 为搜索内容
     */
    void getGoodsListForNet(String searchContent, int page);

    /**
     * 按扫码或输入的内容查找商品, isBatch 为是否按批次号查找
     */
    void searchGoodsForNet(String displayContents, boolean isBatch);
}
