/*
 * Adapts a list of strings to JW_WheelAdapter, treating an empty list as zero items.
 */
package com.jw.iworker.util.wheel;

import com.jw.iworker.util.CollectionUtils;

import java.util.List;

public class WheelStringAdapter implements JW_WheelAdapter {
	private List<String> mContentStr ;
	public WheelStringAdapter(List<String> content) {
			mContentStr= content;

	}

	@Override
	public int getItemsCount() {
		return !CollectionUtils.isEmpty(mContentStr)?mContentStr.size():0;
	}

	@Override
	public String getItem(int index) {
		// An index at or past the end of the list yields an empty string instead of throwing.
		return mContentStr.size()<=index?"":mContentStr.size()==0?"":mContentStr.get(index);
	}

	@Override
	public int getMaximumLength() {
		return !CollectionUtils.isEmpty(mContentStr)?mContentStr.size():0;
	}
}
