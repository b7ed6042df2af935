/*
 * Adapter for the list of one user's activity, built from MyFlow items. getViewResId and
 * createViewHolder supply the row layout and its holder. bindData fills the avatar, name, type
 * label, content, source-and-time line and comment count for each position. It sets every view in
 * both branches because holders are reused for other rows.
 */
package com.jw.iworker.module.addressList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.publicModule.statusAction.StatusType;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.Utils;

/**
 * 个人动态列表：发起人头像和姓名、类型（消息 / 任务 / 日志等）、内容、来源和时间、评论数
 */
public class UserDynamicAdapter extends BaseRecyclerViewAdapter<MyFlow> {

    @Override
    protected int getViewResId() {
        return R.layout.item_user_dynamic;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        DynamicHolder viewHolder = (DynamicHolder) holder;
        MyFlow flow = mData.get(position);
        if (flow.getUser() != null) {
            Glide.with(IworkerApplication.getContext()).load(flow.getUser().getProfile_image_url())
                    .centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(viewHolder.portraitIv);
        } else {
            // Clearing the Glide request stops an earlier load from later filling a reused row
            // with another flow's avatar, and then the placeholder is set directly.
            Glide.clear(viewHolder.portraitIv);
            viewHolder.portraitIv.setImageResource(R.mipmap.icon_jw_portrait);
        }
        viewHolder.nameTv.setText(Utils.fromHtml(UserManager.getName(flow.getUser())));
        int apptype = flow.getApptype();
        // STATUS always gets the fixed label. Any other apptype indexes Constants.STATUS_TYPE, and
        // values outside 0 to length-1 show an empty label, e.g. -1 or a value equal to the array
        // length.
        String type = apptype == StatusType.STATUS ? "消息" : (apptype >= 0 && apptype < Constants.STATUS_TYPE.length ? Constants.STATUS_TYPE[apptype] : "");
        viewHolder.typeTv.setText(type);
        viewHolder.contentTv.setText(Utils.fromHtml(FlowManager.getAtContent(flow.getText())));
        // A null source gives only the formatted time; otherwise "来自", the source and a space come
        // before it.
        String source = flow.getSource() == null ? "" : "来自" + flow.getSource() + " ";
        viewHolder.timeTv.setText(source + DateUtils.getStatusFormatDate(flow.getCreated_at()));
        // A count of zero or less hides the badge. The else branch is needed so a reused row does
        // not keep showing a previous count.
        if (flow.getComments() > 0) {
            viewHolder.commentsTv.setVisibility(View.VISIBLE);
            viewHolder.commentsTv.setText(String.valueOf(flow.getComments()));
        } else {
            viewHolder.commentsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the six row views once for each inflated item, so bindData makes no findViewById
     * calls.
     */
    class DynamicHolder extends BaseViewHolder {
        ImageView portraitIv;
        TextView nameTv;
        TextView typeTv;
        TextView contentTv;
        TextView timeTv;
        TextView commentsTv;

        DynamicHolder(View itemView) {
            super(itemView);
            portraitIv = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            nameTv = (TextView) itemView.findViewById(R.id.user_dynamic_name_tv);
            typeTv = (TextView) itemView.findViewById(R.id.user_dynamic_type_tv);
            contentTv = (TextView) itemView.findViewById(R.id.user_dynamic_content_tv);
            timeTv = (TextView) itemView.findViewById(R.id.user_dynamic_time_tv);
            commentsTv = (TextView) itemView.findViewById(R.id.user_dynamic_comments_tv);
        }
    }
}
