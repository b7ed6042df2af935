/*
 * Shows a small horizontal, centred badge on a fixed background: a label, optionally followed by a
 * row of icons. setText and setTextWithImageRes both remove all children and rebuild them. The
 * label's TextView is built and styled once by createTextView and then reused on later calls,
 * while every call makes new ImageViews and records them in imageViews. onDetachedFromWindow drops
 * the cached label and clears that list, so the next call after reattachment builds and styles a
 * new label.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

public class PostTypeView extends LinearLayout {
    private Context mContext;
    private TextView mTypeTextView;
    /**
     * Right-side padding for the label and the icons, read from the item_red_point dimension in
     * init.
     */
    private int padding;
    /**
     * Left padding that only setText applies to the label.
     */
    private int paddingLeft;
    private ImageView imageView;
    /**
     * Grows by one entry for every icon created, across calls, and is emptied only when the view
     * is detached.
     */
    private List<ImageView> imageViews = null;

    public PostTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PostTypeView(Context context) {
        this(context, null);
    }

    public PostTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.item_red_point);
        paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.activity_6dp);
        setBackgroundResource(R.drawable.icon_jw_status_icon_bg);
        setGravity(Gravity.CENTER);

    }

    public void setText(String text) {
        removeAllViews();
        // Null text leaves the badge empty but keeps its current visibility, unlike
        // setTextWithImageRes, which hides it.
        if (text == null) return;
        mTypeTextView = createTextView(text);
        // This replaces the symmetric padding from createTextView, and it stays on the reused
        // label, so a later setTextWithImageRes shows the label with this left padding too.
        mTypeTextView.setPadding(paddingLeft, 0, padding, 0);
        addView(mTypeTextView);
    }

    private TextView createTextView(String text) {
        // Styling runs only when no label is cached; later calls just change its text.
        if (mTypeTextView == null) {
            mTypeTextView = new LogTextView(mContext);
            mTypeTextView.setSingleLine();
            mTypeTextView.setMaxEms(10);
            mTypeTextView.setEllipsize(TextUtils.TruncateAt.END);
            mTypeTextView.setSingleLine();
            mTypeTextView.setMaxEms(10);
            mTypeTextView.setEllipsize(TextUtils.TruncateAt.END);
            mTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTypeTextView.setPadding(padding, 0, padding, 0);
            mTypeTextView.setTextColor(mContext.getResources().getColor(R.color.status_type_text_color));
        }
        mTypeTextView.setText(text);
        return mTypeTextView;
    }

    public void setTextWithImageRes(String text, int... imageResId) {
        removeAllViews();
        boolean isShow = false;
        // A varargs array is empty rather than null when no ids are passed, so the inner checks
        // decide; for example, blank text with no ids leaves isShow false and the badge GONE.
        if (StringUtils.isNotBlank(text) || imageResId != null) {
            if (StringUtils.isNotBlank(text)) {
                TextView textView = createTextView(text);
                addView(textView);
                isShow = true;
            }
            if (imageResId != null && imageResId.length > 0) {
                for (int i = 0; i < imageResId.length; i++) {
                    ImageView image = createImageView(imageResId[i], i, imageResId.length);
                    addView(image);
                }
                isShow = true;
            }
        }
        setVisibility(isShow ? VISIBLE : GONE);
    }

    private ImageView createImageView(int resId, int position, int sum) {
        if (this.imageViews == null)
            imageViews = new ArrayList<ImageView>();
        imageView = new ImageView(mContext);
        // Only the last icon gets right padding, so icons sit close together with a gap at the
        // end; with sum 3, positions 0 and 1 get left padding only and position 2 gets both.
        if (position == sum - 1) {
            imageView.setPadding(padding, 0, padding, 0);
        } else
            imageView.setPadding(padding, 0, 0, 0);
        imageView.setImageResource(resId);
        imageViews.add(imageView);
        return imageView;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the cache makes the next createTextView build and style a new label instead of
        // re-adding this one.
        if (this.mTypeTextView != null) {
            this.mTypeTextView = null;
        }
        if (this.imageViews != null) {
            this.imageViews.clear();
        }
    }

}
