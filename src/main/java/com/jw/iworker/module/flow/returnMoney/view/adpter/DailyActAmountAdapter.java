/*
 * A ListView adapter that lists dated amounts grouped by calendar day, with a date header above
 * the first item of each day. setData replaces the backing list. getView then formats the current
 * item's date and the previous item's date to day precision to decide whether the header shows.
 * The amount is converted to units of ten thousand and printed with two decimals and a "万" suffix.
 * The two field labels are fixed in the constructor and written on every bind.
 */
package com.jw.iworker.module.flow.returnMoney.view.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.flow.returnMoney.bean.DetailItem;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyActAmountAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DetailItem> mReportData;
    private String amountTitle;
    private String relationTitle;

    /**
     * Two-decimal pattern used in getView on the amount after dividing by 10000.
     */
    private final String _FORMAT = "%1$.2f";
    /**
     * Date of the item before the row being rendered. While it is empty, the row always shows its header.
     */
    private String preDate = "";

    public DailyActAmountAdapter(Context context, String amountTitle, String relationTitle) {
        this.context = context;
        this.amountTitle = amountTitle;
        this.relationTitle = relationTitle;
        mReportData = new ArrayList<DetailItem>();
    }

    @Override
    public int getCount() {
        return mReportData.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing; with three items, position 3 or -1
        // returns null.
        return position >= 0 && position <= mReportData.size() - 1 ? mReportData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0){
            preDate = "";
        }
        ViewHolder viewHolder;
        // Only a newly inflated row does the findViewById lookups; a recycled row gets its cached
        // holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_item_detail_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.splitView = (View) convertView.findViewById(R.id.split_line_view);
            viewHolder.titleNameTv = (TextView)convertView.findViewById(R.id.title_name);
            viewHolder.actAmountTextTv = (TextView)convertView.findViewById(R.id.act_amount_text_tv);
            viewHolder.actAmountValueTv = (TextView)convertView.findViewById(R.id.act_amount_value_tv);
            viewHolder.customerTextTv = (TextView)convertView.findViewById(R.id.customer_text_tv);
            viewHolder.customerValueTv = (TextView)convertView.findViewById(R.id.customer_value_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DetailItem mItem = mReportData.get(position);
        // Formatting to yyyy-MM-dd drops the time, so two items logged at different hours of the
        // same day produce equal strings and share one header.
        String curDate = DateUtils.format(DateUtils.getDateTime(mItem.getDate()),"yyyy-MM-dd");
        // Position 0 has no previous item, so it compares against "" and always shows its header.
        preDate = position > 0 ? DateUtils.format(DateUtils.getDateTime(mReportData.get(position - 1).getDate()),"yyyy-MM-dd") : "";
        // Show the date header only for the first item of each day
        if (curDate.equals(preDate)){
            viewHolder.splitView.setVisibility(View.GONE);
            viewHolder.titleNameTv.setVisibility(View.GONE);
        }else{
            viewHolder.splitView.setVisibility(View.VISIBLE);
            viewHolder.titleNameTv.setVisibility(View.VISIBLE);
            viewHolder.titleNameTv.setText(curDate);
            // Whether a header shows depends on the previous item in the data, so rows may be
            // bound in any order.
            preDate = curDate;
        }
        viewHolder.actAmountTextTv.setText(amountTitle);
        viewHolder.customerTextTv.setText(relationTitle);
        // For example, an amount of 123456 becomes 12.3456, which prints as "12.35万".
        double d = mItem.getAmount()/10000d;
        viewHolder.actAmountValueTv.setText(String.format(_FORMAT,d)+ "万");

        // A blank name writes "" explicitly, so a recycled row never keeps the previous item's
        // customer.
        if (StringUtils.isNotBlank(mItem.getCustomer_name())){
            viewHolder.customerValueTv.setText(mItem.getCustomer_name());
        } else {
            viewHolder.customerValueTv.setText("");
        }

        return convertView;
    }

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list are not shown until setData is called again.
     */
    public void setData(List<DetailItem> mReturnMoneyReports) {
        mReportData.clear();
        mReportData.addAll(mReturnMoneyReports);
        notifyDataSetChanged();
    }

    /**
     * Kept as the row view's tag so recycled rows reuse their child lookups.
     */
    class ViewHolder {
        public View splitView;
        public TextView titleNameTv;
        public TextView actAmountTextTv;
        public TextView actAmountValueTv;
        public TextView customerTextTv;
        public TextView customerValueTv;

    }
}
