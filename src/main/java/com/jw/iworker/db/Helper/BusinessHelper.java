/*
 * Turns server JSON for a business record into a MyBusiness object, and a phase dictionary into a
 * MyBusinessPhase, merging the JSON onto whatever is already stored under the same id. Each public
 * builder opens a Realm through DbHelper and looks the id up. It starts from an unmanaged copy of
 * the stored row, or from a fresh object when there is none, and then hands it to a private
 * updater that overwrites only the keys present in the JSON. Nested users, customer, phase,
 * source, pictures, files and fields are built by the matching helpers, so each nested object goes
 * through the same lookup-and-merge path. The caller gets back an object that has not been saved.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyCustomer;

import io.realm.Realm;
import io.realm.RealmList;

public class BusinessHelper extends DbHelper {

    /**
     * Builds the business for one JSON dictionary. Stored values survive for every key the
     * dictionary leaves out, so a partial payload only changes what it carries.
     */
    public static MyBusiness businessWithDictionary(JSONObject dictJson) {

        // fastjson returns 0 when "id" is missing or null, so such a dictionary is matched
        // against, or becomes, the record with id 0.
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();

        MyBusiness myOldBusiness = findById(realm, MyBusiness.class, id);

        MyBusiness myBusiness;

        if (myOldBusiness == null) {
            myBusiness = new MyBusiness();
            myBusiness.setId(id);
        } else {
            // copyFromRealm returns a detached in-memory copy, so the setters below never touch
            // the stored row, and the object stays usable once the Realm is released. The copy
            // needs an open Realm, so it has to happen before closeReadRealm.
            myBusiness = realm.copyFromRealm(myOldBusiness);
        }

        // The update runs before closeReadRealm because the nested helpers it calls do their own
        // Realm lookups in the meantime.
        updateBusinessWithDictJson(myBusiness, dictJson);

        closeReadRealm(realm);

        return myBusiness;
    }


    /**
     * Copies each known key only when containsKey finds it. A key that is present but null still
     * overwrites the field: getString gives null, the numeric getters give 0 and getBooleanValue
     * gives false.
     */
    private static void updateBusinessWithDictJson(MyBusiness myBusiness, JSONObject dictJson) {

        if (dictJson.containsKey("created_at")) {
            myBusiness.setCreated_at(dictJson.getDoubleValue("created_at"));
        }

        if (dictJson.containsKey("lastreply")) {
            myBusiness.setLastreply(dictJson.getDoubleValue("lastreply"));
        }

        if (dictJson.containsKey("text")) {
            myBusiness.setText(dictJson.getString("text"));
        }

        if (dictJson.containsKey("source")) {
            myBusiness.setSource(dictJson.getString("source"));
        }

        if (dictJson.containsKey("is_media")) {
            myBusiness.setIs_media(dictJson.getIntValue("is_media"));
        }
        if (dictJson.containsKey("comments")) {
            myBusiness.setComments(dictJson.getIntValue("comments"));
        }
        if (dictJson.containsKey("amount")) {
            // amount, possibility, status and type are kept as strings exactly as sent, and no
            // numeric parsing is done here.
            myBusiness.setAmount(dictJson.getString("amount"));
        }
        if (dictJson.containsKey("business_name")) {
            myBusiness.setBusiness_name(dictJson.getString("business_name"));
        }
        if (dictJson.containsKey("name")) {
            myBusiness.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("signing_date")) {
            myBusiness.setSigning_date(dictJson.getDoubleValue("signing_date"));
        }
        if (dictJson.containsKey("possibility")) {
            myBusiness.setPossibility(dictJson.getString("possibility"));
        }
        if (dictJson.containsKey("status")) {
            myBusiness.setStatus(dictJson.getString("status"));
        }
        if (dictJson.containsKey("status_name")) {
            myBusiness.setStatus_name(dictJson.getString("status_name"));
        }
        if (dictJson.containsKey("type")) {
            myBusiness.setType(dictJson.getString("type"));
        }
        if (dictJson.containsKey("b_id")) {
            myBusiness.setB_id(dictJson.getLongValue("b_id"));
        }
        if (dictJson.containsKey("state")) {
            myBusiness.setState(dictJson.getIntValue("state"));
        }
        if (dictJson.containsKey("group_id")) {
            myBusiness.setGroupid(dictJson.getIntValue("group_id"));
        }
        if (dictJson.containsKey("apptype")) {
            myBusiness.setApptype(dictJson.getIntValue("apptype"));
        }
        // Both "group_id" and "groupid" feed the same setter, and this one runs later, so it wins.
        // With group_id 3 and groupid 5, the result is 5.
        if (dictJson.containsKey("groupid")) {
            myBusiness.setGroupid(dictJson.getIntValue("groupid"));
        }
        if (dictJson.containsKey("relation_type")) {
            myBusiness.setRelation_type(dictJson.getIntValue("relation_type"));
        }
        if (dictJson.containsKey("is_complete_data")) {
            myBusiness.setIs_complete_data(dictJson.getBooleanValue("is_complete_data"));
        }
        if (dictJson.containsKey("group_can_view")) {
            myBusiness.setGroup_can_view(dictJson.getBooleanValue("group_can_view"));
        }
        if (dictJson.containsKey("can_view")) {
            myBusiness.setCan_view(dictJson.getBooleanValue("can_view"));
        }
        if (dictJson.containsKey("if_can_restart")) {
            myBusiness.setIf_can_restart(dictJson.getBooleanValue("if_can_restart"));
        }
        if (dictJson.containsKey("if_can_edit")) {
            myBusiness.setIf_can_edit(dictJson.getBooleanValue("if_can_edit"));
        }
        if (dictJson.containsKey("if_can_delete")) {
            myBusiness.setIf_can_delete(dictJson.getBooleanValue("if_can_delete"));
        }
        if (dictJson.containsKey("if_can_close")) {
            myBusiness.setIf_can_close(dictJson.getBooleanValue("if_can_close"));
        }
        if (dictJson.containsKey("link_customer")) {
            myBusiness.setLink_customer(dictJson.getBooleanValue("link_customer"));
        }
        if (dictJson.containsKey("link_project")) {
            myBusiness.setLink_project(dictJson.getBooleanValue("link_project"));
        }
        if (dictJson.containsKey("link_flow")) {
            myBusiness.setLink_flow(dictJson.getBooleanValue("link_flow"));
        }

        if (dictJson.containsKey("lng")) {
            myBusiness.setLng(dictJson.getDoubleValue("lng"));
        }
        if (dictJson.containsKey("lat")) {
            myBusiness.setLat(dictJson.getDoubleValue("lat"));
        }
        if (dictJson.containsKey("is_attend")) {
            myBusiness.setIs_attend(dictJson.getBooleanValue("is_attend"));
        }

        // A present, non-null array replaces the whole list and is not merged with the stored one,
        // so an empty array clears it. A null array leaves the stored list as it was.
        if (dictJson.containsKey("pictures")) {
            JSONArray jsonArray = dictJson.getJSONArray("pictures");
            if (jsonArray != null) {
                RealmList myPictures = new RealmList<>();

                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    myPictures.add(PostPicturesHelper.postPicturesWithDictionary(jsonArray.getJSONObject(i)));
                }
                myBusiness.setPictures(myPictures);
            }
        }

        if (dictJson.containsKey("files")) {
            JSONArray jsonArray = dictJson.getJSONArray("files");
            if (jsonArray != null) {
                RealmList myFiles = new RealmList<>();
                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    myFiles.add(PostFileHelper.fileWithDictionary(jsonArray.getJSONObject(i)));
                }
                myBusiness.setFiles(myFiles);
            }
        }

        // Each field entry goes through CustomerFieldsHelper, the same path customers use for
        // their custom fields.
        if (dictJson.containsKey("fields")) {
            JSONArray jsonArray = dictJson.getJSONArray("fields");
            if (jsonArray != null) {
                RealmList customerFields = new RealmList<>();
                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    customerFields.add(CustomerFieldsHelper.CustomerFieldSourceDictionary(jsonArray.getJSONObject(i)));
                }
                myBusiness.setFields(customerFields);
            }
        }

        // The nested objects are only replaced when their JSON object is non-null. A null value
        // keeps the stored manager, source, phase or customer.
        if (dictJson.containsKey("manager")) {
            JSONObject user = dictJson.getJSONObject("manager");
            if (user != null) {
                myBusiness.setManager(UserHelper.userWithDictionary(user));
            }
        }
        if (dictJson.containsKey("business_source")) {
            JSONObject businessSource = dictJson.getJSONObject("business_source");
            if (businessSource != null) {
                myBusiness.setBusiness_source(BussinessSourceHelper.businessSourceWithDictionary(businessSource));
            }
        }

        if (dictJson.containsKey("phase")) {
            JSONObject phase = dictJson.getJSONObject("phase");
            if (phase != null) {
                myBusiness.setPhase(BussinessPhaseHelper.businessPhaseWithDictionary(phase));
            }
        }

        // Team members are built one by one through UserHelper, in array order, and the result
        // replaces the stored team.
        if (dictJson.containsKey("team_users")) {
            JSONArray jsonArray = dictJson.getJSONArray("team_users");
            if (jsonArray != null) {
                RealmList myTeamUsers = new RealmList<>();

                for (int i = 0, n = jsonArray.size(); i < n; i++) {
                    myTeamUsers.add(UserHelper.userWithDictionary(jsonArray.getJSONObject(i)));
                }
                myBusiness.setTeam_users(myTeamUsers);
            }
        }

        if (dictJson.containsKey("customer")) {
            JSONObject customerJs = dictJson.getJSONObject("customer");
            if (customerJs != null) {
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(customerJs);
                myBusiness.setCustomer(myCustomer);
            }
        }
    }


    /**
     * Same lookup-copy-update sequence as businessWithDictionary, but the id is read as an int, so
     * a missing "id" again maps to 0.
     */
    public static MyBusinessPhase businessPhaseWithDictionary(JSONObject dictJson) {
        int id = dictJson.getIntValue("id");

        Realm realm = getRealm();

        MyBusinessPhase myOldBusinessPhase = findById(realm, MyBusinessPhase.class, id);

        MyBusinessPhase myBusinessPhase;

        if (myOldBusinessPhase == null) {
            myBusinessPhase = new MyBusinessPhase();
            myBusinessPhase.setId(id);
        } else {
            myBusinessPhase = realm.copyFromRealm(myOldBusinessPhase);
        }

        updateBusinessPhaseWithDictJson(myBusinessPhase, dictJson);

        closeReadRealm(realm);

        return myBusinessPhase;
    }


    /**
     * Only the keys that are present are applied. A present null gives 0 for the int fields and
     * null for the string fields.
     */
    private static void updateBusinessPhaseWithDictJson(MyBusinessPhase myBusinessPhase, JSONObject dictJson) {

        if (dictJson.containsKey("company_id"))
            myBusinessPhase.setCompany_id(dictJson.getIntValue("company_id"));

        if (dictJson.containsKey("is_used"))
            myBusinessPhase.setIs_used(dictJson.getIntValue("is_used"));

        if (dictJson.containsKey("default_value"))
            myBusinessPhase.setDefault_value(dictJson.getString("default_value"));

        if (dictJson.containsKey("name"))
            myBusinessPhase.setName(dictJson.getString("name"));

        if (dictJson.containsKey("type"))
            myBusinessPhase.setType(dictJson.getString("type"));

        if (dictJson.containsKey("state"))
            myBusinessPhase.setState(dictJson.getIntValue("state"));

        if (dictJson.containsKey("grade"))
            myBusinessPhase.setGrade(dictJson.getIntValue("grade"));

    }

}
