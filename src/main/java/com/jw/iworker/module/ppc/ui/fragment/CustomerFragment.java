/*
 * Shows a swipe-refresh list of customers and, on a tap, either returns the chosen customer to the
 * calling activity or opens its detail screen. The list works in two modes keyed on typeName. With
 * the default name, server results are written to the local database and the adapter is reloaded
 * from it, ordered by lastreply. With any other name, results are kept only in the in-memory
 * customerList, with duplicates merged by id. The arguments type and need_to_replay, typeName and
 * the adapter's contents are shared by the loading, paging and click paths. MyRefreshInvoke links
 * the swipe layout's pull and load-more gestures back to loadDataFromNet.
 */
package com.jw.iworker.module.ppc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.adapter.MyCustomerAdapter;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * customer fragment
 */
public class CustomerFragment extends BaseFragment{



    public static CustomerFragment getInstance(){
        return new CustomerFragment();
    }

    @Override
    protected int getFragmentTag() {
        // Tag value read from resources, as BaseFragment requires.
        return R.integer.CustomerFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.my_swipe_refresh_layout;
    }

    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ListStatusLayout mListStatusLayout;


    /**
     * Index of the last tapped row; it is set on each tap but not read in this class.
     */
    private int currentPosition;
    private boolean needToReplay;
    /**
     * needToReplay comes from the need_to_replay argument; when true, a tap returns the customer
     * instead of opening its details.
     */
    private MyCustomerAdapter myCustomerAdapter;
    private MyRefreshInvoke mMyRefreshInvoke;
    /**
     * -1 until the type argument is set. A value of 0 means no type filter: the local query uses
     * no type column and no is_follow parameter is sent.
     */
    int type = -1;
    /**
     * The default name selects the database-backed mode, and any other name selects the in-memory
     * mode.
     */
    private String typeName = "全部";
    private String  lastTypeName="";
    /**
     * Holds customers for a non-default typeName only; it builds up across pages until the type
     * name changes.
     */
    private List<MyCustomer> customerList =new ArrayList<MyCustomer>();

    @Override
    protected void initView() {
        myCustomerAdapter=new MyCustomerAdapter();
        myCustomerAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
                MyCustomer customer = myCustomerAdapter.getDataAtPosition(position);
                // A tap on a row with no data is ignored.
                if(customer==null){
                    return;
                }
                if(needToReplay){
                    // Picker mode: copies the identifying, address, location and contact fields
                    // into a CustomerPassModel, returns it under extra.param.obj.key with
                    // RESULT_OK, and closes the host activity.
                    Intent it=new Intent();
                    CustomerPassModel customerPassModel =new CustomerPassModel();
                    customerPassModel.setId(customer.getId());
                    customerPassModel.setCustomer_name(customer.getCustomer_name());
                    customerPassModel.setCustomer_address(customer.getCustomer_address());
                    customerPassModel.setLng(customer.getLng());
                    customerPassModel.setLat(customer.getLat());
                    customerPassModel.setLink_man(customer.getLink_man());
                    customerPassModel.setLink_phone(customer.getLink_phone());
                    it.putExtra("extra.param.obj.key",customerPassModel);
                    getActivity().setResult(Activity.RESULT_OK,it);
                    getActivity().finish();
                }else {
                    // Browse mode: the detail screen gets the customer's apptype and id.
                    Intent intent = new Intent(getActivity(),NewCustomerDetailActivity.class);
                    intent.putExtra("apptype_key",customer.getApptype());
                    intent.putExtra("id",customer.getId());
                    getActivity().startActivity(intent);
                }

            }
        });
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
    }

    @Override
    protected void initEvent() {
        // initData hands this object to the swipe layout, so it must be created here before
        // initData runs.
        mMyRefreshInvoke=new MyRefreshInvoke(this);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Puts the status layout into status 4 and then reloads with the current typeName,
                // as refresh does.
                mListStatusLayout.setStatus(4);
                refresh(typeName);
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle=getArguments();
        if(bundle!=null) {
            // Keys that are missing leave the field defaults, which are type -1 and needToReplay
            // false.
            if(bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
            if(bundle.containsKey("need_to_replay")){
                needToReplay = bundle.getBoolean("need_to_replay",false);
            }
        }
        mySwipeRefreshLayout.setAdapter(myCustomerAdapter);
        // Registers pull-to-refresh and load-more to call back through MyRefreshInvoke.
        mySwipeRefreshLayout.setRefreshAction(mMyRefreshInvoke, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(typeName.equals("全部")){
            // Reloads at least 10 rows, or as many as are already shown, so returning to the
            // screen keeps the scroll depth. For example, 3 shown rows reload 10 and 25 shown rows
            // reload 25.
            int cnt = myCustomerAdapter.getItemCount()>=10?myCustomerAdapter.getItemCount():10;
            loadDataFromLocal(cnt,true);
        }else{
            refresh(typeName);
        }
    }

    /**
     * Reads the newest cnt customers by lastreply, filtered on the type column unless type is 0,
     * and shows them. It then fetches newer server data if asked; callers from the network path
     * pass false so the calls do not loop.
     */
    private void loadDataFromLocal(int cnt,boolean isShouldLoadFromNet) {
        List<MyCustomer> result;
        if (type == 0) {
            result = DbHandler.findTopElements(MyCustomer.class, "lastreply", cnt);
        } else {
            result = DbHandler.findTopElementsByEqualFields(MyCustomer.class, "lastreply","type", String.valueOf(type), cnt);
        }
        myCustomerAdapter.refreshWithLocalData(result);
        if(isShouldLoadFromNet) {
            loadDataFromNet(false);
        }
    }

    private void loadDataFromNet(final boolean isLoadMore) {

        NetworkLayerApi.requestCustomer(prepareParams(isLoadMore), new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray array) {
                        mySwipeRefreshLayout.disMissRefreshAnimation();
                        // Default mode: followed customers are tagged with the current type before
                        // being stored, so the type-filtered local query can find them. The
                        // adapter is then refilled from the database, widened by the number of
                        // received rows. For example, 10 shown plus 5 received reloads the top 15.
                        if(typeName.equals("全部")){
                            for (int i = 0; i < array.size(); i++) {
                                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(array.getJSONObject(i));
                                if(myCustomer.is_attend()){
                                    myCustomer.setType(String.valueOf(type));
                                }
                                DbHandler.add(myCustomer);
                            }
                            loadDataFromLocal((myCustomerAdapter.getItemCount() + array.size()),false);
                        }else{
                            //分页
                            List<MyCustomer> newCustomers = new ArrayList<MyCustomer>();
                            for(int i=0;i<array.size();i++){
                                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(array.getJSONObject(i));
                                newCustomers.add(myCustomer);
                            }

                            if (lastTypeName!=typeName){
                                customerList.clear();
                            }
                            // Removes old entries whose ids appear in the new page, appends the
                            // page, and re-sorts newest first by the string form of lastreply.
                            addAllAndClearRepeatData(newCustomers, customerList);
                            Collections.sort(customerList, new Comparator<MyCustomer>() {
                                @Override
                                public int compare(MyCustomer lhs, MyCustomer rhs) {
                                    return String.valueOf(rhs.getLastreply()).compareTo(String.valueOf(lhs.getLastreply()));
                                }
                            });
                            myCustomerAdapter.refreshWithLocalData(customerList);
                        }
                        // Records which type name the list now reflects, so the next response can
                        // tell whether to start over.
                        lastTypeName = typeName;
                        // Updates the empty or content status from whatever the adapter now holds.
                        mListStatusLayout.checkListDataSetStatus(myCustomerAdapter.getData(), 1);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mySwipeRefreshLayout.disMissRefreshAnimation();
                        ToastUtils.showNetErrorToast();
                        // Lets the status layout choose an error view from the error and the
                        // current data.
                        mListStatusLayout.checkListDataIsException(error, myCustomerAdapter.getData());
                    }
                });
    }



    /**
     * Merges newProjects into projectList, replacing entries that share an id. For example,
     * existing ids [1,2,3] and new ids [2,4] give [1,3,2,4]. The id scan is skipped when either
     * list is empty, and a null newProjects reaches addAll.
     */
    private void addAllAndClearRepeatData(List<MyCustomer> newProjects,List<MyCustomer> projectList) {
        if(newProjects!=null&&newProjects.size()>0&&projectList.size()>0){
            for(int i=0;i<newProjects.size();i++){
                MyCustomer myProject=newProjects.get(i);
                long id=myProject.getId();
                checkIdIfExistsDelData(id, projectList);
            }
        }
        projectList.addAll(newProjects);
    }
    /**
     * Removes every entry with the given id, using the iterator so removal during the walk is
     * allowed.
     */
    private void checkIdIfExistsDelData(long id,List<MyCustomer> list) {
        Iterator<MyCustomer> iterator=list.iterator();
        while (iterator.hasNext()){
            MyCustomer project=iterator.next();
            if(project.getId()==id){
                iterator.remove();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private Map<String, Object> prepareParams(boolean isLoadMore) {

        Map<String, Object> params = new HashMap<>();
        // type 0 sends no follow filter, and any other value, including the default -1, is sent as
        // is_follow.
        if(type!=0) {
            params.put("is_follow", type);
        }
        // The default or a blank type name sends no ctype, so the server is not filtered by type.
        if (StringUtils.isBlank(typeName)||typeName.equals("全部")){

        }else {
            params.put("ctype",typeName);
        }
        params.put("count", 10);
        long time = 0;
        // Only load-more uses a cursor: the last shown row's lastreply divided by 1000.0 and
        // converted through DateUtils. A refresh leaves time at 0, so since_time is always 0.
        if (myCustomerAdapter.getItemCount() > 0) {
            if (isLoadMore)
                time = DateUtils.mDoubletoLong(myCustomerAdapter.getDataAtPosition(myCustomerAdapter.getItemCount() - 1).getLastreply()/1000.0);
        }
        if (isLoadMore)
            params.put("max_time", time);
        else
            params.put("since_time", time);
        return params;
    }

    @Override
    public void refresh(Object object) {
        // Only String arguments are acted on; they become the new typeName and start a non-paged
        // network load with the spinner shown.
        if(object instanceof String){
            typeName = object.toString();
            mySwipeRefreshLayout.disMissRefreshAnimation();
            mySwipeRefreshLayout.setRefreshing(true);
            mMyRefreshInvoke.refreshNew();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setLoadingView() {
        // Same status code the reload button sets before it reloads.
        mListStatusLayout.setStatus(4);
    }

    /**
     * Holds the fragment weakly so the swipe layout's reference to this callback does not keep the
     * fragment alive; once the fragment is collected, gestures do nothing.
     */
    private static class MyRefreshInvoke implements MySwipeRefreshLayout.RefreshInterface{
        private WeakReference<CustomerFragment> mCustomerFragmentWeakReference=null;
        public MyRefreshInvoke(CustomerFragment customerFragment){
            mCustomerFragmentWeakReference=new WeakReference<>(customerFragment);
        }
        @Override
        public void refreshNew() {
            if(mCustomerFragmentWeakReference!=null){
                CustomerFragment customerFragment=mCustomerFragmentWeakReference.get();
                if(customerFragment!=null){
                    customerFragment.loadDataFromNet(false);
                }
            }
        }

        @Override
        public void refreshMore() {
            if(mCustomerFragmentWeakReference!=null){
                CustomerFragment customerFragment=mCustomerFragmentWeakReference.get();
                if(customerFragment!=null){
                    // Load-more pages backward from the oldest shown row through max_time.
                    customerFragment.loadDataFromNet(true);
                }
            }
        }
    }
}
