/*
 * Shows filtered flow results as a plain list. Each element of the data array becomes a MyFlow
 * through FlowHelper and is bound with FlowFlowViewHolder on act_flow_item_layout, while request,
 * paging and the empty state come from BaseResultListActivity.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.FlowFlowViewHolder;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlowFlowResultActivity extends BaseResultListActivity<MyFlow> {
    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Every element becomes one list entry, in array order, and is cast to JSONObject directly.
     */
    @Override
    protected List<MyFlow> parse(JSONArray response) {
        List<MyFlow> list = new ArrayList<>();
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                JSONObject object = (JSONObject) response.get(i);
                MyFlow result = FlowHelper.singleInfoWithDictionary(object);
                list.add(result);
            }
        }
        return list;
    }

    /**
     * Returns the same tag resource as MemberResultActivity.
     */
    @Override
    protected int getActivityTag() {
        return R.integer.MemberResultActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_flow_item_layout, null);
        FlowFlowViewHolder viewHolder = new FlowFlowViewHolder(this,view,mListData);
        return viewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "流程";
    }
}
