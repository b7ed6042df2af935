/*
 * Hosts a scrollable day view for one resource: interval titles on the left beside a
 * SingleTargetTimeView column, with two vertical divider lines drawn over them. setConfigAndData
 * sizes both views from the config, rebuilds the occupied blocks and then scrolls to the first
 * visible row. Drag selection itself happens inside the target view. This class only auto-scrolls
 * when a drag nears the bottom of the screen, and passes the selection listener and the action
 * flag through.
 */
package com.jw.iworker.module.resourceManage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jw.iworker.R;
import com.jw.iworker.module.resourceManage.bean.ResourceDetailBean;
import com.jw.iworker.module.resourceManage.listener.OnDragTimeSelectedListener;
import com.jw.iworker.util.ViewUtils;

/**
 * 单个资源选择时间视图
 */
public class SingleResourceTimeSelectLayout extends FrameLayout {

    private TimeSelectLeftTimeView leftTimeTextView;
    private SingleTargetTimeView singleTargetTimeView;
    private ScrollView scrollView;
    private Paint linePaint;

    private ResourceTimeSelectWidgetConfig config;
    private ResourceDetailBean resourceBean;

    public SingleResourceTimeSelectLayout(@NonNull Context context) {
        super(context);
        init();
    }
    public SingleResourceTimeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }
    public SingleResourceTimeSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //设置配置信息
    public void setConfigAndData(final ResourceTimeSelectWidgetConfig config, ResourceDetailBean resourceDetailBean) {
        // The config is stored even when it is null, but nothing is sized or bound unless it is
        // non-null. In that case resourceDetailBean must also be non-null, because its occupy list
        // is read below.
        this.config = config;
        if(config != null ){
            // Both the title column and the target column get the same height, item height times
            // title count. For example, 24 titles with 100 px rows give 2400 px, so the rows line
            // up side by side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, config.getTimeIntervalItemHeight() * config.getTimeIntervalTitles().size());
            leftTimeTextView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, config.getTimeIntervalItemHeight() * config.getTimeIntervalTitles().size());
            singleTargetTimeView.setLayoutParams(layoutParams1);
            leftTimeTextView.setTextSize(ViewUtils.dip2px(config.getTimeIntervalTitleSize()));
            leftTimeTextView.setTitleTexts(config.getTimeIntervalTitles(),config.getTimeIntervalItemHeight());
            // Clearing the target view first removes the previous occupy blocks before initConfig
            // adds the new ones through drawOccupyBlock.
            singleTargetTimeView.reset();
            resourceBean = resourceDetailBean;

            // The item bean carries the colors, the interval count and the occupied spans; its row
            // height stays at the bean's own default.
            SingleTargetTimeView.ResourceItemBean resourceItemBean = new SingleTargetTimeView.ResourceItemBean();
            resourceItemBean.setOccupyBgColor(config.getOccupyBlockViewBgColor());
            resourceItemBean.setTimeIntervalNum(config.getTimeIntervalTitles().size());
            resourceItemBean.setDragBgColor(config.getDragBlockViewBgColor());
            resourceItemBean.setOccupyItems(resourceBean.getOccupyBeanList());
            singleTargetTimeView.initConfig(resourceItemBean);
            // Scrolling is posted so it runs after the new layout params take effect. For example,
            // first visible position 8 with 100 px rows scrolls to y = 800.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0,config.getFirstVisibleTimeIntervalPos() * config.getTimeIntervalItemHeight());
                }
            });
        }
    }

    private void init(){
        View view = View.inflate(getContext(), R.layout.widget_single_resource_select_layout, null);
        leftTimeTextView = (TimeSelectLeftTimeView)view.findViewById(R.id.mutilResourceLeftTimeTextLayout);
        singleTargetTimeView = (SingleTargetTimeView) view.findViewById(R.id.time_action_container);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        addView(view);
        setBackgroundColor(Color.WHITE);
        // A FrameLayout skips onDraw by default, so without this the divider lines in onDraw would
        // never be drawn.
        setWillNotDraw(false);

        // Screen height in px is read once here and used to tell when a dragging finger nears the
        // bottom edge.
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        final int height = d.getHeight();
        singleTargetTimeView.setOnDragScrollListener(new SingleTargetTimeView.OnDragScrollListener() {
            @Override
            public void onDragScroll(int position, int startY, int curY,int curRawY) {
                // When the finger's raw y is within 100 px of the screen bottom, the scroll view
                // moves 60 px down so the drag can continue past the visible area. This repeats on
                // every move that extends the bar.
                if(height - curRawY <= 100){
                    scrollView.smoothScrollBy(0,60);
                }
            }
        });
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The second line's x adds the left column's right edge to the target view's right edge.
        // Both lines start 10 dp below the top and run to the bottom.
        int leftLineX = leftTimeTextView.getRight() ;
        int rightLineX = singleTargetTimeView.getRight() + leftTimeTextView.getRight() +1;
        canvas.drawLine(leftLineX,ViewUtils.dip2px(10),leftLineX,getMeasuredHeight(),linePaint);
        canvas.drawLine(rightLineX,ViewUtils.dip2px(10),rightLineX,getMeasuredHeight(),linePaint);
    }
    /**
     * 拖拽完成后回调事件
     * @param onDragTimeSelectedListener
     */
    public void setOnDragTimeSelectedListener(OnDragTimeSelectedListener onDragTimeSelectedListener){
        // A null listener is ignored, so one already set on the target view is kept.
        if(onDragTimeSelectedListener != null){
            singleTargetTimeView.setOnDragTimeSelectedListener(onDragTimeSelectedListener);
        }
    }

    /**
     * Drops the bean and removes every child of the target view, including the occupy blocks and
     * the drag bar.
     */
    public void reset(){
        resourceBean = null;
        singleTargetTimeView.reset();
    }

    public void setActionStatus(boolean isAllowAction){
        singleTargetTimeView.setIsAllowAction(isAllowAction);
    }
}
