/*
 * Base view holder for the application grid; subclasses decide edit-mode interception, the
 * top-right icon and its action, and whether long press may drag.
 */
package com.jw.iworker.module.application.ui.abstractBase;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.homepage.ui.HomeApplicationItem;

public abstract class ApplicationHolder extends RecyclerView.ViewHolder{
     /**
      * Typed copy of the item view so the adapter can call HomeApplicationItem methods without
      * casting.
      */
     public HomeApplicationItem itemView;

    public ApplicationHolder(HomeApplicationItem itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public abstract boolean isInterceptEvent();
    @DrawableRes
    public abstract int rightImageRes(NewApplicationModel table);
    public abstract View.OnClickListener topRightOnClick(NewApplicationModel table);


    public abstract boolean isLongPress();



}
