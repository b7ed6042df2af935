/*
 * Builds a white, vertical panel with horizontal padding and three children created in code: a
 * header text, a content area holding a LogTextView by default, and a one-pixel divider. Styled
 * attributes read in initView set the content minimum height, whether tapping the header toggles
 * the content, and the header text. Afterwards, callers can replace the content views, set the
 * content text, restyle or hide the header, or change the divider's visibility.
 */
package com.jw.iworker.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.hybrid.view.WebViewTitleBar;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.logWidget.LogTextView;

public class ScalePanelLayout extends LinearLayout {
    private LinearLayout mScaleContentLayout;
    private LogTextView contentTv;
    private TextView mHeadTv;
    private View lineView;
    private int contentMinHeight = 0;
    private int headHeight = 0;
    private boolean ishide=true;
    private String headMessage = "";

    public ScalePanelLayout(Context context) {
        this(context, null);
    }

    public ScalePanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context mContext;


    /**
     * The 16 dp left and right padding is set before the children are added, so it frames all
     * three.
     */
    public ScalePanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;

        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.white));
        setPadding(WebViewTitleBar.dip2px(mContext,16f),0,WebViewTitleBar.dip2px(mContext,16f),0);
        initView(attrs);
    }


    private void initView(AttributeSet attrs){
        // Attributes are read by position within the scalePanelLayout styleable: 0 head height, 1
        // content minimum height, 2 toggle flag (default true), 3 header text. The TypedArray is
        // recycled in finally, even if a read throws.
        TypedArray lMinHeightSet =mContext.obtainStyledAttributes(attrs, R.styleable.scalePanelLayout);
        if (lMinHeightSet != null){
            try {
                contentMinHeight = lMinHeightSet.getDimensionPixelOffset(1,0);
                headHeight = lMinHeightSet.getDimensionPixelOffset(0,0);
                ishide=lMinHeightSet.getBoolean(2,true);
                headMessage=lMinHeightSet.getString(3);

            } finally {
                lMinHeightSet.recycle();
            }
        }
        mHeadTv =new TextView(mContext);
        LinearLayout.LayoutParams headParam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        mHeadTv.setLayoutParams(headParam);
        mHeadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        mHeadTv.setPadding(0,WebViewTitleBar.dip2px(getContext(),6f),0,0);
        mHeadTv.setTextColor(getResources().getColor(R.color.black_333));
        mHeadTv.setGravity(Gravity.CENTER_VERTICAL);
        // Blank or absent header text leaves the header empty.
        if(StringUtils.isNotBlank(headMessage)){
            mHeadTv.setText(headMessage);
        }

        mScaleContentLayout = new LinearLayout(mContext);
        LayoutParams lScaleContentLP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mScaleContentLayout.setLayoutParams(lScaleContentLP);
        mScaleContentLayout.setOrientation(VERTICAL);
        mScaleContentLayout.setLayoutTransition(initScaleDisableTransition());
        // Zero, the default when the attribute is absent, leaves the content's minimum height
        // unset.
        if (contentMinHeight > 0){  //如果外传了高度，则设置
            mScaleContentLayout.setMinimumHeight(contentMinHeight);
        }
        lineView = new View(mContext);
        ViewGroup.LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));

        // Until content is set, this view shows the "未填写" hint.
        contentTv=new LogTextView(mContext);
        contentTv.setHint("未填写");
        contentTv.setHintTextColor(getResources().getColor(R.color.grey3_999999));
        LinearLayout.LayoutParams tvParam=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        tvParam.setMargins(0,WebViewTitleBar.dip2px(mContext,6f),0,WebViewTitleBar.dip2px(mContext,6f));
        contentTv.setLayoutParams(tvParam);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        contentTv.setTextColor(getResources().getColor(R.color.black1_666666));
        contentTv.setLineSpacing(4,1.2f);
        mScaleContentLayout.addView(contentTv);

        // The listener only needs mHeadTv and mScaleContentLayout to exist, so it can be wired
        // before the views are added.
        initEvent();

        // The order of adding fixes the vertical order: header, content, divider.
        addView(mHeadTv);
        addView(mScaleContentLayout);
        addView(lineView);
    }

    private void initEvent(){
        if(ishide){
            mHeadTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the content between GONE and VISIBLE; content that is
                    // INVISIBLE becomes GONE on the first tap.
                    mScaleContentLayout.setVisibility(mScaleContentLayout.getVisibility() == GONE ? VISIBLE : GONE);
                }
            });
        }
    }



    public LayoutTransition initScaleDisableTransition() {
        LayoutTransition lLayoutTransition = new LayoutTransition();
        // The call is guarded for API 16 and up. There, hidden or removed children vanish at once
        // while other changes still animate; older versions keep the default transition.
        if (Build.VERSION.SDK_INT >=16) {
            lLayoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        }
        return lLayoutTransition;
    }

    /**
     * 添加内部元素布局
     * @param mAllChildView
     */
    public void addScaleContentChildLayout(View... mAllChildView) {
        // Clears all existing children, including the default contentTv. After this call,
        // setContentMessage still updates contentTv, but that view is no longer in the panel.
        if (mScaleContentLayout != null) {
            mScaleContentLayout.removeAllViews();
            for (View lView : mAllChildView) {
                mScaleContentLayout.addView(lView);
            }
        }
    }

    public void setContentMessage(CharSequence contentMessage){
        if(contentTv!=null){
            if(contentMessage!=null){
                // Newlines are turned into <br /> before HTML parsing, so "a\nb" shows on two
                // lines. A null message leaves the current text unchanged.
                contentTv.setText(Utils.fromHtml(contentMessage.toString().replace("\n","<br />")),true);

            }
        }
    }

    public void setHeadTvMiss(){
        if(mHeadTv!=null){
            mHeadTv.setVisibility(View.GONE);
        }
    }

    public void setHeadViewTv(CharSequence headMessage){
        if(mHeadTv!=null){
            mHeadTv.setText(headMessage);
        }
    }

    public void setmHeadTv(CharSequence headMessage,boolean isFakeBoldText){
        if(mHeadTv!=null){
            mHeadTv.setText(headMessage);
            mHeadTv.getPaint().setFakeBoldText(isFakeBoldText);
        }
    }

    public TextView getHeadViewTv(){
        return mHeadTv;

    }

    public void  setHeadViewBackColor(int color){
        if(mHeadTv!=null){
            mHeadTv.setBackgroundColor(color);
        }
    }


    public void setHeadViewTextColor(int color){
        if(mHeadTv!=null){
            mHeadTv.setTextColor(color);
        }
    }



    /**
     * Always disables the header; this class offers no way to enable it again.
     */
    public void setmHeadTvEnabled(){
        if(mHeadTv!=null){
            mHeadTv.setEnabled(false);
        }

    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setLineViewVisible(int VisibleType){
        if(lineView!=null){
            lineView.setVisibility(VisibleType);
        }
    }
}
