/*
 * Runs the main front-cashier screen: it shows the cart and product grid, turns button codes into
 * navigation or presenter calls, and mirrors cart, member, payment and banner state onto an
 * optional customer-facing second display. The presenter loads store data and reports progress
 * through the load dialog, while EventBus messages from other cashier screens come back through
 * onMessageEvent to reset the cart, bind members, toggle reserve orders or resume a payment.
 * Before any settle screen starts, the cart is posted as a sticky EventBus event. A background
 * loop started in onResume and ended in onPause opens the lock screen after 30 idle minutes, with
 * touches on the window resetting the idle clock.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.erpSystem.cashier.CashierGlobalConfig;
import com.jw.iworker.module.erpSystem.cashier.base.BaseMutilScreenActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.BindMemberAndPayWrapBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierSecondDisplayOrderInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.MutilDisplayUtils;
import com.jw.iworker.module.erpSystem.cashier.module.WeightMeasureUtils;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierCheckMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierExitActivity;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierLockScreenActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.FuzzySearchProductPopupWindow;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.SelectSalesPersonPopupWindow;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberQueryActivity;
import com.jw.iworker.module.erpSystem.cashier.module.setting.CashierSettingActivity;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.FrontCashierContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.FrontCashierModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.PromotionSelectModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.FrontCashierPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierControllerLayout;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierDataLoadProgress;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTopLayout;
import com.jw.iworker.module.erpSystem.cashier.widget.OnOperatingListener;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.ProductSelectLayout;
import com.jw.iworker.module.erpSystem.cashier.widget.presentation.CashierMainPresetation;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileName: FrontCashierActivity
 * Profile: 前台收银
 */
public class FrontCashierActivity extends BaseMutilScreenActivity<FrontCashierPresenter> implements FrontCashierContrat.IFrontCashierView, OnOperatingListener, ProductSelectLayout.OnProductItemClickListener, View.OnTouchListener {

    private CashierTopLayout mCashierTopView;
    private CashierControllerLayout mCashierControllerView;
    private CashierDataLoadProgress mInitLoadProgress;
    private SelectSalesPersonPopupWindow selectSalesPersonPopupWindow;
    private FuzzySearchProductPopupWindow fuzzySearchProductPopupWindow;
    /**
     * Stays null when no second display exists, so every use of it below is guarded by a null
     * check.
     */
    private CashierMainPresetation mCashierMainPresetation;
    /**
     * Keeps the idle-lock loop running; set true in onResume and false in onPause.
     */
    private boolean checkLoadTaskFlag;
    /**
     * Each idle-lock loop captures this value when it starts and exits once it changes, so only
     * the newest loop keeps checking.
     */
    private volatile int checkLockGeneration;

    /**
     * Time of the last touch or resume in milliseconds, compared against LOCK_MAX_ALLOW_TIME by
     * the lock loop.
     */
    private long lastActionTime = System.currentTimeMillis();
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private final static long LOCK_MAX_ALLOW_TIME = 30 * 60 * 1000;//30分钟无操作则锁屏

    @Override
    protected FrontCashierPresenter loadPresenter() {
        return new FrontCashierPresenter(this, FrontCashierModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FrontCashierActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_cashier_home;
    }

    /**
     * Skips the superclass implementation and writes nothing into outState, so no view state from
     * this screen is saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        // Re-armed on every initView so the lock loop can run once onResume starts it.
        checkLoadTaskFlag = true;
        onPausePresentationHide = false;
        mCashierTopView = (CashierTopLayout) findViewById(R.id.widget_cashier_top_layout);
        mCashierControllerView = (CashierControllerLayout) findViewById(R.id.widget_cashier_controller_layout);
        initPopupWindow();
    }

    private void initPopupWindow() {
        selectSalesPersonPopupWindow = new SelectSalesPersonPopupWindow(FrontCashierActivity.this);
        fuzzySearchProductPopupWindow = new FuzzySearchProductPopupWindow(FrontCashierActivity.this);
        mInitLoadProgress = new CashierDataLoadProgress(this);
    }

    @Override
    public void showInitLoadDialog(List<CashierDataLoadProgress.LoadDataItemBean> loadItems) {
        mInitLoadProgress.show(loadItems);
    }

    @Override
    public void setInitLoadItemStatus(String tag, int status) {
        mInitLoadProgress.setStatus(tag, status);
    }

    @Override
    protected void initEvent() {
        mCashierTopView.setOnOperatingListener(this);
        mCashierControllerView.setOnOperatingListener(this);
        mCashierControllerView.setProductItemClickListener(this);
        getWindow().getDecorView().setOnTouchListener(this);
        // A product picked from the search popup closes the popup first and then goes into the
        // cart the same way as a single search hit.
        fuzzySearchProductPopupWindow.setOnProductItemClickListener(new ProductSelectLayout.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductBean product) {
                fuzzySearchProductPopupWindow.dismiss();
                searchProductSuccessAction(product);
            }
        });
        // Retry is dispatched by the load item's tag: the three known tags each rerun one
        // presenter load, and any other tag is ignored.
        mInitLoadProgress.setDataLoadListener(new CashierDataLoadProgress.OnDataLoadListener() {
            @Override
            public void onReTry(int position, String tag) {
                if("store_base_info".equals(tag)){
                    getPresenter().getStroeBaseInfo();
                }else if("store_category_goods".equals(tag)){
                    getPresenter().getCategoryProductData();
                }else if("store_config".equals(tag)){
                    getPresenter().getStoreConfigData();
                }
            }

            @Override
            public void onFinish() {
                hideVirtualKeyArea();
                boolean isLock = (boolean) PreferencesUtils.getPreferenceValue("cashier_config_is_lock", false);
                if(isLock){
                    onAction(10000018);
                }
            }
        });
    }

    @Override
    protected Presentation initPresentation() {
        // Asks for display index 1; with no such display the method returns null and the
        // presentation field stays null.
        Display presentationDisplay = MutilDisplayUtils.getDisplay(this, 1);
        if (presentationDisplay != null) {
            mCashierMainPresetation = new CashierMainPresetation(this, presentationDisplay);
        }
        return mCashierMainPresetation;
    }

    @Override
    public void setSecondDisplayAdBannerData(List<String> adPicsUrl) {
        // Does nothing unless both a second display and its presentation exist.
        Display presentationDisplay = MutilDisplayUtils.getDisplay(this, 1);
        if (presentationDisplay != null && mCashierMainPresetation != null) {
            // A null or empty list is replaced by a new empty list, so the banner always receives
            // a non-null list; the payment panel is then hidden so the banner shows.
            if (!CollectionUtils.isNotEmpty(adPicsUrl)) {
                adPicsUrl = new ArrayList<>();
            }
            mCashierMainPresetation.setBannerData(adPicsUrl);
            mCashierMainPresetation.hidePayInfo();
        }
    }

    @Override
    public void showTopWeightInfo(boolean curHasBindWeightFlag) {
        mCashierTopView.showWeightInfo(curHasBindWeightFlag);
    }

    @Override
    public void setCategoryProductLayoutData(List<CategoryProductBean> categoryProductData) {
        // Marks the load item by position and status code rather than by tag before the product
        // grid is filled.
        mInitLoadProgress.setStatus(1, 2);
        mCashierControllerView.setCategoryProductData(categoryProductData);
    }

    @Override
    public void resetCartProductListLayout() {
        mCashierControllerView.resetCartProductList();
    }

    @Override
    public void setCartData(CartBean cartBean) {
        mCashierControllerView.setCartProductList(cartBean);
    }

    @Override
    public CartBean getCartData() {
        return mCashierControllerView.getCartBean();
    }

    /**
     * Posted to the UI thread because weight readings may arrive from a non-UI thread.
     */
    @Override
    public void setWeight(int weightGram) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCashierTopView.showTestWeight(WeightMeasureUtils.getWeightShowStr(weightGram));
            }
        });
    }

    /**
     * Compared against the selected product's hashCode so that a product whose hash matches it is
     * not auto-filled again.
     */
    private int lastHasCode = 0;

    /**
     * Fills the scale weight into the selected cart line only if it is a weighing product, its
     * weight is still 0.0, the scale reads a nonzero gram value and its hashCode differs from
     * lastHasCode. Returns that product's hashCode when it filled the weight and 0 otherwise, so a
     * weight of 500 g on an unweighed item yields its hash, while a later call with the item
     * already weighed yields 0.
     */
    @Override
    public int checkCurSelectProductHasWeight() {
        CartProductBean curSelectProduct = mCashierControllerView.getCurSelectProduct();
        int curWeightGram = getPresenter().getCurWeight();
        int resultCode = 0;
        if (curSelectProduct != null) {
            if (curSelectProduct.isWeighingProduct() && curSelectProduct.getWeight() == 0.0 && curWeightGram != 0 && lastHasCode != curSelectProduct.hashCode()) {
                curSelectProduct.setWeight(curWeightGram);
                // The list refresh is posted to the UI thread so this check can be called off the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCashierControllerView.notifyProductListLayout();
                    }
                });
                resultCode = curSelectProduct.hashCode();
            }
        }
        return resultCode;
    }

    /**
     * Unlike the check above, this overwrites the selected weighing product's weight with the
     * current scale reading even when it is already set or the reading is 0.
     */
    @Override
    public void reloadCurProductWeight() {
        CartProductBean curSelectProduct = mCashierControllerView.getCurSelectProduct();
        if (curSelectProduct != null) {
            if (curSelectProduct.isWeighingProduct()) {
                int curWeightGram = getPresenter().getCurWeight();
                curSelectProduct.setWeight(curWeightGram);
                mCashierControllerView.notifyProductListLayout();
            }
        }
    }

    /**
     * Maps control-button codes to actions; unknown codes do nothing. Codes 1000006 to 1000009 are
     * passed unchanged to toSettleActivity as the pay type.
     */
    @Override
    public void onAction(final int actionType) {
        switch (actionType) {
            case 1000001://挂单
                // A non-empty cart is saved as a held order, the held count refreshes and the
                // order type drops back to non-reserve; an empty cart opens the held-order list
                // instead.
                if (mCashierControllerView.getCartBean().getProducts().size() > 0) {
                    getPresenter().saveTempOrder(mCashierControllerView.getCartBean());
                    refreshTempOrderNum();
                    getPresenter().setReveserOrderFlag(false);
                    mCashierControllerView.changeOrderTypeView(false);
                } else {
                    startActivity(new Intent(FrontCashierActivity.this, TempOrderListMvpActivity.class));
                }
                break;
            case 1000021://预定单列表
                startActivity(new Intent(FrontCashierActivity.this, CashierReserveOrderListActivity.class));
                break;
            case 1000004://订单查询
                startActivity(new Intent(FrontCashierActivity.this, TradesListMvpActivity.class));
                break;
            case 10000012://退货
                startActivity(new Intent(FrontCashierActivity.this, CashierOrderReturnMvpActivity.class));
                break;
            case 1000005://会员查询
                startActivity(new Intent(FrontCashierActivity.this, CashierMemberQueryActivity.class));
                break;
            case 10000013://设置中心
                startActivity(new Intent(FrontCashierActivity.this, CashierSettingActivity.class));
                break;
            case 1000003://结账
                startActivity(new Intent(FrontCashierActivity.this, CashierCheckMvpActivity.class));
                break;
            case 1000006:
                toSettleActivity(1000006);
                break;
            case 1000007:
                toSettleActivity(1000007);
                break;
            case 1000008:
                toSettleActivity(1000008);
                break;
            case 1000009:
                toSettleActivity(1000009);
                break;
            case 1000010://会员支付
                toMemberSettleActivity();
                break;
            case 10000018://锁屏
                toLockActivity();
                break;
            case 10000016://选择员工
                selectSalesPersonPopupWindow.setData(getPresenter().getSalesPersonListData());
                selectSalesPersonPopupWindow.show(getWindow().getDecorView());
                break;
            case 10000017://弹出钱箱
                getPresenter().popCashBox();
                break;
            case 1000020:
                if (mCashierMainPresetation != null) {
                    // Compares by reference: the cart object is handed to the second display only
                    // when it is a different instance, and the display is refreshed either way.
                    if(mCashierControllerView.getCartBean() != mCashierMainPresetation.getCartBean()){
                        mCashierMainPresetation.setCartProductList(mCashierControllerView.getCartBean());
                    }
                    mCashierMainPresetation.refresh();
                }
                break;
            case 10000015:
                reloadCurProductWeight();
                break;
            case 10000019://退出收银
                startActivity(new Intent(FrontCashierActivity.this, CashierExitActivity.class));
                break;
            default:
                break;
        }
    }

    private void toLockActivity() {
        startActivity(new Intent(FrontCashierActivity.this, CashierLockScreenActivity.class));
    }

    /**
     * Does nothing for a null argument. Otherwise it starts the stock load, fills the top bar, and
     * picks the salesperson stored for the store's user id.
     */
    @Override
    public void refreshStoreInfo(StoreBaseInfoBean storeBaseInfo) {
        if (storeBaseInfo != null) {
            StoreBaseInfoBean.StoreInfoBean storeInfoBean = storeBaseInfo.getStore_info();
            getPresenter().getStoreStockData();
            mCashierTopView.setCashierName(storeInfoBean.getName());
            mCashierTopView.setShopName(storeInfoBean.getStore_name());
            SalesPersonBean user = CashierConfigManager.getInstance().querySalesPersonBean(storeBaseInfo.getStore_info().getUser_id());
            // When no stored salesperson matches, a new one is built from the store info's user id
            // and name so the top bar, cart and selected-salesperson config always get a non-null
            // salesperson.
            if(user == null){
                user = new SalesPersonBean();
                user.setId(storeInfoBean.getUser_id());
                user.setName(storeInfoBean.getName());
            }
            mCashierTopView.setSalesPerson(user);
            selectSalesPersonPopupWindow.setData(storeBaseInfo.getStore_assistants());
            // The cart's salesperson id and the config's selected salesperson are set to the same
            // user, so later carts reset under 9001005 can take the id back from the config.
            mCashierControllerView.getCartBean().setSalerId(user.getId());
            CashierConfigManager.getInstance().setSelectedSaler(user);
        }
    }

    /**
     * Order of checks: cart validation, then the private-cloud member binding check, then the
     * sticky cart post, then the promotion or settle screen. Failing validation or binding starts
     * no settle screen.
     */
    private void toSettleActivity(int actionPayType) {
        CartBean cartBean = mCashierControllerView.getCartBean();
        if (postCheckCartValid()) {
            if (CashierConfigManager.checkIsNjqPrivateCloud()) {
                boolean mustBindFlag = bindMemberCheckAction(actionPayType);
                if (!mustBindFlag) {
                    return;
                }
            }
            // Posted sticky before the next activity starts so that screen can read the cart once
            // it registers.
            EventBus.getDefault().postSticky(cartBean);
            //判断是否有满减操作，有则跳入满减页面
            if (PromotionSelectModel.getInstance().hasPromotionRules()) {
                // The promotion route carries only the pay type; the settle route also carries the
                // presenter's reserve-order flag.
                Intent promotionIntent = new Intent(FrontCashierActivity.this, PromotionSelectActivity.class);
                promotionIntent.putExtra("intent_key_for_action_pay_type", actionPayType);
                startActivity(promotionIntent);
            } else {
                Intent intent = new Intent(FrontCashierActivity.this, CashierSettleActivity.class);
                intent.putExtra("intent_key_for_action_pay_type", actionPayType);
                intent.putExtra("intent_key_for_is_reserve_flag", getPresenter().isReveserOrderFlag());
                startActivity(intent);
            }
        }
    }

    /**
     * Returns true when checkout may go on. It returns false only when the global config requires
     * a member and none is bound; in that case it opens member query with the pay type, which the
     * 9001016 handler can later feed back into onAction.
     */
    private boolean bindMemberCheckAction(int actionPayType) {
        boolean mustBindFlag = true;
        boolean orderMustBindMemberFlag = CashierGlobalConfig.orderMustBindMemberFlag;
        if (orderMustBindMemberFlag) {
            CashierMemberBean bindMember = CashierConfigManager.getInstance().getBindMember();
            if (bindMember == null) {
                mustBindFlag = false;
                Intent memberIntent = new Intent(FrontCashierActivity.this, CashierMemberQueryActivity.class);
                memberIntent.putExtra("intent_key_for_action_pay_type", actionPayType);
                startActivity(memberIntent);
            }
        }
        return mustBindFlag;
    }

    /**
     * A cart fails when its total quantity is below zero, so a quantity of 0 passes this check.
     * For reserve orders every line also needs a deposit above 0.0: one line with a deposit of 0.0
     * fails, shows a long toast and stops the loop.
     */
    private boolean postCheckCartValid() {
        boolean isValid = true;
        if(getCartData().getAllQty() < 0 ){
            toast(getString(R.string.cashier_toast_post_product_num_must_greater_than0_tip));
            isValid = false;
        }else{
            RealmList<CartProductBean> products = getCartData().getProducts();
            if(getPresenter().isReveserOrderFlag()){
                for(CartProductBean product : products){
                    if(product.getProduct_desposit() <= 0.0){
                        isValid = false;
                        toastLong(getString(R.string.cashier_toast_post_product_deposit_price_than0_tip));
                        break;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Same flow as toSettleActivity but without the member binding check, and the pay type is
     * fixed at 1000010.
     */
    private void toMemberSettleActivity() {
        CartBean cartBean = mCashierControllerView.getCartBean();
        if(postCheckCartValid()){
            EventBus.getDefault().postSticky(cartBean);
            //判断是否有满减操作，有则跳入满减页面
            if (PromotionSelectModel.getInstance().hasPromotionRules()) {
                Intent promotionIntent = new Intent(FrontCashierActivity.this, PromotionSelectActivity.class);
                promotionIntent.putExtra("intent_key_for_action_pay_type", 1000010);
                startActivity(promotionIntent);
            } else {
                Intent intent = new Intent(FrontCashierActivity.this, CashierMemberSettleActivity.class);
                intent.putExtra("intent_key_for_is_reserve_flag", getPresenter().isReveserOrderFlag());
                startActivity(intent);
            }
        }
    }

    /**
     * Clicks from the controller's product grid are ignored here; only search results reach the
     * cart through searchProductSuccessAction.
     */
    @Override
    public void onProductItemClick(ProductBean product) {
    }

    @Override
    protected void onResume() {
        // Resets the idle clock so time spent in other screens, including the lock screen, does
        // not count toward the next lock.
        lastActionTime = System.currentTimeMillis();
        checkLoadTaskFlag = true;
        // A new loop is started only when the pool does not already hold this task.
        if (!ThreadPoolManager.getLongRunThreadPool().contains(checkLockEventTask)) {
            // A loop still sleeping from before the pause sees the new generation and ends.
            checkLockGeneration++;
            ThreadPoolManager.getLongRunThreadPool().execute(checkLockEventTask);
        }
        hideVirtualKeyArea();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes the task from the pool and clears the run flag, so a loop that is already
        // running ends after its current sleep.
        ThreadPoolManager.getLongRunThreadPool().remove(checkLockEventTask);
        checkLoadTaskFlag = false;
        super.onPause();
    }

    Runnable checkLockEventTask = new Runnable() {
        @Override
        public void run() {
            // Captures the generation once, so a later onResume that bumps it ends this loop at
            // its next check.
            int generation = checkLockGeneration;
            while (checkLoadTaskFlag && generation == checkLockGeneration) {
                try {
                    long curTime = System.currentTimeMillis();
                    // Once idle time passes 1,800,000 ms, the lock screen is started on each
                    // 30-second pass until activity resets lastActionTime, so the lock opens
                    // between 30 and about 30.5 minutes of idle time.
                    if ((curTime - lastActionTime) > LOCK_MAX_ALLOW_TIME) {
                        toLockActivity();
                    }
                    Thread.sleep(30 * 1000);//30秒钟执行一次
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch reaching the decor view restarts the idle clock; returning false leaves the
        // event for normal handling.
        lastActionTime = System.currentTimeMillis();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this and the fullscreen
        // flags run before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The load dialog is dismissed before the presenter is torn down.
        mInitLoadProgress.dismiss();
        getPresenter().onDestroy();
        super.onDestroy();
    }

    public static boolean curDeviceSupportCashier = true;

    /**
     * After hiding the system navigation keys, input focus goes back to the controller's input
     * field so typed or scanned entry keeps working.
     */
    private void hideVirtualKeyArea() {
        ViewUtils.hideVirtualKeyArea(getWindow());
        mCashierControllerView.setInputFocus();
    }

    /**
     * Delivered on the main thread, so the views can be touched directly in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        switch (event.getEventCode()) {
            case 9001001://结算页面销毁重置界面
                hideVirtualKeyArea();
                break;
            case 9001002://切换员工
                SalesPersonBean salesPersonBean = (SalesPersonBean) event.getData();
                if (salesPersonBean != null) {
                    setCurSalesPerson(salesPersonBean);
                }
                mCashierControllerView.setInputFocus();
                break;
            case 9001003://模糊搜索弹出展示
                String keywords = (String) event.getData();
                // No match shows a toast, one match goes straight into the cart, and several
                // matches open the picker popup. In every case the search field is cleared and the
                // navigation keys are hidden.
                List<ProductBean> productDatas = getPresenter().searchProduct(keywords);
                if(CollectionUtils.isEmpty(productDatas)){
                    ToastUtils.showShort(getString(R.string.is_nodata));
                }else if (productDatas.size() == 1) {//只有一个直接添加至商品列表
                    searchProductSuccessAction(productDatas.get(0));
                } else {
                    fuzzySearchProductPopupWindow.setData(productDatas);
                    fuzzySearchProductPopupWindow.show(getWindow().getDecorView());
                }
                mCashierControllerView.clearCartLayoutSearchEt();
                hideVirtualKeyArea();
                break;
            case 9001004://商品信息修改完毕以后刷新购物车商品信息
                // Replaces the controller's cart with the edited cart from the event, then
                // refreshes the list and the held-order count.
                CartBean cartBean = (CartBean) event.getData();
                mCashierControllerView.setCartProductList(cartBean);
                mCashierControllerView.notifyProductListLayout();
                refreshTempOrderNum();
                break;
            case 9001005:
                // Clears the bound member and the cart, then puts the selected salesperson's id
                // back on the new cart if there is one.
                CashierConfigManager.getInstance().setBindMember(null);
                mCashierControllerView.resetCartProductList();
                SalesPersonBean salesPerson = CashierConfigManager.getInstance().getSelectedSaler();
                if (salesPerson != null) {
                    mCashierControllerView.getCartBean().setSalerId(salesPerson.getId());
                }
                // Posts an empty order-info bean under 9001011, which this same handler uses to
                // clear order info on both screens; the order type then goes back to non-reserve.
                EventBus.getDefault().post(new EventBusBean(9001011, new CashierSecondDisplayOrderInfoBean()));
                getPresenter().setReveserOrderFlag(false);
                mCashierControllerView.changeOrderTypeView(getPresenter().isReveserOrderFlag());
                break;
            case 9001006://当前选择会员
                CashierMemberBean memberBean = (CashierMemberBean) event.getData();
                // The member is stored in three places kept in step: the config, the cart and the
                // second display when it exists.
                CashierConfigManager.getInstance().setBindMember(memberBean);
                getCartData().setBindMember(memberBean);
                mCashierControllerView.notifyProductListLayout();
                if (mCashierMainPresetation != null) {
                    mCashierMainPresetation.setBindMember(memberBean);
                }
                break;
            case 9001007://重新初始化电子秤
                getPresenter().initSteelyard();
                break;
            case 9001008://刷新挂单数量
                refreshTempOrderNum();
                break;
            case 9001009: //显示二维码信息
                WaitPayInfoBean waitPayInfoBean = (WaitPayInfoBean) event.getData();
                secondDisplaySetPayQrcode(waitPayInfoBean);
                break;
            case 9001010://切换广告页面
                secondDisplayChangeAdBanner();
                break;
            case 9001011://更新订单信息
                CashierSecondDisplayOrderInfoBean secondDisplayOrderInfoBean = (CashierSecondDisplayOrderInfoBean) event.getData();
                mCashierControllerView.updateCartLayoutOrderInfo(secondDisplayOrderInfoBean);
                if (mCashierMainPresetation != null) {
                    mCashierMainPresetation.updateSecondDisplayOrderInfo(secondDisplayOrderInfoBean);
                }
                break;
            case 9001012://重新初始化打印机
                getPresenter().initPrinter();
                break;
            case 9001014://切换订单状态
                boolean reserveFlag;
                // Toggles the presenter's reserve flag and switches the order-type view to match.
                if(!getPresenter().isReveserOrderFlag()){
                    reserveFlag = true;
                }else{
                    reserveFlag = false;
                }
                getPresenter().setReveserOrderFlag(reserveFlag);
                mCashierControllerView.changeOrderTypeView(reserveFlag);
                break;
            case 9001016://绑定会员并支付
                BindMemberAndPayWrapBean wrapBean = (BindMemberAndPayWrapBean) event.getData();
                CashierConfigManager.getInstance().setBindMember(wrapBean.getMemberBean());
                getCartData().setBindMember(wrapBean.getMemberBean());
                mCashierControllerView.notifyProductListLayout();
                if (mCashierMainPresetation != null) {
                    mCashierMainPresetation.setBindMember(wrapBean.getMemberBean());
                }
                // After binding the member, a positive pay action code re-runs that action, so
                // checkout resumes from where bindMemberCheckAction stopped it.
                if(wrapBean.getPayAciton() > 0){
                    onAction(wrapBean.getPayAciton());
                }
                break;
            case 9001015://刷新商品列表并跳转支付
                mCashierControllerView.notifyProductListLayout();
                // Null data only refreshes the list. Otherwise the cart is posted sticky and
                // 1000010 opens member settle, while any other code opens the normal settle
                // screen, skipping validation and promotion.
                Integer payTypeAction = (Integer)event.getData();
                if(payTypeAction != null){
                    EventBus.getDefault().postSticky(mCashierControllerView.getCartBean());
                    Class payToClass = (payTypeAction == 1000010) ? CashierMemberSettleActivity.class : CashierSettleActivity.class;
                    Intent intent = new Intent(FrontCashierActivity.this, payToClass);
                    intent.putExtra("intent_key_for_action_pay_type", payTypeAction.intValue());
                    intent.putExtra("intent_key_for_is_reserve_flag", getPresenter().isReveserOrderFlag());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void searchProductSuccessAction(ProductBean product) {
        // The product is first converted to a cart product before the controller adds it.
        mCashierControllerView.addProductToCart(ProductBean.convertCartProductObject(product));
    }

    private void secondDisplaySetPayQrcode(WaitPayInfoBean waitPayInfoBean) {
        // Needs both a second display and non-null payment info; otherwise the call does nothing.
        if (mCashierMainPresetation != null && waitPayInfoBean != null) {
            mCashierMainPresetation.showPayInfo(waitPayInfoBean);
        }
    }

    private void secondDisplayChangeAdBanner() {
        if (mCashierMainPresetation != null) {
            mCashierMainPresetation.hidePayInfo();
        }
    }

    /**
     * Reads the held-order count from the presenter 100 ms later on the main handler, so it can be
     * called from any thread and sees the count at that later time.
     */
    @Override
    public void refreshTempOrderNum() {
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                long tempOrderNum = getPresenter().getTempOrderNum();
                mCashierControllerView.setTempOrderNum(tempOrderNum);
            }
        }, 100);
    }

    /**
     * Updates the top bar and stores the salesperson as the config's selected one; the current
     * cart's salesperson id is left as it is.
     */
    private void setCurSalesPerson(SalesPersonBean curSalesPerson) {
        mCashierTopView.setSalesPerson(curSalesPerson);
        CashierConfigManager.getInstance().setSelectedSaler(curSalesPerson);
    }

    @Override
    public void initPayBtn(List<StoreBaseInfoBean.StoreItemPayConfig> payConfigList) {
        // Shows one pay button per config entry by its name; a null or empty list shows none.
        if (CollectionUtils.isNotEmpty(payConfigList)) {
            for (StoreBaseInfoBean.StoreItemPayConfig payConfig : payConfigList) {
                mCashierControllerView.showPayBtn(payConfig.getName());
            }
        }
    }

}
