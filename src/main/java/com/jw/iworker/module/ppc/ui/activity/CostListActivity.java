/*
 * Fee timeline list screen on BasePPCListActivity. In normal mode, loadData asks for the fee
 * timeline of one project, customer or business for postId, chosen by pbcType. In directory mode,
 * it calls getDirectoryAfrData filtered by date type and by a user or organization picked earlier.
 * Both routes end in statusShowDetail, which parses the JSON, drops items already in the adapter
 * by id and appends the rest. Taps on flow items open FlowDetailsActivity, and onActivityResult
 * for request 161 stores the picked user or organization, retitles the screen and clears the list.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.MyProjectDynamicHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.ppc.adapter.MyProjectDynamicAdapter;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费用
 * 
 */
public class CostListActivity extends BasePPCListActivity<MyProjectDynamicModel> {

	private String costTitleName;
    /**
     * -1 means no user filter. A pick sets this or mScheduleOrgId and resets the other to -1, and
     * the user wins in prepareGetParameters if both are positive.
     */
    private long mScheduleUserId = -1;
    private long mScheduleOrgId = -1;
	@Override
	protected int getActivityTag() {
		return R.integer.CostListActivity;
	}

	@Override
	protected void initView() {
		super.initView();
		updateUIByPermission();
	}
	private void updateUIByPermission() {
		costTitleName = getResources().getString(R.string.is_cost);
		setText(costTitleName);
	}


	/**
	 * 获取动态请求
	 * 
	 * @param sinceTime
	 *            since_time
	 * @param maxTime
	 *            max_time
	 */
	@Override
	protected void loadData(long sinceTime, final long maxTime) {
		Map<String, Object> mCostParamter = new HashMap<>();
		mCostParamter.put("count", 10);
		if(!directoryType){
			mCostParamter.put("post_id",postId);
			// Times are held in milliseconds and sent in seconds: a positive maxTime is sent as
			// max_time, otherwise sinceTime is sent as since_time. For example, maxTime 5000 is
			// sent as "5".
			if (maxTime > 0) {
				mCostParamter.put("max_time", String.valueOf(maxTime / 1000));
			} else {
				mCostParamter.put("since_time", String.valueOf(sinceTime / 1000));
			}
			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					checkListDataIsException(error);
				}
			};
			Response.Listener<JSONArray> listener=new Response.Listener<JSONArray>() {
				@Override
				public void onResponse(JSONArray response) {
					statusShowDetail(response, maxTime);
				}
			};
			// pbcType 5, 4 and 13 select the project, customer and business fee timeline; any
			// other value sends no request.
			if(pbcType == 5){
				NetworkLayerApi.loadProjectFeeTimeLine(mCostParamter, listener, errorListener);
			}else if(pbcType == 4){
				NetworkLayerApi.loadCustomerFeeTimeLine(mCostParamter,listener, errorListener);
			} else if(pbcType == 13){
				NetworkLayerApi.loadBusinessFeeTimeLine(mCostParamter,listener, errorListener);
			}
		}else{
			getDataForNet(mCostParamter, sinceTime, maxTime);
		}
	}

	private Map<String, Object> prepareGetParameters(Map<String, Object> mCostParamter, long sinceTime, final long maxTime) {
		mCostParamter.put("date_type", directoryDate.getTime_type());
		if (maxTime > 0) {
			mCostParamter.put("max_time", String.valueOf(maxTime / 1000));
		} else {
			// Unlike max_time, since_time is put as a long, not a string.
			mCostParamter.put("since_time", sinceTime / 1000);
		}
		if(mScheduleUserId > 0){
			mCostParamter.put("user_id",mScheduleUserId);
		}else if(mScheduleOrgId > 0){
			mCostParamter.put("org_id",mScheduleOrgId);
		}
		return mCostParamter;
	}

	private void getDataForNet(Map<String, Object> mCostParamter, long sinceTime, final long maxTime) {
		NetworkLayerApi.getDirectoryAfrData(prepareGetParameters(mCostParamter, sinceTime, maxTime),
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						statusShowDetail(response, maxTime);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						checkListDataIsException(error);
					}
				});
	}


	@Override
	protected void statusShowDetail(JSONArray response, long maxTime) {
		if (response != null) {
			List<MyProjectDynamicModel> dynamicList = new ArrayList<>();
			for (int i = 0; i < response.size(); i++) {
				JSONObject dynamicObject = response.getJSONObject(i);
				if (dynamicObject != null) {
					MyProjectDynamicModel myProjectDynamicModel = MyProjectDynamicHelper.projectDynamicWithJson(dynamicObject);
					List<MyProjectDynamicModel> mAdapterData = adapter.getData();
					if(adapter.getItemCount()>0) {
						boolean tag = true ;
						for (int x = 0; x < mAdapterData.size(); x++) {
							if (myProjectDynamicModel.getId() == mAdapterData.get(x).getId()) {
								tag = false;
								break;
							}
						}
						if (tag)
							dynamicList.add(myProjectDynamicModel);
					}else
						dynamicList.add(myProjectDynamicModel);
				}
			}
			if(adapter!=null&&adapter.getData()!=null) {
				adapter.getData().addAll(dynamicList);
				adapter.notifyDataSetChanged();
			}
		}
		if (recyclerView.isRefreshing()) {
			recyclerView.disMissRefreshAnimation();
		}
		checkListDataIsEmpty();

	}

	@Override
	protected void onItemClick(MyProjectDynamicModel myProjectDynamicModel, int position) {
		// Only apptype 3 and 14 open FlowDetailsActivity, passing id, flow type name, apptype,
		// user name and avatar url; other types do nothing.
		if (myProjectDynamicModel != null) {
			switch (myProjectDynamicModel.getApptype()) {
				case 3: //流程
				case 14:
					Intent intent = new Intent();
					intent.setClass(this, FlowDetailsActivity.class);
					intent.putExtra("postid", myProjectDynamicModel.getId());
					intent.putExtra("postname",
							FlowManager.getFlowTypeName(myProjectDynamicModel.getApptype(), myProjectDynamicModel.getWf_name()));
					intent.putExtra("apptype", myProjectDynamicModel.getApptype());
					intent.putExtra("name", UserManager.getName(myProjectDynamicModel.getUser()));
					intent.putExtra("user_url", myProjectDynamicModel.getUser().getProfile_image_url());
					startActivityForResult(intent, 225);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected BaseRecyclerViewAdapter getAdapter() {
		return new MyProjectDynamicAdapter();
	}
	@Override
	protected void setRightImageRes() {
		setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The filter button opens the home-page grid popup anchored on the list.
				PopupWindowUtils.showHomePageGridView(4, CostListActivity.this,recyclerView);
			}
		});
	}

    @Override
    protected String getTitleText() {
        return  getResources().getString(R.string.is_cost);
	}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Request 161 carries the filter pick. A user pick sends an id-to-name map and an id
			// list; only the first id is used and the org filter is reset. An organization pick
			// sends its id and name and resets the user filter. Either way the title becomes the
			// name plus 的费用.
			if (requestCode == 161) {
				// 如果是没有改变人员则 代表不需要去刷新数据
				if (resultCode == RESULT_OK && data != null) {
					if(data.hasExtra("extra.param.obj1.key")) {
						HashMap<Long, String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
						List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
						if (CollectionUtils.isNotEmpty(mSheduleUserIds)) {
							mScheduleUserId = mSheduleUserIds.get(0);
							mScheduleOrgId = -1L;
							String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
							((TextView)findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的费用"));
						}
					}else if(data.hasExtra("is_select_resout")){
						// A missing resout_orgID yields 0, which prepareGetParameters treats as no
						// org filter.
						mScheduleOrgId = data.getLongExtra("resout_orgID",0);
						mScheduleUserId = -1L;
						String mScheduleUserName = data.getStringExtra("resout_orgName");
						((TextView)findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的费用"));
					}
					// Loaded items are dropped so the list no longer holds data from the previous
					// filter.
					adapter.getData().clear();

				}
			}
		}


}
