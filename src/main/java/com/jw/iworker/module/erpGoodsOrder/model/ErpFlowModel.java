/*
 * Holds one record's values as a flat Realm-persisted object. Every field is a primitive or a
 * String, and each is read or written through a plain accessor with no validation, defaults logic
 * or rule tying one field to another. The id field is the Realm primary key, so it decides which
 * stored row an instance maps to; all other values pass straight through. Dates kept as double,
 * and amounts, ids or nested data kept as String, come back exactly as set, so parsing, formatting
 * and arithmetic are left to callers. Instances can also go through Java serialization.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm persist each non-static field as a column. No constructor is
 * declared, so Realm and callers both get the implicit public no-argument one. Serializable lets
 * instances be written by Java serialization, for example into an Android Bundle with
 * putSerializable. Every field is a primitive or a String, and Java serializes those by value.
 */
public class ErpFlowModel extends RealmObject implements Serializable {

    private String add_view_key;
    /**
     * Kept as a double with no rounding, so summing several amounts carries binary error: 0.1 +
     * 0.2 gives 0.30000000000000004. The other double amount fields behave the same way. Callers
     * that show or compare money values must round them themselves.
     */
    private double amount;
    private long api_id;
    /**
     * The date-like fields held as double (deliver_date, build_date, back_date, contract_date,
     * operate_date, bill_date and expect_backsection_date) are stored and returned unchanged, with
     * no unit or conversion applied here. Any whole number up to 2^53, about 9.0e15, round-trips
     * exactly.
     */
    private double deliver_date;
    /**
     * Unlike amount, which is a double, bill_amount is a String, and so are bill_cost_amount and
     * paid_in_amount. This class never parses them. A caller must convert the text, and handle
     * null or non-numeric text, before doing arithmetic or comparing against amount.
     */
    private String bill_amount;
    private String bill_no;
    private String bill_status;
    private String bill_status_name;
    private long bill_type_id;
    private String bill_type_name;
    private String btn;
    private double build_date;
    private long builder_id;
    private String builder_name;
    private double back_date;
    /**
     * Id and name fields such as company_id and company_name are independent columns. Setting one
     * never updates the other, so a record can hold an id whose name is stale or null. Callers
     * that change one must set its partner themselves.
     */
    private long company_id;
    private String company_name;
    private String contract_bill_no;
    private String contract_name;
    /**
     * A float keeps only about 7 significant digits. For example, setContract_amount(12345678.9f)
     * stores 12345679.0, because float values near 1.2e7 are spaced 1.0 apart. The other amounts
     * here are double or String, so mixing contract_amount with them can show small mismatches.
     */
    private float contract_amount;
    private double contract_date;
    /**
     * con_dept_id is a long, but con_dept_type_id and the later con_dept_*_in and con_dept_*_out
     * ids are all Strings. Moving a value between these fields needs Long.parseLong or
     * String.valueOf, and parseLong throws NumberFormatException on null or non-numeric text.
     */
    private long con_dept_id;
    private String con_dept_name;
    private String con_dept_type_id;
    /**
     * Accessors for the expect_backsection fields sit before the fields they use. Java resolves
     * fields anywhere in the class body, so declaration order here has no effect on behaviour or
     * on Realm's column set.
     */
    public long getExpect_backsection_id() {
        return expect_backsection_id;
    }
    public void setExpect_backsection_id(long expect_backsection_id) {
        this.expect_backsection_id = expect_backsection_id;
    }

    public double getExpect_backsection_amount() {
        return expect_backsection_amount;
    }

    public void setExpect_backsection_amount(double expect_backsection_amount) {
        this.expect_backsection_amount = expect_backsection_amount;
    }

    public double getExpect_backsection_date() {
        return expect_backsection_date;
    }

    public void setExpect_backsection_date(double expect_backsection_date) {
        this.expect_backsection_date = expect_backsection_date;
    }
    /**
     * These three are primitives, so a record that never had them set reads back 0 for the id and
     * 0.0 for the amount and date. A stored 0 cannot be told apart from a value that was never
     * provided; callers needing that difference must track it outside this class.
     */
    private long expect_backsection_id;
    private double expect_backsection_amount;
    private double expect_backsection_date;
    /**
     * customer_id and customer_name follow the same rule as the other id/name pairs: they are
     * stored independently, and the long defaults to 0 while the String defaults to null.
     */
    private long customer_id;
    private String customer_name;
    private String customer_type;
    private long data_id;
    /**
     * The link_* contact fields are plain nullable Strings. No format check or trimming is done on
     * set, so whatever text is passed in is stored as is.
     */
    private String link_address;
    private String link_person;
    private String link_phone;
    private long store_id;
    private String store_name;
    /**
     * store_in_name is separate from stock_in_name further down; the two are distinct columns, and
     * setting one leaves the other untouched.
     */
    private String store_in_name;
    /**
     * As the Realm primary key, id must be unique within its table and is indexed for lookups. An
     * unset id is 0, so two new records both left at 0 collide: copyToRealm rejects the second,
     * while copyToRealmOrUpdate overwrites the first. Realm also refuses to change a primary key
     * on an object it already manages, so set id before the first write.
     */
    @PrimaryKey
    private long id;
    /**
     * member_id and member_name form another independent pair; member_id defaults to 0 when not
     * set.
     */
    private long member_id;

    public String getStore_in_name() {
        return store_in_name;
    }

    public void setStore_in_name(String store_in_name) {
        this.store_in_name = store_in_name;
    }

    public String getPay_type_code() {
        return pay_type_code;
    }

    public void setPay_type_code(String pay_type_code) {
        this.pay_type_code = pay_type_code;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getPayment_status_name() {
        return payment_status_name;
    }

    public void setPayment_status_name(String payment_status_name) {
        this.payment_status_name = payment_status_name;
    }

    public int getPayment_status_id() {
        return payment_status_id;
    }

    public void setPayment_status_id(int payment_status_id) {
        this.payment_status_id = payment_status_id;
    }

    private String pay_type_code;
    private String pay_type_name;
    private String payment_status_name;
    /**
     * payment_status_id is an int while most ids in this class are long. Assigning a long id to it
     * needs an explicit cast, which silently wraps values above 2147483647.
     */
    private int payment_status_id;

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    /**
     * Each of files and pictures is held as one String. This class stores it as opaque text and
     * never splits or parses it, so any list carried inside must be encoded and decoded by the
     * caller.
     */
    private String files;

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    private String pictures;

    public String getContract_bill_no() {
        return contract_bill_no;
    }

    public void setContract_bill_no(String contract_bill_no) {
        this.contract_bill_no = contract_bill_no;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public float getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(float contract_amount) {
        this.contract_amount = contract_amount;
    }

    public double getContract_date() {
        return contract_date;
    }

    public void setContract_date(double contract_date) {
        this.contract_date = contract_date;
    }

    public long getProject_id() {
        return project_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public long getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(long business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    private long project_id;
    private String project_name;
    private long business_id;
    /**
     * project_* and business_* are two more id/name pairs with long ids. Nothing links them to the
     * contract fields or to each other.
     */
    private String business_name;

    public void setSaler_fullname(String saler_fullname) {
        this.saler_fullname = saler_fullname;
    }

    /**
     * is_delete is a non-null boolean column that defaults to false. Setting it to true changes
     * only this value; the row stays stored, so any query that should skip such records must
     * filter on this field itself.
     */
    private boolean is_delete;
    private String saler_fullname;

    public int getSaler_id() {
        return saler_id;
    }

    public String getSaler_name() {
        return saler_name;
    }

    private String saler_name;
    /**
     * saler_id is an int, unlike builder_id, operator_id and the other person ids, which are long.
     * Callers converting between them must cast and accept overflow above Integer.MAX_VALUE.
     */
    private int saler_id;

    public String getSaler_fullname() {
        return saler_fullname;
    }

    /**
     * The boolean is read through is_delete() and written through setIs_delete. Realm persists the
     * field itself, so these method names do not change the stored column name.
     */
    public boolean is_delete() {
        return is_delete;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    private String member_name;

    public String getBtn() {
        return btn;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    /**
     * object_id is an int, while object_key and object_name are Strings stored separately. Nothing
     * here keeps the three in agreement.
     */
    private int object_id;

    public String getStock_out() {
        return stock_out;
    }

    public void setStock_out(String stock_out) {
        this.stock_out = stock_out;
    }

    public long getStock_out_id() {
        return stock_out_id;
    }

    public void setStock_out_id(long stock_out_id) {
        this.stock_out_id = stock_out_id;
    }

    public String getStock_out_name() {
        return stock_out_name;
    }

    public void setStock_out_name(String stock_out_name) {
        this.stock_out_name = stock_out_name;
    }

    public String getStock_in() {
        return stock_in;
    }

    public void setStock_in(String stock_in) {
        this.stock_in = stock_in;
    }

    public long getStock_in_id() {
        return stock_in_id;
    }

    public void setStock_in_id(long stock_in_id) {
        this.stock_in_id = stock_in_id;
    }

    public String getStock_in_name() {
        return stock_in_name;
    }

    public void setStock_in_name(String stock_in_name) {
        this.stock_in_name = stock_in_name;
    }

    private String stock_out;
    private long stock_out_id;
    private String stock_out_name;
    private String stock_in;
    private long stock_in_id;
    /**
     * The stock_out and stock_in groups each hold a String value, a long id and a String name side
     * by side. The String stock_out or stock_in value and the numeric id are separate columns and
     * are never derived from each other.
     */
    private String stock_in_name;


    public String getCon_dept_type_id_in() {
        return con_dept_type_id_in;
    }

    public void setCon_dept_type_id_in(String con_dept_type_id_in) {
        this.con_dept_type_id_in = con_dept_type_id_in;
    }

    public String getCon_dept_id_in() {
        return con_dept_id_in;
    }

    public void setCon_dept_id_in(String con_dept_id_in) {
        this.con_dept_id_in = con_dept_id_in;
    }

    public String getCon_dept_name_in() {
        return con_dept_name_in;
    }

    public void setCon_dept_name_in(String con_dept_name_in) {
        this.con_dept_name_in = con_dept_name_in;
    }

    public String getCon_dept_type_id_out() {
        return con_dept_type_id_out;
    }

    public void setCon_dept_type_id_out(String con_dept_type_id_out) {
        this.con_dept_type_id_out = con_dept_type_id_out;
    }

    public String getCon_dept_id_out() {
        return con_dept_id_out;
    }

    public void setCon_dept_id_out(String con_dept_id_out) {
        this.con_dept_id_out = con_dept_id_out;
    }

    public String getCon_dept_name_out() {
        return con_dept_name_out;
    }

    public void setCon_dept_name_out(String con_dept_name_out) {
        this.con_dept_name_out = con_dept_name_out;
    }

    private String con_dept_type_id_in;
    private String con_dept_id_in;
    private String con_dept_name_in;
    private String con_dept_type_id_out;
    private String con_dept_id_out;
    /**
     * All six in/out department fields are Strings, including the ids, unlike con_dept_id above,
     * which is a long. Comparing an *_in or *_out id with con_dept_id needs a conversion first.
     */
    private String con_dept_name_out;



    public long getCon_dept_id() {
        return con_dept_id;
    }

    public void setCon_dept_id(long con_dept_id) {
        this.con_dept_id = con_dept_id;
    }

    public String getCon_dept_type_id() {
        return con_dept_type_id;
    }

    public void setCon_dept_type_id(String con_dept_type_id) {
        this.con_dept_type_id = con_dept_type_id;
    }


    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    /**
     * stock_name pairs with stock_id, which is declared further down; like the other pairs, the
     * two are set independently.
     */
    private String stock_name;

    public long getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(long supplier_id) {
        this.supplier_id = supplier_id;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_type() {
        return supplier_type;
    }

    public void setSupplier_type(String supplier_type) {
        this.supplier_type = supplier_type;
    }

    private long supplier_id;
    private long stock_id;
    private String supplier_name;
    /**
     * The supplier_* group mirrors the customer_* group: a long id plus String name and type, each
     * stored as given with no lookup or check.
     */
    private String supplier_type;

    public String getCon_dept_name() {
        return con_dept_name;
    }

    public void setCon_dept_name(String con_dept_name) {
        this.con_dept_name = con_dept_name;
    }
    /**
     * source is a free String kept apart from source_type, source_rule_*, source_object_* and
     * source_bill_*. None of these is derived from another here.
     */
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }

    public long getSource_rule_id() {
        return source_rule_id;
    }

    public void setSource_rule_id(long source_rule_id) {
        this.source_rule_id = source_rule_id;
    }

    public String getSource_object_name() {
        return source_object_name;
    }

    public void setSource_object_name(String source_object_name) {
        this.source_object_name = source_object_name;
    }

    public long getSource_bill_id() {
        return source_bill_id;
    }

    public void setSource_bill_id(long source_bill_id) {
        this.source_bill_id = source_bill_id;
    }

    public String getSource_bill_no() {
        return source_bill_no;
    }

    public void setSource_bill_no(String source_bill_no) {
        this.source_bill_no = source_bill_no;
    }

    public long getSource_object_id() {
        return source_object_id;
    }

    public void setSource_object_id(long source_object_id) {
        this.source_object_id = source_object_id;
    }

    private long source_rule_id;
    private String source_object_name;
    private long source_bill_id;
    private String source_bill_no;
    /**
     * The source link uses long ids (source_rule_id, source_object_id, source_bill_id) alongside
     * the String keys source_object_key and source_rule_key declared later. Both forms are kept
     * side by side, and each long id defaults to 0 when the record was not built from a source.
     */
    private long source_object_id;
    public double getOperate_date() {
        return operate_date;
    }

    public void setOperate_date(double operate_date) {
        this.operate_date = operate_date;
    }

    public long getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(long operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    private double operate_date;
    private long operator_id;
    /**
     * operate_date, operator_id and operator_name are stored independently; updating operator_id
     * does not refresh operator_name or the date.
     */
    private String operator_name;

    public double getBill_qty() {
        return bill_qty;
    }

    public void setBill_qty(double bill_qty) {
        this.bill_qty = bill_qty;
    }

    /**
     * bill_qty is a double, so fractional quantities such as 2.5 are kept. The same binary
     * rounding applies as for amounts: adding 0.1 ten times gives 0.9999999999999999, not 1.0.
     */
    private  double bill_qty;

    public long getBuilder_id() {
        return builder_id;
    }

    public void setBuilder_id(long builder_id) {
        this.builder_id = builder_id;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public long getApi_id() {
        return api_id;
    }

    public void setApi_id(long api_id) {
        this.api_id = api_id;
    }
    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setBill_status_name(String bill_status_name) {
        this.bill_status_name = bill_status_name;
    }

    public String getBill_status_name() {
        return bill_status_name;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_address(String link_address) {
        this.link_address = link_address;
    }

    public String getLink_address() {
        return link_address;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public long getStore_id() {
        return store_id;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public String getBill_status() {
        return bill_status;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setLink_person(String link_person) {
        this.link_person = link_person;
    }

    public String getLink_person() {
        return link_person;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }


    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public long getData_id() {
        return data_id;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setDeliver_date(double deliver_date) {
        this.deliver_date = deliver_date;
    }

    public double getDeliver_date() {
        return deliver_date;
    }


    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_type_id(long bill_type_id) {
        this.bill_type_id = bill_type_id;
    }

    public long getBill_type_id() {
        return bill_type_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setBuilder_name(String builder_name) {
        this.builder_name = builder_name;
    }

    public String getBuilder_name() {
        return builder_name;
    }


    private String note;

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * bill_date is a double like the other date fields, while confirm_date further down is a
     * String. The two cannot be compared without converting one of them.
     */
    private double bill_date;

    public void setBill_date(double bill_date) {
        this.bill_date = bill_date;
    }

    public double getBill_date() {
        return bill_date;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setSaler_name(String saler_name) {
        this.saler_name = saler_name;
    }

    public void setSaler_id(int saler_id) {
        this.saler_id = saler_id;
    }

    public double getDiscount_amt() {
        return discount_amt;
    }

    public void setDiscount_amt(double discount_amt) {
        this.discount_amt = discount_amt;
    }

    public double getDiscount_total_amt() {
        return discount_total_amt;
    }

    public void setDiscount_total_amt(double discount_total_amt) {
        this.discount_total_amt = discount_total_amt;
    }

    private double discount_amt;
    /**
     * discount_amt and discount_total_amt are stored separately. This class never computes one
     * from the other or from amount, so any relation between them holds only if the caller keeps
     * it.
     */
    private double discount_total_amt;

    private String sale_rule_name;
    private String sale_rule_content;

    public String getSale_rule_content() {
        return sale_rule_content;
    }

    public long getSale_rule_id() {
        return sale_rule_id;
    }

    public void setSale_rule_id(long sale_rule_id) {
        this.sale_rule_id = sale_rule_id;
    }

    public void setSale_rule_content(String sale_rule_content) {
        this.sale_rule_content = sale_rule_content;
    }

    public String getSale_rule_name() {
        return sale_rule_name;
    }

    public void setSale_rule_name(String sale_rule_name) {
        this.sale_rule_name = sale_rule_name;
    }

    /**
     * sale_rule_id, sale_rule_name and sale_rule_content are stored as given; sale_rule_content is
     * an opaque String that is never parsed here.
     */
    private long sale_rule_id;

    public String getMyOrderEntries() {
        return myOrderEntries;
    }

    public void setMyOrderEntries(String myOrderEntries) {
        this.myOrderEntries = myOrderEntries;
    }

    /**
     * myOrderEntries keeps what may be many entries as a single String column rather than a Realm
     * list. Callers must encode the entries into it before saving and decode them after reading.
     */
    private String myOrderEntries;

    /**
     * contract_id is a long key kept apart from contract_bill_no, contract_name, contract_amount
     * and contract_date; these are not checked against each other.
     */
    private long contract_id;

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRelation_back_amount() {
        return relation_back_amount;
    }

    public void setRelation_back_amount(double relation_back_amount) {
        this.relation_back_amount = relation_back_amount;
    }

    public double getBack_date() {
        return back_date;
    }

    public void setBack_date(double back_date) {
        this.back_date = back_date;
    }

    /**
     * relation_back_amount is a double, independent of amount and of expect_backsection_amount;
     * nothing here sums or compares them.
     */
    private double relation_back_amount;


    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }
    /**
     * task_id and task_name are an independent pair; task_id defaults to 0 when no task was set.
     */
    private long task_id;

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    private String task_name;

    public long getCustomer_bill_id() {
        return customer_bill_id;
    }

    public void setCustomer_bill_id(long customer_bill_id) {
        this.customer_bill_id = customer_bill_id;
    }

    public String getCustomer_bill_no() {
        return customer_bill_no;
    }

    public void setCustomer_bill_no(String customer_bill_no) {
        this.customer_bill_no = customer_bill_no;
    }

    private long customer_bill_id;
    /**
     * customer_bill_id and customer_bill_no are distinct from bill_id, bill_no and bill_number;
     * each is its own column.
     */
    private String customer_bill_no;

    public String getBuilder_dept_id() {
        return builder_dept_id;
    }

    public void setBuilder_dept_id(String builder_dept_id) {
        this.builder_dept_id = builder_dept_id;
    }

    public String getBuilder_dept_name() {
        return builder_dept_name;
    }

    public void setBuilder_dept_name(String builder_dept_name) {
        this.builder_dept_name = builder_dept_name;
    }

    public String getBuilder_dept_long_id() {
        return builder_dept_long_id;
    }

    public void setBuilder_dept_long_id(String builder_dept_long_id) {
        this.builder_dept_long_id = builder_dept_long_id;
    }

    private String builder_dept_id;
    private String builder_dept_name;
    /**
     * The builder_dept fields are all Strings, while builder_id is a long. builder_dept_long_id is
     * also a String despite its name, so it needs parsing before any numeric use.
     */
    private String builder_dept_long_id;

    public String getConfirmer_id() {
        return confirmer_id;
    }

    public void setConfirmer_id(String confirmer_id) {
        this.confirmer_id = confirmer_id;
    }

    public String getConfirmer_name() {
        return confirmer_name;
    }

    public void setConfirmer_name(String confirmer_name) {
        this.confirmer_name = confirmer_name;
    }

    public String getConfirm_date() {
        return confirm_date;
    }

    public void setConfirm_date(String confirm_date) {
        this.confirm_date = confirm_date;
    }

    public String getConfirm_stock_id() {
        return confirm_stock_id;
    }

    public void setConfirm_stock_id(String confirm_stock_id) {
        this.confirm_stock_id = confirm_stock_id;
    }

    private String confirmer_id;
    private String confirmer_name;
    private String confirm_date;
    /**
     * Every confirm field is a String, including confirmer_id, confirm_stock_id and confirm_date.
     * An empty or null String is stored as is, so callers must check for null before parsing.
     */
    private String confirm_stock_id;

    public String getSource_object_key() {
        return source_object_key;
    }

    public void setSource_object_key(String source_object_key) {
        this.source_object_key = source_object_key;
    }

    public String getSource_rule_key() {
        return source_rule_key;
    }

    public void setSource_rule_key(String source_rule_key) {
        this.source_rule_key = source_rule_key;
    }

    private String source_object_key;
    private String source_rule_key;

    public String getBill_cost_amount() {
        return bill_cost_amount;
    }

    public void setBill_cost_amount(String bill_cost_amount) {
        this.bill_cost_amount = bill_cost_amount;
    }

    /**
     * bill_cost_amount is text like bill_amount. Comparing the two as numbers means parsing both
     * first, since String ordering puts "10" before "9".
     */
    private String bill_cost_amount;


    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getPaid_in_amount() {
        return paid_in_amount;
    }

    public void setPaid_in_amount(String paid_in_amount) {
        this.paid_in_amount = paid_in_amount;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    private String device_info;
    private String paid_in_amount;
    /**
     * device_info, paid_in_amount and device_no are plain nullable Strings with no format rules
     * applied here.
     */
    private String device_no;
    public String getAdd_view_key() {
        return add_view_key;
    }

    public void setAdd_view_key(String add_view_key) {
        this.add_view_key = add_view_key;
    }
    /**
     * return_qty is a double like bill_qty. Nothing here checks that it stays within bill_qty; a
     * caller that needs that bound must enforce it.
     */
    private double return_qty;

    public double getReturn_qty() {
        return return_qty;
    }

    public void setReturn_qty(double return_qty) {
        this.return_qty = return_qty;
    }

    public String getDetail_view_key() {
        return detail_view_key;
    }

    public void setDetail_view_key(String detail_view_key) {
        this.detail_view_key = detail_view_key;
    }
    /**
     * detail_view_key and add_view_key are both opaque Strings stored as given; nothing in this
     * class reads them.
     */
    private String detail_view_key;

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    private String object_key;


    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    /**
     * post_id is a long that defaults to 0 when unset, which cannot be told apart from an explicit
     * 0.
     */
    private long post_id;

    public String getBusinessflow_status() {
        return businessflow_status;
    }

    public void setBusinessflow_status(String businessflow_status) {
        this.businessflow_status = businessflow_status;
    }

    /**
     * businessflow_status is a free String, separate from bill_status and bill_status_name; no set
     * of allowed values is enforced.
     */
    private String businessflow_status;

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    private String source_type;

    public String getPay_detail_json() {
        return pay_detail_json;
    }

    public void setPay_detail_json(String pay_detail_json) {
        this.pay_detail_json = pay_detail_json;
    }

    public int getRecord_type_id() {
        return record_type_id;
    }

    public void setRecord_type_id(int record_type_id) {
        this.record_type_id = record_type_id;
    }

    public String getRecord_type_name() {
        return record_type_name;
    }

    public void setRecord_type_name(String record_type_name) {
        this.record_type_name = record_type_name;
    }

    /**
     * pay_detail_json is stored as one String and never parsed here, so a malformed value is saved
     * without error. record_type_id is an int and record_type_name its independent name.
     */
    private String pay_detail_json;
    private int record_type_id;
    private String record_type_name;

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_key() {
        return currency_key;
    }

    public void setCurrency_key(String currency_key) {
        this.currency_key = currency_key;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getCurrency_accuracy() {
        return currency_accuracy;
    }

    public void setCurrency_accuracy(String currency_accuracy) {
        this.currency_accuracy = currency_accuracy;
    }

    public String getCurrency_exchange_rate() {
        return currency_exchange_rate;
    }

    public void setCurrency_exchange_rate(String currency_exchange_rate) {
        this.currency_exchange_rate = currency_exchange_rate;
    }

    //多币种
    private String currency_id;
    /**
     * Every currency field is a String, including currency_accuracy and currency_exchange_rate. An
     * exchange rate of "6.5" must be parsed, for example with Double.parseDouble, before
     * multiplying an amount. This class never applies the rate to amount, bill_amount or any other
     * value.
     */
    private String currency_key;
    private String currency_name;
    private String currency_accuracy;
    private String currency_exchange_rate;

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getObject_name() {
        return object_name;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    private long bill_id;
    private String bill_number;
    /**
     * bill_id and bill_number are separate from the primary key id and from bill_no. A record may
     * hold different values in all four, and only id decides row identity.
     */
    private String object_name;

    public long getRelated_bill_id() {
        return related_bill_id;
    }

    public void setRelated_bill_id(long related_bill_id) {
        this.related_bill_id = related_bill_id;
    }

    public String getRelated_object_key() {
        return related_object_key;
    }

    public void setRelated_object_key(String related_object_key) {
        this.related_object_key = related_object_key;
    }

    public String getRelated_object_name() {
        return related_object_name;
    }

    public void setRelated_object_name(String related_object_name) {
        this.related_object_name = related_object_name;
    }

    private long related_bill_id;
    private String related_object_key;
    /**
     * related_bill_id, related_object_key and related_object_name are stored independently;
     * related_bill_id defaults to 0 when no related record is set.
     */
    private String related_object_name;
}
