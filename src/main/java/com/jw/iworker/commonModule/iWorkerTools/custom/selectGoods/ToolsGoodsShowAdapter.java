/*
 * Binds ErpGoodsModel rows of the tools goods picker into the erp_goods_item_show_layout2 item
 * layout: thumbnail, number and name, price, and optionally the stock quantity with its unit. Taps
 * on the add icon go to an ErpGoodsAddBack callback set from outside, together with the row
 * position and a quantity of 1. The view holder looks up its item views once, and bindData resets
 * visibility on every bind so that recycled rows don't carry over state from earlier items.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpGoodsShowAdapter;
import com.jw.iworker.widget.GoodsSalesPromotionLayout;
import com.jw.iworker.widget.MoneyTextView;

/**
 * 页面描述：工具箱选择商品adapter
 */
public class ToolsGoodsShowAdapter extends BaseRecyclerViewAdapter<ErpGoodsModel> {
    /**
     * When null, taps on the add icon do nothing.
     */
    private ErpGoodsShowAdapter.ErpGoodsAddBack erpGoodsAddBack;
    /**
     * False with the no-argument constructor, so stock is then never shown.
     */
    private boolean isShowGoodStockNumFlag;

    public ToolsGoodsShowAdapter() {
    }

    public ToolsGoodsShowAdapter(boolean isShowGoodStockNumFlag) {
        this.isShowGoodStockNumFlag = isShowGoodStockNumFlag;
    }

    @Override
    protected int getViewResId() {
        return R.layout.erp_goods_item_show_layout2;
    }

    @Override
    protected BaseRecyclerViewAdapter<ErpGoodsModel>.BaseViewHolder createViewHolder(View view) {
        // Makes each item fill the list width and size its height to its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ToolsGoodsItemViewHolder toolsGoodsItemViewHolder = new ToolsGoodsItemViewHolder(view);
        return toolsGoodsItemViewHolder;
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter<ErpGoodsModel>.BaseViewHolder viewHolder, final int position) {
        final ToolsGoodsItemViewHolder toolsGoodsViewHolder = (ToolsGoodsItemViewHolder) viewHolder;
        final ErpGoodsModel erpGoodsModel = mData.get(position);
        Glide.with(IworkerApplication.getContext())
                .load(erpGoodsModel.getThumbnail_pic())
                .centerCrop()
                .placeholder(R.mipmap.erp_default_graph)
                .crossFade()
                .into(toolsGoodsViewHolder.mErpGoodsIv);
        toolsGoodsViewHolder.mErpAddIv.setVisibility(View.VISIBLE);

        toolsGoodsViewHolder.mGoodsDescribeTv.setText(erpGoodsModel.getNumber() + " " + erpGoodsModel.getName());
        toolsGoodsViewHolder.mGoodsPriceTv.setMoneyText(ErpUtils.getPriceString(erpGoodsModel));
        // Hidden first on every bind so that a recycled row which showed stock for another item
        // does not keep it.
        toolsGoodsViewHolder.mGoodsUnventoryFieldTv.setVisibility(View.GONE);
        toolsGoodsViewHolder.mGoodsUnventory.setVisibility(View.GONE);
        if (isShowGoodStockNumFlag) {
            String stockNumStr = erpGoodsModel.getStock_num();
            try {
                // A null or non-numeric stock string, for example "abc", throws here and leaves
                // both inventory views hidden.
                double stockNumDouble = Double.parseDouble(stockNumStr);
                toolsGoodsViewHolder.mGoodsUnventoryFieldTv.setVisibility(View.VISIBLE);
                toolsGoodsViewHolder.mGoodsUnventory.setVisibility(View.VISIBLE);
                // The text is a leading space, the formatted quantity using the item's
                // unit_decimal, and then the unit.
                toolsGoodsViewHolder.mGoodsUnventory.setText(" " + ErpUtils.getStringFormat(stockNumDouble, erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit());
            } catch (Exception e) {
                // stock number not parseable: inventory stays hidden
            }
        }

        // The position is captured at bind time and reported as it was then when the icon is
        // tapped.
        final int sposition = position;
        toolsGoodsViewHolder.mErpAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (erpGoodsAddBack != null) {
                    erpGoodsAddBack.addGoodsToBack(toolsGoodsViewHolder.mErpAddIv, sposition, 1);
                }
            }
        });

        // Old price and promotion views are always hidden in this picker, whatever the item holds.
        toolsGoodsViewHolder.mGoodsOldPriceTv.setVisibility(View.GONE);
        toolsGoodsViewHolder.goodsTypeView.setVisibility(View.GONE);

    }

    public void setErpGoodsAddBack(ErpGoodsShowAdapter.ErpGoodsAddBack erpGoodsAddBack) {
        this.erpGoodsAddBack = erpGoodsAddBack;
    }

    /**
     * Holds the item's views, looked up once per inflated layout and reused across binds.
     */
    public class ToolsGoodsItemViewHolder extends BaseViewHolder {


        private ImageView mErpGoodsIv;
        private TextView mGoodsDescribeTv;
        private final MoneyTextView mGoodsPriceTv;
        private ImageView mErpAddIv;
        private TextView mGoodsUnventory;
        private GoodsSalesPromotionLayout goodsTypeView;
        private final MoneyTextView mGoodsOldPriceTv;
        private TextView mGoodsUnventoryFieldTv;

        public ToolsGoodsItemViewHolder(View itemView) {
            super(itemView);
            mErpGoodsIv = (ImageView) itemView.findViewById(R.id.erp_goods_describe_image);
            mGoodsDescribeTv = (TextView) itemView.findViewById(R.id.erp_goods_describe_tv);
            mGoodsPriceTv = (MoneyTextView) itemView.findViewById(R.id.erp_goods_price);
            mErpAddIv = (ImageView) itemView.findViewById(R.id.erp_add_goods_iv);
            mGoodsUnventory = (TextView) itemView.findViewById(R.id.erp_goods_item_inventory);
            goodsTypeView = (GoodsSalesPromotionLayout) itemView.findViewById(R.id.goods_sales_type_tv);
            mGoodsOldPriceTv = (MoneyTextView) itemView.findViewById(R.id.erp_goods_old_price);
            //剩余有字段
            mGoodsUnventoryFieldTv = (TextView) itemView.findViewById(R.id.erp_goods_item_inventory_field_tv);
        }
    }
}
