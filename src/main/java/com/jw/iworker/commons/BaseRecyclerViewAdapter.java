/*
 * Base RecyclerView adapter that inflates one subclass-chosen layout per row, keeps rows in an
 * ArrayList and reports row clicks by adapter position. Each bind tags the row view with its
 * position, and the holder's click listener reads that tag back for the RecyclerItemClick
 * callback. Subclasses supply the layout id, holder creation and binding; the refresh methods
 * replace, prepend or append data and then notify.
 */
package com.jw.iworker.commons;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的Adapter,用于解决重复性的操作
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    /**
     * Stays null when the no-argument constructor is used.
     */
    protected FragmentActivity mFragmentActivity;
    protected ArrayList<T> mData;
    private RecyclerItemClick mRecyclerItemClick;

    public BaseRecyclerViewAdapter(FragmentActivity fragmentActivity) {
        this.mFragmentActivity = fragmentActivity;
        mData = new ArrayList<>();

    }

    public BaseRecyclerViewAdapter() {
        mData = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A negative layout id is rejected before inflation; getViewResId is called twice, so it
        // should return the same value.
        if (getViewResId() < 0) {
            throw new RuntimeException("you must return a right resId");
        }
        View mView = LayoutInflater.from(parent.getContext()).inflate(getViewResId(), parent, false);
        return createViewHolder(mView);
    }

    /**
     * 当生成ViewHolder后的实现
     *
     * @param itemView
     * @return
     */
    protected abstract BaseViewHolder createViewHolder(View itemView);

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, int position) {
        // The tag is the only way the holder's click listener learns the row position.
        holder.itemView.setTag(position);
        bindData(holder, position);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    protected abstract void bindData(BaseViewHolder holder, int position);



    @Override
    public int getItemCount() {
        // Recreates the list if a subclass nulled it, so the count is 0 rather than a crash.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        return mData.size();
    }

    /**
     * 每个ViewHolder
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            if (this.itemView != null) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRecyclerItemClick != null) {
                            // Relies on the Integer tag set in onBindViewHolder.
                            mRecyclerItemClick.onItemClick((Integer) view.getTag());
                        }
                    }
                });
            }
        }
    }


    /**
     * set onItemClick
     *
     * @param recyclerItemClick
     */
    public void setOnItemClickListener(RecyclerItemClick recyclerItemClick) {
        this.mRecyclerItemClick = recyclerItemClick;
    }

    /**
     * @param data 后台返回的list
     * @deprecated 更新后台返回数据
     */
    @Deprecated
    public void refresh(List<T> data) {
        // With DATA_COUNT at 10, a 12-item list replaces the contents, while a 3-item list is
        // inserted at the front; an empty list changes nothing but still notifies.
        if (data != null) {
            if (data.size() >= Constants.DATA_COUNT) {
                mData.clear();
                mData.addAll(data);
            } else if (data.size() < Constants.DATA_COUNT && data.size() > 0) {
                mData.addAll(0, data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 处理刷新显示数据，
     * 传入为空时清空
     *
     * @param data
     */
    public void refreshWithLocalData(List<T> data) {
        // Null empties the adapter with a fresh list.
        if (data == null) {
            mData = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }

        // The second branch accepts every size below 10, so any non-null list replaces the
        // contents, either in place or as a new copy.
        if (data.size() >= Constants.DATA_COUNT) {
            mData.clear();
            mData.addAll(data);
        } else if (data.size() < Constants.DATA_COUNT && data.size() >= 0) {
            mData = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 后台返回数据
     *
     * @param data 后台返回的list
     */
    public void refreshAfterClear(List<T> data) {
        // Null is ignored without notifying.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    public void addList(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Notifies even when data is null.
        notifyDataSetChanged();
    }

    public T getDataAtPosition(int position) {
        // An empty list returns null for any position; otherwise, with 5 items, position 5 throws.
        if (mData.size() == 0) {
            return null;
        } else if (position < 0 || position >= mData.size()) {
            throw new ArrayIndexOutOfBoundsException(
                    "postion is not in 0-" + mData.size() + "position:" + position);
        }

        return mData.get(position);
    }

    /**
     * 加载更多
     *
     * @param data
     */
    public void refreshMore(List<T> data) {
        // Null or empty input returns without notifying.
        if (CollectionUtils.isEmpty(data)){
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAllData(){
        // Swaps in a new list, so a list obtained earlier from getData keeps its old items.
        mData=new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live list, so caller edits change the adapter without a notify.
        return mData;
    }


    protected abstract int getViewResId();
}
