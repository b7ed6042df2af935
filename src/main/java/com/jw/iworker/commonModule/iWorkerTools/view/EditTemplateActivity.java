/*
 * Loads an existing record into an editable form and sends the edits back, either as a submit or
 * as a staged save. initData reads the view key, post id and data id from the Intent, and asks the
 * presenter for template data only when the key is non-blank and the data id is positive. The
 * presenter fills the form through the interface callbacks (initTemplateLayout, initTemplateData,
 * setTemplateEntryData, tabs, files, appoint and audit data), and getTemplateSuccessfully or
 * getTemplateFail ends the load. Submit and staging both pass the three layouts plus postId and
 * dataId to the presenter, and networkSuccessfully or networkFailure ends that round. Every
 * network round stores its progress dialog in the shared materialDialog field so the matching
 * callback can dismiss it.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.EditToolsTemplateInterface;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTemplateActivity  extends ToolsBaseActivity implements EditToolsTemplateInterface{


    public static final String TEMPLATE_VIEW_KEY = "view_key";
    public static final String TEMPLATE_DATA_ID  = "data_id";
    public static final String BUSINESS_FLOW_POST_ID  = "business_flow_post_id";


    /**
     * Activity results with this request code go to the appoint layout in onActivityResult.
     */
    public   final int REQUEST_USER_CODE = 10010;
    /**
     * Starts empty, so a missing view-key extra means no template is ever requested.
     */
    private String addViewKey= "";
    /**
     * Both ids stay 0 when their extras are absent, and a dataId of 0 blocks the template load in
     * initData.
     */
    protected long postId;
    protected long dataId;
    /**
     * Set only through addObjectKey.
     */
    protected String objectKey = "";
    protected ToolsDetailDataVolumeView templateLayout;
    protected ToolsBusinessFlowNodeLayout mAppointLayout;
    protected ToolsBullAuditLayout toolsBullAuditLayout;
    private LinearLayout toolsBottomLayout;
    protected EditTemplatePresenter editTemplatePresenter;

    /**
     * Holds whichever progress dialog was shown last (load, submit or staging). No code in this
     * class sets it back to null, so once any dialog has been shown the null checks in the
     * callbacks pass.
     */
    protected MaterialDialog materialDialog;

    /**
     * Runs on the main thread because it updates the template layout's views, and null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IUpLoadStateModel iUpLoadStateModel) {
        if (iUpLoadStateModel != null) {
            templateLayout.getTemplateLayout().setImageAndFileLoafState(iUpLoadStateModel);
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.NewTemplateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_tools_template_layout;
    }

    @Override
    protected void initView() {
        templateLayout = (ToolsDetailDataVolumeView) findViewById(R.id.template_layout);
        mAppointLayout = findViewById(R.id.appoint_layout);
        toolsBullAuditLayout = findViewById(R.id.audit_layout);
        toolsBottomLayout = findViewById(R.id.tools_bottom_layout);
        // Gives the inner template layout a reference to the bottom bar found just above, so
        // initView must run before anything that uses it.
        templateLayout.getTemplateLayout().setBottomLayoutTag(toolsBottomLayout);

    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads node data from the appoint layout on every tap, before the presenter check
                // and validation.
                mAppointLayout.getNodeData();
                // Submit needs both a presenter and a passing submitValidate. The base check
                // always passes, so only an overriding subclass can block submission here.
                if (editTemplatePresenter != null && submitValidate()){
                    // The dialog is stored so that networkSuccessfully or networkFailure can
                    // dismiss it.
                    materialDialog =  PromptManager.showIndeterminateProgressDialog(EditTemplateActivity.this, getString(R.string.is_posting));
                    editTemplatePresenter.sendEditBillToNet(templateLayout,mAppointLayout,toolsBullAuditLayout,postId,dataId);
                }
            }
        });
        // Staging skips submitValidate, so a draft can be saved even when submit would be refused.
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTemplatePresenter != null){
                    materialDialog =  PromptManager.showIndeterminateProgressDialog(EditTemplateActivity.this, getString(R.string.erp_is_purchase));
                    editTemplatePresenter.saveEditBillToNet(templateLayout,mAppointLayout,toolsBullAuditLayout,postId,dataId);
                }
            }
        });
    }

    /**
     * Hook for subclasses: return false to stop submission before any dialog or network call.
     */
    protected boolean submitValidate() {
        return true;
    }

    @Override
    protected void initData() {
        // The presenter is created before the extras are read, so addTemplateView sees it unless a
        // subclass's initPresenter returns null.
        editTemplatePresenter = initPresenter();
        Intent intent = getIntent();
        if (intent.hasExtra(TEMPLATE_VIEW_KEY)){
            addViewKey = intent.getStringExtra(TEMPLATE_VIEW_KEY);
        }
        if (intent.hasExtra(BUSINESS_FLOW_POST_ID)){
            postId = intent.getLongExtra(BUSINESS_FLOW_POST_ID, 0);
        }
        if (intent.hasExtra(TEMPLATE_DATA_ID)){
            dataId = intent.getLongExtra(TEMPLATE_DATA_ID, 0);
        }
        // Example: key "x" with dataId 0 loads nothing and leaves the form empty, and key "" with
        // dataId 5 does the same.
        if (StringUtils.isNotBlank(addViewKey) && dataId > 0){
            addTemplateView();
        }
    }

    /**
     * Override point that lets subclasses supply a different presenter.
     */
    protected EditTemplatePresenter initPresenter() {
        return  new EditTemplatePresenter(this, IWorkerTemplateManager.getInstance());
    }

    private void addTemplateView(){
        if (editTemplatePresenter != null){
            materialDialog =  PromptManager.showIndeterminateProgressDialog(this, getString(R.string.tools_get_template_message));
            editTemplatePresenter.getEditTemplateData(addViewKey,postId,dataId);
        }
    }

    @Override
    public void setTemplateTitle(String title){
        setText(title);
    }

    @Override
    public void initAppointData(List<ToolsBusinessFlowAppointModel> toolsBusinessFlowAppointModels){
        // A null or empty list leaves the appoint layout as it is.
        if (CollectionUtils.isNotEmpty(toolsBusinessFlowAppointModels)){
            mAppointLayout.setApponitData(toolsBusinessFlowAppointModels);
        }

    }

    @Override
    public void initAuditData(List<CustomAuditModel> customAuditModels) {
        toolsBullAuditLayout.loadAuditViews(customAuditModels);
    }

    @Override
    public void initPushData() {

    }

    /**
     * Runs initEventManagerCenter only after the template has loaded, so it works on a form that
     * is already filled.
     */
    @Override
    public void getTemplateSuccessfully() {
        if (materialDialog != null){
            PromptManager.dismissDialog(materialDialog);
        }
        this.initEventManagerCenter();
    }

    @Override
    public void getTemplateFail() {
        if (materialDialog != null){
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    public void initTemplateLayout(TemplateBean mTemplateBean) {
        // Stores the bean's view key in the inherited viewKey field before the form is bound.
        this.viewKey  = mTemplateBean.getView_key();
        // Binds the template under the "header" tag model with index 1, which is the same tag that
        // getTemplateLayoutMap uses.
        templateLayout.getTemplateLayout().setData(mTemplateBean,
                false, ToolsHelper.getTemplateLayoutTagModel("header", 1));
    }

    /**
     * The screen closes with RESULT_OK only when materialDialog is non-null. Since the load
     * already sets it, this holds for any screen that loaded a template.
     */
    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        if (materialDialog != null){
            PromptManager.dismissDialog(materialDialog);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void networkFailure() {
        if (materialDialog != null){
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appoint and audit results are forwarded only when they carry data and RESULT_OK.
        if (data != null && resultCode == RESULT_OK ){
            if (requestCode == REQUEST_USER_CODE){
                mAppointLayout.onActivityResult(data);
            }
            // Request code 10011 is routed to the audit layout.
            if (requestCode == 10011){
                toolsBullAuditLayout.onActivityResult(data);
            }

        }
        // The template layout gets every result, including cancelled ones and ones with null data,
        // and decides for itself what to do.
        templateLayout.getTemplateLayout().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // Builds the map under the "header" key so the presenter can find the form's auto-number
        // fields.
        return ToolsHelper.converAutoNumberTemplateLayoutMap("header", templateLayout.getTemplateLayout());
    }

    @Override
    public void initTemplateData(TemplateBean templateBean, JSONObject headerObject) {
        templateLayout.initData(templateBean, headerObject);
    }

    @Override
    public void initTemplateData(JSONObject headerObject) {
        templateLayout.initData(headerObject);
    }

    @Override
    public void setTemplateEntryData(String structure, JSONArray dataArray) {
        templateLayout.setEntryData(structure,dataArray);
    }

    @Override
    public void setTemplateLoadingData(String files, String pictures) {
        templateLayout.getTemplateLayout().setEditImageAndFile(files,pictures);
    }

    @Override
    public void addObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    @Override
    public void setTemplateTabsData(JSONObject headerObject) {
        templateLayout.setTabsData(headerObject);
    }
}
