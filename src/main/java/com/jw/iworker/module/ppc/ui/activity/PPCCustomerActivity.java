/*
 * Shows customers in two CustomerFragment pages and lets the user filter them by customer type.
 * Tapping the title builds a type list from the first stored MyBaseAll record and shows it as a
 * popup menu. Picking an entry renames the title and reloads every fragment in mFragmentList with
 * that type name. The right title image opens customer creation, and a RESULT_OK result for
 * request code 101 is handed back to this activity's caller.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCActivity;
import com.jw.iworker.module.ppc.ui.fragment.CustomerFragment;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PPCCustomerActivity extends BasePPCActivity{


    /**
     * Built in setMiddleTitle and handed to the popup menu on each title tap, so a picked entry
     * reaches processMenuItemClick.
     */
    private PromptManager.PopMenuCallback mPopmenuCallback;

    @Override
    protected int getActivityTag() {
        return R.integer.PPCCustomerActivity;
    }

    @Override
    protected void setMiddleTitle() {
        mPopmenuCallback = new PromptManager.PopMenuCallback<String>() {
            @Override
            public void onPopMenuItemClick(List<String> list, int position) {
                processMenuItemClick(list, position);
            }
        };
        setText("客户", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from the database on every tap, so a changed customer
                // definition shows without reopening the screen.
                List<String> types = getCustomerType();
                PromptManager.showCustomMessage(PPCCustomerActivity.this, types, mPopmenuCallback);
            }
        });
    }

    /**
     * Reads the entry by position from the same list the menu showed. A null entry leaves title
     * and data unchanged. Otherwise the name goes into the title in parentheses and is sent on to
     * refreshData.
     */
    private void processMenuItemClick(List<String> list, int position) {
        String typeName = list.get(position);
        if (typeName != null){
            setText("客户(" + typeName + ")");
            refreshData(typeName);
        }
    }

    @Override
    protected void setTitleRightImgRes() {
        setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(PPCCustomerActivity.this, NewCreateCustomerActivity.class);
                    startActivity(intent);
            }
        });
    }
    @Override
    protected int getPPCActivityType() {
        return 4;
    }
    @Override
    protected List<BaseFragment> getUIFragment() {
        List<BaseFragment> lFragments = new ArrayList<>();
        CustomerFragment allCustomerFragment = new CustomerFragment();
        // Both pages are the same fragment class and differ only in the type value, 0 or 1, set
        // into their arguments.
        allCustomerFragment.setArguments(setFragmentTypeBundle(0));
        lFragments.add(allCustomerFragment);

        CustomerFragment attentionCustomerFragment = new CustomerFragment();
        attentionCustomerFragment.setArguments(setFragmentTypeBundle(1));
        lFragments.add(attentionCustomerFragment);
        return lFragments;
    }

    private void refreshData(String typeName) {
        // Blank names and an empty or null fragment list do nothing. Each CustomerFragment
        // switches to its loading view first. Then every fragment, whatever its class, is
        // refreshed with the raw name, including the fixed first entry.
        if (StringUtils.isNotBlank(typeName) && mFragmentList != null && mFragmentList.size() > 0) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                BaseFragment fragment = mFragmentList.get(i);
                if (fragment instanceof CustomerFragment) {
                    ((CustomerFragment) mFragmentList.get(i)).setLoadingView();
                }
                fragment.refresh(typeName);
            }
        }
    }

    /**
     * Starts with the fixed first entry, then adds the comma-split options of the first customer
     * field whose key is customer_type_name. For example, options "VIP,Retail" give the first
     * entry, "VIP", "Retail". Only the first MyBaseAll row is read. With no row, no definition, no
     * customer array or no matching field, only the fixed entry comes back.
     */
    private List<String> getCustomerType() {
        List<String> types=new ArrayList<>();
        types.add("全部");

        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String customerDef = myBaseAll.getCustomer_def();
                if (customerDef != null) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString.containsKey("customer")) {
                        JSONArray customerJsonArray = customerDefJsonString.getJSONArray("customer");
                        for (int i = 0; i < customerJsonArray.size(); i++){
                            if ("customer_type_name".equals(customerJsonArray.getJSONObject(i).getString("key"))){
                                String[] arr= customerJsonArray.getJSONObject(i).getString("options").split(",");
                                for (int j = 0; j < arr.length; j++) {
                                    types.add(arr[j]);
                                }

                                return types;
                            }
                        }
                    }
                }
            }
        }
        return types;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 101 with RESULT_OK, the CustomerPassModel extra is copied under the same key
        // into a new result intent, and the activity finishes. The base handler still runs
        // afterwards in every case.
        if (requestCode == 101){
            if (resultCode == RESULT_OK){
                CustomerPassModel parameter =(CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                Intent it = new Intent();
                it.putExtra("extra.param.obj.key",parameter);
                setResult(RESULT_OK,it);
                finish();
            }
            }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
