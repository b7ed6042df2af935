/*
 * Hosts the cashier screen's four areas, all inflated from one layout: product picker, middle
 * operating area, cart list and bottom operating area. It relays events between them, so the
 * children never reference each other. A product tap becomes a cart addition, and every cart
 * change is pushed to the middle and bottom areas. Middle and bottom actions are forwarded to the
 * single outer OnOperatingListener, and middle actions also refresh the cart list. The public
 * methods are thin pass-throughs to the child areas, mostly the cart list.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierSecondDisplayOrderInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductSelectLayout;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

public class CashierControllerLayout extends FrameLayout{
    private ProductSelectLayout mProductSelectLayout;
    private MiddleOperatingAreaLayout mMiddleOpreatingAreaLayout;
    private CartProductListLayout mCartProductListLayout;
    private BottomOperatingAreaLayout mBottomOpreatingAreaLayout;

    private ProductSelectLayout.OnProductItemClickListener mOnProductItemClickListener;

    /**
     * Outer listener that receives forwarded middle and bottom events plus the cart-change code.
     * While it is null, events stop after internal handling.
     */
    private OnOperatingListener onOperatingListener;
    public CashierControllerLayout(Context context) {
        super(context);
        init();
    }

    public CashierControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CashierControllerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. Inflating with this as root attaches the layout's children, so
     * the findViewById lookups work only after it. bindRelationCallback needs all four references
     * set.
     */
    private void init(){
        View.inflate(getContext(), R.layout.widget_cashier_controller_layout,this);

        mProductSelectLayout = (ProductSelectLayout) findViewById(R.id.widget_cashier_product_select);
        mMiddleOpreatingAreaLayout = (MiddleOperatingAreaLayout) findViewById(R.id.widget_cashier_middle_operating_area);
        mCartProductListLayout = (CartProductListLayout) findViewById(R.id.widget_cashier_cart_product_list);
        mBottomOpreatingAreaLayout = (BottomOperatingAreaLayout) findViewById(R.id.widget_cashier_bottom_operating_area);

        bindRelationCallback();
    }

    /**
     * 绑定布局之间的联动回调
     */
    private void bindRelationCallback(){
        // 商品被点击的联动回调
        mProductSelectLayout.setProductItemClickListener(new ProductSelectLayout.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductBean productBean) {
                // The product is converted to a cart entry before the cart list sees it. The outer
                // click listener is told afterwards, and only if one was set.
                CartProductBean cartProductBean = ProductBean.convertCartProductObject(productBean);
                mCartProductListLayout.notifyAddProduct(cartProductBean);
                if (mOnProductItemClickListener != null) {
                    mOnProductItemClickListener.onProductItemClick(productBean);
                }
            }
        });

        // 购物车信息发生变化的联动回调
        mCartProductListLayout.setOnCartChangeListener(new CartProductListLayout.OnCartChangeListener() {
            @Override
            public void onCartChange(CartProductBean selectCartProduct,CartBean cartBean) {
                // Both areas receive the same selected product and cart. The outer listener then
                // gets the fixed event code 1000020, not a code from a child.
                mMiddleOpreatingAreaLayout.notifyCartChange(selectCartProduct,cartBean);
                mBottomOpreatingAreaLayout.notifyCartChange(selectCartProduct,cartBean);
                if(onOperatingListener != null){
                    onOperatingListener.onAction(1000020);
                }
            }
        });

        // 中间操作区域操作的回调
        mMiddleOpreatingAreaLayout.setOnOperatingActionListener(new OnOperatingListener() {
            @Override
            public void onAction(int event) {
                // The event is forwarded first and the cart list redrawn afterwards, whether or
                // not an outer listener exists.
                if (onOperatingListener != null) {
                    onOperatingListener.onAction(event);
                }
                mCartProductListLayout.refresh();
            }
        });

        mMiddleOpreatingAreaLayout.setOnProductNumWeightChangeListener(new MiddleOperatingAreaLayout.OnProductNumWeightChangeListener() {
            @Override
            public void onProductNumWeightChange(CartProductBean selectProduct) {
                // A line is removed once its relevant quantity reaches zero or below: weight for
                // weighing products, count for the others. For example, a counted product lowered
                // from 1 to 0 is deleted, while a weighing product with weight 0 is deleted
                // whatever its count. The list is refreshed in both branches.
                if (selectProduct != null) {
                    if (selectProduct.isWeighingProduct()) {
                        if (selectProduct.getWeight() <= 0) {
                            mCartProductListLayout.notifyDelProduct(selectProduct);
                        }
                    } else {
                        if (selectProduct.getNum() <= 0) {
                            mCartProductListLayout.notifyDelProduct(selectProduct);
                        }
                    }
                    mCartProductListLayout.refresh();
                }
            }

            @Override
            public void onCartClearAction(CartBean cartBean) {
                // The cart list is reset only when the given cart still holds products; a null or
                // empty cart leaves it untouched.
                if(cartBean != null){
                    if(!CollectionUtils.isEmpty(cartBean.getProducts())){
                        mCartProductListLayout.reset();
                    }
                }
            }
        });

        // 底部菜单操作的回调
        mBottomOpreatingAreaLayout.setOnOperatingActionListener(new OnOperatingListener() {
            @Override
            public void onAction(int event) {
                if (onOperatingListener != null) {
                    onOperatingListener.onAction(event);
                }
            }
        });
    }

    public void setCategoryProductData(List<CategoryProductBean> categoryProductBeans){
        // A null or empty list is ignored, so the picker keeps whatever data it showed before.
        if(categoryProductBeans != null && categoryProductBeans.size() > 0){
            mProductSelectLayout.setData(categoryProductBeans);
        }
    }

    public CartBean getCartBean(){
        return mCartProductListLayout.getCartBean();
    }

    public void resetCartProductList(){
        mCartProductListLayout.reset();
    }

    public void setCartProductList(CartBean cartBean){
        mCartProductListLayout.setCartProductList(cartBean);
    }

    public void setOnOperatingListener(OnOperatingListener onOperatingListener){
        this.onOperatingListener = onOperatingListener;
    }

    public void setProductItemClickListener(ProductSelectLayout.OnProductItemClickListener onProductItemClickListener) {
        mOnProductItemClickListener = onProductItemClickListener;
    }

    public void setProductWeight(int weight){
        mCartProductListLayout.setProductWeight(weight);
    }

    public CartProductBean getCurSelectProduct(){
       return mCartProductListLayout.getCurSelectProduct();
    }

    public void notifyProductListLayout(){
        mCartProductListLayout.refresh();
    }
    public void addProductToCart(CartProductBean cartProductBean){
        mCartProductListLayout.notifyAddProduct(cartProductBean);
    }

    public void clearCartLayoutSearchEt(){
        mCartProductListLayout.clearSearchEt();
    }

    public void showPayBtn(String paymentCode){
        mBottomOpreatingAreaLayout.showPayBtn(paymentCode);
    }

    public void setInputFocus(){
        mCartProductListLayout.setInputFocus();
    }

    public void setTempOrderNum(long num){
        mMiddleOpreatingAreaLayout.setTempOrderNum(num);
    }

    public void updateCartLayoutOrderInfo(CashierSecondDisplayOrderInfoBean orderInfoBean){
        mCartProductListLayout.updateCartLayoutOrderInfo(orderInfoBean);
    }

    public void changeOrderTypeView(boolean isReveserOrderFlag){
        // The cart's bill type is switched between the pre-sale and sale object keys, and the flag
        // view is then redrawn from the same boolean.
        mCartProductListLayout.getCartBean().setCurBillType(isReveserOrderFlag?
                ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key():ErpCommonEnum.BillType.SALE_BILL.getObject_key());
        mCartProductListLayout.refreshOrderTypeFlagView(isReveserOrderFlag);
    }
}
