/*
 * Binds MyProject records to project list rows, reading items from the base adapter's mData. It
 * supplies the layout, the holder and the binding step that BaseRecyclerViewAdapter declares. Each
 * row shows the start and end dates, the project name, the manager name and a type icon.
 */
package com.jw.iworker.module.ppc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.PostTypeView;

public class MyProjectAdapter extends BaseRecyclerViewAdapter<MyProject> {

    @Override
    protected int getViewResId() {
        return R.layout.item_myproject;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new MyProjectHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        MyProjectHolder holder=(MyProjectHolder) viewHolder;
        MyProject myProjectModel=mData.get(position);

        //基本数据绑定
        holder.tvStartTime.setText(getDateFormat(myProjectModel.getStart_date())+"0:00");
        holder.tvEndTime.setText(getDateFormat(myProjectModel.getEnd_date())+"23:59");
        holder.tvName.setText(myProjectModel.getProject_name());
        MyUser myUser=myProjectModel.getManager();
        // A project without a manager shows an empty name instead of failing.
        holder.tvUsername.setText(null != myUser ? myUser.getName() : "");


        // Only the icon is shown, because the label text is empty.
        holder.postTypeView.setTextWithImageRes("",IconUtils.getImageRes(myProjectModel));
    }

    private String getDateFormat(String ds) {
        // Dates arrive as numeric strings and are parsed to double before formatting. A null date
        // is formatted as 0, and a non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (null != ds) {
            return DateUtils.getStatusFormatDateNotTime(Double.parseDouble(ds));
        }else {
            return DateUtils.getStatusFormatDateNotTime(0d);
        }
    }


    private class MyProjectHolder extends BaseViewHolder {
        TextView tvEndTime;
        TextView tvStartTime;
        ImageView ivProject;
        TextView tvUsername;
        TextView tvName;

        PostTypeView postTypeView;

        public MyProjectHolder(View itemView) {
            super(itemView);
            this.tvEndTime = (TextView) itemView.findViewById(R.id.project_end_time);
            this.tvStartTime = (TextView) itemView.findViewById(R.id.project_start_time);
            this.ivProject = (ImageView) itemView.findViewById(R.id.project_iv);
            this.tvUsername = (TextView) itemView.findViewById(R.id.project_username);
            this.tvName = (TextView) itemView.findViewById(R.id.project_name);
            this.postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        }
    }


}
