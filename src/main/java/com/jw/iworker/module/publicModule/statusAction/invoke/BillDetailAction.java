/*
 * Runs the status actions of a bill shown on a detail screen, using the bill header, goods
 * entries, button set and raw entry JSON that either constructor takes from an ErpDetailModel.
 * Most status changes go through doActionKey, which packs the company, the single bill id, an
 * action id and the object key. It then calls sendHandlerDisposeBillStatus, which shows a progress
 * dialog, posts the request and then finishes or refreshes the activity. Submit and confirm first
 * fetch the workflow entries and hand off to ErpSelectCustomAuditActivity when an entry has
 * audit_type 11; otherwise they fall back to the direct status call. Edit, pay, linked workflow
 * and push-down conversion instead start other activities, passing the bill's data as extras.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpBillInterfaceModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpSelectCustomAuditActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.BillBaseActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModelHelper;
import com.jw.iworker.module.ppc.ui.activity.CreateBusinessActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.widget.ActionLayout;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDetailAction extends FlowActionInvoke {
	public static final String ASSOCIATE_BILL_DATA = "associate_bill_data";

	/**
	 * Holds the progress dialog of the latest status request; each sendHandlerDisposeBillStatus
	 * call replaces it, and its callbacks read this field, so they dismiss whichever dialog was
	 * shown last.
	 */
	private MaterialDialog materialDialog;
    private ErpFlowModel erpFlowModel;
    private RealmList<ErpNewGoodsModel> mMyGoodsEntry;
    private String object_key;
    public static String OBJECT_KEY = "object_key";
    /**
     * Request code passed when the edit screen is started for a result.
     */
    public final int EDIT_ACTION = 20770;
    /**
     * Built from object_key; supplies the edit activity class for this bill type.
     */
    private ErpBillInterfaceModel billInterfaceModel;
	/**
	 * Button set parsed from the detail model and handed out by associated.
	 */
	private ErpButton mergeBtn;
	/**
	 * Raw JSON text of the bill's entry tables; only toolsBillRelevance parses it, to collect
	 * entry row ids.
	 */
	private String entrys;

	/**
	 * Reads the header without a null check, so detailModel must carry a non-null header. Post id
	 * and app type are copied only when a workflow is attached, and the current fragment only when
	 * the host is a BillBaseActivity.
	 */
	public BillDetailAction(BaseActivity activity, ErpDetailModel detailModel) {
		mBaseActivity = activity;
		mFlowDetailsInfo = detailModel.getWorkflow();
		erpFlowModel = detailModel.getHeader();
		mMyGoodsEntry =detailModel.getGoodsModel();
		object_key = erpFlowModel.getObject_key();
		billInterfaceModel = new ErpBillInterfaceModel(object_key);
		if (mBaseActivity instanceof BillBaseActivity ){
			BillBaseActivity activityTmp = (BillBaseActivity) mBaseActivity;
			mCurrentFragment = activityTmp.getmCurrentFragment();
		}
		if (mFlowDetailsInfo != null) {
			mPostId = mFlowDetailsInfo.getId();
			mAppType = mFlowDetailsInfo.getApptype();
		}
		mergeBtn = detailModel.getBtns();
		entrys = detailModel.getEntrys();
	}

	public BillDetailAction(FlowDetailsActivity aActivity, int aAppType, long aPostId, MyFlow aFlow,
                            BaseFragment aFragment) {
		// Bill fields are filled from the parsed bill string only for ERP flows; for any other
		// flow none of them is set. Without a header, object_key and billInterfaceModel stay null.
		super(aActivity, aAppType, aPostId, aFlow, aFragment);
		if (aFlow.is_erp()) {
			ErpDetailModel detailModel = ErpDetailModelHelper.parse(JSON.parseObject(aFlow.getMyBillString()));
			mBaseActivity = aActivity;
			mFlowDetailsInfo = aFlow;
			erpFlowModel = detailModel.getHeader();
			mMyGoodsEntry =detailModel.getGoodsModel();
			mergeBtn = detailModel.getBtns();
			entrys = detailModel.getEntrys();
			if (erpFlowModel != null) {
				object_key = erpFlowModel.getObject_key();
				billInterfaceModel = new ErpBillInterfaceModel(object_key);
			}
			if (mBaseActivity instanceof BillBaseActivity ){
				BillBaseActivity activityTmp = (BillBaseActivity) mBaseActivity;
				mCurrentFragment = activityTmp.getmCurrentFragment();
			}
			if (mFlowDetailsInfo != null) {
				mPostId = mFlowDetailsInfo.getId();
				mAppType = mFlowDetailsInfo.getApptype();
			}
		}
	}




	@Override
	public void editBillInvoke() {
		//编辑
		Class activity = billInterfaceModel.getBillEditActivity();
		// No edit screen opens when the bill type has no registered edit activity.
		if (activity != null){
			final Intent intent = new Intent(mBaseActivity, activity);
			intent.putExtra("bill_data", erpFlowModel);
			// Sales bills pass the raw goods entries. Any other type converts them and passes only
			// the "buy_goods" group, or no goods at all when the entries are empty or that group
			// is missing.
			if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(object_key)) {
				intent.putExtra("goodEntry_list", new ArrayList(mMyGoodsEntry));
			} else {
				if (CollectionUtils.isNotEmpty(mMyGoodsEntry)) {
					Map<String, List<ErpGoodsModel>> listMap = ErpGoodsListHelper.ErpMyOrderToGoodsListModel(mMyGoodsEntry);
					if (listMap != null) {
						if (listMap.containsKey("buy_goods")) {
							intent.putExtra("goods_list",  (Serializable)new ArrayList<>(listMap.get("buy_goods")));
						}
					}
				}
			}
			// Started for a result with EDIT_ACTION so the host can react when editing ends.
			mBaseActivity.startActivityForResult(intent, EDIT_ACTION);
		}
	}

	@Override
	public void submitBillInvoke() {
		//提交(审核)
		Map<String, Object> para = new HashMap<>();
		para.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
		para.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
		para.put("object_key", erpFlowModel.getObject_key());
		// Fetches the workflow audit levels for this bill type before submitting; company and user
		// ids default to 0 when not stored.
		NetworkLayerApi.getCustomAuditLevelList("erp_basic/get_wf_entry.json", para, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				boolean customAudit = false;
				if(response != null && response.containsKey("entrys")){
					JSONArray jsonArray = response.getJSONArray("entrys");
					for (int i = 0;i< jsonArray.size();i++){
						// The first entry with audit_type 11 sends the whole entry list to the
						// custom audit picker with request code 1001 and stops the scan, so the
						// picker opens at most once and the direct submit is skipped.
						if (jsonArray.getJSONObject(i).getIntValue("audit_type") == 11){
							Intent intent = new Intent();
							intent.putExtra("entrys",jsonArray.toJSONString());
							intent.putExtra("bill_id",erpFlowModel.getId());
							intent.putExtra("object_key",erpFlowModel.getObject_key());
							intent.putExtra("action_id","erp_submit");
							intent.setClass(mBaseActivity,ErpSelectCustomAuditActivity.class);
							mBaseActivity.startActivityForResult(intent,1001);
							customAudit = true;
							break;
						}
					}
				}
				// If no such entry exists, or the response has no entry list, the bill is
				// submitted straight away.
				if (!customAudit) {
					doActionKey("提交", "erp_submit");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error nothing is submitted; only a toast is shown.
				ToastUtils.showNetErrorToast();
			}
		});
	}

    @Override
    public void associatedExpectedReturnedMoney() {
		//新建预计回款
		ToolsHelper.jumpToolsNewTemplate(mBaseActivity, ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key());
    }

	@Override
	public void billContract() {
		//新建合同
		ToolsHelper.jumpToolsNewTemplate(mBaseActivity, ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
	}

	@Override
	public void baseCrmBusiness() {
		//新建商机
		final Intent intent = new Intent(mBaseActivity, CreateBusinessActivity.class);
		mBaseActivity.startActivity(intent);
	}

	@Override
	public  ErpButton associated(ActionLayout aActionLayout){
		// Returns the button set parsed from the detail model instead of the base class's empty
		// one.
		return mergeBtn;
	}

	/**
	 * 关联工作流
	 */
	@Override
	public void associatedWorkflow() {
		// The header travels inside a HashMap, which is Serializable, stored under
		// ASSOCIATE_BILL_DATA in the "param" extra.
		Map<String,Object> map = new HashMap<>();
		map.put(ASSOCIATE_BILL_DATA,erpFlowModel);
		Intent intent = new Intent();
		intent.setClass(mBaseActivity,TaskFlowTypeListActivity.class);
		intent.putExtra("param",(Serializable)map);
		mBaseActivity.startActivity(intent);

	}

	@Override
	public void confirmBill() {
		Map<String, Object> para = new HashMap<>();
		para.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
		para.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
		para.put("object_key", erpFlowModel.getObject_key());
		// Same custom-audit check as submitBillInvoke but with action id erp_confirm; the direct
		// call reuses the submit label for its progress and success text.
		NetworkLayerApi.getCustomAuditLevelList("erp_basic/get_wf_entry.json", para, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				boolean customAudit = false;
				if(response != null && response.containsKey("entrys")){
					JSONArray jsonArray = response.getJSONArray("entrys");
					for (int i = 0;i< jsonArray.size();i++){
						if (jsonArray.getJSONObject(i).getIntValue("audit_type") == 11){
							Intent intent = new Intent();
							intent.putExtra("entrys",jsonArray.toJSONString());
							intent.putExtra("bill_id",erpFlowModel.getId());
							intent.putExtra("object_key",erpFlowModel.getObject_key());
							intent.putExtra("action_id","erp_confirm");
							intent.setClass(mBaseActivity,ErpSelectCustomAuditActivity.class);
							mBaseActivity.startActivityForResult(intent,1001);
							customAudit = true;
							break;
						}
					}
				}
				if (!customAudit) {
					doActionKey("提交", "erp_confirm");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.showNetErrorToast();
			}
		});

	}

	@Override
	public void backBillInvoke() {
		//打回
		doActionKey("打回", "erp_callback");

	}
	public void sendHandlerDisposeBillStatus(HashMap<String,Object> mParam, final String content, final boolean isClose) {
		// content fills both the progress text and the success toast, e.g. "关闭" gives "正在关闭中..."
		// and then "关闭成功".
		materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, "正在" + content + "中...");
		materialDialog.show();
		NetworkLayerApi.sendHandlerDisposeBillStatus(mParam, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Any response counts as success: the result is set to RESULT_OK, then the
				// activity either closes or reloads.
				PromptManager.dismissDialog(materialDialog);
				ToastUtils.showShort(content + "成功");
				mBaseActivity.setResult(mBaseActivity.RESULT_OK);
				if (isClose) {
					mBaseActivity.finish();
				} else {
					refreshActivity();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the dialog closes and the screen stays as it was.
				PromptManager.dismissDialog(materialDialog);
				ToastUtils.showNetErrorToast();

			}
		});

	}
	@Override
	public void openBillInvoke() {
		//重启
		doActionKey("重启","erp_open");
	}

	@Override
	public void revokeBillInvoke() {
		//撤销
		doActionKey("撤销","erp_revoke");
	}

	@Override
	public void closeBill() {
		//关闭
		doActionKey("关闭","erp_close");
	}

	@Override
	public void unAuditBillInvoke() {
		//反审核
		doActionKey("反审核","erp_unaudit");

	}
	private void doActionKey(String aActionKey, String  aActionId) {
		// Every caller in this class uses this overload, so a successful status change always
		// refreshes the screen rather than closing it.
		doActionKey(aActionKey, aActionId,false);
	}
	private void doActionKey(String aActionKey, String  aActionId, boolean aIsClose) {
		HashMap<String, Object> mPara = new HashMap<>();
		mPara.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
		JSONArray jsonArray = new JSONArray();
		// bill_ids is JSON array text holding just this bill, e.g. id 42 gives "[42]".
		jsonArray.add(erpFlowModel.getId());
		mPara.put("bill_ids", jsonArray.toJSONString());
		mPara.put("action_id", aActionId);
		mPara.put("object_key", object_key);
		sendHandlerDisposeBillStatus(mPara, aActionKey, aIsClose);

	}
	@Override
	public void agreeBill() {
		//批准
		doActionKey("提交", "erp_agree");
	}

	@Override
	public void deleteBillInvoke() {
		//删除
		PromptManager.showMessageWithBtnDialog(mBaseActivity, mBaseActivity.getString(R.string.is_well_notify),mBaseActivity.getString(R.string.is_delete),
				new OnDialogClickInvoke() {

					@Override
					public void onPositiveInvoke() {
						// This dialog is a local, not the shared field, so a pending status
						// request's dialog is left alone.
						final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
								mBaseActivity.getString(R.string.is_posting));
						Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								PromptManager.dismissDialog(materialDialog);
								// The screen closes only for a non-null response; otherwise the
								// dialog goes away and the bill stays open.
								if (response != null) {
									ToastUtils.showShort(mBaseActivity.getString(R.string.is_delete_success));
									mBaseActivity.setResult(mBaseActivity.RESULT_OK);
									mBaseActivity.finish();
								}
							}
						};
						Response.ErrorListener errorListener = new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								PromptManager.dismissDialog(materialDialog);
								ToastUtils.showNetErrorToast();
							}
						};
						HashMap<String, Object> mParam = new HashMap<>();
						mParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
						JSONArray jsonArray = new JSONArray();
						jsonArray.add(erpFlowModel.getId());
						// delete_ids uses the same single-id JSON array form as bill_ids.
						mParam.put("delete_ids", jsonArray.toJSONString());
						mParam.put("object_key", object_key);
						NetworkLayerApi.sendHandlerDeleteData(mParam,successListener,errorListener);
					}

					@Override
					public void onNegativeInvoke() {

					}
				});
	}

	/**
	 * 付款
	 */
	@Override
	public void pay() {
		Intent intent = new Intent();
		intent.setClass(mBaseActivity, PaymentSelectActivity.class);
		intent.putExtra("store_id",erpFlowModel.getStore_id());
		intent.putExtra(OBJECT_KEY,object_key);
		intent.putExtra("bill_id",erpFlowModel.getId());
		intent.putExtra("store_id",erpFlowModel.getStore_id());
		// The payable amount is the discounted total narrowed to float.
		intent.putExtra("pay_amount",(float) erpFlowModel.getDiscount_total_amt());
		// member_id is sent only when the bill has a non-zero customer id.
		if (erpFlowModel.getCustomer_id() !=0L){
			intent.putExtra("member_id", erpFlowModel.getCustomer_id());
		}
		mBaseActivity.startActivity(intent);
		// Sets the host's isRefresh flag once the payment screen has been started.
		mBaseActivity.isRefresh = true;
	}

	@Override
	public void invalid() {
		//作废
		doActionKey("作废","erp_cancellation");
	}

	@Override
	public void pushBillReturnSale() {

	}

	/**
	 * 后台自定义关联单据
	 * */
	@Override
	public void toolsBillRelevance(ErpButton.PushButton pushButton) {
		// A null button does nothing.
		if (pushButton != null) {
			String to_object_key = pushButton.getKey();
			String rule_key = pushButton.getRule_key();

			JSONObject convertData = new JSONObject();
			// convertData maps "header" to this bill's id and each entry table's structure name to
			// the ids of its rows.
			convertData.put("header", erpFlowModel.getId());

			if (StringUtils.isNotBlank(entrys)) {
				JSONArray entrysArray = JSONArray.parseArray(entrys);
				if (CollectionUtils.isNotEmpty(entrysArray)) {
					int entrysArraySize = entrysArray.size();
					for (int i = 0; i < entrysArraySize; i++) {
						JSONArray dataIdArray = new JSONArray();
						JSONObject entryObject = entrysArray.getJSONObject(i);
						// Rows without an id are skipped. An entry with no structure name still
						// has its ids gathered, but they are dropped because nothing is added for
						// it. For example, {"structure":"s","data":[{"id":5},{"id":7}]} adds "s":
						// [5,7].
						String structure = "";
						if (entryObject.containsKey("structure")) {
							structure = entryObject.getString("structure");
						}
						if (entryObject.containsKey("data")) {
							JSONArray dataArray = entryObject.getJSONArray("data");
							int dataSize = dataArray.size();
							for (int j = 0; j < dataSize; j++) {
								JSONObject dataObject = dataArray.getJSONObject(j);
								if (dataObject.containsKey("id")) {
									long entryDataId = dataObject.getLongValue("id");
									dataIdArray.add(entryDataId);
								}
							}
						}
						if(StringUtils.isNotBlank(structure)) {
							convertData.put(structure, dataIdArray);
						}
					}
				}
			}



			long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
			final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.push_in_storage_message));
			Map<String, Object> param = new HashMap<>();
			param.put("object_key", object_key);
			param.put("to_object_key", to_object_key);
			param.put("rule_key", rule_key);
			// Requests a push-style conversion from this bill type to the button's target type,
			// using the button's rule key.
			param.put("direction", "push");
			param.put("need_convert_data", convertData.toJSONString());
			param.put("company_id", companyId);


			// Final copy of the target key, read by the anonymous listener below.
			final String finalTo_object_key = to_object_key;
			NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					PromptManager.dismissDialog(materialDialog);
					// A null response only dismisses the dialog. Otherwise the target type's
					// new-bill template opens, prefilled with converted data only when the
					// response carries convert_data.
					if (response != null) {
						Intent createIntent = new Intent();
						createIntent.setClass(mBaseActivity, NewTemplateActivity.class);
						createIntent.putExtra("object_key", finalTo_object_key);
						if (response.containsKey("convert_data")) {
							JSONObject convertData = response.getJSONObject("convert_data");
							ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
							createIntent.putExtra("push_down_data", toolsBillDetailModel);
							createIntent.putExtra("is_push", true);
						}
						mBaseActivity.startActivity(createIntent);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					PromptManager.dismissDialog(materialDialog);
					ToastUtils.showNetErrorToast();
				}
			});
		}
	}



}
