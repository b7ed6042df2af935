/*
 * The pages cannot be swiped, as no touch is handled; the library's Banner pages through a
 * ViewPager that the user can swipe, and it pauses auto play while it is touched.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the youth Banner library's Banner: a FrameLayout that shows one image at a time.
 * start() builds one page per image with the app's loader; with auto play on, the pages take
 * turns every delay time (fading), and a row of dots (placed by the indicator gravity) marks the
 * current page at the bottom centre unless the banner style is 0 (no indicator).
 */
public class Banner extends FrameLayout {

    private ImageLoaderInterface imageLoader;
    private final List<Object> images = new ArrayList<Object>();
    private final List<View> pages = new ArrayList<View>();
    private final LinearLayout indicator;
    private int bannerStyle = 1;
    private int indicatorGravity;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int current;
    private Transformer transformer = Transformer.Default;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Every style but 0 gets dots here, even the library's number styles, which show the page
     * number as text instead.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Kept as given; the stand-in always puts the dots at the bottom centre.
     */
    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        indicator.removeAllViews();
        if (imageLoader != null) {
            for (Object image : images) {
                View page = imageLoader.createImageView(getContext());
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(getContext(), image, page);
                pages.add(page);
                View dot = new View(getContext());
                int size = (int) (6 * getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
                dotParams.setMargins(size / 2, size, size / 2, size);
                indicator.addView(dot, dotParams);
            }
        }
        if (bannerStyle != 0 && pages.size() > 1) {
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        current = 0;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == 0 ? VISIBLE : INVISIBLE);
        }
        markDots();
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, delayTime);
    }

    /**
     * Private in this stub; the library's Banner lets the app call stopAutoPlay.
     */
    private void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    private void showPage(int index) {
        View old = pages.get(current);
        View next = pages.get(index);
        next.setAlpha(0f);
        next.setVisibility(VISIBLE);
        next.animate().alpha(1f).setDuration(400).start();
        old.setVisibility(INVISIBLE);
        current = index;
        markDots();
    }

    private void markDots() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == current ? 0xffffffff : 0x80ffffff);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
