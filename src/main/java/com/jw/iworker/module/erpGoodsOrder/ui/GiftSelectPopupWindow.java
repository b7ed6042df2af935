/*
 * Shows a bottom popup listing the chosen gift goods, each with a quantity stepper and a delete
 * button, above a summary bar with the total count, the total money and a send button.
 * showCartItemPopWindow builds the views and sums the totals once with shoppingCartDetail. After
 * that, refreshCartNum and removeCartView adjust cartNumber and mCartMoney by each change rather
 * than summing again. judgeDataToView then pushes the list back into the adapter. Clear, delete
 * and stepper actions all change the list the caller passed in. When the popup is dismissed, the
 * adapter's list goes to the PopWindDissMissFace callback, so that callback must be set before the
 * popup closes.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品购物车展示   （各个商品条目以及数量 价格编辑）
 */

public class GiftSelectPopupWindow {

    private BaseActivity activity;
    private PopupWindow popupWindow;
    private TextView mCartCountTv;//总数
    private TextView mCartMoneyTv;//总价格
    private TextView mErpSendGoodsTv;//去结算
    /**
     * Holds the caller's list object itself, so clear, remove and setNum here change the caller's
     * data too.
     */
    private List<GiftGoodsBean> mHasAddErpGoods;//购物车列表内的商品
    /**
     * Running totals: summed from scratch each time the popup is shown, then kept up to date by
     * adding and subtracting deltas.
     */
    private double cartNumber = 0;//购物车总商品数量
    private double mCartMoney;//购物车总商品金额
    private ListItemAdapter<GiftGoodsBean> listItemAdapter;
    private PopWindDissMissFace popWindDissMissFace;
    private LinearLayout mCartRedNumberView;
    /**
     * Upper money limit checked only when the plus button is pressed; the minus, delete and clear
     * actions never consult it.
     */
    private double giftTotalValue;

    public GiftSelectPopupWindow(BaseActivity activity) {
        this.activity = activity;
    }

    public interface PopWindDissMissFace{
        public void disMissToGoods(List<GiftGoodsBean> mHasAddErpGoods);
    }

    public void setPopWindDissMissFace(PopWindDissMissFace popWindDissMissFace){
        this.popWindDissMissFace=popWindDissMissFace;
    }

    public List<GiftGoodsBean> getmHasAddErpGoods(){
        return mHasAddErpGoods;
    }

    /**
     * mGoodsParentLayout is the anchor the popup is shown against, sendString labels the send
     * button, and clickListener is attached to that button unchanged.
     */
    public PopupWindow showCartItemPopWindow(final List<GiftGoodsBean> mAddErpGoods,double giftTotalValue,View mGoodsParentLayout, String sendString, View.OnClickListener clickListener) {
        this.mHasAddErpGoods=mAddErpGoods;
        this.giftTotalValue=giftTotalValue;
        // Builds a new adapter on every call, replacing any adapter from an earlier showing.
        loadingAdapter();
        RelativeLayout.LayoutParams layoutParamsMain = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout mAllGoodsLayout = new RelativeLayout(activity);
        mAllGoodsLayout.setLayoutParams(layoutParamsMain);
        mAllGoodsLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams CartTitleLayoutParamsMain = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View mHearView = LayoutInflater.from(activity).inflate(R.layout.erp_cart_clear_layout, null);
        mHearView.setLayoutParams(CartTitleLayoutParamsMain);
        mHearView.setId(R.id.erp_cart_detail_heart);
        TextView clearText = (TextView) mHearView.findViewById(R.id.erp_cart_clear_tv);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing zeroes both totals directly instead of summing again; judgeDataToView
                // then disables the send button and hides the count badge.
                if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
                    mHasAddErpGoods.clear();
                    mCartMoney = 0;
                    cartNumber = 0;
                    judgeDataToView();
                }
            }
        });
        mAllGoodsLayout.addView(mHearView);
        View titleLine = new View(activity);
        RelativeLayout.LayoutParams layoutParamsHint = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height of 1 pixel makes this view a thin divider under the header.
        layoutParamsHint.height = 1;
        layoutParamsHint.addRule(RelativeLayout.BELOW, R.id.erp_cart_detail_heart);
        titleLine.setLayoutParams(layoutParamsHint);
        titleLine.setId(R.id.erp_cart_detail_line_heart);
        titleLine.setBackgroundColor(activity.getResources().getColor(R.color.line_color));
        mAllGoodsLayout.addView(titleLine);
        ListView mGoodsListLayout = new ListView(activity);
        RelativeLayout.LayoutParams layoutParamsGoods = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin keeps space free for the summary bar, which is aligned to the parent
        // bottom, so the last rows of the list are not hidden under it.
        layoutParamsGoods.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.camara_photo_min_high);
        layoutParamsGoods.addRule(RelativeLayout.BELOW, R.id.erp_cart_detail_line_heart);
        mAllGoodsLayout.addView(mGoodsListLayout, layoutParamsGoods);
        View view = LayoutInflater.from(activity).inflate(R.layout.erp_goods_cart_show_layout, null);
        mCartCountTv = (TextView) view.findViewById(R.id.count_tv);
        mCartMoneyTv = (TextView) view.findViewById(R.id.erp_shopping_cart_money_tv);
        mErpSendGoodsTv = (TextView) view.findViewById(R.id.erp_to_send_goods_tv);
        mErpSendGoodsTv.setOnClickListener(clickListener);
        mErpSendGoodsTv.setText(sendString);
        mCartRedNumberView = (LinearLayout) view.findViewById(R.id.erp_cart_red_count);
        RelativeLayout mMoneyLayout = (RelativeLayout) view.findViewById(R.id.erp_shopping_goods_rl);
        // Tapping the money area of the summary bar only closes the popup.
        mMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mAllGoodsLayout.addView(view, layoutParamsBottom);
        if (listItemAdapter == null) {
            loadingAdapter();
        }
        listItemAdapter.setList(mHasAddErpGoods);
        mGoodsListLayout.setAdapter(listItemAdapter);
        // Must run after the summary TextViews above are looked up, because it writes the totals
        // into them, and its else branch uses mErpSendGoodsTv without a null check.
        shoppingCartDetail();
        int popHeight = activity.getResources().getDimensionPixelSize(R.dimen.erp_pop_height);
        popupWindow = PopupWindowUtils.showSimplePopupWindow(activity, mGoodsParentLayout, mAllGoodsLayout, Gravity.BOTTOM, popHeight);
        // On dismiss the background alpha is set back to 1, and the adapter's current list is
        // handed to the callback if one is set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.backgroundAlpha(1);
                if(popWindDissMissFace!=null&&listItemAdapter!=null){
                    popWindDissMissFace.disMissToGoods(listItemAdapter.getList());
                }
            }
        });
        return popupWindow;
    }


    private void loadingAdapter() {
        // getView reuses a row's ViewHold from the view tag when Android recycles the row, and
        // only inflates the layout for new rows.
        listItemAdapter = new ListItemAdapter<GiftGoodsBean>(IworkerApplication.getContext()) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                final GiftGoodsBean item = listItemAdapter.getItem(i);
                final ViewHold viewHold;
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.erp_swipe_shopp_cart_item_layout, null);
                    viewHold = new ViewHold(view);
                } else {
                    viewHold = (ViewHold) view.getTag();
                }
                viewHold.mTitle.setText(item.getProduct_name());
                viewHold.mPrice.setText("¥  " + ErpUtils.getPriceString(item.getAmount()));
                // The product id is stored on the delete button so its click handler can find the
                // item without holding the position.
                viewHold.mDelete.setTag(item.getProduct_id());
                viewHold.mCartInventory.setText("X " + ErpUtils.getStringFormat(item.getNum(),item.getUnit_decimal()));
                // Typing is disabled, so the quantity changes only through the up and down buttons
                // and always passes through these callbacks.
                viewHold.mGoodsNum.setInputEnable(false);
                viewHold.mGoodsNum.setNumber(item.getNum());
                viewHold.mGoodsNum.setNumberFormat(ErpUtils.getDecimalFormat(item.getUnit_decimal()));
                final ViewHold hold = viewHold;
                //购物车内数量加减
                viewHold.mGoodsNum.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                    @Override
                    public void downClick() {
                        refreshCartNum(item.getProduct_id(), hold.mGoodsNum.getNumber());
                    }
                    @Override
                    public void upClick() {
                        // Compares the current total plus one unit price with the limit. For
                        // example, mCartMoney 90, amount 20 and limit 100 give 110 > 100, so a
                        // toast is shown and the displayed number is stepped back by one without
                        // touching the totals.
                        if(mCartMoney+item.getAmount()>giftTotalValue){
                            ToastUtils.showShort("已经超出可赠送金额了。");
                            hold.mGoodsNum.setNumber(hold.mGoodsNum.getNumber()-1);
                        }else{
                            refreshCartNum(item.getProduct_id(), hold.mGoodsNum.getNumber());
                        }
                    }
                });
                viewHold.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeCartView((String) v.getTag());
                    }
                });
                return view;
            }

            class ViewHold {
                TextView mTitle;//商品名称
                TextView mPrice;//商品价格
                TextView mDelete;//删除
                TextView mCartInventory;//数量
                NumericUpDownLinearLayout mGoodsNum;//加减 数量

                public ViewHold(View view) {
                    this.mDelete = (TextView) view.findViewById(R.id.tv_delete);
                    this.mTitle = (TextView) view.findViewById(R.id.erp_cart_item_title_tv);
                    this.mPrice = (TextView) view.findViewById(R.id.erp_cart_item_price_tv);
                    this.mCartInventory = (TextView) view.findViewById(R.id.erp_cart_item_inventory_tv);
                    this.mGoodsNum = (NumericUpDownLinearLayout) view.findViewById(R.id.goods_cart_num_layout);
                    view.setTag(this);
                }
            }

        };
    }

    /**
     * Applies a quantity change as a delta. For example, num 2 → 3 with amount 5 adds 1 to
     * cartNumber and 5 to mCartMoney. Only the first item with a matching product id is changed.
     */
    private void refreshCartNum(String product_id, double number) {
        for (GiftGoodsBean model : mHasAddErpGoods) {
            boolean b = model.getProduct_id().equals(product_id);
            if (b) {
                cartNumber = cartNumber - model.getNum() + number;
                mCartCountTv.setText(ErpUtils.getStringFormat(cartNumber,0));
                mCartMoney = mCartMoney - model.getNum() * model.getAmount() + model.getAmount() * number;
                mCartMoneyTv.setText("¥  " + ErpUtils.getStringFormat(mCartMoney));
                // setNum runs before removeCartView, so when the number is 0 the removal subtracts
                // 0 again and the totals are not reduced twice.
                model.setNum(number);
                if (number == 0) {
                    removeCartView(product_id);
                }
                break;
            }
        }
        judgeDataToView();
    }

    /**
     * Removes the first item whose product id matches and subtracts its num and amount × num from
     * the totals; nothing happens if the list is empty or no id matches.
     */
    private void removeCartView(String shu_id) {
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            int size = mHasAddErpGoods.size();
            GiftGoodsBean shopModel;
            for (int i = 0; i < size; i++) {
                shopModel = mHasAddErpGoods.get(i);
                if (shopModel != null) {
                    boolean b = shopModel.getProduct_id().equals(shu_id);
                    if (b) {
                        mHasAddErpGoods.remove(shopModel);
                        cartNumber = cartNumber - shopModel.getNum();
                        mCartMoney = mCartMoney - shopModel.getAmount() * shopModel.getNum();
                        DecimalFormat format = new DecimalFormat("#,##0");
                        mCartCountTv.setText(format.format(cartNumber));
                        format = new DecimalFormat("#,##0.00");
                        mCartMoneyTv.setText("¥  " + format.format(mCartMoney));
                        judgeDataToView();
                        // Stopping right after the remove matters: the list has shrunk, so looping
                        // on with the old size would read past its end.
                        break;
                    }
                }
            }
        }
    }

    /**
     * When the list is empty, disables the send button, hides the badge and shows the money
     * without the ¥ prefix. In every case it gives the list back to the adapter so the rows match
     * the data.
     */
    private void judgeDataToView() {
        if (CollectionUtils.isEmpty(mHasAddErpGoods)) {
            if (mErpSendGoodsTv != null) {
                mErpSendGoodsTv.setEnabled(false);
                mCartRedNumberView.setVisibility(View.GONE);
                DecimalFormat format = new DecimalFormat("#,##0.00");
                mCartMoneyTv.setText(format.format(mCartMoney));
            }
        }
        if (listItemAdapter != null) {
            listItemAdapter.setList(mHasAddErpGoods);
        }
    }

    //购物车明细
    private void shoppingCartDetail() {
        // Resets the totals, then sums them again from the current list.
        cartNumber = 0;
        mCartMoney = 0;
        // Example: items (num 2, amount 3.5) and (num 1, amount 10) give cartNumber 3, shown as
        // "3", and mCartMoney 17, shown as "17.00".
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            for (GiftGoodsBean model : mHasAddErpGoods) {
                cartNumber += model.getNum();
                mCartMoney += model.getAmount() * model.getNum();
            }
            if (mErpSendGoodsTv != null) {
                mErpSendGoodsTv.setEnabled(true);
                mCartRedNumberView.setVisibility(View.VISIBLE);
                DecimalFormat format = new DecimalFormat("#,##0");
                mCartCountTv.setText(format.format(cartNumber));
                format = new DecimalFormat("#,##0.00");
                mCartMoneyTv.setText(format.format(mCartMoney));
            }
        } else {
            mErpSendGoodsTv.setEnabled(false);
            mCartRedNumberView.setVisibility(View.GONE);
        }
    }

}
