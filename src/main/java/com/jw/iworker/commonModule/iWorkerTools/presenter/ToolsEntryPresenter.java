/*
 * Presenter for an entry (detail-line) screen that adds a goods select/scan/search widget and
 * checks, before select or search goes on, that the fields the goods lookup needs have values. The
 * caller supplies the object key, header send data (JSON array text), structure and template items
 * through setters. structure and the template items must be set before addEntrySelectGoodsView
 * runs, because it reads both to build batchPostDataModels. On a click, handlePropertyData gathers
 * a value and a title for each rule, first from template defaults and then from header data, and
 * judgeDataStandard maps values to database field names or reports the first missing required
 * field.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsScanSelectGoodsView;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsEntryInterface;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsEntryPresenter extends BasePresenter<ToolsEntryInterface, IWorkerTemplateManager> {

    private String ojectKey;
    /**
     * JSON array text whose elements carry item_key, title and value. It is parsed again on every
     * getPostDataForHeadSendData call.
     */
    private String heardSendData;
    private String structure;
    /**
     * Rules, each with an item key, a notice item key, a database field name and a necessity flag.
     * This stays null until setDataPrepare runs, and while it is null or empty handlePropertyData
     * lets every click through.
     */
    private List<BatchPostDataModel> batchPostDataModels;
    private List<TemplateViewItemBean> templateViewItemBeans;

    public ToolsEntryPresenter(ToolsEntryInterface view, IWorkerTemplateManager iModel) {
        super(view, iModel);
    }

    @Override
    public void initData() {
    }

    public void setObjectKey(String ojectKey) {
        this.ojectKey = ojectKey;
    }

    public void setHeardSendData(String heardSendData) {
        this.heardSendData = heardSendData;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTemplateViewItemBeans(List<TemplateViewItemBean> templateViewItemBeans) {
        this.templateViewItemBeans = templateViewItemBeans;
    }

    /**
     * Only the first template item with input type 16 gets the widget and supplies the rules; any
     * later ones are ignored because of the break.
     */
    private void addEntrySelectGoodsView() {
        if (CollectionUtils.isNotEmpty(templateViewItemBeans)) {
            for (TemplateViewItemBean templateViewItemBean : templateViewItemBeans) {
                // input type 16 marks the goods selection widget
                if (templateViewItemBean.getInput_type() == 16) {
                    V.addSelectGoodsView(initEntrySelectGoodsView());
                    setDataPrepare(templateViewItemBean);
                    break;
                }
            }
        }
    }



    /**
     * Built with the application context. Scan runs with no checks, while select and search go on
     * only when handlePropertyData returns true.
     */
    private ToolsScanSelectGoodsView initEntrySelectGoodsView() {
        ToolsScanSelectGoodsView toolsScanSelectGoodsView = new ToolsScanSelectGoodsView(IworkerApplication.getContext());
        toolsScanSelectGoodsView.setSelectGoodsOnClick(new ToolsScanSelectGoodsView.SelectGoodsOnClick() {
            @Override
            public void onClick(View view) {
                if (handlePropertyData()) {
                    handleSelectGoodsClick();
                }
            }
        });
        toolsScanSelectGoodsView.setScanGoodsOnClick(new ToolsScanSelectGoodsView.ScanGoodsOnClick() {
            @Override
            public void onClick(View view) {
                handleScanGoodsClick();
            }
        });
        toolsScanSelectGoodsView.setSearchTvOnClick(new ToolsScanSelectGoodsView.SearchTvOnClick() {
            @Override
            public void onClick(View view) {
                if (handlePropertyData()) {
                    handleSearchGoodsClick();
                }
            }
        });
        return toolsScanSelectGoodsView;
    }


    private void handleSelectGoodsClick() {
        ToastUtils.showShort("Select");
    }

    private void handleScanGoodsClick() {
        ToastUtils.showShort("Scan");
    }


    private void handleSearchGoodsClick() {
        ToastUtils.showShort("Search");
    }

    /**
     * Derives the rules from the goods item and from the tag model that ToolsHelper builds for the
     * current structure.
     */
    private void setDataPrepare(TemplateViewItemBean templateViewItemBean) {
        batchPostDataModels = ToolsControlsConfigCenter.detailDataProperty(templateViewItemBean, ToolsHelper.getTemplateLayoutTagModel(structure, 10));
    }

    /**
     * For each rule, the item's value is collected as a non-notice result and the notice item's
     * title as a notice result, and the list is then checked by setSelectItems. If rules exist but
     * nothing could be collected, the result is false and the click is blocked.
     */
    private boolean handlePropertyData() {
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            List<SelectKeyResultModel> selectKeyResultModels = new ArrayList<>();
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels) {
                String itemKey = batchPostDataModel.getItem_key();
                getBatchPostData(itemKey, batchPostDataModel.is_necessary(), selectKeyResultModels, false);
                String noticeItemKey = batchPostDataModel.getNotice_item_key();
                getBatchPostData(noticeItemKey, batchPostDataModel.is_necessary(), selectKeyResultModels, true);
            }
            return setSelectItems(selectKeyResultModels);
        }
        return true;
    }

    /**
     * Returns true only when the list is non-empty and judgeDataStandard builds a map; the map
     * itself is not kept.
     */
    public boolean setSelectItems(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(selectKeyResultModels)) {
            Map<String, Object> sendParam = judgeDataStandard(selectKeyResultModels);
            if (sendParam != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each rule, the first non-notice result with the same item key, a found key and a
     * non-blank value is put into the map under the rule's database field name. A missing optional
     * rule is skipped. A missing required rule shows a toast with the title of the matching notice
     * result and returns null, which stops the check at that rule. Example: a required rule
     * {item_key "a", notice "b", db "goods_id"} with results [{a, value ""}, {b, notice,
     * "Warehouse"}] gives the toast "请先填写Warehouse" and null.
     */
    private Map<String, Object> judgeDataStandard(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            Map<String, Object> map = new HashMap<>();
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels) {
                String viewItemKey = batchPostDataModel.getItem_key();
                String noticeKey = batchPostDataModel.getNotice_item_key();
                String dbFieldKey = batchPostDataModel.getDb_field_name();
                boolean haiData = false;
                for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                    if (selectKeyResultModel.isNotice()) {
                        continue;
                    } else {
                        String viewKey = selectKeyResultModel.getItem_key();
                        String resoultValue = selectKeyResultModel.getValue();
                        if (viewKey.equals(viewItemKey) && selectKeyResultModel.isHasKey() && StringUtils.isNotBlank(resoultValue)) {

                            map.put(dbFieldKey, resoultValue);
                            haiData = true;
                            break;
                        }
                    }

                }
                if (!haiData) {
                    if (batchPostDataModel.is_necessary()) {
                        for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                            String viewKey = selectKeyResultModel.getItem_key();
                            if (viewKey.equals(noticeKey) && selectKeyResultModel.isNotice()) {
                                // Only the first matching notice result is shown. If no notice
                                // matches, null is still returned, but no toast is shown.
                                ToastUtils.showShort("请先填写" + selectKeyResultModel.getValue());
                                break;
                            }
                        }
                        return null;
                    }

                }
            }
            return map;
        }
        return null;
    }


    /**
     * Looks the key up first among the template items and, if it is absent there, in the header
     * send data. A result is added with the rule's necessity flag only when the key was found in
     * one of them. getToolsViewValForItemKey never returns null, so the outer check always passes.
     */
    protected void getBatchPostData(String itemKey, boolean is_necessary, List<SelectKeyResultModel> selectKeyResultModels, boolean getTitle) {
        SelectKeyResultModel selectKeyResultModel = getToolsViewValForItemKey(itemKey, getTitle);
        if (selectKeyResultModel != null) {
            if (selectKeyResultModel.isHasKey()) {
                selectKeyResultModel.setIs_necessary(is_necessary);
                selectKeyResultModels.add(selectKeyResultModel);
            } else {
                 selectKeyResultModel = getPostDataForHeadSendData(itemKey, getTitle);
                if(selectKeyResultModel!=null&& selectKeyResultModel.isHasKey())
                {
                    selectKeyResultModel.setIs_necessary(is_necessary);
                    selectKeyResultModels.add(selectKeyResultModel);
                }
            }
        }
    }


    /**
     * Returns a result with hasKey false, instead of null, when no template item has the key. For
     * a found item, the value is its name when getTitle is set and its default value otherwise.
     */
    private SelectKeyResultModel getToolsViewValForItemKey(String itemKey, boolean getTitle) {

        SelectKeyResultModel selectKeyResultModel = new SelectKeyResultModel();
        for (TemplateViewItemBean templateViewItemBean : templateViewItemBeans) {
            if (templateViewItemBean.getItem_key().equals(itemKey)) {
                selectKeyResultModel.setHasKey(true);
                selectKeyResultModel.setItem_key(itemKey);
                selectKeyResultModel.setValue(getTitle ? templateViewItemBean.getName() : templateViewItemBean.getDefault_value());
                selectKeyResultModel.setNotice(getTitle);
                return selectKeyResultModel;
            }
        }
        selectKeyResultModel.setHasKey(false);
        selectKeyResultModel.setItem_key(itemKey);
        return selectKeyResultModel;
    }


    /**
     * Returns the first header element whose item_key equals itemKey, taking its title or value
     * according to getTitle. Returns null when the header data is blank or no element matches.
     */
    protected SelectKeyResultModel getPostDataForHeadSendData(String itemKey, boolean getTitle) {
        if (StringUtils.isNotBlank(heardSendData)) {
            JSONArray heardSendDataArray = JSON.parseArray(heardSendData);
            SelectKeyResultModel model = new SelectKeyResultModel();
            int size = heardSendDataArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject hearObject = heardSendDataArray.getJSONObject(i);
                String keyValue = hearObject.getString("item_key");
                if (keyValue.equals(itemKey)) {
                    model.setHasKey(true);
                    model.setItem_key(itemKey);
                    model.setValue(getTitle ? hearObject.getString("title") : hearObject.getString("value"));
                    model.setNotice(getTitle);
                    return model;
                }
            }
        }
        return null;
    }

}
