/*
 * Shows one section of a customer's details using only the values passed in the launching Intent.
 * initData reads the extras in a fixed order: title, title type (which may add padding), the
 * key/name list, the templates, then map data and JSON array data, and finally the customer name.
 * The itemKeyAndNames list drives both renderers: it decides which keys appear, their labels and
 * their order, and without it neither data form produces rows. Map data becomes flat rows in
 * customerEntryContentLL, while each JSON array element becomes its own collapsible
 * StretchContainerLayout. Address rows open AttendDetailActivity only when usable coordinates are
 * supplied.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.StretchContainerLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 客户详情条目展示页面，按key和名称列表展示各个item详情
 */
public class CustomerDetailEntryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The title is also set on every StretchContainerLayout, so it must be read before
     * dealWithJsonArrayData runs, which initData ensures.
     */
    private String title;                   //activity的标题和单个元素的title
    private List<ItemKeyAndName> itemKeyAndNames; //单个模块的key，key对应的name列表
    private JSONObject entryDataTemplateJson; //json数据模板
    /**
     * Starts as an empty map and is replaced by the CUSTOMER_ENTRY_DATA_TEMPLATE extra when that
     * extra is present.
     */
    private Map<String, String> entryDataTemplateMap = new HashMap<>(); //map数据模板
    private LinearLayout customerEntryContentLL; //客户详情item内容布局
    private ScrollView customerDetailScrollv;
    /**
     * Read last in initData, but it is only used inside the address click listener, so the click
     * still sees the value.
     */
    private String customerName;//客户名称

    /**
     * 传递数据用到的预定义key
     */
    public static final String CUSTOMER_ENTRY_TITLE = "customer_entry_title";               //title, type: string
    /**
     * Only the contact and customer-address title types, compared against string resources, change
     * the layout by adding padding.
     */
    public static final String CUSTOMER_ENTRY_TITLE_TYPE = "customer_entry_title_type";     //title的类型， type:string
    public static final String CUSTOMER_ENTRY_CUSTOMER_NAME = "customer_entry_customer_name";       //客户名称, type:string
    /**
     * The extra must hold an ArrayList of ItemKeyAndName; it is read through an unchecked cast.
     */
    public static final String CUSTOMER_ENTRY_DATA_KEY_AND_NAME = "customer_entry_data_key_and_name"; //数据字段和数据字段名称列表, type: ArrayList<ItemKeyAndName>
    public static final String CUSTOMER_ENTRY_DATA_JSONARRAY = "customer_entry_data_json_array";   //json数组数据, type: string
    /**
     * The map's values are cast to String when rendered, so a non-String value under a listed key
     * throws ClassCastException.
     */
    public static final String CUSTOMER_ENTRY_DATA_MAP = "customer_entry_data_map";       //map类型详情内容, type: Map
    public static final String CUSTOMER_ENTRY_DATA_JSON_TEMPLATE = "customer_entry_data_json_template"; //json模板, type: string
    public static final String CUSTOMER_ENTRY_DATA_TEMPLATE = "customer_entry_data_template";

    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerDetailEntryActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.customer_detail_entry_layout;
    }

    @Override
    protected void initView() {
        customerEntryContentLL = (LinearLayout) findViewById(R.id.customer_detail_entry_content_ll);
        customerDetailScrollv = (ScrollView) findViewById(R.id.customer_detail_scroll_view);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without this extra the title stays null, and each JSON-array container gets a null
        // title.
        if (intent.hasExtra(CUSTOMER_ENTRY_TITLE)) {
            title = intent.getStringExtra(CUSTOMER_ENTRY_TITLE);
            setText(title);
        }
        if (intent.hasExtra(CUSTOMER_ENTRY_TITLE_TYPE)) {
            String titleType = intent.getStringExtra(CUSTOMER_ENTRY_TITLE_TYPE);
            // The resource string is the receiver of equals, so a missing or null title type
            // simply matches neither option.
            if(getString(R.string.create_customer_contact_title_type).equals(titleType)
                    || getString(R.string.create_customer_customer_address_title_type).equals(titleType)){
                // 10dp is converted to pixels and applied on all four sides of the scroll view.
                int padding = ViewUtils.dip2px(10.0F);
                customerDetailScrollv.setPadding(padding, padding, padding, padding);
            }
        }
        // The list is loaded before the data extras are handled, because both renderers return
        // without output when it is empty.
        if (intent.hasExtra(CUSTOMER_ENTRY_DATA_KEY_AND_NAME)) {
            itemKeyAndNames = (ArrayList<ItemKeyAndName>)intent.getSerializableExtra(CUSTOMER_ENTRY_DATA_KEY_AND_NAME);
        }
        if (intent.hasExtra(CUSTOMER_ENTRY_DATA_JSON_TEMPLATE)) {
            String templateDataJsonStr = intent.getStringExtra(CUSTOMER_ENTRY_DATA_JSON_TEMPLATE);
            entryDataTemplateJson = JSONObject.parseObject(templateDataJsonStr);
        }
        if (intent.hasExtra(CUSTOMER_ENTRY_DATA_TEMPLATE)) {
            Map<String, String> dataTemplate = (Map<String, String>) intent.getSerializableExtra(CUSTOMER_ENTRY_DATA_TEMPLATE);
            entryDataTemplateMap = dataTemplate;
        }
        if (intent.hasExtra(CUSTOMER_ENTRY_DATA_MAP)) {
            Map<String, Object> dataMap = (Map<String, Object>) intent.getSerializableExtra(CUSTOMER_ENTRY_DATA_MAP);
            // The map data is rendered before the JSON array data, so map rows appear above any
            // array containers.
            dealWithMapData(dataMap);
        }
        if (intent.hasExtra(CUSTOMER_ENTRY_DATA_JSONARRAY)) {
            String jsonArrayStr = intent.getStringExtra(CUSTOMER_ENTRY_DATA_JSONARRAY);
            JSONArray dataArray = JSON.parseArray(jsonArrayStr);
            dealWithJsonArrayData(dataArray);
        }
        if(intent.hasExtra(CUSTOMER_ENTRY_CUSTOMER_NAME)){
            customerName = intent.getStringExtra(CUSTOMER_ENTRY_CUSTOMER_NAME);
        }
    }

     /**
     * @Description 添加map数据
     */
    private void dealWithMapData(final Map<String, Object> dataMap) {
        // Rows are produced in template order, only for keys that are in the map and have
        // non-blank values. For template [name, phone, address] and map {phone:"123", name:""},
        // only the phone row is added.
        if(!CollectionUtils.isEmpty(itemKeyAndNames)){
            if(dataMap != null){
                int templateSize = itemKeyAndNames.size();
                for(int templateIndex = 0; templateIndex < templateSize; templateIndex++){
                    ItemKeyAndName template = itemKeyAndNames.get(templateIndex);
                    String key = template.getKey();
                    String name = template.getName();
                    if(dataMap.containsKey(key)){
                        // The address key gets an arrow-styled row, and it may get a click handler
                        // depending on the coordinates.
                        if("address".equals(key)) {
                            String value = (String) dataMap.get(key);
                            if (StringUtils.isNotBlank(value)) {
                                ContentRelativeLayout itemCRL = createContentRelativeLayout(name, value, true);
                                setAddressOnclick(itemCRL, dataMap);
                                customerEntryContentLL.addView(itemCRL);
                            }
                        }else{
                            String value = (String) dataMap.get(key);
                            if (StringUtils.isNotBlank(value)) {
                                ContentRelativeLayout itemCRL = createContentRelativeLayout(name, value, false);
                                customerEntryContentLL.addView(itemCRL);
                            }
                        }

                    }

                }
                // The bottom line of the last row is hidden. Here every child is a
                // ContentRelativeLayout, because array containers are added only later in
                // initData.
                int lastIndex = customerEntryContentLL.getChildCount() - 1;
                if (lastIndex >= 0) {
                    ((ContentRelativeLayout) customerEntryContentLL.getChildAt(lastIndex)).setVisibleBottomLine(false);
                }
            }
        }
    }

    private void setAddressOnclick(ContentRelativeLayout itemCRL, final Map<String, Object> dataMap) {
        // The click is wired only when lat and lng are both present and both non-zero, parsed from
        // String with Double.valueOf. For example, lat "0" with lng "120.1" gets no click, unlike
        // the main detail screen, which needs both to be zero. A non-numeric string throws
        // NumberFormatException.
        if(dataMap.get("lat") != null && dataMap.get("lng") != null
                && Double.valueOf((String)dataMap.get("lat")) != 0.0d && Double.valueOf((String)dataMap.get("lng")) != 0.0d){
            itemCRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CustomerDetailEntryActivity.this, AttendDetailActivity.class);
                    LocationOneModel locationOneModel = new LocationOneModel();
                    // The customer id is fixed at 1 here, since this screen receives only the name
                    // and coordinates.
                    locationOneModel.setmCustomerId(1l);
                    locationOneModel.setLat(Double.valueOf((String)dataMap.get("lat")));
                    locationOneModel.setLng(Double.valueOf((String)dataMap.get("lng")));
                    locationOneModel.setAddress((String)dataMap.get("address"));
                    locationOneModel.setmCustomerName(customerName);
                    intent.putExtra("data",locationOneModel);
                    intent.putExtra("extra.param.type1.key", true);
                    intent.putExtra("location_type", 1);
                    // The screen is started with startActivity, not for a result, so nothing comes
                    // back here.
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * @Description 添加jsonArray数据
     * @param dataArray json数据列表
     */
    private void dealWithJsonArrayData(JSONArray dataArray) {
        // With no key/name list there is nothing to map array fields to, so no containers are
        // built at all.
        if (CollectionUtils.isEmpty(itemKeyAndNames)) {
            return;
        }
        if(dataArray != null){
            int dataArraySize = dataArray.size();
            for (int dataArrayIndex = 0; dataArrayIndex < dataArraySize; ++dataArrayIndex) {

                // Each array element gets its own vertical layout, which later becomes the content
                // of one collapsible container.
                LinearLayout eachDataContentLl = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                eachDataContentLl.setLayoutParams(layoutParams);
                eachDataContentLl.setOrientation(LinearLayout.VERTICAL);
                JSONObject dataObject = dataArray.getJSONObject(dataArrayIndex);
                // Null or missing elements are skipped, and they produce no container.
                if(dataObject != null){
                    int templateSize = itemKeyAndNames.size();
                    for(int templateIndex = 0; templateIndex < templateSize; templateIndex++){
                        ItemKeyAndName template = itemKeyAndNames.get(templateIndex);
                        String key = template.getKey();
                        String name = template.getName();

                        if (dataObject.containsKey(key)) {
                            // Address keys are never shown in the array path, even when listed in
                            // the template.
                            if (!"address".equals(key)) {
                                String value = dataObject.getString(key);
                                if (StringUtils.isNotBlank(value)) {
                                    ContentRelativeLayout itemCRL = createContentRelativeLayout(name, value, false);
                                    eachDataContentLl.addView(itemCRL);
                                }
                            }
                        }
                        // The "is main contact" row is appended once per element, after the last
                        // template key, so it always comes last. With a template of size 3 it is
                        // added at index 2, and only when the element has is_main.
                        if((templateIndex == (templateSize - 1)) && (dataObject.containsKey("is_main"))){
                            RelativeLayout isMainRelativel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.yes_or_not_content_type_layout, null);
                            boolean isMain = dataObject.getBoolean("is_main");
                            LogImageView isMainImagev = (LogImageView) isMainRelativel.findViewById(R.id.yes_or_not_content_limagev);
                            LogTextView isMainWhatTextv = (LogTextView) isMainRelativel.findViewById(R.id.yes_or_not_content_ltextv);
                            View bottomLine = isMainRelativel.findViewById(R.id.layout_bottom_line);
                            // The bottom line is hidden because this row is the last one inside
                            // its container.
                            bottomLine.setVisibility(View.GONE);
                            isMainWhatTextv.setText("是否主要联系人");
                            if (isMain) {
                                isMainImagev.setImageResource(R.mipmap.whole_day_yes);
                            } else {
                                isMainImagev.setImageResource(R.mipmap.whole_day_no);
                            }
                            eachDataContentLl.addView(isMainRelativel);
                        }
                    }
                    StretchContainerLayout stretchContainerLayout = new StretchContainerLayout(this, false);
                    stretchContainerLayout.addContentView(eachDataContentLl);
                    LinearLayout.LayoutParams stretchParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 16dp bottom margin separates consecutive element containers.
                    stretchParams.setMargins(0,0,0, ViewUtils.dip2px(16.0F));
                    stretchContainerLayout.setLayoutParams(stretchParams);
                    stretchContainerLayout.setTitle(title);
                    // Containers are added below any map rows already in customerEntryContentLL.
                    customerEntryContentLL.addView(stretchContainerLayout);
                }
            }
        }
    }

    /**
     * @Description 生成数据条目布局
     * @param left     左边的文本
     * @param right    右边的文本
     * @param showarrow 是否显示向右箭头
     * @return 数据条目布局
     */
    private ContentRelativeLayout createContentRelativeLayout(String left, String right, boolean showarrow) {
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(this);
        contentRelativeLayout.setLeftTextViewText(left);
        contentRelativeLayout.setRightTextViewText(right);
        contentRelativeLayout.setShowArrow(showarrow);
        // Rows with an arrow show their right text in the primary colour to signal that they can
        // be tapped; other rows use black2_333333.
        contentRelativeLayout.setRightTextColor(getResources().getColor(showarrow? R.color.colorPrimary : R.color.black2_333333));
        return contentRelativeLayout;
    }

    /**
     * @Description 数据字段的key和对应的名称
     */
    public static class ItemKeyAndName implements Serializable{
        String key;
        String name;

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

}
