/*
 * Builds in code a white vertical card: a centered 16sp title 50dp tall, a one-pixel grey divider,
 * then a LogListView. setTitle and setAdapter return this, so calls can be chained after
 * construction.
 */
package com.jw.iworker.widget.dashboardViews;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.logWidget.LogListView;

public class TitleListview extends LinearLayout {
    private LogListView listview;
    private TextView tvTitle;
    private BaseAdapter mAdapter;

    public TitleListview(Context context) {
        super(context);
        initView();
    }

    public TitleListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addTitleView();
        addListview();
    }

    private void addListview() {
        listview = new LogListView(getContext());
        addView(listview);
    }

    private void addTitleView() {
        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        // The 50dp height is converted to pixels through ViewUtils.dip2px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(50));
        addView(tvTitle, layoutParams);
        View lineView = new View(getContext());
        lineView.setBackgroundColor(Color.parseColor("#dddddd"));
        // The height is 1 pixel, not 1dp, so the divider stays one physical pixel thick at any
        // screen density.
        addView(lineView, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, 1));

    }


    public TitleListview setTitle(String title) {
        tvTitle.setText(title == null ? "" : title);
        return this;
    }

    public TitleListview setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // A null adapter is stored but not passed on, so the list keeps any adapter it already
        // had.
        if (mAdapter != null) {
            listview.setAdapter(mAdapter);
        }
        return this;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Click positions come from the inner list only; the title and divider are not part of it.
        listview.setOnItemClickListener(listener);
    }
}
