/*
 * Builds a SendBackConfig from back_section JSON. The type and the must-check flag are copied, and
 * the users array becomes a list of MyUser through UserHelper. Each back_base_config entry becomes
 * a SendBackBaseConfig through the private baseConfigWithDictionary. Every object here is newly
 * made.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;

import io.realm.RealmList;

/**
 * 回款等审批的配置(back_section)
 */
public class SendBackConfigHelper extends DbHelper {

    public static SendBackConfig configWithDictionary(JSONObject dictJson) {
        SendBackConfig config = new SendBackConfig();
        if (dictJson.containsKey("type")) {
            config.setType(dictJson.getString("type"));
        }
        if (dictJson.containsKey("is_must_check")) {
            // is_must_check is read as an int, 0 when null.
            config.setIs_must_check(dictJson.getIntValue("is_must_check"));
        }
        if (dictJson.containsKey("users")) {
            JSONArray jsonArray = dictJson.getJSONArray("users");
            // An empty array gives an empty users list, while a users key holding null leaves
            // users unset.
            if (jsonArray != null) {
                RealmList<MyUser> users = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    MyUser myUser = UserHelper.userWithDictionary(jsonArray.getJSONObject(i));
                    // userWithDictionary gives null for an empty entry, which a list cannot hold.
                    if (myUser != null) {
                        users.add(myUser);
                    }
                }
                config.setUsers(users);
            }
        }
        if (dictJson.containsKey("back_base_config")) {
            JSONArray jsonArray = dictJson.getJSONArray("back_base_config");
            if (jsonArray != null) {
                RealmList<SendBackBaseConfig> baseConfigs = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Entries keep their JSON order, one SendBackBaseConfig per element.
                    baseConfigs.add(baseConfigWithDictionary(jsonArray.getJSONObject(i)));
                }
                config.setBack_base_config(baseConfigs);
            }
        }
        return config;
    }

    /**
     * Reads only name and the two flags. A flag that is absent is not set at all, and one that
     * holds null reads false.
     */
    private static SendBackBaseConfig baseConfigWithDictionary(JSONObject dictJson) {
        SendBackBaseConfig baseConfig = new SendBackBaseConfig();
        if (dictJson.containsKey("name")) {
            baseConfig.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("is_show")) {
            baseConfig.setIs_show(dictJson.getBooleanValue("is_show"));
        }
        if (dictJson.containsKey("must_input")) {
            baseConfig.setMust_input(dictJson.getBooleanValue("must_input"));
        }
        return baseConfig;
    }
}
