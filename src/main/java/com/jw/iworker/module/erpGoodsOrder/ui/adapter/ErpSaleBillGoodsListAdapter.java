/*
 * Binds the editable goods rows of a sales bill, adding promotion badges and batch selection to
 * the same erp_send_goods_item_layout rows. Each row shows image, name, SKU and barcode, price,
 * total and a quantity counter; button presses, typed counts, confirmed batch choices and
 * deletions update the row's ErpGoodsModel and then call RefreshCartMoney. The host supplies which
 * product ids carry a full-reduction or discount promotion, reads the current product ids through
 * getGoodsIds, and reads the entry ids of deleted rows through getDeleteIds. The bill type given
 * at construction is passed on to the batch handling.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ErpSaleBillGoodsListAdapter extends ListItemAdapter<ErpGoodsModel> {
    private RefreshCartMoney refreshCartMoney;
    private ViewSetBack viewSetBack;
    private InitdeteleGoods initdeteleGoods;
    /**
     * Buffer reused by getGoodsIds, created on its first call.
     */
    private List<Long> goodsIds;
    /**
     * Product ids that get a full-reduction badge, and below those that get a discount badge; both
     * start empty and are read only while rows are bound.
     */
    private List<Long> hasFullReductionIds = new ArrayList<>();
    private List<Long> hasDiscountIds = new ArrayList<>();
    private ArrayList<Long> deleteIds;
    public Activity activity;
    /**
     * Given to GoodsBatchHelper and to the counter's setGoodsModel.
     */
    private final ErpCommonEnum.BillType billType;


    public ErpSaleBillGoodsListAdapter(Activity context, ErpCommonEnum.BillType billType) {
        super(context);
        this.activity = context;
        deleteIds = new ArrayList<>();
        this.billType = billType;
    }

    /**
     * Live list of positive entry ids of deleted rows; it only grows.
     */
    public ArrayList<Long> getDeleteIds() {
        return deleteIds;
    }


    /**
     * Rebuilds the same list on every call: it is cleared and refilled with the product id of each
     * row in list order, so a list returned earlier changes too, and an id repeats if a product is
     * on several rows.
     */
    public List<Long> getGoodsIds() {
        if (goodsIds == null) {
            goodsIds = new ArrayList<>();
        } else {
            goodsIds.clear();
        }
        for (ErpGoodsModel erpGoodsModel : getList()) {
            goodsIds.add(erpGoodsModel.getId());
        }
        return goodsIds;
    }

    /**
     * Replaces the list rather than copying it; badges change only when rows are next bound, and
     * the list must not be null because getView calls contains on it.
     */
    public void setHasFullReduction(List<Long> hasFullReduction) {
        this.hasFullReductionIds = hasFullReduction;
    }

    public void setHasDiscount(List<Long> hasDiscount) {
        this.hasDiscountIds = hasDiscount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ErpGoodsModel item = getItem(position);
        new GoodsBatchHelper(item, billType);
        final ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.erp_send_goods_item_layout, null);
            holder = new ViewHold(convertView);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.position = position;
        // With a null item the view is returned without binding any data, only its holder position
        // updated.
        if (item != null) {
            Glide.with(IworkerApplication.getContext()).load(item.getThumbnail_pic()).centerCrop().placeholder(R.mipmap
                    .erp_default_graph).crossFade().into(holder.goodsIv);
            holder.goodsNameTv.setText(item.getName());
            holder.goodsTextContent.setVisibility(View.GONE);
            holder.goodsTextContent.setText("");
            if (StringUtils.isNotBlank(item.getNumber())) {
                holder.goodsTextContent.append("SKU编码：" + item.getNumber());
            }
            if (StringUtils.isNotBlank(item.getStripe_code())) {
                if (StringUtils.isNotBlank(holder.goodsTextContent.getText().toString())) {
                    holder.goodsTextContent.append("|");
                }
                holder.goodsTextContent.append("条码：" + item.getStripe_code());
            }
            if (StringUtils.isNotBlank(holder.goodsTextContent.getText().toString())) {
                holder.goodsTextContent.setVisibility(View.VISIBLE);
            }
            holder.priceTv.setText("\u00A5  " + ErpUtils.getPriceString(item));
            holder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
            try {
                holder.mCountLayout.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));
            } catch (Exception e) {

            }

            holder.mCountLayout.setNumber(item.getCartnNumber());
            final ViewHold finalHolder = holder;
            holder.mCountLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                @Override
                public void downClick() {
                    // The model is looked up through the holder's current position; the count
                    // moves by one, then the row total and cart money are refreshed.
                    getItem(finalHolder.position).setCartnNumber(item.getCartnNumber() - 1);
                    finalHolder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item
                            .getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }

                @Override
                public void upClick() {
                    getItem(finalHolder.position).setCartnNumber(item.getCartnNumber() + 1);
                    finalHolder.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item
                            .getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }
            });
            // Deletion runs in this order: record a positive entry id, hand the position to
            // deleteItem, tell InitdeteleGoods the same position if one is set, then refresh the
            // cart money.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getEntry_id() > 0) {
                        deleteIds.add(item.getEntry_id());
                    }
                    deleteItem(position);
                    if (initdeteleGoods != null)
                        initdeteleGoods.deleteGoods(position);
                    refreshCartMoney.refreshCartMoney();
                }
            });

            final ViewHold hold = finalHolder;
            EditText editText = holder.mCountLayout.getNumberText();
            // Same typed-count handling as the order-bill adapter: text that parses as a double
            // becomes the count, unparsable text is ignored, and an empty field sets the count to
            // 0.
            ErpUtils.setEditTextAccuracy(editText, item.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                @Override
                public void callBack(CharSequence content) {
                    if (!TextUtils.isEmpty(content)) {
                        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(content);
                        String price = ssb.toString();
                        double newPrice;
                        try {
                            newPrice = Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        getItem(hold.position).setCartnNumber(newPrice);
                        hold.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item
                                .getTotalPrices()));
                        refreshCartMoney.refreshCartMoney();
                    } else {
                        getItem(hold.position).setCartnNumber(0);
                        hold.totalPriceTv.setText("\u00A5  " + ErpNumberHelper.amountFormatParse(item
                                .getTotalPrices()));
                        refreshCartMoney.refreshCartMoney();
                    }
                }
            });
            holder.billDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewSetBack != null) {
                        viewSetBack.setOnBack(position);
                    }

                }
            });


            //显示销售方式 不排序  先满减，后特价
            holder.goodsSaleTypeLayout.removeAllViews();
            // Badges are rebuilt on each bind, the container having just been emptied, so a
            // recycled row never shows the previous product's badges; a product in both lists gets
            // full reduction first, then discount with a left margin of activity_8dp.
            if (hasFullReductionIds.contains(item.getId())) {
                GoodsSalesPromotionLayout fullReductionLayout = new GoodsSalesPromotionLayout(mContext);
                fullReductionLayout.setRedBackgroundBackFont(true);
                fullReductionLayout.setSalesText(mContext.getResources().getString(R.string.erp_sales_full_reduction));
                holder.goodsSaleTypeLayout.addView(fullReductionLayout);
            }
            if (hasDiscountIds.contains(item.getId())) {
                GoodsSalesPromotionLayout saleLayout = new GoodsSalesPromotionLayout(mContext);
                saleLayout.setSalesText(mContext.getResources().getString(R.string.erp_sales_at_discount));
                saleLayout.setRedBackgroundBackFont(true);
                saleLayout.setMargins(mContext.getResources().getDimensionPixelSize
                        (R.dimen.activity_8dp), 0, 0, 0);
                holder.goodsSaleTypeLayout.addView(saleLayout);
            }
            //批次选择结果回调
            holder.mCountLayout.setGoodsModel(item, billType, new WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog>() {
                @Override
                public void enSure(WidgetBatchListDialog content) {
                    // Confirming the batch dialog writes the chosen batches into the matching
                    // model and refreshes the cart money; cancelling leaves everything unchanged.
                    RealmList<ProductBatchDetailBean> pickerList = content.getBatchList();
                    setGoodsPickerNumber(item.getId(), pickerList);
                    refreshCartMoney.refreshCartMoney();

                }

                @Override
                public void enCancel(WidgetBatchListDialog pickerDialog) {

                }
            });
        }
        return convertView;
    }


    /**
     * 按批次选择结果更新对应商品的批次号和数量，无批次时移除该商品
     */
    private void setGoodsPickerNumber(long sku_id, RealmList<ProductBatchDetailBean> resultPicker) {
        List<ErpGoodsModel> list = getList();
        //获得批次号
        String pickerString = GoodsBatchHelper.getPickerString(resultPicker);
        // Only the first row whose product id equals sku_id is handled; each branch breaks at
        // once, which also ends the for-each after list.remove before its iterator is used again,
        // where a standard List would throw ConcurrentModificationException.
        for (ErpGoodsModel model : list) {
            if (model.getId() == sku_id) {
                if (StringUtils.isBlank(pickerString)) {
                    list.remove(model);
                    notifyDataSetChanged();
                    break;
                } else {
                    // Otherwise the batch string is stored on the model, and a new
                    // GoodsBatchHelper for this model turns the picked batches into the count.
                    model.setBatch_number(pickerString);
                    double addSize = GoodsBatchHelper.getBatchNumber(resultPicker, new GoodsBatchHelper(model, billType));
                    // The count becomes the picked quantity: one per serial entry, otherwise the
                    // sum of the quantities typed for each batch.
                    model.setCartnNumber(addSize);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    /**
     * Must be set before rows are used; every count change, deletion and batch confirmation calls
     * it without a null check.
     */
    public void setRefreshCartMoney(RefreshCartMoney refreshCartMoney) {
        this.refreshCartMoney = refreshCartMoney;
    }

    /**
     * Optional; when set, it is told the position of each deleted row after deleteItem has run.
     */
    public void setInitdeteleGoods(InitdeteleGoods initdeteleGoods) {
        this.initdeteleGoods = initdeteleGoods;
    }

    /**
     * One holder per inflated row, kept as the view's tag; position is updated on each bind and
     * read by the counter and typing callbacks.
     */
    class ViewHold {
        ImageView goodsIv;
        TextView goodsNameTv;
        TextView priceTv;
        NumericGoodsLinearLayout mCountLayout;
        TextView deleteTv;
        TextView totalPriceTv;
        RelativeLayout billDetailLayout; //每个编辑单据的点击事件
        LinearLayout goodsSaleTypeLayout;
        TextView goodsTextContent; //SKU 或者条码
        int position;
        TextView goodsPickerTv;
        LinearLayout goodsPickerLayout;

        public ViewHold(View view) {
            goodsIv = (ImageView) view.findViewById(R.id.erp_goods_describe_image);
            goodsNameTv = (TextView) view.findViewById(R.id.erp_goods_describe_tv);
            priceTv = (TextView) view.findViewById(R.id.erp_goods_price);
            mCountLayout = (NumericGoodsLinearLayout) view.findViewById(R.id.erp_goods_counter_layout);
            deleteTv = (TextView) view.findViewById(R.id.tv_delete);
            totalPriceTv = (TextView) view.findViewById(R.id.erp_goods_total_price);
            billDetailLayout = (RelativeLayout) view.findViewById(R.id.erp_bill_detail_layout);
            goodsSaleTypeLayout = (LinearLayout) view.findViewById(R.id.goods_sales_salf_type_layout);
            goodsTextContent = (TextView) view.findViewById(R.id.goods_text_content);
            goodsPickerTv = (TextView) view.findViewById(R.id.goods_picker_tv);
            goodsPickerLayout = (LinearLayout) view.findViewById(R.id.goods_picker_layout);
            view.setTag(this);
        }


    }

    /**
     * Called after every count change, deletion and confirmed batch selection.
     */
    public interface RefreshCartMoney {
        void refreshCartMoney();
    }

    /**
     * Receives the position the deleted row had.
     */
    public interface InitdeteleGoods {
        void deleteGoods(int position);
    }

    /**
     * Receives the position of the row whose detail area was clicked.
     */
    public interface ViewSetBack {
        void setOnBack(int position);
    }

    public void setViewSetBack(ViewSetBack viewSetBack) {
        this.viewSetBack = viewSetBack;
    }
}
