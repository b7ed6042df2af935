/*
 * Timeline screen showing leave-request flows as MyFlow items in the mListData list held by
 * TimeLineActivity. parseData turns each JSON object into a MyFlow and appends it to mListData,
 * which FlowViewHolder also reads. getLastDataMaxTime derives a value from the last item's
 * created_at.
 */
package com.jw.iworker.module.homepage.ui.report;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.FlowViewHolder;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HybridLeaveListActivity extends TimeLineActivity<MyFlow> {

    @Override
    protected int getActivityTag() {
        return R.integer.HybridLeaveListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_flow_item_layout, null);
        return new FlowViewHolder(this, view, mListData);
    }

    @Override
    protected String getMiddleTitleText() {
        // The title comes from the to_header extra. A missing or blank extra falls back to 请假.
        String to_header = getIntent().getStringExtra("to_header");
        if (!StringUtils.isNotBlank(to_header)){
            to_header = "请假";
        }
        return to_header;
    }

    @Override
    protected void parseData(JSONArray response) {
        // A null or empty response adds nothing, and null entries inside the array are skipped.
        if (response != null && response.size() > 0) {
            List<MyFlow> list =new ArrayList<>();
            for (int i = 0; i < response.size(); i++) {
                JSONObject mPostJson = response.getJSONObject(i);
                if (mPostJson != null) {
                    MyFlow flow = FlowHelper.singleInfoWithDictionary(mPostJson);
                    list.add(flow);
                }
            }
            // Items are appended, so earlier pages stay in the list.
            mListData.addAll(list);
        }
    }

    @Override
    protected String getLastDataMaxTime() {
        // Needs a non-empty list, since get(size - 1) throws on an empty one. The last item's
        // created_at is divided by 1000, so 5000 gives 5, which is returned as "5".
        long max_time = DateUtils.mDoubletoLong(mListData.get(mListData.size() - 1).getCreated_at() / 1000D);
        return "" + max_time;
    }
}
