/*
 * Shows a supplier record and wires its action buttons. initBillAction first makes sure the header
 * JSON has an object_key, using "base_supplier" when it is missing or blank. It then builds the
 * bill-flow invoker and adds the action buttons. Last, it calls editInvoke, which reads the add
 * view key, data id and workflow post id into fields. Clicking the action view with id 43 opens
 * EditSupplierToolsActivity with those values, or shows a toast when there is no view key.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.ToolsBillFlowInvoke;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

public class SupplierToolsDetailActivity extends ToolsAllTemplateDetailActivity {

    /**
     * postId, addViewKey and billId are filled by getAddViewKey. A key missing from the header
     * leaves the earlier value, which starts as 0 or null.
     */
    private long postId;
    private String addViewKey;
    private long billId;


    @Override
    public void initBillAction(ErpButton erpButton, ToolsBillDetailModel toolsBillDetailModel, int apptype) {
        // addObjectToHeader changes the model it is given and returns that same model, so
        // editInvoke below also sees the header with object_key set.
        ToolsBillDetailModel realToolsBillDetailModel = addObjectToHeader(toolsBillDetailModel);
        toolsBillFlowInvoke = new ToolsBillFlowInvoke(this,realToolsBillDetailModel);
        actionLayout.addActionBtn(toolsBillFlowInvoke, ActionParse.billActionParse(erpButton, apptype));
        // This runs after addActionBtn, so the lookup for the edit view searches a layout that
        // already holds the added buttons. If no such view is found, no listener is set.
        editInvoke(toolsBillDetailModel);
    }

    private ToolsBillDetailModel addObjectToHeader(ToolsBillDetailModel toolsBillDetailModel) {
        String header = toolsBillDetailModel.getHeader();
        // A blank header is left unchanged. An existing non-blank object_key is kept.
        if (StringUtils.isNotBlank(header)) {
            JSONObject headerObject = JSONObject.parseObject(header);
            if (!headerObject.containsKey("object_key") || StringUtils.isBlank(headerObject.getString("object_key"))) {
                headerObject.put("object_key", "base_supplier");
            }
            toolsBillDetailModel.setHeader(headerObject.toJSONString());
        }
        return toolsBillDetailModel;
    }

    public void editInvoke(ToolsBillDetailModel toolsBillDetailModel) {
        getAddViewKey(toolsBillDetailModel);
        ImageView editView = (ImageView) actionLayout.findViewById(43);
        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is read when the click happens, not when the listener is set.
                    if (StringUtils.isNotBlank(addViewKey)) {
                        Intent intent = new Intent(SupplierToolsDetailActivity.this,EditSupplierToolsActivity.class);
                        intent.putExtra("view_key",addViewKey);
                        intent.putExtra("business_flow_post_id",postId);
                        intent.putExtra("data_id",billId);
                        // Started for a result with EDIT_REQUEST_CODE, so the edit screen's result
                        // comes back to this activity.
                        startActivityForResult(intent,ToolsBillFlowInvoke.EDIT_REQUEST_CODE);
                    }else {
                        ToastUtils.showShort(SupplierToolsDetailActivity.this.getString(R.string.tools_view_key_has_not));
                    }
                }
            });
        }
    }

    private void getAddViewKey(ToolsBillDetailModel toolsBillDetailModel) {
        if (toolsBillDetailModel != null) {
            String header = toolsBillDetailModel.getHeader();
            String workflow = toolsBillDetailModel.getWorkflow();
            if (StringUtils.isNotBlank(header)) {
                JSONObject headerObject = JSONObject.parseObject(header);
                if (headerObject.containsKey("add_view_key")) {
                    addViewKey = headerObject.getString("add_view_key");
                }
                if (headerObject.containsKey("data_id")) {
                    billId = headerObject.getLongValue("data_id");
                }
            }
            if (StringUtils.isNotBlank(workflow)) {
                // The workflow JSON is parsed as a MyFlow, and its id becomes the post id passed
                // to the edit screen.
                MyFlow mFlowDetailsInfo = JSON.parseObject(workflow, MyFlow.class);
                postId = mFlowDetailsInfo.getId();
            }
        }
    }
}
