/*
 * Builds a row that shows a task's assignee. It inflates its layout into itself, looks up the
 * title and user text views, and the second constructor fills them from its arguments.
 */
package com.jw.iworker.module.task.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

public class TaskAssignUserWrapper extends LinearLayout {

    private LogTextView mAssignTitle;
    private LogTextView mAssignUser;

    public TaskAssignUserWrapper(Context context) {
        super(context);
        init(context);
    }

    /**
     * A blank title gets the executor string resource. The description is set only when it is
     * non-blank, so a blank one keeps the layout's text.
     */
    public TaskAssignUserWrapper(Context context, @Nullable String title, @Nullable String description) {
        super(context);
        init(context);
        if (StringUtils.isBlank(title)) {
            mAssignTitle.setText(context.getResources().getString(R.string.is_taskExecutor));
        }
        if (StringUtils.isNotBlank(description)) {
            mAssignUser.setText(description);
        }
    }

    /**
     * This must run before the text view fields are touched, and both constructors call it first.
     */
    private void init(Context context) {
        inflate(context, R.layout.task_assign_user_frame, this);
        mAssignTitle = (LogTextView) findViewById(R.id.task_assign_title);
        mAssignUser = (LogTextView) findViewById(R.id.task_users_textview);
    }
}
