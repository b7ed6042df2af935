/*
 * Shows MyBusiness records in item_mybusiness rows. The base adapter inflates the layout named by
 * getViewResId, wraps it in a MyBusinessHolder from createViewHolder, and calls bindData for each
 * position, which reads from mData. No constructor is declared, so the implicit one calls the base
 * class's no-argument constructor.
 */
package com.jw.iworker.module.ppc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.PostTypeView;

/**
 * 商机列表：商机名称、关联客户、金额、阶段、负责人和创建时间。mData 中的元素为 MyBusiness。
 */
public class MyBusinessAdapter extends BaseRecyclerViewAdapter<MyBusiness> {

    @Override
    protected int getViewResId() {
        return R.layout.item_mybusiness;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new MyBusinessHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        MyBusinessHolder holder = (MyBusinessHolder) viewHolder;
        // Each optional part is set on every bind, to an empty string when it is missing, so a
        // recycled row never shows another business's data.
        MyBusiness business = mData.get(position);
        holder.tvName.setText(business.getBusiness_name());
        holder.tvCustomer.setText(business.getCustomer() != null ? business.getCustomer().getCustomer_name() : "");
        // A present amount gets a currency prefix, e.g. 1200 shows as ¥ 1200; a null amount leaves
        // the view blank.
        holder.tvAmount.setText(business.getAmount() == null ? "" : "¥ " + business.getAmount());
        holder.tvPhase.setText(business.getPhase() != null ? business.getPhase().getName() : "");
        MyUser manager = business.getManager();
        holder.tvManager.setText(manager != null ? manager.getName() : "");
        // Unlike in the platform list, created_at goes to DateUtils without scaling.
        holder.tvTime.setText(DateUtils.getStatusFormatDate(business.getCreated_at()));
        // The post type view gets no text, only the icon that IconUtils picks for this business.
        holder.postTypeView.setTextWithImageRes("", IconUtils.getImageRes(business));
    }

    /**
     * Looks up its seven views once, when the row is created, so bindData does no view lookups.
     */
    private class MyBusinessHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvCustomer;
        TextView tvAmount;
        TextView tvPhase;
        TextView tvManager;
        TextView tvTime;
        PostTypeView postTypeView;

        public MyBusinessHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.business_name);
            tvCustomer = (TextView) itemView.findViewById(R.id.business_customer);
            tvAmount = (TextView) itemView.findViewById(R.id.business_amount);
            tvPhase = (TextView) itemView.findViewById(R.id.business_phase);
            tvManager = (TextView) itemView.findViewById(R.id.business_manager);
            tvTime = (TextView) itemView.findViewById(R.id.business_time);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        }
    }
}
