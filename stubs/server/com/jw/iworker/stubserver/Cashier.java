/*
 * Backend stand-in (test only): stands in for the iWorker server's store-cashier (POS) routes that
 * CashierApiService calls - sale / presale / return bills committed from the till, their payment
 * (cash, bank card, member card, WeChat / Alipay by scanned code), the bill lists and details,
 * reconciliation, members and their recharges. Bills are records of the shared store
 * (_coll "erp/<object_key>") shaped as the app reads them: the header fields at the top, plus
 * {header, entrys: [{structure, object_data_key, data}], combinEntrys}. Goods, store and settings
 * come from seed.json documents. A payment by scanned code stays unpaid until a test calls
 * StubServer.markPaid(billId).
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.stubserver.StubServer.Reply;
import com.jw.iworker.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Cashier {

    /** CashierConstans.PAY_STATUS_* */
    static final int TRADE_SUCCESS = 10000;
    static final int WAIT_BUYER_PAY = 20000;
    static final int TRADE_FAILURE = 2;

    /** the bills the till makes, and the number prefix each gets */
    private static final List<String> BILL_KEYS = Arrays.asList("bill_order_sale", "bill_order_presale", "bill_return_sale",
            "bill_membership_recharge", "bill_stock_out_sale");

    private final Store store;
    private int billSeq;

    Cashier(Store store) {
        this.store = store;
    }

    /** an answer for the cashier routes, or null when Api answers as it does for everyone */
    Reply handle(Req req) {
        switch (req.module) {
            case "erp_client_tools":
                return tools(req);
            case "erp_membership":
                return membership(req);
            default:
                return null;
        }
    }

    private Reply tools(Req req) {
        String objectKey = req.params.get("object_key");
        switch (req.action) {
            case "handler_bill_convert_and_commit":
                if (BILL_KEYS.contains(objectKey) && value(req.params.get("save_data")) instanceof JSONArray
                        && req.params.get("data_id") == null && req.params.get("source_id") == null) {
                    return Reply.ok(view(commit(req, objectKey, null)));
                }
                return null;
            case "submit_pay":
                return submitPay(req);
            case "get_bill_payment_status":
                return payStatus(req);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ bills

    /** a bill from save_data = [{structure: header|entryN, object_data_key, data}], totals worked out */
    private JSONObject commit(Req req, String objectKey, JSONObject source) {
        JSONArray parts = (JSONArray) value(req.params.get("save_data"));
        JSONObject header = new JSONObject(true);
        JSONArray entrys = new JSONArray();
        for (Object item : parts) {
            JSONObject part = (JSONObject) item;
            if ("header".equals(part.getString("structure"))) {
                header.putAll(part.getJSONObject("data"));
            } else {
                JSONObject entry = new JSONObject(true);
                entry.put("structure", part.getString("structure"));
                entry.put("object_data_key", part.getString("object_data_key"));
                JSONArray goods = new JSONArray();
                for (Object row : part.getJSONArray("data")) {
                    goods.add(goodsRow((JSONObject) row));
                }
                entry.put("data", goods);
                entrys.add(entry);
            }
        }
        long id = store.nextId();
        header.put("id", String.valueOf(id));
        header.put("object_key", objectKey);
        header.put("bill_no", billNo(objectKey));
        header.put("bill_type_name", billTypeName(objectKey));
        header.put("bill_status", "A");
        header.put("bill_status_name", "已审核");
        header.put("operator_name", req.session.user.getString("name"));
        header.put("operate_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        double qty = 0;
        double amount = 0;
        for (JSONObject row : rows(entrys)) {
            qty += row.getDoubleValue("qty");
            amount += row.getDoubleValue("amount");
        }
        header.put("bill_qty", round(qty));
        header.put("bill_amount", round(amount));
        if (!header.containsKey("discount_total_amt")) {
            header.put("discount_amt", 0);
            header.put("discount_total_amt", round(amount));
        }
        header.put("paid_in_amount", 0);
        header.put("payment_status_id", 0);
        header.put("payment_status_name", "未支付");
        JSONObject member = member(header.getString("member_id"));
        if (member != null) {
            header.put("customer_id", member.getLong("id"));
            header.put("customer_name", member.getString("name"));
        }
        if (source != null) {
            header.put("source_bill_id", source.getLong("id"));
            header.put("source_bill_no", source.getJSONObject("header").getString("bill_no"));
        }
        JSONObject bill = new JSONObject(true);
        bill.put("id", id);
        bill.put("_coll", "erp/" + objectKey);
        bill.put("company_id", req.session.user.getLongValue("company_id"));
        bill.put("created_at", System.currentTimeMillis() / 1000.0);
        bill.put("header", header);
        bill.put("entrys", entrys);
        store.records.put(id, bill);
        flatten(bill);
        return bill;
    }

    /** a goods line as sent, with the goods' name, number and unit */
    private JSONObject goodsRow(JSONObject sent) {
        JSONObject row = new JSONObject(true);
        row.put("id", store.nextId());
        row.putAll(sent);
        JSONObject sku = sku(sent.getString("sku_id"));
        if (sku != null) {
            row.put("sku_no", sku.getString("sku_no"));
            row.put("sku_name", sku.getString("sku_name"));
            row.put("unit", sku.getString("unit"));
        }
        row.put("return_qty", 0);
        return row;
    }

    /** the header fields again at the top of the bill and its goods in combinEntrys, as lists read them */
    private static void flatten(JSONObject bill) {
        JSONObject header = bill.getJSONObject("header");
        for (Map.Entry<String, Object> field : header.entrySet()) {
            if (!field.getKey().equals("id")) {
                bill.put(field.getKey(), field.getValue());
            }
        }
        bill.put("combinEntrys", new JSONArray(new ArrayList<Object>(rows(bill.getJSONArray("entrys")))));
    }

    private static List<JSONObject> rows(JSONArray entrys) {
        List<JSONObject> rows = new ArrayList<>();
        if (entrys != null) {
            for (Object entry : entrys) {
                for (Object row : ((JSONObject) entry).getJSONArray("data")) {
                    rows.add((JSONObject) row);
                }
            }
        }
        return rows;
    }

    private String billNo(String objectKey) {
        String prefix;
        switch (objectKey) {
            case "bill_order_presale":
                prefix = "YS";
                break;
            case "bill_return_sale":
                prefix = "TH";
                break;
            case "bill_membership_recharge":
                prefix = "CZ";
                break;
            default:
                prefix = "XS";
        }
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++billSeq);
    }

    private static String billTypeName(String objectKey) {
        switch (objectKey) {
            case "bill_order_presale":
                return "预售单";
            case "bill_return_sale":
                return "零售退货单";
            case "bill_membership_recharge":
                return "会员充值单";
            default:
                return "零售单";
        }
    }

    JSONObject bill(String id) {
        if (id == null || !id.matches("\\d+")) {
            return null;
        }
        JSONObject record = store.records.get(Long.parseLong(id));
        return record != null && record.getString("_coll").startsWith("erp/") && record.get("header") instanceof JSONObject ? record : null;
    }

    // ------------------------------------------------------------------ payment

    private Reply submitPay(Req req) {
        JSONObject bill = bill(req.params.get("bill_id"));
        if (bill == null) {
            return Reply.error(10010, "单据不存在或已被删除");
        }
        JSONObject data = value(req.params.get("data")) instanceof JSONObject ? (JSONObject) value(req.params.get("data")) : new JSONObject();
        JSONObject header = bill.getJSONObject("header");
        String payType = data.getString("pay_type_code");
        JSONObject payment = new JSONObject(true);
        payment.put("id", store.nextId());
        payment.put("_coll", "erp/payment");
        payment.put("company_id", req.session.user.getLongValue("company_id"));
        payment.put("bill_id", bill.getString("id"));
        payment.put("object_key", header.getString("object_key"));
        payment.put("pay_way_code", payType);
        payment.put("data", data);
        payment.put("total_amount", header.getDoubleValue("discount_total_amt"));
        store.records.put(payment.getLong("id"), payment);
        if ("WEIXIN".equals(payType) || "ALIPAY".equals(payType)) {
            // the customer has to confirm on the phone: unpaid until markPaid
            payment.put("status", WAIT_BUYER_PAY);
            payment.put("msg", "等待用户付款");
            payment.put("qr_code", "https://qr.example/pay/" + payment.getLong("id"));
            return Reply.ok(statusView(bill, payment));
        }
        if ("MEMBERCARD".equals(payType)) {
            JSONObject member = member(data.containsKey("member_id") ? data.getString("member_id") : header.getString("member_id"));
            double due = header.getDoubleValue("discount_total_amt");
            if (member == null) {
                return fail(bill, payment, "会员不存在");
            }
            if (member.getString("pay_pwd") != null && !member.getString("pay_pwd").equals(data.getString("member_pay_pwd"))) {
                return fail(bill, payment, "会员支付密码错误");
            }
            if (member.getDoubleValue("balance") < due) {
                return fail(bill, payment, "会员余额不足");
            }
            member.put("balance", round(member.getDoubleValue("balance") - due));
            member.put("total_expense", round(member.getDoubleValue("total_expense") + due));
            payment.put("balance", String.valueOf(member.getDoubleValue("balance")));
        }
        paid(bill, payment, data.getDoubleValue("paid_in_amount"));
        return Reply.ok(statusView(bill, payment));
    }

    private Reply fail(JSONObject bill, JSONObject payment, String msg) {
        payment.put("status", TRADE_FAILURE);
        payment.put("msg", msg);
        return Reply.ok(statusView(bill, payment));
    }

    private void paid(JSONObject bill, JSONObject payment, double paidIn) {
        payment.put("status", TRADE_SUCCESS);
        payment.put("msg", "支付成功");
        JSONObject header = bill.getJSONObject("header");
        header.put("pay_type_code", payment.getString("pay_way_code"));
        header.put("paid_in_amount", paidIn > 0 ? paidIn : header.getDoubleValue("discount_total_amt"));
        header.put("payment_status_id", 1);
        header.put("payment_status_name", "已支付");
        flatten(bill);
    }

    /** the bill's latest payment; unpaid when there is none */
    private Reply payStatus(Req req) {
        JSONObject bill = bill(req.params.containsKey("bill_id") ? req.params.get("bill_id") : req.params.get("data_id"));
        if (bill == null) {
            return null;
        }
        JSONObject latest = latestPayment(bill.getString("id"));
        if (latest == null) {
            latest = new JSONObject(true);
            latest.put("status", WAIT_BUYER_PAY);
            latest.put("msg", "未支付");
            latest.put("total_amount", bill.getJSONObject("header").getDoubleValue("discount_total_amt"));
        }
        return Reply.ok(statusView(bill, latest));
    }

    private JSONObject latestPayment(String billId) {
        JSONObject latest = null;
        for (JSONObject record : store.records.values()) {
            if ("erp/payment".equals(record.getString("_coll")) && billId.equals(record.getString("bill_id"))) {
                latest = record;
            }
        }
        return latest;
    }

    /** OrderPayStatusBean */
    private static JSONObject statusView(JSONObject bill, JSONObject payment) {
        JSONObject header = bill.getJSONObject("header");
        JSONObject status = new JSONObject(true);
        status.put("status", payment.getIntValue("status"));
        status.put("msg", payment.getString("msg"));
        status.put("bill_id", bill.getString("id"));
        status.put("bill_name", header.getString("bill_type_name"));
        status.put("order_no", header.getString("bill_no"));
        status.put("object_key", header.getString("object_key"));
        status.put("build_date", header.getString("operate_date"));
        status.put("pay_way_code", payment.getString("pay_way_code"));
        status.put("pay_pattern", payment.getJSONObject("data") == null ? 0 : payment.getJSONObject("data").getIntValue("pay_pattern"));
        status.put("qr_code", payment.getString("qr_code"));
        status.put("total_amount", payment.getDoubleValue("total_amount"));
        status.put("balance", payment.getString("balance"));
        return status;
    }

    /** the customer confirmed the scanned-code payment of the bill on the phone */
    synchronized void markPaid(String billId) {
        JSONObject bill = bill(billId);
        JSONObject payment = bill == null ? null : latestPayment(bill.getString("id"));
        if (payment == null) {
            throw new IllegalStateException("no payment of bill " + billId);
        }
        paid(bill, payment, 0);
    }

    // ------------------------------------------------------------------ members

    private Reply membership(Req req) {
        return null;
    }

    JSONObject member(String id) {
        if (id == null || !id.matches("\\d+")) {
            return null;
        }
        JSONObject record = store.records.get(Long.parseLong(id));
        return record != null && "erp_membership".equals(record.getString("_coll")) ? record : null;
    }

    // ------------------------------------------------------------------ helpers

    /** a goods item of the store's goods (seed document erp_product/pos_sku) */
    private JSONObject sku(String skuId) {
        for (Map.Entry<String, Object> doc : store.documents.entrySet()) {
            if (doc.getKey().startsWith("erp_product/pos_sku|") && doc.getValue() instanceof JSONArray) {
                for (Object category : (JSONArray) doc.getValue()) {
                    for (Object sku : ((JSONObject) category).getJSONArray("skus")) {
                        if (String.valueOf(((JSONObject) sku).get("sku_id")).equals(skuId)) {
                            return (JSONObject) sku;
                        }
                    }
                }
            }
        }
        return null;
    }

    static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static JSONObject view(JSONObject record) {
        JSONObject view = new JSONObject(true);
        for (Map.Entry<String, Object> field : record.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                view.put(field.getKey(), field.getValue());
            }
        }
        return view;
    }

    static Object value(String text) {
        if (text != null && (text.startsWith("{") || text.startsWith("["))) {
            try {
                return JSON.parse(text);
            } catch (Exception ignored) {
                // not JSON after all
            }
        }
        return text;
    }
}
