/*
 * Drives drag-to-reorder on a RecyclerView by pairing two long presses on the same item:
 * ItemTouchHelper calls getMovementFlags and then isLongPressDragEnabled, and the item's own long
 * press calls setLongPressEnabled. Whichever arrives first leaves its state in mPressed or
 * mEnabled along with mFirstAt. The second one reads that state, and isSameHold checks that both
 * belong to the same press. A drag starts only when the adapter's answer is true. Once dragging,
 * onMove passes positions to OnItemMoveListener for items of the same view type.
 */
package com.jw.iworker.module.application.ui.view;

import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewConfiguration;

/**
 * 应用宫格的拖动排序：条目长按时适配器允许才拖起手指下的条目，不论触摸助手自己的长按先到还是后到；
 * 网格布局四向拖动，列表上下拖动；不支持滑动删除。
 * 位置变化交给 OnItemMoveListener（适配器）调整数据。
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 拖动时数据移动的回调
     */
    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    /**
     * Adapter side that reorders the data; when it is null, onMove reports no move.
     */
    private OnItemMoveListener mOnItemMoveListener;
    /** 触摸助手最近问过的条目 */
    private RecyclerView.ViewHolder mAsked;
    /** 触摸助手自己的长按先到时手指下的条目，等条目自己的长按（setLongPressEnabled） */
    private RecyclerView.ViewHolder mPressed;
    /** 条目自己的长按先到时适配器给出的能否拖动，等触摸助手的长按（isLongPressDragEnabled）；null 为没有在等 */
    private Boolean mEnabled;
    /** 先到的那个长按的时刻 */
    private long mFirstAt;

    public ItemDragHelperCallback(OnItemMoveListener onItemMoveListener) {
        this.mOnItemMoveListener = onItemMoveListener;
    }

    /**
     * 条目长按时由适配器按它的规则给出：可拖就拖起手指下的条目。触摸助手自己的长按先到（Android 10 起）时
     * 已记下了条目（见 isLongPressDragEnabled），长按进入编辑时条目会重新布局，所以在布局之后拖起那个位置上的条目；
     * 条目的长按先到（Android 9 及以前，触摸助手的长按还要多等一个点按超时）时只记下能否拖动，由触摸助手的长按拖起。
     */
    public void setLongPressEnabled(boolean longPressEnabled) {
        // A null or stale mPressed means this call arrived first, so it records the adapter's
        // answer and the time for isLongPressDragEnabled to pick up.
        if (mPressed == null || !isSameHold()) {
            // Drops a holder left over from an earlier press so that it cannot be dragged later.
            mPressed = null;
            mEnabled = longPressEnabled;
            mFirstAt = SystemClock.uptimeMillis();
            return;
        }
        if (longPressEnabled) {
            // The holder is still attached, so its parent is the list that owns the
            // ItemTouchHelper.
            final RecyclerView list = (RecyclerView) mPressed.itemView.getParent();
            // The position is captured now because the relayout after entering edit mode may bind
            // a different holder at the same position.
            final int position = mPressed.getLayoutPosition();
            // post runs after the current message, so the lookup below sees the list after it has
            // laid out again.
            list.post(new Runnable() {
                @Override
                public void run() {
                    // ItemTouchHelper adds itself to the list as an item decoration, so scanning
                    // the decorations finds it without this callback holding a reference.
                    for (int i = 0; i < list.getItemDecorationCount(); i++) {
                        if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                            ((ItemTouchHelper) list.getItemDecorationAt(i)).startDrag(list.findViewHolderForLayoutPosition(position));
                        }
                    }
                }
            });
        }
        // Cleared in both branches, so a second call during the same press starts a new wait
        // instead of dragging twice.
        mPressed = null;
    }

    /**
     * 只在触摸助手自己的长按里问到，紧接在它问过手指下的条目（getMovementFlags）之后：条目的长按已先到就按它给出的拖起
     * 这个条目，否则记下条目等条目的长按。
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // The item's answer was already waiting: it is used once and cleared, so a later helper
        // long press cannot reuse it.
        if (mEnabled != null && isSameHold()) {
            boolean enabled = mEnabled;
            mEnabled = null;
            return enabled;
        }
        // Clears an answer that is too old to pair with this press.
        mEnabled = null;
        // mAsked was just set by getMovementFlags for the item under the finger, so it becomes the
        // holder that setLongPressEnabled will drag.
        mPressed = mAsked;
        mFirstAt = SystemClock.uptimeMillis();
        // Returning false stops the helper from dragging now; if the adapter allows it, the drag
        // is started later from setLongPressEnabled.
        return false;
    }

    /**
     * 另一个长按是否与先到的那个同属一次按住：两者都从按下算起，至多相隔一个点按超时；前一次按住的长按到来后手指才抬起，
     * 再按下后的长按总要晚一个长按时长以上，所以没配上对的长按不会留给下一次按住。
     */
    private boolean isSameHold() {
        // Example: with a long-press timeout of 500, a first press recorded at uptime 1000 pairs
        // with a second press only before 1500.
        return SystemClock.uptimeMillis() - mFirstAt < ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is never enabled, matching the zero swipe flags below.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Stored so that isLongPressDragEnabled, called right after this, knows which holder the
        // helper is asking about.
        mAsked = viewHolder;
        int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Grid layouts allow dragging in all four directions; any other layout manager allows only
        // up and down.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The swipe flags are 0, so no item can be swiped.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同类型的条目之间不交换
        if (source.getItemViewType() != target.getItemViewType()) {
            // Returning false tells the helper nothing moved, so it keeps the item in place over a
            // different type.
            return false;
        }
        // The listener's return value decides whether the helper treats the swap as done.
        return mOnItemMoveListener != null && mOnItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
