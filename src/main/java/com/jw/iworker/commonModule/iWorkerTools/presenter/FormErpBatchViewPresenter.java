/*
 * Fetches a template by its root view key and either lists its view items for picking or jumps
 * straight to the only one. Grouped items are flattened into one list. When canSelectData is set,
 * only items whose full_char is in it are kept, and type-65 items get the template's view key. The
 * other interface methods have empty bodies.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import com.jw.iworker.commonModule.form.view.ToolsBullAuditLayout;
import com.jw.iworker.commonModule.form.view.ToolsBusinessFlowNodeLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.FromErpBatchViewInterface;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormErpBatchViewPresenter extends BasePresenter<FromErpBatchViewInterface, IWorkerTemplateManager> implements TemplatePresenterInterface {

    /**
     * A whitelist of full_char values; null turns filtering off. It must be set before the
     * template response arrives to take effect.
     */
    private List<String> canSelectData;

    public FormErpBatchViewPresenter(FromErpBatchViewInterface view, IWorkerTemplateManager model) {
        super(view, model);
    }

    @Override
    public void initData() {

    }

    public void setCanSelectData(List<String> canSelectData) {
        this.canSelectData = canSelectData;
    }


    @Override
    public void getTemplateData(String viewKey) {
        M.getTemPlateByRootViewKeyForNet(viewKey, new IWorkerTemplateManager.TemplateDataCallBack() {
            @Override
            public void getTemplateDataSuccessful(TemplateBean templateBean) {
                if (templateBean != null) {
                    try {
                        String viewItems = templateBean.getView_items();
                        String allViewKey = templateBean.getView_key();
                        if (StringUtils.isNotBlank(viewItems)) {
                            List<List<TemplateViewItemBean>> groups = TemplateBeanHelper.getTemplateViewForNet(viewItems);
                            List<TemplateViewItemBean> allData = new ArrayList<>();
                            int size = groups.size();
                            for (int i = 0; i < size; i++) {
                                List<TemplateViewItemBean> arrayBean = groups.get(i);
                                // Example: whitelist ["A","B"] with groups [[A,C],[B]] gives
                                // [A,B], which is shown as a list. A whitelist of ["A"] alone
                                // gives [A], which triggers the jump. Items with a blank full_char
                                // are always dropped here.
                                if (canSelectData != null) {
                                    for (TemplateViewItemBean templateViewItemBean : arrayBean) {
                                        // The view key is set on every type-65 item in a group,
                                        // including items the whitelist then drops.
                                        if (templateViewItemBean.getInput_type() == 65) {
                                            templateViewItemBean.setView_key(allViewKey);
                                        }
                                        String fullChar = templateViewItemBean.getFull_char();
                                        if (StringUtils.isNotBlank(fullChar)) {
                                            if (canSelectData.contains(fullChar)) {
                                                allData.add(templateViewItemBean);
                                            }
                                        }
                                    }
                                } else {
                                    allData.addAll(arrayBean);
                                }

                            }
                            // Only an exact count of one jumps. An empty result still goes to
                            // initTemplateLayout, with an empty list.
                            if (allData.size() == 1) {
                                TemplateViewItemBean itemTemplateViewItemBean = allData.get(0);
                                // This local viewKey hides the method parameter. The jump target
                                // is the item's lookup root view key, not the requested one.
                                String viewKey = itemTemplateViewItemBean.getLookup_root_view_key();
                                V.jumpToOtherActivity(viewKey, itemTemplateViewItemBean.getName(), itemTemplateViewItemBean.getFull_char());
                            } else {
                                V.initTemplateLayout(allData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request is ignored; the view gets no signal.
            @Override
            public void getTemplateDataFail(String message) {

            }
        });
    }

    @Override
    public void getTemplateData(String objectKey, int viewType) {

    }

    @Override
    public void getBillListData(Map<String, Object> param) {

    }

    @Override
    public void saveBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout, String tipMessage) {

    }

    @Override
    public void sendBillToNet(Object templateLayout, ToolsBusinessFlowNodeLayout appointLayout, ToolsBullAuditLayout toolsBullAuditLayout) {

    }

    /**
     * Returns null, not an empty list, for blank input.
     */
    private List<List<TemplateViewItemBean>> initTemplatesData(String virwItems) {
        List<List<TemplateViewItemBean>> groups = null;
        if (StringUtils.isNotBlank(virwItems)) {
            groups = TemplateBeanHelper.getTemplateViewForNet(virwItems);
        }
        return groups;
    }

}
