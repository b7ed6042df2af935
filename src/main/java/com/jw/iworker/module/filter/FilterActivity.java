/*
 * Loads a filter template from the server for the key passed in the intent, builds its widgets
 * through FilterController and, on submit, opens the result list activity that
 * KeyToListClassMapping assigns to the key. The filter_key, filter_special_key and filter_args
 * extras are read in initView, before initData sends the request that uses the key. With a special
 * key, the first category multi-select widget is locked with a preset title and submitBefore
 * appends a matching template_id group. For the key "home", the target list is chosen from the
 * first value of the app_type group instead of the key.
 */
package com.jw.iworker.module.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.filter.list.BaseResultListActivity;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.filter.view.FilterLayout;
import com.jw.iworker.module.filter.view.filterWidgets.CategoryMultiSelectFilterView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter Activity
 */
public class FilterActivity extends BaseActivity {

    /**
     * Template key from the filter_key extra; it is sent with the request, stored in the submit
     * model and, except for "home", mapped to the result activity.
     */
    private String key;
    /**
     * Bill-type object key; when not blank it locks the first category widget, adds a template_id
     * group on submit and passes a result title.
     */
    protected String specialKey;
    /**
     * Extra arguments handed on unchanged to the result list activity.
     */
    private ArgsInfo args;
    private FrameLayout mFlContentContainer;
    private MaterialDialog materialDialog;
    private FilterController filterController;

    @Override
    protected int getActivityTag() {
        return R.integer.FilterActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_base_simple;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText(getResources().getString(R.string.list_filter));
        mFlContentContainer = (FrameLayout) findViewById(R.id.main_container_fl);
        key = getIntent().getStringExtra("filter_key");
        specialKey  = getIntent().getStringExtra("filter_special_key");
        args = (ArgsInfo) getIntent().getSerializableExtra("filter_args");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Request parameters are the template key and the stored company id, which defaults to 0
        // when none is stored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        // The loading dialog opens before the request, and both the success and the error
        // callbacks close it.
        materialDialog = PromptManager.showMaterialLoadView(this, getString(R.string.load_filter_template_tip));
        NetworkLayerApi.getListFilterInfo(map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response builds no filter, but the dialog is still closed.
                if (response != null) {
                    initFilter(response);
                }
                PromptManager.hideMaterialLoadView(materialDialog);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged and reported with a toast, and no filter is shown.
                error.printStackTrace();
                PromptManager.hideMaterialLoadView(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });

    }

    private void initFilter(JSONObject response) {
        // The response is turned back into a JSON string, which the controller parses into its
        // FilterModel.
        filterController = new FilterController(FilterActivity.this, response.toJSONString());
        final FilterLayout filterLayout = filterController.getFilterLayout();
        if (filterLayout != null) {
            LinearLayout widgetsContainer = filterLayout.getFilterWidgetsContainer();
            // Only the first widget is inspected, and it is locked only when it is a category
            // multi-select and a special key is present.
            if (widgetsContainer.getChildCount() > 0 && StringUtils.isNotBlank(specialKey)) {
                View childAt = widgetsContainer.getChildAt(0);
                if (childAt != null && childAt instanceof CategoryMultiSelectFilterView) {
                    CategoryMultiSelectFilterView listSelectPickerView = (CategoryMultiSelectFilterView) childAt;
                    ContentRelativeLayout contentRl = listSelectPickerView.getContentRl();
                    if(contentRl!=null){
                        // Disabling the row stops the user from changing the preset category,
                        // whose title comes from the filter_special_title_key extra.
                        contentRl.setClickable(false);
                        contentRl.setEnabled(false);
                        contentRl.setRightTextViewText(getIntent().getStringExtra("filter_special_title_key"));
                    }
                }
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFlContentContainer.addView(filterLayout, layoutParams);

            filterLayout.setOnFilterActionListener(new FilterLayout.OnFilterActionListener() {
                @Override
                public void onFilterReset() {

                }

                @Override
                public void onFilterSubmit(List<FilterSubmitModel.SubmitItemModel> submitModel) {
                    if (submitModel != null) {
                        // submitBefore adds to the same list that goes into the model, so the
                        // template_id group is submitted along with the user's choices.
                        submitBefore(submitModel);
                        FilterSubmitModel filterSubmitModel = new FilterSubmitModel();
                        filterSubmitModel.setKey(key);
                        filterSubmitModel.setGroups(submitModel);
                        // For "home", the groups are searched for app_type and its first value
                        // picks the activity; the first match starts it and returns, and if
                        // nothing maps a toast is shown and this screen stays open.
                        if (key.equals("home")) {
                            try {
                                for (FilterSubmitModel.SubmitItemModel model: submitModel) {
                                    if ("app_type".equals(model.getGroup_key())) {
                                        List values = model.getValues();
                                        if (CollectionUtils.isNotEmpty(values)) {
                                            // This local shadows the field: only the lookup uses
                                            // the app_type value, while the model already holds
                                            // the field key "home".
                                            String key = values.get(0).toString();
                                            Class clz = KeyToListClassMapping.mapping(key);
                                            if (clz != null) {
                                                Intent intent = new Intent(FilterActivity.this, clz);
                                                intent.putExtra(BaseResultListActivity.FILTER_SUBMIT_MODEL_INFO, filterSubmitModel);
                                                intent.putExtra("filter_args", args);
                                                startActivity(intent);
                                                // Finishing removes the filter screen, so going back
                                                // from the results skips it.
                                                FilterActivity.this.finish();
                                                return;
                                            }
                                        }

                                    }
                                }
                                ToastUtils.showShort(getResources().getString(R.string.get_filter_error_message));
                            } catch (Resources.NotFoundException e) {}
                        } else {
                            // Any other key maps directly; an unmapped key shows a toast and
                            // leaves this screen open.
                            Class clz = KeyToListClassMapping.mapping(key);
                            if (clz != null) {
                                Intent intent = new Intent(FilterActivity.this, clz);
                                intent.putExtra(BaseResultListActivity.FILTER_SUBMIT_MODEL_INFO, filterSubmitModel);
                                intent.putExtra("filter_args", args);

                                // The result title is passed only when a special key is present.
                                if (StringUtils.isNotBlank(specialKey)){
                                    intent.putExtra("result_title",getIntent().getStringExtra("filter_special_title_key"));
                                }
                                startActivity(intent);
                                FilterActivity.this.finish();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.get_filter_error_message));
                            }

                        }

                    }
                }

                @Override
                public void onFilterError(String msg) {

                }
            });

        }
    }

    /**
     * With a special key, adds a template_id group whose values are "afr" for BILL_AFR, "feeapply"
     * for BILL_FEEAPPLY, and empty for any other key, though the group is still added.
     */
    private void submitBefore(List<FilterSubmitModel.SubmitItemModel> submitModel) {
        if (StringUtils.isNotBlank(specialKey)){
            FilterSubmitModel.SubmitItemModel model = new FilterSubmitModel.SubmitItemModel();
            model.setGroup_key("template_id");
            model.setType("category_multi_select");
            ArrayList<String> values = new ArrayList<>();
            if (ErpCommonEnum.BillType.BILL_AFR.getObject_key().equals(specialKey)){
                values.add("afr");
            }else if (ErpCommonEnum.BillType.BILL_FEEAPPLY.getObject_key().equals(specialKey)){
                values.add("feeapply");
            }
            model.setValues(values);
            submitModel.add(model);
        }
    }

    public static void goToFilterActivity(Context context, String key) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("filter_key", key);
        context.startActivity(intent);
    }

    /**
     * A null args leaves the extra out, so the activity reads args as null.
     */
    public static void goToFilterActivity(Context context, String key, ArgsInfo args) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("filter_key", key);
        if (args != null) {
            intent.putExtra("filter_args", args);
        }
        context.startActivity(intent);
    }

    /**
     * Serializable so it can travel as an intent extra and be handed on to the result list; its
     * map values must be serializable too.
     */
    public static class ArgsInfo implements Serializable {
        private Map<String, Object> map = new HashMap<String, Object>();

        public Map<String, Object> getMap() {
            return map;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }
    }
}
