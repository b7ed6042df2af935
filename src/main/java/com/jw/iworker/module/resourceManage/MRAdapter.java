/*
 * RecyclerView adapter that shows a list of strings as checkable rows, in either multi-select or
 * single-select mode chosen by seleclType. The constructor builds isChecks, a parallel list with
 * one flag per data item, and pre-checks every item found in selectdata. onBindViewHolder draws
 * each row from data and isChecks and sets a click handler that updates the flags, redraws the
 * whole list with notifyDataSetChanged and reports the position to an optional
 * OnItemCilckListener. isChecks has no getter here, so outside code learns of selection changes
 * only through the listener's positions.
 */
package com.jw.iworker.module.resourceManage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.util.ArrayList;
import java.util.List;

public class MRAdapter extends RecyclerView.Adapter<MRAdapter.ViewHolder> {
    private List<String> data;
    private Context context;

    private List<String> selectdata = new ArrayList<>();
    private List<Boolean> isChecks;

    /**
     * Index of the checked row in single-select mode. It stays 0 when selectdata matches nothing,
     * so the first click just clears row 0, which is already false, and checks the clicked row.
     */
    private int singleSelectPos;

    private String seleclType;


    public MRAdapter(Context context, List<String> data, List<String> selectdata,String seleclType) {
        this.data = data;
        this.context = context;
        this.selectdata = selectdata;
        this.seleclType = seleclType;
        isChecks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            isChecks.add(false);
        }
        // Entries of selectdata that are absent from data are ignored. If several match, all are
        // checked, but singleSelectPos keeps the index of the last match. indexOf returns the
        // first occurrence, so duplicate strings in data always map to the earliest row.
        for (int i = 0; i < selectdata.size(); i++) {
            if (data.contains(selectdata.get(i))) {
                isChecks.set(data.indexOf(selectdata.get(i)), true);
                singleSelectPos = data.indexOf(selectdata.get(i));
            }

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentRelativeLayout view = new ContentRelativeLayout(context);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mRoomRl.setLeftTextViewText(data.get(position));
        holder.mRoomRl.setChecked(isChecks.get(position));
        holder.mRoomRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A seleclType other than these two literal strings leaves clicks without any
                // effect.
                if (seleclType.equals("MUTI_SELECT")) {//多选
                    // The new state is the inverse of what the clicked view currently shows, so
                    // each click toggles the row.
                    boolean isChecked = ((ContentRelativeLayout) v).isChecked() ? false : true;
                    isChecks.set(position, isChecked);
                    // 第一项与其余项互斥
                    if (isChecks.get(0) && position == 0) {
                        for (int i = 1; i < isChecks.size(); i++) {
                            isChecks.set(i, false);
                        }
                    }
                    if (position != 0 && isChecks.get(0)) {
                        isChecks.set(0, false);
                    }
                    ((ContentRelativeLayout) v).setChecked(isChecked);
                    if (onItemCilckListener != null) {
                        onItemCilckListener.onItemClick(position);
                    }
                    notifyDataSetChanged();
                }else if (seleclType.equals("SINGLE_SELECT")){//单选
                    // Clicking the row that is already checked leaves it checked, so single-select
                    // mode never ends with nothing selected once a row has been chosen.
                    isChecks.set(singleSelectPos,false);
                    isChecks.set(position,true);
                    singleSelectPos = position;
                    notifyDataSetChanged();
                    if (onItemCilckListener != null) {
                        onItemCilckListener.onItemClick(position);
                    }
                }

            }
        });

        holder.mRoomRl.setShowArrow(false);

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ContentRelativeLayout mRoomRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item view always comes from onCreateViewHolder as a ContentRelativeLayout, so
            // this cast holds. Casting the layout params requires check_mark_iv to sit inside a
            // RelativeLayout; its right margin is set to 15dp once per holder.
            mRoomRl = (ContentRelativeLayout) itemView;

            LogImageView checkedMarkIv = (LogImageView) itemView.findViewById(R.id.check_mark_iv);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) checkedMarkIv.getLayoutParams();
            lp.setMargins(0, 0, ViewUtils.dip2px(15), 0);
            checkedMarkIv.setLayoutParams(lp);
        }
    }

    /**
     * Optional; both click branches check it for null before calling it.
     */
    private OnItemCilckListener onItemCilckListener;

    public void setOnItemClickListener(OnItemCilckListener onItemCilckListener) {
        this.onItemCilckListener = onItemCilckListener;
    }

    public interface OnItemCilckListener {
        void onItemClick(int position);

    }
}
