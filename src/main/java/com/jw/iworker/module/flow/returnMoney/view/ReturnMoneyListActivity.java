/*
 * Shows a paged list of actual return-money records in one of three modes, chosen from the
 * launching intent and inherited base-class state. The modes are bill relation items paged by
 * index, records tied to one associate (project, customer, business or expected return), or
 * customer-wide records filtered by date type and optionally by a picked user or organisation.
 * initData reads the relation flag and parameter before the base initialisation runs, and loadData
 * sends each refresh or load-more to one request builder. Every response goes through
 * statusShowDetail, which turns the JSON into MyFlow items, skips ids already in the adapter and
 * appends the rest. Picking a user or organisation in onActivityResult sets the filter id,
 * retitles the screen and clears the list.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.flow.ui.FlowEnum;
import com.jw.iworker.module.ppc.adapter.MyProjectDynamicAdapter;
import com.jw.iworker.module.ppc.expectedReturn.model.RelationItemParamBean;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnMoneyListActivity extends BasePPCListActivity<MyFlow> {

    private String returnMoneyTitleName;
    /**
     * Set when a relation page comes back null or empty; only a relation refresh in loadData
     * resets it.
     */
    private boolean noMoreData;
    /**
     * 1-based page index for relation requests, advanced after each non-empty page.
     */
    private int page =1;
    /**
     * -1 means no filter; onActivityResult sets one of the user and org ids and resets the other
     * to -1, so at most one is positive.
     */
    private long mScheduleUserId = -1;
    private long mScheduleOrgId = -1;
    /**
     * Type, id and name are read from the intent by getAssociateRmData and reused by the create
     * button to prefill the new template.
     */
    private FlowEnum.ActualRmAssociateType associateType;
    private long associateId;
    private String associateName;
    private boolean relationBillFlag;
    private RelationItemParamBean relationParam;

    @Override
    protected int getActivityTag() {
        return R.integer.ReturnMoneyListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUIByPermission();
    }

    private void updateUIByPermission() {
        returnMoneyTitleName = getResources().getString(R.string.actual_rm_module);
        setText(returnMoneyTitleName);
    }

    @Override
    protected void loadData(long sinceTime, long maxTime) {
        // Relation mode takes priority; directoryType is only consulted when the relation flag is
        // false.
        if (relationBillFlag) {
            // A refresh asks with maxTime 0; loading more passes the last item's time.
            if (maxTime == 0) {
                page = 1;
                noMoreData = false;
            }
            getRelationData(relationParam);
        }else {
            // The inherited directoryType picks the mode: false lists one associate's records,
            // true lists customer-wide records.
            if(!directoryType) {
                getAssociateRmData(sinceTime, maxTime);
            }else{
                getCustomerAllRmData(sinceTime, maxTime);
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The parameter bean is only read when the relation flag extra is present.
        if (intent.hasExtra("relation_bill_flag")) {
            relationBillFlag = intent.getBooleanExtra("relation_bill_flag",false);
            if (intent.hasExtra("relation_param_bean")) {
                relationParam = (RelationItemParamBean) intent.getSerializableExtra("relation_param_bean");
            }
        }
        // Runs last so the relation flag and parameter are already set when the base
        // initialisation runs.
        super.initData();
    }

    private void getRelationData(RelationItemParamBean paramBean) {
        // Once an empty page arrives, relation requests stop until a refresh clears noMoreData.
        if(noMoreData){
            if (recyclerView.isRefreshing())
                recyclerView.disMissRefreshAnimation();
            return;
        }
        if (paramBean == null) {
            ToastUtils.showShort("缺少请求参数");
            return;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("object_key",paramBean.getObject_key());
        param.put("current_object_key",paramBean.getCurrent_object_key());
        // date_type is only sent when the inherited directoryDate is set.
        if(directoryDate != null){
            param.put("date_type",directoryDate.getTime_type());
        }
        param.put("rule_key",paramBean.getRule_key());
        param.put("bill_id",paramBean.getBill_id());
        param.put("direction",paramBean.getDirection());
        param.put("page_index",page);
        // Fixed page size of 10; the page index comes from the field, not from the timestamps.
        param.put("page_size",10);
        NetworkLayerApi.getBillRelationItems(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A non-empty page advances the index, so after page 1 returns items the next load
                // asks for page 2. Both branches pass 0 as maxTime, which statusShowDetail here
                // does not use.
                if(response != null && response.size()>0){
                    page++;
                    statusShowDetail(response,0);
                }else{
                    noMoreData=true;
                    statusShowDetail(response,0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkListDataIsException(error);
            }
        });
    }

    private void getCustomerAllRmData(long sinceTime, final long maxTime) {
        Map<String, Object> mReturnParam = new HashMap<>();
        mReturnParam.put("date_type",directoryDate.getTime_type());
        // A positive maxTime means load-more. Times are in milliseconds and the server takes
        // seconds, so 1234567000 is sent as the string "1234567"; since_time is sent as a number.
        if(maxTime >0){
            mReturnParam.put("max_time", String.valueOf(maxTime/1000));
        }else{
            mReturnParam.put("since_time", sinceTime/1000);
        }
        // The user filter is checked first, and the org id is only sent when no user is picked.
        if(mScheduleUserId >0) {
            mReturnParam.put("user_id",mScheduleUserId);
        }else if(mScheduleOrgId >0){
            mReturnParam.put("org_id",mScheduleOrgId);
        }
        String url = "customer_manage/backsection.json";
        loadDataFromServer(mReturnParam, url, maxTime);
    }


    private void getAssociateRmData(long sinceTime, final long maxTime) {
        Map<String, Object> mReturnParam = new HashMap<>();
        // Asks for 10 records per request.
        mReturnParam.put("count",10);
        if(maxTime >0){
            mReturnParam.put("max_time", String.valueOf(maxTime/1000));
        }else{
            mReturnParam.put("since_time", sinceTime/1000);
        }
        String url = "";
        Intent intent = getIntent();
        // The associate is read from the intent on every call, and the extra keys for its id and
        // name come from the enum value itself; a missing id defaults to 0.
        associateType = (FlowEnum.ActualRmAssociateType) intent.getSerializableExtra("associate_type");
        associateId = intent.getLongExtra(associateType.getTypeId(),0);
        associateName = intent.getStringExtra(associateType.getTypeName());
        switch (associateType){
            case ASSOCIATE_PROJECT: {
                mReturnParam.put("project", associateId);
                url = URLConstants.MYPROJECT_BACK_URL;
                break;
            }
            case ASSOCIATE_CUSTOMER:{
                mReturnParam.put("customer", associateId);
                url = URLConstants.MYCUSTOMER_BACK_URL;
                break;
            }
            case ASSOCIATE_BUSINESS: {
                mReturnParam.put("item_id", associateId);
                mReturnParam.put("item_type", "BUSINESS");
                url = URLConstants.RETURN_MONEY_LIST_URL;
                break;
            }
            // Expected-return and bill expected-return associates send identical parameters to the
            // same URL.
            case ASSOCIATE_EXPECTED_RM: {
                mReturnParam.put("item_id", associateId);
                mReturnParam.put("item_type", "EXPECT_BACKSECTION");
                url = URLConstants.RETURN_MONEY_LIST_URL;
                break;
            }
            case BILL_EXPECT_RETURNED_MONEY: {
                mReturnParam.put("item_id", associateId);
                mReturnParam.put("item_type", "EXPECT_BACKSECTION");
                url = URLConstants.RETURN_MONEY_LIST_URL;
                break;
            }
        }
        loadDataFromServer(mReturnParam, url, maxTime);
    }

    /**
     * Shared by both timeline modes; maxTime is carried through to statusShowDetail.
     */
    private void loadDataFromServer(Map<String, Object> param, String url, final long maxTime) {
        NetworkLayerApi.getActualReturnMoneyTimeLine(url, param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                statusShowDetail(response, maxTime);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkListDataIsException(error);
            }
        });
    }

    @Override
    protected void statusShowDetail(JSONArray response, long maxTime) {
        // A null response adds nothing, but the refresh animation is still stopped and the empty
        // check still runs.
        if (response != null) {
            List<MyFlow> dynamicList = new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                JSONObject dynamicObject = response.getJSONObject(i);
                if (dynamicObject != null) {
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(dynamicObject);
                    // Each parsed item is compared by id against the items already shown, so an
                    // item whose id is already in the list is skipped. Items repeated inside the
                    // same response are not compared with each other.
                    List<MyFlow> mAdapterData = adapter.getData();
                    if (adapter.getItemCount() > 0) {
                        boolean tag = true;
                        for (int x = 0; x < mAdapterData.size(); x++) {
                            if (myFlow.getId() == (mAdapterData.get(x).getId())) {
                                tag = false;
                                break;
                            }
                        }

                        if (tag) {
                            dynamicList.add(myFlow);
                        }
                    } else {
                        dynamicList.add(myFlow);
                    }
                }
            }

            if (adapter != null) {
                if (adapter.getData() != null) {
                    // New items are appended to the end in both refresh and load-more; the list is
                    // not cleared here.
                    adapter.getData().addAll(dynamicList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (recyclerView.isRefreshing())
            recyclerView.disMissRefreshAnimation();
        checkListDataIsEmpty();
    }

    @Override
    protected void onItemClick(MyFlow flowModel ,int position) {
        if (null != flowModel) {
            // Opens the detail screen with request code 225, the same code the create button uses.
            ToolsHelper.startReturnMoneyDetail(activity,flowModel,225);
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyProjectDynamicAdapter();
    }

    @Override
    protected void setRightImageRes() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new actual-returned-money template. When an associate type has been
                // read, its id and name go along as a JSON string under the enum's own keys.
                Intent templateIntent = ToolsHelper.getToolsNewTemplateIntent(activity,ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
                if (associateType != null) {
                    JSONObject object = new JSONObject();
                    object.put(associateType.getTypeId(), associateId);
                    object.put(associateType.getTypeName(), associateName);
                    templateIntent.putExtra("template_other_param", object.toString());
                }
                startActivityForResult(templateIntent, 225);
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.actual_rm_module);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code for the user or organisation picker result.
        if (requestCode == 161 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("extra.param.obj1.key")) {
                // User pick: takes the first id from the list and looks up its display name in the
                // id-to-name map.
                HashMap<Long, String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                if (CollectionUtils.isNotEmpty(mSheduleUserIds)) {
                    mScheduleUserId = mSheduleUserIds.get(0);
                    mScheduleOrgId = -1;
                    String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                    TextView titleText = (TextView) findViewById(R.id.title_tv);
                    titleText.setText(mScheduleUserName.concat("的回款"));
                }
            }else if (data.hasExtra("is_select_resout")) {
                mScheduleOrgId = data.getLongExtra("resout_orgID", 0);
                mScheduleUserId = -1;
                String mScheduleUserName = data.getStringExtra("resout_orgName");
                TextView titleText = (TextView) findViewById(R.id.title_tv);
                titleText.setText(mScheduleUserName.concat("的回款"));
            }
            // The shown items are dropped after either pick, so the next load starts from an empty
            // list.
            adapter.getData().clear();
        }
    }
}
