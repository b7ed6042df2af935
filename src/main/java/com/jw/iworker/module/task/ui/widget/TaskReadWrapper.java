/*
 * Builds a read-status row. It inflates its layout into itself and fills a title view and a count
 * text view from the constructor's arguments.
 */
package com.jw.iworker.module.task.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

public class TaskReadWrapper extends LinearLayout {
    private LogTextView mReadTitle;
    private LogTextView mReadNumber;

    public TaskReadWrapper(Context context) {
        super(context);
        init(context);
    }

    /**
     * A non-blank readTitle is shown as given, and a blank one falls back to the have_read string
     * resource. The description is set only when non-blank; otherwise the layout's text stays.
     */
    public TaskReadWrapper(Context context, @Nullable String readTitle, @Nullable String description) {
        super(context);
        init(context);
        if (StringUtils.isBlank(readTitle)){
            mReadTitle.setText(context.getResources().getString(R.string.have_read));
        } else {
            mReadTitle.setText(readTitle);
        }
        if (StringUtils.isNotBlank(description)){
            mReadNumber.setText(description);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.task_read_frame, this);
        mReadTitle = (LogTextView) findViewById(R.id.task_read_title);
        mReadNumber = (LogTextView) findViewById(R.id.task_read_textview);
    }
}
