/*
 * Shows a cashier cart as a scrollable list of product rows, along with an input box and member,
 * sale number, discount and total fields, all driven by the single CartBean held in cartBean.
 * Callers add or remove products, set a weight or swap in a whole cart. Each of these marks at
 * most one row as selected and then goes through onCartChange, which informs the listener and
 * calls refresh to recompute the total and redraw. A cart carrying a sale rule loses that rule and
 * its free items on any such change. Pressing Enter or Home in the input box posts the typed text
 * on the default EventBus.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierSecondDisplayOrderInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.module.WeightMeasureUtils;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import io.realm.RealmList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartProductListLayout extends FrameLayout{

    private EditText mEtInput;
    private RecyclerView mRvProductList;
    private LinearLayout mLlAmountShowContainer;
    private TextView mTvBindMemberNo;
    private TextView mTvSaleNo;
    private TextView mTvDiscount;
    private TextView mTvTotal;
    public View mResevreFlagView;

    /**
     * The cart being shown. The adapter reads its product list directly, so replacing this field
     * must be followed by notifyDataSetChanged.
     */
    private CartBean cartBean;
    private BaseListAdapter adapter;
    private OnCartChangeListener onCartChangeListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The row the cashier is working on, kept in step with the isSelected flags by setSelectedFlag
     * and notifyAddProduct. It is null when nothing is selected.
     */
    private CartProductBean curSelectedProduct;

    public CartProductListLayout(Context context) {
        super(context);
        init();
    }

    public CartProductListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CartProductListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        cartBean = new CartBean();
        // An empty product list is attached at once, so the adapter's row count and the loops
        // below start from a cart that has a list.
        RealmList<CartProductBean> products=new RealmList<>();
        cartBean.setProducts(products);
        inflate(getContext(), R.layout.widget_cashier_cart_goodlist_layout,this);
        mEtInput = (EditText) findViewById(R.id.widget_cart_product_list_input_et);
        mRvProductList = (RecyclerView) findViewById(R.id.widget_cart_product_list_rv);
        mLlAmountShowContainer =(LinearLayout) findViewById(R.id.widget_cart_product_list_amount_container_fl);
        mTvBindMemberNo = (TextView) findViewById(R.id.widget_cart_product_list_member_tv);
        mTvSaleNo = (TextView) findViewById(R.id.widget_cart_product_list_sale_no_tv);
        mTvDiscount = (TextView) findViewById(R.id.widget_cart_product_list_discount_price_tv);
        mTvTotal = (TextView) findViewById(R.id.widget_cart_product_list_receivable_total_tv);
        mResevreFlagView =  findViewById(R.id.widget_cart_product_resevre_flag);
        mTvSaleNo.setText(cartBean.getOrderId());
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mRvProductList.setEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvProductList.setLayoutManager(linearLayoutManager);
        adapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {

                // Inflating with a null parent leaves the row without layout params, so
                // full-width, wrap-height params are set by hand.
                View view = View.inflate(getContext(),R.layout.item_cashier_cart_product, null);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
                view.setLayoutParams(layoutParams);
                return new CashierCartProductViewHolder(view);
            }

            @Override
            protected int getDataCount() {
                // The count is read from whichever cart is current, so swapping cartBean changes
                // the list once the adapter is notified.
                return cartBean.getProducts().size();
            }
        };

        mRvProductList.setAdapter(adapter);
        mEtInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is handled, so one press posts one event. Returning false lets the
                // EditText still process the key.
                if ((keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    EventBus.getDefault().post(new EventBusBean(9001003,mEtInput.getText().toString()));
                }
                return false;
            }
        });

        // View.setBackground exists only from API 16, so older devices go through the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= 16){
            mEtInput.setBackground(new RoundRectDrawable(Color.WHITE,2.0F));
        }else{
            mEtInput.setBackgroundDrawable(new RoundRectDrawable(Color.WHITE,2.0F));
        }

    }

    /**
     * Clears every flag first so at most one row stays selected. An out-of-range position, such as
     * 0 on an empty cart, leaves no selection and reports a null product.
     */
    private void setSelectedFlag(int position){
        clearModelSelectedStatus();
        if(position >= cartBean.getProducts().size() || position < 0){
            curSelectedProduct = null;
            onCartChange(null,cartBean);
            return;
        }

        CartProductBean productBean = cartBean.getProducts().get(position);
        productBean.setSelected(true);
        curSelectedProduct = productBean;
        onCartChange(productBean,cartBean);

    }

    /**
     * With a sale rule applied, the listener is given a null product because the cart contents
     * have just been altered; otherwise it gets the row that changed. Both paths end in refresh,
     * which runs after the rule is cleared, so the total is summed from the remaining rows.
     */
    private void onCartChange(CartProductBean productBean, CartBean cartBean) {

        if(!TextUtils.isEmpty(cartBean.getSale_rule_id())){
            // any cart change discards the applied sale rule and its free items
            clearCartSaleRule();
            if(onCartChangeListener != null){
                onCartChangeListener.onCartChange(null,cartBean);
            }
            refresh();
        }else{
            if(onCartChangeListener != null){
                onCartChangeListener.onCartChange(productBean,cartBean);
            }
            refresh();
        }

    }

    /**
     * The iterator's own remove drops free items while walking the list without skipping entries.
     * The discount text is blanked here because calculatTotal writes it only while a rule is
     * present.
     */
    private void clearCartSaleRule(){
        cartBean.setSale_rule_content("");
        cartBean.setSale_rule_name("");
        cartBean.setSale_rule_id("");
        RealmList<CartProductBean> products = cartBean.getProducts();
        Iterator<CartProductBean> iterable = products.iterator();
        while(iterable.hasNext()){
            CartProductBean productBean = iterable.next();
            if(productBean.isFree()){
                iterable.remove();
            }
        }
        adapter.notifyDataSetChanged();
        mTvDiscount.setText("");

    }

    private void clearModelSelectedStatus(){
        for (CartProductBean bean1 : cartBean.getProducts()) {
            bean1.setSelected(false);
        }
    }

    public void notifyAddProduct(CartProductBean product) {
        if(product != null){

            clearModelSelectedStatus();
            // Non-weighing products always start at quantity one, while weighing products keep the
            // number they came with. The new row is appended, scrolled to and made the only
            // selected row.
            if(!product.isWeighingProduct()){
                product.setNum(1d);
            }
            addProduct(product);
            product.setSelected(true);
            curSelectedProduct = product;
            onCartChange(product,cartBean);

        }

    }

    public void notifyDelProduct(CartProductBean product) {
        if (product != null) {
            delProduct(product);
            int endSize = getCartBean().getProducts().size();

            // Selects the new last row after removal. With 3 rows left, endSize is 3 and position
            // is 2. With none left, position is 0, which setSelectedFlag treats as out of range
            // and so clears the selection.
            int position= endSize - 1 > 0 ? endSize - 1:0;
            setSelectedFlag(position);
            ViewUtils.MoveToPosition(linearLayoutManager,mRvProductList,position);

            return;
        }

    }
    private void delProduct(CartProductBean product) {
        // The removed bean is left with num and weight reset to zero for any caller still holding
        // it.
        product.setNum(0d);
        product.setWeight(0d);
        cartBean.getProducts().remove(product);
    }
    private void addProduct(final CartProductBean product) {
        final List<CartProductBean> products = cartBean.getProducts();
        products.add(product);
        // Index of the row just appended, used to scroll the list to it.
        int position=cartBean.getProducts().size() - 1 > 0?cartBean.getProducts().size() - 1:0;
        ViewUtils.MoveToPosition(linearLayoutManager,mRvProductList,position);
    }

    /**
     * Looks for a row with the same product id. On a match it also raises that row's num by one
     * and returns its index; otherwise it returns -1.
     */
    private int checkProductIsExists(CartProductBean product) {
        int size = cartBean.getProducts().size();
        if(size == 0){
            return -1;
        }

        for (int i = 0; i < size; i++) {
            CartProductBean productBean = cartBean.getProducts().get(i);
            if(product.getProduct_id() == productBean.getProduct_id()){
                productBean.setNum(productBean.getNum() + 1);
                return i;
            }
        }
        return -1;

    }


    public void setOnCartChangeListener(OnCartChangeListener listener){
        this.onCartChangeListener = listener;
    }

    /**
     * Totals are recomputed before the rows are redrawn. The member field then shows the bound
     * member's name and phone, or a dash.
     */
    public void refresh(){
        calculatTotal();
        adapter.notifyDataSetChanged();

        if(cartBean.getBindMember() != null){
            mTvBindMemberNo.setText(cartBean.getBindMember().getName() + " "
                    + cartBean.getBindMember().getPhone());
        }else{
            mTvBindMemberNo.setText("-");
        }

    }

    /**
     * With a sale rule, the discount and discounted total stored on the cart are shown as they are
     * and the cart total is not rewritten. Without one, row totals (deposit totals for a pre-sale
     * bill) are summed, rounded and written back to the cart.
     */
    private void calculatTotal(){
        if(!TextUtils.isEmpty(cartBean.getSale_rule_id())){
            mTvDiscount.setText("¥  " +
                    ErpNumberHelper.getKeepDecimalNumStr(cartBean.getDiscount_amt(),2));
            mTvTotal.setText("¥  " +
                    ErpNumberHelper.getKeepDecimalNumStr(cartBean.getDiscount_total_amt(),2));
        }else{
            double total = 0.0d;
            List<CartProductBean> products = cartBean.getProducts();
            if(!CollectionUtils.isEmpty(products)){
                for (CartProductBean product : products) {
                    if(ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(cartBean.getCurBillType())){
                        total = total + product.getDespositTotal();
                    }else{
                        total = total + product.getTotal();
                    }
                }

            }
            // Rounds half-up to two places. For example, a single row total of 12.345 becomes
            // 12.35, which is both stored and displayed.
            BigDecimal lastTotal = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP);
            cartBean.setTotal(lastTotal.doubleValue());
            mTvTotal.setText("¥  " + lastTotal);
        }

    }


    /**
     * Starts a fresh cart with its own order id and no selection. onCartChange then notifies the
     * listener with a null product and refreshes.
     */
    public void reset(){
        mTvBindMemberNo.setText("");
        mTvDiscount.setText("");

        this.cartBean = new CartBean();
        mTvSaleNo.setText(cartBean.getOrderId());
        curSelectedProduct = null;
        this.adapter.notifyDataSetChanged();
        onCartChange(null,cartBean);
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    /**
     * Takes the given cart by reference, so later edits here change the caller's object. If it
     * carries a sale rule, onCartChange strips that rule and its free items from it.
     */
    public void setCartProductList(CartBean cartBean) {
        this.cartBean = cartBean;
        mTvSaleNo.setText(cartBean.getOrderId());
        onCartChange(null,cartBean);
        this.adapter.notifyDataSetChanged();
    }

    public void setProductWeight(int weight) {
        // When no row is tracked, the first bean flagged as selected in the cart is adopted. The
        // weight is then applied only if that product is a weighing product.
        if(curSelectedProduct == null){
            // fall back to the product marked as selected in the cart
            List<CartProductBean> products = getCartBean().getProducts();
            if(CollectionUtils.isNotEmpty(products)){
                for (CartProductBean tmpBean : products) {
                    if(tmpBean.isSelected()){
                        curSelectedProduct = tmpBean;
                        break;
                    }
                }
            }
        }

        if(curSelectedProduct != null && curSelectedProduct.isWeighingProduct()){
            curSelectedProduct.setWeight(weight);
            refresh();
        }
    }
    public CartProductBean getCurSelectProduct(){
        return curSelectedProduct;
    }
    /**
     * Binds each row by position into the current cartBean and forwards taps to setSelectedFlag.
     */
    private class CashierCartProductViewHolder extends BaseViewHolder{

        private TextView productPosition;
        private TextView productIsFreeFlag;
        private TextView productName;
        private TextView productNo;
        private TextView productPrice;
        private TextView productNum;
        private TextView productAmount;

        public CashierCartProductViewHolder(View itemView) {
            super(itemView);
            productPosition = (TextView) itemView.findViewById(R.id.widget_cashier_cart_position_tv);
            productIsFreeFlag = (TextView) itemView.findViewById(R.id.widget_cashier_cart_free_product_flag);
            productName = (TextView) itemView.findViewById(R.id.widget_cashier_cart_product_name);
            productNum= (TextView) itemView.findViewById(R.id.widget_cashier_cart_product_num);
            productAmount= (TextView) itemView.findViewById(R.id.widget_cashier_cart_product_amount);
            productNo = (TextView) itemView.findViewById(R.id.widget_cashier_cart_product_no_tv);
            productPrice = (TextView) itemView.findViewById(R.id.widget_cashier_cart_product_price_tv);

            // Same API 16 split as the input box. The free-item badge gets a red rounded
            // background with a corner radius given in dp.
            if(Build.VERSION.SDK_INT >= 16){
                productIsFreeFlag.setBackground(new RoundRectDrawable(Color.RED, ViewUtils.dip2px(2.0F)));
            }else{
                productIsFreeFlag.setBackgroundDrawable(new RoundRectDrawable(Color.RED, ViewUtils.dip2px(2.0F)));
            }

        }

        @Override
        protected void onItemClick(View view,int adapterPosition){
            setSelectedFlag(adapterPosition);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onBindViewHolder(int position) {
            CartProductBean productBean = cartBean.getProducts().get(position);
            productIsFreeFlag.setVisibility(productBean.isFree()?VISIBLE:GONE);
            // Displayed row numbers start at 1.
            productPosition.setText(position + 1 + "");
            productNo.setText("编号: " + (!TextUtils.isEmpty(productBean.getProduct_no())?productBean.getProduct_no():""));
            productName.setText(productBean.getName());
            // Pre-sale bills show the deposit in place of the unit price, matching what
            // calculatTotal sums.
            if(ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(cartBean.getCurBillType())){
                productPrice.setText("订金:¥  " + ErpNumberHelper.subZeroAndDot(productBean.getProduct_desposit()));
            } else{
                productPrice.setText("单价:¥  " + ErpNumberHelper.subZeroAndDot(productBean.getPrice()));
            }

            // Weighing rows show the weight and an amount computed by WeightMeasureUtils from
            // weight and price, without using num.
            if(productBean.isWeighingProduct()){
                productNum.setText("重量: " + WeightMeasureUtils.getWeightShowStr(productBean.getWeight()));
                productAmount.setText("总价:¥  " +
                        WeightMeasureUtils.getWeightProductAmountStr(productBean.getWeight(),productBean.getPrice()));
            }else{
                productNum.setText("数量: x" + ErpNumberHelper.subZeroAndDot(productBean.getNum()));
                //total
                double total ;
                // For example, a price of 2.5 and num of 3 give 7.5, which is scaled to 7.50
                // before formatting.
                if(ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(cartBean.getCurBillType())){
                    total = productBean.getProduct_desposit() * productBean.getNum();
                } else{
                    total = productBean.getPrice() * productBean.getNum();
                }

                BigDecimal lastTotal = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP);
                productAmount.setText("总价:¥  " + ErpNumberHelper.subZeroAndDot(lastTotal.doubleValue()));
            }
            // The selected row gets a fixed highlight colour. Other rows are reset to transparent
            // because recycled views keep their last background.
            if(productBean.isSelected()){
                itemView.setBackgroundColor(0xffd9ebff);
            }else{
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

        }
    }

    /**
     * Receives the changed row, or null when the cart was reset, swapped, stripped of a sale rule
     * or left without a selection, together with the current cart.
     */
    public interface OnCartChangeListener {
        void onCartChange(CartProductBean curSelectedProduct, CartBean curCartBean);

    }

    public void setInputFocus(){
        ViewUtils.setEditTextGetFoucs(mEtInput);

    }

    public void refreshOrderTypeFlagView(boolean isReveserOrderFlag){
        // Shows or hides the flag view and then recomputes totals.
        mResevreFlagView.setVisibility(isReveserOrderFlag?VISIBLE:GONE);
        refresh();
    }

    public void clearSearchEt() {
        mEtInput.setText("");
        setInputFocus();
    }

    public void hideSearchEt() {
        mEtInput.setVisibility(GONE);
    }

    /**
     * Writes the given display strings straight into the member, total and discount fields,
     * without any calculation. A null bean changes nothing, and an empty value clears its field.
     */
    public void updateCartLayoutOrderInfo(CashierSecondDisplayOrderInfoBean infoBean) {
        if(infoBean != null){
            if(!TextUtils.isEmpty(infoBean.getMemberInfo())){
                mTvBindMemberNo.setText(infoBean.getMemberInfo());
            }else{
                mTvBindMemberNo.setText("");
            }
            if(!TextUtils.isEmpty(infoBean.getTotal())) {
                mTvTotal.setText(infoBean.getTotal());
            }else{
                mTvTotal.setText("");
            }
            if(!TextUtils.isEmpty(infoBean.getDiscountAmount())) {
                mTvDiscount.setText(infoBean.getDiscountAmount());
            }else{
                mTvDiscount.setText("");
            }
        }
    }
}
