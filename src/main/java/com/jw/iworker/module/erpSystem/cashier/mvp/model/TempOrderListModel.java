/*
 * Works with temporarily held cart orders stored as CartBean records. It lists them in createdTime
 * order and deletes one by its orderId. It can also build a detached copy of a cart that keeps
 * only selected order and product fields.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.TempOrderListContrat;
import com.jw.iworker.util.CollectionUtils;

import io.realm.RealmList;

import java.util.List;

public class TempOrderListModel implements TempOrderListContrat.ITempOrderListModel{

    @Override
    public List<CartBean> getTempOrderList(){
        List<CartBean> cartDatas = DbHandler.findAllOrderBy(CartBean.class,"createdTime");
        return cartDatas;
    }

    /**
     * Returns false when the delete throws, because the exception is swallowed. It returns true
     * otherwise, even if no record matched the orderId.
     */
    @Override
    public boolean delTempOrder(CartBean cartBean) {
        boolean success = false;
        try {
            DbHandler.delete(CartBean.class, "orderId", cartBean.getOrderId());
            success = true;
        }catch (Exception e){}
        return success;
    }

    @Override
    public CartBean copyCartBeanObject(CartBean cartBean) {
        CartBean finalCartBean = new CartBean();
        finalCartBean.setOrderId(cartBean.getOrderId());
        finalCartBean.setAllQty(cartBean.getAllQty());
        finalCartBean.setTotal(cartBean.getTotal());
        RealmList<CartProductBean> cartProducts = new RealmList<>();
        if (CollectionUtils.isNotEmpty(cartBean.getProducts())) {
            for (int i = 0; i < cartBean.getProducts().size(); i++) {
                CartProductBean productBean = cartBean.getProducts().get(i);
                CartProductBean cartProductBean = new CartProductBean();
                cartProductBean.setProduct_id(productBean.getProduct_id());
                cartProductBean.setProduct_no(productBean.getProduct_no());
                cartProductBean.setTotal(productBean.getTotal());
                cartProductBean.setPrice(productBean.getPrice());
                cartProductBean.setWeight(productBean.getWeight());
                cartProductBean.setWeighingProduct(productBean.isWeighingProduct());
                cartProductBean.setNum(productBean.getNum());
                cartProductBean.setName(productBean.getName());
                cartProducts.add(cartProductBean);
            }
        }
        finalCartBean.setProducts(cartProducts);
        return finalCartBean;
    }
}
