/*
 * A RecyclerView adapter that lists return-money targets. Each row puts the bean's full name on
 * the left and its amount with a "万元" suffix on the right of one ContentRelativeLayout. This class
 * supplies the row layout and holder type and fills rows from mData by position.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.flow.returnMoney.model.DataReturnMoneyBean;
import com.jw.iworker.widget.ContentRelativeLayout;

public class SetTargetAdapter extends BaseRecyclerViewAdapter<DataReturnMoneyBean> {
    @Override
    protected int getViewResId() {
        return R.layout.return_target_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new SetReturnMoneyTargetHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        SetReturnMoneyTargetHolder lSetReturnMoneyTargetHolder = (SetReturnMoneyTargetHolder) viewHolder;
        DataReturnMoneyBean lDataReturnMoneyInfo = mData.get(position);
        lSetReturnMoneyTargetHolder.mContentRelativeLayout.setLeftTextViewText(lDataReturnMoneyInfo.getFullname());
        // The amount is appended as-is by string concatenation, with no decimal formatting or
        // scaling.
        lSetReturnMoneyTargetHolder.mContentRelativeLayout.setRightTextViewText(lDataReturnMoneyInfo.getAmount()+"万元");
    }

    /**
     * Caches the row's ContentRelativeLayout so bindData avoids a lookup per bind.
     */
    private class SetReturnMoneyTargetHolder extends BaseRecyclerViewAdapter.BaseViewHolder
    {
        private ContentRelativeLayout mContentRelativeLayout;

        public SetReturnMoneyTargetHolder(View itemView) {
            super(itemView);
            mContentRelativeLayout = (ContentRelativeLayout) itemView.findViewById(R.id.content_view);
        }
    }
}
