/*
 * Abstract base for full-screen cashier popups. It inflates a shared frame with a title, a close
 * button, an optional cancel/submit bar and a content area filled by the subclass, then centres a
 * panel of the subclass's size. Closing, cancelling or dismissing resets the subclass state, calls
 * the listener's onCancel and posts an event on the default EventBus. Submitting calls onSubmit
 * and posts the same event without dismissing.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class CashierBasePopupWindow extends PopupWindow{
    protected Context mContext;
    private View rootView;
    private TextView mTvPopTitle;
    private View mBtnClose;
    private CashierColorButton mBtnCancel;
    private CashierColorButton mBtnSubmit;
    protected FrameLayout mFlContentContainer;
    private RelativeLayout mFlBottomContainer;
    private LinearLayout mLlTopContainer;
    private RelativeLayout mLlTitleContainer;
    protected CashierPopupEventListener mListener;
    public CashierBasePopupWindow(Context context) {
        super(context);
        mContext=context;
        initBaseStyle();
    }

    public CashierBasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initBaseStyle();
    }

    public CashierBasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initBaseStyle();
    }
    /**
     * All five hooks run from initBaseStyle inside the constructor, before any subclass field
     * initializer, so they must not depend on subclass fields.
     */
    protected abstract boolean isShowBottomBtn();
    protected abstract View addContentView();
    protected abstract int getPopupWidth();
    protected abstract int getPopupHeight();
    protected abstract void resetStatus();
    private void initBaseStyle(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(false);
        // A BitmapDrawable with no bitmap gives the window a non-null but empty background.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        rootView=  View.inflate(mContext, R.layout.popup_cashier_base_style,null);

        mTvPopTitle=(TextView) rootView.findViewById(R.id.popup_cashier_base_style_pop_title);
        mBtnClose=rootView.findViewById(R.id.popup_cashier_base_style_close_btn);
        mBtnCancel=(CashierColorButton) rootView.findViewById(R.id.popup_cashier_base_style_cancel_btn);
        mBtnSubmit=(CashierColorButton) rootView.findViewById(R.id.popup_cashier_base_style_submit_btn);
        mFlContentContainer=(FrameLayout) rootView.findViewById(R.id.popup_cashier_base_style_content_container);
        mFlBottomContainer=(RelativeLayout) rootView.findViewById(R.id.popup_cashier_base_style_bottom_container);
        mLlTopContainer=(LinearLayout) rootView.findViewById(R.id.popup_cashier_base_style_main_container);
        mLlTitleContainer=(RelativeLayout) rootView.findViewById(R.id.popup_cashier_base_style_title_container);
        mFlBottomContainer.setVisibility(isShowBottomBtn()?View.VISIBLE:View.GONE);
        // addContentView is called only here, so each window builds its content view once.
        mFlContentContainer.addView(addContentView());
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                cancelAction();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                cancelAction();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAction();
            }
        });
        // The content is set before sizing, so setPopupWidthAndHeight replaces the layout params
        // of views already in the window.
        setContentView(rootView);
        rootView.requestLayout();
        setPopupWidthAndHeight(getPopupWidth(), getPopupHeight());

        // Every dismiss, including those from the close and cancel buttons, also runs
        // cancelAction.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                cancelAction();
            }
        });
    }

    public void setCashierPopupEventListener(CashierPopupEventListener listener){
        this.mListener=listener;
    }
    /**
     * Submitting leaves the window open.
     */
    protected void submitAction() {
        if(mListener!=null){
            mListener.onSubmit();
        }
        EventBus.getDefault().post(new EventBusBean(9001001));
    }
    protected void cancelAction() {
        resetStatus();
        if(mListener!=null){
            mListener.onCancel();
        }
        EventBus.getDefault().post(new EventBusBean(9001001));
    }
    public void setTitle(String title){
        mTvPopTitle.setText(title);
    }
    /**
     * Centres a panel of width by height. The content area gets the height minus the title bar
     * (42) or minus the title plus button bar (96), both converted from dp. For example, a height
     * of 400 with buttons at density 2 gives 800 - 192 = 608 px. Zero or negative heights, such as
     * MATCH_PARENT, pass through unchanged.
     */
    public void setPopupWidthAndHeight(int width,int height){
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(width,height);
        layoutParams.gravity= Gravity.CENTER;
        mLlTopContainer.setLayoutParams(layoutParams);
        // height taken by the title bar, plus the bottom buttons when shown
        float titleContainerHeight=isShowBottomBtn()?96.0F:42.0F;
        int size=ViewUtils.dip2px(height) - ViewUtils.dip2px(titleContainerHeight);
        mFlContentContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height<=0?height:size));
        // initBaseStyle turns outside touches off, so its call takes the else branch. A later call
        // made after enabling outside touches makes a tap on the root view dismiss and cancel.
        if(isOutsideTouchable()){
            setFocusable(true);
            rootView.setClickable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    cancelAction();
                }
            });
        }else{
            rootView.setClickable(false);
            setFocusable(false);
        }
    }

    /**
     * Same as cancelAction and submitAction but without the EventBus post.
     */
    protected void cancelNotify() {
        resetStatus();
        if(mListener!=null){
            mListener.onCancel();
        }
    }
    protected void submitNotify() {
        if(mListener!=null){
            mListener.onSubmit();
        }
    }

    public void show(View parentView) {
        // Focus is enabled so the popup can take key input while it is shown.
        setFocusable(true);
        showAtLocation(parentView,Gravity.CENTER,0,0);
    }
    protected int getPopGravity(){
        return Gravity.CENTER;
    }
    interface CashierPopupEventListener{
        public  void onSubmit();
        public  void onCancel();
    }
}
