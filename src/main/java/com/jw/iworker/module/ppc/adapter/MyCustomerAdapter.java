/*
 * Shows MyCustomer records in item_mycustomer rows through the same base-adapter flow:
 * getViewResId gives the layout id, createViewHolder gives a MyCustomerHolder, and bindData fills
 * it from mData for each position. The implicit default constructor relies on the base class
 * having a no-argument constructor.
 */
package com.jw.iworker.module.ppc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.PostTypeView;

/**
 * 客户列表：客户名称、联系人和电话、地址、负责人和创建时间。mData 中的元素为 MyCustomer。
 */
public class MyCustomerAdapter extends BaseRecyclerViewAdapter<MyCustomer> {

    @Override
    protected int getViewResId() {
        return R.layout.item_mycustomer;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new MyCustomerHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        MyCustomerHolder holder = (MyCustomerHolder) viewHolder;
        MyCustomer customer = mData.get(position);
        holder.tvName.setText(customer.getCustomer_name());
        // Contact name and phone are joined with one space and then trimmed, e.g. no name and
        // phone 123 gives " 123", which is trimmed to 123; when both are null the result is an
        // empty string.
        StringBuilder linkman = new StringBuilder();
        if (customer.getLink_man() != null) {
            linkman.append(customer.getLink_man());
        }
        if (customer.getLink_phone() != null) {
            linkman.append(" ").append(customer.getLink_phone());
        }
        holder.tvLinkman.setText(linkman.toString().trim());
        // A missing address or manager becomes an empty string, so a recycled row keeps none of
        // the previous customer's values.
        holder.tvAddress.setText(customer.getCustomer_address() == null ? "" : customer.getCustomer_address());
        MyUser manager = customer.getManager();
        holder.tvManager.setText(manager != null ? manager.getName() : "");
        holder.tvTime.setText(DateUtils.getStatusFormatDate(customer.getCreated_at()));
        // Only an icon is shown, chosen by IconUtils from the customer.
        holder.postTypeView.setTextWithImageRes("", IconUtils.getImageRes(customer));
    }

    /**
     * Finds its six views once for each created row.
     */
    private class MyCustomerHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvLinkman;
        TextView tvAddress;
        TextView tvManager;
        TextView tvTime;
        PostTypeView postTypeView;

        public MyCustomerHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.customer_name);
            tvLinkman = (TextView) itemView.findViewById(R.id.customer_linkman);
            tvAddress = (TextView) itemView.findViewById(R.id.customer_address);
            tvManager = (TextView) itemView.findViewById(R.id.customer_manager);
            tvTime = (TextView) itemView.findViewById(R.id.customer_time);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        }
    }
}
