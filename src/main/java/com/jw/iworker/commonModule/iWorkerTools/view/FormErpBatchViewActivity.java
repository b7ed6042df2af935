/*
 * Shows a picker template chosen by a lookup view key and, when an item of input type 13 is
 * picked, opens ToolsErpBatchListActivity and closes itself. initData creates the presenter, gives
 * it the allowed selection list, starts the template fetch, and stores the extras that are passed
 * on later. The presenter fills the picker through initTemplateLayout. The activity is registered
 * on EventBus from onCreate to onDestroy, and two of its three handlers route matching events to
 * jumpToOtherActivity, which forwards the stored result model, property map and target items.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.CommonEventModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.FormErpBatchViewPresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.FromErpBatchViewInterface;
import com.jw.iworker.module.base.BaseHasDialogActivity;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表单相关分类选项卡页面
 */

public class FormErpBatchViewActivity extends BaseHasDialogActivity implements FromErpBatchViewInterface {

    public static final String LOOKUP_ROOT_VIEW_KEY = "lookup_root_view_key";
    public static final String CAN_SEKECT_DATA = "can_sekect_data";
    public static final String VIEW_TITLE = "view_title";
    public static final String TARGET_ITEM = "target_item";
    public static final String PROPERTY_PARAM = "property_param";

    /**
     * Created in initData before any extras are read, so the setCanSelectData call below always
     * has an instance.
     */
    private FormErpBatchViewPresenter formClassificationViewPresenter;
    private TemplateLayout erpPickerHintLayout;
    private String lookupViewKey;
    /**
     * Passed straight to the presenter and not used anywhere else in this class.
     */
    private List<String> canSelectData;
    private Map<String, Object> propertyParam;
    /**
     * Only forwarded to the next screen in jumpToOtherActivity.
     */
    private BackResultModel backResultModel;
    private String titleStr;
    /**
     * Forwarded only when it is non-blank.
     */
    private String newTargetItems;

    @Override
    protected int getActivityTag() {
        return R.integer.FormClassificationViewActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.iworker_tools_class_fication_layout;
    }

    @Override
    protected void initView() {

        erpPickerHintLayout = (TemplateLayout) findViewById(R.id.erp_picker_hint_view);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        formClassificationViewPresenter = new FormErpBatchViewPresenter(this, IWorkerTemplateManager.getInstance());
        Intent intent = getIntent();

        // The allowed selection list reaches the presenter before the template fetch starts below.
        if(intent.hasExtra(CAN_SEKECT_DATA)){
            // This is an unchecked generic cast: it throws only if the extra is not a List at all,
            // and the type of each element is not checked.
            canSelectData = (List<String>) intent.getSerializableExtra(CAN_SEKECT_DATA);
            formClassificationViewPresenter.setCanSelectData(canSelectData);
        }
        if(intent.hasExtra(LOOKUP_ROOT_VIEW_KEY)){
            lookupViewKey = intent.getStringExtra(LOOKUP_ROOT_VIEW_KEY);
            // A blank key starts no fetch, so the picker stays empty.
            if(StringUtils.isNotBlank(lookupViewKey)){
                getLeftTemplateByViewkey();
            }
        }
        // The result model, property map and target items are read only by jumpToOtherActivity.
        if(intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if(intent.hasExtra(PROPERTY_PARAM)){
            propertyParam = (Map<String, Object>) intent.getSerializableExtra(PROPERTY_PARAM);
        }
        if(intent.hasExtra(VIEW_TITLE)){
            titleStr = intent.getStringExtra(VIEW_TITLE);
            setText(titleStr);
        }
        if (intent.hasExtra(TARGET_ITEM)){
            newTargetItems = intent.getStringExtra(TARGET_ITEM);
        }

    }

    @Override
    public void setTemplateTitle(String title) {

    }

    @Override
    public void networkSuccessfully(JSONObject responseObj) {

    }

    @Override
    public void networkFailure() {

    }

    private void getLeftTemplateByViewkey() {
        formClassificationViewPresenter.getTemplateData(lookupViewKey);
    }

    /**
     * Has an empty body, so BackResultModel events are received but do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackResultModel backResultModel) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEventModel commonEventModel) {

        // Only events with input type 13 open the list, using the entry string as the lookup key.
        // Null events are ignored.
        if (commonEventModel != null && commonEventModel.getSendInputType() == 13) {
            String lookupKey = commonEventModel.getEntryString();
            jumpToOtherActivity(lookupKey, commonEventModel.getName(), commonEventModel.getFullChar());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToolsEventBusModel toolsEventBusModel) {
        // Only event code 7 is handled.
        if (toolsEventBusModel != null && toolsEventBusModel.getEventCode() == 7) {
            Object eventObject = toolsEventBusModel.getEventObject();
            // The payload is cast without a type check, so an event with code 7 must carry a
            // CommonEventModel.
            CommonEventModel commonEventModel = (CommonEventModel) eventObject;
            if (commonEventModel.getSendInputType() == 13) {
                String lookupKey = commonEventModel.getEntryString();
                jumpToOtherActivity(lookupKey, commonEventModel.getName(), commonEventModel.getFullChar());
            }
        }
    }

    @Override
    public void initTemplateLayout(List<TemplateViewItemBean> allTemplate) {
        // Binds the template items under the "picker" tag model with index 1.
        erpPickerHintLayout.setItemDataAndTag(allTemplate, ToolsHelper.getTemplateLayoutTagModel("picker", 1), false, 0);
    }

    @Override
    public void jumpToOtherActivity(String lookupKey, String name, String fullChar) {
        Intent intent = new Intent();
        intent.setClass(this, ToolsErpBatchListActivity.class);
        intent.putExtra(ToolsErpBatchListActivity.PARAM_VIEW_NAME, name);
        intent.putExtra(ToolsErpBatchListActivity.PARAM_VIEW_KEY, lookupKey);
        intent.putExtra(ToolsErpBatchListActivity.PARAM_VIEW_FULLNAME, fullChar);
        intent.putExtra(ToolsErpBatchListActivity.RETURN_RESULT_MODEL, backResultModel);
        // The map is only added when present. The cast is valid because the map arrived through
        // getSerializableExtra.
        if (propertyParam != null) {
            intent.putExtra(PROPERTY_PARAM, (Serializable) propertyParam);
        }
        if (StringUtils.isNotBlank(newTargetItems)){
            intent.putExtra(TARGET_ITEM,newTargetItems);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing right after the start takes this picker off the back stack, so going back from
        // the list skips it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, and unregisters in onDestroy so the bus does not keep a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
