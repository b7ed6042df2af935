/*
 * Shows a read-only single-line value with an optional unit label. The number is formatted by the
 * unit precision and thousands setting that ToolsControlsConfigCenter puts into
 * toolsNumberControlModel. backAction and setViewData round to the precision and add separators
 * only to the shown text. getResultValues returns the stored value with commas removed.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.ToolsNumberControlModel;
import com.jw.iworker.commonModule.form.view.FormBaseStyleLayout;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsControlsConfigCenter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.StringUtils;

/**
 * 基础单行输入组件
 *
 */
public class FormDetailSingleView extends NormalFromView<String> {

    /**
     * Value after precision rounding but before thousands separators; it starts empty.
     */
    private String value = "";

    public ToolsNumberControlModel toolsNumberControlModel;

    private boolean isDetail;

    public FormDetailSingleView(Context context) {
        super(context);
    }

    public FormDetailSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormDetailSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormDetailSingleView(Context context, boolean isDetail){
        super(context);
        this.isDetail = isDetail;
    }



    @Override
    protected void initWidgetView(TemplateViewItemBean templateViewItemBean) {
        // The unit and the precision model are set up only when the base layout exists; otherwise
        // later calls create a default model.
        FormBaseStyleLayout formBaseStyleLayout = getBaseStyleContentLayout();
        if(formBaseStyleLayout != null){
            formBaseStyleLayout.setTitle(templateViewItemBean.getName());
            formBaseStyleLayout.setRightArrowIvVisibility(View.GONE);
            setSpecialData(templateViewItemBean.getItem_config());

            toolsNumberControlModel = new ToolsNumberControlModel();
            ToolsControlsConfigCenter.getUnitPrecision(toolsNumberControlModel,templateViewItemBean);
        }
    }

    /**
     * 回传数据后，按精度和千分位设置显示的值
     *
     * @param backModel backModel
     */
    @Override
    protected void backAction(String backModel) {
        value = backModel;
        // Created here when init did not create one, so a value that arrives first still renders,
        // using the model's defaults.
        if (toolsNumberControlModel == null) {
            toolsNumberControlModel = new ToolsNumberControlModel();
        }
        if (toolsNumberControlModel.isSetUnitPrecision()) {
            value = ErpUtils.getStringFormat(value, toolsNumberControlModel.getUnitPrecision());
        }
        if (toolsNumberControlModel.isThousandsSeparator) {
                getBaseStyleContentLayout().setValue(ErpUtils.getThousands(value),getResources().getColor(R.color.black1_666666));

        } else {
                getBaseStyleContentLayout().setValue(value,getResources().getColor(R.color.black1_666666));

        }
    }

    /**
     * 回传的结果，去掉千分位分隔符
     *
     * @return String
     */
    @Override
    protected String getResultValues() {
        // Removes every comma and saves the result back into value, for example "1,234.50" becomes
        // "1234.50".
        if (value != null && value.contains(",")) {
            value = value.replace(",", "");
        }
        return value;
    }

    @Override
    public boolean validForm() {
        return false;
    }


    @Override
    public void setViewData(String viewData) {

        value = viewData;

        if (toolsNumberControlModel == null) {
            toolsNumberControlModel = new ToolsNumberControlModel();
        }
        if (toolsNumberControlModel.isSetUnitPrecision()) {
            value = ErpUtils.getStringFormat(viewData, toolsNumberControlModel.getUnitPrecision());
        }
        if (toolsNumberControlModel.isThousandsSeparator) {
            getBaseStyleContentLayout().setValue(ErpUtils.getThousands(value),getResources().getColor(R.color.black1_666666));
        } else {
                getBaseStyleContentLayout().setValue(value,getResources().getColor(R.color.black1_666666));
        }
        // Unlike backAction, passes the unformatted input as both arguments to
        // detailItemValControl.
        detailItemValControl(viewData,viewData);
    }

    private void setSpecialData(String itemConfig) {
        // A blank config is skipped; a non-blank one is parsed as a JSON object, and a unit key
        // sets the unit label.
        if (StringUtils.isNotBlank(itemConfig)){
            JSONObject jsonObject = JSONObject.parseObject(itemConfig);
            //unit
            if (jsonObject.containsKey("unit")) {
                String unit = jsonObject.getString("unit");
                getBaseStyleContentLayout().setUnitTvData(unit);
            }
        }

    }
}
