/*
 * Shows image FileItems in a grid in which each cell is a square image with an overlay mark when
 * the item is in the selected list. refresh replaces the shown items and can run filter first.
 * getView sizes each cell to width by width and drops the right margin on the last column of each
 * row. Server items load from their URL with a placeholder, while local items load from a file
 * path after a file scheme prefix is stripped. The selection list only grows through
 * setSelectImageInfos, and getSelectedPositionList hands it out directly.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageMultAdapter extends BaseAdapter {

    /**
     * Items shown in the grid; getData returns this same list.
     */
    private List<FileItem> imageFileInfos;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Computed once from the screen width at construction, giving three equal columns; setWidth
     * changes it only for cells inflated afterwards, since the layout params are built at
     * inflation.
     */
    private int width = BaseActivity.sScreenWidth / 3; //image 宽度
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Used only to decide which cells lose their right margin.
     */
    private int columCount = 3;
    private int margin;
    /**
     * Items to mark with the overlay, compared with FileItem equality.
     */
    private List<FileItem> mSelectImageInfos;

    public ImageMultAdapter(Context pContext) {
        super();
        context = pContext;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageFileInfos = new ArrayList<FileItem>();
        mSelectImageInfos = new ArrayList<FileItem>();
        margin = pContext.getResources().getDimensionPixelOffset(R.dimen.subtitle_margin);
    }
	
    /**
     * Appends rather than replaces, so repeated calls accumulate items; null is ignored.
     */
    public void setSelectImageInfos(List<FileItem> pImageFileInfos) {
        if(pImageFileInfos != null) {
            mSelectImageInfos.addAll(pImageFileInfos);
        }
    }
    
    /**
     * A null list leaves the grid unchanged; otherwise the shown items become a copy of the given
     * list's contents and the grid redraws.
     */
    public void refresh(List<FileItem> pImageFileInfos, boolean flag) {
        if (pImageFileInfos != null) {
            if (flag) {
                filter(pImageFileInfos);
            }
            imageFileInfos.clear();
            imageFileInfos.addAll(pImageFileInfos);
            notifyDataSetChanged();
        }

    }

    public List<FileItem> getData() {
        return imageFileInfos;
    }
    
    /**
     * Removes from the shown list every item that is also in the incoming list, then removes from
     * the incoming list any item the shown list still holds, so the second pass edits the caller's
     * list. Nothing happens while the grid is empty.
     */
    private void filter(List<FileItem> pImageFileInfos) {
    	if (imageFileInfos.size() != 0) {
    		Iterator<FileItem> i = imageFileInfos.iterator();
    		while (i.hasNext()) {
    			FileItem lfile = i.next();
    			if (pImageFileInfos.contains(lfile)) {
    				i.remove();
    			}
    		}
    		Iterator<FileItem> lIterator = pImageFileInfos.iterator();
    		while (lIterator.hasNext()) {
    			FileItem lFileItem = lIterator.next();
    			if (imageFileInfos.contains(lFileItem)) {
    				lIterator.remove();
    			}
    		}
    	}
    }

    @Override
    public int getCount() {
        return imageFileInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return imageFileInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
        	holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.image_mult_adapter, null);
            holder .mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root);
            holder .imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder .oKImageView = (ImageView) convertView.findViewById(R.id.okImageView);
            // Layout params are built only when a cell is inflated. The right margin is set again
            // for each position, since a recycled cell may move to another column.
            layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.topMargin = margin;
            holder .mLayoutParams = layoutParams;
            convertView.setTag(holder);
        } else {
        	holder = (Holder) convertView.getTag();
        }
        // Example with three columns: positions 0 and 1 keep the right margin, position 2 gets 0,
        // and positions 3 and 4 keep it again.
        if ((position + 1) % columCount != 0) {
        	holder .mLayoutParams.rightMargin = margin;
        } else {
        	holder .mLayoutParams.rightMargin = 0;
        }
        holder .mRelativeLayout.setLayoutParams(holder .mLayoutParams);
        FileItem imageFileInfo = imageFileInfos.get(position);

        // Server items load from their URL with a placeholder; local items are decoded as a bitmap
        // from a File path.
        if (imageFileInfo.isComeService()) {
            Glide.with(context)
            .load(imageFileInfo.getImageUrl())
            .crossFade()
            .centerCrop()
            .placeholder(R.mipmap.icon_jw_chatting_picture_default)
            .crossFade()
            .into(holder .imageView);
        } else {
        	final String filePath;
			if (imageFileInfo.getImageUrl().startsWith("file://")) {
				filePath = imageFileInfo.getImageUrl().substring(7 - 1);
			}else {
				filePath = imageFileInfo.getImageUrl();
			}

            Glide.with(context)
            .load(new File(filePath))
            .asBitmap().centerCrop()
            .into(holder .imageView);
        	
        }

        // Reset first because a recycled cell may still show the mark from its previous item.
        holder .oKImageView.setVisibility(View.GONE);

        if (mSelectImageInfos != null && mSelectImageInfos.size() != 0) {
            if (mSelectImageInfos.contains(imageFileInfo)) {
            	holder .oKImageView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private class Holder {
        public ImageView imageView;
        public ImageView oKImageView;
        public RelativeLayout mRelativeLayout;
        public RelativeLayout.LayoutParams mLayoutParams;
    }
    
    private Holder holder = null;
    
    /**
     * Affects only cells inflated after the call.
     */
    public void setWidth(int pWidth) {
        width = pWidth;
    }
    
    /**
     * Changes which positions lose their right margin on the next layout.
     */
    public void setColumCount(int pColumCount) {
        columCount = pColumCount;
    }
    
    /**
     * Removes the item at the position and returns how many remain.
     */
    public int removeItem(int pPosition) {
        imageFileInfos.remove(pPosition);

        this.notifyDataSetChanged();
        return imageFileInfos.size();
    }
    /**
     * Returns the live selection list, so changes made by the caller alter the marks on the next
     * redraw.
     */
    public List<FileItem> getSelectedPositionList(){
        return mSelectImageInfos;
    }

}
