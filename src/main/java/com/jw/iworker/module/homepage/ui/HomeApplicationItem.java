/*
 * Draws one application tile: an icon, a label, a corner image with its own click listener, and a
 * numeric badge. Every constructor inflates the same layout into this view and caches its
 * children. The setters then update those cached views, either from a name and a drawable id or
 * from a NewApplicationModel whose icon Glide loads.
 */
package com.jw.iworker.module.homepage.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.util.ViewUtils;

public class HomeApplicationItem extends RelativeLayout {

    private View applicationItemLayout;
    private ImageView itemIcon;
    private TextView itemText;
    private ImageView contentRightImg;
    private Context context;
    private TextView redNumTv;

    private NewApplicationModel applicationModel;

    public View getApplicationItemLayout() {
        return applicationItemLayout;
    }


    public HomeApplicationItem(Context context) {
        super(context);
        init(context);
    }

    public HomeApplicationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeApplicationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this with attachToRoot true adds the inflated views as children, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(this.context).inflate(
                R.layout.home_applicaiton_item_one, this, true);
        applicationItemLayout = findViewById(R.id.application_item_layout);

        itemIcon = (ImageView) findViewById(R.id.text_content_top_image0);
        itemText = (TextView) findViewById(R.id.text_content_bottom_image0);
        contentRightImg = (ImageView) findViewById(R.id.content_right_img);
        redNumTv = (TextView) findViewById(R.id.red_num_tv);

    }

    /**
     * Assumes the item layout sits in a FrameLayout, since its params are cast to
     * FrameLayout.LayoutParams. The margin of 6 on each side is applied as raw pixels.
     */
    public void setHomeInit() {
        if (applicationItemLayout != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) applicationItemLayout.getLayoutParams();
            layoutParams.leftMargin = 6;
            layoutParams.topMargin = 6;
            layoutParams.bottomMargin = 6;
            layoutParams.rightMargin = 6;
            applicationItemLayout.setLayoutParams(layoutParams);
        }
    }

    public void setAllApplication(String name, int imgResId) {
        itemText.setText(name);
        // An id of -1 hides the icon but keeps the text; any other id is shown as the icon.
        if (imgResId == -1) {
            itemIcon.setVisibility(GONE);
        } else {
            itemIcon.setVisibility(VISIBLE);
            itemIcon.setImageResource(imgResId);
        }
    }

    public void setApplicationModel(NewApplicationModel applicationModel) {
        this.applicationModel = applicationModel;
        // The view is made visible even for a null model. A null model then leaves the icon and
        // text from the previous binding in place.
        setVisibility(VISIBLE);
        if (applicationModel != null) {
            itemIcon.setVisibility(VISIBLE);
            // Loads the model's image at 36dp square. The placeholder is the model's drawable, or
            // the default application icon when that id is 0.
            Glide.with(getContext()).load(applicationModel.getImg())
                    .placeholder(applicationModel.getDrawableResId() == 0 ? R.mipmap.home_application_default : applicationModel.getDrawableResId())
                    .override(ViewUtils.dip2px(36), ViewUtils.dip2px(36))
                    .into(itemIcon);
            itemText.setText(applicationModel.getName());
        }
    }


    public void setRightTopVisibility(boolean isRight) {
        contentRightImg.setVisibility(isRight ? VISIBLE : GONE);
    }

    public void setOnRightTopClickListener(OnClickListener onRightTopClickListener) {
        contentRightImg.setOnClickListener(onRightTopClickListener);
    }

    public void setRightImageRes(@DrawableRes int resId) {
        contentRightImg.setImageResource(resId);
    }

    /**
     * The count is written as text every time but shown only when above zero. clearRedNum
     * therefore sets "0" and hides the badge, and negative counts are hidden too.
     */
    public void setRedNum(long redNum) {
        redNumTv.setText(redNum + "");
        redNumTv.setVisibility(redNum > 0 ? VISIBLE : GONE);
    }

    public void clearRedNum() {
        setRedNum(0);
    }


}
