/*
 * Builds the same popup frame as BasePopupStyleActivity, but on BaseMutilScreenActivity, so popup
 * screens also get the presenter, the secondary display and the loading dialog. onCreate sets the
 * no-title and full-screen window flags before calling super. initView finds the views, puts
 * getContentView into the content slot and sets a non-empty title. The subclass's
 * allowOutPopupClose decides whether a tap on the root container finishes the activity.
 */
package com.jw.iworker.module.erpSystem.cashier.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.util.ViewUtils;

public abstract class BasePopupStyleMvpActivity<P extends BasePresenter> extends BaseMutilScreenActivity<P> {

    private LinearLayout mLlPopupMainContainer;
    private FrameLayout mFlContentContainer;
    private RelativeLayout mRlBottomContainer;
    protected TextView mTvTitle;
    private View mBtnClose;
    private RelativeLayout rootView;
    protected boolean isHideVirtualKey = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this step runs ahead of
        // super.onCreate, which also builds the Presentation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(isHideVirtualKey) {
            ViewUtils.hideVirtualKeyArea(getWindow());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_cashier_base_popup_style;
    }

    @Override
    protected void initView() {
        rootView = (RelativeLayout) findViewById(R.id.popup_cashier_base_parent_container);
        mLlPopupMainContainer = (LinearLayout) findViewById(R.id.popup_cashier_base_style_main_container);
        mTvTitle = (TextView) findViewById(R.id.popup_cashier_base_style_pop_title);
        mBtnClose = findViewById(R.id.popup_cashier_base_style_close_btn);
        mFlContentContainer = (FrameLayout) findViewById(R.id.popup_cashier_base_style_content_container);
        mRlBottomContainer = (RelativeLayout) findViewById(R.id.popup_cashier_base_style_bottom_container);
        // A tap on the root container finishes only when allowed; the close button always
        // finishes.
        if(allowOutPopupClose()) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getContentView is called once; an empty title leaves the layout's own text.
        mFlContentContainer.addView(getContentView());
        if(!TextUtils.isEmpty(getPopupTitle())) {
            mTvTitle.setText(getPopupTitle());
        }
    }

    protected RelativeLayout getBottomContainerView() {
        return mRlBottomContainer;
    }

    /**
     * rootView is set in initView, so this must not be called before it.
     */
    public void setPopupGravity(int gravity) {
        rootView.setGravity(gravity);
    }

    /**
     * Width and height are used as given, in pixels, with no dp conversion, unlike
     * BasePopupStyleActivity; -1 and -2 still mean MATCH_PARENT and WRAP_CONTENT.
     */
    public void setPopupWidthHeight(int width, int height) {
        mLlPopupMainContainer.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    protected abstract boolean allowOutPopupClose() ;

    protected abstract View getContentView();

    protected abstract String getPopupTitle();

}
