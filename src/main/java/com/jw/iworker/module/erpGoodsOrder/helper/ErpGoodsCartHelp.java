/*
 * Builds and runs a bottom popup that shows the goods in a cart. The popup has a header with a
 * clear action, a divider, a list of lines with quantity steppers and delete buttons, and a bar
 * with the total count, the total money and a submit button. The caller's list is kept by
 * reference and edited in place. cartNumber and mCartMoney are running totals that each edit moves
 * by the difference rather than summing again. showCartItemPopWindow must run first, since it
 * creates the bar views that every refresh writes to. On dismiss, the adapter's list goes to the
 * PopWindDissMissFace callback.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.List;

public class ErpGoodsCartHelp {

    private BaseActivity activity;
    private PopWindDissMissFace popWindDissMissFace;
    private PopupWindow popupWindow;
    /**
     * Running total of quantity over all lines; each edit adds the new quantity and takes away the
     * old one, and shoppingCartDetail resets and sums it again.
     */
    private double cartNumber = 0;
    /**
     * Running total of price times quantity over all lines, kept in step with cartNumber by the
     * same difference updates.
     */
    private double mCartMoney;
    /**
     * These bar views are set only by showCartItemPopWindow; the refresh methods write to them, so
     * those methods must not run before it.
     */
    private LinearLayout mCartRedNumberView;
    private TextView mCartMoneyTv;
    private TextView mCartCountTv;
    private TextView mErpSendGoodsTv;
    private ListItemAdapter<ErpGoodsModel> listItemAdapter;
    /**
     * Same list object the caller passed in, so clearing, removing and quantity changes made here
     * are seen through the caller's reference too.
     */
    private List<ErpGoodsModel> mHasAddErpGoods;
    /**
     * Read only when a row's ViewHold is built, so changing it after rows exist leaves recycled
     * rows as they were.
     */
    private boolean showNumberView=true;
    /**
     * For TOOLS_CONTROLS the bar shows how many lines there are instead of the summed quantity,
     * and the money text is hidden.
     */
    private final ErpCommonEnum.BillType billType;

    public ErpGoodsCartHelp(BaseActivity activity,ErpCommonEnum.BillType billType) {
        this.activity = activity;
        this.billType = billType;
    }

    /**
     * Receives the adapter's list when the popup is dismissed, so the caller can pick up the
     * edited cart.
     */
    public interface PopWindDissMissFace {
        void disMissToGoods(List<ErpGoodsModel> goodsModels);
    }

    public void setPopWindDissMissFace(PopWindDissMissFace popWindDissMissFace) {
        this.popWindDissMissFace = popWindDissMissFace;
    }
    public void setCartNumberShow(boolean isShowNumberView){
        showNumberView=isShowNumberView;
    }

    /**
     * Returns the shown popup; commitString and onClickListener go to the submit button, and
     * mGoodsParentLayout is passed to PopupWindowUtils together with the built content.
     */
    public PopupWindow showCartItemPopWindow(List<ErpGoodsModel> mAddErpGoods, View mGoodsParentLayout, String commitString, View.OnClickListener onClickListener) {
        this.mHasAddErpGoods=mAddErpGoods;
        // A fresh adapter is made on each call, so the null check before setList further down
        // finds it already set.
        loadingAdapter();

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout mAllGoodsLayout = new RelativeLayout(activity);
        mAllGoodsLayout.setLayoutParams(params);
        mAllGoodsLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));

        RelativeLayout.LayoutParams hintParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View mHearView = LayoutInflater.from(activity).inflate(R.layout.erp_cart_clear_layout, null);
        mHearView.setLayoutParams(hintParam);
        // The id lets the divider below be placed under this header with RelativeLayout.BELOW.
        mHearView.setId(R.id.erp_cart_detail_heart);
        TextView clearText = (TextView) mHearView.findViewById(R.id.erp_cart_clear_tv);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the caller's list and zeroes both totals directly;
                // judgeDataToView then disables submit, hides the badge and redraws the list. An
                // already empty cart does nothing.
                if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
                    mHasAddErpGoods.clear();
                    mCartMoney=0;
                    cartNumber=0;
                    judgeDataToView();
                }
            }
        });
        mAllGoodsLayout.addView(mHearView);

        View titleLine = new View(activity);
        RelativeLayout.LayoutParams titleLineParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A one-pixel divider between the header and the list.
        titleLineParam.height = 1;
        titleLineParam.addRule(RelativeLayout.BELOW, R.id.erp_cart_detail_heart);
        titleLine.setLayoutParams(titleLineParam);
        titleLine.setId(R.id.erp_cart_detail_line_heart);
        titleLine.setBackgroundColor(activity.getResources().getColor(R.color.line_color));
        mAllGoodsLayout.addView(titleLine);

        ListView mGoodsListLayout=new ListView(activity);
        RelativeLayout.LayoutParams listViewParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin keeps the last rows from sitting under the cart bar, which is pinned
        // to the bottom of the same layout.
        listViewParam.bottomMargin=activity.getResources().getDimensionPixelSize(R.dimen.camara_photo_min_high);
        listViewParam.addRule(RelativeLayout.BELOW,R.id.erp_cart_detail_line_heart);
        mAllGoodsLayout.addView(mGoodsListLayout,listViewParam);

        View view = LayoutInflater.from(activity).inflate(R.layout.erp_goods_cart_show_layout, null);
        mCartCountTv= (TextView) view.findViewById(R.id.count_tv);
        mCartMoneyTv= (TextView) view.findViewById(R.id.erp_shopping_cart_money_tv);
        if (billType== ErpCommonEnum.BillType.TOOLS_CONTROLS){
            mCartMoneyTv.setVisibility(View.GONE);
        }
        mErpSendGoodsTv = (TextView) view.findViewById(R.id.erp_to_send_goods_tv);
        mErpSendGoodsTv.setOnClickListener(onClickListener);
        mErpSendGoodsTv.setText(commitString);
        mCartRedNumberView = (LinearLayout) view.findViewById(R.id.erp_cart_red_count);
        RelativeLayout mMoneyLayout = (RelativeLayout) view.findViewById(R.id.erp_shopping_goods_rl);
        // Tapping the money area of the bar closes the popup, which also fires the dismiss
        // listener set below.
        mMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout.LayoutParams cartParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        cartParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        mAllGoodsLayout.addView(view,cartParam);

        if (listItemAdapter == null)
            loadingAdapter();
        listItemAdapter.setList(mHasAddErpGoods);
        mGoodsListLayout.setAdapter(listItemAdapter);

        // Totals are summed only now, after the bar views exist, because the empty branch of
        // shoppingCartDetail writes to them without a null check.
        shoppingCartDetail();
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.erp_pop_height);
        popupWindow = PopupWindowUtils.showSimplePopupWindow(activity, mGoodsParentLayout, mAllGoodsLayout, Gravity.BOTTOM, dimensionPixelSize);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passes 1f to backgroundAlpha on close, then reports the current list so the
                // caller sees the cart after any edits.
                PopupWindowUtils.backgroundAlpha(1f);
                if (popWindDissMissFace != null && listItemAdapter != null) {
                    popWindDissMissFace.disMissToGoods(listItemAdapter.getList());
                }
            }
        });
        return popupWindow;
    }

    /**
     * Rows are recycled through the ViewHold stored as the view's tag; all listeners are attached
     * again on every bind so that they act on the item at the current position.
     */
    private void loadingAdapter() {
        listItemAdapter = new ListItemAdapter<ErpGoodsModel>(IworkerApplication.getContext()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ErpGoodsModel item = listItemAdapter.getItem(position);
                final ViewHold viewHold;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.erp_swipe_shopp_cart_item_layout, null);
                    viewHold = new ViewHold(convertView);
                } else {
                    viewHold = (ViewHold) convertView.getTag();
                }

                viewHold.mTitle.setText(item.getName());
                viewHold.mPrice.setText("¥  " + ErpUtils.getPriceString(item.getPrice()));
                // The id is boxed into a Long tag and read back by the delete listener below.
                viewHold.mDelete.setTag(item.getId());
                viewHold.mCartInventory.setText("X" + ErpUtils.getStringFormat(item.getCartnNumber(), item.getUnit_decimal()));
                viewHold.mGoodsNum.setNumber(item.getCartnNumber());
                final ViewHold hold=viewHold;
                // When batches are confirmed, their summed quantity is shown in the stepper and
                // passed to the batch overload of refreshCartNum, which stores the batches and
                // requantifies the line.
                hold.mGoodsNum.setGoodsModel(item, billType,new WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog>() {
                    @Override
                    public void enSure(WidgetBatchListDialog content) {
                        RealmList<ProductBatchDetailBean> pickerList = content.getBatchList();
                        GoodsBatchHelper goodsPickerHelper=new GoodsBatchHelper(item,billType);
                        double number = GoodsBatchHelper.getBatchNumber(pickerList,goodsPickerHelper);
                        hold.mGoodsNum.setNumber(number);
                        ErpGoodsCartHelp.this.refreshCartNum(item.getId(),pickerList);
                    }

                    @Override
                    public void enCancel(WidgetBatchListDialog pickerDialog) {
                    }
                });
                hold.mGoodsNum.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));
                // Each step button passes the stepper's new value; refreshCartNum drops the line
                // when that value is 0.
                hold.mGoodsNum.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                    @Override
                    public void downClick() {
                        refreshCartNum(item.getId(), hold.mGoodsNum.getNumber());
                    }

                    @Override
                    public void upClick() {
                        refreshCartNum(item.getId(), hold.mGoodsNum.getNumber());
                    }
                });
                EditText numberText = hold.mGoodsNum.getNumberText();
                // Typed quantities move the totals by the same difference rule as refreshCartNum,
                // but a typed 0 keeps the line in the cart.
                ErpUtils.setEditTextAccuracy(numberText, item.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                    @Override
                    public void callBack(CharSequence content) {
                        double num = hold.mGoodsNum.getNumber();
                        long goodsId = item.getId();
                        for (ErpGoodsModel goodsModel : mHasAddErpGoods) {
                            if (goodsModel.getId() != goodsId) continue;
                            // Example: a total of 5, with this line going from 2 to 3, gives 5 - 2
                            // + 3 = 6.
                            cartNumber = cartNumber - goodsModel.getCartnNumber() + num;
                            if (billType== ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                                mCartCountTv.setText(String.valueOf(mHasAddErpGoods.size()));
                            } else {
                                mCartCountTv.setText(ErpUtils.getStringFormat(cartNumber, 0));
                            }
                            // Money moves by price times the change: at price 3.50, going from 2
                            // to 3 takes away 7.00 and adds 10.50, a net 3.50.
                            mCartMoney = mCartMoney - goodsModel.getCartnNumber() * goodsModel.getPrice() + goodsModel.getPrice() * num;
                            mCartMoneyTv.setText("¥  " + ErpUtils.getStringFormat(mCartMoney));
                            // The line's quantity is set only after both totals have used its old
                            // value.
                            goodsModel.setCartnNumber(num);
                            break;
                        }
                        if (CollectionUtils.isEmpty(mHasAddErpGoods) && mErpSendGoodsTv != null) {
                            mErpSendGoodsTv.setEnabled(false);
                            mCartRedNumberView.setVisibility(View.GONE);
                            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                            mCartMoneyTv.setText(decimalFormat.format(mCartMoney));
                        }
                    }
                });
                viewHold.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeCartView((Long) v.getTag());
                    }
                });
                return convertView;
            }

            class ViewHold {

                NumericGoodsLinearLayout mGoodsNum;
                TextView mTitle;
                TextView mDelete;
                TextView mPrice;
                TextView mCartInventory;

                public ViewHold(View view) {
                    mDelete = (TextView) view.findViewById(R.id.tv_delete);
                    mTitle = (TextView) view.findViewById(R.id.erp_cart_item_title_tv);
                    mPrice = (TextView) view.findViewById(R.id.erp_cart_item_price_tv);
                    mCartInventory = (TextView) view.findViewById(R.id.erp_cart_item_inventory_tv);
                    mGoodsNum = (NumericGoodsLinearLayout) view.findViewById(R.id.goods_cart_num_layout);
                    if (!showNumberView){
                        mGoodsNum.setVisibility(View.GONE);
                    }
                    view.setTag(this);
                }
            }
        };
    }

    /**
     * Applies a new quantity to the matching line by difference, then removes the line if it
     * reached 0. The quantity is set to 0 before removeCartView runs, so that call takes nothing
     * more off the totals. The break follows the possible removal at once, so the loop does not
     * step on after the list has changed.
     */
    private void refreshCartNum(long goodsId, double num) {
        for (ErpGoodsModel goodsModel : mHasAddErpGoods) {
            if (goodsModel.getId() != goodsId) continue;
            cartNumber = cartNumber - goodsModel.getCartnNumber() + num;
            if (billType== ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                mCartCountTv.setText(String.valueOf(mHasAddErpGoods.size()));
            } else {
                mCartCountTv.setText(ErpUtils.getStringFormat(cartNumber, 0));
            }
            mCartMoney = mCartMoney - goodsModel.getCartnNumber() * goodsModel.getPrice() + goodsModel.getPrice() * num;
            mCartMoneyTv.setText("¥  " + ErpUtils.getStringFormat(mCartMoney));
            goodsModel.setCartnNumber(num);
            if (num == 0) {
                removeCartView(goodsId);
            }
            break;
        }
        judgeDataToView();
    }

    /**
     * Stores a batch text on the matching line; a blank text removes the line, and its quantity
     * leaves the totals.
     */
    private void refreshCartNum(long goodsId, String picker) {
        for (ErpGoodsModel goodsModel : mHasAddErpGoods) {
            if (goodsModel.getId() != goodsId) continue;
            goodsModel.setBatch_number(picker);
            if (StringUtils.isBlank(picker)) {
                removeCartView(goodsId);
            }
            break;
        }
        judgeDataToView();
    }
    private void refreshCartNum(long goodsId, RealmList<ProductBatchDetailBean> picker) {
        // Stores the chosen batches on the line, then sets its quantity to the summed batch
        // quantity through the numeric refresh.
        for (ErpGoodsModel goodsModel : mHasAddErpGoods) {
            if (goodsModel.getId() != goodsId) continue;
            goodsModel.setChoosePickerList(picker);
            // An empty pick removes the line first; the numeric refresh after it then finds no
            // line with that id and only redraws the list.
            if (CollectionUtils.isEmpty(picker)) {
                removeCartView(goodsId);
            }
            String  pickerString=GoodsBatchHelper.getPickerString(picker);
            goodsModel.setBatch_number(pickerString);
            refreshCartNum(goodsId, GoodsBatchHelper.getBatchNumber(picker, new GoodsBatchHelper(goodsModel, billType)));
            break;
        }
        judgeDataToView();
    }
    /**
     * Finds the first line with this id, removes it, and takes its quantity and its price times
     * quantity off the totals. Null entries are skipped, and an unknown id changes nothing.
     * Breaking right after the removal keeps the loop from reading past the shortened list.
     */
    private void removeCartView(long shu_id) {
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            final int size = mHasAddErpGoods.size();
            for (int i = 0; i < size; i++) {
                final ErpGoodsModel erpGoodsModel = mHasAddErpGoods.get(i);
                if (erpGoodsModel == null || erpGoodsModel.getId() != shu_id) continue;
                mHasAddErpGoods.remove(erpGoodsModel);
                cartNumber -= erpGoodsModel.getCartnNumber();
                mCartMoney -= erpGoodsModel.getPrice() * erpGoodsModel.getCartnNumber();
                // The count uses whole-number grouping, so 1234 shows as 1,234; the money keeps
                // two decimals, so 1234.5 shows as 1,234.50.
                DecimalFormat decimalFormat = new DecimalFormat("#,##0");
                if (billType== ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                    mCartCountTv.setText(String.valueOf(mHasAddErpGoods.size()));
                } else {
                    mCartCountTv.setText(decimalFormat.format(cartNumber));
                }
                DecimalFormat decimalFormats = new DecimalFormat("#,##0.00");
                mCartMoneyTv.setText("¥  " + decimalFormats.format(mCartMoney));
                judgeDataToView();
                break;
            }
        }
    }

    /**
     * Runs after any edit: an empty cart disables submit, hides the badge and shows the remaining
     * money, and in every case the list is redrawn. The null check on the submit view skips the
     * empty-cart part before the popup is built.
     */
    private void judgeDataToView() {
        if (CollectionUtils.isEmpty(mHasAddErpGoods) && mErpSendGoodsTv != null) {
            mErpSendGoodsTv.setEnabled(false);
            mCartRedNumberView.setVisibility(View.GONE);
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            mCartMoneyTv.setText(decimalFormat.format(mCartMoney));
        }
        if (listItemAdapter != null) {
            listItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the totals, then adds each line onto them. Example: 2 × 3.50 plus
     * 1 × 10.00 adds 3 to the count and 17.00 to the money.
     */
    private void shoppingCartDetail() {
        cartNumber = 0;
        mCartMoney = 0;
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            for (ErpGoodsModel erpGoodsModel : mHasAddErpGoods) {
                cartNumber += erpGoodsModel.getCartnNumber();
                mCartMoney += erpGoodsModel.getPrice() * erpGoodsModel.getCartnNumber();
            }
            if (mErpSendGoodsTv != null) {
                mErpSendGoodsTv.setEnabled(true);
                mCartRedNumberView.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("#,##0");
                if (billType== ErpCommonEnum.BillType.TOOLS_CONTROLS) {
                    mCartCountTv.setText(String.valueOf(mHasAddErpGoods.size()));
                } else {
                    mCartCountTv.setText(decimalFormat.format(cartNumber));
                }
                DecimalFormat decimalFormats = new DecimalFormat("#,##0.00");
                mCartMoneyTv.setText(decimalFormats.format(mCartMoney));
            }
        } else {
            // A null or empty list leaves both totals at 0, disables submit and hides the badge.
            mErpSendGoodsTv.setEnabled(false);
            mCartRedNumberView.setVisibility(View.GONE);
        }

    }
}
