/*
 * Extends ImageView with a matrix-based zoom that can be turned on later, plus optional rotation.
 * baseMatrix fits the drawable to the view, and userMatrix collects gesture changes. applyMatrix
 * combines the two into the image matrix. Pinch scaling, drag and double tap come from the two
 * detectors, and rotation is computed directly in onTouchEvent. resetMatrix runs on enable, on a
 * new drawable and on a size change, and all of the gesture state is kept in the fields below.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：enable() 后支持双指缩放、拖动、双击放大/还原，enableRotate() 后支持双指旋转（松手对齐到 90 度）
 */
public class PhotoView extends ImageView {

    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private boolean isEnable = false;
    private boolean isRotateEnable = false;
    private float maxScale = 3f;

    /**
     * baseMatrix centres the drawable and scales it to fit, userMatrix holds pinch, drag,
     * double-tap and rotation changes, and drawMatrix is their combination passed to
     * setImageMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF tempRect = new RectF();
    /**
     * scale is the zoom relative to the fitted size and is kept between 1 and maxScale. rotation
     * is in degrees. NaN in lastRotationAngle means no earlier two-finger angle is recorded.
     */
    private float scale = 1f;
    private float rotation = 0f;
    private float lastRotationAngle = Float.NaN;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors(context);
    }

    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested scale is clamped, and the applied factor is recomputed from the
                // clamp. For example, scale 2.8 with max 3 and detector factor 1.2 gives 3.36,
                // which is clamped to 3, so the applied factor is 3 / 2.8 ≈ 1.07.
                float target = Math.max(1f, Math.min(maxScale, scale * factor));
                factor = target / scale;
                scale = target;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the image only while zoomed in and not during a pinch. The scroll
                // distances are previous position minus current, so they are negated.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image returns to scale 1. At that point userMatrix is rebuilt with only
                // the current rotation about the view centre, which drops any pan. Otherwise the
                // image zooms to 2.5, or to maxScale if that is lower, around the tap point.
                float target = scale > 1f ? 1f : Math.min(DOUBLE_TAP_SCALE, maxScale);
                float factor = target / scale;
                scale = target;
                if (target == 1f) {
                    userMatrix.reset();
                    userMatrix.postRotate(rotation, getWidth() / 2f, getHeight() / 2f);
                } else {
                    userMatrix.postScale(factor, factor, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * 开启缩放手势
     */
    public void enable() {
        isEnable = true;
        // super is called because the override below ignores every setScaleType call once isEnable
        // is set, which keeps MATRIX in place.
        super.setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    /**
     * 开启旋转手势
     */
    public void enableRotate() {
        isRotateEnable = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (isEnable) {
            return;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        // Before enable, the ImageView's own scale type controls drawing, so no matrix is built.
        if (!isEnable) {
            return;
        }
        userMatrix.reset();
        scale = 1f;
        rotation = 0f;
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable of known size, or before the view has a content area, baseMatrix
        // stays the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            tempRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            baseMatrix.setRectToRect(tempRect, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // The fitted placement is applied first and the user transform after it, so gesture focus
        // points work in view coordinates.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    private float pointerAngle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        // This is the angle of the line from the first pointer to the second, in degrees from -180
        // to 180.
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (isRotateEnable) {
            if (event.getPointerCount() >= 2 && action == MotionEvent.ACTION_MOVE) {
                float angle = pointerAngle(event);
                // The first two-finger MOVE only records the angle. Later moves rotate the image
                // by the change in angle about the view centre.
                if (!Float.isNaN(lastRotationAngle)) {
                    float delta = angle - lastRotationAngle;
                    rotation += delta;
                    userMatrix.postRotate(delta, getWidth() / 2f, getHeight() / 2f);
                    applyMatrix();
                }
                lastRotationAngle = angle;
            } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {
                lastRotationAngle = Float.NaN;
                // Rotation snaps to the nearest multiple of 90. For example, 50° rounds 0.56 up to
                // 1, which gives 90, so a further 40° is applied.
                float snapped = Math.round(rotation / 90f) * 90f;
                if (snapped != rotation) {
                    userMatrix.postRotate(snapped - rotation, getWidth() / 2f, getHeight() / 2f);
                    rotation = snapped;
                    applyMatrix();
                }
            }
        }
        // 放大后由本View处理拖动，不让 ViewPager 翻页
        if (getParent() != null) {
            // While zoomed in or using more than one finger, the parent, such as a pager, is told
            // not to intercept, so drags and pinches stay with the image.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
