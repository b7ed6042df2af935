/*
 * Shows a paged list of customers for one category: managed, viewable, attended, or new this week,
 * month or year. On the first refresh, cached rows are shown from the local database while a
 * network page is requested. The first response then replaces this category's cached middle-table
 * rows, and the list is re-read from the database. Later unfiltered pages are stored and re-read
 * the same way, while pages filtered by customer type are only merged and sorted in memory. A
 * broadcast receiver drops a deleted customer and re-fetches. The category-to-type code mapping (0
 * to 5) is repeated in several methods and must stay identical in each.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel;
import com.jw.iworker.module.ppc.receiver.CustomerDataChangeReceiver;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * List screen over MyCustomer rows; mListData, inherited from the base list activity, holds the
 * rows newest first, so index 0 drives since_time and the last index drives max_time.
 */
public class CustomerListActivity extends BaseListActivity<MyCustomer> {

    /**
     * Stays true until the first successful network response. While true, onRefresh shows cached
     * rows first, getSendParam sends since_time 0, and the next response wipes this category's
     * cache before storing.
     */
    public boolean isFirstTodo = true;

    /**
     * Only matters when the category is NEW_CUSTOMER, where it picks week, month or year. It
     * defaults to week unless SINGLE_DIRECTORY_TYPE is passed.
     */
    protected CustomerRelationManageActivity.DirectoryDate directoryDate =  CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY;

    /**
     * Current category; it selects the request parameters, the middle-table type code and the
     * search extra.
     */
    private Menagement_type mMEnagementType = Menagement_type.MANAGER;

    /**
     * Extra key for the Menagement_type value; initView reads it whenever any extras bundle is
     * present.
     */
    public static final String CUSTOMER_MANAGEMENT_TYPE = "customer_management_type";

    public static final String SINGLE_DIRECTORY_TYPE="SINGLE_DIRECTORY_type";

    public static final String USTOMER_MANAGEMENT_NAME ="customer_management_name";

    private String mTitleStr;

    public enum Menagement_type {
        MANAGER, CAN_VIEW, ATTEND, NEW_CUSTOMER
    }

    /**
     * Selected customer type filter. The initial value is the first option in getCustomerType; it
     * sends no ctype and keeps responses going through the database cache.
     */
    private String mCustomerType = "全部";

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private CustomerDataChangeReceiver<MyCustomer> syncListDataChangeReceiver;

    @Override
    protected int getListDataCount() {
        return mListData.size();
    }

    @Override
    protected String getMiddleTitleText() {
        // No fixed middle title; setmTitleShow installs a clickable title instead.
        return null;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.customer_item, null);
        return new MyCustomerHolder(view);
    }

    /**
     * Every call fetches from the network; action 1 asks for newer rows and action 2 for older
     * ones (see getSendParam). Only before the first response are up to 10 cached rows shown
     * immediately.
     */
    @Override
    public void onRefresh(int action) {
        if (isFirstTodo) {
            loadDataFromLocal(10);
        }
            HashMap<String, Object> mSendParam = getSendParam(action);
            getDataForNet(mSendParam);
    }

    /**
     * The extras must carry CUSTOMER_MANAGEMENT_TYPE whenever a bundle is passed, because the
     * field is overwritten with whatever that key holds, and a null value matches none of the
     * category branches.
     */
    @Override
    protected void initView() {
        super.initView();
        Intent intent =getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            mMEnagementType = (Menagement_type) bundle.getSerializable(CUSTOMER_MANAGEMENT_TYPE);
            if(bundle.containsKey(SINGLE_DIRECTORY_TYPE)){
                directoryDate = (CustomerRelationManageActivity.DirectoryDate) intent.getExtras().getSerializable(
                        SINGLE_DIRECTORY_TYPE);
            }
            if(bundle.containsKey(USTOMER_MANAGEMENT_NAME)){
                // The fallback applies only when the key is present but holds no string.
                mTitleStr = intent.getExtras().getString(USTOMER_MANAGEMENT_NAME,"客户");
            }
            setmTitleShow(mTitleStr);
        }
        // Same status that is set when the type filter changes and the list is cleared.
        mListStatusLayout.setStatus(4);
    }

    /**
     * Callback through which the PromptManager picker returns the chosen customer type string.
     */
    public interface SelectTypeInterFace{
        void getTypeBack(String type);
    }

    /**
     * Makes the title clickable. A tap lists the types from getCustomerType, and picking one
     * re-fetches the newest page. The title then shows the chosen type instead of the original
     * title.
     */
    private void setmTitleShow(String mTitleShow){
        setText(mTitleShow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> types = getCustomerType();
                PromptManager.showCustomMessageBack(CustomerListActivity.this, types, new SelectTypeInterFace() {
                    @Override
                    public void getTypeBack(String type) {
                        // A new type empties the list, so getSendParam(1) sends since_time 0.
                        // Picking the same type again keeps the rows, and only newer ones are
                        // requested, unless isFirstTodo is still set.
                        if(!type.equals(mCustomerType)){
                            isChectType = true;
                            mListData.clear();
                            mListStatusLayout.setStatus(4);
                        }else{
                            isChectType = false;
                        }
                        mCustomerType = type;
                        // Re-installs the title with the same listener, so the picker stays
                        // available after each choice.
                        setmTitleShow(mCustomerType);
                        HashMap<String, Object> mSendParam = getSendParam(1);
                        getDataForNet(mSendParam);
                    }
                });
            }
        });
    }

    /**
     * Set when the filter changes and consumed by the filtered branch of the response, which
     * clears the list once before adding the new type's rows.
     */
    private boolean isChectType = false;

    @Override
    protected void initData() {
        super.initData();
        // detailToId receives the id of a customer removed elsewhere; onResh only redraws.
        syncListDataChangeReceiver = new CustomerDataChangeReceiver<MyCustomer>(mListData) {
            @Override
            public void detailToId(long id) {
                // Removes the first in-memory row with that id; ids are assumed unique in the
                // list.
                Iterator<MyCustomer> i = mListData.iterator();
                MyCustomer temp;
                while (i.hasNext()) {
                    temp = i.next();
                    if (temp.getId() == id) {
                        i.remove();
                        break;
                    }
                }
                // Drops the cached customer, then its middle-table link for this category.
                DbHandler.delete(MyCustomer.class, id);
                // middle-table type of the current list, used as the row id prefix
                int tag = 0;
                if(mMEnagementType == Menagement_type.MANAGER){
                    tag = 0;
                }else if(mMEnagementType == Menagement_type.ATTEND){
                    tag = 1;
                }else if(mMEnagementType == Menagement_type.CAN_VIEW){
                    tag = 2;
                }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY){
                    tag = 3;
                }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY){
                    tag = 4;
                }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.YEAR_DIRECTORY){
                    tag = 5;
                }
                // Middle-table ids are the type code, an underscore and the customer id. For
                // example, customer 57 in the MANAGER list is "0_57", and in the monthly new list
                // it is "4_57".
                DbHandler.delete(CustomerMiddleTableModel.class,"id",tag + "_" + id);
                // Asks for rows newer than the current top row, so the list and cache catch up
                // after the removal.
                HashMap<String, Object> mSendParam = getSendParam(1);
                getDataForNet(mSendParam);
            }

            @Override
            public void onResh() {
                notifyDataSetChanged();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver. On API 33 and above it is
        // registered as not exported, so other apps cannot deliver to it; older versions need no
        // flag.
        intentFilter.addAction("com.jw.iworker.sync_list_data_receiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncListDataChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncListDataChangeReceiver, intentFilter);
        }
    }

    @Override
    protected View addFixedHeadView() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.i_search_line_layout, null);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerListActivity.this, SearchActivity.class);
                intent.putExtra("extra.param.type.key", 4);
                intent.putExtra("is_customer_managment" ,true);
                // The management type passed to search uses the same strings as customer_type in
                // getSendParam. NEW_CUSTOMER passes none.
                if(mMEnagementType == Menagement_type.MANAGER){
                    intent.putExtra("get_management_type","manager");
                }else  if(mMEnagementType == Menagement_type.CAN_VIEW){
                    intent.putExtra("get_management_type","follow");
                }else  if(mMEnagementType == Menagement_type.ATTEND){
                    intent.putExtra("get_management_type","attention");
                }

                startActivityForResult(intent,161);
            }
        });
        return view;
    }

    /**
     * Replaces mListData with up to count cached rows whose middle-table type equals this
     * category's code (0 to 5), converted back to customers by CustomerHelper. Because it replaces
     * rather than appends, count is the total window size, not a page size.
     */
    private void loadDataFromLocal(int count) {
        List< MyCustomer> mGetData = new ArrayList< MyCustomer>();
        if (mMEnagementType == Menagement_type.MANAGER) {
             List<CustomerMiddleTableModel> mManangerModelList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",0,count);
            mGetData = CustomerHelper.mShowMiddleCustomerData(mManangerModelList);
        } else if (mMEnagementType == Menagement_type.ATTEND) {
            List<CustomerMiddleTableModel> mAttendModelList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",1,count);
            mGetData =CustomerHelper.mShowMiddleCustomerData(mAttendModelList);
        } else if (mMEnagementType == Menagement_type.CAN_VIEW) {
            List<CustomerMiddleTableModel> mCanViewModelList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",2,count);
            mGetData = CustomerHelper.mShowMiddleCustomerData(mCanViewModelList);
        } else if (mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY) {
            List<CustomerMiddleTableModel> mWeekAddList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",3,count);
            mGetData = CustomerHelper.mShowMiddleCustomerData(mWeekAddList);
        } else if (mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY) {
            List<CustomerMiddleTableModel> mMonthAddList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",4,count);
            mGetData = CustomerHelper.mShowMiddleCustomerData(mMonthAddList);
        } else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.YEAR_DIRECTORY){
            List<CustomerMiddleTableModel> mYearAddList = DbHandler.findTopElementsByEqualFields(CustomerMiddleTableModel.class,
                    "lastreply","type",5,count);
            mGetData =CustomerHelper.mShowMiddleCustomerData(mYearAddList);
        }

        // A null result from CustomerHelper leaves the list empty, not stale.
        mListData.clear();
        if(mGetData!=null) {
            mListData.addAll(mGetData);
        }
        notifyDataSetChanged();
    }

    /**
     * Parses the response into customers, skipping null entries, and routes them through the cache
     * or the in-memory filter path. Both success and error end the pull-to-refresh and update the
     * empty or error state.
     */
    private void getDataForNet(HashMap<String, Object> mpara) {
        NetworkLayerApi.getDirectoryCustomerData(mpara, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    int size = response.size();
                    List<MyCustomer> mNewData = new ArrayList<MyCustomer>();
                    for (int i = 0; i < size; i++) {
                        JSONObject customerOnject = response.getJSONObject(i);
                        if (customerOnject != null) {
                            MyCustomer myCustomer = CustomerHelper.customerWithDictionary(customerOnject);
                            mNewData.add(myCustomer);
                        }
                    }
                    // First response: this category's cached links are deleted, the page is
                    // stored, and exactly that many rows are read back. Deleting after storing
                    // would discard the fresh page.
                    if (isFirstTodo) {
                        isFirstTodo = false;
                            if(mMEnagementType == Menagement_type.MANAGER){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",0);
                            }else if(mMEnagementType == Menagement_type.ATTEND){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",1);
                            }else if(mMEnagementType == Menagement_type.CAN_VIEW){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",2);
                            }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",3);
                            }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",4);
                            }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.YEAR_DIRECTORY){
                                DbHandler.delete(CustomerMiddleTableModel.class,"type",5);
                            }
                        distributionNetData(mNewData);
                        // Rows held before, such as the 10 cached ones, are replaced by this
                        // page's rows.
                        loadDataFromLocal(mNewData.size());
                    } else {
                        if(mCustomerType.equals("全部")){
                            distributionNetData(mNewData);
                            // Grows the window by the page size. For example, 20 rows shown plus a
                            // page of 10 re-reads 30 cached rows.
                            loadDataFromLocal(mListData.size() + mNewData.size());
                        }else{
                            // Filtered pages are never cached. They are merged in memory and the
                            // list is sorted newest first by the text of lastreply.
                            if(isChectType){
                                // Clears only once after a filter switch, so rows of the previous
                                // type do not mix with the new type.
                                mListData.clear();
                                isChectType = false;
                            }
                            mListData.addAll(mNewData);
                            Collections.sort(mListData, new Comparator<MyCustomer>() {
                                @Override
                                public int compare(MyCustomer lhs, MyCustomer rhs) {
                                    // Descending text comparison of lastreply. For values with the
                                    // same number of digits, such as millisecond stamps of equal
                                    // length, this is newest first.
                                    return String.valueOf(rhs.getLastreply()).compareTo(String.valueOf(lhs.getLastreply()));
                                }
                            });
                            notifyDataSetChanged();
                        }
                    }
                }
                // Runs even for a null response, so the refresh indicator always stops.
                onRefreshCompleted();
                checkListDataIsEmpty();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // Ends the refresh and lets the base class show the error state for this Volley
                // error.
                checkListDataIsException(error);
            }
        });
    }

    /**
     * Builds the request. The category becomes customer_type, or date_type for NEW_CUSTOMER, and
     * the time bound comes from the edge rows. Any action other than 1 or 2 sends no time bound.
     */
    private HashMap<String, Object> getSendParam(int action) {
        HashMap<String, Object> mParam = new HashMap<String, Object>();
        if(mMEnagementType == Menagement_type.MANAGER){
            mParam.put("customer_type", "manager");
        }else if(mMEnagementType == Menagement_type.CAN_VIEW){
            mParam.put("customer_type", "follow");
        }else if(mMEnagementType == Menagement_type.ATTEND){
            mParam.put("customer_type", "attention");
        }else if(mMEnagementType == Menagement_type.NEW_CUSTOMER){
            if(directoryDate == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY){
                mParam.put("date_type","week");
            }else if(directoryDate == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY){
                mParam.put("date_type","month");
            }else if(directoryDate == CustomerRelationManageActivity.DirectoryDate.YEAR_DIRECTORY){
                mParam.put("date_type","year");
            }
        }
        if (action == 1) {
            // Before the first response, since_time stays 0 even if cached rows are shown, so a
            // full first page is fetched.
            if (!CollectionUtils.isEmpty(mListData) && !isFirstTodo) {
                // Converts the top row's lastreply from milliseconds to seconds; for example,
                // 1700000000123 becomes 1700000000.123 before DateUtils.mDoubletoLong turns it
                // into a long.
                mParam.put("since_time", DateUtils.mDoubletoLong(mListData.get(0).getLastreply() / 1000.00));
            } else {
                mParam.put("since_time", 0);
            }
        } else if (action == 2) {
            // Paging down with an empty list falls back to a from-the-start request with
            // since_time 0.
            if (CollectionUtils.isEmpty(mListData)) {
                mParam.put("since_time", 0);
            } else {
                // Older rows are bounded by the bottom row's lastreply, converted to seconds the
                // same way.
                mParam.put("max_time", DateUtils.mDoubletoLong(mListData.get(mListData.size() - 1).getLastreply() / 1000.00));
            }
        }

        // ctype is sent only for a real type choice, not for a blank value or the first,
        // unfiltered option.
        if(!StringUtils.isBlank(mCustomerType) && !mCustomerType.equals("全部")){
            mParam.put("ctype",mCustomerType);
        }
        return mParam;
    }

    /**
     * Picker options. The unfiltered option always comes first, followed by the comma-separated
     * options of the first entry keyed customer_type_name in the first MyBaseAll row's
     * customer_def JSON. For example, options "A,B" give [unfiltered, A, B]. With no definition,
     * only the unfiltered option is returned.
     */
    private List<String> getCustomerType(){
        List<String > types = new ArrayList<>();
        types.add("全部");
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if(CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String customerDef = myBaseAll.getCustomer_def();
                if (customerDef != null) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if(customerDefJsonString.containsKey("customer")) {
                        JSONArray customerJsonArray = customerDefJsonString.getJSONArray("customer");
                        for (int i=0;i<customerJsonArray.size();i++) {
                            if("customer_type_name".equals(customerJsonArray.getJSONObject(i).getString("key"))){
                                String [] arr = customerJsonArray.getJSONObject(i).getString("options").split(",");
                                for(int j =0;j<arr.length;j++){
                                    types.add(arr[j]);
                                }
                                // Stops at the first matching entry; later entries with the same
                                // key are ignored.
                                return types;
                            }
                        }
                    }
                }
            }
        }
        return types;
    }

    /**
     * Stores a page: middle-table rows for this category first, built by the category-specific
     * CustomerHelper transform, then the customers themselves. An empty or null page writes
     * nothing.
     */
    private void distributionNetData(List<MyCustomer> mNewData) {
        if (CollectionUtils.isNotEmpty(mNewData)) {
            if (mMEnagementType == Menagement_type.MANAGER) {
                List<CustomerMiddleTableModel> mManagerModelList = CustomerHelper.transformCustomerManagerModel(mNewData);
                if (mManagerModelList != null) {
                    DbHandler.addAll(mManagerModelList);
                }
            } else if (mMEnagementType == Menagement_type.ATTEND) {
                List<CustomerMiddleTableModel> mAttendModelList = CustomerHelper.transformCustomerAttendModel(mNewData);
                if (mAttendModelList != null) {
                    DbHandler.addAll(mAttendModelList);
                }
            } else if (mMEnagementType == Menagement_type.CAN_VIEW) {
                List<CustomerMiddleTableModel> mCanViewModelList = CustomerHelper.transformCustomerCanViewModel(mNewData);
                if (mCanViewModelList != null) {
                    DbHandler.addAll(mCanViewModelList);
                }
            } else if (mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY) {
                List<CustomerMiddleTableModel> mWeekModelList = CustomerHelper.transformCustomerWeekNewModel(mNewData);
                if (mWeekModelList != null) {
                    DbHandler.addAll(mWeekModelList);
                }
            } else if (mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.MONTH_DIRECTORY) {
                List<CustomerMiddleTableModel> mMonthModelList = CustomerHelper.transformCustomerMonthNewModel(mNewData);
                if (mMonthModelList != null) {
                    DbHandler.addAll(mMonthModelList);
                }
            } else if (mMEnagementType == Menagement_type.NEW_CUSTOMER && directoryDate == CustomerRelationManageActivity.DirectoryDate.YEAR_DIRECTORY) {
                List<CustomerMiddleTableModel> mYearModelList = CustomerHelper.transformCustomerYearNewModel(mNewData);
                if (mYearModelList != null) {
                    DbHandler.addAll(mYearModelList);
                }
            }
            // Customers are stored even if the transform returned null, but loadDataFromLocal only
            // finds them through middle-table rows.
            DbHandler.addAll(mNewData);
        }
    }

    /**
     * Binds one customer row; the view ids come from R.layout.customer_item inflated in
     * onCreateItemViewHolder.
     */
    private class MyCustomerHolder extends BaseViewHolder {

        TextView customerNameTv;
        TextView customerLinkManTv;
        TextView customerLinkTelTv;
        TextView customerCreatorTv;
        TextView lastUpdateTimeTv;
        PostTypeView postTypeView;

        public MyCustomerHolder(View itemView) {
            super(itemView);
            customerNameTv = (TextView) itemView.findViewById(R.id.customer_name_textview);
            customerLinkManTv = (TextView) itemView.findViewById(R.id.customer_link_man_name_textview);
            customerLinkTelTv = (TextView) itemView.findViewById(R.id.customer_link_tel_textview);
            customerCreatorTv = (TextView) itemView.findViewById(R.id.customer_creator_textview);
            lastUpdateTimeTv = (TextView) itemView.findViewById(R.id.customer_lastupdatetime_textview);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

            // Guards against clicks that arrive after the list shrank, for example after a delete
            // broadcast or a filter change.
            if (mListData == null || adapterPosition < 0 || adapterPosition >= mListData.size()) {
                return;
            }

            MyCustomer myCustomer = mListData.get(adapterPosition);
            if (myCustomer == null) {
                return;
            }
            // Opens the customer detail with app type 4 and the customer id.
            Intent intent = new Intent(CustomerListActivity.this, NewCustomerDetailActivity.class);
            intent.putExtra("apptype_key", 4);
            intent.putExtra("id", myCustomer.getId());
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyCustomer customer = mListData.get(position);
            customerNameTv.setText(StringUtils.replaceBlank(customer.getCustomer_name()));
            lastUpdateTimeTv.setText(DateUtils.getStatusFormatDate(customer.getLastreply()));
            customerLinkManTv.setText(customer.getLink_man());
            customerLinkTelTv.setText(customer.getLink_phone());
            postTypeView.setTextWithImageRes("", IconUtils.getImageRes(customer));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initData may not have run before the activity is destroyed.
        if (syncListDataChangeReceiver != null) {
            unregisterReceiver(syncListDataChangeReceiver);
        }
    }

}
