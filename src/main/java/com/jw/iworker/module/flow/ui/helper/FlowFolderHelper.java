/*
 * Turns a server dictionary that describes a folder of approval templates into a FolderModel,
 * whose template list holds CreateItemModel entries. updateFolderWithDic walks the "template"
 * array and hands each entry to updateItemModelWithDic. That method first binds the whole
 * dictionary onto CreateItemModel with fastjson, then overrides the id and name, and through
 * detailType sets the icon, id and Activity for known type codes. getItemIcon and getFlowAppType
 * map the same type codes on their own, so a new type code has to be added to each if-chain
 * separately. All methods are static and share no state.
 */
package com.jw.iworker.module.flow.ui.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.db.model.New.FlowTypeItemModel;
import com.jw.iworker.db.model.New.FolderModel;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.flow.ui.CreateCustomFlowActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseApplyActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowFolderHelper {

	/**
	 * 使用字典来创建一个分组的model
	 */
	public static FolderModel updateFolderWithDic(JSONObject dic) {
		FolderModel folderModel;
		// A null dictionary gives null. Missing keys leave the model's defaults, so a dictionary
		// with none of the three keys still yields a non-null, empty FolderModel.
		if (dic != null) {
			folderModel = new FolderModel();
			if (dic.containsKey("folder_id")) {
				folderModel.setFolderId(dic.getLongValue("folder_id"));
			}
			if (dic.containsKey("folder_name")) {
				folderModel.setFolderName(dic.getString("folder_name"));
			}
			if(dic.containsKey("template")) {
				JSONArray templates = dic.getJSONArray("template");
				// An absent or empty template array leaves the folder's template list unset rather
				// than set to an empty list.
				if(CollectionUtils.isNotEmpty(templates)) {
					List<CreateItemModel> templateList = new ArrayList<>();
					for(int index = 0, size = templates.size(); index < size; ++index) {
						JSONObject subObject = templates.getJSONObject(index);
						CreateItemModel subModel = updateItemModelWithDic(subObject);
						// Null array elements come back as null from updateItemModelWithDic and
						// are dropped, so the list may be shorter than the array.
						if(subModel != null) {
							templateList.add(subModel);
						}
					}
					folderModel.setTemplate(templateList);
				}
			}
		} else {
			folderModel = null;
		}
		return folderModel;
	}

	/**
	 * 通过字典创建一个审批的model
	 */
	private static CreateItemModel updateItemModelWithDic(JSONObject dic) {
		CreateItemModel itemModel;
		if(dic != null) {
			// Binding the full dictionary copies any keys that match CreateItemModel properties.
			// The explicit setters below then take precedence for the id and name.
			itemModel = JSON.parseObject(dic.toJSONString(), CreateItemModel.class);
			if(itemModel == null) {
				itemModel = new CreateItemModel();
			}
			// The id is set from template_id before detailType runs. For leave, afr, feeapply and
			// backsection types, detailType replaces it with a fixed index from CreateItemUtils,
			// while customer and notice types keep the server's id.
			if(dic.containsKey("template_id")) {
				itemModel.setItemId(dic.getLongValue("template_id"));
			}
			if(dic.containsKey("name")) {
				itemModel.setItemName(dic.getString("name"));
			}
			if(dic.containsKey("type")) {
				String fieldType = dic.getString("type");
				// An unrecognised type string leaves the icon and Activity unset but is still
				// stored by setType. Only a missing "type" key falls back to the custom icon.
				detailType(fieldType, itemModel);
				itemModel.setType(fieldType);
			} else {
				itemModel.setItemIcon(R.mipmap.icon_flow_custom_create_item);
			}
		} else {
			itemModel = null;
		}
		return itemModel;
	}

	/**
	 * 根据具体type设置icon、id和跳转的Activity
	 */
	private static void detailType(String fieldType, CreateItemModel itemModel) {
		// Each recognised type sets an icon, and all but notice also set the Activity to launch.
		// The backsection type also replaces the server-supplied name with a fixed label.
		if(fieldType.equals(CreateItemUtils.TEMPLATE_CUSTOMER)) {
			itemModel.setItemIcon(R.mipmap.icon_flow_custom_create_item);
			itemModel.setItemMainActivity(CreateCustomFlowActivity.class);
		} else if(fieldType.equals(CreateItemUtils.TEMPLATE_LEAVE)) {
			itemModel.setItemId(CreateItemUtils.LEAVE_INDEX);
			itemModel.setItemIcon(R.mipmap.icon_flow_leave_create_item);
			itemModel.setItemMainActivity(NewLeaveActivity.class);
		} else if(fieldType.equals(CreateItemUtils.TEMPLATE_AFR)) {
			itemModel.setItemId(CreateItemUtils.AFR_INDEX);
			itemModel.setItemIcon(R.mipmap.icon_flow_afr_create_item);
			itemModel.setItemMainActivity(CreateExpenseActivity.class);
		} else if(fieldType.equals(CreateItemUtils.TEMPLATE_FEEAPPLY)) {
			itemModel.setItemId(CreateItemUtils.EXPENSE_APPLY_INDEX);
			itemModel.setItemIcon(R.mipmap.icon_flow_expense_apply_create_item);
			itemModel.setItemMainActivity(CreateExpenseApplyActivity.class);
		} else if (fieldType.equals(CreateItemUtils.TEMPLATE_BACKSECTION)) {
			itemModel.setItemId(CreateItemUtils.RETURNED_MONEY_INDEX);
			itemModel.setItemIcon(R.mipmap.icon_flow_return_money_create_item);
			itemModel.setItemName("实际回款");
			itemModel.setItemMainActivity(ToolsCreateActualReturnedActivity.class);
		} else if(fieldType.equals(CreateItemUtils.TEMPLATE_NOTICE)) {
			itemModel.setItemIcon(R.mipmap.icon_flow_custom_create_item);
		}
	}

	/**
	 * 创建审批返回icon
	 */
	public static int getItemIcon(String type) {
		// The custom icon is the result for blank input, the customer type, the notice type and
		// any unrecognised code.
		int result = R.mipmap.icon_flow_custom_create_item;
		if(StringUtils.isNotBlank(type)) {
			if(!type.equals(CreateItemUtils.TEMPLATE_CUSTOMER)) {
				if(type.equals(CreateItemUtils.TEMPLATE_LEAVE)) {
					result = R.mipmap.icon_flow_leave_create_item;
				} else if(type.equals(CreateItemUtils.TEMPLATE_AFR)) {
					result = R.mipmap.icon_flow_afr_create_item;
				} else if(type.equals(CreateItemUtils.TEMPLATE_FEEAPPLY)) {
					result = R.mipmap.icon_flow_expense_apply_create_item;
				} else if (type.equals(CreateItemUtils.TEMPLATE_BACKSECTION)) {
					result = R.mipmap.icon_flow_return_money_create_item;
				} else if(type.equals(CreateItemUtils.TEMPLATE_NOTICE)) {

				}
			}
		}
		return result;
	}

	/**
	 * 根据返回的model进行固定类别的赋值
	 */
	public static String getFlowAppType(FlowTypeItemModel mTypeModel) {
		// Customer templates are identified by their template id as text (id 42 gives "42"). The
		// four built-in types return the model's app_type. A null model or any other type returns
		// "".
		if(mTypeModel != null) {
			String itemType = mTypeModel.getType();
			if(itemType.equals(CreateItemUtils.TEMPLATE_CUSTOMER)) {
				return "" + mTypeModel.getTemplate_id();
			} else if(itemType.equals(CreateItemUtils.TEMPLATE_LEAVE)) {
				return mTypeModel.getApp_type();
			} else if(itemType.equals(CreateItemUtils.TEMPLATE_AFR)) {
				return mTypeModel.getApp_type();
			} else if(itemType.equals(CreateItemUtils.TEMPLATE_FEEAPPLY)) {
				return mTypeModel.getApp_type();
			} else if(itemType.equals(CreateItemUtils.TEMPLATE_BACKSECTION)) {
				return mTypeModel.getApp_type();
			}
		}
		return "";
	}
}
