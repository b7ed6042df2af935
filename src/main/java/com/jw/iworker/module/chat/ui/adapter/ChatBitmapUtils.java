/*
 * Sizes chat image views from the screen dimensions and shows a bitmap in them. The constructor
 * reads the window manager and a minimum side length from resources. getScreenWidth and
 * getScreenHeight read the display and store the result in fields that both sizing methods use.
 * Call them before sizing, or the bounds are computed from 0.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jw.iworker.R;

public class ChatBitmapUtils {

    private int minWidth;
    private int screenWidth;
    private int screenHeight;
    private WindowManager windowManager;

    public ChatBitmapUtils(Context mContext) {
        windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        minWidth = mContext.getResources().getDimensionPixelOffset(
                R.dimen.numeric_button_width);
    }

    public int getScreenWidth() {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        return screenWidth;
    }

    public int getScreenHeight() {
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        return screenHeight;
    }

    public void setChatBitmap(Bitmap bitmap, ImageView imageView,
                              ViewGroup.LayoutParams lp, int width, int height) {
        // Clamps each side to at least minWidth and at most half the screen width or a third of
        // its height. For example, a 1080×1920 screen, minWidth 100 and a 50×2000 image give
        // 100×640.
        int widthEnd = Math.min(screenWidth / 2, Math.max(minWidth, width));
        int heightEnd = Math.min(screenHeight / 3, Math.max(minWidth, height));
        lp.width = widthEnd;
        lp.height = heightEnd;
        imageView.setLayoutParams(lp);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
    }

    public void setAnotherChatBitmap(Bitmap bitmap, ImageView imageView,
                                     ViewGroup.LayoutParams lp, int width, int height) {
        // There is no lower bound here: each side is capped at a third of the screen width or a
        // quarter of its height, and CENTER_CROP fills that box.
        int min = Math.min(screenWidth / 3, width);
        int min1 = Math.min(screenHeight / 4, height);
        lp.width = min;
        lp.height = min1;
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
    }
}
