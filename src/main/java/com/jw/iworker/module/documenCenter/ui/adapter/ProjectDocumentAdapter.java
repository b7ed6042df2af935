/*
 * Shows a flat list of FileDocumentInfo nodes as an indented tree. Each node's level sets its left
 * padding. Files show a type icon, their name and a size and date line, and folders show an open
 * or closed icon depending on whether they are expanded. The caller handles expansion and ordering
 * and passes in the already flattened list through setData. setData and setSelectData only store
 * values, so the caller must call notifyDataSetChanged afterwards.
 */
package com.jw.iworker.module.documenCenter.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.documenCenter.ui.bean.FileDocumentInfo;
import com.jw.iworker.module.documenCenter.ui.bean.FileInfo;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档中心的树形列表：文件夹（可展开）和文件按层级缩进显示。
 * showType 为 1 时是选择文件夹模式，选中的文件夹整行高亮。
 */
public class ProjectDocumentAdapter extends BaseAdapter {

    private Context mContext;
    private List<FileDocumentInfo> mData = new ArrayList<>();
    private int mShowType;
    /**
     * The folder chosen in selection mode, which the activity reads back through getSelect.
     */
    private FileDocumentInfo mSelect;

    public ProjectDocumentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<FileDocumentInfo> data, int showType) {
        // A null list is replaced by an empty one, so getCount never dereferences null.
        this.mData = data == null ? new ArrayList<FileDocumentInfo>() : data;
        this.mShowType = showType;
    }

    public void setSelectData(FileDocumentInfo select) {
        this.mSelect = select;
    }

    public FileDocumentInfo getSelect() {
        return mSelect;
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
        // Row ids are list positions, not node ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_project_document, parent, false);
            holder = new ViewHolder();
            holder.iconIv = (ImageView) convertView.findViewById(R.id.document_icon_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.document_name_tv);
            holder.infoTv = (TextView) convertView.findViewById(R.id.document_info_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FileDocumentInfo node = mData.get(position);
        // The indent is 12dp plus 20dp per level, so a level 2 node starts 52dp from the left.
        // Only the left padding changes; the other three sides keep their current values.
        convertView.setPadding(ViewUtils.dip2px(12) + ViewUtils.dip2px(20) * node.getLevel(), convertView.getPaddingTop(),
                convertView.getPaddingRight(), convertView.getPaddingBottom());
        // allType 1 marks a file, and every other value is drawn as a folder.
        if (node.getAllType() == 1) {
            // 文件
            FileInfo fileInfo = node.getFile_data();
            // Uses the node title when the file data or its name is missing.
            String name = fileInfo != null && fileInfo.getName() != null ? fileInfo.getName() : node.getTitle();
            holder.iconIv.setImageResource(TitleImageLayout.getFileResId(name));
            holder.nameTv.setText(name);
            StringBuilder info = new StringBuilder();
            if (fileInfo != null) {
                if (fileInfo.getFilesize() != null) {
                    // filesize arrives as text and must parse as a number. It is read as a float
                    // and cut down to whole bytes before formatting.
                    info.append(Formatter.formatFileSize(mContext, (long) Float.parseFloat(fileInfo.getFilesize())));
                }
                if (fileInfo.getDate() != null) {
                    info.append("  ").append(fileInfo.getDate());
                }
            }
            // trim removes the two leading spaces left when only a date is present. The line is
            // hidden when there is neither a size nor a date.
            holder.infoTv.setText(info.toString().trim());
            holder.infoTv.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.iconIv.setImageResource(node.isExpanded() ? R.mipmap.icon_jw_doc_folder_open : R.mipmap.icon_jw_doc_folder);
            holder.nameTv.setText(node.getTitle());
            holder.infoTv.setVisibility(View.GONE);
        }
        // A row is highlighted only in selection mode, only when the selection is a folder, and
        // only when its id equals this node's id.
        boolean selected = mShowType == 1 && mSelect != null && mSelect.getAllType() != 1 && mSelect.getId() == node.getId();
        // The transparent branch is needed because recycled row views would otherwise keep an
        // earlier row's highlight.
        convertView.setBackgroundColor(selected ? mContext.getResources().getColor(R.color.home_tab_line_color) : 0x00000000);
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView infoTv;
    }
}
