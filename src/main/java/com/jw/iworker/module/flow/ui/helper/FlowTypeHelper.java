/*
 * Builds, parses and merges the JSON that describes workflows linked to a record. parse turns a
 * JSON array string into FlowSelectModel objects, and getSelectCount sums their num fields.
 * getJsonObject builds a one-element array for a single MyFlow. add2FlowString merges two JSON
 * objects keyed by flow, concatenating the post_id arrays of keys present in both.
 */
package com.jw.iworker.module.flow.ui.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FlowTypeHelper {

	/**
	 * A null or empty list gives 0; otherwise the result is the sum of num, e.g. entries with num
	 * 1 and 2 give 3.
	 */
	public static int getSelectCount(List<FlowSelectModel> flowSelectModels) {
		if(CollectionUtils.isEmpty(flowSelectModels)) {
			return 0;
		}
		int number = 0;
		for(FlowSelectModel model : flowSelectModels) {
			int subNumber = model.getNum();
			number += subNumber;
		}
		return number;
	}


	public static List<FlowSelectModel> parse(String relation_workflow) {
		// A null parse result is replaced with an empty list, so callers can iterate without a
		// null check.
		List<FlowSelectModel> models = JSONArray.parseArray(relation_workflow, FlowSelectModel.class);
		if(models == null) {
			models = new ArrayList<>();
		}
		return models;
	}

	/**
	 * One linked-workflow entry, bound from JSON by fastjson through these property names: a
	 * display name, type code, flow_type key, a selected count and the chosen post ids.
	 */
	public static class FlowSelectModel implements Serializable{
		private String name;
		private String type;
		private String flow_type;
		private int num;
		private List<Long> post_id;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getFlow_type() {
			return flow_type;
		}

		public void setFlow_type(String flow_type) {
			this.flow_type = flow_type;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public List<Long> getPost_id() {
			return post_id;
		}

		public void setPost_id(List<Long> post_id) {
			this.post_id = post_id;
		}
	}

	/**
	 * 拼接字符串
	 */
	public static String add2FlowString(String createFlowString,
										String selectedFlowString) {
		JSONObject all = new JSONObject();
		// A blank createFlowString skips all merging, so "" is returned whatever the selection
		// holds.
		if (StringUtils.isNotBlank(createFlowString)) {

			JSONObject createJ = JSONObject.parseObject(createFlowString);
			JSONObject selectJ = JSONObject.parseObject(selectedFlowString);
			// A selection that parses to null is treated as empty, so only the created entries are
			// copied.
			if (selectJ == null) {
				selectJ = new JSONObject();
			}
			Set<String> stringsCreate = createJ.keySet();
			for ( String createItem :stringsCreate){
				JSONObject createJJSONObject = createJ.getJSONObject(createItem);

					// For a key present in both, the selection's post ids are appended in place to
					// the created entry's array, e.g. [1,2] and [3] give [1,2,3]. Duplicates are
					// kept and num is left unchanged.
					if(selectJ.containsKey(createItem)){
						JSONObject selectJJSONObject = selectJ.getJSONObject(createItem);
						JSONArray postIdCreate = createJJSONObject.getJSONArray("post_id");
						JSONArray postIdSelect = selectJJSONObject.getJSONArray("post_id");
						postIdCreate.addAll(postIdSelect);
						createJJSONObject.put("post_id",postIdCreate);
					}
					all.put(createItem,createJJSONObject);
			}

			// The second pass adds keys found only in the selection, so the result covers the
			// union of both key sets, and created entries win for shared keys.
			Set<String> stringsSelect = selectJ.keySet();
			for ( String selectItem :stringsSelect){
				JSONObject selectJJSONObject = selectJ.getJSONObject(selectItem);
				if (!createJ.containsKey(selectItem)){
					all.put(selectItem,selectJJSONObject);
				}

			}
		}

		// An empty merge result is returned as "" rather than "{}".
		return CollectionUtils.isEmpty(all) ? "" : all.toString();
	}



	/**
	 * Produces [{post_id:[id], name, num:1, flow_type, type}], where type is flow_type in upper
	 * case, e.g. "afr" gives "AFR".
	 */
	public static JSONArray getJsonObject(MyFlow mFlowDetailsInfo) {
		JSONObject item = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		JSONArray arrayPostId = new JSONArray();
		arrayPostId.add(mFlowDetailsInfo.getId());
		item.put("post_id", arrayPostId);

		String name = "";
		String flow_type = "";
		// App types 3, 7, 12 and 14 map to built-in names and fixed flow_type strings. Type 11
		// uses the workflow's own name and its template id as flow_type. Any other value leaves
		// name, flow_type and type empty.
		switch (mFlowDetailsInfo.getApptype()){
			case 3:
				name = IworkerApplication.getContext().getString(R.string.flow_afr);
				flow_type = "afr";
				break;
			case 7:
				name = IworkerApplication.getContext().getString(R.string.flow_leave);
				flow_type = "leave";
				break;
			case 11:
				name = mFlowDetailsInfo.getWf_name();
				flow_type = mFlowDetailsInfo.getWf_template_id() + "";

				break;
			case 12:
				name = IworkerApplication.getContext().getString(R.string.flow_return_money);
				flow_type = "backsection";

				break;
			case 14:
				name = IworkerApplication.getContext().getString(R.string.flow_expense_apply);
				flow_type = "feeapply";

				break;
			default:
				break;
		}



		item.put("name",name);
		item.put("num",1);
		item.put("flow_type",flow_type);
		item.put("type",flow_type.toUpperCase());

		jsonArray.add(item);

		return jsonArray;
	}

}
