/*
 * Loads a store sale bill's detail: one request sends data_id, object_key and the company id
 * stored in preferences, and the reply decides the path. A reply with "businessflow" goes to the
 * view unchanged, becomes a business-flow model, and its flow JSON supplies the post_id used to
 * load comments. Any other reply is parsed as a bill. The detail_view_key in the bill's header
 * picks a template, and four payment fields are hidden in it before the view is filled.
 * ToolsStoreSaleDetailActivity shows those values in its own payment block instead.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsAllTemplateInterface;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店销售单据详情实现
 *
 */
public class ToolsStoreSaleDetailPresenter extends ToolsAllTemplePresenter {
    public ToolsStoreSaleDetailPresenter(ToolsAllTemplateInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    @Override
    public void getTemplateByDataId(long data_id, String object_key) {
        // The stored value is cast to Long. The default is 0L when the key is absent.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("data_id", data_id);
        param.put("object_key", object_key);
        param.put("company_id", company_id);
        M.getTemplateByDataIdForNet(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is reported to the view as a failure.
                if (response != null) {
                    if (response.containsKey("businessflow")) {
                        // Success is reported with the raw reply before any parsing.
                        V.networkSuccessfully(response);
                        ToolsBusinessFlowModel toolsBusinessFlowModel = ToolsBusinessFlowDetailHelper.detailBusinessFlowData(response);
                        if(toolsBusinessFlowModel != null) {
                            detailBusinessFlowData(toolsBusinessFlowModel);
                        }

                        // post_id stays 0 when the model, the flow string or its post_id key is
                        // missing. getComment is still called with 0.
                        long post_id = 0;
                        String businesFlow = toolsBusinessFlowModel != null ? toolsBusinessFlowModel.getBusinessflow() : null;
                        if(StringUtils.isNotBlank(businesFlow)){
                            JSONObject businessFlowObject = JSONObject.parseObject(businesFlow);
                            if(businessFlowObject.containsKey("post_id")){
                                post_id = businessFlowObject.getLongValue("post_id");
                            }
                        }
                        getComment(post_id);

                    } else {
                        // If the header is blank, no template is requested and the view gets
                        // networkFailure.
                        final ToolsBillDetailModel toolsBillDetailModel= ToolsBillDetailHelper.parsingToolsBillDetail(response);
                        String header = toolsBillDetailModel.getHeader();
                        if (StringUtils.isNotBlank(header)) {
                            JSONObject jsonObject = JSONObject.parseObject(header);
                            // A header without detail_view_key sends an empty key to the template
                            // lookup.
                            String detail_view_key = "";
                            if (jsonObject.containsKey("detail_view_key")) {
                                detail_view_key = jsonObject.getString("detail_view_key");
                            }
                            M.getTemPlateByViewKeyForNet(detail_view_key, new IWorkerTemplateManager.TemplateDataCallBack() {
                                @Override
                                public void getTemplateDataSuccessful(TemplateBean templateBean) {
                                    // Payment fields are hidden before the view reads the
                                    // template.
                                    filterTemplatePayInfo(templateBean);
                                    // Success is reported even for a null template. In that case
                                    // no title, template views or bill data are set.
                                    V.networkSuccessfully(null);
                                    if (templateBean != null) {
                                        V.setTemplateTitle(templateBean.getShow_name());
                                        V.setToolsDetailDataVolumeViewData(templateBean,true);
                                        detailBillViewData(toolsBillDetailModel, templateBean);
                                    }
                                }
                                @Override
                                public void getTemplateDataFail(String meg) {
                                    V.networkFailure();
                                    ToastUtils.showShort("模板获取失败");
                                }
                            });
                        } else {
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
                // Volley transport errors take the same failure path as a null reply.
                V.networkFailure();
            }
        });
    }


    /**
     * Items whose db_field_name matches one of four payment fields, ignoring case, are set
     * invisible in every group. Items with a null field name are left alone. The changes are made
     * to objects parsed from the view_items string, so they reach the template only when the list
     * is written back as JSON at the end.
     */
    private void filterTemplatePayInfo(TemplateBean templateBean) {
        if(templateBean != null){
            String view_items = templateBean.getView_items();
            if (StringUtils.isNotBlank(view_items)) {
                List<List<TemplateViewItemBean>> templateViews = TemplateBeanHelper.getTemplateViewForNet(view_items);
                if (!CollectionUtils.isEmpty(templateViews)) {
                    int groupSize =templateViews.size();
                    for(int i=0;i<groupSize;i++){
                        List<TemplateViewItemBean> templateArray=templateViews.get(i);

                        int templateSize = templateArray.size();
                        for(int j=0;j<templateSize;j++){

                            TemplateViewItemBean templateViewItemBean = templateArray.get(j);
                            if(templateViewItemBean.getDb_field_name()!=null&&
                                    (templateViewItemBean.getDb_field_name().equalsIgnoreCase("pay_type_code")
                                    ||templateViewItemBean.getDb_field_name().equalsIgnoreCase("pay_type_name")
                                    ||templateViewItemBean.getDb_field_name().equalsIgnoreCase("payment_status_name")
                                    ||templateViewItemBean.getDb_field_name().equalsIgnoreCase("paid_in_amount"))){
                                templateViewItemBean.setIs_visible(false);
                            }

                        }
                    }
                }
                // The list is written back whenever view_items was non-blank, even if no item
                // matched.
                templateBean.setView_items(JSON.toJSONString(templateViews));
            }
        }

    }
}
