/*
 * Declares what a patrol screen view offers its presenter: showing stores and patrol state,
 * messages, dialogs, navigation and a refresh. It extends ILoadViewInterface, so loading behaviour
 * also comes from that interface.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStorePatrolBean;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.List;
import java.util.Map;

/**
 * 门店巡店界面
 */
public interface ICruiseShopView extends ILoadViewInterface {

    /**
     * 显示可巡店的门店, null 时清空
     */
    void showShopList(List<CruiseStoreBean> cruiseStoreBean);

    /**
     * 显示门店的巡店项与到店/离店状态
     */
    void showCruiseType(CruiseStorePatrolBean cruiseType);

    void showPermissionMessage(String message);

    /**
     * 取得当前位置后, 经 callBack 给出到店 (is_leave false) 或离店的提交参数
     */
    Map<String, Object> getSaveStoreSignParams(boolean is_leave, CallBack<Map<String, Object>> callBack);

    void jumpCruiseShopRecordListActivity(CruiseStorePatrolBean cruiseStorePatrolBean);

    void showSelectDialog(String title, String message, OnDialogClickInvoke clickInvoke);

    void refreshCurrentShopView();
}
