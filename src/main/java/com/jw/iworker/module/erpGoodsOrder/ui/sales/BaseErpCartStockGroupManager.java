/*
 * Keeps a cart's goods grouped by stock, as a flat source list plus a list of groups that each
 * hold the goods mapped to them. setSourceData rebuilds every group from the source list through
 * the subclass's getGoodStockGroupModel, which must find or create the group for a good. add and
 * remove are left to subclasses, which keep both views in step.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.sales;

import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseErpCartStockGroupManager<T> {

    /**
     * Copy-on-write, so loops over the groups walk a snapshot and are not broken by adds or
     * removals made at the same time.
     */
    protected CopyOnWriteArrayList<ErpStockGroupModel<T>> stockGroupList = new CopyOnWriteArrayList<>();

    protected List<T> goods;//数据源,为stockGroupList服务

    public BaseErpCartStockGroupManager(){

    }
    /**
     * 设置源数据,映射到stockGroupList
     *
     * @param goods 货品列表（源数据）
     */
    public void setSourceData(List<T> goods) {
        // Groups are rebuilt from scratch and keep the order of first use, e.g. A(stock 1),
        // B(stock 2), C(stock 1) gives [1:{A,C}, 2:{B}].
        stockGroupList.clear();
        // The list is kept by reference, so later changes to it show up in getGoods and in the
        // next sync.
        this.goods = goods;
        if (CollectionUtils.isNotEmpty(goods)) {
            for (T good : goods) {
                //goods中的货品都会自动分组，也就是在stockGroupList中一定有对应的group
                ErpStockGroupModel stockGoodsGroup = getGoodStockGroupModel(good);
                stockGoodsGroup.getGoods().add(good);
            }
        }
    }


    /**
     * 同步源数据。请求全部货品数据后执行，以覆盖源数据。
     * 此方法不能频繁调用，会有性能问题
     */
    public void sync() {
        List<T> goods = this.goods;
        setSourceData(goods);
    }

    public List<T> getGoods() {
        // With no source set, a fresh empty list is returned, so clear() then empties only that
        // throwaway list.
        return goods == null ? new ArrayList<T>() : goods;
    }

    public List<ErpStockGroupModel<T>> getStockGroupList() {
        return stockGroupList;
    }
    /**
     * 清空购物车
     */
    public void clear() {
        getGoods().clear();
        stockGroupList.clear();
    }

    /**
     * 根据货品获取它所在的组
     *
     * @return 货品所在的分组
     */
    protected abstract ErpStockGroupModel getGoodStockGroupModel(T good) ;

    /**
     * 根据仓库Id获取组
     * @param stockId 要获取的仓库id
     * @return 获取仓库StockGroupModel
     */
    public abstract ErpStockGroupModel getStockGroupModel(long stockId);
    /**
     * 添加货品
     *
     * @param good 货品
     */
    public abstract void add(T good);

    /**
     * 移除货品
     *
     * @param good 货品
     */
    public abstract void remove(T good);
}
