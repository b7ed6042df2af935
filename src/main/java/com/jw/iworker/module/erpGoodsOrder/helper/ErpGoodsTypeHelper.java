/*
 * Turns server JSON into goods-category models and reads stored categories back from the local
 * database through DbHandler. getGoodsTypeWithDic copies each known key onto a fresh
 * ErpGoodsTypeModel. The lookup methods either fetch one category by id or fetch every category
 * sharing a parentid, so a category tree is walked one level at a time. getBackShowTypeForData
 * builds on getShowTypeForData to move one level up instead of down.
 */
package com.jw.iworker.module.erpGoodsOrder.helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;

import java.util.List;

/**
* 自定义typeMode的解析工具类(json转换)
*/
public class ErpGoodsTypeHelper {

    /**
     * Null input gives an empty model rather than null. A key that is absent leaves that field at
     * the model's default, so callers cannot tell a missing key from one that was never set.
     * Numeric keys with a null value become 0 through fastjson's Value getters.
     */
    public static ErpGoodsTypeModel getGoodsTypeWithDic(JSONObject jsonObject){
        ErpGoodsTypeModel erpGoodsTypeModel= new ErpGoodsTypeModel();

        if (jsonObject==null){
            return erpGoodsTypeModel;
        }
        if (jsonObject.containsKey("id")) {
            erpGoodsTypeModel.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("data_id")) {
            erpGoodsTypeModel.setData_id(jsonObject.getLongValue("data_id"));
        }
        if (jsonObject.containsKey("company_id")) {
            erpGoodsTypeModel.setCompany_id(jsonObject.getLongValue("company_id"));
        }
        if (jsonObject.containsKey("company_name")) {
            erpGoodsTypeModel.setCompany_name(jsonObject.getString("company_name"));
        }
        if (jsonObject.containsKey("parentid")) {
            erpGoodsTypeModel.setParentid(jsonObject.getLongValue("parentid"));
        }
        if (jsonObject.containsKey("parentname")) {
            erpGoodsTypeModel.setParentname(jsonObject.getString("parentname"));
        }
        if (jsonObject.containsKey("long_name")) {
            erpGoodsTypeModel.setLong_name(jsonObject.getString("long_name"));
        }
        if (jsonObject.containsKey("long_id")) {
            erpGoodsTypeModel.setLong_id(jsonObject.getString("long_id"));
        }
        if (jsonObject.containsKey("name")) {
            erpGoodsTypeModel.setName(jsonObject.getString("name"));
        }
        if (jsonObject.containsKey("child_count")) {
            erpGoodsTypeModel.setChild_count(jsonObject.getIntValue("child_count"));
        }
        if (jsonObject.containsKey("unit_id")) {
            erpGoodsTypeModel.setUnit_id(jsonObject.getLongValue("unit_id"));
        }
        // A non-null unit is stored with one leading space, so "kg" becomes " kg". A key present
        // with a null value keeps the unit null.
        if (jsonObject.containsKey("unit")) {
            String unit = jsonObject.getString("unit");
            erpGoodsTypeModel.setUnit(unit == null ? null : " "+unit);
        }
        if (jsonObject.containsKey("unit_decimal")) {
            erpGoodsTypeModel.setUnit_decimal(jsonObject.getString("unit_decimal"));
        }
        if (jsonObject.containsKey("is_detail")) {
            erpGoodsTypeModel.setIs_detail(jsonObject.getIntValue("is_detail"));
        }
        if (jsonObject.containsKey("property_name")) {
            erpGoodsTypeModel.setProperty_name(jsonObject.getString("property_name"));
        }
        return erpGoodsTypeModel;
    }

    /**
     * Returns the children of a category, meaning every locally stored row whose parentid equals
     * typeId.
     */
    public static List<ErpGoodsTypeModel> getShowTypeForData(long typeId){

        List<ErpGoodsTypeModel> mTypeDat = DbHandler.findAllWithEqual(ErpGoodsTypeModel.class,"parentid", typeId);

        return mTypeDat;
    }

    /**
     * Goes one level back up. It finds category typeId, then returns every category under that
     * category's parent, so the result holds typeId itself and its siblings. For example, id 5
     * with parentid 2 yields every row with parentid 2. Returns null, not an empty list, when
     * typeId is not stored locally.
     */
    public static List<ErpGoodsTypeModel> getBackShowTypeForData(long typeId){

        ErpGoodsTypeModel erpGoodsTypeModel = DbHandler.findById(ErpGoodsTypeModel.class,typeId);
        List<ErpGoodsTypeModel> mTypeDat = null;
        if (erpGoodsTypeModel!=null) {
            mTypeDat = getShowTypeForData(erpGoodsTypeModel.getParentid());
        }
        return mTypeDat;
    }
    /**
     * 根据id获取本地的商品分类
     */
    public static ErpGoodsTypeModel getGoodsTypeModelForLocal(long typeId){

        ErpGoodsTypeModel erpGoodsTypeModel = DbHandler.findById(ErpGoodsTypeModel.class,typeId);
        if (erpGoodsTypeModel!=null) {
            return erpGoodsTypeModel;
        }else {
            return null;
        }
    }
    /**
     * 获取父类model
     */
    public static ErpGoodsTypeModel getParentModel(long typeId){

        ErpGoodsTypeModel erpGoodsTypeModel = DbHandler.findById(ErpGoodsTypeModel.class,typeId);
        if (erpGoodsTypeModel!=null) {
            return erpGoodsTypeModel;
        }else {
            return null;
        }
    }

    public static ErpGoodsTypeModel getGoodsTypeForData(long typeId){

        ErpGoodsTypeModel erpGoodsTypeModel = DbHandler.findById(ErpGoodsTypeModel.class,typeId);

        return erpGoodsTypeModel;
    }

    }
