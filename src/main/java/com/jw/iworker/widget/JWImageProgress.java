/*
 * An ImageView used as a busy indicator. startAnimationDrawable plays a frame animation if the
 * image or the background is an AnimationDrawable, and otherwise spins the whole view without end.
 * stopAnimationDrawable stops whichever one is running.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 加载中图标：图片为帧动画时播放帧动画，否则让图片匀速旋转
 */
public class JWImageProgress extends ImageView {

    private RotateAnimation rotateAnimation;

    public JWImageProgress(Context context) {
        super(context);
    }

    public JWImageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWImageProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The image drawable wins over the background; the result is null when neither one is a frame
     * animation.
     */
    private AnimationDrawable getAnimationDrawable() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            return (AnimationDrawable) drawable;
        }
        Drawable background = getBackground();
        if (background instanceof AnimationDrawable) {
            return (AnimationDrawable) background;
        }
        return null;
    }

    public void startAnimationDrawable() {
        AnimationDrawable animationDrawable = getAnimationDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
            return;
        }
        // The rotation is built once and reused on later starts. It turns fully once per second
        // about the view centre, linearly so the speed stays even, and repeats forever.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(rotateAnimation);
    }

    public void stopAnimationDrawable() {
        AnimationDrawable animationDrawable = getAnimationDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // clearAnimation runs in both cases, so a spin started earlier also stops even if a frame
        // drawable was set afterwards.
        clearAnimation();
    }
}
