/*
 * Shows a read-only list of task grades handed over through a sticky EventBus event. initData
 * copies the sticky RealmList into taskGradeList, and onRefresh appends that copy to the adapter
 * data. Pull-to-refresh and load-more are switched off in initView. Each row shows the user's
 * name, the point text with a "分" suffix, the description and a score graphic drawn from the
 * point.
 */
package com.jw.iworker.module.task.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskScoreActivity extends BaseListActivity<MyTaskGrade> {

    private List<MyTaskGrade> taskGradeList;
    public static String  SCORE_LIST_DATA = "score_list_data";
    @Override
    protected int getActivityTag() {
        return R.integer.TaskScoreActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(false);
        enablePullToRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The grades must be posted as a sticky RealmList event before this screen starts. If that
        // event is absent, the list stays null and is shown as empty.
        RealmList<MyTaskGrade> myTaskGradeRealmList = EventBus.getDefault().getStickyEvent(RealmList.class);
        if (myTaskGradeRealmList != null) {
            taskGradeList = new ArrayList<>(myTaskGradeRealmList);
        }

        // Removes every sticky event of any type, not only the grade list, so the same list is not
        // delivered to a later screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View inflate = View.inflate(activity, R.layout.score_list_activity, null);
        TaskScoreHolder taskScoreHolder = new TaskScoreHolder(inflate);
        return taskScoreHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "评分详情";
    }

    @Override
    public void onRefresh(int action) {
        // mListData is not cleared first, so any further call would append the same grades again.
        if(taskGradeList == null ){
            taskGradeList = new ArrayList<>();
        }
        mListData.addAll(taskGradeList);
        onRefreshCompleted();
        notifyDataSetChanged();
    }

    class TaskScoreHolder extends BaseViewHolder {
        ContentRelativeLayout executorView;
        ContentRelativeLayout scoreView;
        LinearLayout rightCustomLayout;
        TextView assessText;
        public TaskScoreHolder(View itemView) {
            super(itemView);
            executorView = (ContentRelativeLayout) itemView.findViewById(R.id.executor_view);
            scoreView = (ContentRelativeLayout) itemView.findViewById(R.id.score_view);
            // Looked up once per holder; the score graphic is drawn into this layout on each bind.
            rightCustomLayout = scoreView.getRightCustomLayout();
            assessText = (TextView) itemView.findViewById(R.id.assess_text);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTaskGrade taskGrade = mListData.get(position);
            // Every grade must have a non-null user.
            executorView.setRightTextViewText(taskGrade.getUser().getName());
            scoreView.setRightTextViewText(taskGrade.getPoint() + "分");
            scoreView.setShowArrow(false);
            assessText.setText(taskGrade.getDesc());
            float score = 0;
            try {
                // For example, a point of "4.5" draws a score of 4.5.
                score = Float.parseFloat(taskGrade.getPoint());
            } catch (NumberFormatException e) {
                // a non-numeric point keeps the score at 0
            }

            ViewUtils.addWorkPlanScore(activity, score, rightCustomLayout);

        }
    }
}
