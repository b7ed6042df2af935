/*
 * Shows a directory of CRM counters for one period and routes taps to the matching list screens.
 * getInstance stores the period enum and a date_type string in the arguments. initData reads the
 * enum back, and every recognized tap forwards it as SINGLE_DIRECTORY_type. Each time the page
 * becomes visible, the counters are requested with date_type. The reply is parsed into a
 * CustomerNumberBean, written into the rows' right-hand text and passed on to the host activity
 * when that is a CustomerRelationManageActivity. Every tap, recognized or not, also sends an
 * analytics event.
 */
package com.jw.iworker.module.ppc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.CustomerDirectoryHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ContractListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpBillListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ExpectedRListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyListActivity;
import com.jw.iworker.module.ppc.bean.CustomerNumberBean;
import com.jw.iworker.module.ppc.ui.activity.CostListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerDynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerLocationListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerTaskFlowListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerTaskListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerWorkPlanActivity;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;

public class CustomerDirectoryFragment extends BaseFragment implements View.OnClickListener {
    private ContentRelativeLayout mNewCusotmerLayout;           // 新客户

    // 销售跟单
    private ContentRelativeLayout mReturnMoneyLayout;              // 回款
    private ContentRelativeLayout mExpenseLayout;                  // 费用
    private ContentRelativeLayout mExpectedReturnLayout;           // 预计回款


    // 日报
    private ContentRelativeLayout mAccordingLayout;                // 日报条数
    private ContentRelativeLayout mLocationLayout;                 // 到访
    private ContentRelativeLayout mWorkerPlanLayout;               // 工作计划

    /**
     * Rows for tasks, task flows, contracts and customer orders. Like the rows above, each shows a
     * counter and opens a list when tapped.
     */
    private ContentRelativeLayout mTaskLayout;
    private ContentRelativeLayout mTaskFlowLayout;
    private ContentRelativeLayout mContractLayout;
    private ContentRelativeLayout mCustomerOrderLayout;


    /**
     * Sent as date_type when fetching the counters. It is assigned by getInstance() and also
     * stored in the arguments, from which an instance rebuilt from its Bundle reads it back.
     */
    private String date_type = "week";
    /**
     * Latest counters parsed from the server; replaced on each successful non-null reply.
     */
    private CustomerNumberBean customerNumberBean;
    /**
     * Defaults to the weekly period when the arguments carry no type. It is forwarded unchanged to
     * each list screen opened from here.
     */
    private CustomerRelationManageActivity.DirectoryDate directoryDate = CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY;

    @Override
    protected int getFragmentTag() {
        return R.integer.CustomerDirectoryFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.customer_directory_layout;
    }

    /**
     * directoryDate and week travel in the arguments Bundle. week is also written to the field.
     */
    public static CustomerDirectoryFragment getInstance(CustomerRelationManageActivity.DirectoryDate directoryDate, String week) {

        CustomerDirectoryFragment customerDirectoryFragment = new CustomerDirectoryFragment();
        customerDirectoryFragment.date_type = week;
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", directoryDate);
        bundle.putString("date_type", week);
        customerDirectoryFragment.setArguments(bundle);
        return customerDirectoryFragment;
    }

    @Override
    protected void initView() {

        // All eleven rows are looked up here. initEvent uses them without checks, and
        // showNetToView checks only mNewCusotmerLayout and assumes the others were found along
        // with it.
        mNewCusotmerLayout = (ContentRelativeLayout) getViewById(R.id.new_cusotmer_layout);
        mReturnMoneyLayout = (ContentRelativeLayout) getViewById(R.id.directory_return_money_layout);
        mExpenseLayout = (ContentRelativeLayout) getViewById(R.id.directory_expense_layout);
        mExpectedReturnLayout = (ContentRelativeLayout) getViewById(R.id.expected_return_layout);
        mAccordingLayout = (ContentRelativeLayout) getViewById(R.id.directory_according_layout);
        mLocationLayout = (ContentRelativeLayout) getViewById(R.id.directory_location_layout);
        mWorkerPlanLayout = (ContentRelativeLayout) getViewById(R.id.directory_worker_plan_layout);
        mTaskLayout = (ContentRelativeLayout) getViewById(R.id.worker_task_layout);
        mTaskFlowLayout = (ContentRelativeLayout) getViewById(R.id.worker_task_flow_layout);
        mContractLayout = (ContentRelativeLayout) getViewById(R.id.crm_contract_item);
        mCustomerOrderLayout = (ContentRelativeLayout) getViewById(R.id.crm_customer_order_item);

    }

    @Override
    protected void initEvent() {

        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        mNewCusotmerLayout.setOnClickListener(this);
        mReturnMoneyLayout.setOnClickListener(this);
        mExpenseLayout.setOnClickListener(this);
        mExpectedReturnLayout.setOnClickListener(this);
        mAccordingLayout.setOnClickListener(this);
        mWorkerPlanLayout.setOnClickListener(this);
        mTaskLayout.setOnClickListener(this);
        mTaskFlowLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
        mContractLayout.setOnClickListener(this);
        mCustomerOrderLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // clickTag stays empty for an unknown id, so the analytics event is still sent, with
        // nothing after the dash.
        String clickTag = "";
        // One Intent is filled per tap. Each recognized case sets its target class and extras and
        // passes directoryDate, so the list opens on the same period.
        Intent intent = new Intent();
        switch (v.getId()) {

            // 新客户
            case R.id.new_cusotmer_layout:
                clickTag = getString(R.string.event_new_customer);
                intent.setClass(getActivity(), CustomerListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                // Besides the period, the customer list gets a management type and a display name.
                intent.putExtra("customer_management_type", CustomerListActivity.Menagement_type.NEW_CUSTOMER);
                intent.putExtra("customer_management_name", "新客户");
                startActivity(intent);
                break;

            // 预计回款
            case R.id.expected_return_layout:
                clickTag = getString(R.string.event_expense);
                intent.setClass(getActivity(), ExpectedRListActivity.class);
                // SINGLE_DIRECTORY_REQUEST is set for expected return, return money, expense,
                // visits, work plan, tasks and task flows. New customers, daily reports, contracts
                // and customer orders do not send it.
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("title", "预计回款");
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 回款
            case R.id.directory_return_money_layout:
                clickTag = getString(R.string.event_return_money);
                intent.setClass(getActivity(), ReturnMoneyListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 费用
            case R.id.directory_expense_layout:
                clickTag = getString(R.string.event_expense);
                intent.setClass(getActivity(), CostListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 日报条数
            case R.id.directory_according_layout:
                clickTag = getString(R.string.event_record);
                intent.setClass(getActivity(), CustomerDynamicListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 到访
            case R.id.directory_location_layout:
                clickTag = getString(R.string.event_visit);
                intent.setClass(getActivity(), CustomerLocationListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 工作计划
            case R.id.directory_worker_plan_layout:
                clickTag = getString(R.string.event_work_plan);
                intent.setClass(getActivity(), CustomerWorkPlanActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 任务
            case R.id.worker_task_layout:
                clickTag = getString(R.string.event_task);
                intent.setClass(getActivity(), CustomerTaskListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;

            // 任务流
            case R.id.worker_task_flow_layout:
                clickTag = getString(R.string.event_task_flow);
                intent.setClass(getActivity(), CustomerTaskFlowListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_REQUEST", true);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;
            case R.id.crm_contract_item:
                clickTag = getString(R.string.event_contract);
                intent.setClass(getActivity(), ContractListActivity.class);
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                startActivity(intent);
                break;
            case R.id.crm_customer_order_item:
                clickTag = getString(R.string.event_customer_order);
                // Customer orders reuse the generic bill list, which ERP_BILL_TYPE tells which
                // kind of bill to show. is_relation is sent only by this case.
                intent.setClass(getActivity(), ErpBillListActivity.class);
                intent.putExtra("title", getString(R.string.erp_bill_type_customer_order));
                intent.putExtra("SINGLE_DIRECTORY_type", directoryDate);
                intent.putExtra(ErpBaseActivity.ERP_BILL_TYPE, ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL);
                intent.putExtra("is_relation", true);
                startActivity(intent);
                break;
            default:
                break;
        }

        // The event name joins the simple class name of getContext() and the tag with a dash.
        // Example: a context class named CustomerRelationManageActivity and tag t give
        // CustomerRelationManageActivity-t.
        AppAnalyticsUtil.eventAnalytics(getContext(), getContext().getClass().getSimpleName() + "-" + clickTag);
        return;
    }

    /**
     * Counters are requested each time the page is shown to the user, not on creation. This call
     * can arrive before the views exist, which is why showNetToView checks for them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getTitleValueForNet();
        }
    }

    public void getTitleValueForNet() {
        // With no arguments or no date_type key, the field keeps its current value, which starts
        // as week.
        Bundle args = getArguments();
        if (args != null && args.containsKey("date_type")) {
            date_type = args.getString("date_type");
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("date_type", date_type);
        NetworkLayerApi.getDirectoryTitleData(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null reply is ignored, leaving the rows as they were.
                if (response != null) {

                    customerNumberBean = CustomerDirectoryHelper.getCustomerNumbserBeanForNet(response);
                    showNetToView(customerNumberBean);
                }
            }
        }, new Response.ErrorListener() {
            // Failures are silent: no message is shown, and the rows keep their earlier values.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The null check lets a fragment built without getInstance fall back to the weekly period.
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                // getInstance stores a DirectoryDate under this key with putSerializable, so the
                // cast matches what it wrote.
                directoryDate = (CustomerRelationManageActivity.DirectoryDate) bundle.getSerializable("type");
            }
        }
    }

    public void showNetToView(CustomerNumberBean customerNumberBean) {

        // A reply can arrive before the views exist; then nothing is filled and the host activity
        // is not told either.
        if (customerNumberBean != null) {

            if (mNewCusotmerLayout != null) {

                mNewCusotmerLayout.setRightTextViewText(customerNumberBean.getCustomer_count());
                // Money rows get a currency prefix followed by spaces. Count rows show the value
                // as the bean returns it. Contract and order counts go through String.valueOf.
                mReturnMoneyLayout.setRightTextViewText("¥   " + customerNumberBean.getBacksection_count());
                mExpenseLayout.setRightTextViewText("¥   " + customerNumberBean.getAfr_count());
                mExpectedReturnLayout.setRightTextViewText("¥   " + customerNumberBean.getExpect_back_section_count());
                mAccordingLayout.setRightTextViewText(customerNumberBean.getPost_count());
                mLocationLayout.setRightTextViewText(customerNumberBean.getAttend_customers_count());
                mWorkerPlanLayout.setRightTextViewText(customerNumberBean.getWorkplan_count());
                mTaskLayout.setRightTextViewText(customerNumberBean.getTask_count());
                mTaskFlowLayout.setRightTextViewText(customerNumberBean.getTaskflow_count());
                mContractLayout.setRightTextViewText(String.valueOf(customerNumberBean.getContract_count()));
                mCustomerOrderLayout.setRightTextViewText(String.valueOf(customerNumberBean.getCustomer_order_count()));
                // The host activity receives the same bean through its own showNetToView. Any
                // other host gets nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof CustomerRelationManageActivity) {
                    ((CustomerRelationManageActivity) activity).showNetToView(customerNumberBean);
                }
            }
        }
    }

}
