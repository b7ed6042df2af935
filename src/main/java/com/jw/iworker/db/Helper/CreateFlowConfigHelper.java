/*
 * Parses a flow-creation configuration from JSON into a CreateFlowConfig that is never stored. It
 * copies the header strings and turns the "entrys" array into a list built by EntrysModelHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfig;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfigEntry;

import java.util.ArrayList;
import java.util.List;

public class CreateFlowConfigHelper {

    /**
     * The JSON object must be non-null, since containsKey is called on it right away.
     */
    public static CreateFlowConfig configPartWithJson(JSONObject jsonObject) {
        CreateFlowConfig mCreateFlowConfig = new CreateFlowConfig();

        if (jsonObject.containsKey("level")) {
            mCreateFlowConfig.setLevel(jsonObject.getString("level"));
        }

        if (jsonObject.containsKey("pau_org")) {
            // The value comes from the "pau_org" key and goes into the pay_org setter.
            mCreateFlowConfig.setPay_org(jsonObject.getString("pau_org"));
        }
        if (jsonObject.containsKey("wf_name")) {
            mCreateFlowConfig.setWf_name(jsonObject.getString("wf_name"));
        }
        if (jsonObject.containsKey("audit_scope")) {
            mCreateFlowConfig.setAudit_scope(jsonObject.getString("audit_scope"));
        }

        // Once the key is present, entrys is always set, and to an empty list when the array is
        // null or empty. Null elements are skipped, so an array of three with one null yields two
        // entries.
        if (jsonObject.containsKey("entrys")) {

            JSONArray entryArray = jsonObject.getJSONArray("entrys");
            List<CreateFlowConfigEntry> mEntrys = new ArrayList<>();

            if (entryArray != null && entryArray.size() > 0) {
                for (int i = 0; i < entryArray.size(); i++) {
                    JSONObject template = entryArray.getJSONObject(i);
                    if (template != null) {
                        mEntrys.add(EntrysModelHelper.entrysPastWithJson(template));
                    }
                }
            }
            mCreateFlowConfig.setEntrys(mEntrys);
        }
        return mCreateFlowConfig;
    }
}
