/*
 * View callbacks for the goods picker: successfulToNet delivers one loaded page,
 * searchSuccessfulToNet delivers the lookup results as a list, and failToNet reports a Volley
 * network error.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import com.android.volley.VolleyError;
import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;

import java.util.List;

/**
 * 表单选择商品的列表界面
 */
public interface ToolsGoodsListInterface extends IView {

    /**
     * 一页商品读取成功
     */
    void successfulToNet(ErpGoodsListModel erpGoodsListModel);

    void failToNet(VolleyError error);

    /**
     * 按条码/编号查找的结果
     */
    void searchSuccessfulToNet(List<ErpGoodsModel> erpGoodsModels);
}
