/*
 * Converts the app market JSON response into an AppMarketModel holding the company-admin flag and
 * a list of categories, each with its own list of app entries. parse reads the top level and hands
 * the data array to praseMarketData, which passes each category's models array to
 * parseAppModelDetail. A key missing from the JSON leaves that field at its default, because every
 * setter is guarded by containsKey. Each app entry also gets a drawable resource id, looked up
 * from its class string.
 */
package com.jw.iworker.module.application.parse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.Helper.ApplicationModelHelper;
import com.jw.iworker.module.application.model.AppCategoryModel;
import com.jw.iworker.module.application.model.AppMarketModel;

import java.util.ArrayList;
import java.util.List;

public class AppMarketModelParse {


    /**
     * Always returns a model and never null. A null object or one without these keys gives an
     * empty AppMarketModel, with data left unset rather than set to an empty list.
     */
    public static AppMarketModel parse(JSONObject obj) {

        AppMarketModel marketModel = new AppMarketModel();

        if(obj != null) {

            if(obj.containsKey("is_company_admin")) {
                marketModel.setIs_company_admin(obj.getIntValue("is_company_admin"));
            }

            if(obj.containsKey("data")) {
                JSONArray data = obj.getJSONArray("data");
                marketModel.setData(praseMarketData(data));
            }
        }

        return marketModel;
    }

    /**
     * Returns a new list with one category per array element, in array order. A null or empty
     * array gives an empty list, not null.
     */
    private static List<AppCategoryModel> praseMarketData(JSONArray data) {

        List<AppCategoryModel> categoryModels = new ArrayList<>();

        if (data != null && data.size() > 0) {

            for(int i = 0; i < data.size(); i ++) {

                AppCategoryModel appCategoryModel = new AppCategoryModel();

                JSONObject jsonObject = data.getJSONObject(i);
                if(jsonObject.containsKey("model_type_name")) {
                    appCategoryModel.setModel_type_name(jsonObject.getString("model_type_name"));
                }

                // The models array is converted only when the key is present, so a category
                // without it keeps whatever list AppCategoryModel starts with.
                if(jsonObject.containsKey("models")) {

                    JSONArray modelsArray = jsonObject.getJSONArray("models");

                    appCategoryModel.setModels(parseAppModelDetail(modelsArray));
                }

                if(jsonObject.containsKey("model_type")) {
                    appCategoryModel.setModelType(jsonObject.getString("model_type"));
                }

                categoryModels.add(appCategoryModel);
            }
        }

        return categoryModels;
    }


    /**
     * Builds one AppMarketDetailModel per element of the array, in order, and returns an empty
     * list for a null or empty array. Integer fields are read with getIntValue, and string fields
     * with getString.
     */
    private static List<AppCategoryModel.AppMarketDetailModel> parseAppModelDetail(JSONArray jsonArray) {

        List<AppCategoryModel.AppMarketDetailModel> appDetailModels = new ArrayList<>();

        if(jsonArray != null && jsonArray.size() > 0) {

            for(int i = 0; i < jsonArray.size(); i ++) {

                AppCategoryModel.AppMarketDetailModel detailModel = new AppCategoryModel.AppMarketDetailModel();

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if(jsonObject.containsKey("id")) {
                    detailModel.setId(jsonObject.getIntValue("id"));
                }

                if(jsonObject.containsKey("application_id")) {
                    detailModel.setApplication_id(jsonObject.getIntValue("application_id"));
                }

                if(jsonObject.containsKey("name")) {
                    detailModel.setName(jsonObject.getString("name"));
                }

                if(jsonObject.containsKey("model_type")) {
                    detailModel.setModel_type(jsonObject.getString("model_type"));
                }

                if(jsonObject.containsKey("model_type_name")) {
                    detailModel.setModel_type_name(jsonObject.getString("model_type_name"));
                }

                if(jsonObject.containsKey("system_type")) {
                    detailModel.setSystem_type(jsonObject.getString("system_type"));
                }

                if(jsonObject.containsKey("detail_url")) {
                    detailModel.setDetail_url(jsonObject.getString("detail_url"));
                }

                if(jsonObject.containsKey("sort_order")) {
                    detailModel.setSort_order(jsonObject.getIntValue("sort_order"));
                }

                // The value stays null when the entry has no class key. The icon lookup below
                // still runs with that null.
                String moduleClzName = null;
                if(jsonObject.containsKey("class")) {
                    moduleClzName = jsonObject.getString("class");
                    detailModel.setClazz(moduleClzName);
                }

                if(jsonObject.containsKey("img")) {
                    detailModel.setImg(jsonObject.getString("img"));
                }

                // The icon is resolved from the class string rather than from img, so every entry
                // gets a drawable resource id whether or not it has an image URL.
                detailModel.setDrawableResId(ApplicationModelHelper.getAppDrawableResIdForClass(moduleClzName));

                appDetailModels.add(detailModel);
            }
        }

        return appDetailModels;
    }
}
