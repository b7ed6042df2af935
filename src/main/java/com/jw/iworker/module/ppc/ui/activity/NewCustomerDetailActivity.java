/*
 * Builds a customer detail screen from two sources: a field definition stored locally in the first
 * MyBaseAll row, and the detail response fetched by loadDetail. initData reads the definition
 * first. It creates one tappable row per entry section and records each section's item keys and
 * names. Each loadDetail response then clears the per-load state and adds header rows and manager
 * and viewer rows. It also caches the header values, the single-record sections (basic_info,
 * finance) and the contacts array. The row listeners and the edit button read those caches when
 * tapped and pass them to the next screens as Intent extras. Until a response has been parsed, the
 * section rows open nothing. The parsed MyCustomer is saved to the database and also drives the
 * attachment area and the action buttons.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.ppc.bean.CustomerContactModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.PPCActionInvoke;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Typed on MyCustomer, which parseDetailResponse produces from the response and
 * loadDetailRequestSuccess stores.
 */
public class NewCustomerDetailActivity extends BasePPCDetailActivity<MyCustomer> implements View.OnClickListener{

    private TextView customerNameText;
    private LinearLayout headerItemContainerLL;
    /**
     * Header field definitions from the stored customer definition. If that definition has no
     * "header" key this stays null, and getHeaderEachItem then adds only the manager and viewer
     * rows.
     */
    private JSONArray headerItems;
    /**
     * Configured header key to display name, for every header field except customer_name. It is
     * emptied on each load.
     */
    private Map<String, String> headerItemsMap = new HashMap<>();
    /**
     * Every top-level response key mapped to its string form. clearViewAndDataForUpdata leaves it
     * alone, so keys from an earlier response remain unless a new response overwrites them.
     */
    private Map<String, String> headerItemsValueMap = new HashMap<>();
    private LinearLayout entryObjectContainerLL;

    /**
     * Zero means the latest response had no manager object. It is reset to zero before each
     * response is applied.
     */
    private long mManagerId = 0;
    private String mManagerName;
    /**
     * Viewer ids. The set drops duplicates, and viewRightMembers keeps id to name for the same
     * viewers.
     */
    private Set<Long> mAssignUserIds = new HashSet<>();

    private Map<Long, String> viewRightMembers = new HashMap<>();

    /**
     * Taken from the top-level customer_name and customer_id keys only when they are present.
     * Otherwise the previous value is kept and passed on to the sub-screens.
     */
    private String customerName;
    private long customerId;
    /*存储一个单条数据*/
    private Map<String,Map<String,Object>> entryObjectDataMap = new HashMap<>();
    /*存储一组数据*/
    private Map<String,String> entryArrayDataMap = new HashMap<>();
    /*与entry相关的key 和 name*/
    private Map<String,List<CustomerDetailEntryActivity.ItemKeyAndName>> itemKeyAndNameMap = new HashMap<>();

    private TitleImageLayout attachmentLayout;

    /**
     * Assigned in loadDetail before the edit listener is installed. That listener reads its
     * pictures and files.
     */
    private MyCustomer customer;
    /**
     * Filled by getCustomerContact and handed to the address screen as a Serializable list.
     */
    private List<CustomerContactModel> contacts = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.NewCreateDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.customer_detail_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        customerNameText = (TextView) findViewById(R.id.project_name_content);
        headerItemContainerLL = (LinearLayout) findViewById(R.id.content);
        entryObjectContainerLL = (LinearLayout) findViewById(R.id.customer_detail_entry_container_ll);
        attachmentLayout= (TitleImageLayout) findViewById(R.id.enclosure_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        // Entry section rows are created from the stored definition alone, before any response
        // exists. Their listeners look up the cached data only when tapped.
        getCustomerField();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Resets everything a response writes into, so a repeated loadDetail does not stack duplicate
     * header rows or keep old viewers and contacts. Entry rows and itemKeyAndNameMap are not
     * touched, because they come from the definition.
     */
    private void clearViewAndDataForUpdata(){
        /*清除基础信息数据*/
        headerItemsMap.clear();
        headerItemContainerLL.removeAllViews();
        mManagerId = 0;
        mManagerName = null;
        mAssignUserIds.clear();
        viewRightMembers.clear();
        /*清除entry栏的数据*/
        entryArrayDataMap.clear();
        entryObjectDataMap.clear();
        contacts.clear();
    }

    /**
     * Uses only the first stored MyBaseAll row. Any missing or blank step ends quietly, leaving
     * headerItems null and no entry rows.
     */
    private void getCustomerField(){
//        客户字段配置
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String customerDef = myBaseAll.getCustomer_def();
                if (!StringUtils.isBlank(customerDef)) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString != null) {
                        if (customerDefJsonString.containsKey("header")) {
                            headerItems = customerDefJsonString.getJSONArray("header");
                        }

                        if (customerDefJsonString.containsKey("entry")) {
                            JSONArray entryObjects = customerDefJsonString.getJSONArray("entry");
                            if (entryObjects != null) {
                                int entryObjectsSize = entryObjects.size();
                                for (int entryObjectIndex = 0; entryObjectIndex < entryObjectsSize; entryObjectIndex++) {
                                    JSONObject entryObject = entryObjects.getJSONObject(entryObjectIndex);
                                    if (entryObject != null){
                                        getEachEntryObject(entryObject);
                                    }
                                }
                                // Hides the divider under the last entry row. The cast holds
                                // because getEachEntryObject adds only ContentRelativeLayout
                                // children. With no rows, lastIndex is -1 and this is skipped.
                                int lastIndex = entryObjectContainerLL.getChildCount() -1 ;
                                if (lastIndex >= 0){
                                    ((ContentRelativeLayout)entryObjectContainerLL.getChildAt(lastIndex)).setVisibleBottomLine(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the definition rather than the response, so header rows follow definition order. The
     * manager and viewer rows are appended even when headerItems is null or the response has no
     * "header" object.
     */
    private void getHeaderEachItem(JSONObject allDataObject){
        if (headerItems != null){

            int headerItemSize = headerItems.size();
            if (allDataObject.containsKey("header")) {
                JSONObject dataObject = allDataObject.getJSONObject("header");
                for (int headerItemIndex = 0; headerItemIndex < headerItemSize; headerItemIndex++) {
                    JSONObject headerItemObject = headerItems.getJSONObject(headerItemIndex);
                    if (headerItemObject != null) {
                        String headerItemKey = headerItemObject.getString("key");
                        String headerItemName = headerItemObject.getString("name");
                        // customer_name fills the title text instead of becoming a row.
                        if ("customer_name".equals(headerItemKey)) {
                            customerNameText.setText(dataObject.getString(headerItemKey));
                        } else {
                            // The key and name are recorded even when the value below is blank and
                            // no row is added.
                            headerItemsMap.put(headerItemKey, headerItemName);

                            String headerItemData = dataObject.getString(headerItemKey);
                            if (StringUtils.isNotBlank(headerItemData)) {
                                ContentRelativeLayout headerItemCRl = createContentRelativeLayout(headerItemName, headerItemData, false);
                                headerItemContainerLL.addView(headerItemCRl);
                            }
                        }
                    }
                }
            }
        }

        addHeaderFixItem(allDataObject);
    }

    /**
     * Reads manager and view_users from the top level of the response, not from its "header"
     * object.
     */
    private void addHeaderFixItem(JSONObject dataObject){
        if (dataObject.containsKey("manager")) {
            JSONObject managerObject = dataObject.getJSONObject("manager");
            String managerName = managerObject.getString("name");
            long managerId = managerObject.getLong("id");

            ContentRelativeLayout managerCRl = createContentRelativeLayout(getString(R.string.create_customer_customer_recharge), managerName, true);
            mManagerId = managerId;
            mManagerName = managerName;
            headerItemContainerLL.addView(managerCRl);
            // The tag must be set before setSpecOnClick, because the "manager" case reads getTag
            // once when it builds the listener.
            managerCRl.setTag(managerId);
            setSpecOnClick(managerCRl, "manager");
        }

        //可见权限
        if (dataObject.containsKey("view_users")) {
            List<String> viewUserNames = new ArrayList<>();
            JSONArray viewUsersArray = dataObject.getJSONArray("view_users");
            int viewUserSize = viewUsersArray.size();
            for (int viewUserIndex = 0; viewUserIndex < viewUserSize; viewUserIndex++) {
                JSONObject viewUser = viewUsersArray.getJSONObject(viewUserIndex);
                if (viewUser.containsKey("name")) {
                    viewUserNames.add(viewUser.getString("name"));
                    if (viewUser.containsKey("id")) {
                        // A viewer with a name but no id is still listed in the tip, but it is
                        // left out of both id collections used for editing.
                        mAssignUserIds.add(viewUser.getLong("id"));
                        viewRightMembers.put(viewUser.getLong("id"), viewUser.getString("name"));
                    }
                }
            }

            // Strips the brackets from the list's toString. For example, names A and B give "[A,
            // B]", which becomes "A, B". An empty list gives "", so no tip is added.
            String viewUserNameStr = viewUserNames.toString().substring(1, viewUserNames.toString().length() - 1);

            if (StringUtils.isNotBlank(viewUserNameStr)) {
                ViewUtils.addTips(headerItemContainerLL, getString(R.string.create_customer_right_to_view_user), viewUserNameStr);
            }
        }
    }

    /**
     * Picks a listener by key. Keys with no case, and "customer_address", get none here; the
     * address row gets its own listener in getEachEntryObject.
     */
    private void setSpecOnClick(final ContentRelativeLayout itemCRl,final String itemKey) {
        switch (itemKey) {
            case "manager":
                itemCRl.setOnClickListener(jumpToUserViewActivity((long) itemCRl.getTag()));
                break;
            case "basic_info":
            case "finance":
                itemCRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*进入二级界面*/
                        Map<String, Object> entryObjectMap = entryObjectDataMap.get(itemKey);
                        if (entryObjectMap != null){
                            Intent intent = new Intent(NewCustomerDetailActivity.this,CustomerDetailEntryActivity.class);
                            // The cast works because newGetItemValue stores a HashMap.
                            intent.putExtra("customer_entry_data_map",(Serializable) entryObjectMap);
                            intent.putExtra("customer_entry_data_key_and_name",(Serializable)itemKeyAndNameMap.get(itemKey));
                            // The title and type tags were set on the row by getEachEntryObject.
                            intent.putExtra("customer_entry_title",(String)itemCRl.getTag(R.id.entry_object_title));

                            intent.putExtra("customer_entry_customer_name",customerName);

                            intent.putExtra("customer_entry_title_type",(String)itemCRl.getTag(R.id.entry_object_title_type));
                            startActivity(intent);
                        }
                    }
                });
                break;
            case "contacts":
                itemCRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*进入二级界面*/
                        String dataArrayString = entryArrayDataMap.get(itemKey);
                        if (StringUtils.isNotBlank(dataArrayString)) {
                            Intent intent = new Intent(NewCustomerDetailActivity.this,CustomerDetailEntryActivity.class);
                            intent.putExtra("customer_entry_data_json_array",dataArrayString);
                            intent.putExtra("customer_entry_data_key_and_name",(Serializable) itemKeyAndNameMap.get(itemKey));
                            intent.putExtra("customer_entry_title",(String)itemCRl.getTag(R.id.entry_object_title));
                            intent.putExtra("customer_entry_title_type",(String)itemCRl.getTag(R.id.entry_object_title_type));
                            startActivity(intent);
                        }
                    }
                });
                break;
            case "customer_address":
                break;

        }
    }

    /**
     * Adds one row per definition section that has an items array; sections without one get no
     * row. The address section gets a fixed label instead of its title. Other sections are tagged
     * with their title and title_type so the click can pass them along.
     */
    private void getEachEntryObject(JSONObject entryObject){

        String entryItemTitle = entryObject.getString("title");
        String entryItemTitleType = entryObject.getString("title_type");
        JSONArray entryItems = entryObject.getJSONArray("items");

        if (entryItems != null){
            if ("customer_address".equals(entryItemTitleType)){
                final ContentRelativeLayout customerAddressCRl = createContentRelativeLayout(getString(R.string.create_customer_address_and_contact), "", true);
                customerAddressCRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewCustomerDetailActivity.this,CustomerAddressListActivity.class);
                        // customerId, contacts and customerName are read at tap time, so they
                        // reflect the most recent response.
                        intent.putExtra("customer_address_customer_id",customerId);
                        intent.putExtra("customer_address_customer_contact",(Serializable)contacts);
                        intent.putExtra("customer_address_customer_name",customerName);
                        intent.putExtra("customer_address_customer_post_id",id);
                        startActivity(intent);
                    }
                });
                entryObjectContainerLL.addView(customerAddressCRl);
            }else {
                ContentRelativeLayout entryObjectCRl = createContentRelativeLayout(entryItemTitle, "", true);
                entryObjectCRl.setTag(R.id.entry_object_title, entryItemTitle);
                entryObjectCRl.setTag(R.id.entry_object_title_type, entryItemTitleType);
                setSpecOnClick(entryObjectCRl, entryItemTitleType);
                entryObjectContainerLL.addView(entryObjectCRl);
                /*存储key两个map*/
                Map<String, JSONObject> entryItemsMap = new HashMap<>();
                List<CustomerDetailEntryActivity.ItemKeyAndName> itemKeyAndNames = new ArrayList<>();
                int entryItemsSize = entryItems.size();
                for (int entryItemsIndex = 0; entryItemsIndex < entryItemsSize; entryItemsIndex++) {
                    JSONObject entryItemObject = entryItems.getJSONObject(entryItemsIndex);
                    entryItemsMap.put(entryItemObject.getString("key"), entryItemObject);

                    CustomerDetailEntryActivity.ItemKeyAndName itemKeyAndName = new CustomerDetailEntryActivity.ItemKeyAndName();
                    itemKeyAndName.setKey(entryItemObject.getString("key"));
                    itemKeyAndName.setName(entryItemObject.getString("name"));
                    itemKeyAndNames.add(itemKeyAndName);
                }
                // A later section with the same title_type replaces this key/name list.
                itemKeyAndNameMap.put(entryItemTitleType, itemKeyAndNames);
            }
        }
    }

    /*最关键的地方,得到entry 里面的值*/
    private void newGetItemValue(JSONObject dataObject){
        String title_type ;
        if (dataObject.containsKey("entry"))
        {
            JSONArray dataArray = dataObject.getJSONArray("entry");
            if (dataArray != null){

                int dataSize = dataArray.size();
                for (int dataIndex = 0; dataIndex < dataSize; dataIndex ++){

                    JSONObject eachDataObject = dataArray.getJSONObject(dataIndex);
                    if (eachDataObject != null) {
                        // Reset for each element, so an element without title_type does not reuse
                        // the previous element's type.
                        title_type = null;
                        if (eachDataObject.containsKey("title_type")) {
                            title_type = eachDataObject.getString("title_type");
                        }
                        /*如果是单条数据*/
                        if ("basic_info".equals(title_type) || "finance".equals(title_type)) {

                            if (eachDataObject.containsKey("items")) {

                                JSONObject valueObject = eachDataObject.getJSONObject("items");

                                if (valueObject != null) {
                                    Map<String, Object> entryObjectMap = new HashMap<>();
                                    Iterator<String> itemKeys = valueObject.keySet().iterator();
                                    while (itemKeys.hasNext()) {
                                        String itemKey = itemKeys.next();
                                        String itemValue = valueObject.getString(itemKey);
                                        entryObjectMap.put(itemKey, itemValue);
                                    }
                                    entryObjectDataMap.put(title_type, entryObjectMap);
                                }
                            }
                        } else if ("contacts".equals(title_type)) {
                            /*单独处理联系人*/
                            getCustomerContact(eachDataObject);
                            if (eachDataObject.containsKey("items")) {

                                JSONArray valueArray = eachDataObject.getJSONArray("items");
                                if (valueArray != null) {
                                    JSONArray realValueArray = new JSONArray();
                                    int valueSize = valueArray.size();
                                    for (int valueIndex = 0; valueIndex < valueSize; valueIndex++) {
                                        getContactEntryValue(valueArray, realValueArray, valueIndex);
                                    }
                                    // Stored as JSON text because the entry and edit screens
                                    // receive it as a String extra.
                                    entryArrayDataMap.put(title_type, realValueArray.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*得到联系人的entry值*/
    private void getContactEntryValue(JSONArray valueArray,JSONArray realValueArray,int valueIndex){
        JSONObject valueObject = valueArray.getJSONObject(valueIndex);
        Iterator<String> itemKeys = valueObject.keySet().iterator();
        if (valueObject.containsKey("is_main")){
            valueObject.put("is_main","1".equals(valueObject.getString("is_main"))?true:false);
        }
        if (valueObject.containsKey("fields")){
            JSONArray fieldsArray = valueObject.getJSONArray("fields");
            int fieldSize = fieldsArray.size();
            for (int fieldIndex =0 ; fieldIndex < fieldSize; fieldIndex ++){
                JSONObject fieldObject = fieldsArray.getJSONObject(fieldIndex);
                String realItemKey = fieldObject.getString("key");
                String realValue = fieldObject.getString("value");
                // Type 3 marks a date. A missing or non-numeric type makes Integer.valueOf throw
                // NumberFormatException.
                if (Integer.valueOf(fieldObject.getString("type")) == 3){
                    //如果是-就是不用专成时间了
                    if (StringUtils.isNotBlank(realValue)) {
                        // A value containing "-" is treated as an already formatted date and
                        // copied as is. Any other value must parse as a Long of seconds, or
                        // Long.valueOf throws. Blank date values are not copied at all.
                        if (realValue.contains("-")){
                            valueObject.put(realItemKey,realValue);
                        }else {
                            valueObject.put(realItemKey,DateUtils.format(Long.valueOf(realValue)*1000,"yyyy-MM-dd"));
                        }
                    }
                }else {
                    valueObject.put(realItemKey,realValue);
                }
            }
        }
        // The mutated object itself is added to the output array.
        realValueArray.add(valueObject);
    }

    /*保存顶层所有字段的值*/
    private void newGetHeaderValue(JSONObject dataObject){

        Iterator<String> itemKeys = dataObject.keySet().iterator();
        while (itemKeys.hasNext()) {
            String itemKey = itemKeys.next();
            String itemValue = dataObject.getString(itemKey);
            headerItemsValueMap.put(itemKey, itemValue);
        }
    }

    @Override
    public void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", id);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                if (response != null) {
                    if (response.containsKey("customer_id")) {
                        customerId = response.getLong("customer_id");
                    }
                    if (response.containsKey("customer_name")) {
                        customerName = response.getString("customer_name");
                    }
                    // Clearing comes after customerId and customerName are read, and before any
                    // rows are rebuilt, so only this response's rows remain.
                    clearViewAndDataForUpdata();
                    getHeaderEachItem(response);
                    newGetHeaderValue(response);
                    newGetItemValue(response);
                    customer = parseDetailResponse(response);
                    name = customer.getCustomer_name();
                    loadDetailRequestSuccess(customer);

                    mPPCActionInvoke = new PPCActionInvoke(NewCustomerDetailActivity.this,customer.getId(), apptype);
                    // Action buttons are rebuilt from the parsed customer and apptype through
                    // ActionParse.
                    mActionLayout.addActionBtn(mPPCActionInvoke, ActionParse.parse(customer, apptype));
                    // Must follow addActionBtn, because it looks up the edit button that call
                    // creates.
                    overWriteEditButton(mActionLayout);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                // -1 is the value of Activity.RESULT_OK. The screen closes only when
                // ResponseCodeHandler reports that the status no longer exists.
                if(ResponseCodeHandler.isStatusNotExist()) {
                    setResult(-1);
                    NewCustomerDetailActivity.this.finish();
                }
            }
        });
    }

    /*得到客户联系人*/
    private void getCustomerContact(JSONObject response){
        contacts.clear();
        if (response.containsKey("items")) {
            JSONArray contactsArray = response.getJSONArray("items");
            int contactSize = contactsArray.size();
            for (int contactIndex = 0; contactIndex < contactSize; contactIndex++) {
                JSONObject contactObject = contactsArray.getJSONObject(contactIndex);
                if (contactObject != null) {
                    CustomerContactModel contact = new CustomerContactModel();
                    if (contactObject.containsKey("id")){
                        contact.setId(contactObject.getString("id"));
                    }
                    if (contactObject.containsKey("name")){
                        contact.setName(contactObject.getString("name"));
                    }
                    if (contactObject.containsKey("phone")){
                        contact.setPhone(contactObject.getString("phone"));
                    }
                    contacts.add(contact);
                }
            }
        }
    }
    /**
     * Replaces the edit button's listener with one that opens the create screen prefilled. If
     * there is no view with id 0, the existing behaviour stays.
     */
    private void overWriteEditButton(ActionLayout mActionLayout) {
        // 编辑按钮的id为0
        ImageView editView = (ImageView) mActionLayout.findViewById(0);
        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> headerItemData = new HashMap<>();
                    headerItemData.put("manager_id", mManagerId);
                    headerItemData.put("manager_name", mManagerName);
                    headerItemData.put("view_user_ids", mAssignUserIds);
                    headerItemData.put("view_user", viewRightMembers);
                    // putAll runs last, so a top-level response key with the same name replaces
                    // the manager or viewer value put above.
                    headerItemData.putAll(headerItemsValueMap);
                    Intent intent = new Intent(NewCustomerDetailActivity.this, NewCreateCustomerActivity.class);
                    intent.putExtra("edit_header_item_data", (Serializable) headerItemData);
                    intent.putExtra("edit_basic_info_data",(Serializable)entryObjectDataMap.get("basic_info"));
                    intent.putExtra("edit_finance_data",(Serializable)entryObjectDataMap.get("finance"));
                    intent.putExtra("edit_contacts_data",entryArrayDataMap.get("contacts"));
                    // Pictures and files are copied into ArrayLists so they can be sent as
                    // Serializable extras. A null list becomes an empty one.
                    List<PostPicture> pictures = new ArrayList<>();
                    if (customer.getPictures() != null){
                        pictures.addAll(customer.getPictures());
                    }
                    List<PostFile> files = new ArrayList<>();
                    if (customer.getFiles() != null){
                        files.addAll(customer.getFiles());
                    }

                    intent.putExtra("edit_customer_picture",(Serializable) pictures);
                    intent.putExtra("edit_customer_file",(Serializable)files);
                    intent.putExtra("extra.param.type.key",id);
                    intent.putExtra("edit_customer_id",customerId);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected MyCustomer parseDetailResponse(JSONObject response) {
        // All mapping from response JSON to MyCustomer is done by CustomerHelper.
        return CustomerHelper.customerWithDictionary(response);
    }

    @Override
    protected void loadDetailRequestFail() {
        // Removes the locally stored MyCustomer under the same key used for the detail request.
        DbHandler.delete(MyCustomer.class,id);
    }

    @Override
    protected void loadDetailRequestSuccess(MyCustomer t) {
        // Attended customers get type "1" before being saved.
        if (t.is_attend()){
            t.setType(String.valueOf(1));
        }

        name = t.getCustomer_name();

        /**
         * 保存此页面必要数据（目前只有客户id和客户名称）
         */
        IworkerApplication.getInstance().setAppPBCName(t.getCustomer_name());
        IworkerApplication.getInstance().setAppPBCId(t.getId());

        DbHandler.add(t);

        // The attachment area is hidden only when both pictures and files are null or empty.
        // Otherwise it is filled with both lists.
        if(!CollectionUtils.isNotEmpty(t.getPictures()) && !CollectionUtils.isNotEmpty(t.getFiles())) {
            attachmentLayout.setVisibility(View.GONE);
        }else {
            attachmentLayout.setEnclosure(t.getPictures(), t.getFiles());
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.create_customer_customer_detail);
    }

    @Override
    protected void refreshView(MyCustomer myCustomer) {
    }

    @Override
    protected void addNodeCountLayout() {
        addDynamicLayout();
        addProjectLayout();
        addExpectedRLayout();
        addReturnMoneyLayout();
        addFeeLayout();
        addBusinessLayout();
        addTaskFlowLayout();
        addContractLayout();
        addCustomerOrderLayout();
        // 更改最底部的线不显示
        View view = llFooterContainer.getChildAt((llFooterContainer.getChildCount() - 1));
        if(view instanceof ContentRelativeLayout) {
            ((ContentRelativeLayout)view).setVisibleBottomLine(false);
        }
    }

    @Override
    protected void sendBottomStatusCountRequest(Map params, Response.Listener listener) {
        // Sets the application's PBC type to 1 before requesting the customer status counts.
        IworkerApplication.getInstance().setAppPBCType(1);
        NetworkLayerApi.requestCustomerStatusCount(params,listener);
    }

    @Override
    protected View.OnClickListener jumpToUserViewActivity(final long id) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewCustomerDetailActivity.this,UserViewActivity.class);
                intent.putExtra("user_id",id);
                startActivity(intent);
            }
        };
    }

    @Override
    protected ContentRelativeLayout createContentRelativeLayout(final String leftText,final String value,final boolean showarrow){
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(NewCustomerDetailActivity.this);
        contentRelativeLayout.setLeftTextViewText(leftText);
        contentRelativeLayout.setRightTextViewText(value);
        contentRelativeLayout.setShowArrow(showarrow);
        contentRelativeLayout.setRightTextColor(getResources().getColor(showarrow?R.color.colorPrimary:R.color.black2_333333));
        return contentRelativeLayout;
    }


}
