/*
 * Shows a tappable product picker with a description line and a thumbnail. A tap does one of two
 * things: it posts a ToolsEventBusModel (event code 5) that carries batchPostDataModels when that
 * list is non-empty, or it opens NewToolsGoodsListActivity directly. When the selected
 * prerequisite values come back through setSelectItems, judgeDataStandard maps them to database
 * field names or refuses with a toast, and only a successful map leads to the list activity with a
 * property_param extra. Extras for the stock order, search type, list type, member id and object
 * key are gathered from the widget's template config and the local Realm store. The chosen product
 * returns through backAction or setViewData, and getResultValues hands back the stored value.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.BatchPostDataModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.SelectKeyResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemConfigModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品选择器 测试控件
 */
public class FormGoodPickerView extends BaseFormView<String> implements View.OnClickListener {
    private TextView goodsDescribeTv;
    private ImageView goodsDescribeIv;
    /**
     * The text reported by getResultValues. It is set from the template default, from setViewData,
     * or from a backAction string that could not be parsed as a product.
     */
    private String value ;
    private String picStr ;
    /**
     * Stays 0 until setMemberId is called, and only values above 0 are passed on to the goods
     * list.
     */
    private long memberId;

    public FormGoodPickerView(Context context) {
        super(context);
    }


    public FormGoodPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormGoodPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        if(templateViewItemBean!=null){
            View.inflate(getContext(), R.layout.tools_test_goods_picker_layout,this);
            goodsDescribeTv= (TextView) findViewById(R.id.erp_goods_describe_tv);
            goodsDescribeIv= (ImageView) findViewById(R.id.erp_goods_describe_image) ;
            this.setOnClickListener(this);
            // This required flag currently leads to no action.
            if(templateViewItemBean.isNeed_data()){//需要不能为空
            }
            String defaultStr = templateViewItemBean.getDefault_value() ;
            if (StringUtils.isNotBlank(defaultStr)){
                value = defaultStr ;
                goodsDescribeTv.setText(defaultStr);
            }
        }
    }

    /**
     * A payload that parses as ErpGoodsModel only updates the thumbnail and leaves value and the
     * text unchanged. If parsing or reading the picture throws, the raw string itself becomes the
     * value and the shown text.
     */
    @Override
    protected void backAction(String backModel) {
        try{
            ErpGoodsModel goodsDetailModel = JSON.parseObject(backModel, ErpGoodsModel.class);
            picStr = goodsDetailModel.getThumbnail_pic() ;
            Glide.with(IworkerApplication.getContext()).load(picStr).centerCrop().
                    placeholder(R.mipmap.erp_default_graph).crossFade().into(goodsDescribeIv);
        }catch (Exception e){
            value = backModel ;
            goodsDescribeTv.setText(value);
        }
    }

    @Override
    protected String getResultValues() {
        return value ;
    }

    @Override
    public boolean validForm() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // A pre-click plugin can claim the tap, and when it does, neither the event nor the
        // activity jump happens.
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        // 获得参数 进行判断
        detailDataProperty();
        // The branch depends on batchPostDataModels as it stands after detailDataProperty(). A
        // non-empty list means prerequisites must be gathered elsewhere first, and setSelectItems
        // is the path back.
        if (CollectionUtils.isNotEmpty(batchPostDataModels)){
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(5);
            toolsEventBusModel.setEventObject(batchPostDataModels);
            EventBus.getDefault().post(toolsEventBusModel);
        }else {
            jumpOtherActivity(null);
        }
    }

    @Override
    public void setViewData(String viewData) {
        value=viewData;
        goodsDescribeTv.setText(value);
    }
    public void setPicData(String skuPic){
        picStr = skuPic ;
        Glide.with(IworkerApplication.getContext()).load(skuPic).centerCrop().
                placeholder(R.mipmap.erp_default_graph).crossFade().into(goodsDescribeIv);
    }

    public String getPicData(){
        return picStr ;
    }


    /**
     * An empty or null list is ignored. A null map from judgeDataStandard means a required field
     * was missing, so no activity is opened.
     */
    public void setSelectItems(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(selectKeyResultModels)){
            Map<String , Object> sendParam = judgeDataStandard(selectKeyResultModels);
            if (sendParam != null){
                jumpOtherActivity(sendParam);
            }
        }
    }

    /**
     * Each optional extra is added only when it is non-blank or positive, but object_key is always
     * sent. The finished intent goes to the base class through postReturnResultModelToPage.
     */
    private void jumpOtherActivity(Map<String, Object> sendParam) {
        // 获得type 判断不同的列表
        String stockOrder = initToolsType() ;  // 入库 出库 虚拟库的筛选
        String searchType = initItemView() ;
        Intent intent = new Intent(getContext(), NewToolsGoodsListActivity.class) ;
        intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE , ErpCommonEnum.BillType.TOOLS_CONTROLS);
        if (sendParam != null){
            intent.putExtra("property_param" , (Serializable)sendParam) ;
        }
        if (StringUtils.isNotBlank(stockOrder)){
            intent.putExtra("info_stock_order" , (java.io.Serializable) stockOrder);
        }
        if (StringUtils.isNotBlank(searchType)){
            intent.putExtra("search_type" , searchType);
        }
        if (memberId > 0){
            intent.putExtra("member_id",memberId);
        }

        String listType = getProductListType() ;
        if(StringUtils.isNotBlank(listType)){
            intent.putExtra("list_type" , listType) ;
        }

        intent.putExtra("object_key",getFormWidgetModel().getObject_key());

        postReturnResultModelToPage(intent);
    }

    // 判断是否符合标准
    private Map<String , Object> judgeDataStandard(List<SelectKeyResultModel> selectKeyResultModels) {
        if (CollectionUtils.isNotEmpty(batchPostDataModels)){
            Map<String , Object> map = new HashMap<>() ;
            for (BatchPostDataModel batchPostDataModel : batchPostDataModels){
                String viewItemKey = batchPostDataModel.getItem_key() ;
                String noticeKey = batchPostDataModel.getNotice_item_key() ;
                String dbFieldKey = batchPostDataModel.getDb_field_name() ;
                boolean haiData = false ;
                for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels){
                    if (selectKeyResultModel.isNotice()){
                        continue ;
                    }
                    String viewKey = selectKeyResultModel.getItem_key() ;
                    String resultValue = selectKeyResultModel.getValue() ;
                    if (viewKey.equals(viewItemKey)){
                       if (selectKeyResultModel.isHasKey() && resultValue != null){
                           map.put(dbFieldKey, resultValue);
                           haiData = true ;
                           break;
                       }
                    }
                }
                // A required rule with no match stops the whole check and returns null. Before
                // that, the notice entry whose key equals the rule's notice_item_key supplies the
                // name in the "fill this in first" toast.
                if (!haiData&&batchPostDataModel.is_necessary()){ // 验证事必须得字段
                    // 还需要验证是否前置条件可以选择
                    for (SelectKeyResultModel selectKeyResultModel : selectKeyResultModels){
                        String viewKey = selectKeyResultModel.getItem_key() ;
                        if (viewKey.equals(noticeKey) && selectKeyResultModel.isNotice()){
                           ToastUtils.showShort("请先填写"+selectKeyResultModel.getValue());
                            break;
                        }
                    }
                    return null ;
                }
            }
            return map ;
        }
        // A null or empty batchPostDataModels also returns null, so setSelectItems opens nothing
        // in that case.
        return null ;
    }



    // 获得工具类型
    private String initToolsType() {
        // The stock order comes from the ToolsTemplateInfoModel saved under this form's view_key.
        // It is "" when the key is blank or no record exists.
        String viewKey = getFormWidgetModel().getView_key() ;
        if (StringUtils.isNotBlank(viewKey)){
            RealmObject realmObject = DbHandler.findById(ToolsTemplateInfoModel.class,"view_key" , viewKey);
            if (realmObject != null){
                ToolsTemplateInfoModel toolsTemplateInfoModel = (ToolsTemplateInfoModel) realmObject ;
                return toolsTemplateInfoModel.getStock_order() ;
            }
        }
        return "" ;
    }

    // 获得产品列表类型
    private String getProductListType() {
        TemplateViewItemBean templateViewItemBean = getFormWidgetModel() ;
        if (templateViewItemBean != null){
            String itemConfig =  templateViewItemBean.getItem_config();
            if(StringUtils.isNotBlank(itemConfig)){ //产品配置
                JSONObject itemConfigObject;
                try{
                    itemConfigObject=JSONObject.parseObject(itemConfig);
                    // An explicit product_list_type in item_config takes priority. Otherwise the
                    // stock orders "out" and "diaobo" map to "stock", and every other case gives
                    // "".
                    if(itemConfigObject.containsKey("product_list_type")) {
                        return itemConfigObject.getString("product_list_type");
                    }else{
                        String stockOrder = initToolsType() ;
                        if(StringUtils.isNotBlank(stockOrder)&&("out".equals(stockOrder)||"diaobo".equals(stockOrder))){
                            return "stock" ;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return "" ;
    }

    // 实际是判断是否存在搜索类型
    private String initItemView() {
        String itemConfig = getFormWidgetModel().getItem_config() ;
        if (StringUtils.isNotBlank(itemConfig)){
            // Unlike getProductListType, this parse has no try/catch, so malformed item_config
            // throws out of jumpOtherActivity.
            ToolsItemConfigModel toolsItemConfigModel = JSONObject.parseObject(itemConfig, ToolsItemConfigModel.class) ;
            if (toolsItemConfigModel != null){
                return toolsItemConfigModel.getSearch_type() ;
            }
        }
        return "" ;
    }

    /**
     * 记录id
     * @param memberId
     */
    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
