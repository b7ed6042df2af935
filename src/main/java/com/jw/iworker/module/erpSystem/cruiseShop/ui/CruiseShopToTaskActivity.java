/*
 * Shows a checklist of inspection fields, built from a JSON string in the launching intent, and
 * posts the ticked ones to the server as a rectification task. initData parses that string into
 * entryBean and the entry1 module list. onRefresh flattens each module's "children" array into
 * CruiseToTaskData rows, flagging the first and last row of each module. ChildItemHolder draws a
 * module title above each first row, hides the divider under each last row, and writes checkbox
 * state back into the row object. submitData sends only the selected rows, together with the
 * parsed header, to NetworkLayerApi.postCruiseToTask.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseToTaskBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class CruiseShopToTaskActivity extends BaseListActivity<CruiseShopToTaskActivity.CruiseToTaskData> {

    /**
     * Parsed intent payload; its header is sent back unchanged on submit.
     */
    private CruiseToTaskBean entryBean;
    /**
     * Module objects from the payload, each possibly holding a "children" array; left empty when
     * the intent string is blank.
     */
    private ArrayList<JSONObject> entry1;

    @Override
    protected int getActivityTag() {
        return R.integer.CruiseShopToTaskActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View convertView = View.inflate(activity, R.layout.cruise_to_task_child_item, null);
        return new ChildItemHolder(convertView);
    }

    @Override
    protected void initView() {
        super.initView();
        // The rows come only from the intent data, so paging and pull-to-refresh are turned off.
        enableLoadMore(false);
        enablePullToRefresh(false);
        // The OK result is set up front, so the caller receives RESULT_OK however this screen is
        // closed.
        setResult(Activity.RESULT_OK);
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * Builds {"header": ..., "entry1": [selected rows]} under "to_task", adds the company id and
     * posts it while a progress dialog is shown.
     */
    private void submitData() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(activity, "正在提交...");
        HashMap<String,Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        JSONArray toTaskItem = new JSONArray();
        // Each selected row is added as the whole CruiseToTaskData object, so fastjson serializes
        // all of its bean properties, including the children JSON text and the first/last flags.
        for (CruiseToTaskData cruiseToTaskData : mListData){
            if (cruiseToTaskData.isSelect()){
                toTaskItem.add(cruiseToTaskData);
            }
        }
        jsonObject.put("header",entryBean.getHeader());
        jsonObject.put("entry1", toTaskItem);
        params.put("to_task",jsonObject);
        // The company id is read from preferences with 0L as the default and cast to Long.
        params.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)));
        NetworkLayerApi.postCruiseToTask(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A null response only closes the dialog and keeps the screen open; a non-null one
                // returns OK and finishes.
                if (response != null){
                    setResult(Activity.RESULT_OK);
                    finish();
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

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation first: confirming finishes with RESULT_OK, and cancelling
        // only closes the dialog and stays on the screen.
        PromptManager.showSimpleSubmitDialog(this, "返回后无法发起整改任务，是否确定返回",  null, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                PromptManager.dismissDialog(dialog);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                PromptManager.dismissDialog(dialog);
            }
        });
    }

    @Override
    protected void initData() {
        String stringExtra = getIntent().getStringExtra(CruiseShopRecordListActivity.CRUISE_TO_TASK_STRING);
        entry1 = new ArrayList<>();
        // With a blank extra, entryBean stays unset and entry1 stays empty, so the list shows no
        // rows.
        if (StringUtils.isNotBlank(stringExtra)){
            entryBean  =JSONObject.parseObject(stringExtra,CruiseToTaskBean.class);
            entry1.addAll(entryBean.getEntry1());
        }
        // entry1 is created before the base initialisation runs, so onRefresh, which loops over
        // it, never meets a null list.
        super.initData();
    }

    @Override
    protected String getMiddleTitleText() {
        return "发起整改任务";
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // No divider is added because each row draws its own bottom line.
        return null;
    }

    /**
     * Rebuilds the rows from entry1. Example: a module with children [a, b, c] gives a (first), b,
     * and c (last). A module with one child gives a single row that is both first and last.
     * Modules whose children are missing or empty add no rows.
     */
    @Override
    public void onRefresh(int action) {
        if (mListData == null){
            mListData = new ArrayList<>();
        }
        // Clearing first keeps a repeated refresh from duplicating rows.
        mListData.clear();
        for (JSONObject jsonObject : entry1){
            JSONArray children = jsonObject.getJSONArray("children");
            if (!CollectionUtils.isEmpty(children)){
                for (int j = 0; j < children.size(); j++){
                    JSONObject childrenJSONObject = children.getJSONObject(j);
                    CruiseToTaskData cruiseToTaskData = new CruiseToTaskData();
                    cruiseToTaskData.setModule_name(jsonObject.getString("module_name"));
                    cruiseToTaskData.setFiled_name(childrenJSONObject.getString("filed_name"));
                    // The child object is kept as JSON text so it is submitted as part of the row.
                    cruiseToTaskData.setChildren(childrenJSONObject.toJSONString());
                    cruiseToTaskData.setLastNumber(j == children.size()-1);
                    cruiseToTaskData.setFirstNumber(j == 0);
                    mListData.add(cruiseToTaskData);
                }
            }
        }
        onRefreshCompleted();
        notifyDataSetChanged();
    }

    class ChildItemHolder extends BaseViewHolder{
        public CheckBox checkButton;
        public TextView checkText;
        public TextView toTaskTitle;
        public View bottomLine;
        public ChildItemHolder(View itemView) {
            super(itemView);
            checkButton = (CheckBox) itemView.findViewById(R.id.check_button);
            checkText = (TextView) itemView.findViewById(R.id.check_text);
            toTaskTitle = (TextView) itemView.findViewById(R.id.to_task_title);
            bottomLine = itemView.findViewById(R.id.to_task_bottom_line);
        }

        /**
         * Row taps do nothing; selection changes only through the checkbox or its label.
         */
        @Override
        protected void onItemClick(View view, int position) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            CruiseToTaskData toTaskData = mListData.get(position);
            // Only the first row of a module group shows the module title, which makes the rows
            // look grouped.
            if (toTaskData.isFirstNumber()){
                toTaskTitle.setVisibility(View.VISIBLE);
                toTaskTitle.setText(toTaskData.getModule_name());
            }else {
                toTaskTitle.setVisibility(View.GONE);
            }
            checkText.setText(toTaskData.getFiled_name());
            // Tapping the label flips the checkbox, and that fires the change listener below.
            checkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkButton.setChecked(!checkButton.isChecked());
                }
            });
            // The divider is hidden under the last row of each module.
            bottomLine.setVisibility(toTaskData.isLastNumber()?View.GONE:View.VISIBLE);
            // The tag is set before the listener and setChecked, so any change fired during this
            // bind writes to the row now bound and not to the row this recycled view showed
            // before.
            checkButton.setTag(toTaskData);
            checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CruiseToTaskData cruiseToTaskData = (CruiseToTaskData) buttonView.getTag();
                    cruiseToTaskData.setSelect(isChecked);
                }
            });
            // Restores the stored selection; the listener then writes the same value back, which
            // leaves the row unchanged.
            checkButton.setChecked(toTaskData.isSelect());
        }
    }

    /**
     * One checklist row: module_name and filed_name for display, the child JSON text, the checkbox
     * state in select, and flags marking the first and last row of its module.
     */
    public class CruiseToTaskData{
        private String module_name;
        private String filed_name;
        private String children;
        private boolean select;
        private boolean lastNumber;
        private boolean firstNumber;

        public CruiseToTaskData() {
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getFiled_name() {
            return filed_name;
        }

        public void setFiled_name(String filed_name) {
            this.filed_name = filed_name;
        }

        public String getChildren() {
            return children;
        }

        public void setChildren(String children) {
            this.children = children;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setLastNumber(boolean lastNumber) {
            this.lastNumber = lastNumber;
        }

        public boolean isLastNumber() {
            return lastNumber;
        }

        public void setFirstNumber(boolean firstNumber) {
            this.firstNumber = firstNumber;
        }

        public boolean isFirstNumber() {
            return firstNumber;
        }
    }
}
