/*
 * Builds a horizontal row of text tabs from a string array and keeps one tab styled as selected.
 * setTabText rebuilds all children, wires each tab's click handler through callBack and styles it
 * with setChildContent. A click reports the tab's index and text to the caller's listener, then
 * restyles every child so only the clicked one shows the primary color and its bottom marker.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class LogNewTabLayout extends LinearLayout {
    public static final int DEFAULT = 0;

    public LogNewTabLayout(Context context) {
        super(context);
        init(context);
    }

    public LogNewTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LogNewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(HORIZONTAL);
    }

    public void setTabText(int choose, Context context, String[] contents,OnLogTabClickListener clickListener){
        // Clearing first makes repeated calls replace the tabs rather than append to them; a null
        // array leaves the row empty.
        removeAllViews();
        if (contents == null){
            return;
        }
        for (int i = 0; i < contents.length; i++) {
            View view = View.inflate(context, R.layout.log_new_tab_layout, null);
            RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            TextView text_content = (TextView) view.findViewById(R.id.text_content);
            text_content.setText(contents[i]);
            addView(view);
            callBack(i,contents[i],view,clickListener);
            // With choose of -1 the first tab is only styled as selected and not clicked, so the
            // listener is not told. For example, three tabs with choose 1 style tab 1 and click
            // it, firing the listener once.
            if (choose == -1){
                setChildContent(i == 0, view);
            }else {
                setChildContent(i == choose, view);
            }
            if (i == choose)
                view.performClick();
        }

    }

    private void callBack(final int position, final String content, View view, final OnLogTabClickListener clickListener) {
        // The index and text are captured as finals, so the listener always receives the values
        // the tab was built with.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position,content);
                int childCount = getChildCount();
                if (childCount >= position) {
                    for (int j = 0; j < childCount; j++) {
                        View childAt = getChildAt(j);
                        setChildContent(j == position, childAt);
                    }
               }
            }
        });
    }
    //view的内容设置
    private void setChildContent(boolean b, View view) {
        // Selected tabs get colorPrimary text and a visible bottom view. The others get the
        // gray-black color, and their bottom view is GONE so it takes no space.
        TextView text_content =  view.findViewById(R.id.text_content);
        int color = getResources().getColor(b ? R.color.colorPrimary : R.color.text_black_color_4);
        text_content.setTextColor(color);
        View text_content_bottom =  view.findViewById(R.id.text_content_bottom);
        text_content_bottom.setVisibility(b ? VISIBLE : GONE);
    }

    public interface OnLogTabClickListener {
        void onClick(int position,String str);
    }

}
