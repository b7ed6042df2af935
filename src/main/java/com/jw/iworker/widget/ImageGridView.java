/*
 * Shows a set of thumbnail images as a grid of square cells, by default three columns wide, and
 * opens a full-size viewer when one is tapped. The cell size, right spacing, bottom spacing and
 * column count are read when each image view is created, so setWidth and setDefaultColumbCount
 * must be called before addImages. addImages keeps one list entry per URL and tags each image with
 * its index. A tap sends the full-size URL array and that index to ImageShowActivity.
 * getViewHeight estimates the grid height from the same list and cell size.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格显示图片
 */
public class ImageGridView extends GridLayout {

    private Context context;
    /**
     * Column count applied to the layout and used by getViewHeight to round rows up.
     */
    private int defaultColumbCount = 3;
    /**
     * Side length in pixels of each square cell; -1 only until init computes a default from the
     * screen width.
     */
    private int width = -1;
    /**
     * Right margin in pixels given to each cell.
     */
    private int span = 20;
    private int bottomMargin = 2;
    private List<ImageView> imageViews;
    /**
     * Full-size URLs handed to the viewer; indexed by the tag of the tapped image.
     */
    private String[] bigUrls;

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setColumnCount(defaultColumbCount);
        // The default is computed once from BaseActivity.sScreenWidth and two dimension resources;
        // either setWidth overload replaces it.
        width = BaseActivity.sScreenWidth / 3 - context.getResources().getDimensionPixelOffset(R.dimen.list_two_lines_height) + context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2;
    }

    /**
     * 设置单个图片宽度
     *
     * @param width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    //单个图片宽，右边距，底部距离
    public void setWidth(int width, int right, int bottom) {
        this.width = width;
        this.span = right;
        this.bottomMargin = bottom;
    }

    /**
     * 设置列数
     *
     * @param columbCount
     */
    public void setDefaultColumbCount(int columbCount) {
        this.defaultColumbCount = columbCount;
        // Pushed to the layout at once, so the next layout pass and getViewHeight both use the new
        // count.
        setColumnCount(defaultColumbCount);
    }

    public int getViewHeight() {
        if (imageViews == null) {
            return 0;
        } else {
            // The row count is the list size divided by the column count, rounded up. Null entries
            // in the list are counted too.
            int rowCount = (imageViews.size() + defaultColumbCount - 1) / defaultColumbCount;
            // For example, 7 entries with 3 columns give 3 rows, so a 200 px cell yields 600 px
            // plus twice the horizontal margin.
            return (rowCount * width) + getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2;
        }
    }


    /**
     * 添加图片到列表
     *
     * @param imageUrls
     */
    public void addImages(String[] imageUrls, String[] bigImageUrls) {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.activity_16dp);
        setPadding(padding, padding, padding, padding);
        // With no full-size list, the thumbnail URLs themselves are shown in the viewer.
        this.bigUrls = bigImageUrls == null ? imageUrls : bigImageUrls;
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView imageView = createImageView(imageUrls[i]);
            // Null results are stored as well, so the list size equals the URL count that
            // getViewHeight uses.
            imageViews.add(imageView);
            if (imageView != null) {
                // A null URL still uses up its index, so each tag stays equal to the image's
                // position in bigUrls.
                imageView.setTag(i);
                addView(imageView);
            }
        }
    }


    /**
     * Returns null for a null URL, which addImages then leaves out of the layout.
     */
    private ImageView createImageView(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setClickable(true);
        imageView.setEnabled(true);
        GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        param.width = width;
        param.height = width;
        param.rightMargin = span;
        param.bottomMargin = bottomMargin;
        imageView.setLayoutParams(param);
        // Each image is cropped to fill its square cell, and a placeholder shows until it loads.
        Glide.with(IworkerApplication.getContext())
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.mipmap.icon_jw_chatting_picture_default)
                .crossFade()
                .into(imageView);
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ImageShowActivity.class);
                i.putExtra("url", bigUrls);
                // Needed when the stored context is not an Activity, because Android refuses to
                // start an activity from such a context without a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("position", ((Integer) v.getTag()).intValue());
                context.startActivity(i);
            }
        });
        return imageView;

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (imageViews != null) {
            // After detach the list is empty but not null, so getViewHeight then returns just
            // twice the horizontal margin.
            imageViews.clear();
        }
    }
}
