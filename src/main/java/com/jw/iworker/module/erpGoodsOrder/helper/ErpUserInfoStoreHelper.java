/*
 * Builds the model of a store bound to the user from server JSON, then adds the signed-in user's
 * name and phone from local storage. getUserInfoFopDrc copies scalar keys directly, hands
 * member_list to getStoreNumberForNet and stock_list to fastjson list binding. It then reads the
 * user id from preferences and loads that user through DbHandler. The result therefore depends
 * both on the JSON and on which user is stored locally at call time.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStoreNumberModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
* 用户绑定的仓库帮助类
*/
public class ErpUserInfoStoreHelper {


    /**
     * Null input returns an empty model with no user name or phone either, because the user lookup
     * sits inside the null check.
     */
    public static ErpUserInfoStoresModel getUserInfoFopDrc(JSONObject jsonObject){

        ErpUserInfoStoresModel erpUserInfoStoresModel=new ErpUserInfoStoresModel();
        if (jsonObject!=null){
            if (jsonObject.containsKey("id")){
                erpUserInfoStoresModel.setId(jsonObject.getLongValue("id"));
            }
            if (jsonObject.containsKey("company_id")){
                erpUserInfoStoresModel.setCompany_id(jsonObject.getLongValue("company_id"));
            }
            if (jsonObject.containsKey("company_name")){
                erpUserInfoStoresModel.setCompany_name(jsonObject.getString("company_name"));
            }
            if (jsonObject.containsKey("name")){
                erpUserInfoStoresModel.setName(jsonObject.getString("name"));
            }
            if (jsonObject.containsKey("full_char")){
                erpUserInfoStoresModel.setFull_char(jsonObject.getString("full_char"));
            }
            if (jsonObject.containsKey("first_char")){
                erpUserInfoStoresModel.setFirst_char(jsonObject.getString("first_char"));
            }
            if (jsonObject.containsKey("store_status_id")){
                erpUserInfoStoresModel.setStore_status_id(jsonObject.getLongValue("store_status_id"));
            }
            if (jsonObject.containsKey("store_status_name")){
                erpUserInfoStoresModel.setStore_status_name(jsonObject.getString("store_status_name"));
            }
            if (jsonObject.containsKey("province")){
                erpUserInfoStoresModel.setProvince(jsonObject.getString("province"));
            }
            if (jsonObject.containsKey("city")){
                erpUserInfoStoresModel.setCity(jsonObject.getString("city"));
            }
            if (jsonObject.containsKey("county")){
                erpUserInfoStoresModel.setCounty(jsonObject.getString("county"));
            }
            if (jsonObject.containsKey("address")){
                erpUserInfoStoresModel.setAddress(jsonObject.getString("address"));
            }
            if (jsonObject.containsKey("master_id")){
                erpUserInfoStoresModel.setMaster_id(jsonObject.getLongValue("master_id"));
            }
            if (jsonObject.containsKey("master_name")){
                erpUserInfoStoresModel.setMaster_name(jsonObject.getString("master_name"));
            }
            if (jsonObject.containsKey("phone")){
                erpUserInfoStoresModel.setPhone(jsonObject.getString("phone"));
            }
            if (jsonObject.containsKey("member_id")){
                erpUserInfoStoresModel.setMember_id(jsonObject.getString("member_id"));
            }
            if (jsonObject.containsKey("member_name")){
                erpUserInfoStoresModel.setMember_name(jsonObject.getString("member_name"));
            }
            if (jsonObject.containsKey("is_delete")){
                erpUserInfoStoresModel.setIs_delete(jsonObject.getIntValue("is_delete"));
            }
            if (jsonObject.containsKey("store_name")){
                erpUserInfoStoresModel.setStore_name(jsonObject.getString("store_name"));
            }
            if (jsonObject.containsKey("default_stock_id")){
                erpUserInfoStoresModel.setDefault_stock_id(jsonObject.getLongValue("default_stock_id"));
            }
            if (jsonObject.containsKey("default_stock_name")){
                erpUserInfoStoresModel.setDefault_stock_name(jsonObject.getString("default_stock_name"));
            }
            if (jsonObject.containsKey("is_master")){
                erpUserInfoStoresModel.setIs_master(jsonObject.getIntValue("is_master"));
            }
            if (jsonObject.containsKey("user_id")){
                erpUserInfoStoresModel.setUser_id(jsonObject.getLongValue("user_id"));
            }
            if (jsonObject.containsKey("con_dept_id")){
                erpUserInfoStoresModel.setCon_dept_id(jsonObject.getLongValue("con_dept_id"));
            }
            if (jsonObject.containsKey("con_dept_name")){
                erpUserInfoStoresModel.setCon_dept_name(jsonObject.getString("con_dept_name"));
            }
            // members is kept as a raw string, while member_list is parsed into objects below; the
            // two are filled independently of each other.
            if (jsonObject.containsKey("members")){
                erpUserInfoStoresModel.setMembers(jsonObject.getString("members"));
            }
            if (jsonObject.containsKey("member_list")){
                // numberList is null only when member_list holds a null value. In that case the
                // member list is left unset rather than set to null.
                List<ErpStoreNumberModel> numberList=getStoreNumberForNet(jsonObject.getJSONArray("member_list"));
                if (numberList!=null){
                    erpUserInfoStoresModel.setMember_list(numberList);
                }
            }

            // Any exception while binding stock_list is printed and swallowed. Bad stock data
            // therefore leaves the stock list unset, but the rest of the model, including the user
            // fields below, is still filled.
            try {
                if (jsonObject.containsKey("stock_list")){
                    // stock_list is read back as JSON text and bound to ErpStockInfoModel by field
                    // name.
                    List<ErpStockInfoModel> stockList=JSON.parseArray(jsonObject.getString("stock_list"), ErpStockInfoModel.class);
                    if (stockList!=null){
                        erpUserInfoStoresModel.setStock_list(stockList);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signed-in user id comes from preferences, with 0 as the default. When no user is
            // stored under that id, the user name and phone stay unset.
            long userID= (Long) PreferencesUtils.getPreferenceValue("iworker.userid",0L);
            MyUser myUser = DbHandler.findById(MyUser.class,userID);
            if (myUser!=null){
                erpUserInfoStoresModel.setUser_name(myUser.getName());
                // A blank phone is stored as the empty string rather than the blank value itself.
                if (StringUtils.isNotBlank(myUser.getPhone())){
                    erpUserInfoStoresModel.setUser_phone(myUser.getPhone());
                }else {
                    erpUserInfoStoresModel.setUser_phone("");
                }
            }
        }
        return erpUserInfoStoresModel;
    }
    /**
     * Turns the member JSON array into store member models, keeping only id, fullName, first_char
     * and full_char. A null array returns null rather than an empty list. Null elements are
     * skipped, so the list can be shorter than the array; for example, three entries with one null
     * give two models.
     */
    private static List<ErpStoreNumberModel> getStoreNumberForNet(JSONArray numberJsonArray){
        List<ErpStoreNumberModel> list=null;
        if ( (numberJsonArray!=null)){
            list=new ArrayList<>();
            for (int j = 0, m = numberJsonArray.size(); j < m; j++) {
                JSONObject jsonObject;
                jsonObject = numberJsonArray.getJSONObject(j);

                if (jsonObject!=null){
                    ErpStoreNumberModel erpStoreNumberModel=new ErpStoreNumberModel();
                    if (jsonObject.containsKey("id")){
                        erpStoreNumberModel.setId(jsonObject.getLongValue("id"));
                    }
                    if (jsonObject.containsKey("fullName")){
                        erpStoreNumberModel.setFullName(jsonObject.getString("fullName"));
                    }
                    if (jsonObject.containsKey("first_char")){
                        erpStoreNumberModel.setFirst_char(jsonObject.getString("first_char"));
                    }
                    if (jsonObject.containsKey("full_char")){
                        erpStoreNumberModel.setFull_char(jsonObject.getString("full_char"));
                    }
                    list.add(erpStoreNumberModel);
                }
            }
        }
        return list;
    }
    
    }
