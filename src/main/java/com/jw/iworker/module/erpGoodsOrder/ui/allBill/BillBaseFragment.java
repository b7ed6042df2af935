/*
 * Fragment that renders one bill's details and its comments. Details, associated records,
 * attachments and the comments section sit in a header view added to a ListView whose rows are
 * comments. It implements BillView, so the presenter pushes bill data through loadBillUi and
 * comment lists through loadCommentUi. initData fetches the host BillBaseActivity and starts the
 * load. Tapping a comment offers a reply, which opens NewCommentActivity with request 193, or a
 * delete through the presenter. Any OK result from a child activity refreshes the bill via the
 * host and is forwarded to the current BillDetailAction.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.allBill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.view.BillView;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.BillDetailAction;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.workplan.adapter.WorkPlanReplayAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

import io.realm.RealmList;

import java.util.List;

public class  BillBaseFragment extends BaseFragment implements BillView {
    private View mHeadView;
    private ListView mCommentListView;
    private LinearLayout mErpContentList;
    private TitleAssociatedLayout mAssociateLayout;
    private TitleImageLayout mEnclosureLayout;
    private TitleLinearLayout mCommentsLayout;
    /**
     * The argument bundle is empty; nothing is read from it.
     */
    public static BillBaseFragment getInstance() {
        BillBaseFragment lAnnouncementFragment = new BillBaseFragment();
        Bundle lBundle = new Bundle();
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }
    @Override
    protected int getFragmentTag() {
        return R.integer.CustomerFlowFragment;
    }

    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResourceId() {
        return R.layout.customer_flow_layout;
    }

    @Override
    protected void initView() {
        mCommentListView = (ListView) findViewById(R.id.list_view);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added as a list header, so the bill details scroll
        // together with the comments.
        mHeadView = inflater.inflate(R.layout.bill_base_commet_head, null);
        mErpContentList = (LinearLayout) mHeadView.findViewById(R.id.erp_content_ll);
        mAssociateLayout = (TitleAssociatedLayout) mHeadView.findViewById(R.id.associate_layout);
        mEnclosureLayout = (TitleImageLayout) mHeadView.findViewById(R.id.enclosure_layout);
        mCommentsLayout = (TitleLinearLayout) mHeadView.findViewById(R.id.comments_layout);
        mCommentListView.addHeaderView(mHeadView);
        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
        mCommentListView.setAdapter(mWorkPlanReplayAdapter);
    }

    @Override
    protected void initEvent() {
        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                if (commentModel != null) {
                    // The first callback opens the reply screen for this comment. The second
                    // deletes it through the host's presenter using the comment's link_status and
                    // id.
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(com.afollestad.materialdialogs.MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                            // A RESULT_OK from this request reaches onActivityResult and refreshes
                            // the bill.
                            startActivityForResult(intent, 193);
                        }

                        @Override
                        public void onReplayItemSelected(com.afollestad.materialdialogs.MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            billBaseActivity.getBillPresenter().replayDeleteWay(commentModel.getLink_status(),commentModel.getId());
                        }
                    }, commentModel.getText());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The host must be a BillBaseActivity. The click handlers depend on this field, which is
        // set here before loading starts.
        billBaseActivity = (BillBaseActivity) getActivity();
        billBaseActivity.getDataToUi();
    }
    private BillBaseActivity billBaseActivity;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 153 only the first selected user id is passed on to complete the assignment.
        if (resultCode == Activity.RESULT_OK && requestCode == 153 && data != null) {
            List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
            if(CollectionUtils.isNotEmpty(mHasSelectUserId)){
                mFlowActionInvoke.assignFinishWithInput(true,String.valueOf(mHasSelectUserId.get(0)),true);
            }
        }
        // Any OK result, whatever its request code, triggers a network refresh of the bill.
        if (resultCode == Activity.RESULT_OK ) {
           billBaseActivity.refresh();
        }
        // The action handler gets every result after the refresh was requested, and only once a
        // bill has been loaded.
        if(mFlowActionInvoke != null){
            mFlowActionInvoke.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void loadCommentUi(List<MyComment> commentModels) {
        mWorkPlanReplayAdapter.setData(commentModels);
    }

    @Override
    public void loadBillUi(ErpDetailModel detailModel) {
        // A null model is ignored entirely, leaving whatever was shown before.
        if(detailModel != null){
            ErpFlowModel flowModel = detailModel.getHeader();
            RealmList<ErpNewGoodsModel> myOrderEntries = detailModel.getGoodsModel();
            MyFlow mMyFlow = detailModel.getWorkflow();
            if(flowModel != null) {
                billBaseActivity.getHashMapLayout(mErpContentList, flowModel, myOrderEntries, mMyFlow);
                billBaseActivity.getHashMapLayout(mErpContentList, detailModel);
                // Clearing before each fill keeps repeated loads, such as local data followed by
                // network data, from duplicating associated rows.
                mAssociateLayout.removeAllViews();
                billBaseActivity.initAssociateLayout(detailModel,mAssociateLayout);
            }
            // Both sections are hidden on every load. The comments section reappears only when the
            // workflow reports a non-zero comment count.
            mEnclosureLayout.setVisibility(View.GONE);
            mCommentsLayout.setVisibility(View.GONE);
            mEnclosureLayout.setEnclosure(detailModel.getPictures(),detailModel.getFiles());

            // Without a workflow the app type passed for parsing the buttons is -1.
            List<Integer> parseErp = ActionParse.billActionParse(detailModel.getBtns(),mMyFlow != null ? mMyFlow.getApptype() : -1);
            // Each load replaces the action handler, so later results go to the handler of the
            // newest model.
            mFlowActionInvoke = new BillDetailAction(billBaseActivity, detailModel);
            billBaseActivity.postActionLayout.addActionBtn(mFlowActionInvoke,parseErp);

            if(mMyFlow != null && mMyFlow.getComments() != 0) {
                mCommentsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected BillDetailAction mFlowActionInvoke;
}
