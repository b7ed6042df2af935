/*
 * Builds a create-or-edit customer form from a JSON definition stored in the local database.
 * Header fields become rows in one container, and each entry group (other than customer address)
 * becomes a row that opens a separate entry screen. Pickers and entry screens report back through
 * onActivityResult by request code, which updates both the row text and the data fields.
 * Submitting checks required rows, manager and view rights, converts date strings back to second
 * timestamps, and sends everything to the create or update call. The local copy is then stored and
 * the screen closes. initData relies on the upload widget built in initView, and event bus
 * registration in initEvent is undone in onDestroy.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsFileAndImageView;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CustomerHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.ppc.CreateCustomerOnClickUtils;
import com.jw.iworker.module.ppc.bean.MyCustomerField;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态表单新建客户界面
 */
public class NewCreateCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key/value data of the basic info entry group, from the edit intent or the entry screen;
     * merged flat into the submit parameters, with date values rewritten in place before sending.
     */
    private Map<String, Object> basicInfoData;
    private String contactAndAddressData;
    /**
     * JSON array string with one object per contact; parsed when checking required keys and when
     * converting dates, and sent as "contacts".
     */
    private String contactData;
    private Map<String, Object> financeData;
    /**
     * Name shown on the manager row in edit mode; the id sent is mManagerId.
     */
    private String mManagerName;
    /**
     * 存放 所有entry_obj布局
     */
    private Map<String, ContentRelativeLayout> entryObjectsMap = new HashMap<>();
    /**
     * Parsed field definitions per entry title_type, handed to the entry screen when its row is
     * clicked.
     */
    private Map<String, List<MyCustomerField>> entryItemFieldsMap = new HashMap<>();
    /**
     * 进入对象必填项,客户地址不算
     */
    private Map<String, Integer> entryObjectFillMap = new LinkedHashMap<>();
    /**
     * 表头所有数据
     */
    private Map<String, ContentRelativeLayout> headerItemMap = new HashMap<>();
    private Map<String, MyCustomerField> headerItemFieldsMap = new HashMap<>();
    /**
     * 进入对象包含必填项的key
     */
    private Map<String, List<String>> entryRequireKeyMap = new HashMap<>();
    /**
     * Keys of entry fields whose type is 3 (dates), gathered across all entry groups;
     * changeDateTypeItemValue looks each one up in basic, finance and contact data alike.
     */
    private List<String> dateTypeKey = new ArrayList<>();
    private LinearLayout customerHeaderLL;
    private ContentRelativeLayout customerManagerCR;
    private ContentRelativeLayout customerViewRightCR;
    private LinearLayout customerEntryLL;
    private LinearLayout customerContentLL;
    /**
     * Row clicked last; results write into whatever this points at, so it has to be set by the
     * click that started the request.
     */
    private ContentRelativeLayout currentView;
    private ToolsFileAndImageView loadFileAndImageView;
    private LinearLayout customerBottomLL;

    /**
     * Zero means no manager chosen, which blocks submission.
     */
    private long mManagerId = 0;
    /**
     * View-right user ids; must be non-empty to submit and are sent as "assign_users".
     */
    private Set<Long> mAssignUserIds = new HashSet<>();

    /**
     * Same ids as a list, passed to the picker as its preselection together with viewRightMembers.
     */
    private List<Long> selectUserid = new ArrayList<>();
    private Map<Long, String> viewRightMembers = new HashMap<>();

    private static final int RQ_CODE_CUSTOMER_NAME = 103;
    private static final int RQ_CODE_CUSTOMER_MANAGER = 102;
    private static final int RQ_CODE_CUSTOMER_BASE_INFO = 101;
    private static final int RQ_CODE_CUSTOMER_CONTACT = 100;
    private static final int RQ_CODE_CUSTOMER_FINANCE = 99;
    private static final int RQ_CODE_CUSTOMER_ADDRESS_AND_CONTACT = 98;
    private static final int RQ_CODE_CUSTOMER_FILE_IMG = 97;
    private static final int RQ_CODE_CUSTOMER_ABBREVIATION = 104;
    /**
     * Request code for header field pickers; starts above the fixed codes and rises by one after
     * each result it receives. For example, the first header click uses 105, its result raises it
     * to 106, and the next click passes 106.
     */
    private int itemRequestCode = 105;

    /**
     * Fill states recorded in entryObjectFillMap for required entry groups in create mode.
     */
    private static final int ENTRY_OBJECT_FILL_LACK = 1;
    private static final int ENTRY_OBJECT_FILL_FULL = 2;

    /**
     * A customerId above zero selects edit mode; postId is only sent when positive.
     */
    private long postId = 0, customerId = 0;
    /**
     * Header values from the edit intent, also carrying manager and view-right entries read in
     * initData.
     */
    private Map<String, Object> headerItemDataMap = new HashMap<>();

    /**
     * Intent extra keys a caller sets to open this screen in edit mode.
     */
    public static final String EDIT_CUSTOMER_ID = "edit_customer_id";
    public static final String EDIT_HEADER_ITME_DATA = "edit_header_item_data";
    public static final String EDIT_BASIC_INFO_DATA = "edit_basic_info_data";
    public static final String EDIT_FINANCE_DATA = "edit_finance_data";
    public static final String EDIT_CONTACTS_DATA = "edit_contacts_data";
    public static final String EDIT_CUSTOMER_PICTURE = "edit_customer_picture";
    public static final String EDIT_CUSTOMER_FILE = "edit_customer_file";

    @Override
    protected int getActivityTag() {
        return R.integer.NewCreateCustomerActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_create_customer_layout;
    }

    @Override
    protected void initView() {
        // Create title by default; initData replaces it when a customer id is given.
        setText(getString(R.string.is_create_customer));
        customerManagerCR = (ContentRelativeLayout) findViewById(R.id.create_customer_manager_cr);
        customerViewRightCR = (ContentRelativeLayout) findViewById(R.id.create_customer_view_right_cr);
        customerEntryLL = (LinearLayout) findViewById(R.id.create_customer_entry_container_ll);
        customerHeaderLL = (LinearLayout) findViewById(R.id.create_customer_header_ll);
        customerContentLL = (LinearLayout) findViewById(R.id.create_customer_content_ll);

        //上传文件
        loadFileAndImageView = new ToolsFileAndImageView(this);
        // Every OK result is later forwarded to this widget, so it can pick out its own requests.
        loadFileAndImageView.setTemplateId(RQ_CODE_CUSTOMER_FILE_IMG);
        loadFileAndImageView.setBottomLineVisible(false);
        customerBottomLL = (LinearLayout) findViewById(R.id.create_customer_bottom_container);
        customerBottomLL.addView(loadFileAndImageView);


    }

    @Override
    protected void initEvent() {
        // Receives upload state events in onMessageEvent until onDestroy unregisters.
        EventBusUtils.register(this);
        setLeftDefault();
        customerManagerCR.setOnClickListener(this);
        customerViewRightCR.setOnClickListener(this);
        setRightText(getString(R.string.create_customer_sure_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Post id, sent as "post_id" when positive.
        if (intent.hasExtra("extra.param.type.key")) {
            //帖子ID  (接口文档 post_id)
            postId = intent.getLongExtra("extra.param.type.key", 0l);
        }
        if (intent.hasExtra(EDIT_CUSTOMER_ID)) {
            customerId = intent.getLongExtra(EDIT_CUSTOMER_ID, 0l);
        }

        // Edit mode: the casts require the caller to pass manager_id as Long, view_user_ids as
        // Set<Long> and view_user as Map<Long, String>, or a ClassCastException follows.
        if (customerId > 0) {
            setText(getString(R.string.is_edit_customer));
            if (intent.hasExtra(EDIT_HEADER_ITME_DATA)) {
                headerItemDataMap = (Map<String, Object>) intent.getSerializableExtra(EDIT_HEADER_ITME_DATA);
                if (headerItemDataMap.containsKey("manager_id")) {
                    mManagerId = (Long) headerItemDataMap.get("manager_id");
                }
                if (headerItemDataMap.containsKey("manager_name")) {
                    mManagerName = (String) headerItemDataMap.get("manager_name");
                }
                if (headerItemDataMap.containsKey("view_user_ids")) {
                    mAssignUserIds = (Set<Long>) headerItemDataMap.get("view_user_ids");
                    // Seeds the picker preselection so reopening view rights shows the current
                    // users.
                    selectUserid.addAll(mAssignUserIds);
                }
                if (headerItemDataMap.containsKey("view_user")) {
                    viewRightMembers = (Map<Long, String>) headerItemDataMap.get("view_user");
                }
                //图片
                ArrayList<PostPicture> postPictures = new ArrayList<>();
                ArrayList<PostFile> postFiles = new ArrayList<>();

                if (intent.hasExtra(EDIT_CUSTOMER_PICTURE)) {
                    postPictures = (ArrayList<PostPicture>) intent.getSerializableExtra(EDIT_CUSTOMER_PICTURE);
                }
                if (intent.hasExtra(EDIT_CUSTOMER_FILE)) {
                    postFiles = (ArrayList<PostFile>) intent.getSerializableExtra(EDIT_CUSTOMER_FILE);
                }
                // Existing attachments go into the widget, and its bottom line is shown only when
                // there is at least one picture or file.
                loadFileAndImageView.setEditImageAndFile(postPictures, postFiles);
                if (CollectionUtils.isNotEmpty(postPictures) || CollectionUtils.isNotEmpty(postFiles)) {
                    loadFileAndImageView.setBottomLineVisible(true);
                } else {
                    loadFileAndImageView.setBottomLineVisible(false);
                }

            }

            if (intent.hasExtra(EDIT_BASIC_INFO_DATA)) {
                basicInfoData = (Map<String, Object>) intent.getSerializableExtra(EDIT_BASIC_INFO_DATA);
            }
            if (intent.hasExtra(EDIT_CONTACTS_DATA)) {
                contactData = intent.getStringExtra(EDIT_CONTACTS_DATA);
            }
            if (intent.hasExtra(EDIT_FINANCE_DATA)) {
                financeData = (Map<String, Object>) intent.getSerializableExtra(EDIT_FINANCE_DATA);
            }
        }


        //获取字段
        getCustomerField();
        // Runs after getCustomerField because it needs entryRequireKeyMap and entryObjectsMap,
        // which that call fills.
        if (customerId > 0) {
            checkIsInfoFillFull();
        }

    }

    /**
     * Marks an entry row "not improved" when any of its required keys is present in the group's
     * data with a blank value; keys missing from the data are not counted. submitData in edit mode
     * then refuses to send while a row shows that text. If a group has required keys, its data
     * must be non-null, and its values must be Strings.
     */
    private void checkIsInfoFillFull() {
        List<String> basicRequireKeys = entryRequireKeyMap.get("basic_info");
        if (basicRequireKeys != null && CollectionUtils.isNotEmpty(basicRequireKeys)) {
            int keySize = basicRequireKeys.size();
            for (int i = 0; i < keySize; i++) {
                String key = basicRequireKeys.get(i);
                if (basicInfoData.containsKey(key)) {
                    String value = (String) basicInfoData.get(key);
                    if (StringUtils.isBlank(value)) {
                        ContentRelativeLayout crl = entryObjectsMap.get("basic_info");
                        crl.setRightTextViewText(getString(R.string.create_customer_not_improve));
                        break;
                    }
                }
            }
        }

        List<String> financeRequireKeys = entryRequireKeyMap.get("finance");
        if (financeRequireKeys != null && CollectionUtils.isNotEmpty(financeRequireKeys)) {
            int keySize = financeRequireKeys.size();
            for (int i = 0; i < keySize; i++) {
                String key = financeRequireKeys.get(i);
                if (financeData.containsKey(key)) {
                    String value = (String) financeData.get(key);
                    if (StringUtils.isBlank(value)) {
                        ContentRelativeLayout crl = entryObjectsMap.get("finance");
                        crl.setRightTextViewText(getString(R.string.create_customer_not_improve));
                        break;
                    }
                }
            }
        }
        // For contacts, every contact object is checked for each required key. With keys [name,
        // phone] and a second contact whose phone is blank, the row is marked and the labelled
        // break leaves both loops.
        List<String> contactRequireKeys = entryRequireKeyMap.get("contacts");
        if (contactRequireKeys != null && CollectionUtils.isNotEmpty(contactRequireKeys)) {
            int keySize = contactRequireKeys.size();
            BREAK:
            for (int i = 0; i < keySize; i++) {
                String key = contactRequireKeys.get(i);
                // Parsed again for each key; contactData must be a valid JSON array here.
                JSONArray dataArray = JSON.parseArray(contactData);
                int dataSize = dataArray.size();
                for (int j = 0; j < dataSize; j++) {
                    JSONObject data = dataArray.getJSONObject(j);
                    if (data.containsKey(key)) {
                        String value = data.getString(key);
                        if (StringUtils.isBlank(value)) {
                            ContentRelativeLayout crl = entryObjectsMap.get("contacts");
                            crl.setRightTextViewText(getString(R.string.create_customer_not_improve));
                            break BREAK;
                        }
                    }

                }
            }
        }

    }

    /**
     * Manager selection is single-user under request 102; view rights open the picker with the
     * current ids and names under request 215.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.create_customer_manager_cr:
                intent = new Intent(NewCreateCustomerActivity.this, SelectDGOUserActivity.class);
                intent.putExtra("select_holder_layout", 0);
                intent.putExtra("single_user", true);
                startActivityForResult(intent, RQ_CODE_CUSTOMER_MANAGER);
                break;
            case R.id.create_customer_view_right_cr:
                intent = new Intent(NewCreateCustomerActivity.this, SelectDGOUserActivity.class);
                intent.putExtra("select_holder_layout", 8);
                intent.putExtra("has_select_id", (Serializable) selectUserid);
                intent.putExtra("has_select_name", (Serializable) viewRightMembers);
                startActivityForResult(intent, 215);
                break;
        }
    }


    /**
     * Reads customer_def from the first stored MyBaseAll row. Header rows are built (and filled in
     * edit mode), then entry group rows in definition order, skipping customer_address. Nothing is
     * built when no row or definition exists.
     */
    private void getCustomerField() {
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String customerDef = myBaseAll.getCustomer_def();
                if (StringUtils.isNotBlank(customerDef)) {
                    JSONObject customerDefJsonString = JSON.parseObject(customerDef);
                    if (customerDefJsonString.containsKey("header")) {
                        JSONArray headerItems = customerDefJsonString.getJSONArray("header");
                        //表头
                        getHeaderEachItem(headerItems);
                        if (customerId > 0) {
                            // Must follow getHeaderEachItem, since filling walks headerItemMap.
                            fillHeaderData();
                        }
                    }
                    if (customerDefJsonString.containsKey("entry")) {
                        //表中
                        //添加进入对象布局
                        JSONArray entryObjects = customerDefJsonString.getJSONArray("entry");
                        int entryObjectsSize = entryObjects.size();
                        for (int i = 0; i < entryObjectsSize; i++) {
                            JSONObject entryObject = entryObjects.getJSONObject(i);
                            String titleType = entryObject.getString("title_type");
                            if (!"customer_address".equals(titleType)) {
                                getEachEntryObject(entryObject);
                            }

                        }
                        // Hides the divider under the last entry row only, when at least one
                        // exists.
                        int lastIndex = customerEntryLL.getChildCount() - 1;
                        if (lastIndex >= 0) {
                            ((ContentRelativeLayout) customerEntryLL.getChildAt(customerEntryLL.getChildCount() - 1)).setVisibleBottomLine(false);
                        }
                    }



                }
            }
        }

    }

    /**
     * Header values are matched by key and cast to String; keys with no value in headerItemDataMap
     * keep an empty row. The view-right summary is written only when members exist.
     */
    private void fillHeaderData() {
        customerManagerCR.setRightTextViewText(mManagerName);
        if (viewRightMembers.size() > 0) {
            customerViewRightCR.setRightTextViewText(StringUtils.getSelectUserFormations(viewRightMembers));
        }
        for (String headerItemKey : headerItemMap.keySet()) {
            if (headerItemDataMap.containsKey(headerItemKey)) {
                headerItemMap.get(headerItemKey).setRightTextViewText((String) headerItemDataMap.get(headerItemKey));
            }
        }

    }

    /**
     * Parses one entry group: collects its field definitions, required keys and date keys, then
     * adds a row flagged as required when any item is. Clicking the row opens the entry screen
     * with the fields, title, type and any existing data, under a request code chosen by title
     * type.
     */
    private void getEachEntryObject(JSONObject entryObject) {
        final String entryItemTitle = entryObject.getString("title");
        final String entryItemTitleType = entryObject.getString("title_type");
        JSONArray entryItems = entryObject.getJSONArray("items");
        if ("customer_address".equals(entryItemTitleType)) {
            return;
        }

        boolean isEntryObjectRequire = false;
        if (entryItems != null) {
            final int itemSize = entryItems.size();
            final List<MyCustomerField> myCustomerFields = new ArrayList<>();
            List<String> entryRequireKeys = new ArrayList<>();
            for (int i = 0; i < itemSize; i++) {
                JSONObject entryItem = entryItems.getJSONObject(i);
                if (entryItem != null) {
                    MyCustomerField myCustomerField = MyCustomerField.parse(entryItem);

                    myCustomerFields.add(myCustomerField);
                    if (entryItem.containsKey("is_required")) {
                        String isEntryItemRequire = entryItem.getString("is_required");
                        if ("1".equals(isEntryItemRequire)) {
                            isEntryObjectRequire = true;
                            entryRequireKeys.add(myCustomerField.getKey());
                        }
                    }
                    // The type string must be numeric or Integer.valueOf throws; 3 marks a date
                    // field.
                    final Integer type = Integer.valueOf(myCustomerField.getType());
                    if (3 == type) {
                        //日期
                        dateTypeKey.add(myCustomerField.getKey());
                    }
                }

            }
            // Keyed by title_type, so a repeated type replaces the earlier group's keys and
            // fields.
            entryRequireKeyMap.put(entryItemTitleType, entryRequireKeys);
            entryItemFieldsMap.put(entryItemTitleType, myCustomerFields);
        }
        final ContentRelativeLayout current = ViewUtils.createContentRelativeLayoutWithRequire(customerEntryLL, entryItemTitle, "", isEntryObjectRequire);
        // In create mode a required group's row joins the submit check, and its right text stays
        // blank until an entry result sets "had fill". In edit mode checkIsInfoFillFull handles
        // this instead.
        if (customerId <= 0 && isEntryObjectRequire) {
            headerRequireItemList.add(current);
            entryObjectFillMap.put(entryItemTitleType, ENTRY_OBJECT_FILL_LACK);
        }
        entryObjectsMap.put(entryItemTitleType, current);
        // Title and type are stored as tags so the click handler reads them from the row.
        current.setTag(R.id.entry_object_title_type, entryItemTitleType);
        current.setTag(R.id.entry_object_title, entryItemTitle);
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentView = current;
                String entryTitle = (String) current.getTag(R.id.entry_object_title);
                String entryTitleType = (String) current.getTag(R.id.entry_object_title_type);
                List<MyCustomerField> itemFields = entryItemFieldsMap.get(entryTitleType);
                Intent intent = new Intent(NewCreateCustomerActivity.this, CreateCustomerEntryActivity.class);
                intent.putExtra("create_customer_entry_items", (Serializable) itemFields);
                intent.putExtra("create_customer_entrt_title", entryTitle);
                intent.putExtra("create_customer_entry_title_type", (String) current.getTag(R.id.entry_object_title_type));
                // Title types are compared with string resources; a type matching none of them
                // starts no screen.
                if (getString(R.string.create_customer_basic_info_title_type).equals(entryTitleType)) {
                    if (basicInfoData != null) {
                        intent.putExtra("create_customer_entry_data", (Serializable) basicInfoData);
                    }
                    startActivityForResult(intent, RQ_CODE_CUSTOMER_BASE_INFO);
                } else if (getString(R.string.create_customer_finance_title_type).equals(entryTitleType)) {
                    if (financeData != null) {
                        intent.putExtra("create_customer_entry_data", (Serializable) financeData);
                    }
                    startActivityForResult(intent, RQ_CODE_CUSTOMER_FINANCE);

                } else if (getString(R.string.create_customer_contact_title_type).equals(entryTitleType)) {
                    if (contactData != null) {
                        intent.putExtra("create_customer_entry_data", contactData);
                    }
                    startActivityForResult(intent, RQ_CODE_CUSTOMER_CONTACT);
                } else if (getString(R.string.create_customer_customer_address_title_type).equals(entryTitleType)) {
                    if (contactAndAddressData != null) {
                        intent.putExtra("create_customer_entry_data", contactAndAddressData);
                    }
                    startActivityForResult(intent, RQ_CODE_CUSTOMER_ADDRESS_AND_CONTACT);
                }
            }
        });
    }

    /**
     * Each header item becomes a row tagged with its key, stored in headerItemMap and
     * headerItemFieldsMap. Clicks are delegated to CreateCustomerOnClickUtils with the current
     * itemRequestCode. Required rows join headerRequireItemList.
     */
    private void getHeaderEachItem(JSONArray headerItems) {
        if (headerItems != null) {
            final int headerItemSize = headerItems.size();
            for (int i = 0; i < headerItemSize; i++) {
                JSONObject customerChildrenJson = headerItems.getJSONObject(i);
                if (customerChildrenJson != null) {
                    final MyCustomerField myCustomerField = MyCustomerField.parse(customerChildrenJson);
                    final ContentRelativeLayout current = ViewUtils.createContentRelativeLayoutWithRequire(customerHeaderLL, myCustomerField.getName(), "", ("1".equals(myCustomerField.getIs_required())));
                    String headerItemKey = myCustomerField.getKey();
                    current.setTag(headerItemKey);
                    // The location row is added right after the address row; the request 200
                    // result relies on this, taking the child just before the location row as the
                    // address.
                    if ("address".equals(headerItemKey)) {
                        final ContentRelativeLayout locationView = ViewUtils.createContentRelativeLayoutWithRequire(customerHeaderLL, "定位", "", ("1".equals(myCustomerField.getIs_required())));
                        locationView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);
                        locationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentView = locationView;
                                Intent intent = new Intent(NewCreateCustomerActivity.this, CustomerLocationActivity.class);
                                intent.putExtra("type", true);
                                intent.putExtra("right_name", "确定");
                                intent.putExtra("title_name", "客户定位");
                                startActivityForResult(intent, 200);

                            }
                        });
                    }
                    current.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentView = current;
                            CreateCustomerOnClickUtils.distributeOnClick(NewCreateCustomerActivity.this, current, headerItemMap, myCustomerField, customerContentLL, itemRequestCode);
                        }
                    });
                    // Required header rows must have non-blank text at submit.
                    if ("1".equals(myCustomerField.getIs_required())) {
                        headerRequireItemList.add(current);
                    }
                    headerItemFieldsMap.put(headerItemKey, myCustomerField);
                    headerItemMap.put(headerItemKey, current);
                }
            }
        }
    }


    /**
     * Rows that must not be blank at submit: required header rows and, in create mode, required
     * entry rows.
     */
    private List<ContentRelativeLayout> headerRequireItemList = new ArrayList<>();

    /**
     * Checks run in order, and the first failure shows a toast and returns: required rows, then
     * "not improved" entry rows in edit mode, then manager, then view rights. Only then is create
     * or update chosen by customerId.
     */
    private void submitData() {
        //先验证所有必填项
        int headerRequireSize = headerRequireItemList.size();
        for (int i = 0; i < headerRequireSize; i++) {
            ContentRelativeLayout requireItem = headerRequireItemList.get(i);
            String leftText = requireItem.getLeftText();
            if (StringUtils.isBlank(requireItem.getText()) && StringUtils.isNotBlank(leftText)) {
                // Drops the last character of the row label before appending the "not filled"
                // text; the label is non-blank here, so substring has at least one character to
                // work on.
                ToastUtils.showShort(leftText.substring(0, leftText.length() - 1) + getString(R.string.create_customer_not_fill));
                return;
            }
        }
        if (customerId > 0) {
            for (String key : entryObjectsMap.keySet()) {
                ContentRelativeLayout entryCRL = entryObjectsMap.get(key);
                String leftText = entryCRL.getLeftText();
                if (getString(R.string.create_customer_not_improve).equals(entryCRL.getText()) && StringUtils.isNotBlank(leftText)) {
                    ToastUtils.showShort(leftText.substring(0, leftText.length() - 1) + getString(R.string.create_customer_not_improve));
                    return;
                }
            }
        }

        if (mManagerId == 0) {
            ToastUtils.showShort(getString(R.string.create_customer_manager) + getString(R.string.create_customer_toast_tip_third));
            return;
        }
        if (CollectionUtils.isEmpty(mAssignUserIds)) {
            ToastUtils.showShort(getString(R.string.create_customer_right_to_view) + getString(R.string.create_customer_toast_tip_third));
            return;
        }
        // A zero id creates and a positive one updates. In both cases the response is turned into
        // a MyCustomer, stored locally, and the screen closes.
        if (customerId == 0) {
            NetworkLayerApi.createCustomer(this, prepareParam(), loadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ToastUtils.showShort(R.string.is_create_success);
                    MyCustomer myCustomer = CustomerHelper.customerWithDictionary(response);
                    DbHandler.add(myCustomer);
                    finish();
                }
            });
        } else if (customerId > 0) {
            NetworkLayerApi.updateCustomer(this, prepareParam(), loadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ToastUtils.showShort(R.string.is_edit_success);
                    MyCustomer myCustomer = CustomerHelper.customerWithDictionary(response);
                    DbHandler.add(myCustomer);
                    finish();
                }
            });
        }


    }

    /**
     * Builds the flat request map: attachments, ids, manager, view rights, then header row texts
     * by key. Basic and finance data are merged last, so on a shared key their value replaces the
     * header text. Dates are converted before the entry data is added so the converted values are
     * sent.
     */
    private Map<String, Object> prepareParam() {
        Map<String, Object> params = new HashMap<>();
        if (postId > 0) {
            params.put("post_id", postId);
        }
        params.putAll(loadFileAndImageView.getAttachment());
        if (customerId > 0) {
            params.put("customer_id", customerId);
        }
        params.put("manager", mManagerId);
        if (CollectionUtils.isNotEmpty(mAssignUserIds)) {
            List<Long> ids = new ArrayList<>();
            ids.addAll(mAssignUserIds);
            // The id set is copied to a list and formatted by StringUtils.getUserIds.
            params.put("assign_users", StringUtils.getUserIds(ids));
        }
        for (String headerItemKey : headerItemMap.keySet()) {
            params.put(headerItemKey, headerItemMap.get(headerItemKey).getText());
        }
        changeDateTypeItemValue();
        if (contactData != null) {
            params.put("contacts", contactData);
        }
        if (basicInfoData != null) {
            params.putAll(basicInfoData);
        }
        if (financeData != null) {
            params.putAll(financeData);
        }
        return params;
    }

    //因为日期类型的值 转换了，所以提交的时候需要重新转换成时间戳
    private void changeDateTypeItemValue() {
        for (String key : dateTypeKey) {
            //基本值日期字段
            if (basicInfoData != null) {
                Object basicInfoValue = basicInfoData.get(key);
                if (basicInfoValue != null) {
                    if (basicInfoValue instanceof String && StringUtils.isNotBlank((String) basicInfoValue) && ((String) basicInfoValue).contains("-")) {
                        long realValue = DateUtils.format(((String) basicInfoValue), "yyyy-MM-dd");
                        basicInfoData.put(key, realValue / 1000);
                    }
                }
            }
            //财务信息日期字段
            if (financeData != null) {
                Object financeValue = financeData.get(key);
                if (financeValue != null) {
                    if (financeValue instanceof String && StringUtils.isNotBlank((String) financeValue) && ((String) financeValue).contains("-")) {
                        long realValue = DateUtils.format(((String) financeValue), "yyyy-MM-dd");
                        financeData.put(key, realValue / 1000);
                    }
                }
            }
            //联系人信息日期字段
            if (StringUtils.isNotBlank(contactData)) {
                JSONArray contact = JSON.parseArray(contactData);
                if (CollectionUtils.isNotEmpty(contact)) {
                    for (int i = 0; i < contact.size(); i++) {
                        JSONObject contactObject = contact.getJSONObject(i);
                        Object contactValue = contactObject.get(key);
                        if (contactValue != null) {
                            if (contactValue instanceof String && StringUtils.isNotBlank((String) contactValue) && ((String) contactValue).contains("-")) {
                                contactObject.put(key, DateUtils.format(((String) contactValue), "yyyy-MM-dd") / 1000);
                            }

                        }
                    }
                    // Contacts are written back as a new JSON string whenever the array is
                    // non-empty, even when no value changed.
                    contactData = contact.toJSONString();
                }
            }
        }
    }

    /**
     * 1.Subscribe 注解代表这个方法是 EventBus使用的.
     * 2. 分类 ThreadMode.MAIN 代表回调在UI线程中
     *
     * @param event 发布的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IUpLoadStateModel event) {
        // Upload progress updates for attachments are passed to the widget on the main thread.
        if (event != null) {
            loadFileAndImageView.setUpImageAndFilePrs(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, including forwarding to the upload
        // widget.
        if (resultCode == RESULT_OK) {
            // View-right result: the chosen ids replace the previous set, and the names map
            // replaces the shown members.
            if (requestCode == 215) {
                mAssignUserIds.clear();
                selectUserid = (List<Long>) data.getExtras().get("extra.param.obj.key");
                for (Long aLong : selectUserid) {
                    mAssignUserIds.add(aLong);
                }
                viewRightMembers = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                customerViewRightCR.setRightTextViewText(StringUtils.getSelectUserFormations(viewRightMembers));
            } else if (requestCode == RQ_CODE_CUSTOMER_MANAGER) {
                List<Long> managerID = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                HashMap<Long, String> serializableExtra = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                if (managerID != null && serializableExtra != null) {
                    if (customerManagerCR != null)
                        customerManagerCR.setRightTextViewText(serializableExtra.get(managerID.get(0)));
                    mManagerId = Long.parseLong(String.valueOf(managerID.get(0)));
                }

            } else if (requestCode == itemRequestCode) {
                //已确认 自定义字段
                if (currentView != null && data.getStringExtra("extra.param.obj.key") != null) {
                    currentView.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
                    // When the clicked row is the address row, its text is then replaced by the
                    // "address" extra.
                    if ("address".equals(currentView.getTag())) {
                        headerItemMap.get("address").setRightTextViewText(data.getStringExtra("address"));
                    }
                }
                itemRequestCode++;
            } else if (requestCode == 200) {
                if (currentView != null) {
                    int indexOfChild = customerHeaderLL.indexOfChild(currentView);
                    final ContentRelativeLayout addressContentRl = (ContentRelativeLayout) customerHeaderLL.getChildAt(indexOfChild - 1);
                    // getChildAt returns null for an out-of-range index, for example when
                    // currentView is not in the header container.
                    if (addressContentRl == null) {
                        return;
                    }
                    if (StringUtils.isNotBlank(addressContentRl.getText())) {
                        PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_replace_location_address_to_cutomer_address), new OnDialogClickInvoke() {
                            @Override
                            public void onPositiveInvoke() {
                                //确定
                                currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                                addressContentRl.setRightTextViewText(data.getStringExtra("address"));
                            }

                            @Override
                            public void onNegativeInvoke() {
                                currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                                //取消 不设置文本
                            }
                        });

                    } else {
                        currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                        addressContentRl.setRightTextViewText(data.getStringExtra("address"));

                    }
                }
            } else if (requestCode == RQ_CODE_CUSTOMER_BASE_INFO) {
                //基本信息
                if (data.hasExtra("create_customer_entry_items_data")) {
                    basicInfoData = (Map<String, Object>) data.getSerializableExtra("create_customer_entry_items_data");
                    if (currentView != null) {
                        currentView.setRightTextViewText(getString(R.string.create_customer_had_fill));
                    }
                }

            } else if (requestCode == RQ_CODE_CUSTOMER_FINANCE) {
                if (data.hasExtra("create_customer_entry_items_data")) {
                    financeData = (Map<String, Object>) data.getSerializableExtra("create_customer_entry_items_data");
                    if (currentView != null) {
                        currentView.setRightTextViewText(getString(R.string.create_customer_had_fill));
                    }
                }
            } else if (requestCode == RQ_CODE_CUSTOMER_CONTACT) {
                if (data.hasExtra("create_customer_entry_items_data")) {
                    contactData = data.getStringExtra("create_customer_entry_items_data");
                    if (currentView != null) {
                        currentView.setRightTextViewText(getString(R.string.create_customer_had_fill));
                    }
                }
            } else if (requestCode == RQ_CODE_CUSTOMER_ADDRESS_AND_CONTACT) {
                if (data.hasExtra("create_customer_entry_items_data")) {
                    contactAndAddressData = data.getStringExtra("create_customer_entry_items_data");
                    if (currentView != null) {
                        currentView.setRightTextViewText(getString(R.string.create_customer_had_fill));
                    }
                }
            }
            // Every OK result also reaches the upload widget, which handles its own request codes.
            loadFileAndImageView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
