/*
 * Backend stand-in (test only): stands in for the iWorker server's store-patrol routes
 * (erp_store/patrol_store_list, get_patrol_info, create_patrol_sign, create_patrol_record,
 * patrol_record_list, patrol_record_detail) that the store-patrol screens call. The patrol template
 * is the seed document erp_store/patrol_template ({plan, template: {interval_json, module_data}});
 * the stores are the erp_store records the user is a member of. A patrol is a record of the shared
 * store (_coll "erp_patrol"): its header (arrival, then leaving: time and place) and the items
 * filled in per template module. Leaving hands back the items marked below the best grade
 * (to_task), from which the app asks for rectification tasks.
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.stubserver.StubServer.Reply;
import com.jw.iworker.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Patrol {

    private final Store store;

    Patrol(Store store) {
        this.store = store;
    }

    /** an answer for the patrol routes of erp_store, or null for its other routes */
    Reply handle(Req req) {
        switch (req.action) {
            case "patrol_store_list": {
                JSONArray stores = new JSONArray();
                JSONObject template = template(req);
                for (JSONObject shop : myStores(req)) {
                    JSONObject row = new JSONObject(true);
                    row.put("store_id", shop.getLongValue("id"));
                    row.put("store_name", shop.getString("name"));
                    row.put("patrol_store_plan", template == null ? "" : template.getString("plan"));
                    JSONObject json = new JSONObject(true);
                    json.put("store_id", shop.getLongValue("id"));
                    json.put("store_name", shop.getString("name"));
                    row.put("json_data", json.toJSONString());
                    stores.add(row);
                }
                return Reply.ok(stores);
            }
            case "get_patrol_info":
                return Reply.ok(info(req, open(req, req.params.get("store_id")), null));
            case "create_patrol_sign":
                return sign(req);
            case "create_patrol_record":
                return record(req);
            case "patrol_record_list": {
                List<JSONObject> done = new ArrayList<>();
                for (JSONObject patrol : store.records.values()) {
                    if ("erp_patrol".equals(patrol.getString("_coll")) && patrol.getLongValue("company_id") == companyId(req)
                            && patrol.getJSONObject("header").containsKey("leave_attend")) {
                        done.add(patrol);
                    }
                }
                done.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
                int page = Math.max(1, (int) number(req, "start_index", 1));
                int size = (int) number(req, "page_size", 20);
                JSONArray rows = new JSONArray();
                for (int i = (page - 1) * size; i < done.size() && i < page * size; i++) {
                    JSONObject patrol = done.get(i);
                    JSONObject row = new JSONObject(true);
                    row.put("id", patrol.getLongValue("id"));
                    row.put("user_id", patrol.getLongValue("user_id"));
                    row.put("store_name", patrol.getJSONObject("header").getString("store_name"));
                    row.put("leave_attend", patrol.getJSONObject("header").getString("leave_attend"));
                    row.put("source", "Android");
                    row.put("build_date", patrol.getDoubleValue("build_date"));
                    rows.add(row);
                }
                return Reply.ok(rows);
            }
            case "patrol_record_detail":
                return detail(req);
            default:
                return null;
        }
    }

    /** arriving opens a patrol of the store; leaving closes the open one and lists what needs rectifying */
    private Reply sign(Req req) {
        JSONObject sent = (JSONObject) Cashier.value(req.params.get("save_data"));
        JSONObject header = sent == null ? null : sent.getJSONObject("header");
        JSONObject shop = (JSONObject) Cashier.value(req.params.get("json_data"));
        if (header == null || shop == null) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        double now = System.currentTimeMillis() / 1000.0;
        if (!"1".equals(req.params.get("is_leave"))) {
            long id = store.nextId();
            JSONObject own = new JSONObject(true);
            own.putAll(header);
            own.put("id", id);
            own.put("store_id", shop.getLongValue("store_id"));
            own.put("store_name", shop.getString("store_name"));
            own.put("user_id", req.session.user.getLongValue("id"));
            own.put("arrive_attend", now);
            JSONObject patrol = new JSONObject(true);
            patrol.put("id", id);
            patrol.put("_coll", "erp_patrol");
            patrol.put("company_id", companyId(req));
            patrol.put("user_id", req.session.user.getLongValue("id"));
            patrol.put("build_date", now);
            patrol.put("header", own);
            patrol.put("data", new JSONObject(true));
            store.records.put(id, patrol);
            return Reply.ok(info(req, patrol, null));
        }
        JSONObject patrol = store.records.get(header.getLongValue("id"));
        if (patrol == null || !"erp_patrol".equals(patrol.getString("_coll"))) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        JSONObject own = patrol.getJSONObject("header");
        own.put("leave_lat", header.get("lat"));
        own.put("leave_lng", header.get("lng"));
        own.put("leave_address", header.get("address"));
        own.put("leave_attend", String.valueOf((long) now));
        JSONObject toTask = new JSONObject(true);
        toTask.put("header", own);
        toTask.put("entry1", belowBest(req, patrol));
        return Reply.ok(info(req, null, toTask.toJSONString()));
    }

    /** the items filled in for one module of the open patrol, keyed by field (template child) id */
    private Reply record(Req req) {
        JSONObject sent = (JSONObject) Cashier.value(req.params.get("save_data"));
        JSONObject header = sent == null ? null : sent.getJSONObject("header");
        JSONObject patrol = header == null ? null : store.records.get(header.getLongValue("id"));
        if (patrol == null || !"erp_patrol".equals(patrol.getString("_coll"))) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        JSONArray items = sent.getJSONArray("entry1");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = new JSONObject(true);
            item.putAll(items.getJSONObject(i));
            item.put("id", item.containsKey("data_id") ? item.getLongValue("data_id") : store.nextId());
            // each photo as the address of its uploaded file (photo_record_value holds the phone's paths)
            JSONArray photos = new JSONArray();
            JSONObject attach = item.getJSONObject("attach");
            if (attach != null && attach.getJSONArray("add_attach") != null) {
                item.put("photo_record", String.join(",", attach.getJSONArray("add_attach").toJavaList(String.class)));
                for (String key : attach.getJSONArray("add_attach").toJavaList(String.class)) {
                    photos.add("http://" + req.host + "/files/" + key + "/" + StubServer.encode(store.files.get(Long.parseLong(key)).fileName));
                }
            }
            item.put("photo", photos);
            String module = item.getString("module_id");
            JSONObject data = patrol.getJSONObject("data");
            if (data.getJSONObject(module) == null) {
                data.put(module, new JSONObject(true));
            }
            data.getJSONObject(module).put(item.getString("filed_id"), item);
        }
        JSONObject result = new JSONObject(true);
        result.put("id", patrol.getLongValue("id"));
        return Reply.ok(result);
    }

    /**
     * A patrol record as its detail screen reads it: the header with who patrolled (user_name), the
     * share of items at the best grade in all (qualified_percent) and per module (entry), and each
     * module's items by module id (module_data).
     */
    private Reply detail(Req req) {
        JSONObject patrol = store.records.get((long) number(req, "data_id", 0));
        if (patrol == null || !"erp_patrol".equals(patrol.getString("_coll")) || patrol.getLongValue("company_id") != companyId(req)) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        Map<String, Integer> below = new HashMap<>();
        for (Object module : belowBest(req, patrol)) {
            below.put(((JSONObject) module).getString("module_id"), ((JSONObject) module).getJSONArray("children").size());
        }
        JSONArray entry = new JSONArray();
        JSONObject modules = new JSONObject(true);
        int items = 0;
        int qualified = 0;
        for (Map.Entry<String, Object> module : patrol.getJSONObject("data").entrySet()) {
            JSONArray children = new JSONArray(new ArrayList<>(((JSONObject) module.getValue()).values()));
            int good = children.size() - below.getOrDefault(module.getKey(), 0);
            JSONObject row = new JSONObject(true);
            row.put("module_id", module.getKey());
            row.put("module_name", children.getJSONObject(0).getString("module_name"));
            row.put("qualified_percent", Math.round(100.0 * good / children.size()) + "%");
            entry.add(row);
            modules.put(module.getKey(), children);
            items += children.size();
            qualified += good;
        }
        JSONObject header = new JSONObject(true);
        header.putAll(patrol.getJSONObject("header"));
        header.put("user_name", store.user(patrol.getLongValue("user_id")).getString("name"));
        JSONObject detail = new JSONObject(true);
        detail.put("header", header);
        detail.put("qualified_percent", Math.round(100.0 * qualified / items) + "%");
        detail.put("entry", entry);
        detail.put("module_data", modules);
        return Reply.ok(detail);
    }

    /** CruiseStorePatrolBean: the open patrol's header and items as JSON strings, the template, to_task */
    private JSONObject info(Req req, JSONObject patrol, String toTask) {
        JSONObject template = template(req);
        JSONObject info = new JSONObject(true);
        info.put("header", patrol == null ? "" : patrol.getJSONObject("header").toJSONString());
        JSONObject data = new JSONObject(true);
        if (patrol != null) {
            for (Map.Entry<String, Object> module : patrol.getJSONObject("data").entrySet()) {
                data.put(module.getKey(), ((JSONObject) module.getValue()).toJSONString());
            }
        }
        info.put("data", patrol == null ? "" : data.toJSONString());
        info.put("template", template == null ? null : template.getJSONObject("template"));
        info.put("to_task", toTask == null ? "" : toTask);
        return info;
    }

    /** per module, the items graded below the template's best grade */
    private JSONArray belowBest(Req req, JSONObject patrol) {
        JSONObject template = template(req).getJSONObject("template");
        double best = 0;
        for (Object type : JSONArray.parseArray(template.getString("interval_json"))) {
            best = Math.max(best, ((JSONObject) type).getDoubleValue("score"));
        }
        JSONArray modules = new JSONArray();
        for (Map.Entry<String, Object> module : patrol.getJSONObject("data").entrySet()) {
            JSONArray children = new JSONArray();
            String name = null;
            for (Object item : ((JSONObject) module.getValue()).values()) {
                name = ((JSONObject) item).getString("module_name");
                if (((JSONObject) item).getDoubleValue("score") < best) {
                    children.add(item);
                }
            }
            if (!children.isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("module_id", module.getKey());
                row.put("module_name", name);
                row.put("children", children);
                modules.add(row);
            }
        }
        return modules;
    }

    /** the user's open (not yet left) patrol of the store */
    private JSONObject open(Req req, String storeId) {
        for (JSONObject patrol : store.records.values()) {
            if ("erp_patrol".equals(patrol.getString("_coll")) && patrol.getLongValue("user_id") == req.session.user.getLongValue("id")
                    && String.valueOf(patrol.getJSONObject("header").get("store_id")).equals(storeId)
                    && !patrol.getJSONObject("header").containsKey("leave_attend")) {
                return patrol;
            }
        }
        return null;
    }

    private List<JSONObject> myStores(Req req) {
        List<JSONObject> mine = new ArrayList<>();
        String me = String.valueOf(req.session.user.getLongValue("id"));
        for (JSONObject shop : store.records.values()) {
            if ("erp_store".equals(shop.getString("_coll")) && shop.getLongValue("company_id") == companyId(req)
                    && Arrays.asList(String.valueOf(shop.getString("members")).split(",")).contains(me)) {
                mine.add(shop);
            }
        }
        return mine;
    }

    private JSONObject template(Req req) {
        Object doc = store.documents.get(Store.docKey("erp_store/patrol_template", "c" + companyId(req), new JSONObject()));
        return doc instanceof JSONObject ? (JSONObject) doc : null;
    }

    private static long companyId(Req req) {
        return req.session.user.getLongValue("company_id");
    }

    private static double number(Req req, String name, double fallback) {
        try {
            return Double.parseDouble(req.params.get(name));
        } catch (Exception e) {
            return fallback;
        }
    }
}
