/*
 * Fills the detail view of a return-money flow record inside a shared flow-detail fragment. The
 * base class passes the MyFlow record into two callbacks. One fills the header with the return
 * date, the amount, the currency, an optional account, the salesman and a note. The other builds
 * an associations section whose rows open the expected-return bill, the contract or business, and
 * the linked documents. The record id travels through the arguments set in getInstance and is read
 * back into the inherited postId in onCreate.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.flow.ui.UINewBaseFragment;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.relativeUtils.HeaderItemLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

public class ReturnMoneyFragment extends UINewBaseFragment{


    /**
     * Stores the id under "id", which onCreate reads back, so the fragment must be built through
     * this factory.
     */
    public static ReturnMoneyFragment getInstance(long postId) {
        ReturnMoneyFragment lAnnouncementFragment = new ReturnMoneyFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getArguments().getLong("id");
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.ReturnMoneyFragment;
    }

    @Override
    protected void initHeaderContentLayout(final MyFlow mMyFlow, HeaderItemLayout headerContentLl) {
        headerContentLl.addItemView(getString(R.string.actual_rm_date), DateUtils.mDetailTime(mMyFlow.getBack_date(),true));
        // The amount is shown with two decimal places.
        headerContentLl.addItemView(getString(R.string.actual_rm_amount), ErpNumberHelper.getKeepDecimalNumStr(mMyFlow.getAmount_former(),2));
        headerContentLl.addItemView(getString(R.string.actual_rm_money_species), mMyFlow.getCurrency_name());
        // The account row is added only when the account is not blank, whereas the salesman and
        // note rows are always added, even when empty.
        if(StringUtils.isNotBlank(mMyFlow.getReceive_account())){
            headerContentLl.addItemView(getString(R.string.actual_rm_account), mMyFlow.getReceive_account());
        }
        headerContentLl.addItemView(getString(R.string.salesman_name), mMyFlow.getSaler_fullname());
        headerContentLl.addItemView(getString(R.string.remark_note), mMyFlow.getNote());
    }

    @Override
    protected void initAssociateLayout(final MyFlow mMyFlow, TitleAssociatedLayout associateLayout) {
        // These three variables are reused for each association row, and the listener is reset to
        // null between rows so that a row with nothing to link to is not left with the previous
        // row's click handler.
        String leftText = "";
        String rightText = "";
        View.OnClickListener onClickListener = null;

        leftText = getString(R.string.actual_rm_associated_expected_rm);
        rightText = "无";
        // Without a positive expected-return id, the row reads "无" and cannot be tapped. The date
        // part is left empty when the expected date is not positive, so the text then starts with
        // a space before the amount and the currency name.
        if(mMyFlow.getExpect_backsection_id() >0){
            String dateStr = "";
            if(mMyFlow.getExpect_backsection_date() > 0){
                dateStr = DateUtils.mDetailTime(mMyFlow.getExpect_backsection_date(),true);
            }
            String currency_name = mMyFlow.getCurrency_name();
            rightText = dateStr + " 预计回款 " + mMyFlow.getExpect_backsection_amount() +" ";
            if(StringUtils.isNotBlank(currency_name)){
                rightText += currency_name;
            }
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ERP detail screen of the linked expected-return bill.
                    ToolsHelper.jumpToolsErpDetail(getActivity(), mMyFlow.getExpect_backsection_id(), ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key());
                }
            };

        }
        associateLayout.addItemView(leftText, rightText, onClickListener);

        leftText = getString(R.string.actual_rm_associate_business_type);
        rightText = "无";
        onClickListener = null;
        // A contract takes priority: when both the contract id and the business id are positive,
        // only the contract is shown.
        if(mMyFlow.getContract_id() > 0){
            rightText = "【销售合同】" + mMyFlow.getContract_bill_no() ;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsHelper.jumpToolsErpDetail(getActivity(), mMyFlow.getContract_id(),
                            ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
                }
            };
        }else if(mMyFlow.getBusiness_id() > 0){
            rightText = "【商机】" + mMyFlow.getBusiness_name() ;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(getActivity(), BussinessDetailActivity.class);
                    mIntent.putExtra("apptype_key", 13);//商机详情的
                    mIntent.putExtra("id", mMyFlow.getBusiness_id());
                    startActivity(mIntent);
                }
            };
        }
        associateLayout.addItemView(leftText, rightText, onClickListener);

        associateLayout.addCustomer(mMyFlow.getCustomer());

        // source_bill_data is parsed as a JSON array, and its size is shown as the count. The row
        // appears only when a customer exists and the array is non-empty. A tap passes the raw
        // string on to ReturnMoneyDetailErpBillActivity, which sends it as a request parameter.
        final JSONArray objects = JSONArray.parseArray(mMyFlow.getSource_bill_data());
        if(mMyFlow.getCustomer() != null && CollectionUtils.isNotEmpty(objects)){
            associateLayout.addItemView("关联单据", objects.size() + "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ReturnMoneyDetailErpBillActivity.class);
                    intent.putExtra("source_bill_data", mMyFlow.getSource_bill_data());
                    startActivity(intent);
                }
            });
        }
        associateLayout.addProject(mMyFlow.getProject());
        associateLayout.addRelationWorkflow(mMyFlow);

        // The audit user row, with a gap placed before it, is added only when an audit user is
        // present.
        if(mMyFlow.getAudit_user() != null){
            associateLayout.addView(ViewUtils.addGap(getContext()));
            associateLayout.addItemView(getString(R.string.audit_user), mMyFlow.getAudit_user().getName());
        }
        // Visibility is refreshed once, after every row has been added.
        associateLayout.refreshVisibility();
    }

    @Override
    public String getFlowToTaskContent() {
        // No text is supplied when this flow is turned into a task.
        return "";
    }
}
