/*
 * Builds a row that shows a task's attendance location. It inflates its layout into itself, looks
 * up the title and description views, and the second constructor fills them from its arguments.
 */
package com.jw.iworker.module.task.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

public class TaskAttendWrapper extends LinearLayout {
    private LogTextView mAttendTitle;
    private LogTextView mAttendDescription;

    public TaskAttendWrapper(Context context) {
        super(context);
        init(context);
    }

    /**
     * A blank attendTitle is replaced by the address string resource. attendDescription is set
     * only when it is non-blank; otherwise the layout's text stays.
     */
    public TaskAttendWrapper(Context context, @Nullable String attendTitle, @Nullable String attendDescription) {
        super(context);
        init(context);
        if (StringUtils.isBlank(attendTitle)){
            mAttendTitle.setText(context.getResources().getString(R.string.is_task_adress));
        }
        if (StringUtils.isNotBlank(attendDescription)){
            mAttendDescription.setText(attendDescription);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.task_attend_frame, this);
        mAttendTitle = (LogTextView) findViewById(R.id.task_attend_title);
        mAttendDescription = (LogTextView) findViewById(R.id.status_task_location_textview);
    }

}
