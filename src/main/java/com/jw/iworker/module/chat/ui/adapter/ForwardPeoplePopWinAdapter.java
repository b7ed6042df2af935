/*
 * Shows one portrait for each URL in the list passed to setImgUrls. Each image loads through Glide
 * with the portrait placeholder until the load completes. setImgUrls must be called before the
 * adapter is attached, because getItemCount reads the size of that list.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;

import java.util.List;

public class ForwardPeoplePopWinAdapter extends RecyclerView.Adapter<ForwardPeoplePopWinAdapter.ViewHolder> {

    private Context context;
    private List<String> imgUrls;
    private boolean isMutiDefault = false;

    public ForwardPeoplePopWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and sends no notification, so call notifyDataSetChanged after
     * replacing it.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.forward_message_popup_recycler_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions map directly to indexes of imgUrls.
        String imgUrl = imgUrls.get(position);
        Glide.with(IworkerApplication.getContext())
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.icon_jw_portrait)
                .crossFade()
                .into(holder.forwardPeopleImg);
    }

    @Override
    public int getItemCount() {
        return imgUrls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView forwardPeopleImg;

        public ViewHolder(View itemView) {
            super(itemView);
            forwardPeopleImg = (ImageView) itemView.findViewById(R.id.forward_message_people_img);
        }
    }

    public void setDefaultImgType(boolean isMutiDefault) {
        this.isMutiDefault = isMutiDefault;
    }
}
