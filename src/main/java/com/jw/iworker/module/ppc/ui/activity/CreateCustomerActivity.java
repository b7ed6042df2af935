/*
 * Builds a form for creating or editing a customer from a field-definition JSON stored in the
 * local database, posts it to the server and stores the server's reply locally. initData reads the
 * definition's "customer" and "contact" arrays and creates one tagged row per field in two
 * containers. In edit mode it fills those rows, through reflection, from the customer held by the
 * application object. Tapping a row opens a wheel picker, calls showDateSelect or starts another
 * screen; the tapped row is kept in currentView so onActivityResult knows where to write the
 * answer. Contact groups are appended and removed as fixed-size blocks of rows, and
 * getLinkContactString depends on that exact layout together with the counters tempi and
 * countSize. onRightClick checks the required rows, then prepareParam collects every row and
 * createCustomer() or updateCustomer() posts them.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.ppc.bean.MyCustomerContact;
import com.jw.iworker.module.ppc.bean.MyCustomerField;
import com.jw.iworker.module.ppc.ui.secondary.CustomerCNKIActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.LinkManHelper;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;

import io.realm.RealmList;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CreateCustomerActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Attachment and picture widget; it receives every OK activity result and supplies the file
     * items for the create or update request.
     */
    private LoadFileAndImageView mLoadFileAndImageView;
    /**
     * Container passed to each new WheelViewHelper when a picker is shown.
     */
    private LinearLayout llContent;
    /**
     * Fixed request codes; the other codes used here are 200 for location, 215 for view users and
     * the growing requestCodeRandom.
     */
    private static final int RQ_CODE_ADDRESS_BOOK_USER = 101;
    private static final int RQ_CODE_CUSTOMER_MANAGER = 102;
    /**
     * Child count of customerContact, refreshed by each getLinkContactString call.
     */
    int childCount;
    /**
     * Number of configured contact fields, that is the field rows per contact group; set by
     * createContact and 0 when the definition has no contact array. Every index calculation over
     * customerContact depends on it.
     */
    int countSize;
    private ScrollView mScrollView;
    private ContentRelativeLayout customerManager,customerViewUser;
    /**
     * Request code for the name and free-text screens; it starts at 223 and is raised after every
     * OK result, so it stays above the fixed codes 101, 102, 200 and 215.
     */
    private int requestCodeRandom = 223;
    /**
     * Row that a pending picker or screen result belongs to; set on click and, during
     * prepareParam, moved over every customer row because setParamCustomer reads the key from its
     * tag.
     */
    private ContentRelativeLayout currentView;
    /**
     * Id of the customer being edited, read from the intent; 0 means create mode.
     */
    private long postId = 0;
    private LinearLayout customerContent,customerContact;
    /**
     * True until the first contact group is built; only groups after the first get a remove row.
     */
    private boolean ifFirst = true;
    /**
     * The city picker offers the cities listed for this value and stays closed while it is blank.
     */
    private String provice = "";//省数据
    /**
     * Location sent as lat and lng; 0 until set from the stored customer or the location screen,
     * and reset to 0 when the address is typed by hand.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    /**
     * Address from the location screen or a manual edit; while null, no address entry is put
     * before the row loop in prepareParam.
     */
    private String mAddress;
    /**
     * Manager user id sent as manager; defaults to the logged-in user in create mode.
     */
    private long mManagerId;
    /**
     * Customer being edited, taken from the application object; null in create mode, which leaves
     * every row unfilled.
     */
    private MyCustomer customerModel;
    /**
     * Collects every non-fixed customer field as key to text; it lives across prepareParam calls
     * and is sent whole as field_array.
     */
    private JSONObject customerjson = new JSONObject();
    private ContentRelativeLayout customerFromContacts,customerDeleteLinkMan,customerMoreLinkMan;

    private WheelViewHelper mWheelViewHelper;
    private WheelViewHelper mTimeWheelViewHelper;//时间
    /**
     * Contact objects built by the latest getLinkContactString call.
     */
    private JSONArray jsonArray;
    /**
     * Number of contact groups currently on screen: raised by createMoreLinkMan and lowered by
     * removeMoreLinkMan.
     */
    int tempi=0;
    /**
     * Required rows checked on submit, keyed by field name; contact keys carry TAG plus a group
     * number so equal names in different groups don't collide.
     */
    Map<String ,ContentRelativeLayout> needToFillContent=new HashMap<>();
    /**
     * View users as id to name, handed to the picker and shown on the row.
     */
    Map<Long,String> member =new HashMap<>();
    /**
     * Ids of the selected view users, passed to the picker as already chosen.
     */
    List<Long> selectUserid=new ArrayList<>();
    /**
     * Ids sent as assign_users; rebuilt from selectUserid after each view-user selection.
     */
    private Set<Integer> mAssignUserIds=new HashSet<>();
    /**
     * Row of the city field, cleared whenever the chosen province changes.
     */
    private ContentRelativeLayout cityLayout=null;
    /**
     * Index of the last item chosen in the open wheel picker; the fallback when a callback index
     * can't be read.
     */
    private int selectIndexCurrent=0;
    /**
     * Number of contact groups built so far; the next group is filled from the stored contact at
     * this index. It is never lowered.
     */
    int i=0;
    /**
     * Separator placed inside contact keys of needToFillContent; onRightClick cuts the key at it
     * to get the field name back.
     */
    String TAG = "CU_Tag";
    /**
     * Group number appended to contact keys; raised for each group built and never lowered, so
     * keys stay unique after removals.
     */
    int tagNum = 0;
    @Override
    protected int getActivityTag() {
        return R.integer.CreateCustomerActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_customer;
    }

    /**
     * Binds the fixed rows and containers from the layout; the attachment widget is bound to this
     * activity and the right title button submits through onRightClick.
     */
    @Override
    protected void initView() {
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mLoadFileAndImageView = ((LoadFileAndImageView) findViewById(R.id.loadfile));
        mLoadFileAndImageView.bindActivity(this);
        llContent = ((LinearLayout) findViewById(R.id.content_ll));
        customerContent = ((LinearLayout) findViewById(R.id.customerContent_ll));
        customerContact = ((LinearLayout) findViewById(R.id.customerContacts_ll));
        customerManager = (ContentRelativeLayout) findViewById(R.id.customerManager_crl);
        customerViewUser = (ContentRelativeLayout) findViewById(R.id.customerViewUser_crl);
        setLeftDefault();
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }

    @Override
    protected void initEvent() {
        customerManager.setOnClickListener(this);
        customerViewUser.setOnClickListener(this);
    }

    /**
     * Nothing is built when no customer definition is stored. Contact groups are built before
     * customer rows, and customerModel is set before both so they can be prefilled. In edit mode a
     * null customer returns before any row is built.
     */
    @Override
    protected void initData() {
        if(checkConfigUsable()){
            postId = getIntent().getLongExtra("extra.param.type.key", 0);

            if (postId != 0) {
                setText(R.string.is_edit_customer);
                customerModel = IworkerApplication.getInstance().getMyCustomer();
                if (customerModel == null) return;


                // Coordinates are copied only when both are non-zero; otherwise they stay 0.
                if (customerModel.getLat() != 0 && customerModel.getLng() != 0) {
                    mLatitude = customerModel.getLat();
                    mLongitude = customerModel.getLng();

                }
                if (!TextUtils.isEmpty(customerModel.getProvince())) {
                    provice = customerModel.getProvince();
                }

                // One group is built per stored contact, and each group takes the stored contact
                // at index i. With no stored contacts no group is built.
                RealmList<CustomerContacts> customerContactses = customerModel.getContacts();
                if (customerContactses != null && customerContactses.size() > 0) {
                    int size = customerContactses.size();
                    for (int currentSize = 0; currentSize < size; currentSize++) {
                        //有多少个联系人就创建多少次
                        createMoreLinkMan();
                    }
                }
                if (customerModel.getManager() != null) {
                    customerManager.setRightTextViewText(customerModel.getManager().getName());
                    mManagerId = IntegerUtils.parse(customerModel.getManager().getId());
                }
                // Joins view-user names with commas and drops the trailing one, e.g. "A,B,"
                // becomes "A,B"; the same users fill the id set, id list and id-to-name map used
                // by the picker.
                StringBuffer stringBuffer=new StringBuffer();
                if(CollectionUtils.isNotEmpty(customerModel.getView_users())){
                    for(MyUser userModel:customerModel.getView_users()){
                        mAssignUserIds.add(IntegerUtils.parse(userModel.getId()));
                        stringBuffer.append(userModel.getName()).append(",");
                        member.put(userModel.getId(),userModel.getName());
                        selectUserid.add(userModel.getId());
                    }
                    if(stringBuffer.toString().endsWith(",")){
                        stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    }
                }
                mLoadFileAndImageView.addFiles(customerModel.getFiles());
                mLoadFileAndImageView.addPictures(customerModel.getPictures());
                customerViewUser.setRightTextViewText(stringBuffer.toString());
            } else {
                // Create mode: one empty contact group is built, and the logged-in user's id goes
                // into the id set, the id list and the name map alike.
                setText(R.string.is_create_customer);
                //设置默认的负责人为当前人
                String mySelfName=UserHelper.getLoginUserName();
                int myselfId = IntegerUtils.parse(PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
                customerManager.setRightTextViewText(mySelfName);
                mManagerId=myselfId;

                //设置默认的可查看人为当前人
                mAssignUserIds.add(myselfId);
                selectUserid.add((long) myselfId);
                member.put((long) myselfId, mySelfName);
                customerViewUser.setRightTextViewText(mySelfName);
                createMoreLinkMan();
            }
            // An empty field list here builds no customer rows.
            createCustomer(getCustomerField());
        }


    }

    /**
     * 检查本地是否已有客户相关配置
     */
    private boolean checkConfigUsable(){
        // Only the first stored MyBaseAll row counts; the result is true when its customer
        // definition string is not null.
        List<MyBaseAll> myBaseAllList= DbHandler.findAll(MyBaseAll.class);
        if(CollectionUtils.isNotEmpty(myBaseAllList)){
            MyBaseAll myBaseAll=myBaseAllList.get(0);
            if(myBaseAll!=null&&myBaseAll.getCustomer_def()!=null){
                return true;
            }
        }
        return  false;
    }

    /**
     * Parses the definition's customer array into field descriptions in array order, which is the
     * order the rows are created. Returns an empty list when there is no row, no definition or no
     * customer key.
     */
    private List<MyCustomerField> getCustomerField() {
        List<MyBaseAll>myBaseAllList= DbHandler.findAll(MyBaseAll.class);
        if(CollectionUtils.isNotEmpty(myBaseAllList)){
            MyBaseAll myBaseAll=myBaseAllList.get(0);
            if(myBaseAll!=null){
                String customerDef =myBaseAll.getCustomer_def();
                if (customerDef != null) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString.containsKey("customer")) {
                        JSONArray customerJsonArray = customerDefJsonString.getJSONArray("customer");
                        MyCustomerField myCustomerField;
                        JSONObject customerChildrenJson;
                        List<MyCustomerField> myCustomerFields = new ArrayList<>();
                        for (int i = 0; i < customerJsonArray.size(); i++) {
                            customerChildrenJson = customerJsonArray.getJSONObject(i);
                            myCustomerField = MyCustomerField.parse(customerChildrenJson);
                            myCustomerFields.add(myCustomerField);
                        }
                        return myCustomerFields;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same parse for the contact array, but it returns null when the array is missing;
     * createContact turns that null into an empty list.
     */
    private List<MyCustomerContact> getCustomerContact() {
        List<MyBaseAll>myBaseAllList= DbHandler.findAll(MyBaseAll.class);
        if(CollectionUtils.isNotEmpty(myBaseAllList)){
            MyBaseAll myBaseAll=myBaseAllList.get(0);
            if(myBaseAll!=null){
                String customerDef =myBaseAll.getCustomer_def();
                if (customerDef != null) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString.containsKey("contact")) {
                        JSONArray customerJsonArray = customerDefJsonString.getJSONArray("contact");
                        MyCustomerContact myCustomerContact;
                        JSONObject customerChildrenJson;
                        List<MyCustomerContact> myCustomerContacts = new ArrayList<>();
                        for (int i = 0; i < customerJsonArray.size(); i++) {
                            customerChildrenJson = customerJsonArray.getJSONObject(i);
                            myCustomerContact = MyCustomerContact.parse(customerChildrenJson);
                            myCustomerContacts.add(myCustomerContact);
                        }
                        return myCustomerContacts;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 创建客户字段
     * @param myCustomerFields
     */
    private void createCustomer(List<MyCustomerField> myCustomerFields) {

        // One row per configured field in definition order; required rows get the required mark
        // and enter needToFillContent under their name. An address field is followed directly by
        // an untagged location row, so onActivityResult finds the address row at the location
        // row's index minus 1.
        for(final MyCustomerField customer:myCustomerFields){
            final ContentRelativeLayout current=ViewUtils.createContentRelativeLayoutWithRequire(customerContent,customer.getName(),"","1".equals(customer.getIs_required()));
            // Kept so a province change can clear the city.
            if("city".equals(customer.getKey())){
                cityLayout=current;
            }

            if("address".equals(customer.getKey())){
                final ContentRelativeLayout locationView=ViewUtils.createContentRelativeLayoutWithRequire(customerContent,"定位","","1".equals(customer.getIs_required()));
                locationView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);
                locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentView  = locationView;
                        Intent intent = new Intent(CreateCustomerActivity.this, CustomerLocationActivity.class);
                        intent.putExtra("type", true);
                        intent.putExtra("right_name", "确定");
                        intent.putExtra("title_name", "客户定位");
                        startActivityForResult(intent, 200);
                    }
                });
            }
            current.setTag(customer.getKey());

            if("1".equals(customer.getIs_required())){
                needToFillContent.put(customer.getName(),current);
            }

            // Edit mode: the row is prefilled from the stored customer by its key.
            if(customerModel!=null){
                mappingDataToWidget(customerModel,customer.getKey(),current);
            }

            // A field with an options string opens a picker of those options after the default
            // entry; otherwise the key decides, then type 3, then a free-text screen. The options
            // branch leaves currentView alone because its callback writes straight into current.
            current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotBlank(customer.getOptions())) {
                        showWheelViewAddDefaultInfo(customer.getOptions(), getCallback(current));
                    } else {
                        currentView = current;
                        if ("province".equals(customer.getKey())) {
                            selectIndexCurrent = 0;
                            // Province list with the default entry at index 0. The callback writes
                            // the chosen name at once; on dismiss, index 0 named 无 clears both
                            // province and city, and a different province replaces provice and
                            // empties the city row, e.g. changing from 河北省 to 山西省.
                            showWheelViewAddDefaultInfo("北京市,上海市,天津市,重庆市,河北省,山西省,辽宁省,吉林省,河南省,江苏省,浙江省,安徽省,福建省,江西省,山东省,湖北省,湖南省,广东省,海南省,四川省,贵州省,云南省,陕西省,甘肃省,青海省,黑龙江省,内蒙古自治区,广西壮族自治区,西藏自治区,宁夏回族自治区,新疆维吾尔自治区,台湾省,香港特别行政区,澳门特别行政区", new WheelViewHelper.SelectCallBack() {
                                @Override
                                public void callback(String mTimeStr, int selectIndex) {
                                    try {
                                        String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndex).getName();
                                        current.setRightTextViewText(cityValue);
                                        selectIndexCurrent = selectIndex;
                                    } catch (Exception e) {
                                        String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                                        current.setRightTextViewText(cityValue);
                                    }
                                }

                                @Override
                                public void dismissCallBack() {
                                    try {
                                        String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                                        if (cityValue.equals("无") && selectIndexCurrent == 0) {
                                            provice = "";
                                            cityLayout.setRightTextViewText("");
                                            current.setRightTextViewText(provice);
                                        } else {
                                            //省份变化时清空已选城市
                                            if (!provice.equals(cityValue)) {
                                                provice = cityValue;
                                                cityLayout.setRightTextViewText("");
                                                current.setRightTextViewText(provice);
                                            }
                                            selectIndexCurrent = 0;
                                        }
                                    } catch (Exception e) {
                                        current.setRightTextViewText("");
                                    }
                                }
                            });
                        } else if ("city".equals(customer.getKey())) {
                            // The city picker opens only after a province is chosen and lists that
                            // province's cities with no default entry.
                            if (StringUtils.isNotBlank(provice)) {
                                showWheelView(LinkManHelper.PROVINCE_CITYS.get(provice), getCallback(current));
                            }
                        } else if ("customer_name".equals(customer.getKey())) {
                            Intent intent1 = new Intent(CreateCustomerActivity.this, CustomerCNKIActivity.class);
                            intent1.putExtra(CustomerCNKIActivity.TITLE_NAME, current.getLeftText());
                            intent1.putExtra(CustomerCNKIActivity.EDIT_NAME, current.getText());
                            // Any non-blank configured length sends a fixed limit of 200 to the
                            // name screen.
                            if (StringUtils.isNotBlank(customer.getLength())){
                                intent1.putExtra("input_text_length", 200);
                            }
                            startActivityForResult(intent1, requestCodeRandom);
                        }else if (Integer.valueOf(customer.getType()) == 3) {
                            showDateSelect(current, 3);
                        } else {
                            // Other fields open a free-text screen prefilled with the row's text
                            // and limited to the configured length.
                            Intent intent1 = new Intent(CreateCustomerActivity.this, EditInformationActivity.class);
                            intent1.putExtra("title", current.getLeftText());
                            intent1.putExtra("value", current.getText());
                            if (StringUtils.isNotBlank(customer.getLength())) {
                                intent1.putExtra("input_text_length", Integer.valueOf(customer.getLength()));
                            }
                            startActivityForResult(intent1, requestCodeRandom);
                        }

                    }
                }
            });
            current.setTag(customer.getKey());
        }

    }
    /**
     * The first blank required row found gets a toast and stops the submit; HashMap order decides
     * which one is reported. Contact keys are cut at TAG, e.g. NameCU_Tag2 is shown as Name. A
     * postId above 0 updates, otherwise a new customer is created.
     */
    private void onRightClick(){
        //检查必填项是否空
        Set<String>strings= needToFillContent.keySet();
        for(String key:strings){
            ContentRelativeLayout layout= needToFillContent.get(key);
            if(StringUtils.isBlank(layout.getText())){
                if(key.contains(TAG)){
                    ToastUtils.showShort(key.substring(0,key.indexOf(TAG)).concat("不能为空"));
                }else{
                    ToastUtils.showShort(key.concat("不能为空"));
                }
                return;
            }
        }
        AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));

        if(postId > 0){
            updateCustomer();
        }else{
            createCustomer();
        }
    }

    /**
     * Posts the form with its attachments; on success it broadcasts the returned id on the
     * sync_list_data_receiver action with search_data_type 4, stores the returned customer in the
     * local database and closes.
     */
    private void updateCustomer(){
        NetworkLayerApi.updateCustomer(this, prepareParam(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                ToastUtils.showShort(R.string.is_edit_success);
                long id = data.getLongValue("id");
                Intent modifyIntent = new Intent();
                modifyIntent.setAction("com.jw.iworker.sync_list_data_receiver");
                modifyIntent.putExtra("search_data_type", 4);
                modifyIntent.putExtra("sync_action_data_id", id);
                sendBroadcast(modifyIntent);
                //改写数据
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(data);
                DbHandler.add(myCustomer);
                finish();
            }
        });
    }

    /**
     * Same as updateCustomer without the broadcast: store the returned customer and close.
     */
    private void createCustomer(){
        NetworkLayerApi.createCustomer(this, prepareParam(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                ToastUtils.showShort(R.string.is_create_success);
                //改写数据
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(data);
                DbHandler.add(myCustomer);
                CreateCustomerActivity.this.finish();
            }
        });
    }

    /**
     * post_id and attachment ids are sent only when editing. A failure while building the contact
     * string shows a toast, yet the request still goes out without link_array.
     */
    private Map<String, Object> prepareParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("manager", mManagerId);
        params.put("lat", mLatitude);
        params.put("lng", mLongitude);

        if(postId > 0) {
            params.put("post_id", postId);
            params.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));
        }
        try {
            String link = getLinkContactString();
            if(link != null)
                params.put("link_array", link);
        }catch (Exception e){
            ToastUtils.showShort("联系人上传失败");
            e.printStackTrace();
        }
        //地址
        if (mAddress != null) {
            // The address row handled in the loop below puts its own text under the same key,
            // replacing this entry.
            params.put("address", mAddress);
        }
        //添加子布局的所有参数
        for(int p=0;p<customerContent.getChildCount();p++){
            ContentRelativeLayout customer = (ContentRelativeLayout) customerContent.getChildAt(p);
            // setParamCustomer reads the key from currentView's tag, so it must point at the row
            // first; afterwards it is left on the last row.
            currentView=customer;
            setParamCustomer(customer.getText(),params);
        }

        // Skipped when no view user is selected; the ids are joined by StringUtils.getUserIds.
        if(CollectionUtils.isNotEmpty(mAssignUserIds)){
            params.put("assign_users",StringUtils.getUserIds(mAssignUserIds));

        }
        return params;
    }

    /**
     * Rows in customerContact: group 0 has countSize field rows, a from-contacts row and a more
     * row, and each later group adds a remove row, so n groups give n × (countSize + 3) − 1
     * children. Returns null with no rows, otherwise a JSON array with one object per group.
     */
    private String getLinkContactString(){
        String returnStr;
        //判断是否有联系人
        childCount=customerContact.getChildCount();
        if(childCount==0){
            return null;
        }
        JSONObject json;
        jsonArray = new JSONArray();
        int countTime;//循环次数
        // childCount − (2 × tempi − 1) equals tempi × (countSize + 1), so the division yields
        // tempi; hidden more rows are still children and are counted.
        if (countSize==0){
            countTime=childCount-(tempi*2-1);
        }else{
            // Worked example: 5 fields and 2 groups give 15 children; 15 - 3 = 12 and 12 / 6 = 2
            // loops. With no configured fields the remainder is n itself, one empty object per
            // group.
            countTime=(childCount-(tempi*2-1))/(countSize+1);
        }

        ContentRelativeLayout currentChild;
        for (int i = 0; i < countTime; ++i) {
            json = new JSONObject();
            int i1 = 0;
            // Group 0 starts at row 0 and is the only one sent with is_main 1.
            if (i == 0) {
                try {
                    //是第一个联系人
                    i1 = i * countSize;
                    json.put("is_main", "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    //第一组后有两个操作行，之后每组有三个操作行
                    i1 = countSize * i + ( i - 1 ) * 3 + 2;
                    json.put("is_main", "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reads exactly countSize rows from the group start, each stored under its tag.
            for(int ii = 0;ii<countSize;i1++,ii++){
                currentChild = (ContentRelativeLayout) customerContact.getChildAt(i1);
                if(currentChild!=null){
                    setParamContact(currentChild,currentChild.getText(),json);
                }

            }

            jsonArray.add(json);
        }
        returnStr = jsonArray.toString();

        return returnStr;
    }

    /**
     * selectIndexCurrent is reset when the callback is built, before the picker shows. callback
     * copies the chosen name into the row; dismissCallBack clears the row when index 0 named 无 is
     * chosen, otherwise writes the name and resets the index. Both read mWheelViewHelper, the
     * picker created last.
     */
    private WheelViewHelper.SelectCallBack getCallback(final ContentRelativeLayout current) {
        selectIndexCurrent = 0;
        return new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                try {
                    String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndex).getName();
                    selectIndexCurrent = selectIndex;
                    current.setRightTextViewText(cityValue);
                } catch (Exception e) {
                    String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                    current.setRightTextViewText(cityValue);
                }
            }

            @Override
            public void dismissCallBack() {
                try {
                    String cityValue = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent).getName();
                    if (cityValue.equals("无") && selectIndexCurrent == 0) {
                        current.setRightTextViewText("");
                    } else {
                        current.setRightTextViewText(cityValue);
                        selectIndexCurrent = 0;
                    }
                } catch (Exception e) {
                    current.setRightTextViewText("");
                }
            }
        };
    }

    /**
     * 创建联系人字段
     * @param myCustomerContacts
     */
    private void createContact(List<MyCustomerContact> myCustomerContacts) {
        // The first row of each group gets a 10 dp top margin.
        LinearLayout.LayoutParams lp  =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ViewUtils.dip2px(10),0,0);
        boolean isFirst=true;
        // New group number, used in the required keys of this group.
        tagNum++;
        if (myCustomerContacts == null) myCustomerContacts = new ArrayList<>();
        // Field count of one group; the remove and address-book handlers and getLinkContactString
        // all index rows by it.
        countSize = myCustomerContacts.size();
        for(final MyCustomerContact contact:myCustomerContacts){
            final ContentRelativeLayout current=ViewUtils.createContentRelativeLayoutWithRequire(customerContact,contact.getName(),"","1".equals(contact.getIs_required()));
            current.setTag(contact.getKey());

            if(isFirst){
                current.setLayoutParams(lp);
                isFirst=false;
            }

            if("1".equals(contact.getIs_required())){
                // Example: required field Name in the second group built gets the key NameCU_Tag2.
                needToFillContent.put(contact.getName()+TAG+tagNum,current);
            }

            //映射数据
            if(customerModel!=null&&customerModel.getContacts().size()>i){
                mappingDataToWidget(customerModel.getContacts().get(i),contact.getKey(),current);
            }

            // Options give a picker with the default entry; a phone row opens a numeric input
            // screen; type 3 goes to showDateSelect; any other row opens a free-text screen.
            current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotBlank(contact.getOptions())) {
                        showWheelViewAddDefaultInfo(contact.getOptions(), getCallback(current));
                    } else if ("phone".equals(current.getTag())) {
                        currentView = current;
                        Intent intent2 = new Intent(CreateCustomerActivity.this, EditInformationActivity.class);
                        intent2.putExtra("title", current.getLeftText());
                        intent2.putExtra("value", current.getText());
                        intent2.putExtra("extra.param.type.key", EditInformationActivity.InformationInputType.NUMBER_TEXT);
                        startActivityForResult(intent2, requestCodeRandom);
                    } else {
                        if (Integer.valueOf(contact.getType()) == 3) {
                            showDateSelect(current, 3);
                        } else {
                            currentView = current;
                            Intent intent1 = new Intent(CreateCustomerActivity.this, EditInformationActivity.class);
                            intent1.putExtra("title", current.getLeftText());
                            intent1.putExtra("value", current.getText());
                            startActivityForResult(intent1, requestCodeRandom);
                        }

                    }


                }
            });

        }
        // The next group maps to the next stored contact.
        i++;

    }

    /**
     * Runs after the rows are removed: required entries whose rows no longer have a parent are
     * dropped. Iterating a copy lets entries be removed from needToFillContent inside the loop.
     */
    private void removeMoreLinkMan() {//移出一个联系人
        // Keeps the group count used by getLinkContactString equal to the groups on screen.
        tempi--;
        if(tagNum>0){
            HashMap<String ,ContentRelativeLayout> temp=new HashMap<String, ContentRelativeLayout>(needToFillContent);
            Set<String> strings=temp.keySet();
            for(Iterator<String> iterator=strings.iterator();iterator.hasNext();){
                String key=iterator.next();
                if(key.contains(TAG)&&temp.get(key).getParent()==null){
                    needToFillContent.remove(key);
                }
            }
        }

    }

    /**
     * Splits the comma list into picker items with no default entry and shows a new picker, which
     * replaces mWheelViewHelper.
     */
    private void showWheelView(String showValue, WheelViewHelper.SelectCallBack callback) {
        mWheelViewHelper = new WheelViewHelper(this, llContent);
        StringTokenizer st = new StringTokenizer(showValue, ",");
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
        SingleSelectInfo selectInfo;
        while (st.hasMoreElements()) {
            selectInfo = new SingleSelectInfo();
            selectInfo.setName(st.nextToken());
            mSourceSelectData.add(selectInfo);
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(callback);
        mWheelViewHelper.showSelectDialog();
    }

    private void showWheelViewAddDefaultInfo(String showValue, WheelViewHelper.SelectCallBack callback) {
        mWheelViewHelper = new WheelViewHelper(this, llContent);
        StringTokenizer st = new StringTokenizer(showValue, ",");
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
        SingleSelectInfo selectInfo;
        // The shared default item takes index 0, so option k of the list sits at index k + 1.
        mSourceSelectData.add(SingleSelectInfo.mDefaultInfo);
        while (st.hasMoreElements()) {
            selectInfo = new SingleSelectInfo();
            selectInfo.setName(st.nextToken());
            mSourceSelectData.add(selectInfo);
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(callback);
        mWheelViewHelper.showSelectDialog();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every view given this listener is a ContentRelativeLayout row; keeping it lets the
        // result handlers and the remove branch find their row.
        currentView = (ContentRelativeLayout) v;
        switch (v.getId()){
            case R.id.customerManager_crl:

                intent = new Intent(this, SelectDGOUserActivity.class);
                intent.putExtra("select_holder_layout", 0);
                intent.putExtra("single_user", true);
                startActivityForResult(intent, RQ_CODE_CUSTOMER_MANAGER);
                break;
            case R.id.customerViewUser_crl:

                intent = new Intent(this, SelectDGOUserActivity.class);
                intent.putExtra("select_holder_layout", 8);
                // The previous selection is passed so the picker starts with it; the answer comes
                // back under 215.
                intent.putExtra("has_select_id", (Serializable) selectUserid);
                intent.putExtra("has_select_name", (Serializable) member);
                startActivityForResult(intent,215);
                break;
            case R.id.customerFromContacts_crl:
                intent = new Intent(CreateCustomerActivity.this, AddressBookActivity.class);
                intent.putExtra("extra.param.type.key", 1);
                startActivityForResult(intent, RQ_CODE_ADDRESS_BOOK_USER);
                break;
            case R.id.customerDelete_crl:
                // With the tapped remove row at index r the group starts at r − (countSize + 1);
                // e.g. 5 fields and the remove row at 13 remove rows 7 to 14, and row 6, the
                // previous group's more row, is shown again.
                ViewGroup parent = (ViewGroup) currentView.getParent();
                int index = parent.indexOfChild(currentView);
                //移除该联系人的字段及其操作行
                parent.removeViews(index - (countSize + 1), countSize + 3);
                //显示上一个联系人的"更多联系人"
                parent.getChildAt(index - (countSize + 1) - 1).setVisibility(View.VISIBLE);
                // Drops the required-field entries of the removed rows and lowers tempi
                // by one, so the group count in getLinkContactString stays in step with the
                // removed rows.
                removeMoreLinkMan();
                break;
            case R.id.customerMoreLinkMan_crl:
                createMoreLinkMan();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled; after any of them the attachment widget also sees the
        // result and requestCodeRandom moves up.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode==215){
                mAssignUserIds.clear();
                // Replaces the view users with the picker's id list and id-to-name map.
                selectUserid = (List<Long>) data.getExtras().get("extra.param.obj.key");
                for(Long id:selectUserid){
                    mAssignUserIds.add(id.intValue());
                }
                member = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                customerViewUser.setRightTextViewText(StringUtils.getSelectUserFormations(member));
            }else if (requestCode == 200) {  // 定位
                // The address row sits right before the location row that was tapped.
                final ContentRelativeLayout detailedAddressLayout = (ContentRelativeLayout) customerContent.getChildAt(customerContent.indexOfChild(currentView) - 1);
                if (detailedAddressLayout ==null)
                    return;
                // When an address is already filled, a dialog asks whether to replace it;
                // declining still stores the coordinates and marks the location icon but keeps the
                // text and mAddress.
                if(StringUtils.isNotBlank(detailedAddressLayout.getText())){
                    PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_replace_location_address_to_cutomer_address), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            detailedAddressLayout.setRightTextViewText(data.getStringExtra("address"));

                            mLatitude = data.getDoubleExtra("lat", 0);
                            mLongitude = data.getDoubleExtra("lng", 0);
                            mAddress = data.getStringExtra("address");
                        }

                        @Override
                        public void onNegativeInvoke() {
                            currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);

                            mLatitude = data.getDoubleExtra("lat", 0);
                            mLongitude = data.getDoubleExtra("lng", 0);
                        }
                    });
                }else {
                    currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                    detailedAddressLayout.setRightTextViewText(data.getStringExtra("address"));

                    mLatitude = data.getDoubleExtra("lat", 0);
                    mLongitude = data.getDoubleExtra("lng", 0);
                    mAddress = data.getStringExtra("address");
                }
            }else if (requestCode == RQ_CODE_CUSTOMER_MANAGER) {
                // The picker returns a list of ids and an id-to-name map; the shown name is looked
                // up by the first id.
                List<Long> managerID = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                HashMap<Long, String> member = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                if (managerID != null && member != null) {
                    if(customerManager != null) {
                        customerManager.setRightTextViewText(member.get(managerID.get(0)));
                    }
                    // Only the first id is used.
                    mManagerId = Long.parseLong(String.valueOf(managerID.get(0)));
                }
            } else if (requestCode == requestCodeRandom) {
                // Written only when the screen returned text; currentView is the row that launched
                // it.
                if(currentView != null && data.getStringExtra("extra.param.obj.key") != null) {
                    currentView.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
                    // A hand-edited address takes the returned address extra and clears the
                    // coordinates to 0.
                    if("address".equals(currentView.getTag())){
                        mAddress=data.getStringExtra("address");
                        mLatitude=0;
                        mLongitude=0;
                    }
                }
            } else if (requestCode == RQ_CODE_ADDRESS_BOOK_USER){
                // currentView is a from-contacts row, countSize rows after its group's first
                // field; the chosen name goes into the group's first field and the mobile into the
                // second. E.g. with 5 fields and the group at 7, the row is 12, so rows 7 and 8
                // are written.
                ViewGroup parent = (ViewGroup) currentView.getParent();
                int index = parent.indexOfChild(currentView);
                // Guards the index arithmetic below, which would otherwise reach before row 0.
                if(index<countSize){
                    return;//确保是位于联系人布局中
                }
                ((ContentRelativeLayout)parent.getChildAt(index-countSize)).setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_NAME));
                ((ContentRelativeLayout)parent.getChildAt(index-countSize+1)).setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_MOBILE));

            }

            mLoadFileAndImageView.onActivityResult(requestCode, resultCode, data);
            // Advanced after every OK result, whichever request it answers.
            requestCodeRandom++;
        }

    }


    /**
     * Appends a group: hides the last row, which is the previous group's more row, then adds
     * countSize field rows, a from-contacts row, a remove row for every group but the first, and a
     * new more row. Hidden rows stay children, which the index arithmetic elsewhere counts on.
     */
    private void createMoreLinkMan(){
        if(customerContact.getChildCount()>0){
            customerContact.getChildAt(customerContact.getChildCount()-1).setVisibility(View.GONE);}
        tempi++;
        createContact(getCustomerContact());

        customerFromContacts = ViewUtils.createContentRelativeLayout(customerContact, "从通讯录选择", "", true);
        customerFromContacts.setId(R.id.customerFromContacts_crl);
        customerFromContacts.setOnClickListener(this);

        if(!ifFirst){
            customerDeleteLinkMan = ViewUtils.createContentRelativeLayout(customerContact, "移除联系人", "", true);
            customerDeleteLinkMan.setId(R.id.customerDelete_crl);
            customerDeleteLinkMan.setOnClickListener(this);
        }
        ifFirst = false;

        customerMoreLinkMan = ViewUtils.createContentRelativeLayout(customerContact, "更多联系人", "", true);
        customerMoreLinkMan.setId(R.id.customerMoreLinkMan_crl);
        customerMoreLinkMan.setOnClickListener(this);


        // Posted to the message queue so the scroll runs after this method has added the new rows.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Blank or literal "null" text is sent as an empty string. The key comes from currentView's
     * tag, so prepareParam points currentView at the row first. Eight fixed keys go to the top
     * level; any other key is put into customerjson, and field_array is rewritten with the whole
     * object after each one.
     */
    public void setParamCustomer(String value,Map<String, Object> params){
        if(!StringUtils.isNotBlank(value)||"null".equals(value)) value = "";

        String key=(String)currentView.getTag();
        if(StringUtils.isNotBlank(key)){
            if(key.equals("customer_name")){
                params.put(key,value);
            }else if(key.equals("customer_type_name")){
                params.put(key,value);
            }else if(key.equals("property_name")){
                params.put(key,value);
            }else if(key.equals("province")){
                params.put(key, value);
            }else if(key.equals("city")){
                params.put(key, value);
            } else if(key.equals("fax")){
                params.put(key, value);
            }else if(key.equals("note")){
                params.put(key,value);
            }else if(key.equals("address")){
                params.put(key,value);
            }else {
                //其他字段统一放入field_array
                try {
                    customerjson.put(key,value);
                } catch (JSONException e) {

                }
                params.put("field_array",customerjson.toString());

            }


        }
    }


    //设置联系人的参数
    public void setParamContact(View v, String value, JSONObject json){
        if(StringUtils.isNotBlank((String)v.getTag())){//标签存在时以标签为键保存内容
            try {
                json.put((String) v.getTag(),value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    //通过反射将模型中与key对应的值显示到控件上
    public void mappingDataToWidget(Object model,String key,ContentRelativeLayout layout){

        // Searches the model's declared fields, lower-cased, for one equal to key or ending in it;
        // the getter is get plus that lower-cased name with its first letter raised, e.g. key name
        // and field customer_name call getCustomer_name. The first match, in getDeclaredFields
        // order, sets the row text and ends the search. A field named fields is searched as a
        // CustomerFields list by key. Any reflection exception is printed and ends the whole
        // search.
        Field[] fields=model.getClass().getDeclaredFields();

        try {
            for(Field field:fields){
                field.setAccessible(true);
                String fieldName=field.getName().toLowerCase();

                if(fieldName.equals(key)||fieldName.endsWith(key)){
                    String methodName=fieldName.substring(0,1).toUpperCase()+fieldName.substring(1);

                    Method method= model.getClass().getMethod("get"+methodName);
                    // The getter's result is cast to String before it is shown.
                    String value=(String)method.invoke(model);

                    layout.setRightTextViewText(value);
                    return;


                }
                if(fieldName.equals("fields")){
                    Method method= model.getClass().getMethod("getFields");
                    RealmList<CustomerFields> data=(RealmList<CustomerFields>) method.invoke(model);
                    if(CollectionUtils.isNotEmpty(data)){
                        for(CustomerFields customerFields:data){
                            if(customerFields.getKey().equals(key)){
                                layout.setRightTextViewText(customerFields.getValue());
                                return;
                            }
                        }
                    }
                }

            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
