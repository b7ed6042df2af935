/*
 * Base RecyclerView adapter that puts an optional header at position 0, the subclass's data rows
 * after it, and a loading footer at the end while load-more runs. getItemViewType and
 * onCreateViewHolder route each position to header, footer or data by reserved view types; data
 * holders are bound with the data index, while header and footer holders are fixed views that bind
 * nothing. Subclasses supply the data count and create the data holders.
 */
package com.jw.iworker.widget.pullRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * PullRecycler 使用的列表Adapter：可带一个列表头部，加载更多时在末尾显示加载中的尾部。
 * 子类给出数据条数和数据项的 ViewHolder；ViewHolder 的 onBindViewHolder 收到的是数据下标（不含头部），
 * onItemClick 收到的是 Adapter 中的位置（含头部）。
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Reserved view types; a subclass overriding getDataViewType must not return 100 or 101, or
     * its rows would be created as header or footer.
     */
    protected static final int VIEW_TYPE_HEADER = 100;
    protected static final int VIEW_TYPE_LOAD_MORE_FOOTER = 101;
    protected static final int VIEW_TYPE_ITEM = 0;

    private View mHeaderView;
    private boolean isLoadMoreFooterShown = false;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // A header view without layout params gets full width and wrap-content height.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new FixedViewHolder(mHeaderView);
        }
        if (viewType == VIEW_TYPE_LOAD_MORE_FOOTER) {
            return new FixedViewHolder(createLoadMoreFooterView(parent));
        }
        return onCreateItemView(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        // Data holders receive the index without the header: adapter position 3 with a header
        // binds data index 2.
        holder.onBindViewHolder(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        // Header and footer each add 0 or 1 rows, so a header, 10 data rows and a shown footer
        // give 12.
        return getHeaderCount() + getDataCount() + (isLoadMoreFooterShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (checkIsHeaderView(position)) {
            return VIEW_TYPE_HEADER;
        }
        if (checkIsFootView(position)) {
            return VIEW_TYPE_LOAD_MORE_FOOTER;
        }
        return getDataViewType(position - getHeaderCount());
    }

    /**
     * 数据项的 viewType，默认只有一种
     */
    protected int getDataViewType(int dataPosition) {
        return VIEW_TYPE_ITEM;
    }

    public boolean checkIsHeaderView(int position) {
        return mHeaderView != null && position == 0;
    }

    public boolean checkIsFootView(int position) {
        // The footer is always the last position, so it is found from the current count.
        return isLoadMoreFooterShown && position == getItemCount() - 1;
    }

    /**
     * Adapter 中的位置换算成数据下标（去掉头部）
     */
    public int getPosition(int adapterPosition) {
        return adapterPosition - getHeaderCount();
    }

    public int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void addHeaderView(View headerView) {
        if (headerView == null) {
            return;
        }
        mHeaderView = headerView;
        // A full refresh is used because adding a header shifts every data position by one.
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        if (mHeaderView != null) {
            mHeaderView = null;
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 加载更多开始/结束时显示/隐藏尾部
     */
    public void onLoadMoreStateChanged(boolean isShown) {
        // Repeating the current state does nothing, so no duplicate insert or remove is notified.
        if (isLoadMoreFooterShown == isShown) {
            return;
        }
        isLoadMoreFooterShown = isShown;
        if (isShown) {
            // With the flag set the footer is already counted, so its index is count - 1; after
            // clearing, the old footer index equals the new count.
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
    }

    public boolean isLoadMoreFooterShown() {
        return isLoadMoreFooterShown;
    }

    protected View createLoadMoreFooterView(ViewGroup parent) {
        LinearLayout footer = new LinearLayout(parent.getContext());
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (20 * parent.getResources().getDisplayMetrics().density);
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        footer.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(parent.getContext());
        textView.setText(R.string.widget_list_status_loading);
        textView.setPadding(padding, 0, 0, 0);
        footer.addView(textView);
        return footer;
    }

    protected abstract BaseViewHolder onCreateItemView(ViewGroup parent);

    protected abstract int getDataCount();

    /**
     * 头部、尾部所用的 ViewHolder，不绑定数据也不响应点击
     */
    static class FixedViewHolder extends BaseViewHolder {

        FixedViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }

        @Override
        protected void onBindViewHolder(int position) {
        }

        @Override
        protected void onItemClick(View view, int position) {
        }
    }
}
