/*
 * Builds a form of expense rows from a server template and gathers the rows' values for
 * submission. getFlowFliedItem fetches a template. It then either builds the rows from the
 * template alone through setCustomLayoutData, or first merges the template with saved edit items
 * by db field name. setDataView asks each ExpenseItem for its row view, tags the row with that
 * item and records it in customerProjectItem. setDraftModelData fills that list from a draft, and
 * getStringObjectMap reads it back. The Context constructors inflate the container first, while
 * the Activity constructor calls setDataView without initView.
 */
package com.jw.iworker.module.flow.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.helper.ExpenseCreateHelper;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 自定义新建费用申请和报销申请界面
 */

public class CreateCustomFlowLayout extends LinearLayout {
    public final static  String EXPENSE_LEAVE=   URLConstants.EXPENSE_LEAVE;
    public final static  String EXPENSE_APPLY=URLConstants.EXPENSE_APPLY;
    public final static  String EXPENSE_FLOW=URLConstants.EXPENSE_FLOW;
    /**
     * Container that holds the rows. It is only set by initView, so it stays null when the
     * Activity constructor is used.
     */
    private LinearLayout createExpenseLy;//创建费用申请的布局
    private BaseActivity activity;
    /**
     * Rows in display order, each tagged with its ExpenseItem. This is the list that both draft
     * filling and getStringObjectMap walk.
     */
    public List<ContentRelativeLayout> customerProjectItem =new ArrayList<>();
    public String remarkDesc;
    //审批描述信息
    private ProcessDescriptionLayout processDescriptionLayout;

    public void setRemark(String remark){
        this.remarkDesc=remark;
    }
    public String getRemark(){
        return remarkDesc;
    }
    /**
     * Last row tapped in editable mode, set by the listener in setDataView. It stays null until a
     * tap, and read-only rows never set it.
     */
    public ContentRelativeLayout currentView;

    public CreateCustomFlowLayout(Activity context, List<ExpenseItem>field_data) {
        super(context);
        setDataView(field_data, false);
    }

    public CreateCustomFlowLayout(Context context) {
        super(context);
        initView();
    }

    public CreateCustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreateCustomFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //用草稿箱的值回填各字段
    public void setDraftModelData(String draftModelData){
        // The draft is a JSON array of objects with "key" and "value". For each row, only the
        // first object whose key equals the row's db field name is applied, and then the inner
        // loop stops.
        JSONArray jsonArray = JSON.parseArray(draftModelData);
        for (ContentRelativeLayout relativeLayout :customerProjectItem){
          ExpenseItem  expenseItem=(ExpenseItem) relativeLayout.getTag();
            for (int i=0;i<jsonArray.size();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                String key=object.getString("key");
                String value=object.getString("value");
                if(StringUtils.isNotBlank(key)&&key.equals(expenseItem.getDb_field_name())){
                    // If the matched object also holds a display name under "<field>_store_name",
                    // "_customer_name" or "_project_name", checked in that order, the name is
                    // shown while "value" goes into the params. For example, for field f with
                    // f_customer_name "Acme" and value "5", the row shows Acme and the params
                    // receive "5".
                    if(object.containsKey(expenseItem.getDb_field_name()+"_store_name")){
                        String store_name=object.getString(expenseItem.getDb_field_name()+"_store_name");
                        relativeLayout.setRightTextViewText(store_name);
                        expenseItem.putParams(value);
                        break;
                    }
                    if(object.containsKey(expenseItem.getDb_field_name()+"_customer_name")){
                        String customer_name=object.getString(expenseItem.getDb_field_name()+"_customer_name");
                        relativeLayout.setRightTextViewText(customer_name);
                        expenseItem.putParams(value);
                        break;
                    }
                    if(object.containsKey(expenseItem.getDb_field_name()+"_project_name")){
                        String project_name=object.getString(expenseItem.getDb_field_name()+"_project_name");
                        relativeLayout.setRightTextViewText(project_name);
                        expenseItem.putParams(value);
                        break;
                    }
                    // With no display-name key, the same value is both shown and stored.
                    relativeLayout.setRightTextViewText(value);
                    expenseItem.putParams(value);
                    break;
                }
            }
        }
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_create_expense,this,true);
        createExpenseLy=(LinearLayout) findViewById(R.id.create_expense_layout);
        // The cast needs the view's context to be a BaseActivity; any other context throws
        // ClassCastException.
        activity=(BaseActivity)getContext();
    }

    public void setDataView(List<ExpenseItem>field_data, boolean editable){
        if(createExpenseLy!=null){
            // Old views are removed, but customerProjectItem is not cleared here, so rows
            // accumulate unless the caller cleared the list first.
            createExpenseLy.removeAllViews();
        }
        for (ExpenseItem expense:field_data){
            // Only editable rows get a listener, which records the tapped row in currentView;
            // read-only rows get null.
            ContentRelativeLayout layout = expense.getContentRelativeLayout(activity,createExpenseLy,editable?new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentView = (ContentRelativeLayout)v;
                }
            }:null);
            // The tag links each row to its item so that setDraftModelData and getStringObjectMap
            // can get back from the view to the data.
            layout.setTag(expense);
            customerProjectItem.add(layout);
        }
    }
    public void getFlowFliedItem(final String urlType,final String editString){
        // The progress dialog stays up until one of the two callbacks dismisses it.
        final MaterialDialog materialDialog=PromptManager.showIndeterminateProgressDialog(activity,"正在获取项目模版...");
        final HashMap<String,Object> hashMap=new HashMap<>();
        NetworkLayerApi.getExpenseTemplate(urlType, hashMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                //编辑的数据为空，直接设置模板数据
                List<ExpenseItem> editText= JSONArray.parseArray(editString, ExpenseItem.class);
                if(CollectionUtils.isEmpty(editText)){
                    setCustomLayoutData(response);
                }else {//模板与编辑的数据合并，获取需要显示的数据
                    List<ExpenseItem> expenseList = ExpenseCreateHelper.getExpenseView(response);
                    if (!CollectionUtils.isEmpty(expenseList)) {
                        List<ExpenseItem> newList = new ArrayList<ExpenseItem>();
                        // Keeps the template's order and fields, but where an edit item has the
                        // same db field name it replaces the template item, so saved values win.
                        // Edit items with no matching template field are dropped. For example,
                        // template [a,b,c] with edits [b',d'] gives [a,b',c].
                        for (ExpenseItem field : expenseList) {
                            boolean hasItem = false;
                            for (ExpenseItem editField : editText) {
                                if (StringUtils.equals(editField.getDb_field_name(), field.getDb_field_name())) {
                                    newList.add(editField);
                                    hasItem = true;
                                    break;
                                }
                            }
                            if (!hasItem) {
                                newList.add(field);
                            }
                        }
                        if (CollectionUtils.isNotEmpty(newList)) {
                            // Cleared before rebuilding because setDataView only appends to this
                            // list.
                            customerProjectItem.clear();
                            setDataView(newList,true);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }
    @NonNull
    public Map<String,Object> getStringObjectMap(){
        // System fields merge their params straight into the top-level map, so a later field
        // overwrites an earlier key with the same name. Each custom field adds its "field_data"
        // JSONObject to an array instead, and fields without one are skipped.
        Map<String,Object> params=new HashMap<>();
        JSONArray jsonArray=new JSONArray();
        for (ContentRelativeLayout relativeLayout:customerProjectItem){
            Object object=relativeLayout.getTag();
            if(object!=null&&object instanceof ExpenseItem){
                ExpenseItem expenseItem=(ExpenseItem)object;
                Map<String,Object> params1=expenseItem.getParams();
                if(expenseItem.isIs_system()){//如果是系统字段，直接传值
                    params.putAll(params1);
                }else{
                    JSONObject def_field_values=(JSONObject)params1.get("field_data");
                    if(def_field_values!=null){
                        jsonArray.add(def_field_values);
                    }
                }
            }
        }
        // Always set, as an empty JSON array when there are no custom fields. It also overwrites
        // any "field_data" key that a system field put in the map.
        params.put("field_data",jsonArray.toString());
        return params;
    }
    public void setProcess(ProcessDescriptionLayout process){
        // Optional. If it is never called, the template's remark is not shown.
        processDescriptionLayout=process;
    }
    public void setCustomLayoutData(JSONObject response){
        // Cleared first because setDataView appends rows to this list without clearing it.
        customerProjectItem.clear();
        List<ExpenseItem> expensesItems= ExpenseCreateHelper.getExpenseView(response);
        // The remark is shown only when it is not blank and a process layout was given. Passing a
        // null title makes the layout use its default title.
        if(response.containsKey("remark")){//审批流程字段
            //显示审批描述行
            String remarkText=response.getString("remark");
            if(StringUtils.isNotBlank(remarkText)&&processDescriptionLayout!=null){
                processDescriptionLayout.setVisibility(VISIBLE);
                processDescriptionLayout.setDescription(null,remarkText);
            }
        }
        setDataView(expensesItems,true);
    }
}
