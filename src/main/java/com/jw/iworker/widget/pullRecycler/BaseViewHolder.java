/*
 * Base RecyclerView holder whose whole item view reports taps to onItemClick with the holder's
 * adapter position at tap time; subclasses supply the binding and the reaction to a click.
 */
package com.jw.iworker.widget.pullRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener mClickCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view, getAdapterPosition());
        }
    };

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(mClickCallback);
    }

    /**
     * Puts the shared listener back on itemView after other code has replaced it.
     */
    protected void resetClickCallback() {
        itemView.setOnClickListener(mClickCallback);
    }

    protected abstract void onBindViewHolder(int position);

    protected abstract void onItemClick(View view, int position);
}
