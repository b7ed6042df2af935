/*
 * Draws one resource's day column as horizontal row lines with occupied time blocks, and lets the
 * user long-press and drag to select a free time span. initConfig stores a ResourceItemBean, and
 * drawOccupyBlock turns each occupied time into a positioned TextView plus a half-row step range
 * in occupyStepArr. dispatchTouchEvent drives the selection: a 500 ms long press on free space
 * shows a drag bar, each move stretches its end through dragAction, and on release
 * removeLongCallback converts the steps to HH:mm:ss strings for OnDragTimeSelectedListener. All
 * positions are in steps, where one step is one row of itemHeight px and bars snap to half rows.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.hybrid.util.ActivityUtil;
import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条资源的时间占位条
 */
public class SingleTargetTimeView extends FrameLayout {
    /**
     * Must be set through initConfig before any touch is handled, since all the step math divides
     * by its item height.
     */
    private ResourceItemBean resourceItemBean;

    /**
     * isDragStatus is set when a long press lands on free space and stays set until release or
     * cancel. isReleased stops a pending long press from acting after the finger lifts.
     */
    private boolean isDragStatus;
    private boolean isReleased;
    private boolean isAllowAction = true;

    /**
     * Refers to the bar's current layout params. setTargetBlock replaces it, and release sets its
     * height to 0 to hide the bar.
     */
    private FrameLayout.LayoutParams revesvrLayoutParams;

    private Paint linePaint;
    private TextView reserveView;
    /**
     * 设置长按监听
     */
    private static final int TOUCH_SLOP = 20;
    /**
     * Holds the ACTION_DOWN point in view coordinates. Moving more than TOUCH_SLOP (20 px) on
     * either axis before a drag starts cancels the long press.
     */
    private int mLastX, mDownY;
    private Runnable mLongPressRunnable;
    private boolean isMoved;
    //占位条起始坐标：px
    private int mStartY;
    private int curMoveY;
    private int curRawY;
    /**
     * Steps are row units at half-row resolution. A startStep of -1 marks that no drag is in
     * progress; getDragYpointOutStep, checkIsOccupy and removeLongCallback all read it.
     */
    private double startStep = -1;
    private double endStep ;

    private OnDragTimeSelectedListener onSelectedTimeListener;
    private OnDragScrollListener onDragScrollListener;

    /**
     * Kept in parallel with occupyStepArr, one entry per occupied block, and used to hit-test
     * touches against the blocks.
     */
    private List<View> occoupViews = new ArrayList<>();
    //已占步长集合  0 开始步长  1结束步长
    private List<double[]> occupyStepArr = new ArrayList<>();

    public SingleTargetTimeView(@NonNull Context context) {
        super(context);
        init();
    }

    public SingleTargetTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleTargetTimeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        setWillNotDraw(false);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(1);

        reserveView = new TextView(getContext());
        revesvrLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        reserveView.setLayoutParams(revesvrLayoutParams);
        reserveView.setTextColor(Color.WHITE);
        reserveView.setGravity(Gravity.CENTER);

        // Runs 500 ms after a down on free space. It returns early if actions are disabled, the
        // finger has already lifted, or it moved past the slop. The bar is removed and then
        // re-added so it is a child exactly once and drawn above the blocks, since reset removes
        // it along with every other child.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                if((!isAllowAction) || isReleased || isMoved){
                    return;
                }
                removeView(reserveView);
                addView(reserveView);
                // A press on an occupied half row shows no bar. Otherwise a half-row bar starts
                // under the finger.
                if(!checkIsOccupy(mDownY)){
                    isDragStatus = true;
                    double[] ypointOutStep = getDragYpointOutStep(mDownY);
                    startStep = ypointOutStep[0];
                    endStep = ypointOutStep[1];
                    setTargetBlock(startStep,endStep);
                }
            }
        };
    }
    // 获取整数，取0,0.5 还是需要截去返回的小数
    private double[] getDragYpointOutStep(int curY){
        double[] yPoints = new double[2];
        double stepNum = curY * 1.0 / (resourceItemBean.getItemHeight());
        double stepNumInt = Math.floor(stepNum);
        double decimal = getFloatDecimalNum(stepNum);
        if(startStep == -1){
            if(decimal < 0.5){
                yPoints[0] = stepNumInt;
            }else{
                yPoints[0] = stepNumInt + 0.5;
            }
        }else{
            yPoints[0] = startStep;
        }
        if(decimal < 0.5){
            yPoints[1] = stepNumInt + 0.5;
        }else{
            yPoints[1] = stepNumInt + 1;
        }
        return yPoints;
    }

    //获取小数部分  0.244555839854
    private double getFloatDecimalNum(double hour){
        // Returns the fractional part; for example 9.75 gives 0.75.
        double hourFloor = Math.floor(hour);
        double preHourDecimal = hour - hourFloor;
        return preHourDecimal;
    }





    /**
     * Converts steps to px. Steps 2.5 to 4.0 with 100 px rows give a top margin of 250 and a
     * height of 150. mStartY records the bar's top for the drag-scroll callback.
     */
    private void setTargetBlock(double startStep,double endStep){
        double startPoint = startStep * resourceItemBean.getItemHeight();
        double endPoint = endStep * resourceItemBean.getItemHeight();
        revesvrLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (endPoint - startPoint));
        revesvrLayoutParams.topMargin = (int) startPoint;
        reserveView.setLayoutParams(revesvrLayoutParams);
        mStartY = (int) startPoint;
    }

    private void dragAction(){
        // Only points below the press and inside this view extend the bar. Moving back above the
        // press point, or onto a blocked point, leaves the bar as it was and sends no scroll
        // callback.
        if(curMoveY > mDownY && curMoveY < getMeasuredHeight()){
            boolean isOccupy = checkIsOccupy(curMoveY);
            if(!isOccupy){
                double[] ypointOutStep = getDragYpointOutStep(curMoveY);
                startStep = ypointOutStep[0];
                endStep = ypointOutStep[1];
                setTargetBlock(startStep,endStep);
                if(onDragScrollListener != null){
                    int position = resourceItemBean != null ? resourceItemBean.getPosition() : 0;
                    onDragScrollListener.onDragScroll(position,mStartY,curMoveY,curRawY);
                }
            }
        }
    }

    /**
     * 判断Y点是否被占用
     * @param curY
     * @return
     */
    private boolean checkIsOccupy(int curY){
        // Returns true when the half row under curY lies inside an occupied span. It also returns
        // true during a drag whose start is above a span's start once curY reaches that start,
        // which stops a bar from stretching across a block. For example, with span [3,4] and a
        // drag from 1.0, step 5.0 is blocked because 5.0 >= 3.
        double[] ypointOutStep = getOneStepOutPoint(curY);
        if(ypointOutStep[0] == ypointOutStep[1]){
            return false;
        }
        for(double[] occStep : occupyStepArr){
            if((ypointOutStep[0] >= occStep[0] && ypointOutStep[1] <= occStep[1]) || (startStep != -1 && (startStep < occStep[0]) && (ypointOutStep[0] >= occStep[0]))){
                return true;
            }
        }
        return false;
    }
    //获取一个点占的步长
    private double[] getOneStepOutPoint(int curY){
        double[] yPoints = new double[2];
        double stepNum = curY * 1.0 / (resourceItemBean.getItemHeight());
        double stepNumInt = Math.floor(stepNum);
        double decimal = getFloatDecimalNum(stepNum);
        if(decimal < 0.5){
            yPoints[0] = stepNumInt;
        }else{
            yPoints[0] = stepNumInt + 0.5;
        }
        if(decimal < 0.5){
            yPoints[1] = stepNumInt + 0.5;
        }else{
            yPoints[1] = stepNumInt + 1;
        }
        return yPoints;
    }

    /**
     * A null argument is ignored and the earlier config stays. Earlier occupy views are not
     * removed here; the layout calls reset before this.
     */
    public void initConfig(ResourceItemBean resourceItemBean){
        if(resourceItemBean != null){
            this.resourceItemBean = resourceItemBean;
            reserveView.setBackgroundColor(resourceItemBean.getDragBgColor());
            drawOccupyBlock();
        }
    }

    public ResourceItemBean getConfig(){
        return  resourceItemBean;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAction(canvas);
    }

    private void drawAction(Canvas canvas){
        drawRightLine(canvas);
    }

    public void drawOccupyBlock(){
        // Only the two lists are cleared here; existing child views stay until reset removes them.
        occupyStepArr.clear();
        occoupViews.clear();
        if(resourceItemBean != null && resourceItemBean.getOccupyItems() != null && resourceItemBean.getOccupyItems().size() > 0 ){
            for(ResourceDetailBean.OccupyBean occupyBean : resourceItemBean.getOccupyItems()){

                // Time maps to px as hours plus minutes/60, times the row height. For example,
                // 09:30 with 100 px rows gives 950 px.
                int startPoint = (int)(DateUtils.getHourForTime(occupyBean.getStartTime()) * resourceItemBean.getItemHeight() + (DateUtils.getMinForTime(occupyBean.getStartTime()) * 1.0f / 60 * resourceItemBean.getItemHeight()));
                int endPoint = (int) (DateUtils.getHourForTime(occupyBean.getEndTime()) * resourceItemBean.getItemHeight() + (DateUtils.getMinForTime(occupyBean.getEndTime()) * 1.0f / 60 * resourceItemBean.getItemHeight()));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, endPoint - startPoint);
                TextView view = new TextView(getContext());
                view.setSingleLine(true);
                view.setMaxLines(1);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setBackgroundColor(resourceItemBean.getOccupyBgColor());
                String showTitle = "";
                if(occupyBean.getBuildName() != null){
                    showTitle += occupyBean.getBuildName() + ": ";
                }
                // Text is "buildName: title" when both are present. With no title the block is
                // blank, even if a build name exists.
                view.setText(occupyBean.getTitle() != null ? showTitle + occupyBean.getTitle() : "");
                view.setGravity(Gravity.CENTER);
                layoutParams.topMargin = startPoint;
                // This is set after setBackgroundColor, so this drawable is the background that
                // shows.
                view.setBackgroundResource(R.drawable.bg_resource_occupy);
                addView(view, layoutParams);

                // A dataId that is not a number makes parseLong throw. The block then gets no
                // click handler but is still recorded as occupied below.
                try{
                    final long dataId = Long.parseLong(occupyBean.getDataId());
                    final String objectKey = occupyBean.getObjectKey();
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ToolsAllTemplateDetailActivity.class);
                            intent.putExtra("object_key",objectKey);
                            intent.putExtra("data_id",dataId);
                            ActivityUtil.toActivity(getContext(),intent);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                occoupViews.add(view);
                // The px ends are converted back to half-row steps for the overlap checks.
                double[] occStep = calculateOccoupStep(startPoint,endPoint);
                occupyStepArr.add(occStep);
            }
        }
    }
    //根据开始时间点和结束时间点计算占的起始步长
    private double[] calculateOccoupStep(int startPoint,int endPoint){
        double[] yPoints = new double[2];
        //先计算最初点的位置
        double pointStartStepNum = startPoint * 1.0 / (resourceItemBean.getItemHeight());
        double pointStartStepNumInt = Math.floor(pointStartStepNum);
        double pointStartDecimal = getFloatDecimalNum(pointStartStepNum);
        double startVal;
        if(pointStartDecimal < 0.5){
            startVal = 0;
        }else{
            startVal = 0.5;
        }
        double startStep = startVal + pointStartStepNumInt;
        yPoints[0] = startStep;
        double pointEndStepNum = endPoint * 1.0 / (resourceItemBean.getItemHeight());
        double pointEndStepNumInt = Math.floor(pointEndStepNum);
        double pointEndDecimal = getFloatDecimalNum(pointEndStepNum);
        double endStep;
        if(pointStartStepNum == pointEndStepNum){
            if(startVal == 0){
                endStep = 0.5 + pointEndStepNumInt;
            }else{
                endStep = 1 + pointEndStepNumInt;
            }
        }else{
            if(pointEndDecimal == 0){
                endStep = 0 + pointEndStepNumInt;
            }else if(pointEndDecimal <= 0.5){
                endStep = 0.5 + pointEndStepNumInt;
            }else{
                endStep = 1 + pointEndStepNumInt;
            }
        }
        yPoints[1] = endStep;
        return yPoints;
    }
    /**
     * Draws timeIntervalNum + 1 horizontal lines, at y = 0 and at each row boundary; 24 rows give
     * 25 lines.
     */
    private void drawRightLine(Canvas canvas){
        if(resourceItemBean != null){
            for(int i = 0; i <= resourceItemBean.timeIntervalNum; i++){
                canvas.drawLine(0,(resourceItemBean.getItemHeight()) * i,getMeasuredWidth(),(resourceItemBean.getItemHeight()) * i,linePaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(isTouchPointInOccoupView(ev.getRawX(),ev.getRawY())){
                    return super.dispatchTouchEvent(ev);
                }
                mLastX = x;
                mDownY = y;
                isReleased = false;
                isMoved = false;
                postDelayed(mLongPressRunnable, 500);
                break;
            case MotionEvent.ACTION_MOVE:
                if(isMoved){
                    //非ScrollView滑动事件不进入此
                    return false;
                }
                //移动超过一定距离则删除回调
                if((Math.abs(mLastX - x) > TOUCH_SLOP || Math.abs(mDownY - y) > TOUCH_SLOP) && (!isDragStatus)) {
                    isMoved = true;
                    removeLongCallback();
                }
                // During a drag the parent is told not to intercept, so the ScrollView does not
                // take the moves. The raw y is kept for the edge auto-scroll.
                if(isDragStatus){
                    curRawY = (int) ev.getRawY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    curMoveY = y;
                    dragAction();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //手指抬起时删除回调并隐藏拖拽条
                isReleased = true;
                removeLongCallback();
                // Lifting over a block also goes to normal dispatch, which completes that block's
                // click.
                if(isTouchPointInOccoupView(ev.getRawX(),ev.getRawY())){
                    return super.dispatchTouchEvent(ev);
                }
                break;
            default:
                break;
        }
        return true;
    }
    /**
     * Compares raw screen coordinates against each block's on-screen rectangle, with the edges
     * counted as inside.
     */
    private boolean isTouchPointInOccoupView(float x, float y){
        for(View view : occoupViews){
            int[] location = new int[2] ;
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            if(y >= top && y <= bottom && x >= left && x <= right){
                return true;
            }
        }
        return false;
    }
    /**
     * Removes every child, both the occupy blocks and the drag bar. The step lists stay until
     * drawOccupyBlock clears them.
     */
    public void reset(){
        removeAllViews();
    }
    public void refresh(){
        drawOccupyBlock();
    }
    /**
     * 清除回调
     */
    private void removeLongCallback() {
        // Called both when movement cancels a pending press and on release. Only on release does
        // it hide the bar and report the selection, and only if a bar was started (startStep not
        // -1). In every case it clears the drag state so the next press starts fresh.
        removeCallbacks(mLongPressRunnable);
        if(isReleased){
            revesvrLayoutParams.height = 0;
            requestLayout();
            if(onSelectedTimeListener != null && startStep != -1){
                int position = resourceItemBean != null ? resourceItemBean.getPosition() : 0;
                String startTime = stepConverTime(startStep);
                String endTime = stepConverTime(endStep);
                // A bar ending at step 24 converts to 24:00:00, which is reported as 23:59:59
                // instead.
                if(endTime.equals("24:00:00")){
                    endTime = "23:59:59";
                }

                onSelectedTimeListener.onTimeSelected(position,startTime,endTime);
            }
        }
        curMoveY = 0;
        isDragStatus = false;
        startStep = -1;
    }

    //步长转换为 HH:mm:ss 时间
    private String stepConverTime(double step){
        // The whole part is the hour and the fraction times 60 is the minute. For example, 9.5
        // gives 09:30:00 and 24.0 gives 24:00:00.
        double decimal = getFloatDecimalNum(step);
        int hour = (int) Math.floor(step * 1);
        int min = (int) (decimal * 60);
        String hourStr = Integer.toString(hour);
        if(hourStr.length() < 2){
            hourStr = "0" + hourStr;
        }
        String minStr = Integer.toString(min);
        if(minStr.length() < 2){
            minStr = "0" + minStr;
        }
        String time = hourStr +":" + minStr + ":00";
        return time;
    }

    public void setOnDragTimeSelectedListener(OnDragTimeSelectedListener onSelectedTimeListener) {
        this.onSelectedTimeListener = onSelectedTimeListener;
    }

    public void setIsAllowAction(boolean allowAction) {
        isAllowAction = allowAction;
    }

    public void setOnDragScrollListener(OnDragScrollListener onDragScrollListener) {
        this.onDragScrollListener = onDragScrollListener;
    }

    /**
     * Called on each drag move that extends the bar, with the item position, the bar's top in px,
     * the finger's y in this view and its raw screen y.
     */
    public interface OnDragScrollListener{
        void onDragScroll(int position,int startY,int curY,int curRawY);
    }



    /**
     * Per-column settings read by the drawing and the step math. timeIntervalNum defaults to 24
     * and itemHeight to 44 dp converted to px.
     */
    public static class ResourceItemBean{
        private String title;
        /**
         * Passed back unchanged in both listener callbacks; it is 0 unless set.
         */
        private int position;

        private int timeIntervalNum;    //分段数

        private int itemHeight = ViewUtils.dip2px(44f) ; //分段高度   每小时的高度

        private int occupyBgColor;  //占用块背景色

        private int dragBgColor; //拖拽条背景色

        private List<ResourceDetailBean.OccupyBean> occupyItems;


        public ResourceItemBean() {
            timeIntervalNum = 24;
        }

        public int getOccupyBgColor() {
            return occupyBgColor;
        }

        public void setOccupyBgColor(int occupyBgColor) {
            this.occupyBgColor = occupyBgColor;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
        }

        public int getTimeIntervalNum() {
            return timeIntervalNum;
        }

        public void setTimeIntervalNum(int timeIntervalNum) {
            this.timeIntervalNum = timeIntervalNum;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public int getDragBgColor() {
            return dragBgColor;
        }
        public void setDragBgColor(int dragBgColor) {
            this.dragBgColor = dragBgColor;
        }

        public List<ResourceDetailBean.OccupyBean> getOccupyItems() {
            return occupyItems;
        }

        public void setOccupyItems(List<ResourceDetailBean.OccupyBean> occupyItems) {
            this.occupyItems = occupyItems;
        }
    }
}
