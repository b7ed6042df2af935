/*
 * Shows a picker of associated order types and hands the chosen one to FormOrderListActivity.
 * initData reads the launch extras, then calls getOrderTypeForNet. That method requests the type
 * list from the network only when a result model and a non-blank object key were both passed in.
 * Each returned entry becomes one clickable row from addShowView, filtered by tabsList when that
 * list is non-empty. Tapping a row forwards the caller's extras plus the chosen type's keys to the
 * list screen and closes this one.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsAssociatedOrderBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsAssociatedOrderHepler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormOrderTypeActivity extends BaseActivity {

    private LinearLayout orderTypeLayout;
    private String objectKey;
    /**
     * Read from the same extra as returnResult; here it only gates whether the network request is
     * made, while returnResult is the value forwarded to the next screen.
     */
    private BackResultModel backResultModel;
    public static final String  OBJECT_KEY="object_key";
    public static final String  TABS_LIST="tabs_list";
    public static  final String  IS_MULTI_SELECT="is_multi";
    public static final String IS_DIRECT_RETURN="is_direct_return";
    /**
     * Key for a HashMap extra that is passed through unchanged to FormOrderListActivity.
     */
    public static String HAS_OTHER_PARAM="has_other_param";
    private BackResultModel returnResult;
    /**
     * Optional whitelist of object keys; when null or empty, every returned order type is shown.
     */
    private List<String> tabsList;
    private boolean isMultiSelect;
    private boolean isDirectReturn;
    private HashMap<String,Object> hasParam;
    @Override
    protected int getActivityTag() {
        return R.integer.FormOrderTypeActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_order_type_layout;
    }

    @Override
    protected void initView() {

        orderTypeLayout = (LinearLayout) findViewById(R.id.order_type_layout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText("选择关联订单");
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel= (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(OBJECT_KEY)){
            objectKey=intent.getStringExtra(OBJECT_KEY);
        }
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            returnResult= (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(TABS_LIST)){
            tabsList= (List<String>) intent.getSerializableExtra(TABS_LIST);
        }
        if (intent.hasExtra(HAS_OTHER_PARAM)){
            hasParam= (HashMap<String, Object>) intent.getSerializableExtra(HAS_OTHER_PARAM);
        }
        // Both flags default to false when the extra is absent and are only forwarded on row
        // click.
        isMultiSelect=intent.getBooleanExtra(IS_MULTI_SELECT,false);
        isDirectReturn=intent.getBooleanExtra(IS_DIRECT_RETURN,false);
        getOrderTypeForNet();
    }
    private void getOrderTypeForNet(){
        // With a null result model or a blank object key nothing is requested, so the layout stays
        // empty and no toast is shown.
        if (backResultModel!=null && StringUtils.isNotBlank(objectKey)){
            // The company id comes from preferences with a default of 0L; it is sent with
            // object_key and direction "select" as request parameters.
            long  companyId= (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String,Object> mparam=new HashMap<>();
            mparam.put("object_key",objectKey);
            mparam.put("direction","select");
            mparam.put("company_id",companyId);
            NetworkLayerApi.getToolsOrderType(mparam, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                   if (response!=null ){
                       // Existing rows are cleared first, so a second response replaces the list
                       // instead of appending duplicates.
                       orderTypeLayout.removeAllViews();
                       int size=response.size();
                       // An empty array shows a toast and leaves the layout empty; a null response
                       // does nothing at all.
                       if (size==0){
                           ToastUtils.showShort("没有关联单据");
                       } else {
                           for (int i=0;i<size;i++){
                               JSONObject  jsonObject=response.getJSONObject(i);
                               final  ToolsAssociatedOrderBean   toolsAssociatedOrderBean= ToolsAssociatedOrderHepler.parsToolsAssociatedOrderBean(jsonObject);
                               // Filtering example: with tabsList ["a"] and returned entries whose
                               // object_key is "a" and "b", only the "a" row is added; the match
                               // is on object_key, not t_object_key.
                               if (CollectionUtils.isNotEmpty(tabsList)){
                                    if (tabsList.contains(toolsAssociatedOrderBean.getObject_key())){
                                        addShowView(toolsAssociatedOrderBean);
                                    }
                               }else {
                                   addShowView(toolsAssociatedOrderBean);
                               }
                           }
                       }

                   }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * A null parsed bean is skipped silently, so no row appears for that entry.
     */
    private void addShowView(final ToolsAssociatedOrderBean toolsAssociatedOrderBean) {
        if (toolsAssociatedOrderBean!=null){
            ContentRelativeLayout   contentRelativeLayout= new ContentRelativeLayout(getBaseContext());
            contentRelativeLayout.setLeftTextViewText(toolsAssociatedOrderBean.getName());
            contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FormOrderTypeActivity.this,FormOrderListActivity.class);
                    intent.putExtra(FormOrderListActivity.RETURN_RESULT_MODEL,returnResult);
                    // The list screen gets t_object_key as its object key, while object_key is
                    // sent as TITLE_OBJECT_KEY only when a tabs whitelist was supplied.
                    intent.putExtra(FormOrderListActivity.OBJECT_KEY,toolsAssociatedOrderBean.getT_object_key());
                    intent.putExtra(FormOrderListActivity.RULE_KEY,toolsAssociatedOrderBean.getRule_key());
                    intent.putExtra(FormOrderListActivity.LIST_TITLE,toolsAssociatedOrderBean.getName());
                    if (CollectionUtils.isNotEmpty(tabsList)){
                        intent.putExtra(FormOrderListActivity.TITLE_OBJECT_KEY,toolsAssociatedOrderBean.getObject_key());
                    }
                    intent.putExtra(FormOrderListActivity.IS_MULTI_SELECT,isMultiSelect);
                    intent.putExtra(FormOrderListActivity.IS_DIRECT_RETURN,isDirectReturn);
                    intent.putExtra(FormOrderListActivity.HAS_OTHER_PARAM,hasParam);
                    startActivity(intent);
                    // finish() removes this picker from the back stack, so returning from the list
                    // screen does not come back here.
                    finish();
                }
            });
          orderTypeLayout.addView(contentRelativeLayout);
        }
    }
}
