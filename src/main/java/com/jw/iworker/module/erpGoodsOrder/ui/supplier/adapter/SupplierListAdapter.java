/*
 * Binds supplier records into the rows of a RecyclerView list by filling in the base adapter's
 * hooks. getViewResId names the row layout, and createViewHolder wraps each inflated row in a
 * SupplierHolder. bindData then copies one SupplierModel from mData into that holder's views.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

/**
 * 供应商列表适配器
 */

public class SupplierListAdapter extends BaseRecyclerViewAdapter<SupplierModel>{
    @Override
    protected int getViewResId() {
        return  R.layout.supplier_list_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new SupplierHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        SupplierHolder viewHolder = (SupplierHolder)holder;
        SupplierModel billModel = mData.get(position);
        // A null entry is skipped, so the row keeps whatever its recycled views last showed.
        if (billModel != null) {
            // Every row gets the same fixed portrait image; nothing from the model picks it.
            viewHolder.ivHeaderImage.setImageResource(R.mipmap.icon_jw_portrait);
            viewHolder.tvTopName.setText(billModel.getName());
            // Contact name and phone are joined by one space, e.g. "A" and "123" give "A 123"; a
            // null part prints as "null" by string concatenation.
            String link_phone = billModel.getLink_man()+" "+ billModel.getLink_phone();
            viewHolder.middleContent.setText(link_phone);
            // Builds "来自<source>  <date>发起", with two spaces before the build date as formatted by
            // DateUtils.getStatusFormatDate.
            String text = "来自"+billModel.getSource()+"  "+DateUtils.getStatusFormatDate(billModel.getBuild_date())+"发起";
            viewHolder.bottomSource.setText(text);
        }
    }
    /**
     * The holder looks up its views once when it is built, so bindData only sets their content.
     */
    public class SupplierHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        public RelativeLayout itemLayoutAdapter;
        public TextView tvTopName;
        public LogImageView ivHeaderImage;
        public LogTextView bottomSource;
        public LogTextView middleContent;
        public void middleHolder(View view){
            itemLayoutAdapter = (RelativeLayout)view.findViewById(R.id.item_layout_adapter);
            tvTopName = (TextView) view.findViewById(R.id.top_name);
            ivHeaderImage = (LogImageView) view.findViewById(R.id.user_logo_imageview);
            bottomSource = (LogTextView)view.findViewById(R.id.bottom_source);
            middleContent = (LogTextView) view.findViewById(R.id.middle_content);

        }

        public SupplierHolder(View view) {
            super(view);
            middleHolder(view);
        }

    }
}
