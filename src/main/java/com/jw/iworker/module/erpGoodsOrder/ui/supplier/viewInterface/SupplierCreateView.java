package com.jw.iworker.module.erpGoodsOrder.ui.supplier.viewInterface;

import java.util.HashMap;

/**
 * 新建/编辑表单界面; T 为编辑的数据
 */
public interface SupplierCreateView<T> {

    /**
     * 新建时初始化界面
     */
    void setInitView();

    /**
     * 编辑时以已有数据填充界面
     */
    void setEditView(T editData);

    /**
     * 提交表单的参数
     */
    HashMap<String, Object> getParam();
}
