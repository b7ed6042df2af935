/*
 * Base screen for a project, customer or business detail page, parametrized by the detail model
 * type T that subclasses parse and render. initEvent reads the post id and app type from the
 * intent. Every onResume then does two things: it fetches the detail through requestStatusDetails
 * and passes it to the subclass hooks, and it builds the related-item footer rows through
 * addNodeCountLayout before requesting per-module counts that fill those rows. The add* methods
 * create each footer row at most once, so repeated resumes only refresh counts. Each row's click
 * opens a related list and passes the id, app type and name fields shared across the class.
 */
package com.jw.iworker.module.ppc.ui.base;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ContractListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpBillListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ExpectedRRelationListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyListActivity;
import com.jw.iworker.module.flow.ui.FlowEnum;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.ppc.contract.model.BillListTypeModel;
import com.jw.iworker.module.ppc.ui.activity.CostListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerBussinessListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerProjectListActivity;
import com.jw.iworker.module.ppc.ui.activity.DynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDocumentCenterActivity;
import com.jw.iworker.module.publicModule.statusAction.invoke.PPCActionInvoke;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.module.taskFlow.ui.TaskFlowListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.FileDisplayView;
import com.jw.iworker.widget.ImageGridView;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Subclasses supply T, the parsed detail model, and implement the abstract hooks below; the base
 * class owns the layout, the intent extras and the request flow.
 */
public abstract class BasePPCDetailActivity<T> extends BaseActivity{
    /**
     * Intent extra key that initEvent reads into apptype, with 0 as the default when the extra is
     * absent.
     */
    public static final String APP_TYPE_KEY = "apptype_key";
    /**
     * Intent extra key that initEvent reads into id, the post id sent as "post_id" in both
     * requests and passed on to every related list.
     */
    public static final String ID = "id";
    /**
     * Display name passed to the related lists (return money, contract, expected receipt, customer
     * order); nothing in this class assigns it, so it stays null until something else sets it.
     */
    protected String name;

    /**
     * Footer rows, each created lazily by its add* method or by updateStatusCountUI and kept
     * non-null afterwards; setRelationNodeCount skips any row that is still null.
     */
    protected ContentRelativeLayout expectedRLayout;
    protected ContentRelativeLayout customerOrderLayout;
    protected ContentRelativeLayout contractLayout;
    protected ContentRelativeLayout businessLayout;
    protected ContentRelativeLayout dynamicLayout;
    protected ContentRelativeLayout projectDocumentLayout;
    protected ContentRelativeLayout member;
    protected ContentRelativeLayout returnMoneyLayout;
    protected ContentRelativeLayout feeLayout;
    protected ContentRelativeLayout projectLayout;
    protected ContentRelativeLayout taskFlowLayout;
    /**
     * Parent type code from the intent; in the click handlers below 5 selects project variants, 4
     * customer variants and 13 business variants.
     */
    protected int apptype;
    protected long id;
    /**
     * Body container whose children the view-all toggle in initView shows or collapses;
     * createContentRelativeLayout and createDividerView append to it.
     */
    protected LinearLayout mViewContainer;
    /**
     * Footer container (layout id llHeaderContainer) that receives every row built by
     * createFooterContentRelativeLayout.
     */
    protected LinearLayout llFooterContainer;
    /**
     * Toggle label under the body that switches between "查看全部" and "收起"; its current text is also
     * the toggle state.
     */
    protected TextView mContentBottomLayout;
    protected TextView mTitleTextView;
    protected ActionLayout mActionLayout;
    protected ImageGridView imageGridView;
    protected FileDisplayView mFileDisplayView;
    protected PPCActionInvoke mPPCActionInvoke;
    /**
     * Request code used with startActivityForResult by FooterListener and by the task flow row.
     */
    public static final int CONTANT_TASK_FLOW = 0xa1;
    /**
     * Extra key under which FooterListener tells the opened list whether adding is allowed, taken
     * from nextListPageIsAllowAddFlag.
     */
    public static final String NEXT_LIST_PAGE_IS_ALLOW_ADD = "next_list_page_is_allow_add";
    /**
     * Defaults to true, so opened lists allow adding unless something changes this flag before the
     * click.
     */
    protected boolean nextListPageIsAllowAddFlag = true;

    /**
     * Called with the result of parseDetailResponse after a non-null detail response; the parsed
     * value is not null-checked here.
     */
    protected abstract void loadDetailRequestSuccess(T data);
    /**
     * Called only when the detail request fails and ResponseCodeHandler reports the status no
     * longer exists, right before the screen finishes with RESULT_OK.
     */
    protected abstract void loadDetailRequestFail();
    /**
     * Converts the raw detail JSON into T; loadDetail calls it only for non-null responses.
     */
    protected abstract T parseDetailResponse(JSONObject response);
    /**
     * Called at the start of every loadBottomStatusCount, before the count request, so the
     * subclass can create the footer rows whose counts the response fills in.
     */
    protected abstract void addNodeCountLayout();
    /**
     * Must send the count request with the given params (holding "post_id") and deliver the JSON
     * array to the listener, which parses it into mStatusCountMap.
     */
    protected abstract void sendBottomStatusCountRequest(Map<String, Object> params, Response.Listener<JSONArray> loadingAllSubModuleCountSuccess);
    /**
     * Title text set by initData through setText.
     */
    protected abstract String getTitleText();
    protected abstract void refreshView(T data);
    @Override
    protected abstract int getActivityTag();

    /**
     * Maps app_type to row count from the latest count response; null until the first response,
     * then replaced by a new map on each one.
     */
    protected Map<String,Integer> mStatusCountMap = null;

    /**
     * Every subclass uses the same detail layout, so all view ids looked up in initView must exist
     * in it.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_project_detail;
    }

    /**
     * Binds the shared views and wires the view-all toggle; the toggle reads mViewContainer when
     * clicked, so rows added later are also covered.
     */
    @Override
    protected void initView() {
        mViewContainer = (LinearLayout) findViewById(R.id.content);
        llFooterContainer = (LinearLayout) findViewById(R.id.llHeaderContainer);
        mContentBottomLayout = (TextView) findViewById(R.id.content_bottom_layout);
        mTitleTextView = (TextView) findViewById(R.id.project_name_content);
        mActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        imageGridView = (ImageGridView) findViewById(R.id.gridView);
        mFileDisplayView = (FileDisplayView) findViewById(R.id.fileView);
        // Starts in the collapsed label state; this method does not hide any child itself.
        mContentBottomLayout.setText("查看全部");
        mContentBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is true when the label still reads "查看全部", meaning this click expands; the
                // label is flipped before the children are updated.
                boolean flag = mContentBottomLayout.getText().toString().equals("查看全部");
                if (flag) {
                    mContentBottomLayout.setText("收起");
                } else {
                    mContentBottomLayout.setText("查看全部");
                }
                // When expanding, every child becomes visible; when collapsing, only the first
                // five stay visible. For example, with 8 children a collapse click hides indices
                // 5, 6 and 7, and the next click shows them again.
                int count = mViewContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    int defaultView = 5;
                    mViewContainer.getChildAt(i).setVisibility(i >= defaultView && !flag ? View.GONE : View.VISIBLE);
                }
            }
        });
    }


    /**
     * Reads the entity identity before onResume runs, which matters because loadDetail and
     * loadBottomStatusCount both send id as "post_id".
     */
    @Override
    protected void initEvent() {
        setLeftDefault();
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras fall back to apptype 0 and id 0; with apptype 0 none of the 5/4/13
            // branches in the click handlers match.
            apptype = intent.getIntExtra(APP_TYPE_KEY, 0);
            id = intent.getLongExtra(ID, 0);
        } else {
            // With no intent, a toast is shown and the activity finishes instead of requesting
            // data for an unknown id.
            ToastUtils.showShort("数据出错");
            finish();
        }
    }

    /**
     * Both requests run on every resume, not only on first display, so coming back from a list or
     * an edit screen reloads the detail and the counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
        loadBottomStatusCount();
    }

    /**
     * Lets the subclass add its rows first, then requests counts for this post; a null response
     * leaves the existing counts and mStatusCountMap untouched.
     */
    protected void loadBottomStatusCount() {
        addNodeCountLayout();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", id);
        sendBottomStatusCountRequest(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (null != response) {
                    dealStatusCountJson(response);
                }
            }
        });

    }

    /**
     * Builds a fresh map from entries shaped like {"app_type": ..., "row_nums": ...}; a repeated
     * app_type overwrites the earlier entry, and a missing row_nums reads as 0 through fastjson's
     * getIntValue. The map is then pushed into the footer rows.
     */
    private void dealStatusCountJson(JSONArray response) {
        mStatusCountMap = new HashMap<>();
        for (int i = 0; i < response.size(); i++) {
            JSONObject obj = response.getJSONObject(i);
            mStatusCountMap.put(obj.getString("app_type"), obj.getIntValue("row_nums"));
        }
        setRelationNodeCount(mStatusCountMap);
    }

    /**
     * Runs the subclass title hook once; refreshes triggered from onResume do not call it again.
     */
    @Override
    protected void initData() {
        setText(getTitleText());
    }


    /**
     * Public so it can be triggered outside onResume. A non-null response goes through
     * parseDetailResponse and then loadDetailRequestSuccess; a null response is ignored.
     */
    public void loadDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", id);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (null != response) {
                    T detail = parseDetailResponse(response);
                    loadDetailRequestSuccess(detail);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The network toast shows for every error, but the screen closes only when
                // ResponseCodeHandler reports the status no longer exists.
                ToastUtils.showNetErrorToast();
                if (ResponseCodeHandler.isStatusNotExist()) {
                    loadDetailRequestFail();
                    // RESULT_OK lets the caller refresh its list after the entry has disappeared.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


    /**
     * Adds the dynamics row when isModuleVisible returns true for at least one of the four keys
     * checked; the null check keeps repeated resumes from adding duplicate rows. The initial count
     * "0" is replaced later by setRelationNodeCount.
     */
    protected void addDynamicLayout() {
        if (PermissionUtils.isModuleVisible("schedule.task.disable") ||
                PermissionUtils.isModuleVisible("post.message.disable") ||
                PermissionUtils.isModuleVisible("schedule.workplan.disable") ||
                PermissionUtils.isModuleVisible("flow.workflow.disable")) {
            if (dynamicLayout == null) {
                dynamicLayout = createFooterContentRelativeLayout(getResources().getString(R.string.is_trender), "0", true);
                dynamicLayout.setOnClickListener(new FooterListener(DynamicListActivity.class));
            }
        }
    }

    /**
     * Fee row appears when either fee key passes the check; created once, starting at "0".
     */
    protected void addFeeLayout(){
        if (PermissionUtils.isModuleVisible("flow.afr.disable") ||
                PermissionUtils.isModuleVisible("flow.feeapply.disable")) {
            if (feeLayout == null){
                feeLayout = createFooterContentRelativeLayout(getString(R.string.crm_cost_count),"0",true);
                feeLayout.setOnClickListener(new FooterListener(CostListActivity.class));
            }

        }
    }

    /**
     * Return money row, guarded by the single backsection key; created once per activity.
     */
    protected void addReturnMoneyLayout() {
        if (PermissionUtils.isModuleVisible("flow.backsection.disable")) {
            if (returnMoneyLayout == null) {
                returnMoneyLayout = createFooterContentRelativeLayout(getString(R.string.crm_return_money_count), "0", true);
                returnMoneyLayout.setOnClickListener(new FooterListener(ReturnMoneyListActivity.class));
                // setOnClickListener keeps only the last listener, so clicks run this handler,
                // which tags the list with an associate type. apptype 5 selects project, 13
                // business and 4 customer, and each puts the id and name under that type's own
                // extra keys. Any other apptype opens the list with no association extras.
                returnMoneyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ReturnMoneyListActivity.class);
                        if (apptype == 5) {
                            intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT.getTypeId(), id);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT.getTypeName(), name);
                        } else if (apptype == 13) {
                            intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS.getTypeId(), id);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS.getTypeName(), name);
                        } else if (apptype == 4) {
                            intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER.getTypeId(), id);
                            intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER.getTypeName(), name);
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Expected receipt row, gated by the same backsection key as the return money row, so the two
     * appear or disappear together.
     */
    protected void addExpectedRLayout() {
        if (PermissionUtils.isModuleVisible("flow.backsection.disable")) {
            if (expectedRLayout == null) {
                expectedRLayout = createFooterContentRelativeLayout(getString(R.string.crm_expected_r), "0", true);
                expectedRLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // apptype 5 maps to PROJECT and 4 to CUSTOMER; anything else, including 13
                        // and the default 0, falls through to BUSINESS, so billListTypeModel is
                        // never null below.
                        BillListTypeModel billListTypeModel = null;
                        if (apptype == 5) {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.PROJECT);
                        } else if (apptype == 4) {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.CUSTOMER);
                        }else {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.BUSINESS);
                        }
                        billListTypeModel.setId(id);
                        billListTypeModel.setName(name);
                        // ExpectedRRelationListActivity builds the intent from the id and the
                        // typed model, which carries both the id and the name.
                        Intent intent = ExpectedRRelationListActivity.getExpectedRIntent(activity, id, billListTypeModel);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Project row, gated by the project key and opened through FooterListener, which passes
     * apptype and id.
     */
    protected void addProjectLayout() {
        if (PermissionUtils.isModuleVisible("project.status.disable")) {
            if (projectLayout == null) {
                projectLayout = createFooterContentRelativeLayout("项目", "0", true);
                projectLayout.setOnClickListener(new FooterListener(CustomerProjectListActivity.class));
            }
        }
    }

    /**
     * Business opportunity row, gated by the business key; it uses the same FooterListener scheme
     * as the project row.
     */
    protected void addBusinessLayout() {
        if (PermissionUtils.isModuleVisible("customer.business.disable")) {
            if (businessLayout == null) {
                businessLayout = createFooterContentRelativeLayout("商机", "0", true);
                businessLayout.setOnClickListener(new FooterListener(CustomerBussinessListActivity.class));
            }
        }
    }

    /**
     * Task flow row; its click picks a list type from apptype. With no matching apptype no "type"
     * extra is set, but content_post_id is always sent.
     */
    protected void addTaskFlowLayout() {
        if (PermissionUtils.isModuleVisible("flow.taskflow.disable")) {
            if (taskFlowLayout == null) {
                taskFlowLayout = createFooterContentRelativeLayout("工作流", "0", true);
                taskFlowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TaskFlowListActivity.class);
                        if (apptype == 5) {
                            intent.putExtra("type", TaskFlowEnum.Type.CONTANT_PROJECT);
                        } else if (apptype == 4) {
                            intent.putExtra("type", TaskFlowEnum.Type.CONTANT_CUSTONER);
                        } else if (apptype == 13) {
                            intent.putExtra("type", TaskFlowEnum.Type.CONTANT_BUSINESS);
                        }
                        intent.putExtra("content_post_id", id);
                        // Started for result under CONTANT_TASK_FLOW, the same request code
                        // FooterListener uses.
                        startActivityForResult(intent, CONTANT_TASK_FLOW);
                    }
                });
            }
        }
    }

    /**
     * Document row, added with no permission check and an empty count text; the count response has
     * no case for it, so its right text stays empty.
     */
    protected void addDocumentLayout() {
        if (projectDocumentLayout == null) {
            projectDocumentLayout = createFooterContentRelativeLayout("文档", "", true);
            projectDocumentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProjectDocumentCenterActivity.class);
                    // The document center receives this entity's id under "set_project_id"
                    // whatever apptype is.
                    intent.putExtra("set_project_id", id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Contract row, gated by the customer status key; its click builds the same
     * apptype-to-list-type model as the expected receipt row.
     */
    protected void addContractLayout(){
        if (PermissionUtils.isModuleVisible("customer.status.disable")) {
            if (contractLayout == null) {
                contractLayout = createFooterContentRelativeLayout(getString(R.string.crm_contract), "0", true);
                contractLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BillListTypeModel billListTypeModel = null;
                        if (apptype == 5) {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.PROJECT);
                        } else if (apptype == 4) {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.CUSTOMER);
                        }else {
                            billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.BUSINESS);
                        }
                        billListTypeModel.setId(id);
                        billListTypeModel.setName(name);
                        Intent intent = new Intent();
                        intent.setClass(activity, ContractListActivity.class);
                        // The whole typed model, carrying id and name, goes under
                        // ContractListActivity's key instead of separate extras.
                        intent.putExtra(ContractListActivity.TYPE_CONTRACT, billListTypeModel);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Customer order row, sharing the contract row's permission key; the list opens in relation
     * mode filtered by this id as the customer id.
     */
    protected void addCustomerOrderLayout(){
        if (PermissionUtils.isModuleVisible("customer.status.disable")) {
            if (customerOrderLayout == null) {
                customerOrderLayout = createFooterContentRelativeLayout(getString(R.string.crm_customer_order), "0", true);
                customerOrderLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentOrder = new Intent();
                        intentOrder.setClass(activity, ErpBillListActivity.class);
                        // The bill type selects the customer order variant of the shared ERP bill
                        // list.
                        intentOrder.putExtra(ErpBaseActivity.ERP_BILL_TYPE, ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL);
                        intentOrder.putExtra("customer_id", id);
                        intentOrder.putExtra("customer_name", name);
                        intentOrder.putExtra("title", getString(R.string.crm_customer_order));
                        intentOrder.putExtra("is_relation", true);
                        startActivity(intentOrder);
                    }
                });
            }
        }
    }

    /**
     * Writes counts into rows that already exist and never creates rows. Keys with no matching
     * case, or whose row is null, are ignored.
     */
    private void setRelationNodeCount(Map<String, Integer> statusCountMap) {
        // total is shared by the four dynamics keys and is shown after each one, so the row ends
        // at their sum whatever the map's order; for example POST=3, TASK=2, WORKPLAN=0,
        // WORKFLOW=1 finally shows 6.
        int total = 0;
        Iterator<Map.Entry<String, Integer>> entries = statusCountMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            String key = entry.getKey();
            int value = entry.getValue();
            switch (key){
                case "POST":
                case "TASK":
                case "WORKPLAN":
                case "WORKFLOW":
                    total += value;
                    if ( dynamicLayout != null){
                        dynamicLayout.setRightTextViewText(String.valueOf(total));
                    }
                    break;
                // Only AFR reaches the fee row, even though the fee row is created when either fee
                // key passes the permission check.
                case "AFR":
                    if(feeLayout != null){
                        feeLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "BACKSECTION":
                    if(returnMoneyLayout != null){
                        returnMoneyLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "EXPECT_BACKSECTION":
                    if (expectedRLayout != null){
                        expectedRLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "PROJECT":
                    if ( projectLayout != null){
                        projectLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "BUSINESS":
                    if ( businessLayout != null){
                        businessLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "TASKFLOW":
                    if ( taskFlowLayout != null){
                        taskFlowLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "CONTRACT":
                    if (contractLayout != null){
                        contractLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
                case "CUSTOMER_ORDER":
                    if (customerOrderLayout != null){
                        customerOrderLayout.setRightTextViewText(String.valueOf(value));
                    }
                    break;
            }
        }
    }


    /**
     * Alternative count path that creates missing rows with their counts instead of relying on
     * pre-built rows; loadBottomStatusCount does not call it. Rows are added in the order the map
     * iterates, and the return money, project, business, task flow and fee rows are created only
     * when their permission checks pass.
     */
    public void updateStatusCountUI(Map<String, Integer> statusCountMap) {
        // Sums the four dynamics keys in the same way as setRelationNodeCount; the dynamics row is
        // created by whichever of these keys comes first, with the partial sum, and later keys
        // overwrite the text with the growing total.
        int dynamicTotal = 0;
        Iterator<Map.Entry<String, Integer>> entries = statusCountMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            String key = entry.getKey();
            int value = entry.getValue();
            if (key.equals("POST")) {
                dynamicTotal += value;
                if (dynamicLayout == null) {
                    dynamicLayout = createFooterContentRelativeLayout(getResources().getString(R.string.is_trender), String.valueOf(dynamicTotal), true);
                    dynamicLayout.setOnClickListener(new FooterListener(DynamicListActivity.class));
                } else {
                    dynamicLayout.setRightTextViewText(String.valueOf(dynamicTotal));
                }
            } else if (key.equals("WORKPLAN")) {
                dynamicTotal += value;
                if (dynamicLayout == null) {
                    dynamicLayout = createFooterContentRelativeLayout(getResources().getString(R.string.is_trender), String.valueOf(dynamicTotal), true);
                    dynamicLayout.setOnClickListener(new FooterListener(DynamicListActivity.class));
                } else {
                    dynamicLayout.setRightTextViewText(String.valueOf(dynamicTotal));
                }
            } else if (key.equals("TASK")) {
                dynamicTotal += value;
                if (dynamicLayout == null) {
                    dynamicLayout = createFooterContentRelativeLayout(getResources().getString(R.string.is_trender), String.valueOf(dynamicTotal), true);
                    dynamicLayout.setOnClickListener(new FooterListener(DynamicListActivity.class));
                } else {
                    dynamicLayout.setRightTextViewText(String.valueOf(dynamicTotal));
                }
            } else if (key.equals("WORKFLOW")) {
                dynamicTotal += value;
                if (dynamicLayout == null) {
                    dynamicLayout = createFooterContentRelativeLayout(getResources().getString(R.string.is_trender), String.valueOf(dynamicTotal), true);
                    dynamicLayout.setOnClickListener(new FooterListener(DynamicListActivity.class));
                } else {
                    dynamicLayout.setRightTextViewText(String.valueOf(dynamicTotal));
                }
                //无权限时布局隐藏，
                //费用管控
            } else if (key.equals("AFR") && (PermissionUtils.isModuleVisible("flow.afr.disable") ||
                    PermissionUtils.isModuleVisible("flow.feeapply.disable"))) {
                if (feeLayout == null) {
                    feeLayout = createFooterContentRelativeLayout(getString(R.string.crm_cost_count), String.valueOf(value), true);
                    feeLayout.setOnClickListener(new FooterListener(CostListActivity.class));
                } else {
                    feeLayout.setRightTextViewText(String.valueOf(value));
                }
                //回款
            } else if (key.equals("BACKSECTION") && PermissionUtils.isModuleVisible("flow.backsection.disable")) {
                if (returnMoneyLayout == null) {
                    returnMoneyLayout = createFooterContentRelativeLayout(getString(R.string.crm_return_money_count), String.valueOf(value), true);
                    returnMoneyLayout.setOnClickListener(new FooterListener(ReturnMoneyListActivity.class));
                    returnMoneyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ReturnMoneyListActivity.class);
                            if(apptype == 5){
                                intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT.getTypeId(), id);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_PROJECT.getTypeName(), name);
                            }else if(apptype == 13){
                                intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS.getTypeId(), id);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_BUSINESS.getTypeName(), name);
                            }else if(apptype == 4){
                                intent.putExtra("associate_type", FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER.getTypeId(), id);
                                intent.putExtra(FlowEnum.ActualRmAssociateType.ASSOCIATE_CUSTOMER.getTypeName(), name);
                            }
                            startActivity(intent);
                        }
                    });
                } else {
                    returnMoneyLayout.setRightTextViewText(String.valueOf(value));
                }
                //项目
            } else if (key.equals("PROJECT") && PermissionUtils.isModuleVisible("project.status.disable")) {
                if (projectLayout == null) {
                    projectLayout = createFooterContentRelativeLayout("项目", String.valueOf(value), true);
                    projectLayout.setOnClickListener(new FooterListener(CustomerProjectListActivity.class));
                } else {
                    projectLayout.setRightTextViewText(String.valueOf(value));
                }
                //商机
            } else if (key.equals("BUSINESS") && PermissionUtils.isModuleVisible("customer.business.disable")) {
                if (businessLayout == null) {
                    businessLayout = createFooterContentRelativeLayout("商机", String.valueOf(value), true);
                    businessLayout.setOnClickListener(new FooterListener(CustomerBussinessListActivity.class));
                } else {
                    businessLayout.setRightTextViewText(String.valueOf(value));
                }
            } else if (key.equals("TASKFLOW")
                    && PermissionUtils.isModuleVisible("flow.taskflow.disable")) {
                if (taskFlowLayout == null) {
                    taskFlowLayout = createFooterContentRelativeLayout("工作流", String.valueOf(value), true);
                    taskFlowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, TaskFlowListActivity.class);
                            if (apptype == 5) {
                                intent.putExtra("type", TaskFlowEnum.Type.CONTANT_PROJECT);
                            } else if (apptype == 4) {
                                intent.putExtra("type", TaskFlowEnum.Type.CONTANT_CUSTONER);
                            } else if (apptype == 13) {
                                intent.putExtra("type", TaskFlowEnum.Type.CONTANT_BUSINESS);
                            }
                            intent.putExtra("content_post_id", id);
                            startActivityForResult(intent, CONTANT_TASK_FLOW);
                        }
                    });
                } else {
                    taskFlowLayout.setRightTextViewText(String.valueOf(value));
                }
            }else if (key.equals("CONTRACT")){
                if (contractLayout == null){
                    contractLayout = createFooterContentRelativeLayout(getString(R.string.crm_contract), String.valueOf(value), true);
                    contractLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BillListTypeModel billListTypeModel = null;
                            if (apptype == 5) {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.PROJECT);
                            } else if (apptype == 4) {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.CUSTOMER);
                            }else {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.BUSINESS);
                            }
                            billListTypeModel.setId(id);
                            billListTypeModel.setName(name);
                            Intent intent = new Intent();
                            intent.setClass(activity, ContractListActivity.class);
                            intent.putExtra(ContractListActivity.TYPE_CONTRACT, billListTypeModel);
                            startActivity(intent);
                        }
                    });

                }else {
                    contractLayout.setRightTextViewText(String.valueOf(value));
                }
            }else if (key.equals("EXPECT_BACKSECTION")){
                if (expectedRLayout == null){
                    expectedRLayout = createFooterContentRelativeLayout(getString(R.string.crm_expected_r), String.valueOf(value), true);
                    expectedRLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BillListTypeModel billListTypeModel = null;
                            if (apptype == 5) {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.PROJECT);
                            } else if (apptype == 4) {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.CUSTOMER);
                            }else {
                                billListTypeModel = new BillListTypeModel(BillListTypeModel.LIST_TYPE.BUSINESS);
                            }
                            billListTypeModel.setId(id);
                            billListTypeModel.setName(name);
                            Intent intent = ExpectedRRelationListActivity.getExpectedRIntent(activity, id, billListTypeModel);
                            startActivity(intent);
                        }
                    });

                }else {
                    expectedRLayout.setRightTextViewText(String.valueOf(value));
                }
            }else if(key.equals("CUSTOMER_ORDER")){
                if (customerOrderLayout == null){
                    customerOrderLayout = createFooterContentRelativeLayout(getString(R.string.crm_customer_order), String.valueOf(value), true);
                    customerOrderLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intentOrder = new Intent();
                            intentOrder.setClass(activity, ErpBillListActivity.class);
                            intentOrder.putExtra(ErpBaseActivity.ERP_BILL_TYPE, ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL);
                            intentOrder.putExtra("customer_id", id);
                            intentOrder.putExtra("customer_name", name);
                            intentOrder.putExtra("title", getString(R.string.crm_customer_order));
                            intentOrder.putExtra("is_relation", true);
                            startActivity(intentOrder);
                        }
                    });

                }else {
                    customerOrderLayout.setRightTextViewText(String.valueOf(value));
                }
            }
            // Runs once per map entry: the dynamics row is hidden when isModuleVisible returns
            // false for both the task and message keys, even if it was just created with a count.
            if (!PermissionUtils.isModuleVisible("schedule.task.disable") &&
                    !PermissionUtils.isModuleVisible("post.message.disable")) {
                if (null != dynamicLayout) {
                    dynamicLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shared click handler for the generic related lists; it sends the parent type, the entity id
     * and the allow-add flag, and starts the target for result so the caller can react on return.
     */
    public class FooterListener implements View.OnClickListener {
        int type;
        Class clz;

        /**
         * Only the target class is configured; apptype and id are read when the row is clicked, so
         * the current field values are used.
         */
        public FooterListener(Class clz) {
            this.clz = clz;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity, clz);
            // Extra keys the opened lists read: the parent type under "single_pcbType_request" and
            // the entity id under "extra.param.obj.key".
            intent.putExtra("single_pcbType_request", apptype);
            intent.putExtra("extra.param.obj.key", id);
            intent.putExtra(NEXT_LIST_PAGE_IS_ALLOW_ADD,nextListPageIsAllowAddFlag);
            startActivityForResult(intent, CONTANT_TASK_FLOW);
        }
    }


    /**
     * Builds a label/value row in the body container, which the view-all toggle can collapse. Rows
     * with an arrow get the primary color for the value, plain rows get dark gray.
     */
    protected ContentRelativeLayout createContentRelativeLayout(String leftTextView, String rightTextView, boolean showArrow) {
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(this);
        contentRelativeLayout.setLeftTextViewText(leftTextView);
        contentRelativeLayout.setRightTextViewText(rightTextView);
        contentRelativeLayout.setShowArrow(showArrow);
        contentRelativeLayout.setRightTextColor(getResources().getColor(showArrow ? R.color.colorPrimary : R.color.black2_333333));
        mViewContainer.addView(contentRelativeLayout);
        return contentRelativeLayout;
    }


    /**
     * Same row construction as createContentRelativeLayout, but appended to the footer container,
     * which the view-all toggle does not touch; rows appear in the order the add* methods are
     * called.
     */
    protected ContentRelativeLayout createFooterContentRelativeLayout(String leftTextView, String rightTextView, boolean showArrow) {
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(this);
        contentRelativeLayout.setLeftTextViewText(leftTextView);
        contentRelativeLayout.setRightTextViewText(rightTextView);
        contentRelativeLayout.setShowArrow(showArrow);
        contentRelativeLayout.setRightTextColor(getResources().getColor(showArrow ? R.color.colorPrimary : R.color.black2_333333));
        llFooterContainer.addView(contentRelativeLayout);
        return contentRelativeLayout;
    }

    /**
     * Inserts a blank spacer in the body whose height is the horizontal margin dimension in
     * pixels; it counts as a child for the five-row collapse limit.
     */
    protected void createDividerView() {
        TextView dividerView = new TextView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin));
        dividerView.setLayoutParams(layoutParams);
        mViewContainer.addView(dividerView);

    }

    /**
     * Fills the picture grid and file list from the detail's attachments; each section is cleared
     * before refilling, so repeated refreshes on resume do not stack duplicates, and an empty list
     * hides its section.
     */
    protected void refreshAttachment(RealmList<PostPicture> myProjectPictures, RealmList<PostFile> myProjectFiles) {
        if (CollectionUtils.isNotEmpty(myProjectPictures)) {
            imageGridView.setVisibility(View.VISIBLE);
            imageGridView.removeAllViews();
            // Two parallel arrays keep the thumbnail and the original of picture i at the same
            // index, which addImages relies on to pair preview and full image.
            String[] urls = new String[myProjectPictures.size()];
            String[] bigUrls = new String[myProjectPictures.size()];
            for (int i = 0; i < myProjectPictures.size(); i++) {
                urls[i] = myProjectPictures.get(i).getThumbnail_pic();
                bigUrls[i] = myProjectPictures.get(i).getOriginal_pic();
            }
            imageGridView.addImages(urls, bigUrls);
        } else {
            imageGridView.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(myProjectFiles)) {
            mFileDisplayView.setVisibility(View.VISIBLE);
            mFileDisplayView.removeAllViews();
            // Likewise pairs each file's original URL with its file name by index for addFile.
            String[] urls = new String[myProjectFiles.size()];
            String[] documents = new String[myProjectFiles.size()];
            for (int i = 0; i < myProjectFiles.size(); i++) {
                urls[i] = myProjectFiles.get(i).getFile_original();
                documents[i] = myProjectFiles.get(i).getFilename();
            }
            mFileDisplayView.addFile(urls, documents);
        } else {
            mFileDisplayView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the application-wide name, id (to -1) and project post id before destruction, so
     * later screens do not see this entity as current.
     */
    @Override
    protected void onDestroy() {
        IworkerApplication.getInstance().setAppPBCName("");
        IworkerApplication.getInstance().setAppPBCId(-1L);
        IworkerApplication.getInstance().setProjectPostId(0L);
        super.onDestroy();
    }

    /**
     * Returns a click listener that opens the profile screen for the given user id; userId is
     * captured when the listener is built, not when it is clicked.
     */
    protected View.OnClickListener jumpToUserViewActivity(long userId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BasePPCDetailActivity.this, UserViewActivity.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        };
    }
}
