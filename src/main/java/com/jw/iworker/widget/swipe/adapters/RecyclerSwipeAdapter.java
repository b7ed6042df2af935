/*
 * Keeps at most one SwipeLayout open across the list. A single listener instance is attached to
 * every bound item's SwipeLayout and tracks the open one in openedLayout, closing the previous
 * item with animation when another opens. On each bind, the item's SwipeLayout is found by the id
 * from getSwipeLayoutResourceId, snapped closed if a recycled view left it open, and then given
 * the listener.
 */
package com.jw.iworker.widget.swipe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jw.iworker.widget.swipe.SwipeLayout;

import java.util.List;

/**
 * 列表项含 SwipeLayout 的 Adapter：同一时间只保持一项打开，复用的项绑定时先关闭。
 * 子类通过 {@link #getSwipeLayoutResourceId(int)} 给出每项中 SwipeLayout 的 id。
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Shared by all items; null when none is open.
     */
    private SwipeLayout openedLayout;

    private final SwipeLayout.SwipeListener singleOpenListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            if (openedLayout != null && openedLayout != layout) {
                openedLayout.close(true);
            }
            openedLayout = layout;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (openedLayout == layout) {
                openedLayout = null;
            }
        }
    };

    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        View view = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
        if (view instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) view;
            // Removing first means rebinding never adds the listener twice, and the forced close
            // below does not reach it.
            swipeLayout.removeSwipeListener(singleOpenListener);
            if (swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                swipeLayout.close(false);
            }
            swipeLayout.addSwipeListener(singleOpenListener);
        }
    }
}
