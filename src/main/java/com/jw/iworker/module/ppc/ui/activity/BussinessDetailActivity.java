/*
 * Business-opportunity detail screen built on BasePPCDetailActivity. It supplies the status-count
 * request, the JSON parser and the success and failure handling for the detail load, and renders a
 * MyBusiness as label/value rows. A successful load is stored with DbHandler and then drawn by
 * refreshView, while a failed load deletes the local copy with the same id. refreshView also
 * records the business name and id on the application object and rebuilds the action buttons, and
 * addNodeCountLayout picks the related sections shown.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BusinessHelper;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.ui.base.BasePPCDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.PPCActionInvoke;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商机详情
 */
public class BussinessDetailActivity extends BasePPCDetailActivity<MyBusiness>{


	@Override
	protected int getActivityTag() {
		return R.integer.BussinessDetailActivity;
	}


	@Override
	protected void sendBottomStatusCountRequest(Map<String, Object> params,
												Response.Listener<JSONArray> listener) {
		// Marks the app-wide PBC type as 2 before the count request goes out.
		IworkerApplication.getInstance().setAppPBCType(2);
		NetworkLayerApi.requestBusinessStatusCount(params, listener);
	}

	@Override
	protected void loadDetailRequestFail() {
		// id is the detail being viewed; a failed load removes its cached MyBusiness.
		DbHandler.delete(MyBusiness.class, id);
	}

	@Override
	protected void loadDetailRequestSuccess(MyBusiness mResponseModel) {
		// Attended businesses get type "1" before being stored, so the saved copy carries that
		// value.
		if (mResponseModel.is_attend()) {
			mResponseModel.setType(String.valueOf(1));
		}
		DbHandler.add(mResponseModel);
		refreshView(mResponseModel);
		refreshAttachment(mResponseModel.getPictures(),mResponseModel.getFiles());
	}

	@Override
	protected String getTitleText() {
		return "商机详情";
	}

	@Override
	protected void refreshView(MyBusiness bussinessModel) {
		if(bussinessModel != null){
			name = bussinessModel.getBusiness_name();
			// Name and id are kept on the application singleton, alongside the PBC type set for
			// the count request.
			IworkerApplication.getInstance().setAppPBCName(bussinessModel.getBusiness_name());
			IworkerApplication.getInstance().setAppPBCId(bussinessModel.getId());
			mPPCActionInvoke = new PPCActionInvoke(this, bussinessModel.getId(), apptype);
			mActionLayout.addActionBtn(mPPCActionInvoke, ActionParse.parse(bussinessModel, apptype));
			// Rows are re-created from scratch on each call, so refreshing twice does not
			// duplicate them.
			mViewContainer.removeAllViews();
			mTitleTextView.setText(bussinessModel.getBusiness_name());
			MyUser manager = bussinessModel.getManager();
			if(manager != null){
				createContentRelativeLayout("商机负责人", manager.getName(),true)
						.setOnClickListener(jumpToUserViewActivity(manager.getId()));
			}

			if(bussinessModel.getCustomer() != null){
				// isCan_view both feeds the row's third argument and decides whether a tap opens
				// NewCustomerDetailActivity with the customer's apptype and id.
				ContentRelativeLayout contentRelativeLayout = createContentRelativeLayout("关联客户", bussinessModel.getCustomer().getCustomer_name(),bussinessModel.getCustomer().isCan_view());
				if(bussinessModel.getCustomer().isCan_view()){
					contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
						@Override public void onClick(View v) {
							Intent intent = new Intent(BussinessDetailActivity.this,
                                    NewCustomerDetailActivity.class);
							intent.putExtra("apptype_key", bussinessModel.getCustomer().getApptype());
							intent.putExtra("id", bussinessModel.getCustomer().getId());
							startActivity(intent);
						}
					});
				}
			}
			// The amount is printed as stored plus the 万元 unit, and the signing date uses the
			// pattern yyyy年M月d日.
			createContentRelativeLayout("预定签单金额", bussinessModel.getAmount()+"(万元)",false);
			createContentRelativeLayout("预定签单日期", DateUtils.format(bussinessModel.getSigning_date(),"yyyy年M月d日"),false);
			createContentRelativeLayout("商机状态", ""+bussinessModel.getStatus_name(),false);

			if(bussinessModel.getBusiness_source() != null){
				createContentRelativeLayout("来源", bussinessModel.getBusiness_source().getName(),false);
			}
			if(bussinessModel.getPhase() != null){
				createContentRelativeLayout("阶段", bussinessModel.getPhase().getName(),false);
			}
			createContentRelativeLayout("可能性", bussinessModel.getPossibility()+"%",false);

			List<String> usernames = new ArrayList<>();
			// Names gathered here are shown only after the custom field rows.
			if(bussinessModel.getTeam_users() != null && bussinessModel.getTeam_users().size() > 0){
				for(MyUser userModel:bussinessModel.getTeam_users()){
					// Team users with state ≤ 0 are skipped; users after them are still listed
					// when their state is positive.
					if(userModel.getState() <= 0){
						continue;
					}
					usernames.add(userModel.getName());
				}
			}
			// Custom fields with a blank value get no row.
			if(bussinessModel.getFields() != null && bussinessModel.getFields().size() >0){
				for(CustomerFields customerFieldModel : bussinessModel.getFields()){
					if(StringUtils.isNotBlank(customerFieldModel.getValue())){
						createContentRelativeLayout(customerFieldModel.getName(),customerFieldModel.getValue(),false);
					}
				}
			}
			if(CollectionUtils.isNotEmpty(usernames)){
				// List.toString with its brackets stripped gives a comma list, e.g. [A, B] becomes
				// "A, B".
				ViewUtils.addTips(mViewContainer, "可查看用户", usernames.toString().substring(1, usernames.toString().length()-1));
			}
		}
	}

	@Override
	protected MyBusiness parseDetailResponse(JSONObject response) {
		return BusinessHelper.businessWithDictionary(response);
	}

	@Override
	protected void  addNodeCountLayout(){
		addDynamicLayout();
		addExpectedRLayout();
		addReturnMoneyLayout();
		addFeeLayout();
		addTaskFlowLayout();
		addContractLayout();
	}


}
