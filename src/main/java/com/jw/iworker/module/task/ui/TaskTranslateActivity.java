/*
 * Transfers a task to other users. The user picks targets in SelectDGOUserActivity, can toggle
 * whether to stay on the task (on by default), writes a reason, and confirms from the title bar.
 * transfer joins the chosen ids and sends them with the post id and reason while a progress dialog
 * is shown. When a response arrives, the local database is updated from the returned task and its
 * visibility, and the screen finishes with RESULT_OK.
 */
package com.jw.iworker.module.task.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskTranslateActivity extends BaseActivity implements View.OnClickListener {

	private ContentRelativeLayout mTransferMySelfLayout;
	private AtEditText mTransferContentEditText;
	private ContentRelativeLayout mTransferUserLayout;
	/**
	 * When true, getTransferUserIdString appends the current user's id to the picked ids.
	 */
	private boolean isSelectMySelf = true;
	/**
	 * Replaced as a whole by the list returned from the user picker.
	 */
	private List<Long> mTransferUserIds = new ArrayList<>();
	private long mPostId;

	@Override
	protected int getActivityTag() {
		return R.integer.TaskTranslateActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_translate;
	}

	@Override
	protected void initView() {
		// The post id defaults to 0 when the extra is absent.
		mPostId = getIntent().getLongExtra("postId", 0);
		mTransferContentEditText = (AtEditText) findViewById(R.id.content_et);
		mTransferMySelfLayout = (ContentRelativeLayout) findViewById(R.id.myselef_crl);
		mTransferUserLayout = (ContentRelativeLayout) findViewById(R.id.executor_crl);
	}

	@Override
	protected void initEvent() {
		mTransferMySelfLayout.setOnClickListener(this);
		mTransferUserLayout.setOnClickListener(this);

		// Makes the icon match the initial toggle state.
		if (isSelectMySelf)
			mTransferMySelfLayout.setRightImageView(R.mipmap.whole_day_yes);
		else
			mTransferMySelfLayout.setRightImageView(R.mipmap.whole_day_no);
	}

	@Override
	protected void initData() {
		setLeftText(R.string.is_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setText(R.string.is_transfer_flow);
		setRightText(R.string.is_ensure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				transfer();
			}
		});
	}

	private void transfer() {
		String transferUserIdString = getTransferUserIdString();
		// A null or blank string means no users were picked. Keeping only oneself therefore cannot
		// transfer, because getTransferUserIdString returns null for an empty pick list.
		if (!StringUtils.isBlank(transferUserIdString)) {
			Map<String, Object> params = new HashMap<>();
			// For example, picked ids 12 and 34 with the self toggle on (own id 7) give "12,
			// 34,7", which is sent as "[12, 34,7]".
			params.put("new_user", "[" + transferUserIdString + "]");
			params.put("post_id", mPostId);
			params.put("reason", mTransferContentEditText.getEditText());
			final MaterialDialog materialDialog = PromptManager
					.showIndeterminateProgressDialog(this,
							getString(R.string.is_posting));
			NetworkLayerApi.transferTask(params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							PromptManager.dismissDialog(materialDialog);
							if (response != null) {
								MyTask myTask = null;
								if (response.containsKey("status")) {
									JSONObject statusJson = response
											.getJSONObject("status");
									if (statusJson != null) {
										 myTask = TaskHelper
												.taskWithDictionary(statusJson);
									}
								}
								if (response.containsKey("visible")) {
									boolean isCanView = response
											.getBooleanValue("visible");
									// When the task is no longer visible, its local copy is
									// deleted. For apptype 2, the replace rows and tasks linked by
									// task_id are deleted as well. If the response has no
									// "visible" key, nothing is stored.
									if (!isCanView && myTask != null) {
										DbHandler.delete(MyTask.class,
												myTask.getId());
										if (myTask.getApptype() == 2) {
											DbHandler.delete(
													MyTaskReplace.class,
													"task_id",
													myTask.getId());
											DbHandler.delete(MyTask.class,
													"task_id", myTask.getId());
										}
									} else {
										DbHandler.add(myTask);
									}
								}
							}
							// Any response, including null, finishes the screen with RESULT_OK.
							setResult(RESULT_OK);
							finish();
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// On error only the dialog closes, and the screen stays open for
							// another try.
							PromptManager.dismissDialog(materialDialog);
						}
					});

		} else {
			ToastUtils.showShort(getString(R.string.is_plz_choice_transfer_user));
		}
	}

	private String getTransferUserIdString() {
		String result = null;
		if (CollectionUtils.isNotEmpty(mTransferUserIds)) {
			// strip the brackets of List.toString()
			StringBuilder sb = new StringBuilder(mTransferUserIds.toString());
			if (sb.length() > 0) {
				// List.toString gives "[a, b]", so the first and last characters are the brackets.
				sb.deleteCharAt(0).deleteCharAt(sb.length() - 1);
			}
			if (isSelectMySelf){
				if (sb.length() > 0) {
					sb.append(",");
				}
				// The current user's id is read from preferences and defaults to 0.
				String userIds ="" + ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L))).longValue();
				sb.append(userIds);
			}
			result = sb.toString();
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myselef_crl:
			// The icon is chosen from the old state, and the flag is flipped after it.
			mTransferMySelfLayout
					.setRightImageView(isSelectMySelf ? R.mipmap.whole_day_no
							: R.mipmap.whole_day_yes);
			isSelectMySelf = !isSelectMySelf;
			break;
		case R.id.executor_crl:
			Intent intent=new Intent(this,SelectDGOUserActivity.class);
			// Request code 215 is matched in onActivityResult.
			startActivityForResult(intent, 215);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked. Any returned data for request 215 replaces the picked
		// ids and the label showing the chosen users.
		if(data != null && requestCode == 215){
			mTransferUserIds =(List<Long>)data.getExtras().get("extra.param.obj.key");
			HashMap<Long,String> mHasSelectUser =(HashMap<Long,String>)data.getExtras().get("extra.param.obj1.key");
			mTransferUserLayout.setRightTextViewText(StringUtils.getSelectUserFormations(mHasSelectUser));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
