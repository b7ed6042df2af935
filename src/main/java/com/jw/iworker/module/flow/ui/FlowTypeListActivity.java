/*
 * Lists the approval flow types the user may create, grouped by folder, with an optional
 * frequently used folder first and a live text filter over all of them. initData reads the
 * optional "param" map and a sticky MyFlow event, then getFlowTypeData fetches folders from the
 * network. detailTypeData turns the reply into folder models, drops "backsection" templates when
 * creating in a related context, and gathers every kept template into one flat list for searching.
 * The search watcher switches between detailFolderShow and detailSearchView. Both rebuild
 * rootLayout through CreateItemTypeListUtil with the same paramMap, relationWorkflowCreate and
 * flow b_id context.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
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
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.db.model.New.FolderModel;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.PreferFlowTypeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.flow.ui.helper.FlowFolderHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CreateItemTypeListUtil;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlowTypeListActivity extends BaseActivity {

    /**
     * Intent extra key for relationWorkflowCreate; any non-blank value counts as related creation
     * and hides return-money entries.
     */
    public static String RELATION_WORKFLOW_CREATE = "relation_workflow_create";
    //跳转回款使用的字段
    public static final String BACK_SECTION = "backsection";//回款跳入标记
    /**
     * Upper bound on preferred types read from the database. After permission filtering, the
     * preferred folder can hold fewer.
     */
    private static final int RESULT_COUNT = 5;
    private LinearLayout rootLayout;
    private EditText mSearchEt;
    private ListView searchListView;
    private ImageView clearIv;
    /**
     * Filled only when the intent has a "param" extra, otherwise null; a non-empty map also counts
     * as related creation.
     */
    private Map<String, Object> paramMap;
    private String relationWorkflowCreate;
    /**
     * Rebuilt from each network reply and drawn by detailFolderShow; index 0 holds the preferred
     * folder when one exists.
     */
    private List<FolderModel> folderModels = new ArrayList<>();
    /**
     * Flat list of every template kept by detailTypeData, used as the source for text search.
     */
    private List<CreateItemModel> createItemModels = new ArrayList<>();
    /**
     * initDataSearch only appends, so the watcher clears it before each search.
     */
    private List<CreateItemModel> searchData = new ArrayList<>();
    /**
     * Null when no sticky MyFlow was posted; its b_id (or 0 when null) is passed to every create
     * action.
     */
    private MyFlow mMyFlow;//预生成审批的字段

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
        setText(getString(R.string.create_flow));
        findViewById(R.id.show_search_layout).setVisibility(View.VISIBLE);
        rootLayout = (LinearLayout)findViewById(R.id.root_layout);
        mSearchEt = (EditText)findViewById(R.id.search_et);
        clearIv = (ImageView)findViewById(R.id.search_text_clear_iv);
        searchListView = new ListView(getBaseContext());
        searchListView.setAdapter(searchAdapter);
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
                // Filters only when templates are loaded and the text is non-empty. Empty text, or
                // typing before data arrives, falls back to the folder view.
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
                // Setting empty text fires afterTextChanged with length 0, which restores the
                // folder view.
                mSearchEt.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("param")) {
            paramMap = (Map) intent.getSerializableExtra("param");
        }
        /**
         * 接受审批对象
         */
        mMyFlow = EventBus.getDefault().getStickyEvent(MyFlow.class);
        // Clears every sticky event, not only MyFlow, so the flow object is consumed once and a
        // later instance will not see it.
        EventBus.getDefault().removeAllStickyEvents();

        relationWorkflowCreate = intent.getStringExtra(RELATION_WORKFLOW_CREATE);


        KeyBoardUtils.closeKeybord(mSearchEt, this);
        // Must run after mMyFlow is read, because getFlowTypeData uses it to decide whether to
        // send is_relation_create.
        getFlowTypeData();
    }

    /**
     * 获取常用审批
     * @return
     */
    private List<CreateItemModel> getPreferFlow() {
        // Reads the RESULT_COUNT rows with the highest clickCount.
        List<PreferFlowTypeModel> flowTypeModels = DbHandler.findTopElements(PreferFlowTypeModel.class, "clickCount", RESULT_COUNT);
        List<CreateItemModel> itemModels = new ArrayList<>();
        for (PreferFlowTypeModel flowTypeModel : flowTypeModels) {
            // The four built-in ids map to dedicated screens and module switches; any other id is
            // treated as a custom template.
            boolean isFixedFlow =
                    flowTypeModel.getId() == CreateItemUtils.AFR_INDEX || flowTypeModel.getId() == CreateItemUtils.LEAVE_INDEX ||
                            flowTypeModel.getId() == CreateItemUtils.EXPENSE_APPLY_INDEX || flowTypeModel.getId() == CreateItemUtils.RETURNED_MONEY_INDEX;
            boolean isPermission = true;
            Class mainActivity = null;
            int iconId = 0;
            if (isFixedFlow) {
                if (flowTypeModel.getId() == CreateItemUtils.AFR_INDEX) {
                    isPermission = PermissionUtils.isModuleVisible("flow.afr.disable");
                    mainActivity = CreateExpenseActivity.class;
                    iconId = R.mipmap.icon_flow_afr_create_item;
                } else if (flowTypeModel.getId() == CreateItemUtils.LEAVE_INDEX) {
                    isPermission = PermissionUtils.isModuleVisible("flow.leave.disable");
                    mainActivity = NewLeaveActivity.class;
                    iconId = R.mipmap.icon_flow_leave_create_item;
                } else if (flowTypeModel.getId() == CreateItemUtils.EXPENSE_APPLY_INDEX) {
                    isPermission = PermissionUtils.isModuleVisible("flow.feeapply.disable");
                    mainActivity = CreateExpenseApplyActivity.class;
                    iconId = R.mipmap.icon_flow_expense_apply_create_item;
                } else if (flowTypeModel.getId() == CreateItemUtils.RETURNED_MONEY_INDEX) {
                    // Return money also needs a non-related creation context, matching the filter
                    // in detailTypeData.
                    isPermission = PermissionUtils.isModuleVisible("flow.backsection.disable") &&
                            StringUtils.isBlank(relationWorkflowCreate) &&
                            CollectionUtils.isEmpty(paramMap) &&
                            mMyFlow == null;
                    mainActivity = ToolsCreateActualReturnedActivity.class;
                    iconId = R.mipmap.icon_flow_return_money_create_item;

                }
            } else {
                //自定义审批
                isPermission = getCustomFlowPermission(flowTypeModel.getId());
                mainActivity = CreateCustomFlowActivity.class;
                iconId = R.mipmap.icon_flow_custom_create_item;
            }
            // Entries without permission are dropped, not shown disabled.
            if (isPermission) {
                CreateItemModel itemModel = CreateItemUtils.setCreateItemParam(flowTypeModel, iconId, mainActivity);
                itemModels.add(itemModel);
            }

        }
        return itemModels;

    }


    /**
     * 判断自定义的常用审批有无创建权限
     * @param itemId
     * @return
     */
    private boolean getCustomFlowPermission(long itemId) {
        // Only the first MyBaseAll record is consulted; an empty table or empty custom flow list
        // yields false.
        List<MyBaseAll> myBaseAll = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAll)) {
            List<MyFlowTemplate> baseAllCustomFlowsModel = myBaseAll.get(0).getCustom_flows();
            if (CollectionUtils.isNotEmpty(baseAllCustomFlowsModel)) {
                for (MyFlowTemplate mCustomFlow : baseAllCustomFlowsModel) {
                    if (mCustomFlow.getId() == itemId) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    private void getFlowTypeData() {
        // Company id comes from preferences and defaults to 0 when unset.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", companyId);
        boolean isRelateion = false;
        if (mMyFlow != null) {
            {
                // The relation flag is set only when all three conditions hold: apptype 12,
                // is_need_audit true and audit_state "1". Otherwise it stays false.
                if (mMyFlow.getApptype()
                        == 12
                        && mMyFlow.is_need_audit()
                        && "1".equals(
                        mMyFlow.getAudit_state())) {
                    //关联审批参数
                    isRelateion = true;
                } else {
                    isRelateion = false;
                }
            }
        }
        if (isRelateion) {
            param.put("is_relation_create", "true");
        }
        // The progress dialog is dismissed in both callbacks.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.doing_get_folder_data));
        NetworkLayerApi.getFlowTypeForNet(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                // A null or empty reply leaves the page without folders and shows no message.
                if(CollectionUtils.isNotEmpty(response)){
                    detailTypeData(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                // On failure the page stays empty except for a short toast with the error message.
                ToastUtils.showShort(error.getMessage());
            }
        });

    }

    private void detailTypeData(JSONArray response) {
        int size = response.size();
        for (int i = 0; i < size; i++) {
            JSONObject itemObject = response.getJSONObject(i);
            // Folders that come back null or without a template list are skipped entirely.
            FolderModel folderModel = FlowFolderHelper.updateFolderWithDic(itemObject);
            //过滤回款
            if (folderModel != null && folderModel.getTemplate() != null) {
                List<CreateItemModel> newTemplate = new ArrayList<>();
                for(CreateItemModel createItemModel : folderModel.getTemplate()){
                    // Example: with relationWorkflowCreate "x", a backsection template is added to
                    // neither list. With all three context values empty, it is added to both. The
                    // continue keeps it from being added a second time below.
                    if (BACK_SECTION.equals(createItemModel.getApp_type())) {
                        if (StringUtils.isBlank(relationWorkflowCreate) &&
                                CollectionUtils.isEmpty(paramMap) &&
                                mMyFlow == null) {
                            //非关联创建时才可以创建回款
                            createItemModels.add(createItemModel);
                            newTemplate.add(createItemModel);
                        }
                        continue;
                    }
                    createItemModels.add(createItemModel);
                    newTemplate.add(createItemModel);
                }
                // Replaces the folder's templates with the filtered list so the folder view
                // matches the search source.
                folderModel.setTemplate(newTemplate);
                folderModels.add(folderModel);
            }
        }
        /**
         * 获取最常用审批结果
         */
        List<CreateItemModel> preferItemList = getPreferFlow();
        if (CollectionUtils.isNotEmpty(preferItemList)) {
            FolderModel folderModel = new FolderModel();
            folderModel.setTemplate(preferItemList);
            folderModel.setFolderName(getResources().getString(R.string.flow_prefer_type));
            folderModels.add(0, folderModel);
        }

        detailFolderShow();
    }

    /**
     * 展示界面
     */
    private void detailFolderShow() {
        // Clearing first lets the view be redrawn on each empty search text without duplicating
        // folders.
        rootLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(folderModels)) {
            int size = folderModels.size();
            for (int i = 0; i < size; i++) {
                FolderModel folderModel = folderModels.get(i);
                List<CreateItemModel> flowItemModels = folderModel.getTemplate();
                CreateItemTypeListUtil.addTypeItems(this,
                        rootLayout,
                        true,
                        folderModel.getFolderName(),
                        flowItemModels,true,
                        paramMap,
                        relationWorkflowCreate, mMyFlow == null ? 0L : mMyFlow.getB_id());
            }
        }

    }


    private void initDataSearch(String s) {
        for (CreateItemModel createItemModel : createItemModels) {
            String name = createItemModel.getItemName();
            // Builds the match text as the lowercased first-letter value followed by the name.
            // Example: if the name is "Leave" and its first-letter value is "L", compareStr is
            // "lLeave". The query itself is not lowercased, so "l" and "Lea" match but "lea" does
            // not.
            String compareStr = StringUtils.getChinesModel(name).getFirstLetter().toLowerCase().concat(name);
            if (compareStr.contains(s)) {
                searchData.add(createItemModel);
            }
        }
        // Results are shown even when no template matched.
        detailSearchView();

    }

    private void detailSearchView() {
        rootLayout.removeAllViews();
        // The search result view has no folder title and passes the flow's b_id like the folders.
        CreateItemTypeListUtil.addTypeItems(this,
                rootLayout, false, "", searchData, false,
                paramMap,
                relationWorkflowCreate, mMyFlow == null ? 0L : mMyFlow.getB_id());
    }


    /**
     * Reads searchData directly, so its contents change whenever a search refills that list; item
     * ids are just positions.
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
            // New rows are ContentRelativeLayout views tagged with themselves, so a recycled row
            // is recovered from its tag.
            if (convertView == null) {
                viewHold = new ContentRelativeLayout(parent.getContext());
                viewHold.setLayoutBackgroud(getResources().getColor(R.color.grey2_dedfe0));
                viewHold.setVisibleBottomLine(false);
                convertView = viewHold;
                convertView.setTag(viewHold);
            } else {
                viewHold = (ContentRelativeLayout) convertView.getTag();
            }
            final CreateItemModel createItemModel = searchData.get(position);
            // Null entries are left unbound.
            if (createItemModel != null) {
                viewHold.setLeftTextViewText(createItemModel.getItemName());
                viewHold.setLeftImageResource(createItemModel.getItemIcon());
                viewHold.setShowArrow(false);
                viewHold.setLeftTextColor(getBaseContext().getResources().getColor(R.color.colorPrimary));
                viewHold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap goes through the same create path as the folder and search views,
                        // with the same paramMap, relation value and flow b_id.
                        CreateItemTypeListUtil.clickIntentProcess(
                                FlowTypeListActivity.this,
                                createItemModel,
                                paramMap,
                                relationWorkflowCreate, mMyFlow == null ? 0L : mMyFlow.getB_id());

                    }
                });

            }
            return convertView;
        }
    };


    @Override
    protected void onDestroy() {
        // Only the base cleanup runs; no listeners or requests are released here.
        super.onDestroy();

    }
}
