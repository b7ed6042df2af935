/*
 * Drives a check-in button that shows a spinning ring while a check-in is in progress, then a
 * brief success state. startAnim disables the label, starts an endless 300 ms rotation and arms a
 * 60 s watchdog message, and stopAnim(atOnce) cancels it. The animation listener's onAnimationEnd
 * then either just re-enables the label or swaps in a success image and "…成功" text, which handler
 * message 0 restores after 500 ms. setCurrentAttend picks the ring colour from the attend state
 * unless a non-blank no-address text has been set, which keeps the ring gray. The handler and the
 * listener share isAnimation, atOnce and textContent.
 */
package com.jw.iworker.module.location.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;

/**
 * 考勤打卡view
 */
public class StartAttendView extends FrameLayout {

    private TextView mStartAttendViewText;
    private TextView mStartAttendViewTime;
    private View mStartAttendBG;
    private ImageView mStartAttendViewBG;
    private ImageView mStartAttendViewAnim;
    /**
     * True from startAnim until onAnimationEnd or handler message 0 clears it; stopAnim does
     * nothing while it is false.
     */
    private boolean isAnimation;
    /**
     * Wall-clock milliseconds when the rotation started, read by getAnimTimeDelayed.
     */
    private long startAnimTime;
    private boolean isGrayEnable;
    private boolean noAddressEnable;
    private Handler handler;
    private String textContent;
    /**
     * Last value passed to stopAnim; onAnimationEnd reads it to choose between a plain reset and
     * the success display.
     */
    private boolean atOnce;
    /**
     * Set by both setGrayEnable and setNoAddressEnable, so the later call wins; only getGrayText
     * reads it.
     */
    private String grayText;
    private RotateAnimation rotateAnimation;
    /**
     * Only the JSONObject overload of setCurrentAttend stores this; the (String, int) overload
     * leaves it unchanged.
     */
    private int attendState;

    public int getAttendState() {
        return attendState;
    }

    public boolean isGrayEnable() {
        // True after setGrayEnable until a setCurrentAttend call without a no-address text clears
        // it, or while a non-blank no-address text is set.
        return isGrayEnable || noAddressEnable;
    }

    public StartAttendView(Context context) {
        this(context, null);
    }

    public StartAttendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartAttendView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnTextClickListener(OnClickListener lOnClickListener) {
        mStartAttendViewText.setOnClickListener(lOnClickListener);
    }

    private void init() {
        // Inflation must come first, because the lookups below search the children it adds to this
        // view.
        inflate(getContext(), R.layout.worker_attend_start_view, StartAttendView.this);
        mStartAttendBG = findViewById(R.id.work_attend_start_bg);
        mStartAttendViewBG = (ImageView) findViewById(R.id.work_attend_start_anim_bg);
        mStartAttendViewAnim = (ImageView) findViewById(R.id.work_attend_start_anim);
        mStartAttendViewText = (TextView) findViewById(R.id.work_attend_start_text);
        mStartAttendViewTime = (TextView) findViewById(R.id.work_attend_start_time);
        // Handler() binds to the looper of the thread that builds the view, so both messages run
        // on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    isAnimation = false;
                    // A ColorDrawable(0) is transparent and removes the success image set in
                    // onAnimationEnd.
                    mStartAttendViewText.setBackgroundDrawable(new ColorDrawable(0));
                    mStartAttendViewText.setText(textContent);
                    mStartAttendViewTime.setVisibility(GONE);
                    mStartAttendViewText.setEnabled(true);
                } else if (msg.what == 1) {//防止动画因为某些原因在60s后停止
                    if (isAnimation()) {
                        stopAnim(false);
                    }
                }
            }
        };
    }

    public void initView() {
        mStartAttendViewBG.setVisibility(GONE);
        mStartAttendViewAnim.setVisibility(GONE);
        mStartAttendViewText.setText("签到");
        mStartAttendViewTime.setVisibility(GONE);
    }

    public void startAnim() {
        mStartAttendViewText.setEnabled(false);
        isAnimation = true;
        // Removing first keeps a single pending watchdog, reset to 60 s from the latest call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,60000);
        mStartAttendViewBG.setVisibility(VISIBLE);
        mStartAttendViewAnim.setVisibility(VISIBLE);
        // Both pivots at 0.5 relative to self, so the ring spins about its own centre.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(300);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        // An infinite repeat never ends by itself, so onAnimationEnd runs only after stopAnim
        // cancels the rotation.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimation = false;
                mStartAttendViewAnim.setVisibility(GONE);
                mStartAttendViewBG.setVisibility(GONE);
                if (atOnce) {
                    isAnimation = false;
                    mStartAttendViewText.setEnabled(true);
                } else {
                    // The current label is saved, for example "签到", so the time view reads "签到成功";
                    // message 0 puts the saved text back after 500 ms.
                    textContent = mStartAttendViewText.getText().toString();
                    mStartAttendViewText.setText("");
                    mStartAttendViewText.setBackgroundResource(R.mipmap.work_attend_success);
                    mStartAttendViewTime.setVisibility(VISIBLE);
                    mStartAttendViewTime.setText(textContent + "成功");
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mStartAttendViewAnim.startAnimation(rotateAnimation);
        startAnimTime = System.currentTimeMillis();
    }

    public void setGrayEnable(String grayText) {
        this.grayText = grayText;
        isGrayEnable = true;
        mStartAttendViewText.setText("签到");
        mStartAttendBG.setBackgroundResource(R.mipmap.work_attend_gray_cir);
    }

    /**
     * The atOnce flag is stored even when nothing is animating. If getAnimation() returns null,
     * the resulting exception is caught and rotateAnimation is cancelled instead.
     */
    public void stopAnim(boolean atOnce) {
        this.atOnce = atOnce;
        if (isAnimation) {
            if (atOnce) {
                try {
                    Animation mAnimStart = mStartAttendViewAnim
                            .getAnimation();
                    mAnimStart.cancel();
                    mStartAttendViewAnim.clearAnimation();
                } catch (Exception e) {
                    if (rotateAnimation != null)
                        rotateAnimation.cancel();
                }
            } else {

                try {
                    mStartAttendViewAnim.getAnimation().cancel();
                    mStartAttendViewAnim.clearAnimation();
                    // The false path hides the ring views here as well, besides the hiding done in
                    // onAnimationEnd.
                    mStartAttendViewAnim.setVisibility(GONE);
                    mStartAttendViewBG.setVisibility(GONE);
                } catch (Exception e) {
                    if (rotateAnimation != null)
                        rotateAnimation.cancel();
                }
            }
        }
    }

    /**
     * Time left until one second after startAnim. If the rotation started 300 ms ago this returns
     * 700; at 1000 ms or later it returns 0.
     */
    public long getAnimTimeDelayed() {
        long endAnimTime = System.currentTimeMillis();
        if ((endAnimTime - startAnimTime) < 1000) {
            return 1000 - (endAnimTime - startAnimTime);
        }
        return 0;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    /**
     * A no-address text overrides the state with a gray ring and "签到". Otherwise states 0, 1 and 4
     * give green and 2 and 3 give red, so state 3 gives red and state 7 or -1 falls back to gray.
     */
    public void setCurrentAttend(String attendName, int attendState) {

        if (!noAddressEnable) {
            isGrayEnable = false;
            int[] attend_state = new int[]{R.mipmap.work_attend_green_cir, R.mipmap.work_attend_green_cir, R.mipmap.work_attend_red_cir,
                    R.mipmap.work_attend_red_cir, R.mipmap.work_attend_green_cir};
            int resId = R.mipmap.work_attend_gray_cir;
            if (attendState >= 0 && attendState < attend_state.length) {
                resId = attend_state[attendState];
            }
            mStartAttendBG.setBackgroundResource(resId);
            mStartAttendViewText.setText(attendName);

        } else {
            mStartAttendViewText.setText("签到");
            mStartAttendBG.setBackgroundResource(R.mipmap.work_attend_gray_cir);
        }
    }

    public String getGrayText() {
        return grayText;
    }

    public void setNoAddressEnable(String noAddressEnable) {
        this.grayText = noAddressEnable;
        // A null or blank text turns the flag off, but it still overwrites grayText.
        this.noAddressEnable = StringUtils.isNotBlank(noAddressEnable);
    }

    public void setCurrentAttend(JSONObject current_attend) {
        String attendName = current_attend.getString("attend_name");
        // fastjson's getIntValue yields 0 for a missing key, which maps to the green ring.
        this.attendState = current_attend.getIntValue("attend_state");
        setCurrentAttend(attendName, this.attendState);
    }
}
