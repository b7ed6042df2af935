/*
 * Shows the expense lines of one approval flow as a read-only list. initData takes the flow from
 * the EventBus sticky event and the flow type from the intent. onRefresh copies the flow's entry
 * list into the list data. ExpenseDetailHolder binds each row and uses the flow's own app type to
 * choose which fee-type JSON to read. Paging and pull-to-refresh are switched off, so the list is
 * filled once from the flow already in memory.
 */
package com.jw.iworker.module.flow.ui.secondary;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.flow.ui.widget.ProcessDescriptionLayout;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 费用明细或者报销明细界面
 */

public class MyExpenseDetailActivity extends BaseListActivity<MyExpenseDetail> {
    /**
     * Intent extra key read in initData. A value of 3 switches the title to the reimbursement
     * wording, and 14 makes each row's amount carry the remaining-budget text; a missing extra
     * gives 0, which triggers neither.
     */
    public  static String EXPENSE_FOW_TYPE="expense_flow_type";//审批流类型
    /**
     * Flow received as a sticky event. Its entry list is the row data, and its app type picks the
     * fee-type field shown in each row.
     */
    private MyFlow mMyFlow;
    private int flowType;

    @Override
    protected int getActivityTag() {
        return R.integer.MyExpenseDetailActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The data comes from mMyFlow in memory, not from paged requests, so there is nothing to
        // load or pull.
        enableLoadMore(false);
        enablePullToRefresh(false);
        setLeftDefault();
    }

    @Override
    protected void initData() {
        super.initData();
        // The flow must be read before the next line clears the sticky events.
        // removeAllStickyEvents drops every sticky type, not only MyFlow, so a later screen that
        // relies on a sticky event must have it posted again.
        mMyFlow= EventBus.getDefault().getStickyEvent(MyFlow.class);
        EventBus.getDefault().removeAllStickyEvents();
        Intent intent= getIntent();
        if(intent!=null){
            flowType=intent.getIntExtra(EXPENSE_FOW_TYPE,0);
            if(flowType==3){
                // Replaces the default title from getMiddleTitleText, but only for type 3; every
                // other type keeps the expense-detail title.
                setText("报销明细");
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.expense_detail_item_layout,null);
        ExpenseDetailHolder holder=new ExpenseDetailHolder(view);
        return holder;
    }

    class ExpenseDetailHolder extends BaseViewHolder{
        private ProcessDescriptionLayout expenseUseLayout;
        private ProcessDescriptionLayout expenseNoteLayout;
        private ContentRelativeLayout expenseAmountLayout;
        private ContentRelativeLayout expenseTypeLayout;
        private ContentRelativeLayout expenseTimeLayout;
        private View dividerLine;

        public ExpenseDetailHolder(View itemView) {
            super(itemView);
            // The rows only display data, which is why onItemClick below is empty.
            itemView.setClickable(false);
            itemView.setEnabled(false);
            expenseUseLayout=(ProcessDescriptionLayout)itemView.findViewById(R.id.expense_use);
            expenseNoteLayout=(ProcessDescriptionLayout)itemView.findViewById(R.id.expense_note);
            expenseAmountLayout=(ContentRelativeLayout)itemView.findViewById(R.id.expense_amount);
            expenseTypeLayout=(ContentRelativeLayout)itemView.findViewById(R.id.expense_type);
            expenseTimeLayout=(ContentRelativeLayout) itemView.findViewById(R.id.expense_time);
            dividerLine=itemView.findViewById(R.id.divider_line);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Hides the divider on the first row so that separators appear only between rows. Both
            // branches set the visibility because holders are recycled.
            if(position==0){
                dividerLine.setVisibility(View.GONE);
            }else{
                dividerLine.setVisibility(View.VISIBLE);
            }
            MyExpenseDetail mEntryInfo=mListData.get(position);
            expenseUseLayout.setDescription(getString(R.string.expense_detail_use),mEntryInfo.getUsage());
            //报销金额
            String canUseAmountStr=getCanUseAmountStr();
            expenseAmountLayout.setRightTextViewText(flowType==14?ErpUtils.getThousands(mEntryInfo.getAmount(),2)+canUseAmountStr:ErpUtils.getThousands(mEntryInfo.getAmount(),2));
            // The fee-type source follows the flow's app type, not the intent's flowType. Type 14
            // reads the fee-apply fee type JSON and type 3 the reimbursement fee type JSON, each
            // showing its "name". For any other type the field is not set here.
            int expenseType=mMyFlow.getApptype();
            if(expenseType==14){
                JSONObject feeapply=JSONObject.parseObject(mEntryInfo.getFeeapply_fee_type());
                expenseTypeLayout.setRightTextViewText(feeapply.getString("name"));
            }else if(expenseType==3){
                JSONObject feeType=JSONObject.parseObject(mEntryInfo.getAfr_fee_type());
                expenseTypeLayout.setRightTextViewText(feeType.getString("name"));
            }
            // Begin and end dates are numeric strings parsed as doubles and shown as "begin~end".
            // If either one is blank, the field is set to empty so a recycled row does not keep an
            // earlier range.
            if(StringUtils.isNotBlank(mEntryInfo.getBegin_date())&&StringUtils.isNotBlank(mEntryInfo.getEnd_date())){
                expenseTimeLayout.setRightTextViewText(DateUtils.mDetailTime(Double.parseDouble(mEntryInfo.getBegin_date()),true)+"~"+DateUtils.mDetailTime(Double.parseDouble(mEntryInfo.getEnd_date()),true));
            }else{
                expenseTimeLayout.setRightTextViewText("");
            }
            expenseNoteLayout.setDescription(getString(R.string.expense_detail_note),mEntryInfo.getRemark());
        }
    }

    @Override
    protected String getMiddleTitleText() {
        return "费用明细";
    }

    @Override
    public void onRefresh(int action) {
        // Stays null when no flow was received, and then nothing is added.
        RealmList<MyExpenseDetail> myExpenseDetailRealmResults=null;
        if(mMyFlow!=null){
            myExpenseDetailRealmResults= mMyFlow.getEntry();
        }

        // Entries are appended, not replacing the current list. With a null or empty entry list,
        // neither onRefreshCompleted nor notifyDataSetChanged is called.
        if(CollectionUtils.isNotEmpty(myExpenseDetailRealmResults)){
            mListData.addAll(myExpenseDetailRealmResults);
            onRefreshCompleted();
            notifyDataSetChanged();
        }
    }
    //获取剩余预算
    private String getCanUseAmountStr(){
        // Returns "" unless the first entry exists and its can_use_amount passes checkStrIsValid.
        // For example, an amount of "500" gives "  （剩余预算500）", which is appended after the
        // formatted amount.
        String canUseAmountStr="";
        MyExpenseDetail myExpenseDetail=null;
        if(mMyFlow.getEntry()!=null&&CollectionUtils.isNotEmpty(mMyFlow.getEntry())){
            myExpenseDetail=mMyFlow.getEntry().get(0);
        }
        if(myExpenseDetail!=null&&StringUtils.checkStrIsValid(myExpenseDetail.getCan_use_amount())){
            String canUseAmount=myExpenseDetail.getCan_use_amount();
            canUseAmountStr="  （剩余预算"+canUseAmount+"）";
        }
        return canUseAmountStr;
    }
}
