/*
 * Wraps the layout of each member screen inside the shared member_base_activity frame. It inflates
 * the caller's layout into that frame's container and then sets the whole frame as the activity's
 * content.
 */
package com.jw.iworker.module.member.base;

import android.view.View;
import android.widget.FrameLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;

public abstract class MemberBaseActivity extends BaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        View titleContainerView = View.inflate(this, R.layout.member_base_activity, null);
        FrameLayout container = (FrameLayout) titleContainerView.findViewById(R.id.container);
        // Passing container as the root attaches the inflated layout to it, so the returned view
        // is not needed.
        View.inflate(this, layoutResID, container);
        super.setContentView(titleContainerView);
    }
}
