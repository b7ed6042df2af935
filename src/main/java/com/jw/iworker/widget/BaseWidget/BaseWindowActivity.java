/*
 * Base for activities shown as a window: the subclass layout sits inside a shared frame with a
 * title and cancel, confirm and clear controls. The controls are found in that frame, so
 * findViewById only reaches them once setContentView has installed it. initEvent makes this
 * activity the click listener for all three, but only cancel is handled here (it goes back); the
 * others fall to the default branch for subclasses to handle.
 */
package com.jw.iworker.widget.BaseWidget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;

/**
 * 所有window窗口模式的基类
 */

public abstract class BaseWindowActivity extends BaseActivity implements View.OnClickListener {

    public static final String TITLE_WRITE = "title_write";
    protected View signaturePaintCancel;
    protected View signaturePaintSure;
    protected View signaturePaintClean;
    protected TextView titleText;
    protected String tmpPath;
    protected View inflate;

    @Override
    protected int getActivityTag() {
        return R.integer.SignaturePointActivity;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame is inflated with no parent, the subclass layout is inflated straight into its
        // container, and only then is the whole frame set as the content.
        inflate = View.inflate(this, R.layout.base_window_activity, null);
        FrameLayout container = (FrameLayout) inflate.findViewById(R.id.container);
        View.inflate(this,layoutResID,container);
        super.setContentView(inflate);
    }

    @Override
    protected void initView() {
        signaturePaintCancel = findViewById(R.id.fragment_cancel);
        signaturePaintSure = findViewById(R.id.fragment_sure);
        signaturePaintClean = findViewById(R.id.fragment_clean);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void setText(String title) {
        // A blank title hides the title view instead of showing empty text, and nothing here makes
        // it visible again.
        if (!StringUtils.isBlank(title)){
            titleText.setText(title);
        }else{
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent(){
        signaturePaintCancel.setOnClickListener(this);
        signaturePaintSure.setOnClickListener(this);
        signaturePaintClean.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_cancel:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
