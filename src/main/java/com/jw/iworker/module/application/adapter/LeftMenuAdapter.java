/*
 * Feeds the left-hand category list of the two-pane linkage view and keeps one row highlighted as
 * selected. The selection lives in selectedPosition, and each label's selected state is stored as
 * a Boolean tag, which setTabTextStyle turns into colours. Binding recomputes the tag from
 * selectedPosition because holders are recycled. lastTvName remembers the label last drawn as
 * selected, so a tap can un-highlight it before highlighting the new row and notifying the
 * listener.
 */
package com.jw.iworker.module.application.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.application.model.AppCategoryModel;
import com.jw.iworker.module.application.ui.view.BaseDoubleRecyclerLinkageAdapter;
import com.jw.iworker.module.application.ui.view.DoubleRecyclerLinkageView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

public class LeftMenuAdapter extends BaseDoubleRecyclerLinkageAdapter<AppCategoryModel> {

    private Context mContext;
    private LeftMenuViewHolder leftMenuViewHolder;
    /**
     * False until the first row is bound; the position bound first becomes the initial selection.
     */
    private boolean isInit;
    private DoubleRecyclerLinkageView.OnLeftItemClickListener mLeftItemClickListener;
    /**
     * Label currently drawn as selected; tapping another row resets its tag and style.
     */
    private TextView lastTvName;
    /**
     * Index into mDataList of the selected category; starts at 0 and is overwritten by the first
     * bind and by each tap.
     */
    private int selectedPosition;

    public LeftMenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        View rightItemView = View.inflate(mContext, R.layout.item_application_left_menu_view, null);
        // View.inflate with a null root leaves the row without layout params, so its width is set
        // to fill the list and its height to wrap the label.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rightItemView.setLayoutParams(lp);
        leftMenuViewHolder = new LeftMenuViewHolder(rightItemView);
        return leftMenuViewHolder;
    }

    @Override
    protected int getDataCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnLeftItemClickListener(DoubleRecyclerLinkageView.OnLeftItemClickListener listener) {
        mLeftItemClickListener = listener;
    }


    public class LeftMenuViewHolder extends BaseViewHolder {

        private TextView tvName;

        public LeftMenuViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_application_left_view_name_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Without a listener, a tap changes neither the highlight nor the selection.
            if (mLeftItemClickListener != null) {
                if(lastTvName!=null){
                    lastTvName.setTag(false);
                    setTabTextStyle(lastTvName);
                }
                tvName.setTag(true);
                setTabTextStyle(tvName);
                lastTvName = tvName;
                selectedPosition = adapterPosition;
                AppCategoryModel model  = mDataList.get(adapterPosition);
                mLeftItemClickListener.onLeftItemClick(model, adapterPosition);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            if(!isInit){
                isInit = true;
                selectedPosition = position;
                tvName.setTag(true);
                setTabTextStyle(tvName);
                lastTvName = tvName;
            }
            // Recomputed on every bind, because a recycled label that showed the selected row must
            // turn grey when it now shows another position.
            tvName.setTag(position == selectedPosition);
            setTabTextStyle(tvName);
            if(position == selectedPosition){
                lastTvName = tvName;
            }
            tvName.setText(mDataList.get(position).getModel_type_name());
        }


    }

    private  void setTabTextStyle(TextView tv){
        if(tv!=null){
            // The tag is null on a label that was never bound or tapped; null counts as not
            // selected.
            Boolean isSelected = (Boolean) tv.getTag();
            if(isSelected!=null&&isSelected){
                // Selected rows get blue text on opaque white. Others get grey text on a fully
                // transparent background, so the list's own background shows through.
                tv.setTextColor(0xFF4A90E2);
                tv.setBackgroundColor(0XFFFFFFFF);
            }else{
                tv.setTextColor(0xFF999999);
                tv.setBackgroundColor(0X00000000);
            }
        }
    }
}
