/*
 * Shows cart goods as an expandable list: each group is an ErpStockGroupModel from the
 * ErpCartStockGroupManager, and its children are that group's goods. Counts, group lookups and row
 * lookups all read the manager on every call, so the list shows whatever the manager holds at the
 * next notifyDataSetChanged. Each child row binds price, quantity, spec text and promotion tags.
 * Quantity edits and deletions change the manager's models, then call back so the host can
 * recompute the cart total. Deleted saved entries collect in deleteIds, and confirmed batch picks
 * go to an outer listener. setRefreshCartMoney must be called before any row is edited or deleted,
 * because those paths call it without a null check.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.sales;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpSaleBillGoodsListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ErpSaleBillStockGoodsListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate row layouts and to build promotion tags and read their strings and
     * dimensions.
     */
    public Activity activity;
    /**
     * The only data source; it can be swapped through setErpCartStockGroupManager, after which the
     * list needs notifyDataSetChanged.
     */
    private ErpCartStockGroupManager erpCartStockGroupManager;
    /**
     * Created on first use and refilled in place by getGoodsIds, so a list returned earlier
     * changes on the next call.
     */
    private List<Long> goodsIds;
    /**
     * Entry ids of removed rows that were already saved (entry id above zero). Nothing in this
     * class clears it.
     */
    private ArrayList<Long> deleteIds;
    private ErpSaleBillGoodsListAdapter.RefreshCartMoney refreshCartMoney;
    private ErpSaleBillGoodsListAdapter.InitdeteleGoods initdeteleGoods;
    private ViewSetBack viewSetBack;
    /**
     * Starts empty so the contains checks in getChildView work before any setter runs; a setter
     * that passed null would make those checks throw.
     */
    private List<Long> hasFullReductionIds = new ArrayList<>();
    private List<Long> hasDiscountIds = new ArrayList<>();

    /**
     * Final and passed to GoodsBatchHelper and to the quantity layout's batch dialog for every
     * row.
     */
    private final ErpCommonEnum.BillType billType;

    public ErpSaleBillStockGoodsListAdapter(Activity activity, ErpCommonEnum.BillType billType,
                                            ErpCartStockGroupManager erpCartStockGroupManager) {
        this.activity = activity;
        this.deleteIds = new ArrayList<>();
        this.billType = billType;
        this.erpCartStockGroupManager = erpCartStockGroupManager;
    }

    /**
     * Returns the live list, so the caller sees later deletions too.
     */
    public ArrayList<Long> getDeleteIds() {
        return deleteIds;
    }

    /**
     * Rebuilds the list from the manager's flat goods list, in that order, on every call.
     */
    public List<Long> getGoodsIds() {
        if (goodsIds == null) {
            goodsIds = new ArrayList<>();
        } else {
            goodsIds.clear();
        }
        List<ErpGoodsModel> cartGoodsList = erpCartStockGroupManager.getGoods();
        for (ErpGoodsModel goodsModels : cartGoodsList) {
            goodsIds.add(goodsModels.getId());
        }
        return goodsIds;
    }

    /**
     * Stored by reference; tags only change when rows are rebound, so a notifyDataSetChanged
     * should follow.
     */
    public void setHasFullReduction(List<Long> hasFullReductionIds) {
        this.hasFullReductionIds = hasFullReductionIds;
    }

    /**
     * Same handling as the full-reduction ids, but drives the discount tag.
     */
    public void setHasDiscount(List<Long> hasDiscount) {
        this.hasDiscountIds = hasDiscount;
    }

    @Override
    public int getGroupCount() {
        return erpCartStockGroupManager.getStockGroupList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return erpCartStockGroupManager.getStockGroupList().get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return erpCartStockGroupManager.getStockGroupList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return erpCartStockGroupManager.getStockGroupList().get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false; child ids repeat across
     * groups.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses the holder kept in the view tag; the arrow image and the bottom line follow the
     * expanded state.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CartGroupTitleViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.erp_send_goods_group_item_layout, null);
            holder = new CartGroupTitleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CartGroupTitleViewHolder) convertView.getTag();
        }

        ErpStockGroupModel erpStockGroupModel = (ErpStockGroupModel) getGroup(groupPosition);
        holder.tvTitle.setText(erpStockGroupModel.getName());

        if (isExpanded) {
            holder.bottomLineView.setVisibility(View.VISIBLE);
            holder.ivStatusArrow.setImageResource(R.mipmap.blue_circle_top_arrow);
        } else {
            holder.bottomLineView.setVisibility(View.GONE);
            holder.ivStatusArrow.setImageResource(R.mipmap.blue_circle_bottom_arrow);
        }

        // The top spacer block is hidden for the first group, so it only separates one group from
        // the one before it.
        holder.topBlockView.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Rebinds a recycled or new row. Listeners are replaced on every bind, so they always refer to
     * the item shown now.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        List<ErpGoodsModel> goods = erpCartStockGroupManager.getStockGroupList().get(groupPosition).getGoods();
        final ErpGoodsModel item = goods.get(childPosition);
        new GoodsBatchHelper(item, billType);
        final ErpSalesGoodViewHolder viewHold;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.erp_send_goods_item_layout, null);
            viewHold = new ErpSalesGoodViewHolder(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ErpSalesGoodViewHolder) convertView.getTag();
        }

        // Positions are stored on the holder so callbacks fetch the model from the manager at
        // click time through these indexes.
        viewHold.groupPosition = groupPosition;
        viewHold.position = childPosition;
        final ErpSalesGoodViewHolder holder = viewHold;
        // A null item leaves the row's old content in place; only the divider below is still
        // updated.
        if (item != null) {
            Glide.with(IworkerApplication.getContext()).load(item.getThumbnail_pic()).centerCrop()
                    .placeholder(R.mipmap.erp_default_graph).crossFade().into(viewHold.goodsIv);

            viewHold.goodsNameTv.setText(item.getName());


            //商品规格信息
            viewHold.goodsTextContent.setVisibility(View.GONE);
            // Cleared first because recycled rows keep old text. With number "A1" and bar code
            // "B2" the text becomes "SKU编码：A1|条码：B2". If both are blank it stays hidden.
            viewHold.goodsTextContent.setText("");
            if (StringUtils.isNotBlank(item.getNumber())) {
                viewHold.goodsTextContent.append("SKU编码：" + item.getNumber());
            }
            if (StringUtils.isNotBlank(item.getStripe_code())) {
                if (StringUtils.isNotBlank(viewHold.goodsTextContent.getText().toString())) {
                    viewHold.goodsTextContent.append("|");
                }
                viewHold.goodsTextContent.append("条码：" + item.getStripe_code());
            }
            if (StringUtils.isNotBlank(viewHold.goodsTextContent.getText().toString())) {
                viewHold.goodsTextContent.setVisibility(View.VISIBLE);
            }


            // The unit price is always shown with two decimals; the line total goes through the
            // amount formatter instead.
            viewHold.priceTv.setText("¥   " + ErpNumberHelper.getKeepDecimalNumStr(item.getPrice(), 2));
            viewHold.totalPriceTv.setText("¥  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));

            // The format follows the item's unit_decimal; if building it throws, the layout keeps
            // whatever format it had before.
            try {
                viewHold.mCountLayout.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));
            } catch (Exception e) {
            }
            viewHold.mCountLayout.setNumber(item.getCartnNumber());
            // A typed quantity is written into the model at the holder's position. The row total
            // is then read back from item, so this relies on item being that same model, and the
            // cart total is refreshed.
            viewHold.mCountLayout.setEditTextChangedBack(new NumericUpDownLinearLayout.EditTextChangedBack() {
                @Override
                public void onChanged() {
                    ErpStockGroupModel<ErpGoodsModel> erpStockGroupModel =
                            erpCartStockGroupManager.getStockGroupList().get(holder.groupPosition);
                    erpStockGroupModel.getGoods().get(holder.position).setCartnNumber(holder.mCountLayout
                            .getNumber());
                    holder.totalPriceTv.setText("¥  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }
            }, item.getUnit_decimal());
            // Each step changes the quantity by exactly one, even for decimal units: 2.5 becomes
            // 1.5 on down and 3.5 on up.
            viewHold.mCountLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                @Override
                public void downClick() {

                    // The quantity is read from the captured item, and the result is written to
                    // the model at the holder's position.
                    double m = item.getCartnNumber();

                    ErpStockGroupModel<ErpGoodsModel> erpStockGroupModel =
                            erpCartStockGroupManager.getStockGroupList().get(holder.groupPosition);
                    erpStockGroupModel.getGoods().get(holder.position).setCartnNumber(--m);
                    holder.totalPriceTv.setText("¥  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }

                @Override
                public void upClick() {
                    double m = item.getCartnNumber();

                    ErpStockGroupModel<ErpGoodsModel> erpStockGroupModel =
                            erpCartStockGroupManager.getStockGroupList().get(holder.groupPosition);
                    erpStockGroupModel.getGoods().get(holder.position).setCartnNumber(++m);
                    holder.totalPriceTv.setText("¥  " + ErpNumberHelper.amountFormatParse(item.getTotalPrices()));
                    refreshCartMoney.refreshCartMoney();
                }
            });

            // Only rows with a positive entry id are recorded for deletion; unsaved rows just
            // leave the manager. The list is refreshed before the host callbacks run, and
            // deleteGoods always receives 0.
            viewHold.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getEntry_id() > 0) {
                        deleteIds.add(item.getEntry_id());
                    }
                    erpCartStockGroupManager.remove(item);
                    notifyDataSetChanged();
                    if (initdeteleGoods != null) {
                        initdeteleGoods.deleteGoods(0);
                    }
                    refreshCartMoney.refreshCartMoney();
                }
            });

            viewHold.mCountLayout.getNumberText();
            // Hands the current model at the holder's position to viewSetBack; the click does
            // nothing if none is set.
            viewHold.billDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewSetBack != null) {
                        ErpStockGroupModel<ErpGoodsModel> erpStockGroupModel = erpCartStockGroupManager.getStockGroupList().get
                                (holder.groupPosition);
                        ErpGoodsModel goodsModel = erpStockGroupModel.getGoods().get(holder.position);
                        viewSetBack.setOnBack(goodsModel);
                    }
                }
            });

            // Removes tags left by the previous use of a recycled row before deciding which ones
            // to add.
            viewHold.goodsSaleTypeLayout.removeAllViews();

            // An item in both id lists shows the full-reduction tag first, then the discount tag.
            if (hasFullReductionIds.contains(item.getId())) {
                GoodsSalesPromotionLayout goodsSalesPromotionLayout = new GoodsSalesPromotionLayout(activity);
                goodsSalesPromotionLayout.setRedBackgroundBackFont(true);
                goodsSalesPromotionLayout.setSalesText(activity.getResources().getString(R.string
                        .erp_sales_full_reduction));
                viewHold.goodsSaleTypeLayout.addView(goodsSalesPromotionLayout);
            }

            if (hasDiscountIds.contains(item.getId())) {
                GoodsSalesPromotionLayout goodsSalesDiscountLayout = new GoodsSalesPromotionLayout(activity);
                goodsSalesDiscountLayout.setSalesText(activity.getResources().getString(R.string
                        .erp_sales_at_discount));
                goodsSalesDiscountLayout.setRedBackgroundBackFont(true);
                // The left margin spaces the discount tag from a full-reduction tag placed before
                // it.
                goodsSalesDiscountLayout.setMargins(activity.getResources().getDimensionPixelSize(R.dimen
                        .activity_8dp), 0, 0, 0);
                viewHold.goodsSaleTypeLayout.addView(goodsSalesDiscountLayout);
            }

            // A confirmed batch choice is passed on with the item and stock info, and then every
            // row is rebound. If no listener is set, only the rebind happens. Cancel does nothing.
            viewHold.mCountLayout.setGoodsModel(item, billType, new WidgetBatchListDialog.OnDialogActionListener() {
                @Override
                public void enSure(RealmList<ProductBatchDetailBean> resultPicker, ErpStockInfoModel stockInfoModel) {
                    if (onBatchListDialogWrapListener != null) {
                        onBatchListDialogWrapListener.onSubmit(item, resultPicker, stockInfoModel);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void enCancel() {

                }
            });

        }

        // The divider is hidden under the last child only when the group holds two or more goods;
        // a group with one item keeps its divider.
        if (childPosition == goods.size() - 1 && goods.size() > 1) {
            viewHold.viewBottomLine.setVisibility(View.GONE);
        } else {
            viewHold.viewBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Every child row can be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * @param goodModel    当前商品
     * @param resultPicker 当前批次列表
     */
    private void setGoodsBatchNumber(ErpGoodsModel goodModel, RealmList<ProductBatchDetailBean> resultPicker) {
        List<ErpGoodsModel> erpGoodsModels = erpCartStockGroupManager.getGoods();
        String pickerString = GoodsBatchHelper.getPickerString(resultPicker);
        for (ErpGoodsModel model : erpGoodsModels) {
            if (model.getId() == goodModel.getId() && model.getStock_id() == goodModel.getStock_id()) {
                if (StringUtils.isBlank(pickerString)) {
                    erpCartStockGroupManager.remove(model);
                    notifyDataSetChanged();
                } else {
                    model.setBatch_number(pickerString);
                    int resultPickerSize = resultPicker.size();
                    model.setCartnNumber(resultPickerSize);
                    notifyDataSetChanged();
                }
                break;
            }
        }

    }

    /**
     * Only replaces the reference; rows change at the next notifyDataSetChanged.
     */
    public void setErpCartStockGroupManager(ErpCartStockGroupManager manager) {
        this.erpCartStockGroupManager = manager;
    }

    /**
     * Required before any quantity change or delete, since those call it unconditionally.
     */
    public void setRefreshCartMoney(ErpSaleBillGoodsListAdapter.RefreshCartMoney refreshCartMoney) {
        this.refreshCartMoney = refreshCartMoney;
    }

    /**
     * Optional; deletion skips it when it is null.
     */
    public void setInitdeteleGoods(ErpSaleBillGoodsListAdapter.InitdeteleGoods initdeteleGoods) {
        this.initdeteleGoods = initdeteleGoods;
    }

    public void setViewSetBack(ViewSetBack viewSetBack) {
        this.viewSetBack = viewSetBack;
    }

    /**
     * Holds the child row's views so recycled rows skip the lookups. Its position fields are
     * rewritten on each bind.
     */
    class ErpSalesGoodViewHolder {

        ImageView goodsIv;
        TextView goodsNameTv;
        TextView priceTv;
        NumericGoodsLinearLayout mCountLayout;
        TextView deleteTv;
        TextView totalPriceTv;
        TextView goodsPickerTv;
        LinearLayout goodsPickerLayout;
        RelativeLayout billDetailLayout;
        LinearLayout goodsSaleTypeLayout;
        TextView goodsTextContent;
        View viewBottomLine;
        int position;
        int groupPosition;

        public ErpSalesGoodViewHolder(View view) {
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
            viewBottomLine = (View) view.findViewById(R.id.erp_send_goods_item_divide_line);

            // The divider colour is set once here rather than on each bind.
            viewBottomLine.setBackgroundColor(Color.parseColor("#eeeeee"));
            view.setTag(this);
        }
    }

    /**
     * Called with the tapped row's model when its detail area is clicked.
     */
    public interface ViewSetBack {
        void setOnBack(ErpGoodsModel goodsModel);
    }

    /**
     * The adapter's fields use the same-named interfaces from ErpSaleBillGoodsListAdapter, so an
     * implementation of this one cannot be passed to setRefreshCartMoney.
     */
    public interface RefreshCartMoney {
        void refreshCartMoney();
    }

    public interface InitdeteleGoods {
        void deleteGoods(int position);
    }

    /**
     * Holds the group header views. Padding and background are applied once here, while arrow and
     * line visibility are set on each bind.
     */
    public static class CartGroupTitleViewHolder {
        public TextView tvTitle;
        public ImageView ivStatusArrow;
        public View bottomLineView;
        public View topBlockView;
        public View mainContainerView;

        public CartGroupTitleViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.erp_send_goods_group_title_tv);
            ivStatusArrow = (ImageView) view.findViewById(R.id.erp_send_goods_group_status_arrow_tv);
            bottomLineView = view.findViewById(R.id.erp_send_goods_group_divide_line);
            topBlockView = view.findViewById(R.id.erp_send_goods_group_top_divide_block);
            mainContainerView = view.findViewById(R.id.erp_send_goods_group_main_container);

            topBlockView.setBackgroundColor(Color.parseColor("#eeeeee"));
            tvTitle.setPadding(ViewUtils.dip2px(15), 0, 0, 0);
            bottomLineView.setPadding(ViewUtils.dip2px(15), 0, ViewUtils.dip2px(15), 0);

            bottomLineView.setVisibility(View.VISIBLE);
            ((ViewGroup) tvTitle.getParent()).setBackgroundColor(Color.WHITE);


            view.setTag(this);
        }
    }

    /**
     * Receives batch picks confirmed in a row's dialog; when it is null, a confirm only rebinds
     * the list.
     */
    private OnBatchListDialogWrapListener onBatchListDialogWrapListener;

    public void setOnBatchListDialogWrapListener(OnBatchListDialogWrapListener listener) {
        this.onBatchListDialogWrapListener = listener;
    }

    /**
     * Given the row's item, the confirmed batch list and the stock info chosen in the dialog.
     */
    public interface OnBatchListDialogWrapListener {
        void onSubmit(ErpGoodsModel goodsModel, RealmList<ProductBatchDetailBean> r, ErpStockInfoModel
                erpStockInfoModel);
    }
}
