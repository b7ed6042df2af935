/*
 * Binds gift products to a grid in two modes. In the fixed mode, quantities are preset to
 * getAmount times roofTimes, and setAdapterData puts every gift into giftMap. In edit mode the
 * user picks gifts, each unit spending its getAmount from canAllocationAmount, and the remaining
 * amount is reported through RefreshAllocationAmount after every add or remove. giftMap, keyed by
 * list position, is what callers read back through getGiftMap as the chosen gifts.
 */
package com.jw.iworker.module.erpSystem.cashier.widget.pageGridView;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.widget.NumericUpDownLinearLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赠品选择界面BaseAdapter
 */
public class GiftGridViewAdapter extends BaseAdapter {
    private List<CartProductBean> data;
    private Context context;

    public interface RefreshAllocationAmount {
        void onRefreshAllocationAmount(double restAllocationAmount);
    }

    private RefreshAllocationAmount refreshAllocationAmount;
    /**
     * 可分配的金额量
     */
    private double canAllocationAmount;
    /**
     * 是否是创建赠送品
     */
    private boolean isEditGift;
    /**
     * 选中的赠品用于在页面之间传值
     */
    private Map<Integer, CartProductBean> giftMap = new HashMap<>();
    /**
     * Multiplier applied to the preset gift quantities in the non-edit mode.
     */
    private int roofTimes;

    public GiftGridViewAdapter(Context context, RefreshAllocationAmount refreshAllocationAmount) {
        this.context = context;
        this.refreshAllocationAmount = refreshAllocationAmount;
    }

    public void setAdapterData(List<CartProductBean> infoBeanList, boolean isEditGift,
                               double totalAllocationAmount, int roofTimes) {
        // The previous list object is emptied before the reference is replaced, so a caller still
        // holding that list sees it empty afterwards. giftMap is reset too, so selections never
        // carry over between data sets.
        if (CollectionUtils.isNotEmpty(data)) {
            data.clear();
        }
        giftMap.clear();
        data = infoBeanList;
        canAllocationAmount = totalAllocationAmount;
        this.isEditGift = isEditGift;
        this.roofTimes = roofTimes;
        if (!isEditGift && data != null) {
            for (int i = 0; i < data.size(); i++) {
                CartProductBean giftBean = data.get(i);
                // For example, a gift with getAmount 2 and roofTimes 3 is preset to num 6 and
                // marked free.
                giftBean.setNum(giftBean.getAmount() * roofTimes);
                giftBean.setFree(true);
                giftMap.put(i, giftBean);
            }
        }
    }

    public Map<Integer, CartProductBean> getGiftMap() {
        return giftMap;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public CartProductBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final GiftHoldView holdView;
        if (view == null) {
            view = View.inflate(context, R.layout.gift_select_layout, null);
            holdView = new GiftHoldView();
            holdView.giftNameTv = (TextView) view.findViewById(R.id.cashier_product_name);
            holdView.giftNameTv.setTextColor(context.getResources().getColor(R.color.black_999));
            holdView.giftNoTv = (TextView) view.findViewById(R.id.cashier_product_no);
            holdView.giftPriceTv = (TextView) view.findViewById(R.id.cashier_product_price);
            holdView.giftCountTv = (NumericUpDownLinearLayout) view.findViewById(R.id.gift_count_layout);
            holdView.giftCountTv.setInputEnable(false);
            holdView.giftCountTv.setNumberFormat(new DecimalFormat("0"));
            view.setTag(holdView);
        } else {
            holdView = (GiftHoldView) view.getTag();
        }
        final CartProductBean giftBean = data.get(position);
        // In this mode getAmount() is the preset quantity, and every bind writes num and puts the
        // bean into giftMap. setAdapterData has already put every position into the map.
        if (!isEditGift) {
            //不可编辑时不显示价格，数量按预设数量乘以倍数展示
            holdView.giftCountTv.setClickable(false);
            holdView.giftPriceTv.setVisibility(View.GONE);
            holdView.giftCountTv.setNumber(giftBean.getAmount() * roofTimes);
            giftBean.setNum(giftBean.getAmount() * roofTimes);
            giftBean.setFree(true);
            giftMap.put(position, giftBean);
        } else {
            holdView.giftCountTv.setClickable(true);
            // The counter is reset first because the row view may be recycled from another
            // position. Only positions already in giftMap get their chosen number back.
            holdView.giftCountTv.setNumber(0.0);
            holdView.giftPriceTv.setVisibility(View.VISIBLE);
            holdView.giftPriceTv.setText("¥  " + giftBean.getAmount());
            if (giftMap.containsKey(position)) {
                //　保留之前　该赠品的数量
                holdView.giftCountTv.setNumber(giftMap.get(position).getNum());
            }
        }
        holdView.giftNameTv.setText(giftBean.getName());
        holdView.giftNoTv.setText(giftBean.getProduct_no());
        // Listeners are replaced on every bind so they act on this position's bean, not on the
        // bean the recycled view showed before.
        holdView.giftCountTv.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
            @Override
            public void downClick() {
                reduceGiftNumber(giftBean, position);
            }

            @Override
            public void upClick() {
                // When the remaining amount cannot cover one more unit, the counter is set back
                // one from its current number and nothing is spent.
                if (canAllocationAmount < giftBean.getAmount()) {
                    PromptManager.showMessageDialog((FragmentActivity) context, "提示", "已经超出可赠送金额了。");
                    holdView.giftCountTv.setNumber(holdView.giftCountTv.getNumber() - 1.0);
                    return;
                }
                addGiftNumber(giftBean, position);
            }
        });
        // In edit mode, tapping the whole cell adds one unit, under the same amount check as the
        // up button; in fixed mode taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditGift) {
                    //如果新建赠品就可以对视图选中状态进行编辑
                    //已经用完可赠送金额，不再进行添加操作
                    if (canAllocationAmount < giftBean.getAmount()) {
                        PromptManager.showMessageDialog((FragmentActivity) context, "提示", "已经超出可赠送金额了。");
                        return;
                    }
                    holdView.giftCountTv.setNumber(holdView.giftCountTv.getNumber() + 1.0);
                    addGiftNumber(giftBean, position);
                }
            }
        });
        return view;
    }

    /**
     * 向选择赠品集合中增加,赠品点击增加数量
     */
    private void addGiftNumber(CartProductBean giftBean, int position) {
        // The amount is deducted and reported before the map is updated. With 25 available and a
        // gift of amount 10, two adds leave 5 available and num 2. A third add is refused by the
        // callers' check, since 5 < 10.
        canAllocationAmount = canAllocationAmount - giftBean.getAmount();
        refreshAllocationAmount.onRefreshAllocationAmount(canAllocationAmount);
        if (giftMap.containsKey(position)) {
            giftMap.get(position).setNum(giftMap.get(position).getNum() + 1.0);
        } else {
            giftBean.setNum(1.0);
            giftBean.setFree(true);
            giftMap.put(position, giftBean);
        }
    }

    /**
     * 向选择赠品集合中删除,赠品点击减少数量
     */
    private void reduceGiftNumber(CartProductBean giftBean, int position) {
        // Refunds one unit's amount even when the position is not in giftMap. Continuing the
        // example, reducing from num 2 leaves num 1 and 15 available. Reducing again gives 25 and,
        // since 1 - 1 is not above 0, removes the entry.
        canAllocationAmount = canAllocationAmount + giftBean.getAmount();
        refreshAllocationAmount.onRefreshAllocationAmount(canAllocationAmount);
        if (giftMap.containsKey(position)) {
            if (giftMap.get(position).getNum() - 1.0 > 0.0) {
                giftMap.get(position).setNum(giftMap.get(position).getNum() - 1.0);
            } else {
                giftMap.remove(position);
            }
        }
    }

    /**
     * Caches the row's child views in the view tag, so recycled rows skip the findViewById
     * lookups.
     */
    class GiftHoldView {
        public TextView giftNameTv;
        public TextView giftNoTv;
        public TextView giftPriceTv;
        public NumericUpDownLinearLayout giftCountTv;
    }
}
