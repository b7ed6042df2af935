/*
 * Lets the user pick workflow templates and, for each one, a set of post ids, then returns the
 * choices as a JSON string. Folders come from the local database, or are fetched by company id and
 * cached when the database is empty. Each folder is drawn as a title row plus one row per
 * template. Earlier choices passed in the intent are loaded into chooseFlowList so the rows show
 * counts. Tapping a row opens a result list, and its reply comes back as an EventBusBean that
 * updates chooseFlowList and that row. A search box swaps the folder view for a flat list of
 * matching templates.
 */
package com.jw.iworker.module.flow.ui.secondary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.FlowTypeItemModel;
import com.jw.iworker.db.model.New.FlowTypeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.filter.list.BaseResultListActivity;
import com.jw.iworker.module.filter.list.FlowResultActivity;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.flow.ui.helper.FlowFolderHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlowChooseTypeActivity extends BaseActivity {

    /**
     * Extra holding earlier choices as a JSON array of objects with "flow_type" and "post_id".
     * These have the same shape as the "flow_list_data" array this screen returns.
     */
    public static final String RESULT_FLOW_LIST_DATA = "flow_list_data";
    public static final String RESULT_FLOW_COUNT = "flow_count";
    public static final String BACK_SECTION = "backsection";
    public static final int CHOOSE_FLOW_TYPE = 21624;
    /**
     * Extra key of the JSON string result, which carries "flow_count" and "flow_list_data".
     */
    public static final String CHOOSE_FLOW_LIST_DATA = "choose_flow_list_data";


    private EditText mSearchEt;
    private LinearLayout rootLayout;
    /**
     * Replaced outright by a network reply and redrawn whenever the search text is cleared.
     */
    private List<FlowTypeModel> typeModels = new ArrayList<FlowTypeModel>();
    /**
     * Every template drawn so far, each added once, used as the search source.
     */
    private List<FlowTypeItemModel> createItemModels = new ArrayList<FlowTypeItemModel>();
    private List<FlowTypeItemModel> searchData = new ArrayList<>();
    private ImageView clearIv;
    /**
     * Set when a template row is tapped; onMessageEvent writes the returned count onto this row.
     */
    private ContentRelativeLayout currentClickView;
    /**
     * Maps the flow app type from FlowFolderHelper.getFlowAppType to the chosen post ids. A type
     * with an empty list is never kept here.
     */
    private HashMap<String, ArrayList<Long>> chooseFlowList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onMessageEvent to get the ids chosen on the result screen; onDestroy
        // unregisters.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FlowTypeListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_empty_layout;
    }

    @Override
    protected void initView() {
        setText("选择审批");
        findViewById(R.id.show_search_layout).setVisibility(View.VISIBLE);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        clearIv = (ImageView) findViewById(R.id.search_text_clear_iv);
        ListView searchListView = new ListView(getBaseContext());
        searchListView.setAdapter(searchAdapter);

        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                com.alibaba.fastjson.JSONArray allItem = new com.alibaba.fastjson.JSONArray();
                int count = 0;
                // For {"A":[1,2],"B":[3]} this gives flow_count 3 and two items with num 2 and 1.
                // The count is added before the chooseIds2Type lookup, so a type without a model
                // there still counts but is not listed.
                Set<Map.Entry<String, ArrayList<Long>>> entries = chooseFlowList.entrySet();
                Iterator<Map.Entry<String, ArrayList<Long>>> iterator = entries.iterator();
                while (iterator.hasNext()){
                    JSONObject item = new JSONObject();
                    Map.Entry<String, ArrayList<Long>> next = iterator.next();
                    String appType = next.getKey();
                    List value = next.getValue();
                    if(!CollectionUtils.isEmpty(value)){
                        count += value.size();
                        item.put("num",value.size());
                        item.put("flow_type",appType);
                        JSONArray idArray = new JSONArray(value);
                        item.put("post_id",idArray);
                        FlowTypeItemModel value1 = chooseIds2Type.get(appType);
                        if(value1 != null){
                            item.put("name",value1.getName());
                            item.put("type",value1.getApp_type().toUpperCase());
                            allItem.add(item);
                        }
                    }
                }
                object.put("flow_count",count);
                object.put("flow_list_data",allItem);
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_FLOW_LIST_DATA,object.toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search runs only once templates are loaded and the text is non-empty; otherwise
                // the full folder view is redrawn.
                if (CollectionUtils.isNotEmpty(createItemModels) && s != null && s.length() > 0) {
                    searchData.clear();
                    initDataSearch(s.toString());
                } else {
                    detailFolderShow();
                }
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggers afterTextChanged with empty text, which restores the folder view.
                mSearchEt.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        String listData = getIntent().getStringExtra(RESULT_FLOW_LIST_DATA);
        if(StringUtils.isNotBlank(listData)){
            // Each entry whose post_id array is non-empty becomes a chooseFlowList entry keyed by
            // flow_type.
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSONArray.parseArray(listData);
            for(int i = 0; i < array.size(); i++){
                JSONObject jsonObject = (JSONObject) array.get(i);
                String appType = jsonObject.getString("flow_type");
                JSONArray postIds = jsonObject.getJSONArray("post_id");
                List<Long> longList = com.alibaba.fastjson.JSONArray.parseArray(postIds.toJSONString(), Long.class);
                if(CollectionUtils.isNotEmpty(longList)){
                    chooseFlowList.put(appType,new ArrayList<>(longList));
                }
            }
        }


        KeyBoardUtils.closeKeybord(mSearchEt, this);
        // The cached folders are used when present; the network is asked only when the table is
        // empty.
        List<FlowTypeModel> objects = DbHandler.findAll(FlowTypeModel.class);
        if (CollectionUtils.isEmpty(objects)) {
            getFlowTypeData();
        } else {
            typeModels.addAll(objects);
            addTypeItems(typeModels);
        }
    }

    private void getFlowTypeData() {
        // The company id is read from preferences and defaults to 0.
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", companyId);
        MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(FlowChooseTypeActivity.this, getString(R.string.doing_get_folder_data));
        NetworkLayerApi.getFlowTypeForNet(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                        PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    // The reply is saved to the database, so the next opening uses the cache.
                    typeModels = JSONArray.parseArray(response.toJSONString(), FlowTypeModel.class);
                            DbHandler.addAll(typeModels);
                    addTypeItems(typeModels);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    /**
     * Adds a split line after each folder that drew rows. A folder with no templates adds nothing.
     */
    public void addTypeItems(List<FlowTypeModel> typeModels) {
        if (!CollectionUtils.isEmpty(typeModels)) {
            for (FlowTypeModel typeModel : typeModels) {
                if (!addTypeItem(typeModel)) {
                    addSplitLine(activity, rootLayout);
                }
            }
        }
    }

    /**
     * Returns true, having drawn nothing, when the folder has no templates. Otherwise it draws a
     * title row if the name is not blank, then one row per template except the BACK_SECTION app
     * type, and returns false.
     */
    private boolean addTypeItem(FlowTypeModel typeModel) {
        String folderName = typeModel.getFolder_name();
        List<FlowTypeItemModel> itemModels = typeModel.getTemplate();
        if (CollectionUtils.isEmpty(itemModels)) {
            return true;
        }
        if (StringUtils.isNotBlank(folderName)) {
            ContentRelativeLayout titleRl = new ContentRelativeLayout(activity);
            titleRl.setLeftTextViewText(folderName);
            titleRl.setLeftTextColor(activity.getResources().getColor(R.color.black));
            titleRl.setShowArrow(false);
            rootLayout.addView(titleRl);
        }
        for (FlowTypeItemModel itemModel : itemModels) {
            if (BACK_SECTION.equals(itemModel.getApp_type())) {
                continue;
            }
            // Depends on the model's equals, so redrawing does not add duplicates to the search
            // source.
            if (!createItemModels.contains(itemModel)) {
                createItemModels.add(itemModel);
            }
            ContentRelativeLayout item = new ContentRelativeLayout(activity);
            setFlowTypeItemModelToUi(itemModel, item);
            rootLayout.addView(item);
        }
        return false;
    }

    /**
     * Binds name, icon and tag. When chooseFlowList holds ids for the template's flow app type,
     * the row shows their count, such as "(3)". The template is also stored in chooseIds2Type
     * under getApp_type() so confirm can name it.
     */
    private void setFlowTypeItemModelToUi(FlowTypeItemModel itemModel, ContentRelativeLayout item) {
        item.setTag(itemModel);
        item.setLeftTextViewText(itemModel.getName());
        item.setLeftImageResource(FlowFolderHelper.getItemIcon(itemModel.getType()));
        String flowAppType = FlowFolderHelper.getFlowAppType(itemModel);
        if(chooseFlowList != null && chooseFlowList.size()> 0 && CollectionUtils.isNotEmpty(chooseFlowList.get(flowAppType))){
            ArrayList<Long> longs = chooseFlowList.get(flowAppType);
            chooseIds2Type.put(itemModel.getApp_type(),itemModel);
            item.setRightTextViewText("("+longs.size()+")");
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentClickView = (ContentRelativeLayout) v;
                FlowTypeItemModel tagItem = (FlowTypeItemModel) v.getTag();
                FilterSubmitModel filterSubmitModel = new FilterSubmitModel();
                // Builds one "template_id" multi-select group whose only value is this template's
                // flow app type. The ids already chosen for it are passed along, or null if none.
                filterSubmitModel.setKey("workflow");
                ArrayList<FilterSubmitModel.SubmitItemModel> submitItemModels = new ArrayList<>();
                FilterSubmitModel.SubmitItemModel submitItemModel = new FilterSubmitModel.SubmitItemModel();
                submitItemModel.setGroup_key("template_id");
                submitItemModel.setType("category_multi_select");
                ArrayList<String> strings = new ArrayList<>();
                String flowAppType = FlowFolderHelper.getFlowAppType(tagItem);
                strings.add(flowAppType);
                submitItemModel.setValues(strings);
                submitItemModels.add(submitItemModel);
                filterSubmitModel.setGroups(submitItemModels);
                ArrayList<Long> longs = chooseFlowList.get(flowAppType);
                BaseResultListActivity.jumpChooseResultActivity(activity,
                        FlowResultActivity.class, filterSubmitModel, longs);
            }
        });
    }

    /**
     * A full-width empty text view whose height comes from list_item_title_padding_top; it serves
     * only as a gap.
     */
    public void addSplitLine(Context context, ViewGroup rootView) {
        LogTextView splitLineTv = new LogTextView(context);
        LinearLayout.LayoutParams paramLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.list_item_title_padding_top));
        splitLineTv.setLayoutParams(paramLayout);
        rootView.addView(splitLineTv);
    }

    /**
     * Backed by searchData and reuses convertView through its tag; each row is bound like a folder
     * row.
     */
    BaseAdapter searchAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return searchData.size();
        }

        @Override
        public Object getItem(int position) {
            return searchData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContentRelativeLayout viewHold;
            if (convertView == null) {
                viewHold = new ContentRelativeLayout(parent.getContext());
                viewHold.setLayoutBackgroud(getResources().getColor(R.color.grey2_dedfe0));
                viewHold.setVisibleBottomLine(false);
                convertView = viewHold;
                convertView.setTag(viewHold);
            } else {
                viewHold = (ContentRelativeLayout) convertView.getTag();
            }
            FlowTypeItemModel createItemModel = searchData.get(position);
            if (createItemModel != null) {
                setFlowTypeItemModelToUi(createItemModel, viewHold);
            }
            return convertView;
        }
    };


    /**
     * Drops search results and redraws every folder from typeModels.
     */
    private void detailFolderShow() {
        searchData.clear();
        rootLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(typeModels)) {
            addTypeItems(typeModels);
        }
    }

    private void initDataSearch(String s) {
        for (FlowTypeItemModel createItemModel : createItemModels) {
            String name = createItemModel.getName();
            // The first letter lower-cased is joined to the name, and the query is checked as
            // typed. If getFirstLetter gives "AB" for "Xyz", the text "abXyz" matches "ab", "bX"
            // or "yz".
            if (StringUtils.getChinesModel(name).getFirstLetter().toLowerCase().concat(name).contains(s)) {
                searchData.add(createItemModel);
            }
        }
        detailSearchView();
    }

    private void detailSearchView() {
        rootLayout.removeAllViews();
        // A nameless wrapper folder, so addTypeItem draws no title. An empty result draws nothing.
        FlowTypeModel folderModel = new FlowTypeModel();
        RealmList<FlowTypeItemModel> realmObjects = new RealmList<>();
        realmObjects.addAll(searchData);
        folderModel.setTemplate(realmObjects);
        addTypeItem(folderModel);
    }

    /**
     * Carries no extras, so the screen starts with no earlier choices.
     */
    public static Intent jumpFlowChooseTypeActivity(Activity activity) {
        Intent intent = new Intent(activity, FlowChooseTypeActivity.class);
        return intent;
    }

    /**
     * Any EventBusBean posted while this screen is registered ends up here. Its data is cast to a
     * list of post ids, and currentClickView must already be set by a row tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        ArrayList<Long> myFlowIds = (ArrayList<Long>) event.getData();
        FlowTypeItemModel tag = (FlowTypeItemModel) currentClickView.getTag();
        String flowAppType = FlowFolderHelper.getFlowAppType(tag);
        // A non-empty list shows its count and is stored under the template's flow app type. An
        // empty or null list clears the label and removes that type's entry.
        if(CollectionUtils.isNotEmpty(myFlowIds)){
            currentClickView.setRightTextViewText("("+myFlowIds.size()+")");
            chooseIds2Type.put(flowAppType,tag);
            chooseFlowList.put(flowAppType, myFlowIds);
        }else {
            currentClickView.setRightTextViewText("");
            if(chooseFlowList.containsKey(flowAppType)){
                chooseFlowList.remove(flowAppType);
            }
        }
    }

    /**
     * Used only to name and type the items built on confirm. Entries are added but never removed.
     */
    private HashMap<String,FlowTypeItemModel> chooseIds2Type = new HashMap<>();
}
