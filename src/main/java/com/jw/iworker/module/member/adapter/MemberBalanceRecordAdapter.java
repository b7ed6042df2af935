/*
 * Shows a member's balance flow records, one row per ErpFlowModel, in a paged list. setDetailData
 * appends each page to detailData. Each bind fills a row with the record date and the source type
 * with the signed amount. It also shows a month header, but only on the first position bound for
 * that month, using mHoldMap. A tap opens sale bills by the record's own id through ToolsHelper;
 * any other record opens ToolsAllTemplateDetailActivity with its source bill id and source object
 * key.
 */
package com.jw.iworker.module.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberBalanceRecordAdapter extends BaseListAdapter {

    private Context context;

    /**
     * getDetailData hands out this same list, so a caller that clears it makes the next
     * setDetailData start over and reset the month headers.
     */
    private List<ErpFlowModel> detailData = new ArrayList<>();

    /**
     * Maps a month label to the first adapter position that bound it, and only that position shows
     * the month header. The map is cleared only when rows are set on an empty list, so rows from
     * appended pages keep working with earlier entries.
     */
    private Map<String, Integer> mHoldMap;

    public MemberBalanceRecordAdapter(Context context) {
        super();
        this.context = context;
        mHoldMap = new HashMap<>();
    }



    /**
     * Appends and never replaces, so a refresh must empty the list first. Passing null makes
     * ArrayList.addAll throw a NullPointerException.
     */
    public void setDetailData(List<ErpFlowModel> erpFlowModel) {
        if (detailData == null) {
            detailData = new ArrayList<>();
        }
        // The month map is reset only when no rows are held, so the positions recorded for earlier
        // pages stay valid while later pages are appended.
        if (detailData.isEmpty()) {
            mHoldMap.clear();
        }
        detailData.addAll(erpFlowModel);
        notifyDataSetChanged();
    }

    public List<ErpFlowModel> getDetailData(){
        return detailData;
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        View view = View.inflate(context, R.layout.member_record_item, null);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return detailData.size();
    }

    class ViewHolder extends BaseViewHolder {
        TextView member_record_month;
        LinearLayout ll_content;
        TextView tv_leftTextView;//流水左侧标题
        TextView tv_rightTextView;//流水右侧标题
        ImageView tv_rightImageView;



        public ViewHolder(View view) {
            super(view);
            member_record_month = (TextView) view.findViewById(R.id.member_record_month);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            tv_leftTextView = (TextView) view.findViewById(R.id.tv_leftTextView);
            tv_rightTextView = (TextView) view.findViewById(R.id.tv_rightTextView);
            tv_rightImageView = (ImageView) view.findViewById(R.id.tv_rightImageView);
            view.setTag(this);
        }


        @Override
        protected void onItemClick(View view, final int adapterPosition) {
            // Ignores negative or out-of-range positions, such as a tap that arrives after the
            // list has changed.
            if (adapterPosition < 0 || adapterPosition >= detailData.size()) {
                return;
            }
            ErpFlowModel model = detailData.get(adapterPosition);
            // Sale bill records are opened by their own id. Every other record opens its source
            // bill in the generic template detail screen.
            if(ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(model.getObject_key())) {//销售单
                ToolsHelper.jumpToolsErpDetail(context, model.getId(), ErpCommonEnum.BillType.SALE_BILL.getObject_key());
            }else {
                // The cast needs the stored preference to be a Long, and 0 is used when none is
                // stored.
                long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("company_id", companyId);
                map.put("data_id", model.getSource_bill_id());
                map.put("object_key", model.getSource_object_key());
                Intent intent = new Intent(context, ToolsAllTemplateDetailActivity.class);
                intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY, model.getSource_object_key());
                intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID, model.getSource_bill_id());
                context.startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            // Binding is skipped for positions outside detailData, so the row keeps whatever it
            // showed before.
            if (position >= 0 && position < detailData.size()) {
                ErpFlowModel model = detailData.get(position);
                String dateStr = DateUtils.format(model.getBuild_date(), "yyyy-MM-dd");
                tv_leftTextView.setText(dateStr);
                double amount = model.getAmount();
                String sourceType = model.getSource_type();
                // A blank source type becomes empty, so the right text then starts with the colon.
                if (StringUtils.isBlank(sourceType)) {
                    sourceType = "";
                }
                String rightStr  = "";
                // Only positive amounts get an explicit plus sign. For example, amount 12.5 with
                // source type "X" gives "X:+" followed by the two-decimal string for 12.5, while 0
                // gives "X:" followed by the string for 0.
                if(amount > 0) {
                    rightStr = sourceType + ":+" + ErpNumberHelper.getKeepDecimalNumStr(amount, 2);
                }else {
                    rightStr = sourceType + ":" + ErpNumberHelper.getKeepDecimalNumStr(amount, 2);
                }
                tv_rightTextView.setText(rightStr);

                String titleMonth = DateUtils.format(model.getBuild_date(), "yyyy-MM");
                // The current month uses the same pattern, so records of this month are labelled
                // with the member_this_mouth string instead of the year-month.
                String title = DateUtils.format(System.currentTimeMillis(), "yyyy-MM");

                if (title.equals(titleMonth)) {
                    titleMonth = context.getString(R.string.member_this_mouth);
                }
                // Suppose positions 0, 1 and 2 fall in one month and bind in that order. Position
                // 0 is stored and shows the header, and 1 and 2 hide it. When position 0 is bound
                // again later, it shows the header again.
                if (mHoldMap.containsKey(titleMonth)) {
                    if (mHoldMap.get(titleMonth) == position){
                        member_record_month.setVisibility(View.VISIBLE);
                        member_record_month.setText(titleMonth);
                    } else {
                        member_record_month.setVisibility(View.GONE);
                    }
                } else {
                    mHoldMap.put(titleMonth, position);
                    member_record_month.setVisibility(View.VISIBLE);
                    member_record_month.setText(titleMonth);
                }

                // Every row gets the primary colour and a visible arrow, because all balance
                // records can be tapped.
                tv_rightTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tv_rightImageView.setVisibility(View.VISIBLE);

            }
        }
    }

}
