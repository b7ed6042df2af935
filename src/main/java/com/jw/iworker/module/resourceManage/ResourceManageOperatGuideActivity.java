/*
 * Full-screen usage tip: it shows a layout with a gesture image that slides downward over and
 * over, and a tap anywhere on the container closes the activity. BaseActivity supplies the layout
 * id and the init hooks. initEvent uses the views found in initView, so it depends on initView
 * having run first.
 */
package com.jw.iworker.module.resourceManage;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.ViewUtils;

public class ResourceManageOperatGuideActivity extends BaseActivity {

    private LinearLayout resourceManLL;
    private ImageView gestureImg;


    @Override
    protected int getActivityTag() {
        return R.integer.ResourceManageOperatGuideActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.resource_manage_use_tips_layout;
    }

    @Override
    protected void initView() {
        resourceManLL = (LinearLayout) findViewById(R.id.resouceManLL);
        gestureImg = (ImageView) findViewById(R.id.gesture);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        resourceManLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is stopped before finish so that it does not keep running while
                // the activity closes.
                gestureImg.clearAnimation();
                finish();
            }
        });
        // The image moves 26dp down along Y while X stays fixed, taking 1.5 seconds per pass.
        TranslateAnimation tipsAnimation = new TranslateAnimation(
                gestureImg.getX(),
                gestureImg.getX(),
                gestureImg.getY(),
                gestureImg.getY() + ViewUtils.dip2px(26));
        tipsAnimation.setDuration(1500);
        // With the repeat count at Integer.MAX_VALUE, the animation in practice never ends by
        // itself, which is why both the tap and onDestroy clear it.
        tipsAnimation.setRepeatCount(Integer.MAX_VALUE);
        gestureImg.startAnimation(tipsAnimation);
    }

    @Override
    protected void onDestroy() {
        gestureImg.clearAnimation();
        super.onDestroy();
    }
}
