/*
 * Lets the user search customers, projects or business records by keyword and then open one or
 * hand it back to the calling screen. The intent picks one of three type codes (4, 5 or 13), which
 * chooses the list adapter, the search request and the row-click behaviour. doSearch builds a
 * request of up to 20 rows. When the list already has rows it also sends a max_time taken from the
 * last row, so each later call fetches the next page. The response is parsed into model objects
 * and appended to the shared adapter. A broadcast receiver, live from onCreate to onDestroy,
 * removes a row whose id and type match a DEL_SEARCH_ROW_RECEIVER broadcast.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.Helper.BusinessHelper;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.PPCUtils;
import com.jw.iworker.module.ppc.adapter.MyBusinessAdapter;
import com.jw.iworker.module.ppc.adapter.MyCustomerAdapter;
import com.jw.iworker.module.ppc.adapter.MyProjectAdapter;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 客户、项目、商机搜索
 **/

public class SearchActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Returns the id of an integer resource, not the integer it holds; the base activity reads it.
     */
    protected int getActivityTag() {
        return R.integer.SearchActivity;
    }

    /**
     * Layout that provides imageView3, keyword_et, backIv and swipeRefreshLayout, which initView
     * looks up by id.
     */
    protected int getLayoutResId() {
       return R.layout.activity_search;
    }

    ImageView  ivSearchBtn;
    private EditText etKeyWord;
    ImageView   ivBack;
    BaseRecyclerViewAdapter adapter;
    private MySwipeRefreshLayout     swipeRefreshLayout;
    /**
     * Type code from the intent: 4, 5 or 13. Any other value closes the screen in initData, so
     * code that runs later can rely on one of these three.
     */
    private int activityType;
    /**
     * When true, a row click returns a result to the caller and finishes; when false, it opens the
     * detail screen and this screen stays in the back stack.
     */
    private boolean needToReplay;
    /**
     * Created lazily in onCreate and kept for the matching unregister call in onDestroy.
     */
    private DeleteSearchDataReceiver delSearchDataReceiver;
    /**
     * Action string that other screens broadcast, with SEARCH_DATA_TYPE and SEARCH_DATA_ID extras,
     * to have a deleted record dropped from these results.
     */
    public static final String DEL_SEARCH_ROW_RECEIVER = "com.jw.iworker.del_search_row_receiver";
    public static final String SEARCH_DATA_TYPE = "search_data_type";
    public static final String SEARCH_DATA_ID  = "search_data_id";
    public static final String IS_CUSTOMER_MANAGMENT = "is_customer_managment";
    public static final String GET_MANAGEMENT_TYPE = "get_management_type";
    /**
     * Together with a non-blank managementType, this switches customer searches to the request
     * filtered by customer_type.
     */
    private boolean isCustomerManagement = false;
    /**
     * Replaced by the intent extra in initData, and that extra may be null; doSearch checks it
     * with isNotBlank before use.
     */
    private String  managementType = "";


    @Override
    protected void initView() {
        // Makes the window full width but only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        ivSearchBtn= (ImageView) findViewById(R.id.imageView3);
        etKeyWord = (EditText) findViewById(R.id.keyword_et);
        ivBack = (ImageView) findViewById(R.id.backIv);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        ivSearchBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The false argument is passed through to MySwipeRefreshLayout unchanged.
        swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                // Pull-to-refresh does not reload anything; it only stops the animation.
                swipeRefreshLayout.disMissRefreshAnimation();
            }

            @Override
            public void refreshMore() {
                // Loading more keeps the current rows, so doSearch sends the last row's time as
                // max_time and fetches the following page. The spinner is stopped at once, and the
                // progress dialog covers the wait instead.
                doSearch( etKeyWord.getText().toString());
                swipeRefreshLayout.disMissRefreshAnimation();
            }
        }, false);
    }

    @Override
    protected void initData() {

        Intent  intent =getIntent();
        // A missing extra gives 0, which falls through to the error branch below.
        activityType = intent.getIntExtra("extra.param.type.key",0);
        needToReplay = intent.getBooleanExtra("need_to_replay",false);
        isCustomerManagement = intent.getBooleanExtra(IS_CUSTOMER_MANAGMENT,false);
        // getStringExtra returns null when the caller passed no management type.
        managementType = intent.getStringExtra(GET_MANAGEMENT_TYPE);
        if(activityType==5){
            adapter=new MyProjectAdapter();
        }else if(activityType==4){
            adapter=new MyCustomerAdapter();
        }else if(activityType==13){
            adapter=new MyBusinessAdapter();
        }else{
            // Finishes before any adapter is set, so adapter stays null and later search code must
            // not run for this activity.
            ToastUtils.showShort("数据有问题，请稍后再试");
            finish();
            return;
        }
        // Each branch casts to the model its adapter holds. The catch below swallows a failed cast
        // or lookup so a bad tap does nothing.
        adapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                try {
                    if(activityType == 4){
                        MyCustomer customerModel = ( MyCustomer)adapter.getDataAtPosition(position);
                        if(customerModel != null){
                            // The list row is not used as the result. getDetailModelForNet fetches
                            // the full record, and only its success callback sets the result and
                            // finishes.
                            if(needToReplay){//需要返回数据
                                getDetailModelForNet(customerModel.getId());

                            }else{
                                navigationToPPCDetailsActivity(activityType,customerModel.getId());
                            }
                        }
                    }else if(activityType == 5) {
                        MyProject projectModel = (MyProject)adapter.getDataAtPosition(position);
                        if(projectModel != null){
                            if(needToReplay){//需要返回数据
                                getDetailModelForNet(projectModel.getId());

                            }else{
                                navigationToPPCDetailsActivity(activityType,projectModel.getId());
                            }
                        }
                    }else if(activityType == 13){
                        // Business rows are returned straight from the list row, carrying only id
                        // and name, with no extra network call.
                        MyBusiness businessModel = (MyBusiness) adapter.getDataAtPosition(position);
                        if(needToReplay){//需要返回数据
                            Intent  it = new Intent();
                            Parameter paramete= new Parameter();
                            paramete.setId(businessModel.getId());
                            paramete.setName(businessModel.getBusiness_name());
                            it.putExtra("extra.param.obj.key",paramete);
                            setResult(RESULT_OK,it);
                            finish();
                        }else{
                            navigationToPPCDetailsActivity(activityType,businessModel.getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Attaching the adapter here means it exists before any search can run.
        swipeRefreshLayout.setAdapter(adapter);
    }

    /**
     *
     * @param appType 模块类型
     * @param id 模块所对应的id
     */
    private void navigationToPPCDetailsActivity(int appType , long id){
        // The detail class comes from the type code, so the same code works for all three types.
        // The target screen reads "apptype_key" and "id".
        Intent intent=new Intent(SearchActivity.this, PPCUtils.getDetailClassForType(appType));
        intent.putExtra("apptype_key",appType);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView3:
                if(adapter != null){
                    // Clearing first makes getItemCount() zero, so doSearch leaves out max_time
                    // and a new keyword starts from the first page.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                doSearch( etKeyWord.getText().toString());
                break;
            case R.id.backIv:
                finish();
                break;
        }
    }

    /**
     * 请求搜索
     * @param key
     */
    public void doSearch(String key) {
        // A blank keyword makes no request. The spinner is stopped here because refreshMore also
        // reaches this method.
        if(StringUtils.isNotBlank(key)){
            Map<String ,Object > mpara=new HashMap<>();
            // Page size. A page with fewer rows, or an empty response, leaves the list as it is.
            mpara.put("count",20);
            mpara.put("keywords", key);
            if(activityType==5){
                // Pagination cursor: the last row's timestamp in milliseconds is divided by 1000.0
                // before DateUtils.mDoubletoLong. For example, 1500000123456 becomes
                // 1500000123.456. Project rows store lastreply as a string, so it is parsed as a
                // double first.
                if(adapter.getItemCount()>0){
                    mpara.put("max_time", DateUtils.mDoubletoLong(Double.parseDouble(((MyProject)adapter.getDataAtPosition(adapter.getItemCount() - 1)).getLastreply())/1000.0));
                }
                searchProject(mpara);
            }else if(activityType==4){
                if(adapter.getItemCount()>0){
                    mpara.put("max_time", DateUtils.mDoubletoLong(((MyCustomer)adapter.getDataAtPosition(adapter.getItemCount() - 1)).getLastreply()/1000.0));
                }
                // Both conditions are needed. The flag alone, without a non-blank type, still uses
                // the plain customer search.
                if(isCustomerManagement && StringUtils.isNotBlank(managementType)){
                    mpara.put("customer_type",managementType);
                    newSearchCustomer(mpara);
                }else{
                    searchCustomer(mpara);
                }

            }else if(activityType==13){
                if(adapter.getItemCount()>0){
                    // Business paging uses the creation time of the last row instead of a
                    // last-reply time.
                    mpara.put("max_time", DateUtils.mDoubletoLong(((MyBusiness)adapter.getDataAtPosition(adapter.getItemCount() - 1)).getCreated_at()/1000.0));
                }
                searchBusiness(mpara);
            }
        }else {
            swipeRefreshLayout.disMissRefreshAnimation();
            ToastUtils.showShort("没有输入任何数据");
        }
    }

    /**
     *搜索项目
     */
    private void searchProject(Map<String ,Object > params){
        // A modal progress dialog is shown for each request and dismissed on both success and
        // error, so it cannot stay open after a reply.
        final MaterialDialog  materialDialog= PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_search_doing));
        NetworkLayerApi.searchProject(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                // Null entries in the array are skipped. A parse exception drops the whole page,
                // because addList is only reached after the loop finishes.
                if(response!=null && response.size()>0){
                    try {
                        List<MyProject> projectList = new ArrayList<>();
                        for(int i=0;i<response.size();i++){
                            JSONObject  projectJsonObj = response.getJSONObject(i);
                            if(projectJsonObj!=null){
                                MyProject  object=ProjectHelper.projectWithDictionary(projectJsonObj);
                                projectList.add(object);
                            }
                        }
                        // Appends to the rows already shown, which keeps load-more pages after
                        // earlier ones.
                        adapter.addList(projectList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // The "nothing found" toast appears only when the list is still empty. An
                    // empty later page simply ends paging without a message.
                    if(adapter.getItemCount()==0){
                        ToastUtils.showShort(getResources().getString(R.string.is_no_search_some));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure gives only a generic network toast, and the list is left
                // unchanged.
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
    /**
     * 搜索客户
     */
    private void searchCustomer(Map<String ,Object > params){
        // Same flow as searchProject, but it parses customers, so max_time came from the
        // customer's numeric lastreply.
        final MaterialDialog  materialDialog= PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_search_doing));
        NetworkLayerApi.searchCustomer(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                if(response!=null && response.size()>0){
                    try {
                        List<MyCustomer> mylist = new ArrayList<>();
                        for(int i=0;i<response.size();i++){
                            JSONObject  jsonObject = response.getJSONObject(i);
                            if(jsonObject!=null){
                                MyCustomer  object=CustomerHelper.customerWithDictionary(jsonObject);
                                mylist.add(object);
                            }
                        }
                        adapter.addList(mylist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    if(adapter.getItemCount() ==0 ){
                        ToastUtils.showShort(getResources().getString(R.string.is_no_search_some));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });

    }

    /**
     * 按客户类型搜索客户
     * @param params
     */
    private void newSearchCustomer(Map<String ,Object> params){
        final MaterialDialog materialDialog= PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_search_doing));
        // Uses the customer directory request. The params carry customer_type on top of keywords,
        // count and any max_time.
        NetworkLayerApi.getDirectoryCustomerData(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null && response.size()> 0){
                    try {
                        List<MyCustomer> myList = new ArrayList<MyCustomer>();
                        for (int i = 0;i<response.size();i++){
                            JSONObject jsonObject = response.getJSONObject(i);
                            if (jsonObject != null){
                                MyCustomer object = CustomerHelper.customerWithDictionary(jsonObject);
                                myList.add(object);
                            }
                        }
                        adapter.addList(myList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    if (adapter.getItemCount() == 0){
                        ToastUtils.showShort(getResources().getString(R.string.is_no_search_some));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
    /**
     * 搜索商机
     */
    private void searchBusiness(Map<String ,Object > params){
        // Same parse-and-append flow, using BusinessHelper to build each row.
        final MaterialDialog  materialDialog= PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_search_doing));
        NetworkLayerApi.searchBusiness(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                if(response!=null && response.size()>0){
                    try {
                        List<MyBusiness> mylist = new ArrayList<>();
                        for(int i=0;i<response.size();i++){
                            JSONObject jsonObject = response.getJSONObject(i);
                            if(jsonObject!=null){
                                MyBusiness  object= BusinessHelper.businessWithDictionary(jsonObject);
                                mylist.add(object);
                            }
                        }
                        adapter.addList(mylist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    if(adapter.getItemCount() ==0 ){
                        ToastUtils.showShort(getResources().getString(R.string.is_no_search_some));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered after super.onCreate, so its callbacks can run once the
        // activity exists.
        if(delSearchDataReceiver == null){
            delSearchDataReceiver = new DeleteSearchDataReceiver();
        }
        // Registered here and unregistered in onDestroy, which keeps the registration count
        // balanced over the activity's life.
        registerReceiver(delSearchDataReceiver,new IntentFilter(DEL_SEARCH_ROW_RECEIVER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(delSearchDataReceiver);
    }

    private void delAdapterDataForId(long dataId,int dataType){
        // Broadcasts for a different type are ignored. This matters because the casts below assume
        // that the list holds the model for dataType.
        if(adapter == null ||  adapter.getData().size()<=0 || activityType!= dataType){
            return;
        }
        List  data = adapter.getData();
        // Linear scan by id. The return after the first match means only one row is removed, and
        // the loop stops before the removal could shift later indices.
        for (int i = 0; i < data.size(); i++) {
            switch (dataType){
                case 4:
                    MyCustomer myCustomer = (MyCustomer) data.get(i);
                    if(myCustomer.getId() == dataId){
                        delAdaterDataAndRefresh(myCustomer);
                        return;
                    }
                    break;
                case 5:
                    MyProject myProject = (MyProject) data.get(i);
                    if(myProject.getId() == dataId){
                        delAdaterDataAndRefresh(myProject);
                        return;
                    }
                    break;
                case 13:
                    MyBusiness myBusiness = (MyBusiness) data.get(i);
                    if(myBusiness.getId() == dataId){
                        delAdaterDataAndRefresh(myBusiness);
                        return;
                    }
                    break;
            }
        }
    }

    private void delAdaterDataAndRefresh(Object data){
        // Because the parameter is typed Object, List.remove(Object) is chosen rather than
        // remove(int). It removes the first element equal to the given model.
        adapter.getData().remove(data);
        adapter.notifyDataSetChanged();
        // Stops a refresh animation that might still be showing when the row disappears.
        swipeRefreshLayout.disMissRefreshAnimation();
    }

    /**
     * Used only in return mode for customers and projects. It fetches the full record by post id
     * and turns it into a parcelable pass model for the caller.
     */
    private void getDetailModelForNet(long postId) {
        final MaterialDialog progressDialog = PromptManager.showIndeterminateProgressDialog(SearchActivity.this, getString(R.string.is_posting));
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(progressDialog);
                // If the response is null or parses to null, the dialog closes and the screen
                // stays open with no result set.
                if (response != null) {
                    // Only codes 4 and 5 are handled. The click handler never calls this method
                    // for code 13.
                    if (activityType == 4) {
                        MyCustomer customerModel = CustomerHelper.customerWithDictionary(response);
                        if (customerModel != null) {
                            Intent it = new Intent();
                            CustomerPassModel customerPassModel = new CustomerPassModel();
                            customerPassModel.setId(customerModel.getId());
                            customerPassModel.setCustomer_name(customerModel.getCustomer_name());
                            customerPassModel.setCustomer_address(customerModel.getCustomer_address());
                            customerPassModel.setLng(customerModel.getLng());
                            customerPassModel.setLat(customerModel.getLat());
                            customerPassModel.setLink_man(customerModel.getLink_man());
                            customerPassModel.setLink_phone(customerModel.getLink_phone());
                            // The caller reads the result under "extra.param.obj.key", the same
                            // key the business branch uses.
                            it.putExtra("extra.param.obj.key", customerPassModel);
                            setResult(RESULT_OK, it);
                            finish();
                        }
                    } else if (activityType == 5) {
                        MyProject projectModel = ProjectHelper.projectWithDictionary(response);
                        if (projectModel != null) {
                            Intent it = new Intent();
                            ProjectPassModel projectPassModel = new ProjectPassModel();
                            projectPassModel.setId(projectModel.getId());
                            projectPassModel.setProject_name(projectModel.getProject_name());
                            List<MyUser> myUsers = projectModel.getTeam_users();
                            // Team users are copied into a new ArrayList only when the list is
                            // non-empty. Otherwise the pass model's team list is never set.
                            if (CollectionUtils.isNotEmpty(myUsers)) {
                                ArrayList<MyUser> teamUsers = new ArrayList<>();
                                for (MyUser myUser : myUsers) {
                                    teamUsers.add(myUser);
                                }
                                projectPassModel.setProject_team_users(teamUsers);
                            }
                            MyCustomer myCustomer = projectModel.getCustomer();
                            // Only the linked customer's id and name are passed on inside the
                            // project result, not its address, location or contact.
                            if (myCustomer != null) {
                                CustomerPassModel customerPassModel = new CustomerPassModel();
                                customerPassModel.setId(myCustomer.getId());
                                customerPassModel.setCustomer_name(myCustomer.getCustomer_name());
                                projectPassModel.setCustomerPassModel(customerPassModel);
                            }
                            it.putExtra("extra.param.obj.key", projectPassModel);
                            setResult(RESULT_OK, it);
                            finish();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is dismissed. No toast is shown and the user stays on
                // the results list.
                PromptManager.dismissDialog(progressDialog);
            }
        });
    }

    /**
     * Non-static inner class, so onReceive can reach the enclosing activity's adapter through
     * delAdapterDataForId.
     */
    class DeleteSearchDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras become 0. A type of 0 never equals the running activityType, so
            // delAdapterDataForId returns without doing anything.
            int dataType = intent.getIntExtra(SEARCH_DATA_TYPE,0);
            long  dataId = intent.getLongExtra(SEARCH_DATA_ID,0);
            delAdapterDataForId(dataId,dataType);
        }
    }
}
