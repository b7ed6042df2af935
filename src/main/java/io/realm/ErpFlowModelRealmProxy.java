package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ErpFlowModelRealmProxy extends ErpFlowModel
    implements RealmObjectProxy {

    static final class ErpFlowModelColumnInfo extends ColumnInfo {

        public final long add_view_keyIndex;
        public final long amountIndex;
        public final long api_idIndex;
        public final long deliver_dateIndex;
        public final long bill_amountIndex;
        public final long bill_noIndex;
        public final long bill_statusIndex;
        public final long bill_status_nameIndex;
        public final long bill_type_idIndex;
        public final long bill_type_nameIndex;
        public final long btnIndex;
        public final long build_dateIndex;
        public final long builder_idIndex;
        public final long builder_nameIndex;
        public final long back_dateIndex;
        public final long company_idIndex;
        public final long company_nameIndex;
        public final long contract_bill_noIndex;
        public final long contract_nameIndex;
        public final long contract_amountIndex;
        public final long contract_dateIndex;
        public final long con_dept_idIndex;
        public final long con_dept_nameIndex;
        public final long con_dept_type_idIndex;
        public final long expect_backsection_idIndex;
        public final long expect_backsection_amountIndex;
        public final long expect_backsection_dateIndex;
        public final long customer_idIndex;
        public final long customer_nameIndex;
        public final long customer_typeIndex;
        public final long data_idIndex;
        public final long link_addressIndex;
        public final long link_personIndex;
        public final long link_phoneIndex;
        public final long store_idIndex;
        public final long store_nameIndex;
        public final long store_in_nameIndex;
        public final long idIndex;
        public final long member_idIndex;
        public final long pay_type_codeIndex;
        public final long pay_type_nameIndex;
        public final long payment_status_nameIndex;
        public final long payment_status_idIndex;
        public final long filesIndex;
        public final long picturesIndex;
        public final long project_idIndex;
        public final long project_nameIndex;
        public final long business_idIndex;
        public final long business_nameIndex;
        public final long is_deleteIndex;
        public final long saler_fullnameIndex;
        public final long saler_nameIndex;
        public final long saler_idIndex;
        public final long member_nameIndex;
        public final long object_idIndex;
        public final long stock_outIndex;
        public final long stock_out_idIndex;
        public final long stock_out_nameIndex;
        public final long stock_inIndex;
        public final long stock_in_idIndex;
        public final long stock_in_nameIndex;
        public final long con_dept_type_id_inIndex;
        public final long con_dept_id_inIndex;
        public final long con_dept_name_inIndex;
        public final long con_dept_type_id_outIndex;
        public final long con_dept_id_outIndex;
        public final long con_dept_name_outIndex;
        public final long stock_nameIndex;
        public final long supplier_idIndex;
        public final long stock_idIndex;
        public final long supplier_nameIndex;
        public final long supplier_typeIndex;
        public final long sourceIndex;
        public final long source_rule_idIndex;
        public final long source_object_nameIndex;
        public final long source_bill_idIndex;
        public final long source_bill_noIndex;
        public final long source_object_idIndex;
        public final long operate_dateIndex;
        public final long operator_idIndex;
        public final long operator_nameIndex;
        public final long bill_qtyIndex;
        public final long noteIndex;
        public final long bill_dateIndex;
        public final long discount_amtIndex;
        public final long discount_total_amtIndex;
        public final long sale_rule_nameIndex;
        public final long sale_rule_contentIndex;
        public final long sale_rule_idIndex;
        public final long myOrderEntriesIndex;
        public final long contract_idIndex;
        public final long relation_back_amountIndex;
        public final long task_idIndex;
        public final long task_nameIndex;
        public final long customer_bill_idIndex;
        public final long customer_bill_noIndex;
        public final long builder_dept_idIndex;
        public final long builder_dept_nameIndex;
        public final long builder_dept_long_idIndex;
        public final long confirmer_idIndex;
        public final long confirmer_nameIndex;
        public final long confirm_dateIndex;
        public final long confirm_stock_idIndex;
        public final long source_object_keyIndex;
        public final long source_rule_keyIndex;
        public final long bill_cost_amountIndex;
        public final long device_infoIndex;
        public final long paid_in_amountIndex;
        public final long device_noIndex;
        public final long return_qtyIndex;
        public final long detail_view_keyIndex;
        public final long object_keyIndex;
        public final long post_idIndex;
        public final long businessflow_statusIndex;
        public final long source_typeIndex;
        public final long pay_detail_jsonIndex;
        public final long record_type_idIndex;
        public final long record_type_nameIndex;
        public final long currency_idIndex;
        public final long currency_keyIndex;
        public final long currency_nameIndex;
        public final long currency_accuracyIndex;
        public final long currency_exchange_rateIndex;
        public final long bill_idIndex;
        public final long bill_numberIndex;
        public final long object_nameIndex;
        public final long related_bill_idIndex;
        public final long related_object_keyIndex;
        public final long related_object_nameIndex;

        ErpFlowModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(129);
            this.add_view_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "add_view_key");
            indicesMap.put("add_view_key", this.add_view_keyIndex);

            this.amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.api_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "api_id");
            indicesMap.put("api_id", this.api_idIndex);

            this.deliver_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "deliver_date");
            indicesMap.put("deliver_date", this.deliver_dateIndex);

            this.bill_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_amount");
            indicesMap.put("bill_amount", this.bill_amountIndex);

            this.bill_noIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_no");
            indicesMap.put("bill_no", this.bill_noIndex);

            this.bill_statusIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_status");
            indicesMap.put("bill_status", this.bill_statusIndex);

            this.bill_status_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_status_name");
            indicesMap.put("bill_status_name", this.bill_status_nameIndex);

            this.bill_type_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_type_id");
            indicesMap.put("bill_type_id", this.bill_type_idIndex);

            this.bill_type_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_type_name");
            indicesMap.put("bill_type_name", this.bill_type_nameIndex);

            this.btnIndex = getValidColumnIndex(path, table, "ErpFlowModel", "btn");
            indicesMap.put("btn", this.btnIndex);

            this.build_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "build_date");
            indicesMap.put("build_date", this.build_dateIndex);

            this.builder_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "builder_id");
            indicesMap.put("builder_id", this.builder_idIndex);

            this.builder_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "builder_name");
            indicesMap.put("builder_name", this.builder_nameIndex);

            this.back_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "back_date");
            indicesMap.put("back_date", this.back_dateIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.company_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "company_name");
            indicesMap.put("company_name", this.company_nameIndex);

            this.contract_bill_noIndex = getValidColumnIndex(path, table, "ErpFlowModel", "contract_bill_no");
            indicesMap.put("contract_bill_no", this.contract_bill_noIndex);

            this.contract_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "contract_name");
            indicesMap.put("contract_name", this.contract_nameIndex);

            this.contract_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "contract_amount");
            indicesMap.put("contract_amount", this.contract_amountIndex);

            this.contract_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "contract_date");
            indicesMap.put("contract_date", this.contract_dateIndex);

            this.con_dept_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_id");
            indicesMap.put("con_dept_id", this.con_dept_idIndex);

            this.con_dept_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_name");
            indicesMap.put("con_dept_name", this.con_dept_nameIndex);

            this.con_dept_type_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_type_id");
            indicesMap.put("con_dept_type_id", this.con_dept_type_idIndex);

            this.expect_backsection_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "expect_backsection_id");
            indicesMap.put("expect_backsection_id", this.expect_backsection_idIndex);

            this.expect_backsection_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "expect_backsection_amount");
            indicesMap.put("expect_backsection_amount", this.expect_backsection_amountIndex);

            this.expect_backsection_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "expect_backsection_date");
            indicesMap.put("expect_backsection_date", this.expect_backsection_dateIndex);

            this.customer_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "customer_id");
            indicesMap.put("customer_id", this.customer_idIndex);

            this.customer_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "customer_name");
            indicesMap.put("customer_name", this.customer_nameIndex);

            this.customer_typeIndex = getValidColumnIndex(path, table, "ErpFlowModel", "customer_type");
            indicesMap.put("customer_type", this.customer_typeIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.link_addressIndex = getValidColumnIndex(path, table, "ErpFlowModel", "link_address");
            indicesMap.put("link_address", this.link_addressIndex);

            this.link_personIndex = getValidColumnIndex(path, table, "ErpFlowModel", "link_person");
            indicesMap.put("link_person", this.link_personIndex);

            this.link_phoneIndex = getValidColumnIndex(path, table, "ErpFlowModel", "link_phone");
            indicesMap.put("link_phone", this.link_phoneIndex);

            this.store_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "store_id");
            indicesMap.put("store_id", this.store_idIndex);

            this.store_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "store_name");
            indicesMap.put("store_name", this.store_nameIndex);

            this.store_in_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "store_in_name");
            indicesMap.put("store_in_name", this.store_in_nameIndex);

            this.idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "id");
            indicesMap.put("id", this.idIndex);

            this.member_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "member_id");
            indicesMap.put("member_id", this.member_idIndex);

            this.pay_type_codeIndex = getValidColumnIndex(path, table, "ErpFlowModel", "pay_type_code");
            indicesMap.put("pay_type_code", this.pay_type_codeIndex);

            this.pay_type_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "pay_type_name");
            indicesMap.put("pay_type_name", this.pay_type_nameIndex);

            this.payment_status_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "payment_status_name");
            indicesMap.put("payment_status_name", this.payment_status_nameIndex);

            this.payment_status_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "payment_status_id");
            indicesMap.put("payment_status_id", this.payment_status_idIndex);

            this.filesIndex = getValidColumnIndex(path, table, "ErpFlowModel", "files");
            indicesMap.put("files", this.filesIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "ErpFlowModel", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.project_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "project_id");
            indicesMap.put("project_id", this.project_idIndex);

            this.project_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "project_name");
            indicesMap.put("project_name", this.project_nameIndex);

            this.business_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "business_id");
            indicesMap.put("business_id", this.business_idIndex);

            this.business_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "business_name");
            indicesMap.put("business_name", this.business_nameIndex);

            this.is_deleteIndex = getValidColumnIndex(path, table, "ErpFlowModel", "is_delete");
            indicesMap.put("is_delete", this.is_deleteIndex);

            this.saler_fullnameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "saler_fullname");
            indicesMap.put("saler_fullname", this.saler_fullnameIndex);

            this.saler_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "saler_name");
            indicesMap.put("saler_name", this.saler_nameIndex);

            this.saler_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "saler_id");
            indicesMap.put("saler_id", this.saler_idIndex);

            this.member_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "member_name");
            indicesMap.put("member_name", this.member_nameIndex);

            this.object_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "object_id");
            indicesMap.put("object_id", this.object_idIndex);

            this.stock_outIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_out");
            indicesMap.put("stock_out", this.stock_outIndex);

            this.stock_out_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_out_id");
            indicesMap.put("stock_out_id", this.stock_out_idIndex);

            this.stock_out_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_out_name");
            indicesMap.put("stock_out_name", this.stock_out_nameIndex);

            this.stock_inIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_in");
            indicesMap.put("stock_in", this.stock_inIndex);

            this.stock_in_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_in_id");
            indicesMap.put("stock_in_id", this.stock_in_idIndex);

            this.stock_in_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_in_name");
            indicesMap.put("stock_in_name", this.stock_in_nameIndex);

            this.con_dept_type_id_inIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_type_id_in");
            indicesMap.put("con_dept_type_id_in", this.con_dept_type_id_inIndex);

            this.con_dept_id_inIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_id_in");
            indicesMap.put("con_dept_id_in", this.con_dept_id_inIndex);

            this.con_dept_name_inIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_name_in");
            indicesMap.put("con_dept_name_in", this.con_dept_name_inIndex);

            this.con_dept_type_id_outIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_type_id_out");
            indicesMap.put("con_dept_type_id_out", this.con_dept_type_id_outIndex);

            this.con_dept_id_outIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_id_out");
            indicesMap.put("con_dept_id_out", this.con_dept_id_outIndex);

            this.con_dept_name_outIndex = getValidColumnIndex(path, table, "ErpFlowModel", "con_dept_name_out");
            indicesMap.put("con_dept_name_out", this.con_dept_name_outIndex);

            this.stock_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_name");
            indicesMap.put("stock_name", this.stock_nameIndex);

            this.supplier_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "supplier_id");
            indicesMap.put("supplier_id", this.supplier_idIndex);

            this.stock_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "stock_id");
            indicesMap.put("stock_id", this.stock_idIndex);

            this.supplier_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "supplier_name");
            indicesMap.put("supplier_name", this.supplier_nameIndex);

            this.supplier_typeIndex = getValidColumnIndex(path, table, "ErpFlowModel", "supplier_type");
            indicesMap.put("supplier_type", this.supplier_typeIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source");
            indicesMap.put("source", this.sourceIndex);

            this.source_rule_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_rule_id");
            indicesMap.put("source_rule_id", this.source_rule_idIndex);

            this.source_object_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_object_name");
            indicesMap.put("source_object_name", this.source_object_nameIndex);

            this.source_bill_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_bill_id");
            indicesMap.put("source_bill_id", this.source_bill_idIndex);

            this.source_bill_noIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_bill_no");
            indicesMap.put("source_bill_no", this.source_bill_noIndex);

            this.source_object_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_object_id");
            indicesMap.put("source_object_id", this.source_object_idIndex);

            this.operate_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "operate_date");
            indicesMap.put("operate_date", this.operate_dateIndex);

            this.operator_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "operator_id");
            indicesMap.put("operator_id", this.operator_idIndex);

            this.operator_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "operator_name");
            indicesMap.put("operator_name", this.operator_nameIndex);

            this.bill_qtyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_qty");
            indicesMap.put("bill_qty", this.bill_qtyIndex);

            this.noteIndex = getValidColumnIndex(path, table, "ErpFlowModel", "note");
            indicesMap.put("note", this.noteIndex);

            this.bill_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_date");
            indicesMap.put("bill_date", this.bill_dateIndex);

            this.discount_amtIndex = getValidColumnIndex(path, table, "ErpFlowModel", "discount_amt");
            indicesMap.put("discount_amt", this.discount_amtIndex);

            this.discount_total_amtIndex = getValidColumnIndex(path, table, "ErpFlowModel", "discount_total_amt");
            indicesMap.put("discount_total_amt", this.discount_total_amtIndex);

            this.sale_rule_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "sale_rule_name");
            indicesMap.put("sale_rule_name", this.sale_rule_nameIndex);

            this.sale_rule_contentIndex = getValidColumnIndex(path, table, "ErpFlowModel", "sale_rule_content");
            indicesMap.put("sale_rule_content", this.sale_rule_contentIndex);

            this.sale_rule_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "sale_rule_id");
            indicesMap.put("sale_rule_id", this.sale_rule_idIndex);

            this.myOrderEntriesIndex = getValidColumnIndex(path, table, "ErpFlowModel", "myOrderEntries");
            indicesMap.put("myOrderEntries", this.myOrderEntriesIndex);

            this.contract_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "contract_id");
            indicesMap.put("contract_id", this.contract_idIndex);

            this.relation_back_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "relation_back_amount");
            indicesMap.put("relation_back_amount", this.relation_back_amountIndex);

            this.task_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "task_id");
            indicesMap.put("task_id", this.task_idIndex);

            this.task_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "task_name");
            indicesMap.put("task_name", this.task_nameIndex);

            this.customer_bill_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "customer_bill_id");
            indicesMap.put("customer_bill_id", this.customer_bill_idIndex);

            this.customer_bill_noIndex = getValidColumnIndex(path, table, "ErpFlowModel", "customer_bill_no");
            indicesMap.put("customer_bill_no", this.customer_bill_noIndex);

            this.builder_dept_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "builder_dept_id");
            indicesMap.put("builder_dept_id", this.builder_dept_idIndex);

            this.builder_dept_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "builder_dept_name");
            indicesMap.put("builder_dept_name", this.builder_dept_nameIndex);

            this.builder_dept_long_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "builder_dept_long_id");
            indicesMap.put("builder_dept_long_id", this.builder_dept_long_idIndex);

            this.confirmer_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "confirmer_id");
            indicesMap.put("confirmer_id", this.confirmer_idIndex);

            this.confirmer_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "confirmer_name");
            indicesMap.put("confirmer_name", this.confirmer_nameIndex);

            this.confirm_dateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "confirm_date");
            indicesMap.put("confirm_date", this.confirm_dateIndex);

            this.confirm_stock_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "confirm_stock_id");
            indicesMap.put("confirm_stock_id", this.confirm_stock_idIndex);

            this.source_object_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_object_key");
            indicesMap.put("source_object_key", this.source_object_keyIndex);

            this.source_rule_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_rule_key");
            indicesMap.put("source_rule_key", this.source_rule_keyIndex);

            this.bill_cost_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_cost_amount");
            indicesMap.put("bill_cost_amount", this.bill_cost_amountIndex);

            this.device_infoIndex = getValidColumnIndex(path, table, "ErpFlowModel", "device_info");
            indicesMap.put("device_info", this.device_infoIndex);

            this.paid_in_amountIndex = getValidColumnIndex(path, table, "ErpFlowModel", "paid_in_amount");
            indicesMap.put("paid_in_amount", this.paid_in_amountIndex);

            this.device_noIndex = getValidColumnIndex(path, table, "ErpFlowModel", "device_no");
            indicesMap.put("device_no", this.device_noIndex);

            this.return_qtyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "return_qty");
            indicesMap.put("return_qty", this.return_qtyIndex);

            this.detail_view_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "detail_view_key");
            indicesMap.put("detail_view_key", this.detail_view_keyIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.post_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "post_id");
            indicesMap.put("post_id", this.post_idIndex);

            this.businessflow_statusIndex = getValidColumnIndex(path, table, "ErpFlowModel", "businessflow_status");
            indicesMap.put("businessflow_status", this.businessflow_statusIndex);

            this.source_typeIndex = getValidColumnIndex(path, table, "ErpFlowModel", "source_type");
            indicesMap.put("source_type", this.source_typeIndex);

            this.pay_detail_jsonIndex = getValidColumnIndex(path, table, "ErpFlowModel", "pay_detail_json");
            indicesMap.put("pay_detail_json", this.pay_detail_jsonIndex);

            this.record_type_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "record_type_id");
            indicesMap.put("record_type_id", this.record_type_idIndex);

            this.record_type_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "record_type_name");
            indicesMap.put("record_type_name", this.record_type_nameIndex);

            this.currency_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "currency_id");
            indicesMap.put("currency_id", this.currency_idIndex);

            this.currency_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "currency_key");
            indicesMap.put("currency_key", this.currency_keyIndex);

            this.currency_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "currency_name");
            indicesMap.put("currency_name", this.currency_nameIndex);

            this.currency_accuracyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "currency_accuracy");
            indicesMap.put("currency_accuracy", this.currency_accuracyIndex);

            this.currency_exchange_rateIndex = getValidColumnIndex(path, table, "ErpFlowModel", "currency_exchange_rate");
            indicesMap.put("currency_exchange_rate", this.currency_exchange_rateIndex);

            this.bill_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_id");
            indicesMap.put("bill_id", this.bill_idIndex);

            this.bill_numberIndex = getValidColumnIndex(path, table, "ErpFlowModel", "bill_number");
            indicesMap.put("bill_number", this.bill_numberIndex);

            this.object_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "object_name");
            indicesMap.put("object_name", this.object_nameIndex);

            this.related_bill_idIndex = getValidColumnIndex(path, table, "ErpFlowModel", "related_bill_id");
            indicesMap.put("related_bill_id", this.related_bill_idIndex);

            this.related_object_keyIndex = getValidColumnIndex(path, table, "ErpFlowModel", "related_object_key");
            indicesMap.put("related_object_key", this.related_object_keyIndex);

            this.related_object_nameIndex = getValidColumnIndex(path, table, "ErpFlowModel", "related_object_name");
            indicesMap.put("related_object_name", this.related_object_nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ErpFlowModelColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("add_view_key");
        fieldNames.add("amount");
        fieldNames.add("api_id");
        fieldNames.add("deliver_date");
        fieldNames.add("bill_amount");
        fieldNames.add("bill_no");
        fieldNames.add("bill_status");
        fieldNames.add("bill_status_name");
        fieldNames.add("bill_type_id");
        fieldNames.add("bill_type_name");
        fieldNames.add("btn");
        fieldNames.add("build_date");
        fieldNames.add("builder_id");
        fieldNames.add("builder_name");
        fieldNames.add("back_date");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("contract_bill_no");
        fieldNames.add("contract_name");
        fieldNames.add("contract_amount");
        fieldNames.add("contract_date");
        fieldNames.add("con_dept_id");
        fieldNames.add("con_dept_name");
        fieldNames.add("con_dept_type_id");
        fieldNames.add("expect_backsection_id");
        fieldNames.add("expect_backsection_amount");
        fieldNames.add("expect_backsection_date");
        fieldNames.add("customer_id");
        fieldNames.add("customer_name");
        fieldNames.add("customer_type");
        fieldNames.add("data_id");
        fieldNames.add("link_address");
        fieldNames.add("link_person");
        fieldNames.add("link_phone");
        fieldNames.add("store_id");
        fieldNames.add("store_name");
        fieldNames.add("store_in_name");
        fieldNames.add("id");
        fieldNames.add("member_id");
        fieldNames.add("pay_type_code");
        fieldNames.add("pay_type_name");
        fieldNames.add("payment_status_name");
        fieldNames.add("payment_status_id");
        fieldNames.add("files");
        fieldNames.add("pictures");
        fieldNames.add("project_id");
        fieldNames.add("project_name");
        fieldNames.add("business_id");
        fieldNames.add("business_name");
        fieldNames.add("is_delete");
        fieldNames.add("saler_fullname");
        fieldNames.add("saler_name");
        fieldNames.add("saler_id");
        fieldNames.add("member_name");
        fieldNames.add("object_id");
        fieldNames.add("stock_out");
        fieldNames.add("stock_out_id");
        fieldNames.add("stock_out_name");
        fieldNames.add("stock_in");
        fieldNames.add("stock_in_id");
        fieldNames.add("stock_in_name");
        fieldNames.add("con_dept_type_id_in");
        fieldNames.add("con_dept_id_in");
        fieldNames.add("con_dept_name_in");
        fieldNames.add("con_dept_type_id_out");
        fieldNames.add("con_dept_id_out");
        fieldNames.add("con_dept_name_out");
        fieldNames.add("stock_name");
        fieldNames.add("supplier_id");
        fieldNames.add("stock_id");
        fieldNames.add("supplier_name");
        fieldNames.add("supplier_type");
        fieldNames.add("source");
        fieldNames.add("source_rule_id");
        fieldNames.add("source_object_name");
        fieldNames.add("source_bill_id");
        fieldNames.add("source_bill_no");
        fieldNames.add("source_object_id");
        fieldNames.add("operate_date");
        fieldNames.add("operator_id");
        fieldNames.add("operator_name");
        fieldNames.add("bill_qty");
        fieldNames.add("note");
        fieldNames.add("bill_date");
        fieldNames.add("discount_amt");
        fieldNames.add("discount_total_amt");
        fieldNames.add("sale_rule_name");
        fieldNames.add("sale_rule_content");
        fieldNames.add("sale_rule_id");
        fieldNames.add("myOrderEntries");
        fieldNames.add("contract_id");
        fieldNames.add("relation_back_amount");
        fieldNames.add("task_id");
        fieldNames.add("task_name");
        fieldNames.add("customer_bill_id");
        fieldNames.add("customer_bill_no");
        fieldNames.add("builder_dept_id");
        fieldNames.add("builder_dept_name");
        fieldNames.add("builder_dept_long_id");
        fieldNames.add("confirmer_id");
        fieldNames.add("confirmer_name");
        fieldNames.add("confirm_date");
        fieldNames.add("confirm_stock_id");
        fieldNames.add("source_object_key");
        fieldNames.add("source_rule_key");
        fieldNames.add("bill_cost_amount");
        fieldNames.add("device_info");
        fieldNames.add("paid_in_amount");
        fieldNames.add("device_no");
        fieldNames.add("return_qty");
        fieldNames.add("detail_view_key");
        fieldNames.add("object_key");
        fieldNames.add("post_id");
        fieldNames.add("businessflow_status");
        fieldNames.add("source_type");
        fieldNames.add("pay_detail_json");
        fieldNames.add("record_type_id");
        fieldNames.add("record_type_name");
        fieldNames.add("currency_id");
        fieldNames.add("currency_key");
        fieldNames.add("currency_name");
        fieldNames.add("currency_accuracy");
        fieldNames.add("currency_exchange_rate");
        fieldNames.add("bill_id");
        fieldNames.add("bill_number");
        fieldNames.add("object_name");
        fieldNames.add("related_bill_id");
        fieldNames.add("related_object_key");
        fieldNames.add("related_object_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ErpFlowModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpFlowModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getAdd_view_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.add_view_keyIndex);
    }

    public void setAdd_view_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.add_view_keyIndex);
            return;
        }
        row.setString(columnInfo.add_view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public double getAmount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.amountIndex);
    }

    public void setAmount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.amountIndex, value);
    }

    @SuppressWarnings("cast")
    public long getApi_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.api_idIndex);
    }

    public void setApi_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.api_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getDeliver_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.deliver_dateIndex);
    }

    public void setDeliver_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.deliver_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBill_amount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_amountIndex);
    }

    public void setBill_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_amountIndex);
            return;
        }
        row.setString(columnInfo.bill_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_noIndex);
    }

    public void setBill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_noIndex);
            return;
        }
        row.setString(columnInfo.bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBill_status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_statusIndex);
    }

    public void setBill_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_statusIndex);
            return;
        }
        row.setString(columnInfo.bill_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBill_status_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_status_nameIndex);
    }

    public void setBill_status_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_status_nameIndex);
            return;
        }
        row.setString(columnInfo.bill_status_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getBill_type_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.bill_type_idIndex);
    }

    public void setBill_type_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.bill_type_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBill_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_type_nameIndex);
    }

    public void setBill_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_type_nameIndex);
            return;
        }
        row.setString(columnInfo.bill_type_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBtn() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.btnIndex);
    }

    public void setBtn(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.btnIndex);
            return;
        }
        row.setString(columnInfo.btnIndex, value);
    }

    @SuppressWarnings("cast")
    public double getBuild_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.build_dateIndex);
    }

    public void setBuild_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.build_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getBuilder_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.builder_idIndex);
    }

    public void setBuilder_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.builder_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBuilder_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.builder_nameIndex);
    }

    public void setBuilder_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.builder_nameIndex);
            return;
        }
        row.setString(columnInfo.builder_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public double getBack_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.back_dateIndex);
    }

    public void setBack_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.back_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCompany_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_nameIndex);
    }

    public void setCompany_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_nameIndex);
            return;
        }
        row.setString(columnInfo.company_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getContract_bill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contract_bill_noIndex);
    }

    public void setContract_bill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contract_bill_noIndex);
            return;
        }
        row.setString(columnInfo.contract_bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public String getContract_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contract_nameIndex);
    }

    public void setContract_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contract_nameIndex);
            return;
        }
        row.setString(columnInfo.contract_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public float getContract_amount() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.contract_amountIndex);
    }

    public void setContract_amount(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.contract_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public double getContract_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.contract_dateIndex);
    }

    public void setContract_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.contract_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCon_dept_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.con_dept_idIndex);
    }

    public void setCon_dept_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.con_dept_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_nameIndex);
    }

    public void setCon_dept_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_nameIndex);
            return;
        }
        row.setString(columnInfo.con_dept_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_type_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_type_idIndex);
    }

    public void setCon_dept_type_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_type_idIndex);
            return;
        }
        row.setString(columnInfo.con_dept_type_idIndex, value);
    }

    @SuppressWarnings("cast")
    public long getExpect_backsection_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.expect_backsection_idIndex);
    }

    public void setExpect_backsection_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.expect_backsection_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getExpect_backsection_amount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.expect_backsection_amountIndex);
    }

    public void setExpect_backsection_amount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.expect_backsection_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public double getExpect_backsection_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.expect_backsection_dateIndex);
    }

    public void setExpect_backsection_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.expect_backsection_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCustomer_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.customer_idIndex);
    }

    public void setCustomer_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.customer_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_nameIndex);
    }

    public void setCustomer_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_nameIndex);
            return;
        }
        row.setString(columnInfo.customer_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_typeIndex);
    }

    public void setCustomer_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_typeIndex);
            return;
        }
        row.setString(columnInfo.customer_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public long getData_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.data_idIndex);
    }

    public void setData_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.data_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getLink_address() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_addressIndex);
    }

    public void setLink_address(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_addressIndex);
            return;
        }
        row.setString(columnInfo.link_addressIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_person() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_personIndex);
    }

    public void setLink_person(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_personIndex);
            return;
        }
        row.setString(columnInfo.link_personIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_phone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_phoneIndex);
    }

    public void setLink_phone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_phoneIndex);
            return;
        }
        row.setString(columnInfo.link_phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public long getStore_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.store_idIndex);
    }

    public void setStore_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.store_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStore_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.store_nameIndex);
    }

    public void setStore_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.store_nameIndex);
            return;
        }
        row.setString(columnInfo.store_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStore_in_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.store_in_nameIndex);
    }

    public void setStore_in_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.store_in_nameIndex);
            return;
        }
        row.setString(columnInfo.store_in_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getMember_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.member_idIndex);
    }

    public void setMember_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.member_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getPay_type_code() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pay_type_codeIndex);
    }

    public void setPay_type_code(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pay_type_codeIndex);
            return;
        }
        row.setString(columnInfo.pay_type_codeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPay_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pay_type_nameIndex);
    }

    public void setPay_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pay_type_nameIndex);
            return;
        }
        row.setString(columnInfo.pay_type_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPayment_status_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.payment_status_nameIndex);
    }

    public void setPayment_status_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.payment_status_nameIndex);
            return;
        }
        row.setString(columnInfo.payment_status_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getPayment_status_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.payment_status_idIndex);
    }

    public void setPayment_status_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.payment_status_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getFiles() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.filesIndex);
    }

    public void setFiles(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filesIndex);
            return;
        }
        row.setString(columnInfo.filesIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPictures() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.picturesIndex);
    }

    public void setPictures(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.picturesIndex);
            return;
        }
        row.setString(columnInfo.picturesIndex, value);
    }

    @SuppressWarnings("cast")
    public long getProject_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.project_idIndex);
    }

    public void setProject_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.project_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getProject_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.project_nameIndex);
    }

    public void setProject_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.project_nameIndex);
            return;
        }
        row.setString(columnInfo.project_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getBusiness_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.business_idIndex);
    }

    public void setBusiness_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.business_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBusiness_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.business_nameIndex);
    }

    public void setBusiness_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.business_nameIndex);
            return;
        }
        row.setString(columnInfo.business_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_deleteIndex);
    }

    public void setIs_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaler_fullname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saler_fullnameIndex);
    }

    public void setSaler_fullname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saler_fullnameIndex);
            return;
        }
        row.setString(columnInfo.saler_fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaler_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saler_nameIndex);
    }

    public void setSaler_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saler_nameIndex);
            return;
        }
        row.setString(columnInfo.saler_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getSaler_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.saler_idIndex);
    }

    public void setSaler_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.saler_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getMember_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.member_nameIndex);
    }

    public void setMember_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.member_nameIndex);
            return;
        }
        row.setString(columnInfo.member_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getObject_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.object_idIndex);
    }

    public void setObject_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.object_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStock_out() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_outIndex);
    }

    public void setStock_out(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_outIndex);
            return;
        }
        row.setString(columnInfo.stock_outIndex, value);
    }

    @SuppressWarnings("cast")
    public long getStock_out_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.stock_out_idIndex);
    }

    public void setStock_out_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_out_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStock_out_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_out_nameIndex);
    }

    public void setStock_out_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_out_nameIndex);
            return;
        }
        row.setString(columnInfo.stock_out_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStock_in() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_inIndex);
    }

    public void setStock_in(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_inIndex);
            return;
        }
        row.setString(columnInfo.stock_inIndex, value);
    }

    @SuppressWarnings("cast")
    public long getStock_in_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.stock_in_idIndex);
    }

    public void setStock_in_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_in_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStock_in_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_in_nameIndex);
    }

    public void setStock_in_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_in_nameIndex);
            return;
        }
        row.setString(columnInfo.stock_in_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_type_id_in() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_type_id_inIndex);
    }

    public void setCon_dept_type_id_in(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_type_id_inIndex);
            return;
        }
        row.setString(columnInfo.con_dept_type_id_inIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_id_in() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_id_inIndex);
    }

    public void setCon_dept_id_in(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_id_inIndex);
            return;
        }
        row.setString(columnInfo.con_dept_id_inIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_name_in() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_name_inIndex);
    }

    public void setCon_dept_name_in(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_name_inIndex);
            return;
        }
        row.setString(columnInfo.con_dept_name_inIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_type_id_out() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_type_id_outIndex);
    }

    public void setCon_dept_type_id_out(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_type_id_outIndex);
            return;
        }
        row.setString(columnInfo.con_dept_type_id_outIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_id_out() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_id_outIndex);
    }

    public void setCon_dept_id_out(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_id_outIndex);
            return;
        }
        row.setString(columnInfo.con_dept_id_outIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCon_dept_name_out() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.con_dept_name_outIndex);
    }

    public void setCon_dept_name_out(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.con_dept_name_outIndex);
            return;
        }
        row.setString(columnInfo.con_dept_name_outIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStock_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_nameIndex);
    }

    public void setStock_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_nameIndex);
            return;
        }
        row.setString(columnInfo.stock_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSupplier_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.supplier_idIndex);
    }

    public void setSupplier_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.supplier_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getStock_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.stock_idIndex);
    }

    public void setStock_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSupplier_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.supplier_nameIndex);
    }

    public void setSupplier_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.supplier_nameIndex);
            return;
        }
        row.setString(columnInfo.supplier_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSupplier_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.supplier_typeIndex);
    }

    public void setSupplier_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.supplier_typeIndex);
            return;
        }
        row.setString(columnInfo.supplier_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSource_rule_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.source_rule_idIndex);
    }

    public void setSource_rule_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.source_rule_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSource_object_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_object_nameIndex);
    }

    public void setSource_object_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_object_nameIndex);
            return;
        }
        row.setString(columnInfo.source_object_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSource_bill_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.source_bill_idIndex);
    }

    public void setSource_bill_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.source_bill_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSource_bill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_bill_noIndex);
    }

    public void setSource_bill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_bill_noIndex);
            return;
        }
        row.setString(columnInfo.source_bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSource_object_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.source_object_idIndex);
    }

    public void setSource_object_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.source_object_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getOperate_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.operate_dateIndex);
    }

    public void setOperate_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.operate_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getOperator_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.operator_idIndex);
    }

    public void setOperator_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.operator_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getOperator_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.operator_nameIndex);
    }

    public void setOperator_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operator_nameIndex);
            return;
        }
        row.setString(columnInfo.operator_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public double getBill_qty() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.bill_qtyIndex);
    }

    public void setBill_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.bill_qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNote() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.noteIndex);
    }

    public void setNote(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.noteIndex);
            return;
        }
        row.setString(columnInfo.noteIndex, value);
    }

    @SuppressWarnings("cast")
    public double getBill_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.bill_dateIndex);
    }

    public void setBill_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.bill_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public double getDiscount_amt() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.discount_amtIndex);
    }

    public void setDiscount_amt(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.discount_amtIndex, value);
    }

    @SuppressWarnings("cast")
    public double getDiscount_total_amt() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.discount_total_amtIndex);
    }

    public void setDiscount_total_amt(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.discount_total_amtIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSale_rule_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sale_rule_nameIndex);
    }

    public void setSale_rule_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sale_rule_nameIndex);
            return;
        }
        row.setString(columnInfo.sale_rule_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSale_rule_content() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sale_rule_contentIndex);
    }

    public void setSale_rule_content(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sale_rule_contentIndex);
            return;
        }
        row.setString(columnInfo.sale_rule_contentIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSale_rule_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.sale_rule_idIndex);
    }

    public void setSale_rule_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sale_rule_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getMyOrderEntries() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.myOrderEntriesIndex);
    }

    public void setMyOrderEntries(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.myOrderEntriesIndex);
            return;
        }
        row.setString(columnInfo.myOrderEntriesIndex, value);
    }

    @SuppressWarnings("cast")
    public long getContract_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.contract_idIndex);
    }

    public void setContract_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.contract_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getRelation_back_amount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.relation_back_amountIndex);
    }

    public void setRelation_back_amount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.relation_back_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public long getTask_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.task_idIndex);
    }

    public void setTask_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getTask_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.task_nameIndex);
    }

    public void setTask_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.task_nameIndex);
            return;
        }
        row.setString(columnInfo.task_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCustomer_bill_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.customer_bill_idIndex);
    }

    public void setCustomer_bill_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.customer_bill_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_bill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_bill_noIndex);
    }

    public void setCustomer_bill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_bill_noIndex);
            return;
        }
        row.setString(columnInfo.customer_bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBuilder_dept_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.builder_dept_idIndex);
    }

    public void setBuilder_dept_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.builder_dept_idIndex);
            return;
        }
        row.setString(columnInfo.builder_dept_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBuilder_dept_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.builder_dept_nameIndex);
    }

    public void setBuilder_dept_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.builder_dept_nameIndex);
            return;
        }
        row.setString(columnInfo.builder_dept_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBuilder_dept_long_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.builder_dept_long_idIndex);
    }

    public void setBuilder_dept_long_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.builder_dept_long_idIndex);
            return;
        }
        row.setString(columnInfo.builder_dept_long_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getConfirmer_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.confirmer_idIndex);
    }

    public void setConfirmer_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.confirmer_idIndex);
            return;
        }
        row.setString(columnInfo.confirmer_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getConfirmer_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.confirmer_nameIndex);
    }

    public void setConfirmer_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.confirmer_nameIndex);
            return;
        }
        row.setString(columnInfo.confirmer_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getConfirm_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.confirm_dateIndex);
    }

    public void setConfirm_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.confirm_dateIndex);
            return;
        }
        row.setString(columnInfo.confirm_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getConfirm_stock_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.confirm_stock_idIndex);
    }

    public void setConfirm_stock_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.confirm_stock_idIndex);
            return;
        }
        row.setString(columnInfo.confirm_stock_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource_object_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_object_keyIndex);
    }

    public void setSource_object_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_object_keyIndex);
            return;
        }
        row.setString(columnInfo.source_object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource_rule_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_rule_keyIndex);
    }

    public void setSource_rule_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_rule_keyIndex);
            return;
        }
        row.setString(columnInfo.source_rule_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBill_cost_amount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_cost_amountIndex);
    }

    public void setBill_cost_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_cost_amountIndex);
            return;
        }
        row.setString(columnInfo.bill_cost_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDevice_info() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.device_infoIndex);
    }

    public void setDevice_info(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.device_infoIndex);
            return;
        }
        row.setString(columnInfo.device_infoIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPaid_in_amount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.paid_in_amountIndex);
    }

    public void setPaid_in_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.paid_in_amountIndex);
            return;
        }
        row.setString(columnInfo.paid_in_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDevice_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.device_noIndex);
    }

    public void setDevice_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.device_noIndex);
            return;
        }
        row.setString(columnInfo.device_noIndex, value);
    }

    @SuppressWarnings("cast")
    public double getReturn_qty() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.return_qtyIndex);
    }

    public void setReturn_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.return_qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDetail_view_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.detail_view_keyIndex);
    }

    public void setDetail_view_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.detail_view_keyIndex);
            return;
        }
        row.setString(columnInfo.detail_view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getObject_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_keyIndex);
    }

    public void setObject_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_keyIndex);
            return;
        }
        row.setString(columnInfo.object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public long getPost_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.post_idIndex);
    }

    public void setPost_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBusinessflow_status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.businessflow_statusIndex);
    }

    public void setBusinessflow_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.businessflow_statusIndex);
            return;
        }
        row.setString(columnInfo.businessflow_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_typeIndex);
    }

    public void setSource_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_typeIndex);
            return;
        }
        row.setString(columnInfo.source_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPay_detail_json() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pay_detail_jsonIndex);
    }

    public void setPay_detail_json(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pay_detail_jsonIndex);
            return;
        }
        row.setString(columnInfo.pay_detail_jsonIndex, value);
    }

    @SuppressWarnings("cast")
    public int getRecord_type_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.record_type_idIndex);
    }

    public void setRecord_type_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.record_type_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getRecord_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.record_type_nameIndex);
    }

    public void setRecord_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.record_type_nameIndex);
            return;
        }
        row.setString(columnInfo.record_type_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_idIndex);
    }

    public void setCurrency_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_idIndex);
            return;
        }
        row.setString(columnInfo.currency_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_keyIndex);
    }

    public void setCurrency_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_keyIndex);
            return;
        }
        row.setString(columnInfo.currency_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_nameIndex);
    }

    public void setCurrency_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_nameIndex);
            return;
        }
        row.setString(columnInfo.currency_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_accuracy() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_accuracyIndex);
    }

    public void setCurrency_accuracy(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_accuracyIndex);
            return;
        }
        row.setString(columnInfo.currency_accuracyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_exchange_rate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_exchange_rateIndex);
    }

    public void setCurrency_exchange_rate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_exchange_rateIndex);
            return;
        }
        row.setString(columnInfo.currency_exchange_rateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getBill_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.bill_idIndex);
    }

    public void setBill_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.bill_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBill_number() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bill_numberIndex);
    }

    public void setBill_number(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bill_numberIndex);
            return;
        }
        row.setString(columnInfo.bill_numberIndex, value);
    }

    @SuppressWarnings("cast")
    public String getObject_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_nameIndex);
    }

    public void setObject_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_nameIndex);
            return;
        }
        row.setString(columnInfo.object_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getRelated_bill_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.related_bill_idIndex);
    }

    public void setRelated_bill_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.related_bill_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getRelated_object_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.related_object_keyIndex);
    }

    public void setRelated_object_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.related_object_keyIndex);
            return;
        }
        row.setString(columnInfo.related_object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRelated_object_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.related_object_nameIndex);
    }

    public void setRelated_object_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.related_object_nameIndex);
            return;
        }
        row.setString(columnInfo.related_object_nameIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpFlowModel")) {
            Table table = transaction.getTable("class_ErpFlowModel");
            table.addColumn(RealmFieldType.STRING, "add_view_key", true);
            table.addColumn(RealmFieldType.DOUBLE, "amount", false);
            table.addColumn(RealmFieldType.INTEGER, "api_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "deliver_date", false);
            table.addColumn(RealmFieldType.STRING, "bill_amount", true);
            table.addColumn(RealmFieldType.STRING, "bill_no", true);
            table.addColumn(RealmFieldType.STRING, "bill_status", true);
            table.addColumn(RealmFieldType.STRING, "bill_status_name", true);
            table.addColumn(RealmFieldType.INTEGER, "bill_type_id", false);
            table.addColumn(RealmFieldType.STRING, "bill_type_name", true);
            table.addColumn(RealmFieldType.STRING, "btn", true);
            table.addColumn(RealmFieldType.DOUBLE, "build_date", false);
            table.addColumn(RealmFieldType.INTEGER, "builder_id", false);
            table.addColumn(RealmFieldType.STRING, "builder_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "back_date", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "company_name", true);
            table.addColumn(RealmFieldType.STRING, "contract_bill_no", true);
            table.addColumn(RealmFieldType.STRING, "contract_name", true);
            table.addColumn(RealmFieldType.FLOAT, "contract_amount", false);
            table.addColumn(RealmFieldType.DOUBLE, "contract_date", false);
            table.addColumn(RealmFieldType.INTEGER, "con_dept_id", false);
            table.addColumn(RealmFieldType.STRING, "con_dept_name", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_type_id", true);
            table.addColumn(RealmFieldType.INTEGER, "expect_backsection_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "expect_backsection_amount", false);
            table.addColumn(RealmFieldType.DOUBLE, "expect_backsection_date", false);
            table.addColumn(RealmFieldType.INTEGER, "customer_id", false);
            table.addColumn(RealmFieldType.STRING, "customer_name", true);
            table.addColumn(RealmFieldType.STRING, "customer_type", true);
            table.addColumn(RealmFieldType.INTEGER, "data_id", false);
            table.addColumn(RealmFieldType.STRING, "link_address", true);
            table.addColumn(RealmFieldType.STRING, "link_person", true);
            table.addColumn(RealmFieldType.STRING, "link_phone", true);
            table.addColumn(RealmFieldType.INTEGER, "store_id", false);
            table.addColumn(RealmFieldType.STRING, "store_name", true);
            table.addColumn(RealmFieldType.STRING, "store_in_name", true);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "member_id", false);
            table.addColumn(RealmFieldType.STRING, "pay_type_code", true);
            table.addColumn(RealmFieldType.STRING, "pay_type_name", true);
            table.addColumn(RealmFieldType.STRING, "payment_status_name", true);
            table.addColumn(RealmFieldType.INTEGER, "payment_status_id", false);
            table.addColumn(RealmFieldType.STRING, "files", true);
            table.addColumn(RealmFieldType.STRING, "pictures", true);
            table.addColumn(RealmFieldType.INTEGER, "project_id", false);
            table.addColumn(RealmFieldType.STRING, "project_name", true);
            table.addColumn(RealmFieldType.INTEGER, "business_id", false);
            table.addColumn(RealmFieldType.STRING, "business_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_delete", false);
            table.addColumn(RealmFieldType.STRING, "saler_fullname", true);
            table.addColumn(RealmFieldType.STRING, "saler_name", true);
            table.addColumn(RealmFieldType.INTEGER, "saler_id", false);
            table.addColumn(RealmFieldType.STRING, "member_name", true);
            table.addColumn(RealmFieldType.INTEGER, "object_id", false);
            table.addColumn(RealmFieldType.STRING, "stock_out", true);
            table.addColumn(RealmFieldType.INTEGER, "stock_out_id", false);
            table.addColumn(RealmFieldType.STRING, "stock_out_name", true);
            table.addColumn(RealmFieldType.STRING, "stock_in", true);
            table.addColumn(RealmFieldType.INTEGER, "stock_in_id", false);
            table.addColumn(RealmFieldType.STRING, "stock_in_name", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_type_id_in", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_id_in", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_name_in", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_type_id_out", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_id_out", true);
            table.addColumn(RealmFieldType.STRING, "con_dept_name_out", true);
            table.addColumn(RealmFieldType.STRING, "stock_name", true);
            table.addColumn(RealmFieldType.INTEGER, "supplier_id", false);
            table.addColumn(RealmFieldType.INTEGER, "stock_id", false);
            table.addColumn(RealmFieldType.STRING, "supplier_name", true);
            table.addColumn(RealmFieldType.STRING, "supplier_type", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.INTEGER, "source_rule_id", false);
            table.addColumn(RealmFieldType.STRING, "source_object_name", true);
            table.addColumn(RealmFieldType.INTEGER, "source_bill_id", false);
            table.addColumn(RealmFieldType.STRING, "source_bill_no", true);
            table.addColumn(RealmFieldType.INTEGER, "source_object_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "operate_date", false);
            table.addColumn(RealmFieldType.INTEGER, "operator_id", false);
            table.addColumn(RealmFieldType.STRING, "operator_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "bill_qty", false);
            table.addColumn(RealmFieldType.STRING, "note", true);
            table.addColumn(RealmFieldType.DOUBLE, "bill_date", false);
            table.addColumn(RealmFieldType.DOUBLE, "discount_amt", false);
            table.addColumn(RealmFieldType.DOUBLE, "discount_total_amt", false);
            table.addColumn(RealmFieldType.STRING, "sale_rule_name", true);
            table.addColumn(RealmFieldType.STRING, "sale_rule_content", true);
            table.addColumn(RealmFieldType.INTEGER, "sale_rule_id", false);
            table.addColumn(RealmFieldType.STRING, "myOrderEntries", true);
            table.addColumn(RealmFieldType.INTEGER, "contract_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "relation_back_amount", false);
            table.addColumn(RealmFieldType.INTEGER, "task_id", false);
            table.addColumn(RealmFieldType.STRING, "task_name", true);
            table.addColumn(RealmFieldType.INTEGER, "customer_bill_id", false);
            table.addColumn(RealmFieldType.STRING, "customer_bill_no", true);
            table.addColumn(RealmFieldType.STRING, "builder_dept_id", true);
            table.addColumn(RealmFieldType.STRING, "builder_dept_name", true);
            table.addColumn(RealmFieldType.STRING, "builder_dept_long_id", true);
            table.addColumn(RealmFieldType.STRING, "confirmer_id", true);
            table.addColumn(RealmFieldType.STRING, "confirmer_name", true);
            table.addColumn(RealmFieldType.STRING, "confirm_date", true);
            table.addColumn(RealmFieldType.STRING, "confirm_stock_id", true);
            table.addColumn(RealmFieldType.STRING, "source_object_key", true);
            table.addColumn(RealmFieldType.STRING, "source_rule_key", true);
            table.addColumn(RealmFieldType.STRING, "bill_cost_amount", true);
            table.addColumn(RealmFieldType.STRING, "device_info", true);
            table.addColumn(RealmFieldType.STRING, "paid_in_amount", true);
            table.addColumn(RealmFieldType.STRING, "device_no", true);
            table.addColumn(RealmFieldType.DOUBLE, "return_qty", false);
            table.addColumn(RealmFieldType.STRING, "detail_view_key", true);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.INTEGER, "post_id", false);
            table.addColumn(RealmFieldType.STRING, "businessflow_status", true);
            table.addColumn(RealmFieldType.STRING, "source_type", true);
            table.addColumn(RealmFieldType.STRING, "pay_detail_json", true);
            table.addColumn(RealmFieldType.INTEGER, "record_type_id", false);
            table.addColumn(RealmFieldType.STRING, "record_type_name", true);
            table.addColumn(RealmFieldType.STRING, "currency_id", true);
            table.addColumn(RealmFieldType.STRING, "currency_key", true);
            table.addColumn(RealmFieldType.STRING, "currency_name", true);
            table.addColumn(RealmFieldType.STRING, "currency_accuracy", true);
            table.addColumn(RealmFieldType.STRING, "currency_exchange_rate", true);
            table.addColumn(RealmFieldType.INTEGER, "bill_id", false);
            table.addColumn(RealmFieldType.STRING, "bill_number", true);
            table.addColumn(RealmFieldType.STRING, "object_name", true);
            table.addColumn(RealmFieldType.INTEGER, "related_bill_id", false);
            table.addColumn(RealmFieldType.STRING, "related_object_key", true);
            table.addColumn(RealmFieldType.STRING, "related_object_name", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ErpFlowModel");
    }

    public static ErpFlowModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpFlowModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpFlowModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpFlowModel");
        if (table.getColumnCount() != 129) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 129 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 129; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ErpFlowModelColumnInfo columnInfo = new ErpFlowModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("add_view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'add_view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("add_view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'add_view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.add_view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'add_view_key' is required. Either set @Required to field 'add_view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("api_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'api_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("api_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'api_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.api_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'api_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'api_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("deliver_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deliver_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deliver_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'deliver_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deliver_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deliver_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'deliver_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bill_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_amount' is required. Either set @Required to field 'bill_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_no' is required. Either set @Required to field 'bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_status' is required. Either set @Required to field 'bill_status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_status_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_status_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_status_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_status_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_status_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_status_name' is required. Either set @Required to field 'bill_status_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'bill_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bill_type_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'bill_type_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bill_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_type_name' is required. Either set @Required to field 'bill_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("btn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'btn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("btn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'btn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.btnIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'btn' is required. Either set @Required to field 'btn' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("build_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'build_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("build_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'build_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.build_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'build_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'build_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("builder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'builder_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.builder_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'builder_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("builder_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'builder_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.builder_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_name' is required. Either set @Required to field 'builder_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("back_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("back_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'back_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.back_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'back_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'back_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("company_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.company_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_name' is required. Either set @Required to field 'company_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contract_bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contract_bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contract_bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_bill_no' is required. Either set @Required to field 'contract_bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contract_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contract_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contract_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_name' is required. Either set @Required to field 'contract_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contract_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_amount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'contract_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contract_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'contract_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("contract_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'contract_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contract_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'contract_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("con_dept_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'con_dept_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.con_dept_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'con_dept_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("con_dept_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_name' is required. Either set @Required to field 'con_dept_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_type_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_type_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_type_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_type_id' is required. Either set @Required to field 'con_dept_type_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'expect_backsection_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'expect_backsection_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'expect_backsection_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("customer_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'customer_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.customer_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'customer_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("customer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_name' is required. Either set @Required to field 'customer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_type' is required. Either set @Required to field 'customer_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'data_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_address' is required. Either set @Required to field 'link_address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_person")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_person' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_person") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_person' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_personIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_person' is required. Either set @Required to field 'link_person' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_phone' is required. Either set @Required to field 'link_phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("store_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'store_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.store_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'store_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("store_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'store_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.store_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store_name' is required. Either set @Required to field 'store_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("store_in_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store_in_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store_in_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'store_in_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.store_in_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store_in_name' is required. Either set @Required to field 'store_in_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("member_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'member_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("member_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'member_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.member_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'member_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'member_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pay_type_code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pay_type_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pay_type_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pay_type_codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pay_type_code' is required. Either set @Required to field 'pay_type_code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pay_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pay_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pay_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pay_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pay_type_name' is required. Either set @Required to field 'pay_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("payment_status_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'payment_status_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment_status_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'payment_status_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.payment_status_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'payment_status_name' is required. Either set @Required to field 'payment_status_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("payment_status_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'payment_status_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment_status_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'payment_status_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.payment_status_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'payment_status_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'payment_status_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("files")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'files' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("files") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'files' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.filesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'files' is required. Either set @Required to field 'files' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictures")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictures' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictures") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictures' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picturesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pictures' is required. Either set @Required to field 'pictures' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("project_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'project_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.project_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'project_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("project_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'project_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.project_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_name' is required. Either set @Required to field 'project_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("business_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'business_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.business_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'business_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("business_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'business_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.business_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_name' is required. Either set @Required to field 'business_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_delete") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("saler_fullname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saler_fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saler_fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saler_fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.saler_fullnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saler_fullname' is required. Either set @Required to field 'saler_fullname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("saler_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saler_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saler_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saler_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.saler_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saler_name' is required. Either set @Required to field 'saler_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("saler_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saler_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saler_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'saler_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saler_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saler_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'saler_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("member_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'member_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("member_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'member_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.member_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'member_name' is required. Either set @Required to field 'member_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("object_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'object_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.object_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'object_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("stock_out")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_out' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_out") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_out' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_outIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_out' is required. Either set @Required to field 'stock_out' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_out_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_out_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_out_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'stock_out_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_out_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_out_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_out_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("stock_out_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_out_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_out_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_out_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_out_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_out_name' is required. Either set @Required to field 'stock_out_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_in")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_in") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_in' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_inIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_in' is required. Either set @Required to field 'stock_in' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_in_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_in_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_in_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'stock_in_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_in_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_in_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_in_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("stock_in_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_in_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_in_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_in_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_in_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_in_name' is required. Either set @Required to field 'stock_in_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_type_id_in")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_type_id_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_type_id_in") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_type_id_in' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_type_id_inIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_type_id_in' is required. Either set @Required to field 'con_dept_type_id_in' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_id_in")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_id_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_id_in") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_id_in' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_id_inIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_id_in' is required. Either set @Required to field 'con_dept_id_in' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_name_in")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_name_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_name_in") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_name_in' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_name_inIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_name_in' is required. Either set @Required to field 'con_dept_name_in' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_type_id_out")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_type_id_out' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_type_id_out") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_type_id_out' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_type_id_outIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_type_id_out' is required. Either set @Required to field 'con_dept_type_id_out' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_id_out")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_id_out' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_id_out") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_id_out' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_id_outIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_id_out' is required. Either set @Required to field 'con_dept_id_out' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("con_dept_name_out")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'con_dept_name_out' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("con_dept_name_out") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'con_dept_name_out' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.con_dept_name_outIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'con_dept_name_out' is required. Either set @Required to field 'con_dept_name_out' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_name' is required. Either set @Required to field 'stock_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("supplier_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'supplier_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supplier_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'supplier_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.supplier_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'supplier_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'supplier_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("stock_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'stock_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("supplier_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'supplier_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supplier_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'supplier_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.supplier_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'supplier_name' is required. Either set @Required to field 'supplier_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("supplier_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'supplier_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supplier_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'supplier_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.supplier_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'supplier_type' is required. Either set @Required to field 'supplier_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_rule_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_rule_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'source_rule_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.source_rule_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_rule_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'source_rule_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("source_object_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_object_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_object_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_object_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_object_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_object_name' is required. Either set @Required to field 'source_object_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_bill_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_bill_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_bill_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'source_bill_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.source_bill_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_bill_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'source_bill_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("source_bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_bill_no' is required. Either set @Required to field 'source_bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_object_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_object_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_object_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'source_object_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.source_object_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_object_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'source_object_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("operate_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operate_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operate_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'operate_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operate_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operate_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'operate_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("operator_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'operator_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operator_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'operator_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("operator_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'operator_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operator_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_name' is required. Either set @Required to field 'operator_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'bill_qty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bill_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'bill_qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.noteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'note' is required. Either set @Required to field 'note' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'bill_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bill_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'bill_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("discount_amt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_amt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount_amt") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discount_amt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.discount_amtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_amt' does support null values in the existing Realm file. Use corresponding boxed type for field 'discount_amt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("discount_total_amt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_total_amt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount_total_amt") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discount_total_amt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.discount_total_amtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_total_amt' does support null values in the existing Realm file. Use corresponding boxed type for field 'discount_total_amt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sale_rule_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sale_rule_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sale_rule_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sale_rule_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_name' is required. Either set @Required to field 'sale_rule_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sale_rule_content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sale_rule_content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sale_rule_content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sale_rule_contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_content' is required. Either set @Required to field 'sale_rule_content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sale_rule_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sale_rule_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sale_rule_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sale_rule_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sale_rule_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("myOrderEntries")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'myOrderEntries' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("myOrderEntries") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'myOrderEntries' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.myOrderEntriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'myOrderEntries' is required. Either set @Required to field 'myOrderEntries' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contract_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'contract_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contract_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'contract_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("relation_back_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_back_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_back_amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'relation_back_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.relation_back_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_back_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation_back_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'task_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'task_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.task_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_name' is required. Either set @Required to field 'task_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_bill_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_bill_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_bill_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'customer_bill_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.customer_bill_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_bill_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'customer_bill_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("customer_bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_bill_no' is required. Either set @Required to field 'customer_bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("builder_dept_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_dept_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_dept_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'builder_dept_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.builder_dept_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_dept_id' is required. Either set @Required to field 'builder_dept_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("builder_dept_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_dept_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_dept_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'builder_dept_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.builder_dept_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_dept_name' is required. Either set @Required to field 'builder_dept_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("builder_dept_long_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_dept_long_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_dept_long_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'builder_dept_long_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.builder_dept_long_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_dept_long_id' is required. Either set @Required to field 'builder_dept_long_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("confirmer_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'confirmer_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmer_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'confirmer_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confirmer_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'confirmer_id' is required. Either set @Required to field 'confirmer_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("confirmer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'confirmer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'confirmer_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confirmer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'confirmer_name' is required. Either set @Required to field 'confirmer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("confirm_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'confirm_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirm_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'confirm_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confirm_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'confirm_date' is required. Either set @Required to field 'confirm_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("confirm_stock_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'confirm_stock_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirm_stock_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'confirm_stock_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confirm_stock_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'confirm_stock_id' is required. Either set @Required to field 'confirm_stock_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_object_key' is required. Either set @Required to field 'source_object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_rule_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_rule_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_rule_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_rule_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_rule_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_rule_key' is required. Either set @Required to field 'source_rule_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_cost_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_cost_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_cost_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_cost_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_cost_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_cost_amount' is required. Either set @Required to field 'bill_cost_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("device_info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'device_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("device_info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'device_info' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.device_infoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'device_info' is required. Either set @Required to field 'device_info' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("paid_in_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paid_in_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paid_in_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paid_in_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paid_in_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paid_in_amount' is required. Either set @Required to field 'paid_in_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("device_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'device_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("device_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'device_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.device_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'device_no' is required. Either set @Required to field 'device_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("return_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'return_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("return_qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'return_qty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.return_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'return_qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'return_qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("detail_view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'detail_view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detail_view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'detail_view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.detail_view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'detail_view_key' is required. Either set @Required to field 'detail_view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("businessflow_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessflow_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("businessflow_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessflow_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.businessflow_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'businessflow_status' is required. Either set @Required to field 'businessflow_status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_type' is required. Either set @Required to field 'source_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pay_detail_json")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pay_detail_json' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_detail_json") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pay_detail_json' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pay_detail_jsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pay_detail_json' is required. Either set @Required to field 'pay_detail_json' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("record_type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'record_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("record_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'record_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.record_type_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'record_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'record_type_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("record_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'record_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("record_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'record_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.record_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'record_type_name' is required. Either set @Required to field 'record_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_id' is required. Either set @Required to field 'currency_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_key' is required. Either set @Required to field 'currency_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_name' is required. Either set @Required to field 'currency_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_accuracy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_accuracy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_accuracy") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_accuracy' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_accuracyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_accuracy' is required. Either set @Required to field 'currency_accuracy' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_exchange_rate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_exchange_rate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_exchange_rate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_exchange_rate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_exchange_rateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_exchange_rate' is required. Either set @Required to field 'currency_exchange_rate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bill_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'bill_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bill_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'bill_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bill_number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bill_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bill_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bill_number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bill_numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bill_number' is required. Either set @Required to field 'bill_number' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("object_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_name' is required. Either set @Required to field 'object_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("related_bill_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'related_bill_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("related_bill_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'related_bill_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.related_bill_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'related_bill_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'related_bill_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("related_object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'related_object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("related_object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'related_object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.related_object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'related_object_key' is required. Either set @Required to field 'related_object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("related_object_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'related_object_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("related_object_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'related_object_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.related_object_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'related_object_name' is required. Either set @Required to field 'related_object_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ErpFlowModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ErpFlowModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ErpFlowModel obj = null;
        if (update) {
            Table table = realm.getTable(ErpFlowModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ErpFlowModelRealmProxy(realm.schema.getColumnInfo(ErpFlowModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (ErpFlowModel) realm.createObject(ErpFlowModel.class, null);
                } else {
                    obj = (ErpFlowModel) realm.createObject(ErpFlowModel.class, json.getLong("id"));
                }
            } else {
                obj = (ErpFlowModel) realm.createObject(ErpFlowModel.class);
            }
        }
        if (json.has("add_view_key")) {
            if (json.isNull("add_view_key")) {
                obj.setAdd_view_key(null);
            } else {
                obj.setAdd_view_key((String) json.getString("add_view_key"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
            } else {
                obj.setAmount((double) json.getDouble("amount"));
            }
        }
        if (json.has("api_id")) {
            if (json.isNull("api_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field api_id to null.");
            } else {
                obj.setApi_id((long) json.getLong("api_id"));
            }
        }
        if (json.has("deliver_date")) {
            if (json.isNull("deliver_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field deliver_date to null.");
            } else {
                obj.setDeliver_date((double) json.getDouble("deliver_date"));
            }
        }
        if (json.has("bill_amount")) {
            if (json.isNull("bill_amount")) {
                obj.setBill_amount(null);
            } else {
                obj.setBill_amount((String) json.getString("bill_amount"));
            }
        }
        if (json.has("bill_no")) {
            if (json.isNull("bill_no")) {
                obj.setBill_no(null);
            } else {
                obj.setBill_no((String) json.getString("bill_no"));
            }
        }
        if (json.has("bill_status")) {
            if (json.isNull("bill_status")) {
                obj.setBill_status(null);
            } else {
                obj.setBill_status((String) json.getString("bill_status"));
            }
        }
        if (json.has("bill_status_name")) {
            if (json.isNull("bill_status_name")) {
                obj.setBill_status_name(null);
            } else {
                obj.setBill_status_name((String) json.getString("bill_status_name"));
            }
        }
        if (json.has("bill_type_id")) {
            if (json.isNull("bill_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bill_type_id to null.");
            } else {
                obj.setBill_type_id((long) json.getLong("bill_type_id"));
            }
        }
        if (json.has("bill_type_name")) {
            if (json.isNull("bill_type_name")) {
                obj.setBill_type_name(null);
            } else {
                obj.setBill_type_name((String) json.getString("bill_type_name"));
            }
        }
        if (json.has("btn")) {
            if (json.isNull("btn")) {
                obj.setBtn(null);
            } else {
                obj.setBtn((String) json.getString("btn"));
            }
        }
        if (json.has("build_date")) {
            if (json.isNull("build_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
            } else {
                obj.setBuild_date((double) json.getDouble("build_date"));
            }
        }
        if (json.has("builder_id")) {
            if (json.isNull("builder_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field builder_id to null.");
            } else {
                obj.setBuilder_id((long) json.getLong("builder_id"));
            }
        }
        if (json.has("builder_name")) {
            if (json.isNull("builder_name")) {
                obj.setBuilder_name(null);
            } else {
                obj.setBuilder_name((String) json.getString("builder_name"));
            }
        }
        if (json.has("back_date")) {
            if (json.isNull("back_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field back_date to null.");
            } else {
                obj.setBack_date((double) json.getDouble("back_date"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                obj.setCompany_name(null);
            } else {
                obj.setCompany_name((String) json.getString("company_name"));
            }
        }
        if (json.has("contract_bill_no")) {
            if (json.isNull("contract_bill_no")) {
                obj.setContract_bill_no(null);
            } else {
                obj.setContract_bill_no((String) json.getString("contract_bill_no"));
            }
        }
        if (json.has("contract_name")) {
            if (json.isNull("contract_name")) {
                obj.setContract_name(null);
            } else {
                obj.setContract_name((String) json.getString("contract_name"));
            }
        }
        if (json.has("contract_amount")) {
            if (json.isNull("contract_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field contract_amount to null.");
            } else {
                obj.setContract_amount((float) json.getDouble("contract_amount"));
            }
        }
        if (json.has("contract_date")) {
            if (json.isNull("contract_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field contract_date to null.");
            } else {
                obj.setContract_date((double) json.getDouble("contract_date"));
            }
        }
        if (json.has("con_dept_id")) {
            if (json.isNull("con_dept_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field con_dept_id to null.");
            } else {
                obj.setCon_dept_id((long) json.getLong("con_dept_id"));
            }
        }
        if (json.has("con_dept_name")) {
            if (json.isNull("con_dept_name")) {
                obj.setCon_dept_name(null);
            } else {
                obj.setCon_dept_name((String) json.getString("con_dept_name"));
            }
        }
        if (json.has("con_dept_type_id")) {
            if (json.isNull("con_dept_type_id")) {
                obj.setCon_dept_type_id(null);
            } else {
                obj.setCon_dept_type_id((String) json.getString("con_dept_type_id"));
            }
        }
        if (json.has("expect_backsection_id")) {
            if (json.isNull("expect_backsection_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_id to null.");
            } else {
                obj.setExpect_backsection_id((long) json.getLong("expect_backsection_id"));
            }
        }
        if (json.has("expect_backsection_amount")) {
            if (json.isNull("expect_backsection_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_amount to null.");
            } else {
                obj.setExpect_backsection_amount((double) json.getDouble("expect_backsection_amount"));
            }
        }
        if (json.has("expect_backsection_date")) {
            if (json.isNull("expect_backsection_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_date to null.");
            } else {
                obj.setExpect_backsection_date((double) json.getDouble("expect_backsection_date"));
            }
        }
        if (json.has("customer_id")) {
            if (json.isNull("customer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field customer_id to null.");
            } else {
                obj.setCustomer_id((long) json.getLong("customer_id"));
            }
        }
        if (json.has("customer_name")) {
            if (json.isNull("customer_name")) {
                obj.setCustomer_name(null);
            } else {
                obj.setCustomer_name((String) json.getString("customer_name"));
            }
        }
        if (json.has("customer_type")) {
            if (json.isNull("customer_type")) {
                obj.setCustomer_type(null);
            } else {
                obj.setCustomer_type((String) json.getString("customer_type"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
            } else {
                obj.setData_id((long) json.getLong("data_id"));
            }
        }
        if (json.has("link_address")) {
            if (json.isNull("link_address")) {
                obj.setLink_address(null);
            } else {
                obj.setLink_address((String) json.getString("link_address"));
            }
        }
        if (json.has("link_person")) {
            if (json.isNull("link_person")) {
                obj.setLink_person(null);
            } else {
                obj.setLink_person((String) json.getString("link_person"));
            }
        }
        if (json.has("link_phone")) {
            if (json.isNull("link_phone")) {
                obj.setLink_phone(null);
            } else {
                obj.setLink_phone((String) json.getString("link_phone"));
            }
        }
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field store_id to null.");
            } else {
                obj.setStore_id((long) json.getLong("store_id"));
            }
        }
        if (json.has("store_name")) {
            if (json.isNull("store_name")) {
                obj.setStore_name(null);
            } else {
                obj.setStore_name((String) json.getString("store_name"));
            }
        }
        if (json.has("store_in_name")) {
            if (json.isNull("store_in_name")) {
                obj.setStore_in_name(null);
            } else {
                obj.setStore_in_name((String) json.getString("store_in_name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("member_id")) {
            if (json.isNull("member_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field member_id to null.");
            } else {
                obj.setMember_id((long) json.getLong("member_id"));
            }
        }
        if (json.has("pay_type_code")) {
            if (json.isNull("pay_type_code")) {
                obj.setPay_type_code(null);
            } else {
                obj.setPay_type_code((String) json.getString("pay_type_code"));
            }
        }
        if (json.has("pay_type_name")) {
            if (json.isNull("pay_type_name")) {
                obj.setPay_type_name(null);
            } else {
                obj.setPay_type_name((String) json.getString("pay_type_name"));
            }
        }
        if (json.has("payment_status_name")) {
            if (json.isNull("payment_status_name")) {
                obj.setPayment_status_name(null);
            } else {
                obj.setPayment_status_name((String) json.getString("payment_status_name"));
            }
        }
        if (json.has("payment_status_id")) {
            if (json.isNull("payment_status_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field payment_status_id to null.");
            } else {
                obj.setPayment_status_id((int) json.getInt("payment_status_id"));
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                obj.setFiles((String) json.getString("files"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                obj.setPictures((String) json.getString("pictures"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field project_id to null.");
            } else {
                obj.setProject_id((long) json.getLong("project_id"));
            }
        }
        if (json.has("project_name")) {
            if (json.isNull("project_name")) {
                obj.setProject_name(null);
            } else {
                obj.setProject_name((String) json.getString("project_name"));
            }
        }
        if (json.has("business_id")) {
            if (json.isNull("business_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field business_id to null.");
            } else {
                obj.setBusiness_id((long) json.getLong("business_id"));
            }
        }
        if (json.has("business_name")) {
            if (json.isNull("business_name")) {
                obj.setBusiness_name(null);
            } else {
                obj.setBusiness_name((String) json.getString("business_name"));
            }
        }
        if (json.has("is_delete")) {
            if (json.isNull("is_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
            } else {
                obj.setIs_delete((boolean) json.getBoolean("is_delete"));
            }
        }
        if (json.has("saler_fullname")) {
            if (json.isNull("saler_fullname")) {
                obj.setSaler_fullname(null);
            } else {
                obj.setSaler_fullname((String) json.getString("saler_fullname"));
            }
        }
        if (json.has("saler_name")) {
            if (json.isNull("saler_name")) {
                obj.setSaler_name(null);
            } else {
                obj.setSaler_name((String) json.getString("saler_name"));
            }
        }
        if (json.has("saler_id")) {
            if (json.isNull("saler_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field saler_id to null.");
            } else {
                obj.setSaler_id((int) json.getInt("saler_id"));
            }
        }
        if (json.has("member_name")) {
            if (json.isNull("member_name")) {
                obj.setMember_name(null);
            } else {
                obj.setMember_name((String) json.getString("member_name"));
            }
        }
        if (json.has("object_id")) {
            if (json.isNull("object_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field object_id to null.");
            } else {
                obj.setObject_id((int) json.getInt("object_id"));
            }
        }
        if (json.has("stock_out")) {
            if (json.isNull("stock_out")) {
                obj.setStock_out(null);
            } else {
                obj.setStock_out((String) json.getString("stock_out"));
            }
        }
        if (json.has("stock_out_id")) {
            if (json.isNull("stock_out_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_out_id to null.");
            } else {
                obj.setStock_out_id((long) json.getLong("stock_out_id"));
            }
        }
        if (json.has("stock_out_name")) {
            if (json.isNull("stock_out_name")) {
                obj.setStock_out_name(null);
            } else {
                obj.setStock_out_name((String) json.getString("stock_out_name"));
            }
        }
        if (json.has("stock_in")) {
            if (json.isNull("stock_in")) {
                obj.setStock_in(null);
            } else {
                obj.setStock_in((String) json.getString("stock_in"));
            }
        }
        if (json.has("stock_in_id")) {
            if (json.isNull("stock_in_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_in_id to null.");
            } else {
                obj.setStock_in_id((long) json.getLong("stock_in_id"));
            }
        }
        if (json.has("stock_in_name")) {
            if (json.isNull("stock_in_name")) {
                obj.setStock_in_name(null);
            } else {
                obj.setStock_in_name((String) json.getString("stock_in_name"));
            }
        }
        if (json.has("con_dept_type_id_in")) {
            if (json.isNull("con_dept_type_id_in")) {
                obj.setCon_dept_type_id_in(null);
            } else {
                obj.setCon_dept_type_id_in((String) json.getString("con_dept_type_id_in"));
            }
        }
        if (json.has("con_dept_id_in")) {
            if (json.isNull("con_dept_id_in")) {
                obj.setCon_dept_id_in(null);
            } else {
                obj.setCon_dept_id_in((String) json.getString("con_dept_id_in"));
            }
        }
        if (json.has("con_dept_name_in")) {
            if (json.isNull("con_dept_name_in")) {
                obj.setCon_dept_name_in(null);
            } else {
                obj.setCon_dept_name_in((String) json.getString("con_dept_name_in"));
            }
        }
        if (json.has("con_dept_type_id_out")) {
            if (json.isNull("con_dept_type_id_out")) {
                obj.setCon_dept_type_id_out(null);
            } else {
                obj.setCon_dept_type_id_out((String) json.getString("con_dept_type_id_out"));
            }
        }
        if (json.has("con_dept_id_out")) {
            if (json.isNull("con_dept_id_out")) {
                obj.setCon_dept_id_out(null);
            } else {
                obj.setCon_dept_id_out((String) json.getString("con_dept_id_out"));
            }
        }
        if (json.has("con_dept_name_out")) {
            if (json.isNull("con_dept_name_out")) {
                obj.setCon_dept_name_out(null);
            } else {
                obj.setCon_dept_name_out((String) json.getString("con_dept_name_out"));
            }
        }
        if (json.has("stock_name")) {
            if (json.isNull("stock_name")) {
                obj.setStock_name(null);
            } else {
                obj.setStock_name((String) json.getString("stock_name"));
            }
        }
        if (json.has("supplier_id")) {
            if (json.isNull("supplier_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field supplier_id to null.");
            } else {
                obj.setSupplier_id((long) json.getLong("supplier_id"));
            }
        }
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
            } else {
                obj.setStock_id((long) json.getLong("stock_id"));
            }
        }
        if (json.has("supplier_name")) {
            if (json.isNull("supplier_name")) {
                obj.setSupplier_name(null);
            } else {
                obj.setSupplier_name((String) json.getString("supplier_name"));
            }
        }
        if (json.has("supplier_type")) {
            if (json.isNull("supplier_type")) {
                obj.setSupplier_type(null);
            } else {
                obj.setSupplier_type((String) json.getString("supplier_type"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("source_rule_id")) {
            if (json.isNull("source_rule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field source_rule_id to null.");
            } else {
                obj.setSource_rule_id((long) json.getLong("source_rule_id"));
            }
        }
        if (json.has("source_object_name")) {
            if (json.isNull("source_object_name")) {
                obj.setSource_object_name(null);
            } else {
                obj.setSource_object_name((String) json.getString("source_object_name"));
            }
        }
        if (json.has("source_bill_id")) {
            if (json.isNull("source_bill_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field source_bill_id to null.");
            } else {
                obj.setSource_bill_id((long) json.getLong("source_bill_id"));
            }
        }
        if (json.has("source_bill_no")) {
            if (json.isNull("source_bill_no")) {
                obj.setSource_bill_no(null);
            } else {
                obj.setSource_bill_no((String) json.getString("source_bill_no"));
            }
        }
        if (json.has("source_object_id")) {
            if (json.isNull("source_object_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field source_object_id to null.");
            } else {
                obj.setSource_object_id((long) json.getLong("source_object_id"));
            }
        }
        if (json.has("operate_date")) {
            if (json.isNull("operate_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
            } else {
                obj.setOperate_date((double) json.getDouble("operate_date"));
            }
        }
        if (json.has("operator_id")) {
            if (json.isNull("operator_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
            } else {
                obj.setOperator_id((long) json.getLong("operator_id"));
            }
        }
        if (json.has("operator_name")) {
            if (json.isNull("operator_name")) {
                obj.setOperator_name(null);
            } else {
                obj.setOperator_name((String) json.getString("operator_name"));
            }
        }
        if (json.has("bill_qty")) {
            if (json.isNull("bill_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bill_qty to null.");
            } else {
                obj.setBill_qty((double) json.getDouble("bill_qty"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.setNote(null);
            } else {
                obj.setNote((String) json.getString("note"));
            }
        }
        if (json.has("bill_date")) {
            if (json.isNull("bill_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bill_date to null.");
            } else {
                obj.setBill_date((double) json.getDouble("bill_date"));
            }
        }
        if (json.has("discount_amt")) {
            if (json.isNull("discount_amt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field discount_amt to null.");
            } else {
                obj.setDiscount_amt((double) json.getDouble("discount_amt"));
            }
        }
        if (json.has("discount_total_amt")) {
            if (json.isNull("discount_total_amt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field discount_total_amt to null.");
            } else {
                obj.setDiscount_total_amt((double) json.getDouble("discount_total_amt"));
            }
        }
        if (json.has("sale_rule_name")) {
            if (json.isNull("sale_rule_name")) {
                obj.setSale_rule_name(null);
            } else {
                obj.setSale_rule_name((String) json.getString("sale_rule_name"));
            }
        }
        if (json.has("sale_rule_content")) {
            if (json.isNull("sale_rule_content")) {
                obj.setSale_rule_content(null);
            } else {
                obj.setSale_rule_content((String) json.getString("sale_rule_content"));
            }
        }
        if (json.has("sale_rule_id")) {
            if (json.isNull("sale_rule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sale_rule_id to null.");
            } else {
                obj.setSale_rule_id((long) json.getLong("sale_rule_id"));
            }
        }
        if (json.has("myOrderEntries")) {
            if (json.isNull("myOrderEntries")) {
                obj.setMyOrderEntries(null);
            } else {
                obj.setMyOrderEntries((String) json.getString("myOrderEntries"));
            }
        }
        if (json.has("contract_id")) {
            if (json.isNull("contract_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field contract_id to null.");
            } else {
                obj.setContract_id((long) json.getLong("contract_id"));
            }
        }
        if (json.has("relation_back_amount")) {
            if (json.isNull("relation_back_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_back_amount to null.");
            } else {
                obj.setRelation_back_amount((double) json.getDouble("relation_back_amount"));
            }
        }
        if (json.has("task_id")) {
            if (json.isNull("task_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
            } else {
                obj.setTask_id((long) json.getLong("task_id"));
            }
        }
        if (json.has("task_name")) {
            if (json.isNull("task_name")) {
                obj.setTask_name(null);
            } else {
                obj.setTask_name((String) json.getString("task_name"));
            }
        }
        if (json.has("customer_bill_id")) {
            if (json.isNull("customer_bill_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field customer_bill_id to null.");
            } else {
                obj.setCustomer_bill_id((long) json.getLong("customer_bill_id"));
            }
        }
        if (json.has("customer_bill_no")) {
            if (json.isNull("customer_bill_no")) {
                obj.setCustomer_bill_no(null);
            } else {
                obj.setCustomer_bill_no((String) json.getString("customer_bill_no"));
            }
        }
        if (json.has("builder_dept_id")) {
            if (json.isNull("builder_dept_id")) {
                obj.setBuilder_dept_id(null);
            } else {
                obj.setBuilder_dept_id((String) json.getString("builder_dept_id"));
            }
        }
        if (json.has("builder_dept_name")) {
            if (json.isNull("builder_dept_name")) {
                obj.setBuilder_dept_name(null);
            } else {
                obj.setBuilder_dept_name((String) json.getString("builder_dept_name"));
            }
        }
        if (json.has("builder_dept_long_id")) {
            if (json.isNull("builder_dept_long_id")) {
                obj.setBuilder_dept_long_id(null);
            } else {
                obj.setBuilder_dept_long_id((String) json.getString("builder_dept_long_id"));
            }
        }
        if (json.has("confirmer_id")) {
            if (json.isNull("confirmer_id")) {
                obj.setConfirmer_id(null);
            } else {
                obj.setConfirmer_id((String) json.getString("confirmer_id"));
            }
        }
        if (json.has("confirmer_name")) {
            if (json.isNull("confirmer_name")) {
                obj.setConfirmer_name(null);
            } else {
                obj.setConfirmer_name((String) json.getString("confirmer_name"));
            }
        }
        if (json.has("confirm_date")) {
            if (json.isNull("confirm_date")) {
                obj.setConfirm_date(null);
            } else {
                obj.setConfirm_date((String) json.getString("confirm_date"));
            }
        }
        if (json.has("confirm_stock_id")) {
            if (json.isNull("confirm_stock_id")) {
                obj.setConfirm_stock_id(null);
            } else {
                obj.setConfirm_stock_id((String) json.getString("confirm_stock_id"));
            }
        }
        if (json.has("source_object_key")) {
            if (json.isNull("source_object_key")) {
                obj.setSource_object_key(null);
            } else {
                obj.setSource_object_key((String) json.getString("source_object_key"));
            }
        }
        if (json.has("source_rule_key")) {
            if (json.isNull("source_rule_key")) {
                obj.setSource_rule_key(null);
            } else {
                obj.setSource_rule_key((String) json.getString("source_rule_key"));
            }
        }
        if (json.has("bill_cost_amount")) {
            if (json.isNull("bill_cost_amount")) {
                obj.setBill_cost_amount(null);
            } else {
                obj.setBill_cost_amount((String) json.getString("bill_cost_amount"));
            }
        }
        if (json.has("device_info")) {
            if (json.isNull("device_info")) {
                obj.setDevice_info(null);
            } else {
                obj.setDevice_info((String) json.getString("device_info"));
            }
        }
        if (json.has("paid_in_amount")) {
            if (json.isNull("paid_in_amount")) {
                obj.setPaid_in_amount(null);
            } else {
                obj.setPaid_in_amount((String) json.getString("paid_in_amount"));
            }
        }
        if (json.has("device_no")) {
            if (json.isNull("device_no")) {
                obj.setDevice_no(null);
            } else {
                obj.setDevice_no((String) json.getString("device_no"));
            }
        }
        if (json.has("return_qty")) {
            if (json.isNull("return_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field return_qty to null.");
            } else {
                obj.setReturn_qty((double) json.getDouble("return_qty"));
            }
        }
        if (json.has("detail_view_key")) {
            if (json.isNull("detail_view_key")) {
                obj.setDetail_view_key(null);
            } else {
                obj.setDetail_view_key((String) json.getString("detail_view_key"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        if (json.has("post_id")) {
            if (json.isNull("post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
            } else {
                obj.setPost_id((long) json.getLong("post_id"));
            }
        }
        if (json.has("businessflow_status")) {
            if (json.isNull("businessflow_status")) {
                obj.setBusinessflow_status(null);
            } else {
                obj.setBusinessflow_status((String) json.getString("businessflow_status"));
            }
        }
        if (json.has("source_type")) {
            if (json.isNull("source_type")) {
                obj.setSource_type(null);
            } else {
                obj.setSource_type((String) json.getString("source_type"));
            }
        }
        if (json.has("pay_detail_json")) {
            if (json.isNull("pay_detail_json")) {
                obj.setPay_detail_json(null);
            } else {
                obj.setPay_detail_json((String) json.getString("pay_detail_json"));
            }
        }
        if (json.has("record_type_id")) {
            if (json.isNull("record_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field record_type_id to null.");
            } else {
                obj.setRecord_type_id((int) json.getInt("record_type_id"));
            }
        }
        if (json.has("record_type_name")) {
            if (json.isNull("record_type_name")) {
                obj.setRecord_type_name(null);
            } else {
                obj.setRecord_type_name((String) json.getString("record_type_name"));
            }
        }
        if (json.has("currency_id")) {
            if (json.isNull("currency_id")) {
                obj.setCurrency_id(null);
            } else {
                obj.setCurrency_id((String) json.getString("currency_id"));
            }
        }
        if (json.has("currency_key")) {
            if (json.isNull("currency_key")) {
                obj.setCurrency_key(null);
            } else {
                obj.setCurrency_key((String) json.getString("currency_key"));
            }
        }
        if (json.has("currency_name")) {
            if (json.isNull("currency_name")) {
                obj.setCurrency_name(null);
            } else {
                obj.setCurrency_name((String) json.getString("currency_name"));
            }
        }
        if (json.has("currency_accuracy")) {
            if (json.isNull("currency_accuracy")) {
                obj.setCurrency_accuracy(null);
            } else {
                obj.setCurrency_accuracy((String) json.getString("currency_accuracy"));
            }
        }
        if (json.has("currency_exchange_rate")) {
            if (json.isNull("currency_exchange_rate")) {
                obj.setCurrency_exchange_rate(null);
            } else {
                obj.setCurrency_exchange_rate((String) json.getString("currency_exchange_rate"));
            }
        }
        if (json.has("bill_id")) {
            if (json.isNull("bill_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bill_id to null.");
            } else {
                obj.setBill_id((long) json.getLong("bill_id"));
            }
        }
        if (json.has("bill_number")) {
            if (json.isNull("bill_number")) {
                obj.setBill_number(null);
            } else {
                obj.setBill_number((String) json.getString("bill_number"));
            }
        }
        if (json.has("object_name")) {
            if (json.isNull("object_name")) {
                obj.setObject_name(null);
            } else {
                obj.setObject_name((String) json.getString("object_name"));
            }
        }
        if (json.has("related_bill_id")) {
            if (json.isNull("related_bill_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field related_bill_id to null.");
            } else {
                obj.setRelated_bill_id((long) json.getLong("related_bill_id"));
            }
        }
        if (json.has("related_object_key")) {
            if (json.isNull("related_object_key")) {
                obj.setRelated_object_key(null);
            } else {
                obj.setRelated_object_key((String) json.getString("related_object_key"));
            }
        }
        if (json.has("related_object_name")) {
            if (json.isNull("related_object_name")) {
                obj.setRelated_object_name(null);
            } else {
                obj.setRelated_object_name((String) json.getString("related_object_name"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ErpFlowModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ErpFlowModel obj = realm.createObject(ErpFlowModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("add_view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAdd_view_key(null);
                } else {
                    obj.setAdd_view_key((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
                } else {
                    obj.setAmount((double) reader.nextDouble());
                }
            } else if (name.equals("api_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field api_id to null.");
                } else {
                    obj.setApi_id((long) reader.nextLong());
                }
            } else if (name.equals("deliver_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field deliver_date to null.");
                } else {
                    obj.setDeliver_date((double) reader.nextDouble());
                }
            } else if (name.equals("bill_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_amount(null);
                } else {
                    obj.setBill_amount((String) reader.nextString());
                }
            } else if (name.equals("bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_no(null);
                } else {
                    obj.setBill_no((String) reader.nextString());
                }
            } else if (name.equals("bill_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_status(null);
                } else {
                    obj.setBill_status((String) reader.nextString());
                }
            } else if (name.equals("bill_status_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_status_name(null);
                } else {
                    obj.setBill_status_name((String) reader.nextString());
                }
            } else if (name.equals("bill_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bill_type_id to null.");
                } else {
                    obj.setBill_type_id((long) reader.nextLong());
                }
            } else if (name.equals("bill_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_type_name(null);
                } else {
                    obj.setBill_type_name((String) reader.nextString());
                }
            } else if (name.equals("btn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBtn(null);
                } else {
                    obj.setBtn((String) reader.nextString());
                }
            } else if (name.equals("build_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
                } else {
                    obj.setBuild_date((double) reader.nextDouble());
                }
            } else if (name.equals("builder_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field builder_id to null.");
                } else {
                    obj.setBuilder_id((long) reader.nextLong());
                }
            } else if (name.equals("builder_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuilder_name(null);
                } else {
                    obj.setBuilder_name((String) reader.nextString());
                }
            } else if (name.equals("back_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field back_date to null.");
                } else {
                    obj.setBack_date((double) reader.nextDouble());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_name(null);
                } else {
                    obj.setCompany_name((String) reader.nextString());
                }
            } else if (name.equals("contract_bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContract_bill_no(null);
                } else {
                    obj.setContract_bill_no((String) reader.nextString());
                }
            } else if (name.equals("contract_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContract_name(null);
                } else {
                    obj.setContract_name((String) reader.nextString());
                }
            } else if (name.equals("contract_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field contract_amount to null.");
                } else {
                    obj.setContract_amount((float) reader.nextDouble());
                }
            } else if (name.equals("contract_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field contract_date to null.");
                } else {
                    obj.setContract_date((double) reader.nextDouble());
                }
            } else if (name.equals("con_dept_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field con_dept_id to null.");
                } else {
                    obj.setCon_dept_id((long) reader.nextLong());
                }
            } else if (name.equals("con_dept_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_name(null);
                } else {
                    obj.setCon_dept_name((String) reader.nextString());
                }
            } else if (name.equals("con_dept_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_type_id(null);
                } else {
                    obj.setCon_dept_type_id((String) reader.nextString());
                }
            } else if (name.equals("expect_backsection_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_id to null.");
                } else {
                    obj.setExpect_backsection_id((long) reader.nextLong());
                }
            } else if (name.equals("expect_backsection_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_amount to null.");
                } else {
                    obj.setExpect_backsection_amount((double) reader.nextDouble());
                }
            } else if (name.equals("expect_backsection_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_date to null.");
                } else {
                    obj.setExpect_backsection_date((double) reader.nextDouble());
                }
            } else if (name.equals("customer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field customer_id to null.");
                } else {
                    obj.setCustomer_id((long) reader.nextLong());
                }
            } else if (name.equals("customer_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_name(null);
                } else {
                    obj.setCustomer_name((String) reader.nextString());
                }
            } else if (name.equals("customer_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_type(null);
                } else {
                    obj.setCustomer_type((String) reader.nextString());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
                } else {
                    obj.setData_id((long) reader.nextLong());
                }
            } else if (name.equals("link_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_address(null);
                } else {
                    obj.setLink_address((String) reader.nextString());
                }
            } else if (name.equals("link_person")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_person(null);
                } else {
                    obj.setLink_person((String) reader.nextString());
                }
            } else if (name.equals("link_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_phone(null);
                } else {
                    obj.setLink_phone((String) reader.nextString());
                }
            } else if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field store_id to null.");
                } else {
                    obj.setStore_id((long) reader.nextLong());
                }
            } else if (name.equals("store_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStore_name(null);
                } else {
                    obj.setStore_name((String) reader.nextString());
                }
            } else if (name.equals("store_in_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStore_in_name(null);
                } else {
                    obj.setStore_in_name((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("member_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field member_id to null.");
                } else {
                    obj.setMember_id((long) reader.nextLong());
                }
            } else if (name.equals("pay_type_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPay_type_code(null);
                } else {
                    obj.setPay_type_code((String) reader.nextString());
                }
            } else if (name.equals("pay_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPay_type_name(null);
                } else {
                    obj.setPay_type_name((String) reader.nextString());
                }
            } else if (name.equals("payment_status_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPayment_status_name(null);
                } else {
                    obj.setPayment_status_name((String) reader.nextString());
                }
            } else if (name.equals("payment_status_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field payment_status_id to null.");
                } else {
                    obj.setPayment_status_id((int) reader.nextInt());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    obj.setFiles((String) reader.nextString());
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPictures(null);
                } else {
                    obj.setPictures((String) reader.nextString());
                }
            } else if (name.equals("project_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field project_id to null.");
                } else {
                    obj.setProject_id((long) reader.nextLong());
                }
            } else if (name.equals("project_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject_name(null);
                } else {
                    obj.setProject_name((String) reader.nextString());
                }
            } else if (name.equals("business_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field business_id to null.");
                } else {
                    obj.setBusiness_id((long) reader.nextLong());
                }
            } else if (name.equals("business_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_name(null);
                } else {
                    obj.setBusiness_name((String) reader.nextString());
                }
            } else if (name.equals("is_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
                } else {
                    obj.setIs_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("saler_fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaler_fullname(null);
                } else {
                    obj.setSaler_fullname((String) reader.nextString());
                }
            } else if (name.equals("saler_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaler_name(null);
                } else {
                    obj.setSaler_name((String) reader.nextString());
                }
            } else if (name.equals("saler_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field saler_id to null.");
                } else {
                    obj.setSaler_id((int) reader.nextInt());
                }
            } else if (name.equals("member_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMember_name(null);
                } else {
                    obj.setMember_name((String) reader.nextString());
                }
            } else if (name.equals("object_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field object_id to null.");
                } else {
                    obj.setObject_id((int) reader.nextInt());
                }
            } else if (name.equals("stock_out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_out(null);
                } else {
                    obj.setStock_out((String) reader.nextString());
                }
            } else if (name.equals("stock_out_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_out_id to null.");
                } else {
                    obj.setStock_out_id((long) reader.nextLong());
                }
            } else if (name.equals("stock_out_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_out_name(null);
                } else {
                    obj.setStock_out_name((String) reader.nextString());
                }
            } else if (name.equals("stock_in")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_in(null);
                } else {
                    obj.setStock_in((String) reader.nextString());
                }
            } else if (name.equals("stock_in_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_in_id to null.");
                } else {
                    obj.setStock_in_id((long) reader.nextLong());
                }
            } else if (name.equals("stock_in_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_in_name(null);
                } else {
                    obj.setStock_in_name((String) reader.nextString());
                }
            } else if (name.equals("con_dept_type_id_in")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_type_id_in(null);
                } else {
                    obj.setCon_dept_type_id_in((String) reader.nextString());
                }
            } else if (name.equals("con_dept_id_in")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_id_in(null);
                } else {
                    obj.setCon_dept_id_in((String) reader.nextString());
                }
            } else if (name.equals("con_dept_name_in")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_name_in(null);
                } else {
                    obj.setCon_dept_name_in((String) reader.nextString());
                }
            } else if (name.equals("con_dept_type_id_out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_type_id_out(null);
                } else {
                    obj.setCon_dept_type_id_out((String) reader.nextString());
                }
            } else if (name.equals("con_dept_id_out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_id_out(null);
                } else {
                    obj.setCon_dept_id_out((String) reader.nextString());
                }
            } else if (name.equals("con_dept_name_out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCon_dept_name_out(null);
                } else {
                    obj.setCon_dept_name_out((String) reader.nextString());
                }
            } else if (name.equals("stock_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_name(null);
                } else {
                    obj.setStock_name((String) reader.nextString());
                }
            } else if (name.equals("supplier_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field supplier_id to null.");
                } else {
                    obj.setSupplier_id((long) reader.nextLong());
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
                } else {
                    obj.setStock_id((long) reader.nextLong());
                }
            } else if (name.equals("supplier_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSupplier_name(null);
                } else {
                    obj.setSupplier_name((String) reader.nextString());
                }
            } else if (name.equals("supplier_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSupplier_type(null);
                } else {
                    obj.setSupplier_type((String) reader.nextString());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("source_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field source_rule_id to null.");
                } else {
                    obj.setSource_rule_id((long) reader.nextLong());
                }
            } else if (name.equals("source_object_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_object_name(null);
                } else {
                    obj.setSource_object_name((String) reader.nextString());
                }
            } else if (name.equals("source_bill_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field source_bill_id to null.");
                } else {
                    obj.setSource_bill_id((long) reader.nextLong());
                }
            } else if (name.equals("source_bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_bill_no(null);
                } else {
                    obj.setSource_bill_no((String) reader.nextString());
                }
            } else if (name.equals("source_object_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field source_object_id to null.");
                } else {
                    obj.setSource_object_id((long) reader.nextLong());
                }
            } else if (name.equals("operate_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
                } else {
                    obj.setOperate_date((double) reader.nextDouble());
                }
            } else if (name.equals("operator_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
                } else {
                    obj.setOperator_id((long) reader.nextLong());
                }
            } else if (name.equals("operator_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperator_name(null);
                } else {
                    obj.setOperator_name((String) reader.nextString());
                }
            } else if (name.equals("bill_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bill_qty to null.");
                } else {
                    obj.setBill_qty((double) reader.nextDouble());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNote(null);
                } else {
                    obj.setNote((String) reader.nextString());
                }
            } else if (name.equals("bill_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bill_date to null.");
                } else {
                    obj.setBill_date((double) reader.nextDouble());
                }
            } else if (name.equals("discount_amt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field discount_amt to null.");
                } else {
                    obj.setDiscount_amt((double) reader.nextDouble());
                }
            } else if (name.equals("discount_total_amt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field discount_total_amt to null.");
                } else {
                    obj.setDiscount_total_amt((double) reader.nextDouble());
                }
            } else if (name.equals("sale_rule_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSale_rule_name(null);
                } else {
                    obj.setSale_rule_name((String) reader.nextString());
                }
            } else if (name.equals("sale_rule_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSale_rule_content(null);
                } else {
                    obj.setSale_rule_content((String) reader.nextString());
                }
            } else if (name.equals("sale_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sale_rule_id to null.");
                } else {
                    obj.setSale_rule_id((long) reader.nextLong());
                }
            } else if (name.equals("myOrderEntries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMyOrderEntries(null);
                } else {
                    obj.setMyOrderEntries((String) reader.nextString());
                }
            } else if (name.equals("contract_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field contract_id to null.");
                } else {
                    obj.setContract_id((long) reader.nextLong());
                }
            } else if (name.equals("relation_back_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_back_amount to null.");
                } else {
                    obj.setRelation_back_amount((double) reader.nextDouble());
                }
            } else if (name.equals("task_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
                } else {
                    obj.setTask_id((long) reader.nextLong());
                }
            } else if (name.equals("task_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask_name(null);
                } else {
                    obj.setTask_name((String) reader.nextString());
                }
            } else if (name.equals("customer_bill_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field customer_bill_id to null.");
                } else {
                    obj.setCustomer_bill_id((long) reader.nextLong());
                }
            } else if (name.equals("customer_bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_bill_no(null);
                } else {
                    obj.setCustomer_bill_no((String) reader.nextString());
                }
            } else if (name.equals("builder_dept_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuilder_dept_id(null);
                } else {
                    obj.setBuilder_dept_id((String) reader.nextString());
                }
            } else if (name.equals("builder_dept_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuilder_dept_name(null);
                } else {
                    obj.setBuilder_dept_name((String) reader.nextString());
                }
            } else if (name.equals("builder_dept_long_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuilder_dept_long_id(null);
                } else {
                    obj.setBuilder_dept_long_id((String) reader.nextString());
                }
            } else if (name.equals("confirmer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setConfirmer_id(null);
                } else {
                    obj.setConfirmer_id((String) reader.nextString());
                }
            } else if (name.equals("confirmer_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setConfirmer_name(null);
                } else {
                    obj.setConfirmer_name((String) reader.nextString());
                }
            } else if (name.equals("confirm_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setConfirm_date(null);
                } else {
                    obj.setConfirm_date((String) reader.nextString());
                }
            } else if (name.equals("confirm_stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setConfirm_stock_id(null);
                } else {
                    obj.setConfirm_stock_id((String) reader.nextString());
                }
            } else if (name.equals("source_object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_object_key(null);
                } else {
                    obj.setSource_object_key((String) reader.nextString());
                }
            } else if (name.equals("source_rule_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_rule_key(null);
                } else {
                    obj.setSource_rule_key((String) reader.nextString());
                }
            } else if (name.equals("bill_cost_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_cost_amount(null);
                } else {
                    obj.setBill_cost_amount((String) reader.nextString());
                }
            } else if (name.equals("device_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDevice_info(null);
                } else {
                    obj.setDevice_info((String) reader.nextString());
                }
            } else if (name.equals("paid_in_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPaid_in_amount(null);
                } else {
                    obj.setPaid_in_amount((String) reader.nextString());
                }
            } else if (name.equals("device_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDevice_no(null);
                } else {
                    obj.setDevice_no((String) reader.nextString());
                }
            } else if (name.equals("return_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field return_qty to null.");
                } else {
                    obj.setReturn_qty((double) reader.nextDouble());
                }
            } else if (name.equals("detail_view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDetail_view_key(null);
                } else {
                    obj.setDetail_view_key((String) reader.nextString());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
                } else {
                    obj.setPost_id((long) reader.nextLong());
                }
            } else if (name.equals("businessflow_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusinessflow_status(null);
                } else {
                    obj.setBusinessflow_status((String) reader.nextString());
                }
            } else if (name.equals("source_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_type(null);
                } else {
                    obj.setSource_type((String) reader.nextString());
                }
            } else if (name.equals("pay_detail_json")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPay_detail_json(null);
                } else {
                    obj.setPay_detail_json((String) reader.nextString());
                }
            } else if (name.equals("record_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field record_type_id to null.");
                } else {
                    obj.setRecord_type_id((int) reader.nextInt());
                }
            } else if (name.equals("record_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRecord_type_name(null);
                } else {
                    obj.setRecord_type_name((String) reader.nextString());
                }
            } else if (name.equals("currency_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_id(null);
                } else {
                    obj.setCurrency_id((String) reader.nextString());
                }
            } else if (name.equals("currency_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_key(null);
                } else {
                    obj.setCurrency_key((String) reader.nextString());
                }
            } else if (name.equals("currency_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_name(null);
                } else {
                    obj.setCurrency_name((String) reader.nextString());
                }
            } else if (name.equals("currency_accuracy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_accuracy(null);
                } else {
                    obj.setCurrency_accuracy((String) reader.nextString());
                }
            } else if (name.equals("currency_exchange_rate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_exchange_rate(null);
                } else {
                    obj.setCurrency_exchange_rate((String) reader.nextString());
                }
            } else if (name.equals("bill_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bill_id to null.");
                } else {
                    obj.setBill_id((long) reader.nextLong());
                }
            } else if (name.equals("bill_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBill_number(null);
                } else {
                    obj.setBill_number((String) reader.nextString());
                }
            } else if (name.equals("object_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_name(null);
                } else {
                    obj.setObject_name((String) reader.nextString());
                }
            } else if (name.equals("related_bill_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field related_bill_id to null.");
                } else {
                    obj.setRelated_bill_id((long) reader.nextLong());
                }
            } else if (name.equals("related_object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelated_object_key(null);
                } else {
                    obj.setRelated_object_key((String) reader.nextString());
                }
            } else if (name.equals("related_object_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelated_object_name(null);
                } else {
                    obj.setRelated_object_name((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ErpFlowModel copyOrUpdate(Realm realm, ErpFlowModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpFlowModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpFlowModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ErpFlowModelRealmProxy(realm.schema.getColumnInfo(ErpFlowModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ErpFlowModel copy(Realm realm, ErpFlowModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ErpFlowModel realmObject = (ErpFlowModel) realm.createObject(ErpFlowModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setAdd_view_key(newObject.getAdd_view_key());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setApi_id(newObject.getApi_id());
        realmObject.setDeliver_date(newObject.getDeliver_date());
        realmObject.setBill_amount(newObject.getBill_amount());
        realmObject.setBill_no(newObject.getBill_no());
        realmObject.setBill_status(newObject.getBill_status());
        realmObject.setBill_status_name(newObject.getBill_status_name());
        realmObject.setBill_type_id(newObject.getBill_type_id());
        realmObject.setBill_type_name(newObject.getBill_type_name());
        realmObject.setBtn(newObject.getBtn());
        realmObject.setBuild_date(newObject.getBuild_date());
        realmObject.setBuilder_id(newObject.getBuilder_id());
        realmObject.setBuilder_name(newObject.getBuilder_name());
        realmObject.setBack_date(newObject.getBack_date());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setContract_bill_no(newObject.getContract_bill_no());
        realmObject.setContract_name(newObject.getContract_name());
        realmObject.setContract_amount(newObject.getContract_amount());
        realmObject.setContract_date(newObject.getContract_date());
        realmObject.setCon_dept_id(newObject.getCon_dept_id());
        realmObject.setCon_dept_name(newObject.getCon_dept_name());
        realmObject.setCon_dept_type_id(newObject.getCon_dept_type_id());
        realmObject.setExpect_backsection_id(newObject.getExpect_backsection_id());
        realmObject.setExpect_backsection_amount(newObject.getExpect_backsection_amount());
        realmObject.setExpect_backsection_date(newObject.getExpect_backsection_date());
        realmObject.setCustomer_id(newObject.getCustomer_id());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setCustomer_type(newObject.getCustomer_type());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setLink_address(newObject.getLink_address());
        realmObject.setLink_person(newObject.getLink_person());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setStore_id(newObject.getStore_id());
        realmObject.setStore_name(newObject.getStore_name());
        realmObject.setStore_in_name(newObject.getStore_in_name());
        realmObject.setId(newObject.getId());
        realmObject.setMember_id(newObject.getMember_id());
        realmObject.setPay_type_code(newObject.getPay_type_code());
        realmObject.setPay_type_name(newObject.getPay_type_name());
        realmObject.setPayment_status_name(newObject.getPayment_status_name());
        realmObject.setPayment_status_id(newObject.getPayment_status_id());
        realmObject.setFiles(newObject.getFiles());
        realmObject.setPictures(newObject.getPictures());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setProject_name(newObject.getProject_name());
        realmObject.setBusiness_id(newObject.getBusiness_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setSaler_fullname(newObject.getSaler_fullname());
        realmObject.setSaler_name(newObject.getSaler_name());
        realmObject.setSaler_id(newObject.getSaler_id());
        realmObject.setMember_name(newObject.getMember_name());
        realmObject.setObject_id(newObject.getObject_id());
        realmObject.setStock_out(newObject.getStock_out());
        realmObject.setStock_out_id(newObject.getStock_out_id());
        realmObject.setStock_out_name(newObject.getStock_out_name());
        realmObject.setStock_in(newObject.getStock_in());
        realmObject.setStock_in_id(newObject.getStock_in_id());
        realmObject.setStock_in_name(newObject.getStock_in_name());
        realmObject.setCon_dept_type_id_in(newObject.getCon_dept_type_id_in());
        realmObject.setCon_dept_id_in(newObject.getCon_dept_id_in());
        realmObject.setCon_dept_name_in(newObject.getCon_dept_name_in());
        realmObject.setCon_dept_type_id_out(newObject.getCon_dept_type_id_out());
        realmObject.setCon_dept_id_out(newObject.getCon_dept_id_out());
        realmObject.setCon_dept_name_out(newObject.getCon_dept_name_out());
        realmObject.setStock_name(newObject.getStock_name());
        realmObject.setSupplier_id(newObject.getSupplier_id());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setSupplier_name(newObject.getSupplier_name());
        realmObject.setSupplier_type(newObject.getSupplier_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setSource_rule_id(newObject.getSource_rule_id());
        realmObject.setSource_object_name(newObject.getSource_object_name());
        realmObject.setSource_bill_id(newObject.getSource_bill_id());
        realmObject.setSource_bill_no(newObject.getSource_bill_no());
        realmObject.setSource_object_id(newObject.getSource_object_id());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setBill_qty(newObject.getBill_qty());
        realmObject.setNote(newObject.getNote());
        realmObject.setBill_date(newObject.getBill_date());
        realmObject.setDiscount_amt(newObject.getDiscount_amt());
        realmObject.setDiscount_total_amt(newObject.getDiscount_total_amt());
        realmObject.setSale_rule_name(newObject.getSale_rule_name());
        realmObject.setSale_rule_content(newObject.getSale_rule_content());
        realmObject.setSale_rule_id(newObject.getSale_rule_id());
        realmObject.setMyOrderEntries(newObject.getMyOrderEntries());
        realmObject.setContract_id(newObject.getContract_id());
        realmObject.setRelation_back_amount(newObject.getRelation_back_amount());
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setTask_name(newObject.getTask_name());
        realmObject.setCustomer_bill_id(newObject.getCustomer_bill_id());
        realmObject.setCustomer_bill_no(newObject.getCustomer_bill_no());
        realmObject.setBuilder_dept_id(newObject.getBuilder_dept_id());
        realmObject.setBuilder_dept_name(newObject.getBuilder_dept_name());
        realmObject.setBuilder_dept_long_id(newObject.getBuilder_dept_long_id());
        realmObject.setConfirmer_id(newObject.getConfirmer_id());
        realmObject.setConfirmer_name(newObject.getConfirmer_name());
        realmObject.setConfirm_date(newObject.getConfirm_date());
        realmObject.setConfirm_stock_id(newObject.getConfirm_stock_id());
        realmObject.setSource_object_key(newObject.getSource_object_key());
        realmObject.setSource_rule_key(newObject.getSource_rule_key());
        realmObject.setBill_cost_amount(newObject.getBill_cost_amount());
        realmObject.setDevice_info(newObject.getDevice_info());
        realmObject.setPaid_in_amount(newObject.getPaid_in_amount());
        realmObject.setDevice_no(newObject.getDevice_no());
        realmObject.setReturn_qty(newObject.getReturn_qty());
        realmObject.setDetail_view_key(newObject.getDetail_view_key());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setBusinessflow_status(newObject.getBusinessflow_status());
        realmObject.setSource_type(newObject.getSource_type());
        realmObject.setPay_detail_json(newObject.getPay_detail_json());
        realmObject.setRecord_type_id(newObject.getRecord_type_id());
        realmObject.setRecord_type_name(newObject.getRecord_type_name());
        realmObject.setCurrency_id(newObject.getCurrency_id());
        realmObject.setCurrency_key(newObject.getCurrency_key());
        realmObject.setCurrency_name(newObject.getCurrency_name());
        realmObject.setCurrency_accuracy(newObject.getCurrency_accuracy());
        realmObject.setCurrency_exchange_rate(newObject.getCurrency_exchange_rate());
        realmObject.setBill_id(newObject.getBill_id());
        realmObject.setBill_number(newObject.getBill_number());
        realmObject.setObject_name(newObject.getObject_name());
        realmObject.setRelated_bill_id(newObject.getRelated_bill_id());
        realmObject.setRelated_object_key(newObject.getRelated_object_key());
        realmObject.setRelated_object_name(newObject.getRelated_object_name());
        return realmObject;
    }

    public static ErpFlowModel createDetachedCopy(ErpFlowModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ErpFlowModel> cachedObject = (CacheData) cache.get(realmObject);
        ErpFlowModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ErpFlowModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setAdd_view_key(realmObject.getAdd_view_key());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setApi_id(realmObject.getApi_id());
        standaloneObject.setDeliver_date(realmObject.getDeliver_date());
        standaloneObject.setBill_amount(realmObject.getBill_amount());
        standaloneObject.setBill_no(realmObject.getBill_no());
        standaloneObject.setBill_status(realmObject.getBill_status());
        standaloneObject.setBill_status_name(realmObject.getBill_status_name());
        standaloneObject.setBill_type_id(realmObject.getBill_type_id());
        standaloneObject.setBill_type_name(realmObject.getBill_type_name());
        standaloneObject.setBtn(realmObject.getBtn());
        standaloneObject.setBuild_date(realmObject.getBuild_date());
        standaloneObject.setBuilder_id(realmObject.getBuilder_id());
        standaloneObject.setBuilder_name(realmObject.getBuilder_name());
        standaloneObject.setBack_date(realmObject.getBack_date());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setCompany_name(realmObject.getCompany_name());
        standaloneObject.setContract_bill_no(realmObject.getContract_bill_no());
        standaloneObject.setContract_name(realmObject.getContract_name());
        standaloneObject.setContract_amount(realmObject.getContract_amount());
        standaloneObject.setContract_date(realmObject.getContract_date());
        standaloneObject.setCon_dept_id(realmObject.getCon_dept_id());
        standaloneObject.setCon_dept_name(realmObject.getCon_dept_name());
        standaloneObject.setCon_dept_type_id(realmObject.getCon_dept_type_id());
        standaloneObject.setExpect_backsection_id(realmObject.getExpect_backsection_id());
        standaloneObject.setExpect_backsection_amount(realmObject.getExpect_backsection_amount());
        standaloneObject.setExpect_backsection_date(realmObject.getExpect_backsection_date());
        standaloneObject.setCustomer_id(realmObject.getCustomer_id());
        standaloneObject.setCustomer_name(realmObject.getCustomer_name());
        standaloneObject.setCustomer_type(realmObject.getCustomer_type());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setLink_address(realmObject.getLink_address());
        standaloneObject.setLink_person(realmObject.getLink_person());
        standaloneObject.setLink_phone(realmObject.getLink_phone());
        standaloneObject.setStore_id(realmObject.getStore_id());
        standaloneObject.setStore_name(realmObject.getStore_name());
        standaloneObject.setStore_in_name(realmObject.getStore_in_name());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setMember_id(realmObject.getMember_id());
        standaloneObject.setPay_type_code(realmObject.getPay_type_code());
        standaloneObject.setPay_type_name(realmObject.getPay_type_name());
        standaloneObject.setPayment_status_name(realmObject.getPayment_status_name());
        standaloneObject.setPayment_status_id(realmObject.getPayment_status_id());
        standaloneObject.setFiles(realmObject.getFiles());
        standaloneObject.setPictures(realmObject.getPictures());
        standaloneObject.setProject_id(realmObject.getProject_id());
        standaloneObject.setProject_name(realmObject.getProject_name());
        standaloneObject.setBusiness_id(realmObject.getBusiness_id());
        standaloneObject.setBusiness_name(realmObject.getBusiness_name());
        standaloneObject.setIs_delete(realmObject.is_delete());
        standaloneObject.setSaler_fullname(realmObject.getSaler_fullname());
        standaloneObject.setSaler_name(realmObject.getSaler_name());
        standaloneObject.setSaler_id(realmObject.getSaler_id());
        standaloneObject.setMember_name(realmObject.getMember_name());
        standaloneObject.setObject_id(realmObject.getObject_id());
        standaloneObject.setStock_out(realmObject.getStock_out());
        standaloneObject.setStock_out_id(realmObject.getStock_out_id());
        standaloneObject.setStock_out_name(realmObject.getStock_out_name());
        standaloneObject.setStock_in(realmObject.getStock_in());
        standaloneObject.setStock_in_id(realmObject.getStock_in_id());
        standaloneObject.setStock_in_name(realmObject.getStock_in_name());
        standaloneObject.setCon_dept_type_id_in(realmObject.getCon_dept_type_id_in());
        standaloneObject.setCon_dept_id_in(realmObject.getCon_dept_id_in());
        standaloneObject.setCon_dept_name_in(realmObject.getCon_dept_name_in());
        standaloneObject.setCon_dept_type_id_out(realmObject.getCon_dept_type_id_out());
        standaloneObject.setCon_dept_id_out(realmObject.getCon_dept_id_out());
        standaloneObject.setCon_dept_name_out(realmObject.getCon_dept_name_out());
        standaloneObject.setStock_name(realmObject.getStock_name());
        standaloneObject.setSupplier_id(realmObject.getSupplier_id());
        standaloneObject.setStock_id(realmObject.getStock_id());
        standaloneObject.setSupplier_name(realmObject.getSupplier_name());
        standaloneObject.setSupplier_type(realmObject.getSupplier_type());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setSource_rule_id(realmObject.getSource_rule_id());
        standaloneObject.setSource_object_name(realmObject.getSource_object_name());
        standaloneObject.setSource_bill_id(realmObject.getSource_bill_id());
        standaloneObject.setSource_bill_no(realmObject.getSource_bill_no());
        standaloneObject.setSource_object_id(realmObject.getSource_object_id());
        standaloneObject.setOperate_date(realmObject.getOperate_date());
        standaloneObject.setOperator_id(realmObject.getOperator_id());
        standaloneObject.setOperator_name(realmObject.getOperator_name());
        standaloneObject.setBill_qty(realmObject.getBill_qty());
        standaloneObject.setNote(realmObject.getNote());
        standaloneObject.setBill_date(realmObject.getBill_date());
        standaloneObject.setDiscount_amt(realmObject.getDiscount_amt());
        standaloneObject.setDiscount_total_amt(realmObject.getDiscount_total_amt());
        standaloneObject.setSale_rule_name(realmObject.getSale_rule_name());
        standaloneObject.setSale_rule_content(realmObject.getSale_rule_content());
        standaloneObject.setSale_rule_id(realmObject.getSale_rule_id());
        standaloneObject.setMyOrderEntries(realmObject.getMyOrderEntries());
        standaloneObject.setContract_id(realmObject.getContract_id());
        standaloneObject.setRelation_back_amount(realmObject.getRelation_back_amount());
        standaloneObject.setTask_id(realmObject.getTask_id());
        standaloneObject.setTask_name(realmObject.getTask_name());
        standaloneObject.setCustomer_bill_id(realmObject.getCustomer_bill_id());
        standaloneObject.setCustomer_bill_no(realmObject.getCustomer_bill_no());
        standaloneObject.setBuilder_dept_id(realmObject.getBuilder_dept_id());
        standaloneObject.setBuilder_dept_name(realmObject.getBuilder_dept_name());
        standaloneObject.setBuilder_dept_long_id(realmObject.getBuilder_dept_long_id());
        standaloneObject.setConfirmer_id(realmObject.getConfirmer_id());
        standaloneObject.setConfirmer_name(realmObject.getConfirmer_name());
        standaloneObject.setConfirm_date(realmObject.getConfirm_date());
        standaloneObject.setConfirm_stock_id(realmObject.getConfirm_stock_id());
        standaloneObject.setSource_object_key(realmObject.getSource_object_key());
        standaloneObject.setSource_rule_key(realmObject.getSource_rule_key());
        standaloneObject.setBill_cost_amount(realmObject.getBill_cost_amount());
        standaloneObject.setDevice_info(realmObject.getDevice_info());
        standaloneObject.setPaid_in_amount(realmObject.getPaid_in_amount());
        standaloneObject.setDevice_no(realmObject.getDevice_no());
        standaloneObject.setReturn_qty(realmObject.getReturn_qty());
        standaloneObject.setDetail_view_key(realmObject.getDetail_view_key());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setPost_id(realmObject.getPost_id());
        standaloneObject.setBusinessflow_status(realmObject.getBusinessflow_status());
        standaloneObject.setSource_type(realmObject.getSource_type());
        standaloneObject.setPay_detail_json(realmObject.getPay_detail_json());
        standaloneObject.setRecord_type_id(realmObject.getRecord_type_id());
        standaloneObject.setRecord_type_name(realmObject.getRecord_type_name());
        standaloneObject.setCurrency_id(realmObject.getCurrency_id());
        standaloneObject.setCurrency_key(realmObject.getCurrency_key());
        standaloneObject.setCurrency_name(realmObject.getCurrency_name());
        standaloneObject.setCurrency_accuracy(realmObject.getCurrency_accuracy());
        standaloneObject.setCurrency_exchange_rate(realmObject.getCurrency_exchange_rate());
        standaloneObject.setBill_id(realmObject.getBill_id());
        standaloneObject.setBill_number(realmObject.getBill_number());
        standaloneObject.setObject_name(realmObject.getObject_name());
        standaloneObject.setRelated_bill_id(realmObject.getRelated_bill_id());
        standaloneObject.setRelated_object_key(realmObject.getRelated_object_key());
        standaloneObject.setRelated_object_name(realmObject.getRelated_object_name());
        return standaloneObject;
    }

    static ErpFlowModel update(Realm realm, ErpFlowModel realmObject, ErpFlowModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAdd_view_key(newObject.getAdd_view_key());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setApi_id(newObject.getApi_id());
        realmObject.setDeliver_date(newObject.getDeliver_date());
        realmObject.setBill_amount(newObject.getBill_amount());
        realmObject.setBill_no(newObject.getBill_no());
        realmObject.setBill_status(newObject.getBill_status());
        realmObject.setBill_status_name(newObject.getBill_status_name());
        realmObject.setBill_type_id(newObject.getBill_type_id());
        realmObject.setBill_type_name(newObject.getBill_type_name());
        realmObject.setBtn(newObject.getBtn());
        realmObject.setBuild_date(newObject.getBuild_date());
        realmObject.setBuilder_id(newObject.getBuilder_id());
        realmObject.setBuilder_name(newObject.getBuilder_name());
        realmObject.setBack_date(newObject.getBack_date());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setContract_bill_no(newObject.getContract_bill_no());
        realmObject.setContract_name(newObject.getContract_name());
        realmObject.setContract_amount(newObject.getContract_amount());
        realmObject.setContract_date(newObject.getContract_date());
        realmObject.setCon_dept_id(newObject.getCon_dept_id());
        realmObject.setCon_dept_name(newObject.getCon_dept_name());
        realmObject.setCon_dept_type_id(newObject.getCon_dept_type_id());
        realmObject.setExpect_backsection_id(newObject.getExpect_backsection_id());
        realmObject.setExpect_backsection_amount(newObject.getExpect_backsection_amount());
        realmObject.setExpect_backsection_date(newObject.getExpect_backsection_date());
        realmObject.setCustomer_id(newObject.getCustomer_id());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setCustomer_type(newObject.getCustomer_type());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setLink_address(newObject.getLink_address());
        realmObject.setLink_person(newObject.getLink_person());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setStore_id(newObject.getStore_id());
        realmObject.setStore_name(newObject.getStore_name());
        realmObject.setStore_in_name(newObject.getStore_in_name());
        realmObject.setMember_id(newObject.getMember_id());
        realmObject.setPay_type_code(newObject.getPay_type_code());
        realmObject.setPay_type_name(newObject.getPay_type_name());
        realmObject.setPayment_status_name(newObject.getPayment_status_name());
        realmObject.setPayment_status_id(newObject.getPayment_status_id());
        realmObject.setFiles(newObject.getFiles());
        realmObject.setPictures(newObject.getPictures());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setProject_name(newObject.getProject_name());
        realmObject.setBusiness_id(newObject.getBusiness_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setSaler_fullname(newObject.getSaler_fullname());
        realmObject.setSaler_name(newObject.getSaler_name());
        realmObject.setSaler_id(newObject.getSaler_id());
        realmObject.setMember_name(newObject.getMember_name());
        realmObject.setObject_id(newObject.getObject_id());
        realmObject.setStock_out(newObject.getStock_out());
        realmObject.setStock_out_id(newObject.getStock_out_id());
        realmObject.setStock_out_name(newObject.getStock_out_name());
        realmObject.setStock_in(newObject.getStock_in());
        realmObject.setStock_in_id(newObject.getStock_in_id());
        realmObject.setStock_in_name(newObject.getStock_in_name());
        realmObject.setCon_dept_type_id_in(newObject.getCon_dept_type_id_in());
        realmObject.setCon_dept_id_in(newObject.getCon_dept_id_in());
        realmObject.setCon_dept_name_in(newObject.getCon_dept_name_in());
        realmObject.setCon_dept_type_id_out(newObject.getCon_dept_type_id_out());
        realmObject.setCon_dept_id_out(newObject.getCon_dept_id_out());
        realmObject.setCon_dept_name_out(newObject.getCon_dept_name_out());
        realmObject.setStock_name(newObject.getStock_name());
        realmObject.setSupplier_id(newObject.getSupplier_id());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setSupplier_name(newObject.getSupplier_name());
        realmObject.setSupplier_type(newObject.getSupplier_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setSource_rule_id(newObject.getSource_rule_id());
        realmObject.setSource_object_name(newObject.getSource_object_name());
        realmObject.setSource_bill_id(newObject.getSource_bill_id());
        realmObject.setSource_bill_no(newObject.getSource_bill_no());
        realmObject.setSource_object_id(newObject.getSource_object_id());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setBill_qty(newObject.getBill_qty());
        realmObject.setNote(newObject.getNote());
        realmObject.setBill_date(newObject.getBill_date());
        realmObject.setDiscount_amt(newObject.getDiscount_amt());
        realmObject.setDiscount_total_amt(newObject.getDiscount_total_amt());
        realmObject.setSale_rule_name(newObject.getSale_rule_name());
        realmObject.setSale_rule_content(newObject.getSale_rule_content());
        realmObject.setSale_rule_id(newObject.getSale_rule_id());
        realmObject.setMyOrderEntries(newObject.getMyOrderEntries());
        realmObject.setContract_id(newObject.getContract_id());
        realmObject.setRelation_back_amount(newObject.getRelation_back_amount());
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setTask_name(newObject.getTask_name());
        realmObject.setCustomer_bill_id(newObject.getCustomer_bill_id());
        realmObject.setCustomer_bill_no(newObject.getCustomer_bill_no());
        realmObject.setBuilder_dept_id(newObject.getBuilder_dept_id());
        realmObject.setBuilder_dept_name(newObject.getBuilder_dept_name());
        realmObject.setBuilder_dept_long_id(newObject.getBuilder_dept_long_id());
        realmObject.setConfirmer_id(newObject.getConfirmer_id());
        realmObject.setConfirmer_name(newObject.getConfirmer_name());
        realmObject.setConfirm_date(newObject.getConfirm_date());
        realmObject.setConfirm_stock_id(newObject.getConfirm_stock_id());
        realmObject.setSource_object_key(newObject.getSource_object_key());
        realmObject.setSource_rule_key(newObject.getSource_rule_key());
        realmObject.setBill_cost_amount(newObject.getBill_cost_amount());
        realmObject.setDevice_info(newObject.getDevice_info());
        realmObject.setPaid_in_amount(newObject.getPaid_in_amount());
        realmObject.setDevice_no(newObject.getDevice_no());
        realmObject.setReturn_qty(newObject.getReturn_qty());
        realmObject.setDetail_view_key(newObject.getDetail_view_key());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setBusinessflow_status(newObject.getBusinessflow_status());
        realmObject.setSource_type(newObject.getSource_type());
        realmObject.setPay_detail_json(newObject.getPay_detail_json());
        realmObject.setRecord_type_id(newObject.getRecord_type_id());
        realmObject.setRecord_type_name(newObject.getRecord_type_name());
        realmObject.setCurrency_id(newObject.getCurrency_id());
        realmObject.setCurrency_key(newObject.getCurrency_key());
        realmObject.setCurrency_name(newObject.getCurrency_name());
        realmObject.setCurrency_accuracy(newObject.getCurrency_accuracy());
        realmObject.setCurrency_exchange_rate(newObject.getCurrency_exchange_rate());
        realmObject.setBill_id(newObject.getBill_id());
        realmObject.setBill_number(newObject.getBill_number());
        realmObject.setObject_name(newObject.getObject_name());
        realmObject.setRelated_bill_id(newObject.getRelated_bill_id());
        realmObject.setRelated_object_key(newObject.getRelated_object_key());
        realmObject.setRelated_object_name(newObject.getRelated_object_name());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErpFlowModel = [");
        stringBuilder.append("{add_view_key:");
        stringBuilder.append(getAdd_view_key() != null ? getAdd_view_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{api_id:");
        stringBuilder.append(getApi_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliver_date:");
        stringBuilder.append(getDeliver_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_amount:");
        stringBuilder.append(getBill_amount() != null ? getBill_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_no:");
        stringBuilder.append(getBill_no() != null ? getBill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_status:");
        stringBuilder.append(getBill_status() != null ? getBill_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_status_name:");
        stringBuilder.append(getBill_status_name() != null ? getBill_status_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_type_id:");
        stringBuilder.append(getBill_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_type_name:");
        stringBuilder.append(getBill_type_name() != null ? getBill_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn:");
        stringBuilder.append(getBtn() != null ? getBtn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{build_date:");
        stringBuilder.append(getBuild_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_id:");
        stringBuilder.append(getBuilder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_name:");
        stringBuilder.append(getBuilder_name() != null ? getBuilder_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_date:");
        stringBuilder.append(getBack_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(getCompany_name() != null ? getCompany_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_bill_no:");
        stringBuilder.append(getContract_bill_no() != null ? getContract_bill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_name:");
        stringBuilder.append(getContract_name() != null ? getContract_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_amount:");
        stringBuilder.append(getContract_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_date:");
        stringBuilder.append(getContract_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_id:");
        stringBuilder.append(getCon_dept_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_name:");
        stringBuilder.append(getCon_dept_name() != null ? getCon_dept_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_type_id:");
        stringBuilder.append(getCon_dept_type_id() != null ? getCon_dept_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_id:");
        stringBuilder.append(getExpect_backsection_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_amount:");
        stringBuilder.append(getExpect_backsection_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_date:");
        stringBuilder.append(getExpect_backsection_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_id:");
        stringBuilder.append(getCustomer_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_name:");
        stringBuilder.append(getCustomer_name() != null ? getCustomer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_type:");
        stringBuilder.append(getCustomer_type() != null ? getCustomer_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_address:");
        stringBuilder.append(getLink_address() != null ? getLink_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_person:");
        stringBuilder.append(getLink_person() != null ? getLink_person() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_phone:");
        stringBuilder.append(getLink_phone() != null ? getLink_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(getStore_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_name:");
        stringBuilder.append(getStore_name() != null ? getStore_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_in_name:");
        stringBuilder.append(getStore_in_name() != null ? getStore_in_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{member_id:");
        stringBuilder.append(getMember_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_type_code:");
        stringBuilder.append(getPay_type_code() != null ? getPay_type_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_type_name:");
        stringBuilder.append(getPay_type_name() != null ? getPay_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_status_name:");
        stringBuilder.append(getPayment_status_name() != null ? getPayment_status_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_status_id:");
        stringBuilder.append(getPayment_status_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append(getFiles() != null ? getFiles() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append(getPictures() != null ? getPictures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(getProject_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_name:");
        stringBuilder.append(getProject_name() != null ? getProject_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_id:");
        stringBuilder.append(getBusiness_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_name:");
        stringBuilder.append(getBusiness_name() != null ? getBusiness_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delete:");
        stringBuilder.append(is_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saler_fullname:");
        stringBuilder.append(getSaler_fullname() != null ? getSaler_fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saler_name:");
        stringBuilder.append(getSaler_name() != null ? getSaler_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saler_id:");
        stringBuilder.append(getSaler_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{member_name:");
        stringBuilder.append(getMember_name() != null ? getMember_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_id:");
        stringBuilder.append(getObject_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_out:");
        stringBuilder.append(getStock_out() != null ? getStock_out() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_out_id:");
        stringBuilder.append(getStock_out_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_out_name:");
        stringBuilder.append(getStock_out_name() != null ? getStock_out_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_in:");
        stringBuilder.append(getStock_in() != null ? getStock_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_in_id:");
        stringBuilder.append(getStock_in_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_in_name:");
        stringBuilder.append(getStock_in_name() != null ? getStock_in_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_type_id_in:");
        stringBuilder.append(getCon_dept_type_id_in() != null ? getCon_dept_type_id_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_id_in:");
        stringBuilder.append(getCon_dept_id_in() != null ? getCon_dept_id_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_name_in:");
        stringBuilder.append(getCon_dept_name_in() != null ? getCon_dept_name_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_type_id_out:");
        stringBuilder.append(getCon_dept_type_id_out() != null ? getCon_dept_type_id_out() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_id_out:");
        stringBuilder.append(getCon_dept_id_out() != null ? getCon_dept_id_out() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{con_dept_name_out:");
        stringBuilder.append(getCon_dept_name_out() != null ? getCon_dept_name_out() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_name:");
        stringBuilder.append(getStock_name() != null ? getStock_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_id:");
        stringBuilder.append(getSupplier_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(getStock_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_name:");
        stringBuilder.append(getSupplier_name() != null ? getSupplier_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supplier_type:");
        stringBuilder.append(getSupplier_type() != null ? getSupplier_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_rule_id:");
        stringBuilder.append(getSource_rule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_object_name:");
        stringBuilder.append(getSource_object_name() != null ? getSource_object_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_bill_id:");
        stringBuilder.append(getSource_bill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_bill_no:");
        stringBuilder.append(getSource_bill_no() != null ? getSource_bill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_object_id:");
        stringBuilder.append(getSource_object_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operate_date:");
        stringBuilder.append(getOperate_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_id:");
        stringBuilder.append(getOperator_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_name:");
        stringBuilder.append(getOperator_name() != null ? getOperator_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_qty:");
        stringBuilder.append(getBill_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_date:");
        stringBuilder.append(getBill_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_amt:");
        stringBuilder.append(getDiscount_amt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_total_amt:");
        stringBuilder.append(getDiscount_total_amt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_name:");
        stringBuilder.append(getSale_rule_name() != null ? getSale_rule_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_content:");
        stringBuilder.append(getSale_rule_content() != null ? getSale_rule_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_id:");
        stringBuilder.append(getSale_rule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myOrderEntries:");
        stringBuilder.append(getMyOrderEntries() != null ? getMyOrderEntries() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_id:");
        stringBuilder.append(getContract_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_back_amount:");
        stringBuilder.append(getRelation_back_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_id:");
        stringBuilder.append(getTask_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_name:");
        stringBuilder.append(getTask_name() != null ? getTask_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_bill_id:");
        stringBuilder.append(getCustomer_bill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_bill_no:");
        stringBuilder.append(getCustomer_bill_no() != null ? getCustomer_bill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_dept_id:");
        stringBuilder.append(getBuilder_dept_id() != null ? getBuilder_dept_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_dept_name:");
        stringBuilder.append(getBuilder_dept_name() != null ? getBuilder_dept_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_dept_long_id:");
        stringBuilder.append(getBuilder_dept_long_id() != null ? getBuilder_dept_long_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmer_id:");
        stringBuilder.append(getConfirmer_id() != null ? getConfirmer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmer_name:");
        stringBuilder.append(getConfirmer_name() != null ? getConfirmer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirm_date:");
        stringBuilder.append(getConfirm_date() != null ? getConfirm_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirm_stock_id:");
        stringBuilder.append(getConfirm_stock_id() != null ? getConfirm_stock_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_object_key:");
        stringBuilder.append(getSource_object_key() != null ? getSource_object_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_rule_key:");
        stringBuilder.append(getSource_rule_key() != null ? getSource_rule_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_cost_amount:");
        stringBuilder.append(getBill_cost_amount() != null ? getBill_cost_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_info:");
        stringBuilder.append(getDevice_info() != null ? getDevice_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid_in_amount:");
        stringBuilder.append(getPaid_in_amount() != null ? getPaid_in_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_no:");
        stringBuilder.append(getDevice_no() != null ? getDevice_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{return_qty:");
        stringBuilder.append(getReturn_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail_view_key:");
        stringBuilder.append(getDetail_view_key() != null ? getDetail_view_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_id:");
        stringBuilder.append(getPost_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessflow_status:");
        stringBuilder.append(getBusinessflow_status() != null ? getBusinessflow_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_type:");
        stringBuilder.append(getSource_type() != null ? getSource_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_detail_json:");
        stringBuilder.append(getPay_detail_json() != null ? getPay_detail_json() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_type_id:");
        stringBuilder.append(getRecord_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_type_name:");
        stringBuilder.append(getRecord_type_name() != null ? getRecord_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_id:");
        stringBuilder.append(getCurrency_id() != null ? getCurrency_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_key:");
        stringBuilder.append(getCurrency_key() != null ? getCurrency_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_name:");
        stringBuilder.append(getCurrency_name() != null ? getCurrency_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_accuracy:");
        stringBuilder.append(getCurrency_accuracy() != null ? getCurrency_accuracy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_exchange_rate:");
        stringBuilder.append(getCurrency_exchange_rate() != null ? getCurrency_exchange_rate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_id:");
        stringBuilder.append(getBill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_number:");
        stringBuilder.append(getBill_number() != null ? getBill_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_name:");
        stringBuilder.append(getObject_name() != null ? getObject_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_bill_id:");
        stringBuilder.append(getRelated_bill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_object_key:");
        stringBuilder.append(getRelated_object_key() != null ? getRelated_object_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{related_object_name:");
        stringBuilder.append(getRelated_object_name() != null ? getRelated_object_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErpFlowModelRealmProxy aErpFlowModel = (ErpFlowModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpFlowModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpFlowModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aErpFlowModel.row.getIndex()) return false;

        return true;
    }

}
