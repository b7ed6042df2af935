/*
 * A ListView adapter for completion-rate rows. Each row shows a name, a completion percentage and
 * up to three amount lines for target, expected and actual values. The shared
 * TargetExpectedActLineModel supplies the line labels and decides which lines are visible. setData
 * replaces the list, and getView reads plan, expect, act and rate from each item and formats them
 * to two decimals.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateSituation;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标预期完成率列表
 */
public class TargetActRateAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CompletedRateSituation> mReportData = new ArrayList<>();
    /**
     * Two-decimal pattern shared by the rate and all three amounts.
     */
    public final String _FORMAT = "%1$.2f";
    /**
     * Its show flags are read only when a row is inflated; its labels are read on every bind.
     */
    private TargetExpectedActLineModel model;

    public TargetActRateAdapter(Context mContext,TargetExpectedActLineModel model) {
        this.mContext = mContext;
        this.model = model;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        mReportData = new ArrayList<CompletedRateSituation>();
    }

    @Override
    public int getCount() {
        return mReportData.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position <= mReportData.size() - 1 ? mReportData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.target_act_rate_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.titleName = (TextView)convertView.findViewById(R.id.title_name);
            viewHolder.completionRate = (TextView)convertView.findViewById(R.id.completion_rate);
            viewHolder.targetText = (TextView)convertView.findViewById(R.id.target_line_text);
            viewHolder.targetAmount = (TextView)convertView.findViewById(R.id.target_line_amount);
            viewHolder.expectedText = (TextView)convertView.findViewById(R.id.expected_line_text);
            viewHolder.expectedAmount = (TextView)convertView.findViewById(R.id.expected_line_amount);
            viewHolder.actText = (TextView)convertView.findViewById(R.id.act_line_text);
            viewHolder.actAmount = (TextView)convertView.findViewById(R.id.act_line_amount);
            viewHolder.targetLine = (LinearLayout)convertView.findViewById(R.id.target_line_layout);
            // Visibility is applied only to newly inflated rows, so changing the model's show
            // flags later does not affect rows that are recycled.
            viewHolder.targetLine.setVisibility(model.isTargetShow()?View.VISIBLE:View.GONE);
            viewHolder.expectedLine = (LinearLayout)convertView.findViewById(R.id.expected_line_layout);
            viewHolder.expectedLine.setVisibility(model.isExpectedShow()?View.VISIBLE:View.GONE);
            viewHolder.actLine = (LinearLayout)convertView.findViewById(R.id.act_line_layout);
            viewHolder.actLine.setVisibility(model.isActShow()?View.VISIBLE:View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CompletedRateSituation mItem = mReportData.get(position);
        // Zero defaults mean a null item renders as an empty name with 0.00 everywhere.
        float actF = 0f;
        float expectF = 0f;
        float planF = 0f;
        float percentF = 0f;
        if (mItem!=null) {
            planF = mItem.getPlan();
            expectF = mItem.getExpect();
            actF = mItem.getAct();
            percentF = mItem.getRate();
            // No target but some actual amount counts as fully completed
            if (planF <= 0 && actF > 0){
                percentF = 100f;
            }
        }
        viewHolder.titleName.setText(mItem != null ? mItem.getName() : "");
        // The rate is printed as given, not scaled; a rate of 87.456 shows as "87.46%".
        viewHolder.completionRate.setText(String.format(_FORMAT,percentF) + "%");
        viewHolder.targetText.setText(model.getTargetText());
        // Amounts are not divided here, unlike the daily list; a plan of 12.5 shows as "12.50万".
        viewHolder.targetAmount.setText(String.format(_FORMAT,planF)+"万");
        viewHolder.expectedText.setText(model.getExpectedText());
        viewHolder.expectedAmount.setText(String.format(_FORMAT,expectF)+"万");
        viewHolder.actText.setText(model.getActText());
        viewHolder.actAmount.setText(String.format(_FORMAT,actF)+"万");
        return convertView;
    }

    /**
     * Copies the given elements into the adapter's own list and refreshes the rows.
     */
    public void setData(List<CompletedRateSituation> mReturnMoneyReports) {
        mReportData.clear();
        mReportData.addAll(mReturnMoneyReports);
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView titleName;
        public TextView completionRate;
        public TextView targetText;
        public TextView targetAmount;
        public LinearLayout targetLine;
        public TextView expectedText;
        public TextView expectedAmount;
        public LinearLayout expectedLine;
        public TextView actText;
        public TextView actAmount;
        public LinearLayout actLine;
    }
}
