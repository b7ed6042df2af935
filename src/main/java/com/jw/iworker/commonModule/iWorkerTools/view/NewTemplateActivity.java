/*
 * Builds and submits a bill from a server-side template, with NewTemplatePresenter doing the
 * loading and network work. initData creates the presenter first, then starts exactly one of three
 * template loads chosen from the launch extras. The presenter reports back through the
 * ToolsNewTemplateInterface callbacks. initTemplateLayout fills templateLayout, setTemplateTitle
 * installs the submit and staging actions, the appoint and audit callbacks fill the approver
 * layouts, and initPushData pre-fills fields in push mode. A successful submit posts an EventBus
 * event, sets a result in push mode, and finishes. Subclasses can replace the presenter, the
 * root-view-key load and submitValidate.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowAppointModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsBusinessHelp;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsNewTemplateInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.CustomAuditModel;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cruiseShop.model.IUpLoadStateModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 创建编辑单据的界面
 */

public class NewTemplateActivity extends ToolsBaseActivity implements ToolsNewTemplateInterface {
    /**
     * Push mode is set only from the IS_PUSH extra; it controls whether push-down data is applied
     * and whether a result code is set on success.
     */
    protected boolean isPush;
    public static final String PUSH_DOWN_DATA = "push_down_data";
    public static final String TEMPLATE_OBJECT_KEY="object_key";
    public static final String TEMPLATE_VIEW_KEY="view_key";
    public static final String IS_PUSH="is_push";
    public static final String TEMPLATE_OTHER_PARAM="template_other_param";
    protected   String rootViewKey;
    protected   String  objectKey;
    protected JSONObject otherParam;
    /**
     * 主要的 功能界面
     */
    protected TemplateLayout templateLayout;
    protected NewTemplatePresenter newTemplatePresenter;
    private LinearLayout toolsBottomLayout;
    protected ToolsBullAuditLayout toolsBullAuditLayout;
    protected ToolsBusinessFlowNodeLayout mAppointLayout;
    protected ToolsBillDetailModel toolsBillDetailModel;

    /**
     * Runs on the main thread, so the upload progress can be applied straight to templateLayout's
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IUpLoadStateModel iUpLoadStateModel) {
        if (iUpLoadStateModel != null) {
            templateLayout.setImageAndFileLoafState(iUpLoadStateModel);
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.NewTemplateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iworker_tools_new_template_layout;
    }

    @Override
    protected void initView() {
        templateLayout = (TemplateLayout) findViewById(R.id.template_layout);
        mAppointLayout = (ToolsBusinessFlowNodeLayout) findViewById(R.id.appoint_layout);
        toolsBullAuditLayout = (ToolsBullAuditLayout) findViewById(R.id.audit_layout);
        toolsBottomLayout = (LinearLayout) findViewById(R.id.tools_bottom_layout);
        // templateLayout gets the bottom container so the template can place content into it.
        templateLayout.setBottomLayoutTag(toolsBottomLayout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewTemplateActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before the load helpers run, because they do nothing when it is
        // null.
        newTemplatePresenter = initPresenter();
        Intent intent=getIntent();
        // Priority order: root_view_key wins over object_key, which wins over view_key; with none
        // of them, no template is requested.
        if (intent.hasExtra("root_view_key")){
            rootViewKey=intent.getStringExtra("root_view_key");
            getTemplateForRootViewKey(rootViewKey);
        }else  if (intent.hasExtra(TEMPLATE_OBJECT_KEY)){
            objectKey=intent.getStringExtra(TEMPLATE_OBJECT_KEY);
            // Loading by object key passes the fixed template type 21 to the presenter; only this
            // branch sets objectKey, which is later used in the success event.
            addTemplateView(objectKey, 21);
        }else if (intent.hasExtra(TEMPLATE_VIEW_KEY)){
            viewKey=intent.getStringExtra(TEMPLATE_VIEW_KEY);
            addTemplateView(viewKey);
        }
        if (intent.hasExtra(TEMPLATE_OTHER_PARAM)){
               String    mOtherParam=intent.getStringExtra(TEMPLATE_OTHER_PARAM);
                // The extra is a JSON string, parsed here and handed to the template layout as
                // extra parameters.
                otherParam=JSONObject.parseObject(mOtherParam);
                templateLayout.setOtherParam(otherParam);
        }
        if (intent.hasExtra(IS_PUSH)){
            isPush=intent.getBooleanExtra(IS_PUSH,false);
            // The presenter is told about push mode, and push-down data is read only when IS_PUSH
            // is present, so PUSH_DOWN_DATA alone is ignored.
            newTemplatePresenter.setIsPush(isPush);
            if (intent.hasExtra(PUSH_DOWN_DATA)) {
                toolsBillDetailModel= (ToolsBillDetailModel) intent.getSerializableExtra(PUSH_DOWN_DATA);
            }
        }


    }
    protected  NewTemplatePresenter   initPresenter(){
        NewTemplatePresenter newTemplatePresenter=new NewTemplatePresenter(this, IWorkerTemplateManager.getInstance());
        return  newTemplatePresenter;
    }
    private void addTemplateView(String viewKey) {
        if (newTemplatePresenter!=null){
            newTemplatePresenter.getTemplateData(viewKey);
        }
    }
    protected void  getTemplateForRootViewKey(String rootViewKey){
        if (newTemplatePresenter!=null){
            newTemplatePresenter.getTemplateByRootViewKey(rootViewKey);
        }
    }
    private void addTemplateView(String objectKey, int  templateType) {
        if (newTemplatePresenter!=null){
            newTemplatePresenter.getTemplateData(objectKey,templateType);
        }
    }


    @Override
    public void setTemplateTitle(String title) {
        setText(title);
        // Submit runs submitValidate first; when it returns false, nothing is sent.
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newTemplatePresenter != null) {
                    if(submitValidate()) {
                        newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout);
                    }
                }
            }
        });
        // A null template bean leaves isHiddenStage false, so the staging button is then shown.
        TemplateBean  templateBean=newTemplatePresenter.getmTemplateBean();
        boolean isHiddenStage=false;
        if (templateBean!=null){
            if (ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key().equals(templateBean.getObject_key())||
                    ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key().equals(templateBean.getObject_key())){
                isHiddenStage=true;
            }
        }
//       可以退货和合同的  单据 不需要显示暂存按钮
        if (!isHiddenStage){
            setRightStaging(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newTemplatePresenter != null) {
                        // Staging saves through the presenter with the same three layouts as
                        // submit, passing an empty string as the last argument.
                        newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, "");
                    }
                }
            });
        }
    }

    /**
     * 提交的合法性效验
     * @return
     */
    protected boolean submitValidate() {
        // The base class never blocks submission; subclasses override this to add checks.
        return true;
    }

    @Override
    public void networkSuccessfully(JSONObject json) {
        ToastUtils.showShort(getString(R.string.is_commit_succeed));
        // The event carries code 800002 and objectKey, which stays null unless the template was
        // loaded by object key.
        EventBusBean  toolsListBusBean=new EventBusBean(800002,objectKey);
        EventBusUtils.post(toolsListBusBean);
        if (isPush){
            // Result code 233 is set only in push mode, just before the screen closes.
            setResult(233);
        }
        finish();
    }

    @Override
    public void networkFailure() {
        //网络操作失败
    }

    @Override
    public void initAppointData(List<ToolsBusinessFlowAppointModel> apponitList) {
        // A null or empty list leaves the appoint layout unchanged.
        if (CollectionUtils.isNotEmpty(apponitList)) {
            mAppointLayout.setApponitData(apponitList);
        }
    }

    @Override
    public void initAuditData(List<CustomAuditModel> auditList) {
        //获取审批数据 成功
        toolsBullAuditLayout.loadAuditViews(auditList);
    }

    @Override
    public void initPushData() {
        // Pre-filling needs both push mode and a ToolsBillDetailModel from the intent; otherwise
        // the template keeps its defaults.
        if (isPush&&toolsBillDetailModel!=null){
            ToolsBusinessHelp.initBillDetail(toolsBillDetailModel, templateLayout);
        }
    }

    @Override
    public void getTemplateSuccessfully() {
      // Event handling between fields is started only after the template has loaded, because it
      // works on the views built from it.
      initEventManagerCenter();
    }

    @Override
    public void getTemplateFail() {

    }

    @Override
    public void initTemplateLayout(TemplateBean templateBean) {
        // viewKey is replaced with the loaded template's key, so it holds the real view key even
        // when loading went by root view key or object key.
        viewKey=templateBean.getView_key();
        templateLayout.setData(templateBean, false,
                ToolsHelper.getTemplateLayoutTagModel("header",1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10010 and 10011 are routed only on RESULT_OK with non-null data, while
        // templateLayout always gets the result so it can handle its own request codes, including
        // cancellations.
        if (data != null && resultCode == Activity.RESULT_OK) {
            //添加指定审批人
            if (requestCode == 10010) {
                mAppointLayout.onActivityResult(data);
            }
            //添加主子审批人
            if (requestCode == 10011) {
                toolsBullAuditLayout.onActivityResult(data);
            }
        }
        templateLayout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        // The single header layout is wrapped into a map under the "header" tag for
        // auto-numbering.
        Map<TemplateLayoutTagModel, TemplateLayout> maps= ToolsHelper.converAutoNumberTemplateLayoutMap("header",templateLayout);
        return maps;
    }
}
