/*
 * An ImageView that plays an add-to-cart effect. After setCartImageView and
 * setAnimationEndInterface, initAnimation moves this view along a quadratic Bézier curve, hides it
 * on arrival, then pulses the cart image's scale and finally calls the end callback. When no cart
 * view is set, the pulse is skipped and the callback runs right after the flight.
 */
package com.jw.iworker.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

/**
 * 加入购物车动画：图标从商品位置沿抛物线飞到购物车，到达后购物车图标跳动一下
 */
public class CartAddAnimationView extends ImageView {

    /**
     * Durations are in milliseconds: the flight takes 500 and the cart pulse takes 300.
     */
    private static final long FLY_DURATION = 500;
    private static final long SHAKE_DURATION = 300;

    private ImageView cartImageView;
    private AnimationEndInterface animationEndInterface;

    public CartAddAnimationView(Context context) {
        this(context, null);
    }

    public CartAddAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AnimationEndInterface {
        void animationEnd();
    }

    public void setViewBackgroundIm(int resId) {
        setImageResource(resId);
    }

    public void setCartImageView(ImageView cartImageView) {
        this.cartImageView = cartImageView;
    }

    public void setAnimationEndInterface(AnimationEndInterface animationEndInterface) {
        this.animationEndInterface = animationEndInterface;
    }

    /**
     * 从 (beginX, beginY) 飞到 (toX, toY)，坐标为窗口坐标
     */
    public void initAnimation(final float beginX, final float beginY, final float toX, final float toY) {
        // The start position is set directly, so the view sits there even before the first
        // animation frame.
        setX(beginX);
        setY(beginY);
        // 二次贝塞尔曲线，控制点取在起点上方，形成抛物线
        final float controlX = (beginX + toX) / 2;
        // Screen Y grows downward, so the control point is above the higher end point by half the
        // horizontal distance. E.g. from (100,800) to (500,200) it is (300,0), so the path arcs up
        // before dropping onto the cart.
        final float controlY = Math.min(beginY, toY) - Math.abs(toX - beginX) / 2;
        ValueAnimator flyAnimator = ValueAnimator.ofFloat(0f, 1f);
        flyAnimator.setDuration(FLY_DURATION);
        // The accelerate interpolator makes t grow slowly at first, so the icon speeds up as it
        // nears the cart.
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                // This is B(t) = u²·P0 + 2tu·P1 + t²·P2 with u = 1 - t: t = 0 gives the start and
                // t = 1 gives the target.
                setX(u * u * beginX + 2 * t * u * controlX + t * t * toX);
                setY(u * u * beginY + 2 * t * u * controlY + t * t * toY);
            }
        });
        flyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes GONE on arrival, and initAnimation does not make it visible
                // again.
                setVisibility(GONE);
                shakeCart();
            }
        });
        flyAnimator.start();
    }

    private void shakeCart() {
        if (cartImageView == null) {
            notifyEnd();
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Scales the cart up by 20% and back on both axes at the same time.
        set.playTogether(ObjectAnimator.ofFloat(cartImageView, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(cartImageView, "scaleY", 1f, 1.2f, 1f));
        set.setDuration(SHAKE_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyEnd();
            }
        });
        set.start();
    }

    private void notifyEnd() {
        if (animationEndInterface != null) {
            animationEndInterface.animationEnd();
        }
    }
}
