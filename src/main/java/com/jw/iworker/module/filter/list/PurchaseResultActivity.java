/*
 * Shows filtered purchase orders as ErpFlowModel rows bound with PurchaseViewHolder on
 * erp_order_list_item. Request, paging and the empty state come from BaseResultListActivity.
 */
package com.jw.iworker.module.filter.list;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.PurchaseViewHolder;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PurchaseResultActivity extends BaseResultListActivity<ErpFlowModel> {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected List<ErpFlowModel> parse(JSONArray response) {
        // The array is serialized back to JSON text and parsed by fastjson into ErpFlowModel by
        // field name. The base class passes only non-empty arrays here.
        List<ErpFlowModel> erpFlowModels = JSON.parseArray(response.toJSONString(), ErpFlowModel.class);
        List<ErpFlowModel> list = new ArrayList<>();
        // A null or empty parse result yields an empty list.
        if (CollectionUtils.isNotEmpty(erpFlowModels)) {
            list.addAll(erpFlowModels);
        }
        return list;
    }

    @Override
    protected int getActivityTag() {
        // Returns the same tag resource as MemberResultActivity.
        return R.integer.MemberResultActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.erp_order_list_item, null);
        PurchaseViewHolder viewHolder = new PurchaseViewHolder(this,view,mListData);
        return viewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "采购订单";
    }
}
