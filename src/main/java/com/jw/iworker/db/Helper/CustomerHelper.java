/*
 * Turns server JSON for a customer into a detached MyCustomer and builds the keyed rows used to
 * list customers by category. customerWithDictionary loads any stored customer with the same id
 * and copies it out of Realm. It then passes that copy to updateCustomerWithDictJson, which
 * overwrites only the fields whose keys appear in the JSON and hands nested users, pictures,
 * files, fields and contacts to other helpers. The transform methods turn customer lists into
 * CustomerMiddleTableModel rows whose id is a numeric prefix, an underscore and the customer id.
 * mShowMiddleCustomerData reverses that mapping by splitting the id and reloading each customer
 * through DbHandler.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel;
import com.jw.iworker.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits getRealm, findById and closeReadRealm from DbHelper, so the lookup in
 * customerWithDictionary goes through the shared DbHandler Realm.
 */
public class CustomerHelper extends DbHelper {

    /**
     * Returns an unmanaged customer that merges the JSON over whatever is already stored. This
     * method opens no write transaction, so the result reaches the database only if a caller saves
     * it, for example through DbHelper.add.
     */
    public static MyCustomer customerWithDictionary(JSONObject dictJson){

        // fastjson's getLongValue yields 0 when "id" is missing or null, so such JSON is merged
        // into a stored customer with id 0 if one exists.
        long uid = dictJson.getLongValue("id");
        MyCustomer myCustomer;
        Realm realm = getRealm();
        MyCustomer myOldCustomer = findById(realm, MyCustomer.class,uid);
        if (myOldCustomer == null) {
            myCustomer = new MyCustomer();
            myCustomer.setId(uid);
        } else {
            // copyFromRealm detaches the stored object, so the setters below can run outside a
            // write transaction and the result stays usable after the Realm is closed.
            myCustomer = realm.copyFromRealm(myOldCustomer);
        }
        updateCustomerWithDictJson(myCustomer, dictJson);
        // closeReadRealm leaves the Realm open on the main thread and closes it elsewhere; the
        // returned copy does not depend on it either way.
        closeReadRealm(realm);
        return myCustomer;
    }

    /**
     * Merges the JSON into the customer key by key: a field changes only when its key is present,
     * so a partial payload keeps the previous stored values, except pictures and files, which are
     * cleared when their keys are absent. A present key with a null value is still applied, giving
     * null for strings and 0 or false for the primitive getters.
     */
    private static void updateCustomerWithDictJson(MyCustomer myCustomer, JSONObject jsonObject) {

        // customer_id is a separate field from the id used for the lookup in
        // customerWithDictionary and does not affect which stored record is merged.
        if (jsonObject.containsKey("customer_id")) {
            myCustomer.setCustomer_id(jsonObject.getLongValue("customer_id"));
        }
        if (jsonObject.containsKey("customer_name")) {
            myCustomer.setCustomer_name(jsonObject.getString("customer_name"));
        }

        // When is_attend is true the type is forced to "1", but the "type" key is read afterwards.
        // A payload carrying both therefore ends with its own type value, and moving this block
        // below the type block would flip which one wins.
        if (jsonObject.containsKey("is_attend")) {
            boolean mIsAttend = jsonObject.getBooleanValue("is_attend");
            myCustomer.setIs_attend(mIsAttend);
            if (mIsAttend) {
                    myCustomer.setType("1");
            }
        }

        if (jsonObject.containsKey("can_view")) {
            myCustomer.setCan_view(jsonObject.getBooleanValue("can_view"));
        }

        if (jsonObject.containsKey("type")) {
            myCustomer.setType(jsonObject.getString("type"));
        }

        if (jsonObject.containsKey("created_at")) {
            // created_at and lastreply are stored as doubles, so a present null becomes 0.0.
            myCustomer.setCreated_at(jsonObject.getDoubleValue("created_at"));
        }

        if (jsonObject.containsKey("lastreply")) {
            myCustomer.setLastreply(jsonObject.getDoubleValue("lastreply"));
        }

        if (jsonObject.containsKey("text")) {
            myCustomer.setText(jsonObject.getString("text"));
        }

        if (jsonObject.containsKey("source")) {
            myCustomer.setSource(jsonObject.getString("source"));
        }

        if (jsonObject.containsKey("link_man")) {
            myCustomer.setLink_man(jsonObject.getString("link_man"));
        }


        if (jsonObject.containsKey("link_phone")) {
            myCustomer.setLink_phone(jsonObject.getString("link_phone"));
        }


        if (jsonObject.containsKey("link_email")) {
            myCustomer.setLink_email(jsonObject.getString("link_email"));
        }


        if (jsonObject.containsKey("link_position")) {
            myCustomer.setLink_position(jsonObject.getString("link_position"));
        }


        if (jsonObject.containsKey("property_name")) {
            myCustomer.setProperty_name(jsonObject.getString("property_name"));
        }

        if (jsonObject.containsKey("customer_type_name")) {
            myCustomer.setCustomer_type_name(jsonObject.getString("customer_type_name"));
        }


        if (jsonObject.containsKey("province")) {
            myCustomer.setProvince(jsonObject.getString("province"));
        }

        if (jsonObject.containsKey("city")) {
            myCustomer.setCity(jsonObject.getString("city"));
        }

        if (jsonObject.containsKey("fax")) {
            myCustomer.setFax(jsonObject.getString("fax"));
        }

        if (jsonObject.containsKey("customer_address")) {
            myCustomer.setCustomer_address(jsonObject.getString("customer_address"));
        }

        if (jsonObject.containsKey("customer_note")) {
            myCustomer.setCustomer_note(jsonObject.getString("customer_note"));
        }

        if (jsonObject.containsKey("is_media")) {
            // is_media, comments, apptype, groupid, relation_type and property are read as ints,
            // so a present null becomes 0.
            myCustomer.setIs_media(jsonObject.getIntValue("is_media"));
        }

        if (jsonObject.containsKey("comments")) {
            myCustomer.setComments(jsonObject.getIntValue("comments"));
        }

        if (jsonObject.containsKey("apptype")) {
            myCustomer.setApptype(jsonObject.getIntValue("apptype"));
        }

        if (jsonObject.containsKey("groupid")) {
            myCustomer.setGroupid(jsonObject.getIntValue("groupid"));
        }

        if (jsonObject.containsKey("relation_type")) {
            myCustomer.setRelation_type(jsonObject.getIntValue("relation_type"));
        }

        // lng and lat are doubles; a present null becomes 0.0 rather than leaving the old
        // coordinate.
        if (jsonObject.containsKey("lng")) {
            myCustomer.setLng(jsonObject.getDoubleValue("lng"));
        }

        if (jsonObject.containsKey("lat")) {
            myCustomer.setLat(jsonObject.getDoubleValue("lat"));
        }

        if (jsonObject.containsKey("property")) {
            myCustomer.setProperty(jsonObject.getIntValue("property"));
        }

        if (jsonObject.containsKey("group_can_view")) {
            myCustomer.setGroup_can_view(jsonObject.getBooleanValue("group_can_view"));
        }

        if (jsonObject.containsKey("if_can_edit")) {
            myCustomer.setIf_can_edit(jsonObject.getBooleanValue("if_can_edit"));
        }

        if (jsonObject.containsKey("if_can_delete")) {
            // A value fastjson cannot turn into a boolean throws here; the exception is dropped
            // and the previous if_can_delete stays.
            try {
                myCustomer.setIf_can_delete(jsonObject.getBooleanValue("if_can_delete"));
            }catch (Exception e){
            }
        }

        if (jsonObject.containsKey("is_complete_data")) {
            // Unlike if_can_delete, an unconvertible value here falls back to false instead of
            // keeping the old flag, because the default is set before the try.
            boolean isCompleteData = false;
            try {
                isCompleteData = jsonObject.getBooleanValue("is_complete_data");
            }catch (Exception e){
            }
            myCustomer.setIs_complete_data(isCompleteData);
        }

        // A null manager object leaves the existing manager in place; otherwise UserHelper builds
        // the user from the nested JSON.
        if (jsonObject.containsKey("manager")) {
            JSONObject managerObject = jsonObject.getJSONObject("manager");
            if (managerObject!= null) {
                MyUser user = UserHelper.userWithDictionary(managerObject);
                myCustomer.setManager(user);
            }
        }

        // Only a non-empty array replaces the view users; null or [] keeps the current list, so
        // this list cannot be emptied from JSON.
        if (jsonObject.containsKey("view_users")) {
            JSONArray userArray = jsonObject.getJSONArray("view_users");
            if (userArray != null && userArray.size() > 0) {
                RealmList<MyUser> users = new RealmList<>();
                for (int i = 0; i < userArray.size(); i++) {
                    JSONObject userObject = userArray.getJSONObject(i);
                    MyUser user = UserHelper.userWithDictionary(userObject);
                    users.add(user);
                }
                myCustomer.setView_users(users);
            }
        }

        if (jsonObject.containsKey("link_customer")) {
            myCustomer.setLink_customer(jsonObject.getBooleanValue("link_customer"));
        }

        if (jsonObject.containsKey("link_project")) {
            myCustomer.setLink_project(jsonObject.getBooleanValue("link_project"));
        }

        if (jsonObject.containsKey("link_flow")) {
            myCustomer.setLink_flow(jsonObject.getBooleanValue("link_flow"));
        }

        // A present but null "pictures" keeps the old list, an empty array stores an empty list,
        // and a missing key sets pictures to null. The files block below follows the same three
        // cases.
        if (jsonObject.containsKey("pictures")) {
            JSONArray pictureArray = jsonObject.getJSONArray("pictures");
            if (pictureArray!=null) {
                RealmList pictures = new RealmList<>();
                for (int i = 0; i < pictureArray.size(); i++) {
                    JSONObject pictureJson = pictureArray.getJSONObject(i);
                    pictures.add(PostPicturesHelper.postPicturesWithDictionary(pictureJson));
                }
                myCustomer.setPictures(pictures);
            }
        }else {
            myCustomer.setPictures(null);
        }

        if (jsonObject.containsKey("files")) {
            JSONArray fileArray = jsonObject.getJSONArray("files");
            if (fileArray!=null) {
                RealmList files = new RealmList<>();
                for (int i = 0; i < fileArray.size(); i++) {
                    JSONObject fileJson = fileArray.getJSONObject(i);
                    files.add(PostFileHelper.fileWithDictionary(fileJson));
                }
                myCustomer.setFiles(files);
            }
        }else {
            myCustomer.setFiles(null);
        }


        // Custom fields and contacts are replaced only when their array is present and non-null.
        // Unlike pictures and files, an absent key keeps the stored lists.
        if (jsonObject.containsKey("fields")) {
            JSONArray jsonArray = jsonObject.getJSONArray("fields");
            if (jsonArray!=null) {
                RealmList customerFiledSources = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject fileJson = jsonArray.getJSONObject(i);
                    customerFiledSources.add(CustomerFieldsHelper.CustomerFieldSourceDictionary(fileJson));
                }
                myCustomer.setFields(customerFiledSources);
            }
        }
        if (jsonObject.containsKey("contacts")) {
            JSONArray jsonArray = jsonObject.getJSONArray("contacts");
            if (jsonArray!=null) {
                RealmList customerContacts = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject fileJson = jsonArray.getJSONObject(i);
                    customerContacts.add(CustomerContactsHelper.contactsWithDictionary(fileJson));
                }
                myCustomer.setContacts(customerContacts);
            }
        }


    }

    /**
     * Wraps each non-null customer in a row with id "0_<customer id>", type 0 and the customer's
     * lastreply; customer 42 becomes "0_42". When CollectionUtils.isNotEmpty rejects the input the
     * result is null, not an empty list, so callers must null-check.
     */
    public static List<CustomerMiddleTableModel>  transformCustomerManagerModel(List<MyCustomer> mFormData) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(mFormData)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : mFormData) {
                if (postModel!=null) {
                    CustomerMiddleTableModel postModel1 = new CustomerMiddleTableModel();
                    postModel1.setId(0+"_"+ postModel.getId());
                    postModel1.setLastreply(postModel.getLastreply());
                    postModel1.setType(0);
                    middleTableModels.add(postModel1);
                }
            }
        }
        return middleTableModels;
    }

    /**
     * 获取中间表对应的客户本地数据库数据
     */
    public static List<MyCustomer> mShowMiddleCustomerData(List<CustomerMiddleTableModel> mMiddleData) {
        // Each row id is split on "_", and the part after the first underscore is parsed as the
        // customer id; for example, "3_42" gives ["3","42"] and looks up customer 42. The prefix
        // is ignored, so rows from every transform method resolve the same way. Rows with a null
        // id, no underscore or no stored customer are skipped, so the result can be shorter than
        // the input while keeping its order. Empty input gives null.
        List<MyCustomer> modelList = null;
        if (CollectionUtils.isNotEmpty(mMiddleData)) {
            modelList = new ArrayList<>();
            for (CustomerMiddleTableModel model : mMiddleData) {
                if (model.getId() != null) {
                    String[] mid = model.getId().split("_");
                    if (mid.length > 1) {

                        // The lookup uses DbHandler.findById directly, so no Realm is opened or
                        // closed by this method.
                        MyCustomer modelPostsRealm = DbHandler.findById(MyCustomer.class, Long.parseLong(mid[1]));
                        if (modelPostsRealm != null) {
                            modelList.add(modelPostsRealm);
                        }
                    }
                }
            }
        }
        return modelList;
    }

    /**
     * Same shape as transformCustomerManagerModel with prefix and type 1, e.g. "1_42". The
     * differing prefix keeps the same customer's rows distinct across the six transform methods.
     */
    public static List<CustomerMiddleTableModel> transformCustomerAttendModel(List<MyCustomer> myCustomers) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(myCustomers)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : myCustomers) {
                if (postModel != null) {
                    CustomerMiddleTableModel postModel1 = new CustomerMiddleTableModel();
                    postModel1.setId(1 + "_" + postModel.getId());
                    postModel1.setLastreply(postModel.getLastreply());
                    postModel1.setType(1);
                    middleTableModels.add(postModel1);
                }
            }
        }
        return middleTableModels;
    }


    /**
     * Prefix and type 2, e.g. "2_42"; null customers are skipped and empty input returns null.
     */
    public static List<CustomerMiddleTableModel> transformCustomerCanViewModel(List<MyCustomer> myCustomers) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(myCustomers)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : myCustomers) {
                if (postModel != null) {
                    CustomerMiddleTableModel customerMiddleTableModel2 = new CustomerMiddleTableModel();
                    customerMiddleTableModel2.setId(2 + "_" + postModel.getId());
                    customerMiddleTableModel2.setLastreply(postModel.getLastreply());
                    customerMiddleTableModel2.setType(2);
                    middleTableModels.add(customerMiddleTableModel2);
                }
            }
        }
        return middleTableModels;
    }

    /**
     * Prefix and type 3, e.g. "3_42"; null customers are skipped and empty input returns null.
     */
    public static List<CustomerMiddleTableModel> transformCustomerWeekNewModel(List<MyCustomer> myCustomers) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(myCustomers)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : myCustomers) {
                if (postModel != null) {
                    CustomerMiddleTableModel customerMiddleTableModel = new CustomerMiddleTableModel();
                    customerMiddleTableModel.setId(3 + "_" + postModel.getId());
                    customerMiddleTableModel.setLastreply(postModel.getLastreply());
                    customerMiddleTableModel.setType(3);
                    middleTableModels.add(customerMiddleTableModel);
                }
            }
        }
        return middleTableModels;
    }

    /**
     * Prefix and type 4, e.g. "4_42"; null customers are skipped and empty input returns null.
     */
    public static List<CustomerMiddleTableModel> transformCustomerMonthNewModel(List<MyCustomer> myCustomers) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(myCustomers)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : myCustomers) {
                if (postModel != null) {
                    CustomerMiddleTableModel customerMiddleTableModel = new CustomerMiddleTableModel();
                    customerMiddleTableModel.setId(4 + "_" + postModel.getId());
                    customerMiddleTableModel.setLastreply(postModel.getLastreply());
                    customerMiddleTableModel.setType(4);
                    middleTableModels.add(customerMiddleTableModel);
                }
            }
        }
        return middleTableModels;
    }

    /**
     * Prefix and type 5, e.g. "5_42"; null customers are skipped and empty input returns null.
     */
    public static List<CustomerMiddleTableModel> transformCustomerYearNewModel(List<MyCustomer> myCustomers) {
        List<CustomerMiddleTableModel> middleTableModels = null;
        if (CollectionUtils.isNotEmpty(myCustomers)) {
            middleTableModels = new ArrayList<>();
            for (MyCustomer postModel : myCustomers) {
                if (postModel != null) {
                    CustomerMiddleTableModel customerMiddleTableModel = new CustomerMiddleTableModel();
                    customerMiddleTableModel.setId(5 + "_" + postModel.getId());
                    customerMiddleTableModel.setLastreply(postModel.getLastreply());
                    customerMiddleTableModel.setType(5);
                    middleTableModels.add(customerMiddleTableModel);
                }
            }
        }
        return middleTableModels;
    }
}
