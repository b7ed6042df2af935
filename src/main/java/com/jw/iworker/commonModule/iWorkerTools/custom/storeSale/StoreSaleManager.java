package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

/**
 * 门店销售单明细的数据层; 促销数据由 presenter 直接请求
 */
public class StoreSaleManager {
}
