/*
 * Abstract base for flow detail screens: a ListView of comments whose header view holds four
 * sections for content, associations, attachments and the comment title. initView must run before
 * refresh or refreshComments, because it creates the header sections and the adapter that both
 * methods use. refresh stores the MyFlow in mMyFlow, clears the content and association sections
 * and hands them to the two abstract hooks, then fills the attachments and shows or hides the
 * comment section. getFlowToTaskContent and getToAfrContent later read that stored flow: the first
 * handles its absence, while the second needs it to be set. Tapping a comment opens an action
 * dialog, and its delete choice calls the callback registered through setReplayDeleteBack.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.workplan.adapter.WorkPlanReplayAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.relativeUtils.HeaderItemLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

import java.util.List;

/**
 * 类描述：费用审批头布局
 */

public abstract  class UINewBaseFragment extends BaseFragment {

    /**
     * Set only by refresh, from the object passed in. It stays null until the first non-null
     * refresh.
     */
    protected MyFlow mMyFlow;
    /**
     * Filled from the current flow's audit entries when the task text is built. Subclasses assign
     * it too.
     */
    protected List<MyFlowAudit> mMyFlowAudites;

    /**
     * postId and flowType are read from the arguments bundle in onCreate. getInt gives 0 when no
     * "flowType" was supplied.
     */
    protected long postId;
    protected int flowType;

    private ListView mCommentListView;
    private View mHeadView;

    private HeaderItemLayout headerContentLl;
    private TitleAssociatedLayout associateLayout;
    private TitleImageLayout enclosureLayout;
    private TitleLinearLayout commentsLayout;

    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;

    /**
     * Set by setReplayDeleteBack. The delete choice in the comment dialog calls it, so it must be
     * set before a user can pick that choice.
     */
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;

    @Override
    protected int getFragmentTag() {
        return R.integer.ExpenseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle, so fragments must be created with setArguments, as
        // LevelFragment.getInstance does.
        postId = getArguments().getLong("id");
        flowType = getArguments().getInt("flowType");

    }


    @Override
    protected int getResourceId() {
        return R.layout.replay_list_layout;
    }

    @Override
    protected void initView() {
        mCommentListView = (ListView) findViewById(R.id.list_view);

        // The header is inflated separately and added with addHeaderView before setAdapter, which
        // older Android versions require. The header therefore sits at list position 0, with the
        // comments after it.
        mHeadView =  View.inflate(getActivity(),R.layout.replay_header_layout,null);
        headerContentLl = (HeaderItemLayout) mHeadView.findViewById(R.id.header_content_ll);

        associateLayout = (TitleAssociatedLayout) mHeadView.findViewById(R.id.associate_layout);
        enclosureLayout = (TitleImageLayout) mHeadView.findViewById(R.id.enclosure_layout);
        commentsLayout = (TitleLinearLayout) mHeadView.findViewById(R.id.comments_layout);

        mCommentListView.addHeaderView(mHeadView);

        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
        mCommentListView.setAdapter(mWorkPlanReplayAdapter);
    }

    @Override
    protected void initEvent() {

        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so taps on it are ignored and only comment rows
                // open the dialog.
                if(position >0){
                    final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                    if(commentModel!=null){

                        PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                            @Override
                            public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                // Passes the comment's link status and id to the host's delete
                                // callback.
                                replayDelectFace.replayDelectWay(commentModel.getLink_status(), commentModel.getId());
                            }

                            @Override
                            public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                                // Request code 193 identifies this reply result when it comes back
                                // through onActivityResult.
                                startActivityForResult(intent, 193);
                            }
                        },commentModel.getText());

                    }
                 }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void refresh(Object o) {

        // A null argument leaves both the display and mMyFlow unchanged.
        if(o!=null){
            mMyFlow = (MyFlow) o;

            //1 加载头部布局
            headerContentLl.removeAllViews();
            // Each section is emptied before its hook runs, so repeated refreshes do not stack
            // duplicate rows.
            initHeaderContentLayout(mMyFlow,headerContentLl);

            //2 加载关联布局
            associateLayout.removeAllViews();
            initAssociateLayout(mMyFlow,associateLayout);

            //3 加载附件
            enclosureLayout.removeAllViews();
            enclosureLayout.setEnclosure(mMyFlow.getPictures(),mMyFlow.getFiles());
            // The comment section header is hidden when the flow reports zero comments and shown
            // for any other count.
            if(mMyFlow.getComments() == 0){
                commentsLayout.setVisibility(View.GONE);
            }else{
                commentsLayout.setVisibility(View.VISIBLE);
            }
        }
      }

    @Override
    public void refreshComments(List<MyComment> models) {

         // Replaces the adapter's list with the given comments.
         mWorkPlanReplayAdapter.setData(models);

    }



    /**
     * 头部布局 （内容部布）
     * @param mMyFlow
     * @param headerContentLl
     */
    protected abstract void initHeaderContentLayout(MyFlow mMyFlow, HeaderItemLayout headerContentLl);
    /**
     * 头部布局 （关联布局）
     * @param mMyFlow
     * @param associateLayout
     */
    protected abstract void initAssociateLayout(MyFlow mMyFlow, TitleAssociatedLayout associateLayout);


    @Override
    public String getFlowToTaskContent() {
       // Starts as "", which is also the return value if anything below throws, because content is
       // assigned only after the builder is complete.
       String content="";
        try {
            StringBuilder lStringBuilder = new StringBuilder();

            // The amount shown depends on apptype: 3 uses afr_amount and any other value uses
            // feeapply_amount. This matches getToAfrContent, which sets apptype to 3.
            if(mMyFlow!=null){
                /* 流程内容 */
                lStringBuilder.append(Utils.fromHtml(FlowManager.getAtContent(mMyFlow.getText())))
                        .append("\n")
                        .append("费用承担部门:").append(mMyFlow.getPay_org_name()).append("\n")
                        .append("金额:").append(mMyFlow.getApptype() == 3 ?mMyFlow.getAfr_amount() : mMyFlow.getFeeapply_amount());
                // The project, customer and business lines are each added only when that object is
                // present.
                if (mMyFlow.getProject() != null) {
                    lStringBuilder.append("\n").append("项目:").append(mMyFlow.getProject().getProject_name());
                }
                if (mMyFlow.getCustomer() != null) {
                    lStringBuilder.append("\n").append("客户:").append(mMyFlow.getCustomer().getCustomer_name());
                }
                if (mMyFlow.getBusiness() != null) {
                    lStringBuilder.append("\n").append("商机:").append(mMyFlow.getBusiness().getBusiness_name());
                }

                /*  审核人 */
                mMyFlowAudites = mMyFlow.getAudit_entrys();
                // For each level from 1 to the maximum, a single auditor is written by name.
                // Several auditors are joined with commas, and the trailing comma is trimmed
                // afterwards.
                for (int i = 0; i < getAllLevle(mMyFlowAudites); i++) {
                    lStringBuilder.append("\n").append("第"+(i+1)+"级审核人:");
                    //该级是否单人审核
                    if (FlowImageActivity.isSingleCheck(mMyFlowAudites, i+1)) {
                        lStringBuilder.append(UserManager.getName(FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i+1).get(0).getUser()));
                    }else {
                        List<MyFlowAudit> audit = FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i + 1);
                        for (int auditIndex = 0; auditIndex < audit.size(); auditIndex++) {
                            lStringBuilder.append(UserManager.getName(audit.get(auditIndex).getUser())).append(",");
                        }
                    }
                    if(lStringBuilder.toString().endsWith(",")){
                        lStringBuilder.deleteCharAt(lStringBuilder.toString().length() - 1);
                    }
                }

                // After the per-level lines comes FlowManager's summary of audit names for the
                // flow's state and current level.
                lStringBuilder.append("\n").append(FlowManager.getAuditsNameString(mMyFlow.getAudit_entrys(), mMyFlow.getState(),mMyFlow.getCurrent_level()));

                //自定义表单
                if (StringUtils.isNotBlank(mMyFlow.getField_data_text())) {
                    String field_data = mMyFlow.getField_data_text();
                    lStringBuilder.append("\n");
                    // Parsed once as a generic array and again into ExpenseItem objects. Each item
                    // becomes one "name:value" line, with a blank value written as nothing.
                    JSONArray jsonArray = JSON.parseArray(field_data);
                    List<ExpenseItem> expenseList = JSONArray.parseArray(jsonArray.toJSONString(), ExpenseItem.class);
                    for(ExpenseItem expenseItem : expenseList){
                        lStringBuilder.append(expenseItem.getName()).append(":")
                                .append(StringUtils.isNotBlank(expenseItem.getValue())?expenseItem.getValue():"")
                                .append("\n");
                    }
                }

            }
            content= lStringBuilder.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取审核总最大级
     */
   public  int getAllLevle(List<MyFlowAudit> audits){

        // Returns the largest level among the entries, or 0 for a null or empty list. For levels
        // 1, 3, 2 it yields 3: 1 replaces 0, 3 replaces 1, and 2 is skipped because 3 > 2. Because
        // the value starts at 0, entries with negative levels never change the result.
        int allLeave = 0;
        if (!CollectionUtils.isEmpty(audits)) {
            for (MyFlowAudit mAudit : audits) {
                if (allLeave > mAudit.getLevel()) {
                    continue;
                }
                allLeave = mAudit.getLevel();
            }
        }
         return allLeave;

   }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
        this.replayDelectFace = replayDelectFace;
    }




    @Override
    public MyFlow getToAfrContent() {

            // Requires mMyFlow from an earlier refresh, since it is dereferenced without a check.
            MyFlow mFlowDetailsInfo = new MyFlow();
            mFlowDetailsInfo.setId(mMyFlow.getId());
            mFlowDetailsInfo.setText(mMyFlow.getText());
            // The new record's afr_amount is the source's feeapply_amount turned into a string.
            // Because apptype is set to 3 below, getFlowToTaskContent on such a record would show
            // this amount.
            mFlowDetailsInfo.setAfr_amount(String.valueOf(mMyFlow.getFeeapply_amount()));
            mFlowDetailsInfo.setPay_org_id(mMyFlow.getPay_org_id());
            mFlowDetailsInfo.setPay_org_name(mMyFlow.getPay_org_name());
            // Customer, project and business are carried over only when present in the source;
            // otherwise they are left unset on the new record.
            if (mMyFlow.getCustomer() != null) {
                mFlowDetailsInfo.setCustomer(mMyFlow.getCustomer());
            }
            if (mMyFlow.getProject() != null) {
                mFlowDetailsInfo.setProject(mMyFlow.getProject());
            }
            if (mMyFlow.getBusiness() != null) {
                mFlowDetailsInfo.setBusiness(mMyFlow.getBusiness());
            }
            mFlowDetailsInfo.setEntry(mMyFlow.getEntry());
            mFlowDetailsInfo.setApptype(3);
            mFlowDetailsInfo.setField_data_text(mMyFlow.getField_data_text());
            mFlowDetailsInfo.setRelation_workflow(mMyFlow.getRelation_workflow());

        return  mFlowDetailsInfo;
    }

}
