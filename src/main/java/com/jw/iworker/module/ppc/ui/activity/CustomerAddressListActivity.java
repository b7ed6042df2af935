/*
 * Shows the address-and-contact entries of one customer in a pull-to-refresh list, with load-more
 * turned off. initEvent reads the customer id, name, contacts and post id from the launching
 * intent. It then reads the customer definition JSON from the first stored MyBaseAll row to find
 * the field list of the "customer_address" entry. Each refresh sends customer_id to the server,
 * parses every returned object into a CustomerAddressBean, replaces mListData, and rebuilds
 * editDataArray as a JSON copy of the same list. The top-right button hands that array and the
 * field list to CreateCustomerEntryActivity, and an OK result from it reloads the list. Tapping an
 * address with non-zero coordinates opens AttendDetailActivity, and tapping the phone row passes
 * the number to SmsUtils.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.ppc.bean.CustomerAddressBean;
import com.jw.iworker.module.ppc.bean.CustomerContactModel;
import com.jw.iworker.module.ppc.bean.MyCustomerField;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAddressListActivity extends BaseListActivity{


    /**
     * Set only from the intent extra; it stays 0 when the extra is absent, and
     * getCustomerAddressListData then sends no request at all.
     */
    private long customerId;
    private String customerName;

    /**
     * Request code for the create/edit screen; onActivityResult reloads the list only when this
     * code comes back with RESULT_OK.
     */
    private static int RQ_CODE_FOR_EDIT = 100;

    /**
     * JSON mirror of the loaded addresses, in the same order as mListData. It is cleared and
     * refilled by prepareEditData rather than replaced, and sent as a string to the create screen.
     */
    private JSONArray editDataArray = new JSONArray();

    /**
     * Passed through unchanged to both the create screen and the location screen; it is null when
     * the launching intent has no such extra.
     */
    private List<CustomerContactModel>contacts;
    private long postId;
    /**
     * titleType, myCustomerFields and title are set only when getCustomerAddressItems finds a
     * "customer_address" entry; otherwise they stay null and the create button does nothing.
     */
    private String titleType;
    private List<MyCustomerField>myCustomerFields;
    private String title;

    public static final String CUSTOMER_ADDRESS_CUSTOMER_ID = "customer_address_customer_id";
    public static final String CUSTOMER_ADDRESS_CUSTOMER_NAME= "customer_address_customer_name";
    public static final String CUSTOMER_ADDRESS_CUSTOMER_CONTACT = "customer_address_customer_contact";
    public static final String CUSTOMER_ADDRESS_CUSTOMER_POST_ID = "customer_address_customer_post_id";



    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.swipeRefreshLayout).setBackgroundResource(R.color.pay_status_query_top_gray);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Paging is off, so one request returns the whole address list and onRefresh is the only
        // load path.
        enableLoadMore(false);
        Intent intent = getIntent();
        if(intent.hasExtra(CUSTOMER_ADDRESS_CUSTOMER_ID)){
            customerId =  intent.getLongExtra(CUSTOMER_ADDRESS_CUSTOMER_ID,0);
        }
        if(intent.hasExtra(CUSTOMER_ADDRESS_CUSTOMER_NAME)){
            customerName  = intent.getStringExtra(CUSTOMER_ADDRESS_CUSTOMER_NAME);
        }
        if(intent.hasExtra(CUSTOMER_ADDRESS_CUSTOMER_CONTACT)){
            contacts = (List<CustomerContactModel>) intent.getSerializableExtra(CUSTOMER_ADDRESS_CUSTOMER_CONTACT);
        }
        if(intent.hasExtra(CUSTOMER_ADDRESS_CUSTOMER_POST_ID)){
            postId = intent.getLongExtra(CUSTOMER_ADDRESS_CUSTOMER_POST_ID,0);
        }
        // Runs synchronously against the local database before the button listener is set, so the
        // field list is already known when the button can be tapped.
        getCustomerField();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCreate();
            }
        });
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerAddressListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.customer_address_list_item_layout, null);
        return  new AddressViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.create_customer_address_and_contact);
    }

    @Override
    public void onRefresh(int action) {
        // The action argument is ignored; every kind of refresh reloads the full list.
        getCustomerAddressListData();
    }

    private void getCustomerAddressListData(){
        if(customerId>0){
            Map<String,Object>params = new HashMap<String,Object>();
            params.put("customer_id",customerId);
            NetworkLayerApi.getCustomerAddressList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Called first, so the refresh indicator stops even when the response has no
                    // "data" array and the list is left as it was.
                    onRefreshCompleted();
                    if(response!=null && response.containsKey("data")){
                        JSONArray dataArray = response.getJSONArray("data");
                        if(dataArray!=null){
                            int dataSize   = dataArray.size();
                            List<CustomerAddressBean>addressBeens = new ArrayList<CustomerAddressBean>();
                            for (int dataIndex =0 ;dataIndex<dataSize;dataIndex++){
                                JSONObject dataObject = dataArray.getJSONObject(dataIndex);
                                if(dataObject!=null){
                                    CustomerAddressBean addressBeen = parseDataObjectToCustomerAddressBean(dataObject);
                                    addressBeens.add(addressBeen);
                                }
                            }
                            // The list is replaced, not appended. For example, if the server
                            // returns 3 objects and one is null, the list becomes those 2 beans.
                            mListData = addressBeens;
                            // Must follow the rebuild of addressBeens so that editDataArray
                            // matches the list the user now sees.
                            prepareEditData(addressBeens);
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onRefreshCompleted();
                    ToastUtils.showShort(error.getMessage());
                }
            });
        }
    }

    /**
     * Each key is copied only if present; a missing key leaves that bean field at its default. For
     * is_main, only the string "1" marks the default address, and any other value gives false.
     */
    private CustomerAddressBean parseDataObjectToCustomerAddressBean(JSONObject dataObject){
        CustomerAddressBean addressBeen = new CustomerAddressBean();
        if(dataObject.containsKey("id")){
            addressBeen.setId(dataObject.getString("id"));
        }
        if(dataObject.containsKey("contact_name")){
            addressBeen.setContactName(dataObject.getString("contact_name"));
        }
        if(dataObject.containsKey("contact_phone")){
            addressBeen.setContactPhone(dataObject.getString("contact_phone"));
        }
        if(dataObject.containsKey("address_info")){
            addressBeen.setAddressInfo(dataObject.getString("address_info"));
        }
        if(dataObject.containsKey("lng")){
            addressBeen.setLng(dataObject.getString("lng"));
        }
        if(dataObject.containsKey("lat")){
            addressBeen.setLat(dataObject.getString("lat"));
        }
        if(dataObject.containsKey("is_main")){
            addressBeen.setDefault("1".equals(dataObject.getString("is_main")));
        }
        if(dataObject.containsKey("post_id")){
            addressBeen.setPostId(dataObject.getString("post_id"));
        }
        if(dataObject.containsKey("customer_id")){
            addressBeen.setCustomerId(dataObject.getLong("customer_id"));
        }
        return addressBeen;
    }

    /**
     * Builds the edit payload from the beans. is_main is written here as a boolean from isDefault,
     * not as the "1" string read from the server. post_id and customer_id are not copied.
     */
    private void prepareEditData(List<CustomerAddressBean>addressBeens){
        // Clearing first keeps a reload from appending a second copy of every address.
        editDataArray.clear();
        int dataSize  =addressBeens.size();
        for(int dataIndex=0;dataIndex<dataSize;dataIndex++){
            CustomerAddressBean customerAddressBean = addressBeens.get(dataIndex);
            JSONObject dataObject = new JSONObject();
            dataObject.put("contact_name",customerAddressBean.getContactName());
            dataObject.put("contact_phone",customerAddressBean.getContactPhone());
            dataObject.put("address_info",customerAddressBean.getAddressInfo());
            dataObject.put("is_main",customerAddressBean.isDefault());
            dataObject.put("id",customerAddressBean.getId());
            dataObject.put("lng",customerAddressBean.getLng());
            dataObject.put("lat",customerAddressBean.getLat());
            editDataArray.add(dataObject);
        }
    }

    /**
     * Only the first MyBaseAll row is read. Nothing is set when there are no rows, the definition
     * is blank, or it has no "entry" key.
     */
    private void getCustomerField(){
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String customerDef = myBaseAll.getCustomer_def();
                if(StringUtils.isNotBlank(customerDef)){
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString.containsKey("entry")) {
                        JSONArray entryObjects = customerDefJsonString.getJSONArray("entry");
                        int entryObjectsSize = entryObjects.size();
                        for (int entryObjectIndex = 0; entryObjectIndex < entryObjectsSize; entryObjectIndex++) {
                            JSONObject entryObject = entryObjects.getJSONObject(entryObjectIndex);
                            // Every entry is passed on. If more than one is "customer_address",
                            // the last match wins, because each match recreates myCustomerFields.
                            getCustomerAddressItems(entryObject);
                        }
                    }
                }
            }
        }
    }

    private void getCustomerAddressItems(JSONObject entryObject) {
        // This local variable shadows the field; the field is assigned only when the entry
        // matches.
        String titleType = entryObject.getString("title_type");
        if ("customer_address".equals(titleType) && entryObject.containsKey("items")) {
            this.titleType = titleType;
            title = getString(R.string.create_customer_address_and_contact);
            JSONArray itemsArray = entryObject.getJSONArray("items");
            if (itemsArray != null) {
                int itemsArraySize = itemsArray.size();
                myCustomerFields  = new ArrayList<MyCustomerField>();
                for (int itemsIndex = 0; itemsIndex < itemsArraySize; itemsIndex++) {
                    JSONObject itemObject = itemsArray.getJSONObject(itemsIndex);
                    if (itemObject != null) {
                        // Null items are skipped, so the field list can be shorter than "items".
                        MyCustomerField myCustomerField = MyCustomerField.parse(itemObject);
                        myCustomerFields.add(myCustomerField);
                    }
                }
            }
        }
    }

    private void jumpToCreate(){
        // The button is a no-op until at least one address field has been parsed.
        if(CollectionUtils.isNotEmpty(myCustomerFields)){
            Intent intent = new Intent(this,CreateCustomerEntryActivity.class);
            // The whole current list goes as one JSON string, so the create screen sees every
            // existing address, not just a new one.
            intent.putExtra("create_customer_entry_data",editDataArray.toString());
            intent.putExtra("create_customer_entry_items",(Serializable) myCustomerFields);
            intent.putExtra("create_customer_entry_title_type",titleType);
            intent.putExtra("create_customer_entrt_title",title);
            // The customer id travels under the create_customer_address_info key; here postId
            // comes from the launching intent, not from any single address.
            intent.putExtra("create_customer_address_info",customerId);
            intent.putExtra(CUSTOMER_ADDRESS_CUSTOMER_CONTACT,(Serializable) contacts);
            intent.putExtra("create_customer_address_post_id",postId);
            intent.putExtra("create_customer_is_for_edit_address",true);
            startActivityForResult(intent,RQ_CODE_FOR_EDIT);

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create screen leaves the list untouched; only RESULT_OK for RQ_CODE_FOR_EDIT
        // triggers a reload.
        if(resultCode==RESULT_OK){
            if(requestCode==RQ_CODE_FOR_EDIT){
                getCustomerAddressListData();
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        return new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this,R.drawable.customer_address_list_divider));
    }


    /**
     * Binds one CustomerAddressBean to a row and sets that row's phone and address click handlers.
     */
    class AddressViewHolder extends BaseViewHolder{

        View itemView;

        TextView addressInfoText;
        ContentRelativeLayout contactNameCRL;
        ContentRelativeLayout contactPhoneCRL;
        ImageView locationTipImg;


        LinearLayout addressInfoLL;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            addressInfoText = (TextView)itemView.findViewById(R.id.customer_address_info_text);
            contactNameCRL = (ContentRelativeLayout)itemView.findViewById(R.id.customer_address_contact_name_crl);
            contactPhoneCRL = (ContentRelativeLayout)itemView.findViewById(R.id.customer_address_contact_phone_crl);
            locationTipImg = (ImageView)itemView.findViewById(R.id.show_location_tip_img);
            addressInfoLL = (LinearLayout)itemView.findViewById(R.id.customer_address_info_ll);

        }



        /**
         * Left empty; clicks are handled by the per-view listeners attached in onBindViewHolder.
         */
        @Override
        protected void onItemClick(View itemView, int position) {

        }

        @Override
        protected void onBindViewHolder(final int position) {
            // mListData holds only CustomerAddressBean, as set by getCustomerAddressListData.
            CustomerAddressBean addressBean = (CustomerAddressBean)mListData.get(position);
            addressInfoText.setText(addressBean.getAddressInfo());
            contactNameCRL.setRightTextViewText(addressBean.getContactName());
            contactNameCRL.setLeftTextViewText("联系人姓名");
            final String phoneString = addressBean.getContactPhone();
            contactPhoneCRL.setRightTextViewText(phoneString);
            contactPhoneCRL.setLeftTextViewText("联系人电话");
            // If either coordinate is null, or both parse to exactly 0, the "nor" icon is shown;
            // otherwise the "prs" icon is shown. For example, lat "31.2" with lng "0" shows "prs".
            if(addressBean.getLat()!=null && addressBean.getLng()!=null){
                if(Double.valueOf(addressBean.getLat()).doubleValue()==0&&Double.valueOf(addressBean.getLng()).doubleValue()==0){
                    locationTipImg.setBackgroundResource(R.mipmap.icon_jw_create_customer_location_logo_nor);
                }else{
                    locationTipImg.setBackgroundResource(R.mipmap.icon_jw_create_customer_location_logo_prs);
                }
            }else{
                locationTipImg.setBackgroundResource(R.mipmap.icon_jw_create_customer_location_logo_nor);
            }

            // The listener is replaced on every bind. It checks the text shown in the row, but
            // dials phoneString captured at bind time.
            contactPhoneCRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StringUtils.isNotBlank(contactPhoneCRL.getText())){
                        SmsUtils.showTelephone(CustomerAddressListActivity.this,phoneString);
                    }
                }
            });

            addressInfoLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Re-reads the bean at click time using the position captured when the row was
                   // bound.
                   CustomerAddressBean addressBean = (CustomerAddressBean)mListData.get(position);
                    if(addressBean.getLat()!=null && addressBean.getLng()!=null){
                        // Here both coordinates must be non-zero. With lat "31.2" and lng "0", the
                        // row shows the "prs" icon, but a tap opens nothing.
                        if(Double.valueOf(addressBean.getLat()).doubleValue()!=0&&Double.valueOf(addressBean.getLng()).doubleValue()!=0){
                            Intent intent = new Intent(CustomerAddressListActivity.this,AttendDetailActivity.class);
                            LocationOneModel locationOneModel = new LocationOneModel();
                            locationOneModel.setmCustomerId(customerId);
                            locationOneModel.setmCustomerName(customerName);
                            // The address id string must parse as a long for this model to be
                            // built.
                            locationOneModel.setCustomerAddressId(Long.valueOf(addressBean.getId()));
                            locationOneModel.setLat(Double.valueOf(addressBean.getLat()));
                            locationOneModel.setLng(Double.valueOf(addressBean.getLng()));
                            locationOneModel.setAddress(addressBean.getAddressInfo());
                            locationOneModel.setContactName(addressBean.getContactName());
                            locationOneModel.setContactPhone(addressBean.getContactPhone());
                            locationOneModel.setDefaultAddress(addressBean.isDefault());
                            intent.putExtra("data",locationOneModel);
                            intent.putExtra("extra.param.type1.key",true);
                            intent.putExtra("location_type",1);
                            // Carries the same form-field extras that jumpToCreate sends, so the
                            // location screen can reuse them.
                            intent.putExtra("create_customer_entry_items",(Serializable) myCustomerFields);
                            intent.putExtra("create_customer_entry_title_type",titleType);
                            intent.putExtra("create_customer_entrt_title",title);
                            intent.putExtra("create_customer_address_info",customerId);
                            intent.putExtra(CustomerAddressListActivity.CUSTOMER_ADDRESS_CUSTOMER_CONTACT,(Serializable) contacts);
                            // Unlike jumpToCreate, this sends the tapped address's own post_id.
                            intent.putExtra("create_customer_address_post_id",addressBean.getPostId());
                            startActivity(intent);
                        }
                    }

                }
            });

        }
    }

}
