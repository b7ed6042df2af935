/*
 * Static helpers that connect a form template (TemplateLayout) to bill data and to control rules,
 * with no state kept between calls. getConverLayout builds a clickable row for a related-document
 * count. eventItemValControl and dealWithControlValue find form views by item key and hide, show,
 * fill or enable them. Rules whose views are not found are handed back to the layout.
 * initBillDetail parses header JSON into views by database field name and sends each entry's data
 * array to views with a matching structure, through initDetailView and setEntryData.
 * isCompanyHasBatch reads a batch flag from the locally stored template info.
 */
package com.jw.iworker.commonModule.iWorkerTools.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsHeaderControlEntryModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsItemValControlModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsDetailAssociatedOrderListActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpAssociationClickedActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.RelationItemParamBean;
import com.jw.iworker.module.taskFlow.ui.TaskFlowListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ToolsBusinessHelp {


    /**
     * Builds a row that shows the bean's name on the left and its qty on the right. object_key is
     * read when the row is clicked, not when it is built, so later changes to the bean change
     * where the click goes. The key "bill_taskflow" opens TaskFlowListActivity with a
     * RelationItemParamBean built from the bean, the bill id and the current object key. Every
     * other key opens ToolsDetailAssociatedOrderListActivity with the key, rule key, title,
     * direction, current key and bill id.
     */
    @NonNull
    public static ContentRelativeLayout getConverLayout(final Context context,
                                                        final String currentObjectKey,
                                                        final long bill_id,
                                                        final ToolsConvertBean toolsConvertBean) {
        ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(context);
        contentRelativeLayout.setLeftTextViewText(toolsConvertBean.getName());
        contentRelativeLayout.setRightTextViewText(String.valueOf(toolsConvertBean.getQty()));
        contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String object_key = toolsConvertBean.getObject_key();
                Intent mIntent = new Intent();
                switch (object_key)
                {
                    case "bill_taskflow":
                        mIntent.setClass(context, TaskFlowListActivity.class);
                        mIntent.putExtra("relation_bill_flag", true);
                        // The task-flow list gets its relation data only through this bean and the
                        // relation_bill_flag extra, not through the separate extras the default
                        // branch sends.
                        RelationItemParamBean relationItemParamBean=ErpAssociationClickedActivity.getRelationItemParamBean(toolsConvertBean,bill_id,currentObjectKey);
                        mIntent.putExtra("relation_param_bean", relationItemParamBean);
                        context.startActivity(mIntent);
                        break;
                    default:
                        mIntent.setClass(context, ToolsDetailAssociatedOrderListActivity.class);
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.OBJECT_KEY, object_key);
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.RULE_KEY, toolsConvertBean.getRule_key());
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.LIST_TITLE, toolsConvertBean.getName());
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.DIRECTION,toolsConvertBean.getDirection());
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.CURRENT_OBJECT_KEY,currentObjectKey);
                        mIntent.putExtra(ToolsDetailAssociatedOrderListActivity.BILL_ID, bill_id);
                        context.startActivity(mIntent);
                        break;
                }
            }
        });


        return contentRelativeLayout;
    }


    /**
     * Synchronized on the class, so two threads can't apply rules to layouts at the same time. A
     * null entry model does nothing. Each rule is applied through dealWithControlValue, and any
     * rule that names a view the layout does not hold is collected. If any were collected, they
     * are wrapped in a new entry model with the same item key and passed to
     * templateLayout.setToolsItemValControlModels.
     */
    public static synchronized void eventItemValControl(TemplateLayoutTagModel tagNumModel, ToolsHeaderControlEntryModel toolsHeaderControlEntryModel, TemplateLayout templateLayout) {
        if (toolsHeaderControlEntryModel != null) {
            String itemKey = toolsHeaderControlEntryModel.getItemKey();
            List<ToolsItemValControlModel> noSelectControlModel = new ArrayList<>();
            List<ToolsItemValControlModel> tools;
            tools = toolsHeaderControlEntryModel.getToolsItemValControlModels();
            for (ToolsItemValControlModel toolsItemValControlModel : tools) {
                List<ToolsItemValControlModel> models = dealWithControlValue(tagNumModel, toolsItemValControlModel, templateLayout);
                if (models != null) {
                    noSelectControlModel.addAll(models);
                }
            }
            // The layout is only called when at least one rule went unmatched, so a fully applied
            // entry leaves its stored rules untouched.
            if (CollectionUtils.isNotEmpty(noSelectControlModel)) {
                ToolsHeaderControlEntryModel noSelectHeardControlEntryModel = new ToolsHeaderControlEntryModel();
                noSelectHeardControlEntryModel.setItemKey(itemKey);
                noSelectHeardControlEntryModel.setToolsItemValControlModels(noSelectControlModel);
                templateLayout.setToolsItemValControlModels(noSelectHeardControlEntryModel);
            }
        }
    }


    /**
     * A rule's item_key can name several views, split by StringUtils.converStrToList. For each
     * key, the action code decides the effect: 0 hides the view (GONE), 1 shows it, 2 replaces its
     * post values with the rule's values object, and 3 calls setBaseFormViewEnable; any other code
     * does nothing. The rule is added to the result once per key that has no view, so a rule with
     * two missing keys appears twice. Returns null when every key matched or the key list was
     * empty.
     */
    private static List<ToolsItemValControlModel> dealWithControlValue(TemplateLayoutTagModel tagNumModel, ToolsItemValControlModel toolsItemValControlModel, TemplateLayout templateLayout) {
        List<ToolsItemValControlModel> noSelectControlModel = null;
        String itemKeyString = toolsItemValControlModel.getItem_key();
        List<String> keyList = StringUtils.converStrToList(itemKeyString);
        for (String itemKey : keyList) {
            BaseFormView baseFormView = templateLayout.getToolsViewForItemKey(tagNumModel, itemKey);
            int action = toolsItemValControlModel.getAction();
            if (baseFormView != null) {
                if (action == 0) {
                    baseFormView.setVisibility(View.GONE);
                } else if (action == 1) {
                    baseFormView.setVisibility(View.VISIBLE);
                } else if (action == 2) {
                    // The view's own BackResultModel is changed in place and then passed back
                    // through setBackModel.
                    BackResultModel backResultModel = baseFormView.getBackResultModel();
                    backResultModel.setPostValues(toolsItemValControlModel.getValuesObject());
                    baseFormView.setBackModel(backResultModel);
                } else if (action == 3) {
                    baseFormView.setBaseFormViewEnable();
                }
            } else {
                // Created lazily, so a rule whose keys all match yields null rather than an empty
                // list.
                if (noSelectControlModel == null) {
                    noSelectControlModel = new ArrayList<>();
                }
                noSelectControlModel.add(toolsItemValControlModel);
            }
        }

        return  noSelectControlModel;
    }

    /**
     * header is a JSON object string and entrys is a JSON array string. Any exception, such as
     * malformed JSON, is caught and printed. If the header is valid but entrys is not, the header
     * values stay applied and no entries are filled.
     */
    public static void initBillDetail(ToolsBillDetailModel toolsBillDetailModel, TemplateLayout templateLayout)
    {
        try
        {
            String header = toolsBillDetailModel.getHeader();
            String entrys = toolsBillDetailModel.getEntrys();
            if(StringUtils.isNotBlank(header))
            {
                JSONObject headerObject = JSONObject.parseObject(header);
                if(headerObject != null)
                {
                    // Every view in the layout is offered the header object; views whose field is
                    // absent from the header are left as they are.
                    List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
                    if(CollectionUtils.isNotEmpty(baseFormViews))
                    {
                        for(BaseFormView baseFormView : baseFormViews)
                        {
                            initDetailView(baseFormView, headerObject);
                        }
                    }
                }
            }
            if(StringUtils.isNotBlank(entrys))
            {
                JSONArray entrysArray = JSONArray.parseArray(entrys);
                int entrySize = entrysArray.size();
                for(int i=0;i<entrySize;i++)
                {
                    JSONObject entryObject = entrysArray.getJSONObject(i);
                    // structure starts empty, takes "name" and is then overridden by "structure"
                    // if both exist. For example, {"name":"a","structure":"b","data":[…]} is
                    // routed as "b". An entry with neither key, or with no data, is skipped.
                    String structure = "";
                    JSONArray dataArray = null;
                    if(entryObject.containsKey("name"))
                    {
                        structure = entryObject.getString("name");
                    }
                    if(entryObject.containsKey("structure"))
                    {
                        structure = entryObject.getString("structure");
                    }
                    if(entryObject.containsKey("data"))
                    {
                        dataArray = entryObject.getJSONArray("data");
                    }
                    if(StringUtils.isNotBlank(structure) && dataArray != null)
                    {
                        setEntryData(structure, dataArray, templateLayout);
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Matches the view's db_field_name against a key in dataJson and passes the value as a string.
     * Example: a header {"qty":3} and a view with db_field_name "qty" leads to setViewData("3"). A
     * missing key, a JSON null, or the text "null" in any case leaves the view's current data
     * unchanged.
     */
    public static void initDetailView(BaseFormView baseFormView, JSONObject dataJson) {

        TemplateViewItemBean templateViewItemBean = baseFormView.getFormWidgetModel();
        if(templateViewItemBean != null)
        {
            String dbFieldName = templateViewItemBean.getDb_field_name();
            if (StringUtils.isNotBlank(dbFieldName) && dataJson.containsKey(dbFieldName)) {
                String fieldValue = dataJson.getString(dbFieldName);
                if (fieldValue != null && !fieldValue.equalsIgnoreCase("null")) {
                    baseFormView.setViewData(fieldValue);
                }
            }
        }
    }

    /**
     * Every view whose structure equals the given one, case-sensitively, gets the whole data array
     * serialized back to JSON text. Several views can receive the same array, and views with no
     * model or a blank structure are skipped.
     */
    public static void setEntryData(String structure, JSONArray dataArray, TemplateLayout templateLayout)
    {
        if(StringUtils.isNotBlank(structure) && dataArray != null)
        {
            List<BaseFormView> baseFormViews = templateLayout.getListBaseFormView();
            if(CollectionUtils.isNotEmpty(baseFormViews))
            {
                for(BaseFormView baseFormView : baseFormViews)
                {
                    TemplateViewItemBean templateViewItemBean =  baseFormView.getFormWidgetModel();
                    if(templateViewItemBean != null)
                    {
                        String viewStructure = templateViewItemBean.getStructure();
                        if(StringUtils.isNotBlank(viewStructure))
                        {
                            if(viewStructure.equals(structure))
                            {
                                baseFormView.setViewData(dataArray.toJSONString());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the stored ToolsTemplateInfoModel whose view_key equals viewKey and returns its
     * batch_is_open flag. A blank key or no stored record gives false.
     */
    public static boolean isCompanyHasBatch(String viewKey) {
        if(StringUtils.isNotBlank(viewKey))
        {
            RealmObject realmObject = DbHandler.findById(ToolsTemplateInfoModel.class, "view_key", viewKey);
            if(realmObject!=null)
            {
                ToolsTemplateInfoModel toolsTemplateInfoModel = (ToolsTemplateInfoModel)realmObject;
                return toolsTemplateInfoModel.isBatch_is_open();
            }
        }

        return false;
    }
}
