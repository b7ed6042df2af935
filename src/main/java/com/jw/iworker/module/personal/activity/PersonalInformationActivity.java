/*
 * Shows one section of a personal record as read-only form widgets. The caller posts the section's
 * items as a sticky ArrayList event before starting this screen. initData takes that event, clears
 * all sticky events, and passes the list to initHeaderData, which adds one widget per item to the
 * inherited template layout. Items of input type 65 carry their rows as a JSON array in
 * show_value. They are expanded recursively, one parsed copy of their input_items per row, with
 * grey spacers between rows.
 */
package com.jw.iworker.module.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.module.personal.ToolsTemplateHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：个人档案基本信息
 */

public class PersonalInformationActivity extends ToolsAllTemplateDetailActivity{

    /**
     * Intent extra key for the screen title. A blank or missing value falls back to the base-info
     * string.
     */
    public static String PERSONAL_TITLE = "personal_title";

    @Override
    protected int getActivityTag() {
        return R.integer.PersonalInformationActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The parent's tools header bar is hidden on this screen.
        findViewById(R.id.tools_header_layout).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The presenter, objectKey and dataId are fields of the parent screen. The record screen
        // opens this one without either extra, so both branches are skipped in that case.
        toolsAllTemplePresenter = initPresenter();
        Intent intent = getIntent();
        if (intent.hasExtra(OBJECT_KEY)) {
            objectKey = intent.getStringExtra(OBJECT_KEY);
        }
        if (intent.hasExtra(DATA_ID)) {
            dataId = intent.getLongExtra(DATA_ID,0);
        }
        String title = intent.getStringExtra(PERSONAL_TITLE);
        if(!StringUtils.isNotBlank(title)){
            title = getString(R.string.personal_records_base_info);
        }
        setText(title);
        // EventBus keys sticky events by class, so only an event posted as an ArrayList is found
        // here. All sticky events are then removed so that a later opening does not reuse this
        // list.
        ArrayList<TemplateViewItemBean> stickyEvent = EventBus.getDefault().getStickyEvent(ArrayList.class);
        EventBus.getDefault().removeAllStickyEvents();
        if(CollectionUtils.isNotEmpty(stickyEvent)){
            initHeaderData(stickyEvent);
        }
    }

    private void initHeaderData(List<TemplateViewItemBean> templateViewItemBeen){
        if(CollectionUtils.isNotEmpty(templateViewItemBeen)){
            TemplateLayout templateLayout = dataTemplateLayout.getTemplateLayout();
            final int templateSize = templateViewItemBeen.size();
            for (int j = 0; j < templateSize; j++) {
                TemplateViewItemBean  templateViewItemBean = templateViewItemBeen.get(j);
                int inputType = templateViewItemBean.getInput_type();
                // Type-20 items are skipped and get no widget.
                if (20 != inputType) {
                    if (65 == inputType ) {
                        String showValue = templateViewItemBean.getShow_value();
                        JSONArray jsonArray = JSONArray.parseArray(showValue);
                        if (CollectionUtils.isNotEmpty(jsonArray)) {
                            final int size = jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    // input_items is parsed again for each row, so each row fills
                                    // a freshly parsed list. Each child's show_value is the row's
                                    // value under its db_field_name, and then the children are
                                    // rendered by this same method.
                                    List<TemplateViewItemBean> inputItems = ToolsTemplateHelper.getViewItems(templateViewItemBean.getInput_items());
                                    if (CollectionUtils.isNotEmpty(inputItems)) {
                                        for (TemplateViewItemBean inputItem : inputItems) {
                                            inputItem.setShow_value(jsonObject.getString(inputItem.getDb_field_name()));
                                        }
                                        initHeaderData(inputItems);
                                    }
                                    // A 20dp grey spacer goes between rows and none after the
                                    // last, so three rows give two spacers.
                                    if(i != size - 1){
                                        View columnsView = new View(activity);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ViewUtils.dip2px(20));
                                        columnsView.setLayoutParams(layoutParams);
                                        columnsView.setBackgroundColor(getResources().getColor(R.color.grey1_f5f5f5));
                                        templateLayout.addView(columnsView);
                                    }
                                }
                            }
                        }
                    }else {
                        // Other types get a widget from the layout. A null widget means that item
                        // is skipped. The widget is also added to the layout's mFormViews list
                        // before its value is set.
                        BaseFormView view = templateLayout.initTempalteView(templateViewItemBean, true);
                        if (view != null) {
                            view.setData(templateViewItemBean);
                            templateLayout.addView(view);
                            templateLayout.mFormViews.add(view);
                            view.setViewData(templateViewItemBean.getShow_value());
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty, so a refresh request leaves the shown widgets as they are.
     */
    @Override
    public void refresh() {

    }
}
