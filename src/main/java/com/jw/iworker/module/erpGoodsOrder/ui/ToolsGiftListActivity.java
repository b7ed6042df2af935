/*
 * Runs the gift-selection screen around a TestGiftListLayout. initData reads the intent extras and
 * hands them to the layout: the edit flag, gift times, total gift allowance, control models, field
 * templates, gifts already chosen and the full gift list. The layout calls back through onChanged,
 * which recomputes the remaining allowance and the cart display, and through initView, which fills
 * each gift's matching template form and records it in viewMap. Tapping the cart opens a
 * GiftSelectPopupWindow whose edits are copied back into the layout. submit packs the selection,
 * its totals and each template's field values as JSON strings into a result intent and finishes.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormBatchNumberView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.TestGiftListLayout;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 赠品列表
 */
public class ToolsGiftListActivity extends ToolsBaseActivity implements TestGiftListLayout.GiftNumChange, TestGiftListLayout.InitTempLayoutLayout {

    /**
     * 调用方传入的三个参数
     */
    public static final String VIEW_KEY = "view_key"; //组件
    public static final String HEADER_SEND_DATA = "header_send_data";   //头部发送数据

    public static final String ITEM_VAL_CONTROL_MODEL = "item_val_control_model";//条目联动控制参数

    private RelativeLayout giftTotalValueLayout;//赠送额度外层容器
    private RelativeLayout giftRemainValueLayout;//剩余赠送的容器
    private TextView giftTotalValueTv;//头部赠送额度
    private TextView giftRemainValueTv;//头部剩余赠送额度
    private TestGiftListLayout giftListLayout;
    private LinearLayout goodsSendLayout;
    private RelativeLayout goodsCartLayout;//购物车容器
    private TextView goodsCountTv;//购物车小球显示的数量
    private TextView goodsCartMoneyTv;//购物车显示的赠品价值
    private TextView sendTv;//去提交

    /**
     * Control models read from the intent and passed to the list layout as-is; this field is not
     * read again here.
     */
    private List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels;

    private double giftTotalValue;//最大赠送量
    private double giftRemainValue;//剩余量

    private double giftAddNum;//选中赠品的数量
    private double giftAddValue;//选中赠品的价值

    private int giftTimes;//赠品倍数
    private boolean isEditNum = true;//是否可以编辑数量

    private String viewKey ;//部件的key
    protected String heardSendData;//头部发送数据
    private List<TemplateViewItemBean> templateViewItemBeenList;

    protected Map<TemplateLayoutTagModel,TemplateLayout> viewMap = new HashMap<>();//自定义字段的map



    /**
     * Returns the live map, so callers see the entries initView adds later.
     */
    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        return viewMap;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.GiftListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.gift_select_list_layout;
    }

    /**
     * Submit stays disabled and the count shows 0 until onChanged reports a positive count.
     */
    @Override
    protected void initView() {
        giftTotalValueLayout = getViewById(R.id.gift_total_value_layout);
        giftRemainValueLayout = getViewById(R.id.gift_remain_value_layout);
        giftTotalValueTv = getViewById(R.id.gift_total_value_tv);
        giftRemainValueTv = getViewById(R.id.gift_remain_value_tv);
        giftListLayout = getViewById(R.id.gift_list_layout);
        goodsSendLayout = getViewById(R.id.erp_list_commit_layout);
        goodsCartLayout = getViewById(R.id.erp_shopping_goods_rl);
        goodsCountTv = getViewById(R.id.count_tv);
        goodsCartMoneyTv = getViewById(R.id.erp_shopping_cart_money_tv);
        sendTv = getViewById(R.id.erp_to_send_goods_tv);
        sendTv.setEnabled(false);
        goodsCountTv.setText("0");
    }


    @Override
    protected void initEvent() {
        setLeftDefault();
        goodsCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addChatItemView();
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The list layout receives all settings, templates and the previously chosen gifts before
     * setDataList, which is called last, so the layout already holds them when the gift list
     * arrives.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra means editable; false turns the screen into a read-only detail view:
        // cart disabled, allowance rows hidden, detail title, and no selection extras in the
        // result.
        isEditNum = intent.getBooleanExtra("is_edit_num", true);
        if (!isEditNum){
            goodsCartLayout.setEnabled(false);
        }
        giftTimes = intent.getIntExtra("gift_times",0);
        //部件key
        if(intent.hasExtra(VIEW_KEY)){
            viewKey = intent.getStringExtra(VIEW_KEY);
            toolsEventBusManagementCenter.setViewKey(viewKey);
        }
        //header send data
        if(intent.hasExtra(HEADER_SEND_DATA)){
            heardSendData = intent.getStringExtra(HEADER_SEND_DATA);
            toolsEventBusManagementCenter.setHeaderSendData(heardSendData);
        }
        //条目联动控制
        if(intent.hasExtra(ITEM_VAL_CONTROL_MODEL)){
            toolsHeaderControlEntryModels = (List<ToolsHeaderControlEntryModel>)intent.getSerializableExtra(ITEM_VAL_CONTROL_MODEL);
            giftListLayout.setControlModel(toolsHeaderControlEntryModels);
        }
        giftListLayout.setGiftTimes(giftTimes);
        // Total and remaining allowance both start from the same extra, 0 when it is absent, since
        // nothing is selected yet.
        giftTotalValue = giftRemainValue = intent.getDoubleExtra("gift_total_value", 0);
        giftListLayout.setGiftNumChange(this);
        giftListLayout.setInitTempLayoutLayout(this);
        giftListLayout.setGiftTotalValue(giftTotalValue);
        setText(getString(isEditNum ? R.string.erp_goods_sales_gifts : R.string.erp_goods_sales_gifts_detail));
        giftListLayout.setEditNum(isEditNum);
        if (!isEditNum){
            giftTotalValueLayout.setVisibility(View.GONE);
            giftRemainValueLayout.setVisibility(View.GONE);
        }
        giftTotalValueTv.setText("¥  " + ErpUtils.getStringFormat(giftTotalValue));
        giftRemainValueTv.setText("¥  " + ErpUtils.getStringFormat(giftRemainValue));

        if(intent.hasExtra("template_list")){
            templateViewItemBeenList = (List<TemplateViewItemBean>)intent.getSerializableExtra("template_list");
            giftListLayout.setTemplateViewItemBeenList(templateViewItemBeenList);

        }
        if (intent.hasExtra("gift_add_list")) {//有已选赠品的情况下，重新构建容器
            List<GiftGoodsBean> giftAddList = (List<GiftGoodsBean>) intent.getSerializableExtra("gift_add_list");
            if (CollectionUtils.isNotEmpty(giftAddList)){
                giftListLayout.setHasAddErpGoods(giftAddList);
            }
        }

        if (intent.hasExtra("gift_list")) {
            List<GiftGoodsBean> giftGoodsBeanList = (List<GiftGoodsBean>) intent.getSerializableExtra("gift_list");
            if (CollectionUtils.isNotEmpty(giftGoodsBeanList)) {
                giftListLayout.setDataList(giftGoodsBeanList);
            }

        }
    }

    /**
     * Remaining allowance is total minus selected value, clamped at 0: with a total of 100, a
     * value of 30 leaves 70, while 120 leaves 0 even though the cart still shows 120. Submit is
     * enabled only when at least one gift is counted.
     */
    @Override
    public void onChanged(double addNum, double addValue) {
        giftAddNum = addNum;
        giftAddValue = addValue;
        giftRemainValue = giftTotalValue - giftAddValue;
        if(giftRemainValue < 0){
            giftRemainValue = 0;
        }
        giftRemainValueTv.setText("¥  " + ErpUtils.getStringFormat(giftRemainValue));
        goodsCartMoneyTv.setText("¥  " + ErpUtils.getStringFormat(giftAddValue));
        goodsCountTv.setText(ErpUtils.getStringFormat(giftAddNum, 0));
        sendTv.setEnabled(giftAddNum > 0);
    }

    /**
     * The popup works on the layout's current selection and the total allowance; a fresh inflation
     * of this screen's layout is passed as its view argument.
     */
    private void addChatItemView() {
        final GiftSelectPopupWindow erpGoodsCartHelp = new GiftSelectPopupWindow(activity);
        View view = View.inflate(this, R.layout.gift_select_list_layout, null);
        erpGoodsCartHelp.showCartItemPopWindow(giftListLayout.getHasAddErpGoods(), giftTotalValue, view, "去提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {//去提交点击事件
                // The popup's own selection is copied back and the list refreshed before
                // submitting, so the result reflects edits made in the popup.
                giftListLayout.setHasAddErpGoods(erpGoodsCartHelp.getmHasAddErpGoods());
                giftListLayout.refreshAdapter();
                submit();
            }
        });

        erpGoodsCartHelp.setPopWindDissMissFace(new GiftSelectPopupWindow.PopWindDissMissFace() {
            @Override
            public void disMissToGoods(List<GiftGoodsBean> mHasAddErp) {
                // Closing the popup also copies its selection back, so edits survive without
                // submitting.
                giftListLayout.setHasAddErpGoods(mHasAddErp);
                giftListLayout.refreshAdapter();
            }
        });

    }

    /**
     * Selection extras are added only in edit mode. For each template layout, fields whose db
     * field name is blank are skipped; a later result with the same name overwrites an earlier
     * one. A layout with no results is stored as "{}".
     */
    private void submit() {
        Intent intent = new Intent();
        if (isEditNum) {
            intent.putExtra("gift_add_list", (Serializable) giftListLayout.getHasAddErpGoods());
            intent.putExtra("gift_add_num", giftAddNum);
            intent.putExtra("gift_add_value", giftAddValue);

        }
        if(viewMap!=null){
            Map<TemplateLayoutTagModel,String> giftViewMap =  new HashMap<>();

            Iterator<TemplateLayoutTagModel> keyInteger = viewMap.keySet().iterator();
            while (keyInteger.hasNext()){
                JSONObject jsonObject = new JSONObject();
                TemplateLayoutTagModel keyModel = keyInteger.next();
                TemplateLayout templateLayout = viewMap.get(keyModel);
                ReturnResultModel returnResultModel = templateLayout.getReturnResultModel();
                List<BackResultModel> backResultModels = returnResultModel.getData();
                if(CollectionUtils.isNotEmpty(backResultModels)){

                    for (BackResultModel backResultModel : backResultModels) {
                        String dbFileName = backResultModel.getDb_field_name();
                        if(StringUtils.isNotBlank(dbFileName)) {
                            jsonObject.put(dbFileName,backResultModel.getValues());
                        }
                    }

                }
                giftViewMap.put(keyModel, JSONObject.toJSONString(jsonObject));
            }
            intent.putExtra("templateLayout_list",(Serializable)giftViewMap);
            intent.putExtra("gift_all_list", (Serializable) giftListLayout.getAllErpGoods());
        }
        // RESULT_OK is returned in read-only mode too, with just the template values and the full
        // gift list.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each gift is paired with the first template layout whose tag matches through
     * ToolsUtils.compareTemplateTagNumber; the break stops the search there, and gifts with no
     * match are left out of viewMap. initEventManagerCenter runs even when either list is null.
     */
    @Override
    public void initView(List<GiftGoodsBean> giftGoodsBeans, List<TemplateLayout> templateLayouts) {
        if(templateLayouts!=null&& giftGoodsBeans!=null){
            for (GiftGoodsBean giftGoodsBean : giftGoodsBeans) {
                TemplateLayoutTagModel tagNumModel = giftGoodsBean.getTagNumModel();
                for (TemplateLayout templateLayout : templateLayouts) {
                    TemplateLayoutTagModel tagLayoutModel = templateLayout.getTagNumModel();
                    if(ToolsUtils.compareTemplateTagNumber(tagNumModel,tagLayoutModel)) {
                        List<BaseFormView> baseFormViewList =  templateLayout.getListBaseFormView();
                        if(CollectionUtils.isNotEmpty(baseFormViewList)){
                            // The gift is serialized and parsed back with fastjson so its
                            // properties can be looked up by each form field's db_field_name.
                            initGiftToolsMessage(baseFormViewList,JSONObject.parseObject(JSON.toJSONString(giftGoodsBean)));
                        }
                        viewMap.put(templateLayout.getTagNumModel(), templateLayout);
                        break;
                    }
                }
            }
        }
        initEventManagerCenter();
    }

    /**
     * 初始化赠品自定义字段的
     * @param dataObject 商品实体
     */
    private void initGiftToolsMessage(List<BaseFormView> baseFormViews, JSONObject dataObject){
        if(CollectionUtils.isNotEmpty(baseFormViews) && dataObject != null){
            for (int i = 0; i < baseFormViews.size(); i++) {
                BaseFormView baseFormView = baseFormViews.get(i);
                initDetailView(baseFormView, dataObject);
            }
        }
    }

    /** 组件赋值
     */
    private void initDetailView(BaseFormView baseFormView, JSONObject dataJson) {
        // A view is filled only when its db field name is present in the gift data; otherwise it
        // keeps whatever value it already has.
        TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
        if(templateViewItemBean!=null){
            String dbFieldName = templateViewItemBean.getDb_field_name();
            if(StringUtils.isNotBlank(dbFieldName)){
                if(dataJson.containsKey(dbFieldName)) {
                    String fieldValue = dataJson.getString(dbFieldName);
                    baseFormView.setViewData(fieldValue);
                }
            }
            if (templateViewItemBean.getInput_type() == 127) {//如果是批号字段，要拿到批号规则和批号是否开启这两个字段
                detailBatchView(baseFormView, dataJson);
            }

        }
    }
    /**
     * 组件赋值(批号模块)
     * @param baseFormView （批号view）
     * @param dataObject（商品信息实体）
     */
    private void detailBatchView(BaseFormView baseFormView, JSONObject dataObject) {
        boolean isOpen = false;//是否有批号
        //sku_is_open_batch和open_batch表示商品是否开启批号，两者都有时以open_batch为准
        if(dataObject.containsKey("sku_is_open_batch")){
            isOpen = dataObject.getBooleanValue("sku_is_open_batch");
        }
        if(dataObject.containsKey("open_batch")){
            isOpen = dataObject.getBooleanValue("open_batch");
        }
        // When neither batch key is present or both are false, nothing is set, so the batch view
        // keeps its current state.
        if(isOpen){
            // The rule id stays 0 when the gift data carries no sku_batch_number_rule_id.
            long ruleId = 0;//批号规则id
            if(dataObject.containsKey("sku_batch_number_rule_id")){
                ruleId = dataObject.getLongValue("sku_batch_number_rule_id");
            }

            // Input type 127 is the only route here, and the cast relies on such views being
            // FormBatchNumberView.
            FormBatchNumberView fromBatchNumberView = (FormBatchNumberView)baseFormView;
            fromBatchNumberView.setIsOpenBatch(isOpen, ruleId);
        }
    }
}
