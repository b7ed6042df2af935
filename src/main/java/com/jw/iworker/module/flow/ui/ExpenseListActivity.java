/*
 * Lists workflow records for one kind of expense bill, chosen by the object key in the launching
 * intent. That key sets the template filter built in init(), decides which of two create screens
 * the add button opens, and is passed to the filter screen, while the title extra names the page.
 * Server rows become MyFlow items in parse() and are shown with FlowFlowViewHolder. A successful
 * return from a create screen reloads the list.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.FlowFlowViewHolder;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.filter.list.BaseResultListActivity;
import com.jw.iworker.module.filter.model.FilterSubmitModel;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpenseListActivity extends BaseResultListActivity<MyFlow> {
    /**
     * Request code used by both create screens; onActivityResult reloads only for this code.
     */
    public static int REFRESH_REQUEST = 312;
    public static String EXPENSE_OBJECT_KEY = "expense_object_key";
    public static String EXPENSE_TITLE = "title";
    private String expenseObjectKey;

    @Override
    protected int getActivityTag() {
        return R.integer.FlowResultActivity;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Read before the base setup runs. init() and the click handlers in initData() both branch
        // on this value, and a missing extra leaves the filter values empty and the add button
        // doing nothing.
        expenseObjectKey = intent.getStringExtra(EXPENSE_OBJECT_KEY);
        super.initView();
    }

    @Override
    public void init() {
        // Builds a one-group filter on template_id whose single value is "afr" or "feeapply",
        // depending on the bill key. Any other key leaves the value list empty. This replaces the
        // inherited filterSubmitModel and key fields, and key is copied from the model.
        List<FilterSubmitModel.SubmitItemModel> submitModel = new ArrayList<>();
        FilterSubmitModel.SubmitItemModel submitItemModel = new FilterSubmitModel.SubmitItemModel();
        submitItemModel.setGroup_key("template_id");
        submitItemModel.setType("category_multi_select");
        ArrayList<String> strings = new ArrayList<>();
        if(ErpCommonEnum.BillType.BILL_AFR.getObject_key().equals(expenseObjectKey)){
            strings.add("afr");
        }
        else if(ErpCommonEnum.BillType.BILL_FEEAPPLY.getObject_key().equals(expenseObjectKey)){
            strings.add("feeapply");
        }
        submitItemModel.setValues(strings);
        submitModel.add(submitItemModel);
        filterSubmitModel = new FilterSubmitModel();
        filterSubmitModel.setKey("workflow");
        filterSubmitModel.setGroups(submitModel);
        key = filterSubmitModel.getKey();
    }

    @Override
    protected void initData() {
        super.initData();
        setRightImageRes(R.drawable.new_select,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A blank key, or one that matches neither bill type, does nothing. Both branches
                // ask the create screen to offer drafts and wait for its result.
                if(StringUtils.isNotBlank(expenseObjectKey)){
                    if(ErpCommonEnum.BillType.BILL_AFR.getObject_key().equals(expenseObjectKey)){
                        intent.setClass(activity, CreateExpenseActivity.class);
                        intent.putExtra(CreateBaseActivity.NEED_DRAFT_TAG,true);
                        startActivityForResult(intent,REFRESH_REQUEST);
                    }
                    else if(ErpCommonEnum.BillType.BILL_FEEAPPLY.getObject_key().equals(expenseObjectKey)){
                        intent.setClass(activity,CreateExpenseApplyActivity.class);
                        intent.putExtra(CreateBaseActivity.NEED_DRAFT_TAG,true);
                        startActivityForResult(intent,REFRESH_REQUEST);
                    }
                }
            }
        });
        setRightFilter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request, so coming back from the filter screen does not
                // reach onActivityResult here.
                Intent intent = new Intent(activity, FilterActivity.class);
                intent.putExtra("filter_key","workflow");
                intent.putExtra("filter_special_key",expenseObjectKey);
                intent.putExtra("filter_special_title_key",getMiddleTitleText());
                startActivity(intent);
            }
        });
    }

    @Override
    protected List<MyFlow> parse(JSONArray response) {
        List<MyFlow> list = new ArrayList<>();
        // A null or empty array gives an empty list. Otherwise each element is cast to JSONObject
        // and mapped one for one, keeping server order.
        if(response != null && response.size() > 0){
            for(int i =0;i<response.size();i++){
                JSONObject object = (JSONObject)(response.get(i));
                MyFlow result = FlowHelper.singleInfoWithDictionary(object);
                list.add(result);
            }
        }
        return list;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_flow_item_layout,null);
        FlowFlowViewHolder viewHolder = new FlowFlowViewHolder(this,view,mListData);
        return viewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        Intent intent = getIntent();
        // Read from the intent on every call, and null when the caller passed no title. The filter
        // button reuses it.
        String title = intent.getStringExtra(EXPENSE_TITLE);
        return title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a create screen started here reloads the list; cancelled results
        // keep the current rows.
        if(resultCode == RESULT_OK && requestCode == REFRESH_REQUEST){
            onRefresh(1);
        }
    }

}
