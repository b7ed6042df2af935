/*
 * Loads the sales return bill detail and drives its rendering on the view. getTemplateByDataId
 * sends data_id, object_key and the stored company_id, then follows one of two paths. A response
 * containing "businessflow" is handled as a business flow, after which comments are loaded by its
 * post_id. Any other response is parsed as a bill detail, and a second request fetches the
 * template named by the header's detail_view_key. On success, detailBillViewData renders header,
 * conversions, workflow comments, filtered buttons and entry tables, in that order. Then
 * initOldPayViewItemHandle runs, which comes back to oldPayViewItemHandle to hide the template
 * fields for payment status, pay type name and discount total amount, since the view's refund
 * section shows those values.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsSaleBackBillInterface;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 销售退货单详情 逻辑层
 */
public class ErpDetailSaleBackBillPresenter extends ToolsAllTemplePresenter {

    /**
     * Keeps the view with its sale-return interface type so the template callback can call
     * initOldPayViewItemHandle.
     */
    private ToolsSaleBackBillInterface iView;

    public ErpDetailSaleBackBillPresenter(ToolsSaleBackBillInterface view, IWorkerTemplateManager model) {
        super(view, model);
        this.iView = view;
    }


    @Override
    public void getTemplateByDataId(long data_id, final String object_key) {
        // The company id is read from preferences and defaults to 0 when the key is absent.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("data_id", data_id);
        params.put("object_key", object_key);
        params.put("company_id", company_id);
        M.getTemplateByDataIdForNet(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if (response.containsKey("businessflow")) {
                        V.networkSuccessfully(response);
                        ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                        if (toolsBusinessFlowModel != null) {
                            detailBusinessFlowData(toolsBusinessFlowModel);
                        }
                        // postId stays 0 when the businessflow string is blank or has no post_id,
                        // and getComment is still called with that value.
                        long postId = 0L;
                        String postIdStr = toolsBusinessFlowModel.getBusinessflow();
                        if (StringUtils.isNotBlank(postIdStr)) {
                            JSONObject obj = JSONObject.parseObject(postIdStr);
                            if (obj.containsKey("post_id")) {
                                postId = obj.getLongValue("post_id");
                            }
                        }
                        getComment(postId);
                    } else {
                        // The bill path needs two requests: this response supplies the data, and
                        // the template comes from a separate call keyed by detail_view_key.
                        final ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(response);
                        String strHeader = toolsBillDetailModel.getHeader();
                        if (StringUtils.isNotBlank(strHeader)) {
                            JSONObject jsonHeader = JSONObject.parseObject(strHeader);
                            // A header without detail_view_key leaves viewKey empty, and the
                            // template request is still sent.
                            String viewKey = "";
                            if (jsonHeader.containsKey("detail_view_key")) {
                                viewKey = jsonHeader.getString("detail_view_key");
                            }
                            M.getTemPlateByViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
                                @Override
                                public void getTemplateDataSuccessful(TemplateBean templateBeen) {
                                    V.networkSuccessfully(null);
                                    if (templateBeen != null) {
                                        V.setTemplateTitle(templateBeen.getShow_name());
                                        V.setToolsDetailDataVolumeViewData(templateBeen, true);
                                        detailBillViewData(toolsBillDetailModel, templateBeen);
                                        // Runs after detailBillViewData, so the refund section
                                        // added during the header render is already in place when
                                        // the old fields are hidden; a null template skips both
                                        // steps.
                                        iView.initOldPayViewItemHandle();
                                    }
                                }

                                @Override
                                public void getTemplateDataFail(String message) {
                                    V.networkFailure();
                                    ToastUtils.showShort("模板获取失败");
                                }
                            });
                        } else {
                            // A blank header ends the bill path as a failure, and no template
                            // request is made.
                            V.networkFailure();
                        }
                    }
                } else {
                    V.networkFailure();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                V.networkFailure();
            }
        });
    }

    /**
     * 隐藏旧的支付信息字段
     */
    public void oldPayViewItemHandle(TemplateLayout templateLayout) {
        // A null layout or an empty view list does nothing. For a matching field, both the model's
        // is_visible flag and the view's visibility are cleared, so the field is hidden in the
        // model as well as on screen.
        if (templateLayout != null) {
            List<BaseFormView> listBaseFormView = templateLayout.getListBaseFormView();
            if (CollectionUtils.isNotEmpty(listBaseFormView)) {
                for (BaseFormView baseFormView : listBaseFormView) {
                    TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
                    if ("payment_status_name".equals(templateViewItemBean.getDb_field_name())
                            || "pay_type_name".equals(templateViewItemBean.getDb_field_name())
                            || "discount_total_amt".equals(templateViewItemBean.getDb_field_name())) {
                        templateViewItemBean.setIs_visible(false);
                        baseFormView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void detailBillViewData(ToolsBillDetailModel toolsBillDetailModel, TemplateBean templateBeanResponse) {
        // A missing model or template renders nothing.
        if (toolsBillDetailModel == null || templateBeanResponse == null) {
            return;
        }
        // One outer try covers every step, so an exception in a later step leaves the earlier
        // steps already applied and skips the rest.
        try {
            //头部信息
            String header = toolsBillDetailModel.getHeader();
            //按钮信息
            String btns = toolsBillDetailModel.getBtns();
            //分录表格
            String entrys = toolsBillDetailModel.getEntrys();
            //流程信息
            String workflow = toolsBillDetailModel.getWorkflow();
            //转换关系
            String convert = toolsBillDetailModel.getConvert();

            // Stays 0 unless the workflow carries apptype; it is passed to initBillAction below.
            int operation_type = 0;

            if (StringUtils.isNotBlank(header)) {
                JSONObject jsonHeader = JSONObject.parseObject(header);
                if (null != jsonHeader) {
                    // The header is rendered first; on this screen that call also builds the
                    // refund section.
                    V.initDetailHeaderView(templateBeanResponse, jsonHeader);
                    long builder_id = 0L;
                    String creater_name = "";
                    if (jsonHeader.containsKey("builder_id")) {
                        builder_id = jsonHeader.getLongValue("builder_id");
                    }
                    if (jsonHeader.containsKey("builder_name")) {
                        creater_name = jsonHeader.getString("builder_name");
                    }
                    // builder_id defaults to 0 when absent, and the builder is shown only when a
                    // user is found for it.
                    MyUser builderUser = M.getUserById(builder_id);
                    if (builderUser != null) {
                        V.initBuilderUser(builderUser, creater_name);
                    }
                    // Conversions are processed only when the header parsed, because object_key
                    // and data_id come from it; their failures are caught here so workflow,
                    // buttons and entries still render.
                    if (StringUtils.isNotBlank(convert)) {
                        try {
                            String object_key = jsonHeader.getString("object_key");
                            long data_id = jsonHeader.getLongValue("data_id");
                            JSONArray jsonConvert = JSONArray.parseArray(convert);
                            detailConvert(jsonConvert, object_key, data_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            // The workflow is handled before the buttons because operation_type must be known when
            // initBillAction runs.
            if (StringUtils.isNotBlank(workflow)) {
                JSONObject jsonWorkflow = JSONObject.parseObject(workflow);
                if (jsonWorkflow.containsKey("apptype")) {
                    operation_type = jsonWorkflow.getIntValue("apptype");
                }
                if (jsonWorkflow.containsKey("id")) {
                    long postId = jsonWorkflow.getLongValue("id");
                    getComment(postId);
                }
            }

            if (StringUtils.isNotBlank(btns)) {
                ErpButton toolsBillActionBean = JSON.parseObject(btns, ErpButton.class);
                // Buttons are filtered before initBillAction, so the removed buttons are never
                // shown.
                btnFilterHandler(header, toolsBillActionBean);
                V.initBillAction(toolsBillActionBean, toolsBillDetailModel, operation_type);
            }

            if (StringUtils.isNotBlank(entrys)) {
                JSONArray array = JSONArray.parseArray(entrys);
                int SIZE = array.size();
                for (int i = 0; i < SIZE; i++) {
                    JSONObject jsonTemp = array.getJSONObject(i);
                    String name = "";
                    JSONArray data = null;
                    if (jsonTemp.containsKey("name")) {
                        name = jsonTemp.getString("name");
                    }
                    if (jsonTemp.containsKey("data")) {
                        data = jsonTemp.getJSONArray("data");
                    }
                    // An entry is shown only when it has both a non-blank name and a data array;
                    // other entries are skipped without error.
                    if (StringUtils.isNotBlank(name) && data != null) {
                        V.setToolsDetailDataVolumeViewEntryData(name, data);
                    }

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按钮处理
     */
    private void btnFilterHandler(String header, ErpButton toolsBillActionBean) {
        // Parses the raw header again. Only bill_status matching the Z status code, ignoring case,
        // triggers filtering, and only when a bill button list exists and is not empty.
        if (StringUtils.isNotBlank(header)) {
            JSONObject jsonHeader = JSONObject.parseObject(header);
            if (null != jsonHeader && jsonHeader.containsKey("bill_status")) {
                String bill_status = jsonHeader.getString("bill_status");
                //单据状态为 Z 时：隐藏 “erp_submit”和"submit_pay" 按钮
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_Z.getCode().equalsIgnoreCase(bill_status)) {
                    if (toolsBillActionBean != null && CollectionUtils.isNotEmpty(toolsBillActionBean.getBill())) {
                        try {
                            // Removing through the iterator edits the list in place while walking
                            // it. For example, bill keys erp_submit, submit_pay and X leave only
                            // X.
                            Iterator<ErpButton.Button> iterator = toolsBillActionBean.getBill().iterator();
                            while (iterator.hasNext()) {
                                ErpButton.Button button = iterator.next();
                                if (button.key.equalsIgnoreCase("erp_submit") || button.key.equalsIgnoreCase("submit_pay")) {
                                    iterator.remove();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
