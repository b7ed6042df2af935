/*
 * Builds customer objects from a server JSON dictionary and uses Realm only for lookups.
 * getErpCustomerModelWithDic starts from a detached copy of any stored ErpCustomerModel with the
 * same id, or from a fresh one, and overlays the keys present in the JSON.
 * getMyCustomerFromErpCustomerWithDic then does the same for a MyCustomer keyed by the ERP model's
 * post_id, copying contact, address, name, region and manager across. Neither method writes to
 * Realm: the returned objects are unmanaged, and each read realm is closed before returning.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DbHelper;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel;

import io.realm.Realm;

public class ErpCustomerModelHelper extends DbHelper {

    /**
     * dictJson must be non-null. Working on a copyFromRealm result lets the setters run outside a
     * write transaction and keeps the object usable after closeReadRealm, while the stored record
     * keeps its old values.
     */
    public static ErpCustomerModel getErpCustomerModelWithDic(JSONObject dictJson) {
        long id = dictJson.getLongValue("id");
        Realm realm = ErpCustomerModelHelper.getRealm();

        ErpCustomerModel myOldCustomer = findById(realm, ErpCustomerModel.class, id);
        ErpCustomerModel myCustomer;
        if (myOldCustomer == null) {
            myCustomer = new ErpCustomerModel();
            myCustomer.setId(id);
        } else {
            myCustomer = realm.copyFromRealm(myOldCustomer);
        }

        ErpCustomerModelHelper.updateErpCustomerWithDic(myCustomer, dictJson);
        ErpCustomerModelHelper.closeReadRealm(realm);
        return myCustomer;
    }

    private static void updateErpCustomerWithDic(ErpCustomerModel mCustomer, JSONObject jsonDic) {

        if (jsonDic.containsKey("company_id")) {
            mCustomer.setCompany_id(jsonDic.getLongValue("company_id"));
        }

        // Sets the same id that was used for the lookup, so the key does not change.
        if (jsonDic.containsKey("id")) {
            mCustomer.setId(jsonDic.getLongValue("id"));
        }
        if (jsonDic.containsKey("link_man")) {
            mCustomer.setLink_man(jsonDic.getString("link_man"));
        }

        if (jsonDic.containsKey("address")) {
            mCustomer.setAddress(jsonDic.getString("address"));
        }
        if (jsonDic.containsKey("link_phone")) {
            mCustomer.setLink_phone(jsonDic.getString("link_phone"));
        }
        if (jsonDic.containsKey("name")) {
            mCustomer.setName(jsonDic.getString("name"));
        }
        if (jsonDic.containsKey("first_char")) {
            mCustomer.setFirst_char(jsonDic.getString("first_char"));
        }
        if (jsonDic.containsKey("province")) {
            mCustomer.setProvince(jsonDic.getString("province"));
        }

        if (jsonDic.containsKey("manager_id")) {
            mCustomer.setManager_id(jsonDic.getLongValue("manager_id"));
        }

        if (jsonDic.containsKey("post_id")) {
            mCustomer.setPost_id(jsonDic.getLongValue("post_id"));
        }
        if (jsonDic.containsKey("manager_name")) {
            mCustomer.setManager_name(jsonDic.getString("manager_name"));
        }

        if (jsonDic.containsKey("full_char")) {
            mCustomer.setFull_char(jsonDic.getString("full_char"));
        }
        if (jsonDic.containsKey("city")) {
            mCustomer.setCity(jsonDic.getString("city"));
        }
    }

    /**
     * 将ErpCustomerModel转换为MyCustomer
     */
    public static MyCustomer getMyCustomerFromErpCustomerWithDic(JSONObject jsonDic) {
        // Builds the ERP model first. That call opens and closes its own realm before the second
        // realm is opened here.
        ErpCustomerModel erpCustomerModel = getErpCustomerModelWithDic(jsonDic);
        Realm realm = ErpCustomerModelHelper.getRealm();

        // MyCustomer is matched on post_id, not on the ERP id.
        MyCustomer mOldCustomer = findById(realm, MyCustomer.class, erpCustomerModel.getPost_id());
        MyCustomer myCustomer;
        if (mOldCustomer == null) {
            myCustomer = new MyCustomer();
            myCustomer.setId(erpCustomerModel.getPost_id());
        } else {
            myCustomer = realm.copyFromRealm(mOldCustomer);
        }

        ErpCustomerModelHelper.updateMyCustomerFromErpCustomer(myCustomer, erpCustomerModel);
        ErpCustomerModelHelper.closeReadRealm(realm);
        return myCustomer;
    }

    /**
     * Only these fields are mapped; company_id, first_char, full_char and manager_name stay on the
     * ERP model. The manager is looked up as a MyUser by manager_id through DbHandler, separately
     * from the realm opened above.
     */
    private static void updateMyCustomerFromErpCustomer(MyCustomer myCustomer, ErpCustomerModel erpCustomerModel) {
        myCustomer.setLink_man(erpCustomerModel.getLink_man());
        myCustomer.setCustomer_address(erpCustomerModel.getAddress());
        MyUser manager = DbHandler.findById(MyUser.class, erpCustomerModel.getManager_id());
        myCustomer.setManager(manager);
        myCustomer.setLink_phone(erpCustomerModel.getLink_phone());
        myCustomer.setCustomer_name(erpCustomerModel.getName());
        myCustomer.setProvince(erpCustomerModel.getProvince());
        myCustomer.setCity(erpCustomerModel.getCity());

    }

}
