/*
 * Shows an image whose matrix the user moves with one finger and scales with two. When a bitmap is
 * set, center fits it to the screen size from BaseActivity and records that fit scale as the
 * reference. Each gesture starts from mCurrentStatesMatrix, the matrix captured when the first or
 * second finger goes down. Every move builds a candidate from that snapshot rather than from the
 * last move. The candidate is checked against range rules and copied into mActionMatrix only if it
 * passes. mActionMatrix is then applied as the image matrix after every event.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;

import com.jw.iworker.module.base.BaseActivity;

/**
 * <p>
 * 自定义ImageView  基于matrix实现对图片的平移和缩放操作
 */

public class ScaleImageView extends ImageView{

    /**
     * 动作状态，DRAG为拖动，SCALE为缩放
     */
    private enum ActionStates{SCALE,DRAG,NONE};
    /**动作状态矩阵*/
    private Matrix mActionMatrix=new Matrix();
    /**当前矩阵*/
    private Matrix mCurrentStatesMatrix=new Matrix();
    /**当前动作状态*/
    private ActionStates mCurrentActionStates=ActionStates.NONE;
    /**坐标*/
    private float mSingleTouchXPosition,mSingleTouchYPosition;
    /**
     *缩放的中心点的x,y坐标
     */
    private PointF mPositionPoint = new PointF();

    /**
     * Finger spacing in pixels, captured when the second finger goes down. Each later move divides
     * the current spacing by this value to get the scale factor.
     */
    private float mDistanceBetwwenTowFingers;
    /*最小缩放百分比*/
    private float mMinScalePercent=0.6f;
    /** 最大缩放百分比*/
    private float mMaxScalePercent=2.4f;
    /* 默认缩放百分比  用来与控件尺寸比 来判断小是否可以平移*/
    private float mDefaultScalePercent = 1.0f;
    public ScaleImageView(Context context) {
       this(context,null);
    }


    public ScaleImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow(){
        super.onAttachedToWindow();

    }

    /**
     * Only bitmaps are re-centred; setImageResource leaves the matrix as it was.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        center();
    }
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Passing false lets the parent intercept touches again at the start of every event.
        ViewParent lViewParent=getParent();
        if(lViewParent!=null){
            lViewParent.requestDisallowInterceptTouchEvent(false);
        }

        // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction()&MotionEvent.ACTION_MASK) {

            /**
             * 按下事件
             */
            case MotionEvent.ACTION_DOWN:
                /**
                 * 标记右边这个事件为单点拖拽事件，并且记录单点的坐标和当前的图片的矩阵状态
                 */
                mCurrentActionStates = ActionStates.DRAG;
                // Both matrices start from the displayed matrix, so a touch without movement
                // changes nothing when mActionMatrix is reapplied at the end.
                mCurrentStatesMatrix.set(getImageMatrix());
                mActionMatrix.set(getImageMatrix());
                mSingleTouchXPosition = event.getX();
                mSingleTouchYPosition = event.getY();
                break;

        /**
         * 释放事件
         */
            case MotionEvent.ACTION_UP:

                break;

            /**
             * 事件撤销
             */
            case MotionEvent.ACTION_CANCEL:
                /**
                 * 标记为移动事件，将其置空，防止在某些情况下会闲置在一种移动状态里面，取消事件之后放弃所有操作
                 */
                mCurrentActionStates = ActionStates.NONE;
                break;

            /**
             * 移动事件
             */
            case MotionEvent.ACTION_MOVE:
                /*拖拽*/
                if(mCurrentActionStates==ActionStates.DRAG){
                    /**
                     * 标记为单点拖拽事件，并计算从按下的坐标移动到现在移动到坐标的横纵坐标
                     * 用新的矩阵取得图片矩阵数组，分别进行赋值，判断是否超出边界，如果没有进行调用
                     */
                    float mTranslateX=event.getX()-mSingleTouchXPosition;
                    float mTranslateY=event.getY()-mSingleTouchYPosition;

                    Matrix lestMatrix = new Matrix();
                    lestMatrix.set(mCurrentStatesMatrix);
                    lestMatrix.postTranslate(mTranslateX, mTranslateY);

                    // A drag is accepted only while the translation stays within half the screen
                    // on both axes. The image must also be scaled above its fit scale, so an image
                    // at or below fit size cannot be moved.
                    boolean canMove=canDrag(lestMatrix) ;
                    canMove = canMove && mDefaultScalePercent < getScale(lestMatrix);
                    if(canMove){
                        mActionMatrix.set(mCurrentStatesMatrix);
                        mActionMatrix.postTranslate(mTranslateX, mTranslateY);
                    }

                } else if (mCurrentActionStates == ActionStates.SCALE) {
                    float lEndDistanceBetweenTwoFingers = getDistanceBetweenTwoFingers(event);
                    // Spacing of 10 pixels or less is ignored, so the factor is never taken from
                    // fingers that almost touch.
                    if (lEndDistanceBetweenTwoFingers > 10f) { //图片能缩小到手指的大小
                        // For example, fingers 200 px apart at the start and 300 px apart now give
                        // 1.5. The scale is applied about mPositionPoint, the screen centre set by
                        // center.
                        float lScalePercent = lEndDistanceBetweenTwoFingers / mDistanceBetwwenTowFingers;

                        Matrix lestMatrix = new Matrix();
                        lestMatrix.set(mCurrentStatesMatrix);
                        lestMatrix.postScale(lScalePercent, lScalePercent, mPositionPoint.x, mPositionPoint.y);
                        // A rejected candidate leaves mActionMatrix at its last accepted value, so
                        // the image stops at the bound instead of jumping back.
                        boolean canScale = canScale(lestMatrix);
                        if(canScale){
                            mActionMatrix.set(mCurrentStatesMatrix);
                            mActionMatrix.postScale(lScalePercent, lScalePercent, mPositionPoint.x, mPositionPoint.y);
                        }
                    }
                }
                break;
            /*第二个点按下*/
            case MotionEvent.ACTION_POINTER_DOWN:
                mActionMatrix.set(getImageMatrix());
                /**
                 * 标记为缩放事件，记录两个触摸点之间的距离和当前矩阵
                 */
                mCurrentActionStates = ActionStates.SCALE;
                mCurrentStatesMatrix.set(getImageMatrix());
                mDistanceBetwwenTowFingers = getDistanceBetweenTwoFingers(event);
                getMiddlePositionBetweenTwoFingers(event);

                break;
            /*第二个点离开*/
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of the two fingers ends the gesture; the remaining finger does not
                // drag until a new ACTION_DOWN.
                mCurrentActionStates = ActionStates.NONE;
                break;

        }
        /*更新图像的样式*/
        setImageMatrix(mActionMatrix);
        // Returning true consumes the whole stream, so this view keeps getting the moves that
        // follow ACTION_DOWN.
        return true;
    }


    /**
     * Tests only the translation entries, with strict bounds at half the screen width and height.
     * For example, on a screen 1080 px wide, X must lie strictly between -540 and 540.
     */
    private boolean canDrag(Matrix pMatrix) {
        float lShiftTranslateY = getTranslate(pMatrix,Matrix.MTRANS_Y);
        float lShiftTranslateX = getTranslate(pMatrix,Matrix.MTRANS_X);

        int lControlTextureWidth = BaseActivity.sScreenWidth/2;
        int lControlTextureHeight = BaseActivity.sScreenHeight/2;
        boolean lIsDragX = lShiftTranslateX < lControlTextureWidth && lShiftTranslateX > -lControlTextureWidth;
        boolean lIsDragY = lShiftTranslateY < lControlTextureHeight  && lShiftTranslateY > -lControlTextureHeight;
        return lIsDragX && lIsDragY;
    }


    /**
     * Strict bounds relative to the fit-to-screen scale: 0.6 * fit < scale < 2.4 * fit.
     */
    private boolean canScale(final Matrix pMatrix) {
        final float lScalePercent = getScale(pMatrix);
        return lScalePercent > mMinScalePercent * mDefaultScalePercent && lScalePercent < mMaxScalePercent * mDefaultScalePercent;
    }

    /**
     * Returns the length of the matrix's first column, sqrt(MSCALE_X² + MSKEW_Y²), which stays
     * equal to the scale factor even under rotation. A plain scale by 2 gives 2.
     */
    public float getScale(final Matrix pMatrix) {
        return (float) Math.sqrt((float) Math.pow(getValue(pMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getValue(pMatrix, Matrix.MSKEW_Y), 2));
    }

    public float getTranslate(final Matrix pMatrix,int pWhichTranslate) {
        return getValue(pMatrix,pWhichTranslate );
    }


    /**
     * Copies all nine matrix entries and returns the one at a Matrix index constant such as
     * MTRANS_X.
     */
    private float getValue(Matrix matrix, int whichValue) {
        final float[] lValues = new float[9];
        matrix.getValues(lValues);
        return lValues[whichValue];
    }



    /**
     * 两指之间的距离
     *
     * @param pMotionEvent
     * @return
     */
    private float getDistanceBetweenTwoFingers(MotionEvent pMotionEvent) {
        // Reads pointers 0 and 1, so the event must carry at least two pointers. For example,
        // points (0, 0) and (30, 40) give 50.
        float x = pMotionEvent.getX(1) - pMotionEvent.getX(0);
        float y = pMotionEvent.getY(1) - pMotionEvent.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两指坐标之和，结果未被使用
     *
     * @param pMotionEvent
     */
    private void getMiddlePositionBetweenTwoFingers(MotionEvent pMotionEvent) {
        float x = pMotionEvent.getX(1) + pMotionEvent.getX(0);
        float y = pMotionEvent.getY(1) + pMotionEvent.getY(0);
    }


    /**
     * Returns 0 when no drawable is set.
     */
    private int getScaleImageWidth(){
        Drawable lDrawable = getDrawable();
        return lDrawable == null? 0 : lDrawable.getIntrinsicWidth();

    }

    /**
     * imageView居中
     */
    protected void center(){
        Drawable lDrawable = getDrawable();
        if (lDrawable == null) {
            return;
        }
        Matrix lMatrix = new Matrix();
        int lDrawableWidth = lDrawable.getIntrinsicWidth();
        int lDrawableHeight = lDrawable.getIntrinsicHeight();

        float lWithScale = (float)BaseActivity.sScreenWidth / lDrawableWidth;
        float lHeightScale = (float)BaseActivity.sScreenHeight / lDrawableHeight;

        // The smaller ratio makes the whole image fit on screen. For example, a 2000×1000 image on
        // a 1000×2000 screen gives ratios 0.5 and 2, so 0.5 is used.
        float lScale = lWithScale< lHeightScale?lWithScale:lHeightScale;

        mPositionPoint.set(BaseActivity.sScreenWidth/2f,BaseActivity.sScreenHeight/2f);
        // mActionMatrix is reset to identity here, before the scale is posted to lMatrix.
        mActionMatrix.set(lMatrix);
        lMatrix.postScale(lScale,lScale);

        // This fit scale becomes the reference for both canScale and the drag check.
        mDefaultScalePercent = getScale(lMatrix);

        int lScalePictureWidth = (int)(lDrawableWidth* lScale);
        int lScalePictureHeight = (int) (lDrawableHeight * lScale);
        int lDeltaX = BaseActivity.sScreenWidth - lScalePictureWidth;
        int lDeltaY = BaseActivity.sScreenHeight - lScalePictureHeight;

        // Half the leftover space on each axis centres the image, with integer division.
        // Continuing the example, the 1000×500 scaled image leaves 0 and 1500, so the shift is (0,
        // 750).
        lMatrix.postTranslate(lDeltaX/2,lDeltaY/2);

        setImageMatrix(lMatrix);
    }


}
