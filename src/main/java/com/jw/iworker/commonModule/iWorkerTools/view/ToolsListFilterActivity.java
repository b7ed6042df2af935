/*
 * Filter screen for a tools list. It loads the list's template using the root view key passed in
 * the intent. It pulls the filter-button configuration out of that template into
 * filterParamsMapBeans, keyed by item key, and renders the template's form widgets as the filter
 * inputs. On confirm, each filled widget value whose key has a filter bean is copied into that
 * bean, and the chosen beans go back to the caller as an activity result. The map must be filled
 * before confirm, because submitFilter only keeps values whose keys appear in it.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.model.FormIdAndNameModel;
import com.jw.iworker.commonModule.form.model.ReturnResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FromDropDownBoxView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsFilterHelper;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsFilterParamsBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsListSearchConfigBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.JSONParseUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * iWorker 工具列表过滤页面
 */

public class ToolsListFilterActivity extends ToolsBaseActivity {
    // 筛选 容器
    private FrameLayout mFlToolsContainer;
    // 模版视图
    private TemplateLayout mTemplateLayout;
    // 通过具体页面获取到该页面渲染RootViewKey
    private String lookupRootViewKey;

    /**
     * Filter beans keyed by form item key, filled by converToolsFilterParams when the template
     * loads. submitFilter matches the layout's returned keys against this map, so a widget whose
     * key is absent here never adds anything to the result.
     */
    private Map<String,ToolsFilterParamsBean> filterParamsMapBeans = new HashMap<>();

    @Override
    protected int getActivityTag() {
        return R.integer.ToolsListFilterActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_tools_list_filter;
    }

    @Override
    protected void initView() {
        mFlToolsContainer = (FrameLayout) findViewById(R.id.tools_filter_container_layout);
        mTemplateLayout = (TemplateLayout) findViewById(R.id.tools_filter_template_layout);

        // Without this extra, lookupRootViewKey stays null and initData loads nothing, leaving an
        // empty form whose confirm returns no filter data.
        String rootViewKey = getIntent().getStringExtra("lookup_root_view_key");
        if (!TextUtils.isEmpty(rootViewKey)) {
            this.lookupRootViewKey = rootViewKey;
        }
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        setText("筛选");

        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFilter();
            }
        });
    }

    /**
     * 选择筛选项
     */
    private void submitFilter() {
        // Holds only beans that passed both the required check and checkValIsValid. These are the
        // same instances held in filterParamsMapBeans, updated in place through setVal.
        ArrayList<ToolsFilterParamsBean> backFilterParamsBeens = new ArrayList<>();
        Intent intent = new Intent();
        ReturnResultModel returnResultModel = mTemplateLayout.getReturnResultModel();
        if (returnResultModel != null && CollectionUtils.isNotEmpty(returnResultModel.getData())) {
            for (BackResultModel backResultModel : returnResultModel.getData()) {
                ToolsFilterParamsBean toolsFilterParamsBean = filterParamsMapBeans.get(backResultModel.getKey());
                if (toolsFilterParamsBean != null) {
                    String value = backResultModel.getValues();
                    // An empty required field stops the whole submit with a toast naming the
                    // widget, or a blank name if no view is found for the key. The screen stays
                    // open and nothing is returned.
                    if (toolsFilterParamsBean.isNeed() && TextUtils.isEmpty(value)) {
                        BaseFormView formView = mTemplateLayout.getToolsViewForItemKey(backResultModel.getKey());
                        ToastUtils.showLong((formView != null ? formView.getFormWidgetModel().getName() : "") + " "+"必填项未填写");
                        return;
                    }
                    // Optional values that are empty or contain the rejected words are skipped
                    // quietly instead of being sent with an empty val.
                    if (checkValIsValid(value)) {
                        toolsFilterParamsBean.setVal(value);
                        backFilterParamsBeens.add(toolsFilterParamsBean);
                    }
                }
            }
            // The extra is attached only when the layout returned data. With nothing returned the
            // caller still gets RESULT_OK, but without a tools_intent_filter_data extra.
            intent.putExtra("tools_intent_filter_data", backFilterParamsBeens);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 检测负责val值有效性
     *
     * @param value
     * @return
     */
    private boolean checkValIsValid(String value) {
        // Returns true only for a non-empty value that contains neither 全部 nor 选择. For example,
        // null and an empty string give false, 全部 gives false, and Open gives true. Because this
        // is a substring test, any value that merely contains one of those words is also rejected.
        boolean isValid;
        if (!TextUtils.isEmpty(value)) {
            isValid = true;
        }else {
            isValid = false;
        }
        if (value != null) {
            if (isValid && !value.contains("全部") && !value.contains("选择")) {
                isValid = true;
            }else{
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    protected void initData() {
        // 一级表单列表页面
        if (!TextUtils.isEmpty(lookupRootViewKey)) {
            // The success callback runs its steps in a fixed order. The filter map is built first,
            // then the template is rendered with a filter tag, and only then is the bill status
            // list attached. That last step must come after setData, because
            // handleBillStatusCacheData looks up a widget that exists only once setData has built
            // the views.
            IWorkerTemplateManager.getInstance().getTemPlateByRootViewKeyForNet(lookupRootViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
                @Override
                public void getTemplateDataSuccessful(TemplateBean templateBean) {
                    //处理筛选过滤配置
                    handlerSearchFilterConfig(templateBean);
                    mTemplateLayout.setData(templateBean, false, ToolsHelper.getTemplateLayoutTagModel("filter", 1));
                    //处理单据状态扩展项
                    handleBillStatusCacheData(templateBean);
                    //事件中心初始化
                    initEventManagerCenter();
                }

                @Override
                public void getTemplateDataFail(String message) {
                    // On failure only a toast is shown; the form stays empty and
                    // filterParamsMapBeans is not filled.
                    ToastUtils.showShort(message);
                }
            });
        }
    }

    /**
     * 获取单据状态值并赋值到下拉控件
     * @param templateBean
     */
    private void handleBillStatusCacheData(TemplateBean templateBean) {
        // Nothing changes when the template has no status names, or when no widget with db field
        // name bill_status_name exists, or when that widget is not a drop-down.
        List<FormIdAndNameModel> billStatusDropListData = parseBillStatusArr(templateBean);
        if (!CollectionUtils.isEmpty(billStatusDropListData)) {
            BaseFormView view = mTemplateLayout.getToolsViewForDbFieldName("bill_status_name");
            if (view != null && view instanceof FromDropDownBoxView) {
               ((FromDropDownBoxView) view).setCacheList(billStatusDropListData);
            }
        }
    }

    /**
     * 获取当前模板是否配置筛选按钮
     * @param templateBean
     */
    private void handlerSearchFilterConfig(TemplateBean templateBean) {
        if (templateBean != null) {
            String viewItems = templateBean.getView_items();
            if (!TextUtils.isEmpty(viewItems)) {
                try {
                    // view_items is read as an array of arrays of item objects. The first item
                    // whose item_config.button_type contains filter supplies the search
                    // configuration, and the scan stops there, so any later filter buttons are
                    // ignored. A parse error is printed and leaves the map empty.
                    JSONArray templatesArr = JSON.parseArray(viewItems);
                    for (int i = 0; i < templatesArr.size(); i++) {
                        JSONArray arr = templatesArr.getJSONArray(i);
                        for (int j = 0; j < arr.size(); j++) {
                            JSONObject item = arr.getJSONObject(j);
                            if (item.containsKey("input_type") && item.containsKey("item_config")) {
                                JSONObject itemConfig = item.getJSONObject("item_config");
                                if (itemConfig.containsKey("button_type")) {
                                    String buttonType = itemConfig.getString("button_type");
                                    if (!TextUtils.isEmpty(buttonType) && buttonType.contains("filter")) {
                                        parseSearchConfig(itemConfig);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析单据状态字符串
     * @param templateBean
     * @return
     */
    private List<FormIdAndNameModel> parseBillStatusArr(TemplateBean templateBean) {
        // Reads the status_names entry of the template's info JSON as an array of strings and
        // wraps each name in a model with an empty id. For example, status_names of
        // ["Draft","Done"] gives two models, ("", Draft) and ("", Done). Returns null when info is
        // empty, the entry is missing or blank, or the array is empty.
        if (templateBean != null && !TextUtils.isEmpty(templateBean.getInfo())) {
            JSONObject info = (JSONObject) JSONObject.parse(templateBean.getInfo());
            if (info != null) {
                String statusName = JSONParseUtils.getJsonObjString(info, "status_names");
                if (!TextUtils.isEmpty(statusName)) {
                    List<String> statusArr = JSONArray.parseArray(statusName, String.class);
                    if (CollectionUtils.isNotEmpty(statusArr)) {
                        List<FormIdAndNameModel> list = new ArrayList<>();
                        for (String s : statusArr) {
                            FormIdAndNameModel formIdAndNameModel = new FormIdAndNameModel("", s);
                            list.add(formIdAndNameModel);
                        }
                        return list;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 解析搜索配置
     *
     * @param itemConfig
     */
    private void parseSearchConfig(JSONObject itemConfig) {
        // The field list is looked up with the keys search_btn_conf and filter_fields. A blank
        // result shows a toast and leaves the map empty. A parse exception is only printed, with
        // no toast.
        String filterFileldsArrStr = JSONParseUtils.getJsonObjString(itemConfig, "search_btn_conf", "filter_fields");
        if (!TextUtils.isEmpty(filterFileldsArrStr)) {
            try {
                List<ToolsListSearchConfigBean> listSearchConfigBeen = JSON.parseArray(filterFileldsArrStr, ToolsListSearchConfigBean.class);
                converToolsFilterParams(listSearchConfigBeen);
                if (CollectionUtils.isEmpty(filterParamsMapBeans)) {
                    ToastUtils.showShort("未配置筛选规则!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("未配置筛选规则");
        }
    }

    /**
     *  转换服务端请求参数
     * @param listSearchConfigBeen
     */
    private void converToolsFilterParams(List<ToolsListSearchConfigBean> listSearchConfigBeen) {
        // Each config entry becomes one bean. Its fields value is the db field name, and its where
        // clause comes from ToolsFilterHelper for the entry's action code; relation, structrue and
        // the required flag are copied across. Entries with the same item_key overwrite each
        // other, so the last one wins.
        if (CollectionUtils.isNotEmpty(listSearchConfigBeen)) {
            for (ToolsListSearchConfigBean toolsListSearchConfigBean : listSearchConfigBeen) {
                String dbFieldName = toolsListSearchConfigBean.getDb_field_name();
                int action = toolsListSearchConfigBean.getAction();
                String itemKey = toolsListSearchConfigBean.getItem_key();
                String relation = toolsListSearchConfigBean.getRelation();
                String structrue = toolsListSearchConfigBean.getStructrue();
                boolean isNeed = toolsListSearchConfigBean.isNeed();
                ToolsFilterParamsBean filterParamsBean = new ToolsFilterParamsBean.Build()
                        .setFields(dbFieldName)
                        .setWhere(ToolsFilterHelper.getFilterWhereParams(action)).build();
                filterParamsBean.setRelation(relation);
                filterParamsBean.setStructrue(structrue);
                filterParamsBean.setNeed(isNeed);
                filterParamsMapBeans.put(itemKey, filterParamsBean);
            }
        }
    }

    @Override
    public Map<TemplateLayoutTagModel, TemplateLayout> getTemplateLayoutMap() {
        return ToolsHelper.converAutoNumberTemplateLayoutMap("filter", mTemplateLayout);
    }

}
