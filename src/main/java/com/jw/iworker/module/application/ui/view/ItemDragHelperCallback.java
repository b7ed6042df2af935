package com.jw.iworker.module.application.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 应用宫格的拖动排序：条目长按时适配器允许才拖起，网格布局四向拖动，列表上下拖动；不支持滑动删除。
 * 位置变化交给 OnItemMoveListener（适配器）调整数据。
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 拖动时数据移动的回调
     */
    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    private OnItemMoveListener mOnItemMoveListener;
    /** 触摸助手最近问过的条目 */
    private RecyclerView.ViewHolder mAsked;
    /** 触摸助手自己的长按时手指下的条目，等条目自己的长按（setLongPressEnabled） */
    private RecyclerView.ViewHolder mPressed;

    public ItemDragHelperCallback(OnItemMoveListener onItemMoveListener) {
        this.mOnItemMoveListener = onItemMoveListener;
    }

    /**
     * 条目长按时由适配器按它的规则给出：可拖就拖起手指下的条目。触摸助手自己的长按先于条目的长按到来，
     * 那时还不知道能否拖动，所以只记下条目（见 isLongPressDragEnabled）；长按进入编辑时条目会重新布局，
     * 所以在布局之后拖起那个位置上的条目。
     */
    public void setLongPressEnabled(boolean longPressEnabled) {
        if (longPressEnabled && mPressed != null) {
            final RecyclerView list = (RecyclerView) mPressed.itemView.getParent();
            final int position = mPressed.getLayoutPosition();
            list.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < list.getItemDecorationCount(); i++) {
                        if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                            ((ItemTouchHelper) list.getItemDecorationAt(i)).startDrag(list.findViewHolderForLayoutPosition(position));
                        }
                    }
                }
            });
        }
        mPressed = null;
    }

    /** 只在触摸助手自己的长按里问到，紧接在它问过手指下的条目（getMovementFlags）之后 */
    @Override
    public boolean isLongPressDragEnabled() {
        mPressed = mAsked;
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        mAsked = viewHolder;
        int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同类型的条目之间不交换
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return mOnItemMoveListener != null && mOnItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
