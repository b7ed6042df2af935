/*
 * Shows the detail screen for one record, identified by an object key and a data id taken from the
 * launching intent. The presenter fetches the template and data, then calls back through the
 * ToolsAllTemplateInterface methods to fill the template view, action buttons, flow-node strip,
 * conversion rows, creator header and comments. refresh() re-runs that fetch and is triggered by a
 * store-sale event, by a successful comment delete and by certain activity results. The
 * finshStorageNumber callback serialises the template's current result values for business-flow
 * actions, and the progress dialog opened by getBusinessFlowForNet is dismissed in the network
 * callbacks.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.StoreSaleSuccessfulEvnetModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsActionParse;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessHelp;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.CustomHScrollView;
import com.jw.iworker.commonModule.iWorkerTools.toolsWidgets.ToolsStepsLinearLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsAllTemplateInterface;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolsAllTemplateDetailActivity extends ToolsBaseActivity implements ToolsAllTemplateInterface {

    /**
     * Intent extra key for the object key string; initData finishes the activity when the key is
     * blank.
     */
    public static String OBJECT_KEY = "object_key";
    /**
     * Intent extra key for the record id, read as a long; a missing or zero value makes initData
     * show an error toast and finish.
     */
    public static String DATA_ID = "data_id";

    protected TextView mNameText;
    protected ImageView mHeadView;
    private TitleImageLayout mToolsEnclosureLayout;//附件

    protected ToolsAllTemplePresenter toolsAllTemplePresenter;
    protected long dataId;
    protected String objectKey;
    protected LinearLayout convertLayout;
    protected ActionLayout actionLayout;
    protected ToolsDetailDataVolumeView dataTemplateLayout;
    /**
     * Set by initBillAction; onActivityResult forwards results to it only once it has been set.
     */
    protected ToolsBillFlowInvoke toolsBillFlowInvoke;
    private CustomHScrollView customHScrollView;
    private ToolsStepsLinearLayout nodeLayout;
    private ToolsCommentsFragment commentFragment;
    /**
     * Progress dialog created by getBusinessFlowForNet and dismissed by networkSuccessfully or
     * networkFailure.
     */
    private MaterialDialog materialDialog;
    /**
     * Stays null unless initData receives both valid extras; initAction passes it into every
     * ToolsBusinessFlowInvoke it creates.
     */
    private ToolsBusinessFlowInvoke.FinshStorageNumber finshStorageNumber;

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsAllTemplateDetailActvity;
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
        // The node strip starts hidden and is shown only when addNodeView receives a non-empty
        // list.
        customHScrollView.setVisibility(View.GONE);
        mNameText = (TextView) findViewById(R.id.name);
        mHeadView = (ImageView) findViewById(R.id.user_logo_imageview);
        mToolsEnclosureLayout = (TitleImageLayout) findViewById(R.id.tools_enclosure_layout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The comments fragment is declared in the layout rather than added by a transaction; its
        // delete callback goes to replayDelete, which deletes on the server and then reloads.
        commentFragment = (ToolsCommentsFragment) getSupportFragmentManager().
                findFragmentById(R.id.comments);
        commentFragment.setReplayDeleteBack(new StatusDetailsActivity.ReplayDelectFace() {
            @Override
            public void replayDelectWay(long post_id, long comm_id) {
                replayDelete(post_id, comm_id);
            }
        });
    }

    @Override
    protected void initData() {
        // Created before the extras are read because refresh() at the end of this method calls
        // into the presenter.
        toolsAllTemplePresenter = initPresenter();
        Intent intent = getIntent();
        if (intent.hasExtra(OBJECT_KEY)) {
            objectKey = intent.getExtras().getString(OBJECT_KEY);
        }
        if (intent.hasExtra(DATA_ID)) {
            dataId = intent.getExtras().getLong(DATA_ID);
        }
        // Both extras are required. For example, dataId 0 shows the data_id toast and finishes;
        // dataId -5 with a blank key shows the object_key toast; dataId -5 with key "x" finishes
        // with no toast, because neither branch below matches.
        if (dataId > 0 && StringUtils.isNotBlank(objectKey)) {
            finshStorageNumber = new ToolsBusinessFlowInvoke.FinshStorageNumber() {
                @Override
                public String getStorageNumber() {
                    // Reads the template layout's result models at the moment the flow action
                    // asks, so the returned string reflects the values shown at that time.
                    List<BackResultModel> backResultModels = dataTemplateLayout.getTemplateLayout().getReturnResultModel().getData();
                    return initResultData(backResultModels);
                }
            };
            refresh();
        } else {
            if (dataId == 0) {
                ToastUtils.showShort("详情data_id不正确");
            } else if (StringUtils.isBlank(objectKey)) {
                ToastUtils.showShort("详情object_key不能为空");
            }
            finish();
        }
    }

    /**
     * EventBus delivers this on the main thread to the registration made in
     * ToolsBaseActivity.onCreate; a store-sale success reloads the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSaleSuccessfulEvnetModel storeSaleSuccessfulEvnetModel){
        if(null == storeSaleSuccessfulEvnetModel){
            return;
        }
        refresh();
    }

    /**
     * Factory that subclasses can override to supply a different presenter, still backed by the
     * shared IWorkerTemplateManager instance.
     */
    protected ToolsAllTemplePresenter initPresenter() {
        return new ToolsAllTemplePresenter(this, IWorkerTemplateManager.getInstance());
    }

    @Override
    public void refresh() {
        getTemplateByDataId();
    }

    /**
     * Sends post_id and comment_id to the server. A ret of 0 removes the local MyComment row and
     * reloads the record; any other ret shows the server's msg or a default failure text. Only a
     * response carrying ret produces a toast.
     */
    private void replayDelete(long post_id, long comm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);
        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        DbHandler.delete(MyComment.class, comm_id);
                        refresh();
                    } else {
                        ToastUtils.showShort(response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        // Clears the template's child views and the conversion rows, which initConvertLayout
        // otherwise only appends to.
        PromptManager.dismissDialog(materialDialog);
        dataTemplateLayout.getTemplateLayout().removeAllChildView();
        convertLayout.removeAllViews();
    }

    @Override
    public void networkFailure() {
        // The dialog exists only after getBusinessFlowForNet has run, hence the null check.
        if(null != this.materialDialog){
            PromptManager.dismissDialog(materialDialog);
        }
    }

    protected void getTemplateByDataId(){
        toolsAllTemplePresenter.getTemplateByDataId(dataId, objectKey);
    }

    @Override
    public boolean getBusinessValue(ToolsBusinessFlowModel toolsBusinessFlowModel) {
        // Accepts every business-flow model unchanged.
        return true;
    }

    @Override
    public boolean getBillValue(ToolsBillDetailModel toolsBillDetailModel, TemplateBean templateBean) {
        // The picture and file strings of the bill go straight to the attachment layout, which
        // builds the attachment display from them.
        String files = toolsBillDetailModel.getFiles();
        String pictures = toolsBillDetailModel.getPictures();
        mToolsEnclosureLayout.setEnclosure(pictures, files);
        return true;
    }

    @Override
    public void setToolsDetailDataVolumeViewData(TemplateBean templateBean, boolean isDetail) {
        TemplateLayout templateLayout = dataTemplateLayout.getTemplateLayout();
        // Stores the view key in the inherited viewKey field that ToolsBaseActivity passes to the
        // event center.
        viewKey = templateBean.getView_key();
        // The template is laid out as a detail view, tagged as the header structure.
        templateLayout.setData(templateBean, true, ToolsHelper.getTemplateLayoutTagModel("header", 1));
    }

    @Override
    public void setToolsDetailDataVolumeViewHeaderData(TemplateBean templateBean, JSONObject dataJson) {
        dataTemplateLayout.initData(templateBean, dataJson);
    }

    @Override
    public void setToolsDetailDataVolumeViewEntryData(String structure, JSONArray dataArray) {
        dataTemplateLayout.setEntryData(structure, dataArray);
    }

    @Override
    public void setToolsDetailDataVolumeViewTabsData(JSONObject object) {
        dataTemplateLayout.setTabsData(object);
    }

    @Override
    public void initAction(ToolsBusinessFlowModel toolsBusinessFlowModel) {
        // A null model adds no buttons; otherwise the buttons come from the model's button_auth,
        // and each action can pull the serialised template values through finshStorageNumber.
        if (null != toolsBusinessFlowModel) {
            actionLayout.addActionBtn(
                    new ToolsBusinessFlowInvoke(ToolsAllTemplateDetailActivity.this,
                            toolsBusinessFlowModel, finshStorageNumber), ToolsActionParse.parseBusinessflow(toolsBusinessFlowModel.getButton_auth()));
        }
    }

    @Override
    public void initBillAction(ErpButton erpButton, ToolsBillDetailModel toolsBillDetailModel, int apptype) {
        // The reference is kept so onActivityResult can forward results to the bill flow.
        toolsBillFlowInvoke = new ToolsBillFlowInvoke(ToolsAllTemplateDetailActivity.this, toolsBillDetailModel);
        actionLayout.addActionBtn(toolsBillFlowInvoke, ActionParse.billActionParse(erpButton, apptype));
    }

    @Override
    public void addNodeView(List<ToolsBusinessFlowNodeModel> toolsBusinessFlowNodeModelList, long postId) {
        // A null or empty list leaves the strip as it was. Otherwise the strip is shown and old
        // nodes are removed before the presenter rebuilds them into nodeLayout.
        if (CollectionUtils.isNotEmpty(toolsBusinessFlowNodeModelList)) {
            customHScrollView.setVisibility(View.VISIBLE);
            nodeLayout.removeAllViews();
            toolsAllTemplePresenter.initBusinessFlowView(toolsBusinessFlowNodeModelList, postId, nodeLayout);
        }
    }

    @Override
    public void initBuilderUser(MyUser myUser,String name) {
        // With a user, the avatar loads through Glide (centre-cropped, with the default portrait
        // as placeholder) and the user's own name is shown; without one, only the fallback name is
        // set and the avatar is left untouched.
        if(null != myUser) {
            String imageUrl = myUser.getProfile_image_url();
            Glide.with(this).load(imageUrl).
                    centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().
                    into(mHeadView);
            mNameText.setText(myUser.getName());
        }else{
            mNameText.setText(name);
        }
    }

    @Override
    public void initComments(List<MyComment> commentModels) {
        // A non-empty list shows the fragment and refreshes it; an empty or null list hides it.
        // Each call starts its own transaction.
        if (CollectionUtils.isNotEmpty(commentModels) && commentFragment != null) {
            show(commentFragment, getFragmentTransaction());
            commentFragment.refreshComment(commentModels);
        } else if (commentFragment != null) {
            hide(commentFragment, getFragmentTransaction());
        }
    }

    /**
     * Returns a new transaction on every call, because a committed transaction cannot be reused.
     */
    private FragmentTransaction getFragmentTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved, where commit() would throw.
     */
    private void hide(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment != null && pFragmentTransaction != null) {
            pFragmentTransaction.hide(pFragment);
            pFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Mirrors hide(), with the same null guard and the same state-loss-tolerant commit.
     */
    private void show(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment != null && pFragmentTransaction != null) {
            pFragmentTransaction.show(pFragment);
            pFragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void changeBusinessFlowNode(String viewKey, long postId) {
        // A blank view key is ignored, so no request is made and no dialog is opened.
        if (StringUtils.isNotBlank(viewKey)) {
            getBusinessFlowForNet(viewKey, postId);
        }
    }

    @Override
    public void initConvertLayout(List<ToolsConvertBean> convertList, String currentObjectKey, long billId) {
        if (CollectionUtils.isNotEmpty(convertList)) {
            for (final ToolsConvertBean toolsConvertBean : convertList) {
                ContentRelativeLayout contentRelativeLayout = ToolsBusinessHelp.getConverLayout(ToolsAllTemplateDetailActivity.this,
                        currentObjectKey, billId, toolsConvertBean);
                convertLayout.addView(contentRelativeLayout);
            }
        }
    }

    @Override
    public void initDetailHeaderView(TemplateBean templateBean, JSONObject dataJson) {
        dataTemplateLayout.initData(templateBean, dataJson);
    }

    private void getBusinessFlowForNet(String view_key, long postId) {
        // Only a positive post id opens the dialog and starts the request; otherwise a toast is
        // shown and nothing is fetched.
        if(postId > 0 ) {
            materialDialog = PromptManager.showIndeterminateProgressDialog(ToolsAllTemplateDetailActivity.this, getString(R.string.is_requesting));
            toolsAllTemplePresenter.getBusinessFlowDetailTemplate(postId, view_key);
        }else{
            ToastUtils.showShort("参数id不存在");
        }
    }

    /**
     * Builds a JSON array. Each non-null value with input_type 65 is parsed as an object and
     * appended. Other values with a non-blank field name and structure "header" go into one header
     * object, which is added last as {"structure":"header","data":{...}}. For example, models (65,
     * "{\"a\":1}"), (field "amount", header, "5") and (field "x", entry, "2") give
     * [{"a":1},{"structure":"header","data":{"amount":"5"}}]; an empty list gives
     * [{"structure":"header","data":{}}].
     */
    private String initResultData(List<BackResultModel> backResultModels){
        int size = backResultModels.size();
        JSONArray rentArray = new JSONArray();
        JSONObject templateBean = new JSONObject();
        templateBean.put("structure", "header");
        JSONObject headerObject = new JSONObject();
        for (int i = 0; i < size; i++){
            BackResultModel backResultModel = backResultModels.get(i);
            String value = backResultModel.getValues();
            if(value == null){
                continue;
            }
            if(backResultModel.getInput_type() == 65) {
                rentArray.add(JSONObject.parseObject(value));
            }else {
                String dbFieldName = backResultModel.getDb_field_name();
                if (StringUtils.isBlank(dbFieldName)) {
                    continue;
                }
                String structure = backResultModel.getStructure();
                if(StringUtils.isNotBlank(structure) && structure.equals("header")){
                    headerObject.put(dbFieldName, value);
                }
            }
        }
        templateBean.put("data", headerObject);
        rentArray.add(templateBean);
        return rentArray.toJSONString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference when the activity is destroyed.
        if (commentFragment != null) {
            commentFragment = null;
        }
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // Called by ToolsBaseActivity.initEventManagerCenter; the map is derived from the header
        // template layout only.
        return ToolsHelper.converAutoNumberTemplateLayoutMap("header", dataTemplateLayout.getTemplateLayout());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the specified-approver screen and from flow edits reload the record when
        // they succeed.
        if (resultCode == Activity.RESULT_OK && requestCode == ToolsSpecifiedAuditActivity.REQUEST_CODE) {
            //指定审批人成功之后刷新
            refresh();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ToolsBusinessFlowInvoke.EDIT_REQUEST_CODE) {
            //编辑成功之后刷新
            refresh();
        }
        // A successful result for request 1001 also reloads the record.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            refresh();
        }
        // Result code 233 reloads the record whatever the request code.
        if (resultCode == 233) {
            refresh();
        }
        // Runs after the reload checks, so the bill flow sees every result, including ones that
        // have already triggered a refresh.
        if (toolsBillFlowInvoke != null) {
            toolsBillFlowInvoke.onActivityResult(requestCode, resultCode, data);
        }
    }
}
