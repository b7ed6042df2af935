/*
 * Shows filtered dynamic posts. Each JSON object in the data array becomes a MyProjectDynamicModel
 * through MyProjectDynamicHelper.projectDynamicWithJson and is bound with PostViewHolder on
 * item_common_layout. Request, paging and the empty state come from BaseResultListActivity.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.PostViewHolder;
import com.jw.iworker.db.Helper.MyProjectDynamicHelper;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostResultActivity extends BaseResultListActivity<MyProjectDynamicModel> {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected List<MyProjectDynamicModel> parse(JSONArray response) {
        List<MyProjectDynamicModel> list = new ArrayList<>();
        if (response != null && response.size() > 0) {
            // One model per element, in array order. Each element is cast to JSONObject directly.
            for (int i = 0; i < response.size(); i++) {
                JSONObject object = (JSONObject) response.get(i);
                MyProjectDynamicModel result = MyProjectDynamicHelper.projectDynamicWithJson(object);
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
        View view = View.inflate(this, R.layout.item_common_layout, null);
        PostViewHolder viewHolder = new PostViewHolder(this,view,mListData);
        return viewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "动态";
    }
}
