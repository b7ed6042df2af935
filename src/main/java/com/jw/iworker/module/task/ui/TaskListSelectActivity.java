/*
 * Shows a paged list of tasks fetched from the server, lets the user tick tasks, and returns the
 * ticked ids to the caller. Ids chosen earlier arrive in the HAS_SELECT_POST_IDS extra and seed
 * selectTaskIds. Each row's check box reads that list when bound and changes it when clicked, and
 * the save button at the bottom shows its size. Tapping the button returns the list under
 * SELECT_BACK_IDS with RESULT_OK. onRefresh drives loading: action 1 resets paging and replaces
 * the list, and action 2 moves to the next page and appends; the cache_key and page the server
 * returns are sent with the next request.
 */
package com.jw.iworker.module.task.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListSelectActivity extends BaseListActivity<MyTask> {
	public static final String HAS_SELECT_POST_IDS = "has_select_post_ids";
	public static final String SELECT_BACK_IDS = "select_back_ids";
	/**
	 * Paging state sent by prepareParams. A pull-down refresh resets it to an empty key and page
	 * 0, and each response overwrites it with the server's values.
	 */
	private String cache_key = "";
	private int current_page = 0;
	private int pages = 1;
	/**
	 * The click handler adds an id only when it is not already present, so ticking a task twice
	 * never duplicates it.
	 */
	private List<Long> selectTaskIds;
	private Button mBtnTaskBack;

	@Override
	protected void initView() {
		super.initView();
		// Must exist before addTaskSelectBnt runs, because the button label reads its size.
		selectTaskIds = new ArrayList<>();
		Intent intent = getIntent();
		if (intent.hasExtra(HAS_SELECT_POST_IDS)) {
			// The extra must be an ArrayList of Long; any other serializable type fails this cast
			// with a ClassCastException.
			selectTaskIds.addAll((ArrayList<Long>) intent
					.getSerializableExtra(HAS_SELECT_POST_IDS));
		}
		addTaskSelectBnt();
	}

	@Override
	protected int getActivityTag() {
		return R.integer.TaskListSelectActivity;
	}

	@Override
	protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
		// Inflating with a null parent drops the root's XML layout params, so full width and
		// content height are set explicitly.
		View view = View.inflate(getApplicationContext(),
				R.layout.task_select_list_itemt_layout, null);
		RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		return new TaskSelectListViewHolder(view);
	}

	@Override
	protected String getMiddleTitleText() {
		return getString(R.string.is_task_select_title);
	}

	class TaskSelectListViewHolder extends BaseViewHolder {
		private LogTextView mCreaterNameTv;
		private LogTextView mTaskConntentTv;
		private TextView mStatusTaskAssignUsersTv;
		private TextView mStatusReplayNumberIv;
		private LogTextView mTaskFormTv;
		private LogTextView mTaskLastUpdateTv;
		private PostTypeView postTypeView;
		private ImageView mUserLogoIv;
		private ImageView mVipLogoIv;
		private LogLinearLayout mTaskStateLayout;
		private LogTextView mTaskStateTv;
		private TagDataLayout mTagDataLayout;
		private CheckBox mSelectCheckBox;
		private View mTaskItemView;

		public TaskSelectListViewHolder(View itemView) {
			super(itemView);
			this.mCreaterNameTv = (LogTextView) itemView
					.findViewById(R.id.status_creator_textview);
			this.mTaskConntentTv = (LogTextView) itemView
					.findViewById(R.id.task_item_text_tv);
			this.mStatusTaskAssignUsersTv = (TextView) itemView
					.findViewById(R.id.status_task_assign_users_textview);
			this.mStatusReplayNumberIv = (TextView) itemView
					.findViewById(R.id.status_comment_count_textview);
			this.mTaskFormTv = (LogTextView) itemView
					.findViewById(R.id.status_from_textview);
			this.mTaskLastUpdateTv = (LogTextView) itemView
					.findViewById(R.id.status_lastupdatetime_textview);
			this.postTypeView = (PostTypeView) itemView
					.findViewById(R.id.postAction);
			this.mUserLogoIv = (LogImageView) itemView
					.findViewById(R.id.user_logo_imageview);
			this.mVipLogoIv = (LogImageView) itemView
					.findViewById(R.id.user_vip_logo_iv);
			this.mTaskStateLayout = (LogLinearLayout) itemView
					.findViewById(R.id.status_task_worker_state_layout);
			this.mTaskStateTv = (LogTextView) itemView
					.findViewById(R.id.status_task_worker_textview);
			this.mTagDataLayout = ((TagDataLayout) itemView
					.findViewById(R.id.reading_detail_layout));
			this.mSelectCheckBox = (CheckBox) itemView
					.findViewById(R.id.item_list_is_selected_ck);
			this.mTaskItemView = itemView
					.findViewById(R.id.select_task_item_layout);
		}

		@Override
		protected void onItemClick(View view, int adapterPosition) {
			// A click on the row itself opens the task detail screen, passing the creator's avatar
			// URL (or null) and the task id. The tick state is not changed.
			MyTask mTaskModel = mListData.get(adapterPosition);
			if (mTaskModel != null) {
				Intent intent = new Intent();
				intent.setClass(TaskListSelectActivity.this,
						TaskDetailActivity.class);
				intent.putExtra("user_url", mTaskModel.getUser() != null ? mTaskModel
						.getUser().getProfile_image_url() : null);
				intent.putExtra("id", mTaskModel.getId());
				startActivity(intent);
			}
		}

		@Override
		protected void onBindViewHolder(int position) {
			final MyTask mTaskModel = mListData.get(position);
			if (mTaskModel != null) {
				// Holders are recycled, so the box is cleared first and then ticked only when this
				// task's id is in selectTaskIds.
				mSelectCheckBox.setChecked(false);
				if(selectTaskIds != null){
					mSelectCheckBox.setChecked(selectTaskIds
							.contains(mTaskModel.getId()));
				}
				String textHtml = Utils.fromHtml(
						FlowManager.getAtContent(mTaskModel.getText()))
						.toString();
				// If stripping the markup leaves nothing, the raw task text is shown instead.
				mTaskConntentTv.setText(textHtml.equals("") ? mTaskModel
						.getText() : textHtml);
				if (mTaskModel.getUser() != null) {
					mCreaterNameTv.setText(mTaskModel.getUser().getName());
					initUserLogo(mUserLogoIv, mTaskModel.getUser()
							.getProfile_image_url());
				} else {
					mCreaterNameTv.setText("");
					initUserLogo(mUserLogoIv, null);
				}
				mStatusTaskAssignUsersTv.setText(Utils
						.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
				// The parent row is hidden when there are no comments, so a zero count is never
				// displayed.
				if (mTaskModel.getComments() != 0) {
					((View) mStatusReplayNumberIv.getParent())
							.setVisibility(View.VISIBLE);
					mStatusReplayNumberIv
							.setText(mTaskModel.getComments() + "");
				} else {
					((View) mStatusReplayNumberIv.getParent())
							.setVisibility(View.GONE);
				}
				if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
					mTaskStateLayout.setVisibility(View.VISIBLE);
					mTaskStateTv.setText(Utils.fromHtml(TaskHelper
							.taskStateView(mTaskModel.getStyle())));
				} else {
					mTaskStateLayout.setVisibility(View.GONE);
				}
				mTaskFormTv.setText("来自:" + mTaskModel.getSource());
				mTaskLastUpdateTv.setText(mTaskModel.getText());
				// This call sets the label to the formatted creation time followed by the " 发起"
				// suffix.
				mTaskLastUpdateTv.setText(DateUtils
						.getStatusFormatDate(mTaskModel.getCreated_at())
						+ " 发起");
				// The apptype is used as an index into Constants.STATUS_TYPE, so it must fall
				// inside that array.
				postTypeView.setTextWithImageRes(
						Constants.STATUS_TYPE[mTaskModel.getApptype()],
						IconUtils.getImageRes(mTaskModel));
				if (mTaskModel.getRead_count() > 0) {
					mTagDataLayout.setVisibility(View.VISIBLE);
					mTagDataLayout
							.setLeftImageSrc(R.mipmap.post_read_state_image);
					mTagDataLayout.setRightTextView("" + mTaskModel.getRead_count());
				} else {
					mTagDataLayout.setVisibility(View.GONE);
				}
				
				// A new listener is set on every bind so it refers to the task now shown in this
				// recycled holder.
				mSelectCheckBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A click has already toggled the box when onClick runs, so isChecked is
						// the new state.
						boolean isCheck =  mSelectCheckBox.isChecked();
						if(mTaskModel != null){
							if(isCheck){
								if(!selectTaskIds.contains(mTaskModel.getId())){
									selectTaskIds.add(mTaskModel.getId());
								}
							}else{
								if(selectTaskIds.contains(mTaskModel.getId())){
									// Long.valueOf selects the remove(Object) overload, so the id
									// is removed by value and not treated as a list index.
									selectTaskIds.remove(Long.valueOf(mTaskModel.getId()));
								}
							}
							// Updates the save button's count after every toggle.
							showAddTask();
						}
					}
				});
			}
		}
	}

	/**
	 * Builds a 50dp save button and pins it to the bottom of the refresh container. Its text is
	 * the save label followed by the selection count, for example "(3)" after three ticks. The
	 * text colour -1 is opaque white.
	 */
	private void addTaskSelectBnt() {
		FrameLayout mFlRefreshContainer = (FrameLayout) findViewById(R.id.refresh_layout_container);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				ViewUtils.dip2px(50));
		params.gravity = Gravity.BOTTOM;
		mBtnTaskBack = new Button(this);
		mBtnTaskBack.setTextColor(-1);
		mBtnTaskBack.setTextSize(16);
		mBtnTaskBack.setText(getString(R.string.is_save) + "("
				+ String.valueOf(selectTaskIds.size())
				 + ")");
		mBtnTaskBack.setBackgroundColor(0xFF4990E2);
		mFlRefreshContainer.addView(mBtnTaskBack, params);
		mBtnTaskBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns the list itself as the result extra. The caller reads it under
				// SELECT_BACK_IDS.
				if (selectTaskIds != null) {
					Intent intent = new Intent();
					intent.putExtra(SELECT_BACK_IDS,
							(Serializable) selectTaskIds);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	private Map<String, Object> prepareParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("cache_key", cache_key);
		// The page size is fixed at 20.
		params.put("page_count", 20);
		params.put("current_page", current_page);
		return params;
	}

	// 1: pull-down refresh, 2: load more
	@Override
	public void onRefresh(int action) {
		// Any action other than 1 or 2 is ignored. For example, after page 0 has loaded, action 2
		// requests page 1. If that request fails, the error listener moves back to 0, so the next
		// load-more asks for page 1 again.
		if (action == 1) {
			cache_key = "";
			current_page = 0;
			pages = 1;
			getListTaskForNet(true);
		} else if (action == 2) {
			current_page++;
			getListTaskForNet(false);
		}
	}
	private void getListTaskForNet(final boolean isGetNew) {
		NetworkLayerApi.getPlanTaskList(prepareParams(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Called first so the refresh indicator stops even when the response is
						// null or carries no data.
						onRefreshCompleted();
						if (response != null) {
							if (response.containsKey("cache_key")) {
								cache_key = response.getString("cache_key");
							}
							if (response.containsKey("pages")) {
								pages = response.getIntValue("pages");
							}
							if (response.containsKey("page")) {
								// The page the server reports replaces the locally incremented
								// counter.
								current_page = response.getIntValue("page");
							}
							if (response.containsKey("data")) {
								JSONArray responseArray = response
										.getJSONArray("data");
								List<MyTask> mTaskList = new ArrayList<MyTask>();
								int size = responseArray.size();
								for (int i = 0; i < size; i++) {
									JSONObject jsonObject = responseArray
											.getJSONObject(i);
									// Null entries are skipped; each other entry is converted
									// through TaskHelper.
									if (jsonObject != null) {
										MyTask myTask = TaskHelper
												.taskWithDictionary(jsonObject);
										mTaskList.add(myTask);
									}
								}
								// A refresh replaces the rows and a load-more appends them. The
								// adapter is only touched when the response has a "data" key.
								if (isGetNew) {
									mListData.clear();
								}
								mListData.addAll(mTaskList);
								notifyDataSetChanged();
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						onRefreshCompleted();
						// Reverts the increment made in onRefresh so a failed load-more retries
						// the same page. A failed refresh leaves the page at 0.
						if (!isGetNew) {
							current_page--;
						}
						ToastUtils.showNetErrorToast();
					}
				});
	}
	/**
	 * Keeps the button label in step with the number of ticked tasks.
	 */
	private void showAddTask(){
		if(selectTaskIds !=  null){
			mBtnTaskBack.setText(getString(R.string.is_save) + "("
					+ String.valueOf(selectTaskIds.size())
					+ ")");
		}
	}
	/**
	 * For a blank URL the image view shows the placeholder.
	 */
	private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
		if (StringUtils.isNotBlank(authorLogoUrl)) {
			Glide.with(IworkerApplication.getContext()).load(authorLogoUrl)
					.centerCrop().placeholder(R.mipmap.icon_jw_portrait)
					.crossFade().into(mHodlerView);
		} else {
			// Clearing cancels any pending load on this recycled view, so an earlier request
			// cannot replace the placeholder afterwards.
			Glide.clear(mHodlerView);
			mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
		}
	}
	/**
	 * Builds an HTML line of assignee names, each followed by a space. Assignees in state 1 are
	 * wrapped in a green font tag. For example, A in state 1 and B in state 0 give "<font
	 * color=#45bf7b>A</font> B ". A null or empty list gives "", and every assignee must have a
	 * user.
	 */
	private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
		StringBuffer sb = new StringBuffer();
		if (CollectionUtils.isNotEmpty(mAssignModelList)) {
			for (MyTaskAssign mModel : mAssignModelList) {
				if (mModel.getState() == 1) {
					sb.append(
							"<font color=#45bf7b>" + mModel.getUser().getName()
									+ "</font>").append(" ");
				} else {
					sb.append(mModel.getUser().getName() + " ");
				}
			}
		}
		return sb.toString();
	}
}
