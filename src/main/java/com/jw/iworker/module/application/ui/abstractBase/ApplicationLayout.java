/*
 * Frame layout holding a title, two optional title views, a placeholder area and a four-column,
 * non-scrolling grid backed by its own ApplicationAdapter. init inflates the layout and attaches
 * an ItemTouchHelper whose callback is also handed to the adapter, so long presses can turn
 * dragging on. setListData replaces the adapter's items and then refreshRecycler sets the grid
 * height to fit every row, since the grid itself never scrolls. Placeholder content comes from
 * setNothinglayout and is toggled by the show and hide methods.
 */
package com.jw.iworker.module.application.ui.abstractBase;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.ui.view.ItemDragHelperCallback;
import com.jw.iworker.module.homepage.ui.HomeApplicationItem;
import com.jw.iworker.widget.pullRecycler.CustomLayoutManager;

import java.util.List;

public class ApplicationLayout extends FrameLayout{
    private TextView titleBelowView;
    private Context mContext;
    private View titleBeforeView;
    private TextView titleView;
    private LinearLayout nothingLayout;
    private RecyclerView recyclerView;
    private ApplicationAdapter mMineAdapter;
    public ApplicationLayout(ApplicationAdapter.ApplicationHolderView holderView, Context context) {
        super(context);
        mMineAdapter=new ApplicationAdapter(context, holderView);
        init(context);
    }
    private void init(Context context) {
        this.mContext = context;
        inflate(getContext(), R.layout.application_touch_layout, this);
        nothingLayout=findViewById(R.id.nothing_layout);
        titleBeforeView=findViewById(R.id.title_before_view);
        titleBelowView=findViewById(R.id.title_below_view);
        titleView = findViewById(R.id.touch_layout_title);
        recyclerView = findViewById(R.id.touch_layout_recycler);
        // Four columns; scrolling is off, so the height set in refreshRecycler decides how many
        // rows are visible.
        CustomLayoutManager layout = new CustomLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        layout.setScrollEnabled(false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mMineAdapter);
        ItemDragHelperCallback callback = new ItemDragHelperCallback(mMineAdapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // The same callback instance reaches both the touch helper and the adapter, so the
        // adapter's setLongPressEnabled affects the helper actually attached.
        mMineAdapter.setItemDragHelperCallback(callback);
    }
    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }
    /**
     * The adapter is updated first so getItemCount reflects the new data when the height is
     * computed.
     */
    public void setListData(List<NewApplicationModel> topTables) {
        mMineAdapter.setTopTables(topTables);
        refreshRecycler();
    }
    public void setBeforeViewVisibility(boolean isVisibility){
        titleBeforeView.setVisibility(isVisibility ? View.VISIBLE:View.GONE);
    }

    public TextView getTitleView(){
        return titleView;
    }
    public void setBelowViewVisibility(boolean isVisibility){
        titleBelowView.setVisibility(isVisibility ? View.VISIBLE:View.GONE);
    }
    public void refreshRecycler() {
        int itemHeight = 0;
        // Measures a throwaway item with unspecified specs to learn its natural height; an
        // exception or a zero height falls back to the 80dp dimension.
        try {
            HomeApplicationItem item = new HomeApplicationItem(getContext());
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            item.measure(w, h);
            itemHeight = item.getMeasuredHeight();
        } catch (Exception e) {
        }
        if (itemHeight == 0) {
            itemHeight = getResources().getDimensionPixelSize(R.dimen.activity_80dp);
        }
        int itemCount = mMineAdapter.getItemCount();
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Row count rounds up: 9 items give 2 + 1 = 3 rows; an empty list counts 1 placeholder
        // cell, so 1 row.
        int size = itemCount / 4 + ((itemCount % 4 != 0) ? 1 : 0);
        // Each row adds the item height, a 10dp gap and 1px: 3 rows of 200px items with a 30px gap
        // give 600 + 90 + 3 = 693px.
        layoutParams.height = itemHeight * size + getResources().getDimensionPixelSize(R.dimen.activity_10dp) * size + size;//间隔1px
        recyclerView.setLayoutParams(layoutParams);
    }

    public ApplicationAdapter getmMineAdapter() {
        return mMineAdapter;
    }

    /**
     * Shows the given view as the only placeholder content but leaves the grid's visibility
     * unchanged.
     */
    public void setNothinglayout(View view){
        nothingLayout.setVisibility(VISIBLE);
        nothingLayout.removeAllViews();
        nothingLayout.addView(view);
    }
    /**
     * Hides the grid and shows the placeholder; the placeholder content comes from setNothinglayout.
     */
    public void showNothingLayout(){
        // Also forces the title visible in case a caller hid it.
        titleView.setVisibility(View.VISIBLE);
        nothingLayout.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }
    /**
     * Leaves the title's visibility as it is.
     */
    public void hideNothingLayout(){
        nothingLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }
}
