/*
 * Builds a vertical list of gift rows, one inflated row per entry of dataList, and tracks which
 * gifts the user picks and how many, within a total gift value cap. The setters for template
 * items, control models, edit mode, gift times and the value cap must be called before
 * setDataList, because setDataList rebuilds every row from those fields at once. In edit mode,
 * each row's add button and up/down counter adjust the running totals addTotalNum and
 * addTotalValue and the picked list hasAddErpGoods through refreshCartNum, which then reports the
 * totals to GiftNumChange. Rows may also hold template form fields, which control models then
 * hide, show or fill; after each rebuild, InitTempLayoutLayout receives the rows' template
 * layouts.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.MoneyTextView;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TestGiftListLayout extends LinearLayout {
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Gifts already picked, each with its chosen count in num, matched to rows by product id.
     * setHasAddErpGoods stores the caller's list itself, so later picks change that list in place.
     */
    private List<GiftGoodsBean> hasAddErpGoods = new ArrayList<>();
    /**
     * Gifts shown as rows, in display order. It is kept non-null so that setDataList can clear and
     * refill it.
     */
    private List<GiftGoodsBean> dataList = new ArrayList<GiftGoodsBean>();

    private List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels;
    private List<TemplateViewItemBean> templateViewItemBeenList;
    /**
     * Template layouts of the rows built in the last rebuild, in row order. setDataList resets it
     * to null, and it stays null when there are no template items.
     */
    private List<TemplateLayout> templateLayouts;
    /**
     * When true, rows show add and counter controls. When false, they show a fixed count and hide
     * the price and controls.
     */
    private boolean isEditNum = true;
    /**
     * Multiplier used only for the read-only count text.
     */
    private int giftTimes;

    /**
     * Upper bound checked by the add and up handlers. A step is refused only when it would push
     * addTotalValue strictly above this value.
     */
    private double giftTotalValue;//赠送总金额
    /**
     * Sum of amount times num over the picked gifts. calculateRemainValue recomputes it; otherwise
     * each click moves it by one unit's amount.
     */
    private double addTotalValue;//添加价值
    private double addTotalNum;//添加数量
    private GiftNumChange giftNumChange;
    private InitTempLayoutLayout initTempLayoutLayout;


    public TestGiftListLayout(Context context) {
        this(context, null);
    }

    public TestGiftListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestGiftListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setTemplateViewItemBeenList(List<TemplateViewItemBean> templateViewItemBeenList) {
        this.templateViewItemBeenList = templateViewItemBeenList;
    }

    public void setControlModel(List<ToolsHeaderControlEntryModel> toolsHeaderControlEntryModels){
        this.toolsHeaderControlEntryModels = toolsHeaderControlEntryModels;
    }

    public List<GiftGoodsBean> getHasAddErpGoods() {
        return hasAddErpGoods;
    }

    public List<GiftGoodsBean> getAllErpGoods() {
        return dataList;
    }

    /**
     * Takes the picked list and recomputes the totals from it. setGiftNumChange must be called
     * first for the listener to receive this initial value.
     */
    public void setHasAddErpGoods(List<GiftGoodsBean> hasAddErpGoods) {
        this.hasAddErpGoods = hasAddErpGoods;
        calculateRemainValue();
    }

    /**
     * Rebuilds every row: copies the items into dataList, drops old views and template layouts,
     * builds one row per item, then notifies InitTempLayoutLayout. Passing dataList itself would
     * empty it, because it is cleared before addAll; refreshAdapter passes a copy for that reason.
     */
    public void setDataList(List<GiftGoodsBean> dataList) {
        if(this.dataList == null){
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        removeAllViews();
        templateLayouts = null;
        initGiftView();

        if(initTempLayoutLayout != null){
            // Receives the argument list and the freshly built layouts, which are null when
            // templateViewItemBeenList is empty.
            initTempLayoutLayout.initView(dataList , templateLayouts);
        }
    }

    public void setGiftNumChange(GiftNumChange giftNumChange) {
        this.giftNumChange = giftNumChange;
    }

    public void setInitTempLayoutLayout(InitTempLayoutLayout initTempLayoutLayout) {
        this.initTempLayoutLayout = initTempLayoutLayout;
    }

    public void setEditNum(boolean editNum) {
        isEditNum = editNum;
    }

    public void setGiftTimes(int giftTimes) {
        this.giftTimes = giftTimes;
    }

    public void setGiftTotalValue(double giftTotalValue) {
        this.giftTotalValue = giftTotalValue;
    }

    /**
     * Recomputes both totals from scratch. For example, picks with amount 5 and num 2 plus amount
     * 3 and num 1 give addTotalNum 3 and addTotalValue 13. The listener is then notified.
     */
    private void calculateRemainValue(){
        addTotalValue = 0;
        addTotalNum = 0;
        if(CollectionUtils.isNotEmpty(hasAddErpGoods)){
            for(GiftGoodsBean giftGoodsBean : hasAddErpGoods){
                addTotalNum += giftGoodsBean.getNum();
                addTotalValue += giftGoodsBean.getAmount() * giftGoodsBean.getNum();
            }
        }
        if(giftNumChange != null){
            giftNumChange.onChanged(addTotalNum ,addTotalValue );
        }
    }

    /**
     * Redraws the rows from the current items, so the counters pick up the latest counts in
     * hasAddErpGoods.
     */
    public void refreshAdapter() {
        setDataList(new ArrayList<GiftGoodsBean>(dataList));
    }

    /**
     * Updates or inserts the pick for this product: a zero count removes it, any other count
     * overwrites num, and a new product adds the row's own bean after setting its num. Totals are
     * not recomputed here; callers adjust them before calling, and this method only reports them.
     */
    private void refreshCartNum(GiftGoodsBean giftGoodsBean, double num ) {
        boolean isHas = false;
        for(GiftGoodsBean model : hasAddErpGoods){
            if(!model.getProduct_id().equals(giftGoodsBean.getProduct_id())){
                continue;
            }
            isHas = true;
            if(num == 0){
                // The removal is followed directly by break, so the loop never advances over the
                // changed list.
                hasAddErpGoods.remove(model);
                break;
            }
            model.setNum(num);
            break;
        }
        if(!isHas){
            // The displayed bean itself is stored, not a copy, so its num now mirrors the pick.
            GiftGoodsBean model = giftGoodsBean;
            model.setNum(num);
            hasAddErpGoods.add(model);
        }
        if(giftNumChange != null){
            giftNumChange.onChanged(addTotalNum ,addTotalValue );
        }
    }

    /**
     * Returns the count picked for this product, or 0 when the product is not in hasAddErpGoods.
     */
    private double getHasAddCartNumber(GiftGoodsBean giftGoodsBean) {
        double num = 0;
        for(GiftGoodsBean model : hasAddErpGoods){
            if(model.getProduct_id().equals(giftGoodsBean.getProduct_id())){
                num = model.getNum();
                break;
            }
        }
        return num;
    }

    private void initGiftView() {
        if(dataList != null){
            int i = 0 ;
            for(final GiftGoodsBean giftGoodsBean :dataList){
                initGiftItemView(giftGoodsBean, i);
                i++;
            }
        }


    }

    /**
     * Inflates one row, fills in the image, name and price, sets up edit or read-only mode, wires
     * the add and counter handlers, and appends this row's template fields.
     */
    private void initGiftItemView(final GiftGoodsBean giftGoodsBean, int position) {
        // Each row gets its own tag from its position plus 10000; for example, position 2 gives
        // 10002. dealWithControlModels uses this tag to find this row's fields.
        TemplateLayoutTagModel tagNumModel = ToolsHelper.getTemplateLayoutTagModel("gift", position + 10000);
        View convertView = mLayoutInflater.inflate(R.layout.tools_sale_gigt_layout, null);
        ImageView mErpGoodsIv = (ImageView) convertView.findViewById(R.id.erp_goods_describe_image);
        TextView mGoodsDescribeTv = (TextView) convertView.findViewById(R.id.erp_goods_describe_tv);
        MoneyTextView mGoodsPriceTv = (MoneyTextView) convertView.findViewById(R.id.erp_goods_price);
        final ImageView mErpAddIv = (ImageView) convertView.findViewById(R.id.erp_add_goods_iv);
        LinearLayout stockLayout =(LinearLayout) convertView.findViewById(R.id.ll);
        TemplateLayout templateLayout = (TemplateLayout) convertView.findViewById(R.id.template_layout);
        stockLayout.setVisibility(View.GONE);
        final NumericUpDownLinearLayout mGoodsNumericLayout = (NumericUpDownLinearLayout) convertView.findViewById(R.id.goods_numeric_layout);
        GoodsSalesPromotionLayout goodsTypeView = (GoodsSalesPromotionLayout) convertView.findViewById(R.id.goods_sales_type_tv);
        goodsTypeView.setVisibility(View.GONE);
        MoneyTextView mGoodsOldPriceTv = (MoneyTextView) convertView.findViewById(R.id.erp_goods_old_price);
        TextView goodsNumberTv = (TextView) convertView.findViewById(R.id.goods_number_tv);

        giftGoodsBean.setTagNumModel(tagNumModel);
        Glide.with(IworkerApplication.getContext()).load(giftGoodsBean.getPic_thumbnail()).centerCrop()
                .placeholder(R.mipmap.erp_default_graph).crossFade().into(mErpGoodsIv);

        // In edit mode, a product that is already picked shows its counter at the picked count;
        // otherwise only the add button shows.
        if(isEditNum ){
            double cartNumber = getHasAddCartNumber(giftGoodsBean);
            if(cartNumber > 0){
                mGoodsNumericLayout.setVisibility(VISIBLE);
                mGoodsNumericLayout.setNumber(cartNumber);
                mErpAddIv.setVisibility(GONE);
            }else {
                mGoodsNumericLayout.setVisibility(GONE);
                mErpAddIv.setVisibility(VISIBLE);
            }
            goodsNumberTv.setVisibility(GONE);
        }else {
            goodsNumberTv.setVisibility(VISIBLE);
            // The read-only count is amount times giftTimes; for example, amount 2 and giftTimes 3
            // give 6 before formatting.
            goodsNumberTv.setText("X " + ErpUtils.getStringFormat(giftGoodsBean.getAmount() * giftTimes, 0));
            mErpAddIv.setVisibility(GONE);
            mGoodsNumericLayout.setVisibility(GONE);
            mGoodsPriceTv.setVisibility(GONE);


        }
        // Shows whole numbers and turns typing off, so the count changes only through the up/down
        // callbacks that keep the totals in step.
        mGoodsNumericLayout.setNumberFormat(new DecimalFormat("0"));
        mGoodsNumericLayout.setInputEnable(false);

        mGoodsDescribeTv.setText(giftGoodsBean.getProduct_name());
        mGoodsPriceTv.setText("赠品价值：¥  " + ErpUtils.getPriceString(giftGoodsBean.getAmount()));
        mErpAddIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses the first unit when it would exceed the cap. For example, with cap 100,
                // 95 already added and amount 10, the sum 105 is refused, while a sum of exactly
                // 100 passes.
                if(addTotalValue + giftGoodsBean.getAmount() > giftTotalValue){
                    ToastUtils.showShort("已经超出可赠送金额了。");
                    return;
                }
                addTotalValue = addTotalValue + giftGoodsBean.getAmount();
                addTotalNum ++;
                mGoodsNumericLayout.setVisibility(VISIBLE);
                mGoodsNumericLayout.setNumber(1.0);
                mErpAddIv.setVisibility(GONE);
                refreshCartNum(giftGoodsBean, 1.0);
            }
        });
        mGoodsNumericLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
            @Override
            public void downClick() {
                // At zero, the counter gives way to the add button, and refreshCartNum below
                // removes the pick.
                if( mGoodsNumericLayout.getNumber() == 0){
                    mGoodsNumericLayout.setVisibility(GONE);
                    mErpAddIv.setVisibility(VISIBLE);
                }
                // addTotalValue is floored at 0; addTotalNum has no such floor.
                addTotalValue = addTotalValue - giftGoodsBean.getAmount();
                if(addTotalValue < 0){
                    addTotalValue = 0;
                }
                addTotalNum--;
                refreshCartNum(giftGoodsBean, mGoodsNumericLayout.getNumber());
            }

            @Override
            public void upClick() {
                // Same cap check as the add button. On refusal, the counter is stepped back by
                // one, and the totals and picks stay unchanged.
                if(addTotalValue + giftGoodsBean.getAmount() > giftTotalValue){
                    ToastUtils.showShort("已经超出可赠送金额了。");
                    mGoodsNumericLayout.setNumber(mGoodsNumericLayout.getNumber() -1);
                    return;
                }
                addTotalValue = addTotalValue + giftGoodsBean.getAmount();
                addTotalNum ++;
                refreshCartNum(giftGoodsBean, mGoodsNumericLayout.getNumber());
            }
        });

        mGoodsOldPriceTv.setVisibility(GONE);
        goodsTypeView.setVisibility(GONE);

        if (CollectionUtils.isNotEmpty(templateViewItemBeenList)) {
            for (TemplateViewItemBean templateViewItemBean : templateViewItemBeenList) {
                String dbFileName = templateViewItemBean.getDb_field_name();
                // No form view is built for these fields on gift rows.
                if (dbFileName.equals("sku_name") || dbFileName.equals("qty")  || dbFileName.equals("amount")
                        || dbFileName.equals("price") || dbFileName.equals("unit") || dbFileName.equals("note")) {
                    continue;
                }
                // The shared item bean gets this row's product id just before its view is built,
                // so each row's view starts with its own id. Afterwards the bean keeps the last
                // row's id.
                if (dbFileName.equals("sku_id")) {
                    templateViewItemBean.setDefault_value(giftGoodsBean.getProduct_id());
                }
                BaseFormView view = templateLayout.initTempalteView(templateViewItemBean, false);
                if (view != null) {
                    view.setData(templateViewItemBean, tagNumModel);
                    templateLayout.setTagNumModel(tagNumModel);
                    templateLayout.addView(view);
                    templateLayout.mFormViews.add(view);
                }
            }
            // Every row adds its layout whenever templateViewItemBeenList is non-empty, so the
            // list then holds one layout per row.
            if(templateLayouts == null){
                templateLayouts = new ArrayList<>();
            }
            templateLayouts.add(templateLayout);
            // Control models run after the fields are added, because they look views up in this
            // layout by tag and key.
            detailToolsItemValControlModel(templateLayout, tagNumModel);
        }
        addView(convertView);
    }



    /**
     * Applies every control entry's item rules to this row's template layout only.
     */
    protected void detailToolsItemValControlModel(TemplateLayout templateLayout, TemplateLayoutTagModel tagNumModel) {

        if (CollectionUtils.isNotEmpty(toolsHeaderControlEntryModels)) {
            for (ToolsHeaderControlEntryModel toolsHeaderControlEntryModel : toolsHeaderControlEntryModels) {
                List<ToolsItemValControlModel> toolsItemValControlModels = toolsHeaderControlEntryModel.getToolsItemValControlModels();
                dealWithControlModels(toolsItemValControlModels, templateLayout, tagNumModel);
            }
        }
    }

    /**
     * For each rule, splits its item key string into keys and applies the action to each matching
     * field in this row. Keys with no field, and actions other than 0, 1 and 2, are ignored.
     */
    private void dealWithControlModels(List<ToolsItemValControlModel> toolsItemValControlModels, TemplateLayout templateLayout, TemplateLayoutTagModel tagNumModel) {
        if (CollectionUtils.isNotEmpty(toolsItemValControlModels)) {
            for (ToolsItemValControlModel toolsItemValControlModel : toolsItemValControlModels) {
                String itemKeyString = toolsItemValControlModel.getItem_key();
                if (StringUtils.isNotBlank(itemKeyString)) {
                    List<String> keyList = StringUtils.converStrToList(itemKeyString);
                    for (String itemKey : keyList) {
                        BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(tagNumModel, itemKey);
                        int action = toolsItemValControlModel.getAction();
                        if (baseFormView != null) {
                            // 0: hide, 1: show, 2: set value
                            if (action == 0) {
                                baseFormView.setVisibility(GONE);
                                continue;
                            }
                            if (action == 1) {
                                baseFormView.setVisibility(VISIBLE);
                                continue;
                            }
                            if (action == 2) {
                                // Action 2 replaces the posted values on the field's current
                                // result model and hands that model back to the field.
                                BackResultModel backResultModel = baseFormView.getBackResultModel();
                                backResultModel.setPostValues(toolsItemValControlModel.getValuesObject());
                                baseFormView.setBackModel(backResultModel);
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Receives the total picked count and the total picked value.
     */
    public interface GiftNumChange{
        public void onChanged(double addNum, double addValue);
	}

    /**
     * Called after each rebuild with the new list and the template layouts of the rebuilt rows.
     */
    public interface InitTempLayoutLayout{
        public void initView(List<GiftGoodsBean> dataList, List<TemplateLayout> templateLayouts);
    }
}
