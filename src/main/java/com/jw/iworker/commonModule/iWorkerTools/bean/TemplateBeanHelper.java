/*
 * Converts server JSON into template beans and resolves lookups against stored template info.
 * inviteTemplateWithDic merges a template object into a detached copy of the stored TemplateBean
 * with the same id, or into a new bean. getTemplateViewForNet turns a nested JSON array string
 * into rows of TemplateViewItemBean through updateTemplateViewForNet. setInfoToDB saves a
 * template's info JSON as a ToolsTemplateInfoModel found by view_key, and getInfoMessage later
 * reads that record back to resolve dotted paths. Realm access comes from the DbHelper base and
 * from DbHandler.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DbHelper;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class TemplateBeanHelper extends DbHelper {


    /**
     * Returns null for null input. Otherwise the result is always unmanaged: either a fresh bean
     * carrying only the id, or copyFromRealm's detached copy of the stored row. Fields set here
     * are therefore not written to Realm by this method. Keys missing from the JSON keep the
     * stored values.
     */
    public static TemplateBean inviteTemplateWithDic(JSONObject templateJson) {

        TemplateBean bean = null;
        if (templateJson != null) {

            // getLongValue gives 0 when id is missing, so such a payload is looked up and built
            // under id 0.
            long id = templateJson.getLongValue("id");

            Realm realm = getRealm();

            TemplateBean oldTemplate = findById(realm,TemplateBean.class, id);

            if (oldTemplate == null){
                bean = new TemplateBean();
                bean.setId(id);

            } else {
                bean = realm.copyFromRealm(oldTemplate);
            }

            updateTemplateBeanForNet(bean, templateJson);

            // Closed only after copyFromRealm, because the managed oldTemplate cannot be read once
            // its Realm is closed.
            closeReadRealm(realm);


        }

        return bean;
    }


    /**
     * 解析模板视图
     */
    public static List<List<TemplateViewItemBean>> getTemplateViewForNet(String viewList) {
        // Never returns null. Blank text or a null parse result gives an empty list. Each inner
        // JSON array becomes one row, in order; for example, [[{...},{...}],[{...}]] yields two
        // rows of sizes 2 and 1.
        List<List<TemplateViewItemBean>> list = null;
        if (StringUtils.isNotBlank(viewList)) {
            JSONArray templateArray = JSONArray.parseArray(viewList);
            if (templateArray != null) {
                list = new ArrayList<>();
                for (int i = 0,size = templateArray.size();i < size;i++) {
                    JSONArray itemArray = templateArray.getJSONArray(i);
                    List<TemplateViewItemBean> templateViewItemBeanList = new ArrayList<>();
                    for (int j =0,itemSize = itemArray.size();j < itemSize;j ++) {
                        // A null element makes updateTemplateViewForNet return null, and that null
                        // is added to the row as it is.
                        JSONObject rJO = itemArray.getJSONObject(j);
                        TemplateViewItemBean templateViewItemBean = updateTemplateViewForNet(rJO);
                        templateViewItemBeanList.add(templateViewItemBean);

                    }

                    list.add(templateViewItemBeanList);
                }
            } else {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * Appends one TemplateViewItemBean per object in jsonObj's input_items array, in array order.
     * The list is left unchanged when the key is missing or the array is empty.
     */
    private static void handleEntryInputItems(JSONObject jsonObj, List<TemplateViewItemBean> templateViewItemBeanList) {
        JSONArray inputItems = jsonObj.getJSONArray("input_items");
        if (inputItems != null && inputItems.size() > 0) {
            for (int i = 0;i < inputItems.size();i++) {
                JSONObject obj = inputItems.getJSONObject(i);
                TemplateViewItemBean templateViewItemBean = updateTemplateViewForNet(obj);
                templateViewItemBeanList.add(templateViewItemBean);
            }
        }
    }




    /**
     * Copies only keys present in the JSON. An absent key leaves the bean's existing value. A key
     * present with a null value overwrites it with null, or with 0 for template_id. id, company_id
     * and view_type are never touched here.
     */
    private static void updateTemplateBeanForNet(TemplateBean templateBean, JSONObject templateJson){


        if (templateJson.containsKey("show_name")) {
            templateBean.setShow_name(templateJson.getString("show_name"));
        }
        if (templateJson.containsKey("view_key")) {
            templateBean.setView_key(templateJson.getString("view_key"));
        }

        if (templateJson.containsKey("root_view_key")) {
            templateBean.setRoot_view_key(templateJson.getString("root_view_key"));
        }

        if (templateJson.containsKey("view_config")) {
            templateBean.setView_config(templateJson.getString("view_config"));
        }

        if (templateJson.containsKey("object_key")) {
            templateBean.setObject_key(templateJson.getString("object_key"));
        }
        if (templateJson.containsKey("view_items")) {
            String viewItem = templateJson.getString("view_items");
            templateBean.setView_items(viewItem);
        }
        if (templateJson.containsKey("sender_appoint")) {
            templateBean.setSender_appoint(templateJson.getString("sender_appoint"));
        }
        if (templateJson.containsKey("template_id")) {
            templateBean.setTemplate_id(templateJson.getLongValue("template_id"));
        }
        if (templateJson.containsKey("workflow_template")) {
            templateBean.setWorkflow_template(templateJson.getString("workflow_template"));
        }
        if (templateJson.containsKey("info")){
            templateBean.setInfo(templateJson.getString("info"));
        }

    }

    /**
     * Builds a detached TemplateViewItemBean from one item object and returns null for null input.
     * Only present keys are copied. Nested values such as structure, item_config, input_items and
     * list_data end up as JSON text through getString.
     */
    public static TemplateViewItemBean updateTemplateViewForNet(JSONObject templateViewJson) {
        TemplateViewItemBean bean = null;
        if (templateViewJson != null) {
             bean = new TemplateViewItemBean();


            if (templateViewJson.containsKey("id")) {
                bean.setId(templateViewJson.getLongValue("id"));
            }

            if (templateViewJson.containsKey("company_id")) {
                bean.setCompany_id(templateViewJson.getLongValue("company_id"));
            }

            if (templateViewJson.containsKey("view_key")) {
                bean.setView_key(templateViewJson.getString("view_key"));
            }

            if (templateViewJson.containsKey("item_key")) {
                bean.setItem_key(templateViewJson.getString("item_key"));
            }

            if (templateViewJson.containsKey("root_item_key")) {
                bean.setRoot_item_key(templateViewJson.getString("root_item_key"));
            }

            if (templateViewJson.containsKey("parent_item_key")) {
                bean.setParent_item_key(templateViewJson.getString("parent_item_key"));
            }

            if (templateViewJson.containsKey("order_index")) {
                bean.setOrder_index(templateViewJson.getIntValue("order_index"));
            }

            if (templateViewJson.containsKey("name")) {
                bean.setName(templateViewJson.getString("name"));
            }

            if (templateViewJson.containsKey("first_char")) {
                bean.setFirst_char(templateViewJson.getString("first_char"));
            }

            if (templateViewJson.containsKey("full_char")) {
                bean.setFull_char(templateViewJson.getString("full_char"));
            }

            // The integer is_visible counts as visible only when it equals 1, so 0 and 2 both give
            // false.
            if (templateViewJson.containsKey("is_visible")) {
                bean.setIs_visible(templateViewJson.getIntValue("is_visible") == 1);
            }

            // Read after is_visible, so when a payload carries both keys, the boolean visible
            // decides.
            if (templateViewJson.containsKey("visible")) {
                bean.setIs_visible(templateViewJson.getBooleanValue("visible"));
            }

            if (templateViewJson.containsKey("input_type")) {
                bean.setInput_type(templateViewJson.getIntValue("input_type"));
            }

            if (templateViewJson.containsKey("need_data")) {
                bean.setNeed_data(templateViewJson.getBooleanValue("need_data"));
            }

            if (templateViewJson.containsKey("structure")) {
                bean.setStructure(templateViewJson.getString("structure"));
            }

            if (templateViewJson.containsKey("object_data_key")) {
                bean.setObject_data_key(templateViewJson.getString("object_data_key"));
            }

            if (templateViewJson.containsKey("action")) {
                bean.setAction(templateViewJson.getString("action"));
            }

            if (templateViewJson.containsKey("list_data")) {
                bean.setList_data(templateViewJson.getString("list_data"));
            }

            if (templateViewJson.containsKey("default_value")) {
                bean.setDefault_value(templateViewJson.getString("default_value"));
            }

            if (templateViewJson.containsKey("item_config")) {
                bean.setItem_config(templateViewJson.getString("item_config"));
            }

            if (templateViewJson.containsKey("target_items")) {
                bean.setTarget_items(templateViewJson.getString("target_items"));
            }

            if (templateViewJson.containsKey("lookup_root_view_key")) {
                bean.setLookup_root_view_key(templateViewJson.getString("lookup_root_view_key"));
            }

            if (templateViewJson.containsKey("db_field_name")) {
                bean.setDb_field_name(templateViewJson.getString("db_field_name"));
            }

            if (templateViewJson.containsKey("input_items")) {
                bean.setInput_items(templateViewJson.getString("input_items"));
            }

            if (templateViewJson.containsKey("data_property")) {
                bean.setData_property(templateViewJson.getString("data_property"));
            }

            if (templateViewJson.containsKey("object_key")) {
                bean.setObject_key(templateViewJson.getString("object_key"));
            }

            if (templateViewJson.containsKey("show_value")) {
                bean.setShow_value(templateViewJson.getString("show_value"));
            }


        }


        return bean;

    }



    /**
     * 存储每个模板的信息
     */
    public static void setInfoToDB(String viewKey,String info){
        // A record is saved only when info has a batch object containing is_open, because only
        // that branch sets view_key and the add is skipped while view_key is empty. A stock_order
        // value alone is never saved. Parse and other exceptions are caught and printed rather
        // than thrown.
        if (StringUtils.isNotBlank(info)){
            try {
                JSONObject jsonObject = JSON.parseObject(info);
                ToolsTemplateInfoModel toolsTemplateInfoModel = new ToolsTemplateInfoModel();
                toolsTemplateInfoModel.setInfoJson(info);
                if (jsonObject != null && jsonObject.containsKey("batch")){
                    JSONObject batchObject = jsonObject.getJSONObject("batch");
                    if (batchObject.containsKey("is_open")){
                        toolsTemplateInfoModel.setView_key(viewKey);
                        // is_open means open only when it equals 1; for example,
                        // {"batch":{"is_open":1}} stores true and 0 stores false. A missing
                        // batch_type or batch_field_name is stored as null.
                        toolsTemplateInfoModel.setBatch_is_open(batchObject.getIntValue("is_open") == 1);
                        toolsTemplateInfoModel.setBatch_type(batchObject.getString("batch_type"));
                        toolsTemplateInfoModel.setBatchName(batchObject.getString("batch_field_name"));
                    }
                }

                if (jsonObject != null && jsonObject.containsKey("object_data")){
                    JSONObject objectData = jsonObject.getJSONObject("object_data");
                    if (objectData != null && objectData.containsKey("stock_order")){
                        toolsTemplateInfoModel.setStock_order(objectData.getString("stock_order"));
                    }
                }

                if (!TextUtils.isEmpty(toolsTemplateInfoModel.getView_key())){
                    DbHandler.add(toolsTemplateInfoModel);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" when either argument is blank, when no info record exists for viewKey, or when
     * conditionStr is not "info" followed by at least one more segment. Otherwise it walks the
     * stored info JSON; for example, info.batch.batch_type returns the batch object's batch_type
     * string.
     */
    public static String getInfoMessage(String viewKey,String conditionStr) {
        String infoKeyData = "";
        if (StringUtils.isNotBlank(viewKey) && StringUtils.isNotBlank(conditionStr)) {
            RealmObject realmObject = DbHandler.findById(ToolsTemplateInfoModel.class, "view_key", viewKey);
            if (realmObject != null) {
                ToolsTemplateInfoModel toolsTemplateInfoModel = (ToolsTemplateInfoModel) realmObject;
                // split takes a regular expression, hence the escaped dot.
                String[] varPaths = conditionStr.split("\\.");
                String infoTag = varPaths[0];

                if ("info".equals(infoTag) && varPaths.length > 1) {
                    String infoJson = toolsTemplateInfoModel.getInfoJson();
                    JSONObject infoObject = JSONObject.parseObject(infoJson);
                    infoKeyData = getInfoKeyData(infoObject,varPaths);

                }
            }

        }
        return infoKeyData;

    }


    /**
     * Segment 0 is skipped. Segments 1 to length-2 are followed as nested objects, and the last
     * one is read as a string. With info.a.b.c it descends into a, then b, and returns c. A
     * missing intermediate key gives "", while a missing final key gives null from getString. For
     * a two-segment path the loop does not run.
     */
    private static String getInfoKeyData(JSONObject infoObject, String[] varPaths){
        String result;
        int varLength = varPaths.length;
        for (int i = 1;i < varLength -1;i++){
            if (!infoObject.containsKey(varPaths[i])){
                result = "";
                return result;
            }
            infoObject = infoObject.getJSONObject(varPaths[i]);
        }

        result = infoObject.getString(varPaths[varLength -1]);
        return result;

    }

}
