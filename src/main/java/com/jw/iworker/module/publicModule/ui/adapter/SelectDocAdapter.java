/*
 * Backs a ListView of local files and folders from a list of FileItem. getView inflates
 * item_select_doc once per recycled row, caches its four child views in a ViewHolder kept as the
 * row's tag, then fills the name, icon, size and time line and check mark from the item at that
 * position. setData swaps the one list that getCount, getItem and getView all read, so the three
 * always agree on size.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择本地文档：目录（isFileType 为 FILE_TYPE_FLODER）显示文件夹图标，文件显示类型图标、大小和修改时间，
 * 已选中的文件打勾。
 */
public class SelectDocAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty rather than null, so getCount returns 0 before setData is called.
     */
    private List<FileItem> mData = new ArrayList<>();

    public SelectDocAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not call notifyDataSetChanged; a null
     * list becomes an empty one.
     */
    public void setData(List<FileItem> data) {
        this.mData = data == null ? new ArrayList<FileItem>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_doc, parent, false);
            holder = new ViewHolder();
            holder.iconIv = (ImageView) convertView.findViewById(R.id.select_doc_icon_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.select_doc_name_tv);
            holder.infoTv = (TextView) convertView.findViewById(R.id.select_doc_info_tv);
            holder.checkIv = (ImageView) convertView.findViewById(R.id.select_doc_check_iv);
            // The holder rides on the row as its tag, so a recycled convertView skips the four
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FileItem item = mData.get(position);
        holder.nameTv.setText(item.getName());
        if (item.isFileType == FileItem.FILE_TYPE_FLODER) {
            holder.iconIv.setImageResource(R.mipmap.icon_jw_doc_folder);
            // Rows are recycled between folders and files, so each branch sets both the info line
            // and the check mark visibility; otherwise a folder row could keep a file's size text
            // or tick.
            holder.infoTv.setVisibility(View.GONE);
            holder.checkIv.setVisibility(View.GONE);
        } else {
            holder.iconIv.setImageResource(TitleImageLayout.getFileResId(item.getName()));
            holder.infoTv.setVisibility(View.VISIBLE);
            holder.infoTv.setText(Formatter.formatFileSize(mContext, item.getFileSize()) + "  "
                    + DateUtils.format(item.getLastUpdateTime(), "yyyy-MM-dd HH:mm"));
            holder.checkIv.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView infoTv;
        ImageView checkIv;
    }
}
