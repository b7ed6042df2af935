/*
 * Builds an editable form of customer fields from field definitions passed in the launching
 * Intent, fills it with existing values, and returns the edited values to the caller. initData
 * reads the extras and calls addEntryItem to build the first block of rows. It then fills the rows
 * through dealWithMapTypeData or dealWithJsonArrayTypeData, chosen by the title type. For the
 * contact and customer-address types the screen holds several removable blocks, each with a
 * main/default toggle, tracked in maps keyed by an entry index that only grows. setResultToHeader
 * checks required rows and main flags, then returns a Map, returns a JSON array string, or posts
 * address edits to the server. Child screens for field editing, location and the address book
 * report back through onActivityResult, which writes into the row that was last clicked.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.ppc.CreateCustomerOnClickUtils;
import com.jw.iworker.module.ppc.bean.CustomerContactModel;
import com.jw.iworker.module.ppc.bean.MyCustomerField;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.StretchContainerLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 创建客户新建的款目页面
 *
 * */
public class CreateCustomerEntryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that initData reads and setResultToHeader writes; they are public so the
     * launching screen can use the same keys.
     */
    public static final String CREATE_CUSTOMER_ENTRY_TITLE = "create_customer_entrt_title";

    public static final String CREATE_CUSTOMER_ENTRY_DATA = "create_customer_entry_data";

    public static final String CREATE_CUSTOMER_ENTRY_ITEMS = "create_customer_entry_items";

    public static final String CREATE_CUSTOMER_ENTRY_ITEMS_DATA = "create_customer_entry_items_data";

    public static final String CREATE_CUSTOMER_ENTRY_TITLE_TYPE = "create_customer_entry_title_type";

    public static final String CREATE_CUSTOMER_IS_FOR_EDIT_ADDRESS = "create_customer_is_for_edit_address";

    public static final String CREATE_CUSTOMER_ADDRESS_INFO = "create_customer_address_info";

    public static final String CREATE_CUSTOMER_ADDRESS_POST_ID = "create_customer_address_post_id";

    public static final String CREATE_CUSTOMER_ADDRESS_IDS = "create_customer_address_ids";

    private static final String CREATE_CUSTOMER_IS_MAIN = "create_customer_is_main";

    /**
     * The row whose click last opened a picker or child screen. onActivityResult and the contact
     * wheel callback write into it, so every click handler sets it before starting anything.
     */
    private ContentRelativeLayout currentView;

    private LinearLayout entryContentLL;

    private TextView addNewContactTextv;

    private String title;

    private String titleType;

    /**
     * Field definitions from the Intent. Each block gets one row per field, in list order; when
     * the list is null or empty, addEntryItem builds nothing.
     */
    private List<MyCustomerField> itemFields;

    /**
     * Entry index -> (field key -> row). Removing a block leaves a gap in the keys, so code that
     * needs on-screen order sorts them first; for example, adding blocks 0, 1 and 2 and then
     * removing 1 leaves keys {0, 2}.
     */
    private Map<Integer, Map<String, ContentRelativeLayout>> entryItemsMap = new HashMap<>();

    /**
     * Entry index -> the block's container LinearLayout, kept in step with entryItemsMap on add
     * and remove.
     */
    private Map<Integer, LinearLayout> entryContentMap = new HashMap<>();

    /**
     * Rows whose field has is_required "1", across all blocks, in creation order; submit checks
     * them in this order and stops at the first blank one.
     */
    private List<ContentRelativeLayout> requireItems = new ArrayList<>();

    /**
     * Entry index -> the main/default toggle row of that block; the toggle's entry_object_is_main
     * tag holds the Boolean flag. Only filled for the contact and address types.
     */
    private Map<Integer, RelativeLayout> isMainMap = new HashMap<>();

    /**
     * Entry indexes, stored as strings, whose toggle is on. Submit rejects more than one, and for
     * contacts it also rejects none.
     */
    private List<String> isMainYlist = new ArrayList<>();

    /**
     * Next index to hand out. It is advanced after each block is built and never reused, so the
     * index tags stay unique after removals.
     */
    private int entryIndex = 0;

    /**
     * Request code passed to CreateCustomerOnClickUtils for row editing. It is advanced after each
     * OK result, and row listeners read the field at click time, so each new edit uses the current
     * value.
     */
    private int itemRequestCode = 100;

    private static final int RQ_CODE_ADDRESS_BOOK_USER = 99;

    /**
     * Candidate contacts for the contact-name wheel. Wheel slot i maps to contacts.get(i - 1),
     * because slot 0 is the default empty choice.
     */
    private List<CustomerContactModel> contacts;

    private boolean isForEdit;

    private ScrollView entryScrollView;

    private MaterialDialog materialDialog;

    /**
     * Ids of existing address blocks the user removed; sent as delete_customer_address. Only
     * created when a positive customer id arrives in initData.
     */
    private JSONArray deleteCustomerAddressIds;

    /**
     * Sent as post_id with the address requests.
     */
    private long postId;

    /**
     * Customer id sent with the address requests; a positive value also enables collecting deleted
     * address ids.
     */
    private long addressCustomerId;

    @Override
    public void onClick(View v) {
        // Only the add-new button is routed here; rows, toggles and remove buttons have their own
        // listeners.
        switch (v.getId()) {
            case R.id.add_new_contact_textv:// 新增联系人
                addEntryItem();
                // 将最后一条条目露出来
                new Handler().post(new Runnable() {
                    public void run() {
                        // Posted to the Handler so the scroll runs after the new block has been
                        // laid out; scrolling at once would stop at the old bottom.
                        entryScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CreateCustomerEntryActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.create_customer_entry_layout;
    }

    @Override
    protected void initView() {
        // Views from create_customer_entry_layout; entryContentLL receives every block that
        // addEntryItem builds.
        entryContentLL = (LinearLayout) findViewById(R.id.create_customer_entry_content_ll);
        addNewContactTextv = (TextView) findViewById(R.id.add_new_contact_textv);
        entryScrollView = (ScrollView) findViewById(R.id.create_customer_scroll_view);
    }

    @Override
    protected void initEvent() {
        // 这里不使用不设置默认的方式
        setLeftDefault();
        addNewContactTextv.setOnClickListener(this);
        // The right title button is the only path to submitting the form.
        setRightText(getString(R.string.create_customer_sure_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultToHeader();
            }
        });
    }

    @Override
    protected void initData() {

        // Order matters. titleType must be read before addEntryItem, which picks the layout and
        // the extra rows by type, and the rows must exist before the fill methods look them up in
        // entryItemsMap.
        Intent intent = getIntent();
        if (intent.hasExtra(CREATE_CUSTOMER_IS_FOR_EDIT_ADDRESS)) {
            isForEdit = intent.getBooleanExtra(CREATE_CUSTOMER_IS_FOR_EDIT_ADDRESS, false);
        }

        if (intent.hasExtra(CREATE_CUSTOMER_ADDRESS_POST_ID)) {
            postId = intent.getLongExtra(CREATE_CUSTOMER_ADDRESS_POST_ID, 0);
        }

        // A positive customer id creates the list that the remove button fills in address mode.
        if (intent.hasExtra(CREATE_CUSTOMER_ADDRESS_INFO)) {
            addressCustomerId = intent.getLongExtra(CREATE_CUSTOMER_ADDRESS_INFO, 0);
            if(addressCustomerId > 0){
                deleteCustomerAddressIds = new JSONArray();
            }
        }

        // Contacts offered by the contact-name wheel; without this extra the wheel shows only the
        // default slot.
        if (intent.hasExtra("customer_address_customer_contact")) {
            contacts = (List<CustomerContactModel>) intent.getSerializableExtra("customer_address_customer_contact");
        }

        if (intent.hasExtra(CREATE_CUSTOMER_ENTRY_TITLE)) {
            title = intent.getStringExtra(CREATE_CUSTOMER_ENTRY_TITLE);
            setText(title);
        }

        if (intent.hasExtra(CREATE_CUSTOMER_ENTRY_TITLE_TYPE)) {
            titleType = intent.getStringExtra(CREATE_CUSTOMER_ENTRY_TITLE_TYPE);
            // The add button and the 10dp padding appear only for the contact and address types,
            // the same types for which addEntryItem builds removable, titled blocks.
            if (getString(R.string.create_customer_contact_title_type).equals(titleType)
                    || getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
                addNewContactTextv.setVisibility(View.VISIBLE);
                int padding = ViewUtils.dip2px(10F);
                entryScrollView.setPadding(padding, padding, padding, padding);
            } else {
                addNewContactTextv.setVisibility(View.GONE);
            }
        }

        // Builds block 0; array data adds further blocks while filling.
        if (intent.hasExtra(CREATE_CUSTOMER_ENTRY_ITEMS)) {
            itemFields = (List<MyCustomerField>) intent.getSerializableExtra(CREATE_CUSTOMER_ENTRY_ITEMS);
            addEntryItem();
        }

        // titleType must also have been supplied whenever data is present, since a switch on a
        // null String throws. Map data comes as a Serializable extra and array data as a JSON
        // string.
        if (intent.hasExtra(CREATE_CUSTOMER_ENTRY_DATA)) {
            switch (titleType) {
                case "basic_info":// 基本信息的数据为Map类型
                    Map<String, Object> basicInfoData = (Map<String, Object>) intent.getSerializableExtra(CREATE_CUSTOMER_ENTRY_DATA);
                    dealWithMapTypeData(basicInfoData);
                    break;
                case "contacts":// 联系人信息的数据为jsonArray类型
                    String contactData = intent.getStringExtra(CREATE_CUSTOMER_ENTRY_DATA);
                    dealWithJsonArrayTypeData(contactData);
                    break;
                case "finance":// 财务信息的数据为Map类型
                    Map<String, Object> financeData = (Map<String, Object>) intent.getSerializableExtra(CREATE_CUSTOMER_ENTRY_DATA);
                    dealWithMapTypeData(financeData);
                    break;
                case "customer_address":// 客户地址信息的数据为jsonArray类型
                    String contactAndAddressData = intent.getStringExtra(CREATE_CUSTOMER_ENTRY_DATA);
                    dealWithJsonArrayTypeData(contactAndAddressData);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 处理数据类型为Map类型的JsonObject的数据（map --> key value）
     */
    private void dealWithMapTypeData(Map<String, Object> dataMap) {
        // Walks every row of every block and looks the value up by the row's field key. Rows typed
        // "3" are dates; their value is either a Long in seconds or a "yyyy-MM-dd" string, and
        // both are shown in the yyyy年MM月dd日 form.
        Iterator<Integer> dataMapToTags = entryItemsMap.keySet().iterator();
        while (dataMapToTags.hasNext()) {
            int dataMapToTag = dataMapToTags.next();
            Map<String, ContentRelativeLayout> eachEntryItemsMap = entryItemsMap.get(dataMapToTag);
            Iterator<String> eachEntryItemsKeys = eachEntryItemsMap.keySet().iterator();
            while (eachEntryItemsKeys.hasNext()) {
                String eachEntryItemsKey = eachEntryItemsKeys.next();
                ContentRelativeLayout eachEntryItem = eachEntryItemsMap.get(eachEntryItemsKey);
                // The type tag is a String that Integer.valueOf parses, so a non-numeric type
                // throws NumberFormatException. Date rows whose key is absent from the map are
                // left as they are.
                if (eachEntryItem.getTag(R.id.entry_item_type) != null &&
                        3 == Integer.valueOf((String) eachEntryItem.getTag(R.id.entry_item_type))) {//日期类型的处理
                    if (dataMap.containsKey(eachEntryItemsKey)) {

                        try {
                            // Seconds are multiplied by 1000 to get milliseconds; for example,
                            // 86400 becomes 86400000 before formatting. A String value fails the
                            // Long cast and falls into the catch branch.
                            long data = (Long) dataMap.get(eachEntryItemsKey);
                            eachEntryItem.setRightTextViewText(DateUtils.format(data * 1000, "yyyy年MM月dd日"));
                        } catch (ClassCastException e) {
                            String data = (String) dataMap.get(eachEntryItemsKey);
                            // The string is parsed as yyyy-MM-dd and re-formatted, and the result
                            // is shown only when the raw string is not blank.
                            long dataLong = DateUtils.format(data, "yyyy-MM-dd");
                            String formatData = DateUtils.format(dataLong, "yyyy年MM月dd日");
                            if (StringUtils.isNotBlank(data)) {
                                eachEntryItem.setRightTextViewText(formatData);
                            }
                        }
                    }
                } else {
                    // Non-date values are cast to String; a key missing from the map passes null
                    // as the text.
                    String data = (String) dataMap.get(eachEntryItemsKey);
                    eachEntryItem.setRightTextViewText(data);
                }
                // The address row also carries lat and lng from the same map as tags, which
                // setResultToHeader reads back on submit.
                if ("address".equals(eachEntryItemsKey)) {
                    Object mLatitude = dataMap.get("lat");
                    Object mLongitude = dataMap.get("lng");
                    eachEntryItem.setTag(R.id.entry_address_item_latitude, mLatitude);
                    eachEntryItem.setTag(R.id.entry_address_item_longitude, mLongitude);
                }
            }
        }
    }

    /**
     * 处理数据类型为JsonArray类型的数据（数组）
     */
    private void dealWithJsonArrayTypeData(String jsonArrayData) {
        // Each array element fills one block. Block 0 already exists from initData, so a new block
        // is added before filling every element after the first. This relies on arrayIndex
        // matching the entry index, which holds because no block has been removed yet.
        JSONArray jsonArray = JSON.parseArray(jsonArrayData);
        if (jsonArray != null) {
            int arraySize = jsonArray.size();
            if (arraySize > 0) {
                // Drops the default main flag that addIsMainOrNot gave block 0, so the main flags
                // come only from the data.
                isMainYlist.clear();
            }
            for (int arrayIndex = 0; arrayIndex < arraySize; arrayIndex++) {
                JSONObject jsonObject = jsonArray.getJSONObject(arrayIndex);
                if (jsonObject != null) {
                    if (arrayIndex > 0) {
                        addEntryItem();
                    }
                    // Looks up the block built for this element by its index.
                    Map<String, ContentRelativeLayout> eachEntryItemsMap = entryItemsMap.get(arrayIndex);
                    Iterator<String> eachEntryItemsKeys = eachEntryItemsMap.keySet().iterator();
                    while (eachEntryItemsKeys.hasNext()) {
                        String eachEntryItemsKey = eachEntryItemsKeys.next();
                        ContentRelativeLayout eachEntryItem = eachEntryItemsMap.get(eachEntryItemsKey);
                        // An existing address id is tagged both on the row, read on submit, and on
                        // its container, read by the remove button to record a deletion. The
                        // coordinates are kept as tags rather than shown.
                        if ("address_info".equals(eachEntryItemsKey)) {
                            if (jsonObject.containsKey("id")) {
                                String addressId = jsonObject.getString("id");
                                eachEntryItem.setTag(R.id.entry_address_item_id, addressId);
                                ((LinearLayout) eachEntryItem.getParent()).setTag(R.id.entry_address_item_id, addressId);
                            }
                            double lng = jsonObject.getDouble("lng");
                            double lat = jsonObject.getDouble("lat");
                            //效果是不直接显示在界面上
                            eachEntryItem.setTag(R.id.entry_address_item_longitude, lng);
                            eachEntryItem.setTag(R.id.entry_address_item_latitude, lat);
                        }
                        // Date rows accept either numeric seconds or a yyyy-MM-dd string; null
                        // values are skipped, so the row stays blank.
                        if (eachEntryItem.getTag(R.id.entry_item_type) != null &&
                                3 == Integer.valueOf((String) eachEntryItem.getTag(R.id.entry_item_type))) {
                            // 可能会是整形也可能会是String类型
                            try {
                                if (jsonObject.get(eachEntryItemsKey) != null) {// 当值为空时不做处理
                                    Object object = jsonObject.get(eachEntryItemsKey);
                                    if (object instanceof Long || object instanceof Integer) {
                                        long data = jsonObject.getLong(eachEntryItemsKey);
                                        eachEntryItem.setRightTextViewText(DateUtils.format(data * 1000, "yyyy年MM月dd日"));
                                    } else if (object instanceof String) {
                                        String data = jsonObject.getString(eachEntryItemsKey);
                                        long dataLong = DateUtils.format(data, "yyyy-MM-dd");
                                        String formatData = DateUtils.format(dataLong, "yyyy年MM月dd日");
                                        if (StringUtils.isNotBlank(formatData)) {
                                            eachEntryItem.setRightTextViewText(formatData);
                                        }
                                    }
                                }
                            } catch (ClassCastException e) {
                                // Fallback when a cast fails: the value is read as text and parsed
                                // as yyyy-MM-dd.
                                String data = jsonObject.getString(eachEntryItemsKey);
                                long dataLong = DateUtils.format(data, "yyyy-MM-dd");
                                String formatData = DateUtils.format(dataLong, "yyyy年MM月dd日");
                                if (StringUtils.isNotBlank(formatData)) {
                                    eachEntryItem.setRightTextViewText(formatData);
                                }
                            }
                        } else {
                            // Non-date values use getString, which also turns numbers into text.
                            String data = jsonObject.getString(eachEntryItemsKey);
                            eachEntryItem.setRightTextViewText(data);
                        }
                        // Contact id and phone ride as tags on the name row so that submit can
                        // send them with the block.
                        if ("contact_name".equals(eachEntryItemsKey)) {
                            if (jsonObject.containsKey("contact_id")) {
                                eachEntryItem.setTag(R.id.entry_contact_id, jsonObject.get("contact_id"));
                            }
                            if (jsonObject.containsKey("contact_phone")) {
                                eachEntryItem.setTag(R.id.entry_contact_phone, jsonObject.getString("contact_phone"));
                            }
                        }
                        // The address row gets its coordinates from the element's lat and lng
                        // keys.
                        if ("address".equals(eachEntryItemsKey)) {
                            double mLatitude = jsonObject.getDouble("lat");
                            double mLongitude = jsonObject.getDouble("lng");
                            eachEntryItem.setTag(R.id.entry_address_item_latitude, mLatitude);
                            eachEntryItem.setTag(R.id.entry_address_item_longitude, mLongitude);
                        }
                    }

                    // The element's is_main sets the toggle's tag and icon, and a true value
                    // records this index in isMainYlist without adding duplicates.
                    RelativeLayout isMainRelativel = isMainMap.get(arrayIndex);
                    boolean isMain = jsonObject.getBoolean("is_main");
                    isMainRelativel.setTag(R.id.entry_object_is_main, isMain);
                    LogImageView isMainImagev = (LogImageView) isMainRelativel.findViewById(R.id.yes_or_not_content_limagev);
                    if (isMain) {
                        isMainImagev.setImageResource(R.mipmap.whole_day_yes);
                        if (!isMainYlist.contains(arrayIndex + "")) {
                            isMainYlist.add(arrayIndex + "");
                        }
                    } else {
                        isMainImagev.setImageResource(R.mipmap.whole_day_no);
                    }
                }
            }

        }
    }

    /**
     * 添加每一个 展示的条目，这里分成两个，是否是联系人（或地址）信息还是其他信息
     * 联系人（或地址）信息放在带标题的容器中，其他信息直接添加
     */
    private void addEntryItem() {
        // Builds one block: a container tagged with entryIndex, one row per field, extra rows for
        // address and contact name, and, for the multi-block types, a main toggle, an address-book
        // row and a remove button. The block is registered in the maps before it is attached to
        // the screen.
        if (!CollectionUtils.isEmpty(itemFields)) {
            Map<String, ContentRelativeLayout> eachEntryItemsMap = new HashMap<>();
            final LinearLayout itemsContainerLL = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemsContainerLL.setLayoutParams(layoutParams);
            itemsContainerLL.setOrientation(LinearLayout.VERTICAL);
            // The index tag on the container links all of its rows, its toggle and its remove
            // button to this block's map entries.
            itemsContainerLL.setTag(R.id.entry_item_tag, entryIndex);
            final int itemFieldsSize = itemFields.size();
            // 下面这个遍历的操作是为了根据类型填充控件
            for (int i = 0; i < itemFieldsSize; i++) {
                final MyCustomerField itemField = itemFields.get(i);//单一的key 与单一的名字
                // 生成一个控件，实际上我们展示的主要是一个内容和文字的
                final ContentRelativeLayout current = ViewUtils.createContentRelativeLayoutWithRequire(itemsContainerLL,
                        itemField.getName(), "", "1".equals(itemField.getIs_required()));
                // 设置上tag，以便根据tag进行查找
                final String entryItemKey = itemField.getKey();
                // The type is kept as a String; "3" marks a date everywhere in this class.
                final String entryItemType = itemField.getType();
                // Key, block index and type tags are what every later lookup and submit step reads
                // from a row.
                current.setTag(R.id.entry_item_key, entryItemKey);
                current.setTag(R.id.entry_item_tag, entryIndex);
                current.setTag(R.id.entry_item_type, entryItemType);
                // 对一些特殊条目例如：地址、联系人姓名进行特殊处理
                addSpecViewUnderCRL(entryItemKey, current, itemsContainerLL, itemField, eachEntryItemsMap);
                // 条目增加点击事件
                current.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currentView is set first so the child screen's result lands on this row.
                        // Contact-name rows open the contact wheel; all other rows go to
                        // CreateCustomerOnClickUtils with this block's row map and the current
                        // request code.
                        currentView = current;
                        if ("contact_name".equals(v.getTag(R.id.entry_item_key))) {
                            showCustomerContactWheelViewHelper(itemsContainerLL);
                        } else {
                            CreateCustomerOnClickUtils.distributeOnClick(CreateCustomerEntryActivity.this, current,
                                    entryItemsMap.get(current.getTag(R.id.entry_item_tag)), itemField,
                                    itemsContainerLL, itemRequestCode);
                        }
                    }
                });
                // Only field rows are checked for required values; the extra location and phone
                // rows are never added here, even when drawn with the required mark.
                if ("1".equals(itemField.getIs_required())) {//必填信息加入行列
                    requireItems.add(current);
                }
                // If two fields share a key, the later row replaces the earlier one in the map and
                // only that row is submitted.
                eachEntryItemsMap.put(entryItemKey, current);
            }
            // 当是联系人添加是否是主要联系人和默认联系人
            if (getString(R.string.create_customer_contact_title_type).equals(titleType)
                    || getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
                // Block 0 starts as the main entry and later blocks do not, matching the defaults
                // that addIsMainOrNot gives the toggle.
                if (entryIndex == 0) {
                    itemsContainerLL.setTag(R.id.entry_item_is_main, true);
                } else {
                    itemsContainerLL.setTag(R.id.entry_item_is_main, false);
                }
                addIsMainOrNot(itemsContainerLL);
            }
            // Only contacts get the choose-from-address-book row.
            if (getString(R.string.create_customer_contact_title_type).equals(titleType)) {
                addContactFromAddressList(itemsContainerLL);
            }
            entryItemsMap.put(entryIndex, eachEntryItemsMap);
            // Post-increment: the block is stored under its own index, then the counter moves on
            // for the next block.
            entryContentMap.put(entryIndex++, itemsContainerLL);
            if (!getString(R.string.create_customer_contact_title_type).equals(titleType)
                    && !getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
                // 非客户信息项
                int lastIndex = itemsContainerLL.getChildCount() - 1;
                if (lastIndex >= 0) {
                    View view = itemsContainerLL.getChildAt(itemsContainerLL.getChildCount() - 1);
                    if (view instanceof ContentRelativeLayout) {
                        view = (ContentRelativeLayout) view;
                        ((ContentRelativeLayout) view).setVisibleBottomLine(false);
                    }
                }
                entryContentLL.addView(itemsContainerLL);
            } else {
                // 客户联系人信息项
                addRemoveButtonToEntry(itemsContainerLL);
                // Multi-block types wrap the container in a titled StretchContainerLayout with a
                // 16dp bottom margin. The remove button's handler climbs the parent chain and
                // relies on this nesting.
                StretchContainerLayout stretchContainerLayout = new StretchContainerLayout(this, false);
                stretchContainerLayout.addContentView(itemsContainerLL);
                final LinearLayout.LayoutParams stretchParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                stretchParams.setMargins(0, 0, 0, ViewUtils.dip2px(16f));
                stretchContainerLayout.setLayoutParams(stretchParams);
                stretchContainerLayout.setTitle(title);
                entryContentLL.addView(stretchContainerLayout);
            }
        }
    }

    /**
     * 对特殊条目进行处理，
     * 例如：当条目是地址的时候（既有text文本，又有按钮）
     * 当条目是联系人姓名的时候（此时还得创建出添加电话号码选项）
     */
    private void addSpecViewUnderCRL(String entryItemKey, final ContentRelativeLayout current,
                                     final LinearLayout itemsContainerLL, MyCustomerField itemField,
                                     Map<String, ContentRelativeLayout> eachEntryItemsMap) {
        // 当是地址信息的时候要显示一个定位界面
        if ("address".equals(entryItemKey) || "address_info".equals(entryItemKey)) {
            // Coordinates default to 0.0, so a block submitted without a chosen location sends 0.0
            // for lat and lng.
            current.setTag(R.id.entry_address_item_latitude, 0.0);
            current.setTag(R.id.entry_address_item_longitude, 0.0);
            // 添加地址定位
            final ContentRelativeLayout locationView = ViewUtils.createContentRelativeLayoutWithRequire(itemsContainerLL, "定位", "", "1".equals(itemField.getIs_required()));
            locationView.setTag(R.id.entry_item_tag, entryIndex);
            locationView.setTag(R.id.entry_item_key, entryItemKey);
            // 设置定位内容
            locationView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);
            locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentView = locationView;
                    Intent intent = new Intent(CreateCustomerEntryActivity.this, CustomerLocationActivity.class);
                    // Opens the location picker with request code 200; onActivityResult reads its
                    // address, lat and lng extras.
                    intent.putExtra("type", true);
                    intent.putExtra("right_name", "确定");
                    intent.putExtra("title_name", "客户定位");
                    startActivityForResult(intent, 200);
                }
            });
        } else if ("contact_name".equals(entryItemKey)) {
            // 当是客户联系人姓名的时候要显示将负责人电话号码动态显示出来
            current.setTag(R.id.entry_contact_id, 0L);
            // The phone starts empty, and contact id 0L means no contact has been chosen yet.
            current.setTag(R.id.entry_contact_phone, "");
            // The phone row is stored under "contact_phone" in the block map so that submit sends
            // it and the wheel can fill it. Type "1" keeps it out of the date branch.
            final ContentRelativeLayout contactPhoneCRL = ViewUtils.createContentRelativeLayoutWithRequire(itemsContainerLL, "联系人电话", "", "1".equals(itemField.getIs_required()));
            contactPhoneCRL.setTag(R.id.entry_item_key, "contact_phone");
            contactPhoneCRL.setTag(R.id.entry_item_type, "1");// 设置成String类型
            contactPhoneCRL.setTag(R.id.entry_item_tag, entryIndex);
            eachEntryItemsMap.put("contact_phone", contactPhoneCRL);
        }
    }

    /**
     * 添加移除按钮
     */
    private void addRemoveButtonToEntry(LinearLayout itemContainerLL) {
        // Appends the 45dp remove button to a block's container; the click handler reads the block
        // index from that container's tag.
        TextView entryItemRemoveTextv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ViewUtils.dip2px(45f));
        entryItemRemoveTextv.setGravity(Gravity.CENTER);
        entryItemRemoveTextv.setBackgroundColor(getResources().getColor(R.color.white));
        entryItemRemoveTextv.setLayoutParams(params);
        entryItemRemoveTextv.setText("-移除");
        entryItemRemoveTextv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        entryItemRemoveTextv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout layout =isMainMap.get(
                        ((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag));
                //如果条目数是一条 并且 现在状态是在编辑联系人，就显示本条是最后一条联系人。
                if (entryItemsMap.size() == 1 && "contacts".equals(titleType)) {
                    // Only the contacts type refuses to remove its last block; other types,
                    // including addresses, can be emptied.
                    ToastUtils.showShort(getString(R.string.create_customer_show_is_last_one_tip));
                } else {
                    // The button's parent is the block container; two more parent steps reach the
                    // wrapper view that was added to entryContentLL.
                    entryContentLL.removeView((LinearLayout) ((FrameLayout) ((LinearLayout) v.getParent()).getParent()).getParent());
                    // Drops the block from every index-keyed map and from the main list, so
                    // neither submit nor validation sees it.
                    entryContentMap.remove(((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag));
                    isMainMap.remove(((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag));
                    entryItemsMap.remove(((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag));
                    if (isMainYlist.contains(((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag) + "")) {
                        isMainYlist.remove(((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag) + "");
                    }
                    // The loop runs backwards so that removing a row does not shift the rows still
                    // to be checked.
                    int requireItemsSize = requireItems.size();
                    for (int i = requireItemsSize - 1; i >= 0; i--) {
                        ContentRelativeLayout requireItem = requireItems.get(i);
                        if (requireItem.getTag(R.id.entry_item_tag) == ((LinearLayout) v.getParent()).getTag(R.id.entry_item_tag)) {
                            requireItems.remove(requireItem);
                        }
                    }
                    // In address mode, a block that came from the server carries an id, which is
                    // queued for deletion; blocks added on this screen have none.
                    if("customer_address".equals(titleType)){
                        Object addressId =  ((LinearLayout) v.getParent()).getTag(R.id.entry_address_item_id);
                        if(addressId != null){
                            deleteCustomerAddressIds.add((String)addressId);
                        }
                    }
                }
            }
        });
        entryItemRemoveTextv.setTextColor(getResources().getColor(R.color.red1_e15025));
        itemContainerLL.addView(entryItemRemoveTextv);
    }

    /**
     * 客户信息中的每一个项都有是否主要这一项
     * 添加是否是主要联系人
     */
    private void addIsMainOrNot(LinearLayout itemsContainerLL) {
        // 主地址还是主联系人
        String leftText;
        // The label reads main contact for contacts and default address otherwise.
        if (getString(R.string.create_customer_contact_title_type).equals(titleType)) {
            leftText = getString(R.string.create_customer_is_main_contact);
        } else {
            leftText = getString(R.string.create_customer_is_default_address);
        }
        final RelativeLayout isMainRelativel = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.yes_or_not_content_type_layout, null);
        LogTextView isMainWhatTextv = (LogTextView) isMainRelativel.findViewById(R.id.yes_or_not_content_ltextv);
        final LogImageView isMainImagev = (LogImageView) isMainRelativel.findViewById(R.id.yes_or_not_content_limagev);
        isMainWhatTextv.setText(leftText);
        // The container must already carry its index tag, which addEntryItem sets before calling
        // this.
        int entryCurrentIndex = (int) itemsContainerLL.getTag(R.id.entry_item_tag);
        isMainRelativel.setTag(R.id.entry_item_tag, entryCurrentIndex);
        if (entryCurrentIndex == 0) {
            isMainRelativel.setTag(R.id.entry_object_is_main, true);
            isMainMap.put(entryCurrentIndex, isMainRelativel);
            isMainYlist.add(entryCurrentIndex + "");
            isMainImagev.setImageResource(R.mipmap.whole_day_yes);
        } else {
            isMainRelativel.setTag(R.id.entry_object_is_main, false);
            isMainMap.put(entryCurrentIndex, isMainRelativel);
            isMainImagev.setImageResource(R.mipmap.whole_day_no);
        }
        // A tap flips only this block's flag, icon and entry in isMainYlist; other blocks are not
        // cleared. For example, with block 0 on, tapping block 2 gives ["0", "2"], and submit then
        // shows the only-one toast.
        isMainImagev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout isMainRelativel = (RelativeLayout) v.getParent();
                int entryCurrentIndex = (int) isMainRelativel.getTag(R.id.entry_item_tag);
                boolean isMain = (boolean) isMainMap.get(entryCurrentIndex).getTag(R.id.entry_object_is_main);
                if (!isMain) {
                    isMain = true;
                } else {
                    isMain = false;
                }
                if (isMain) {
                    isMainImagev.setImageResource(R.mipmap.whole_day_yes);
                } else {
                    isMainImagev.setImageResource(R.mipmap.whole_day_no);
                }
                if (isMainYlist.contains(entryCurrentIndex + "")) {
                    isMainYlist.remove(entryCurrentIndex + "");
                } else {
                    isMainYlist.add(entryCurrentIndex + "");
                }
                ((RelativeLayout) v.getParent()).setTag(R.id.entry_object_is_main, isMain);
            }
        });
        itemsContainerLL.addView(isMainRelativel);
    }

    /**
     * 添加从通讯录添加条目
     */
    private void addContactFromAddressList(LinearLayout itemsContainerLL) {
        // The address-book row carries the block index so that the address-book result can find
        // this block's rows.
        int entryCurrentIndex = (int) itemsContainerLL.getTag(R.id.entry_item_tag);
        ContentRelativeLayout addFromAddressCRL = ViewUtils.createContentRelativeLayoutWithRequire(itemsContainerLL, "从通讯录选择", "", false);
        addFromAddressCRL.setTag(R.id.entry_item_tag, entryCurrentIndex);
        addFromAddressCRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentView = (ContentRelativeLayout) v;
                Intent intent = new Intent(CreateCustomerEntryActivity.this, AddressBookActivity.class);
                // Opens AddressBookActivity with mode 1 and its own request code.
                intent.putExtra("extra.param.type.key", 1);
                startActivityForResult(intent, RQ_CODE_ADDRESS_BOOK_USER);
            }
        });
    }

    /**
     * 点击完成按钮时将add进来的数据处理add item中，
     * 判断标题类型，当是通讯录、联系人这一类的时候要处理add Item中的json格式的数据，然后回传给新建页面
     * 当是其他客户信息页面的时候就直接将Map中的数据传给新建页面（实际上该页面会修改原有的Map值）
     */
    private void setResultToHeader() {
        //检测所有必填字段是否为空
        int requireItemsSize = requireItems.size();
        // Stage one of three: required rows, then the main flags, then building the result. Any
        // failed check shows a toast and returns without leaving the screen.
        for (int i = 0; i < requireItemsSize; i++) {
            ContentRelativeLayout requireItem = requireItems.get(i);
            if (!StringUtils.isBlank(requireItem.getText())) {
                continue;
            } else {
                Set<Integer> tagSet = entryItemsMap.keySet();
                List<Integer> tagList = new ArrayList<>(tagSet);
                Collections.sort(tagList);
                // 确定position
                int realIndex = tagList.indexOf(requireItem.getTag(R.id.entry_item_tag)) + 1;
                if (getString(R.string.create_customer_contact_title_type).equals(titleType)) {
                    ToastUtils.showShort(new StringBuilder().append(getString(R.string.create_customer_toast_tip_first)).append(realIndex)
                            .append(getString(R.string.create_customer_toast_tip_second)).append(requireItem.getLeftText())
                            .append(getString(R.string.create_customer_toast_tip_third)).toString());
                } else if (getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
                    ToastUtils.showShort(new StringBuilder().append(getString(R.string.create_customer_toast_tip_first)).append(realIndex)
                            .append(getString(R.string.create_customer_toast_tip_forth)).append(requireItem.getLeftText())
                            .append(getString(R.string.create_customer_toast_tip_third)).toString());
                } else {
                    ToastUtils.showShort(requireItem.getLeftText() + getString(R.string.create_customer_toast_tip_third));
                }
                return;
            }
        }
        // 检测默认是否超过一个，或者说根本没有选择主要联系人
        if (getString(R.string.create_customer_contact_title_type).equals(titleType)
                || getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
            // More than one main flag always fails; having none fails only for contacts, so
            // addresses may have no default.
            if (isMainYlist.size() > 1) {
                if (getString(R.string.create_customer_contact_title_type).equals(titleType)) {
                    ToastUtils.showShort(getString(R.string.create_customer_only_one_main_contact));
                } else if (getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
                    ToastUtils.showShort(getString(R.string.create_customer_only_one_default_address));
                }
                return;
            } else if (isMainYlist.size() <= 0 && getString(R.string.create_customer_contact_title_type).equals(titleType)) {
                if (getString(R.string.create_customer_contact_title_type).equals(titleType)) {
                    ToastUtils.showShort(getString(R.string.create_customer_select_one_main_contact_tip));
                }
                return;
            }
        }

        // 获取map中的key set
        if (!getString(R.string.create_customer_contact_title_type).equals(titleType)
                && !getString(R.string.create_customer_customer_address_title_type).equals(titleType)) {
            // 非客户信息页面
            Iterator<Integer> entryItemsMapKeys = entryItemsMap.keySet().iterator();
            Map<String, Object> entryItemsDataMap = new HashMap<>();
            while (entryItemsMapKeys.hasNext()) {
                int entryItemsMapKey = entryItemsMapKeys.next();
                Map<String, ContentRelativeLayout> eachEntryItemsMap = entryItemsMap.get(entryItemsMapKey);
                Iterator<String> eachEntryItemsMapKeys = eachEntryItemsMap.keySet().iterator();
                while (eachEntryItemsMapKeys.hasNext()) {
                    String eachEntryItemsMapKey = eachEntryItemsMapKeys.next();
                    ContentRelativeLayout item = eachEntryItemsMap.get(eachEntryItemsMapKey);
                    if (item.getTag(R.id.entry_item_type) != null &&
                            3 == Integer.valueOf((String) item.getTag(R.id.entry_item_type))) {
                        if (StringUtils.isNotBlank(item.getText())) {
                            // The displayed date is parsed back to milliseconds and divided by
                            // 1000 for seconds; blank dates are left out of the map.
                            entryItemsDataMap.put(eachEntryItemsMapKey,
                                    DateUtils.format(item.getText(), "yyyy年MM月dd日") / 1000);//传给后台的时间数据为秒单位
                        }
                    } else {
                        entryItemsDataMap.put(eachEntryItemsMapKey, item.getText());
                    }
                    if ("address".equals(eachEntryItemsMapKey) || "address_info".equals(eachEntryItemsMapKey)) {
                        // Address rows add their lat and lng tags under top-level keys.
                        entryItemsDataMap.put("lat", item.getTag(R.id.entry_address_item_latitude));
                        entryItemsDataMap.put("lng", item.getTag(R.id.entry_address_item_longitude));
                    }
                }
            }
            Intent intent = new Intent();
            // HashMap is Serializable, so the map goes back as an extra under
            // CREATE_CUSTOMER_ENTRY_ITEMS_DATA.
            intent.putExtra(CREATE_CUSTOMER_ENTRY_ITEMS_DATA, (Serializable) entryItemsDataMap);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 客户信息页面
            Set<Integer> set = entryItemsMap.keySet();
            List<Integer> list = new ArrayList<>(set);
            Collections.sort(list);
            Iterator<Integer> setIterator = new LinkedHashSet<>(list).iterator();
            JSONArray entryItemsArray = new JSONArray();
            while (setIterator.hasNext()) {
                JSONObject entryItemsObject = new JSONObject();
                int entryItemsMapKey = setIterator.next();
                Map<String, ContentRelativeLayout> eachEntryItemsMap = entryItemsMap.get(entryItemsMapKey);
                Iterator<String> eachEntryItemsMapKeys = eachEntryItemsMap.keySet().iterator();
                while (eachEntryItemsMapKeys.hasNext()) {
                    String eachEntryItemsMapKey = eachEntryItemsMapKeys.next();
                    ContentRelativeLayout item = eachEntryItemsMap.get(eachEntryItemsMapKey);
                    String itemType = (String) item.getTag(R.id.entry_item_type);
                    if (item.getTag(R.id.entry_item_type) != null &&
                            3 == Integer.valueOf(itemType)) {
                        if (StringUtils.isNotBlank(item.getText())) {
                            entryItemsObject.put(eachEntryItemsMapKey, DateUtils.format(item.getText(), "yyyy年MM月dd日") / 1000);//传给后台的时间数据为秒单位
                        }
                    } else {
                        entryItemsObject.put(eachEntryItemsMapKey, item.getText());
                    }
                    if ("address".equals(eachEntryItemsMapKey) ||"address_info".equals(eachEntryItemsMapKey)) {
                        entryItemsObject.put("lat", item.getTag(R.id.entry_address_item_latitude));
                        entryItemsObject.put("lng", item.getTag(R.id.entry_address_item_longitude));
                        // An existing address id is sent only when it parses to a non-zero number;
                        // otherwise the block goes without an id.
                        String idString = (String)item.getTag(R.id.entry_address_item_id);
                        if(item.getTag(R.id.entry_address_item_id) != null){
                            if(Long.valueOf(idString) != 0){
                                entryItemsObject.put("id", Long.valueOf(idString));
                            }
                        }
                    }
                    if ("contact_name".equals(eachEntryItemsMapKey)) {//处理手机号
                        // Phone and id come from the name row's tags; the id is 0L until a contact
                        // is chosen, and after a choice it holds the contact's id string.
                        entryItemsObject.put("contact_phone", item.getTag(R.id.entry_contact_phone));
                        entryItemsObject.put("contact_id", item.getTag(R.id.entry_contact_id));
                    }
                }
                // Every block here has a toggle, since addIsMainOrNot runs for both multi-block
                // types.
                entryItemsObject.put("is_main", isMainMap.get(entryItemsMapKey).getTag(R.id.entry_object_is_main));
                entryItemsArray.add(entryItemsObject);
            }
            // The customer-address type posts straight to the server; contacts return the array as
            // a JSON string.
            if ("customer_address".equals(titleType)) {// 客户信息中的快速编辑，调用接口提交
                editCustomerAddress(entryItemsArray);
            } else {
                Intent intent = new Intent();
                intent.putExtra(CREATE_CUSTOMER_ENTRY_ITEMS_DATA, entryItemsArray.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void editCustomerAddress(JSONArray addressArray) {
        // Sends nothing when there is neither an address to send nor a deletion to report.
        if(CollectionUtils.isEmpty(addressArray) &&
                CollectionUtils.isEmpty(deleteCustomerAddressIds)){
            ToastUtils.showShort("没有需要提交的数据");
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("customer_address", addressArray.toString());
            params.put("customer_id", addressCustomerId);
            if(CollectionUtils.isNotEmpty(deleteCustomerAddressIds)){
                params.put("delete_customer_address", deleteCustomerAddressIds.toString());
            }
            params.put("post_id", postId);
            // The progress dialog is dismissed in both callbacks. Success ends the screen with
            // RESULT_OK; failure stays on screen and shows the error message.
            materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_posting));
            NetworkLayerApi.editCustomerAddress(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    ToastUtils.showShort(R.string.is_edit_success);
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptManager.dismissDialog(materialDialog);
                    ToastUtils.showShort(error.getMessage());
                }
            });
        }
    }

    /**
     * Posts an address JSON string as new addresses for the customer; on success the screen
     * finishes without setting a result.
     */
    private void subNewCustomerAddress(String addressArray){
        Map<String, Object> params = new HashMap<>();
        params.put("customer_address", addressArray.toString());
        params.put("customer_id", addressCustomerId);
        params.put("post_id", postId);
        materialDialog = PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.is_posting));
        NetworkLayerApi.addCustomerAddress(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_create_success);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, leaving the rows unchanged.
        if (resultCode == RESULT_OK) {
            // Row edits write the returned text into currentView, then advance the code so the
            // next edit uses a new one.
            if (requestCode == itemRequestCode) {// 每个控件点击之后的设置
                if (currentView != null && data.getStringExtra("extra.param.obj.key") != null) {
                    currentView.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
                }
                itemRequestCode++;
            } else if (requestCode == 200) {// 客户定位返回
                // The location result finds the address row in the same block through the key and
                // index tags that the location row shares with it.
                String entryItemKey = (String) currentView.getTag(R.id.entry_item_key);
                final ContentRelativeLayout addressContentRl = entryItemsMap.get(currentView.getTag(R.id.entry_item_tag)).get(entryItemKey);
                if (addressContentRl != null) {
                    if (StringUtils.isNotBlank(addressContentRl.getText())) {
                        // If the address row already has text, the user is asked whether to
                        // replace it. Yes replaces the text and coordinates; no keeps the text but
                        // still updates the coordinates.
                        PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify),
                                getString(R.string.is_replace_location_address_to_cutomer_address), new OnDialogClickInvoke() {
                                    @Override
                                    public void onPositiveInvoke() {
                                        currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                                        addressContentRl.setRightTextViewText(data.getStringExtra("address"));
                                        double mLatitude = data.getDoubleExtra("lat",0.0);
                                        double mLongitude = data.getDoubleExtra("lng",0.0);
                                        addressContentRl.setTag(R.id.entry_address_item_latitude, mLatitude);
                                        addressContentRl.setTag(R.id.entry_address_item_longitude, mLongitude);
                                    }

                                    @Override
                                    public void onNegativeInvoke() {
                                        currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                                        double mLatitude = data.getDoubleExtra("lat",0.0);
                                        double mLongitude = data.getDoubleExtra("lng",0.0);
                                        addressContentRl.setTag(R.id.entry_address_item_latitude, mLatitude);
                                        addressContentRl.setTag(R.id.entry_address_item_longitude, mLongitude);
                                    }
                                });
                    } else {
                        currentView.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                        addressContentRl.setRightTextViewText(data.getStringExtra("address"));
                        double mLatitude = data.getDoubleExtra("lat",0.0);
                        double mLongitude = data.getDoubleExtra("lng",0.0);
                        addressContentRl.setTag(R.id.entry_address_item_latitude, mLatitude);
                        addressContentRl.setTag(R.id.entry_address_item_longitude, mLongitude);
                    }
                }
            } else if (requestCode == RQ_CODE_ADDRESS_BOOK_USER) {// 设置从通讯录中添加联系人
                // The address-book result fills the rows keyed "name" and "phone" in the block of
                // the row that was clicked.
                int currentIndex = (int) currentView.getTag(R.id.entry_item_tag);
                ContentRelativeLayout contactNameCRL = entryItemsMap.get(currentIndex).get("name");
                ContentRelativeLayout contactPhoneCRL = entryItemsMap.get(currentIndex).get("phone");
                contactNameCRL.setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_NAME));
                contactPhoneCRL.setRightTextViewText(data.getStringExtra(AddressBookActivity.SCHEDULE_CUSTOMER_MOBILE));
            }
        }
    }

    /**
     * 创建一个单项选择联系人的dailog
     */
    private WheelViewHelper showCustomerContactWheelViewHelper(LinearLayout itemsContainerLL) {
        // Builds the wheel choices: slot 0 is the default entry, followed by one slot per contact
        // name in list order.
        WheelViewHelper mWheelViewHelper = new WheelViewHelper(CreateCustomerEntryActivity.this, itemsContainerLL);
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<SingleSelectInfo>();
        mSourceSelectData.add(SingleSelectInfo.mDefaultInfo);
        if (CollectionUtils.isNotEmpty(contacts)) {
            for (int i = 0; i < contacts.size(); i++) {
                SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
                singleSelectInfo.setName(contacts.get(i).getName());
                mSourceSelectData.add(singleSelectInfo);
            }
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                // The phone row is found through the clicked name row's block index.
                ContentRelativeLayout contactPhoneCRL = entryItemsMap.get(currentView.getTag(R.id.entry_item_tag)).get("contact_phone");
                // Slot 0 clears the name, phone and tags. Any other slot copies the contact at
                // selectIndex - 1; for example, with contacts [A, B], slot 2 picks B.
                if (selectIndex == 0) {
                    currentView.setRightTextViewText("");
                    contactPhoneCRL.setRightTextViewText("");
                    currentView.setTag(R.id.entry_contact_id, 0L);
                    currentView.setTag(R.id.entry_contact_phone, "");
                } else {
                    String id = contacts.get(selectIndex - 1).getId();
                    String phone = contacts.get(selectIndex - 1).getPhone();
                    String name = contacts.get(selectIndex - 1).getName();
                    currentView.setRightTextViewText(name);
                    contactPhoneCRL.setRightTextViewText(phone);
                    currentView.setTag(R.id.entry_contact_id, id);
                    currentView.setTag(R.id.entry_contact_phone, phone);
                }
            }

            @Override
            public void dismissCallBack() {

            }
        });
        mWheelViewHelper.showSelectDialog();
        return mWheelViewHelper;
    }

}
