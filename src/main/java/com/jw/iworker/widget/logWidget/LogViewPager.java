/*
 * ViewPager whose swiping can be turned off; scrollTo only delegates.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LogViewPager extends ViewPager {

	private boolean isCanScroll = true;  

	public LogViewPager(Context context) {
		super(context);
	}

	public LogViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	/**
	 * The value goes straight into isCanScroll; while it is true both touch methods return false,
	 * so the pager neither intercepts nor handles swipes. The field starts true, so swiping stays
	 * off until false is passed.
	 */
	public void setNoScroll(boolean noScroll) {
		this.isCanScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}


	 @Override  
	public boolean onTouchEvent(MotionEvent ev) {
		 return isCanScroll ? false : super.onTouchEvent(ev);
	 }


	 @Override  
	public boolean onInterceptTouchEvent(MotionEvent ev) {  
	 return isCanScroll ? false : super.onInterceptTouchEvent(ev);  
	 } 

}
