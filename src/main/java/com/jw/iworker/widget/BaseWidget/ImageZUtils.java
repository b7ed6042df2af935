/*
 * Decodes a local image file shrunk to fit an ImageView. It first reads only the image bounds,
 * then picks a power-of-two sample size from the view's measured size, and finally decodes the
 * bitmap and shows it in the view.
 */
package com.jw.iworker.widget.BaseWidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 本地图片按控件大小压缩后显示
 */
public class ImageZUtils {

    /** 控件尚未测量时按此边长压缩 */
    private static final int DEFAULT_MAX_SIZE = 1024;

    /**
     * 把 path 指向的图片按 imageView 的尺寸采样解码后显示
     */
    public static void getImage(String path, ImageView imageView) {
        if (path == null || imageView == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is a bounds-only pass: it fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqWidth = imageView.getWidth() > 0 ? imageView.getWidth() : DEFAULT_MAX_SIZE;
        int reqHeight = imageView.getHeight() > 0 ? imageView.getHeight() : DEFAULT_MAX_SIZE;
        int sampleSize = 1;
        // Doubles the sample size while one more halving still leaves both sides at or above the
        // target. E.g. a 4000x3000 image with a 1024x1024 target stops at 2 (2000x1500), because
        // 4000/4 = 1000 < 1024.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
