/*
 * Shows a screen of repeated template rows, fills them from JSON passed in the intent, and returns
 * the edited rows as JSON on an EventBus event. initData reads the intent extras, builds the
 * presenter and turns each selected JSON object into a StoreToolsEntryItemView row through
 * addTemplateLayout, which also applies header-driven show, hide and assign rules to the new row.
 * Rows live in viewMap, keyed by tag models whose numbers come from the counter tag, which only
 * increases. On confirm, getSendEntryData writes the rows out in sorted tag order, plus the
 * original ids no longer present under "delete". Empty protected hooks (onRightClick,
 * onTemplateAddAction, onTemplatedeleteAction, initIsFreeGoods) let subclasses react at those
 * points.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormBatchNumberView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.StoreToolsEntryItemView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsEntryPresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsEntryInterface;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.JSONParseUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ToolsEntryTemplateActivity extends ToolsBaseActivity implements ToolsEntryInterface {

    public static final String ENTRY_TITLE="entry_name";
    public static final String ENTRY_TEMPLATE_DATA="entry_template_data";
    public static final String ENTRY_STRUCTURE="entry_structure";
    public static final String SELECT_DATA="select_data";
    public static final String ITEM_VAL_CONTROL_MODEL="item_val_control_model";
    public static final String VIEW_KEY="view_key";
    public static final String HEADER_SEND_DATA="header_send_data";
    public static final String ENTRY_IS_ALLOW_DEL="entry_is_allow_del";
    public static final String ONLY_SHOW="only_show";
    public static final String ENTRY_IS_ALLOW_ADD="entry_is_allow_add";
    /**
     * Intent extra keys read in initData; each one is optional, and a missing key leaves the field
     * at its default.
     */
    public static final String ENTRY_IS_FOR_TABS = "entry_is_for_tabs";//表示仅仅作为tabs来处理数据，不做选择处理
    /**
     * Created in initEntryPresenter only after structure, headerSendData and entryItemBeanList are
     * read, because it is handed their values at that point.
     */
    protected ToolsEntryPresenter toolsEntryPresenter;

    //isForTabs当前activity有没有复用的功能性，当为true的时候不是作为筛选数据来使用，而是直接展示数据内容
    protected boolean isForTabs;

    /**
     * Structure name; it is used to build every row tag model and as the key of the "delete"
     * object in the returned JSON.
     */
    protected String structure = "";
    /**
     * Result model from the intent; the confirm click writes the serialized rows into it, so it
     * must have arrived as an extra before confirm is pressed.
     */
    protected BackResultModel backResultModel;
    /**
     * Field templates shared by every row; when this list is empty, addTemplateLayout adds
     * nothing.
     */
    protected List<TemplateViewItemBean> entryItemBeanList;
    protected ScrollView entryScrollContainer;
    public LinearLayout templateViewLayout;
    protected TextView addTemplateTv;
    //自定义布局
    public LinearLayout customTopLayout;
    /**
     * Maps each row's tag model to its view. It is a HashMap, so iteration order is not row order;
     * getSendEntryData sorts the keys before writing.
     */
    protected Map<TemplateLayoutTagModel, StoreToolsEntryItemView> viewMap = new HashMap<>();
    private int defaultInt=10;
    /**
     * Row counter starting at defaultInt (10). addTemplateLayout increments it before building a
     * row, so the first row gets 11, the second 12, and deleting a row never lowers it.
     */
    protected int tag=defaultInt;
    protected JSONArray selectAllObject;
    //是否允许添加
    protected boolean isShowAddBtn = true;
    //是否允许删除
    protected boolean isShowDelBtn = true;
    //仅仅是查看，不参与其他的操作
    protected boolean onlyShow;
    /**
     * Ids of the rows that came in through SELECT_DATA. getSendEntryData removes each id still
     * shown on screen, and what is left is reported as deleted.
     */
    protected List<Long> entryIds = new ArrayList<>();
    //与单头和明细之间有关联属性的字段集合
    protected List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels;
    protected String headerSendData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place before the base lifecycle runs; each
        // row later receives it through getEntryTag().
        setEntryTag(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        customTopLayout=(LinearLayout)findViewById(R.id.custom_top_layout);
        templateViewLayout = (LinearLayout) findViewById(R.id.template_view_fill_layout);
        addTemplateTv = (TextView) findViewById(R.id.add_new_tempalte_layout);
        entryScrollContainer = (ScrollView) findViewById(R.id.tools_entry_layout_scroll_container);

    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Confirm order: subclass hook first, then serialize the rows, store them on
        // backResultModel, post event code 2 and close.
        setRightText(R.string.is_sure,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
                String rendData = getSendEntryData();
                backResultModel.setPostValues(rendData);
                ToolsEventBusModel toolsEventBusModel=new ToolsEventBusModel();
                toolsEventBusModel.setEventCode(2);
                toolsEventBusModel.setEventObject(backResultModel);
                EventBus.getDefault().post(toolsEventBusModel);
                finish();
            }
        });

        addTemplateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addTemplateLayout(true);
                onTemplateAddAction();
            }
        });
        // Lets the event center add one row per incoming JSON object. The returned tag model
        // belongs to the row just added, because addTemplateLayout has already advanced tag; a
        // null object adds nothing and returns null.
        toolsEventBusManagementCenter.setToolsMoreSelectTemplateJson(new ToolsEventBusManagementCenter.ToolsMoreSelectTemplateJson() {
            @Override
            public TemplateLayoutTagModel handleItemTemplagetJson(JSONObject itemJson) {
                if (itemJson!=null){
                    addTemplateLayout(true);
                    TemplateLayoutTagModel templateLayoutTagModel= ToolsHelper.getTemplateLayoutTagModel(structure,tag);
                    return templateLayoutTagModel;
                }else {
                    return null;
                }
            }
        });
    }
    protected void onRightClick(){

    }
    protected void onTemplateAddAction(){

    }
    protected void onTemplatedeleteAction(){

    }
    @Override
    protected void initData() {
        // Clears old rows first; viewMap is not cleared here, so this relies on initData running
        // once for a fresh activity.
        templateViewLayout.removeAllViews();
        Intent intent=getIntent();
        if (intent.hasExtra(ENTRY_IS_ALLOW_DEL)){
            isShowDelBtn = intent.getBooleanExtra(ENTRY_IS_ALLOW_DEL,true);
        }
        if (intent.hasExtra(ONLY_SHOW)){
            onlyShow=intent.getBooleanExtra(ONLY_SHOW,false);
        }
        if (intent.hasExtra(ENTRY_IS_ALLOW_ADD)){
            isShowAddBtn = intent.getBooleanExtra(ENTRY_IS_ALLOW_ADD,true);
        }
        // The add button hides in read-only mode or when adding is not allowed; the tabs mode
        // below can also hide it.
        if (onlyShow || !isShowAddBtn){
            addTemplateTv.setVisibility(View.GONE);
        }
        if (intent.hasExtra(ENTRY_IS_FOR_TABS)){
            isForTabs = intent.getBooleanExtra(ENTRY_IS_FOR_TABS,false);
            changeEntryToTabsOperate();
        }
        if (intent.hasExtra(ENTRY_TITLE)){
            String name=intent.getStringExtra(ENTRY_TITLE);
            setText(name);
        }
        if (intent.hasExtra(ENTRY_STRUCTURE)){
            structure=intent.getStringExtra(ENTRY_STRUCTURE);
        }
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel= (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(VIEW_KEY)){
            viewKey = intent.getStringExtra(VIEW_KEY);
            toolsEventBusManagementCenter.setViewKey(viewKey);
        }
        if (intent.hasExtra(HEADER_SEND_DATA)){
            headerSendData = intent.getStringExtra(HEADER_SEND_DATA);
        }
        if (intent.hasExtra(ITEM_VAL_CONTROL_MODEL)){
            toolsHeaderControlEntryModels = (List<ToolsHeaderControlEntryModel>) intent.getSerializableExtra(ITEM_VAL_CONTROL_MODEL);
        }
        if (intent.hasExtra(ENTRY_TEMPLATE_DATA)){
            entryItemBeanList= (List<TemplateViewItemBean>) intent.getSerializableExtra(ENTRY_TEMPLATE_DATA);
        }
        // Runs after structure, header data and templates are read and before any row is built, so
        // the presenter sees the final values.
        initEntryPresenter();
        if (intent.hasExtra(SELECT_DATA)){
            String selectStr = intent.getStringExtra(SELECT_DATA);
            // A parse or fill error is only printed; rows built before the failure stay on screen.
            try {
                selectAllObject = JSONArray.parseArray(selectStr);
                detailSelectData(selectAllObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // In read-only mode the customer and store ids are not read, so memberId and storeId stay
        // 0.
        if (!onlyShow) {
            getCustomerIdAndStoreId();
        }
        // Adds a single empty row only when the selected data produced no rows, including when
        // SELECT_DATA was absent.
        if (CollectionUtils.isEmpty(viewMap)){
            initTemplateData();
        }
    }

    /******
     * tabs 模式下去掉内边距并隐藏添加按钮
     *****/
    private void changeEntryToTabsOperate() {
        // Only has an effect when the extra set isForTabs to true.
        if (isForTabs) {
            entryScrollContainer.setPadding(0, 0, 0, 0);
            addTemplateTv.setVisibility(View.GONE);
        }
    }

    private void initEntryPresenter() {
        toolsEntryPresenter=new ToolsEntryPresenter(this,IWorkerTemplateManager.getInstance());
        toolsEntryPresenter.setStructure(structure);
        toolsEntryPresenter.setHeardSendData(headerSendData);
        toolsEntryPresenter.setTemplateViewItemBeans(entryItemBeanList);
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // Returns a new map on each call, pairing each row tag with that row's TemplateLayout; it
        // is empty when there are no rows. It also passes the current header data to the event
        // center.
        Map<TemplateLayoutTagModel,TemplateLayout> templateLayoutMap=new HashMap<>();
        if (viewMap!=null&&viewMap.size()>0){
            Iterator<TemplateLayoutTagModel> keyIterator = viewMap.keySet().iterator();
            while (keyIterator.hasNext()){
                TemplateLayoutTagModel tagNumModel = keyIterator.next();
                StoreToolsEntryItemView itemView = viewMap.get(tagNumModel);
                TemplateLayout templateLayout = itemView.getTemplateLayout();
                templateLayoutMap.put(tagNumModel,templateLayout);
            }
        }
        toolsEventBusManagementCenter.setHeaderSendData(headerSendData);
        return templateLayoutMap;
    }

    /**
     * Each non-free item goes to the next row number, starting at 11. For example, 3 items give size 13 and i runs
     * 11, 12, 13, reading indices 0, 1, 2.
     */
    private void detailSelectData(JSONArray jsonArray){
        if (jsonArray!=null){
            int size = jsonArray.size();
            size+=defaultInt;
            for (int i=defaultInt+1;i<=size;i++){
                JSONObject itemObject = jsonArray.getJSONObject(i-(defaultInt+1));
                if (itemObject==null){
                    // A null element ends all filling, so later elements are not shown.
                    return;
                }
                long enrtyId=0;
                if (itemObject.containsKey("id")){
                    String GoodsIdString = itemObject.getString("id");
                    if (StringUtils.isNotBlank(GoodsIdString)){
                        // Long.valueOf throws on a non-numeric id; the exception reaches the catch
                        // in initData and stops filling at this element.
                        enrtyId=Long.valueOf(GoodsIdString);
                        entryIds.add(enrtyId);
                    }
                }
                if (itemObject.containsKey("is_free")) {
                    int free = itemObject.getIntValue("is_free");
                    if (free == 1){
                        // Rows flagged free are handed to the initIsFreeGoods hook and get no row
                        // here, but i still advances.
                        initIsFreeGoods(itemObject);
                        continue;
                    }
                }
                if (i>=defaultInt+1) {
                    // Building the row advances tag, so the lookup below targets the row just
                    // created.
                    addTemplateLayout(true);
                }
                // Looks up the row whose tag number equals tag; if none matches, filling stops.
                StoreToolsEntryItemView viewItem = getLayoutByTagModel(ToolsHelper.getTemplateLayoutTagModel(structure, tag));
                if (viewItem==null){
                    return;
                }
                viewItem.setDataObject(itemObject);
                viewItem.setGoodsId(enrtyId);
                TemplateLayout templateLayout = viewItem.getTemplateLayout();

                if (onlyShow) {
                    // Read-only rows also receive the whole source object, not only the per-field
                    // values set below.
                    templateLayout.setTemplateObject(itemObject);
                }
                List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
                // Every form view of the row is filled from the same source object by matching
                // database field names.
                if (CollectionUtils.isNotEmpty(baseFormViews)&&itemObject!=null) {
                    for (BaseFormView baseFormView:baseFormViews){
                        initDetailView(baseFormView,itemObject);
                    }
                }
            }
        }
    }

    /**
     * Copies the value whose key equals the view's db field name. A sku_name field also triggers
     * picture filling, and in edit mode an input type of 127 triggers batch setup even when the
     * field is missing from the object.
     */
    protected void initDetailView(BaseFormView baseFormView,JSONObject itemObject){
        TemplateViewItemBean itemBean = baseFormView.getFormWidgetModel();
        if (itemBean!=null) {
            String fieldName = itemBean.getDb_field_name();
            if (StringUtils.isNotBlank(fieldName)&&itemObject.containsKey(fieldName)) {
                String value = itemObject.getString(fieldName);
                baseFormView.setViewData(value);
                if (fieldName.equals("sku_name")) {
                    detailEntryNoDbView(baseFormView, itemObject);
                }
            }
            if (!onlyShow&&itemBean.getInput_type() == 127) {
                detailBatchView(baseFormView, itemObject);
            }
        }
    }

    /**
     * Sets the picture only when the object has sku_pic and the view is a FormGoodPickerView;
     * otherwise nothing happens.
     */
    protected void detailEntryNoDbView(BaseFormView baseFormView,JSONObject itemObject){
        //处理数据回填
        if (itemObject.containsKey("sku_pic")) {
            String name = itemObject.getString("sku_pic");
            if (baseFormView instanceof FormGoodPickerView) {
                ((FormGoodPickerView)baseFormView).setPicData(name);
            }
        }
    }

    protected void detailBatchView(BaseFormView baseFormView,JSONObject itemObject){
        //对于批次和多规格的需要特殊处理
        if (itemObject.containsKey("sku_is_open_batch")) {
            String isOpen = itemObject.getString("sku_is_open_batch");
            boolean isOpenBatch=false;
            // "1" gives true and "0" gives false; "true" fails integer parsing and falls back to
            // Boolean.valueOf, giving true; a blank value leaves false.
            if (StringUtils.isNotBlank(isOpen)){
                try {
                    isOpenBatch=Integer.parseInt(isOpen)==1?true:false;
                }catch (Exception e){
                    //为了兼容0或者1，true或者false这两种情况
                    isOpenBatch=Boolean.valueOf(isOpen);
                }

            }
            // Only an enabled batch reaches the view; a missing or blank rule id is passed as 0.
            // The cast assumes that input type 127 views are FormBatchNumberView.
            if (isOpenBatch) {
                long batchRuleId=0;
                if (itemObject.containsKey("sku_batch_number_rule_id")) {
                    String ruleId = itemObject.getString("sku_batch_number_rule_id");
                    if (StringUtils.isNotBlank(ruleId)){
                        batchRuleId=Long.parseLong(ruleId);
                    }
                }
                ((FormBatchNumberView)baseFormView).setIsOpenBatch(isOpenBatch, batchRuleId);
            }
        }
    }
    /**
     * Builds the one default row; any exception while building is printed and leaves the screen
     * without rows.
     */
    private void initTemplateData(){
        try {
            addTemplateLayout(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds one row from entryItemBeanList under the next tag, wires its click and delete
     * callbacks, registers it in viewMap and the layout, and refreshes the event center. When
     * mainThread is false the header-dependent rules are not applied to the row.
     */
    protected void addTemplateLayout(boolean mainThread){
        if (CollectionUtils.isNotEmpty(entryItemBeanList)) {
            tag++;
            TemplateLayoutTagModel tagNumModel=ToolsHelper.getTemplateLayoutTagModel(structure,tag);
            StoreToolsEntryItemView view=new StoreToolsEntryItemView(this,onlyShow,isForTabs,isShowDelBtn);
            //点击前为关联客户的选择控件设置客户id
            view.getTemplateLayout().setPreClickPlugin(new IToolsViewPreClickPlugin() {
                @Override
                public boolean onClickAndIsIntercept(BaseFormView baseFormView) {
                    TemplateViewItemBean formWidgetModel = baseFormView.getFormWidgetModel();
                    if (baseFormView.getBackResultModel().getInput_type() == 16 &&
                            "bill_order_customer".equals(formWidgetModel.getObject_key())) {
                        //选择客户
                        ((FormGoodPickerView)baseFormView).setMemberId(memberId);
                    }
                    return false;
                }
            });
            view.setTemplateValue(entryItemBeanList,tagNumModel,getEntryTag());
            view.setDeleteBackInterface(new StoreToolsEntryItemView.DeleteBackInterface() {
                @Override
                public void detailDeleteItem(TemplateLayoutTagModel tagNumModel) {
                    // Removes the first key whose tag number matches. The loop breaks right after
                    // the removal, because advancing this key-set iterator after viewMap.remove
                    // would throw ConcurrentModificationException.
                    Iterator<TemplateLayoutTagModel> iterator = viewMap.keySet().iterator();
                    while (iterator.hasNext()){
                        TemplateLayoutTagModel model = iterator.next();
                        if (ToolsUtils.compareTemplateTagNumber(model,tagNumModel)){
                            viewMap.remove(model);
                            initEventManagerCenter();
                            onTemplatedeleteAction();
                            break;
                        }
                    }
                }
            });
            // The row is registered before initEventManagerCenter so the refreshed event center
            // sees it.
            viewMap.put(tagNumModel,view);
            templateViewLayout.addView(view);
            initEventManagerCenter();
            if (mainThread){
                //主线程中处理设置与表头依赖的值，在多线程中不处理
                detailToolsItemValControlModel(view,tagNumModel);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getActivityTag() {
        return R.integer.EntryTemplateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iworker_tools_entry_template_layout;
    }

    /**
     * Applies every header control model's item rules to this single row; nothing happens when no
     * control models were passed in.
     */
    protected void detailToolsItemValControlModel(StoreToolsEntryItemView view,TemplateLayoutTagModel tagNumModel){
        if (CollectionUtils.isNotEmpty(toolsHeaderControlEntryModels)){
            for (ToolsHeaderControlEntryModel model:toolsHeaderControlEntryModels){
                List<ToolsItemValControlModel> toolsItemValControlModels = model.getToolsItemValControlModels();
                dealWithControlModels(toolsItemValControlModels,view,tagNumModel);
            }
        }
    }
    /**
     * Each rule names one or more item keys and an action: 0 hides the matching view, 1 shows it
     * except batch views, and 2 assigns a value. Any other action and any key with no view in this
     * row are ignored.
     */
    private void dealWithControlModels(List<ToolsItemValControlModel> list,StoreToolsEntryItemView view,TemplateLayoutTagModel tagNumModel){
        if (CollectionUtils.isNotEmpty(list)){
            for (ToolsItemValControlModel model:list){
                String itemKeyString = model.getItem_key();
                if (StringUtils.isNotBlank(itemKeyString)){
                    List<String> keyList = StringUtils.converStrToList(itemKeyString);
                    for (String itemKey:keyList){
                        BaseFormView formView = view.getTemplateLayout().getToolsViewForItemKey(tagNumModel,itemKey);
                        int action = model.getAction();
                        if (formView!=null){
                            if (action==0){
                                //隐藏
                                formView.setVisibility(View.GONE);
                            }else if(action==1){
                                //显示
                                if (!(formView instanceof FormBatchNumberView)){
                                    //批次控件比较特殊，此处不作显示隐藏处理，只有外界多规格控制，控制其是否展示
                                    formView.setVisibility(View.VISIBLE);
                                }
                            }else if(action==2){
                                //赋值
                                Object valueObject = model.getValuesObject();
                                // Assignment first tries the structured tab mapping; if that
                                // throws, for example because the value is not a JSON object, the
                                // plain string is set instead. A null value becomes the text
                                // "null".
                                try {
                                    wrapDataHandle(formView, String.valueOf(valueObject));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    formView.setViewData(String.valueOf(valueObject));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Spreads one structured value over several views of the same layout. The value is a JSON
     * object keyed by tab name. The view's data_property lists the tabs, and
     * item_config.wrap_data_property.new_target_items maps groups of source field to target item
     * key. Example: tabs ["a"], value {"a":{"name":"X"}}, targets {"g":{"name":"k1"}} sets "X" on
     * the view with item key k1. A later tab overwrites an earlier one for the same key, and a bad
     * cast or parse throws back to the caller's fallback.
     */
    private void wrapDataHandle(BaseFormView formView, String valueObject) {
        JSONObject valueObj = (JSONObject) JSONObject.parse(valueObject);
        String itemConfig = formView.getFormWidgetModel().getItem_config();
        JSONObject itemConfigJsonObj = (JSONObject) JSON.parse(itemConfig);
        JSONObject newTargetItemsJsonObj = JSONParseUtils.getJsonObj(itemConfigJsonObj, "wrap_data_property", "new_target_items");

        if (newTargetItemsJsonObj != null) {
            String dataProperty = formView.getFormWidgetModel().getData_property();
            if (!TextUtils.isEmpty(dataProperty)) {
                JSONObject dataPropertyJsonObj = (JSONObject) JSON.parse(dataProperty);

                if (dataPropertyJsonObj.size() != 0 && dataPropertyJsonObj.containsKey("tabs")) {

                    JSONArray tabs = dataPropertyJsonObj.getJSONArray("tabs");
                    if (tabs != null && tabs.size() > 0) {
                        for (int i = 0; i < tabs.size(); i++) {
                            String tab = tabs.getString(i);
                            if (valueObj.containsKey(tab)) {
                                JSONObject resultJsonObj = valueObj.getJSONObject(tab);
                                for (Map.Entry<String, Object> entry : newTargetItemsJsonObj.entrySet()) {
                                    JSONObject valueJsonObj = (JSONObject) entry.getValue();
                                    for (Map.Entry<String, Object> valueEntry : valueJsonObj.entrySet()) {

                                        String field = valueEntry.getKey();
                                        String itemKey = (String) valueEntry.getValue();
                                        String val = resultJsonObj.getString(field);

                                        // Skips empty field names, empty item keys and fields
                                        // absent from the tab's object, so an absent field never
                                        // blanks a target.
                                        if (!TextUtils.isEmpty(field) && !TextUtils.isEmpty(itemKey) && val != null) {
                                            TemplateLayout templateLayout = formView.getTemplateLayout();
                                            BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(itemKey);
                                            if (baseFormView != null) {
                                                baseFormView.setViewData(val);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds {"data":[...],"structure":...}. With no rows or a blank structure it shows a toast
     * and returns an empty data array with no "delete" key.
     */
    public String getSendEntryData(){
        JSONObject returnObject=new JSONObject();
        JSONArray jsonArray=new JSONArray();
        returnObject.put("data",jsonArray);
        returnObject.put("structure",structure);
        if (viewMap!=null&&viewMap.size()>0&& StringUtils.isNotBlank(structure)){
            Set<TemplateLayoutTagModel> set = viewMap.keySet();
            List<TemplateLayoutTagModel> list = new ArrayList<TemplateLayoutTagModel>(set);
            // Collections.sort uses the tag model's natural order, so rows are written in tag
            // order rather than HashMap order.
            Collections.sort(list);
            LinkedHashSet<TemplateLayoutTagModel> hashSet = new LinkedHashSet<>(list);
            Iterator<TemplateLayoutTagModel> setIterator = hashSet.iterator();
            while (setIterator.hasNext()){
                JSONObject jsonObject=new JSONObject();
                StoreToolsEntryItemView dataItemView = viewMap.get(setIterator.next());
                long id = dataItemView.getGoodsId();
                if (id>0) {
                    jsonObject.put("id",id);
                }
                JSONObject oldObject = dataItemView.getDataObject();
                if (oldObject!=null){
                    // When the row came from selected data, its original object is the base, so
                    // fields with no form view are still sent along with the form values written
                    // below.
                    jsonObject=oldObject;
                }
                // Keeping a shown id here would report it as deleted; ids left after the loop
                // belong to original rows the user removed.
                if (entryIds.size()>0&&entryIds.contains(id)){
                    entryIds.remove(Long.valueOf(id));
                }
                if (dataItemView!=null) {
                    for (BackResultModel model : dataItemView.getTemplateLayout().getReturnResultModel().getData()) {
                        String dbField = model.getDb_field_name();
                        String value = model.getValues();
                        // An id field whose value parses to 0 is skipped, so a new-row 0 never
                        // replaces the id already in the base object; a non-numeric id value
                        // throws NumberFormatException.
                        if (dbField!=null&&dbField.equals("id")&&StringUtils.isNotBlank(value)&&Long.parseLong(value)==0){
                            continue;
                        }
                        jsonObject.put(dbField, value);
                    }
                }
                jsonArray.add(jsonObject);
            }
            returnObject.put("data",jsonArray);
            // Removed original ids are sent as {"delete":{structure:[ids]}}, in the order they
            // arrived.
            if (entryIds!=null&&entryIds.size()>0){
                int dSize = entryIds.size();
                JSONArray deteleArray = new JSONArray();
                for (int i=0;i<dSize;i++){
                    deteleArray.add(entryIds.get(i));
                }
                JSONObject sendDeteleObject = new JSONObject();
                sendDeteleObject.put(structure,deteleArray);
                returnObject.put("delete",sendDeteleObject);
            }
            return returnObject.toJSONString();
        }else {
            ToastUtils.showShort("没有选择商品");
            return returnObject.toJSONString();
        }
    }
    protected void initIsFreeGoods(JSONObject jsonObject){

    }
    /**获取表单中用来特殊处理的业务数据*/
    protected void getCustomerIdAndStoreId(){
        if (StringUtils.isNotBlank(headerSendData)) {
            JSONArray headerDataArray = JSON.parseArray(headerSendData);
            int size = headerDataArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject itemObject = headerDataArray.getJSONObject(i);
                String dbFileName = itemObject.getString("db_field_name");
                if (StringUtils.isNotBlank(dbFileName) && dbFileName.equals("customer_id")) {
                    try {
                        memberId = itemObject.getLongValue("value");
                    } catch (Exception e) {
                        memberId = 0;
                    }
                } else if (StringUtils.isNotBlank(dbFileName) && dbFileName.equals("store_id")) {
                    try {
                        storeId = itemObject.getLongValue("value");
                    } catch (Exception e) {
                        storeId = 0;
                    }
                }
            }
        }
    }
    /**
     * Customer id read from the header data; row pickers for the order customer receive it on
     * click.
     */
    protected long memberId;//客户id
    protected long storeId;//仓库id
    @Override
    public void setTemplateTitle(String title) {

    }

    @Override
    public void networkSuccessfully(JSONObject jsonResults) {

    }

    @Override
    public void networkFailure() {

    }

    @Override
    public void addSelectGoodsView(View view) {
        // Views supplied by the presenter go into the top area above the rows, not into the row
        // list.
        customTopLayout.addView(view);
    }
    /**
     * Scans every key and keeps the last match, returning null when no tag number matches.
     */
    private StoreToolsEntryItemView getLayoutByTagModel(TemplateLayoutTagModel tagNumModel){
        Iterator<TemplateLayoutTagModel> iterator = viewMap.keySet().iterator();
        StoreToolsEntryItemView view=null;
        while (iterator.hasNext()){
            TemplateLayoutTagModel model = iterator.next();
            if (ToolsUtils.compareTemplateTagNumber(tagNumModel,model)){
                view=viewMap.get(model);
            }
        }
        return view;
    }
}
