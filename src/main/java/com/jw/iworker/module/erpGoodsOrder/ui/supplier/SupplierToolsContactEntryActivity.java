/*
 * Manages the repeated contact rows of a supplier entry form, where each row is a
 * StoreToolsEntryItemView registered in viewMap under its tag model. Every row's "is_main"
 * drop-down is wired so that picking "是" records that drop-down in cFromDropDownBoxView and posts
 * event-code-2 updates that set every other row to "否". initDetailView does the same recording
 * when saved data is loaded. On the right click, the four contact fields of the recorded row are
 * posted to the header as event-code-6 updates, or empty strings are posted when no main row is
 * set.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.FromDropDownBoxView;
import com.jw.iworker.commonModule.form.view.formWidgets.StoreToolsEntryItemView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsDBSetModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.adapter.FromDropDownItemAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class SupplierToolsContactEntryActivity extends ToolsEntryTemplateActivity {

    /**
     * The "is_main" drop-down last set to "是", either by a user pick or by loaded data. Picking
     * "否" does not clear it, so onRightClick checks its current value again before using it.
     */
    private FromDropDownBoxView cFromDropDownBoxView ;

    /**
     * Paired by index with valueItemDbFieldName: the row field at index i is posted to the header
     * field at index i. The loops run to this array's length but index both arrays, so the two
     * must keep the same length.
     */
    private String [] targetItemDbFieldName = {"link_man","link_phone",
            "link_position","link_email"};
    private String [] valueItemDbFieldName = {"link_man","link_phone",
            "link_position","link_email"};

    @Override
    protected void onRightClick() {
        // With no main drop-down or no rows, every header contact field is blanked.
        if (cFromDropDownBoxView == null || viewMap == null || viewMap.size() == 0) {
            for (int index = 0; index < targetItemDbFieldName.length; index++) {
                sendBroadCast(targetItemDbFieldName[index],"");
            }
        }else {
            // If the drop-down has no result model, nothing is posted and the header keeps its
            // values.
            if (cFromDropDownBoxView.getBackResultModel() != null) {
                if ("是".equals(cFromDropDownBoxView.getBackResultModel().getValues())) {
                    TemplateLayoutTagModel cTagModel = cFromDropDownBoxView.getBackResultModel().getTagNumModel();
                    // If the main row was deleted, its tag is no longer in viewMap, the lookup
                    // gives null and nothing is posted.
                    StoreToolsEntryItemView storeToolsEntryItemView = viewMap.get(cTagModel);
                    if (storeToolsEntryItemView != null) {
                        TemplateLayout cTemplateLayout = storeToolsEntryItemView.getTemplateLayout();
                        for (int index = 0; index < targetItemDbFieldName.length; index++) {
                            // Fields missing from the row's template are skipped, so their header
                            // values stay unchanged.
                            BaseFormView baseFormView = cTemplateLayout.getToolsViewForDbFieldName(valueItemDbFieldName[index]);
                            if (baseFormView !=null ) {
                                String value = baseFormView.getBackResultModel().getValues();
                                sendBroadCast(targetItemDbFieldName[index],value);
                            }
                        }
                    }
                }else {
                    // The recorded drop-down now holds another value, so the header contact fields
                    // are cleared.
                    for (int index = 0; index < targetItemDbFieldName.length; index++) {
                        sendBroadCast(targetItemDbFieldName[index],"");
                    }
                }
            }

        }
    }

    /**
     * Wraps one header field update in a ToolsDBSetModel aimed at structure "header", tag 1, and
     * posts it as event code 6 on the default EventBus. A null value is sent as "". The value is
     * cast to String, and the callers here only pass strings.
     */
    private void sendBroadCast(String dbFieldName,Object postValue) {
        TemplateLayoutTagModel tagModel = new TemplateLayoutTagModel();
        tagModel.setStructure("header");
        tagModel.setTagNum(1);
        ToolsDBSetModel toolsDBSetModel = new ToolsDBSetModel();
        toolsDBSetModel.setTagNumModel(tagModel);
        toolsDBSetModel.setDbFieldName(dbFieldName);
        toolsDBSetModel.setValue(postValue != null ? (String )postValue : "");
        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
        toolsEventBusModel.setEventCode(6);
        toolsEventBusModel.setEventObject(toolsDBSetModel);
        EventBus.getDefault().post(toolsEventBusModel);
    }

    /**
     * Adds one contact row, and does nothing when entryItemBeanList is empty. Each call raises tag
     * first, so every row gets a new tag number. For example, the third row added gets tag 3 under
     * the current structure.
     */
    @Override
    protected void addTemplateLayout(boolean isMainTask) {
        if (CollectionUtils.isNotEmpty(entryItemBeanList)) {
            ++tag;
            TemplateLayoutTagModel tagNumModel = ToolsHelper.getTemplateLayoutTagModel(structure, tag);
            StoreToolsEntryItemView storeToolsEntryItemView = new StoreToolsEntryItemView(this,onlyShow,false);
            if (isMainTask) {
                detailToolsItemValControlModel(storeToolsEntryItemView, tagNumModel);
            }
            TemplateLayout cTemplateLayout = storeToolsEntryItemView.getTemplateLayout();
            // The plugin gives goods pickers (input type 16) the current memberId before they
            // open. It returns false so the click still goes on.
            cTemplateLayout.setPreClickPlugin(new IToolsViewPreClickPlugin() {
                @Override
                public boolean onClickAndIsIntercept(BaseFormView view) {
                    if (view.getBackResultModel().getInput_type() == 16) {
                        FormGoodPickerView formGoodPickerView = (FormGoodPickerView) view;
                        formGoodPickerView.setMemberId(memberId);
                    }
                    return false;
                }
            });
            storeToolsEntryItemView.setTemplateValue(entryItemBeanList, tagNumModel,getEntryTag());
            storeToolsEntryItemView.setDeleteBackInterface(new StoreToolsEntryItemView.DeleteBackInterface() {
                @Override
                public void detailDeleteItem(TemplateLayoutTagModel tagModel) {
                    // Removes the deleted row's key and rebuilds the event manager. The break
                    // right after remove stops the iteration before the changed key set could
                    // raise a ConcurrentModificationException.
                    for (Iterator<TemplateLayoutTagModel> it = viewMap.keySet().iterator(); it.hasNext(); ) {
                        TemplateLayoutTagModel model = it.next();
                        if (ToolsUtils.compareTemplateTagNumber(model, tagModel)) {
                            viewMap.remove(model);
                            initEventManagerCenter();
                            break;
                        }
                    }
                }
            });

            // Only an "is_main" field that is a FromDropDownBoxView gets the main-contact handler.
            BaseFormView cBaseFormView = cTemplateLayout.getToolsViewForDbFieldName("is_main");
            if (cBaseFormView != null && cBaseFormView instanceof FromDropDownBoxView) {
                dealWithIsMainContact(cBaseFormView);
            }
            // The row is registered in viewMap before initEventManagerCenter runs, so the rebuilt
            // event manager includes it.
            viewMap.put(tagNumModel, storeToolsEntryItemView);
            templateViewLayout.addView(storeToolsEntryItemView);
            initEventManagerCenter();
        }
    }


    /**
     * Replaces the drop-down adapter's item callback. Any pick updates the clicked row through an
     * event-code-2 post. A "是" pick also posts "否" (id "0") to every other row. Example: with rows
     * tagged 1, 2 and 3, picking "是" in row 2 posts "是" to row 2 and "否" to rows 1 and 3. Picking
     * "否" in row 2 posts only to row 2.
     */
    private void dealWithIsMainContact(BaseFormView isMainContact) {
        final FromDropDownBoxView fromDropDownBoxView = (FromDropDownBoxView) isMainContact;
        FromDropDownItemAdapter fromDropDownItemAdapter = fromDropDownBoxView.getFromDropDownItemAdapter();
        fromDropDownItemAdapter.setFromDropDownOnItemBack(new FromDropDownItemAdapter.FromDropDownOnItemBack() {

            @Override
            public void onItemBack(FormIdAndNameModel formIdAndNameModel, int adapterPosition) {
                if (formIdAndNameModel != null) {
                    FromDropDownBoxView clickDropDownBoxView = fromDropDownBoxView;
                    if (formIdAndNameModel.getName().equals("是")) {
                        cFromDropDownBoxView = clickDropDownBoxView;
                    }
                    BackResultModel clickBackResultModel = clickDropDownBoxView.getBackResultModel();
                    clickDropDownBoxView.setSelectModel(formIdAndNameModel);
                    clickDropDownBoxView.setDownBoxTv(formIdAndNameModel.getName());
                    // Rows are told apart by the tag in the clicked view's result model. Without
                    // that model, no event is posted, but the displayed text is still updated.
                    if (clickBackResultModel != null) {
                        for (Iterator<TemplateLayoutTagModel> it = viewMap.keySet().iterator(); it.hasNext(); ) {
                            TemplateLayoutTagModel tagModel = it.next();
                            if (ToolsUtils.compareTemplateTagNumber(clickBackResultModel.getTagNumModel(), tagModel)) {
                                JSONObject sendObject = new JSONObject();
                                sendObject.put("id", formIdAndNameModel.getId());
                                sendObject.put("name", formIdAndNameModel.getName());
                                // Each event gets its own copy, so changing postValues or the tag
                                // never touches the clicked view's own result model.
                                BackResultModel newBackResultModel = getNewBackResultModel(clickBackResultModel);
                                newBackResultModel.setPostValues(sendObject.toJSONString());
                                ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                                toolsEventBusModel.setEventCode(2);
                                toolsEventBusModel.setEventObject(newBackResultModel);
                                EventBus.getDefault().post(toolsEventBusModel);
                            } else {
                                if (formIdAndNameModel.getName().equals("是")) {
                                    JSONObject sendObject = new JSONObject();
                                    sendObject.put("id", "0");
                                    sendObject.put("name", "否");
                                    BackResultModel newBackResultModel = getNewBackResultModel(clickBackResultModel);
                                    newBackResultModel.setPostValues(sendObject.toJSONString());
                                    // The copy is retargeted to the other row's tag, so the "否"
                                    // update lands on that row.
                                    newBackResultModel.setTagNumModel(tagModel);
                                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                                    toolsEventBusModel.setEventCode(2);
                                    toolsEventBusModel.setEventObject(newBackResultModel);
                                    EventBus.getDefault().post(toolsEventBusModel);
                                }
                            }
                        }
                    }
                    // The popup is closed only for a non-null pick.
                    clickDropDownBoxView.dismissPopupWindow();
                }

            }
        });
    }

    /**
     * Copies the listed fields one by one. Objects such as the tag model and post list value are
     * shared with the source by reference, so callers that retarget a copy replace its tag model
     * instead of changing it.
     */
    private BackResultModel getNewBackResultModel(BackResultModel backResultModel) {
        BackResultModel newBackResultModel = new BackResultModel();
        newBackResultModel.setKey(backResultModel.getKey());
        newBackResultModel.setTitle(backResultModel.getTitle());
        newBackResultModel.setInput_type(backResultModel.getInput_type());
        newBackResultModel.setPostValues(backResultModel.getPostValues());
        newBackResultModel.setValues(backResultModel.getValues());
        newBackResultModel.setDeleteValues(backResultModel.getDeleteValues());
        newBackResultModel.setDb_field_name(backResultModel.getDb_field_name());
        newBackResultModel.setObject_data_key(backResultModel.getObject_data_key());
        newBackResultModel.setStructure(backResultModel.getStructure());
        newBackResultModel.setTagNumModel(backResultModel.getTagNumModel());
        newBackResultModel.setPostListValue(backResultModel.getPostListValue());
        newBackResultModel.setIgnoreFormula(backResultModel.isIgnoreFormula());
        return newBackResultModel;
    }

    @Override
    protected void initDetailView(BaseFormView baseFormView,JSONObject jsonObject) {
        TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
        if (templateViewItemBean != null) {
            String dbFieldName = templateViewItemBean.getDb_field_name();
            if (StringUtils.isNotBlank(dbFieldName) && jsonObject.containsKey(dbFieldName)) {
                String fieldValue = jsonObject.getString(dbFieldName);
                baseFormView.setViewData(fieldValue);
                // A loaded "is_main" value of "是" marks this row as main, just as a user pick
                // would, so onRightClick can copy from it without any new pick.
                if ("is_main".equals(dbFieldName)) {
                    if ("是".equals(fieldValue)) {
                        if (baseFormView instanceof FromDropDownBoxView) {
                            cFromDropDownBoxView = (FromDropDownBoxView)baseFormView;
                        }
                    }
                }
                if (dbFieldName.equals("sku_name")) {
                    detailEntryNoDbView(baseFormView,jsonObject);
                }
            }

            // Batch views (input type 127) are set up in edit mode only, and even when the record
            // lacks their field.
            if (onlyShow == false) {
                if (templateViewItemBean.getInput_type() == 127) {
                    detailBatchView(baseFormView,jsonObject);
                }
            }
        }
    }
}
