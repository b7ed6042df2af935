/*
 * Shows the detail screen for one post whose id comes from the launching intent. initData builds
 * an ErpDetailPresenter and calls refresh() to load the post. The loaded data arrives through the
 * ToolsAllTemplateInterface methods, which fill the header template, entry and tab data,
 * attachments, creator, comments, convert rows, flow nodes and action buttons. networkSuccessfully
 * empties the template and convert views first, so each load rebuilds them instead of appending.
 * Comment deletion and audit or edit results each end in refresh(), and the isSaved flag chooses
 * how fragment transactions for the comments panel are committed.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsActionParse;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessHelp;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.CustomHScrollView;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsBaseActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsCommentsFragment;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsSpecifiedAuditActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsAllTemplateInterface;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.flow.ui.presenter.ErpDetailPresenter;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.ToolsBillFlowInvoke;
import com.jw.iworker.module.publicModule.statusAction.invoke.ToolsBusinessFlowInvoke;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpDetailsActivity extends ToolsBaseActivity implements ToolsAllTemplateInterface{

    /**
     * Intent extra key for the post id; without it postId stays 0 and refresh() sends no request.
     */
    public static String POST_ID = "post_id";
    private long postId;
    protected ImageView mHeadView;
    protected TextView mNameText;
    protected ToolsDetailDataVolumeView dataTemplateLayout;
    private LinearLayout convertLayout;
    protected ActionLayout actionLayout;

    private ToolsCommentsFragment commentFragment;
    /**
     * Set to true in onSaveInstanceState and onStop and not reset anywhere in this class; while
     * true, show and hide use commitAllowingStateLoss so a transaction after state is saved does
     * not throw.
     */
    boolean isSaved;
    private ErpDetailPresenter erpDetailPresenter;
    private ToolsBillFlowInvoke toolsBillFlowInvoke;
    /**
     * Progress dialog opened by getBusinessFlowForNat and dismissed by networkSuccessfully or
     * networkFailure.
     */
    private MaterialDialog materialDialog;
    /**
     * Shared with every ToolsBusinessFlowInvoke built in initAction, so a flow action can ask for
     * the current header values serialised by initResultData.
     */
    private ToolsBusinessFlowInvoke.FinshStorageNumber finshStorageNumber;
    private TitleImageLayout mToolsEnclosureLayout;
    private ToolsStepsLinearLayout nodeLayout;
    private CustomHScrollView customHScrollView;

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
    }

    @Override
    public void networkSuccessfully(JSONObject response) {
        if (materialDialog != null) PromptManager.dismissDialog(materialDialog);
        // Clears the header template and the convert rows before new data is filled in; without
        // this a second load would add duplicate fields and convert rows.
        dataTemplateLayout.getTemplateLayout().removeAllChildView();
        convertLayout.removeAllViews();
    }

    @Override
    public void networkFailure() {
        if (materialDialog != null) PromptManager.dismissDialog(materialDialog);
    }

    @Override
    public boolean getBusinessValue(ToolsBusinessFlowModel model) {
        // Passes the flow's picture and file strings to the attachment layout; the null check
        // covers a layout that lacks that view, since findViewById can return null.
        String files = model.getFiles();
        String pictures = model.getPictures();
        if(mToolsEnclosureLayout != null)mToolsEnclosureLayout.setEnclosure(pictures,files);
        return true;
    }

    @Override
    public boolean getBillValue(ToolsBillDetailModel toolsBillDetailModel, TemplateBean mTemplateBean) {
        String files = toolsBillDetailModel.getFiles();
        String pictures = toolsBillDetailModel.getPictures();
        // Same attachment handling as getBusinessValue, but the picture and file strings come from
        // the bill detail model.
        if(mToolsEnclosureLayout != null)mToolsEnclosureLayout.setEnclosure(pictures,files);
        return true;
    }

    @Override
    public void setToolsDetailDataVolumeViewData(TemplateBean mTemplateBean, boolean isDetail) {
        TemplateLayout templateLayout = dataTemplateLayout.getTemplateLayout();
        // The template is always filled in detail mode (true) under a header tag with index 1,
        // whatever isDetail holds.
        templateLayout.setData(mTemplateBean,true, ToolsHelper.getTemplateLayoutTagModel("header",1));
    }

    @Override
    public void setToolsDetailDataVolumeViewHeaderData(TemplateBean templateBean, JSONObject jsonObject) {
        if (templateBean != null) {
            // Stores the template's view key in the inherited viewKey field before filling the
            // header; a null template changes neither.
            viewKey = templateBean.getView_key();
            dataTemplateLayout.initData(templateBean, jsonObject);
        }
    }


    @Override
    public void setToolsDetailDataVolumeViewEntryData(String entry, JSONArray jsonArray) {
        dataTemplateLayout.setEntryData(entry, jsonArray);
    }

    @Override
    public void setToolsDetailDataVolumeViewTabsData(JSONObject jsonObject) {
        dataTemplateLayout.setTabsData(jsonObject);
    }

    @Override
    public void initAction(ToolsBusinessFlowModel mToolsBusinessFlowModel) {
        // Adds buttons only when a flow model exists; the buttons come from parsing its button
        // permissions, and the invoke shares finshStorageNumber.
        if(mToolsBusinessFlowModel != null)actionLayout.addActionBtn(new ToolsBusinessFlowInvoke(this,mToolsBusinessFlowModel,finshStorageNumber),ToolsActionParse.parseBusinessflow(mToolsBusinessFlowModel.getButton_auth()));
    }

    @Override
    public void initBillAction(ErpButton mErpButton, ToolsBillDetailModel detailModel, int postType) {
        // Kept in a field so onActivityResult can pass later results to the same invoke.
        toolsBillFlowInvoke = new ToolsBillFlowInvoke(this,detailModel);
        actionLayout.addActionBtn(toolsBillFlowInvoke, ActionParse.billActionParse(mErpButton,postType));
    }

    @Override
    public void addNodeView(List<ToolsBusinessFlowNodeModel> flowNodeModels, long postId) {
        // A null or empty node list leaves the strip hidden as initView set it; otherwise the
        // strip is shown and its old nodes removed before the presenter builds the new ones.
        if(CollectionUtils.isNotEmpty(flowNodeModels)){
            customHScrollView.setVisibility(View.VISIBLE);
            nodeLayout.removeAllViews();
            erpDetailPresenter.initBusinessFlowView(flowNodeModels, postId, nodeLayout);
        }
    }

    @Override
    public void initBuilderUser(MyUser myUser,String name) {
        // With a user, the avatar is loaded by Glide with a portrait placeholder and the user's
        // own name is shown; without one only the fallback name is set and the avatar is left as
        // it was.
        if(myUser != null){
            String imageUrl = myUser.getProfile_image_url();
            Glide.with(this)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade().into(mHeadView);
            mNameText.setText(myUser.getName());
        }else {
            mNameText.setText(name);
        }
    }

    @Override
    public void initComments(List<MyComment> myComments) {
        // The comments fragment is shown and refreshed only when comments exist; an empty or null
        // list hides it. Each call begins its own transaction.
        if(CollectionUtils.isNotEmpty(myComments) && commentFragment != null){
            show(commentFragment,getFragmentTransaction());
            commentFragment.refreshComment(myComments);
        }else {
            if(commentFragment != null)hide(commentFragment,getFragmentTransaction());
        }
    }

    @Override
    public void changeBusinessFlowNode(String viewKey, long postId) {
        // A blank view key does nothing; otherwise the flow template for that key and post is
        // requested.
        if(StringUtils.isNotBlank(viewKey))getBusinessFlowForNat(viewKey,postId);
    }

    @Override
    public void initConvertLayout(List<ToolsConvertBean> list,String currentModelView,long postId) {
        // Each convert entry becomes one row appended to convertLayout; rows from an earlier load
        // were removed in networkSuccessfully.
        if(CollectionUtils.isNotEmpty(list)){
            for (ToolsConvertBean model : list) {
                ContentRelativeLayout contentRelativeLayout =  ToolsBusinessHelp.getConverLayout(this,currentModelView,postId,model);
                convertLayout.addView(contentRelativeLayout);
            }
        }
    }

    @Override
    public void initDetailHeaderView(TemplateBean templateBean, JSONObject jsonObject) {
        dataTemplateLayout.initData(templateBean,jsonObject);

    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // The map is built from the single header TemplateLayout under the "header" key.
        Map<TemplateLayoutTagModel, TemplateLayout> maps = ToolsHelper.converAutoNumberTemplateLayoutMap("header",dataTemplateLayout.getTemplateLayout());
        return  maps;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.ErpDetailPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iworker_tools_detail_template_layout;
    }


    @Override
    protected void initView() {
        dataTemplateLayout = (ToolsDetailDataVolumeView) findViewById(R.id.bill_detail_template_layout);
        convertLayout = (LinearLayout) findViewById(R.id.tools_convert_layout);
        actionLayout = (ActionLayout) findViewById(R.id.action_layout);
        customHScrollView = (CustomHScrollView) findViewById(R.id.node_parent_layout);
        nodeLayout = (ToolsStepsLinearLayout) findViewById(R.id.node_layout);
        // The node strip starts hidden and only addNodeView makes it visible.
        customHScrollView.setVisibility(View.GONE);
        mNameText = (TextView) findViewById(R.id.name);
        mHeadView = (ImageView) findViewById(R.id.user_logo_imageview);
        mToolsEnclosureLayout = (TitleImageLayout) findViewById(R.id.tools_enclosure_layout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The comments fragment is declared in the layout and found by id; its reply-delete
        // callback is routed to replayDelect.
        commentFragment = (ToolsCommentsFragment)getSupportFragmentManager().findFragmentById(R.id.comments);

        commentFragment.setReplayDeleteBack(new StatusDetailsActivity.ReplayDelectFace() {
            @Override
            public void replayDelectWay(long post_id, long comm_id) {
                replayDelect(post_id, comm_id);
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter must exist before refresh() at the end of this method uses it.
        erpDetailPresenter = new ErpDetailPresenter(this, IWorkerTemplateManager.getInstance());
        Intent intent=getIntent();
        if(intent.hasExtra(POST_ID)){
            // Only read when the extra is present; otherwise postId keeps its default of 0.
            postId=intent.getLongExtra(POST_ID, 0L);
        }

        finshStorageNumber = new ToolsBusinessFlowInvoke.FinshStorageNumber() {
            @Override
            public String getStorageNumber() {
                // Reads the header template's values when an action asks for them, not when this
                // callback is created, so user edits made in between are included.
                List<BackResultModel> backResultModels = dataTemplateLayout.getTemplateLayout().getReturnResultModel().getData();
                return initResultData(backResultModels);
            }
        };
        refresh();
    }

    @Override
    public void refresh() {
        // Ids of zero or below are not requested, so a screen opened without a post id stays
        // empty.
        if (postId > 0) {
            erpDetailPresenter.getErpPostDetail(postId,dataTemplateLayout);
        }
    }


    /**
     * Asks the server to delete one comment. When ret is 0 it shows a success toast, removes the
     * comment from the local database and reloads the post; another ret shows the server's msg or
     * a generic failure text; a response without ret gives no feedback; a network error shows the
     * failure text.
     */
    private void replayDelect(long post_id, final long comm_id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);
        NetworkLayerApi
                .deleteRepLayQuery(
                        params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                if (response != null && response.containsKey("ret")) {
                                    if (response.getIntValue("ret") == 0) {
                                        ToastUtils
                                                .showShort(getString(R.string.toast_comment_delete_success));
                                        DbHandler.delete(MyComment.class,
                                                comm_id);
                                        refresh();
                                    } else {
                                        ToastUtils
                                                .showShort(response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed));
                                    }
                                }
                            }

                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                ToastUtils.showShort(getString(R.string.toast_comment_delete_failed));
                            }
                        });
    }


    /**
     * Returns without committing when either argument is null or the fragment's activity is gone
     * or finishing; otherwise the commit style follows isSaved.
     */
    private void show(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if(pFragment==null||pFragmentTransaction==null){
            return;
        }
        FragmentActivity activity = pFragment.getActivity();
        if(activity==null||activity.isFinishing()){
            return;
        }

        pFragmentTransaction.show(pFragment);

        if (isSaved) {
            pFragmentTransaction.commitAllowingStateLoss();
        } else {
            pFragmentTransaction.commit();
        }
    }
    private FragmentTransaction getFragmentTransaction(){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        return transaction;
    }
    /**
     * Works like show but without the activity check, so it commits whenever both arguments are
     * non-null.
     */
    private void hide(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment == null || pFragmentTransaction == null) {
            return;
        }

        pFragmentTransaction.hide(pFragment);
        if (isSaved) {
            pFragmentTransaction.commitAllowingStateLoss();
        } else {
            pFragmentTransaction.commit();
        }
    }



    /**
     * Shows a progress dialog, kept in materialDialog for the network callbacks to dismiss, then
     * asks the presenter for the flow template of the given view key; a non-positive id only shows
     * a toast.
     */
    private void getBusinessFlowForNat(String view_key,long postId) {
        if(postId > 0){
            materialDialog = PromptManager.showIndeterminateProgressDialog(ErpDetailsActivity.this, getString(R.string.is_requesting));
            erpDetailPresenter.getBusinessFlowDetailTemplate(postId,view_key,dataTemplateLayout);
        }else {
            ToastUtils.showShort("参数id不存在");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Audit, edit and request code 1001 results with RESULT_OK each reload the post; every
        // result, whatever its code, is then also passed to the bill invoke when one exists.
        if (resultCode == RESULT_OK && requestCode == ToolsSpecifiedAuditActivity.REQUEST_CODE) {//审核
            refresh();
        }

        if(resultCode == RESULT_OK && requestCode == ToolsBusinessFlowInvoke.EDIT_REQUEST_CODE){//修改
            refresh();
        }
        if(resultCode == RESULT_OK && requestCode == 1001){
            refresh();
        }
        if (toolsBillFlowInvoke != null) {
            toolsBillFlowInvoke.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a JSON array string from the template results. Null values are skipped. A value whose
     * input type is 65 is parsed as a JSON object and added as its own element. Other values with
     * a non-blank db field name and "header" structure go into one data object, appended last as
     * {structure: header, data}. Example: A (type 65, value {"x":1}) and B (field f, header, value
     * 7) give [{"x":1},{"structure":"header","data":{"f":"7"}}].
     */
    private String initResultData(List<BackResultModel> mBackResultModels){
        int size = mBackResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure","header");
        JSONObject headerObject = new JSONObject();
        for(int i = 0;i < size;i++){
            BackResultModel backResultModel = mBackResultModels.get(i);
            String value  =  backResultModel.getValues();
            if(value == null)continue;
            if(backResultModel.getInput_type() == 65){
                rentArray.add(JSONObject.parseObject(value));
                continue;
            }
            String dbFieldName = backResultModel.getDb_field_name();
            if(StringUtils.isBlank(dbFieldName))continue;
            String structure = backResultModel.getStructure();
            if(StringUtils.isNotBlank(structure)&&structure.equals("header")){
                headerObject.put(dbFieldName,value);
            }
        }
        // The header element is always appended, even when no field matched, in which case its
        // data object is empty.
        templateBean.put("data",headerObject);
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference, so any later initComments call finds it null and skips show and
        // hide.
        if(commentFragment != null)commentFragment = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaved = true;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also counts as saved, so commits made after onStop use commitAllowingStateLoss.
        isSaved = true;
    }
}
