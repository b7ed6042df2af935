package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

/**
 * 销售退货单详情界面
 */
public interface ToolsSaleBackBillInterface extends ToolsAllTemplateInterface {

    /**
     * 处理原单的支付信息显示
     */
    void initOldPayViewItemHandle();
}
