/*
 * Create screen that plugs ToolsActualReturnManagementCenter into the template form as both its
 * event center and its pre-click plugin. It hands bill-type setup, pushed data, extra parameters
 * and required-field checks to that center. The center is created in
 * createToolsEventBusManagementCenter, which must run before initView and initData use it. After
 * the template loads, stored back-section config is applied for actual returned money bills, and
 * then any otherParam values are filled in.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.expectbill;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEventBusManagementCenter;
import com.jw.iworker.db.Helper.PreferFlowTypeModelHelper;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CreateItemUtils;

public class ToolsCreateActualReturnedActivity extends NewTemplateActivity {

    private ToolsActualReturnManagementCenter actualReturnManagementCenter;

    @Override
    protected void initView() {
        super.initView();
        templateLayout.setPreClickPlugin(actualReturnManagementCenter);
    }

    @Override
    protected void initData() {
        super.initData();
        actualReturnManagementCenter.setObjectKey(objectKey);
        if (ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {
            PreferFlowTypeModelHelper.preferFlowTypeIncreasing(CreateItemUtils.RETURNED_MONEY_INDEX, getString(R.string.flow_return_money), "");
        }
    }

    @Override
    protected ToolsEventBusManagementCenter createToolsEventBusManagementCenter() {
        actualReturnManagementCenter = new ToolsActualReturnManagementCenter();
        return actualReturnManagementCenter;
    }

    @Override
    public void getTemplateSuccessfully() {
        super.getTemplateSuccessfully();
        TemplateBean templateBean = newTemplatePresenter.getmTemplateBean();
        if (templateBean != null) {
            String objectKey = templateBean.getObject_key();
            if (ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key().equals(objectKey)) {
                actualReturnManagementCenter.initBaseAllConfig(templateLayout);
            }
        }
        initTemplateLayoutOtherParam();
    }

    private void initTemplateLayoutOtherParam() {
        if (CollectionUtils.isNotEmpty(otherParam)) {
            // The object key is set again so that the custom item keys are in place before
            // otherParam values are routed to views.
            actualReturnManagementCenter.setObjectKey(objectKey);
            actualReturnManagementCenter.initTemplateLayoutOtherParam(templateLayout, otherParam);
        }
    }

    @Override
    protected boolean submitValidate() {
        // The center's check runs first; when it fails, its toast is shown and base validation is
        // skipped by the short-circuit.
        boolean validate = actualReturnManagementCenter.submitValidate();
        return validate && super.submitValidate();
    }

    @Override
    public void initPushData() {
        super.initPushData();
        // Only pushed bills with a non-empty parsed header fill the header views from the source
        // bill.
        if (isPush && toolsBillDetailModel != null) {
            String header = toolsBillDetailModel.getHeader();
            JSONObject jsonObject = JSONObject.parseObject(header);
            if (CollectionUtils.isNotEmpty(jsonObject)) {
                actualReturnManagementCenter.initPushTemplateData(templateLayout, jsonObject);
            }
        }
    }
}
