package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import com.jw.iworker.commonModule.form.view.formWidgets.StoreToolsEntryItemView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;

import java.util.Map;

/**
 * 门店销售单的促销与金额计算
 */
public interface StoreSalePresenterFace {

    /**
     * 按明细重新计算合计与优惠
     */
    void dealTotalAmount(Map<TemplateLayoutTagModel, StoreToolsEntryItemView> viewMap);

    /**
     * 读取门店的促销活动
     */
    void getStoreSalesPromotion(long headerStoreId);
}
