/*
 * Base broadcast receiver for synced list changes. onReceive first runs the base handling, then
 * passes any long stored under SYNC_ACTION_DATA_ID in the extras to detailToId. onFinish from the
 * base class calls onResh whatever the action type.
 */
package com.jw.iworker.module.ppc.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jw.iworker.module.member.receiver.SyncListDataChangeReceiver;

import java.util.List;

public abstract class CustomerDataChangeReceiver<T> extends SyncListDataChangeReceiver<T>{
	public static final String SYNC_ACTION_DATA_ID = "sync_action_data_id";

	public CustomerDataChangeReceiver(List<T> dataList) {
		super(dataList);
	}

	@Override
	public boolean compare(Object dataItem, Object toCompareItem) {
		return false;
	}

	@Override
	public void onFinish(int actionType) {
		onResh();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		Bundle bundle = intent.getExtras();
		// Both null extras and extras without the key skip detailToId.
		if(bundle != null && bundle.containsKey(SYNC_ACTION_DATA_ID)){
			long id= bundle.getLong(SYNC_ACTION_DATA_ID);
			detailToId(id);
		}
	}

	public abstract void  onResh();

	public abstract void detailToId(long id);
}
