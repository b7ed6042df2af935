/*
 * Shows ERP goods as list rows with thumbnail, number and name, price, optional stock level and
 * sale-promotion tags, plus either an add icon or a numeric stepper. Alongside the rows it keeps
 * its own cart list (mHasAddErpGoods), which supplies the count shown on each row when it binds.
 * Every add tap, stepper press, typed edit and batch-dialog confirmation sends the new count to
 * the ErpGoodsAddBack listener and updates that cart list through refreshCartNum. For sale bills a
 * cart entry is keyed by goods id plus the stock chosen with setCurSelectedStockModel; other bill
 * types key on goods id alone. setHasAddGoods must run before any row binds, because the lookups
 * iterate the cart list directly.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.util.BeanCloneUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.MoneyTextView;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;


public class ErpGoodsShowAdapter extends BaseRecyclerViewAdapter<ErpGoodsModel> {
    /**
     * Cart list owned by the adapter: a fresh ArrayList, so the caller's list is not resized, but
     * its elements are shared and their counts and batches are changed in place.
     */
    private List<ErpGoodsModel> mHasAddErpGoods;
    private ErpCommonEnum.BillType billType;
    private ErpGoodsAddBack erpGoodsAddBack;
    /**
     * When null, sale-bill count lookups fall back to matching on goods id only.
     */
    private ErpStockInfoModel curSelectedStockModel;
    /**
     * Stays false with the two-argument constructor, so the stock line is hidden.
     */
    private boolean isShowGoodStockNumFlag;

    public ErpGoodsShowAdapter(FragmentActivity fragmentActivity, ErpCommonEnum.BillType billType) {
        super(fragmentActivity);
        this.billType = billType;
    }

    public ErpGoodsShowAdapter(FragmentActivity fragmentActivity,
                               ErpCommonEnum.BillType billType,
                               boolean isShowGoodStockNumFlag) {
        this(fragmentActivity, billType);
        this.isShowGoodStockNumFlag = isShowGoodStockNumFlag;
    }

    /**
     * Clearing the old list only affects the adapter's private copy; the new copy is then rebound
     * in full.
     */
    public void setHasAddGoods(List<ErpGoodsModel> listHasAddGoods) {
        if (mHasAddErpGoods != null) {
            mHasAddErpGoods.clear();
        }
        this.mHasAddErpGoods = new ArrayList<>(listHasAddGoods);
        notifyDataSetChanged();
    }

    @Override
    protected int getViewResId() {
        return R.layout.erp_goods_item_show_layout2;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        TaskFlowListViewHolder holder;
        // The inflated row spans the full width and wraps its height inside the RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder = new TaskFlowListViewHolder(view);
        return holder;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, final int position) {
        final TaskFlowListViewHolder holder = (TaskFlowListViewHolder) viewHolder;
        final ErpGoodsModel erpGoodsModel = mData.get(position);
        // The cart entry with the same id if there is one, else the row model itself; the batch
        // dialog and stepper get it so they start from the cart's state.
        final ErpGoodsModel selectGoodsModel = getSelectGoodsModel(erpGoodsModel);
        final GoodsBatchHelper pickerHelper = new GoodsBatchHelper(erpGoodsModel, billType);
        Glide.with(IworkerApplication.getContext())
                .load(erpGoodsModel.getThumbnail_pic())
                .centerCrop()
                .placeholder(R.mipmap.erp_default_graph)
                .crossFade()
                .into(holder.mErpGoodsIv);

        if (billType == ErpCommonEnum.BillType.TRANSFER_BILL) {
            holder.mErpAddIv.setImageResource(R.drawable.erp_add_goods_from_transter);
        }
        // Count already in the cart for this goods (and stock, on sale bills); 0 means not in the
        // cart.
        double cartNumber = getHasAddCartNumber(erpGoodsModel);
        if (cartNumber > 0) {
            // Transfer and stock-taking bills never switch to the stepper here, even with a count
            // in the cart.
            if (billType != ErpCommonEnum.BillType.TRANSFER_BILL && billType != ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                holder.mGoodsNumericLayout.setVisibility(View.VISIBLE);
                holder.mGoodsNumericLayout.setNumber(cartNumber);
                holder.mErpAddIv.setVisibility(View.GONE);
            }
        } else {
            holder.mGoodsNumericLayout.setVisibility(View.GONE);
            holder.mErpAddIv.setVisibility(View.VISIBLE);
        }
        // The stepper shows as many decimal places as the goods unit allows.
        holder.mGoodsNumericLayout.setNumberFormat(ErpUtils.getDecimalFormat(erpGoodsModel.getUnit_decimal()));
        holder.mGoodsDescribeTv.setText(erpGoodsModel.getNumber() + " " + erpGoodsModel.getName());
        holder.mGoodsPriceTv.setMoneyText(ErpUtils.getPriceString(erpGoodsModel));

        // Stock is hidden by default and shown only when the flag is set and stock_num parses as a
        // double; a null or non-numeric value throws and is ignored, leaving it hidden.
        holder.mGoodsUnventoryFieldTv.setVisibility(View.GONE);
        holder.mGoodsUnventory.setVisibility(View.GONE);
        if (isShowGoodStockNumFlag) {
            String stockNumStr = erpGoodsModel.getStock_num();
            try {
                double stockNumDouble = Double.parseDouble(stockNumStr);
                holder.mGoodsUnventoryFieldTv.setVisibility(View.VISIBLE);
                holder.mGoodsUnventory.setVisibility(View.VISIBLE);
                holder.mGoodsUnventory.setText(" " + ErpUtils.getStringFormat(stockNumDouble, erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit());
            } catch (Exception e) {

            }
        }

        // Row index at bind time, reported to the listener and used by the batch callback to pick
        // the row model.
        final int itemPosition = position;
        holder.mErpAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sale bills with batches enabled open the batch dialog instead of adding 1; the
                // chosen quantity arrives later in enSure.
                if (pickerHelper.isOpenBatch() && billType == ErpCommonEnum.BillType.SALE_BILL) {
                    WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog> dialog = getWidgetPickerListDialogDialogCallBack(holder, itemPosition);
                    WidgetBatchListDialog pickerDialog = new WidgetBatchListDialog(mFragmentActivity, billType, selectGoodsModel, dialog);
                } else {
                    // The listener always gets an absolute count, here 1, not an increment.
                    if (erpGoodsAddBack != null) {
                        erpGoodsAddBack.addGoodsToBack(holder.mErpAddIv, itemPosition, 1d);
                    }
                    // Tools-controls, transfer and stock-taking bills keep the add icon after
                    // adding; the cart still records 1 below.
                    if (billType != ErpCommonEnum.BillType.TOOLS_CONTROLS && billType != ErpCommonEnum.BillType.TRANSFER_BILL && billType != ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                        holder.mGoodsNumericLayout.setVisibility(View.VISIBLE);
                        holder.mGoodsNumericLayout.setNumber(1);
                        holder.mErpAddIv.setVisibility(View.GONE);
                    }
                    refreshCartNum(erpGoodsModel, 1);
                }
            }
        });

        // Both buttons read the stepper's value after it changes. For example, pressing down at 1
        // gives 0: the row goes back to the add icon and refreshCartNum with 0 removes the cart
        // entry.
        holder.mGoodsNumericLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
            @Override
            public void downClick() {
                if (erpGoodsAddBack != null) {
                    erpGoodsAddBack.addGoodsToBack(holder.mErpAddIv, itemPosition, holder.mGoodsNumericLayout.getNumber());
                }
                if (holder.mGoodsNumericLayout.getNumber() == 0) {
                    holder.mGoodsNumericLayout.setVisibility(View.GONE);
                    holder.mErpAddIv.setVisibility(View.VISIBLE);
                }
                refreshCartNum(erpGoodsModel, holder.mGoodsNumericLayout.getNumber());
            }

            @Override
            public void upClick() {
                if (erpGoodsAddBack != null) {
                    erpGoodsAddBack.addGoodsToBack(holder.mErpAddIv, itemPosition, holder.mGoodsNumericLayout.getNumber());
                }
                refreshCartNum(erpGoodsModel, holder.mGoodsNumericLayout.getNumber());
            }
        });
        // Typed edits follow the same path as the buttons, with the unit's decimal places passed
        // in for input parsing.
        holder.mGoodsNumericLayout.setEditTextChangedBack(new NumericUpDownLinearLayout.EditTextChangedBack() {
            @Override
            public void onChanged() {
                if (erpGoodsAddBack != null) {
                    erpGoodsAddBack.addGoodsToBack(holder.mErpAddIv, itemPosition, holder.mGoodsNumericLayout.getNumber());
                }
                refreshCartNum(erpGoodsModel, holder.mGoodsNumericLayout.getNumber());
            }
        }, erpGoodsModel.getUnit_decimal());

        // The stepper gets the same batch callback, so batch picking started from the stepper also
        // ends in enSure.
        WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog> dialog = getWidgetPickerListDialogDialogCallBack(holder, itemPosition);
        holder.mGoodsNumericLayout.setGoodsModel(selectGoodsModel, billType, dialog);
        // Promotion tag and old price are hidden by default and shown only for sale bills.
        holder.mGoodsOldPriceTv.setVisibility(View.GONE);
        holder.goodsTypeView.setVisibility(View.GONE);
        if (billType == ErpCommonEnum.BillType.SALE_BILL) {
            String sale = erpGoodsModel.getIs_sale();
            // An is_sale value containing "reduce" shows just the tag; one containing "discount"
            // also shows the old price.
            if (StringUtils.isNotBlank(sale) && (sale.contains("reduce") || sale.contains("discount"))) {
                holder.goodsTypeView.setVisibility(View.VISIBLE);
                holder.goodsTypeView.setSalesText(IworkerApplication.getContext().getResources().getString(R.string.erp_sales_promotion));
                holder.goodsTypeView.setRedBackgroundBackFont(true);
                if (sale.contains("discount")) {
                    holder.mGoodsOldPriceTv.setVisibility(View.VISIBLE);
                    holder.mGoodsOldPriceTv.setMoneyText(ErpUtils.getPriceString(erpGoodsModel.getOld_price()));
                }
            }
        }
    }

    @NonNull
    private WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog> getWidgetPickerListDialogDialogCallBack(final TaskFlowListViewHolder holder, final int itemPosition) {
        // The row model is read once, when the callback is built, from the position given.
        final ErpGoodsModel erpGoodsModel = mData.get(itemPosition);
        return new WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog>() {

            @Override
            public void enSure(WidgetBatchListDialog content) {
                // The total quantity is computed from the confirmed batch list and written to the
                // row model, the stepper and the cart, in that order.
                RealmList<ProductBatchDetailBean> pickerList = content.getBatchList();
                GoodsBatchHelper goodsPickerHelper = new GoodsBatchHelper(erpGoodsModel, billType);
                double number = GoodsBatchHelper.getBatchNumber(pickerList, goodsPickerHelper);
                erpGoodsModel.setCartnNumber(number);
                holder.mGoodsNumericLayout.setNumber(number);
                refreshCartNum(erpGoodsModel, holder.mGoodsNumericLayout.getNumber());
                // Only non-sale bills store the batch string and batch list on the cart entry.
                if (billType != ErpCommonEnum.BillType.SALE_BILL) {
                    refreshBatchString(erpGoodsModel, pickerList);
                }
                if (number == 0) {
                    holder.mGoodsNumericLayout.setVisibility(View.GONE);
                    holder.mErpAddIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mGoodsNumericLayout.setVisibility(View.VISIBLE);
                    holder.mErpAddIv.setVisibility(View.GONE);
                }
                // The listener is told last, after the stepper holds the final quantity.
                if (erpGoodsAddBack != null) {
                    erpGoodsAddBack.addGoodsToBack(holder.mErpAddIv, itemPosition, holder.mGoodsNumericLayout.getNumber());
                }
            }

            @Override
            public void enCancel(WidgetBatchListDialog pickerDialog) {
            }
        };
    }

    /**
     * Matches on id only, so on sale bills it returns the first cart entry for the goods whatever
     * its stock.
     */
    public ErpGoodsModel getSelectGoodsModel(ErpGoodsModel erpGoodsModel) {
        for (ErpGoodsModel tempErpGoods : mHasAddErpGoods) {
            if (tempErpGoods.getId() == erpGoodsModel.getId()) {
                return tempErpGoods;
            }
        }
        return erpGoodsModel;
    }

    /**
     * Stores the comma-separated batch string on the first cart entry with this id and sets its
     * count to the number of parts: "A1,B2,C3" gives 3. A null string makes the split throw, so
     * the count stays 0. The listener gets the cart-list index and a null view, not a row
     * position.
     */
    private void setGoodsPickerNumber(long sku_id, String resultPicker) {
        for (int i = 0; i < mHasAddErpGoods.size(); i++) {
            ErpGoodsModel erpGoodsModel = mHasAddErpGoods.get(i);
            if (erpGoodsModel.getId() != sku_id) {
                continue;
            }
            erpGoodsModel.setBatch_number(resultPicker);
            int number = 0;
            try {
                String[] split = resultPicker.split(",");
                number = split.length;
            } catch (Exception e) {
            }
            erpGoodsModel.setCartnNumber(number);
            if (erpGoodsAddBack != null) {
                erpGoodsAddBack.addGoodsToBack(null, i, number);
            }
            refreshCartNum(erpGoodsModel, number);
            break;
        }

    }

    /**
     * Rebinds every row by handing refreshAfterClear a new list built from the current mData.
     */
    public void refreshAdapter() {
        refreshAfterClear(new ArrayList<ErpGoodsModel>(mData));
    }

    /**
     * Any exception, including one from cloning, is swallowed, so the cart may be left unchanged.
     */
    private void refreshCartNum(ErpGoodsModel erpGoodsModel, double number) {
        try {
            // Non-sale bills: the first entry with the same id gets the new count, or is removed
            // when the count is 0; an absent goods with a nonzero count is added as the row model
            // itself.
            if (billType != ErpCommonEnum.BillType.SALE_BILL) {
                boolean isHas = false;
                for (ErpGoodsModel tempErpGoodsModel : mHasAddErpGoods) {
                    if (tempErpGoodsModel.getId() != erpGoodsModel.getId()) {
                        continue;
                    }
                    isHas = true;
                    if (number == 0) {
                        tempErpGoodsModel.setBatch_number("");
                        mHasAddErpGoods.remove(tempErpGoodsModel);
                        // Break straight after remove, because going on with the for-each after
                        // removing would throw ConcurrentModificationException.
                        break;
                    } else {
                        tempErpGoodsModel.setCartnNumber(number);
                    }
                }
                if (!isHas && number != 0) {
                    mHasAddErpGoods.add(erpGoodsModel);
                }
            } else {
                // Sales bill cart entries are kept per stock, so work on a copy bound to the selected stock
                ErpGoodsModel copyGoodsModel = BeanCloneUtils.cloneTo(erpGoodsModel);
                if (curSelectedStockModel != null) {
                    copyGoodsModel.setStock_id(curSelectedStockModel.getId());
                    copyGoodsModel.setStock_name(curSelectedStockModel.getName());
                }
                salesBillCartGoodsAction(copyGoodsModel, number);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Entries match only when both goods id and stock id are equal: goods 7 in stock 1 and in
     * stock 2 are two entries, and setting stock 2 to 0 removes only that one. A new entry is the
     * stock-bound copy with its count set.
     */
    private void salesBillCartGoodsAction(ErpGoodsModel copyGoodsModel, double number) {
        if (copyGoodsModel != null) {
            boolean isHas = false;
            for (ErpGoodsModel tempErpGoodsModel : mHasAddErpGoods) {
                if (tempErpGoodsModel.getId() != copyGoodsModel.getId()
                        || tempErpGoodsModel.getStock_id() != copyGoodsModel.getStock_id()) {
                    continue;
                }
                isHas = true;
                if (number == 0) {
                    tempErpGoodsModel.setBatch_number("");
                    mHasAddErpGoods.remove(tempErpGoodsModel);
                    break;
                } else {
                    tempErpGoodsModel.setCartnNumber(number);
                }
            }
            if (!isHas && number != 0) {
                copyGoodsModel.setCartnNumber(number);
                mHasAddErpGoods.add(copyGoodsModel);
            }
        }
    }

    /**
     * A blank batch string clears and removes the cart entry; otherwise the string and list are
     * stored on it. A goods not yet in the cart is added, carrying the batch list, only when the
     * string is not blank.
     */
    private void refreshBatchString(ErpGoodsModel erpGoodsModel, RealmList<ProductBatchDetailBean> batchList) {
        boolean isHas = false;
        String pickerString = GoodsBatchHelper.getPickerString(batchList);
        for (ErpGoodsModel tempErpGoodsModel : mHasAddErpGoods) {
            if (tempErpGoodsModel.getId() != erpGoodsModel.getId()) {
                continue;
            }
            isHas = true;
            if (StringUtils.isBlank(pickerString)) {
                tempErpGoodsModel.setBatch_number("");
                tempErpGoodsModel.setChoosePickerList(null);
                mHasAddErpGoods.remove(tempErpGoodsModel);
            } else {
                tempErpGoodsModel.setBatch_number(pickerString);
                tempErpGoodsModel.setChoosePickerList(batchList);
            }
            // Stops at the first match, which also avoids iterating on after a remove.
            break;
        }

        if (!isHas && StringUtils.isNotBlank(pickerString)) {
            erpGoodsModel.setChoosePickerList(batchList);
            mHasAddErpGoods.add(erpGoodsModel);
        }
    }

    /**
     * On a sale bill with stock 2 selected and goods 7 in the cart at stock 1 (3 units) and stock
     * 2 (5 units), this returns 5; with no stock selected it returns 3, the first match; with no
     * match it returns 0.
     */
    private double getHasAddCartNumber(ErpGoodsModel erpGoodsModel) {
        double cartNumber = 0;
        for (ErpGoodsModel tempErpGoodsModel : mHasAddErpGoods) {
            if (tempErpGoodsModel.getId() == erpGoodsModel.getId()) {
                if (billType != ErpCommonEnum.BillType.SALE_BILL || curSelectedStockModel == null
                        || tempErpGoodsModel.getStock_id() == curSelectedStockModel.getId()) {
                    cartNumber = tempErpGoodsModel.getCartnNumber();
                    break;
                }
            }
        }
        return cartNumber;
    }

    /**
     * Copies the batch string, batch list and count from a scanned model onto the first row with
     * the same id, then rebinds every row. The cart list is not touched, and bound counts are read
     * from it through getHasAddCartNumber.
     */
    public void refreshScanGoodsModel(ErpGoodsModel erpGoodsModel) {
        List<ErpGoodsModel> data = getData();
        for (ErpGoodsModel tempErpGoodsModel : data) {
            if (tempErpGoodsModel.getId() == erpGoodsModel.getId()) {
                tempErpGoodsModel.setBatch_number(erpGoodsModel.getBatch_number());
                tempErpGoodsModel.setChoosePickerList(erpGoodsModel.getChoosePickerList());
                tempErpGoodsModel.setCartnNumber(erpGoodsModel.getCartnNumber());
                refreshAdapter();
                break;
            }
        }

    }

    /**
     * Looks up the row's child views once per inflated row so binding does not search the layout
     * again.
     */
    private class TaskFlowListViewHolder extends BaseViewHolder {
        private ImageView mErpGoodsIv;
        private TextView mGoodsDescribeTv;
        private final MoneyTextView mGoodsPriceTv;
        private ImageView mErpAddIv;
        private final NumericGoodsLinearLayout mGoodsNumericLayout;
        private TextView mGoodsUnventory;
        private final MoneyTextView mGoodsOldPriceTv;
        private GoodsSalesPromotionLayout goodsTypeView;
        private TextView mGoodsUnventoryFieldTv;

        public TaskFlowListViewHolder(View itemView) {
            super(itemView);
            mErpGoodsIv = (ImageView) itemView.findViewById(R.id.erp_goods_describe_image);
            mGoodsDescribeTv = (TextView) itemView.findViewById(R.id.erp_goods_describe_tv);
            mGoodsPriceTv = (MoneyTextView) itemView.findViewById(R.id.erp_goods_price);
            mErpAddIv = (ImageView) itemView.findViewById(R.id.erp_add_goods_iv);
            mGoodsNumericLayout = (NumericGoodsLinearLayout) itemView.findViewById(R.id.goods_numeric_layout);
            mGoodsUnventory = (TextView) itemView.findViewById(R.id.erp_goods_item_inventory);
            goodsTypeView = (GoodsSalesPromotionLayout) itemView.findViewById(R.id.goods_sales_type_tv);
            mGoodsOldPriceTv = (MoneyTextView) itemView.findViewById(R.id.erp_goods_old_price);
            mGoodsUnventoryFieldTv = (TextView) itemView.findViewById(R.id.erp_goods_item_inventory_field_tv);
        }
    }

    /**
     * view is the add icon, or null from setGoodsPickerNumber; number is the new total count, with
     * 0 meaning removed.
     */
    public interface ErpGoodsAddBack {
        void addGoodsToBack(final View view, final int position, final double number);
    }

    public void setErpGoodsAddBack(ErpGoodsAddBack erpGoodsAddBack) {
        this.erpGoodsAddBack = erpGoodsAddBack;
    }

    /**
     * Does not rebind rows; shown counts reflect the new stock only after the next bind, for
     * example after refreshAdapter.
     */
    public void setCurSelectedStockModel(ErpStockInfoModel model) {
        this.curSelectedStockModel = model;
    }
}
