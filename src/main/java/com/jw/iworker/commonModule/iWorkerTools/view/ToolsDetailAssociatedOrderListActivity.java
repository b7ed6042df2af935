/*
 * Shows a paged list of bills linked to one bill, loaded from the server with parameters taken
 * from the starting intent. initView copies the intent extras into fields. onRefresh resets or
 * advances pageIndex and calls getOrderListForNet, which parses each JSON element into a bean and
 * puts the results into the base class's mListData. BillListViewHolder binds each row in one of
 * three layouts, picked by the screen's objectKey, and opens a matching detail screen on click.
 * pageIndex is shared by refresh, load-more and the error rollback, so only one request should be
 * in flight at a time.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsOrderListBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsOrderListHelper;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsDetailAssociatedOrderListActivity extends BaseListActivity<ToolsOrderListBean> {

    /**
     * Names of the extras a caller puts on the starting intent. initView reads each one only if it
     * is present, so a missing extra leaves its field at the default: null for strings, 0 for
     * billId.
     */
    public static String OBJECT_KEY = "object_key";
    public static String CURRENT_OBJECT_KEY = "current_object_key";
    public static String BILL_ID = "bill_id";
    public static String DIRECTION = "direction";
    public static String RULE_KEY = "rule_key";
    public static String LIST_TITLE = "list_title";

    private String objectKey;
    private String currentObjectKey;
    private long billId;
    private String direction;
    private String ruleKey;
    private String title;

    /**
     * The page index is 1-based and is sent as is. Each request asks for 20 rows with order_by 0.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int orderBy = 0;

    @Override
    protected void initView() {
        // The base setup runs first, so its views exist before setText applies the title below.
        super.initView();
        Intent intent = getIntent();
        if(intent.hasExtra(OBJECT_KEY)){
            objectKey = intent.getStringExtra(OBJECT_KEY);
        }
        if(intent.hasExtra(RULE_KEY)){
            ruleKey = intent.getStringExtra(RULE_KEY);
        }
        if(intent.hasExtra(CURRENT_OBJECT_KEY)){
            currentObjectKey = intent.getStringExtra(CURRENT_OBJECT_KEY);
        }
        if(intent.hasExtra(BILL_ID)){
            // The extra must be stored as a long. If it was put as an int, getLongExtra returns
            // the default 0.
            billId = intent.getLongExtra(BILL_ID,0);
        }
        if(intent.hasExtra(DIRECTION)){
            direction = intent.getStringExtra(DIRECTION);
        }
        if(intent.hasExtra(LIST_TITLE)){
            title = intent.getStringExtra(LIST_TITLE);
            // The title is applied only when the extra is given.
            setText(title);
        }
    }

    @Override
    protected int getActivityTag() {
        // Returns the resource id of the integer, not the integer value it holds.
        return R.integer.FormOrderTypeActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The row is inflated without a parent, so the layout_ attributes on the item layout's
        // root are ignored.
        View itemView = View.inflate(getBaseContext(), R.layout.biz_flow_list_item_layout, null);
        return new BillListViewHolder(itemView);
    }

    @Override
    protected String getMiddleTitleText() {
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // 1: pull down to refresh, 2: load more
        if (action == 1) {
            // A pull-down always restarts at page 1. A load-more moves to the next page, for
            // example from 3 to 4, and the error handler moves it back to 3 if that request fails.
            this.pageIndex = 1;
            getOrderListForNet(true);
        } else if (action == 2) {
            this.pageIndex++;
            getOrderListForNet(false);
        }
    }

    private void getOrderListForNet(final boolean isNewGet) {
        // Every field is sent even when it is unset, so a missing extra goes out as a null value.
        // company_id comes from preferences and defaults to 0.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("object_key",objectKey);
        param.put("current_object_key",currentObjectKey);
        param.put("rule_key",ruleKey);
        param.put("bill_id",billId);
        param.put("direction",direction);
        param.put("page_index",pageIndex);
        param.put("page_size",pageSize);
        param.put("order_by",orderBy);
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        NetworkLayerApi.getBillRelationItems(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Stops the refresh indicator before the data is handled.
                onRefreshCompleted();
                // Only a fresh load empties the list, so load-more pages are added after the rows
                // already shown. The clear also runs when the response is null, so a refresh that
                // returns null leaves the list empty.
                if (isNewGet) {
                    mListData.clear();
                }
                if(response != null){
                    List<ToolsOrderListBean> toolsOrderListBeanList = new ArrayList<>();
                    int size = response.size();
                    // Elements are parsed in server order and added to the list in one step after
                    // the loop.
                    for (int i = 0; i < size; i++) {
                        JSONObject data = response.getJSONObject(i);
                        ToolsOrderListBean toolsOrderListBean = ToolsOrderListHelper.parsToolsOrderListBean(data);
                        toolsOrderListBeanList.add(toolsOrderListBean);
                    }
                    mListData.addAll(toolsOrderListBeanList);
                }
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // Only a load-more rolls back its increment, so the next load-more asks for the
                // same page again. A refresh has already set the index to 1.
                if (!isNewGet) {
                    pageIndex--;
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }
    /**
     * Caches the views of one row. The status block starts hidden, and the generic binding shows
     * it only when the bean has a status name.
     */
    public class BillListViewHolder extends BaseViewHolder {
        private ImageView mHeadView;
        private TextView mNameView;
        private TextView mTitleView;
        private TextView mContentView;
        private TextView mSourceWithTimeView;
        private PostTypeView mTypeLinearLayout;
        private TextView mLevelNmaeText;
        private TextView mCommentsView;
        private TextView mFlowStoreTv;
        private View userView;

        public BillListViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type );
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview );
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title );
            mNameView = (TextView) itemView.findViewById(R.id.flow_name );
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview );
            mLevelNmaeText = (TextView) itemView.findViewById(R.id.status_task_level_textview );
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time );
            mCommentsView = (TextView) itemView.findViewById(R.id.comments );
            mFlowStoreTv =  (TextView) itemView.findViewById(R.id.flow_store );
            userView = itemView.findViewById(R.id.status_task_layout );
            userView.setVisibility(View.GONE);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // adapterPosition is used directly as the index into mListData.
            ToolsOrderListBean toolsOrderListBean = mListData.get(adapterPosition);
            // For returned-money bills, the row's initial_data JSON is turned into a MyFlow and
            // opens the return-money detail. If that JSON is empty, the code falls through to the
            // generic detail screen below.
            if(ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)){
                String initialData = toolsOrderListBean.getInitial_data();
                JSONObject object = JSONObject.parseObject(initialData);
                if(CollectionUtils.isNotEmpty(object)){
                    MyFlow flowModel = FlowHelper.singleInfoWithDictionary(object);
                    ToolsHelper.startReturnMoneyDetail(activity,flowModel);
                    return;
                }
            }else if (ErpCommonEnum.BillType.BASE_CRM_BUSINESS.getObject_key().equals(objectKey)){
                // CRM business rows open the business detail with app type 13 and the bean's id.
                Intent intent = new Intent(activity,BussinessDetailActivity.class);
                intent.putExtra("apptype_key",13);
                intent.putExtra("id",toolsOrderListBean.getId());
                startActivity(intent);
                return;
            }
            // The generic path picks the detail class from the item's own object key, not from the
            // screen's objectKey.
            Intent intent = new Intent(ToolsDetailAssociatedOrderListActivity.this, ToolsHelper.getToolsDetailClass(toolsOrderListBean.getObjectKey()));
            intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY,toolsOrderListBean.getObjectKey());
            long id = 0;
            // Uses the bill id when it is positive and otherwise falls back to the data id. For
            // example, billId 0 and dataId 57 opens record 57.
            if(toolsOrderListBean.getBillId()>0){
                id = toolsOrderListBean.getBillId();
            }else{
                id = toolsOrderListBean.getDataId();
            }
            intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID,id);
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            // A null bean skips every setter, so the row keeps the views from its previous
            // binding.
            ToolsOrderListBean toolsOrderListBean = mListData.get(position);
            if(toolsOrderListBean != null){
                // The returned-money layout is used only when initial_data parses to a flow with
                // app type 12. In any other case the row falls through to the generic binding.
                if(ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)){
                    String initialData = toolsOrderListBean.getInitial_data();
                    JSONObject object = JSONObject.parseObject(initialData);
                    if(CollectionUtils.isNotEmpty(object)){
                        MyFlow myPost = FlowHelper.singleInfoWithDictionary(object);
                        if (myPost != null && myPost.getApptype() == 12) {
                            MyUser myUser = myPost.getUser();
                            if (myUser != null) {
                                String url = myUser.getProfile_image_url();
                                Glide.with(IworkerApplication.getContext()).load(url)
                                        .centerCrop()
                                        .placeholder(R.mipmap.icon_jw_portrait)
                                        .crossFade()
                                        .into(mHeadView);
                            }
                            mNameView.setText(toolsOrderListBean.getBuilderName());
                            mTitleView.setVisibility(View.VISIBLE);
                            mTitleView.setText(StringUtils.isNotBlank(myPost.getNote()) ? myPost.getNote() : myPost.getText());
                            // created_at is in seconds and is multiplied by 1000 before the cast
                            // to long, for example 1.5e9 s becomes 1.5e12 ms.
                            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(myPost.getSource(), ((long) (myPost.getCreated_at() * 1000))));
                            return;
                        }
                    }
                }else if (ErpCommonEnum.BillType.BASE_CRM_BUSINESS.getObject_key().equals(objectKey)){

                    String initialData = toolsOrderListBean.getInitial_data();
                    JSONObject object = JSONObject.parseObject(initialData);
                    // If initial_data is missing, an empty object is used instead. Then name reads
                    // as null, manager_id as 0 and create_date as 0.
                    if (object == null) {
                        object = new JSONObject();
                    }
                    mHeadView.setImageResource(R.mipmap.iworker_business_list_logo);
                    mNameView.setText(object.getString("name"));
                    // The manager is looked up only in the local database. The name is set only
                    // when that user is found.
                    MyUser manager  = DbHandler.findById(MyUser.class,object.getLongValue("manager_id"));
                    if(manager != null){
                        mContentView.setText(manager.getName());
                    }
                    mTitleView.setText("");
                    mFlowStoreTv.setVisibility(View.GONE);
                    mTypeLinearLayout.setVisibility(View.GONE);
                    mCommentsView.setVisibility(View.GONE);
                    // Builds the text from the bean's source and the formatted create_date of the
                    // initial data.
                    String sourceText = "来自"+toolsOrderListBean.getSource()+"  "+ DateUtils.getStatusFormatDate(object.getDoubleValue("create_date"))+"发起";
                    mSourceWithTimeView.setText(sourceText);
                    return;
                }
                // The avatar is loaded only when the builder exists in the local database.
                // Otherwise the default portrait is shown.
                MyUser myUser = DbHandler.findById(MyUser.class,toolsOrderListBean.getBuilderId());
                if (myUser != null) {
                    String url = myUser.getProfile_image_url();
                    Glide.with(IworkerApplication.getContext()).load(url)
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_portrait)
                            .crossFade()
                            .into(mHeadView);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // avatar from an earlier row cannot replace the placeholder later.
                    Glide.clear(mHeadView);
                    mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
                }
                mNameView.setText(toolsOrderListBean.getBuilderName());
               String objKey =  toolsOrderListBean.getObjectKey();
                if(!TextUtils.isEmpty(toolsOrderListBean.getBill_no())) {
                    mTitleView.setVisibility(View.VISIBLE);
                    mTitleView.setText("单据编号：" + toolsOrderListBean.getBill_no());
                }else{
                    // INVISIBLE keeps the title's space, so rows without a bill number stay the
                    // same height.
                    mTitleView.setVisibility(View.INVISIBLE);
                }
                // The label of the extra line depends on the item's own object key. Purchase bills
                // and purchase stock-ins show the supplier. Distribution stock-outs and stock
                // returns show the receiving side. All other types blank the line, so a recycled
                // row shows no stale text.
                if(ErpCommonEnum.BillType.PURCHASE_BILL.getObject_key().equals(objKey)
                        || ErpCommonEnum.BillType.PURCHASE_STOCK_IN.getObject_key().equals(objKey)){
                    mFlowStoreTv.setText("供应商：" + toolsOrderListBean.getSupplier_name());
                }else if(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key().equals(objKey)){
                    mFlowStoreTv.setText("调入门店：" + toolsOrderListBean.getStock_in_name());
                }else if(ErpCommonEnum.BillType.STOCK_RETURN_BILL.getObject_key().equals(objKey)){
                    mFlowStoreTv.setText("调入仓库：" + toolsOrderListBean.getStock_in_name());
                }else{
                    mFlowStoreTv.setText("");
                }

                // The status block is shown only when the bean has a status name.
                if (!TextUtils.isEmpty(toolsOrderListBean.getBill_status_name())) {
                    userView.setVisibility(View.VISIBLE);
                    mContentView.setText(toolsOrderListBean.getBill_status_name());
                }else {
                    userView.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(toolsOrderListBean.getSource())){
                    // build_date is in seconds, like created_at above, and is converted to
                    // milliseconds the same way.
                    mSourceWithTimeView.setText(FlowManager.getSourceWithTime(toolsOrderListBean.getSource(), ((long) (toolsOrderListBean.getBuild_date() * 1000))));
                }else{
                    mSourceWithTimeView.setText("");
                }
                // The type tag is built from the bill type name on each bind.
                setTypeLayout(mTypeLinearLayout,toolsOrderListBean.getBill_type_name());
                mCommentsView.setVisibility(View.GONE);
            }
        }
    }

    private void setTypeLayout(PostTypeView pTypeLayout, String tagName) {
        // Hands the tag name to the view, which renders its own text and image for it.
        pTypeLayout.setTextWithImageRes(tagName);
    }
}
