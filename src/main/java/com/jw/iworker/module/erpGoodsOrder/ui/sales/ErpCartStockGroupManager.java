/*
 * Groups ErpGoodsModel cart items by stock id. Adding a good whose id is already in its stock's
 * group merges the quantities and batch numbers instead of adding a row. Otherwise the good goes
 * to the front of its group and to the end of the source list. Removing takes the first matching
 * entry out of the group, drops the group once it is empty, and then removes the good from the
 * source list too.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.sales;

import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErpCartStockGroupManager extends BaseErpCartStockGroupManager<ErpGoodsModel> {


    /**
     * 根据货品的仓库ID获取货品的仓库分组
     *
     * @return erp库存group  如果没有则新建并保存
     */
    protected ErpStockGroupModel getGoodStockGroupModel(ErpGoodsModel goods) {

        ErpStockGroupModel stockGroupModel = null;
        long stockId = goods.getStock_id();
        String stockName = goods.getStock_name();
        boolean isExistsGroupModel = false;
        // Linear scan by stock id where the first matching group wins; a missing group is appended
        // at the end and named after this good's stock, so this never returns null.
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
            stockGroupModel.setGoods(new ArrayList<ErpGoodsModel>());
            stockGroupList.add(stockGroupModel);
        }
        return stockGroupModel;
    }

    @Override
    public void add(ErpGoodsModel good) {

        if (good != null) {
            ErpStockGroupModel stockGoodsGroup = getGoodStockGroupModel(good);
            if (stockGoodsGroup != null) {
                List<ErpGoodsModel> goods = stockGoodsGroup.getGoods();

                for (ErpGoodsModel g : goods) {
                    // Merge case, e.g. the cart holds qty 2 with batch "A" and the new good has
                    // qty 3 with batch "B": the entry becomes qty 5 with batch "A,B". If either
                    // batch is blank, only the quantity changes. Returning here leaves the source
                    // list untouched.
                    if (g.getId() == good.getId()) {
                        g.setCartnNumber(g.getCartnNumber() + good.getCartnNumber());
                        //处理批号
                        if(StringUtils.isNotBlank(g.getBatch_number()) && StringUtils.isNotBlank(good.getBatch_number())){
                            String combinBatchNum = g.getBatch_number() + "," + good.getBatch_number();
                            g.setBatch_number(combinBatchNum);
                        }
                        return;
                    }
                }
            }

            stockGoodsGroup.getGoods().add(0, good);
            // Here goods is the source-list field, since the group's local list ended with the
            // block above.
            if (goods != null) {
                goods.add(good);
            }
        }
    }


    @Override
    public void remove(ErpGoodsModel good) {
        if (good != null) {
            long stock_id = good.getStock_id();

            // Looked up without creating, so removing a good from an unknown stock touches only
            // the source list.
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
                // An emptied group is dropped so that no stock without goods remains listed.
                if (CollectionUtils.isEmpty(goods)) {
                    stockGroupList.remove(stockGoodsGroup);
                }
            }

            if (CollectionUtils.isNotEmpty(goods)) {
                //避免多线程并发删除同一排元素时，一个元素被删了多次。并且，要避免删除跟该元素一定相等的第二个相等的元素
                //可暂时用同步锁
                synchronized (ErpCartStockGroupManager.class) {
                    Iterator<ErpGoodsModel> it = goods.iterator();

                    while (it.hasNext()) {
                        ErpGoodsModel g = it.next();
                        if (g.getId() == good.getId() && g.getStock_id() == good.getStock_id()) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    public ErpStockGroupModel getStockGroupModel(long stockId) {
        for (ErpStockGroupModel groupModel : stockGroupList) {
            if (groupModel.getStock_id() == stockId) {
                return groupModel;
            }
        }
        return null;

    }

}
