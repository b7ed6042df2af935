/*
 * Lists a member's records as either consumption or points, chosen by the type given to the
 * constructor. setDetailData appends pages to detailData. Each bind shows the occurrence date and
 * either the expense to two decimals or the integral as a whole number. A month header appears
 * only on the first position bound for that month, using mHoldMap. Navigation runs only through
 * the rl_record click listener set on every bind, and it opens the bill detail only for records
 * marked can_see.
 */
package com.jw.iworker.module.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.model.MemberScoreListModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberRecordAdapter extends BaseListAdapter {

    private Context context;

    private List<MemberScoreListModel.MemberScoreDetailModel> detailData = new ArrayList<>();

    /**
     * Maps a month label to the first position that bound it; only that position shows the header.
     * It is cleared when rows are added to an empty list.
     */
    private Map<String, Integer> mHoldMap;
    /**
     * Decides what the right text shows: expense for RECORD_TYPE, integral for SCORERECORD_TYPE.
     */
    private int type = RECORD_TYPE;//记录类型

    public final static int RECORD_TYPE = 0;//消费流水
    public final static int SCORERECORD_TYPE = 1;//积分流水

    public MemberRecordAdapter(Context context,int type) {
        super();
        this.context = context;
        mHoldMap = new HashMap<>();
        this.type = type;
    }



    /**
     * Appends rather than replaces, so callers empty getDetailData() before loading a fresh first
     * page. That also lets the month map reset.
     */
    public void setDetailData(List<MemberScoreListModel.MemberScoreDetailModel> model) {
        if (detailData == null) {
            detailData = new ArrayList<>();
        }
        if (detailData.isEmpty()) {
            mHoldMap.clear();
        }
        detailData.addAll(model);
        notifyDataSetChanged();
    }

    public List<MemberScoreListModel.MemberScoreDetailModel> getDetailData(){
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
        RelativeLayout rl_record;//点击跳转到订单详情


        public ViewHolder(View view) {
            super(view);
            member_record_month = (TextView) view.findViewById(R.id.member_record_month);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            tv_leftTextView = (TextView) view.findViewById(R.id.tv_leftTextView);
            tv_rightTextView = (TextView) view.findViewById(R.id.tv_rightTextView);
            tv_rightImageView = (ImageView) view.findViewById(R.id.tv_rightImageView);
            rl_record = (RelativeLayout) view.findViewById(R.id.rl_record);
            view.setTag(this);
        }

        /**
         * Taps on the row itself do nothing; the rl_record listener set in onBindViewHolder
         * handles navigation.
         */
        @Override
        protected void onItemClick(View view, final int adapterPosition) {
            // 点击由 rl_record 处理
        }

        /**
         * Ignores positions that are out of range, and records with can_see false. Any other
         * record opens through its bill id and object key.
         */
        protected void onRecordItemClick(View view, final int adapterPosition) {
            if (adapterPosition < 0 || adapterPosition >= detailData.size()) {
                return;
            }
            MemberScoreListModel.MemberScoreDetailModel model = detailData.get(adapterPosition);
            if (model.isCan_see()){
                long billId = model.getBill_id();
                ToolsHelper.jumpToolsErpDetail(context, billId, model.getObject_key());
            }

        }

        @Override
        protected void onBindViewHolder(int position) {
            if (position >= 0 && position < detailData.size()) {
                final MemberScoreListModel.MemberScoreDetailModel model = detailData.get(position);
                String dateStr = DateUtils.format(model.getOccur_date(), "yyyy-MM-dd");
                tv_leftTextView.setText(dateStr);
                if (type == RECORD_TYPE){
                    tv_rightTextView.setText(ErpUtils.getStringFormat(model.getExpense(), 2));
                } else if (type == SCORERECORD_TYPE){
                    // The integral is turned into an int by the helper and made into a string by
                    // concatenating it with "".
                    tv_rightTextView.setText("" + ErpNumberHelper.getIntValue(model.getIntegral()));
                }

                String titleMonth = DateUtils.format(model.getOccur_date(), "yyyy-MM");
                String title = DateUtils.format(System.currentTimeMillis(), "yyyy-MM");

                if (title.equals(titleMonth)) {
                    titleMonth = context.getString(R.string.member_this_mouth);
                }
                // For example, if positions 3 and 4 share a month and position 3 binds first, only
                // 3 shows the header, including when it is bound again later.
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
                // Both branches set the colour and the arrow, so a reused row never keeps the
                // previous record's styling. Rows that cannot be viewed are grey, and their arrow
                // is hidden but still takes space.
                boolean isCanSee = model.isCan_see();
                if (isCanSee){
                    tv_rightTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tv_rightImageView.setVisibility(View.VISIBLE);
                } else {
                    tv_rightTextView.setTextColor(context.getResources().getColor(R.color.erp_dash_text_gray));
                    tv_rightImageView.setVisibility(View.INVISIBLE);
                }

                // The position is read when the click happens, not when the row is bound, so it
                // follows later list changes. A negative result is caught by the range check in
                // onRecordItemClick.
                rl_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRecordItemClick(view, getAdapterPosition());
                    }
                });
            }
        }
    }

}
