/*
 * Supplies DragSortListView with the floating view shown during a drag. onCreateFloatView draws
 * the visible row into a bitmap and wraps it in an ImageView over the chosen background colour;
 * onDestroyFloatView detaches that bitmap from the view and recycles it when the drag ends.
 */
package com.jw.iworker.widget.dragListView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * DragSortListView 的浮动视图：拖动行的截图，衬底为设置的背景色
 */
public class DragSortController implements DragSortListView.FloatViewManager {

    private final DragSortListView mListView;
    private int mBackgroundColor = Color.TRANSPARENT;

    public DragSortController(DragSortListView listView) {
        this.mListView = listView;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    @Override
    public View onCreateFloatView(int position) {
        // The list position becomes a child index by subtracting the first visible position, so
        // only on-screen rows can be captured; an off-screen or not yet laid out row returns null,
        // and then no drag starts.
        View item = mListView.getChildAt(position - mListView.getFirstVisiblePosition());
        if (item == null || item.getWidth() <= 0 || item.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        ImageView imageView = new ImageView(mListView.getContext());
        imageView.setBackgroundColor(mBackgroundColor);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    @Override
    public void onDestroyFloatView(View floatView) {
        if (floatView instanceof ImageView) {
            Drawable drawable = ((ImageView) floatView).getDrawable();
            ((ImageView) floatView).setImageDrawable(null);
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
        }
    }
}
