/*
 * Project-screen variant of ContentRelativeLayout, built once the superclass constructor has run.
 * It makes the inner layout full width with content height, and lets the left label wrap across
 * lines up to a width of 7 ems. The one- and two-argument constructors delegate to the
 * three-argument one, so every construction path runs this setup.
 */
package com.jw.iworker.module.ppc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jw.iworker.widget.ContentRelativeLayout;

public class ProjectContentRelativeLayout extends ContentRelativeLayout{


    public ProjectContentRelativeLayout(Context context) {
        this(context, null);
    }

    public ProjectContentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectContentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentsLayout.setLayoutParams(layoutParams);
        tvLeft.setSingleLine(false);
        tvLeft.setMaxEms(7);
    }


}
