/*
 * Declares how a bill detail screen loads a bill, either locally by id or from the server by id
 * and type. It also refreshes comments and deletes a reply.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill.presenter;

import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;

/**
 * 单据详情的数据加载
 */
public interface BillPresenter {

    /**
     * 从本地缓存显示单据
     */
    void getDataFromLoc(long bill_id);

    /**
     * 从服务端读取单据
     */
    void getDataFromNet(long bill_id, ErpCommonEnum.BillType billType);

    void refreshComments(MyFlow myFlow);

    /**
     * 删除一条回复
     */
    void replayDeleteWay(long post_id, long comm_id);
}
