/*
 * Shows a paged list of bills for one object_key and rule_key, lets the user tick one or several
 * rows, and hands the choice back to the caller through an EventBus event with code 3. The intent
 * extras read in initView set up the query, the title, the selection mode and extra filters.
 * onRefresh drives getOrderListForNet, which fills mListData. BillListViewHolder draws each row
 * and keeps selectIds and selectDataString up to date. On confirm, the selection is either posted
 * at once as raw initial_data strings, or first sent to the server for conversion by
 * getOrderMesage.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsOrderListBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsOrderListHelper;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Selection screen whose rows are ToolsOrderListBean items; the base list class supplies
 * mListData, the adapter refresh and the pull and load-more callbacks.
 */
public class FormOrderListActivity extends BaseListActivity<ToolsOrderListBean> {
    /**
     * Intent extra keys; each one is read in initView only when present, so any field whose extra
     * is absent stays null or false.
     */
    public static String RETURN_RESULT_MODEL = "return_result_model";
    public static String OBJECT_KEY = "object_key";
    public static String RULE_KEY = "rule_key";
    public static String LIST_TITLE = "list_title";

    /**
     * When non-blank, the converted header is also wrapped in a JSON object under this key;
     * IS_DIRECT_RETURN skips the server conversion; HAS_OTHER_PARAM carries a map that becomes
     * equality filters.
     */
    public static String TITLE_OBJECT_KEY = "title_object_key";
    public static String IS_MULTI_SELECT = "is_multi_select";
    public static String IS_DIRECT_RETURN = "is_direct_return";
    public static String HAS_OTHER_PARAM = "has_other_param";

    private String objectKey;
    private String ruleKey;
    private String title;
    private BackResultModel returnResult;
    private String titleObjectKey;

    /**
     * Paging state: pageIndex is reset to 1 on refresh and raised by one on each load-more;
     * pageSize and orderBy are sent unchanged with every list request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int orderBy = 0;

    private boolean isMultiSelect;
    /**
     * Ticked row ids in tick order; in single-select mode it holds at most one id.
     */
    private List<Long> selectIds = new ArrayList<>();
    /**
     * Row id to that row's initial_data string, kept in step with selectIds and read only on the
     * direct-return path; its values come out in HashMap iteration order, not tick order.
     */
    private HashMap<Long, String> selectDataString = new HashMap<>();

    private boolean isDirectReturn;
    /**
     * True only for an AP payment bill list opened with title key "supplier_account_detail"; rows
     * then show the supplier name and hide the avatar.
     */
    private boolean noUserInfo;

    private HashMap<String,Object> hasParam;

    @Override
    protected void initView(){
        super.initView();
        Intent intent = getIntent();
        if (intent.hasExtra(OBJECT_KEY)){
            objectKey = intent.getStringExtra(OBJECT_KEY);
        }
        if (intent.hasExtra(TITLE_OBJECT_KEY)){
            titleObjectKey = intent.getStringExtra(TITLE_OBJECT_KEY);
        }
        if (intent.hasExtra(RULE_KEY)){
            ruleKey = intent.getStringExtra(RULE_KEY);
        }
        if (intent.hasExtra(RETURN_RESULT_MODEL)){
            returnResult = (BackResultModel) intent.getSerializableExtra(RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(LIST_TITLE)){
            title = intent.getStringExtra(LIST_TITLE);
            // The list title is also shown as the header text, which is why getMiddleTitleText
            // returns null.
            setText(title);
        }
        if(intent.hasExtra(HAS_OTHER_PARAM)){
            hasParam = (HashMap<String, Object>) intent.getSerializableExtra(HAS_OTHER_PARAM);
        }
        // equals is called on the enum's key, so a null objectKey simply leaves noUserInfo false.
        if(ErpCommonEnum.BillType.AP_PAYMENT_BILL.getObject_key().equals
                (objectKey) && ("supplier_account_detail").equals(titleObjectKey)){
            noUserInfo = true;
        }
        isMultiSelect = intent.getBooleanExtra(IS_MULTI_SELECT,false);
        isDirectReturn = intent.getBooleanExtra(IS_DIRECT_RETURN,false);
        // Confirm button: with nothing ticked it only shows a prompt; otherwise it returns the
        // selection by one of two paths.
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CollectionUtils.isNotEmpty(selectIds)){
                    if(isDirectReturn){
                        // Direct return needs no network call: the ticked rows' initial_data
                        // strings go into select_data, event code 3 is posted, and the screen
                        // closes.
                        ToolsBillDetailModel toolsBillDetailModel = new ToolsBillDetailModel();
                        Collection<String> values = selectDataString.values();
                        toolsBillDetailModel.setSelect_data(new ArrayList<>(values));
                        ToolsEventBusModel  toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(3);
                        toolsEventBusModel.setEventObject(toolsBillDetailModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                        FormOrderListActivity.this.finish();
                    }else {
                        // Builds the conversion payload from the ticked ids, e.g. ids 12 and 15
                        // give [{"header":12},{"header":15}].
                        JSONArray jsonArray = new JSONArray();
                        for (Long selectId : selectIds) {
                            JSONObject headerObject = new JSONObject();
                            headerObject.put("header",selectId);
                            jsonArray.add(headerObject);
                        }
                        getOrderMesage(jsonArray.toJSONString());
                        // The screen stays open until the conversion succeeds. The converted
                        // result is delivered only by the EventBus post inside getOrderMesage's
                        // response handler.
                    }

                }else {
                    ToastUtils.showShort(getString(R.string.is_pleaseSelect));
                }
            }
        });
        // Selection starts empty each time the view is set up.
        selectIds.clear();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FormOrderTypeActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the row's root layout params from the XML are not applied.
        View view = View.inflate(getBaseContext(), R.layout.tools_bill_select_layout,null);
        return new BillListViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 reloads from page 1 and replaces the list; action 2 fetches the next page and
        // appends it; any other action value does nothing.
        if (action == 1) {
            pageIndex = 1;
            getOrderListForNet(true);
        } else if (action == 2) {
            pageIndex ++;
            getOrderListForNet(false);
        }
    }

    private void getOrderListForNet(final boolean isNewGet){
        Map<String, Object> param = new HashMap<>();
        param.put("object_key", objectKey);
        param.put("rule_key",ruleKey);
        // Company id comes from stored preferences and falls back to 0 when none is stored.
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("page_index",pageIndex);
        param.put("page_size",pageSize);
        param.put("order_by",orderBy);
        if(hasParam != null){
            // Extra caller-supplied filters are added only when HAS_OTHER_PARAM was passed.
            detailPropertyParam(param,hasParam);
        }
        NetworkLayerApi.getToolsOrderList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The refresh indicator is stopped first in both the success and error handlers,
                // so it never stays spinning after a reply.
                onRefreshCompleted();
                // Only a fresh load clears old rows; a load-more appends, so after page 1 (20
                // rows) and page 2 the list holds up to 40 rows.
                if(isNewGet){
                    mListData.clear();
                }
                // A null reply adds no rows.
                if(response != null){
                    List<ToolsOrderListBean> toolsOrderListBeanList = new ArrayList<>();
                    int size = response.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject data = response.getJSONObject(i);
                        // Each array element is parsed on its own by ToolsOrderListHelper, and
                        // rows are added in server order.
                        ToolsOrderListBean toolsOrderListBean = ToolsOrderListHelper.parsToolsOrderListBean(data);
                        toolsOrderListBeanList.add(toolsOrderListBean);
                    }
                    mListData.addAll(toolsOrderListBeanList);
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // The pageIndex already raised for a load-more is kept after an error, so the next
                // load-more asks for the page after it.
                ToastUtils.showShort(error.getMessage());
            }
        });

    }
    /**
     * 详细参数：每个键转成一条 "eq" 条件放入 other_params
     */
    private void detailPropertyParam(Map<String,Object> mParam,Map<String,Object> propertyParam){
        // Example: a map {"store_id":5} yields other_params
        // [{"filed":"store_id","where":"eq","value":5}], one entry per key, in the map's key
        // order.
        JSONArray otherArray = new JSONArray();
        for (String key : propertyParam.keySet()){
            JSONObject itemObject = new JSONObject();
            itemObject.put("filed",key);
            itemObject.put("where","eq");
            itemObject.put("value",propertyParam.get(key));
            otherArray.add(itemObject);
        }
        mParam.put("other_params",otherArray);
    }

    /**
     * Builds the row's source-and-time line "来自<source>  <date>发起"; a build_date of 0 means it is
     * unset, so bill_date is shown as a date without time, otherwise build_date is shown with
     * time.
     */
    private String getBuildDateString(ToolsOrderListBean toolsOrderListBean){
        double  buildDate = toolsOrderListBean.getBuild_date();
        if(buildDate == 0){
            return "来自"+toolsOrderListBean.getSource()+"  "+ DateUtils.getStatusFormatDateNotTime
                    (toolsOrderListBean.getBill_date())+"发起";
        }else {
            return "来自"+toolsOrderListBean.getSource()+"  "+ DateUtils.getStatusFormatDate
                    (buildDate)+"发起";
        }
    }

    /**
     * Sends the ticked header ids with direction "select" and waits behind a progress dialog; on
     * success the converted bill is posted as event code 3 and the screen closes.
     */
    private void getOrderMesage(String convertData){
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(FormOrderListActivity.this,
                getString(R.string.tools_get_order_message));
        Map<String,Object> param = new HashMap<>();
        param.put("object_key",objectKey);
        param.put("rule_key",ruleKey);
        param.put("direction","select");
        param.put("need_convert_data",convertData);
        param.put("company_id", PreferencesUtils.getPreferenceValue
                ("iworker.company_id", 0L));
        NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed in both the success and error handlers before anything
                // else runs.
                PromptManager.dismissDialog(materialDialog);
                if(response != null){
                    try {
                        // A reply without convert_data posts nothing and leaves the screen open,
                        // so the user can confirm again.
                        if(response.containsKey("convert_data")){
                            JSONObject convertData = response.getJSONObject("convert_data");
                            ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
                            // The converted header is placed under titleObjectKey, e.g.
                            // {"<titleObjectKey>": {...header...}}, and stored as the select-bill
                            // string.
                            if(StringUtils.isNotBlank(titleObjectKey)){
                                JSONObject object = new JSONObject();
                                JSONObject header = convertData.getJSONObject("header");
                                // For a CRM business source converted into an actual returned
                                // money bill, source_bill_data is stripped from the header; since
                                // the same header object is put under titleObjectKey next, both
                                // the model header and the select-bill string lack it.
                                if(ErpCommonEnum.BillType.BASE_CRM_BUSINESS.getObject_key().equals
                                        (header.getString("source_object_key")) && ErpCommonEnum.BillType
                                        .BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)){
                                    header.remove("source_bill_data");
                                    toolsBillDetailModel.setHeader(header.toString());
                                }
                                object.put(titleObjectKey,header);
                                toolsBillDetailModel.setSelectBillString(object.toString());
                            }
                            ToolsEventBusModel  toolsEventBusModel = new ToolsEventBusModel();
                            toolsEventBusModel.setEventCode(3);
                            toolsEventBusModel.setEventObject(toolsBillDetailModel);
                            EventBus.getDefault().post(toolsEventBusModel);
                            FormOrderListActivity.this.finish();
                        }
                    }catch (Exception e){
                        ToastUtils.showNetErrorToast();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Row holder: binds one bill, opens its detail screen on tap, and updates the shared selection
     * when its checkbox is clicked.
     */
    public class BillListViewHolder extends BaseViewHolder{
        private CheckBox mSelectCheckBox;
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private ImageView mContentIcon;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mLevelNmaeText;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;
        private TextView mFlowStoreTv;

        public BillListViewHolder(View itemView) {
            super(itemView);
            mSelectCheckBox = (CheckBox) itemView.findViewById(R.id.item_list_is_selected_ck);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mContentIcon = (ImageView) itemView.findViewById(R.id.content_icon);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mLevelNmaeText = (TextView) itemView.findViewById(R.id.status_task_level_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
            mFlowStoreTv = (TextView) itemView.findViewById(R.id.flow_store);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Rows with no object key are not tappable.
            ToolsOrderListBean toolsOrderListBean = mListData.get(adapterPosition);
            if(toolsOrderListBean == null || StringUtils.isBlank(toolsOrderListBean.getObjectKey())){
                return;
            }
            String  objectKey = toolsOrderListBean.getObjectKey();
            // CRM business rows open the business detail screen with apptype_key 13 and the row
            // id.
            if(ErpCommonEnum.BillType.BASE_CRM_BUSINESS.getObject_key().equals(objectKey)){
                Intent intent = new Intent(activity, BussinessDetailActivity.class);
                intent.putExtra("apptype_key", 13);
                intent.putExtra("id", toolsOrderListBean.getId());
                startActivity(intent);
            }else {
                // An actual returned money row whose initial_data parses to a non-empty object
                // opens the return money detail built from that object; otherwise it falls through
                // to the generic detail path below.
                if(ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {
                    String initialData = toolsOrderListBean.getInitial_data();
                    JSONObject object = JSONObject.parseObject(initialData);
                    if(CollectionUtils.isNotEmpty(object)){
                        MyFlow flowModel = FlowHelper.singleInfoWithDictionary(object);
                        ToolsHelper.startReturnMoneyDetail(activity,flowModel);
                        return;
                    }
                }
                // bill_no is preferred and bill_number is the fallback; when both are blank the
                // tap does nothing.
                String billNo = toolsOrderListBean.getBill_no();
                if(StringUtils.isBlank(billNo)){
                    billNo = toolsOrderListBean.getBill_number();
                    if(StringUtils.isBlank(billNo)){
                        return;
                    }
                }
                Intent intent = new Intent(FormOrderListActivity.this, ToolsHelper.
                        getToolsDetailClass(toolsOrderListBean.getObjectKey()));
                intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY,toolsOrderListBean.
                        getObjectKey());
                // billId is used when positive, otherwise dataId; e.g. billId 0 and dataId 88
                // opens the detail with id 88.
                long id = 0L;
                if(toolsOrderListBean.getBillId() > 0){
                    id = toolsOrderListBean.getBillId();
                }else {
                    id = toolsOrderListBean.getDataId();
                }
                intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID,id);
                startActivity(intent);
            }

        }

        @Override
        protected void onBindViewHolder(int position) {
            // Two layouts: rule keys starting with "base_crm_business_to" draw business data taken
            // from initial_data, and all other rule keys draw the generic bill fields.
            final ToolsOrderListBean toolsOrderListBean = mListData.get(position);
            if(ruleKey.startsWith("base_crm_business_to")){
                String initialData = toolsOrderListBean.getInitial_data();
                JSONObject object = JSONObject.parseObject(initialData);
                // An empty object stands in when initial_data is null or empty, so the lookups
                // below give null or 0 instead of failing.
                if (object == null) {
                    object = new JSONObject();
                }
                mHeadView.setImageResource(R.mipmap.iworker_business_list_logo);
                mNameView.setText(object.getString("name"));
                // The manager's name comes from the local user table by manager_id and is set only
                // when that user is found.
                MyUser manager = DbHandler.findById(MyUser.class, object.getLongValue("manager_id"));
                if(manager != null){
                    mContentView.setText(manager.getName());
                }
                mTitleView.setText("");
                mFlowStoreTv.setVisibility(View.GONE);
                mTypeLinearLayout.setVisibility(View.GONE);
                mCommentsView.setVisibility(View.GONE);
                String sourceText = "来自" + toolsOrderListBean.getSource() + "  " +
                        DateUtils.getStatusFormatDate(object.getDoubleValue("create_date")) + "发起";
                mSourceWithTimeView.setText(sourceText);
                
            }else {
                if(toolsOrderListBean != null ){
                    // The builder's avatar comes from the local user table; when the user is
                    // unknown, Glide is cleared first so a recycled row does not show the previous
                    // row's image.
                    MyUser myUser = DbHandler.findById(MyUser.class,toolsOrderListBean.getBuilderId());
                    if(myUser != null){
                        Glide.with(IworkerApplication.getContext()).load(myUser.getProfile_image_url()).centerCrop()
                                .placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
                    }else {
                        Glide.clear(mHeadView);
                        mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
                    }
                    mNameView.setText(toolsOrderListBean.getBuilderName());
                    mSourceWithTimeView.setText(
                            getBuildDateString(toolsOrderListBean)
                    );
                    mCommentsView.setVisibility(View.GONE);
                    String objKey = toolsOrderListBean.getObjectKey();
                    String billNo = toolsOrderListBean.getBill_no();
                    // Same bill_no then bill_number fallback as onItemClick; the title row is
                    // hidden when both are blank.
                    if(StringUtils.isBlank(billNo)){
                        if(StringUtils.isNotBlank(toolsOrderListBean.getBill_number())){
                            billNo = toolsOrderListBean.getBill_number();
                        }
                    }
                    if(!TextUtils.isEmpty(billNo)){
                        mTitleView.setVisibility(View.VISIBLE);
                        mTitleView.setText("单据编号：" + billNo);
                    }else {
                        mTitleView.setVisibility(View.GONE);
                    }
                    String objectName = toolsOrderListBean.getObjectName();
                    if(StringUtils.isNotBlank(objectName)){
                        mTypeLinearLayout.setVisibility(View.VISIBLE);
                        mTypeLinearLayout.setText(objectName);
                    }else {
                        mTypeLinearLayout.setVisibility(View.GONE);
                    }
                    // The third line depends on the bill type: supplier for purchase bills,
                    // receiving store for distribution stock-out, receiving warehouse for stock
                    // return, and empty for all others.
                    if(ErpCommonEnum.BillType.PURCHASE_BILL.getObject_key().equals(objKey)){
                        mFlowStoreTv.setText("供应商：" + toolsOrderListBean.getSupplier_name());
                    }else if(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key().equals(objKey)){
                        mFlowStoreTv.setText("调入门店：" + toolsOrderListBean.getStock_in_name());
                    }else if(ErpCommonEnum.BillType.STOCK_RETURN_BILL.getObject_key().equals(objKey)){
                        mFlowStoreTv.setText("调入仓库：" + toolsOrderListBean.getStock_in_name());
                    }else {
                        mFlowStoreTv.setText("");
                    }
                    // The state name and its icon are shown together, or both hidden when the
                    // state is blank.
                    String billStateName = toolsOrderListBean.getBillStateName();
                    if(StringUtils.isNotBlank(billStateName)){
                        mContentView.setText(billStateName);
                        mContentView.setVisibility(View.VISIBLE);
                        mContentIcon.setVisibility(View.VISIBLE);
                    }else {
                        mContentIcon.setVisibility(View.GONE);
                        mContentView.setVisibility(View.GONE);
                    }
                    // Applied last so it overrides the builder name set above.
                    if(noUserInfo){
                        mNameView.setText("供应商：" + toolsOrderListBean.getSupplier_name());
                        mHeadView.setVisibility(View.GONE);
                    }
                }
            }
            // Rows are recycled, so the checkbox state is restored from selectIds on every bind
            // instead of being kept in the view.
            mSelectCheckBox.setChecked(selectIds.contains(toolsOrderListBean.getId()));
            mSelectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already toggled the box, so isChecked is the new state the
                    // user chose.
                    boolean isCheck = mSelectCheckBox.isChecked();
                    if(toolsOrderListBean != null){
                        long toolsOrderListBeanId = toolsOrderListBean.getId() ;
                        if(isCheck){
                            // In single-select mode both collections are emptied before adding,
                            // e.g. with id 7 ticked, ticking 9 leaves selectIds as [9].
                            if(!isMultiSelect){
                                selectIds.clear();
                                selectDataString.clear();
                            }
                            selectDataString.put(toolsOrderListBeanId,toolsOrderListBean.getInitial_data());
                            selectIds.add(toolsOrderListBeanId);
                        }else {
                            if(selectIds.contains(toolsOrderListBeanId)){
                                // Long.valueOf makes this call remove(Object) by value; a bare
                                // long would match remove(int) and remove by index.
                                selectIds.remove(Long.valueOf(toolsOrderListBeanId));
                                selectDataString.remove(toolsOrderListBeanId);
                            }
                        }
                    }
                    // The whole list is refreshed so that in single-select mode the row that lost
                    // its tick is redrawn unchecked.
                    FormOrderListActivity.this.notifyDataSetChanged();
                }
            });
        }
    }
}
