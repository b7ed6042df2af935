/*
 * Groups ErpNewGoodsModel items by stock id, built the same way as the cart manager but without
 * merging. Every add puts the good at the front of its stock's group and appends it to the source
 * list, so the same id can appear several times. Removing deletes the first entry with the good's
 * id from its group and drops the group once it is empty. It then deletes the first source entry
 * that matches both id and stock id.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.sales;

import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErpGoodDetailedStockGroupManager extends BaseErpCartStockGroupManager<ErpNewGoodsModel> {


    protected ErpStockGroupModel getGoodStockGroupModel(ErpNewGoodsModel goods) {

        ErpStockGroupModel stockGroupModel = null;
        long stockId = goods.getStock_id();
        String stockName = goods.getStock_name();
        boolean isExistsGroupModel = false;
        // The first group with the same stock id is reused; otherwise a group named after the
        // good's stock is appended, so the result is never null.
        for (ErpStockGroupModel groupModel : stockGroupList) {
            if (groupModel.getStock_id() == stockId) {
                stockGroupModel = groupModel;
                isExistsGroupModel = true;
                break;
            }
        }
        if (!isExistsGroupModel) {
            //新建对应仓库的分组
            stockGroupModel = new ErpStockGroupModel();
            stockGroupModel.setStock_id(stockId);
            stockGroupModel.setName(stockName);
            stockGroupModel.setGoods(new ArrayList<ErpNewGoodsModel>());
            stockGroupList.add(stockGroupModel);
        }
        return stockGroupModel;
    }



    @Override
    public void add(ErpNewGoodsModel good) {

        if (good != null) {
            ErpStockGroupModel stockGoodsGroup = getGoodStockGroupModel(good);
            if (stockGoodsGroup != null) {
                List<ErpNewGoodsModel> goods = stockGoodsGroup.getGoods();
                Iterator<ErpNewGoodsModel> it = goods.iterator();
            }

            // Newest goods come first within a group; goods below is the source-list field,
            // appended to only when a source has been set.
            stockGoodsGroup.getGoods().add(0, good);
            if (goods != null) {
                goods.add(good);
            }
        }
    }


    @Override
    public void remove(ErpNewGoodsModel good) {
        if (good != null) {
            long stock_id = good.getStock_id();

            // A missing group yields null, and the method skips straight to the source-list
            // removal.
            ErpStockGroupModel stockGoodsGroup = getStockGroupModel(stock_id);
            if (stockGoodsGroup != null) {
                List<ErpGoodsModel> goods = stockGoodsGroup.getGoods();

                Iterator<ErpGoodsModel> it = goods.iterator();
                while (it.hasNext()) {
                    ErpGoodsModel g = it.next();
                    if (g.getId() == good.getId()) {
                        it.remove();
                        break;
                    }
                }
                // For example, removing the last good of stock 7 also removes the stock 7 group.
                if (CollectionUtils.isEmpty(goods)) {
                    stockGroupList.remove(stockGoodsGroup);
                }
            }

            if (CollectionUtils.isNotEmpty(goods)) {
                //避免多线程并发删除同一排元素时，一个元素被删了多次。并且，要避免删除跟该元素一定相等的第二个相等的元素
                //可暂时用同步锁
                synchronized (ErpGoodDetailedStockGroupManager.class) {
                    Iterator<ErpNewGoodsModel> it = goods.iterator();

                    while (it.hasNext()) {
                        ErpNewGoodsModel g = it.next();
                        if (g.getId() == good.getId() && g.getStock_id() == good.getStock_id()) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public ErpStockGroupModel getStockGroupModel(long stockId) {
        for (ErpStockGroupModel groupModel : stockGroupList) {
            if (groupModel.getStock_id() == stockId) {
                return groupModel;
            }
        }
        return null;
    }


}
