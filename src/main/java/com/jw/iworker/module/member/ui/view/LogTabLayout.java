/*
 * Shows a horizontal row of equally weighted tabs from a string list and can keep it in step with
 * a ViewPager. Each tab inflates log_tab_layout and is tracked in viewList as well as added as a
 * child. A tab click tells the listener, restyles all tabs and moves the pager if it has that
 * page. setViewPager registers a page-change listener that clicks the matching tab, so swiping and
 * tapping both go through the same click path.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

import java.util.ArrayList;
import java.util.List;

public class LogTabLayout extends LinearLayout {
    public static final int DEFAULT = 0;
    /**
     * Holds the tab views in child order so a pager page index maps straight to its tab. It is
     * cleared together with the children on every rebuild.
     */
    List<View> viewList;
    private ViewPager viewPager;

    public LogTabLayout(Context context) {
        super(context);
        init(context);
    }

    public LogTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LogTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        viewList = new ArrayList<>();
        setOrientation(HORIZONTAL);
    }

    public void setTabText(Context context,ArrayList<String> contents,OnLogTabClickListener clickListener){
        // Passing -1 matches no index, so all tabs start unselected and no click fires.
        setTabText(-1,context,contents,clickListener);
    }

    public void setTabText(int choose,Context context,ArrayList<String> contents,OnLogTabClickListener clickListener){
        removeAllViews();
        viewList.clear();
        if (contents == null){
            return;
        }
        for (int i = 0; i < contents.size(); i++) {
            View view = View.inflate(context, R.layout.log_tab_layout, null);
            // Only the last tab drops its right divider line; with three items, index 2 hides it.
            if ((i+1) == contents.size()) {
                view.findViewById(R.id.text_right_line).setVisibility(GONE);
            }
            // Weight 1 with WRAP_CONTENT width shares the row's spare width evenly among the tabs.
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,1);
            view.setLayoutParams(layoutParams);
            addView(view);
            viewList.add(view);
            callBack(i,contents.get(i),view,clickListener);
            setChildContent(i == choose,view);
            // Clicking the chosen tab runs the same path as a user tap, so the listener and any
            // pager already attached are updated.
            if (i == choose)
                view.performClick();
        }

    }

    private void callBack(final int position, final String content, View view, final OnLogTabClickListener clickListener) {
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
                    // The current-item check stops a loop. setCurrentItem fires onPageSelected,
                    // which clicks the tab again, but by then the pager already sits on that
                    // position and the call is skipped.
                    if (viewPager != null) {
                        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
                        // Positions at or beyond the pager's page count are ignored.
                        if (position < count && viewPager.getCurrentItem() != position) {
                            viewPager.setCurrentItem(position);
                        }
                    }
                }
            }
        });
    }
    //view的内容设置
    private void setChildContent(boolean b, View view) {
        TextView text_content =  view.findViewById(R.id.text_content);
        int color = getResources().getColor(b ? R.color.colorPrimary : R.color.text_black_color_4);
        text_content.setTextColor(color);
        View text_content_bottom =  view.findViewById(R.id.text_content_bottom);
        text_content_bottom.setVisibility(b ? VISIBLE : GONE);
    }

    public interface OnLogTabClickListener {
        void onClick(int position,String str);
    }

    public void setViewPager(ViewPager view){
        this.viewPager = view;
        // A new listener is added on each call, so calling this twice registers two listeners on
        // the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check ignores pages with no matching tab, for example pages 3 and 4
                // of a five-page pager with three tabs.
                if (position >= 0 && position < viewList.size())
                viewList.get(position).performClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
