/*
 * Base for list row holders: it keeps the context and the shared data list that subclasses index
 * by position. Its finish and startActivityForResult helpers do nothing unless that context is an
 * Activity.
 */
package com.jw.iworker.commons.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;

public abstract class ListBaseViewHolder<T> extends BaseViewHolder {
	protected Context mContext;
	protected List<T> mListData;
	public ListBaseViewHolder(Context context,View itemView, List<T> listData) {
		super(itemView);
		this.mContext = context;
		this.mListData = listData;
	}

	protected void finish() {
		if (mContext instanceof Activity) {
			((Activity)mContext).finish();
		}
	}

	protected void startActivityForResult(Intent intent,int code) {
		if (mContext instanceof Activity) {
			((Activity)mContext).startActivityForResult(intent, code);
		}
	}

}
