package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.db.model.New.BaseOptionElements;
import com.jw.iworker.db.model.New.MyBusinessPhase;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础选项(BaseOption)里 elements 字段的解析，elements 是一段 JSON 数组文本
 */
public class BaseOptionElementsHelper extends DbHelper {

    /**
     * Each element of the array becomes one BaseOptionElements, in array order. Blank or
     * unparsable-to-array text gives an empty list.
     */
    public static List<BaseOptionElements> parse(String elements) {
        List<BaseOptionElements> list = JSON.parseArray(elements, BaseOptionElements.class);
        return list == null ? new ArrayList<BaseOptionElements>() : list;
    }

    /**
     * Same text read as business phases (the leave types and expense types are sent in this
     * shape). Each element goes through BussinessPhaseHelper.
     */
    public static RealmList<MyBusinessPhase> parseBusinessPhase(String elements) {
        RealmList<MyBusinessPhase> realmList = new RealmList<>();
        JSONArray jsonArray = JSON.parseArray(elements);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                if (jsonArray.getJSONObject(i) != null) {
                    realmList.add(BussinessPhaseHelper.businessPhaseWithDictionary(jsonArray.getJSONObject(i)));
                }
            }
        }
        return realmList;
    }
}
