/*
 * Counts how often a flow type is chosen. It loads a detached copy of the PreferFlowTypeModel for
 * the id, or creates one, then refreshes its name and template key, raises clickCount by one, and
 * saves it with DbHelper.add after the read Realm is closed.
 */
package com.jw.iworker.db.Helper;

import com.jw.iworker.db.model.New.PreferFlowTypeModel;

import io.realm.Realm;

public class PreferFlowTypeModelHelper extends DbHelper {

    public static void preferFlowTypeIncreasing(long id, String name, String wh_template_key) {
        Realm realm = getRealm();
        PreferFlowTypeModel oldFlowModel = DbHelper.findById(realm, PreferFlowTypeModel.class, (id));
        PreferFlowTypeModel flowTypeModel;
        if (oldFlowModel != null) {
            flowTypeModel = realm.copyFromRealm(oldFlowModel);
        } else {
            flowTypeModel = new PreferFlowTypeModel();
            flowTypeModel.setId(id);
        }

        flowTypeModel.setName(name);
        // The wh_template_key argument is stored in the wf_template_key field.
        flowTypeModel.setWf_template_key(wh_template_key);
        flowTypeModel.setClickCount(flowTypeModel.getClickCount() + 1);

        DbHelper.closeReadRealm(realm);
        DbHelper.add(flowTypeModel);
    }

}
