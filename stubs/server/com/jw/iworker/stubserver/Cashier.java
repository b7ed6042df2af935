/*
 * Backend stand-in (test only): stands in for the iWorker server's store-cashier (POS) routes that
 * CashierApiService calls - sale / presale / return bills committed from the till, their payment
 * (cash, bank card, member card, WeChat / Alipay by scanned code), the bill lists and details,
 * reconciliation, members and their recharges, and the sales dashboard (erp_report) worked out
 * from the paid sale bills, with its sellers' bill lists. Bills are records of the shared store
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
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

class Cashier {

    /** CashierConstans.PAY_STATUS_* */
    static final int TRADE_SUCCESS = 10000;
    static final int WAIT_BUYER_PAY = 20000;
    static final int TRADE_FAILURE = 2;

    /** the bills the till makes, and the number prefix each gets */
    private static final List<String> BILL_KEYS = Arrays.asList("bill_order_sale", "bill_order_presale", "bill_return_sale",
            "bill_membership_recharge", "bill_stock_out_sale");

    private final Store store;
    private final Patrol patrol;
    private int billSeq;

    Cashier(Store store) {
        this.store = store;
        this.patrol = new Patrol(store);
    }

    /** an answer for the cashier routes, or null when Api answers as it does for everyone */
    Reply handle(Req req) {
        switch (req.module) {
            case "erp_client_tools":
                return tools(req);
            case "erp_membership":
                return membership(req);
            case "erp_product":
                return "get_sku_price".equals(req.action) ? skuPrices(req) : null;
            case "account":
                return "get_custom_store".equals(req.action) && req.params.containsKey("keys") ? customStore(req) : null;
            case "erp_report":
                return report(req);
            case "erp_store":
                return patrol.handle(req);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ sales dashboard (erp_report)

    /** the dashboard modules this stand-in works out from the paid sale bills */
    private static final List<String> REPORT_MODULES = Arrays.asList("summary", "trend", "product_type", "product", "rank", "attention");

    /**
     * DashBoardActivity's cards for date_type 1 this week, 2 last week, 3 this month, 4 last month,
     * 5 this year: the paid sales of the period of the store (or company) viewed, per day (per month
     * for the year), per goods type, the goods sold most by quantity (sale_XL / data_type 3) and by
     * amount (sale_XSE / data_type 2), the sellers (the store's members, or the company's stores)
     * ranked by amount and those with no sale (attention); the full lists (get_popular_goods,
     * get_sale_ranking) paged.
     * There are no sales targets, so the completion-rate ranking (sale_WCL / data_type 1) is empty.
     */
    private Reply report(Req req) {
        int dateType = dateType(req);
        long[] period = period(dateType, 0);
        JSONObject viewed = viewed(req);
        List<JSONObject> sales = paidSales(req, viewed, period[0], period[1]);
        switch (req.action) {
            case "get_dashboard_common": {
                JSONObject common = new JSONObject(true);
                common.putAll(viewed);
                common.put("module", REPORT_MODULES);
                return Reply.ok(common);
            }
            case "get_statistics": {
                if ("summary".equals(req.params.get("module"))) {
                    long[] before = period(dateType, 1);
                    double actual = total(sales);
                    double previous = total(paidSales(req, viewed, before[0], before[1]));
                    JSONObject summary = new JSONObject(true);
                    summary.put("actual_sale", round(actual));
                    summary.put("total_sale", 0);
                    summary.put("complete_rate", 0);
                    summary.put("compare_percent", previous == 0 ? 0 : round((actual - previous) * 100 / previous));
                    return Reply.ok(summary);
                }
                if ("product".equals(req.params.get("module"))) {
                    JSONObject product = new JSONObject(true);
                    product.put("sale_XL", popularGoods(sales, "qty", 10));
                    product.put("sale_XSE", popularGoods(sales, "amount", 10));
                    return Reply.ok(product);
                }
                if ("product_type".equals(req.params.get("module"))) {
                    JSONObject types = new JSONObject(true);
                    types.put("data_XL", goodsTypes(sales, "qty"));
                    types.put("data_XSE", goodsTypes(sales, "amount"));
                    return Reply.ok(types);
                }
                if ("rank".equals(req.params.get("module"))) {
                    JSONObject rank = new JSONObject(true);
                    rank.put("sale_XSE", sellers(req, viewed, sales));
                    return Reply.ok(rank);
                }
                return null;
            }
            case "get_popular_goods":
                return Reply.ok(page(req, popularGoods(sales, "3".equals(req.params.get("data_type")) ? "qty" : "amount", Integer.MAX_VALUE)));
            case "get_sale_ranking":
                return Reply.ok(page(req, "2".equals(req.params.get("data_type")) ? sellers(req, viewed, sales) : new JSONArray()));
            case "get_statistics_array": {
                if ("attention".equals(req.params.get("module"))) {
                    JSONArray notes = new JSONArray();
                    for (Object seller : sellers(req, viewed, sales)) {
                        if (((JSONObject) seller).getDoubleValue("data") == 0) {
                            JSONObject note = new JSONObject(true);
                            note.put("id", ((JSONObject) seller).get("id"));
                            note.put("id_type", ((JSONObject) seller).get("id_type"));
                            note.put("level", 1);
                            note.put("name", ((JSONObject) seller).getString("name"));
                            note.put("msg", "期间内无销售");
                            notes.add(note);
                        }
                    }
                    return Reply.ok(notes);
                }
                if (!"trend".equals(req.params.get("module"))) {
                    return null;
                }
                return Reply.ok(trend(req, sales));
            }
            default:
                return null;
        }
    }

    /** the dashboards' trend: the sales (of the date_type's period) per day, per month for the year, up to today */
    static JSONArray trend(Req req, List<JSONObject> sales) {
        int dateType = dateType(req);
        long[] period = period(dateType, 0);
        JSONArray points = new JSONArray();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(period[0] * 1000);
        while (day.getTimeInMillis() / 1000 < period[1] && day.getTimeInMillis() <= System.currentTimeMillis()) {
            long from = day.getTimeInMillis() / 1000;
            day.add(dateType == 5 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
            long to = day.getTimeInMillis() / 1000;
            List<JSONObject> inDay = new ArrayList<>(sales);
            inDay.removeIf(sale -> sale.getDoubleValue("created_at") < from || sale.getDoubleValue("created_at") >= to);
            JSONObject point = new JSONObject(true);
            point.put("date", from);
            point.put("name", new SimpleDateFormat(dateType == 5 ? "M月" : "M/d").format(new Date(from * 1000)));
            point.put("actual_sale", round(total(inDay)));
            point.put("sale_count", inDay.size());
            point.put("price_avg", inDay.isEmpty() ? 0 : round(total(inDay) / inDay.size()));
            points.add(point);
        }
        return points;
    }

    /** the company's paid sales of the date_type's period made for a member (member_id): what the member dashboard counts */
    List<JSONObject> memberSales(Req req) {
        long[] period = period(dateType(req), 0);
        List<JSONObject> sales = paidSales(req, new JSONObject(), period[0], period[1]);
        sales.removeIf(sale -> sale.getJSONObject("header").getString("member_id") == null);
        return sales;
    }

    /** the dashboards' date_type, this week (1) when none is sent */
    private static int dateType(Req req) {
        return req.params.get("date_type") == null ? 1 : Integer.parseInt(req.params.get("date_type"));
    }

    /** [from, to) in seconds of the date_type's period, or of the one that many periods before it */
    private static long[] period(int dateType, int back) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int unit;
        if (dateType == 1 || dateType == 2) {
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            unit = Calendar.WEEK_OF_YEAR;
        } else if (dateType == 3 || dateType == 4) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            unit = Calendar.MONTH;
        } else {
            start.set(Calendar.DAY_OF_YEAR, 1);
            unit = Calendar.YEAR;
        }
        start.add(unit, -(back + (dateType == 2 || dateType == 4 ? 1 : 0)));
        Calendar end = (Calendar) start.clone();
        end.add(unit, 1);
        return new long[]{start.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000};
    }

    /**
     * What the dashboard shows ({id, id_type, name}): the one asked for (id, id_type), else the
     * user's store (id_type 3), else the company (id_type 1).
     */
    private JSONObject viewed(Req req) {
        long companyId = req.session.user.getLongValue("company_id");
        JSONObject viewed = new JSONObject(true);
        String me = String.valueOf(req.session.user.getLongValue("id"));
        for (JSONObject shop : store.records.values()) {
            if ("erp_store".equals(shop.getString("_coll")) && shop.getLongValue("company_id") == companyId
                    && (req.params.get("id_type") != null ? "3".equals(req.params.get("id_type")) && shop.getString("id").equals(req.params.get("id"))
                    : Arrays.asList(String.valueOf(shop.getString("members")).split(",")).contains(me))) {
                viewed.put("id", shop.getLongValue("id"));
                viewed.put("id_type", 3);
                viewed.put("name", shop.getString("name"));
                return viewed;
            }
        }
        viewed.put("id", companyId);
        viewed.put("id_type", 1);
        viewed.put("name", store.company(companyId) == null ? "" : store.company(companyId).getString("name"));
        return viewed;
    }

    private List<JSONObject> paidSales(Req req, JSONObject viewed, long from, long to) {
        List<JSONObject> sales = new ArrayList<>();
        for (JSONObject bill : store.records.values()) {
            if ("erp/bill_order_sale".equals(bill.getString("_coll")) && bill.get("header") instanceof JSONObject
                    && bill.getLongValue("company_id") == req.session.user.getLongValue("company_id")
                    && (viewed.getIntValue("id_type") != 3 || viewed.getString("id").equals(bill.getJSONObject("header").getString("store_id")))
                    && bill.getJSONObject("header").getIntValue("payment_status_id") == 1
                    && bill.getDoubleValue("created_at") >= from && bill.getDoubleValue("created_at") < to) {
                sales.add(bill);
            }
        }
        return sales;
    }

    private static double total(List<JSONObject> sales) {
        double total = 0;
        for (JSONObject sale : sales) {
            total += sale.getJSONObject("header").getDoubleValue("discount_total_amt");
        }
        return total;
    }

    /**
     * Who sold: the members of the store viewed (id_type 4, a sale counted for whoever made it), else
     * the company's stores (id_type 3); ranked by the amount of their paid sales, with their share.
     */
    private JSONArray sellers(Req req, JSONObject viewed, List<JSONObject> sales) {
        List<JSONObject> ranked = new ArrayList<>();
        double all = total(sales);
        for (JSONObject shop : store.records.values()) {
            if ("erp_store".equals(shop.getString("_coll")) && shop.getLongValue("company_id") == req.session.user.getLongValue("company_id")
                    && (viewed.getIntValue("id_type") != 3 || shop.getString("id").equals(viewed.getString("id")))) {
                for (String member : viewed.getIntValue("id_type") == 3 ? String.valueOf(shop.getString("members")).split(",") : new String[]{null}) {
                    JSONObject seller = new JSONObject(true);
                    seller.put("id", member == null ? shop.getLongValue("id") : Long.parseLong(member));
                    seller.put("id_type", member == null ? 3 : 4);
                    seller.put("name", member == null ? shop.getString("name") : store.user(Long.parseLong(member)).getString("name"));
                    double amount = 0;
                    for (JSONObject sale : sales) {
                        JSONObject header = sale.getJSONObject("header");
                        amount += (member == null ? shop.getString("id").equals(header.getString("store_id"))
                                : seller.getString("name").equals(madeBy(header)))
                                ? header.getDoubleValue("discount_total_amt") : 0;
                    }
                    seller.put("data", round(amount));
                    seller.put("data_type", 2);
                    seller.put("percent_data", all == 0 ? 0 : Math.round(amount * 10000 / all) / 10000.0);
                    ranked.add(seller);
                }
            }
        }
        ranked.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("data")).reversed());
        return new JSONArray(new ArrayList<Object>(ranked));
    }

    /** the goods types of the sales' lines, with the summed field of their lines (qty or amount) and its share */
    private JSONArray goodsTypes(List<JSONObject> sales, String field) {
        return new JSONArray(new ArrayList<Object>(summed(sales, field, line -> {
            JSONObject goods = store.records.get(Long.valueOf(line.getString("sku_id")));
            return goods == null ? "其他" : goods.getString("type_name");
        }, (name, line) -> new JSONObject(true).fluentPut("name", name))));
    }

    /** the page (start_index, from 1) of page_size rows of a full list, as the dashboard's lists read it */
    private static JSONObject page(Req req, JSONArray all) {
        int size = (int) number(req, "page_size", 10);
        int page = (int) number(req, "start_index", 1);
        JSONObject result = new JSONObject(true);
        result.put("page", page);
        result.put("pages", (all.size() + size - 1) / size);
        result.put("total", all.size());
        result.put("rows", new JSONArray(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        return result;
    }

    /** the goods of the sales ranked by the summed field of their lines (qty or amount), the first so many */
    private static JSONArray popularGoods(List<JSONObject> sales, String field, int limit) {
        List<JSONObject> ranked = summed(sales, field, line -> line.getString("sku_id"), (skuId, line) -> new JSONObject(true)
                .fluentPut("sku_id", skuId).fluentPut("sku_number", line.getString("sku_no")).fluentPut("sku_name", line.getString("sku_name")));
        JSONArray result = new JSONArray();
        for (int i = 0; i < ranked.size() && i < limit; i++) {
            JSONObject goods = ranked.get(i);
            goods.put("position", i + 1);
            result.add(goods);
        }
        return result;
    }

    /**
     * The sales' lines added up by the key each gives: one row (made from its first line) per key, with
     * the summed field of its lines (qty or amount) as data and its share; the largest first.
     */
    private static List<JSONObject> summed(List<JSONObject> sales, String field, Function<JSONObject, String> key,
                                           BiFunction<String, JSONObject, JSONObject> row) {
        Map<String, JSONObject> byKey = new java.util.LinkedHashMap<>();
        double all = 0;
        for (JSONObject sale : sales) {
            for (JSONObject line : rows(sale.getJSONArray("entrys"))) {
                JSONObject sum = byKey.computeIfAbsent(key.apply(line), k -> row.apply(k, line));
                sum.put("data", qty(sum.getDoubleValue("data") + line.getDoubleValue(field)));
                all += line.getDoubleValue(field);
            }
        }
        List<JSONObject> ranked = new ArrayList<>(byKey.values());
        ranked.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("data")).reversed());
        for (JSONObject sum : ranked) {
            sum.put("percent_data", all == 0 ? 0 : Math.round(sum.getDoubleValue("data") * 10000 / all) / 10000.0);
        }
        return ranked;
    }

    private Reply tools(Req req) {
        String objectKey = req.params.get("object_key");
        switch (req.action) {
            case "handler_bill_convert_and_commit":
            case "handler_bill_convert":
                if (BILL_KEYS.contains(objectKey) && value(req.params.get("save_data")) instanceof JSONArray
                        && req.params.get("data_id") == null && req.params.get("source_id") == null) {
                    return Reply.ok(view(commit(req, objectKey)));
                }
                return null;
            case "bill_convert":
                return BILL_KEYS.contains(objectKey) ? convert(req) : null;
            case "handler_new_commit_data":
                return "bill_order_presale_present_out_stock".equals(req.params.get("rule_key")) ? giftOut(req) : null;
            case "handler_select_list":
                return BILL_KEYS.contains(objectKey) ? Reply.ok(list(req, objectKey)) : null;
            case "dashboard_bill_rows":
                return BILL_KEYS.contains(objectKey) ? Reply.ok(page(req, sellerBills(req, objectKey))) : null;
            case "handler_select_one": {
                if ("pay_pos_setting_key".equals(objectKey)) {
                    return Reply.ok(posSetting(req, pos(req, req.params.get("data_id"))));
                }
                JSONObject bill = bill(req.params.get("data_id"));
                return bill == null ? null : Reply.ok(view(bill));
            }
            case "handler_save_data":
                return "pay_pos_setting_key".equals(objectKey) ? savePos(req) : null;
            case "handler_dispose_bill_status":
                return BILL_KEYS.contains(objectKey) ? dispose(req) : null;
            case "get_relate_bill_list":
                return relatedBills(req);
            case "bill_check_account":
                return Reply.ok(reconcile(req));
            case "submit_pay":
                return submitPay(req);
            case "get_bill_payment_status":
                return payStatus(req);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ bills

    /**
     * A bill from save_data = [{structure: header|entryN, object_data_key, data}], its totals
     * worked out. A sale made from a presale (header.source_bill_id) has the deposit taken off
     * what is due and the presale's goods counted as taken; a return counts the returned goods on
     * the sale it comes from.
     */
    private JSONObject commit(Req req, String objectKey) {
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
                JSONArray sent = part.getJSONArray("data");
                for (int i = 0; sent != null && i < sent.size(); i++) {
                    JSONObject row = goodsRow(sent.getJSONObject(i));
                    if (row.getIntValue("is_weighing") == 1 && !"bill_return_sale".equals(objectKey)) {
                        // the till sends a weighed line in the scale's grams (a return, in the bill's kg)
                        row.put("qty", qty(row.getDoubleValue("qty") / measureConver(req.session.user.getLongValue("company_id"))));
                    }
                    goods.add(row);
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
        header.put("bill_status", "Q");
        header.put("bill_status_name", "确认");
        header.put("builder_id", String.valueOf(req.session.user.getLongValue("id")));
        header.put("builder_name", req.session.user.getString("name"));
        header.put("operator_name", req.session.user.getString("name"));
        header.put("operate_date", String.valueOf(System.currentTimeMillis() / 1000));
        header.put("build_date", System.currentTimeMillis() / 1000);
        header.put("source", "收银台");
        double qty = 0;
        double amount = 0;
        for (JSONObject row : rows(entrys)) {
            qty += row.getDoubleValue("qty");
            amount += row.getDoubleValue("amount");
        }
        header.put("bill_qty", qty(qty));
        header.put("bill_amount", round(amount));
        if (!header.containsKey("discount_total_amt") || "bill_return_sale".equals(objectKey)) {
            header.put("discount_amt", 0);
            header.put("discount_total_amt", round(amount));
        }
        JSONObject source = bill(header.getString("source_bill_id"));
        if (source == null && "bill_return_sale".equals(objectKey)) {
            source = bill(header.getString("bill_id"));
        }
        double deposit = header.getDoubleValue("available_deposit_amt");
        if (source != null && "bill_order_presale".equals(source.getString("object_key")) && deposit > 0) {
            // the deposit paid on the presale goes against what the sale costs
            JSONObject presale = source.getJSONObject("header");
            deposit = Math.min(deposit, presale.getDoubleValue("remaining_deposit_amt"));
            header.put("available_deposit_amt", round(deposit));
            header.put("discount_total_amt", round(Math.max(0, header.getDoubleValue("discount_total_amt") - deposit)));
            presale.put("remaining_deposit_amt", round(presale.getDoubleValue("remaining_deposit_amt") - deposit));
        }
        if (source != null) {
            header.put("source_bill_id", source.getString("id"));
            header.put("source_bill_no", source.getJSONObject("header").getString("bill_no"));
            takeFrom(source, rows(entrys));
        }
        // a return's refund is handed back as it is made: the return is paid; anything else waits for its payment
        boolean refunded = "bill_return_sale".equals(objectKey);
        header.put("paid_in_amount", 0);
        header.put("payment_status_id", refunded ? 1 : 0);
        header.put("payment_status_name", refunded ? "已支付" : "未支付");
        JSONObject member = member(header.containsKey("member_id") ? header.getString("member_id") : header.getString("customer_id"));
        if (member != null) {
            header.put("customer_id", member.getLong("id"));
            header.put("customer_name", member.getString("name"));
        }
        if ("bill_order_presale".equals(objectKey)) {
            header.put("deposit_amt", header.getDoubleValue("discount_total_amt"));
            header.put("remaining_deposit_amt", header.getDoubleValue("discount_total_amt"));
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

    /**
     * A store sale saved from the 零售单 form, made up as the till's own: its number (XS…), its
     * lines' ids, goods numbers and names (sku_no, sku_name), the quantity (bill_qty), which the
     * till's return counts against, and combinEntrys.
     */
    void storeSale(JSONObject bill) {
        JSONObject header = bill.getJSONObject("header");
        if (header.getString("bill_no") == null) {
            header.put("bill_no", billNo("bill_order_sale"));
            header.put("bill_type_name", billTypeName("bill_order_sale"));
        }
        double qty = 0;
        for (JSONObject line : rows(bill.getJSONArray("entrys"))) {
            if (line.getString("id") == null) {
                line.put("id", String.valueOf(store.nextId()));
            }
            JSONObject sku = sku(line.getString("sku_id"));
            if (sku != null) {
                line.put("sku_no", sku.getString("sku_no"));
                line.put("sku_name", sku.getString("sku_name"));
            } else if (String.valueOf(line.getString("sku_id")).matches("\\d+") && store.records.containsKey(Long.valueOf(line.getString("sku_id")))) {
                // goods the till doesn't sell: the goods record's own number and name
                JSONObject goods = store.records.get(Long.valueOf(line.getString("sku_id")));
                line.put("sku_no", goods.getString("number"));
                line.put("sku_name", goods.getString("name"));
            }
            qty += line.getDoubleValue("qty");
        }
        header.put("bill_qty", qty(qty));
        flatten(bill);
    }

    /** the goods lines taken out of the source bill (returned from a sale, fetched from a presale) */
    private void takeFrom(JSONObject source, List<JSONObject> taken) {
        for (JSONObject row : taken) {
            for (JSONObject line : rows(source.getJSONArray("entrys"))) {
                if (line.getString("id").equals(row.getString("source_entry_id"))) {
                    line.put("return_qty", qty(line.getDoubleValue("return_qty") + row.getDoubleValue("qty")));
                }
            }
        }
        double returned = 0;
        for (JSONObject line : rows(source.getJSONArray("entrys"))) {
            returned += line.getDoubleValue("return_qty");
        }
        source.getJSONObject("header").put("return_qty", qty(returned));
        flatten(source);
    }

    /** a goods line as sent, with the goods' name, number and unit */
    private JSONObject goodsRow(JSONObject sent) {
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(store.nextId()));
        row.putAll(sent);
        JSONObject sku = sku(sent.getString("sku_id"));
        if (sku != null) {
            row.put("sku_no", sku.getString("sku_no"));
            row.put("sku_name", sku.getString("sku_name"));
            row.put("unit", sku.getString("unit"));
            row.put("unit_decimal", sku.getIntValue("unit_decimal"));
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
                JSONArray data = ((JSONObject) entry).getJSONArray("data");
                for (int i = 0; data != null && i < data.size(); i++) {
                    rows.add(data.getJSONObject(i));
                }
            }
        }
        return rows;
    }

    /**
     * What a bill turns into: a sale into its return (the goods not yet returned, all of them
     * offered back at what was paid), a presale into the sale that hands the goods over.
     * Free lines are left out of both: gifts are handed out through 赠品出库 instead.
     */
    private Reply convert(Req req) {
        JSONObject source = bill(req.params.containsKey("bill_id") ? req.params.get("bill_id") : req.params.get("data_id"));
        if (source == null) {
            return Reply.error(Api.NOT_EXIST, "单据不存在或已被删除");
        }
        String to = req.params.get("to_object_key");
        JSONObject sourceHeader = source.getJSONObject("header");
        JSONObject data = new JSONObject(true);
        data.put("customer_id", sourceHeader.getString("customer_id"));
        data.put("customer_name", sourceHeader.getString("customer_name"));
        data.put("store_id", sourceHeader.getString("store_id"));
        data.put("store_name", sourceHeader.getString("store_name"));
        data.put("source_bill_id", source.getString("id"));
        data.put("source_bill_no", sourceHeader.getString("bill_no"));
        data.put("source_rule_key", req.params.get("rule_key"));
        data.put("source_object_key", sourceHeader.getString("object_key"));
        data.put("source_object_name", sourceHeader.getString("bill_type_name"));
        for (String field : new String[]{"sale_rule_id", "sale_rule_name", "sale_rule_content", "discount_amt", "discount_total_amt",
                "paid_in_amount", "pay_type_code", "record_type_id", "record_type_name", "remaining_deposit_amt"}) {
            data.put(field, sourceHeader.get(field));
        }
        String payType = sourceHeader.getString("pay_type_code");
        data.put("pay_type_name", payType == null ? null : payName(payType));
        JSONObject header = new JSONObject(true);
        header.put("structure", "header");
        header.put("object_data_key", to + "_header");
        header.put("data", data);
        JSONArray lines = new JSONArray();
        for (JSONObject line : rows(source.getJSONArray("entrys"))) {
            double left = qty(line.getDoubleValue("qty") - line.getDoubleValue("return_qty"));
            if (left <= 0 || line.getIntValue("is_free") == 1) {
                continue;
            }
            JSONObject row = line.clone();
            row.put("structure", "entry1");
            row.put("object_data_key", to + "_entry1");
            row.put("source_bill_id", source.getString("id"));
            row.put("source_entry_id", line.getString("id"));
            row.put("source_object_key", sourceHeader.getString("object_key"));
            row.put("source_object_name", sourceHeader.getString("bill_type_name"));
            row.put("is_free", "0");
            if ("bill_return_sale".equals(to)) {
                row.put("qty", left);
                row.put("amount", round(left * line.getDoubleValue("price")));
                row.put("back_qty", left);
                row.put("refund_amount", round(left * line.getDoubleValue("price")));
            }
            lines.add(row);
        }
        JSONObject entry = new JSONObject(true);
        entry.put("structure", "entry1");
        entry.put("object_data_key", to + "_entry1");
        entry.put("data", lines);
        JSONObject result = new JSONObject(true);
        result.put("header", header);
        result.put("entrys", new JSONArray(new ArrayList<Object>(Arrays.asList(entry))));
        return Reply.ok(result);
    }

    /** the presale's gifts handed out: a sale bill of those lines at no charge */
    private Reply giftOut(Req req) {
        JSONObject wanted = (JSONObject) value(req.params.get("need_convert_data"));
        JSONObject source = bill(wanted.getString("header"));
        if (source == null) {
            return Reply.error(Api.NOT_EXIST, "单据不存在或已被删除");
        }
        JSONArray ids = wanted.getJSONArray("entry1");
        JSONArray lines = new JSONArray();
        for (JSONObject line : rows(source.getJSONArray("entrys"))) {
            if (ids.stream().anyMatch(id -> String.valueOf(id).equals(line.getString("id")))) {
                JSONObject row = new JSONObject(true);
                row.put("sku_id", line.getString("sku_id"));
                row.put("qty", qty(line.getDoubleValue("qty") - line.getDoubleValue("return_qty")));
                row.put("price", 0);
                row.put("amount", 0);
                row.put("is_free", 1);
                row.put("source_entry_id", line.getString("id"));
                lines.add(row);
            }
        }
        if (lines.isEmpty()) {
            return Reply.error(Api.NOT_EXIST, "没有可出库的赠品");
        }
        JSONObject headerData = new JSONObject(true);
        headerData.put("source_bill_id", source.getString("id"));
        headerData.put("customer_id", source.getJSONObject("header").getString("customer_id"));
        headerData.put("store_id", source.getJSONObject("header").getString("store_id"));
        headerData.put("store_name", source.getJSONObject("header").getString("store_name"));
        JSONArray parts = new JSONArray();
        JSONObject headerPart = new JSONObject(true);
        headerPart.put("structure", "header");
        headerPart.put("data", headerData);
        parts.add(headerPart);
        JSONObject entryPart = new JSONObject(true);
        entryPart.put("structure", "entry1");
        entryPart.put("object_data_key", "bill_order_sale_entry1");
        entryPart.put("data", lines);
        parts.add(entryPart);
        req.params.put("save_data", parts.toJSONString());
        JSONObject sale = commit(req, "bill_order_sale");
        JSONObject header = sale.getJSONObject("header");
        header.put("payment_status_id", 1);
        header.put("payment_status_name", "已支付");
        flatten(sale);
        return Reply.ok(view(sale));
    }

    /** a page of the till's bills of one kind: other_params [{filed, where eq|like, value}], keyword + filter */
    private JSONArray list(Req req, String objectKey) {
        List<JSONObject> found = new ArrayList<>();
        Object filters = value(req.params.get("other_params"));
        for (JSONObject record : store.records.values()) {
            if (!("erp/" + objectKey).equals(record.getString("_coll"))
                    || record.getLongValue("company_id") != req.session.user.getLongValue("company_id")) {
                continue;
            }
            boolean match = true;
            if (filters instanceof JSONArray) {
                for (Object item : (JSONArray) filters) {
                    JSONObject filter = (JSONObject) item;
                    String field = String.valueOf(record.get(filter.getString("filed")));
                    String wanted = filter.getString("value");
                    match &= "like".equals(filter.getString("where")) ? field.contains(wanted) : field.equals(wanted);
                }
            }
            String keyword = req.params.get("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                match &= String.valueOf(record.get(req.params.getOrDefault("filter", "bill_no"))).contains(keyword);
            }
            if (match) {
                found.add(record);
            }
        }
        JSONArray rows = listRows(found);
        int size = (int) number(req, "page_size", 20);
        int page = (int) number(req, "start_index", 1);
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    /** bills as the lists show them, newest first: the header's fields without the header and the lines */
    private static JSONArray listRows(List<JSONObject> bills) {
        bills.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject bill : bills) {
            JSONObject row = view(bill);
            row.remove("header");
            row.remove("entrys");
            row.remove("combinEntrys");
            rows.add(row);
        }
        return rows;
    }

    /** who made a bill: the till's cashier (operator_name), or the builder of one from the form */
    private static String madeBy(JSONObject header) {
        return header.containsKey("operator_name") ? header.getString("operator_name") : header.getString("builder_name");
    }

    /**
     * The bills of one kind of a dashboard seller row in its card's period (date_type, as report's):
     * a store's member (id_type 4) those they made, a store (id_type 3) the store's; newest first.
     */
    private JSONArray sellerBills(Req req, String objectKey) {
        long[] period = period(dateType(req), 0);
        JSONObject member = "4".equals(req.params.get("id_type")) ? store.user((long) number(req, "id", 0)) : null;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            if (!("erp/" + objectKey).equals(record.getString("_coll")) || !(record.get("header") instanceof JSONObject)) {
                continue;
            }
            JSONObject header = record.getJSONObject("header");
            if (record.getLongValue("company_id") == req.session.user.getLongValue("company_id")
                    && record.getDoubleValue("created_at") >= period[0] && record.getDoubleValue("created_at") < period[1]
                    && (member != null ? member.getString("name").equals(madeBy(header))
                    : "3".equals(req.params.get("id_type")) && String.valueOf(req.params.get("id")).equals(header.getString("store_id")))) {
                found.add(record);
            }
        }
        return listRows(found);
    }

    /** revoke (erp_revoke) or void (erp_cancellation) the bills; a paid bill is refunded first */
    private Reply dispose(Req req) {
        Object ids = value(req.params.get("bill_ids"));
        List<String> billIds = new ArrayList<>();
        if (ids instanceof JSONArray) {
            for (Object id : (JSONArray) ids) {
                billIds.add(String.valueOf(id));
            }
        } else if (ids != null) {
            billIds.add(String.valueOf(ids));
        }
        JSONObject answer = null;
        for (String id : billIds) {
            JSONObject bill = bill(id);
            if (bill == null) {
                return Reply.error(Api.NOT_EXIST, "单据不存在或已被删除");
            }
            JSONObject header = bill.getJSONObject("header");
            if ("erp_revoke".equals(req.params.get("action_id"))) {
                header.put("bill_status", "Z");
                header.put("bill_status_name", "暂存");
            } else {
                header.put("bill_status", "ZF");
                header.put("bill_status_name", "作废");
            }
            JSONObject payment = latestPayment(bill.getString("id"));
            if (payment != null && payment.getIntValue("status") == WAIT_BUYER_PAY) {
                payment.put("status", 3);
                payment.put("msg", "订单已取消");
            }
            flatten(bill);
            answer = new JSONObject(true);
            answer.put("bill_id", bill.getString("id"));
            answer.put("bill_no", header.getString("bill_no"));
            answer.put("bill_status", header.getString("bill_status"));
            answer.put("bill_status_name", header.getString("bill_status_name"));
        }
        return answer == null ? Reply.error(Api.NOT_EXIST, "单据不存在或已被删除") : Reply.ok(answer);
    }

    /** the returns made from a sale, the page (start_index, page_size) the list asks for */
    private Reply relatedBills(Req req) {
        String billId = req.params.containsKey("bill_id") ? req.params.get("bill_id") : req.params.get("data_id");
        if (bill(billId) == null) {
            return null;
        }
        JSONArray related = new JSONArray();
        for (JSONObject record : store.records.values()) {
            if ("erp/bill_return_sale".equals(record.getString("_coll")) && billId.equals(record.getString("source_bill_id"))) {
                JSONObject row = view(record);
                row.remove("entrys");
                row.remove("header");
                related.add(row);
            }
        }
        return Reply.ok(page(req, related).getJSONArray("rows"));
    }

    /** the signed-in cashier's paid sales, returns and recharges between start_time and end_time ("yyyy-MM-dd HH:mm:ss"), by kind and pay type, with the times of the first and last of them */
    private JSONObject reconcile(Req req) {
        String from = req.params.getOrDefault("start_time", "");
        String to = req.params.getOrDefault("end_time", "9999");
        JSONArray items = new JSONArray();
        int all = 0;
        String first = "";
        String last = "";
        String[][] kinds = {{"bill_order_sale", "销售"}, {"bill_order_presale", "预售"}, {"bill_return_sale", "退货"}, {"bill_membership_recharge", "会员充值"}};
        for (String[] kind : kinds) {
            Map<String, double[]> byPay = new java.util.LinkedHashMap<>();
            for (JSONObject record : store.records.values()) {
                if (!("erp/" + kind[0]).equals(record.getString("_coll"))) {
                    continue;
                }
                JSONObject header = record.getJSONObject("header");
                String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(header.getLongValue("operate_date") * 1000));
                if (header.getIntValue("payment_status_id") != 1 || when.compareTo(from) < 0 || when.compareTo(to) > 0
                        || !"Q".equals(header.getString("bill_status")) || !req.session.user.getString("name")
                        .equals(madeBy(header))) {
                    continue;
                }
                first = first.isEmpty() || when.compareTo(first) < 0 ? when : first;
                last = when.compareTo(last) > 0 ? when : last;
                double[] sum = byPay.computeIfAbsent(String.valueOf(header.getString("pay_type_code")), k -> new double[2]);
                sum[0]++;
                sum[1] += header.getDoubleValue("discount_total_amt");
            }
            JSONObject item = new JSONObject(true);
            JSONArray data = new JSONArray();
            int count = 0;
            double amount = 0;
            for (Map.Entry<String, double[]> pay : byPay.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("pay_type_name", payName(pay.getKey()));
                row.put("count", (int) pay.getValue()[0]);
                row.put("amount", String.format("%.2f", pay.getValue()[1]));
                data.add(row);
                count += (int) pay.getValue()[0];
                amount += pay.getValue()[1];
            }
            item.put("item_name", kind[1]);
            item.put("item_all_count", count);
            item.put("item_all_Amount", String.format("%.2f", amount));
            item.put("item_data", data);
            items.add(item);
            all += count;
        }
        JSONObject result = new JSONObject(true);
        result.put("start_date", first);
        result.put("end_date", last);
        result.put("all_count", all);
        result.put("list", items);
        return result;
    }

    private static String payName(String code) {
        switch (code) {
            case "CASH":
                return "现金";
            case "BANKCARD":
                return "银行卡";
            case "MEMBERCARD":
                return "会员卡";
            case "WEIXIN":
                return "微信";
            case "ALIPAY":
                return "支付宝";
            default:
                return code;
        }
    }

    // ------------------------------------------------------------------ POS devices bound to the store

    private JSONObject pos(Req req, String deviceNo) {
        for (JSONObject record : store.records.values()) {
            if ("erp/pay_pos_setting_key".equals(record.getString("_coll")) && deviceNo != null && deviceNo.equals(record.getString("device_no"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * A device's binding as the settings screen reads it: {header: {id, status_id, status_name,
     * store_id, store_name, device_no, device_info, stores}}, unbound (status 0) until it is saved;
     * stores are the company's stores it may be bound to.
     */
    private JSONObject posSetting(Req req, JSONObject pos) {
        JSONObject header = new JSONObject(true);
        if (pos != null) {
            header.putAll(view(pos));
        } else {
            header.put("id", "");
            header.put("device_no", req.params.get("data_id"));
            header.put("status_id", 0);
            header.put("status_name", "未绑定");
        }
        JSONArray stores = new JSONArray();
        for (JSONObject shop : store.records.values()) {
            if ("erp_store".equals(shop.getString("_coll")) && shop.getLongValue("company_id") == req.session.user.getLongValue("company_id")) {
                JSONObject choice = new JSONObject(true);
                choice.put("store_id", shop.getString("id"));
                choice.put("store_name", shop.getString("name"));
                stores.add(choice);
            }
        }
        header.put("stores", stores);
        JSONObject setting = new JSONObject(true);
        setting.put("header", header);
        return setting;
    }

    private Reply savePos(Req req) {
        Object parts = value(req.params.get("save_data"));
        if (!(parts instanceof JSONArray) || ((JSONArray) parts).isEmpty()) {
            return Reply.error(40000, "缺少设备信息");
        }
        JSONObject data = ((JSONArray) parts).getJSONObject(0).getJSONObject("data");
        JSONObject pos = pos(req, data.getString("device_no"));
        if (pos == null) {
            pos = new JSONObject(true);
            pos.put("id", store.nextId());
            pos.put("_coll", "erp/pay_pos_setting_key");
            store.records.put(pos.getLong("id"), pos);
        }
        data.remove("data_id");
        pos.putAll(data);
        pos.put("company_id", req.session.user.getLongValue("company_id"));
        return Reply.ok(view(pos));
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
        JSONObject data = value(req.params.get("data")) instanceof JSONObject ? (JSONObject) value(req.params.get("data")) : new JSONObject();
        JSONObject bill = bill(req.params.get("bill_id"));
        if (bill == null && "bill_membership_recharge".equals(req.params.get("object_key"))) {
            bill = recharge(req, data);
            if (bill == null) {
                return Reply.error(Api.NOT_EXIST, "会员不存在");
            }
        }
        if (bill == null) {
            return Reply.error(Api.NOT_EXIST, "单据不存在或已被删除");
        }
        if (bill.getJSONObject("header").getIntValue("payment_status_id") == 1) {
            return Reply.error(40001, "该单据已支付");
        }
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
        if ("bill_membership_recharge".equals(header.getString("object_key"))) {
            // the recharge and the gift on top of it go onto the member's balance
            JSONObject member = member(header.getString("member_id"));
            member.put("balance", round(member.getDoubleValue("balance") + header.getDoubleValue("bill_amount") + header.getDoubleValue("donation_amount")));
            payment.put("balance", String.valueOf(member.getDoubleValue("balance")));
            // and into the member's balance record (the "membership_balance" rows, by customer_id)
            JSONObject change = new JSONObject(true);
            change.put("id", store.nextId());
            change.put("_coll", "erp/membership_balance");
            change.put("company_id", bill.getLongValue("company_id"));
            change.put("object_key", "membership_balance");
            change.put("customer_id", member.getString("id"));
            change.put("amount", round(header.getDoubleValue("bill_amount") + header.getDoubleValue("donation_amount")));
            change.put("source_type", header.getString("bill_type_name"));
            change.put("source_bill_id", bill.getString("id"));
            change.put("source_object_key", "bill_membership_recharge");
            change.put("build_date", System.currentTimeMillis() / 1000);
            store.records.put(change.getLong("id"), change);
        }
        header.put("pay_type_code", payment.getString("pay_way_code"));
        header.put("paid_in_amount", paidIn > 0 ? paidIn : header.getDoubleValue("discount_total_amt"));
        header.put("payment_status_id", 1);
        header.put("payment_status_name", "已支付");
        if ("Z".equals(header.getString("bill_status"))) {
            // a sale saved only to be paid (a store sale in cashier mode) is made by its payment,
            // as the till's are, and leaves its stage's buttons
            header.put("bill_status", "Q");
            header.put("bill_status_name", "确认");
            if (bill.get("btns") instanceof JSONObject) {
                bill.getJSONObject("btns").put("bill", new JSONArray());
            }
        }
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
        // a bill made outside the till may have no number yet: the payment's own number then
        status.put("order_no", header.getString("bill_no") != null ? header.getString("bill_no") : payment.getString("id"));
        status.put("object_key", header.getString("object_key"));
        // as the till shows its dates: "yyyy-MM-dd HH:mm:ss" (header: seconds)
        status.put("build_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(header.getLongValue("build_date") * 1000)));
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

    /** a recharge bill for the member: bill_amount paid, donation_amount given on top */
    private JSONObject recharge(Req req, JSONObject data) {
        JSONObject member = member(data.getString("member_id"));
        if (member == null) {
            return null;
        }
        JSONObject header = new JSONObject(true);
        long id = store.nextId();
        header.put("id", String.valueOf(id));
        header.put("object_key", "bill_membership_recharge");
        header.put("bill_no", billNo("bill_membership_recharge"));
        header.put("bill_status", "Q");
        header.put("bill_status_name", "确认");
        header.put("bill_type_name", billTypeName("bill_membership_recharge"));
        header.put("member_id", member.getString("id"));
        header.put("customer_id", member.getLong("id"));
        header.put("customer_name", member.getString("name"));
        header.put("store_id", data.getString("store_id"));
        header.put("saler_id", data.getString("saler_id"));
        header.put("bill_amount", round(data.getDoubleValue("bill_amount")));
        header.put("donation_amount", round(data.getDoubleValue("donation_amount")));
        header.put("discount_total_amt", round(data.getDoubleValue("bill_amount")));
        header.put("operator_name", req.session.user.getString("name"));
        header.put("payment_status_id", 0);
        header.put("payment_status_name", "未支付");
        header.put("operate_date", String.valueOf(System.currentTimeMillis() / 1000));
        header.put("build_date", System.currentTimeMillis() / 1000);
        JSONObject bill = new JSONObject(true);
        bill.put("id", id);
        bill.put("_coll", "erp/bill_membership_recharge");
        bill.put("company_id", req.session.user.getLongValue("company_id"));
        bill.put("header", header);
        bill.put("entrys", new JSONArray());
        store.records.put(id, bill);
        flatten(bill);
        return bill;
    }

    // ------------------------------------------------------------------ members

    private Reply membership(Req req) {
        switch (req.action) {
            case "get_members_list": {
                // accurate=1: the phone or card number as typed; otherwise a part of name, phone or card number
                String search = req.params.getOrDefault("search", "");
                boolean accurate = "1".equals(req.params.get("accurate"));
                JSONArray rows = new JSONArray();
                for (JSONObject record : store.records.values()) {
                    if (!"erp_membership".equals(record.getString("_coll")) || search.isEmpty()) {
                        continue;
                    }
                    boolean match = accurate ? search.equals(record.getString("phone")) || search.equals(record.getString("card_no"))
                            : String.valueOf(record.getString("name")).contains(search) || String.valueOf(record.getString("phone")).contains(search)
                            || String.valueOf(record.getString("card_no")).contains(search);
                    if (match) {
                        rows.add(memberView(record));
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("rows", rows);
                result.put("total", rows.size());
                return Reply.ok(result);
            }
            case "save_member":
                return saveMember(req);
            default:
                return null;
        }
    }

    private Reply saveMember(Req req) {
        JSONObject data = (JSONObject) value(req.params.get("data"));
        JSONObject member = data.containsKey("id") ? member(data.getString("id")) : null;
        if (data.containsKey("id") && member == null) {
            return Reply.error(Api.NOT_EXIST, "会员不存在");
        }
        for (JSONObject record : store.records.values()) {
            if ("erp_membership".equals(record.getString("_coll")) && record != member) {
                if (data.getString("phone") != null && data.getString("phone").equals(record.getString("phone"))) {
                    return Reply.error(40002, "该手机号已是会员");
                }
                if (data.getString("card_no") != null && !data.getString("card_no").isEmpty() && data.getString("card_no").equals(record.getString("card_no"))) {
                    return Reply.error(40003, "该会员卡号已存在");
                }
            }
        }
        if (member == null) {
            member = new JSONObject(true);
            member.put("id", store.nextId());
            member.put("_coll", "erp_membership");
            member.put("company_id", req.session.user.getLongValue("company_id"));
            member.put("level_name", "普通会员");
            member.put("balance", 0);
            member.put("total_expense", 0);
            member.put("total_integral", 0);
            store.records.put(member.getLong("id"), member);
        } else if (data.containsKey("member_pwd") && member.getString("pay_pwd") != null
                && !member.getString("pay_pwd").equals(data.getString("member_old_pwd"))) {
            return Reply.error(40004, "原支付密码错误");
        }
        for (String field : new String[]{"name", "phone", "card_no", "gender", "gender_name", "birthday"}) {
            if (data.containsKey(field)) {
                member.put(field, data.get(field));
            }
        }
        if (data.getString("member_pwd") != null && !data.getString("member_pwd").isEmpty()) {
            member.put("pay_pwd", data.getString("member_pwd"));
        }
        return Reply.ok(memberView(member));
    }

    /** the member as the till sees it: whether a pay password is set, not the password */
    private static JSONObject memberView(JSONObject member) {
        JSONObject view = view(member);
        view.remove("pay_pwd");
        view.put("password", member.getString("pay_pwd") != null);
        return view;
    }

    JSONObject member(String id) {
        if (id == null || !id.matches("\\d+")) {
            return null;
        }
        JSONObject record = store.records.get(Long.parseLong(id));
        return record != null && "erp_membership".equals(record.getString("_coll")) ? record : null;
    }

    // ------------------------------------------------------------------ helpers

    /** the user's value stored (set_custom_store key, value) under the first of keys [..]; "" when never set */
    private Reply customStore(Req req) {
        Object keys = value(req.params.get("keys"));
        String key = keys instanceof JSONArray && !((JSONArray) keys).isEmpty() ? ((JSONArray) keys).getString(0) : req.params.get("keys");
        JSONObject wanted = new JSONObject();
        wanted.put("key", key);
        Object doc = store.documents.get(Store.docKey("account/custom_store", "u" + req.session.user.getLongValue("id"), wanted));
        JSONObject result = new JSONObject(true);
        result.put("key", key);
        result.put("value", doc instanceof JSONObject ? ((JSONObject) doc).getString("value") : "");
        return Reply.ok(result);
    }

    /** the goods' retail prices now: sku_ids [..] -> [{id, price}] */
    private Reply skuPrices(Req req) {
        JSONArray prices = new JSONArray();
        Object ids = value(req.params.get("sku_ids"));
        if (ids instanceof JSONArray) {
            for (Object id : (JSONArray) ids) {
                JSONObject sku = sku(String.valueOf(id));
                if (sku != null) {
                    JSONObject price = new JSONObject(true);
                    price.put("id", sku.getString("sku_id"));
                    price.put("price", sku.getDoubleValue("retail_price"));
                    prices.add(price);
                }
            }
        }
        return Reply.ok(prices);
    }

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

    private static double number(Req req, String name, double fallback) {
        try {
            return Double.parseDouble(req.params.get(name));
        } catch (Exception e) {
            return fallback;
        }
    }

    static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** a quantity, to the gram of a weighed line (0.625 kg) */
    private static double qty(double value) {
        return new BigDecimal(value).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /** grams to the unit a weighed line is priced in (seed document erp_basic/store_basic, weight_config) */
    private int measureConver(long companyId) {
        Object doc = store.documents.get(Store.docKey("erp_basic/store_basic", "c" + companyId, new JSONObject()));
        if (doc instanceof JSONObject && ((JSONObject) doc).getJSONObject("weight_config") != null) {
            return Math.max(1, ((JSONObject) doc).getJSONObject("weight_config").getIntValue("measure_conver_value"));
        }
        return 1;
    }

    static JSONObject view(JSONObject record) {
        return Api.viewOf(record);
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
