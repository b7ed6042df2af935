/*
 * Shows one stage of a task flow as a foldable card: a header row with the stage name, a state
 * icon and the elapsed time, and a detail area that starts hidden. The constructors inflate the
 * layout, look up the child views and then attach the header click handler, in that order, since
 * the handler uses fields that the lookup sets. Tapping the header toggles the detail area and
 * turns the arrow to match. bindData fills every text from one stage model and the whole flow
 * model, and opens the card of the current stage.
 */
package com.jw.iworker.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;

public class TaskFlowDetailsNodeItem extends FrameLayout {
    private RelativeLayout mHeadLayout;
    private RelativeLayout mUnFlodLayout;
    private ImageView mArrowImage;
    private TextView mTaskFlowLevelName;
    private ImageView mTaskFlowLevelState;
    private TextView mTaskFlowAllTime;
    private TextView mTaskFlowPerson;
    private TextView mTaskFlowTime;
    private TextView mTaskDescription;
    public TaskFlowDetailsNodeItem(Context context) {
        this(context, null);
    }

    public TaskFlowDetailsNodeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFlowDetailsNodeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.task_flow_node_item, this, true);
        initView();
        initClickListener();
    }

    private void initView(){
        mTaskFlowLevelName = (TextView) findViewById(R.id.task_flow_level_name);
        mTaskFlowAllTime = (TextView) findViewById(R.id.task_flow_all_time);
        mTaskFlowPerson = (TextView) findViewById(R.id.task_flow_people);
        mTaskFlowTime = (TextView) findViewById(R.id.task_flow_time);
        mTaskDescription = (TextView) findViewById(R.id.task_flow_desciption);
        mTaskFlowLevelState = (ImageView) findViewById(R.id.task_flow_state_icon);
        mArrowImage = (ImageView) findViewById(R.id.task_flow_arrow);
            mHeadLayout = (RelativeLayout) findViewById(R.id.header_layout);
            mUnFlodLayout = (RelativeLayout) findViewById(R.id.unfold_layout);
        // Details start folded. An arrow rotation of 0 stands for folded and -180 for open, and
        // both animationArrow and bindData keep to this.
        mUnFlodLayout.setVisibility(GONE);
    }


    private void initClickListener(){
        mHeadLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides the direction, so the arrow always turns toward
                // the new state.
                if(mUnFlodLayout.getVisibility() == View.VISIBLE){
                    mUnFlodLayout.setVisibility(GONE);
                    animationArrow(false);
                }else {
                    mUnFlodLayout.setVisibility(VISIBLE);
                    animationArrow(true);
                }
            }
        });

    }

    private void animationArrow(boolean isDown){
        // Opening animates from 0 to -180 degrees and closing from -180 back to 0. Each call
        // starts a new animator from the fixed start angle, not from the arrow's current angle.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mArrowImage, "rotation", isDown?0f:-180f, !isDown?0f:-180f);
        objectAnimator.start();
    }

    public void bindData(TaskFlowNodeModel pTaskFlowNodeModel, int currentLevel, int state, int mAllLevel, MyTaskFlow taskFlowDetailsModel) {
        // This only ever expands. A card whose level differs from currentLevel keeps whatever fold
        // state it already has.
        if(pTaskFlowNodeModel.getLevel() == currentLevel){
            mUnFlodLayout.setVisibility(VISIBLE);
            mArrowImage.setRotation(-180f);
        }

        //如果状态 为1 就是整体已完成 所以只显示 完成的标志
        if (1 == state) {
            mTaskFlowLevelState.setImageResource(R.mipmap.task_flow_finish);
        } else {
            // While the flow is unfinished, the icon follows the stage level compared with
            // currentLevel: equal is in progress, higher is not started and lower is finished. For
            // example, with currentLevel 2, level 1 is finished, 2 is in progress and 3 is not
            // started.
            if(pTaskFlowNodeModel.getLevel() == currentLevel){
                mTaskFlowLevelState.setImageResource(R.mipmap.task_flow_making);
            }else if(pTaskFlowNodeModel.getLevel() > currentLevel){
                mTaskFlowLevelState.setImageResource(R.mipmap.task_flow_unstart);
            }else {
                mTaskFlowLevelState.setImageResource(R.mipmap.task_flow_finish);
            }
        }
            double beginData = pTaskFlowNodeModel.getBegin_date();
            double finishState = pTaskFlowNodeModel.getFinish_date();
            String description = pTaskFlowNodeModel.getState_description();
            if(StringUtils.isNotBlank(description)){
                description = description+"";
            }else {
                // Without a state description, the name falls back to the stage number, so level 3
                // gives 第3阶段.
                description = String.format("第%s阶段",pTaskFlowNodeModel.getLevel());
            }
            mTaskFlowLevelName.setText(description);
            // Both dates at zero means the stage never began. A zero finish date alone means the
            // stage is still running.
            if (beginData == 0 && finishState == 0) {
                    mTaskFlowAllTime.setText("尚未开始");
            } else {
                int isBetweenNow = pTaskFlowNodeModel.getLevel() ==currentLevel ? 0 : 1;
                // Dates are in seconds, so a running stage is measured up to now as
                // currentTimeMillis divided by 1000. The flag passed on is 0 for the current level
                // and 1 for every other level.
                mTaskFlowAllTime.setText(Utils.fromHtml(DateUtils.getUsedTimeString(pTaskFlowNodeModel.getBegin_date(), (finishState == 0) ? System.currentTimeMillis() / 1000 : pTaskFlowNodeModel.getFinish_date(), isBetweenNow)));
            }
            mTaskFlowPerson.setText(Utils.fromHtml(TaskFlowParse.getTaskDetialAssignsUserState(currentLevel,state,pTaskFlowNodeModel)));
            // The range comes from the whole flow's start and end dates, not from this stage, so
            // every card shows the same range.
            mTaskFlowTime.setText(DateUtils.getStatusFormatDate(taskFlowDetailsModel.getStart_date(),taskFlowDetailsModel.getIs_whole())+"~"+DateUtils.getStatusFormatDate(taskFlowDetailsModel.getEnd_date(),taskFlowDetailsModel.getIs_whole()));
            // A blank remark shows 未填写 instead.
            mTaskDescription.setText(StringUtils.isBlank(pTaskFlowNodeModel.getRemark())?"未填写":pTaskFlowNodeModel.getRemark());

    }
}
