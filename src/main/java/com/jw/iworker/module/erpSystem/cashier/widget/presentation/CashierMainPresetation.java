/*
 * Drives the customer-facing screen on a second display as an Android Presentation. It shows
 * either a cart view, with the cart product list beside an image banner, or a payment view with
 * the pay code. hidePayInfo and showPayInfo switch between the two by toggling visibility and the
 * background colour. Cart contents, order info and member binding pass through to the embedded
 * CartProductListLayout, which holds the CartBean, so getCartBean returns what was last set there.
 * Views are looked up once in init, which both constructors run.
 */
package com.jw.iworker.module.erpSystem.cashier.widget.presentation;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierSecondDisplayOrderInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.module.erpSystem.cashier.widget.CartProductListLayout;
import com.jw.iworker.module.erpSystem.cashier.widget.PayCodeLayout;
import com.jw.iworker.util.DeviceUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CashierMainPresetation extends Presentation {


    private LinearLayout mainContainerView;
    private CartProductListLayout mCartProductListLayout;
    private LinearLayout mCartProductContainer;
    private Banner mBannerLayout;
    private PayCodeLayout mPaycodeLayout;

    public CashierMainPresetation(Context outerContext, Display display) {
        super(outerContext, display);
        init();
    }

    public CashierMainPresetation(Context outerContext, Display display, int theme) {
        super(outerContext, display, theme);
        init();
    }

    private void init(){
        // A system alert window type needs the SYSTEM_ALERT_WINDOW permission on the host app.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        int deviceWidth = DeviceUtils.getDeviceWidth(getContext());
        int deviceHeight = DeviceUtils.getDeviceHeight(getContext());
        // Content is laid out at the width and height DeviceUtils reports for this context.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(deviceWidth, deviceHeight);
        setContentView(View.inflate(getContext(), R.layout.display_cashier_display_front_main, null),layoutParams);
        mainContainerView = (LinearLayout) findViewById(R.id.display_cashier_main_container);
        mCartProductListLayout = (CartProductListLayout) findViewById(R.id.display_cashier_main_cart_goodlist_layout);
        mCartProductContainer = (LinearLayout) findViewById(R.id.display_cashier_main_cart_goodlist_container);
        mBannerLayout = (Banner) findViewById(R.id.display_cashier_main_cart_goodlist_banner);
        mPaycodeLayout = (PayCodeLayout) findViewById(R.id.display_cashier_main_paycode_layout);
        // The search field of the cart list is hidden on this screen.
        mCartProductListLayout.hideSearchEt();
    }


    public void setCartProductList(CartBean cartBean){
        mCartProductListLayout.setCartProductList(cartBean);
    }

    public void refresh(){
        mCartProductListLayout.refresh();
    }

    /**
     * Configures and starts the banner in one call; each call sets the loader and image list again
     * and starts it anew.
     */
    public void setBannerData(List<String> images){
        mBannerLayout.setBannerStyle(1);
        mBannerLayout.setImageLoader(new GlideImageLoader());
        mBannerLayout.setImages(images);
        mBannerLayout.setBannerAnimation(Transformer.DepthPage);
        mBannerLayout.isAutoPlay(true);
        // 15 * 1000 gives a 15000 ms, or 15 second, pause between pages.
        mBannerLayout.setDelayTime(15 * 1000);
        mBannerLayout.setIndicatorGravity(6);
        mBannerLayout.start();
        mBannerLayout.startAutoPlay();
    }


    /**
     * Passes each banner entry to Glide unchanged, so entries can be anything Glide's load
     * accepts; every page gets a fresh ImageView.
     */
    private class GlideImageLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }
    }


    public CartBean getCartBean(){
        return mCartProductListLayout.getCartBean();
    }

    /**
     * 隐藏显示支付信息
     */
    public void hidePayInfo(){
        // Returns to the cart view: dark background, cart list and banner shown, pay code removed
        // from the layout.
        mainContainerView.setBackgroundColor(getContext().getResources().getColor(R.color.cashier_bg_black));
        mCartProductContainer.setVisibility(View.VISIBLE);
        mBannerLayout.setVisibility(View.VISIBLE);
        mPaycodeLayout.setVisibility(View.GONE);

    }

    /**
     * 选择支付 显示支付
     * @param waitPayInfoBean
     */
    public void showPayInfo(WaitPayInfoBean waitPayInfoBean){
        // In payment mode the cart and banner are set to GONE so they take no space, and the pay
        // code is filled from waitPayInfoBean.
        mainContainerView.setBackgroundColor(Color.WHITE);
        mCartProductContainer.setVisibility(View.GONE);
        mBannerLayout.setVisibility(View.GONE);
        mPaycodeLayout.setVisibility(View.VISIBLE);
        mPaycodeLayout.setPayInfo(waitPayInfoBean);
    }


    /**
     * 点餐模式
     * @param secondDisplayOrderInfoBean
     */
    public void updateSecondDisplayOrderInfo(CashierSecondDisplayOrderInfoBean secondDisplayOrderInfoBean) {
        mCartProductListLayout.updateCartLayoutOrderInfo(secondDisplayOrderInfoBean);
    }


    /**
     * 绑定会员信息
     * @param memberBean
     */
    public void setBindMember(CashierMemberBean memberBean){
        // The member is written into the CartBean owned by the list layout, and refresh then
        // redraws the list so the binding shows; a cart must already be set here.
        mCartProductListLayout.getCartBean().setBindMember(memberBean);
        mCartProductListLayout.refresh();
    }
}
