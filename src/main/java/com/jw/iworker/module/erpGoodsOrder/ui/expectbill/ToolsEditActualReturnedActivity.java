/*
 * Drives the edit form for an actual-returned bill by pairing the template editor with a
 * ToolsActualReturnManagementCenter. The center is created when the superclass asks for its
 * event-bus center, then fed the object key, template data and source-bill entries as the
 * superclass loads them. It is consulted before submission, and gets the full base configuration
 * once a network response arrives for the actual-returned-money bill type.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.expectbill;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;

public class ToolsEditActualReturnedActivity extends EditTemplateActivity {
    private ToolsActualReturnManagementCenter actualReturnManagementCenter;
    @Override
    protected void initView() {
        super.initView();
        // This uses the field set in createToolsEventBusManagementCenter, so that factory must
        // have run before initView, or the plugin would be null.
        templateLayout.getTemplateLayout().setPreClickPlugin(actualReturnManagementCenter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        actualReturnManagementCenter = new ToolsActualReturnManagementCenter();
        return actualReturnManagementCenter;
    }


    @Override
    public void initTemplateData(TemplateBean templateBean, JSONObject jobj) {
        super.initTemplateData(templateBean, jobj);
        TemplateLayout templateLayout = this.templateLayout.getTemplateLayout();
        // The object key is set before initPushTemplateData so the center already holds it when
        // the pushed data is processed.
        actualReturnManagementCenter.setObjectKey(jobj.getString("object_key"));
        actualReturnManagementCenter.initPushTemplateData(templateLayout,jobj);
    }

    @Override
    public void setTemplateEntryData(String entry_key, JSONArray enG) {
        super.setTemplateEntryData(entry_key, enG);
        TemplateLayout templateLayout = this.templateLayout.getTemplateLayout();
        actualReturnManagementCenter.setSourceBillData(templateLayout,enG);
    }

    @Override
    protected boolean submitValidate() {
        // The center's check runs first; because && short-circuits, the superclass validation is
        // skipped whenever the center rejects.
        return actualReturnManagementCenter.submitValidate() && super.submitValidate();
    }

    @Override
    public void networkSuccessfully(JSONObject resp) {
        super.networkSuccessfully(resp);
        TemplateBean templateBean = editTemplatePresenter.getmTemplateBean();
        if(null != templateBean) {
            String object_key = templateBean.getObject_key();
            // Comparing from the enum constant keeps a null object_key from throwing; other bill
            // types skip the extra configuration.
            if(ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(object_key)) {
                actualReturnManagementCenter.initBaseAllConfig(templateLayout.getTemplateLayout());
            }

        }
    }
}
