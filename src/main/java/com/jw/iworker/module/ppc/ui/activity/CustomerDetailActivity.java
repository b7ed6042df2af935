/*
 * Fills in the customer-specific steps of the generic detail screen from BasePPCDetailActivity. A
 * detail response is parsed into a MyCustomer. On success the customer is stored locally,
 * published on the application instance, rendered by refreshView and then has its attachments
 * refreshed; on failure the local copy for the current id is deleted. refreshView clears
 * mViewContainer and rebuilds the rows: contacts first, then a divider, customer attributes,
 * custom fields, note and the visible-user list. addNodeCountLayout sets the order of the
 * related-record sections.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.ppc.ui.base.BasePPCDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.PPCActionInvoke;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 客户详情
 */

public class CustomerDetailActivity extends BasePPCDetailActivity<MyCustomer> {


    @Override
    protected int getActivityTag() {
        return R.integer.CustomerDetailActivity;
    }

    @Override
    protected MyCustomer parseDetailResponse(JSONObject response) {
        return CustomerHelper.customerWithDictionary(response);
    }

    @Override
    protected void loadDetailRequestFail() {
        // A failed detail load deletes the locally stored customer with this id, so the screen
        // does not keep showing a cached record the server did not return.
        DbHandler.delete(MyCustomer.class, id);
    }

    @Override
    protected void loadDetailRequestSuccess(MyCustomer  customer) {
        // Attended customers are saved with type "1", so the stored record carries that type
        // whatever the server sent.
        if (customer.is_attend()) {
            customer.setType(String.valueOf(1));
        }
        // The customer is stored before rendering, so the local copy is written even if building
        // the views later fails.
        DbHandler.add(customer);

        // The loaded customer is kept on the application instance beyond this screen's lifetime.
        IworkerApplication.getInstance().setMyCustomer(customer);

        refreshView(customer);
        refreshAttachment(customer.getPictures(), customer.getFiles());
    }

    @Override
    protected String getTitleText() {
        return "客户详情";
    }

    @Override
    protected void sendBottomStatusCountRequest(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // The application's PBC type is set to 1 before the count request is sent, and the counts
        // come from the customer-specific status endpoint.
        IworkerApplication.getInstance().setAppPBCType(1);
        NetworkLayerApi.requestCustomerStatusCount(params, listener);
    }

    @Override
    protected void refreshView(final MyCustomer customerModel) {
        // For a null model nothing is rendered, and name and the application's PBC name and id
        // keep their previous values.
        if(customerModel==null){
            return;
        }
        name = customerModel.getCustomer_name();

        IworkerApplication.getInstance().setAppPBCName(customerModel.getCustomer_name());
        IworkerApplication.getInstance().setAppPBCId(customerModel.getId());
        /**
         * 加载详情底部状态栏
         */
        mPPCActionInvoke = new PPCActionInvoke(this,customerModel.getId(),apptype);
        // The action buttons are derived from the customer's status by ActionParse, using the same
        // apptype given to PPCActionInvoke.
        mActionLayout.addActionBtn(
                mPPCActionInvoke,
                ActionParse.parse(customerModel,apptype)
        );
        // Old rows are removed first, so rendering again after a reload does not stack duplicate
        // rows.
        mViewContainer.removeAllViews();
        mTitleTextView.setText(StringUtils.replaceBlank(customerModel.getCustomer_name()));
        List<String> usernames = new ArrayList<>();
        if(customerModel.getView_users() != null && customerModel.getView_users().size() > 0 ){
            for(MyUser userModel : customerModel.getView_users()){
                // Only view users whose state is above 0 are collected; they are joined into the
                // "可查看用户" tip at the end.
                if( userModel.getState() > 0){
                    usernames.add(userModel.getName());
                }
            }
        }
        RealmList<CustomerContacts> contacts = customerModel.getContacts();
        if(CollectionUtils.isNotEmpty(contacts)){
            int size = contacts.size();
            int linkManNum = 0;
            for(CustomerContacts myCustomerContactsModel:contacts){
                if("1".equals(myCustomerContactsModel.getIs_main())){
                    createContentRelativeLayout("主联系人", myCustomerContactsModel.getName(), false);
                }else{
                    linkManNum += 1;
                    // Non-main contacts are numbered only when the list has more than one entry.
                    // For [main, A, B] (size 3) the labels are 主联系人, 联系人1, 联系人2; a single non-main
                    // contact gets just "联系人".
                    createContentRelativeLayout("联系人" + (size != 1 ? linkManNum+"" : "") , myCustomerContactsModel.getName(), false);
                }

                // The phone row is added with an arrow even when the phone is blank, and tapping
                // it passes that contact's phone to SmsUtils.showTelephone.
                ContentRelativeLayout telephone = createContentRelativeLayout("联系电话", myCustomerContactsModel.getPhone(), true);
                telephone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SmsUtils.showTelephone(CustomerDetailActivity.this, myCustomerContactsModel.getPhone());
                    }
                });

                if(StringUtils.isNotBlank(myCustomerContactsModel.getPosition())){
                    createContentRelativeLayout("联系人职位", myCustomerContactsModel.getPosition(), false);
                }
                if(StringUtils.isNotBlank(myCustomerContactsModel.getEmail())){
                    createContentRelativeLayout("联系人邮箱", myCustomerContactsModel.getEmail(), false);
                }
                // Custom contact fields appear in list order, and only those with a non-blank
                // value get a row.
                if(CollectionUtils.isNotEmpty(myCustomerContactsModel.getFields())){
                    for(CustomerFields myCustomerFields:myCustomerContactsModel.getFields()){
                        if(StringUtils.isNotBlank(myCustomerFields.getValue())){
                            createContentRelativeLayout(myCustomerFields.getName(), myCustomerFields.getValue(), false);
                        }
                    }
                }

            }
        }
        // The divider separates the contact block from the customer attributes and is added even
        // when there are no contacts.
        createDividerView();

        if(customerModel.getManager() != null){
            // The manager row is clickable and leads to the user screen for the manager's id.
            createContentRelativeLayout("客户负责人", customerModel.getManager().getName(), true)
                    .setOnClickListener(jumpToUserViewActivity(customerModel.getManager().getId()));
        }
        if(StringUtils.isNotBlank(customerModel.getCustomer_type_name())){
            createContentRelativeLayout("客户类型", customerModel.getCustomer_type_name(), false);
        }
        if(StringUtils.isNotBlank(customerModel.getProperty_name())){
            createContentRelativeLayout("客户属性", customerModel.getProperty_name(), false);
        }
        if(StringUtils.isNotBlank(customerModel.getProvince())){
            createContentRelativeLayout("省份", customerModel.getProvince(), false);
        }
        if(StringUtils.isNotBlank(customerModel.getCity())){
            createContentRelativeLayout("城市", customerModel.getCity(), false);
        }
        if(StringUtils.isNotBlank(customerModel.getFax())){
            createContentRelativeLayout("客户传真", customerModel.getFax(), false);
        }
        if(StringUtils.isNotBlank(customerModel.getCustomer_address())){
            // Coordinates of exactly 0.0 for both lat and lng count as "no location", so the
            // address is shown as a plain tip. If either value is non-zero, the row becomes
            // clickable and opens the map detail screen.
            if( customerModel.getLat() == 0.0 && customerModel.getLng() == 0.0){
                ViewUtils.addTips(mViewContainer, "客户地址", customerModel.getCustomer_address());
            }else{
                createContentRelativeLayout("客户地址", customerModel.getCustomer_address(), true)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CustomerDetailActivity.this, AttendDetailActivity.class);
                                LocationOneModel locationOneModel = new LocationOneModel();
                                locationOneModel.setmCustomerId(customerModel.getId());
                                locationOneModel.setLat(customerModel.getLat());
                                locationOneModel.setLng(customerModel.getLng());
                                locationOneModel.setAddress(customerModel.getCustomer_address());
                                locationOneModel.setmCustomerName(customerModel.getCustomer_name());
                                // The location model goes under "data", together with the type
                                // flag and location_type 1; the result comes back under request
                                // code 200.
                                intent.putExtra("data",locationOneModel);
                                intent.putExtra("extra.param.type1.key", true);
                                intent.putExtra("location_type", 1);
                                startActivityForResult(intent, 200);
                            }
                        });
            }
        }

        if(customerModel.getFields() != null && customerModel.getFields().size() > 0){
            for(CustomerFields customerFieldModel:customerModel.getFields()){
                if(StringUtils.isNotBlank(customerFieldModel.getValue())){
                    createContentRelativeLayout(customerFieldModel.getName(), customerFieldModel.getValue(), false);
                }
            }
        }

        if(StringUtils.isNotBlank(customerModel.getCustomer_note())){
            ViewUtils.addTips(mViewContainer, "备注", customerModel.getCustomer_note());
        }
        // ArrayList.toString gives "[a, b]", and the substring strips the brackets to get "a, b".
        // An empty list gives "[]", which becomes "", so the tip is skipped.
        String viewUserStr = usernames.toString().substring(1, usernames.toString().length() - 1);
        if(StringUtils.isNotBlank(viewUserStr)){
            ViewUtils.addTips(mViewContainer, "可查看用户", viewUserStr);
        }
    }

    @Override
    protected void addNodeCountLayout() {
        // The calls run in this order, which sets the top-to-bottom order of the related-record
        // sections.
        addDynamicLayout();
        addProjectLayout();
        addExpectedRLayout();
        addReturnMoneyLayout();
        addFeeLayout();
        addBusinessLayout();
        addTaskFlowLayout();
        addContractLayout();
        addCustomerOrderLayout();
    }

}
