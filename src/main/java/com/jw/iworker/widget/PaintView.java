/*
 * Records finger strokes as Paths and draws them in onDraw. The same Paths can be drawn onto a
 * white bitmap and written as a PNG file. Each ACTION_DOWN starts a new Path in the list, MOVE
 * events extend it with smoothed curves, and UP or CANCEL ends it. removeAllPaint clears the list.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名板：手指画出笔迹，可清空，可保存成 PNG 文件
 */
public class PaintView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every stroke is kept here in drawing order and is reused for both screen drawing and
     * saveBitmap. A tap alone still adds an entry, which makes isPaint true.
     */
    private final List<Path> paths = new ArrayList<Path>();
    private Path currentPath;
    private float lastX;
    private float lastY;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * 是否已经写了内容
     */
    public boolean isPaint() {
        return !paths.isEmpty();
    }

    /**
     * 清空笔迹
     */
    public void removeAllPaint() {
        paths.clear();
        currentPath = null;
        invalidate();
    }

    /**
     * 把签名保存为 PNG（白底，发送时转成 JPEG 也不变黑），返回文件路径，失败返回 null
     */
    public String saveBitmap() {
        // createBitmap does not accept a zero size, so a view that has not been laid out yet saves
        // as a 1×1 white image instead of failing.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawPaths(canvas);
        // getExternalCacheDir can return null, for example when external storage is not available,
        // so the app's internal cache directory is used instead.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        // The millisecond timestamp keeps each save in a separate file rather than overwriting
        // earlier ones.
        File file = new File(dir, "signature_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // The bitmap is recycled in finally, after the stream is closed, on both the success
            // path and the failure path. The returned path refers only to the file.
            bitmap.recycle();
        }
    }

    private void drawPaths(Canvas canvas) {
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPaths(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the gesture in the middle of a
                // stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // 单击也留下一个点
                currentPath.lineTo(x + 0.1f, y + 0.1f);
                paths.add(currentPath);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The last touch point becomes the control point, and the midpoint between the
                    // last and current points becomes the end point, so consecutive segments join
                    // as smooth curves instead of corners.
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // The stroke is finished at the exact lift point, because the curves above end
                    // only at midpoints.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
