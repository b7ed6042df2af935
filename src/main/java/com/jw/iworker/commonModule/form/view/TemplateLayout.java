/*
 * Builds a vertical form from template data: each TemplateViewItemBean becomes a BaseFormView
 * through ToolsUtils.initToolsBaseView, is added as a child, and is recorded in mFormViews, which
 * then backs validation, result collection and every lookup method. setData walks grouped item
 * lists and puts a 20dp grey spacer between groups that have visible items. It adds summary header
 * views after each entry-title view, and applies suggested values resolved from the template's
 * info JSON only after all views exist. Lookups match a view by item key or db field name together
 * with a tag number model, so views with equal keys but different tags are told apart. One
 * ToolsFileAndImageView, placed in an external bottom layout, is created for the first file-select
 * item and later receives activity results and attachment state. setPreClickPlugin,
 * setBottomLayoutTag and setOtherParam take effect only on views built after they are called.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormDetailSingleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormFileSelectView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsFileAndImageView;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *复杂表单构造器
 */
public class TemplateLayout extends LinearLayout{
    /**
     * Container outside this layout that receives the shared file-and-image view; while it is
     * null, input type 116 items get no attachment view.
     */
    private LinearLayout bottomLayoutTag;

    /**
     * Every form view added by setItemDataAndTag or setData, in insertion order. Validation,
     * result collection and all lookups iterate this list, so children that are not in it, such as
     * the grey spacers, are invisible to them. The list is public and getListBaseFormView returns
     * it directly, so callers share this same instance.
     */
    public List<BaseFormView> mFormViews = new ArrayList<>();

    /**
     * Default tag for the lookup overloads that take no tag; setItemDataAndTag stores it, setData
     * does not.
     */
    private TemplateLayoutTagModel tagNumModel;
    private IToolsViewPreClickPlugin preClickPlugin;
    private JSONObject templateObject;
    /**
     * Every entry title view created for input type 65 or 67 by formSpecialHandling;
     * removeAllChildView does not clear it.
     */
    private List<FormEntryTitleView> formEntryTitleViews = new ArrayList<>();
    /**
     * At most one per layout: created for the first eligible file-select item and kept until the
     * layout is discarded.
     */
    private ToolsFileAndImageView andImageView;
    /**
     * Template id for the next file-and-image view; post-incremented, so the first view gets 1000.
     */
    private int initIntRequest = 1000;
    /**
     * Values keyed by db field name that setData pushes into matching views through setViewData.
     */
    private JSONObject otherParam;
    /**
     * Only stored and handed out here; no code in this class calls it.
     */
    private ToolsSetValueCallbackPlugin setValueCallbackPlugin;

    public TemplateLayout(Context context) {
        super(context);
        init();
    }

    public TemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Vertical orientation makes views stack top to bottom in the order they are added.
     */
    private void init(){
        setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * Flat build path: one view per item, with no grouping, spacers, suggested values or entry
     * summary views. Each view gets the same tag and the isEntry flag through setEntryTag. The tag
     * becomes the layout's default tag only once at least one view is created. A null list, or
     * items for which no view can be built, add nothing.
     */
    public void setItemDataAndTag(List<TemplateViewItemBean> templateList, TemplateLayoutTagModel tag,boolean isDetail,int isEntry){
        if(templateList != null){
            for(TemplateViewItemBean templateViewItemBean : templateList){
                BaseFormView view = initTempalteView(templateViewItemBean,isDetail);
                if(view != null){
                    this.setTagNumModel(tag);
                    view.setData(templateViewItemBean,tag);
                    view.setEntryTag(isEntry);
                    this.addView(view);
                    mFormViews.add(view);
                }
            }
        }

    }
    /**
     * Grouped build path. A null templateBean or a blank view_items string leaves the layout
     * unchanged. Views are appended to existing children, so callers rebuilding a form must call
     * removeAllChildView first.
     */
    public void setData(TemplateBean templateBean,boolean isDetail,TemplateLayoutTagModel tagNumModel){
        if(templateBean != null){
            String viewItems = templateBean.getView_items();
            String allViewKey = templateBean.getView_key();
            String objectKey = templateBean.getObject_key();

            List<List<TemplateViewItemBean>> listTemplate = null;
            List<BaseFormView> hasSuggestVariableView = new ArrayList<>();
            List<String> suggestVariables = new ArrayList<>();
            if(StringUtils.isNotBlank(viewItems)){
                // Parses the item JSON into a list of groups; each inner list becomes one section
                // of the form.
                listTemplate = TemplateBeanHelper.getTemplateViewForNet(viewItems);
            }
            if(!CollectionUtils.isEmpty(listTemplate)){
                final int listTemplateCount = listTemplate.size();
                for(int i = 0; i < listTemplateCount; i++){
                    // Collects only the visible views of this group; it decides whether a spacer
                    // follows the group.
                    List<View> showList = new ArrayList<>();
                    List<TemplateViewItemBean> templateArray = listTemplate.get(i);
                    final int templateArrayCount = templateArray.size();
                    for(int j = 0; j < templateArrayCount; j++){
                        BaseFormView view = null;
                        boolean isEntry = false;
                        Map<String,BaseFormView> entrySumView = null;
                        TemplateViewItemBean templateViewItemBean = templateArray.get(j);
                        // Entry items (input type 65) take the template's view key and object key
                        // before the view is built.
                        if(templateViewItemBean.getInput_type() == 65){
                            templateViewItemBean.setView_key(allViewKey);
                            templateViewItemBean.setObject_key(objectKey);
                            view = initTempalteView(templateViewItemBean,isDetail);
                            isEntry = true;
                        }else{
                            view = initTempalteView(templateViewItemBean,isDetail);
                        }
                        if(view != null){
                            // Suggested values are only gathered here and applied after every
                            // group is built; the view list and the value list stay parallel by
                            // index.
                            String suggestVariable = getSuggestVariable(templateViewItemBean,templateBean);
                            if(StringUtils.isNotBlank(suggestVariable)){
                                hasSuggestVariableView.add(view);
                                suggestVariables.add(suggestVariable);
                            }

                            // A hidden item still gets added to the layout and to mFormViews; it
                            // just does not count toward the spacer decision.
                            if(templateViewItemBean.is_visible()){
                                showList.add(view);
                            }

                            view.setData(templateViewItemBean,tagNumModel);
                            String dbFieldName = templateViewItemBean.getDb_field_name();
                            // Runs after view.setData, so the view is already configured when the
                            // preset value from otherParam arrives; matching is by db field name.
                            if(CollectionUtils.isNotEmpty(otherParam)){
                                if(otherParam.containsKey(dbFieldName)){
                                    view.setViewData(otherParam.getString(dbFieldName));
                                }
                            }
                            // Each sum column of the entry view produces one header summary view;
                            // these are attached to the entry view and added right after it, and
                            // always count toward showList even if their item is hidden.
                            if(isEntry){
                                FormEntryTitleView formEntryTitleView =(FormEntryTitleView) view;
                                Map<String, TemplateViewItemBean> sumKeyList = formEntryTitleView.getSumColList();
                                entrySumView = addSumColView(sumKeyList,allViewKey,objectKey,isDetail,tagNumModel);
                                formEntryTitleView.setSumView(entrySumView);
                            }
                            this.addView(view);
                            mFormViews.add(view);
                            if(entrySumView != null){
                                for(BaseFormView baseFormView : entrySumView.values()){
                                    this.addView(baseFormView);
                                    mFormViews.add(baseFormView);
                                    showList.add(baseFormView);
                                }
                            }

                        }
                    }
                    // Spacer after each group with at least one visible view, except the last
                    // group. Example with three groups where the second holds only hidden items:
                    // one spacer after the first group, none after the second, none after the
                    // last. Spacers are not added to mFormViews.
                    if(showList.size() > 0 && i != listTemplateCount - 1){
                        View columnsView = new View(getContext());
                        columnsView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(20)));
                        columnsView.setBackgroundColor(getResources().getColor(R.color.grey1_f5f5f5));
                        addView(columnsView);
                    }
                }

                // Applied after all groups are built, in the order collected.
                if(CollectionUtils.isNotEmpty(hasSuggestVariableView)){
                    for(int i = 0; i < hasSuggestVariableView.size(); i++){
                        hasSuggestVariableView.get(i).setSuggestVariable(suggestVariables.get(i));
                    }
                }
            }
        }

    }

    /**
     * Builds one read-only header view per sum column, keyed by the same column key and kept in
     * iteration order by the LinkedHashMap. It returns null for a null or empty map, so the caller
     * adds nothing. Each synthetic item key is "header" plus the column key; for example, a column
     * key "amount" gives "headeramount". The cast and the setData call require initTempalteView to
     * return a FormDetailSingleView for input type 14.
     */
    private Map<String,BaseFormView> addSumColView(Map<String, TemplateViewItemBean> sumKeyList, String viewKey, String objectKey, boolean isDetail, TemplateLayoutTagModel tagNumModel) {
        TemplateViewItemBean templateViewItemBean;
        Map<String,BaseFormView> map = null;
        if(sumKeyList != null && sumKeyList.size() > 0){
            map = new LinkedHashMap<>();
            Iterator<String> keyIterator =sumKeyList.keySet().iterator();
            while (keyIterator.hasNext()){
                String key = keyIterator.next();
                TemplateViewItemBean itemBean = sumKeyList.get(key);
                templateViewItemBean = new TemplateViewItemBean();
                templateViewItemBean.setItem_key("header"+key);
                templateViewItemBean.setView_key(viewKey);
                templateViewItemBean.setObject_key(objectKey);
                templateViewItemBean.setName(itemBean.getName());
                templateViewItemBean.setInput_type(14);
                templateViewItemBean.setIs_visible(itemBean.is_visible());
                templateViewItemBean.setStructure("header");
                FormDetailSingleView baseFormView = (FormDetailSingleView) initTempalteView(templateViewItemBean,isDetail);
                baseFormView.setData(templateViewItemBean,tagNumModel);
                // Passes the original column item rather than the synthetic bean, which was given
                // only key, name, type, visibility and structure.
                ToolsControlsConfigCenter.getUnitPrecision(baseFormView.toolsNumberControlModel, itemBean);
                map.put(key,baseFormView);
            }

        }
        return map;
    }

    /**
     * Resolves a dotted suggest_variable path from the item's config. Only paths whose first
     * segment is "info" are resolved, against the template's info JSON. The loop walks every
     * segment but the last, moving one level down only when the current object has that key and
     * skipping missing ones. The last segment is then read as a string. Trace for "info.a.b": j=0
     * checks key "info" at the root, j=1 moves into "a" if present, then "b" is read. It returns
     * null when the path is empty, does not start with "info", or the last key is absent.
     */
    private String getSuggestVariable(TemplateViewItemBean templateViewItemBean, TemplateBean templateBea) {
        String suggestVariable_str = null;
        String item_config = templateViewItemBean.getItem_config();
        JSONObject object = JSON.parseObject(item_config);
        if(object != null){
            String suggestVariable = object.getString("suggest_variable");
            if(StringUtils.isNotBlank(suggestVariable)){
                // Splits on a literal dot; the dot is regex-escaped. A single-segment path "info"
                // skips the loop and reads key "info" from the root of the info JSON.
                String[] varlibles = suggestVariable.split("\\.");
                JSONObject suggestVariableJSON = null;
                if(varlibles != null && varlibles.length > 0){
                    String var = varlibles[0];
                    if(var.equals("info")){
                        JSONObject templateInfo = JSONObject.parseObject(templateBea.getInfo());
                        suggestVariableJSON = templateInfo;
                    }

                    if(suggestVariableJSON != null){
                        for(int j = 0; j < varlibles.length - 1; j++){
                            String varK = varlibles[j];
                            if(suggestVariableJSON.containsKey(varK)){
                                JSONObject suggestVariable_item = suggestVariableJSON.getJSONObject(varK);
                                suggestVariableJSON = suggestVariable_item;
                            }
                        }
                        if(suggestVariableJSON.containsKey(varlibles[varlibles.length-1])){
                            suggestVariable_str = suggestVariableJSON.getString(varlibles[varlibles.length-1]);
                        }


                    }
                }
            }

        }

        return suggestVariable_str;
    }

    /**
     * Clears the children and mFormViews together so lookups cannot find detached views.
     * formEntryTitleViews, the default tag and andImageView are kept. Because andImageView stays
     * set, a rebuild does not create a second attachment view.
     */
    public void removeAllChildView(){
        removeAllViews();
        mFormViews.clear();
    }

    /**
     * Wraps initTemplateView with wiring shared by every view. Any exception during creation is
     * printed and turned into null, so callers skip that item.
     */
    public BaseFormView initTempalteView(TemplateViewItemBean templateViewItemBean, boolean isDetail){
        if(templateViewItemBean != null){
            try {
                BaseFormView view = null;
                view = initTemplateView(templateViewItemBean,isDetail);
                if(view == null){
                    return null;
                }
                String dbFieldName = templateViewItemBean.getDb_field_name();
                // A company_id field is preset with the company id stored in preferences; when the
                // preference is unset, the 0L default becomes the string "0".
                if(StringUtils.isNotBlank(dbFieldName) && dbFieldName.equals("company_id")){
                    BackResultModel backResultModel = new BackResultModel();
                    backResultModel.setPostValues(String.valueOf(PreferencesUtils.getPreferenceValue("iworker.company_id", 0l)));
                    view.setBackResultModel(backResultModel);
                }
                // Only views built after setPreClickPlugin get the plugin; earlier ones keep none.
                if(preClickPlugin != null){
                    view.setPreClickPlugin(preClickPlugin);
                }
                // Only the first file-select item in a layout with a bottom container gets the
                // attachment view; later ones stay unlinked because andImageView is already set.
                if(templateViewItemBean.getInput_type() == 116 && bottomLayoutTag != null){
                    if(view instanceof FormFileSelectView && andImageView == null){
                        andImageView = new ToolsFileAndImageView(getContext());
                        andImageView.setTemplateId(initIntRequest++);
                        bottomLayoutTag.addView(andImageView);
                        ((FormFileSelectView) view).setFileSelectView(andImageView);
                    }
                }
                return view;
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * ToolsUtils picks the widget class from the item. Views it cannot build return null and skip
     * the back-reference and special handling.
     */
    private BaseFormView initTemplateView(TemplateViewItemBean templateViewItemBean ,boolean isDetail) {
        BaseFormView baseFormView = ToolsUtils.initToolsBaseView(templateViewItemBean,getContext(),isDetail);
        if(baseFormView != null){
            baseFormView.setTemplateLayout(this);
            formSpecialHandling(templateViewItemBean,baseFormView);
        }
        return baseFormView;
    }
    /**
     * Views for input type 65 or 67 must be FormEntryTitleView because of the cast. Clicking the
     * title gathers the current item_key, db_field_name, value and title of every other non-entry
     * view into a JSON array. It passes that array, with the header control models collected by
     * setToolsItemValControlModels (or null if there are none), to detailEntryClickBack.
     */
    private void formSpecialHandling(TemplateViewItemBean templateViewItemBean, final BaseFormView baseFormView) {
        final int inputType = templateViewItemBean.getInput_type();
        switch (inputType){
            case 65:
            case 67:
                FormEntryTitleView formEntryTitleView =(FormEntryTitleView) baseFormView;
                formEntryTitleViews.add(formEntryTitleView);
                formEntryTitleView.setEntryTitleClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FormEntryTitleView formEntryTitleView =(FormEntryTitleView) baseFormView;
                        // The snapshot is taken at click time, so it holds current values; it also
                        // includes any sku_pic entry that getReturnResultModel appends.
                        ReturnResultModel returnResultModel = getReturnResultModel();
                        List<BackResultModel> backResultModels = returnResultModel.getData();
                        int length = backResultModels.size();
                        JSONArray sendArray = new JSONArray();
                        for(int i = 0; i < length; i++){
                            BackResultModel backResultModel = backResultModels.get(i);

                            // Entry views are left out so no entry's own data is sent into the
                            // array.
                            if(backResultModel.getInput_type() == 65 || backResultModel.getInput_type() == 67){
                                continue;
                            }
                            String value = backResultModel.getValues();
                            String dbFieldName = backResultModel.getDb_field_name();
                            String viewKey = backResultModel.getKey();
                            String title = backResultModel.getTitle();

                            JSONObject sendItem = new JSONObject();
                            sendItem.put("item_key",viewKey);
                            sendItem.put("db_field_name",dbFieldName);
                            sendItem.put("value",value);
                            sendItem.put("title",title);
                            sendArray.add(sendItem);
                        }
                        formEntryTitleView.detailEntryClickBack(sendArray, toolsHeardControlEntryModelMap == null ? null : new ArrayList<ToolsHeaderControlEntryModel>(toolsHeardControlEntryModelMap.values()));
                    }
                });
                break;
        }
    }

    /**
     * Header control models keyed by item key; a later model with the same key replaces the
     * earlier one. Null until the first setToolsItemValControlModels call.
     */
    private Map<String,ToolsHeaderControlEntryModel> toolsHeardControlEntryModelMap;

    /**
     * Stops at the first view, in mFormViews order, whose validForm returns false, so later views
     * are not checked. With no views it returns true.
     */
    public boolean validateForm() {
        boolean isPass = true;
        if(CollectionUtils.isNotEmpty(mFormViews)){
            for(BaseFormView view : mFormViews){
                isPass = view.validForm();
                if(!isPass){
                    return isPass;
                }
            }
        }
        return isPass;
    }

    /**
     * One BackResultModel per view, in mFormViews order. A goods picker bound to sku_name is
     * followed by an extra sku_pic entry with its picture data; for example, three views including
     * one such picker give four entries. With no views it returns null, not an empty model.
     */
    public ReturnResultModel getReturnResultModel() {
        if(!CollectionUtils.isEmpty(mFormViews)){
            ReturnResultModel returnResultModel = new ReturnResultModel();
            returnResultModel.setData(new ArrayList<BackResultModel>());
            for(int i =0; i < mFormViews.size(); i++){
                BaseFormView baseFormView = mFormViews.get(i);
                BackResultModel backResultModel = baseFormView.getBackResultModel();
                String dbFieldName = backResultModel.getDb_field_name();
                returnResultModel.getData().add(backResultModel);
                if(StringUtils.isNotBlank(dbFieldName) && dbFieldName.equals("sku_name") && baseFormView instanceof FormGoodPickerView){
                    FormGoodPickerView formGoodPickerView =(FormGoodPickerView) baseFormView;
                    String picStr = formGoodPickerView.getPicData();
                    BackResultModel picModel = new BackResultModel();
                    picModel.setDb_field_name("sku_pic");
                    picModel.setValues(picStr);
                    returnResultModel.getData().add(picModel);
                }

            }
            return returnResultModel;
        }
        return null;
    }
    /**
     * True for null or an empty List; any other object counts as non-empty.
     */
    private boolean checkValuesIsEmpty(Object values){
        if(values == null){
            return true;
        }else if(values instanceof List){
            return CollectionUtils.isEmpty((Collection) values);
        }
        return false;
    }

    /**
     * Delivers a returned value to the first view whose key and tag match, then stops. Entry title
     * views met before the match also receive the key and post values through initEntryTitleData,
     * but entry views after the matching view do not. Nothing happens for a null model or when
     * there are no views.
     */
    public void postBackModel(BackResultModel backModel) {
        if(backModel != null && CollectionUtils.isNotEmpty(mFormViews)){
            for(BaseFormView view : mFormViews){
                BackResultModel backResultModel = view.getBackResultModel();
                int inputType = backResultModel.getInput_type();
                switch (inputType){
                    case 65:
                    case 67:
                        initEntryTitleData(view,backModel.getKey(),backModel.getPostValues());
                        break;
                }
                // Each view's key must be non-null, since equals is called on it.
                if(backResultModel.getKey().equals(backModel.getKey()) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),backModel.getTagNumModel())){
                    view.setBackModel(backModel);
                    return;
                }
            }
        }
    }

    /**
     * Views that are not FormEntryTitleView are ignored even when their input type is 65 or 67.
     */
    private void initEntryTitleData(BaseFormView baseFormView,String viewKey,Object viewObject) {
        if(baseFormView instanceof FormEntryTitleView){
            FormEntryTitleView formEntryTitleView =(FormEntryTitleView) baseFormView;
            formEntryTitleView.dealWithEntryItemBean(viewKey,viewObject);
        }
    }
    /**
     * Returns the first view in mFormViews order matching both key and tag, or null.
     */
    public BaseFormView getToolsViewForItemKey(TemplateLayoutTagModel tagNumModel, String itemKey) {
        if(CollectionUtils.isNotEmpty(mFormViews)){
            for(BaseFormView view : mFormViews){
                BackResultModel backResultModel = view.getBackResultModel();
                if(backResultModel.getKey().equals(itemKey) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),tagNumModel)){
                    return view;
                }
            }
        }
        return null;
    }
    /**
     * Uses the stored default tag, which stays null until setTagNumModel or setItemDataAndTag sets
     * it.
     */
    public BaseFormView getToolsViewForItemKey(String itemKey) {
        return getToolsViewForItemKey(getTagNumModel(),itemKey);
    }

    /**
     * A blank name returns null without searching; views with no db field name never match.
     */
    public BaseFormView getToolsViewForDbFieldName(TemplateLayoutTagModel tagNumModel, String dbFileName) {
        if(StringUtils.isNotBlank(dbFileName) && CollectionUtils.isNotEmpty(mFormViews)){
            for(BaseFormView view : mFormViews){
                BackResultModel backResultModel = view.getBackResultModel();
                if(backResultModel.getDb_field_name() != null && backResultModel.getDb_field_name().equals(dbFileName) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),tagNumModel)){
                    return view;
                }
            }
        }
        return null;
    }
    public BaseFormView getToolsViewForDbFieldName(String dbFileName) {
        return getToolsViewForDbFieldName(getTagNumModel(),dbFileName);
    }

    /**
     * Same matching as getToolsViewForDbFieldName, but returns the matched view's current value
     * string.
     */
    public String getToolsViewValForDbFieldName(TemplateLayoutTagModel tagNumModel, String dbFileName) {
        if(StringUtils.isNotBlank(dbFileName) && CollectionUtils.isNotEmpty(mFormViews)){
            for(BaseFormView view : mFormViews){
                BackResultModel backResultModel = view.getBackResultModel();
                if(backResultModel.getDb_field_name() != null && backResultModel.getDb_field_name().equals(dbFileName) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),tagNumModel)){
                    return backResultModel.getValues();
                }
            }
        }
        return null;
    }
    public String getToolsViewValForDbFieldName(String dbFileName) {
        return getToolsViewValForDbFieldName(getTagNumModel(),dbFileName);
    }

    /**
     * On a match, the result has hasKey true, the item key, and either the widget's display name
     * (getTitle true) or its value, with the notice flag mirroring getTitle. Without a match,
     * hasKey is false and only the item key is set. A blank key returns null.
     */
    public SelectKeyResultModel getToolsViewValForItemKey(TemplateLayoutTagModel tagNumModel,String itemKey, boolean getTitle){
        if(StringUtils.isNotBlank(itemKey)){
            SelectKeyResultModel selectKeyResultModel = new SelectKeyResultModel();
            if(CollectionUtils.isNotEmpty(mFormViews)){
                for(BaseFormView view : mFormViews){
                    BackResultModel backResultModel = view.getBackResultModel();
                    if(backResultModel.getKey().equals(itemKey) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),tagNumModel)){
                        selectKeyResultModel.setHasKey(true);
                        selectKeyResultModel.setItem_key(itemKey);

                        String returnStr;
                        returnStr = getTitle ? view.getFormWidgetModel().getName() : backResultModel.getValues();
                        selectKeyResultModel.setValue(returnStr);
                        selectKeyResultModel.setNotice(getTitle);
                        return selectKeyResultModel;
                    }
                }
            }
            selectKeyResultModel.setHasKey(false);
            selectKeyResultModel.setItem_key(itemKey);
            return selectKeyResultModel;
        }
        return null;
    }
    /**
     * Returns the value of the first view matching key and tag; null for a blank key or no match.
     */
    public String getToolsViewValForItemKey(TemplateLayoutTagModel tagNumModel,String itemKey){
        if(StringUtils.isNotBlank(itemKey)){
            SelectKeyResultModel selectKeyResultModel = new SelectKeyResultModel();
            if(CollectionUtils.isNotEmpty(mFormViews)){
                for(BaseFormView view : mFormViews){
                    BackResultModel backResultModel = view.getBackResultModel();
                    if(backResultModel.getKey().equals(itemKey) && ToolsUtils.compareTemplateTagNumber(backResultModel.getTagNumModel(),tagNumModel)){
                        return backResultModel.getValues();
                    }
                }
            }
        }
        return null;
    }
    /**
     * Reads the db field name from the matched view's widget model rather than its back result
     * model.
     */
    public String getDbFieldNameForItemKey(TemplateLayoutTagModel tagNumModel, String itemKey) {
        BaseFormView toolsView = getToolsViewForItemKey(tagNumModel,itemKey);
        if(toolsView != null){
            return toolsView.getFormWidgetModel().getDb_field_name();
        }
        return null;
    }
    public String getDbFieldNameForItemKey(String itemKey) {
        return getDbFieldNameForItemKey(getTagNumModel(),itemKey);
    }

    /**
     * Forwards the result to every view implementing AttachType; each receives it whatever the
     * request code.
     */
    public void onAttachFileBackResult(int requestCode, int resultCode, Intent data) {
        if(mFormViews != null){
            for(BaseFormView view : mFormViews){
                if(view instanceof AttachType){
                    ((AttachType)view).onActivityResult(requestCode,resultCode,data);
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BaseFormView> getListBaseFormView(){
        return mFormViews;
    }

    /**
     * Records the model under its item key, then pushes the whole collected set to the first
     * FormEntryTitleView with input type 65 only; type 67 views are not updated here. A null model
     * is ignored.
     */
    public void setToolsItemValControlModels(ToolsHeaderControlEntryModel noSelectHeardControlEntryModel) {
        if(noSelectHeardControlEntryModel != null){
            if(toolsHeardControlEntryModelMap == null){
                toolsHeardControlEntryModelMap = new HashMap<>();
            }
            toolsHeardControlEntryModelMap.put(noSelectHeardControlEntryModel.getItemKey(),noSelectHeardControlEntryModel);
            if(CollectionUtils.isNotEmpty(mFormViews)){
                for(BaseFormView view : mFormViews){
                    BackResultModel backResultModel = view.getBackResultModel();
                    int input_type = backResultModel.getInput_type();
                    if(input_type == 65){
                        if(view instanceof FormEntryTitleView){
                            FormEntryTitleView formEntryTitleView =(FormEntryTitleView) view;
                            formEntryTitleView.setBackSend(new ArrayList<ToolsHeaderControlEntryModel>(toolsHeardControlEntryModelMap.values()));
                            return;
                        }
                    }
                }
            }
        }
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }

    public void setPreClickPlugin(IToolsViewPreClickPlugin preClickPlugin) {
        this.preClickPlugin = preClickPlugin;
    }

    public JSONObject getTemplateObject() {
        return templateObject;
    }

    public void setTemplateObject(JSONObject templateObject) {
        this.templateObject = templateObject;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FormEntryTitleView> getFormEntryTitleView(){
        return formEntryTitleViews;
    }

    public void setBottomLayoutTag(LinearLayout bottomLayoutTag) {
        this.bottomLayoutTag = bottomLayoutTag;
    }

    /**
     * Reaches only the shared attachment view; form views implementing AttachType are reached
     * through onAttachFileBackResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(andImageView != null){
            andImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setImageAndFileLoafState(IUpLoadStateModel imageAndFileLoafState) {
        if(andImageView != null){
            andImageView.setUpImageAndFilePrs(imageAndFileLoafState);
        }
    }

    public void setEditImageAndFile(String files, String pictures) {
        if(andImageView != null){
            andImageView.setEditImageAndFile(files,pictures);
        }
    }

    /**
     * True once a file-select item has created the attachment view. isLoadingUp and
     * getImageAndFile use andImageView directly, so callers check this first.
     */
    public boolean hasImageAndFile() {
        if(andImageView != null){
            return true;
        }
        return false;
    }

    /**
     * Requires hasImageAndFile() to be true.
     */
    public boolean isLoadingUp() {
        return andImageView.isLoadingUp();
    }

    /**
     * Requires hasImageAndFile() to be true.
     */
    public JSONObject getImageAndFile() {
        JSONObject imageAndFile = andImageView.getAttachment();
        return imageAndFile;
    }

    /**
     * Must be set before setData to affect the views it builds.
     */
    public void setOtherParam(JSONObject otherParam) {
        this.otherParam = otherParam;
    }

    public ToolsSetValueCallbackPlugin getSetValueCallbackPlugin() {
        return setValueCallbackPlugin;
    }

    /**
     * Replaces any previous plugin; only one is held.
     */
    public void addSetValueCallbackPlugin(ToolsSetValueCallbackPlugin setValueCallbackPlugin) {
        this.setValueCallbackPlugin = setValueCallbackPlugin;
    }
}
