/*
 * Shows products read-only in a RecyclerView list: each row gets the product image, its number and
 * name, its sale price and its stock quantity with unit. It supplies the row layout, the holder
 * and the per-position binding to BaseRecyclerViewAdapter, and the binding reads each row from the
 * inherited mData list.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;

/**
 * 项目商品查看adapter
 */
public class ErpQueryAdapter extends BaseRecyclerViewAdapter<ErpGoodsModel> {

    @Override
    protected int getViewResId() {
        return R.layout.erp_query_goods_item_show_layout;
    }

    @Override
    protected BaseRecyclerViewAdapter.BaseViewHolder createViewHolder(View view) {
        TaskFlowListViewHolder lTaskFlowListViewHolder = new TaskFlowListViewHolder(view);
        return lTaskFlowListViewHolder;
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, int position) {
        TaskFlowListViewHolder lTaskFlowListViewHolder = (TaskFlowListViewHolder) viewHolder;
        // Rows are read by position from mData; Glide loads the thumbnail center-cropped, showing
        // the default graphic as placeholder.
        ErpGoodsModel erpGoodsModel = mData.get(position);
        Glide.with(IworkerApplication.getContext()).load(erpGoodsModel.getThumbnail_pic()).centerCrop()
                .placeholder(R.mipmap.erp_default_graph).crossFade().into(lTaskFlowListViewHolder.mErpGoodsIv);
        lTaskFlowListViewHolder.mGoodsDescribeTv.setText(erpGoodsModel.getNumber() + " " + erpGoodsModel.getName());
        lTaskFlowListViewHolder.mGoodsPriceTv.setText("售价：\u00A5  " + ErpUtils.getPriceString(erpGoodsModel));
        // Stock is formatted by ErpUtils.getStringFormat using the item's unit decimal setting,
        // and the unit name follows the number with no space.
        lTaskFlowListViewHolder.mGoodsUnventory.setText("库存：" + ErpUtils.getStringFormat(erpGoodsModel.getStock_qty
                (), erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit());
    }

    /**
     * Looks up the four row views once per inflated row.
     */
    private class TaskFlowListViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        private ImageView mErpGoodsIv;
        private TextView mGoodsDescribeTv;
        private TextView mGoodsPriceTv;
        private TextView mGoodsUnventory;


        public TaskFlowListViewHolder(View itemView) {
            super(itemView);
            mErpGoodsIv = (ImageView) itemView.findViewById(R.id.erp_goods_describe_image);
            mGoodsDescribeTv = (TextView) itemView.findViewById(R.id.erp_goods_describe_tv);
            mGoodsPriceTv = (TextView) itemView.findViewById(R.id.erp_goods_price);
            mGoodsUnventory = (TextView) itemView.findViewById(R.id.erp_goods_stock_qty);
        }
    }
}
