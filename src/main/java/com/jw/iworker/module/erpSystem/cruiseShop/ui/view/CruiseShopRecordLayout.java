/*
 * Builds a record row made of a top label, bottom text or an image strip below it, and an optional
 * bottom line. Every constructor ends in init, which inflates the layout and applies five
 * recordLayout attributes read by index. Callers then switch parts on or off with the setVisible
 * methods and bind photos through setItemChildData.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cruiseShop.model.CruiseShopItemMsgModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

/**
 * 巡店存放图片的地方
 */
public class CruiseShopRecordLayout extends LinearLayout {

    //巡店带图片的记录布局
    public LinearLayout parentsLayout;
    /**
     * These views are public, so callers can reach them directly.
     */
    public LogTextView tvTop;
    public LogTextView tvBottom;
    public ShowUpLoadImageView imgRecord;
    private View bottomLine;
    private ShowUpLoadImageView imageMessageIv;
    private CruiseShopItemMsgModel itemChildData;

    public CruiseShopRecordLayout(Context context) {
        this(context, null);
    }

    public CruiseShopRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CruiseShopRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //自定义属性记录
        boolean isVisible;
        LayoutInflater.from(context).inflate(R.layout.act_cashier_record_layout, this, true);
        parentsLayout = (LinearLayout) findViewById(R.id.record_ly);
        tvTop = (LogTextView) findViewById(R.id.top_text_record);
        tvBottom = (LogTextView) findViewById(R.id.bottom_content_record);
        imgRecord = (ShowUpLoadImageView) findViewById(R.id.bottom_image_record);
        bottomLine = findViewById(R.id.layout_bottom_line);
        //自定义属性的得到拿到自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.recordLayout);
        try {
            CharSequence dynameLeft = a.getText(0);
            CharSequence dynameRight = a.getText(1);
            isVisible = a.getBoolean(2, true);
            int topColor = a.getColor(3, 0);
            int bottomColor = a.getColor(4, 0);
            if (dynameLeft != null) {
                tvTop.setText(dynameLeft);
            }
            setTopTextColor(topColor);
            if (dynameRight != null) {
                tvBottom.setText(dynameRight);
            }
            setBottomTextColor(bottomColor);
            if (bottomColor != 0) {
                tvBottom.setTextColor(bottomColor);
            }

        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            a.recycle();
        }
        // Uses the boolean saved before the array was recycled.
        bottomLine.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Zero counts as not set, so a colour value of 0 is never applied.
     */
    private void setTopTextColor(int color) {
        if (color != 0) {
            tvTop.setTextColor(color);
        }
    }

    public void setBottomTextColor(int color) {
        if (color != 0) {
            tvBottom.setTextColor(color);
        }
    }

    /**
     * Returns tvTop so the caller can style it further.
     */
    public TextView setTopTextViewText(String text) {
        tvTop.setText(text);
        return tvTop;
    }

    public void setBottomTextViewText(String text) {
        tvBottom.setText(text);
    }

    public String getText() {
        return tvBottom.getText().toString();
    }

    public String getTopText() {
        return tvTop.getText().toString();
    }

    public void setVisibleBottomLine(boolean isVisible) {
        bottomLine.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setVisibleTopText(boolean isVisible) {
        tvTop.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through getResources.
     */
    public void setVisibleBottomColor(@ColorRes int bgColor) {
        tvBottom.setTextColor(getResources().getColor(bgColor));
    }

    public void setVisibleBottomText(boolean isVisible) {
        tvBottom.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setVisibleBottomImg(boolean isVisible) {
       imgRecord.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * itemData must not be null. An empty photo list hides the image strip. Otherwise the photos
     * go to imgRecord only when photo_record is not blank; when it is blank, the strip keeps
     * whatever it showed before.
     */
    public void setItemChildData(CruiseShopItemMsgModel itemData){
        this.itemChildData = itemData;
        //如果图片列表数据为空则隐藏
        if (CollectionUtils.isEmpty(itemChildData.getPhoto())){
            setVisibleBottomImg(false);
        } else {
            String photo_record = itemData.getPhoto_record();
            if (StringUtils.isNotBlank(photo_record)){
                imgRecord.setEditPhotos(itemData.getPhoto());
            }
        }
    }

}
