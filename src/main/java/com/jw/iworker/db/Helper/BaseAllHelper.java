/*
 * Builds the unmanaged MyBaseAll object that holds the company's base configuration from a server
 * JSON dictionary. There are two entry points. baseAllWithDictionary deletes the stored MyBaseAll
 * rows and builds a fresh object. baseAllKeysWithDictionary starts from a detached copy of the
 * stored row and merges only the keys present. Both pass through upDataWithDictionary, which
 * copies scalars directly and hands each nested object or array element to a type-specific helper.
 * Neither method writes the result back to Realm; each opens a Realm from DbHelper and closes it
 * before returning.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.MyTaskType;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.db.model.New.TaskFlowType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class BaseAllHelper extends DbHelper {

    /**
     * Full replacement: "version" comes from the dictionary (null if the key is missing) rather
     * than from any stored row, and every field not present in dictJson keeps the default of a new
     * MyBaseAll.
     */
    public static MyBaseAll baseAllWithDictionary(JSONObject dictJson) {
        String version = dictJson.getString("version");
        Realm realm = getRealm();
        realm.beginTransaction();
        // The stored rows are cleared in their own committed transaction before parsing starts, so
        // if upDataWithDictionary throws, the old rows are already gone.
        realm.clear(MyBaseAll.class);
        realm.commitTransaction();
        MyBaseAll myBaseAll = new MyBaseAll();
        myBaseAll.setVersion(version);
        // The finally block closes the Realm even when parsing throws; the exception still
        // propagates to the caller.
        try {
            upDataWithDictionary(myBaseAll,dictJson);
        } finally {
            closeReadRealm(realm);
        }
        return myBaseAll;
    }
    /**
     * Incremental update: keys missing from dictJson keep their stored values. When nothing is
     * stored yet, the object starts with version "0" and a new MyBaseAll's defaults. Only the
     * first stored row is used.
     */
    public static MyBaseAll baseAllKeysWithDictionary(JSONObject dictJson) {
        Realm realm = getRealm();
        RealmResults<MyBaseAll> all = realm.where(MyBaseAll.class).findAll();
        MyBaseAll myOldBaseAll = null;
        if(all.size() > 0){
            myOldBaseAll = all.get(0);
        }
        MyBaseAll myBaseAll;
        if(myOldBaseAll == null){
            myBaseAll = new MyBaseAll();
            myBaseAll.setVersion("0");
        }else{
            // copyFromRealm returns an unmanaged copy, so the setters in upDataWithDictionary need
            // no transaction and the copy stays usable after the Realm is closed.
            myBaseAll = realm.copyFromRealm(myOldBaseAll);
        }
        upDataWithDictionary(myBaseAll, dictJson);
        closeReadRealm(realm);
        return myBaseAll;
    }
    /**
     * Each block runs only when its key is present, which is what lets baseAllKeysWithDictionary
     * keep old values for absent keys. A present list key replaces the whole list; nothing is
     * appended.
     */
    private static void upDataWithDictionary(MyBaseAll myBaseAll, JSONObject dictJson) {

        if(dictJson.containsKey("can_send_company")){
            // getBooleanValue reads a JSON null as false, so a present-but-null flag clears it.
            myBaseAll.setCan_send_company(dictJson.getBooleanValue("can_send_company"));
        }
        if(dictJson.containsKey("can_invite_ext")){
            myBaseAll.setCan_invite_ext(dictJson.getBooleanValue("can_invite_ext"));
        }
        if(dictJson.containsKey("share_schedule")){
            myBaseAll.setShare_schedule(dictJson.getBooleanValue("share_schedule"));
        }
        if (dictJson.containsKey("attend")) {
            // Kept as a string through getString rather than parsed into a model here.
            myBaseAll.setAttendBaseData(dictJson.getString("attend"));
        }
        if(dictJson.containsKey("project_types")){
            JSONArray mTypeArray = dictJson.getJSONArray("project_types");

            // An empty array still replaces the list with an empty one. This differs from
            // business_phase and the later list blocks, which require at least one element.
            if(mTypeArray != null){
                RealmList realmList = new RealmList<>();
                for (int i=0;i<mTypeArray.size();i++){
                    // Null elements are not filtered here; they are passed straight to the helper,
                    // as in base_options, flows_new, custom_flows and customer_types.
                    realmList.add(BaseProjectTypeHelper.projectTypeWihtDictionary(mTypeArray.getJSONObject(i)));
                }
                myBaseAll.setProject_types(realmList);
            }
        }
        if(dictJson.containsKey("workplan_setting")){
            myBaseAll.setWorkplan_setting(dictJson.getString("workplan_setting"));
        }
        if(dictJson.containsKey("base_options")){
            JSONArray mOptionsArray = dictJson.getJSONArray("base_options");
            if(mOptionsArray != null){
                RealmList realmList = new RealmList<>();
                for (int i=0;i<mOptionsArray.size();i++){
                    realmList.add(BaseOptionHelper.optionWithDictionary(mOptionsArray.getJSONObject(i)));
                }
                myBaseAll.setBase_options(realmList);
            }
        }

        if (dictJson.containsKey("business_def")) {
            myBaseAll.setBusiness_def(dictJson.getString("business_def"));
        }
        if (dictJson.containsKey("customer_def")) {
            myBaseAll.setCustomer_def(dictJson.getString("customer_def"));
        }

        if(dictJson.containsKey("flows_new")){
            JSONArray mFlowArray = dictJson.getJSONArray("flows_new");
            if(mFlowArray != null){
                RealmList<MyFlowTemplate> realmList = new RealmList<>();
                for (int i=0;i<mFlowArray.size();i++){
                    MyFlowTemplate myFlowTemplate = FlowsTemplateHelper.sendFlowsTemplateWithDictionary(mFlowArray.getJSONObject(i));
                    realmList.add(myFlowTemplate);
                }
                myBaseAll.setFlows_new(realmList);
            }
        }

        if(dictJson.containsKey("schedule")){
            JSONObject scheduleJson = dictJson.getJSONObject("schedule");
            if(scheduleJson != null){
                // Only the two weekend days are read from the nested "schedule" object; each is
                // set only when its own key is present.
                if(scheduleJson.containsKey("sunnday")){
                    myBaseAll.setSunday(scheduleJson.getBoolean("sunnday"));
                }
                if(scheduleJson.containsKey("saturday")){
                    myBaseAll.setSaturday(scheduleJson.getBoolean("saturday"));
                }

            }
        }

        if(dictJson.containsKey("custom_flows")){
            JSONArray mCustomFlow = dictJson.getJSONArray("custom_flows");
            if(mCustomFlow != null){
                RealmList<MyFlowTemplate> realmList = new RealmList<>();
                for (int i=0;i<mCustomFlow.size();i++){
                    MyFlowTemplate myFlowTemplate = FlowsTemplateHelper.sendFlowsTemplateWithDictionary(mCustomFlow.getJSONObject(i));
                    realmList.add(myFlowTemplate);
                }
                myBaseAll.setCustom_flows(realmList);
            }
        }

        if(dictJson.containsKey("task_setting")){
            JSONObject mTaskSettingJson = dictJson.getJSONObject("task_setting");
            if(mTaskSettingJson != null){
                if(mTaskSettingJson.containsKey("task_type")){
                    JSONArray mTaskType = mTaskSettingJson.getJSONArray("task_type");
                    if(mTaskType != null){
                        RealmList<MyTaskType> typeList = new RealmList<>();
                        for (int i=0;i<mTaskType.size();i++){
                            JSONObject typeObject = mTaskType.getJSONObject(i);
                            // Null entries are skipped, so typeList can be shorter than the JSON
                            // array.
                            if (typeObject != null) {
                                MyTaskType myTaskType = MyTaskTypeHelp.taskTypeWithDictionary(typeObject);
                                typeList.add(myTaskType);
                            }
                        }
                        myBaseAll.setTask_type(typeList);
                    }
                }
                if (mTaskSettingJson.containsKey("task_config")) {
                    JSONArray mTaskConfigJson = mTaskSettingJson.getJSONArray("task_config");
                    if (mTaskConfigJson != null) {
                        RealmList<SendTaskConfig> configList = new RealmList<>();
                        for (int i = 0; i < mTaskConfigJson.size(); i++) {
                            JSONObject configObject = mTaskConfigJson.getJSONObject(i);
                            if (configObject != null) {
                                SendTaskConfig sendTaskConfig = SendTaskConfigHelper.sendTaskConfigWithDictionary(configObject);
                                configList.add(sendTaskConfig);
                            }
                        }
                        myBaseAll.setTask_config(configList);
                    }
                }
            }
        }
        if(dictJson.containsKey("module_setting")){
            myBaseAll.setModule_setting(dictJson.getString("module_setting"));
        }
        if (dictJson.containsKey("business_phase")) {
            JSONArray phaseArray = dictJson.getJSONArray("business_phase");
            // An empty array is treated like a missing key: the previous business_phase list is
            // left untouched instead of being cleared.
            if (phaseArray != null && phaseArray.size() > 0) {
                RealmList<MyBusinessPhase> realmList = new RealmList<>();
                for (int i = 0; i < phaseArray.size(); i++) {
                    JSONObject phaseObject = phaseArray.getJSONObject(i);
                    if (phaseObject != null) {
                        MyBusinessPhase myBusinessPhase = BussinessPhaseHelper.businessPhaseWithDictionary(phaseObject);
                        realmList.add(myBusinessPhase);
                    }
                }
                myBaseAll.setBusiness_phase(realmList);
            }
        }

        if (dictJson.containsKey("back_section")) {
            JSONArray sectionArray = dictJson.getJSONArray("back_section");
            if (sectionArray != null && sectionArray.size() > 0) {
                RealmList<SendBackConfig> sectionList = new RealmList<>();
                for (int i = 0; i < sectionArray.size(); i++) {
                    JSONObject sectionJSOn = sectionArray.getJSONObject(i);
                    if (sectionJSOn != null) {
                        SendBackConfig sendBackConfig = SendBackConfigHelper.configWithDictionary(sectionJSOn);
                        sectionList.add(sendBackConfig);
                    }
                }
                myBaseAll.setBack_section(sectionList);
            }
        }
        if (dictJson.containsKey("company")) {
            JSONObject companyJson = dictJson.getJSONObject("company");
            if (companyJson != null) {
                MyCompany myCompany = CompanyHelper.companyWithDictionary(companyJson);
                myBaseAll.setCompany(myCompany);
            }
        }
        if (dictJson.containsKey("business_source")) {
            JSONArray jsonArray = dictJson.getJSONArray("business_source");
            if (jsonArray != null && jsonArray.size() > 0) {
                RealmList<MyBusinessSource> realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject sourceObject = jsonArray.getJSONObject(i);
                    if (sourceObject != null) {
                        MyBusinessSource myBusinessSource = BussinessSourceHelper.businessSourceWithDictionary(sourceObject);
                        realmList.add(myBusinessSource);
                    }
                }
                myBaseAll.setBusiness_source(realmList);
            }
        }
        if (dictJson.containsKey("taskflows")) {
            JSONArray jsonArray = dictJson.getJSONArray("taskflows");
            if (jsonArray != null && jsonArray.size() > 0) {
                RealmList<TaskFlowType> realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        TaskFlowType taskFlowType = TaskFlowTypeHelper.taskFlowTypeWithDictionary(jsonObject);
                        realmList.add(taskFlowType);
                    }
                }
                myBaseAll.setTaskflows(realmList);
            }
        }
        if (dictJson.containsKey("customer_types")) {
            JSONArray jsonArray = dictJson.getJSONArray("customer_types");
            if (jsonArray != null) {
                try {
                    // Any exception thrown while building the list is printed and swallowed.
                    // setCustomer_types is then never reached, so the previous customer types
                    // remain and the other keys are still processed.
                    RealmList realmList = new RealmList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        realmList.add(CustomerTypeHelper.customerTypeWithDictionary(jsonArray.getJSONObject(i)));
                    }
                    myBaseAll.setCustomer_types(realmList);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        }

        if (dictJson.containsKey("user")) {
            JSONObject user = dictJson.getJSONObject("user");
            if (user != null) {
                MyUser myUser = UserHelper.userWithDictionary(user);
                myBaseAll.setUser(myUser);
            }
        }
        if (dictJson.containsKey("ex_rights")) {
            JSONArray rights = dictJson.getJSONArray("ex_rights");
            // A null "ex_rights" value counts as an empty rights array, so all three flags below
            // become false.
            if (rights == null) {
                rights = new JSONArray();
            }
            // Each flag is recomputed whenever "ex_rights" is present. For example, ["bi_front"]
            // gives is_notifys false, is_bifront true and is_party false. When "ex_rights" is
            // absent, the flags and URLs all keep their previous values.
            if (rights.contains("notifys")) {
                myBaseAll.setIs_notifys(true);
            } else {
                myBaseAll.setIs_notifys(false);
            }
            // Each URL is read only inside the ex_rights block, so a URL key without "ex_rights"
            // is ignored.
            if (dictJson.containsKey("notifys_url")) {
                myBaseAll.setNotifys_url(dictJson.getString("notifys_url"));
            }

            if (rights.contains("bi_front")) {
                myBaseAll.setIs_bifront(true);
            } else {
                myBaseAll.setIs_bifront(false);
            }
            if (dictJson.containsKey("bi_url")) {
                myBaseAll.setBi_url(dictJson.getString("bi_url"));
            }

            if (rights.contains("party_front")) {
                myBaseAll.setIs_party(true);
            } else {
                myBaseAll.setIs_party(false);
            }
            if (dictJson.containsKey("party_url")) {
                myBaseAll.setParty_url(dictJson.getString("party_url"));
            }
        }


    }
}
