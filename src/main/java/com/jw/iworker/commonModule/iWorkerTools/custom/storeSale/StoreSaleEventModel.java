package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

/**
 * 门店销售单明细的数量或金额变化事件 (EventBus), 收到后重新计算合计
 */
public class StoreSaleEventModel {
}
