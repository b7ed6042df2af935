/*
 * Wraps one content view in a RelativeLayout, with a row of tab titles on top and a hidden overlay
 * below it that holds one drop-down panel per adapter position. setContentView builds the layout,
 * and setAdapter then fills both the tab row and the overlay from the same IFilterMenuAdapter, so
 * the layout must exist before setAdapter runs. A title click in FilterTabIndicator calls back
 * into onTabTitleClick, which opens or closes the overlay and shows the child whose index equals
 * the tab position. The open flag and the indicator's last position together record which panel is
 * up.
 */
package com.jw.iworker.widget.filterDropMenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.filterDropMenu.adapter.IFilterMenuAdapter;
import com.jw.iworker.widget.filterDropMenu.interfaces.OnDropMenuVisableChangeListener;
import com.jw.iworker.widget.filterDropMenu.interfaces.OnTabTitleClickListener;

public class FilterDropMenu extends RelativeLayout implements OnTabTitleClickListener {
    private IFilterMenuAdapter mAdapter;
    private FrameLayout filterContainerView;
    private FilterTabIndicator tabIndicator;
    private OnTabTitleClickListener mOnTabTitleClickListener;
    private OnDropMenuVisableChangeListener mOnDropMenuChangedListener;
    /**
     * True while the overlay shows a panel; onTabTitleClick sets it and close clears it.
     */
    private boolean open;

    public FilterDropMenu(Context context) {
        super(context);
    }

    public FilterDropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            new IllegalStateException("only allow has one child view");
        }
        // With no children this is null, which setContentView accepts; it then lays out the tabs
        // and overlay without a content view.
        View containerView = getChildAt(0);
        setContentView(containerView);
    }

    /**
     * Removes every child first, then adds the tab row, the content below it and the overlay last,
     * so the overlay draws over the content and shares its below-tab layout params.
     */
    public void setContentView(View containerView) {
        removeAllViews();
        setBackgroundColor(Color.WHITE);
        tabIndicator = new FilterTabIndicator(getContext());
        int tabViewId = ViewUtils.generateViewId();
        tabIndicator.setId(tabViewId);
        addView(tabIndicator, LayoutParams.MATCH_PARENT, ViewUtils.dip2px(40));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, tabViewId);
        if (containerView != null) {
            // The inflated child was just detached by removeAllViews, so its parent is null and it
            // is added back; a view still attached elsewhere only gets the params.
            if (containerView.getParent() == null) {
                addView(containerView, params);
            }
            containerView.setLayoutParams(params);
        }
        filterContainerView = new FrameLayout(getContext());
        filterContainerView.setBackgroundColor(Color.parseColor("#66000000"));
        filterContainerView.setLayoutParams(params);
        filterContainerView.setVisibility(GONE);
        addView(filterContainerView);
        initListener();
    }

    private void initListener() {
        tabIndicator.setOnTabTitleLisnter(this);
        // Clicks that land on the overlay itself close the menu.
        filterContainerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }


    /**
     * The null check runs after assignment, so a null adapter throws with mAdapter left null.
     * Neither step removes old children, so a second call appends another set of titles and
     * panels.
     */
    public FilterDropMenu setAdapter(IFilterMenuAdapter adapter) {
        this.mAdapter = adapter;
        if (mAdapter == null) {
            throw new IllegalArgumentException("adapter not be null");
        }
        tabIndicator.setTitles(mAdapter);
        addFilterViews();
        return this;
    }

    /**
     * A panel's child index in the overlay equals its adapter position, which every
     * getChildAt(position) in this class relies on; panels fill the width and wrap their height.
     */
    private void addFilterViews() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View dropView = mAdapter.getDropView(i);
            if (dropView == null) {
                throw new IllegalStateException("adapter dropview not be null");
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dropView.setLayoutParams(layoutParams);
            filterContainerView.addView(dropView);
        }
    }

    /**
     * Needs setAdapter to have added at least the panel at the indicator's last position, since
     * getChildAt is dereferenced directly; tabs are deselected but the last position is kept.
     */
    public void close() {
        if (filterContainerView.isShown()) {
            filterContainerView.setVisibility(GONE);
        }
        filterContainerView.getChildAt(tabIndicator.getLastPosition()).setVisibility(GONE);
        tabIndicator.resetPos();
        open = false;
    }

    /**
     * Example with tab 0 open and a tap on tab 2: the indicator's switchTab(2) calls here before
     * it updates the last position, so it still reads 0. The menu closes, onDropMenuHide fires,
     * and 2 != 0 calls switchTab(2) again. That re-enters with open false, shows panel 2 and
     * stores position 2. Tapping the open tab again only closes it. A tab whose panel may not pop
     * records its position and closes any open panel.
     */
    @Override
    public void onTabTitleClick(View view, int position) {
        if (mOnTabTitleClickListener != null) {
            mOnTabTitleClickListener.onTabTitleClick(view, position);
        }
        if (!mAdapter.dropViewAllowPop(position)) {
            tabIndicator.setLastPosition(position);
            if (open) {
                close();
            }
        } else if (open) {
            close();
            if (mOnDropMenuChangedListener != null) {
                mOnDropMenuChangedListener.onDropMenuHide(view, position);
            }
            if (position != tabIndicator.getLastPosition()) {
                tabIndicator.switchTab(position);
            }
        } else {
            if (mOnDropMenuChangedListener != null) {
                mOnDropMenuChangedListener.onDropMenuShow(view, position);
            }
            // Hiding every panel first leaves only the chosen one visible, whatever state came
            // before.
            hideAllFilterView();
            View currentView = filterContainerView.getChildAt(position);
            filterContainerView.getChildAt(tabIndicator.getLastPosition()).setVisibility(View.GONE);
            currentView.setVisibility(View.VISIBLE);
            filterContainerView.setVisibility(VISIBLE);
            tabIndicator.setLastPosition(position);
            open = true;
        }

    }

    private void hideAllFilterView() {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            filterContainerView.getChildAt(i).setVisibility(GONE);
        }
    }

    public void setOnTabTitleClickListener(OnTabTitleClickListener onTabTitleClickListener) {
        mOnTabTitleClickListener = onTabTitleClickListener;
    }

    public void setOnDropMenuChangedListener(OnDropMenuVisableChangeListener onDropMenuChangedListener) {
        mOnDropMenuChangedListener = onDropMenuChangedListener;
    }
}
