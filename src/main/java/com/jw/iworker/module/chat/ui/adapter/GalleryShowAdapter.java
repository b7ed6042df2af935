/*
 * Shows picture thumbnails, each with a selected or unselected mark taken from its FileItem, and
 * reports taps by position. Each bind writes the row's position into the item layout's tag. The
 * click listener, created once in the view holder, reads that tag and passes it to the
 * RecyclerItemClick given by setOnItemClickListener. setData swaps the list reference without
 * notifying, so callers refresh the adapter themselves.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryShowAdapter extends RecyclerView.Adapter<GalleryShowAdapter.ViewHolder> {

    private List<FileItem> mFileData = new ArrayList<>();
    private RecyclerItemClick mRecyclerItemClick;
    private Context context;

    public GalleryShowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GalleryShowAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_picture_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GalleryShowAdapter.ViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled row reports its current position when tapped.
        holder.itemLayout.setTag(position);
        FileItem fileItem = mFileData.get(position);
        // A null item leaves the row showing whatever it was last bound to.
        if (null != fileItem) {
            String mImageUrl = fileItem.getImageUrl();
            if (StringUtils.isNotBlank(mImageUrl)) {
                Glide.with(context)
                        .load(mImageUrl)
                        .into(holder.mItemPicIv);
            } else {
                // Clearing both the Glide request and the drawable stops a recycled row from
                // showing an earlier picture when this item has no URL.
                Glide.clear(holder.mItemPicIv);
                holder.mItemPicIv.setImageDrawable(null);
            }
            // The check icon is set in both branches on every bind, so recycled rows never carry
            // another item's selection state.
            if (fileItem.isSelect()) {
                holder.mChooseIv.setImageResource(R.mipmap.chat_grallery_image_yes_select);
            } else {
                holder.mChooseIv.setImageResource(R.mipmap.chat_grallery_image_no_select);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty.
        return null == mFileData ? 0 : mFileData.size();
    }

    public void setOnItemClickListener(RecyclerItemClick recyclerItemClick) {
        this.mRecyclerItemClick = recyclerItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public ImageView mItemPicIv;
        private ImageView mChooseIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            mItemPicIv = (ImageView) itemView.findViewById(R.id.chat_detail_item_iv);
            // Each thumbnail is a quarter of BaseActivity.sScreenWidth wide, with a fixed height
            // from a dimension resource. Being an inner class, the holder reads the adapter's
            // context.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BaseActivity.sScreenWidth / 4, context.getResources().getDimensionPixelOffset(R.dimen.list_item_swipe_length));
            mItemPicIv.setLayoutParams(layoutParams);
            mChooseIv = (ImageView) itemView.findViewById(R.id.Image_choose_state_iv);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before the first tap. The position comes from the
                    // tag set in onBindViewHolder.
                    mRecyclerItemClick.onItemClick((Integer) v.getTag());
                }
            });
        }
    }

    public void setData(List<FileItem> mFileData) {
        this.mFileData = mFileData;
    }
}
