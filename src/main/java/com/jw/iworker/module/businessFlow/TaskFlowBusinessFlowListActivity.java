/*
 * Shows one paged list that mixes task flows and business flows, all fetched by a single request
 * type. onRefresh chooses between a full reload (mode 1, which clears the list) and a load-more
 * (mode 2, which passes the last row's lastreply as max_time). getListData sorts each JSON element
 * by its apptype into a MyTaskFlow or a BizFlowListItemBean and appends it to mListData. The
 * adapter picks a view type from each element's class, and each of the two view holders casts the
 * element at its position back to that class for binding and clicks. An EventBus subscription,
 * registered in onCreate and removed in onDestroy, triggers a full reload.
 */
package com.jw.iworker.module.businessFlow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsBusinessFlowDetailActivity;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.businessFlow.bean.AuditBean;
import com.jw.iworker.module.businessFlow.bean.BizFlowListItemBean;
import com.jw.iworker.module.businessFlow.bean.BizFlowNodeBean;
import com.jw.iworker.module.businessFlow.bean.BusinessFlowBean;
import com.jw.iworker.module.businessFlow.bean.ViewDataBean;
import com.jw.iworker.module.businessFlow.contract.BizFlowContract;
import com.jw.iworker.module.businessFlow.model.BizFlowModel;
import com.jw.iworker.module.businessFlow.model.TaskFlowModel;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses Object as the element type because mListData holds both MyTaskFlow and BizFlowListItemBean
 * entries. Every cast in the view holders depends on the view type that getItemViewType chose for
 * that position.
 */
public class TaskFlowBusinessFlowListActivity extends BaseListActivity<Object>{

    /**
     * View type values for the two item kinds. They must stay different from 1 and 2, which
     * getItemViewType returns for header and footer positions.
     */
    public static final int ITEM_TYPE_TASK_FLOW_ITEM = 0;
    public static final int ITEM_TYPE_BUSINESS_FLOW_ITEM = 3;

    /**
     * Values of the apptype field in each response element. Elements with any other apptype, or
     * with no apptype key, are skipped without a message.
     */
    public static final int DATA_TYPE_TASK_FLOW = 15;
    public static final int DATA_TYPE_BIZ_FLOW = 16;

    /**
     * Reset to 1 on a full reload and incremented after each non-empty response. The requests
     * built in getListData page by max_time rather than by this counter.
     */
    private int page = 1;
    private BizFlowContract.TaskFlowListModel model;
    @Override
    protected void initView() {
        super.initView();
        // The filter button opens FilterActivity with the "taskflow" key. The image button opens
        // TaskFlowTypeListActivity.
        setRightFilter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterActivity.goToFilterActivity(TaskFlowBusinessFlowListActivity.this,"taskflow");
            }
        });
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lIntent = new Intent(TaskFlowBusinessFlowListActivity.this, TaskFlowTypeListActivity.class);
                startActivity(lIntent);
            }
        });
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new BaseListAdapter() {
            @Override
            public int getItemViewType(int position) {
                int itemType;
                // Header and footer positions get 1 and 2. Any other position is classified by its
                // element's class, and anything that is not a BizFlowListItemBean is treated as a
                // task flow.
                if(checkIsHeaderView(position)){
                    itemType = 1;
                }else if(checkIsFootView(position)){
                    itemType = 2;
                }else{
                    Object bean = mListData.get(position);
                    //两种数据的 item 需要划分
                    if(bean instanceof BizFlowListItemBean){
                        itemType = ITEM_TYPE_BUSINESS_FLOW_ITEM;
                    }else {
                        itemType = ITEM_TYPE_TASK_FLOW_ITEM;
                    }
                }
                return itemType;
            }
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The base adapter is asked first, and a null result means it does not handle this
                // viewType, so the item layouts are inflated here. View type 0 gets the task flow
                // layout and every other unhandled type gets the business flow layout.
                BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                if(viewHolder == null){
                    if(viewType == ITEM_TYPE_TASK_FLOW_ITEM){
                        View view = View.inflate(TaskFlowBusinessFlowListActivity.this,R.layout.act_taskflow_item_layout,null);
                        viewHolder = new TaskFlowListViewHolder(view);
                    }else {
                        View view = View.inflate(TaskFlowBusinessFlowListActivity.this, R.layout.biz_flow_list_item_layout, null);
                        viewHolder = new BizFlowListViewHolder(view);
                    }
                }
                return viewHolder;
            }
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                // Returns null because item holders are created in onCreateViewHolder according to
                // view type.
                return null;
            }
            @Override
            protected int getDataCount() {
                return getListDataCount();
            }
        };
    }

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowBusinessFlowListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected void initData() {
        // The model is assigned before the base class initialization runs.
        model = new TaskFlowModel();
        super.initData();
    }
    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.activity_title_work_flow);
    }
    @Override
    public void onRefresh(int mode) {
        // Mode 1 clears the rows and redraws before the request, so stale rows vanish at once,
        // then resets page to 1. Mode 2 fetches the rows after the current last one. Any other
        // mode does nothing.
        if(mode == 1){
            mListData.clear();
            notifyDataSetChanged();
            page = 1;
            getListData(mode);
        }else if(mode == 2){
            getListData(mode);
        }
    }

    private void getListData(int mode){
        // A load-more sends max_time taken from the last row, and a reload sends since_time 0.
        // Both ask for 10 items. For example, after a reload that returned 10 rows, mode 2 sends
        // max_time equal to the 10th row's lastreply.
        Map<String,Object> param = new HashMap<>();
        if(mode == 2){
            param.put("max_time",getLastDataMaxTimeVal());
        }else {
            param.put("since_time",0L);
        }
        param.put("count",10);

        NetworkLayerApi.requestTaskFlowList(TaskFlowEnum.Type.ALL, param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null or empty array shows the no-more-data toast and leaves the list
                // unchanged.
                if(response != null && response.size() > 0){
                    List<Object> listData = new ArrayList<>();
                    for (int k = 0;k < response.size();k++){
                        // Each element is parsed inside its own try. A failure shows a toast and
                        // skips only that element, so the other rows of the page are still added.
                        try {
                            JSONObject jsonObject = response.getJSONObject(k);
                            if(jsonObject.containsKey("apptype")){
                                int apptype = jsonObject.getIntValue("apptype");
                                if(apptype == DATA_TYPE_TASK_FLOW){
                                    MyTaskFlow taskFlowModel = JSON.parseObject(jsonObject.toJSONString(),MyTaskFlow.class);
                                    // The assignee HTML is computed from the raw JSON once, here,
                                    // and stored on the model, so onBindViewHolder reads it
                                    // without reparsing.
                                    String assignsStr = MyTaskFlowHelper.getAssignsUserState(jsonObject,taskFlowModel.getCurrent_level(),taskFlowModel.getState(),taskFlowModel);
                                    taskFlowModel.setAssignContent(assignsStr);
                                    listData.add(taskFlowModel);
                                }else if(apptype == DATA_TYPE_BIZ_FLOW){
                                    BizFlowListItemBean bizFlowListItemBean = JSON.parseObject(jsonObject.toJSONString(), BizFlowListItemBean.class);
                                    // The raw JSON element and the parsed bean are both handed to
                                    // BizFlowModel.getAuditStr before the bean is queued for the
                                    // list.
                                    BizFlowModel.getAuditStr(jsonObject,bizFlowListItemBean);
                                    listData.add(bizFlowListItemBean);
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                            ToastUtils.showShort(R.string.response_data_parse_error);
                        }
                    }
                    // Rows are appended after the loop, in response order, and one notify call
                    // covers the whole batch.
                    page++;
                    mListData.addAll(listData);
                    notifyDataSetChanged();
                }else {
                    ToastUtils.showShort(R.string.response_no_more_data);
                }
                // onRefreshCompleted is called in both the success and the error listener, so the
                // refresh indicator stops whether data arrived, was empty or the request failed.
                onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(R.string.response_get_data_failure);
                onRefreshCompleted();
            }
        });
    }

    /**
     * Returns the lastreply of the last row, whichever of the two classes it is, or "0" when the
     * list is empty. If the last row is neither class, the value stays null and null is sent as
     * max_time.
     */
    private String getLastDataMaxTimeVal(){
        String lastreply;
        if(CollectionUtils.isNotEmpty(mListData)){
            lastreply = null;
            Object taskFlowListModel = mListData.get(mListData.size()-1);
            if(taskFlowListModel instanceof BizFlowListItemBean){
                lastreply = ((BizFlowListItemBean)taskFlowListModel).getLastreply();
            }
            if(taskFlowListModel instanceof MyTaskFlow){
                lastreply = ((MyTaskFlow)taskFlowListModel).getLastreply();
            }
        }else {
            lastreply = "0";
        }
        return lastreply;
    }

    /**
     * Builds the icons shown after the flow name: an attachment icon when there are files, then
     * one picture icon whose variant depends on the count. For example, one file and three
     * pictures give [attachment, multi_picture]. No files and no pictures give an empty array, so
     * only the name is shown.
     */
    private void setTypeLayout(MyTaskFlow pTaskFlowListModel,PostTypeView pTypeLayout){
        ArrayList<Integer> resList = new ArrayList<>();
        if(pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0){
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if(pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0){
            resList.add(pTaskFlowListModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // setTextWithImageRes takes a primitive int array, so the boxed list is copied into one.
        int[] res = new int[resList.size()];
        for (int i = 0;i < resList.size();i++){
            res[i] = resList.get(i);
        }
        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(),res);
    }

    /**
     * Binds a MyTaskFlow row. It is created only for view type 0, so its casts rely on
     * getItemViewType having classified the element as not a BizFlowListItemBean.
     */
    class TaskFlowListViewHolder extends BaseViewHolder{

        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private final LinearLayout mLevelNameLayout;
        private TextView mLevelNameText;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;
        public TaskFlowListViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mLevelNameLayout = (LinearLayout) itemView.findViewById(R.id.level_task_layout);
            mLevelNameText = (TextView) itemView.findViewById(R.id.status_task_level_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Sends the flow id, the flow name, the creator's avatar URL and the creator's display
            // name to the details screen.
            MyTaskFlow lTaskFlowListModel = (MyTaskFlow) mListData.get(adapterPosition);
            Intent intent = new Intent(TaskFlowBusinessFlowListActivity.this, TaskFlowDetailsActivity.class);
            intent.putExtra("id", lTaskFlowListModel.getId());
            intent.putExtra("task_flow_name", lTaskFlowListModel.getName());
            intent.putExtra("user_url", lTaskFlowListModel.getUser().getProfile_image_url());
            intent.putExtra("name", UserManager.getName(lTaskFlowListModel.getUser()));
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTaskFlow lTaskFlowListModel = (MyTaskFlow) mListData.get(position);
            // Glide loads the avatar with a portrait placeholder. When there is no URL, any
            // pending load on this recycled view is cleared first so an earlier request cannot
            // overwrite the default portrait.
            if (lTaskFlowListModel.getUser().getProfile_image_url() != null) {
                Glide.with(TaskFlowBusinessFlowListActivity.this)
                        .load(lTaskFlowListModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            } else {
                Glide.clear(mHeadView);
                mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }
            mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));
            // If the formatted content cannot be built, the raw text of the flow is shown instead.
            try {
                mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
            }catch (Exception e){
                mTitleView.setText(lTaskFlowListModel.getText());
            }

            String assign = lTaskFlowListModel.getAssignContent();
            // The stored assignee text is HTML and is rendered through Utils.fromHtml. Blank text
            // hides the row.
            if (StringUtils.isNotBlank(assign)) {
                mContentView.setVisibility(View.VISIBLE);
                mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));
            } else {
                mContentView.setVisibility(View.GONE);
            }
            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));
            setTypeLayout(lTaskFlowListModel,mTypeLinearLayout);
            // state 1: the task flow is finished, no current level to show
            if (lTaskFlowListModel.getState() == 1) {
                mLevelNameLayout.setVisibility(View.GONE);
                ((ViewGroup)mLevelNameText.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup)mLevelNameText.getParent()).setVisibility(View.VISIBLE);
                // Other states show the state description. Setting the parent visible here undoes
                // the hiding done for a state-1 row when the view is recycled.
                mLevelNameText.setText(lTaskFlowListModel.getStateDescription());
            }
            // A zero comment count hides the counter. Otherwise the count is shown as text.
            if (lTaskFlowListModel.getComments() == 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText("" + lTaskFlowListModel.getComments());
            }
        }
    }

    /**
     * Binds a BizFlowListItemBean row and is created for every view type other than 0. Its fields
     * mirror the task flow holder, plus a store line taken from the bill header.
     */
    class BizFlowListViewHolder extends BaseViewHolder{
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mLevelNmaeText;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;
        private TextView mFlowStoreTv;
        public BizFlowListViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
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
            BizFlowListItemBean bizFlowListItemBean = (BizFlowListItemBean) mListData.get(adapterPosition);
            showBillDetailActivity(bizFlowListItemBean);
        }
        /**
         * Only rows that carry a businessflow object open the detail screen, which receives that
         * object's post_id. Clicks on rows without one are ignored.
         */
        private void showBillDetailActivity(BizFlowListItemBean bizFlowListItemBean) {
            BusinessFlowBean businessFlowBean = bizFlowListItemBean.getBusinessflow();
            if(businessFlowBean != null){
                Intent detailIntent = new Intent();
                detailIntent.setClass(TaskFlowBusinessFlowListActivity.this, ToolsBusinessFlowDetailActivity.class);
                detailIntent.putExtra("bill_detail_post_id", businessFlowBean.getPost_id());
                startActivity(detailIntent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            BizFlowListItemBean bizFlowListItemBean = (BizFlowListItemBean) mListData.get(position);
            BusinessFlowBean businessFlowBean = bizFlowListItemBean.getBusinessflow();
            ViewDataBean view_data = bizFlowListItemBean.getView_data();
            ErpFlowModel headerModel = null;
            // Without view_data there is no header, so the title, store line and type icons are
            // cleared below.
            if(view_data != null){
                headerModel = view_data.getHeader();
            }
            if (bizFlowListItemBean.getUser().getProfile_image_url() != null) {
                Glide.with(TaskFlowBusinessFlowListActivity.this)
                        .load(bizFlowListItemBean.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            } else {
                Glide.clear(mHeadView);
                mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }
            mNameView.setText(UserManager.getName(bizFlowListItemBean.getUser()));
            if(headerModel != null){
                String object_key = headerModel.getObject_key();
                // Shows the bill number after a prefix. Without a bill number the title is made
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                if(!TextUtils.isEmpty(headerModel.getBill_no())){
                    mTitleView.setVisibility(View.VISIBLE);
                    mTitleView.setText(getString(R.string.work_flow_list_bill_no)+headerModel.getBill_no());
                }else{
                    mTitleView.setVisibility(View.INVISIBLE);
                }
                // Chooses the store line by the bill type matched on object_key: the supplier for
                // purchase bills, the receiving store for distribution stock-out, and the
                // receiving warehouse for stock returns. Any other type gets an empty line.
                if(ErpCommonEnum.BillType.PURCHASE_BILL.getObject_key().equals(object_key)){
                    mFlowStoreTv.setText(getString(R.string.work_flow_list_supplier)+headerModel.getSupplier_name());
                }else if(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key().equals(object_key)){
                    mFlowStoreTv.setText(getString(R.string.work_flow_list_to_the_store)+headerModel.getStore_in_name());
                }else if(ErpCommonEnum.BillType.STOCK_RETURN_BILL.getObject_key().equals(object_key)){
                    mFlowStoreTv.setText(getString(R.string.work_flow_list_to_the_warehouse)+headerModel.getStock_in_name());
                }else {
                    mFlowStoreTv.setText("");
                }
                // The row label is the item's own text, and the icons come from the header's files
                // and pictures.
                setTypeLayout(headerModel, mTypeLinearLayout,bizFlowListItemBean.getText());
            }else {
                mTitleView.setVisibility(View.INVISIBLE);
                mFlowStoreTv.setText("");
                mTypeLinearLayout.setTextWithImageRes(bizFlowListItemBean.getText(), new int[0]);
            }


            // The user and level rows are shown only when a current stage is found.
            ((ViewGroup)mContentView.getParent()).setVisibility(View.GONE);
            ((ViewGroup)mLevelNmaeText.getParent()).setVisibility(View.GONE);
            // The stage to show is the node at the flow's current level. While assign_state is 0
            // the row lists the stage's assigns, and otherwise its audits. For example, with
            // assign_state 1 and two audits, one at state 0 and one not, the first name is shown
            // plain and the second in colored HTML.
            if(businessFlowBean != null){
                BizFlowNodeBean currentStage = getCurrentStage(businessFlowBean);
                if(currentStage != null){
                    String assignsOrAuditsStr;
                    if(currentStage.getAssign_state() == 0){//未分配完成
                        List<AuditBean> assignsList = currentStage.getAssigns();
                        assignsOrAuditsStr = stageUsers(assignsList);
                    }else {
                        List<AuditBean> audits = currentStage.getAudits();
                        assignsOrAuditsStr = stageUsers(audits);
                    }
                    // A blank name string hides the user row, and the level row then shows the
                    // stage name.
                    if (StringUtils.isNotBlank(assignsOrAuditsStr)) {
                        ((ViewGroup)mContentView.getParent()).setVisibility(View.VISIBLE);
                        mContentView.setText(Utils.fromHtml(assignsOrAuditsStr));
                    } else {
                        ((ViewGroup)mContentView.getParent()).setVisibility(View.GONE);
                    }
                    ((ViewGroup)mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                    mLevelNmaeText.setText(currentStage.getName());
                }
            }
            // Business flow rows pass their source and creation time, with the fixed values 0.0
            // and 0 for the last two arguments.
            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(bizFlowListItemBean.getSource(),bizFlowListItemBean.getCreated_at(),0.0,0));
            if (bizFlowListItemBean.getComments() == 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText(""+bizFlowListItemBean.getComments());
            }
        }

        /**
         * Returns the first node whose level equals current_level. It returns null when there are
         * no nodes or none matches, and a null result leaves both stage rows hidden.
         */
        private BizFlowNodeBean getCurrentStage(BusinessFlowBean businessFlowBean) {
            int current_level = businessFlowBean.getCurrent_level();
            List<BizFlowNodeBean> nodes = businessFlowBean.getNodes();
            if(CollectionUtils.isNotEmpty(nodes)){
                for (BizFlowNodeBean bizFlowNodeBean : nodes) {
                    if(current_level == bizFlowNodeBean.getLevel()){
                        return bizFlowNodeBean;
                    }
                }
            }
            return null;
        }

        /**
         * Concatenates user names. A name with state 0 is plain and followed by a space, and any
         * other state is wrapped in a font tag with a fixed color and no trailing space. For
         * example, users A at state 0 and B at state 1 give "A <font color=#45bf7b>B</font>". A
         * null or empty list yields "", which hides the row.
         */
        private String stageUsers(List<AuditBean> auditBeanList) {
            String assignsOrAuditsStr = "";
            if(CollectionUtils.isNotEmpty(auditBeanList)){
                for (AuditBean assign : auditBeanList) {
                    if(assign.getState() == 0){
                        assignsOrAuditsStr += assign.getUser_fullname() +" ";
                    }else {
                        assignsOrAuditsStr += "<font color=" + "#45bf7b" + ">" + assign.getUser_fullname() + "</font>";
                    }

                }
            }
            return assignsOrAuditsStr;
        }

        /**
         * Uses the same icon rule as the outer setTypeLayout, but files and pictures are checked
         * with length() rather than size(), and the label is passed in by the caller.
         */
        private void setTypeLayout(ErpFlowModel taskFlowListModel,PostTypeView pTypeLayout,String tagName){
            ArrayList<Integer> resList = new ArrayList<>();
            if(taskFlowListModel.getFiles() != null && taskFlowListModel.getFiles().length() > 0){
                resList.add(R.mipmap.icon_jw_status_attachment);
            }
            if(taskFlowListModel.getPictures() != null && taskFlowListModel.getPictures().length() > 0){
                resList.add(taskFlowListModel.getPictures().length() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
            }
            int[] res = new int[resList.size()];
            for (int i = 0;i < resList.size();i++){
                res[i] = resList.get(i);
            }
            pTypeLayout.setTextWithImageRes(tagName,res);
        }

    }

    /**
     * Runs on the main thread. An event with code 800001 triggers the same full reload as
     * onRefresh(1), clearing the list and fetching from the first page again. A null event or any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean event) {
        if(event != null && event.getEventCode() == 800001){
            onRefresh(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy limits the time
        // onMessageEvent can be called to this activity's lifetime.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
