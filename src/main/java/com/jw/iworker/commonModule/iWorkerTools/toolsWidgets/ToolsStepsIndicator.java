/*
 * Draws one step of a business-flow bar: a label, a middle point, and connecting lines on the left
 * and right. It takes its selected, enabled and edge state from a ToolsBusinessFlowNodeModel.
 * Clicks are accepted only for steps the model marks as selectable.
 */
package com.jw.iworker.commonModule.iWorkerTools.toolsWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;

public class ToolsStepsIndicator extends FrameLayout{


        private Context context;

        private TextView textBottom;
        private  View lineRight;
        private  View lineLeft;
        private  View pointMiddle;
        private boolean canSelect;

        private ToolsBusinessFlowNodeModel model;

    public ToolsStepsIndicator(Context context) {
            super(context);
            init(context);
        }

        public ToolsStepsIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ToolsStepsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context){
            this.context =  context;
            View inflate = View.inflate(getContext(), R.layout.tools_step_indicator, null);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;

            // The width is first set to the screen width, then overwritten with a quarter of it.
            // On a 1080-pixel-wide screen, each step is therefore 270 pixels wide, and four steps
            // fill a row.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = screenWidth / 4;
            inflate.setLayoutParams(layoutParams);

            addView(inflate);

            // 底部文本
            textBottom = (TextView)inflate.findViewById(R.id.text_bottom);
            // 右边的线
            lineRight = inflate.findViewById(R.id.line_right);

            // 左边的线
            lineLeft = inflate.findViewById(R.id.line_left);
            // 中间的点
            pointMiddle = inflate.findViewById(R.id.point_middle);

        }



        /**
         * setModel must run before setOnClickListener, because canSelect is set here and the click
         * gate reads it.
         */
        public void setModel(ToolsBusinessFlowNodeModel model,boolean isFirst,boolean isLast) {
            this.model = model;
            textBottom.setText(model.getName());
            canSelect = model.isCan_select();
            // Selecting the FrameLayout also marks its children as selected. The later
            // lineRight.setSelected(false) therefore overrides this for the right line when
            // specified_state is true.
            setSelected(canSelect);
            boolean specified_state = model.isSpecified_state();
            pointMiddle.setEnabled(specified_state);
            if (specified_state) {
                lineRight.setSelected(false);
            }
            // The first step hides its left line and the last hides its right line; a single-step
            // list hides both.
            if(isFirst){
                lineLeft.setVisibility(INVISIBLE);
            }
            if(isLast){
                lineRight.setVisibility(INVISIBLE);
            }
        }

    /**
     * Listeners are silently dropped for steps whose model does not allow selection, so those
     * steps never react to taps.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if(canSelect){
            super.setOnClickListener(l);
        }
    }

}
