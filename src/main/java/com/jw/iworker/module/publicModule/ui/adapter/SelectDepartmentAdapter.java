/*
 * Shows a flat list of departments where each row has a name and a check mark, and the mark
 * appears when the row's id matches an entry in a separately held selected list. Callers fill both
 * lists with setData and setHasSelectData. Neither method calls notifyDataSetChanged, so the list
 * is redrawn only when the caller asks for it.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentAdapter extends BaseAdapter{
    private List<SelectDepartmentData> mData;
    /**
     * Selected entries are matched to rows by comparing getId values, not object identity, so a
     * selection built from other instances still marks the right rows.
     */
    private List<SelectDepartmentData> mHasSelectData;
    private Context mContext;
    public SelectDepartmentAdapter (Context context){
        mContext = context;
        mData = new ArrayList<>();
        mHasSelectData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if(view == null){
            mViewHolder = new ViewHolder();
            LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.company_member_item, null);
            // The shared member-row layout is reused here. The mobile field is hidden once at
            // inflation and the header view on every bind, so only the name and check mark show.
            view.findViewById(R.id.work_mobile).setVisibility(View.GONE);

            mViewHolder.mNameTv = (LogTextView) view.findViewById(R.id.company_user_name_tv);
            mViewHolder.mCheckImage = (ImageView) view.findViewById(R.id.company_user_check_mark_iv);
            mViewHolder.mUserView = view.findViewById(R.id.user_header_view);

            view.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) view.getTag();
        }

        SelectDepartmentData mSelectDepartmentData = mData.get(i);


        // The check mark is set on every bind because a recycled row may still show the previous
        // row's state. The loop ends VISIBLE on the first id match and GONE if nothing matches.
        if(CollectionUtils.isNotEmpty(mHasSelectData)){
            for(SelectDepartmentData mItemSelectData:mHasSelectData){
                if(mItemSelectData.getId() == mSelectDepartmentData.getId()){
                    mViewHolder.mCheckImage.setVisibility(View.VISIBLE);
                    break;
                }else{
                    mViewHolder.mCheckImage.setVisibility(View.GONE);
                }
            }

        }else{
            mViewHolder.mCheckImage.setVisibility(View.GONE);
        }

        mViewHolder.mNameTv.setText(mSelectDepartmentData.getName());
        mViewHolder.mUserView.setVisibility(View.GONE);

        return view;
    }

    class ViewHolder{
        private TextView mNameTv;
        private ImageView mCheckImage;
        private View mUserView;
    }

    public void setData(List<SelectDepartmentData> data){
        // A list that CollectionUtils reports as empty is ignored and the previous rows stay, so
        // this cannot be used to clear the list.
        if(CollectionUtils.isNotEmpty(data)){
            mData.clear();
            mData.addAll(data);
        }
    }

    public void setHasSelectData(ArrayList<SelectDepartmentData> data){
        // Replaces the selection as a whole; a null argument makes addAll throw.
        mHasSelectData.clear();
        mHasSelectData.addAll(data);
    }

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_DEPARTMENT = 1;


}
