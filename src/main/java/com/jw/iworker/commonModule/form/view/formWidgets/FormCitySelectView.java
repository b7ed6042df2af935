/*
 * Form field that lets the user pick a province, city and district and reports the pick. A click
 * creates the picker widget once; if the widget's data is not loaded yet, the data loads on a
 * background thread behind a loading dialog, and the picker is then shown on the main thread. On
 * submit, the full string becomes both the displayed value and the result, and the parts are
 * posted as JSON with EventBus code 2. initWidgetView sets the title and the default value, and
 * when the template has no db field name it makes one up.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ProvinceCityDistrictSelectWidget;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市选择view
 */
public class FormCitySelectView extends NormalFromView<String> implements View.OnClickListener {

    private ProvinceCityDistrictSelectWidget selectWidget;
    public FormCitySelectView(Context context) {
        super(context);
    }

    public FormCitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormCitySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
     /**
      * Holds the text returned by getResultValues; it comes from the template default, from
      * setViewData, or from the picker's submit.
      */
     String value = "";
    @Override
    public void onClick(View v) {
        if (preClickPlugin != null) {
            boolean isIntercept = preClickPlugin.onClickAndIsIntercept(this);
            if (isIntercept) {
                return;
            }
        }
        // The widget is built on the first click and reused after that; the cast requires the
        // view's context to be an Activity.
        if(selectWidget == null) {
            selectWidget = new ProvinceCityDistrictSelectWidget((Activity) getContext(), this);
            selectWidget.setOnSelectOperationListener(new ProvinceCityDistrictSelectWidget.OnSelectOperationListener() {

                @Override
                public void onSubmit(String fullStr, String provice, String city, String district) {
                    value = fullStr;
                    getBaseStyleContentLayout().setValue(value);
                    // The district value is sent under the key "country", alongside province, city
                    // and the full location string.
                    JSONObject backJsonObj = new JSONObject();
                    backJsonObj.put("province", provice);
                    backJsonObj.put("city", city);
                    backJsonObj.put("country", district);
                    backJsonObj.put("location", fullStr);
                    BackResultModel backResultModel = getBackResultModel();
                    backResultModel.setPostValues(backJsonObj);
                    ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                    toolsEventBusModel.setEventCode(2);
                    toolsEventBusModel.setEventObject(backResultModel);
                    EventBus.getDefault().post(toolsEventBusModel);
                }


                @Override
                public void onCancel() {

                }
            });
        }

        // Loading can be slow, so it runs on the long-running pool, and the picker is shown only
        // after the data is ready.
        if(!selectWidget.dataIsInit()) {
            final MaterialDialog loadDialog = PromptManager.showMaterialLoadView(getContext(),getResources().getString(R.string.is_pull_refresh_header_hint_loading));
            ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    selectWidget.initProviceCityDistrictData();
                    // Dismissing the dialog and showing the picker touch the UI, so they are
                    // posted back to the main thread.
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PromptManager.dismissDialog(loadDialog);
                            selectWidget.show();
                        }
                    });
                }
            });
        }else {
            selectWidget.show();
        }
    }

    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        getBaseStyleContentLayout().setTitle(templateViewItemBean.getName());
        String defaultStr = templateViewItemBean.getDefault_value();
        if(StringUtils.isNotBlank(defaultStr)){
            value = defaultStr;
            getBaseStyleContentLayout().setValue(defaultStr);
        }
        this.setOnClickListener(this);
        // A blank db field name becomes "item_key_" plus the item key, for example "item_key_7",
        // and it is set on both the template and the back-result model.
        if(StringUtils.isBlank(templateViewItemBean.getDb_field_name())) {
            templateViewItemBean.setDb_field_name("item_key_" + templateViewItemBean.getItem_key());
            BackResultModel backResultModel = getBackResultModel();
            backResultModel.setDb_field_name("item_key_" + templateViewItemBean.getItem_key());
            this.setBackResultModel(backResultModel);
        }
    }

    @Override
    protected void backAction(String backModelStr) {

    }

    @Override
    public void setViewData(String viewData) {
        // Blank data is ignored, so the earlier default or picked value stays.
        if(StringUtils.isNotBlank(viewData)){
            value = viewData;
            getBaseStyleContentLayout().setValue(viewData);
        }
    }

    @Override
    protected String getResultValues() {
        return value;
    }

    @Override
    public boolean validForm() {
        return false;
    }
}
