/*
 * Realm-persisted, Serializable record of one goods item as used in ERP order and purchase
 * screens, holding catalogue data, stock, batch settings and cart state. Most members are plain
 * field accessors. The exception is setCartnNumber, which also writes totalPrices from the current
 * price, so that total depends on price being set before the cart count. Quantities and money
 * appear both as doubles (price, stock_qty, cartnNumber, totalPrices) and as strings (qty, amount,
 * price_cost, discount_price, stock_num), so callers must parse the string ones themselves.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * As a RealmObject, every non-static field here is a persisted column, including ones declared
 * between or after accessors, so adding, renaming or retyping a field changes the Realm schema and
 * needs a schema version bump or migration.
 */
public class ErpGoodsModel extends RealmObject implements Serializable {

    /**
     * Quantity and amount are kept as text here, unlike the double-typed stock and cart quantities
     * below, so arithmetic on them needs parsing first.
     */
    private String  qty;

    private String  amount;

    /**
     * Primary key of the Realm table, which must be unique per row; copyToRealmOrUpdate replaces
     * an existing row with the same id, while a plain insert of a duplicate key fails. It is 0
     * until set.
     */
    @PrimaryKey
    private long  id;

    /**
     * Product identifier, held separately from the row key id; nothing in this class links the
     * two.
     */
    private long product_id;//产品id

    private String main_pic_url;

    private String  parentid;

    /**
     * Stored only; no method here rounds any quantity to this precision.
     */
    private int unit_decimal;//单位精度

    /**
     * Batch detail entries chosen for this item; the field is null until setChoosePickerList is
     * called.
     */
    private RealmList<ProductBatchDetailBean> choosePickerList;

    private String create_date;

    private String company_name;

    private String status_name;

    private String description;

    private String is_default_sku;

    private String operate_date;

    private String price_cost;

    private String property1;

    private String status_id;

    private String long_id;

    private String number;

    private String parentname;

    private String data_id;

    /**
     * setPrice writes only price, so old_price keeps whatever was last set through its own setter.
     */
    private double old_price;

    /**
     * Unit price read by setCartnNumber to derive totalPrices.
     */
    private double price;

    private String is_weighing;

    private String type_name;

    private String company_id;

    private String operator_id;

    private String is_delete;

    private String unit_id;
    private String status_change_date;//物品状态改变


    private String thumbnail_pic;

    private long  entry_id;//销售订单之后商品订货id
    private String long_name;

    private String original_pic;

    private String name;

    private String operator_name;

    private String all_pic_url;

    private String property_all;

    private String property_name;

    private String bmiddle_pic;

    private String  type_id;

    private String stripe_code;

    private String unit;

    private String property_value;

    /**
     * The pictures stay one semicolon-separated string; splitting it is left to callers.
     */
    private String all_pic;//多张图片链接 分号隔开

    private double stock_qty;

    private double taking_qty;

    /**
     * Written only through setCartnNumber, which also refreshes totalPrices at the same time.
     */
    private double cartnNumber;//购物车数量

    private String discount_price;

    private String user_defined_fields;//客户要求的id字符串

    /**
     * Flag held as the text "0" or "1", so checks must compare strings rather than booleans.
     */
    private String is_open_batch;//是否开启批号管理(0是关闭，1是开启)

    private String batch_number;//批号


    /**
     * Stays 0 when no rule has been assigned.
     */
    private long batch_number_rule_id;//批号规则编码

    private String batch_type;//批号类型

    private long stock_id;

    private String stock_name;//库存名称

    /**********************************采购提交参数************************************/

    private String companyId;
    /**
     * Set directly or as a side effect of setCartnNumber; nothing recomputes it when price changes
     * afterwards.
     */
    private double totalPrices;//总价

    private String goodsNotd;//商品备注

    /**
     * 商品的是否可售
     * 销售订单参数
     * */
    private String is_sale;

    /******************************************************************************/

    private String addType;//添加商品的类型   0为商品，1 是体验卡，2是服务

    /**
     * Text stock figure kept alongside the double stock_qty; the two are not synchronised here.
     */
    private String stock_num;

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }

    public long getBatch_number_rule_id() {
        return batch_number_rule_id;
    }

    public void setBatch_number_rule_id(long batch_number_rule_id) {
        this.batch_number_rule_id = batch_number_rule_id;
    }

    public String getIs_open_batch() {
        return is_open_batch;
    }

    public void setIs_open_batch(String is_open_batch) {
        this.is_open_batch = is_open_batch;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getUser_defined_fields() {
        return user_defined_fields;
    }

    public void setUser_defined_fields(String user_defined_fields) {
        this.user_defined_fields = user_defined_fields;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public double getCartnNumber() {
        return cartnNumber;
    }

    /**
     * Computes the line total from the price already stored before saving the count, with no
     * rounding. For example, price 12.5 and count 3 give totalPrices 37.5. If price is set after
     * this call, totalPrices keeps the old product until the count is set again.
     */
    public void setCartnNumber(double cartnNumber) {
        setTotalPrices(getPrice()*cartnNumber);
        this.cartnNumber = cartnNumber;
    }

    public double getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(double stock_qty) {
        this.stock_qty = stock_qty;
    }

    public double getTaking_qty() {
        return taking_qty;
    }

    public void setTaking_qty(double taking_qty) {
        this.taking_qty = taking_qty;
    }

    public String getAll_pic() {
        return all_pic;
    }

    public void setAll_pic(String all_pic) {
        this.all_pic = all_pic;
    }

    public long getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(long entry_id) {
        this.entry_id = entry_id;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getGoodsNotd() {
        return goodsNotd;
    }

    public void setGoodsNotd(String goodsNotd) {
        this.goodsNotd = goodsNotd;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getMain_pic_url() {
        return main_pic_url;
    }

    public void setMain_pic_url(String main_pic_url) {
        this.main_pic_url = main_pic_url;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_default_sku() {
        return is_default_sku;
    }

    public void setIs_default_sku(String is_default_sku) {
        this.is_default_sku = is_default_sku;
    }

    public String getOperate_date() {
        return operate_date;
    }

    public void setOperate_date(String operate_date) {
        this.operate_date = operate_date;
    }

    public String getPrice_cost() {
        return price_cost;
    }

    public void setPrice_cost(String price_cost) {
        this.price_cost = price_cost;
    }

    public String getProperty1() {
        return property1;
    }

    public void setProperty1(String property1) {
        this.property1 = property1;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Plain assignment; it does not refresh totalPrices, which changes only through setCartnNumber
     * or setTotalPrices.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public String getIs_weighing() {
        return is_weighing;
    }

    public void setIs_weighing(String is_weighing) {
        this.is_weighing = is_weighing;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getStatus_change_date() {
        return status_change_date;
    }

    public void setStatus_change_date(String status_change_date) {
        this.status_change_date = status_change_date;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLong_name() {
        return long_name;
    }

    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }

    public String getOriginal_pic() {
        return original_pic;
    }

    public void setOriginal_pic(String original_pic) {
        this.original_pic = original_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getAll_pic_url() {
        return all_pic_url;
    }

    public void setAll_pic_url(String all_pic_url) {
        this.all_pic_url = all_pic_url;
    }

    public String getProperty_all() {
        return property_all;
    }

    public void setProperty_all(String property_all) {
        this.property_all = property_all;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getBmiddle_pic() {
        return bmiddle_pic;
    }

    public void setBmiddle_pic(String bmiddle_pic) {
        this.bmiddle_pic = bmiddle_pic;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getStripe_code() {
        return stripe_code;
    }

    public void setStripe_code(String stripe_code) {
        this.stripe_code = stripe_code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }

    /**
     * Replaces the whole list reference instead of merging entries into the existing one.
     */
    public void setChoosePickerList(RealmList<ProductBatchDetailBean> choosePickerList) {
        this.choosePickerList = choosePickerList;
    }

    public RealmList<ProductBatchDetailBean> getChoosePickerList() {
        return choosePickerList;
    }

    /**
     * Although declared after the accessors, this is still a persisted Realm column like every
     * other field.
     */
    private String unit_cost;

    public String getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(String unit_cost) {
        this.unit_cost = unit_cost;
    }
}
