/*
 * An Android store-sale entry screen that extends the template entry activity and adds a promotion
 * panel and a gift list below the entry rows. A StoreSaleToolsPresenter is built with this
 * activity, so it can call back through the StoreSaleToolsInterface methods here to update the
 * total, discount, rule message and gift row. Totals are recomputed after a row is added or
 * deleted, and when a StoreSaleEventModel arrives, by handing viewMap and entryItemBeanList to the
 * presenter. In show-only mode no promotions are requested, and free goods are drawn as read-only
 * rows. Gift picking goes to ToolsGiftListActivity, and its result comes back through
 * onActivityResult.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.form.view.formWidgets.StoreToolsEntryItemView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.commonModule.iWorkerTools.plugins.IToolsViewPreClickPlugin;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSalesEntryHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleRuleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;
import com.jw.iworker.module.erpGoodsOrder.ui.ToolsGiftListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.MoneyTextView;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited state such as viewMap, entryItemBeanList, onlyShow, storeId, structure, tag
 * and memberId from ToolsEntryTemplateActivity.
 */
public class ToolsStoreSaleEntryActivity extends ToolsEntryTemplateActivity implements StoreSaleToolsInterface {

    private LinearLayout globalLayout;
    private LinearLayout bottomExtendLayout;
    /**
     * Null until initData runs, which is why dealTotalAmount checks it before use.
     */
    private StoreSaleToolsPresenter storeSaleToolsPresenter;

    //促销信息
    private PopupWindow salesMessagePopupWindow;
    /*满足条件的集合*/
    private List<ErpGoodsSaleModel> appropriateSaleList;
    private TextView mSalesRuleMessageTv;
    private MoneyTextView salePreferentialMoneyTv;
    private ContentRelativeLayout giftCountLayout;
    private RelativeLayout mBillSalesLayout;
    private TextView totalView;
    /**
     * Holds the last values the presenter pushed through hasMeetSales, hasSelectSales and
     * hasSelectRule; starts false and null.
     */
    private boolean meetSales=false;
    private ErpGoodsSaleModel hasSelectSales;
    private ErpGoodsSaleRuleModel hasSelectRule;

    /**
     * Created lazily in initIsFreeGoods and holds the read-only free-goods rows.
     */
    private LinearLayout saleShowLayout;
    private View saleView;

    /**
     * Matched in onActivityResult to route the gift list result to the presenter.
     */
    private static final int RQ_CODE_GIFT = 195;
    @Override
    protected int getActivityTag() {
        return R.integer.ToolsStoreSaleEntryActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        globalLayout = (LinearLayout) findViewById(R.id.parent_view);
        bottomExtendLayout= (LinearLayout) findViewById(R.id.entry_bottom_extend_layout);
        // Made visible because both the promotion panel and the free-goods container are appended
        // to this layout.
        bottomExtendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }


    @Override
    protected void initData() {
        super.initData();
        // The presenter is created before initSalesPromotionView, because the panel's click
        // listener calls it.
        storeSaleToolsPresenter = new StoreSaleToolsPresenter(this, new StoreSaleManager());
        // In show-only mode neither the promotion panel is built nor the promotions for storeId
        // are requested.
        if(!onlyShow){
            initSalesPromotionView();
            storeSaleToolsPresenter.getStoreSalesPromotion(storeId);
        }

    }

    private void initSalesPromotionView() {

        // Inflated with no parent and appended to bottomExtendLayout at the end of this method.
        saleView= View.inflate(getBaseContext(),R.layout.act_store_sale_gift_layout,null);

        totalView = (TextView) saleView.findViewById(R.id.erp_sales_goods_total_amount_tv);
        //初始化
        giftCountLayout= (ContentRelativeLayout) saleView.findViewById(R.id.gift_count_layout);
        // The gift row stays hidden until the presenter calls setGiftLayoutVisible.
        giftCountLayout.setVisibility(View.GONE);
        salePreferentialMoneyTv = (MoneyTextView) saleView.findViewById(R.id.goods_sales_preferential_money);
        mBillSalesLayout = (RelativeLayout) saleView.findViewById(R.id.erp_goods_sales_message_layout);
        //显示可选的促销活动
        mBillSalesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what to show; showAppropriateList below is the callback
                // that builds the popup.
                storeSaleToolsPresenter.showAppropriateSaleList();
            }
        });
        mSalesRuleMessageTv = (TextView) saleView.findViewById(R.id.goods_sale_rule_message_tv);

        bottomExtendLayout.addView(saleView);
    }


    @Override
    protected void initIsFreeGoods(JSONObject freeGoods) {
        super.initIsFreeGoods(freeGoods);
        // Lazy creation means repeated calls reuse one container; it is created whether or not the
        // screen is show-only.
        if (saleShowLayout==null){
            initGiftsView();
        }

        if (onlyShow){

            // Free goods are rendered only in show-only mode and only when the JSON is present and
            // converts to a model.
            if(freeGoods!=null){
                ErpNewGoodsModel erpNewGoodsModel =JSON.toJavaObject(freeGoods, ErpNewGoodsModel.class);
                if (erpNewGoodsModel!=null){

                    View view = View.inflate(getBaseContext(),R.layout.erp_goods_item_show_layout2,null);
                    ImageView mErpGoodsIv = (ImageView) view.findViewById(R.id.erp_goods_describe_image);
                    TextView mGoodsDescribeTv = (TextView) view.findViewById(R.id.erp_goods_describe_tv);
                    MoneyTextView mGoodsPriceTv = (MoneyTextView) view.findViewById(R.id.erp_goods_price);
                    ImageView mAddIv = (ImageView) view.findViewById(R.id.erp_add_goods_iv);
                    // Hides the add button, inner layout, promotion tag and old price, and shows
                    // the quantity text instead, so the row cannot be edited.
                    mAddIv.setVisibility(View.GONE);
                    LinearLayout mLl= (LinearLayout) view.findViewById(R.id.ll);
                    mLl.setVisibility(View.GONE);
                    NumericUpDownLinearLayout mGoodsNumericLayout= (NumericUpDownLinearLayout) view.findViewById(R.id.goods_numeric_layout);

                    GoodsSalesPromotionLayout goodsSalesPromotionLayout = (GoodsSalesPromotionLayout) view.findViewById(R.id.goods_sales_type_tv);
                    goodsSalesPromotionLayout.setVisibility(View.GONE);
                    MoneyTextView mOldPrice= (MoneyTextView) view.findViewById(R.id.erp_goods_old_price);
                    mOldPrice.setVisibility(View.GONE);
                    TextView goods_number_tv = (TextView) view.findViewById(R.id.goods_number_tv);
                    goods_number_tv.setVisibility(View.VISIBLE);
                    Glide.with(IworkerApplication.getContext())
                            .load(erpNewGoodsModel.getSku_pic())
                            .centerCrop()
                            .placeholder(R.mipmap.erp_default_graph)
                            .crossFade()
                            .into(mErpGoodsIv);
                    mGoodsDescribeTv.setText(erpNewGoodsModel.getSku_name());
                    // A fixed label prefix is followed by the model's note value.
                    mGoodsPriceTv.setText("\u8d60\u54c1\u4ef7\u503c\uff1a"+erpNewGoodsModel.getNote());
                    // The quantity is formatted by ErpUtils and shown after "X ".
                    goods_number_tv.setText("X " + ErpUtils.getStringFormat(erpNewGoodsModel.getQty()));
                    saleShowLayout.addView(view);
                }
            }


        }
    }

    private void initGiftsView(){
        saleShowLayout=new LinearLayout(getBaseContext());
        saleShowLayout.setOrientation(LinearLayout.VERTICAL);
        bottomExtendLayout.addView(saleShowLayout);
    }

    /**
     * Left empty: the title and network callbacks do nothing on this screen.
     */
    @Override
    public void setTemplateTitle(String name) {

    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {

    }

    @Override
    public void networkFailure() {

    }

    private void dealTotalAmount(){
        if (storeSaleToolsPresenter!=null){
            // The totals are computed from the current row views first, then the presenter
            // receives the template item list.
            storeSaleToolsPresenter.dealTotalAmount(viewMap);
            storeSaleToolsPresenter.setEntryItemBeanList(entryItemBeanList);
        }
    }

    @Override
    public void showTotalAmount(double totalAmount) {
        // Uses String.valueOf with no formatting, so a total of 3 shows as "3.0", unlike the
        // discount below.
        totalView.setText(String.valueOf(totalAmount));
    }

    @Override
    public void showPreferentialMoney(double newPreferentialMoney) {
        // The prefix plus an extra space gives two spaces before the ErpUtils-formatted amount.
        salePreferentialMoneyTv.setText("-¥ "+" "+ErpUtils.getStringFormat(newPreferentialMoney));
    }

    @Override
    public void showSalesRuleMessageTv(String message) {
        mSalesRuleMessageTv.setText(message);
    }

    @Override
    public void initSalesRuleMessageTv() {
        // Only shows the message layout; the text itself comes through showSalesRuleMessageTv.
        mBillSalesLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void setAppropriateList(List<ErpGoodsSaleModel> appropriateSaleList) {
        // Stored reference; showAppropriateList reads it to decide whether to open the popup.
        this.appropriateSaleList = appropriateSaleList;
    }

    @Override
    public void showAppropriateList(ErpGoodsSalesEntryHelper erpGoodsSalesEntryHelper,
                                    List<ErpGoodsSaleRuleModel> lastRuleList, ErpGoodsSaleRuleModel hasSelectRule, boolean
                                            hasPreferentialMoney) {
        // Nothing happens unless there are matching promotions and a helper to build their views.
        if (CollectionUtils.isNotEmpty(appropriateSaleList)&&erpGoodsSalesEntryHelper!=null) {
            View view = LayoutInflater.from(IworkerApplication.getContext()).inflate(R.layout.goods_sales_message_layout, null);
            LinearLayout mSales = (LinearLayout) view.findViewById(R.id.goods_sale_message_lv);
            ImageView mDissmiss= (ImageView) view.findViewById(R.id.goods_sales_dissmiss_pop);
            mDissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (salesMessagePopupWindow!=null){
                        salesMessagePopupWindow.dismiss();
                    }

                }
            });
            // The helper builds the option views from the matching promotions, the last rule list
            // and the current selection; each one is added to the popup's list.
            List<View> mSalesView = erpGoodsSalesEntryHelper.initSaleModelToView(this, appropriateSaleList, lastRuleList, hasSelectRule, hasPreferentialMoney);
            if (CollectionUtils.isNotEmpty(mSalesView)){
                for (View showSales : mSalesView) {
                    mSales.addView(showSales);
                }
            }
            // The size passed to the popup is 40% of the screen height, truncated to int: a 1920
            // px screen gives 768.
            int screenHeight=getWindowManager().getDefaultDisplay().getHeight();
            int popupWidth = (int) (screenHeight * 0.4);
            salesMessagePopupWindow = PopupWindowUtils.showSimplePopupWindow(this, globalLayout, view, Gravity.BOTTOM, popupWidth);
            salesMessagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The background alpha is reset to 1 when the popup closes by any path.
                    PopupWindowUtils.backgroundAlpha(1f);
                    salesMessagePopupWindow.dismiss();
                }
            });

        }
    }

    @Override
    public void setSelectSaleWay() {
        // Closes the promotion popup once a sale way has been chosen, if it is still showing.
        if (salesMessagePopupWindow!=null&&salesMessagePopupWindow.isShowing()){
            salesMessagePopupWindow.dismiss();
        }
    }

    @Override
    public void setGiftLayoutVisible(int visible) {
        giftCountLayout.setVisibility(visible);
    }

    @Override
    public void showGiftGoods(String total) {
        giftCountLayout.setRightTextViewText(total);
    }

    @Override
    public void setGiftLayoutClick(boolean mJump) {
        // Whether the gift row reacts to taps is controlled by the presenter.
        giftCountLayout.setClickable(mJump);
    }

    @Override
    public void setGiftLayoutJump(final boolean isEditNum, final int times, final List<GiftGoodsBean>
            giftGoodsBeanList, final List<GiftGoodsBean> mHasAddGiftList, final double giftTotalValue) {
        // Each call replaces the listener, capturing a new snapshot of the final arguments.
        giftCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(ToolsStoreSaleEntryActivity.this, ToolsGiftListActivity.class);
                intent.putExtra("is_edit_num",isEditNum);
                intent.putExtra("gift_times",times);
                // The lists are cast to Serializable; a list type that does not implement it would
                // throw ClassCastException here at tap time.
                intent.putExtra("gift_list", (Serializable) giftGoodsBeanList);
                intent.putExtra("gift_add_list", (Serializable) mHasAddGiftList);
                intent.putExtra("gift_total_value",giftTotalValue);
                intent.putExtra("template_list",(Serializable)entryItemBeanList);
                // The control models are only sent when present.
                if (toolsHeaderControlEntryModels!=null){
                    intent.putExtra("item_val_control_model",(Serializable)toolsHeaderControlEntryModels);
                }
                intent.putExtra("view_key",viewKey);
                intent.putExtra("header_send_data", headerSendData);
                // The reply arrives in onActivityResult under RQ_CODE_GIFT.
                ToolsStoreSaleEntryActivity.this.startActivityForResult(intent, RQ_CODE_GIFT);
            }
        });
    }

    @Override
    public void hasSelectSales(ErpGoodsSaleModel hasSelectSales) {
        this.hasSelectSales=hasSelectSales;
    }

    @Override
    public void hasSelectRule(ErpGoodsSaleRuleModel hasSelectRule) {
        this.hasSelectRule=hasSelectRule;
    }

    @Override
    public void hasMeetSales(boolean isMeet) {
        this.meetSales=isMeet;
    }

    /**
     * 重写方法，当添加商品时，计算优惠后的总价
     */
    @Override
    protected void onTemplateAddAction() {
        // The base add runs first, so the new row is in viewMap before the totals are recomputed.
        super.onTemplateAddAction();
        dealTotalAmount();
    }

    /**
     * 重写方法，当删除商品时，计算优惠后的总价
     */
    @Override
    protected void onTemplatedeleteAction() {
        // The base delete runs first, then the totals are recomputed without the removed row.
        super.onTemplatedeleteAction();
        dealTotalAmount();
    }

    /**
     * Any posted StoreSaleEventModel triggers a recomputation on the main thread, where the views
     * are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSaleEventModel model){
        dealTotalAmount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the promotion popup when the screen pauses, so it is not left showing.
        if(salesMessagePopupWindow!=null&&salesMessagePopupWindow.isShowing()){
            salesMessagePopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK with the gift request code
        // reaches the presenter.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RQ_CODE_GIFT:
                    storeSaleToolsPresenter.getGiftResult(data);
                    break;
            }

        }
    }

    @Override
    public String getSendEntryData() {
        // The outgoing entry data is built by the presenter from the template structure and entry
        // ids rather than by the base class.
        return storeSaleToolsPresenter.getSendEntryData(structure,entryIds);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The base handling runs before the presenter's own right-click handling.
        storeSaleToolsPresenter.dealRightClick();
    }

    @Override
    protected void addTemplateLayout(boolean isAutoData) {//其子类进行布局的添加
        // No row is added when the template has no items.
        if (CollectionUtils.isNotEmpty(entryItemBeanList)){
            // The counter is incremented first, so each new row gets a fresh number: with tag at
            // 2, the new row's tag model is built from 3.
            tag++;
            TemplateLayoutTagModel templateLayoutTagModel = ToolsHelper.getTemplateLayoutTagModel(structure, tag);
            StoreToolsEntryItemView view = new StoreToolsEntryItemView(this,onlyShow,false);
            if(isAutoData){
                // Preset control values are applied only when the row is auto-filled.
                detailToolsItemValControlModel(view,templateLayoutTagModel);
            }
            view.getTemplateLayout().setPreClickPlugin(new IToolsViewPreClickPlugin() {
                @Override
                public boolean onClickAndIsIntercept(BaseFormView baseFormView) {//这里可以设置拦截
                    int input_type = baseFormView.getBackResultModel().getInput_type();
                    // 商品选择控件需要带上会员 id
                    if(input_type == 16){
                        FormGoodPickerView pickerView = (FormGoodPickerView)baseFormView;
                        pickerView.setMemberId(memberId);
                    }
                    return false;
                }
            });
            view.setTemplateValue(entryItemBeanList,templateLayoutTagModel,getEntryTag());
            view.setDeleteBackInterface(new StoreToolsEntryItemView.DeleteBackInterface() {
                @Override
                public void detailDeleteItem(TemplateLayoutTagModel tagModel) {//条目的删除
                    // The row is found by tag number through ToolsUtils.compareTemplateTagNumber,
                    // not by identity. The method returns right after removing from the map, so
                    // the key-set iterator is not advanced after the change. If no tag matches,
                    // nothing is removed.
                    Set<TemplateLayoutTagModel> templateLayoutTagModels = viewMap.keySet();
                    Iterator<TemplateLayoutTagModel> iterator = templateLayoutTagModels.iterator();
                    while (iterator.hasNext()){
                        TemplateLayoutTagModel templateLayoutTagModel1 = iterator.next();
                        if(ToolsUtils.compareTemplateTagNumber(templateLayoutTagModel1,tagModel)){
                            viewMap.remove(templateLayoutTagModel1);
                            // The event center is rebuilt, then onTemplatedeleteAction recomputes
                            // the totals without the deleted row.
                            initEventManagerCenter();
                            onTemplatedeleteAction();
                            return;
                        }
                    }
                }
            });
            // The row is registered in viewMap and added to the layout before
            // initEventManagerCenter runs, in the same order as the delete path.
            viewMap.put(templateLayoutTagModel,view);
            templateViewLayout.addView(view);
            initEventManagerCenter();
        }
    }
}
