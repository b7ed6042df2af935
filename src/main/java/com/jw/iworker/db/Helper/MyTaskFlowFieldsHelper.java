/*
 * Builds a fresh MyTaskFlowCustomerFields from a fastjson object. The public factory creates an
 * empty instance, and the private updater copies each recognised key onto it. Nothing is read from
 * or written to Realm here. The customer, business and project sub-objects are converted by
 * CustomerHelper, BusinessHelper and ProjectHelper respectively.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;

public class MyTaskFlowFieldsHelper extends DbHelper {
    /**
     * Always returns a new, unmanaged instance, so values from an earlier copy of the same field
     * are not merged in. Keys absent from dictJson leave their setters uncalled and the model's
     * defaults in place.
     */
    public static MyTaskFlowCustomerFields taskFlowFieldsWithDictionary(JSONObject dictJson){
        MyTaskFlowCustomerFields myTaskFlowCustomerFields =new MyTaskFlowCustomerFields();
        updateCustomerWithDictJson(myTaskFlowCustomerFields,dictJson);
        return myTaskFlowCustomerFields;
    }

    /**
     * Each key is copied only when it is present, so a key sent with a null value still reaches
     * its setter. The getLongValue, getIntValue and getBooleanValue calls turn that null into 0 or
     * false, while getInteger, getString and getBoolean pass the null through.
     */
    private static void updateCustomerWithDictJson(MyTaskFlowCustomerFields myTaskFlowCustomerFields, JSONObject dictJson) {
        if (dictJson.containsKey("id")){
            myTaskFlowCustomerFields.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("field_id")){
            myTaskFlowCustomerFields.setField_id(dictJson.getLongValue("field_id"));
        }
        if (dictJson.containsKey("scale")){
            myTaskFlowCustomerFields.setScale(dictJson.getInteger("scale"));
        }
        if (dictJson.containsKey("is_required")){
            myTaskFlowCustomerFields.setIs_required(dictJson.getIntValue("is_required"));
        }
        if (dictJson.containsKey("visible_scope")){
            myTaskFlowCustomerFields.setVisible_scope(dictJson.getString("visible_scope"));
        }
        if (dictJson.containsKey("order")){
            myTaskFlowCustomerFields.setOrder(dictJson.getInteger("order"));
        }
        if (dictJson.containsKey("description")){
            myTaskFlowCustomerFields.setDescription(dictJson.getString("description"));
        }
        if (dictJson.containsKey("name")){
            myTaskFlowCustomerFields.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("option_value")){
            myTaskFlowCustomerFields.setOption_value(dictJson.getString("option_value"));
        }
        if (dictJson.containsKey("value")){
            myTaskFlowCustomerFields.setValue(dictJson.getString("value"));
        }
        // A customer, business or project key whose value is null is skipped, which leaves that
        // relation unset rather than cleared.
        if (dictJson.containsKey("customer")){
            JSONObject customer = dictJson.getJSONObject("customer");
            if (customer!=null){
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(customer);
                myTaskFlowCustomerFields.setCustomer(myCustomer);
            }
        }
        if (dictJson.containsKey("business")){
            JSONObject business = dictJson.getJSONObject("business");
            if (business!=null){
                MyBusiness myBusiness = BusinessHelper.businessWithDictionary(business);
                myTaskFlowCustomerFields.setBusiness(myBusiness);
            }
        }
        if (dictJson.containsKey("project")) {
            JSONObject project = dictJson.getJSONObject("project");
            if (project!=null){
                MyProject myProject = ProjectHelper.projectWithDictionary(project);
                myTaskFlowCustomerFields.setProject(myProject);
            }
        }
        if (dictJson.containsKey("length")) {
            myTaskFlowCustomerFields.setLength(dictJson.getInteger("length"));
        }
        if (dictJson.containsKey("type")) {
            myTaskFlowCustomerFields.setType(dictJson.getInteger("type"));
        }
        if (dictJson.containsKey("date_type")) {
            myTaskFlowCustomerFields.setDate_type(dictJson.getInteger("date_type"));
        }
        if (dictJson.containsKey("input_scope")) {
            myTaskFlowCustomerFields.setInput_scope(dictJson.getString("input_scope"));
        }
        if (dictJson.containsKey("input_enable")) {
            // input_enable keeps a possible null by using getBoolean, whereas can_view below uses
            // getBooleanValue and so becomes false.
            myTaskFlowCustomerFields.setInput_enable(dictJson.getBoolean("input_enable"));
        }
        if (dictJson.containsKey("size")) {
            myTaskFlowCustomerFields.setSize(dictJson.getInteger("size"));
        }
        if (dictJson.containsKey("can_view")) {
            myTaskFlowCustomerFields.setCan_view(dictJson.getBooleanValue("can_view"));
        }
    }
}
