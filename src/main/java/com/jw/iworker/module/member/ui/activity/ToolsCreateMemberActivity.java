/*
 * Member-creation form built on NewTemplateActivity. The title bar gets a submit button that hands
 * the template, appoint and audit layouts to the presenter along with a posting message. After a
 * successful save, and after the base class handles the response, a list-sync broadcast carrying
 * sync_action_type 3 is sent.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;

public class ToolsCreateMemberActivity extends NewTemplateActivity{

	@Override
	public void setTemplateTitle(String title) {
		setText(title);
		setRightText(R.string.is_submit, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is submitted when no presenter exists.
				if (newTemplatePresenter != null) {
					newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout,toolsBullAuditLayout,getString(R.string.is_posting));
				}
			}
		});
	}
	@Override
	public void networkSuccessfully(JSONObject responseObj) {
		super.networkSuccessfully(responseObj);
		Intent receiverIntent = new Intent();
		receiverIntent.setAction("com.jw.iworker.sync_list_data_receiver");
		receiverIntent.putExtra("sync_action_type", 3);
		sendBroadcast(receiverIntent);
	}
}
