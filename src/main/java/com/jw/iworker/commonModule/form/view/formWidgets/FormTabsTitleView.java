/*
 * Entry title widget used under tabs: it opens its target page with the back-result model plus an
 * entry_is_for_tabs flag, and keeps its row value text empty whenever data is set or returned. Its
 * result is the first row of the entry data as a JSON string. Items whose structure is header skip
 * the inherited handling of values passed back from the child layout.
 */
package com.jw.iworker.commonModule.form.view.formWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;

/**
 * tabs下面的标题
 */
public class FormTabsTitleView extends FormEntryTitleView {

    public FormTabsTitleView(Context context) {
        super(context);
    }

    public FormTabsTitleView(Context context, boolean isDetail) {
        super(context, isDetail);
    }

    public FormTabsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormTabsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void postReturnResultModelToPage(Intent intent) {
        // A null intent starts nothing; otherwise the page is launched directly from this view's
        // context with the result model attached.
        if (intent != null) {
            BackResultModel returnResult = getBackResultModel();
            intent.putExtra(RETURN_RESULT_MODEL, returnResult);
            intent.putExtra("entry_is_for_tabs", true);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void setViewData(String viewData) {
        super.setViewData(viewData);
        // Blanked after the parent call so the text the parent shows for the data never stays
        // visible in this row.
        getBaseStyleContentLayout().setValue("");
    }

    @Override
    protected void backAction(String backModel) {
        super.backAction(backModel);
        // Same blanking as setViewData, applied after the parent handles a returned value.
        getBaseStyleContentLayout().setValue("");
    }

    @Override
    protected String getResultValues() {
        // When a layout simulator exists and the entry array is non-empty, only element 0 becomes
        // value; e.g. [{"a":1},{"a":2}] gives {"a":1}. Otherwise the previously stored value is
        // returned unchanged.
        if (templateLayoutSimulator != null) {
            JSONArray resultJson = getResultDataArr();
            if (resultJson != null && resultJson.size() > 0) {
                JSONObject resultObject = resultJson.getJSONObject(0);
                value = resultObject.toJSONString();
            }
        }
        return value;
    }

    /**
     * 在子布局中处理回传过来的值，header 结构的不处理
     *
     * @param itemKey
     * @param valuesObject
     */
    @Override
    public void dealWithEntryItemBean(String itemKey, Object valuesObject) {
        TemplateViewItemBean formWidgetModel = getFormWidgetModel();
        // Header-structured items stop here, so values passed back from the child layout are not
        // handled for them; any other structure, or a null model, goes to the parent.
        if (formWidgetModel != null && "header".equalsIgnoreCase(formWidgetModel.getStructure())) {
            return;
        }
        super.dealWithEntryItemBean(itemKey, valuesObject);
    }
}
