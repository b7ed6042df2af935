/*
 * Full-screen popup laid out like an activity page: a title bar with a back icon, a confirm text
 * button, and a content area filled through addViews. It extends PopupWindow but displays an inner
 * PopupWindow built in the constructor, so dismiss is overridden to close that inner window. The
 * inflated page is only attached when one of the two show methods runs. show(listener) covers the
 * screen from the top, while show() starts below the status bar. Back calls OnBackListener and
 * then dismisses; confirm only calls OnSelectedListener and leaves the window open.
 */
package com.jw.iworker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.util.DeviceUtils;

public class PopupWindowActivity extends PopupWindow {
    private PopupWindow popupWindow = null;
    private Context context = null;
    private View parentView = null;
    private View mView = null;
    private TextView mTitlieTv = null;
    private TextView mConfirmTv = null;
    private ImageView mBackIv = null;
    private LinearLayout mContentLayout = null;
    private OnBackListener mOnBackListener;
    public PopupWindowActivity(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        popupWindow = new PopupWindow(context);
        initView();
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.popup_window_activity_layout, null);
        mTitlieTv = (TextView) mView.findViewById(R.id.title_tv);
        mBackIv = (ImageView) mView.findViewById(R.id.left_iv);
        mConfirmTv = (TextView) mView.findViewById(R.id.right_text_tv);
        mContentLayout = (LinearLayout) mView.findViewById(R.id.content_layout);
        
        // 返回键
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setImageResource(R.drawable.title_back_select);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(mOnBackListener != null){
                    mOnBackListener.onBack();
                }
                dismiss();
            }
        });
        
        // 确定按钮
        mConfirmTv.setVisibility(View.VISIBLE);
        mConfirmTv.setText(context.getString(R.string.is_ensure));
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 通知选定结果
                if (mSelectedListener != null) {
                    mSelectedListener.onResult();
                }
            }
        });
        
        // 设置窗口形式
        setWindowStyle();
    }
    
    /**
     * 设置弹出窗形式，同Activity
     */
    private void setWindowStyle() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Opaque white background behind the page.
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
         popupWindow.setBackgroundDrawable(dw);
        // A blank TextView is the content until a show method swaps in mView.
        popupWindow.setContentView(new TextView(context));
        // 设置动画
        popupWindow.setAnimationStyle(R.style.menu_animation);
        // 设置可获得焦点
        popupWindow.setFocusable(true);
        // 设置弹窗内可点击
        popupWindow.setTouchable(true);
        // 设置弹窗外可点击
        popupWindow.setOutsideTouchable(true);
    }
    
    /**
     * 添加自定义View，View需要与对话框外形匹配
     * @param view
     */
    public void addViews(View view){
        // Previous content is removed first, so the area holds one view at a time, stretched to
        // fill it.
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    
    /**
     * 添加自定义标题
     * @param title
     */
    public void setTitle(String title){
        // The length filter also applies to setText, so titles longer than 12 characters are cut
        // to their first 12.
        mTitlieTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mTitlieTv.setText(title);
    }
    
    /**
     * 显示对话框，添加二级按钮的响应
     * @param onSelectedListener
     */
    public void show(OnSelectedListener onSelectedListener){
        // Replaces any listener set earlier through setOnSelectedListener.
        mSelectedListener = onSelectedListener;
        popupWindow.setContentView(mView);
        popupWindow.showAtLocation(parentView, Gravity.FILL, 0, 0);
    }
    
    private OnSelectedListener mSelectedListener;
    
    /**
     * 二级按钮的响应
     * @param onSelectedListener
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        mSelectedListener = onSelectedListener;
    }
    
    /**
     * 返回键的响应
     * @param onBackListener
     */
    public void setOnBackListener(OnBackListener onBackListener){
        mOnBackListener = onBackListener;
    }

    
    public interface OnSelectedListener {
        public void onResult();
    }
    
    public interface OnBackListener{
        /** 响应返回键 */
        public void onBack();
    }
    
    /** 在状态栏下方显示窗口 */
    public void show() {
        // rect stays all zero when the context is not an Activity. The window then takes the full
        // device height and is placed at y 0.
        Rect rect = new Rect();
        if (context instanceof Activity) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
        }
        int height = DeviceUtils.getDeviceHeight(IworkerApplication.getContext());
        // Example: a device height of 1920 and a visible-frame top of 72 give a 1848-pixel window
        // placed at y 72.
        popupWindow.setHeight(height - rect.top);
        // update only acts on a window that is already showing. Otherwise, the new height is used
        // when showAtLocation runs.
        popupWindow.update();
        popupWindow.setContentView(mView);
        popupWindow.showAtLocation(parentView, Gravity.FILL, 0, rect.top);
    }

}
