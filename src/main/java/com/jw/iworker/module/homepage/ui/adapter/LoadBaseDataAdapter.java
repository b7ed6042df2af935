/*
 * Shows each base-data load step from a list of LoadBaseDataHelpr.PraperDataModle entries as a row
 * with a name, a progress spinner and a state icon. getView reuses rows through a ViewHolder
 * stored in the view tag, then chooses what is visible from the entry's state. The list is kept by
 * reference. setData only replaces that reference and does not notify, so the caller must call
 * notifyDataSetChanged before the rows redraw.
 */
package com.jw.iworker.module.homepage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.help.LoadBaseDataHelpr;

import java.util.List;

/**
 * 首次进入单位时基础数据加载进度框的条目：名称、加载中进度圈、成功/失败图标
 */
public class LoadBaseDataAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list the rows are drawn from; it may be null, in which case getCount reports no rows.
     */
    private List<LoadBaseDataHelpr.PraperDataModle> mDataList;

    public LoadBaseDataAdapter(Context context, List<LoadBaseDataHelpr.PraperDataModle> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setData(List<LoadBaseDataHelpr.PraperDataModle> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows nothing instead of asking for rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position and not the entry when the
        // list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its three views; a recycled row takes
        // its holder back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.load_base_data_item, parent, false);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.load_item_name_tv);
            holder.loadPb = (ProgressBar) convertView.findViewById(R.id.load_item_pb);
            holder.stateIv = (ImageView) convertView.findViewById(R.id.load_item_state_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LoadBaseDataHelpr.PraperDataModle model = mDataList.get(position);
        holder.nameTv.setText(model.getName());
        // The normal colour is set on every bind because a recycled row may still carry the
        // failure colour from an earlier entry.
        holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.load_home_color));
        // Each branch sets the visibility of both the spinner and the icon, because a reused row
        // keeps whatever the previous entry left. A state that matches no case hides both.
        switch (model.getState()) {
            case LoadBaseDataHelpr.LOADING_STATE:
                holder.loadPb.setVisibility(View.VISIBLE);
                holder.stateIv.setVisibility(View.INVISIBLE);
                break;
            case LoadBaseDataHelpr.SUCCESSED_STATE:
                holder.loadPb.setVisibility(View.INVISIBLE);
                holder.stateIv.setVisibility(View.VISIBLE);
                holder.stateIv.setImageResource(R.mipmap.icon_jw_load_home_success);
                break;
            case LoadBaseDataHelpr.FAILD_STATE:
                // 失败的条目点击可重新加载
                holder.loadPb.setVisibility(View.INVISIBLE);
                holder.stateIv.setVisibility(View.VISIBLE);
                holder.stateIv.setImageResource(R.mipmap.icon_jw_load_home_fail);
                // The failure row shows the name, a space, then the retry prompt string, so the
                // row text differs from getName here.
                holder.nameTv.setText(model.getName() + " " + mContext.getString(R.string.is_click_again_load));
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.load_home_fail));
                break;
            default:
                holder.loadPb.setVisibility(View.INVISIBLE);
                holder.stateIv.setVisibility(View.INVISIBLE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView nameTv;
        ProgressBar loadPb;
        ImageView stateIv;
    }
}
