/*
 * Loads the detail screen of one feeding bill in two chained network requests and passes the
 * parsed pieces to the view. getTemplateByDataId first fetches the bill for a data id, object key
 * and the stored company id. If the bill has a header, it then fetches a fixed detail template.
 * Once both have arrived, the view checks the bill against the template and, if it accepts,
 * receives the title, the layout and every section that detailBillViewData parses. Each failure
 * path ends in V.networkFailure.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsAllTemplateInterface;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ToolsFeedingDetailPresenter extends ToolsAllTemplePresenter {

    private static final String FEED_DETAIL_VIEW_KEY = "dnqkgzpd";

    public ToolsFeedingDetailPresenter(ToolsAllTemplateInterface iView, IWorkerTemplateManager iModel) {
        super(iView, iModel);
    }

    @Override
    public void getTemplateByDataId(long dataId, final String objectKey) {
        // The company id is read from preferences with 0 as the default, so when nothing is stored
        // the request still carries company_id 0 rather than omitting it.
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<>();
        param.put("data_id", dataId);
        param.put("object_key", objectKey);
        param.put("company_id", companyId);
        M.getTemplateByDataIdForNet(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // A null response or a blank header ends the flow here and reports
                // networkFailure.
                if (response != null) {
                    // The parsed model is final because the template callback and
                    // detailBillViewData both read it after the second request returns.
                    final ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(response);
                    String header = toolsBillDetailModel.getHeader();
                    if (StringUtils.isNotBlank(header)) {
                        // The template view key is the fixed constant, not something derived from
                        // objectKey, so every bill opened through this presenter uses the same
                        // detail template.
                        final String detailViewKey = FEED_DETAIL_VIEW_KEY;
                        M.getTemPlateByViewKeyForNet(detailViewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
                            @Override
                            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                                // Success is reported before the bill is checked, so the loading
                                // state ends even when getBillValue returns false and nothing else
                                // is drawn.
                                V.networkSuccessfully(null);
                                boolean flag = V.getBillValue(toolsBillDetailModel, templateBean);
                                // The view is filled only when it accepts the bill and a template
                                // was actually delivered; the template info is cached last, under
                                // the template's own view key.
                                if (flag && templateBean != null) {
                                    V.setTemplateTitle(templateBean.getShow_name());
                                    V.setToolsDetailDataVolumeViewData(templateBean, true);
                                    detailBillViewData(toolsBillDetailModel, templateBean);
                                    TemplateBeanHelper.setInfoToDB(templateBean.getView_key(), templateBean.getInfo());
                                }
                            }

                            @Override
                            public void getTemplateDataFail(String showStr) {
                                V.networkFailure();
                                ToastUtils.showShort("模板获取失败");
                            }
                        });
                    } else {
                        V.networkFailure();
                    }
                } else {
                    V.networkFailure();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error message is shown only when it is non-empty, but networkFailure is
                // reported in every case so the view leaves its loading state.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showShort(error.getMessage());
                }
                V.networkFailure();
            }
        });
    }

    /**
     * Fills the detail screen from the bill's JSON strings in a fixed order: header and builder,
     * convert actions, workflow comments, then entry tables. Nothing happens if either argument is
     * null. Because the outer try wraps every section, a parse failure in one section skips all
     * later ones; for example, malformed workflow JSON leaves the entry tables undrawn.
     */
    @Override
    protected void detailBillViewData(final ToolsBillDetailModel toolsBillDetailModel, final TemplateBean templateBean) {
        if (toolsBillDetailModel != null && templateBean != null) {
            try {
                String header = toolsBillDetailModel.getHeader();
                String btns = toolsBillDetailModel.getBtns();
                String entrys = toolsBillDetailModel.getEntrys();
                String workflow = toolsBillDetailModel.getWorkflow();
                String convert = toolsBillDetailModel.getConvert();
                if (StringUtils.isNotBlank(header)) {
                    JSONObject mJsonObject = JSONObject.parseObject(header);
                    if (mJsonObject != null) {
                        V.initDetailHeaderView(templateBean, mJsonObject);
                        // When builder_id or builder_name is missing, they default to 0 and an
                        // empty string. The user lookup still runs with id 0, and the builder row
                        // is set only if a user comes back.
                        long builderId = 0;
                        String builderName = "";
                        if (mJsonObject.containsKey("builder_id")) {
                            builderId = mJsonObject.getLongValue("builder_id");
                        }
                        if (mJsonObject.containsKey("builder_name")) {
                            builderName = mJsonObject.getString("builder_name");
                        }
                        MyUser builderUser = M.getUserById(builderId);
                        if (builderUser != null) {
                            V.initBuilderUser(builderUser, builderName);
                        }
                        // Convert actions take object_key and data_id from the header, not from
                        // the caller. They have their own try, so a bad convert array does not
                        // stop the workflow or entry sections.
                        if (StringUtils.isNotBlank(convert)) {
                            try {
                                String objectKey = mJsonObject.getString("object_key");
                                long dataId = mJsonObject.getLongValue("data_id");
                                JSONArray jsonArray = JSONArray.parseArray(convert);
                                detailConvert(jsonArray, objectKey, dataId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The workflow's id is the post id whose comments getComment loads; a workflow
                // without an id requests no comments.
                if (StringUtils.isNotBlank(workflow)) {
                    JSONObject workObject = JSONObject.parseObject(workflow);
                    if (workObject.containsKey("id")) {
                        long postId = workObject.getLongValue("id");
                        getComment(postId);
                    }
                }

                // An entry becomes a table only if it has a non-blank name and a data array. For
                // example, given one entry named A with data and one unnamed entry with data, only
                // A reaches the view.
                if (StringUtils.isNotBlank(entrys)) {
                    JSONArray entryArray = JSONArray.parseArray(entrys);
                    int entryArraySize = entryArray.size();
                    for (int i = 0; i < entryArraySize; i++) {
                        JSONObject object = entryArray.getJSONObject(i);
                        String title = "";
                        JSONArray entry_data = null;
                        if (object.containsKey("name")) {
                            title = object.getString("name");
                        }
                        if (object.containsKey("data")) {
                            entry_data = object.getJSONArray("data");
                        }
                        if (StringUtils.isNotBlank(title) && entry_data != null) {
                            V.setToolsDetailDataVolumeViewEntryData(title, entry_data);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
