/*
 * Feeds a ListView with comments, building each row from scratch in getView: it inflates the row,
 * looks up its views into a fresh holder and binds the comment at that position. Each row shows
 * the author line, HTML text, time, avatar, outside-company badge and a location marker.
 * Attachments go to an enclosure layout, except that a system comment with exactly one picture
 * shows it as a large clickable image instead. setData replaces the adapter's own copy of the
 * list.
 */
package com.jw.iworker.module.workplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.PostPicturesHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanReplayAdapter extends BaseAdapter {

    private Context ctx;
    private List<MyComment> commentModels;
    private LayoutInflater mLayoutInflater;

    public WorkPlanReplayAdapter(Context context) {
        this.ctx = context;
        this.commentModels = new ArrayList<>();
        this.mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list leaves the current rows; otherwise the entries are copied into this adapter's
     * list and the view is refreshed.
     */
    public void setData(List<MyComment> models) {
        if (models != null) {
            commentModels.clear();
            commentModels.addAll(models);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (commentModels != null) {
            return commentModels.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (commentModels.size() >= position && (position - 1) >= 0) {
            return commentModels.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and creates a new holder, and nothing is kept as a tag, so
        // no value from an earlier row needs resetting.
        final MyHolder mHolder = new MyHolder();
        convertView = mLayoutInflater.inflate(R.layout.item_wokeplan_replay, null);
        mHolder.bottomImageView = (ImageView) convertView.findViewById(R.id.bottom_image_view);
        mHolder.mHeadView = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
        mHolder.mVipIcon = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
        mHolder.mLocationIv = (ImageView) convertView.findViewById(R.id.location_image_view);
        mHolder.mTitleView = (TextView) convertView.findViewById(R.id.title);
        mHolder.mContentView = (TextView) convertView.findViewById(R.id.content);
        mHolder.mTimeView = (TextView) convertView.findViewById(R.id.time);
        mHolder.enclosureLayout = (TitleImageLayout) convertView.findViewById(R.id.enclosure_layout);
        // position indexes the list directly, from 0 to getCount() - 1.
        MyComment commentModel = commentModels.get(position);
        // The title is the author's name, plus " 回复 " and the reply target when that is not blank,
        // giving for example "A 回复 B".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(UserManager.getName(commentModel.getUser()));
        if (StringUtils.isNotBlank(commentModel.getReply_comment_user())) {
            stringBuffer.append(" 回复 ").append(commentModel.getReply_comment_user());
        }
        mHolder.mTitleView.setText(stringBuffer.toString());
        mHolder.mContentView.setText(Utils.fromHtml(FlowManager.getAtContent(commentModel.getText())));
        mHolder.mTimeView.setText(DateUtils.getStatusFormatDate(commentModel.getCreated_at()));
        // With a null URL the avatar view keeps the image it was inflated with; getUser() must be
        // non-null here and below.
        if (commentModel.getUser().getProfile_image_url() != null) {

            Glide.with(ctx).load(commentModel.getUser().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHolder.mHeadView);
        }
        if (commentModel.getUser().getIs_external()) {
            mHolder.mVipIcon.setVisibility(View.VISIBLE);
            mHolder.mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        } else {
            mHolder.mVipIcon.setVisibility(View.GONE);
        }

        if (commentModel.getAttend_record() != null) {
            // The marker shows only when both longitude and latitude are strictly positive: lng
            // 10.5 with lat 20.3 shows it, while a record with lat 0 hides it, as does a missing
            // record.
            if (commentModel.getAttend_record().getLng() > 0 && commentModel.getAttend_record().getLat() > 0) {
                mHolder.mLocationIv.setVisibility(View.VISIBLE);
            } else {
                mHolder.mLocationIv.setVisibility(View.GONE);
            }
        } else {
            mHolder.mLocationIv.setVisibility(View.GONE);
        }

        // Hidden first; both branches below then hand the enclosure its attachments.
        mHolder.enclosureLayout.setVisibility(View.GONE);
        // A system comment with exactly one picture shows it as a large image below the text
        if ("1".equals(commentModel.getIs_system()) && CollectionUtils.getListCount(commentModel.getPictures()) == 1) {
            mHolder.bottomImageView.setVisibility(View.VISIBLE);
            // Final so the click listener can capture it.
            final PostPicture postPicture = commentModel.getPictures().get(0);
            // The thumbnail uses the small picture, while a tap opens the original.
            GlideUtils.load(PostPicturesHelper.getSmallPic(postPicture), R.mipmap.a0x, mHolder.bottomImageView);
            mHolder.bottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ImageShowActivity receives a one-element array under "url" holding the
                    // original picture's address.
                    Intent intent = new Intent(ctx, ImageShowActivity.class);
                    String[] strings = new String[1];
                    strings[0] = postPicture.getOriginal_pic();
                    intent.putExtra("url", strings);
                    ctx.startActivity(intent);
                }
            });
            // Pictures are passed as null so the single image is not shown again in the enclosure;
            // files and the attendance record still go there.
            mHolder.enclosureLayout.setEnclosure(null, commentModel.getAttend_record(), commentModel.getFiles(), false);
        } else {
            mHolder.bottomImageView.setVisibility(View.GONE);
            // Any other comment puts all its pictures in the enclosure, along with its files and
            // attendance record.
            mHolder.enclosureLayout.setEnclosure(commentModel.getPictures(), commentModel.getAttend_record(), commentModel.getFiles(), false);
        }


        return convertView;
    }

    /**
     * View references for one row, created fresh in each getView call.
     */
    private class MyHolder {
        private ImageView mHeadView, mVipIcon, mLocationIv, bottomImageView;
        private TextView mTitleView;
        private TextView mContentView;
        private TextView mTimeView;
        private TitleImageLayout enclosureLayout;

    }


}
