/*
 * Builds the evaluation block of a task: an executor name row, a score row, and a detail area with
 * a title and text. The second constructor fills these from optional strings, and the public
 * setters change text and visibility afterwards. init must run first, since every method reads the
 * views it looks up. The score row is also a public field, so callers may reach it directly.
 */
package com.jw.iworker.module.task.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

public class TaskEvaluateWrapper extends LinearLayout {

    private ContentRelativeLayout evaluateName;
    public ContentRelativeLayout evaluateScore;
    private LinearLayout evaluateLy;
    private TextView evaluteTitle, evaluteDescription;

    public TaskEvaluateWrapper(Context context) {
        super(context);
        init(context);
    }

    /**
     * The name row is filled only when evaluateUser is non-blank. The detail area is made visible
     * only when a description is given; otherwise it keeps the visibility set in the layout.
     */
    public TaskEvaluateWrapper(Context context, @Nullable String evaluateUser, @Nullable String evaluateTitle, @Nullable String evaluateDescription) {
        super(context);
        init(context);
        if (StringUtils.isNotBlank(evaluateUser)) {
            evaluateName.setLeftTextViewText(context.getResources().getString(R.string.is_taskExecutor));
            evaluateName.setRightTextViewText(evaluateUser);
            evaluateName.setShowArrow(false);
        }
        if (StringUtils.isBlank(evaluateTitle)) {
            evaluteTitle.setText(context.getResources().getString(R.string.is_evaluation));
        }
        if (StringUtils.isNotBlank(evaluateDescription)) {
            evaluteDescription.setText(evaluateDescription);
            evaluateLy.setVisibility(VISIBLE);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.task_evalute_frame, this);
        evaluateName = (ContentRelativeLayout) findViewById(R.id.evaluate_user);
        evaluateScore = (ContentRelativeLayout) findViewById(R.id.evaluate_score);
        evaluteTitle = (LogTextView) findViewById(R.id.task_evaluate_detail_title);
        evaluteDescription = (LogTextView) findViewById(R.id.task_evaluate_detail_content);
        evaluateLy = (LinearLayout) findViewById(R.id.task_evaluate_detail);
    }

    public void setEvaluateLyVisible(boolean isVisible){
        this.evaluateLy.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Fills the name row the same way as the constructor's name branch, with the arrow hidden, but
     * without the blank check.
     */
    public void setEvaluteUserName(@NonNull String evaluateRightUser){
        evaluateName.setLeftTextViewText(getResources().getString(R.string.is_taskExecutor));
        evaluateName.setRightTextViewText(evaluateRightUser);
        evaluateName.setShowArrow(false);
    }

    /**
     * The third argument controls the arrow, not the row's visibility; setEvaluateScoreVisible
     * handles visibility.
     */
    public void setEvaluateScore(@NonNull String evaluateLeftScore, @NonNull String evaluateRightScore, boolean isVisible){
        evaluateScore.setLeftTextViewText(evaluateLeftScore);
        evaluateScore.setRightTextViewText(evaluateRightScore);
        evaluateScore.setShowArrow(isVisible);
    }

    /**
     * Always resets the title to the default evaluation string and leaves visibility unchanged, so
     * pair it with setEvaluateLyVisible(true) to show the text.
     */
    public void setEvaluateLyDetail(@Nullable String evaluateDescription){
        evaluteTitle.setText(getResources().getString(R.string.is_evaluation));
        evaluteDescription.setText(evaluateDescription);
    }

    public void setEvaluateNameVisible(boolean isVisible){
        evaluateName.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setEvaluateScoreVisible(boolean isVisible){
        evaluateScore.setVisibility(isVisible ? VISIBLE : GONE);
    }


}
