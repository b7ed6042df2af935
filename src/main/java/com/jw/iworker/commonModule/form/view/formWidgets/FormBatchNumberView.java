/*
 * Form field for a product's batch number ("ph") or serial number ("xlh"), and its behaviour
 * depends on the stock direction read from the item config (1 inbound, 0 outbound). Clicks on the
 * top row or on the auto-generate button post EventBus events with codes 5 and 4, asking another
 * component for the selection inputs. Those inputs come back through one of the two setSelectItems
 * overloads, which open the manual batch screen, call the auto-generate API, or open the batch
 * list screen. Picked numbers return through backAction or setViewData, are kept in mDate, are
 * shown in rightTv or the batch input view, and are read back by getResultValues. setIsOpenBatch
 * and setViewData branch on both the type and the direction, so they work as intended only after
 * setBatchNumberType and initWidgetView have run.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackBatchNumberModel;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsDBSetModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.view.BatchNumber.ToolsBatchNumberListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsBatchNumberActivity;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.widget.ErpProductDetailBatchInputView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ToolsBatchGenerateView;
import com.jw.iworker.widget.scans.CaptureBatchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 批号或者序列号
 */
public class FormBatchNumberView extends BaseFormView<String> implements View.OnClickListener {
    private RelativeLayout topLayout;
    private ToolsBatchGenerateView automaticallyBatch;//自动生成批号组件
    private ErpProductDetailBatchInputView batchInputView;//序列号输入控件
    private TextView leftTv;
    private TextView rightTv;
    private ImageView arrowIv;
    /**
     * Compared as a string, and only the exact value "1" hides the auto-generate button, both in
     * initConfig and in setIsOpenBatch.
     */
    private String noShowAutoCreateBatch; // 不显示自动生成批号标志(0:显示/1:不显示)
    private String batchName; //批次名称(批号，序列号)
    private boolean productIsOpenBatch; // 当前商品是否开启批次
    private long batchRuleId; //批次规则id
    private boolean companyIsOpenBatch; // 公司是否开启批次
    /**
     * An int field starts at 0, which equals OUT_STOCK, so a config without "is_in_stock" makes
     * the field behave as an outbound one.
     */
    private int isInStock; //是否入库操作(1:入库; 0:出库)
    private final String XLH = "xlh";
    private final String PH = "ph";
    private final int IN_STOCK = 1;
    private final int OUT_STOCK = 0;
    /**
     * Starts as "" rather than null, so the many equals checks against PH and XLH are simply false
     * until a type is set.
     */
    private String  batchNumberType = ""; //批号(ph)或者序列号(xlh)
    private long skuId = 0;
    private int qty = 0;
    /**
     * backAction and the auto-generate response replace this list, while setViewData appends to
     * it; its size is the serial-number count shown in rightTv.
     */
    private List<String> mDate = new ArrayList<>(); // 保存已经生成的批号
    /**
     * Decides whether setSelectItems(JSONObject) opens the manual screen or calls the
     * auto-generate API; the top row sets it to true and the auto button sets it to false.
     */
    private boolean isManually = true; // 是否是手动去生成批号
    private boolean isDetail; // 是否是详情界面
    /**
     * setViewData sets this to true for serial numbers outside the detail screen, and onClick then
     * always opens the selection flow from the top row.
     */
    private boolean canEdit; //可编辑情况的标志 true: 可编辑

    public FormBatchNumberView(Context context) {
        this(context, null);
    }

    /**
     * isDetail is assigned only after the chained constructors finish, so initNewView runs with it
     * still false; initNewView does not read it.
     */
    public FormBatchNumberView(Context context, boolean isDetail) {
        this(context, null);
        this.isDetail = isDetail;
    }

    public FormBatchNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormBatchNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNewView();
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if (templateViewItemBean != null) {
            initConfig(templateViewItemBean.getItem_config());
        }
        // The field stays hidden until setIsOpenBatch(true, …) or setViewData with non-blank data
        // makes it visible.
        setVisibility(GONE);
    }


    public void initNewView() {
        // Passing this as the root attaches the inflated layout directly to this view, so the
        // later findViewById calls find the children.
        View view = View.inflate(getContext(), R.layout.from_batch_number_view, this);
        leftTv = (TextView) view.findViewById(R.id.widget_form_left_title);
        rightTv = (TextView) view.findViewById(R.id.widget_form_right_value);
        arrowIv = (ImageView) view.findViewById(R.id.view_right_arrow);
        automaticallyBatch = (ToolsBatchGenerateView) view.findViewById(R.id.automatically_generated_batch);
        batchInputView = (ErpProductDetailBatchInputView) view.findViewById(R.id.batch_input_view);
        batchInputView.setBatchMode(2);
        // The scan icon in the input view opens the batch scanner through qrcodeClick, which is
        // defined below.
        batchInputView.setIvQrcodeLinkClick(qrcodeClick);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        topLayout.setOnClickListener(this);

        automaticallyBatch.setOnClickListener(this);
        setVisibility(GONE);
    }
    View.OnClickListener qrcodeClick=new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), CaptureBatchActivity.class);
            intent.putExtra("goods_number", 1);
            // The scan result comes back through the base class's return path instead of a
            // callback here.
            postReturnResultModelToPage(intent);
        }
    };

    @Override
    protected void backAction(String backModel) {
        try {
            // Expects a JSON array of strings; if parsing throws, the catch leaves mDate and the
            // display unchanged.
            mDate = JSON.parseArray(backModel,String.class);
            if (isInStock == IN_STOCK) { // 入库
                // Inbound batch numbers are joined into the editable input view, while inbound
                // serial numbers show only their count.
                if (batchNumberType.equals(PH)) {
                    batchInputView.setBatchNum(StringUtils.getStringValueForList(mDate));
                } else if (batchNumberType.equals(XLH)) {
                    rightTv.setText(String.valueOf(mDate.size()));
                }
            } else if (isInStock == OUT_STOCK){ // 出库
                if (batchNumberType.equals(PH)) {
                    rightTv.setText(StringUtils.getStringValueForList(mDate));
                } else {
                    rightTv.setText(String.valueOf(mDate.size()));
                }
                // For outbound, the selection count is pushed to the "qty" field with event code
                // 6, so the quantity follows the selection; for example, picking three serial
                // numbers sets qty to "3".
                ToolsDBSetModel toolsDBSetModel = new ToolsDBSetModel();
                toolsDBSetModel.setDbFieldName("qty");
                toolsDBSetModel.setTagNumModel(getBackResultModel().getTagNumModel());
                toolsDBSetModel.setValue(String.valueOf(mDate.size()));
                ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                toolsEventBusModel.setEventCode(6);
                toolsEventBusModel.setEventObject(toolsDBSetModel);
                EventBus.getDefault().post(toolsEventBusModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getResultValues() {
        // For an inbound batch number, the text is read straight from the input view, so manual
        // typing counts even when mDate is empty.
        if (isInStock == IN_STOCK) { // 入库
            if (batchNumberType.equals(PH)) {
                return batchInputView.getBatchNum();
            } else if (batchNumberType.equals(XLH) && CollectionUtils.isNotEmpty(mDate)) {
                return StringUtils.getStringValueForList(mDate);
            }
        } else if (isInStock == OUT_STOCK) { // 出库
            if (CollectionUtils.isNotEmpty(mDate)) {
                return StringUtils.getStringValueForList(mDate);
            } else {
                // Outbound with nothing selected gives null, the same as an inbound serial number
                // with an empty list or a direction other than 0 or 1.
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The plugin can veto the click; when it returns true, no selection flow starts.
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        switch (v.getId()) {
            case R.id.top_layout:
                // On the detail screen and on editable loaded data, the row always opens the flow,
                // whatever the type.
                if(isDetail){ // 详情界面
                    detailSelectItems();
                    break;
                }
                if(canEdit){ // 可编辑入库的时候走批次界面
                    detailSelectItems();
                    break;
                }
                if (batchNumberType.equals(XLH)) { // 当前批次类型为序列号
                    isManually = true;
                    detailSelectItems();
                } else if (batchNumberType.equals(PH) && isInStock == OUT_STOCK){ // 批号出库可点击选择
                    detailSelectItems();
                }
                break;
            case R.id.automatically_generated_batch:
                // The auto button goes through the same request path, but setSelectItems later
                // calls the generate API instead of opening the manual screen.
                isManually = false;
                detailSelectItems();
                break;
        }
    }

    private void detailSelectItems() {
        try {
            JSONObject selectItemObject = null;
            if (isInStock == IN_STOCK) { // 入库时选择由商品名称和数量字段控制
                // The JSON names the form fields whose values should come back: product id and
                // quantity for inbound.
                selectItemObject = JSONObject.parseObject("{'sku_id':'sku_id','qty':'qty'}");
            } else if (isInStock == OUT_STOCK){ // 出库时要考虑批次规则字段，依据后台规则
                // When detailDataProperty leaves batchPostDataModels non-empty, the rules are
                // posted with code 5 and selectItemObject stays null; otherwise only the product
                // id is requested.
                detailDataProperty(); //在detailDataProperty中赋值batchPostDataModels
                if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                    toolsEventBusModel.setEventCode(5);
                    toolsEventBusModel.setEventObject(batchPostDataModels);
                    EventBus.getDefault().post(toolsEventBusModel);
                } else {
                    selectItemObject = JSONObject.parseObject("{'sku_id':'sku_id'}");
                }
            }
            BackBatchNumberModel backBatchNumberModel =new BackBatchNumberModel();
            BackResultModel backResultModel = getBackResultModel();
            backBatchNumberModel.setType(backResultModel.getInput_type());
            backBatchNumberModel.setTagNumModel(backResultModel.getTagNumModel());
            backBatchNumberModel.setViewKey(backResultModel.getKey());
            backBatchNumberModel.setSelectItem(selectItemObject);

            ToolsEventBusModel toolsEventBusModel=new ToolsEventBusModel();
            // Event code 4 is posted in every successful pass, including the outbound-with-rules
            // case, where its select item is null.
            toolsEventBusModel.setEventCode(4);
            toolsEventBusModel.setEventObject(backBatchNumberModel);
            EventBus.getDefault().post(toolsEventBusModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * 根据商品id和数量去手动或自动生成批次
         * @param jsonObject
         */
    public void setSelectItems(JSONObject jsonObject){
        // Checks run in order: product id above 0, then (outside the detail screen) a quantity
        // above 0; each failure shows a toast and stops. For example, {"sku_id":12,"qty":0} stops
        // at the quantity prompt.
        if(jsonObject != null){
            if (jsonObject.containsKey("sku_id")) {
                skuId = jsonObject.getLongValue("sku_id");
                if (skuId <= 0) {
                    ToastUtils.showShort("请先选择商品");
                    return;
                }
                if (isDetail) {
                    // The detail screen skips the quantity check, because the manual screen is
                    // only viewed there.
                    getManallyBatch();
                    return;
                }
                if (jsonObject.containsKey("qty")) {
                    try {
                        // getIntValue throws on a value that cannot be read as an int, and the
                        // catch turns that into the format toast.
                        qty = jsonObject.getIntValue("qty");
                    } catch (Exception e) {
                        ToastUtils.showShort("数量格式不对");
                        return;
                    }
                    if (qty <= 0) {
                        ToastUtils.showShort("请输入数量");
                        return;
                    }
                    if(isManually) {
                        getManallyBatch();
                    } else {
                        getAutomaticallyBatch();
                    }
                } else {
                    ToastUtils.showShort("请输入数量");
                }
            }else{
                ToastUtils.showShort("请先选择商品");
            }
        } else {
            ToastUtils.showShort("请先选择商品");
        }
    }
    /*
    **通过判断条件，设定参数，传递给批次列表
    * @param selectKeyResultModels
    */
    public void setSelectItems(List<SelectKeyResultModel> selectKeyResultModels){
        // An empty list opens the batch list without extra parameters; a non-empty list that fails
        // judgeDataStandard opens nothing.
        if(CollectionUtils.isNotEmpty(selectKeyResultModels)){
            HashMap<String, Object> sendParam = judgeDataStandard(selectKeyResultModels);
            if (sendParam != null) {
                jumpSelectBatchActivity(sendParam);
                return;
            }
        } else {
            jumpSelectBatchActivity(null);
        }
    }
    //判断传入之间和后台给的规则是否吻合,如果吻合,格式化参数(用于设置给商品id,数量和批号),取出商品id
    private HashMap<String, Object> judgeDataStandard(List<SelectKeyResultModel> selectKeyResultModels) {
        // Each rule in batchPostDataModels is matched against the non-notice results by item key;
        // a match needs hasKey and a non-null value, and the value is stored under the rule's db
        // field name. For example, the rule (item "a", field "sku_id") with the result (item "a",
        // value "42") gives {sku_id: "42"} and sets skuId to 42.
        if (CollectionUtils.isNotEmpty(batchPostDataModels)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels) {
                String viewItemKey = batchPostDataModel.getItem_key();
                String noticeKey = batchPostDataModel.getNotice_item_key();
                String dbFieldKey = batchPostDataModel.getDb_field_name();
                boolean hasData = false;
                for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                    if(selectKeyResultModel.isNotice()) {
                        continue;
                    }
                    String viewKey = selectKeyResultModel.getItem_key();
                    String resultValue = selectKeyResultModel.getValue();
                    if (viewKey.equals(viewItemKey) && selectKeyResultModel.isHasKey() && resultValue != null) {
                        map.put(dbFieldKey, resultValue);
                        if (dbFieldKey.equals("sku_id")) {
                            // A non-numeric product id makes Long.parseLong throw out of this
                            // method.
                            skuId = Long.parseLong(resultValue);
                        }
                        hasData = true;
                        break;
                    }
                }
                // A required rule with no value stops the whole check, shows the value of the
                // notice result whose key matches the rule's notice key, and returns null.
                if (!hasData && (batchPostDataModel.is_necessary())) {
                    for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels) {
                        String viewKey = selectKeyResultModel.getItem_key();
                        if (viewKey.equals(noticeKey)&&selectKeyResultModel.isNotice()) {
                            ToastUtils.showShort("请先填写"+selectKeyResultModel.getValue());
                            break;
                        }
                    }

                    return null;
                }
            }
            return map;
        }
        // With no rules loaded, null is returned, so the non-empty-list overload of setSelectItems
        // opens nothing.
        return null;
    }

    /**
     * 是否开启批次，开启的话，根据批次规则是否显示自动生成批次按钮
     * @param isOpen
     */
    public void setIsOpenBatch(boolean isOpen, long batchRuleId) {
        // Both values are stored whether or not the batch is open, so productIsOpenBatch() and
        // getBatchRuleId() reflect the last call.
        this.productIsOpenBatch = isOpen;
        this.batchRuleId = batchRuleId;
        if (isOpen) {
            setVisibility(VISIBLE);
            if (isInStock == IN_STOCK) { // 入库
                if (StringUtils.isNotBlank(batchNumberType)) {
                    if (batchNumberType.equals(XLH)) { // 序列号
                        topLayout.setOnClickListener(this);
                        rightTv.setVisibility(VISIBLE);
                    } else if (batchNumberType.equals(PH)) { // 批号
                        topLayout.setOnClickListener(null);
                        batchInputView.setVisibility(VISIBLE);
                        arrowIv.setVisibility(GONE);
                    }
                    // The auto button is shown only when a batch rule exists; with a rule id of 0
                    // or less, its current visibility is left as it is.
                    if (batchRuleId > 0) { // 入库状态下需要判断是否显示自动生成按钮
                        if (noShowAutoCreateBatch != null && "1".equals(noShowAutoCreateBatch)) { // 不显示自动生成按钮
                            automaticallyBatch.setVisibility(GONE);
                        } else {
                            automaticallyBatch.setVisibility(VISIBLE);
                        }
                    }
                }
            } else { // 出库
                topLayout.setOnClickListener(this);
                rightTv.setVisibility(VISIBLE);
            }
        } else {
            // Only the displayed count is reset; mDate keeps its contents.
            setVisibility(GONE);
            rightTv.setText("0");
        }
    }

    /**
     * 设置当前批次类型（批号／序列号）
     * @param type
     */
    public void setBatchNumberType(String type, String name) {
        this.batchName = name; // 批次名称（批号／序列号）
        if (leftTv != null) {
            leftTv.setText(name);
        }
        this.batchNumberType = type;
        // A non-empty type marks the company as batch-enabled; an empty type does not clear a flag
        // that was set earlier.
        if (!TextUtils.isEmpty(type)) { // 公司是否开启批次
            companyIsOpenBatch = true;
        }
    }
    private void getManallyBatch() {
        Intent intent = new Intent();
        intent.setClass(getContext(), ToolsBatchNumberActivity.class);
        intent.putExtra("set_goods_number", qty);
        intent.putExtra("set_goods_skuId", skuId);
        // The current list goes along so that the manual screen can show the numbers already
        // generated.
        intent.putExtra("has_generate_batch", (Serializable) mDate);
        intent.putExtra("is_detail_view", isDetail);
        intent.putExtra("btach_type_name", batchName);
        intent.putExtra("no_show_auto_create_batch", noShowAutoCreateBatch);
        postReturnResultModelToPage(intent);
    }
    private void jumpSelectBatchActivity(HashMap<String, Object> hasParam) {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel();
        // The batch list is scoped by the template's lookup root view key and by the skuId from
        // the latest selection.
        String str = templateViewItemBean.getLookup_root_view_key();
        Intent intent = new Intent(getContext(), ToolsBatchNumberListActivity.class);
        intent.putExtra(ToolsBatchNumberListActivity.VIEW_KEY, str);
        intent.putExtra(ToolsBatchNumberListActivity.SKU_ID, skuId);
        if (hasParam != null) {
            intent.putExtra(ToolsBatchNumberListActivity.HAS_OTHER_PARAM, hasParam);
        }
        intent.putExtra(ToolsBatchNumberListActivity.BATCH_NAME, batchName);
        intent.putExtra(ToolsBatchNumberListActivity.BATCH_TYPE, batchNumberType);
        postReturnResultModelToPage(intent);
    }
    private void getAutomaticallyBatch() {
        Map<String, Object> mParam = new HashMap<String, Object>();
        mParam.put("sku_id", skuId);
        // A batch number covers the whole quantity, so only one is requested, while serial numbers
        // are requested one per unit; for qty 5, "ph" sends 1 and "xlh" sends 5.
        if (batchNumberType.equals(PH)) {
            mParam.put("qty", 1);
        } else if (batchNumberType.equals(XLH)) {
            mParam.put("qty", qty);
        }
        NetworkLayerApi.automaticallyGetBatch(mParam, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response!=null){
                    try {
                        // A successful response replaces mDate; a batch number shows only the
                        // first entry, and serial numbers show the count.
                        mDate = JSON.parseArray(response.toJSONString(),String.class);

                        if(batchNumberType.equals(PH)){
                            if (mDate.size()>0){
                                batchInputView.setBatchNum(mDate.get(0));
                            }
                        }else if(batchNumberType.equals(XLH)){
                            rightTv.setText(String.valueOf(mDate.size()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // A network error shows its message as a toast and leaves the current numbers
                    // unchanged.
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
    * 处理上一个界面返回的数据
    * @param viewData
    */
    @Override
    public void setViewData(String viewData) {
        // Nothing happens until a type is set, so setBatchNumberType must run before saved data is
        // loaded.
        if (StringUtils.isNotBlank(viewData) && StringUtils.isNotBlank(batchNumberType)) {
            setVisibility(View.VISIBLE);
            List<String> batchNumber = new ArrayList<>();
            // A comma-separated value is split into entries, and the entries are added to what
            // mDate already holds; for example, "A,B" adds two entries, and a serial-number field
            // then shows 2.
            if (viewData.contains(",")) {
                batchNumber.addAll(StringUtils.converStringToList(viewData));
            } else {
                batchNumber.add(viewData);
            }
            mDate.addAll(batchNumber);
            if (isInStock == IN_STOCK) { // 入库
                if (batchNumberType.equals(XLH)) {
                    rightTv.setVisibility(VISIBLE);
                    rightTv.setText(String.valueOf(mDate.size()));
                    if (isDetail) { // 详情界面不可编辑点击
                        topLayout.setOnClickListener(this);
                    } else { canEdit =true;} // 修改界面可编辑点击
                } else if (batchNumberType.equals(PH)) {
                    batchInputView.setVisibility(View.VISIBLE);
                    batchInputView.setBatchNum(viewData);
                    arrowIv.setVisibility(GONE);
                    // The detail screen locks the batch input and hides its scan icon.
                    if(isDetail) {
                        batchInputView.setCanPutBatchNum(false);
                        batchInputView.setQrcodeLinkVisible(false);
                    }
                }
            } else if (isInStock == OUT_STOCK) { // 出库
                rightTv.setVisibility(VISIBLE);
                if (batchNumberType.equals(XLH)) {
                    rightTv.setVisibility(VISIBLE);
                    rightTv.setText(String.valueOf(mDate.size()));
                    if (isDetail) { // 详情界面不可编辑点击
                        topLayout.setOnClickListener(this);
                    } else { canEdit = true;} // 修改界面可编辑点击

                } else if (batchNumberType.equals(PH)){
                    rightTv.setText(viewData);
                }
            }
          // After data is loaded, the auto button is hidden in every type and direction.
          automaticallyBatch.setVisibility(GONE);
        }
    }
    private void initConfig(String itemConfig) {
        if (StringUtils.isNotBlank(itemConfig)) {
            JSONObject configObject = JSON.parseObject(itemConfig);
            // Keys that are missing keep the field defaults, which are outbound and the auto
            // button shown.
            if (configObject.containsKey("is_in_stock")) {
                isInStock = configObject.getIntValue("is_in_stock");
            }
            if (configObject.containsKey("no_auto_create_batch")) {
                noShowAutoCreateBatch = configObject.getString("no_auto_create_batch");
                if ("1".equals(noShowAutoCreateBatch)) {
                    automaticallyBatch.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 公司和当前商品都开启批次时返回true
     * @return
     */
    public boolean productIsOpenBatch() {
        // True only when setBatchNumberType got a non-empty type and setIsOpenBatch was last
        // called with true.
        if (companyIsOpenBatch && productIsOpenBatch) {
            return true;
        }
        return false;
    }

    public long getBatchRuleId() {
        return batchRuleId;
    }
}
