/*
 * Shows the onboarding pages in a ViewFlipper that horizontal flings page through. Each touch goes
 * to a GestureDetector that calls back into this activity's onFling. Reaching the last page fades
 * in a jump button. Tapping it, or flinging left on the last page, opens HomePageActivity and
 * finishes. The back key is swallowed, so those are the only ways out.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.util.PreferencesUtils;

public class GuideActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    private ViewFlipper mViewFlipper;
    private GestureDetector detector;
    private ImageView mTvJumpBtn;
    private AlphaAnimation alphaAnimation;

    @Override
    protected int getActivityTag() {
        return R.integer.GuideActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.guide_main;
    }

    @Override
    protected void initView() {
        mViewFlipper = (ViewFlipper) findViewById(R.id.guidePages);
        // The single-argument GestureDetector constructor uses this activity as the listener; it
        // sees touches only because onTouchEvent forwards them.
        detector = new GestureDetector(this);
        mTvJumpBtn = (ImageView) findViewById(R.id.tv_guide_jump_btn);
        initAplhaAnimation();

    }

    @Override
    public void initEvent() {
        mTvJumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationToHome();
            }
        });
    }

    @Override
    protected void initData() {
        // Writes false under this preference key each time the guide is opened.
        PreferencesUtils.putPreferenceValue("key.first.enter.docments.activity", false);
    }


    public void navigationToHome() {
        Intent intent = new Intent();
        intent.setClass(GuideActivity.this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return detector.onTouchEvent(event);
        
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {


    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A 120 px horizontal threshold. A fling from x=500 to x=350 moves 150 > 120, so it is a
        // left swipe to the next page; a 100 px move does nothing and returns false.
        float minMove = 120; // 最小滑动距离 ;
        boolean flag = true;
        if (e1.getX() - e2.getX() > minMove) {

            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                    GuideActivity.this, R.anim.anim_flipper_left_in));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                    GuideActivity.this, R.anim.anim_flipper_left_out));
            // On pages before the last this advances; on the last page a further left swipe leaves
            // for the home page.
            if (mViewFlipper.getDisplayedChild() != mViewFlipper
                    .getChildCount() - 1)
                mViewFlipper.showNext();

            else {
                navigationToHome();
            }
            // Checked after showNext, so with three pages a swipe from index 1 to 2 reveals the
            // button with its one-second fade-in.
            if (mViewFlipper.getDisplayedChild() == mViewFlipper
                    .getChildCount() - 1) {
                mTvJumpBtn.startAnimation(alphaAnimation);
                mTvJumpBtn.setVisibility(View.VISIBLE);
            }
        } else if (e1.getX() - e2.getX() < -minMove) {
            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                    GuideActivity.this, R.anim.anim_flipper_right_in));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                    GuideActivity.this, R.anim.anim_flipper_right_out));
            // Page 0 ignores right swipes; stepping back from any other page hides the jump button
            // again.
            if (mViewFlipper.getDisplayedChild() != 0) {
                mViewFlipper.showPrevious();
                mTvJumpBtn.setVisibility(View.GONE);
            }
        } else {
            flag = false;
        }
        return flag;
    }

    @NonNull
    private AlphaAnimation initAplhaAnimation() {
        // Fades from fully transparent to opaque over 1000 ms.
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                mTvJumpBtn.clearAnimation();
            }
        });
        return alphaAnimation;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewFlipper != null) {
            // Drops the pages and clears the references to the flipper and detector when the
            // activity is destroyed.
            mViewFlipper.removeAllViews();
            mViewFlipper = null;
        }
        detector = null;
    }
}
