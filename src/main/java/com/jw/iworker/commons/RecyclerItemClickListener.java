/*
 * Detects single taps on RecyclerView items and reports the tapped child, its adapter position and
 * the touch event, without taking over scrolling.
 */
package com.jw.iworker.commons;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView条目单击，回调中带点击的事件(可取点击位置)
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MotionEvent event);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // Because onSingleTapUp returns true, the detector's onTouchEvent returns true on the up
        // event of a tap, but not on drags or long presses.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Every event is fed to the detector, so it sees each gesture from its down event. The
        // callback fires on the tap's up event, and that event supplies the coordinates.
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // The position is NO_POSITION (-1) when the child has no adapter position, for example
            // while it is being removed.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView), e);
        }
        // Returning false never intercepts, so the RecyclerView still scrolls and children still
        // get their own touches.
        return false;
    }

    /**
     * Left empty because the listener never intercepts, so it is never sent events here.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
