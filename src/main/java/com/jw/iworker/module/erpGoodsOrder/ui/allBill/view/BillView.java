package com.jw.iworker.module.erpGoodsOrder.ui.allBill.view;

import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;

import java.util.List;

/**
 * 单据详情界面
 */
public interface BillView {

    /**
     * 显示单据详情
     */
    void loadBillUi(ErpDetailModel detailModel);

    /**
     * 显示单据的评论
     */
    void loadCommentUi(List<MyComment> commentModels);
}
