/*
 * A compound view showing a title above a description, inflated from its own layout in both
 * constructors. setDescription falls back to a string-resource title when the title is blank, and
 * hides the description line when the remark is blank, so callers can pass null for either.
 * Expense detail rows and the create form's approval remark both display through it.
 */
package com.jw.iworker.module.flow.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

/**
 *  流程描述布局
 */

public class ProcessDescriptionLayout extends LinearLayout {
    private LogTextView mTitle;
    private LogTextView mDescription;

    public LogTextView getmTitle() {
        return mTitle;
    }

    /**
     * Only swaps the field reference, so later setDescription calls write to the given view rather
     * than the inflated one.
     */
    public void setmTitle(LogTextView mTitle) {
        this.mTitle = mTitle;
    }

    public LogTextView getmDescription() {
        return mDescription;
    }

    public void setmDescription(LogTextView mDescription) {
        this.mDescription = mDescription;
    }

    public ProcessDescriptionLayout(Context context) {
        super(context);
        init(context);
    }

    public ProcessDescriptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context){
        // Inflating with this as the root attaches the children, so the lookups on the next lines
        // find them.
        inflate(context, R.layout.expense_process_description, this);
        mTitle=(LogTextView) findViewById(R.id.process_title);
        mDescription=(LogTextView) findViewById(R.id.process_detail);
    }

    /**
     * 设置审批描述文本，标题为空时使用默认标题
     * @param title
     * @param remark
     */
    public void setDescription(@Nullable String title,@Nullable String remark) {
        // A blank title, such as the null passed by the create form, gets the default title
        // resource.
        if(StringUtils.isBlank(title)){
            mTitle.setText(getResources().getString(R.string.expense_process_title));
        }else{
            mTitle.setText(title);
        }
        setDescriptionText(remark);
    }

    public void setDescriptionText(@Nullable String remark) {
        // A blank remark hides the line with GONE so it takes no space. VISIBLE is set again for
        // non-blank text because row views are reused.
        if(StringUtils.isNotBlank(remark)){
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText(remark);
        }else{
            mDescription.setVisibility(View.GONE);
        }
    }


}
