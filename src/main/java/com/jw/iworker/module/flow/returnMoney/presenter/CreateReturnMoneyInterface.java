/*
 * Declares two callbacks with no return value, so results reach the implementer only through their
 * arguments.
 */
package com.jw.iworker.module.flow.returnMoney.presenter;

import com.jw.iworker.db.model.New.SendBackConfig;

/**
 * 新建回款界面由 CreateReturnMoneyPresenter 回调：是否开启财务模块、回款配置
 */
public interface CreateReturnMoneyInterface {

    void openFinanceModel(boolean isOpen);

    void setBackConfig(SendBackConfig sendBackConfig);
}
