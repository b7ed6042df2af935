/*
 * Shows one home workbench tile, with a count on top and a name below, for a single TopicSummary.
 * setTopicSummary fills the texts and uses getWorkBeachIntent to pick the destination screen from
 * the summary type. Clicking the tile logs an analytics event and starts that screen when one was
 * found.
 */
package com.jw.iworker.module.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.Helper.TopicSummaryHelper;
import com.jw.iworker.db.model.New.TopicSummary;
import com.jw.iworker.module.flow.ui.FlowActivity;
import com.jw.iworker.module.task.ui.TaskListActivity;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.module.taskFlow.ui.TaskFlowListActivity;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

public class HomeMessageWorkBeachItem extends RelativeLayout{
    private TextView textViewTop , textViewBottom;
    private Context context;
    public HomeMessageWorkBeachItem(Context context) {
        super(context);
        init(context);
    }
    public HomeMessageWorkBeachItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeMessageWorkBeachItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_work_beach_item_one, this, true);
        textViewTop = (TextView) findViewById(R.id.text_content_top0);
        textViewBottom = (TextView) findViewById(R.id.text_content_bottom0);
    }

    /**
     * A null summary leaves the tile's texts and click behaviour unchanged.
     */
    public void setTopicSummary(final TopicSummary topicSummary) {
        if (null == topicSummary) {
            return;
        }
        textViewTop.setText(topicSummary.getNumber());
        textViewBottom.setText(topicSummary.getName());
        // The intent is resolved once, when the summary is set, and captured by the listener. For
        // types with no mapping it is null, so a click only logs the analytics event.
        final Intent workBeachIntent = getWorkBeachIntent(topicSummary);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name is the hosting context's simple class name joined to the summary
                // type with a dash.
                AppAnalyticsUtil.eventAnalytics(context,context.getClass().getSimpleName() + "-" + topicSummary.getType());
                if (null != workBeachIntent) {
                    context.startActivity(workBeachIntent);
                }
            }
        });
    }

    /**
     * This method maps four summary types to list screens, each with the extra that selects the
     * matching filter. Any other type returns null. As a side effect, it recolors the top count
     * text for the overdue-task type, so calling it changes the tile's appearance as well as
     * returning an intent.
     */
    public Intent getWorkBeachIntent(TopicSummary topicSummary) {
        Intent workBeachIntent = null;
        if (TopicSummaryHelper.TopicSummaryType.OVER_TIME_TASK.type.equals(topicSummary.getType())) {
            textViewTop.setTextColor(getResources().getColor(R.color.erp_goods_item_price_color));
            workBeachIntent = new Intent(context, TaskListActivity.class);
            workBeachIntent.putExtra("type_key", TaskListActivity.TaskType.TASK_OVER_TIME_FLAG);
        } else if (TopicSummaryHelper.TopicSummaryType.RUNNING_TASK.type.equals(topicSummary.getType())) {
            workBeachIntent = new Intent(context, TaskListActivity.class);
            workBeachIntent.putExtra("type_key", TaskListActivity.TaskType.TASK_RUNNING_FLAG);
        } else if (TopicSummaryHelper.TopicSummaryType.TASK_FLOW_NUMS.type.equals(topicSummary.getType())) {
            workBeachIntent = new Intent(context, TaskFlowListActivity.class);
            // Task-flow counts open the task-flow list filtered to the UN_DEAL type.
            workBeachIntent.putExtra("type", TaskFlowEnum.Type.UN_DEAL);
        } else if (TopicSummaryHelper.TopicSummaryType.FLOW_NUMS.type.equals(topicSummary.getType())) {
            // Flow counts open FlowActivity using the post_type_key extra with UN_FINISH.
            workBeachIntent = new Intent(context, FlowActivity.class);
            workBeachIntent.putExtra("post_type_key", FlowActivity.Type.UN_FINISH);
        }
        return workBeachIntent;
    }
}
