/*
 * Backend stand-in (test only): stands in for the iWorker server's ERP goods and stock routes
 * (erp_basic / erp_stock / erp_product, and the stock-taking bill of erp_client_tools) that the
 * goods, stock-query and stock-taking screens call, the credit check on customer orders (the
 * customers' credit_limit) and the store pick's list (the stores). Its data are seed.json records:
 *   erp_stock       warehouses {id, name, store_id (0 = an ordinary warehouse)}
 *   erp_store       stores {id, name, default_stock_id, members "101,102", ...}; stock_list is
 *                   made from the warehouses that name the store
 *   erp_goods       goods (skus) {id, name, number, stripe_code, unit, price, type_long_id,
 *                   brand_id, stocks {stock id: qty}, batches [{batch_no, stock_id, qty}]}
 *   erp_goods_type  the goods type tree {id, parentid, long_id, name}
 *   erp_brand       brands {id, name}
 *   erp_stock_flow  stock movements {sku_id, stock_id, object_key, object_name, bill_number, qty,
 *                   current_qty, date}
 * Stock-taking bills are records of the shared store (_coll "erp/bill_stocktaking_store"): a
 * staged one (handler_save_data) stays the warehouse's draft until it is committed. A store's
 * promotions are the seed document erp_basic/store_promotion of its store_id, which the till
 * reads as a document and a form sale as erp_product/sale_activity_list.
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.stubserver.StubServer.Reply;
import com.jw.iworker.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers ERP goods, stock, store and bill requests from the shared Store's seed records, and
 * returns null for any action it does not take so that Api answers instead. handle dispatches on
 * the module; for erp_client_tools it tries the store pick, the filtered bill lists, the credit
 * check and then bill saving, in that order, and the first non-null reply wins. Every lookup goes
 * through all(), which keeps records of the requested _coll whose company_id matches the session
 * user's or that carry no company_id. Saving and listing bills are passed on to api.erp, and the
 * stored record or the returned rows are then patched or filtered. Paged answers use range, which
 * takes count, then page_size, then 20 rows a page.
 */
class Erp {

    private static final String STOCK_TAKING = "bill_stocktaking_store";
    private static final String SUPPLIER = "base_supplier";

    private final Store store;

    Erp(Store store) {
        this.store = store;
    }

    /** an answer for the ERP goods and stock routes, or null when Api answers as for everyone */
    Reply handle(Req req, Api api) {
        switch (req.module) {
            case "erp_basic":
                return basic(req);
            case "erp_stock":
                return stock(req);
            case "erp_product":
                return product(req);
            case "erp_client_tools":
                Reply list = storePick(req);
                list = list != null ? list : billList(req, api);
                list = list != null ? list : overCredit(req);
                return list != null ? list : stockTakingBill(req, api);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ stores and warehouses

    private Reply basic(Req req) {
        switch (req.action) {
            case "get_user_stock_list": {
                JSONArray stocks = new JSONArray();
                for (JSONObject stock : all(req, "erp_stock")) {
                    if (stock.getLongValue("store_id") == 0) {
                        stocks.add(view(stock));
                    }
                }
                return Reply.ok(stocks);
            }
            case "get_my_all_store_list": {
                JSONObject result = new JSONObject(true);
                JSONArray mine = new JSONArray();
                JSONArray seen = new JSONArray();
                for (JSONObject shop : all(req, "erp_store")) {
                    if (member(req, shop)) {
                        mine.add(storeView(req, shop));
                    }
                    seen.add(storeView(req, shop));
                }
                result.put("in_store", mine);
                result.put("see_store", seen);
                return Reply.ok(result);
            }
            case "get_user_store_info": {
                for (JSONObject shop : all(req, "erp_store")) {
                    if (member(req, shop)) {
                        JSONObject view = storeView(req, shop);
                        view.put("user_id", me(req).getLongValue("id"));
                        view.put("is_master", shop.getLongValue("master_id") == me(req).getLongValue("id") ? 1 : 0);
                        return Reply.ok(view);
                    }
                }
                return Reply.ok(null);
            }
            case "get_store_basic": {
                // the till's store and settings (seed document), with the signed-in user as its cashier
                Object basic = store.documents.get(Store.docKey("erp_basic/store_basic", "c" + me(req).getLongValue("company_id"), new JSONObject()));
                if (!(basic instanceof JSONObject) || ((JSONObject) basic).getJSONObject("store_info") == null) {
                    return null;
                }
                JSONObject answer = ((JSONObject) basic).clone();
                JSONObject cashier = answer.getJSONObject("store_info").clone();
                cashier.put("user_id", String.valueOf(me(req).getLongValue("id")));
                cashier.put("name", me(req).getString("name"));
                answer.put("store_info", cashier);
                return Reply.ok(answer);
            }
            case "store_detail": {
                JSONObject shop = record(req, "erp_store", req.params.get("data_id"));
                if (shop == null) {
                    return notExist();
                }
                JSONObject result = new JSONObject(true);
                result.put("header", storeView(req, shop));
                return Reply.ok(result);
            }
            case "other_store_sku_list": {
                JSONObject goods = record(req, "erp_goods", req.params.get("sku_id"));
                if (goods == null) {
                    return notExist();
                }
                JSONArray rows = new JSONArray();
                for (JSONObject shop : all(req, "erp_store")) {
                    if (!String.valueOf(shop.getLongValue("id")).equals(req.params.get("store_id"))) {
                        for (JSONObject stock : stocksOf(req, shop.getLongValue("id"))) {
                            JSONObject row = stockRow(goods, stock);
                            row.put("store_id", shop.getLongValue("id"));
                            row.put("store_name", shop.getString("name"));
                            rows.add(row);
                        }
                    }
                }
                return Reply.ok(rows);
            }
            case "get_wf_entry": {
                // no custom audit levels are set for the ERP bills of the seeded company
                JSONObject result = new JSONObject(true);
                result.put("audit_type", 0);
                result.put("entrys", new JSONArray());
                return Reply.ok(result);
            }
            default:
                return null;
        }
    }

    private boolean member(Req req, JSONObject shop) {
        String me = String.valueOf(me(req).getLongValue("id"));
        return Arrays.asList(String.valueOf(shop.getString("members")).split(",")).contains(me);
    }

    private List<JSONObject> stocksOf(Req req, long storeId) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject stock : all(req, "erp_stock")) {
            if (stock.getLongValue("store_id") == storeId) {
                result.add(stock);
            }
        }
        return result;
    }

    private JSONObject storeView(Req req, JSONObject shop) {
        JSONObject view = view(shop);
        JSONArray stocks = new JSONArray();
        for (JSONObject stock : stocksOf(req, shop.getLongValue("id"))) {
            stocks.add(view(stock));
            if (stock.getLongValue("id") == shop.getLongValue("default_stock_id")) {
                view.put("default_stock_name", stock.getString("name"));
            }
        }
        view.put("stock_list", stocks);
        view.put("store_name", shop.getString("name"));
        return view;
    }

    private JSONObject stockRow(JSONObject goods, JSONObject stock) {
        JSONObject row = new JSONObject(true);
        row.put("sku_id", goods.getLongValue("id"));
        row.put("stock_id", stock.getLongValue("id"));
        row.put("stock_name", stock.getString("name"));
        row.put("qty", qty(goods, stock.getLongValue("id")));
        row.put("unit", goods.getString("unit"));
        row.put("unit_decimal", goods.getIntValue("unit_decimal"));
        return row;
    }

    // ------------------------------------------------------------------ stock

    private Reply stock(Req req) {
        switch (req.action) {
            case "inventory_rows": {
                long stockId = number(req, "stock_id");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject goods : goods(req)) {
                    JSONObject row = goodsView(goods);
                    row.put("stock_qty", stockId > 0 ? qty(goods, stockId) : total(goods));
                    rows.add(row);
                }
                return Reply.ok(skuPage(req, rows));
            }
            case "inventory_detail_rows": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject flow : all(req, "erp_stock_flow")) {
                    if (String.valueOf(flow.getLongValue("sku_id")).equals(req.params.get("sku_id"))
                            && String.valueOf(flow.getLongValue("stock_id")).equals(req.params.get("stock_id"))) {
                        rows.add(view(flow));
                    }
                }
                rows.sort((a, b) -> Double.compare(b.getDoubleValue("date"), a.getDoubleValue("date")));
                int[] range = range(req, rows.size());
                JSONObject result = new JSONObject(true);
                result.put("page", range[2]);
                result.put("pages", range[3]);
                result.put("total", rows.size());
                result.put("rows", new JSONArray(new ArrayList<Object>(rows.subList(range[0], range[1]))));
                return Reply.ok(result);
            }
            case "other_stock_sku_list": {
                JSONObject goods = record(req, "erp_goods", req.params.get("sku_id"));
                if (goods == null) {
                    return notExist();
                }
                JSONArray rows = new JSONArray();
                for (JSONObject stock : all(req, "erp_stock")) {
                    boolean self = String.valueOf(stock.getLongValue("id")).equals(req.params.get("stock_id"));
                    if (stock.getLongValue("store_id") == 0 && (!self || "1".equals(req.params.get("include_myself")))) {
                        rows.add(stockRow(goods, stock));
                    }
                }
                return Reply.ok(rows);
            }
            case "batch_list":
            case "batch_number_list": {
                JSONObject goods = record(req, "erp_goods", req.params.get("sku_id"));
                if (goods == null) {
                    return notExist();
                }
                JSONArray rows = new JSONArray();
                JSONArray batches = goods.getJSONArray("batches");
                for (int i = 0; batches != null && i < batches.size(); i++) {
                    JSONObject batch = batches.getJSONObject(i);
                    long stockId = number(req, "stock_id");
                    if (stockId <= 0 || batch.getLongValue("stock_id") == stockId) {
                        JSONObject row = batch.clone();
                        row.put("batch_type", goods.getString("batch_type"));
                        row.put("unit_decimal", goods.getIntValue("unit_decimal"));
                        rows.add(row);
                    }
                }
                return Reply.ok(rows);
            }
            case "stock_taking_detail": {
                JSONObject draft = draft(req, req.params.get("stock_id"));
                if (draft == null) {
                    return Reply.ok(new JSONObject());
                }
                JSONObject result = new JSONObject(true);
                JSONObject header = draft.getJSONObject("header").clone();
                header.put("id", draft.getLongValue("id"));
                header.put("build_date", draft.getDoubleValue("created_at"));
                result.put("header", header);
                JSONArray entries = new JSONArray();
                JSONArray rows = entry(draft, "entry1");
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    JSONObject row = rows.getJSONObject(i).clone();
                    JSONObject goods = record(req, "erp_goods", row.getString("sku_id"));
                    if (goods != null) {
                        row.put("sku_name", goods.getString("name"));
                        row.put("sku_no", goods.getString("number"));
                        row.put("sku_code", goods.getString("stripe_code"));
                        row.put("unit", goods.getString("unit"));
                        row.put("stock_qty", qty(goods, header.getLongValue("stock_id")));
                    }
                    entries.add(row);
                }
                result.put("entry1", entries);
                return Reply.ok(result);
            }
            default:
                return null;
        }
    }

    /** the warehouse's staged stock-taking bill */
    private JSONObject draft(Req req, String stockId) {
        for (JSONObject bill : all(req, "erp/" + STOCK_TAKING)) {
            JSONObject header = bill.getJSONObject("header");
            if (header != null && "Z".equals(bill.getString("bill_status")) && String.valueOf(header.get("stock_id")).equals(stockId)) {
                return bill;
            }
        }
        return null;
    }

    /** the rows of one entry part of a bill kept as {header, entrys: [{name, data}]} */
    private static JSONArray entry(JSONObject bill, String name) {
        JSONArray entrys = bill.getJSONArray("entrys");
        for (int i = 0; entrys != null && i < entrys.size(); i++) {
            if (name.equals(entrys.getJSONObject(i).getString("name"))) {
                return entrys.getJSONObject(i).getJSONArray("data");
            }
        }
        return bill.getJSONArray(name);
    }

    /**
     * Stock-taking bills and suppliers saved as save_data = [{structure, data}]: a header naming
     * data_id saves over that record. Staging a stock-taking bill keeps it as the warehouse's draft
     * (status Z); committing sends it to audit (status S). A supplier gets its edit / delete buttons, and
     * the one who saved it as its manager when it names none.
     */
    private Reply stockTakingBill(Req req, Api api) {
        boolean save = req.action.equals("handler_save_data");
        String objectKey = req.params.get("object_key");
        if (!(STOCK_TAKING.equals(objectKey) || SUPPLIER.equals(objectKey)) || !(save || req.action.equals("handler_new_commit_data"))
                || (SUPPLIER.equals(objectKey) && req.params.get("save_data") == null)) {
            return null;
        }
        Object saveData = JSON.parse(String.valueOf(req.params.get("save_data")));
        if (saveData instanceof JSONArray) {
            for (Object part : (JSONArray) saveData) {
                JSONObject section = (JSONObject) part;
                if ("header".equals(section.getString("structure")) && section.getJSONObject("data") != null
                        && section.getJSONObject("data").get("data_id") != null) {
                    req.params.put("data_id", section.getJSONObject("data").getString("data_id"));
                }
            }
        }
        Reply reply = api.erp(req);
        if (reply.ret == 0 && reply.data instanceof JSONObject && SUPPLIER.equals(objectKey)) {
            JSONObject supplier = store.records.get(((JSONObject) reply.data).getLong("id"));
            if (supplier.get("btns") == null) {
                supplier.put("btns", JSON.parse("{\"bill\": [{\"key\": \"erp_edit\", \"name\": \"编辑\"}, "
                        + "{\"key\": \"erp_delete\", \"name\": \"删除\"}], \"workflow\": [], \"push\": []}"));
            }
            if (supplier.get("manager_id") == null) {
                // a supplier saved with no manager is managed by the one who saved it
                for (JSONObject part : Arrays.asList(supplier, supplier.getJSONObject("header"))) {
                    if (part != null) {
                        part.put("manager_id", me(req).getLongValue("id"));
                        part.put("manager_name", me(req).getString("name"));
                    }
                }
            }
            reply.data = Api.viewOf(supplier);
        } else if (reply.ret == 0 && reply.data instanceof JSONObject) {
            JSONObject bill = store.records.get(((JSONObject) reply.data).getLong("id"));
            bill.put("bill_status", save ? "Z" : "S");
            bill.put("bill_status_name", save ? "暂存" : "审核中");
            bill.getJSONObject("header").put("bill_status", bill.getString("bill_status"));
            reply.data = Api.viewOf(bill);
        }
        return reply;
    }

    /**
     * A customer order sent without the header's is_check=1 whose amount goes over what is left of
     * its customer's credit limit (the customer's credit_limit less its other orders) is refused
     * with code 7, which the order form answers by asking whether to go on; sent again with
     * is_check=1 it is saved.
     */
    private Reply overCredit(Req req) {
        Object saveData = req.params.get("save_data") == null ? null : JSON.parse(req.params.get("save_data"));
        JSONObject header = Api.headerPart(saveData);
        JSONObject customer = header == null ? null : record(req, "customer", header.getString("customer_id"));
        if (!"bill_order_customer".equals(req.params.get("object_key")) || customer == null
                || !customer.containsKey("credit_limit") || "1".equals(header.getString("is_check"))) {
            return null;
        }
        double left = customer.getDoubleValue("credit_limit");
        for (JSONObject order : all(req, "erp/bill_order_customer")) {
            if (customer.getString("id").equals(order.getString("customer_id")) && !order.getString("id").equals(header.getString("id"))) {
                left -= order.getDoubleValue("bill_amount");
            }
        }
        return header.getDoubleValue("bill_amount") <= left ? null
                : Reply.error(7, String.format(java.util.Locale.US, "可用额度为 %.2f，已信用超标，是否继续提交？", left));
    }

    /** the store pick's list (view_key store_pick, one page): the company's stores, those whose name holds the keyword searched */
    private Reply storePick(Req req) {
        if (!req.action.equals("handler_select_list") || !"store_pick".equals(req.params.get("view_key"))) {
            return null;
        }
        String keyword = req.params.get("keyword");
        JSONArray stores = new JSONArray();
        for (JSONObject shop : number(req, "start_index") <= 1 ? all(req, "erp_store") : new ArrayList<JSONObject>()) {
            if (keyword == null || String.valueOf(shop.getString("name")).contains(keyword)) {
                stores.add(storeView(req, shop));
            }
        }
        return Reply.ok(stores);
    }

    /**
     * Bill lists narrowed the way the ERP screens ask: a keyword in the field named by "filter"
     * (supplier search), or other_params {relation_type: customer, customer_id} (a customer's bills).
     */
    private Reply billList(Req req, Api api) {
        if (!req.action.equals("handler_select_list") && !req.action.equals("handler_relation_list")) {
            return null;
        }
        String keyword = req.params.get("keyword");
        String field = req.params.get("filter");
        Object other = req.params.get("other_params") == null ? null : JSON.parse(req.params.get("other_params"));
        String relation = other instanceof JSONObject ? ((JSONObject) other).getString("relation_type") : null;
        String customer = "customer".equals(relation) || "sale_report_customer".equals(relation)
                ? ((JSONObject) other).getString("customer_id") : null;
        // the sales report's drill-down: one customer's or one salesman's (saler_id) orders
        String saler = "sale_report_customer".equals(relation) ? ((JSONObject) other).getString("saler_id") : null;
        if ((keyword == null || field == null) && customer == null && saler == null) {
            return null;
        }
        if (other instanceof JSONObject) {
            req.params.remove("other_params");
        }
        Reply reply = api.erp(req);
        if (reply.ret != 0 || !(reply.data instanceof JSONArray)) {
            return reply;
        }
        JSONArray rows = new JSONArray();
        for (Object item : (JSONArray) reply.data) {
            JSONObject row = (JSONObject) item;
            JSONObject header = row.getJSONObject("header") == null ? row : row.getJSONObject("header");
            if ((keyword == null || field == null || String.valueOf(header.getString(field)).contains(keyword))
                    && (customer == null || customer.equals(header.getString("customer_id")))
                    && (saler == null || saler.equals(header.getString("saler_id")))) {
                rows.add(row);
            }
        }
        reply.data = rows;
        return reply;
    }

    // ------------------------------------------------------------------ goods

    private Reply product(Req req) {
        switch (req.action) {
            case "get_fuzzy_search":
            case "sales_rows": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject goods : goods(req)) {
                    JSONObject row = goodsView(goods);
                    row.put("stock_qty", total(goods));
                    rows.add(row);
                }
                return Reply.ok(skuPage(req, rows));
            }
            case "get_goods_related": {
                JSONObject result = new JSONObject(true);
                JSONArray types = new JSONArray();
                for (JSONObject type : all(req, "erp_goods_type")) {
                    JSONObject view = view(type);
                    int children = 0;
                    for (JSONObject other : all(req, "erp_goods_type")) {
                        children += other.getLongValue("parentid") == type.getLongValue("id") ? 1 : 0;
                    }
                    view.put("child_count", children);
                    types.add(view);
                }
                JSONArray brands = new JSONArray();
                for (JSONObject brand : all(req, "erp_brand")) {
                    brands.add(view(brand));
                }
                result.put("product_type", types);
                result.put("product_brand", brands);
                return Reply.ok(result);
            }
            case "goods_detail": {
                JSONObject goods = record(req, "erp_goods", req.params.get("sku_id"));
                if (goods == null) {
                    return notExist();
                }
                JSONObject detail = goodsView(goods);
                detail.put("stock_qty", total(goods));
                JSONArray skus = new JSONArray();
                for (JSONObject other : all(req, "erp_goods")) {
                    if (other.getLongValue("product_id") == goods.getLongValue("product_id")) {
                        skus.add(goodsView(other));
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("detail", detail);
                result.put("sku_list", skus);
                result.put("sale_activity", new JSONArray());
                return Reply.ok(result);
            }
            case "sale_activity_list": {
                // a form sale's promotions: the store's, as the till has them (seed document erp_basic/store_promotion of the store)
                Object promotions = store.documents.get(Store.docKey("erp_basic/store_promotion", "c" + me(req).getLongValue("company_id"), req.params));
                return Reply.ok(promotions instanceof JSONArray ? promotions : new JSONArray());
            }
            case "get_sku_increment_state": {
                JSONObject state = new JSONObject(true);
                state.put("version", true);
                state.put("size", all(req, "erp_goods").size() + "条");
                return Reply.ok(state);
            }
            case "sku_increment_list": {
                JSONArray rows = new JSONArray();
                for (JSONObject goods : all(req, "erp_goods")) {
                    JSONObject row = new JSONObject(true);
                    row.put("sku_id", goods.getLongValue("id"));
                    row.put("name", goods.getString("name"));
                    row.put("number", goods.getString("number"));
                    row.put("stripe_code", goods.getString("stripe_code"));
                    row.put("unit", goods.getString("unit"));
                    row.put("parentname", goods.getString("parentname"));
                    row.put("property_value", goods.getString("property_value"));
                    row.put("pic_url", goods.getString("thumbnail_pic"));
                    rows.add(row);
                }
                return Reply.ok(rows);
            }
            default:
                return null;
        }
    }

    /** the goods the request's search text, type, brand and sku ids pick */
    private List<JSONObject> goods(Req req) {
        String search = req.params.get("search_content");
        String type = req.params.get("product_type");
        Object other = req.params.get("other_params") == null ? null : JSON.parse(req.params.get("other_params"));
        long brand = other instanceof JSONObject ? ((JSONObject) other).getLongValue("brand_id") : 0;
        Object skuIds = req.params.get("sku_ids") == null ? null : JSON.parse(req.params.get("sku_ids"));
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject goods : all(req, "erp_goods")) {
            String typeId = String.valueOf(goods.getString("type_long_id"));
            if (search != null && !search.trim().isEmpty() && !(contains(goods, "name", search.trim())
                    || contains(goods, "number", search.trim()) || contains(goods, "stripe_code", search.trim()))) {
                continue;
            }
            if (type != null && !type.isEmpty() && !(typeId.equals(type) || typeId.startsWith(type + ","))) {
                continue;
            }
            if (brand > 0 && goods.getLongValue("brand_id") != brand) {
                continue;
            }
            if (skuIds instanceof JSONArray && !((JSONArray) skuIds).isEmpty()
                    && !((JSONArray) skuIds).contains(goods.getLong("id")) && !((JSONArray) skuIds).contains(goods.getInteger("id"))) {
                continue;
            }
            result.add(goods);
        }
        return result;
    }

    private static boolean contains(JSONObject goods, String field, String text) {
        String value = goods.getString(field);
        return value != null && value.toLowerCase().contains(text.toLowerCase());
    }

    private JSONObject goodsView(JSONObject goods) {
        JSONObject view = view(goods);
        view.remove("stocks");
        view.remove("batches");
        view.put("sku_id", goods.getLongValue("id"));
        return view;
    }

    private static double qty(JSONObject goods, long stockId) {
        JSONObject stocks = goods.getJSONObject("stocks");
        return stocks == null ? 0 : stocks.getDoubleValue(String.valueOf(stockId));
    }

    private static double total(JSONObject goods) {
        double sum = 0;
        JSONObject stocks = goods.getJSONObject("stocks");
        if (stocks != null) {
            for (String stockId : stocks.keySet()) {
                sum += stocks.getDoubleValue(stockId);
            }
        }
        return sum;
    }

    /** {page, pages, total, sku_list} of the page the request asks for (page, count / page_size) */
    private JSONObject skuPage(Req req, List<JSONObject> rows) {
        int[] range = range(req, rows.size());
        JSONObject result = new JSONObject(true);
        result.put("page", range[2]);
        result.put("pages", range[3]);
        result.put("total", rows.size());
        result.put("sku_list", new JSONArray(new ArrayList<Object>(rows.subList(range[0], range[1]))));
        return result;
    }

    /** [from, to, page, pages] */
    private static int[] range(Req req, int total) {
        int size = (int) Math.max(1, number(req, "count") > 0 ? number(req, "count") : number(req, "page_size") > 0 ? number(req, "page_size") : 20);
        int page = (int) Math.max(1, number(req, "page"));
        int from = Math.min(total, (page - 1) * size);
        return new int[]{from, Math.min(total, from + size), page, Math.max(1, (total + size - 1) / size)};
    }

    // ------------------------------------------------------------------ helpers

    private List<JSONObject> all(Req req, String coll) {
        List<JSONObject> result = new ArrayList<>();
        long company = req.session.user.getLongValue("company_id");
        for (JSONObject record : store.records.values()) {
            if (coll.equals(record.getString("_coll")) && (!record.containsKey("company_id") || record.getLongValue("company_id") == company)) {
                result.add(record);
            }
        }
        return result;
    }

    private JSONObject record(Req req, String coll, String id) {
        for (JSONObject record : all(req, coll)) {
            if (String.valueOf(record.getLongValue("id")).equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject me(Req req) {
        return req.session.user;
    }

    private static long number(Req req, String name) {
        try {
            return (long) Double.parseDouble(req.params.get(name));
        } catch (Exception e) {
            return 0;
        }
    }

    private static JSONObject view(JSONObject record) {
        return Api.viewOf(record);
    }

    private static Reply notExist() {
        return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
    }
}
