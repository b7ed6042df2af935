/*
 * Shows a list of FormIdAndNameModel entries as one-line text rows in a drop-down popup and
 * reports which entry was tapped. setListData copies the given models into the adapter's own list
 * and refreshes the rows. The base list adapter reads getDataCount for the size and builds
 * DropDownHolder rows, which index that same list by position to bind each name and to find the
 * tapped model for the FromDropDownOnItemBack listener.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FromDropDownItemAdapter extends BaseListAdapter {

    private FromDropDownOnItemBack fromDropDowmOnItemBack;
    /**
     * Adapter-owned copy; setListData refills it in full, so later changes to the caller's list do
     * not reach the rows.
     */
    private List<FormIdAndNameModel> mListData = new ArrayList<>();
    public void setFromDropDownOnItemBack(FromDropDownOnItemBack fromDropDowmOnItemBack){
        this.fromDropDowmOnItemBack = fromDropDowmOnItemBack;
    }
    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        View view = View.inflate(parent.getContext(),R.layout.from_drop_down_pop_item_layout,null);
        FromDropDownItemAdapter.DropDownHolder dropDownHolder = new FromDropDownItemAdapter.DropDownHolder(view);
        return dropDownHolder;
    }

    @Override
    protected int getDataCount() {
        return mListData.size();
    }

    public void setListData(List<FormIdAndNameModel> models){
        // A null list is ignored and leaves the current rows in place instead of emptying them.
        if(models!=null){
            mListData.clear();
            mListData.addAll(models);
            notifyDataSetChanged();
        }
    }

    /**
     * 下拉框监听方法
     */
    public interface FromDropDownOnItemBack{
        void onItemBack(FormIdAndNameModel model, int position);
    }
    class DropDownHolder extends BaseViewHolder {
        private TextView itemTv;

        public DropDownHolder(View itemView) {
            super(itemView);
            itemTv = (TextView) itemView.findViewById(R.id.pop_item_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // With no listener set, taps do nothing; otherwise the model at the tapped position is
            // looked up in mListData and passed on with that position.
            if(fromDropDowmOnItemBack!=null){
                FormIdAndNameModel entryModel = mListData.get(adapterPosition);
                fromDropDowmOnItemBack.onItemBack(entryModel,adapterPosition);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            FormIdAndNameModel itemModel = mListData.get(position);
            itemTv.setText(itemModel.getName());
        }
    }
}
