/*
 * Carries out the status actions on one work plan from its detail screen. Editing and commenting
 * open other screens for a result. Deleting posts a request, and on success removes the local row
 * and closes the detail screen. Evaluating opens the scoring screen for the logged-in user. Every
 * action takes the plan id from the model passed at construction and uses the detail activity both
 * to launch screens and to receive their results.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.ScoreActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkPlanActionInvoke extends ActionMethod {

	/**
	 * Plan being acted on; every request and extra reads its id, so it must be non-null before any
	 * action runs.
	 */
	private MyWorkPlan mWorkPlanModel;
	private WorkPlanDetailActivity mWorkPlanDetailActivity;
	
	/**
	 * The post id argument is not stored; all actions use the model's own id instead.
	 */
	public WorkPlanActionInvoke(WorkPlanDetailActivity pWorkPlanDetailActivity, long pPostId, MyWorkPlan pWorkPlanModel) {
		mWorkPlanModel = pWorkPlanModel;
		mWorkPlanDetailActivity = pWorkPlanDetailActivity;
	}

	@Override
	public void editInvoke() {
		Intent intent = new Intent(mWorkPlanDetailActivity,CreateWorkPlanActivity.class);
		intent.putExtra("extra.param.id.key", mWorkPlanModel.getId());
		// The result returns to the detail activity's onActivityResult under this request code,
		// which the comment action also uses.
		mWorkPlanDetailActivity.startActivityForResult(intent,193);
	}

	@Override
	public void deleteInvoke() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("post_id", mWorkPlanModel.getId());

		// The progress dialog stays up until one of the two listeners dismisses it.
		final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(
				mWorkPlanDetailActivity,mWorkPlanDetailActivity.getResources().getString(R.string.is_posting));
		NetworkLayerApi.deleteStatus(params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				PromptManager.dismissDialog(materialDialog);
				ToastUtils.showShort(R.string.is_delete_success);
				// The local row is deleted only after the server confirms. The deleted id goes
				// back as the result so the caller can drop the plan from its own list.
				Intent intent = new Intent();
				intent.putExtra("delete_id",mWorkPlanModel.getId());
				DbHandler.delete(MyWorkPlan.class,"id",mWorkPlanModel.getId());
				mWorkPlanDetailActivity.setResult(Activity.RESULT_OK,intent);
				mWorkPlanDetailActivity.finish();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				PromptManager.dismissDialog(materialDialog);
				// On failure the screen stays open and the local copy is left untouched.
				ToastUtils.showShort(R.string.is_delete_failed);
			}
		});
	}

	@Override
	public void replayInvoke() {
		Intent intent = new Intent(mWorkPlanDetailActivity,NewCommentActivity.class);
		intent.putExtra("extra.param.id.key",mWorkPlanModel.getId());
		mWorkPlanDetailActivity.startActivityForResult(intent, 193);
	}

	@Override
	public void evaluate() {
		// Only the logged-in user is graded: a single user is built with the id from preferences
		// (0 when absent) and the name from the login helper.
		List<MyUser> userModels = new ArrayList<>();
		MyUser userModel = new MyUser();
		userModel.setId((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
		userModel.setName(UserHelper.getLoginUserName());
		userModels.add(userModel);
		Intent it = new Intent();
		it.setClass(mWorkPlanDetailActivity, ScoreActivity.class);
		it.putExtra("postId", mWorkPlanModel.getId());
		it.putExtra("type", ScoreActivity.ScoreType.WORKPLAN);
		// With one user and a non-null plan, the helper returns an ArrayList holding one grade
		// entry, which the cast to Serializable relies on.
		it.putExtra("extra.param.obj.key", (Serializable) buidleMyTaskGrade(userModels,mWorkPlanModel));
		mWorkPlanDetailActivity.startActivityForResult(it, 200);
	}

	/**
	 * Builds one grade entry per user, carrying the user id and the plan's point value as a
	 * string. Returns null, not an empty list, when the users are empty or the plan is null.
	 */
	private List<Object> buidleMyTaskGrade(List<MyUser> mAssignsUser, MyWorkPlan mWorkPlanModel) {
		List<Object> list = null;
		if(CollectionUtils.isNotEmpty(mAssignsUser) && mWorkPlanModel != null) {
			int mUserL = mAssignsUser.size();
			list = new ArrayList<>();
			for(int i=0;i<mUserL;i++) {
				MyUser mNowUser = mAssignsUser.get(i);
				MyTaskGrade mMyTaskGrade = new MyTaskGrade();
				mMyTaskGrade.setId(mNowUser.getId());
				mMyTaskGrade.setDesc(mNowUser.getName());
				mMyTaskGrade.setDesc(mWorkPlanModel.getContent());
				mMyTaskGrade.setPoint(String.valueOf(mWorkPlanModel.getPoint()));
				list.add(mMyTaskGrade);
			}
		}
		return list;
	}

}
