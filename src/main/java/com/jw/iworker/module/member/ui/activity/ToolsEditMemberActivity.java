/*
 * Member-editing form on EditTemplateActivity. It replaces the title-bar actions with a back
 * button that closes the screen and a submit button that saves the edited bill. After the base
 * class handles a successful response, it sends the same list-sync broadcast with sync_action_type
 * 3 as the create form.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.util.PromptManager;

public class ToolsEditMemberActivity extends EditTemplateActivity {

	@Override
	protected void initEvent() {
		setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToolsEditMemberActivity.this.finish();
			}
		});
		setRightText(R.string.is_submit, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Node data is read from the appoint layout before the presenter check. The
				// progress dialog is stored in the inherited materialDialog field, and the save is
				// sent with postId and dataId. Nothing is posted when no presenter is set.
				mAppointLayout.getNodeData();
				if (editTemplatePresenter != null) {
					materialDialog=PromptManager.showIndeterminateProgressDialog(ToolsEditMemberActivity.this,ToolsEditMemberActivity.this.getString(R.string.is_posting));
					editTemplatePresenter.saveEditBillToNet(templateLayout, mAppointLayout,toolsBullAuditLayout,postId,dataId);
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
