/*
 * ScrollView that, when enabled with setSetIsLanJieEvent, switches the nearest SlideDetailsLayout
 * ancestor on or off on each touch. The ancestor is on only while this view is scrolled to the top
 * and the latest move went downward. super.onTouchEvent always runs afterwards, so scrolling
 * itself is unchanged; the measure, layout, intercept and dispatch overrides only delegate.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.jw.iworker.widget.SlideDetailsLayout;

public class LogScrollview extends ScrollView {

	/**
	 * False by default, leaving onTouchEvent as a plain ScrollView.
	 */
	private boolean setIsLanJieEvent = false;
	private float startX = 0;
	private float startY = 0;
	private float endX = 0;
	private float endY = 0;
	private boolean isXiaLa = false;

	public LogScrollview(Context context) {
		super(context);
	}

	public LogScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LogScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	public void setSetIsLanJieEvent(boolean setIsLanJieEvent) {
		this.setIsLanJieEvent = setIsLanJieEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (setIsLanJieEvent) {
			int action = ev.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startX = ev.getX();
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				endX = ev.getX();
				endY = ev.getY();
				// Each move is compared with the previous sample, which is then replaced, so only
				// the latest step counts: down at y=100, move to 120 gives true, next move to 115
				// gives false. Only Y decides.
				isXiaLa = endY > startY ? true : false;
				startX = ev.getX();
				startY = ev.getY();
				break;
			}
			// 位于顶部且向下拉时才允许外层SlideDetailsLayout响应
			ViewParent parent = getParentView(getParent());
			if (parent != null) {
				// Up and cancel events leave isXiaLa unchanged, so they reapply the last
				// direction.
				if (getScrollY() == 0 && isXiaLa) {
					((SlideDetailsLayout) parent).setEnabled(true);
				} else {
					((SlideDetailsLayout) parent).setEnabled(false);
				}
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Climbs the parent chain recursively and returns null when no SlideDetailsLayout is found, in
	 * which case nothing is toggled.
	 */
	private SlideDetailsLayout getParentView(ViewParent parent) {
		SlideDetailsLayout parentView = null;
		if (parent != null) {
			if (parent instanceof SlideDetailsLayout) {
				return (SlideDetailsLayout) parent;
			} else {
				return getParentView(parent.getParent());
			}
		}
		return parentView;
	}

}
