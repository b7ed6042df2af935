/*
 * Builds display text for task flows. It produces status strings with HTML font tags for a stage's
 * assignees, a short summary of a flow's first form fields, and whether the current stage needs
 * claiming. getAssignsUserState picks a node from an org.json flow object and otherwise falls back
 * to fixed status texts. The two getSingleNodeInfo overloads render one node's assignees with
 * identical per-status markup. The model overload reads assigns from a JSON string with fastjson,
 * and getIsNeedClaim parses the flow's node string through TaskFlowNodeModelHelper.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.module.taskFlow.model.TaskFlowErpBillModel;
import com.jw.iworker.module.taskFlow.model.TaskFlowNodeAssign;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskFlowParse {
	/**
	 * pState 1 returns the completed markup regardless of the JSON. Otherwise the method starts
	 * from the in-progress text and replaces it only through the branches below.
	 */
	public static String getAssignsUserState(JSONObject pJSONObject,
			int pCurrentLevel, int pState, MyTaskFlow pTaskFlowListModel) {
		String lInfo = "正在进行中";

		if (pState == 1) {
			lInfo = "<font color=#45bf7b>已完成</font>";

		} else {
			// Without a current_node object, the nodes array is scanned and only the first node
			// whose level equals pCurrentLevel is used; no match leaves the in-progress text.
			if (!pJSONObject.has("current_node")) {
				JSONArray lJSONArray = pJSONObject.optJSONArray("nodes");
				for (int i = 0; i < lJSONArray.length(); i++) {
					JSONObject lJSONObject = lJSONArray.optJSONObject(i);
					if (pCurrentLevel == lJSONObject.optInt("level")) {
						String lStateDescription = lJSONObject
								.optString("state_description");
						if (lStateDescription == null
								|| lStateDescription.isEmpty()) {
							lStateDescription = "第"
									+ lJSONObject.optString("level") + "阶段";
						}
						// State 2 gives the terminated text only when a list model is passed; with
						// a null model, the assignee markup is shown even for state 2.
						if (pTaskFlowListModel == null) {
							lInfo = getSingleNodeInfo(pCurrentLevel,
									lJSONObject);
						} else {
							if (pState == 2) {
								lInfo = "已终止";
							} else {
								lInfo = getSingleNodeInfo(pCurrentLevel,
										lJSONObject);
							}
						}
						break;
					}
				}
			} else {
				// With current_node present, assignees are shown only when that node's level
				// matches pCurrentLevel; for example, current_node level 3 with pCurrentLevel 2
				// yields the in-progress text.
				JSONObject lJSONObject = pJSONObject
						.optJSONObject("current_node");
				String lStateDescription = lJSONObject
						.optString("state_description");
				if (lStateDescription == null || lStateDescription.isEmpty()) {
					lStateDescription = "第" + lJSONObject.optString("level")
							+ "阶段";
				}
				if (pTaskFlowListModel == null) {
					if (lJSONObject.optInt("level") == pCurrentLevel) {
						lInfo = getSingleNodeInfo(pCurrentLevel, lJSONObject);
					} else {
						lInfo = "正在进行中";
					}
				} else {
					// Here state 2 overrides the level comparison, so a terminated flow shows no
					// assignees.
					if (pState == 2) {
						lInfo = "已终止";
					} else {
						if (lJSONObject.optInt("level") == pCurrentLevel) {
							lInfo = getSingleNodeInfo(pCurrentLevel,
									lJSONObject);

						} else {
							lInfo = "正在进行中";
						}
					}
				}
			}

		}
		return lInfo;
	}
	/**
	 * Delegates to the model overload of getSingleNodeInfo, so the result is either the
	 * awaiting-claim text or the assignee markup.
	 */
	public static String getTaskDetialAssignsUserState(int currentLevel,int state,TaskFlowNodeModel pTaskFlowNodeModel){
		String lInfo = "";
		lInfo=getSingleNodeInfo(currentLevel,pTaskFlowNodeModel);
		return lInfo;
	}
	/**
	 * Returns the awaiting-claim text when is_need_claim is 1 and assign_users_count is 0.
	 * Otherwise it appends one fragment per assigns entry, each ending in &nbsp;. For example,
	 * status reject with user name A gives <font color=#000000>A  (拒绝) </font>&nbsp;. Unknown
	 * statuses use the same color as remain.
	 */
	private static String getSingleNodeInfo(int pCurrentLevel,
			JSONObject pJSONObject) {
		StringBuilder lStringBuilder = new StringBuilder();
		int lAssignUserCount = pJSONObject.optInt("assign_users_count");
		if (pJSONObject.optInt("is_need_claim") == 1&&lAssignUserCount==0) {
			return "待认领";
		}
		JSONArray lJSONArray = pJSONObject.optJSONArray("assigns");
		for (int i = 0; i < lJSONArray.length(); i++) {
			JSONObject lChildrenJsonObject = lJSONArray.optJSONObject(i);
			String status = lChildrenJsonObject.optString("status");
			String lUserName = lChildrenJsonObject.optJSONObject("assign_user")
					.optString("name");
			if ("accept".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append("</font>").append(" &nbsp;");
			} else if ("reject".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append("  (拒绝) ").append("</font>").append("&nbsp;");
			} else if ("remain".equals(status)) {
				lStringBuilder.append("<font color=#979797>").append(lUserName)
						.append("</font>").append(" &nbsp;");
			} else if ("pause".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append(" (暂停) ").append("</font>").append(" &nbsp;");

			} else if ("finish".equals(status)) {
				lStringBuilder.append("<font color=#45bf7b>" + lUserName
						+ "</font>").append("&nbsp;");
			} else {
				lStringBuilder.append(
						"<font color=#979797>" + lUserName + "</font>").append(
						"&nbsp;");
			}
		}

		return lStringBuilder.toString();
	}
	/**
	 * Renders the same way as the JSON overload, but first parses the model's assigns string with
	 * fastjson into TaskFlowNodeAssign objects.
	 */
	private static String getSingleNodeInfo(int pCurrentLevel,
			TaskFlowNodeModel pTaskFlowNodeModel) {
		StringBuilder lStringBuilder = new StringBuilder();
		int lAssignUserCount = pTaskFlowNodeModel.getAssign_users_count();

		if (pTaskFlowNodeModel.getIs_need_claim() == 1&&lAssignUserCount==0) {
			return "待认领";
		}
		String assigns=pTaskFlowNodeModel.getAssigns();
		List<TaskFlowNodeAssign> lTaskFlowNodeAssigns=new ArrayList<TaskFlowNodeAssign>();
		TaskFlowNodeAssign taskFlowNodeAssign;
		com.alibaba.fastjson.JSONArray jsonArray=JSON.parseArray(assigns);
		for (int i = 0; i < jsonArray.size(); i++) {
			taskFlowNodeAssign=TaskFlowNodeAssign.parse(jsonArray.getJSONObject(i));
			lTaskFlowNodeAssigns.add(taskFlowNodeAssign);
		}
		for (int i = 0; i < lTaskFlowNodeAssigns.size(); i++) {
			TaskFlowNodeAssign lTaskFlowNodeAssign=lTaskFlowNodeAssigns.get(i);
			String status = lTaskFlowNodeAssign.getStatus();
			String lUserName = lTaskFlowNodeAssign.getAssign_user().getName();
			if ("accept".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append("</font>").append(" &nbsp;");
			} else if ("reject".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append("  (拒绝) ").append("</font>").append("&nbsp;");
			} else if ("remain".equals(status)) {
				lStringBuilder.append("<font color=#979797>").append(lUserName)
						.append("</font>").append(" &nbsp;");
			} else if ("pause".equals(status)) {
				lStringBuilder.append("<font color=#000000>").append(lUserName)
						.append(" (暂停) ").append("</font>").append(" &nbsp;");

			} else if ("finish".equals(status)) {
				lStringBuilder.append("<font color=#45bf7b>" + lUserName
						+ "</font>").append("&nbsp;");
			} else {
				lStringBuilder.append(
						"<font color=#979797>" + lUserName + "</font>").append(
						"&nbsp;");
			}
		}

		return lStringBuilder.toString();
	}
	/**
	 * Summarises the flow's fields JSON array string as name : value lines separated by newlines.
	 */
	public static final String getTaskFlowContent(MyTaskFlow pTaskFlowModel)
			throws Exception {
		StringBuilder lStringBuilder = new StringBuilder();
		// Parsed outside the try, so a malformed fields string reaches the caller through the
		// declared throws Exception.
		org.json.JSONArray lFields = new org.json.JSONArray(pTaskFlowModel.getFields());
		try {
			for (int pFieldsIndex = 0; pFieldsIndex < lFields.length(); pFieldsIndex++) {
				// Stops after indices 0 and 1. For example, a plain field A with an empty value
				// and a customer field B naming X give "A : 未填写", a newline, then "B : X".
				if(pFieldsIndex > 1){
					break;
				}
				if (pFieldsIndex != 0) {
					lStringBuilder.append("\n");
				}
				JSONObject lFieldsChildrenObject = lFields
						.optJSONObject(pFieldsIndex);
				int type = lFieldsChildrenObject.optInt("type");
				lStringBuilder
						.append(lFieldsChildrenObject.optString("name"))
						.append(" : ");
				// 14: ERP bill, 7: customer, 6: project, 8: business, 12: file
				if (type == 14) {
					if(lFieldsChildrenObject.has("value")){
						String value = lFieldsChildrenObject.getString("value");
						// The value is itself a JSON string decoded into TaskFlowErpBillModel; a
						// blank show content falls back to the no-content text.
						TaskFlowErpBillModel billModel =JSON.parseObject(value,TaskFlowErpBillModel.class);
						String showContent = billModel.getShowContent();
						if(StringUtils.isBlank(showContent)){
							showContent ="无内容";
						}
						lStringBuilder.append(showContent);
					}else{
						lStringBuilder.append("无内容");
					}
				} else if (type == 7) {
					if(lFieldsChildrenObject.has("customer")){
						lStringBuilder.append(lFieldsChildrenObject
								.optJSONObject("customer")
								.optString("customer_name"));
					}else{
						lStringBuilder.append("无内容");
					}
				} else if (type == 6) {
					if(lFieldsChildrenObject.has("project")){
						lStringBuilder.append(lFieldsChildrenObject
								.optJSONObject("project").optString("project_name"));
					}else{
						lStringBuilder.append("无内容");
					}
				} else if (type == 8) {
					if(lFieldsChildrenObject.has("business")){
						lStringBuilder.append(lFieldsChildrenObject
								.optJSONObject("business").optString(
										"business_name"));
					}else{
						lStringBuilder.append("无内容");
					}
				}else if (type == 12){
					// file fields show no value
				} else {
					// Other types show their value; optString gives an empty string for a missing
					// key, which is replaced by the not-filled text.
					String lOptionValue = lFieldsChildrenObject.optString("value");
					if (lOptionValue.length() == 0) {
						lOptionValue = "未填写";
					}
					lStringBuilder.append(lOptionValue);
				}
			}
		} catch (Exception e) {
			// A failure partway through returns the text built so far instead of throwing.
			return lStringBuilder.toString();
		}
		return lStringBuilder.toString();
	}
	/**
	 * True only when the first node at current_level has is_need_claim 1 and a nonzero
	 * claim_limit; null input, a blank nodes string or no matching level give false.
	 */
	public static boolean getIsNeedClaim(MyTaskFlow pTaskFlowDetailsModel) {
		boolean lIsNeedClaim = false;
		if (pTaskFlowDetailsModel != null) {
			int lCurrentLevel = pTaskFlowDetailsModel.getCurrent_level();
			if (StringUtils.isNotBlank(pTaskFlowDetailsModel.getNodes())) {
				List<TaskFlowNodeModel> mTaskFlowNodeModelList = TaskFlowNodeModelHelper
						.nodeListWithDetailDictionary(pTaskFlowDetailsModel
								.getNodes());
				for (TaskFlowNodeModel lTaskFlowNodeModel : mTaskFlowNodeModelList) {
					if (lTaskFlowNodeModel.getLevel() == lCurrentLevel) {
						int is_nedd = lTaskFlowNodeModel.getIs_need_claim();
						int limit = lTaskFlowNodeModel.getClaim_limit();
						if (is_nedd == 1 && limit != 0) {
							lIsNeedClaim = true;
						} else {
							lIsNeedClaim = false;
						}
						break;
					}
				}
			}
		}
		return lIsNeedClaim;
	}
}
