/*
 * Drives the cashier's cart operation buttons against the currently selected cart product, which
 * is supplied through notifyCartChange. The minus, plus and delete keys set the product's quantity
 * directly and report it through OnProductNumWeightChangeListener. The change key opens a quantity
 * or weight popup, whose submit callback parses the entered text and applies it in the same way.
 * Clear, put-list and weighing forward numeric action codes to OnOperatingListener, while the
 * reserve key and both popup submits post EventBusBean events on the default EventBus. Which
 * buttons are enabled is recomputed from the selected product and the weighing-device setting on
 * each notifyCartChange.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.ChangeNumPopupWindow;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.ChangeWeightPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class MiddleOperatingAreaLayout extends RelativeLayout implements View.OnClickListener{

    private CashierColorButton mBtnDelNum;
    private CashierColorButton mBtnAddNum;
    private Button mBtnDel;
    private Button mBtnChangeNum;
    private Button mBtnWeighing;
    private Button mBtnClear;
    private Button mBtnPutTempList;
    private Button mBtnResevre;
    private TextView mTvTempOrderCount;

    /**
     * Null means nothing is selected: all product buttons are disabled and the product keys do
     * nothing.
     */
    private CartProductBean curSelectProduct;
    /**
     * Used only to pass to onCartClearAction. It stays null until the first notifyCartChange.
     */
    private CartBean cartBean;

    private OnOperatingListener onOperatingActionListener;
    private OnProductNumWeightChangeListener onProductNumWeightChangeListener;
    /**
     * Both popups are created once in init and then reused. Their callbacks read curSelectProduct
     * at submit time, so they act on whatever product is selected at that moment.
     */
    private ChangeNumPopupWindow changeNumPopupWindow;
    private ChangeWeightPopupWindow changeWeightPopupWindow;

    public MiddleOperatingAreaLayout(Context context) {
        super(context);
        init();
    }

    public MiddleOperatingAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiddleOperatingAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext() , R.layout.widget_cashier_middle_operating_area_layout , this);

        mBtnDelNum = findViewById(R.id.widget_operating_del_num_btn);
        mBtnAddNum = findViewById(R.id.widget_operating_add_num_btn);
        mBtnDel = findViewById(R.id.widget_operating_del_btn);
        mBtnChangeNum = findViewById(R.id.widget_operating_change_num_btn);
        mBtnClear = findViewById(R.id.widget_operating_clear_btn);
        mBtnPutTempList = findViewById(R.id.widget_operating_put_list_btn);
        mBtnWeighing = findViewById(R.id.widget_operating_weighing_btn);
        mBtnResevre = findViewById(R.id.widget_operating_resevre_btn);//预定
        mTvTempOrderCount = findViewById(R.id.widget_operating_put_list_count_tv);//挂单数量

        mBtnDelNum.setOnClickListener(this);
        mBtnAddNum.setOnClickListener(this);
        mBtnChangeNum.setOnClickListener(this);
        mBtnDel.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnPutTempList.setOnClickListener(this);
        mBtnWeighing.setOnClickListener(this);
        mBtnResevre.setOnClickListener(this);

        // Runs while curSelectProduct is still null, so the product buttons start out disabled.
        refreshBtnStatus();

        changeNumPopupWindow = new ChangeNumPopupWindow(getContext());
        changeNumPopupWindow.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(android.widget.EditText et, String val) {
                // Empty text skips the change and leaves the popup open, but the event below is
                // posted either way. Text that fails to parse leaves num at 0, so "." sets the
                // quantity to 0.
                if (!TextUtils.isEmpty(val)) {
                    double num = 0;
                    try {
                        num = Double.parseDouble(val);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(curSelectProduct!=null){
                        changeProductNum(curSelectProduct, num);
                    }
                    changeNumPopupWindow.dismiss();
                }
                EventBus.getDefault().post(new EventBusBean(9001001));
            }
        });
        changeWeightPopupWindow=new ChangeWeightPopupWindow(getContext());
        changeWeightPopupWindow.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(EditText et, String val) {
                // Same flow as the quantity popup, except that it sets the weight instead of the
                // quantity.
                if (!TextUtils.isEmpty(val)) {
                    double num = 0;
                    try {
                        num = Double.parseDouble(val);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(curSelectProduct!=null){
                        changeProductWeight(curSelectProduct, num);
                    }
                    changeWeightPopupWindow.dismiss();
                }
                EventBus.getDefault().post(new EventBusBean(9001001));
            }
        });
    }

    /**
     * Must be called after each selection or cart change. The product reference is kept, and later
     * key presses change that object in place.
     */
    public void notifyCartChange( CartProductBean productBean, CartBean cart) {
        curSelectProduct = productBean;
        cartBean = cart;
        refreshBtnStatus();
    }

    /**
     * With no selection, five buttons are disabled. For a weighing product, plus and minus are off
     * and weighing is on only if the device is started; for other products, weighing is off. For
     * example, a weighing product with the device off leaves only delete and change enabled.
     * Clear, put-list and reserve are never touched here.
     */
    private void refreshBtnStatus(){

        if(curSelectProduct == null){
            mBtnDelNum.setEnabled(false);
            mBtnAddNum.setEnabled(false);
            mBtnChangeNum.setEnabled(false);
            mBtnDel.setEnabled(false);
            mBtnWeighing.setEnabled(false);
        }else {
            boolean curProductIsWeighing = curSelectProduct.isWeighingProduct();
            boolean isStartWeightDevice = CashierConfigManager.getInstance().isStartWeightDevice();
            mBtnDelNum.setEnabled(!curProductIsWeighing);
            mBtnAddNum.setEnabled(!curProductIsWeighing);
            mBtnWeighing.setEnabled(curProductIsWeighing && isStartWeightDevice);
            mBtnDel.setEnabled(true);
            mBtnChangeNum.setEnabled(true);

            // The change button is labelled "重量" (weight) for weighing products and "数量"
            // (quantity) for the others, to match the popup it will open.
            mBtnChangeNum.setText(curProductIsWeighing ? "重量" : "数量");

        }

    }

    public void setOnOperatingActionListener(OnOperatingListener listener){
        this.onOperatingActionListener = listener;
    }

    public void setOnProductNumWeightChangeListener(OnProductNumWeightChangeListener listener){
        this.onProductNumWeightChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each product key does nothing when no product is selected.
        switch (v.getId()){
            case R.id.widget_operating_del_num_btn:
                if(curSelectProduct!=null){
                    // The fractional part is kept: 2.5 - 1 gives 1.5, and 0.5 - 1 gives 0.
                    changeProductNum(curSelectProduct, Math.max(0, curSelectProduct.getNum() - 1));
                }
                break;
            case R.id.widget_operating_add_num_btn:
                if(curSelectProduct!=null){
                    // Also kept: 2.5 + 1 gives 3.5.
                    changeProductNum(curSelectProduct, curSelectProduct.getNum() + 1);
                }
                break;
            case R.id.widget_operating_change_num_btn:
                if(curSelectProduct!=null){
                    alertChangeNumDialog(curSelectProduct);
                }
                break;
            // Delete sets the quantity to 0 through the same path as the other keys; nothing here
            // removes the item from the cart.
            case R.id.widget_operating_del_btn:
                if(curSelectProduct!=null){
                    changeProductNum(curSelectProduct, 0);
                }
                break;
            case R.id.widget_operating_clear_btn:
                clearAction();
                break;
            case R.id.widget_operating_put_list_btn:
                orderPutListAction();
                break;
            case R.id.widget_operating_weighing_btn:
                weighingAction();
                break;
            case R.id.widget_operating_resevre_btn:
                resevreModeChangeAction();
                break;
        }
    }

    //预定模式切换
    private void resevreModeChangeAction(){
        // Posts the event code directly on the EventBus; neither listener is involved.
        EventBus.getDefault().post(new EventBusBean(9001014));
    }

    private void weighingAction(){
        onAction(10000015);
    }

    /**
     * Notifies both listeners in turn: the action code first, then onCartClearAction with the cart
     * last given to notifyCartChange, which may be null.
     */
    private void clearAction() {
        onAction(10000014);
        if(onProductNumWeightChangeListener!=null){
            onProductNumWeightChangeListener.onCartClearAction(cartBean);
        }
    }

    private void orderPutListAction(){
        onAction(1000001);
    }


    /**
     * The popup shows only when the context is an Activity; it is centred over that Activity's
     * decor view, and otherwise nothing appears. A non-weighing product passes its unit decimal to
     * the quantity popup before showing it, while a weighing product gets the weight popup.
     */
    private void alertChangeNumDialog( CartProductBean curSelectProduct) {

        if(getContext() instanceof Activity){
            if(!curSelectProduct.isWeighingProduct()){
                changeNumPopupWindow.setQtyUnitDecimal(curSelectProduct.getUnit_decimal());
                changeNumPopupWindow.showAtLocation(((Activity)getContext()).getWindow().getDecorView(), Gravity.CENTER,0,0);
            }else{
                changeWeightPopupWindow.showAtLocation(((Activity)getContext()).getWindow().getDecorView(), Gravity.CENTER,0,0);
            }
        }
    }

    /**
     * Sets the value with no bounds check; only the minus key clamps at 0. A null product is still
     * passed to the listener, as null.
     */
    private void changeProductNum( CartProductBean productBean, double num) {
        if(productBean != null ){
            productBean.setNum(num);
        }
        if(onProductNumWeightChangeListener!=null){
            onProductNumWeightChangeListener.onProductNumWeightChange(productBean);
        }
    }

    private void changeProductWeight( CartProductBean productBean, double num) {
        if(productBean != null ){
            productBean.setWeight(num);
        }
        if(onProductNumWeightChangeListener!=null){
            onProductNumWeightChangeListener.onProductNumWeightChange(productBean);
        }
    }


    /**
     * The action is dropped when no OnOperatingListener is set.
     */
    private void onAction(int actionType) {
        if(onOperatingActionListener !=null){
            onOperatingActionListener.onAction(actionType);
        }
    }

    public interface OnProductNumWeightChangeListener {
        void onProductNumWeightChange(CartProductBean productBean);
        void onCartClearAction(CartBean cart);
    }


    /**
     * Shows the count as text, e.g. 3 shows "3", and hides the badge when the count is zero or
     * negative.
     */
    public void setTempOrderNum(long num){
        mTvTempOrderCount.setText(""+num);
        mTvTempOrderCount.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }


}
