/*
 * Backend stand-in (test only): the routes. Special families (login/account, company, users, org,
 * chat, talk, documents, ERP bills, attendance, home messages) are handled by name; every other
 * path is answered generically from its action name over one record store:
 *   list | *_list | *_timeline | search*      -> array of records of the collection (= module)
 *   *_page -> {cache_key, page, pages, data}   *_rows -> {rows, total, page, pages}
 *   changes | *_changes -> {create_data, update_time}
 *   show | show_* | *_detail                   -> one record by id (post_id, data_id, id, ...)
 *   create* | add* | upload*                   -> new record;  update* | edit* | modify* -> merge
 *   delete* | destroy* | remove*               -> delete, data true
 *   get_<doc> / set_<doc> | save_<doc>         -> stored document (seed.json or written by the app)
 *   *_count                                    -> [{app_type, row_nums}] of related records
 *   anything else                              -> action on one record: fields merged, logged
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.stubserver.StubServer.Reply;
import com.jw.iworker.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Routes each request: a few exact paths first, then the Work, Cashier and Erp handlers, whose
 * non-null reply ends the search, then a switch on the module name, and last generic, which reads
 * the action name as a list, detail, create, update, delete, document or other step over the
 * shared Store. Several module handlers return null for actions they do not take, and handle then
 * passes the request to generic. Records are JSONObjects in store.records keyed by id, with their
 * collection in _coll; most lookups compare the record's company_id with the caller's session
 * through sameCompany, which lets records without one through. Documents sit in store.documents
 * under keys built by Store.docKey, and getDocument picks the match naming the most keys, so a
 * company or user scope outranks the * scope. Chat messages are also pushed to members through
 * socketIo, and file addresses use the host the latest request came by.
 */
class Api {

    static final int NOT_EXIST = 10010;

    /** parameters that identify the record a detail / update / action route is about, in order */
    private static final String[] ID_KEYS = {"comment_id", "data_id", "post_id", "id", "group_id", "invite_id", "bill_id", "member_id"};
    /** parameters that are paging, signing or client bookkeeping, never record fields or filters */
    private static final List<String> SKIP = Arrays.asList("post_token", "count", "since_time", "max_time", "since_id", "max_id",
            "update_time", "start_index", "page_size", "page_index", "page", "rows", "current_page", "page_count", "cache_key",
            "access_token", "ids", "order_by", "client_version", "api_version", "keyword", "search", "date_type", "all");
    /** fields the store sets itself, never taken from a request */
    private static final List<String> OWN_FIELDS = Arrays.asList("id", "created_at", "user", "company_id", "sender", "logs");
    /** fields through which a record points at a customer / project / business / post */
    private static final String[] RELATED_KEYS = {"customer", "project", "business", "customer_id", "project_id", "business_id", "post_id", "source_post_id"};

    private final Store store;
    private final SocketIo socketIo;
    /** tasks, task flows, approvals and work plans (Work.java) */
    private final Work work;
    /** the store cashier's bills, payments and members (Cashier.java) */
    final Cashier cashier;
    /** ERP goods, stores, warehouses, stock and stock taking (Erp.java) */
    private final Erp erpGoods;
    private final Random random = new Random();
    /** the Host the app reached the stand-in by, for the file addresses given back */
    private String host = "127.0.0.1";

    Api(Store store, SocketIo socketIo) {
        this.store = store;
        this.socketIo = socketIo;
        this.work = new Work(store, this);
        this.cashier = new Cashier(store);
        this.erpGoods = new Erp(store);
    }

    Reply handle(Req req) {
        if (req.host != null) {
            host = req.host;
        }
        if (req.module == null) {
            return Reply.error(40400, "没有这个接口: " + req.rel);
        }
        if (req.rel.equals("report/get_h5_versions.json")) {
            return h5Versions(req);
        }
        if (req.rel.equals("h5/post_list.json") && req.params.get("report_item_key") != null) {
            // a report's time line: the records of the kind the report item names
            String kind = req.params.remove("report_item_key");
            req.module = kind.equals("attend") ? "leave" : kind;
            req.action = "list";
            req.rel = req.module + "/list.json";
            return handle(req);
        }
        if (req.rel.equals("customer_manage/backsection.json")) {
            return backSections(req);
        }
        if (req.rel.equals("report/set_report_sort.json")) {
            return reportSort(req);
        }
        Reply work = this.work.handle(req);
        if (work != null) {
            return work;
        }
        Reply cashier = this.cashier.handle(req);
        if (cashier != null) {
            return cashier;
        }
        Reply erpGoods = this.erpGoods.handle(req, this);
        if (erpGoods != null) {
            return erpGoods;
        }
        switch (req.module) {
            case "oauth":
                return login(req);
            case "account":
                return account(req);
            case "company":
                return company(req);
            case "users":
                return users(req);
            case "org":
                return org(req);
            case "chat":
                return chat(req);
            case "talk":
                return talk(req);
            case "document":
                return document(req);
            case "message":
                return homeMessages(req);
            case "application": {
                Reply apps = application(req);
                return apps != null ? apps : generic(req);
            }
            case "notification":
                return notifications(req);
            case "invite":
                return invite(req);
            case "status":
                return status(req);
            case "group":
                return group(req);
            case "schedule":
                return schedule(req);
            case "filter":
                return filter(req);
            case "salary":
                return salary(req);
            case "erp_membership":
                return membership(req);
            case "customer_address":
                return customerAddresses(req);
            case "customer":
            case "business":
            case "project":
            case "ppc": {
                Reply ppc = ppc(req);
                return ppc != null ? ppc : generic(req);
            }
            case "location":
                return location(req);
            case "attend":
                Reply attend = attend(req);
                return attend != null ? attend : generic(req);
            case "comment":
                return comment(req);
            case "erp_client_tools":
                Reply erp = erp(req);
                return erp != null ? erp : generic(req);
            case "bizflow": {
                Reply event = bizflowEvent(req);
                return event != null ? event : generic(req);
            }
            case "erp_product": {
                Reply goods = goods(req);
                return goods != null ? goods : generic(req);
            }
            default:
                return generic(req);
        }
    }

    // ------------------------------------------------------------------ generic

    Reply generic(Req req) {
        String act = req.action;
        String coll = req.module;
        String kind = kind(req);
        for (String key : store.apptypes.keySet()) {
            if (key.endsWith("/" + req.module)) {
                // a module named after a kind of record, e.g. leave/... -> the leave requests in flow
                coll = key.substring(0, key.indexOf('/'));
                kind = key;
            }
        }
        if (act.equals("list") || act.equals("timeline") || act.endsWith("_list") || act.endsWith("_timeline") || act.startsWith("search")) {
            List<JSONObject> found = find(req, coll, kind);
            if ("flow/expenses".equals(kind) && "flow".equals(req.module) && act.startsWith("expenses_")) {
                // the 费用 lists (flow/expenses_*_list) hold the fee applications too, as their AFR count counts them
                found.addAll(find(req, coll, "flow/feeapply"));
                found.sort(NEWEST_FIRST);
            }
            return Reply.ok(new JSONArray(new ArrayList<Object>(page(req, found, true))));
        }
        if (act.endsWith("_page")) {
            return Reply.ok(pageObject(req, find(req, coll, kind)));
        }
        if (act.endsWith("_rows")) {
            return Reply.ok(rowsObject(req, find(req, coll, kind)));
        }
        if (act.equals("changes") || act.endsWith("_changes")) {
            JSONObject changes = new JSONObject();
            changes.put("create_data", new JSONArray(new ArrayList<Object>(page(req, find(req, coll, kind), true))));
            changes.put("update_time", now());
            return Reply.ok(changes);
        }
        if (act.equals("show") || act.startsWith("show_") || act.endsWith("_detail")) {
            JSONObject record = byId(req);
            return record == null ? notExist() : Reply.ok(isPpc(record) ? ppcView(req, record) : view(record));
        }
        String verb = act.split("_")[0];
        switch (verb) {
            case "create":
            case "add":
            case "upload":
                return Reply.ok(view(create(req, coll, kind)));
            case "update":
            case "edit":
            case "modify": {
                JSONObject record = byId(req);
                if (record == null) {
                    return notExist();
                }
                merge(req, record);
                if (!req.params.containsKey("text") && (req.params.containsKey("status") || req.params.containsKey("content"))) {
                    // the shown text follows what was sent as status / content, as on create
                    record.put("text", req.params.containsKey("status") ? req.params.get("status") : req.params.get("content"));
                }
                return Reply.ok(view(record));
            }
            case "delete":
            case "destroy":
            case "remove":
                return delete(req);
            case "get":
                return getDocument(req, docPath(req), "c" + companyId(req));
            case "set":
            case "save":
                return Reply.ok(setDocument(req, docPath(req), "c" + companyId(req)));
            default:
                break;
        }
        if (act.endsWith("_count")) {
            return Reply.ok(count(req));
        }
        // an action on one record: its fields are set from the request and the step is logged
        JSONObject record = byId(req);
        if (record == null) {
            return notExist();
        }
        merge(req, record);
        JSONArray logs = record.getJSONArray("logs");
        if (logs == null) {
            logs = new JSONArray();
            record.put("logs", logs);
        }
        JSONObject log = new JSONObject(true);
        log.put("action", req.rel);
        log.put("user", store.userView(me(req)));
        log.put("reason", req.params.get("reason"));
        log.put("time", now());
        logs.add(log);
        return Reply.ok(view(record));
    }

    /**
     * The return-money records (customer_manage/backsection.json): the bills the create screen
     * stores (erp/bill_actual_returned_money) as approvals of kind flow/back, of one maker (user_id)
     * or of the members of one department (org_id), paged by since_time / max_time and count.
     */
    private Reply backSections(Req req) {
        long userId = first(req, -1, "user_id");
        long orgId = first(req, -1, "org_id");
        List<JSONObject> bills = new ArrayList<>();
        for (JSONObject bill : find(req, "erp/bill_actual_returned_money", null)) {
            JSONObject maker = bill.getJSONObject("user") == null ? null : store.user(bill.getJSONObject("user").getLongValue("id"));
            if ((userId < 0 || (maker != null && maker.getLongValue("id") == userId))
                    && (orgId < 0 || (maker != null && maker.getLongValue("org_id") == orgId))) {
                bills.add(bill);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject row : page(req, bills, true)) {
            row.put("apptype", store.apptypes.getIntValue("flow/back"));
            if (!(row.get("audit_user") instanceof JSONObject)) {
                // the auditors the bill was sent to (a list) are not an approval's current approver
                row.remove("audit_user");
            }
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * The report sort editor's order (report_orders): the report categories, or the reports of one
     * category (its popup's), kept as the company's report/report_sort that get_report_sort answers.
     */
    private Reply reportSort(Req req) {
        String key = Store.docKey("report/report_sort", "c" + companyId(req), new JSONObject());
        JSONArray sent = JSON.parseArray(req.params.get("report_orders"));
        Object saved = store.documents.get(key);
        for (Object category : saved instanceof JSONArray ? (JSONArray) saved : new JSONArray()) {
            JSONArray items = ((JSONObject) category).getJSONArray("item");
            for (Object item : items == null ? new JSONArray() : items) {
                if (((JSONObject) item).getLongValue("id") == sent.getJSONObject(0).getLongValue("id")) {
                    ((JSONObject) category).put("item", sent);
                    return Reply.ok(new JSONObject());
                }
            }
        }
        store.documents.put(key, sent);
        return Reply.ok(new JSONObject());
    }

    /** the apptype a create / list route names, e.g. flow/create_leave -> "flow/leave" */
    private String kind(Req req) {
        for (String word : req.action.split("_")) {
            String key = req.module + "/" + word;
            if (store.apptypes.containsKey(key)) {
                return key;
            }
        }
        return null;
    }

    private List<JSONObject> find(Req req, String coll, String kind) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            if (coll.equals(record.getString("_coll")) && sameCompany(req, record)
                    && (kind == null || store.apptypes.getIntValue(kind) == record.getIntValue("apptype")) && matches(req, record)) {
                result.add(record);
            }
        }
        result.sort(NEWEST_FIRST);
        return result;
    }

    private static final Comparator<JSONObject> NEWEST_FIRST = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("created_at"))
            .thenComparingLong(r -> r.getLongValue("id")).reversed();

    private boolean sameCompany(Req req, JSONObject record) {
        return !record.containsKey("company_id") || record.getLongValue("company_id") == companyId(req);
    }

    /**
     * request parameters that name a field the record has must equal it; a post_id (a customer,
     * project or business whose list this is) must be one the record points at, and a date_type
     * (week, month, year) the period it was made in; a list of the CRM directory keeps, as its
     * counter counts, the records about a customer the user sees
     */
    private boolean matches(Req req, JSONObject record) {
        String about = req.params.get("post_id");
        boolean directory = req.action != null && (req.action.endsWith("directory_list") || "attend/customer_list.json".equals(req.rel));
        if ((about != null && about.matches("\\d+") && isPpc(store.records.get(Long.parseLong(about))) && !pointsAt(record, about))
                || record.getDoubleValue("created_at") < periodStart(req.params.get("date_type")) || (directory && !aboutCustomer(req, record))) {
            return false;
        }
        for (Map.Entry<String, String> param : req.params.entrySet()) {
            String value = param.getValue();
            if (SKIP.contains(param.getKey()) || value == null || value.isEmpty() || value.equals("0") || value.equals("-1")
                    || value.equals("null") || !record.containsKey(param.getKey())) {
                continue;
            }
            Object field = record.get(param.getKey());
            if (field instanceof JSONObject) {
                field = ((JSONObject) field).get("id");
            }
            if (!value.equals(String.valueOf(field))) {
                return false;
            }
        }
        return true;
    }

    /** since_time/max_time (seconds), since_id/max_id, then count or an offset window */
    private List<JSONObject> page(Req req, List<JSONObject> records, boolean window) {
        double sinceTime = number(req, "since_time");
        double maxTime = number(req, "max_time");
        double sinceId = number(req, "since_id");
        double maxId = number(req, "max_id");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : records) {
            double time = record.getDoubleValue("created_at");
            long id = record.getLongValue("id");
            if ((sinceTime > 0 && time <= sinceTime) || (maxTime > 0 && time >= maxTime)
                    || (sinceId > 0 && id <= sinceId) || (maxId > 0 && id >= maxId)) {
                continue;
            }
            result.add(view(record));
        }
        if (!window) {
            return result;
        }
        int[] range = range(req, result.size());
        return result.subList(range[0], range[1]);
    }

    /** [from, to) of the page the request asks for */
    private int[] range(Req req, int total) {
        int size = (int) first(req, 20, "page_size", "rows", "page_count", "count");
        // the app sends start_index as a page number from 1 (ToolsListActivity, ErpBillListActivity ...)
        int pageNo = (int) first(req, 1, "start_index", "page_index", "current_page", "page");
        int from = Math.max(0, pageNo - 1) * size;
        from = Math.min(Math.max(0, from), total);
        return new int[]{from, Math.min(total, from + size)};
    }

    private JSONObject pageObject(Req req, List<JSONObject> records) {
        List<JSONObject> all = page(req, records, false);
        int[] range = range(req, all.size());
        int size = (int) first(req, 20, "page_count", "count", "page_size", "rows");
        JSONObject result = new JSONObject(true);
        result.put("cache_key", req.params.getOrDefault("cache_key", req.rel));
        result.put("page", (int) first(req, 1, "current_page", "page"));
        result.put("pages", Math.max(1, (all.size() + size - 1) / size));
        result.put("data", new JSONArray(new ArrayList<Object>(all.subList(range[0], range[1]))));
        return result;
    }

    private JSONObject rowsObject(Req req, List<JSONObject> records) {
        List<JSONObject> all = page(req, records, false);
        int[] range = range(req, all.size());
        int size = (int) first(req, 20, "page_size", "rows", "page_count", "count");
        JSONObject result = new JSONObject(true);
        result.put("rows", new JSONArray(new ArrayList<Object>(all.subList(range[0], range[1]))));
        result.put("total", all.size());
        result.put("page", range[0] / size + 1);
        result.put("pages", Math.max(1, (all.size() + size - 1) / size));
        return result;
    }

    private JSONObject byId(Req req) {
        for (String key : ID_KEYS) {
            String value = req.params.get(key);
            if (value != null && value.matches("\\d+")) {
                JSONObject record = store.records.get(Long.parseLong(value));
                if (record != null && sameCompany(req, record)) {
                    return record;
                }
            }
        }
        return null;
    }

    private JSONObject create(Req req, String coll, String kind) {
        JSONObject record = new JSONObject(true);
        record.put("id", store.nextId());
        record.put("_coll", coll);
        record.put("created_at", now());
        record.put("lastreply", now());
        record.put("company_id", companyId(req));
        record.put("user", store.userView(me(req)));
        record.put("source", "手机");
        Integer apptype = kind != null ? store.apptypes.getInteger(kind) : store.apptypes.getInteger(coll);
        if (apptype != null) {
            record.put("apptype", apptype);
        }
        merge(req, record);
        if (!record.containsKey("text")) {
            String text = req.params.containsKey("status") ? req.params.get("status") : req.params.get("content");
            if (text != null) {
                record.put("text", text);
            }
        }
        store.records.put(record.getLong("id"), record);
        return record;
    }

    /** request parameters (JSON text parsed) and uploaded files into the record */
    private void merge(Req req, JSONObject record) {
        for (Map.Entry<String, String> param : req.params.entrySet()) {
            if (!SKIP.contains(param.getKey()) && !OWN_FIELDS.contains(param.getKey()) && !Arrays.asList(ID_KEYS).contains(param.getKey())) {
                record.put(param.getKey(), value(param.getValue()));
            }
        }
        Object saveData = record.get("save_data");
        if (saveData instanceof JSONArray) {
            // template bills (NewTemplatePresenter) travel as save_data = [{structure, data}...]: the
            // "header" part and the entry parts, kept as {header, entrys: [{name, data}]}
            JSONObject bill = new JSONObject(true);
            JSONArray entrys = new JSONArray();
            for (Object part : (JSONArray) saveData) {
                JSONObject section = (JSONObject) part;
                if ("header".equals(section.getString("structure"))) {
                    bill.put("header", section.get("data"));
                } else {
                    JSONObject entry = new JSONObject(true);
                    entry.put("name", section.getString("structure"));
                    entry.put("data", section.get("data"));
                    entrys.add(entry);
                }
            }
            JSONObject old = record.getJSONObject("header");
            if (old != null && bill.get("header") instanceof JSONObject) {
                JSONObject header = old.clone();
                header.putAll(bill.getJSONObject("header"));
                bill.put("header", header);
            }
            bill.put("entrys", entrys);
            saveData = bill;
        }
        if (saveData instanceof JSONObject && ((JSONObject) saveData).get("header") instanceof JSONObject) {
            // ERP bills travel as save_data = {header, entry...}
            JSONObject header = ((JSONObject) saveData).getJSONObject("header");
            record.putAll((JSONObject) saveData);
            for (Map.Entry<String, Object> field : header.entrySet()) {
                if (!field.getKey().equals("id")) {
                    record.put(field.getKey(), field.getValue());
                }
            }
            record.remove("save_data");
        }
        for (Store.Upload upload : req.uploads) {
            boolean picture = upload.partName != null && (upload.partName.startsWith("image") || upload.partName.equals("photo"));
            String listName = picture ? "pictures" : (upload.partName != null && upload.partName.equals("media") ? "media" : "files");
            attach(record, listName, upload);
        }
        // attachments put on the file server first (ToolsFileAndImageView) come as their keys; removed ones by id
        Object keys = value(req.params.get("attach_keys"));
        for (Object key : keys instanceof JSONArray ? (JSONArray) keys : new JSONArray()) {
            Store.Upload upload = store.files.get(Long.parseLong(String.valueOf(key)));
            String listName = upload.fileName.matches("(?i).*\\.(jpe?g|png|gif|bmp)") ? "pictures" : "files";
            attach(record, listName, upload);
        }
        Object removed = value(req.params.get("removed_attaches"));
        List<String> gone = removed instanceof JSONArray ? ((JSONArray) removed).toJavaList(String.class) : new ArrayList<>();
        for (String listName : new String[]{"pictures", "files"}) {
            if (record.getJSONArray(listName) != null) {
                record.getJSONArray(listName).removeIf(file -> gone.contains(((JSONObject) file).getString("id")));
            }
        }
        record.put("update_time", now());
        record.put("lastreply", now());
    }

    /** the file at the end of the record's list of that name (pictures, files, media), made when it has none */
    void attach(JSONObject record, String listName, Store.Upload upload) {
        if (record.getJSONArray(listName) == null) {
            record.put(listName, new JSONArray());
        }
        record.getJSONArray(listName).add(fileView(upload));
    }

    private Reply delete(Req req) {
        List<Long> ids = new ArrayList<>();
        for (String key : new String[]{"delete_ids", "bill_ids", "ids"}) {
            Object value = value(req.params.get(key));
            if (value instanceof JSONArray) {
                for (Object id : (JSONArray) value) {
                    ids.add(Long.parseLong(String.valueOf(id)));
                }
            } else if (value instanceof String && !((String) value).isEmpty()) {
                for (String id : ((String) value).split(",")) {
                    ids.add(Long.parseLong(id.trim()));
                }
            }
        }
        if (ids.isEmpty()) {
            JSONObject record = byId(req);
            if (record == null) {
                return notExist();
            }
            ids.add(record.getLong("id"));
        }
        for (Long id : ids) {
            JSONObject record = store.records.get(id);
            if (record != null && sameCompany(req, record)) {
                store.records.remove(id);
            }
        }
        return Reply.ok(true);
    }

    /** the app_type under which the detail screens count a record, by its apptype or (ERP bills) its collection */
    private static final Map<String, String> COUNT_KEYS = Map.ofEntries(Map.entry("1", "POST"), Map.entry("8", "POST"),
            Map.entry("9", "POST"), Map.entry("2", "TASK"), Map.entry("10", "WORKPLAN"), Map.entry("6", "WORKFLOW"),
            Map.entry("7", "WORKFLOW"), Map.entry("11", "WORKFLOW"), Map.entry("3", "AFR"), Map.entry("14", "AFR"),
            Map.entry("12", "BACKSECTION"), Map.entry("5", "PROJECT"), Map.entry("13", "BUSINESS"), Map.entry("15", "TASKFLOW"),
            Map.entry("erp/bill_order_customer", "CUSTOMER_ORDER"), Map.entry("erp/bill_contract", "CONTRACT"),
            Map.entry("erp/bill_expect_returned_money", "EXPECT_BACKSECTION"));

    /** [{app_type, row_nums}] over the records that point at post_id */
    private JSONArray count(Req req) {
        String target = req.params.get("post_id");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject record : store.records.values()) {
            String kind = countKey(record);
            if (!sameCompany(req, record) || kind == null) {
                continue;
            }
            if (target == null || pointsAt(record, target)) {
                counts.merge(kind, 1, Integer::sum);
            }
        }
        JSONArray result = new JSONArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("app_type", entry.getKey());
            row.put("row_nums", entry.getValue());
            result.add(row);
        }
        return result;
    }

    private static String countKey(JSONObject record) {
        return COUNT_KEYS.get(record.containsKey("apptype") ? record.getString("apptype") : record.getString("_coll"));
    }

    /** the kinds a detail's 动态 row sums (BasePPCDetailActivity) and its list shows (DynamicListActivity) */
    private static final List<String> DYNAMIC_KINDS = Arrays.asList("POST", "TASK", "WORKPLAN", "WORKFLOW");

    /** whether one of the record's RELATED_KEYS points at the record of this id */
    private static boolean pointsAt(JSONObject record, String target) {
        boolean related = false;
        for (String key : RELATED_KEYS) {
            Object field = record.get(key);
            if (field instanceof JSONObject) {
                field = ((JSONObject) field).get("id");
            }
            related |= target.equals(String.valueOf(field));
        }
        return related;
    }

    // ------------------------------------------------------------------ documents

    private String docPath(Req req) {
        String noun = req.action.replaceFirst("^(get|set|save)_", "");
        return req.module + "/" + noun;
    }

    private Reply getDocument(Req req, String path, String scope) {
        Object best = null;
        int bestKeys = -1;
        for (Map.Entry<String, Object> doc : store.documents.entrySet()) {
            String[] parts = doc.getKey().split("\\|");
            if (!parts[0].equals(path) || !(parts[1].equals(scope) || parts[1].equals("*"))) {
                continue;
            }
            boolean all = true;
            for (int i = 2; i < parts.length; i++) {
                String[] pair = parts[i].split("=", 2);
                all &= pair[1].equals(req.params.get(pair[0]));
            }
            int keys = parts.length - 2 + (parts[1].equals("*") ? 0 : 1);
            if (all && keys > bestKeys) {
                best = doc.getValue();
                bestKeys = keys;
            }
        }
        return best == null ? notExist() : Reply.ok(best);
    }

    private JSONObject setDocument(Req req, String path, String scope) {
        String key = Store.docKey(path, scope, req.params);
        Object old = store.documents.get(key);
        JSONObject doc = old instanceof JSONObject ? (JSONObject) old : new JSONObject(true);
        for (Map.Entry<String, String> param : req.params.entrySet()) {
            if (!SKIP.contains(param.getKey())) {
                doc.put(param.getKey(), value(param.getValue()));
            }
        }
        for (Store.Upload upload : req.uploads) {
            doc.put(upload.partName == null || upload.partName.isEmpty() ? "file" : upload.partName, fileView(upload));
        }
        store.documents.put(key, doc);
        return doc;
    }

    // ------------------------------------------------------------------ login, account, company, users, org

    private Reply login(Req req) {
        if (!req.action.equals("access_token")) {
            return Reply.error(40400, "没有这个接口: " + req.rel);
        }
        String account = req.params.get("x_auth_username");
        List<JSONObject> memberships = store.usersOfAccount(account);
        if (memberships.isEmpty() || !memberships.get(0).getString("password").equals(req.params.get("x_auth_password"))) {
            return Reply.error(21300, "账号或密码错误");
        }
        JSONObject user = memberships.get(0);
        for (JSONObject membership : memberships) {
            JSONObject company = store.company(membership.getLongValue("company_id"));
            if (company != null && company.getBooleanValue("is_default")) {
                user = membership;
            }
        }
        JSONObject data = tokenReply(store.newSession(user, user.getString("account")));
        data.put("file_server_url", "http://" + req.host + "/fileserver/upload");
        return Reply.ok(data);
    }

    private JSONObject tokenReply(Store.Session session) {
        JSONObject data = new JSONObject(true);
        data.put("oauth_token", session.token);
        data.put("oauth_token_secret", session.tokenSecret);
        data.put("user", store.userView(session.user));
        return data;
    }

    private Reply account(Req req) {
        String account = req.params.get("account");
        switch (req.action) {
            case "register_code":
                if (!store.usersOfAccount(account).isEmpty()) {
                    return Reply.error(20101, "该账号已注册");
                }
                store.codes.put(account, String.format("%05d", random.nextInt(100000)));
                return Reply.ok(true);
            case "forget_password_code":
                if (store.usersOfAccount(account).isEmpty()) {
                    return Reply.error(20103, "账号不存在");
                }
                store.codes.put(account, String.format("%05d", random.nextInt(100000)));
                return Reply.ok(true);
            case "check_register_code":
                return codeMatches(account, req.params.get("code")) ? Reply.ok(true) : Reply.error(20102, "验证码错误");
            case "register": {
                if (!codeMatches(account, req.params.get("key"))) {
                    return Reply.error(20102, "验证码错误");
                }
                if (!store.usersOfAccount(account).isEmpty()) {
                    return Reply.error(20101, "该账号已注册");
                }
                JSONObject person = new JSONObject(true);
                person.put("account", account);
                person.put("password", req.params.get("password"));
                person.put("name", req.params.get("fullname"));
                person.put("phone", account);
                JSONObject user = join(person, newCompany(req.params.get("company")));
                store.codes.remove(account);
                return Reply.ok(tokenReply(store.newSession(user, account)));
            }
            case "reset_password": {
                if (!codeMatches(account, req.params.get("code"))) {
                    return Reply.error(20102, "验证码错误");
                }
                for (JSONObject user : store.usersOfAccount(account)) {
                    user.put("password", req.params.get("password"));
                }
                store.codes.remove(account);
                return Reply.ok(true);
            }
            case "modify_password": {
                List<JSONObject> memberships = store.usersOfAccount(req.session.account);
                if (!memberships.get(0).getString("password").equals(req.params.get("old_password"))) {
                    return Reply.error(20105, "原密码错误");
                }
                if (!String.valueOf(req.params.get("new_password")).equals(req.params.get("check_password"))) {
                    return Reply.error(20106, "两次输入的密码不一致");
                }
                for (JSONObject user : memberships) {
                    user.put("password", req.params.get("new_password"));
                }
                return Reply.ok(true);
            }
            case "verify_credentials": {
                String companyId = req.params.get("company_id");
                if (companyId != null) {
                    for (JSONObject membership : store.usersOfAccount(req.session.account)) {
                        if (companyId.equals(membership.getString("company_id"))) {
                            req.session.user = membership;
                        }
                    }
                }
                return Reply.ok(store.userView(req.session.user));
            }
            case "client_api": {
                if (!store.consumerKey.equals(req.params.get("consumer_key"))) {
                    return Reply.error(20104, "无效的 key");
                }
                JSONObject api = new JSONObject(true);
                api.put("api_url", "http://" + req.host);
                api.put("socket_url", "http://" + req.host);
                api.put("file_server_url", "http://" + req.host + "/fileserver/upload");
                return Reply.ok(api);
            }
            case "update_signature":
                return Reply.ok(setDocument(req, "account/signature", "u" + me(req).getLongValue("id")));
            case "delete_signature": {
                // the removed signature, as the app reads an object back
                Object removed = store.documents.remove(Store.docKey("account/signature", "u" + me(req).getLongValue("id"), req.params));
                return removed == null ? notExist() : Reply.ok(removed);
            }
            case "get_config_setting":
            case "set_config_setting":
                return configSetting(req);
            case "get_audit_agree_setting":
                return auditAgreeSetting(req);
            case "set_audit_agree_setting": {
                // the approval mode the user picked (an id of the seeded modes)
                JSONObject choice = new JSONObject(true);
                choice.put("current_id", value(req.params.get("id")));
                store.documents.put(Store.docKey("account/audit_agree_choice", "u" + me(req).getLongValue("id"), new JSONObject()), choice);
                return Reply.ok(choice);
            }
            default:
                if (req.action.startsWith("get_")) {
                    return getDocument(req, docPath(req), "u" + me(req).getLongValue("id"));
                }
                if (req.action.startsWith("set_") || req.action.startsWith("save_")) {
                    return Reply.ok(setDocument(req, docPath(req), "u" + me(req).getLongValue("id")));
                }
                return Reply.error(40400, "没有这个接口: " + req.rel);
        }
    }

    /**
     * a till setting of the company's store (type_id) as a till there saved it (set_config_setting);
     * one not saved is none (null)
     */
    private Reply configSetting(Req req) {
        String scope = "c" + companyId(req) + "s" + req.params.get("type_id");
        if (req.action.startsWith("set_")) {
            return Reply.ok(setDocument(req, docPath(req), scope));
        }
        Reply saved = getDocument(req, docPath(req), scope);
        return saved.ret == 0 ? saved : Reply.ok(null);
    }

    /**
     * the approval modes (seed: account/audit_agree_setting) with the user's pick as current_id and,
     * on the signature mode (id 2), the signature image the user uploaded
     */
    private Reply auditAgreeSetting(Req req) {
        String user = "u" + me(req).getLongValue("id");
        Reply modes = getDocument(req, "account/audit_agree_setting", user);
        if (modes.ret != 0) {
            return modes;
        }
        JSONObject setting = JSON.parseObject(JSON.toJSONString(modes.data));
        Object choice = store.documents.get(Store.docKey("account/audit_agree_choice", user, new JSONObject()));
        if (choice instanceof JSONObject) {
            setting.put("current_id", ((JSONObject) choice).get("current_id"));
        }
        Object signature = store.documents.get(Store.docKey("account/signature", user, new JSONObject()));
        String picture = "";
        if (signature instanceof JSONObject) {
            for (Object field : ((JSONObject) signature).values()) {
                if (field instanceof JSONObject && ((JSONObject) field).containsKey("url")) {
                    picture = ((JSONObject) field).getString("url");
                }
            }
        }
        for (Object item : setting.getJSONArray("item")) {
            if (((JSONObject) item).getIntValue("id") == 2) {
                ((JSONObject) item).put("pic_url", picture);
            }
        }
        return Reply.ok(setting);
    }

    private boolean codeMatches(String account, String code) {
        return code != null && code.equals(store.codes.get(account));
    }

    private JSONObject newCompany(String name) {
        JSONObject company = new JSONObject(true);
        company.put("id", store.nextId());
        company.put("name", name);
        company.put("is_creator", true);
        company.put("is_default", store.companies.isEmpty());
        store.companies.add(company);
        JSONObject root = new JSONObject(true);
        root.put("id", 0);
        root.put("name", name);
        root.put("parent", -1);
        root.put("status", 1);
        root.put("company_id", company.getLongValue("id"));
        store.orgs.add(root);
        return company;
    }

    /** a membership of the person in the company, as its creator */
    private JSONObject join(JSONObject person, JSONObject company) {
        JSONObject user = new JSONObject(true);
        user.putAll(person);
        user.put("id", store.nextId());
        user.put("company_id", company.getLongValue("id"));
        user.put("org_id", 0);
        user.put("state", 1);
        user.put("is_company_admin", true);
        user.put("is_external", false);
        store.users.add(user);
        return user;
    }

    private Reply company(Req req) {
        switch (req.action) {
            case "list": {
                JSONArray companies = new JSONArray();
                for (JSONObject membership : store.usersOfAccount(req.session.account)) {
                    companies.add(store.company(membership.getLongValue("company_id")));
                }
                return Reply.ok(companies);
            }
            case "create": {
                JSONObject company = newCompany(req.params.get("name"));
                JSONObject person = new JSONObject(true);
                for (String field : new String[]{"account", "password", "name", "phone", "email"}) {
                    person.put(field, me(req).get(field));
                }
                join(person, company);
                return Reply.ok(company);
            }
            case "change":
                for (JSONObject membership : store.usersOfAccount(req.session.account)) {
                    if (membership.getString("company_id").equals(req.params.get("company_id"))) {
                        req.session.user = membership;
                        return Reply.ok(store.userView(membership));
                    }
                }
                return Reply.error(NOT_EXIST, "您不在这个单位");
            default:
                return Reply.error(40400, "没有这个接口: " + req.rel);
        }
    }

    private Reply users(Req req) {
        List<JSONObject> colleagues = store.usersOfCompany(companyId(req));
        JSONArray result = new JSONArray();
        switch (req.action) {
            case "list":
            case "internal_list":
            case "external_list":
                for (JSONObject user : colleagues) {
                    boolean external = user.getBooleanValue("is_external");
                    if (req.action.equals("list") || external == req.action.equals("external_list")) {
                        result.add(store.userView(user));
                    }
                }
                return Reply.ok(result);
            case "show": {
                JSONObject user = store.user(first(req, -1, "user_id"));
                return user == null || user.getLongValue("company_id") != companyId(req) ? notExist() : Reply.ok(store.userView(user));
            }
            case "invite_inactive":
                return Reply.ok(true);
            case "update": {
                // own profile (EditUserInfoActivity); an admin may edit a colleague's
                JSONObject user = store.user(first(req, -1, "user_id"));
                if (user == null || user.getLongValue("company_id") != companyId(req)) {
                    return notExist();
                }
                if (user != me(req) && !me(req).getBooleanValue("is_company_admin")) {
                    return Reply.error(20107, "没有权限修改该成员资料");
                }
                for (String field : new String[]{"name", "description", "mobilephone", "phone", "email"}) {
                    if (req.params.containsKey(field)) {
                        user.put(field, req.params.get(field));
                    }
                }
                return Reply.ok(store.userView(user));
            }
            case "device_channel":
                me(req).put("device_channel", "clear".equals(req.params.get("action")) ? null : req.params.get("channel_id"));
                return Reply.ok(true);
            case "update_external": {
                JSONObject user = store.user(first(req, -1, "ext_user_id"));
                if (user == null) {
                    return notExist();
                }
                user.put("ext_linker", value(req.params.get("ext_user_linker")));
                user.put("ext_viewer", value(req.params.get("ext_user_viewers")));
                return Reply.ok(store.userView(user));
            }
            default:
                return Reply.error(40400, "没有这个接口: " + req.rel);
        }
    }

    private Reply org(Req req) {
        Object orgIds = value(req.params.get("org_ids"));
        JSONArray result = new JSONArray();
        for (JSONObject org : store.orgs) {
            if (org.getLongValue("company_id") == companyId(req)
                    && (!(orgIds instanceof JSONArray) || ((JSONArray) orgIds).contains(org.getLong("id")) || ((JSONArray) orgIds).contains(org.getInteger("id")))) {
                result.add(org);
            }
        }
        return Reply.ok(result);
    }

    // ------------------------------------------------------------------ comments, documents, attendance, home

    private Reply comment(Req req) {
        if (req.action.startsWith("create")) {
            String postId = req.params.containsKey("in_reply_to_status_id") ? req.params.get("in_reply_to_status_id") : req.params.get("post_id");
            JSONObject comment = create(req, "comment", null);
            comment.put("post_id", postId);
            JSONObject post = postId == null || !postId.matches("\\d+") ? null : store.records.get(Long.parseLong(postId));
            if (post != null) {
                post.put("comments", post.getIntValue("comments") + 1);
                post.put("lastreply", now());
                if ("taskflow".equals(post.getString("_coll"))) {
                    // a task flow's replies are grouped by the step (level) they were made at
                    comment.put("level", post.getIntValue("current_level"));
                }
            }
            return Reply.ok(view(comment));
        }
        return generic(req);
    }

    /**
     * Document center: folders are "document_folder" records (parent_id, 0 = top), files are
     * "document" records in a folder (pid) and / or a project (project_id).
     */
    private Reply document(Req req) {
        long folderId = first(req, 0, "folder_id");
        String projectId = req.params.get("project_id");
        if (req.action.startsWith("upload")) {
            if (folderId > 0 && folder(req, folderId) == null) {
                return notExist();
            }
            JSONArray result = new JSONArray();
            for (Store.Upload upload : req.uploads) {
                JSONObject record = new JSONObject(true);
                record.put("id", store.nextId());
                record.put("_coll", "document");
                record.put("company_id", companyId(req));
                record.put("folder_id", folderId);
                record.put("pid", folderId);
                record.put("project_id", value(projectId));
                record.put("title", upload.fileName);
                record.put("file_id", upload.id);
                record.put("type", 1);
                JSONObject fileData = fileView(upload);
                fileData.put("title", upload.fileName);
                fileData.put("file_type", upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.') + 1) : "");
                fileData.put("upldate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date()));
                record.put("file_data", fileData);
                record.put("user", store.userView(me(req)));
                record.put("created_at", now());
                store.records.put(record.getLong("id"), record);
                result.add(view(record));
            }
            return Reply.ok(result);
        }
        if (req.action.equals("show_folder")) {
            JSONObject current = folderId > 0 ? folder(req, folderId) : null;
            if (folderId > 0 && current == null) {
                return notExist();
            }
            JSONObject result = new JSONObject(true);
            result.put("id", folderId);
            result.put("parent", current == null ? -1 : current.getLongValue("parent_id"));
            result.put("title", current == null ? "" : current.getString("title"));
            JSONArray folders = new JSONArray();
            JSONArray files = new JSONArray();
            for (JSONObject record : store.records.values()) {
                if (!sameCompany(req, record)) {
                    continue;
                }
                if ("document_folder".equals(record.getString("_coll")) && record.getLongValue("parent_id") == folderId) {
                    JSONObject folder = view(record);
                    boolean children = false;
                    for (JSONObject other : store.records.values()) {
                        children |= ("document".equals(other.getString("_coll")) && other.getLongValue("pid") == record.getLongValue("id"))
                                || ("document_folder".equals(other.getString("_coll")) && other.getLongValue("parent_id") == record.getLongValue("id"));
                    }
                    folder.put("has_children", children ? 1 : 0);
                    folders.add(folder);
                } else if ("document".equals(record.getString("_coll")) && record.getLongValue("pid") == folderId
                        && (projectId == null || projectId.equals(String.valueOf(record.get("project_id"))))) {
                    files.add(view(record));
                }
            }
            result.put("folders", folders);
            result.put("files", files);
            return Reply.ok(result);
        }
        return generic(req);
    }

    /** every record of the collection in the caller's company, newest first */
    private List<JSONObject> all(Req req, String coll) {
        Req bare = new Req();
        bare.session = req.session;
        return find(bare, coll, null);
    }

    private JSONObject folder(Req req, long id) {
        JSONObject folder = store.records.get(id);
        return folder != null && "document_folder".equals(folder.getString("_coll")) && sameCompany(req, folder) ? folder : null;
    }

    // ------------------------------------------------------------------ attendance (the rule is the company's attend/setting document)

    private JSONObject attendSetting(Req req) {
        Object setting = store.documents.get(Store.docKey("attend/setting", "c" + companyId(req), new JSONObject()));
        return setting instanceof JSONObject ? (JSONObject) setting : new JSONObject();
    }

    /** metres between two points on the earth */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** the company's attendance addresses whose range covers lat/lng */
    private JSONArray addressesAround(Req req, double lat, double lng) {
        JSONArray result = new JSONArray();
        JSONArray addresses = attendSetting(req).getJSONArray("addresses");
        for (int i = 0; addresses != null && i < addresses.size(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            if (distance(lat, lng, address.getDoubleValue("lat"), address.getDoubleValue("lng")) <= address.getDoubleValue("range")) {
                result.add(address);
            }
        }
        return result;
    }

    /** start of the day (seconds) that holds the given time (seconds) */
    static double dayStart(double seconds) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis((long) (seconds * 1000));
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000.0;
    }

    /** the user's sign records of one kind (1 office, 2 field) on the day that holds dayTime */
    private List<JSONObject> signsOfDay(Req req, long userId, int attendType, double dayTime) {
        double from = dayStart(dayTime);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : all(req, "attend")) {
            if (sameCompany(req, record) && record.getIntValue("attend_type") == attendType
                    && record.getJSONObject("user") != null && record.getJSONObject("user").getLongValue("id") == userId
                    && record.getDoubleValue("date") >= from && record.getDoubleValue("date") < from + 86400) {
                result.add(record);
            }
        }
        return result;
    }

    /** 1 on time, 3 late (signing in after the shift starts), 2 early (signing out before it ends) */
    private static int attendState(JSONObject shift, double at) {
        String[] hm = shift.getString("shift_item_time").split(":");
        double due = dayStart(at) + Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60;
        if (shift.getIntValue("type") == 1) {
            return at > due ? 3 : 1;
        }
        return at < due ? 2 : 1;
    }

    private static final String[] ATTEND_STATE_NAMES = {"正常", "正常", "早退", "迟到"};

    /** {is_work_day, attend_list: one row per shift item, current_attend: the next sign} */
    private JSONObject attendDay(Req req, double dayTime) {
        JSONObject setting = attendSetting(req);
        JSONArray shifts = setting.getJSONArray("shifts") == null ? new JSONArray() : setting.getJSONArray("shifts");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis((long) (dayTime * 1000));
        int weekDay = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        JSONArray workDays = setting.getJSONArray("work_days");
        List<JSONObject> signs = signsOfDay(req, me(req).getLongValue("id"), 1, dayTime);
        JSONArray list = new JSONArray();
        JSONObject current = null;
        for (int i = 0; i < shifts.size(); i++) {
            JSONObject shift = shifts.getJSONObject(i);
            boolean in = shift.getIntValue("type") == 1;
            JSONObject sign = null;
            for (JSONObject record : signs) {
                if (record.getIntValue("shift_index") == i) {
                    sign = record;
                }
            }
            JSONObject row = new JSONObject(true);
            JSONObject item = new JSONObject(true);
            item.put("shift_item_type_name", shift.getString("shift_item_type_name"));
            item.put("shift_item_time", shift.getString("shift_item_time"));
            row.put("attend_setting_item", item);
            row.put("attend_text", sign == null ? (in ? "未签到" : "未签退") : (in ? "已签到" : "已签退"));
            if (sign != null) {
                JSONObject data = new JSONObject(true);
                data.put("address", sign.getString("address"));
                data.put("attend_state", sign.getIntValue("state"));
                data.put("attend_state_name", ATTEND_STATE_NAMES[sign.getIntValue("state")]);
                data.put("attend_time", sign.getDoubleValue("date"));
                row.put("attend_data", data);
            }
            list.add(row);
            if ((sign == null && current == null) || (current == null && i == shifts.size() - 1)) {
                current = new JSONObject(true);
                current.put("attend_name", in ? "签到" : "签退");
                current.put("attend_state", attendState(shift, now()));
                current.put("shift_index", i);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("is_work_day", workDays == null || workDays.contains(weekDay));
        result.put("attend_list", list);
        result.put("current_attend", current);
        return result;
    }

    private Reply attend(Req req) {
        switch (req.action) {
            case "get_address_list": {
                double lat = number(req, "lat");
                double lng = number(req, "lng");
                JSONObject result = new JSONObject(true);
                result.put("company", addressesAround(req, lat, lng));
                JSONArray customers = new JSONArray();
                for (JSONObject record : all(req, "customer")) {
                    if (record.containsKey("lat") && distance(lat, lng, record.getDoubleValue("lat"), record.getDoubleValue("lng")) <= 500) {
                        JSONObject customer = new JSONObject(true);
                        customer.put("id", record.get("id"));
                        customer.put("name", record.getString("customer_name"));
                        customer.put("address", record.getString("customer_address"));
                        customer.put("lat", record.get("lat"));
                        customer.put("lng", record.get("lng"));
                        customers.add(customer);
                    }
                }
                result.put("customer", customers);
                result.put("store", new JSONArray());
                result.put("time", now());
                return Reply.ok(result);
            }
            case "day_detail":
                return Reply.ok(attendDay(req, req.params.containsKey("search_date") ? number(req, "search_date") : now()));
            case "create_inside": {
                JSONObject address = null;
                for (Object candidate : addressesAround(req, number(req, "lat"), number(req, "lng"))) {
                    if (String.valueOf(((JSONObject) candidate).get("id")).equals(req.params.get("address_id"))) {
                        address = (JSONObject) candidate;
                    }
                }
                if (address == null) {
                    return Reply.error(20301, "不在考勤地址范围内");
                }
                JSONObject current = attendDay(req, now()).getJSONObject("current_attend");
                if (current == null) {
                    return Reply.error(20302, "您没有考勤规则，请联系系统管理员");
                }
                for (JSONObject old : signsOfDay(req, me(req).getLongValue("id"), 1, now())) {
                    if (old.getIntValue("shift_index") == current.getIntValue("shift_index")) {
                        store.records.remove(old.getLong("id"));
                    }
                }
                JSONObject sign = sign(req, 1);
                sign.put("shift_index", current.getIntValue("shift_index"));
                sign.put("state", current.getIntValue("attend_state"));
                sign.put("name", address.getString("name"));
                sign.put("address", address.getString("address"));
                return Reply.ok(attendDay(req, now()));
            }
            case "create_outside": {
                JSONObject sign = sign(req, 2);
                // the customer, and (location/create) the task, it was made for
                for (String[] link : new String[][]{{"customer", "customer_id"}, {"task", "task_post_id"}}) {
                    JSONObject linked = req.params.get(link[1]) == null ? null : store.records.get((long) number(req, link[1]));
                    if (linked != null) {
                        sign.put(link[0], view(linked));
                    }
                }
                return Reply.ok(view(sign));
            }
            case "outside_changes": {
                double date = req.params.containsKey("date") ? number(req, "date") : now();
                List<JSONObject> signs = new ArrayList<>();
                for (JSONObject sign : signsOfDay(req, me(req).getLongValue("id"), 2, date)) {
                    if (req.params.get("max_time") == null || sign.getDoubleValue("date") < number(req, "max_time")) {
                        signs.add(view(sign));
                    }
                }
                int[] range = range(req, signs.size());
                JSONObject result = new JSONObject(true);
                result.put("outside_attend_list", new JSONArray(new ArrayList<Object>(signs.subList(0, range[1] - range[0]))));
                return Reply.ok(result);
            }
            default:
                return null;
        }
    }

    /** a sign record of the signed-in user (attend_type 1 office, 2 field), dated now, its first photo its picture */
    private JSONObject sign(Req req, int type) {
        JSONObject sign = create(req, "attend", null);
        sign.put("attend_type", type);
        sign.put("date", sign.getDoubleValue("created_at"));
        if (sign.getJSONArray("pictures") != null) {
            sign.put("picture", sign.getJSONArray("pictures").getJSONObject(0));
        }
        return sign;
    }

    /** location/changes: the sign records of the chosen colleagues (user_ids, default me), newest first; location/create: a sign-in made on the map (a task's), kept as create_outside keeps one */
    private Reply location(Req req) {
        if (req.action.equals("create")) {
            req.action = "create_outside";
            return attend(req);
        }
        if (!req.action.equals("changes")) {
            return generic(req);
        }
        List<Long> userIds = idList(req.params.get("user_ids"));
        if (userIds.isEmpty()) {
            userIds.add(me(req).getLongValue("id"));
        }
        JSONArray signs = new JSONArray();
        for (JSONObject record : all(req, "attend")) {
            double date = record.getDoubleValue("date");
            if (sameCompany(req, record) && record.getJSONObject("user") != null && userIds.contains(record.getJSONObject("user").getLong("id"))
                    && (number(req, "since_time") <= 0 || date > number(req, "since_time"))
                    && (number(req, "max_time") <= 0 || date < number(req, "max_time")) && signs.size() < first(req, 20, "count")) {
                signs.add(view(record));
            }
        }
        JSONObject changes = new JSONObject(true);
        changes.put("create_data", signs);
        changes.put("update_time", now());
        return Reply.ok(changes);
    }

    // ------------------------------------------------------------------ CRM (ppc): customers, business, projects

    private static final List<String> PPC = Arrays.asList("customer", "business", "project");

    private boolean isPpc(JSONObject record) {
        return record != null && PPC.contains(record.getString("_coll"));
    }

    private static boolean holds(Object users, long id) {
        if (users instanceof JSONArray) {
            for (Object user : (JSONArray) users) {
                Object userId = user instanceof JSONObject ? ((JSONObject) user).get("id") : user;
                if (String.valueOf(id).equals(String.valueOf(userId))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long idOf(Object user) {
        return user instanceof JSONObject ? ((JSONObject) user).getLongValue("id") : 0;
    }

    /** the manager, the creator and the users given view rights / the team see a record */
    private boolean canSee(Req req, JSONObject record) {
        long myId = me(req).getLongValue("id");
        return idOf(record.get("manager")) == myId || idOf(record.get("user")) == myId
                || holds(record.get("view_users"), myId) || holds(record.get("team_users"), myId);
    }

    private boolean follows(Req req, JSONObject record) {
        return holds(record.get("attention_ids"), me(req).getLongValue("id"));
    }

    /** the record as the asking user sees it: whether they follow it and what they may do */
    private JSONObject ppcView(Req req, JSONObject record) {
        JSONObject view = view(record);
        long myId = me(req).getLongValue("id");
        boolean mine = idOf(record.get("manager")) == myId || idOf(record.get("user")) == myId;
        view.remove("attention_ids");
        view.put("is_attend", follows(req, record));
        view.put("can_view", canSee(req, record));
        view.put("if_can_edit", mine);
        view.put("if_can_delete", mine);
        view.put("if_can_close", mine);
        if ("customer".equals(record.getString("_coll"))) {
            customerSections(req, record, view);
        }
        return view;
    }

    /** a customer's values grouped as the company's customer_def lays them out: header, then entry sections */
    private void customerSections(Req req, JSONObject record, JSONObject view) {
        Object baseAll = store.documents.get(Store.docKey("config/base_all", "c" + companyId(req), new JSONObject()));
        JSONObject def = baseAll instanceof JSONObject ? ((JSONObject) baseAll).getJSONObject("customer_def") : null;
        if (def == null) {
            return;
        }
        JSONObject header = new JSONObject(true);
        JSONArray headerItems = def.getJSONArray("header") == null ? new JSONArray() : def.getJSONArray("header");
        for (int i = 0; i < headerItems.size(); i++) {
            String key = headerItems.getJSONObject(i).getString("key");
            header.put(key, record.get(key));
        }
        view.put("header", header);
        JSONArray entry = new JSONArray();
        JSONArray sections = def.getJSONArray("entry") == null ? new JSONArray() : def.getJSONArray("entry");
        for (int i = 0; i < sections.size(); i++) {
            JSONObject section = sections.getJSONObject(i);
            JSONObject data = new JSONObject(true);
            data.put("title", section.getString("title"));
            data.put("title_type", section.getString("title_type"));
            if ("contacts".equals(section.getString("title_type")) || "customer_address".equals(section.getString("title_type"))) {
                // the rows as sent (contacts on the form, addresses from its address list), is_main read as "1" / "0"
                data.put("items", mainAsFlag(record.getJSONArray("contacts".equals(section.getString("title_type")) ? "contacts" : "addresses")));
            } else {
                JSONObject items = new JSONObject(true);
                JSONArray fields = section.getJSONArray("items") == null ? new JSONArray() : section.getJSONArray("items");
                for (int j = 0; j < fields.size(); j++) {
                    String key = fields.getJSONObject(j).getString("key");
                    items.put(key, record.get(key));
                }
                data.put("items", items);
            }
            entry.add(data);
        }
        view.put("entry", entry);
    }

    /** copies of the rows with is_main as the lists read it ("1" / "0"; the forms send true / false) */
    private static JSONArray mainAsFlag(JSONArray rows) {
        JSONArray flagged = new JSONArray();
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i).clone();
            row.put("is_main", row.getBooleanValue("is_main") ? "1" : "0");
            flagged.add(row);
        }
        return flagged;
    }

    /** rows without an id get one (contacts and addresses the forms send are new when they have none) */
    private void giveIds(JSONArray rows) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.getJSONObject(i).get("id") == null) {
                rows.getJSONObject(i).put("id", store.nextId());
            }
        }
    }

    /**
     * A customer's addresses (customer_address/...), kept on the customer as "addresses": address_rows
     * lists them; create adds the rows sent as customer_address; update replaces the sent rows that
     * have an id, adds those without and drops the ids of delete_customer_address.
     */
    private Reply customerAddresses(Req req) {
        JSONObject customer = store.records.get(first(req, 0, "customer_id"));
        if (customer == null || !"customer".equals(customer.getString("_coll")) || !sameCompany(req, customer)) {
            return notExist();
        }
        JSONArray addresses = customer.getJSONArray("addresses") == null ? new JSONArray() : customer.getJSONArray("addresses");
        if (req.action.equals("create") || req.action.equals("update")) {
            Object sent = value(req.params.get("customer_address"));
            JSONArray rows = sent instanceof JSONArray ? (JSONArray) sent : new JSONArray();
            Object dropped = value(req.params.get("delete_customer_address"));
            Set<String> gone = new HashSet<>();
            for (Object row : rows) {
                gone.add(String.valueOf(((JSONObject) row).get("id")));
            }
            for (Object id : dropped instanceof JSONArray ? (JSONArray) dropped : new JSONArray()) {
                gone.add(String.valueOf(id));
            }
            JSONArray kept = new JSONArray();
            for (Object address : addresses) {
                if (!gone.contains(String.valueOf(((JSONObject) address).get("id")))) {
                    kept.add(address);
                }
            }
            giveIds(rows);
            kept.addAll(rows);
            addresses = kept;
            customer.put("addresses", addresses);
        }
        JSONArray rows = mainAsFlag(addresses);
        for (Object row : rows) {
            ((JSONObject) row).put("customer_id", customer.get("id"));
            ((JSONObject) row).put("post_id", customer.get("id"));
        }
        JSONObject result = new JSONObject(true);
        result.put("data", rows);
        return Reply.ok(result);
    }

    private JSONArray userViews(String ids) {
        JSONArray users = new JSONArray();
        for (Long id : idList(ids)) {
            JSONObject user = store.user(id);
            if (user != null) {
                users.add(store.userView(user));
            }
        }
        return users;
    }

    /** ids the form sends turned into what the lists read: users, the customer / business, names */
    private void ppcFields(Req req, JSONObject record) {
        String coll = record.getString("_coll");
        if (req.params.containsKey("manager")) {
            JSONObject manager = store.user(first(req, 0, "manager"));
            record.put("manager", manager == null ? null : store.userView(manager));
        }
        if (req.params.containsKey("assign_users")) {
            record.put(coll.equals("customer") ? "view_users" : "team_users", userViews(req.params.get("assign_users")));
            record.remove("assign_users");
        }
        for (String link : new String[]{"customer", "business"}) {
            JSONObject linked = req.params.get(link) == null ? null : store.records.get(first(req, 0, link));
            if (isPpc(linked)) {
                JSONObject brief = new JSONObject(true);
                brief.put("id", linked.get("id"));
                brief.put(link + "_id", linked.get("id"));
                brief.put(link + "_name", linked.get(link + "_name"));
                brief.put("name", linked.get(link + "_name"));
                record.put(link, brief);
            }
        }
        if (req.params.containsKey("name") && !coll.equals("customer")) {
            record.put(coll + "_name", req.params.get("name"));
        }
        if (coll.equals("project")) {
            record.put("start_date", value(req.params.getOrDefault("startdate", record.getString("start_date"))));
            record.put("end_date", value(req.params.getOrDefault("enddate", record.getString("end_date"))));
        }
        if (coll.equals("business") && req.params.containsKey("date")) {
            record.put("signing_date", value(req.params.get("date")));
        }
        if (coll.equals("business")) {
            // phase and source travel as ids of the company's lists (base_all business_phase / business_source)
            Object baseAll = store.documents.get(Store.docKey("config/base_all", "c" + companyId(req), new JSONObject()));
            for (String[] pick : new String[][]{{"phase", "business_phase", "phase"}, {"source", "business_source", "business_source"}}) {
                JSONArray options = baseAll instanceof JSONObject ? ((JSONObject) baseAll).getJSONArray(pick[1]) : null;
                JSONObject chosen = null;
                for (int i = 0; options != null && i < options.size(); i++) {
                    if (options.getJSONObject(i).getString("id").equals(req.params.get(pick[0]))) {
                        chosen = options.getJSONObject(i);
                    }
                }
                if (req.params.containsKey(pick[0])) {
                    record.put(pick[2], chosen);
                }
            }
            record.remove("source");
            if (req.params.containsKey("state")) {
                // the state travels as its place (from 1) in the app's list of business states
                int state = (int) first(req, 0, "state");
                record.put("status", state);
                record.put("status_name", state >= 1 && state <= BUSINESS_STATES.length ? BUSINESS_STATES[state - 1] : null);
            }
        }
        record.put(coll + "_id", record.get("id"));
        if (coll.equals("customer")) {
            giveIds(record.getJSONArray("contacts"));
        }
        if (!record.containsKey("attention_ids")) {
            record.put("attention_ids", new JSONArray());
        }
    }

    private static final String[] BUSINESS_STATES = {"跟踪", "成功", "失败", "搁置", "失效"};

    /** start (seconds) of the week / month / year that holds now */
    private static double periodStart(String dateType) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis((long) (dayStart(now()) * 1000));
        if ("week".equals(dateType)) {
            start.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            start.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        } else if ("month".equals(dateType)) {
            start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        } else if ("year".equals(dateType)) {
            start.set(java.util.Calendar.DAY_OF_YEAR, 1);
        } else {
            return 0;
        }
        return start.getTimeInMillis() / 1000.0;
    }

    /** the customers one list of the customer directory holds (customer_type or new in date_type) */
    private List<JSONObject> customers(Req req) {
        String type = req.params.get("customer_type");
        long myId = me(req).getLongValue("id");
        double since = type == null ? periodStart(req.params.get("date_type")) : 0;
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject customer : all(req, "customer")) {
            boolean wanted = "manager".equals(type) ? idOf(customer.get("manager")) == myId
                    : "attention".equals(type) ? follows(req, customer) : canSee(req, customer);
            if (wanted && customer.getDoubleValue("created_at") >= since
                    && (req.params.get("ctype") == null || req.params.get("ctype").equals(customer.getString("customer_type_name")))) {
                result.add(customer);
            }
        }
        return result;
    }

    /** records of a collection made in the period that point at a customer the user sees */
    private List<JSONObject> aboutCustomers(Req req, String coll, double since) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : all(req, coll)) {
            if (aboutCustomer(req, record) && record.getDoubleValue("created_at") >= since) {
                result.add(record);
            }
        }
        return result;
    }

    /** whether the record points (customer, customer_id) at a customer the user sees */
    private boolean aboutCustomer(Req req, JSONObject record) {
        Object customer = record.get("customer") instanceof JSONObject ? ((JSONObject) record.get("customer")).get("id")
                : record.containsKey("customer_id") ? record.get("customer_id") : record.get("customer");
        JSONObject target = customer == null || !String.valueOf(customer).matches("\\d+") ? null : store.records.get(Long.parseLong(String.valueOf(customer)));
        return target != null && "customer".equals(target.getString("_coll")) && canSee(req, target);
    }

    private static double sum(List<JSONObject> records, String field) {
        double total = 0;
        for (JSONObject record : records) {
            total += record.getDoubleValue(field);
        }
        return total;
    }

    private Reply ppc(Req req) {
        String coll = req.module;
        switch (req.action) {
            case "get_directory_title": {
                double since = periodStart(req.params.get("date_type"));
                JSONObject counts = new JSONObject(true);
                for (String type : new String[]{"manager", "follow", "attention"}) {
                    Req one = new Req();
                    one.session = req.session;
                    one.params.put("customer_type", type);
                    counts.put(type + "_count", String.valueOf(customers(one).size()));
                }
                counts.put("customer_count", String.valueOf(customers(req).size()));
                counts.put("post_count", String.valueOf(aboutCustomers(req, "status", since).size()));
                counts.put("task_count", String.valueOf(aboutCustomers(req, "task", since).size()));
                counts.put("taskflow_count", String.valueOf(aboutCustomers(req, "taskflow", since).size()));
                counts.put("workplan_count", String.valueOf(aboutCustomers(req, "workplan", since).size()));
                counts.put("attend_customers_count", String.valueOf(aboutCustomers(req, "attend", since).size()));
                counts.put("afr_count", String.format(Locale.US, "%.2f", sum(aboutCustomers(req, "flow", since), "amount")));
                counts.put("backsection_count", String.format(Locale.US, "%.2f", sum(aboutCustomers(req, "backsection", since), "amount")));
                counts.put("expect_back_section_count", String.format(Locale.US, "%.2f", sum(aboutCustomers(req, "erp/bill_expect_returned_money", since), "amount")));
                counts.put("contract_count", aboutCustomers(req, "erp/bill_contract", since).size());
                counts.put("customer_order_count", aboutCustomers(req, "erp/bill_order_customer", since).size());
                return Reply.ok(counts);
            }
            case "directory_list":
            case "list":
            case "search_list": {
                List<JSONObject> found = new ArrayList<>();
                List<JSONObject> candidates = req.action.equals("directory_list") ? customers(req) : find(req, coll, null);
                for (JSONObject record : candidates) {
                    if (canSee(req, record) && (!"1".equals(req.params.get("is_follow")) || follows(req, record))
                            && (req.params.get("keywords") == null || String.valueOf(record.get(coll + "_name")).contains(req.params.get("keywords")))) {
                        found.add(record);
                    }
                }
                JSONArray result = new JSONArray();
                for (JSONObject record : page(req, found, true)) {
                    result.add(ppcView(req, store.records.get(record.getLong("id"))));
                }
                return Reply.ok(result);
            }
            case "check_name_rows": {
                List<JSONObject> rows = new ArrayList<>();
                String name = req.params.getOrDefault("customer_name", "");
                for (JSONObject customer : all(req, "customer")) {
                    if (!name.isEmpty() && customer.getString("customer_name") != null && customer.getString("customer_name").contains(name)) {
                        JSONObject row = new JSONObject(true);
                        row.put("customer_name", customer.getString("customer_name"));
                        row.put("manager_name", customer.getJSONObject("manager") == null ? "" : customer.getJSONObject("manager").getString("name"));
                        row.put("date", customer.getDoubleValue("created_at"));
                        rows.add(row);
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("rows", rows);
                result.put("total", rows.size());
                return Reply.ok(result);
            }
            case "create":
            case "update": {
                JSONObject record;
                if (req.action.equals("create")) {
                    record = create(req, coll, null);
                } else {
                    record = byId(req);
                    if (record == null && req.params.get(coll + "_id") != null) {
                        record = store.records.get(first(req, 0, coll + "_id"));
                    }
                    if (!isPpc(record)) {
                        return notExist();
                    }
                    merge(req, record);
                }
                ppcFields(req, record);
                return Reply.ok(ppcView(req, record));
            }
            case "follow": {
                JSONObject record = byId(req);
                if (!isPpc(record)) {
                    return notExist();
                }
                JSONArray followers = record.getJSONArray("attention_ids");
                followers.remove(me(req).getLong("id"));
                if ("1".equals(req.params.get("type"))) {
                    followers.add(me(req).getLong("id"));
                }
                return Reply.ok(ppcView(req, record));
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ retail members ("erp_membership" records): lists, detail, dashboard

    private static final String[] MEMBER_MODULES = {"summary", "total", "level", "category", "proportion", "trend", "rank", "attention"};

    private List<JSONObject> members(Req req) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            if ("erp_membership".equals(record.getString("_coll")) && sameCompany(req, record) && !"1".equals(record.getString("is_delete"))) {
                result.add(record);
            }
        }
        return result;
    }

    /** distinct values of a member field in the order met, as the ids its groups go by (1, 2, ...) */
    private List<String> memberGroups(Req req, String field) {
        List<String> groups = new ArrayList<>();
        for (JSONObject member : members(req)) {
            String group = memberGroup(member, field);
            if (!groups.contains(group)) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static String memberGroup(JSONObject member, String field) {
        String group = member.getString(field);
        return group == null || group.isEmpty() ? ("level_name".equals(field) ? "普通会员" : "默认类别") : group;
    }

    /** id_type 1 all, 2 new this month, 3 a level, 4 a category (id = its place in memberGroups) */
    private boolean inMemberGroup(Req req, JSONObject member, int idType, long id) {
        switch (idType) {
            case 2:
                return Math.max(member.getDoubleValue("created_at"), member.getDoubleValue("build_date")) >= periodStart("month");
            case 3:
                return memberGroups(req, "level_name").indexOf(memberGroup(member, "level_name")) + 1 == id;
            case 4:
                return memberGroups(req, "category_name").indexOf(memberGroup(member, "category_name")) + 1 == id;
            default:
                return true;
        }
    }

    /** what each member (by id) spent in the member dashboard's period */
    private Map<String, Double> spent(Req req) {
        Map<String, Double> spent = new LinkedHashMap<>();
        for (JSONObject sale : cashier.memberSales(req)) {
            spent.merge(sale.getJSONObject("header").getString("member_id"), sale.getJSONObject("header").getDoubleValue("discount_total_amt"), Double::sum);
        }
        return spent;
    }

    /** the members of each group, or with spent (by member id) what they spent */
    private JSONArray groupShares(Req req, String field, int idType, Map<String, Double> spent) {
        List<String> groups = memberGroups(req, field);
        double total = 0;
        double[] values = new double[groups.size()];
        for (JSONObject member : members(req)) {
            double value = spent == null ? 1 : spent.getOrDefault(member.getString("id"), 0.0);
            values[groups.indexOf(memberGroup(member, field))] += value;
            total += value;
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < groups.size(); i++) {
            JSONObject row = new JSONObject(true);
            row.put("id", i + 1);
            row.put("id_type", idType);
            row.put("name", groups.get(i));
            row.put("data", values[i]);
            row.put("percent_data", total == 0 ? 0 : Math.round(values[i] * 10000 / total) / 10000.0);
            result.add(row);
        }
        return result;
    }

    private Reply membership(Req req) {
        long companyId = companyId(req);
        List<JSONObject> all = members(req);
        String module = req.params.getOrDefault("module", "");
        switch (req.action) {
            case "get_dashboard_common": {
                JSONObject common = new JSONObject(true);
                common.put("id", companyId);
                common.put("id_type", 1);
                common.put("date_type", 1);
                common.put("name", store.company(companyId) == null ? "" : store.company(companyId).getString("name"));
                common.put("module", Arrays.asList(MEMBER_MODULES));
                return Reply.ok(common);
            }
            case "get_statistics": {
                int fresh = 0;
                double expense = 0;
                for (JSONObject member : all) {
                    fresh += inMemberGroup(req, member, 2, 0) ? 1 : 0;
                    expense += member.getDoubleValue("total_expense");
                }
                JSONObject total = new JSONObject(true);
                total.put("total_id", companyId);
                total.put("total_id_type", 1);
                total.put("name", "会员总数");
                total.put("total_members", all.size());
                JSONObject news = new JSONObject(true);
                news.put("new_id", companyId);
                news.put("new_id_type", 2);
                news.put("name", "本月新增");
                news.put("new_members", fresh);
                JSONObject result = new JSONObject(true);
                if ("total".equals(module)) {
                    result.put("total_members", total);
                    result.put("new_members", news);
                } else {
                    result.put("id", companyId);
                    result.put("id_type", 1);
                    result.put("name", "会员总消费");
                    result.put("total_members", all.size());
                    result.put("new_members", fresh);
                    result.put("total_expense", Cashier.round(expense));
                }
                return Reply.ok(result);
            }
            case "get_statistics_array": {
                switch (module) {
                    case "level":
                        return Reply.ok(groupShares(req, "level_name", 3, null));
                    case "category":
                        return Reply.ok(groupShares(req, "category_name", 4, null));
                    case "proportion":
                        return Reply.ok(groupShares(req, "level_name", 3, spent(req)));
                    case "rank": {
                        Map<String, Double> spent = spent(req);
                        List<JSONObject> ranked = new ArrayList<>(all);
                        ranked.sort(Comparator.comparingDouble((JSONObject m) -> spent.getOrDefault(m.getString("id"), 0.0)).reversed());
                        JSONArray rows = new JSONArray();
                        for (int i = 0; i < ranked.size(); i++) {
                            JSONObject row = new JSONObject(true);
                            row.put("id", ranked.get(i).get("id"));
                            row.put("id_type", 0);
                            row.put("name", ranked.get(i).getString("name"));
                            row.put("data", Cashier.round(spent.getOrDefault(ranked.get(i).getString("id"), 0.0)));
                            row.put("position", i + 1);
                            rows.add(row);
                        }
                        return Reply.ok(rows);
                    }
                    case "trend":
                        return Reply.ok(Cashier.trend(req, cashier.memberSales(req)));
                    case "attention": {
                        JSONArray notes = new JSONArray();
                        for (JSONObject member : all) {
                            if (member.getDoubleValue("balance") > 0 && member.getDoubleValue("total_expense") == 0) {
                                JSONObject note = new JSONObject(true);
                                note.put("id", member.get("id"));
                                note.put("id_type", 0);
                                note.put("msg", member.getString("name") + " 储值未消费");
                                note.put("data", String.valueOf(member.getDoubleValue("balance")));
                                notes.add(note);
                            }
                        }
                        return Reply.ok(notes);
                    }
                    default:
                        return Reply.ok(new JSONArray());
                }
            }
            case "member_page": {
                int idType = (int) number(req, "id_type");
                long id = (long) number(req, "id");
                String search = req.params.getOrDefault("search", "");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject member : all) {
                    if (inMemberGroup(req, member, idType, id) && (search.isEmpty() || String.valueOf(member.getString("name")).contains(search)
                            || String.valueOf(member.getString("phone")).contains(search) || String.valueOf(member.getString("card_no")).contains(search))) {
                        found.add(member);
                    }
                }
                JSONObject page = pageObject(req, found);
                JSONArray rows = new JSONArray();
                for (Object member : page.getJSONArray("data")) {
                    ((JSONObject) member).remove("pay_pwd");
                    rows.add(member);
                }
                page.remove("data");
                page.put("rows", rows);
                page.put("total", found.size());
                return Reply.ok(page);
            }
            case "member_detail": {
                JSONObject member = store.records.get((long) number(req, "id"));
                if (member == null || !"erp_membership".equals(member.getString("_coll")) || !sameCompany(req, member)) {
                    return notExist();
                }
                JSONObject result = new JSONObject(true);
                JSONObject shown = view(member);
                shown.remove("pay_pwd");
                result.put("member", shown);
                result.put("btns", me(req).getBooleanValue("is_company_admin") ? JSON.parseArray("[\"edit\",\"delete\"]") : new JSONArray());
                return Reply.ok(result);
            }
            case "delete":
                for (Long id : idList(req.params.get("ids"))) {
                    JSONObject member = store.records.get(id);
                    if (member != null && "erp_membership".equals(member.getString("_coll")) && sameCompany(req, member)) {
                        member.put("is_delete", "1");
                    }
                }
                return Reply.ok(true);
            default:
                return generic(req);
        }
    }

    // ------------------------------------------------------------------ pay slips ("salary" records of one user)

    private Reply salary(Req req) {
        long myId = me(req).getLongValue("id");
        switch (req.action) {
            case "validate_password":
                return store.usersOfAccount(req.session.account).get(0).getString("password").equals(req.params.get("password"))
                        ? Reply.ok(true) : Reply.error(20105, "密码错误");
            case "get_user_wages": {
                JSONObject slip = null;
                for (JSONObject record : all(req, "salary")) {
                    boolean wanted = "id".equals(req.params.get("filter")) ? record.getString("id").equals(req.params.get("keyword")) : slip == null;
                    if (sameCompany(req, record) && record.getLongValue("user_id") == myId && wanted) {
                        slip = record;
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("header", slip == null ? new JSONArray() : slip.get("header"));
                result.put("entry", slip == null ? new JSONArray() : slip.get("entry"));
                return Reply.ok(result);
            }
            case "history_list": {
                Map<String, JSONArray> years = new LinkedHashMap<>();
                for (JSONObject record : all(req, "salary")) {
                    if (sameCompany(req, record) && record.getLongValue("user_id") == myId) {
                        JSONObject row = new JSONObject(true);
                        row.put("id", record.get("id"));
                        row.put("title", record.get("title"));
                        row.put("actual_wages", record.get("actual_wages"));
                        years.computeIfAbsent(record.getString("year"), year -> new JSONArray()).add(row);
                    }
                }
                JSONArray result = new JSONArray();
                for (Map.Entry<String, JSONArray> year : years.entrySet()) {
                    JSONObject group = new JSONObject(true);
                    group.put(year.getKey(), year.getValue());
                    result.add(group);
                }
                return Reply.ok(result);
            }
            default:
                return generic(req);
        }
    }

    private List<JSONObject> mine(Req req, List<JSONObject> records) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : records) {
            if (record.getJSONObject("user") != null && record.getJSONObject("user").getLongValue("id") == me(req).getLongValue("id")) {
                result.add(record);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ posts, groups, calendar, filter (social)

    /** posts: praise is kept as praise_ids; each reader is told whether they may still praise */
    private Reply status(Req req) {
        long myId = me(req).getLongValue("id");
        switch (req.action) {
            case "get_topic_summary":
                return Reply.ok(topicSummary(req, myId));
            case "user_page": {
                // a colleague's tasks / task flows / plans / approvals (app_type): those they made or are given
                long userId = first(req, myId, "view_user_id");
                List<JSONObject> theirs = new ArrayList<>();
                for (String[] kind : USER_PAGE_KINDS) {
                    for (JSONObject record : kind[0].equals(req.params.get("app_type")) ? all(req, kind[1]) : new ArrayList<JSONObject>()) {
                        boolean involved = idOf(record.get("user")) == userId || idList(record.getString("assign_users")).contains(userId);
                        for (Object assign : record.get("assigns") instanceof JSONArray ? record.getJSONArray("assigns") : new JSONArray()) {
                            involved |= assign instanceof JSONObject && idOf(((JSONObject) assign).get("user")) == userId;
                        }
                        if (involved && (kind[2] == null || store.apptypes.getIntValue(kind[2]) == record.getIntValue("apptype"))) {
                            theirs.add(record);
                        }
                    }
                }
                return Reply.ok(pageObject(req, theirs));
            }
            case "customer_dynamic_list":
            case "project_dynamic_list":
            case "business_dynamic_list": {
                // a customer's / project's / business's 动态 (post_id): the posts, tasks, plans and approvals
                // that point at it, which its detail counts, newest first
                List<JSONObject> dynamics = new ArrayList<>();
                for (JSONObject record : store.records.values()) {
                    if (sameCompany(req, record) && DYNAMIC_KINDS.contains(countKey(record)) && pointsAt(record, String.valueOf(req.params.get("post_id")))) {
                        dynamics.add(record);
                    }
                }
                dynamics.sort(NEWEST_FIRST);
                JSONArray rows = new JSONArray();
                for (JSONObject row : page(req, dynamics, true)) {
                    rows.add(readerView(row, myId));
                }
                return work.decorate(req, Reply.ok(rows));
            }
            case "praise":
            case "unpraise": {
                JSONObject post = byId(req);
                if (post == null) {
                    return notExist();
                }
                JSONArray praiseIds = post.getJSONArray("praise_ids");
                if (praiseIds == null) {
                    praiseIds = new JSONArray();
                    post.put("praise_ids", praiseIds);
                }
                praiseIds.remove(myId);
                if (req.action.equals("praise")) {
                    praiseIds.add(myId);
                }
                post.put("praises", praiseIds.size());
                return Reply.ok(readerView(post, myId));
            }
            case "vote": {
                // a ballot (post_str = the chosen option ids): counted once a voter
                JSONObject post = byId(req);
                if (post == null || post.getJSONArray("opt_list") == null) {
                    return notExist();
                }
                JSONArray voterIds = post.getJSONArray("voter_ids");
                if (voterIds == null) {
                    voterIds = new JSONArray();
                    post.put("voter_ids", voterIds);
                }
                if (!voterIds.contains(myId)) {
                    voterIds.add(myId);
                    post.put("all_p_hit", voterIds.size());
                    List<Long> chosen = idList(req.params.get("post_str"));
                    for (Object item : post.getJSONArray("opt_list")) {
                        JSONObject option = (JSONObject) item;
                        if (chosen.contains(option.getLong("id"))) {
                            option.put("num", option.getIntValue("num") + 1);
                            post.put("all_hit", post.getIntValue("all_hit") + 1);
                            JSONArray chose = option.getJSONArray("voter_ids");
                            if (chose == null) {
                                chose = new JSONArray();
                                option.put("voter_ids", chose);
                            }
                            chose.add(myId);
                        }
                    }
                }
                return Reply.ok(readerView(post, myId));
            }
            case "praise_user_list": {
                JSONObject post = byId(req);
                if (post == null) {
                    return notExist();
                }
                JSONArray users = new JSONArray();
                for (Long id : idList(String.valueOf(post.getJSONArray("praise_ids")))) {
                    JSONObject user = store.user(id);
                    if (user != null) {
                        users.add(store.userView(user));
                    }
                }
                return Reply.ok(users);
            }
            case "create": {
                JSONObject post = create(req, "status", null);
                // a post goes to a group, or to the whole company
                JSONObject group = byIdIn("group", req.params.get("group_id"));
                JSONObject about = new JSONObject(true);
                about.put("id", group == null ? 0 : group.getLongValue("id"));
                about.put("name", group == null ? "全公司" : group.getString("name"));
                post.put("group", about);
                post.put("groupid", about.getLongValue("id"));
                post.putIfAbsent("source", "手机");
                // one from a project's, customer's or business's 动态 is about it, as a task is, and names it, as its
                // 动态 rows (relation_type 1 / 2) and the feed read
                work.linkedRecords(post);
                for (String coll : PPC) {
                    JSONObject linked = post.getJSONObject(coll);
                    if (linked != null && !coll.equals("project")) {
                        post.put("relation_type", coll.equals("customer") ? 1 : 2);
                        post.put("relation_simple_data", new JSONObject().fluentPut("id", linked.getLongValue("id"))
                                .fluentPut("name", linked.getString(coll + "_name")));
                        post.put("relation_data", new JSONObject().fluentPut(coll + "_name", linked.getString(coll + "_name")));
                    }
                }
                return Reply.ok(readerView(post, myId));
            }
            default: {
                Reply reply = generic(req);
                if (reply.data instanceof JSONObject && ((JSONObject) reply.data).containsKey("id")) {
                    reply.data = readerView((JSONObject) reply.data, myId);
                } else if (reply.data instanceof JSONArray) {
                    JSONArray seen = new JSONArray();
                    for (Object post : (JSONArray) reply.data) {
                        seen.add(post instanceof JSONObject ? readerView((JSONObject) post, myId) : post);
                    }
                    reply.data = seen;
                }
                return reply;
            }
        }
    }

    /** the app_type a colleague's list names, the collection it lists and the kind of record (apptype) */
    private static final String[][] USER_PAGE_KINDS = {{"task", "task", null}, {"taskflow", "taskflow", null},
            {"workplan", "workplan", null}, {"workflow", "flow", null}, {"leave", "flow", "flow/leave"}};

    private JSONObject readerView(JSONObject post, long readerId) {
        JSONObject view = view(post);
        JSONArray praiseIds = post.getJSONArray("praise_ids");
        view.put("praises", praiseIds == null ? 0 : praiseIds.size());
        view.put("if_can_praise", praiseIds == null || !praiseIds.contains(readerId));
        view.remove("praise_ids");
        if (post.get("opt_list") instanceof JSONArray) {
            // a vote as this reader sees it: whether they voted, and for which options
            JSONArray voterIds = post.getJSONArray("voter_ids");
            view.put("is_vote", voterIds != null && voterIds.contains(readerId));
            view.remove("voter_ids");
            JSONArray options = new JSONArray();
            for (Object item : post.getJSONArray("opt_list")) {
                JSONObject option = ((JSONObject) item).clone();
                JSONArray chose = option.getJSONArray("voter_ids");
                option.put("is_vote", chose != null && chose.contains(readerId));
                option.remove("voter_ids");
                options.add(option);
            }
            view.put("opt_list", options);
        }
        return view;
    }

    private JSONObject byIdIn(String coll, String id) {
        JSONObject record = id == null || !id.matches("\\d+") ? null : store.records.get(Long.parseLong(id));
        return record != null && coll.equals(record.getString("_coll")) ? record : null;
    }

    /**
     * Work groups: {name, description, user (creator), members, admins (user views)}; a member sees
     * the groups they are in. Deleting a group asks for the deleter's password.
     */
    private Reply group(Req req) {
        JSONObject me = me(req);
        long myId = me.getLongValue("id");
        if (req.action.equals("create")) {
            JSONObject group = create(req, "group", null);
            List<Long> members = idList(req.params.get("members"));
            if (!members.contains(myId)) {
                members.add(0, myId);
            }
            group.put("members", userViews(members));
            group.put("admins", userViews(List.of(myId)));
            if (group.getJSONArray("pictures") != null) {
                group.put("profile_image_url", group.getJSONArray("pictures").getJSONObject(0).getString("url"));
            }
            return Reply.ok(groupView(group));
        }
        if (req.action.equals("list") || req.action.equals("user_list")) {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject group : find(req, "group", null)) {
                if (memberIds(group).contains(myId)) {
                    mine.add(group);
                }
            }
            JSONArray views = new JSONArray();
            for (JSONObject group : mine) {
                views.add(groupView(group));
            }
            return Reply.ok(views);
        }
        JSONObject group = byIdIn("group", req.params.get("group_id"));
        if (group == null || !sameCompany(req, group)) {
            return notExist();
        }
        switch (req.action) {
            case "show":
                return Reply.ok(groupView(group));
            case "update": {
                String members = req.params.remove("members");
                merge(req, group);
                if (members != null) {
                    group.put("members", userViews(idList(members)));
                }
                return Reply.ok(groupView(group));
            }
            case "exit": {
                List<Long> members = memberIds(group);
                members.remove(myId);
                group.put("members", userViews(members));
                return Reply.ok(true);
            }
            case "transfer": {
                JSONObject to = store.user(first(req, -1, "user_id"));
                if (to == null) {
                    return notExist();
                }
                group.put("admins", userViews(List.of(to.getLongValue("id"))));
                return Reply.ok(groupView(group));
            }
            case "delete": {
                List<JSONObject> memberships = store.usersOfAccount(req.session.account);
                if (!memberships.get(0).getString("password").equals(req.params.get("password"))) {
                    return Reply.error(20105, "密码错误");
                }
                store.records.remove(group.getLong("id"));
                return Reply.ok(true);
            }
            default:
                return generic(req);
        }
    }

    /** the group with its member and post counts */
    private JSONObject groupView(JSONObject group) {
        JSONObject view = view(group);
        int posts = 0;
        for (JSONObject record : store.records.values()) {
            posts += "status".equals(record.getString("_coll")) && group.getString("id").equals(record.getString("groupid")) ? 1 : 0;
        }
        view.put("memberCount", memberIds(group).size());
        view.put("messageCount", posts);
        return view;
    }

    private JSONArray userViews(List<Long> ids) {
        JSONArray users = new JSONArray();
        for (Long id : ids) {
            JSONObject user = store.user(id);
            if (user != null) {
                users.add(store.userView(user));
            }
        }
        return users;
    }

    private static List<Long> memberIds(JSONObject group) {
        List<Long> ids = new ArrayList<>();
        JSONArray members = group.getJSONArray("members");
        for (int i = 0; members != null && i < members.size(); i++) {
            ids.add(members.getJSONObject(i).getLongValue("id"));
        }
        return ids;
    }

    /** what the calendar counts, by the app_type the app names it with */
    private static final String[][] SCHEDULE_KINDS = {{"task", "task", null}, {"taskflow", "taskflow", null},
            {"workplan", "workplan", null}, {"attend", "attend", null}, {"leave", "flow", "flow/leave"}};

    /**
     * Calendar: a user's tasks, task flows, work plans, sign-ins and leaves, each on the days its
     * start/end range (or, without one, its creation time) covers; times in seconds.
     */
    private Reply schedule(Req req) {
        switch (req.action) {
            case "get_calendar": {
                long userId = first(req, me(req).getLongValue("id"), "user_id");
                java.util.Calendar day = dayOf((long) number(req, "start_date"));
                long end = (long) number(req, "end_date");
                JSONArray days = new JSONArray();
                for (int i = 0; i < 42 && day.getTimeInMillis() / 1000 <= end; i++) {
                    long from = day.getTimeInMillis() / 1000;
                    JSONObject index = new JSONObject(true);
                    for (String[] kind : SCHEDULE_KINDS) {
                        index.put(kind[0], scheduled(req, kind, userId, from).size());
                    }
                    int[] plans = new int[3];
                    for (JSONObject plan : scheduled(req, SCHEDULE_KINDS[2], userId, from)) {
                        String type = String.valueOf(plan.get("type"));
                        plans[type.contains("month") || type.equals("3") ? 2 : type.contains("week") || type.equals("2") ? 1 : 0]++;
                    }
                    index.put("day", plans[0]);
                    index.put("week", plans[1]);
                    index.put("month", plans[2]);
                    days.add(index);
                    day.add(java.util.Calendar.DATE, 1);
                }
                JSONObject calendar = new JSONObject(true);
                calendar.put("sheduleIndex", days);
                calendar.put("holidays", new JSONArray());
                calendar.put("workdays", new JSONArray());
                return Reply.ok(calendar);
            }
            case "get_post_number": {
                long userId = first(req, me(req).getLongValue("id"), "select_user_id");
                long from = dayOf((long) number(req, "select_date")).getTimeInMillis() / 1000;
                JSONObject lists = new JSONObject(true);
                for (String[] kind : SCHEDULE_KINDS) {
                    JSONObject count = new JSONObject(true);
                    count.put("count", scheduled(req, kind, userId, from).size());
                    lists.put(kind[0], count);
                }
                JSONObject result = new JSONObject(true);
                result.put("schedule_lists", lists);
                return Reply.ok(result);
            }
            case "post_page": {
                long userId = first(req, me(req).getLongValue("id"), "select_user_id");
                long from = dayOf((long) number(req, "select_date")).getTimeInMillis() / 1000;
                for (String[] kind : SCHEDULE_KINDS) {
                    if (kind[0].equals(req.params.get("app_type"))) {
                        req.params.remove("app_type");
                        return Reply.ok(pageObject(req, scheduled(req, kind, userId, from)));
                    }
                }
                return Reply.ok(pageObject(req, new ArrayList<>()));
            }
            default:
                return generic(req);
        }
    }

    private static java.util.Calendar dayOf(long seconds) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day;
    }

    /** the user's records of one kind on the day starting at dayStart (seconds) */
    private List<JSONObject> scheduled(Req req, String[] kind, long userId, long dayStart) {
        List<JSONObject> result = new ArrayList<>();
        long dayEnd = dayStart + 24 * 3600;
        for (JSONObject record : store.records.values()) {
            if (!kind[1].equals(record.getString("_coll")) || !sameCompany(req, record)
                    || (kind[2] != null && store.apptypes.getIntValue(kind[2]) != record.getIntValue("apptype"))) {
                continue;
            }
            boolean mine = record.getJSONObject("user") != null && record.getJSONObject("user").getLongValue("id") == userId;
            for (String key : new String[]{"assign_users", "executor", "users", "user_ids"}) {
                mine |= record.get(key) != null && idList(String.valueOf(record.get(key))).contains(userId);
            }
            JSONArray assigns = record.get("assigns") instanceof JSONArray ? record.getJSONArray("assigns") : new JSONArray();
            for (int i = 0; i < assigns.size(); i++) {
                Object user = assigns.get(i) instanceof JSONObject ? assigns.getJSONObject(i).get("user") : null;
                mine |= user instanceof JSONObject && ((JSONObject) user).getLongValue("id") == userId;
            }
            double start = record.getDoubleValue("created_at");
            double end = start;
            for (String[] range : new String[][]{{"startdate", "enddate"}, {"start_date", "end_date"}, {"start_time", "end_time"}}) {
                if (record.getDoubleValue(range[0]) > 0) {
                    start = record.getDoubleValue(range[0]);
                    end = Math.max(start, record.getDoubleValue(range[1]));
                }
            }
            if (mine && start < dayEnd && end >= dayStart) {
                result.add(record);
            }
        }
        result.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("created_at")).reversed());
        return result;
    }

    /** the collection each filter module searches, and the fields its keyword is looked for in */
    private static final String[][] FILTER_MODULES = {{"post", "status"}, {"task", "task"}, {"taskflow", "taskflow"},
            {"workplan", "workplan"}, {"workflow", "flow"}, {"flow", "flow"}, {"member", "erp_membership"}};

    /**
     * Search: the filter template is a document (filter/filter_info by key); a search names its
     * module in the app_type group (or by its key) and may carry a keyword (input group); the
     * members' other groups name a member field and the values it may have (a level by its name).
     */
    private Reply filter(Req req) {
        if (!req.action.equals("result_page")) {
            return generic(req);
        }
        String module = req.params.get("key");
        List<String> words = new ArrayList<>();
        Map<String, JSONArray> fields = new LinkedHashMap<>();
        Object groups = value(req.params.get("groups"));
        for (Object item : groups instanceof JSONArray ? (JSONArray) groups : new JSONArray()) {
            JSONObject group = (JSONObject) item;
            JSONArray values = group.getJSONArray("values");
            if (values == null || values.isEmpty()) {
                continue;
            }
            if ("app_type".equals(group.getString("group_key"))) {
                module = values.getString(0);
            } else if ("input".equals(group.getString("type")) && !values.getString(0).trim().isEmpty()) {
                words.add(values.getString(0).trim());
            } else if (!"input".equals(group.getString("type"))) {
                fields.put(group.getString("group_key"), values);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (String[] target : FILTER_MODULES) {
            if (!target[0].equals(module)) {
                continue;
            }
            List<JSONObject> candidates = new ArrayList<>();
            for (JSONObject record : store.records.values()) {
                if (target[1].equals(record.getString("_coll"))) {
                    candidates.add(record);
                }
            }
            candidates.sort(Comparator.comparingDouble((JSONObject r) -> -r.getDoubleValue("created_at")));
            for (JSONObject record : candidates) {
                boolean all = sameCompany(req, record) && !"1".equals(record.getString("is_delete"));
                for (String word : words) {
                    // what a list row shows: its text or name, its sender, (task flows) its fields, (members) phone and card
                    all &= (String.valueOf(record.get("text")) + "|" + record.get("name") + "|" + record.get("title") + "|"
                            + (record.containsKey("user") ? record.getJSONObject("user").getString("name") : "") + "|" + record.get("fields")
                            + "|" + record.get("phone") + "|" + record.get("card_no")).contains(word);
                }
                for (Map.Entry<String, JSONArray> field : fields.entrySet()) {
                    all &= !"erp_membership".equals(target[1]) || field.getValue().contains(memberGroup(record, field.getKey()));
                }
                if (all) {
                    found.add(record);
                }
            }
        }
        req.params.remove("page_count");
        JSONObject page = pageObject(req, found);
        for (Object row : page.getJSONArray("data")) {
            ((JSONObject) row).remove("pay_pwd");
        }
        return Reply.ok(page);
    }

    // ------------------------------------------------------------------ invitations (social)

    /** each membership of the account gets its Home "invite" entry: pending invitations and the latest one */
    private void inviteHomeMessage(String account) {
        int pending = 0;
        JSONObject latest = null;
        for (JSONObject record : store.records.values()) {
            if ("invite".equals(record.getString("_coll")) && account.equals(record.getString("account"))) {
                pending += record.getJSONObject("invitation").getIntValue("state") == 0 ? 1 : 0;
                latest = latest == null || record.getDoubleValue("date") >= latest.getDoubleValue("date") ? record : latest;
            }
        }
        if (latest == null) {
            return;
        }
        for (JSONObject user : store.usersOfAccount(account)) {
            JSONObject entry = null;
            for (JSONObject record : store.records.values()) {
                if ("message".equals(record.getString("_coll")) && record.getLongValue("user_id") == user.getLongValue("id")
                        && "invite".equals(record.getString("type"))) {
                    entry = record;
                }
            }
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("id", store.nextId());
                entry.put("_coll", "message");
                entry.put("type", "invite");
                entry.put("user_id", user.getLongValue("id"));
                entry.put("company_id", user.getLongValue("company_id"));
                store.records.put(entry.getLong("id"), entry);
            }
            entry.put("number", pending);
            entry.put("message", latest.getString("text"));
            entry.put("date", latest.getDoubleValue("date"));
        }
    }

    /**
     * An invitation is an "invite" record addressed to an account: {title, text, date, sender,
     * account, external, invitation: {invite_id, company_id, company_name, fullname, data, state}}
     * (state 0 pending, 1 accepted, 2 refused). Accepting makes the account a member of the company.
     */
    private Reply invite(Req req) {
        JSONObject me = me(req);
        switch (req.action) {
            case "create":
            case "create_external": {
                boolean external = req.action.equals("create_external");
                List<String[]> people = new ArrayList<>();
                if (external) {
                    Object members = value(req.params.get("members"));
                    for (Object member : members instanceof JSONArray ? (JSONArray) members : new JSONArray()) {
                        JSONObject person = (JSONObject) member;
                        people.add(new String[]{person.getString("fullname"), person.getString("mobile")});
                    }
                } else {
                    Object names = value(req.params.get("names"));
                    Object accounts = value(req.params.get("accounts"));
                    if (accounts instanceof JSONArray) {
                        for (int i = 0; i < ((JSONArray) accounts).size(); i++) {
                            String name = names instanceof JSONArray && i < ((JSONArray) names).size() ? ((JSONArray) names).getString(i) : "";
                            people.add(new String[]{name, ((JSONArray) accounts).getString(i)});
                        }
                    }
                }
                if (people.isEmpty()) {
                    return Reply.error(20107, "请填写被邀请人");
                }
                for (String[] person : people) {
                    for (JSONObject user : store.usersOfAccount(person[1])) {
                        if (user.getLongValue("company_id") == companyId(req)) {
                            return Reply.error(20106, person[0] + "已是单位成员");
                        }
                    }
                }
                JSONObject company = store.company(companyId(req));
                JSONArray result = new JSONArray();
                for (String[] person : people) {
                    JSONObject record = new JSONObject(true);
                    long id = store.nextId();
                    record.put("id", id);
                    record.put("_coll", "invite");
                    record.put("account", person[1]);
                    record.put("external", external);
                    record.put("title", company.getString("name"));
                    record.put("text", me.getString("name") + "邀请您加入" + company.getString("name"));
                    record.put("date", now());
                    record.put("created_at", now());
                    record.put("sender", store.userView(me));
                    JSONObject invitation = new JSONObject(true);
                    invitation.put("invite_id", id);
                    invitation.put("company_id", company.getLongValue("id"));
                    invitation.put("company_name", company.getString("name"));
                    invitation.put("fullname", person[0]);
                    invitation.put("data", now());
                    invitation.put("state", 0);
                    record.put("invitation", invitation);
                    store.records.put(id, record);
                    result.add(view(record));
                }
                return Reply.ok(result);
            }
            case "list": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject record : store.records.values()) {
                    if ("invite".equals(record.getString("_coll")) && req.session.account.equals(record.getString("account"))) {
                        mine.add(record);
                    }
                }
                mine.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("created_at")).reversed());
                return Reply.ok(new JSONArray(new ArrayList<Object>(page(req, mine, true))));
            }
            case "accept":
            case "refuse": {
                String inviteId = req.params.get("invite_id");
                JSONObject record = inviteId == null || !inviteId.matches("\\d+") ? null : store.records.get(Long.parseLong(inviteId));
                if (record == null || !"invite".equals(record.getString("_coll")) || !req.session.account.equals(record.getString("account"))) {
                    return notExist();
                }
                JSONObject invitation = record.getJSONObject("invitation");
                if (invitation.getIntValue("state") != 0) {
                    return Reply.error(20108, "该邀请已处理");
                }
                boolean accept = req.action.equals("accept");
                if (accept) {
                    JSONObject person = new JSONObject(true);
                    for (String field : new String[]{"account", "password", "name", "phone", "email", "first_char", "full_char", "gender"}) {
                        person.put(field, me.get(field));
                    }
                    JSONObject user = join(person, store.company(invitation.getLongValue("company_id")));
                    user.put("is_company_admin", false);
                    user.put("is_external", record.getBooleanValue("external"));
                }
                invitation.put("state", accept ? 1 : 2);
                JSONObject result = new JSONObject(true);
                result.put("invite_id", invitation.getLongValue("invite_id"));
                result.put("state", invitation.getIntValue("state"));
                return Reply.ok(result);
            }
            default:
                return generic(req);
        }
    }

    private Reply homeMessages(Req req) {
        inviteHomeMessage(req.session.account);
        JSONArray result = new JSONArray();
        for (JSONObject record : store.records.values()) {
            if ("message".equals(record.getString("_coll")) && record.getLongValue("user_id") == me(req).getLongValue("id")) {
                result.add(view(record));
            }
        }
        return Reply.ok(result);
    }

    /** the company's notifications, and those addressed to the user (to_user_id) */
    private Reply notifications(Req req) {
        Reply reply = generic(req);
        if (reply.data instanceof JSONArray) {
            ((JSONArray) reply.data).removeIf(item -> item instanceof JSONObject && ((JSONObject) item).containsKey("to_user_id")
                    && ((JSONObject) item).getLongValue("to_user_id") != me(req).getLongValue("id"));
        }
        return reply;
    }

    /**
     * The app market (the company's application/market document), told whether the user is the
     * company's admin; and my apps saved in a new order: the group app_order_json names (by type)
     * then holds the apps its list names (by id), in that order.
     */
    private Reply application(Req req) {
        String scope = "c" + companyId(req);
        if (req.action.equals("get_market")) {
            Reply market = getDocument(req, "application/market", scope);
            if (market.data instanceof JSONObject) {
                JSONObject seen = ((JSONObject) market.data).clone();
                seen.put("is_company_admin", me(req).getBooleanValue("is_company_admin") ? 1 : 0);
                market.data = seen;
            }
            return market;
        }
        Object setting = store.documents.get(Store.docKey("application/model_setting", scope, new JSONObject()));
        Object order = value(req.params.get("app_order_json"));
        if (!req.action.equals("set_model_setting") || !(setting instanceof JSONObject) || !(order instanceof JSONObject)) {
            return null;
        }
        JSONArray groups = ((JSONObject) setting).getJSONArray("my_application_apps");
        Map<String, Object> apps = new LinkedHashMap<>();
        for (Object group : groups) {
            for (Object app : ((JSONObject) group).getJSONArray("list")) {
                apps.putIfAbsent(((JSONObject) app).getString("id"), app);
            }
        }
        for (Object group : groups) {
            if (String.valueOf(((JSONObject) group).getString("type")).equals(((JSONObject) order).getString("type"))) {
                JSONArray list = new JSONArray();
                for (Object app : ((JSONObject) order).getJSONArray("list")) {
                    Object kept = apps.get(((JSONObject) app).getString("id"));
                    if (kept != null) {
                        list.add(kept);
                    }
                }
                ((JSONObject) group).put("list", list);
            }
        }
        return Reply.ok(setting);
    }

    /**
     * the home workbench counters: the viewer's unfinished tasks (running, or overtime once past
     * their end date) and the task flows whose current step waits on the viewer; approvals
     * (flow_nums) are not kept with audit steps here, so none wait
     */
    private JSONObject topicSummary(Req req, long myId) {
        int running = 0;
        int overtime = 0;
        int taskFlows = 0;
        for (JSONObject record : store.records.values()) {
            if (!sameCompany(req, record) || record.getIntValue("state") != 0) {
                continue;
            }
            String coll = record.getString("_coll");
            if ("task".equals(coll) && waitsOn(record.getJSONArray("assigns"), "user", "state", myId)) {
                if (Work.overdue(record, now())) {
                    overtime++;
                } else {
                    running++;
                }
            } else if ("taskflow".equals(coll) && record.getJSONArray("nodes") != null) {
                for (Object node : record.getJSONArray("nodes")) {
                    JSONObject step = (JSONObject) node;
                    if (step.getIntValue("level") == record.getIntValue("current_level")
                            && waitsOn(step.getJSONArray("assigns"), "assign_user", "state", myId)) {
                        taskFlows++;
                    }
                }
            }
        }
        JSONObject summary = new JSONObject(true);
        summary.put("overtime", overtime);
        summary.put("running", running);
        summary.put("flow_nums", 0);
        summary.put("taskflow_nums", taskFlows);
        return summary;
    }

    /**
     * the built-in H5 modules the server publishes to the company (seed: report/h5_modules, each {name, version,
     * files: {path in the bundle: text}}) as [{name, version, url}], each bundle zipped once and
     * served from /files/
     */
    private Reply h5Versions(Req req) {
        Object modules = store.documents.get(Store.docKey("report/h5_modules", "c" + companyId(req), new JSONObject()));
        JSONArray result = new JSONArray();
        if (modules instanceof JSONArray) {
            for (Object item : (JSONArray) modules) {
                JSONObject module = (JSONObject) item;
                String key = "zip:" + module.getString("name") + ":" + module.getIntValue("version");
                Long fileId = h5Bundles.get(key);
                if (fileId == null) {
                    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                        for (Map.Entry<String, Object> file : module.getJSONObject("files").entrySet()) {
                            zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                            zip.write(String.valueOf(file.getValue()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                            zip.closeEntry();
                        }
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    fileId = store.addFile("h5", module.getString("name") + ".zip", bytes.toByteArray()).id;
                    h5Bundles.put(key, fileId);
                }
                JSONObject version = new JSONObject(true);
                version.put("name", module.getString("name"));
                version.put("version", module.getIntValue("version"));
                version.put("url", fileView(store.files.get(fileId)).getString("url"));
                result.add(version);
            }
        }
        return Reply.ok(result);
    }

    private final Map<String, Long> h5Bundles = new LinkedHashMap<>();

    /** one of the entries names the user and is not done yet */
    private static boolean waitsOn(JSONArray entries, String userKey, String stateKey, long userId) {
        if (entries != null) {
            for (Object entry : entries) {
                JSONObject user = entry instanceof JSONObject ? ((JSONObject) entry).getJSONObject(userKey) : null;
                if (user != null && user.getLongValue("id") == userId && ((JSONObject) entry).getIntValue(stateKey) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ ERP bills (object store keyed by object_key)

    Reply erp(Req req) {
        String objectKey = req.params.get("object_key");
        // a member saved from its template form is kept where the member routes read members
        String coll = "base_membership".equals(objectKey) ? "erp_membership" : "erp/" + objectKey;
        switch (req.action) {
            case "handler_save_data":
            case "handler_new_commit_data":
            case "handler_save_template_data": {
                JSONObject record = byId(req);
                Object saveData = value(req.params.get("save_data"));
                // a submitted bill, and base data (a member, a supplier) saved from its form, must carry
                // every header field its template marks need_data; a staged bill may be part-filled
                String missing = req.action.equals("handler_new_commit_data") || req.action.equals("handler_save_template_data")
                        && String.valueOf(objectKey).startsWith("base_") ? missingRequired(req, saveData) : null;
                if (missing != null) {
                    return Reply.error(40001, missing + "不能为空");
                }
                // an edited bill names itself in its header: {header: {id}}, or the array's header part {id, bill_id}
                JSONObject sent = headerPart(saveData);
                if (record == null && sent != null) {
                    record = store.records.get(sent.getLongValue("id") > 0 ? sent.getLongValue("id") : sent.getLongValue("bill_id"));
                }
                if (record == null) {
                    record = create(req, coll, null);
                } else {
                    merge(req, record);
                }
                if (record.get("header") instanceof JSONObject) {
                    record.getJSONObject("header").put("id", record.getLong("id"));
                    if (!req.action.equals("handler_save_data")) {
                        billHeader(req, record);
                    }
                }
                return Reply.ok(view(record));
            }
            case "handler_select_list":
            case "handler_relation_list":
            case "order_list":
            case "source_bill_list":
                return Reply.ok(new JSONArray(new ArrayList<Object>(page(req, erpFind(req), true))));
            case "dashboard_bill_rows":
                return Reply.ok(rowsObject(req, erpFind(req)));
            case "handler_select_sum": {
                JSONObject sums = new JSONObject(true);
                Object columns = value(req.params.get("sum_col"));
                List<Object> names = columns instanceof JSONArray ? (JSONArray) columns
                        : columns == null ? new ArrayList<>() : new ArrayList<Object>(Arrays.asList(String.valueOf(columns).split(",")));
                for (Object name : names) {
                    double sum = 0;
                    for (JSONObject record : erpFind(req)) {
                        sum += record.getDoubleValue(String.valueOf(name));
                    }
                    sums.put(String.valueOf(name), sum);
                }
                return Reply.ok(sums);
            }
            case "handler_select_one": {
                JSONObject record = byId(req);
                return record == null ? notExist() : Reply.ok("erp_membership".equals(record.getString("_coll")) ? memberBill(record) : view(record));
            }
            case "get_template":
            case "get_template_by_root_view":
            case "get_template_by_object":
            case "get_edit_template":
                return template(req);
            case "get_all_template": {
                // a stored bill by data_id, as {header, entrys, btns, ...}; one in an approval flow
                // as {businessflow, view_data, view_item, button_auth}; a member as a bill of its form
                JSONObject record = byId(req);
                if (record != null && "erp_membership".equals(record.getString("_coll"))) {
                    return Reply.ok(memberBill(record));
                }
                return record == null || !record.getString("_coll").startsWith("erp/") ? notExist()
                        : Reply.ok(record.containsKey("flow_level") ? flowDetail(req, record) : view(record));
            }
            case "handler_delete_data":
                return delete(req);
            case "handler_dispose_bill_status": {
                List<JSONObject> bills = new ArrayList<>();
                Object billIds = value(req.params.get("bill_ids"));
                if (billIds instanceof JSONArray) {
                    for (Object id : (JSONArray) billIds) {
                        JSONObject bill = store.records.get(Long.parseLong(String.valueOf(id)));
                        if (bill != null) {
                            bills.add(bill);
                        }
                    }
                } else if (byId(req) != null) {
                    bills.add(byId(req));
                }
                if (bills.isEmpty()) {
                    return notExist();
                }
                for (JSONObject bill : bills) {
                    if (bill.get("header") instanceof JSONObject) {
                        bill.getJSONObject("header").put("bill_status", value(req.params.get("action_id")));
                    }
                    bill.put("bill_status", value(req.params.get("action_id")));
                    bill.put("update_time", now());
                    if ("erp_submit".equals(value(req.params.get("action_id")))) {
                        // submitted from its detail, as one submitted from its form
                        bill.put("bill_status", "S");
                        bill.getJSONObject("header").put("bill_status", "S");
                        bill.getJSONObject("header").put("bill_status_name", "审核中");
                        leaveStage(req, bill);
                    }
                }
                return Reply.ok(true);
            }
            case "bill_convert":
            case "handler_bill_convert":
            case "handler_bill_convert_and_commit":
                return convert(req);
            case "bill_picking":
                return picking(req);
            case "get_relate_bill_list": {
                String billId = req.params.containsKey("bill_id") ? req.params.get("bill_id") : req.params.get("data_id");
                JSONArray related = new JSONArray();
                for (JSONObject record : store.records.values()) {
                    if (String.valueOf(record.get("source_bill_id")).equals(billId) && sameCompany(req, record)) {
                        related.add(view(record));
                    }
                }
                return Reply.ok(related);
            }
            case "get_bill_payment_status": {
                String billId = req.params.containsKey("bill_id") ? req.params.get("bill_id") : req.params.get("data_id");
                JSONObject latest = null;
                for (JSONObject record : store.records.values()) {
                    if ("erp/payment".equals(record.getString("_coll")) && billId != null
                            && (billId.equals(record.getString("bill_id")) || billId.equals(record.getString("data_id")))) {
                        latest = record;
                    }
                }
                if (latest == null) {
                    JSONObject unpaid = new JSONObject(true);
                    unpaid.put("bill_id", billId);
                    unpaid.put("pay_status", 0);
                    return Reply.ok(unpaid);
                }
                return Reply.ok(view(latest));
            }
            default:
                return null;
        }
    }

    /** the approval flow seeded (bizflow/flow) for a bill's kind: {name, nodes: [{level, name, approver_id}]}, or null */
    private JSONObject approvalFlow(Req req, JSONObject bill) {
        JSONObject keys = new JSONObject();
        keys.put("object_key", bill.getString("_coll").substring("erp/".length()));
        Object flow = store.documents.get(Store.docKey("bizflow/flow", "c" + companyId(req), keys));
        return flow instanceof JSONObject ? (JSONObject) flow : null;
    }

    private static JSONObject flowNode(JSONObject flow, int level) {
        for (Object node : flow.getJSONArray("nodes")) {
            if (((JSONObject) node).getIntValue("level") == level) {
                return (JSONObject) node;
            }
        }
        return null;
    }

    /**
     * A bill in its approval flow as the detail screen reads it: the flow (post_id = the bill's id,
     * its steps and the level it stands at), the bill's header and entries, its detail template,
     * and "audit" and "callback" among the buttons when the caller approves the step it stands at.
     */
    private JSONObject flowDetail(Req req, JSONObject bill) {
        JSONObject flow = approvalFlow(req, bill);
        int level = bill.getIntValue("flow_level");
        JSONObject business = new JSONObject(true);
        business.put("post_id", bill.getLong("id"));
        business.put("name", flow.getString("name"));
        business.put("current_level", level);
        business.put("nodes", flow.getJSONArray("nodes"));
        JSONObject viewData = new JSONObject(true);
        viewData.put("header", bill.get("header"));
        if (bill.get("entrys") instanceof JSONArray) {
            viewData.put("entrys", bill.get("entrys"));
        }
        if (bill.get("convert") instanceof JSONArray) {
            viewData.put("convert", bill.get("convert"));
        }
        JSONObject keys = new JSONObject();
        keys.put("view_key", bill.getJSONObject("header").getString("detail_view_key"));
        JSONArray buttons = new JSONArray();
        JSONObject node = flowNode(flow, level);
        if (node != null && node.getLongValue("approver_id") == me(req).getLongValue("id")) {
            buttons.add("audit");
            buttons.add("callback");
        }
        if (node != null && node.get("buttons") instanceof JSONArray) {
            // the actions the step offers anyone (e.g. "picking" while a production order is in work)
            buttons.addAll(node.getJSONArray("buttons"));
        }
        JSONObject detail = new JSONObject(true);
        detail.put("businessflow", business.toJSONString());
        detail.put("view_data", viewData.toJSONString());
        detail.put("view_item", store.documents.get(Store.docKey("erp_client_tools/template", "c" + companyId(req), keys)));
        detail.put("button_auth", buttons.toJSONString());
        return detail;
    }

    /**
     * bizflow/event "audit" by the approver of the step a bill stands at (post_id = the bill's id)
     * moves it to the next step; reaching the last step (one nobody approves) approves the bill.
     * "callback" by that approver sends the bill back out of its flow, staged again.
     */
    private Reply bizflowEvent(Req req) {
        if (!req.action.equals("event") || !"audit".equals(req.params.get("event")) && !"callback".equals(req.params.get("event"))) {
            return null;
        }
        JSONObject bill = byId(req);
        if (bill == null || !bill.containsKey("flow_level")) {
            return notExist();
        }
        JSONObject flow = approvalFlow(req, bill);
        JSONObject node = flowNode(flow, bill.getIntValue("flow_level"));
        if (node == null || node.getLongValue("approver_id") != me(req).getLongValue("id")) {
            return Reply.error(1, "无审核权限");
        }
        if ("callback".equals(req.params.get("event"))) {
            bill.remove("flow_level");
            stage(bill);
            bill.put("update_time", now());
            return Reply.ok(true);
        }
        int next = bill.getIntValue("flow_level") + 1;
        bill.put("flow_level", next);
        JSONObject nextNode = flowNode(flow, next);
        if (nextNode == null || !nextNode.containsKey("approver_id")) {
            bill.put("bill_status", "Y");
            bill.getJSONObject("header").put("bill_status", "Y");
            bill.getJSONObject("header").put("bill_status_name", "已审核");
        }
        bill.put("update_time", now());
        return Reply.ok(true);
    }

    private List<JSONObject> erpFind(Req req) {
        String objectKey = req.params.get("object_key");
        JSONObject keys = new JSONObject();
        keys.put("view_key", req.params.get("view_key"));
        Object pick = store.documents.get(Store.docKey("erp_client_tools/template", "c" + companyId(req), keys));
        if (objectKey == null && pick instanceof JSONObject && "base_crm_customer".equals(((JSONObject) pick).getString("object_key"))) {
            return customerPicks(req);
        }
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            String coll = record.getString("_coll");
            if (coll != null && coll.startsWith("erp/") && !coll.equals("erp/payment") && sameCompany(req, record)
                    && (objectKey == null || coll.equals("erp/" + objectKey))
                    && (req.params.get("view_key") == null || objectKey != null || req.params.get("view_key").equals(record.getString("view_key")))
                    && record.getDoubleValue("created_at") >= periodStart(req.params.get("date_type")) && filtered(req, record)
                    && !(pickingList(req) && record.getJSONObject("header").containsKey("picked_qty")
                    && record.getJSONObject("header").getDoubleValue("picked_qty") >= record.getJSONObject("header").getDoubleValue("feed_qty"))) {
                result.add(record);
            }
        }
        result.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed());
        return result;
    }

    /**
     * the 领料 list of a production order: its rows (bill_staging_produce) by the parentid condition it
     * builds itself, which names no structure (the 投料清单 of the same rows sends its condition through
     * the filter helper, which names one, spelled "structrue")
     */
    private static boolean pickingList(Req req) {
        Object conditions = value(req.params.get("other_params"));
        return "bill_staging_produce".equals(req.params.get("object_key")) && conditions instanceof JSONArray
                && !((JSONArray) conditions).isEmpty() && !((JSONArray) conditions).getJSONObject(0).containsKey("structrue");
    }

    /** the customer pick (a list of base_crm_customer): the CRM customers the user sees, by name and customer_id */
    private List<JSONObject> customerPicks(Req req) {
        List<JSONObject> picks = new ArrayList<>();
        for (JSONObject customer : customers(req)) {
            JSONObject pick = new JSONObject(true);
            pick.put("id", customer.getLong("id"));
            pick.put("customer_id", customer.getLong("id"));
            pick.put("name", customer.getString("customer_name"));
            pick.put("phone", customer.getString("link_phone"));
            picks.add(pick);
        }
        return picks;
    }

    /**
     * What the server keeps in a saved bill's header (and so in its list row): its id, kind, who
     * built it and when, its state (staged by handler_save_template_data, else submitted) and the
     * detail view seeded for its kind (a template of view_type 30).
     */
    private void billHeader(Req req, JSONObject record) {
        JSONObject header = record.getJSONObject("header");
        JSONObject own = new JSONObject(true);
        own.put("data_id", record.getLong("id"));
        own.put("object_key", req.params.get("object_key"));
        own.put("builder_id", String.valueOf(me(req).getLongValue("id")));
        own.put("builder_name", me(req).getString("name"));
        own.put("build_date", String.valueOf((long) now()));
        own.put("source", "手机");
        boolean staged = req.action.equals("handler_save_template_data");
        own.put("bill_status", staged ? "Z" : "S");
        own.put("bill_status_name", staged ? "暂存" : "审核中");
        // the form it was saved from, which editing the bill opens again
        own.put("add_view_key", req.params.get("view_key"));
        if ("bill_order_customer".equals(req.params.get("object_key"))) {
            // numbered as the seeded orders are: KHDD, the day, the day's count (KHDD20240601001)
            String day = "KHDD" + new java.text.SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new java.util.Date());
            int count = 1;
            for (JSONObject other : store.records.values()) {
                count += record.getString("_coll").equals(other.getString("_coll")) && sameCompany(req, other)
                        && String.valueOf(other.getString("bill_no")).startsWith(day) ? 1 : 0;
            }
            own.put("bill_no", day + String.format("%03d", count));
        } else if ("bill_order_sale".equals(req.params.get("object_key"))) {
            // a store sale is numbered as the till's own sales are, which the till then lists and returns
            cashier.storeSale(record);
        }
        String detail = viewKey(String.valueOf(req.params.get("object_key")), 30);
        if (detail != null) {
            own.put("detail_view_key", detail);
        }
        for (Map.Entry<String, Object> field : own.entrySet()) {
            if (!header.containsKey(field.getKey()) || field.getKey().equals("data_id") || field.getKey().startsWith("bill_status")) {
                header.put(field.getKey(), field.getValue());
                record.put(field.getKey(), field.getValue());
            }
        }
        if (staged) {
            stage(record);
        } else {
            leaveStage(req, record);
        }
    }

    /** a member as its form reads it: {header: its fields, with add_view_key a seeded member form's (base_membership, view_type 21)} */
    private JSONObject memberBill(JSONObject member) {
        JSONObject header = view(member);
        header.keySet().removeAll(Arrays.asList("header", "entrys", "pay_pwd"));
        header.put("add_view_key", viewKey("base_membership", 21));
        JSONObject bill = new JSONObject(true);
        bill.put("header", header);
        return bill;
    }

    /** the view key of a seeded template of that kind (object_key) and view type (21 a form, 30 a detail), of any company, or null */
    private String viewKey(String objectKey, int viewType) {
        String key = null;
        for (Object doc : store.documents.values()) {
            if (doc instanceof JSONObject && ((JSONObject) doc).getIntValue("view_type") == viewType
                    && objectKey.equals(((JSONObject) doc).getString("object_key"))) {
                key = ((JSONObject) doc).getString("view_key");
            }
        }
        return key;
    }

    /** A staged bill (暂存) offers what the seeded staged bills do: submit, edit and delete. */
    private static void stage(JSONObject record) {
        record.put("bill_status", "Z");
        record.getJSONObject("header").put("bill_status", "Z");
        record.getJSONObject("header").put("bill_status_name", "暂存");
        JSONArray buttons = new JSONArray();
        for (String[] button : new String[][]{{"erp_submit", "提交"}, {"erp_edit", "编辑"}, {"erp_delete", "删除"}}) {
            JSONObject action = new JSONObject(true);
            action.put("key", button[0]);
            action.put("name", button[1]);
            buttons.add(action);
        }
        JSONObject btns = new JSONObject(true);
        btns.put("bill", buttons);
        btns.put("workflow", new JSONArray());
        btns.put("push", new JSONArray());
        record.put("btns", btns);
    }

    /**
     * A submitted bill leaves the stage and its buttons (emptied, so that its detail draws none);
     * one of a kind with a seeded approval flow waits at its second step.
     */
    private void leaveStage(Req req, JSONObject bill) {
        if (bill.get("btns") instanceof JSONObject) {
            bill.getJSONObject("btns").put("bill", new JSONArray());
        }
        if (approvalFlow(req, bill) != null) {
            bill.put("flow_level", 2);
        }
    }

    /**
     * The goods catalogue (the seeded "erp_goods" records) as the goods pickers read it:
     * sales_rows -> {sku_list, page, pages, total} by search_content (name / number contains) and
     * page; get_fuzzy_search -> {sku_list} by a search_content / search_batch that equals a goods'
     * number or bar code or is in its name; goods_detail -> one goods by sku_id.
     */
    private Reply goods(Req req) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            if ("erp_goods".equals(record.getString("_coll")) && sameCompany(req, record)) {
                all.add(view(record));
            }
        }
        String search = req.params.containsKey("search_content") ? req.params.get("search_content") : req.params.get("search_batch");
        switch (req.action) {
            case "sales_rows": {
                List<JSONObject> hits = new ArrayList<>();
                for (JSONObject item : all) {
                    if (search == null || search.isEmpty() || String.valueOf(item.getString("name")).contains(search)
                            || String.valueOf(item.getString("number")).contains(search)) {
                        hits.add(item);
                    }
                }
                int size = (int) first(req, 20, "page_size", "rows");
                int pageNo = (int) first(req, 1, "page");
                int from = Math.min(hits.size(), (pageNo - 1) * size);
                JSONObject rows = new JSONObject(true);
                rows.put("sku_list", new JSONArray(new ArrayList<Object>(hits.subList(from, Math.min(hits.size(), from + size)))));
                rows.put("page", pageNo);
                rows.put("pages", Math.max(1, (hits.size() + size - 1) / size));
                rows.put("total", hits.size());
                return Reply.ok(rows);
            }
            case "get_fuzzy_search": {
                JSONArray hits = new JSONArray();
                for (JSONObject item : all) {
                    if (search != null && !search.isEmpty() && (search.equals(item.getString("number")) || search.equals(item.getString("stripe_code"))
                            || String.valueOf(item.getString("name")).contains(search))) {
                        hits.add(item);
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("sku_list", hits);
                return Reply.ok(result);
            }
            case "goods_detail":
                for (JSONObject item : all) {
                    if (item.getString("id").equals(req.params.get("sku_id"))) {
                        return Reply.ok(item);
                    }
                }
                return notExist();
            default:
                return null;
        }
    }

    /**
     * other_params as ToolsFilterHelper builds them: [{filed, where, value, structrue}], all to hold;
     * where = eq | neq | like | in | ge | le | gt | lt, over the record's (header) field.
     */
    private boolean filtered(Req req, JSONObject record) {
        Object conditions = value(req.params.get("other_params"));
        if (conditions instanceof JSONObject) {
            // the CRM relation lists: {relation_type: "customer"} = bills that have a customer,
            // {customer_id | project_id | business_id | contract_id: id, ..._name: label} = the bills of that record
            for (Map.Entry<String, Object> condition : ((JSONObject) conditions).entrySet()) {
                if (!condition.getKey().endsWith("_id") && !condition.getKey().equals("relation_type")) {
                    continue;
                }
                String want = String.valueOf(condition.getValue());
                String have = condition.getKey().equals("relation_type") ? record.getString(want + "_id") : record.getString(condition.getKey());
                if (condition.getKey().equals("relation_type") ? have == null || have.isEmpty() || have.equals("0") : !want.equals(have)) {
                    return false;
                }
            }
            return true;
        }
        if (!(conditions instanceof JSONArray)) {
            return true;
        }
        for (Object item : (JSONArray) conditions) {
            JSONObject condition = (JSONObject) item;
            String want = condition.getString("value");
            boolean any = false;
            for (String field : String.valueOf(condition.getString("filed")).split(",")) {
                String have = record.getString(field);
                String where = condition.getString("where");
                boolean hit;
                if ("like".equals(where)) {
                    hit = have != null && want != null && have.contains(want);
                } else if ("in".equals(where)) {
                    hit = have != null && want != null && Arrays.asList(want.split(",")).contains(have);
                } else if ("neq".equals(where)) {
                    hit = want != null && !want.equals(have);
                } else if ("ge".equals(where) || "le".equals(where) || "gt".equals(where) || "lt".equals(where)) {
                    try {
                        int order = Double.compare(Double.parseDouble(have), Double.parseDouble(want));
                        hit = where.equals("ge") ? order >= 0 : where.equals("le") ? order <= 0 : where.equals("gt") ? order > 0 : order < 0;
                    } catch (Exception e) {
                        hit = false;
                    }
                } else {
                    hit = want != null && want.equals(have);
                }
                any |= hit;
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** the header of a bill's save_data: the array's header part's data, or the object's header (null if none) */
    static JSONObject headerPart(Object saveData) {
        JSONObject header = saveData instanceof JSONObject ? ((JSONObject) saveData).getJSONObject("header") : null;
        for (Object part : saveData instanceof JSONArray ? (JSONArray) saveData : new JSONArray()) {
            if ("header".equals(((JSONObject) part).getString("structure")) && ((JSONObject) part).get("data") instanceof JSONObject) {
                header = ((JSONObject) part).getJSONObject("data");
            }
        }
        return header;
    }

    /** the name of the first need_data header field of the bill's template left blank in save_data, or null */
    private String missingRequired(Req req, Object saveData) {
        JSONObject keys = new JSONObject();
        keys.put("view_key", req.params.get("view_key"));
        Object template = store.documents.get(Store.docKey("erp_client_tools/template", "c" + companyId(req), keys));
        if (!(template instanceof JSONObject) || !(saveData instanceof JSONArray)
                || ((JSONObject) template).getJSONArray("view_items") == null) {
            return null;
        }
        JSONObject header = headerPart(saveData);
        header = header == null ? new JSONObject() : header;
        for (Object page : ((JSONObject) template).getJSONArray("view_items")) {
            for (Object item : (JSONArray) page) {
                JSONObject field = (JSONObject) item;
                String value = header.getString(field.getString("db_field_name"));
                if (field.getBooleanValue("need_data") && "header".equals(field.getString("structure")) && (value == null || value.trim().isEmpty())) {
                    return field.getString("name");
                }
            }
        }
        return null;
    }

    private Reply template(Req req) {
        String scope = "c" + companyId(req);
        if (req.params.get("add_view_key") != null && req.params.get("view_key") == null) {
            // get_edit_template names the bill's form by the add_view_key of its header
            req.params.put("view_key", req.params.get("add_view_key"));
        }
        for (Map.Entry<String, Object> doc : store.documents.entrySet()) {
            String[] parts = doc.getKey().split("\\|");
            if (!parts[0].equals("erp_client_tools/template") || !(parts[1].equals(scope) || parts[1].equals("*"))
                    || !(doc.getValue() instanceof JSONObject)) {
                continue;
            }
            JSONObject template = (JSONObject) doc.getValue();
            boolean all = true;
            for (String key : new String[]{"view_key", "root_view_key", "object_key", "view_type"}) {
                String want = req.params.get(key);
                if (want != null && !want.isEmpty()) {
                    all &= want.equals(template.getString(key));
                }
            }
            if (all) {
                return Reply.ok(template);
            }
        }
        return notExist();
    }

    /** a bill turned into another kind: its header and entries, pointing back at the source */
    private Reply convert(Req req) {
        JSONObject source = byId(req);
        if (source == null) {
            for (String key : new String[]{"source_id", "source_bill_id"}) {
                String id = req.params.get(key);
                if (id != null && id.matches("\\d+")) {
                    source = store.records.get(Long.parseLong(id));
                }
            }
        }
        if (source == null) {
            return notExist();
        }
        JSONObject header = source.getJSONObject("header") == null ? new JSONObject(true) : source.getJSONObject("header").clone();
        header.remove("id");
        header.put("source_bill_id", source.getLong("id"));
        header.put("source_object_key", source.getString("object_key"));
        JSONObject converted = new JSONObject(true);
        converted.put("header", header);
        for (Map.Entry<String, Object> field : source.entrySet()) {
            if (field.getKey().startsWith("entry")) {
                converted.put(field.getKey(), field.getValue());
            }
        }
        if (req.action.equals("handler_bill_convert_and_commit") || req.params.containsKey("save_data")) {
            String toObjectKey = req.params.containsKey("to_object_key") ? req.params.get("to_object_key") : req.params.get("object_key");
            if (!req.params.containsKey("save_data")) {
                req.params.put("save_data", converted.toJSONString());
            }
            req.params.put("object_key", toObjectKey);
            req.params.remove("data_id");
            req.params.remove("bill_id");
            JSONObject bill = create(req, "erp/" + toObjectKey, null);
            bill.put("source_bill_id", source.getLong("id"));
            if (bill.get("header") instanceof JSONObject) {
                bill.getJSONObject("header").put("id", bill.getLong("id"));
            }
            return Reply.ok(view(bill));
        }
        JSONObject result = new JSONObject(true);
        result.put("convert_data", converted);
        result.put("header", header);
        result.put("source_object_key", source.getString("object_key"));
        return Reply.ok(result);
    }

    /**
     * bill_picking: the production picking made from the picking rows chosen (ids, rows of one
     * order): a bill whose lines are those rows, each naming the row it came from, and whose
     * source is their order; data true
     */
    private Reply picking(Req req) {
        JSONArray lines = new JSONArray();
        String orderId = null;
        for (Object id : (JSONArray) value(req.params.get("ids"))) {
            JSONObject row = store.records.get(Long.parseLong(String.valueOf(id)));
            if (row == null || !sameCompany(req, row)) {
                return notExist();
            }
            JSONObject line = row.getJSONObject("header").clone();
            line.put("source_bill_id", row.getLong("id"));
            lines.add(line);
            // the row is picked whole: what was picked is kept on it, so the 领料 list leaves it out
            row.getJSONObject("header").put("picked_qty", row.getJSONObject("header").getString("feed_qty"));
            orderId = row.getString("parentid");
        }
        JSONObject bill = create(req, "erp/bill_picking", null);
        JSONObject header = new JSONObject(true);
        header.put("id", bill.getLong("id"));
        header.put("data_id", bill.getLong("id"));
        header.put("object_key", "bill_picking");
        header.put("source_bill_id", orderId);
        header.put("builder_id", String.valueOf(me(req).getLongValue("id")));
        header.put("builder_name", me(req).getString("name"));
        header.put("build_date", String.valueOf((long) now()));
        JSONObject entry = new JSONObject(true);
        entry.put("name", "entry1");
        entry.put("data", lines);
        JSONArray entrys = new JSONArray();
        entrys.add(entry);
        bill.put("header", header);
        bill.put("entrys", entrys);
        bill.put("source_bill_id", orderId);
        return Reply.ok(true);
    }

    // ------------------------------------------------------------------ chat (pushed over socket.io) and conference calls

    private Reply chat(Req req) {
        JSONObject me = me(req);
        long myId = me.getLongValue("id");
        JSONObject conversation = conversation(req.params.get("link_id"));
        switch (req.action) {
            case "create":
                return Reply.ok(conversationView(conversationWith(req, me, true), myId));
            case "list": {
                JSONArray result = new JSONArray();
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject record : store.records.values()) {
                    if ("chat".equals(record.getString("_coll")) && record.getJSONArray("member_ids").contains(myId) && sameCompany(req, record)) {
                        mine.add(record);
                    }
                }
                mine.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("date")).reversed());
                double maxTime = number(req, "max_time");
                for (JSONObject record : mine) {
                    if (maxTime <= 0 || record.getDoubleValue("date") < maxTime) {
                        result.add(conversationView(record, myId));
                    }
                }
                return Reply.ok(result);
            }
            case "show":
                return conversation == null ? notExist() : Reply.ok(conversationView(conversation, myId));
            case "subscribe":
                socketIo.subscribe(req.params.get("session_id"), req.params.get("link_id"), "1".equals(req.params.get("value")));
                return Reply.ok(true);
            case "forward": {
                // to the conversation of to_link_id, or to the one with the people of user_ids
                JSONObject original = byId(req);
                JSONObject target = req.params.containsKey("to_link_id") ? conversation(req.params.get("to_link_id")) : conversationWith(req, me, false);
                if (original == null || target == null) {
                    return notExist();
                }
                req.params.put("status", original.getString("text"));
                return Reply.ok(view(sendMessage(req, target, me, original)));
            }
            default:
                break;
        }
        if (conversation == null) {
            return notExist();
        }
        JSONArray members = conversation.getJSONArray("member_ids");
        switch (req.action) {
            case "send":
            case "send_voice":
            case "send_location":
                return Reply.ok(view(sendMessage(req, conversation, me, null)));
            case "message_list": {
                List<JSONObject> messages = new ArrayList<>();
                for (JSONObject record : store.records.values()) {
                    if ("chat_message".equals(record.getString("_coll")) && conversation.getString("link_id").equals(record.getString("link_id"))) {
                        messages.add(record);
                    }
                }
                messages.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed());
                markRead(conversation, messages, myId);
                return Reply.ok(new JSONArray(new ArrayList<Object>(page(req, messages, true))));
            }
            case "add_members":
                for (Long id : idList(req.params.get("user_ids"))) {
                    if (!members.contains(id)) {
                        members.add(id);
                    }
                }
                conversation.put("is_multi_prv", true);
                return Reply.ok(conversationView(conversation, myId));
            case "remove_members":
                members.removeAll(idList(req.params.get("user_ids")));
                return Reply.ok(conversationView(conversation, myId));
            case "exit":
                members.remove(myId);
                return Reply.ok(true);
            case "update_title":
                conversation.put("title", req.params.get("title"));
                return Reply.ok(true);
            case "change_manager": {
                JSONObject manager = store.user(first(req, -1, "to_user_id"));
                if (manager == null) {
                    return notExist();
                }
                conversation.put("manage_user", store.userView(manager));
                return Reply.ok(true);
            }
            case "set_push":
                conversation.put("disable_push_" + myId, "1".equals(req.params.get("value")));
                return Reply.ok(conversationView(conversation, myId));
            case "delete":
                members.remove(myId);
                return Reply.ok(true);
            case "delete_message": {
                JSONObject message = byId(req);
                if (message != null) {
                    store.records.remove(message.getLong("id"));
                }
                return Reply.ok(true);
            }
            default:
                return Reply.error(40400, "没有这个接口: " + req.rel);
        }
    }

    /**
     * the user's conversation with the colleagues of user_ids (private with one, a group with more),
     * made if there is none: create starts a new group each time, a forward goes to the group of just
     * these people where there is one
     */
    private JSONObject conversationWith(Req req, JSONObject me, boolean newGroup) {
        long myId = me.getLongValue("id");
        List<Long> members = idList(req.params.get("user_ids"));
        if (!members.contains(myId)) {
            members.add(0, myId);
        }
        boolean multi = members.size() > 2;
        String linkId = multi ? "g" + store.nextId() : "p" + Math.min(members.get(0), members.get(members.size() - 1))
                + "_" + Math.max(members.get(0), members.get(members.size() - 1));
        JSONObject conversation = conversation(linkId);
        for (JSONObject record : store.records.values()) {
            if (multi && !newGroup && "chat".equals(record.getString("_coll")) && sameCompany(req, record)
                    && record.getJSONArray("member_ids").size() == members.size() && record.getJSONArray("member_ids").containsAll(members)) {
                conversation = record;
            }
        }
        if (conversation == null) {
            conversation = new JSONObject(true);
            conversation.put("id", store.nextId());
            conversation.put("_coll", "chat");
            conversation.put("link_id", linkId);
            conversation.put("company_id", companyId(req));
            conversation.put("is_multi_prv", multi);
            conversation.put("create_user", store.userView(me));
            conversation.put("manage_user", store.userView(me));
            conversation.put("member_ids", new JSONArray(new ArrayList<Object>(members)));
            conversation.put("unread", new JSONObject());
            conversation.put("date", now());
            conversation.put("message", "");
            store.records.put(conversation.getLong("id"), conversation);
        }
        return conversation;
    }

    private JSONObject conversation(String linkId) {
        for (JSONObject record : store.records.values()) {
            if ("chat".equals(record.getString("_coll")) && linkId != null && linkId.equals(record.getString("link_id"))) {
                return record;
            }
        }
        return null;
    }

    /** the conversation as one member sees it */
    private JSONObject conversationView(JSONObject conversation, long userId) {
        JSONObject view = view(conversation);
        JSONArray users = new JSONArray();
        String title = conversation.getString("title");
        StringBuilder names = new StringBuilder();
        for (Object id : conversation.getJSONArray("member_ids")) {
            JSONObject user = store.user(Long.parseLong(String.valueOf(id)));
            if (user != null) {
                users.add(store.userView(user));
                if (user.getLongValue("id") != userId) {
                    names.append(names.length() > 0 ? "、" : "").append(user.getString("name"));
                    if (!conversation.getBooleanValue("is_multi_prv")) {
                        view.put("profile_image_url", user.getString("profile_image_url"));
                    }
                }
            }
        }
        view.put("title", title != null ? title : names.toString());
        view.put("group_users", users);
        view.put("dynamic_num", conversation.getJSONObject("unread").getIntValue(String.valueOf(userId)));
        view.put("disable_push", conversation.getBooleanValue("disable_push_" + userId));
        view.remove("member_ids");
        view.remove("unread");
        return view;
    }

    /** a message sent to the conversation; a forwarded one also carries what the original holds (its type, pictures, voice, place), not its sender's own id for it */
    private JSONObject sendMessage(Req req, JSONObject conversation, JSONObject me, JSONObject forwarded) {
        long myId = me.getLongValue("id");
        String linkId = conversation.getString("link_id");
        JSONObject message = create(req, "chat_message", null);
        for (String key : forwarded == null ? new HashSet<String>() : forwarded.keySet()) {
            if (!key.equals("send_unique_value")) {
                message.putIfAbsent(key, forwarded.get(key));
            }
        }
        message.put("link_id", linkId);
        message.put("sender", store.userView(me));
        message.put("is_system", 0);
        if (req.action.equals("send_voice") && message.getJSONArray("media") != null) {
            JSONObject file = message.getJSONArray("media").getJSONObject(0);
            JSONObject sound = new JSONObject(true);
            sound.put("sound_url", file.getString("url"));
            sound.put("file_type", "amr");
            sound.put("sound_length", req.params.get("sound_length"));
            sound.put("sound_len", value(req.params.get("sound_length")));
            sound.put("id", file.getLongValue("id"));
            message.put("sound", sound);
            message.remove("media");
        }
        JSONArray members = conversation.getJSONArray("member_ids");
        message.put("un_read", members.size() - 1);
        message.put("read_ids", new JSONArray());
        conversation.put("message", message.getString("text") != null ? message.getString("text") : "");
        conversation.put("date", message.getDoubleValue("created_at"));
        JSONObject unread = conversation.getJSONObject("unread");
        for (Object member : members) {
            long memberId = Long.parseLong(String.valueOf(member));
            if (memberId == myId) {
                continue;
            }
            unread.put(String.valueOf(memberId), unread.getIntValue(String.valueOf(memberId)) + 1);
            JSONObject pushed = view(message);
            JSONObject session = new JSONObject(true);
            JSONObject seen = conversationView(conversation, memberId);
            for (String key : new String[]{"date", "is_multi_prv", "message", "profile_image_url", "link_id", "title"}) {
                session.put(key, seen.get(key));
            }
            pushed.put("session", session);
            socketIo.emit(memberId, "message", pushed);
            socketIo.emit(memberId, "red", homeMessage(memberId, conversation.getLongValue("company_id")));
        }
        return message;
    }

    /** the member's "private" home entry: unread chat count over all conversations, last message */
    private JSONObject homeMessage(long userId, long companyId) {
        JSONObject entry = null;
        for (JSONObject record : store.records.values()) {
            if ("message".equals(record.getString("_coll")) && record.getLongValue("user_id") == userId && "private".equals(record.getString("type"))) {
                entry = record;
            }
        }
        if (entry == null) {
            entry = new JSONObject(true);
            entry.put("id", store.nextId());
            entry.put("_coll", "message");
            entry.put("type", "private");
            entry.put("user_id", userId);
            entry.put("company_id", companyId);
            store.records.put(entry.getLong("id"), entry);
        }
        int total = 0;
        JSONArray linkIds = new JSONArray();
        String last = "";
        double date = 0;
        for (JSONObject record : store.records.values()) {
            if ("chat".equals(record.getString("_coll")) && record.getJSONArray("member_ids").contains(userId)) {
                int number = record.getJSONObject("unread").getIntValue(String.valueOf(userId));
                total += number;
                JSONObject link = new JSONObject(true);
                link.put("link_id", record.getString("link_id"));
                link.put("number", number);
                linkIds.add(link);
                if (record.getDoubleValue("date") > date) {
                    date = record.getDoubleValue("date");
                    last = record.getString("message");
                }
            }
        }
        entry.put("number", total);
        entry.put("message", last);
        entry.put("date", date);
        entry.put("link_ids", linkIds);
        return view(entry);
    }

    /** reading a conversation clears the reader's unread and tells each sender how many have not read */
    private void markRead(JSONObject conversation, List<JSONObject> messages, long userId) {
        conversation.getJSONObject("unread").put(String.valueOf(userId), 0);
        for (JSONObject message : messages) {
            JSONArray readIds = message.getJSONArray("read_ids");
            long senderId = message.getJSONObject("sender").getLongValue("id");
            if (senderId == userId || readIds == null || readIds.contains(userId)) {
                continue;
            }
            readIds.add(userId);
            message.put("un_read", Math.max(0, message.getIntValue("un_read") - 1));
            JSONObject event = new JSONObject(true);
            event.put("company_id", conversation.getLongValue("company_id"));
            event.put("link_id", conversation.getString("link_id"));
            event.put("post_id", message.getLong("id"));
            event.put("unread", message.getIntValue("un_read"));
            event.put("user_id", senderId);
            socketIo.emit(senderId, "unread", event);
        }
    }

    private Reply talk(Req req) {
        if (req.action.equals("check_can_talk")) {
            return Reply.ok(true);
        }
        if (req.action.equals("create")) {
            JSONObject session = create(req, "talk", null);
            session.put("talk_state", 1);
            session.put("talk_is_mute", 0);
            return Reply.ok(String.valueOf(session.getLong("id")));
        }
        String sessionId = req.params.get("session_id");
        JSONObject session = sessionId == null || !sessionId.matches("\\d+") ? null : store.records.get(Long.parseLong(sessionId));
        if (session == null || !"talk".equals(session.getString("_coll"))) {
            return notExist();
        }
        switch (req.action) {
            case "state_detail": {
                JSONObject state = new JSONObject(true);
                state.put("talk_state", session.get("talk_state"));
                state.put("talk_is_mute", session.get("talk_is_mute"));
                JSONArray members = new JSONArray();
                for (Long id : idList(session.getString("user_ids"))) {
                    JSONObject user = store.user(id);
                    if (user != null) {
                        JSONObject member = store.userView(user);
                        member.put("mute_type", session.getIntValue("mute_" + id));
                        members.add(member);
                    }
                }
                state.put("data", members);
                return Reply.ok(state);
            }
            case "stop":
                session.put("talk_state", 0);
                return Reply.ok(true);
            case "mute_all":
                session.put("talk_is_mute", value(req.params.get("talk_mute_type")));
                return Reply.ok(true);
            case "mute_member":
                session.put("mute_" + req.params.get("user_id"), value(req.params.get("mute_type")));
                return Reply.ok(true);
            case "add_members": {
                List<Long> ids = idList(session.getString("user_ids"));
                ids.addAll(idList(req.params.get("user_id")));
                session.put("user_ids", join(ids));
                return Reply.ok(true);
            }
            case "remove_members": {
                List<Long> ids = idList(session.getString("user_ids"));
                ids.removeAll(idList(req.params.get("user_id")));
                session.put("user_ids", join(ids));
                return Reply.ok(true);
            }
            case "recall":
                return Reply.ok(true);
            default:
                return Reply.error(40400, "没有这个接口: " + req.rel);
        }
    }

    // ------------------------------------------------------------------ helpers

    private JSONObject me(Req req) {
        return req.session.user;
    }

    private long companyId(Req req) {
        return req.session == null ? 0 : req.session.user.getLongValue("company_id");
    }

    private static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    private static Reply notExist() {
        return Reply.error(NOT_EXIST, "数据不存在或已被删除");
    }

    static JSONObject viewOf(JSONObject record) {
        return view(record);
    }

    /** a record without the store's own bookkeeping fields */
    private static JSONObject view(JSONObject record) {
        JSONObject view = new JSONObject(true);
        for (Map.Entry<String, Object> field : record.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                view.put(field.getKey(), field.getValue());
            }
        }
        return view;
    }

    JSONObject fileView(Store.Upload upload) {
        // absolute, as the app downloads it as it is (FileViewActivity, image loaders)
        String url = "http://" + host + "/files/" + upload.id + "/" + StubServer.encode(upload.fileName);
        JSONObject file = new JSONObject(true);
        file.put("id", upload.id);
        file.put("filename", upload.fileName);
        file.put("filesize", upload.content.length);
        file.put("url", url);
        file.put("file_original", url);
        file.put("original_pic", url);
        file.put("bmiddle_pic", url);
        file.put("thumbnail_pic", url);
        return file;
    }

    /** JSON text as JSON, anything else as the text itself */
    private static Object value(String text) {
        if (text != null && (text.startsWith("{") || text.startsWith("["))) {
            try {
                return JSON.parse(text);
            } catch (Exception ignored) {
                // not JSON after all
            }
        }
        return text;
    }

    private static double number(Req req, String name) {
        try {
            return Double.parseDouble(req.params.get(name));
        } catch (Exception e) {
            return 0;
        }
    }

    private static long first(Req req, long fallback, String... names) {
        for (String name : names) {
            double value = number(req, name);
            if (value > 0) {
                return (long) value;
            }
        }
        return fallback;
    }

    /** "1,2,3" or [1,2,3] */
    private static List<Long> idList(String text) {
        List<Long> ids = new ArrayList<>();
        Object value = value(text);
        if (value instanceof JSONArray) {
            for (Object id : (JSONArray) value) {
                ids.add(Long.parseLong(String.valueOf(id instanceof JSONObject ? ((JSONObject) id).get("id") : id)));
            }
        } else if (text != null) {
            for (String id : text.split(",")) {
                if (id.trim().matches("\\d+")) {
                    ids.add(Long.parseLong(id.trim()));
                }
            }
        }
        return ids;
    }

    private static String join(List<Long> ids) {
        StringBuilder text = new StringBuilder();
        for (Long id : ids) {
            text.append(text.length() > 0 ? "," : "").append(id);
        }
        return text.toString();
    }
}
