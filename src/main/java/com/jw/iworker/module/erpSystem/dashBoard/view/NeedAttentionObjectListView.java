/*
 * Shows a titled, non-scrolling list of the names of objects that need attention. Each constructor
 * inflates the same layout through initView, and setData then stores the list in mDataList, which
 * the inner adapter reads on every call, so the field and the adapter share one data source. Rows
 * are recycled through a holder kept in each row's tag.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpNeedAttentionObjectListMsgInfo;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.FixedListView;

import java.util.List;

/**
 *  需关注对象列表
 */
public class NeedAttentionObjectListView extends FrameLayout {

    private TextView mTvTitle;
    private FixedListView mLvContainer;
    private List<ErpNeedAttentionObjectListMsgInfo> mDataList;

    public NeedAttentionObjectListView(Context context) {
        super(context);
        initView();
    }

    public NeedAttentionObjectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NeedAttentionObjectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with a null parent and adds the root as the only child of this FrameLayout; a
     * divider height of 0 removes the gap between rows.
     */
    private void initView(){
        View rootView = View.inflate(getContext(), R.layout.erp_statistics_need_attention_object_view, null);
        mTvTitle = (TextView) rootView.findViewById(R.id.erp_statistics_need_attention_obj_title_tv);
        mLvContainer = (FixedListView) rootView.findViewById(R.id.erp_statistics_need_attention_obj_container_lv);
        mLvContainer.setDividerHeight(0);
        addView(rootView);
    }


    /**
     * A null list leaves the view unchanged, title included; an empty list sets the title but
     * keeps any earlier rows and adapter. A null listener keeps whatever item listener was set
     * before.
     */
    public void setData(List<ErpNeedAttentionObjectListMsgInfo> info, AdapterView.OnItemClickListener listener){
        if(info != null){
            mTvTitle.setText(R.string.erp_dashboard_need_attention);
            if(!CollectionUtils.isEmpty(info)){
                mDataList = info;
                // A new adapter on each call makes the list rebuild its rows from the new
                // mDataList.
                mLvContainer.setAdapter(new AttentionObjectAdapter());
                if(listener != null){
                    mLvContainer.setOnItemClickListener(listener);
                }
            }
        }
    }

    class AttentionObjectAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDataList != null ? mDataList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds its TextView in the tag, so only a freshly inflated row
            // needs findViewById.
            AttentionObjectViewHolder viewHolder = null;
            if(convertView == null){
                convertView = View.inflate(getContext(), R.layout.item_erp_statistics_attention_object, null);
                viewHolder = new AttentionObjectViewHolder();
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.erp_statistics_need_attention_obj_item_name_tv);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (AttentionObjectViewHolder)convertView.getTag();
            }
            viewHolder.tvName.setText(mDataList.get(position).getName());
            return convertView;
        }
    }

    class AttentionObjectViewHolder{
        public TextView tvName;
    }
}
