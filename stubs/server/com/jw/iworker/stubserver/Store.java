/*
 * Backend stand-in (test only): stands in for the iWorker server the app talks to through
 * NetworkLayerApi / CashierApiService. This file is its in-memory data: companies, users, orgs,
 * sessions, one generic record store, a document store and the uploaded files, seeded from seed.json.
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

class Store {

    /** consumer key / secret the app signs with */
    String consumerKey;
    String consumerSecret;

    final List<JSONObject> companies = new ArrayList<>();
    /** one entry per membership: the same account may be a user in several companies */
    final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> orgs = new ArrayList<>();
    /** apptype codes by "collection/kind" or "collection" */
    final JSONObject apptypes = new JSONObject();

    /** every record, keyed by id; "_coll" names its collection */
    final Map<Long, JSONObject> records = new LinkedHashMap<>();
    /** documents keyed by Store.docKey(...) */
    final Map<String, Object> documents = new LinkedHashMap<>();
    final Map<Long, Upload> files = new LinkedHashMap<>();
    /** oauth_token -> session */
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** account -> last verification code sent to it */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** (user, path, post_token, send_unique_value) -> reply already given */
    final Map<String, String> postTokens = new LinkedHashMap<>();

    private final AtomicLong ids = new AtomicLong(10000);

    static class Session {
        String token;
        String tokenSecret;
        String account;
        JSONObject user;
        /** the account signed in again since (on another device): this token is refused with 21315 */
        boolean replaced;
    }

    static class Upload {
        long id;
        String partName;
        String fileName;
        byte[] content;
    }

    synchronized long nextId() {
        long id = ids.incrementAndGet();
        while (records.containsKey(id) || files.containsKey(id)) {
            id = ids.incrementAndGet();
        }
        return id;
    }

    void seed(JSONObject seed) {
        JSONObject consumer = seed.getJSONObject("consumer");
        consumerKey = consumer.getString("key");
        consumerSecret = consumer.getString("secret");
        addAll(companies, seed.getJSONArray("companies"));
        addAll(users, seed.getJSONArray("users"));
        addAll(orgs, seed.getJSONArray("orgs"));
        if (seed.getJSONObject("apptypes") != null) {
            apptypes.putAll(seed.getJSONObject("apptypes"));
        }
        JSONArray docs = seed.getJSONArray("documents");
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                JSONObject keys = doc.getJSONObject("keys");
                documents.put(docKey(doc.getString("path"), doc.getString("scope"), keys == null ? new JSONObject() : keys), doc.get("data"));
            }
        }
        JSONArray seedRecords = seed.getJSONArray("records");
        if (seedRecords != null) {
            for (int i = 0; i < seedRecords.size(); i++) {
                JSONObject record = seedRecords.getJSONObject(i);
                if (record.getLong("id") == null) {
                    record.put("id", nextId());
                }
                // an ERP bill is seeded as {header, entrys, btns}; its header fields are also the
                // record's own fields, as for a bill the app saved (Api.merge)
                if (record.get("header") instanceof JSONObject) {
                    for (Map.Entry<String, Object> field : record.getJSONObject("header").entrySet()) {
                        record.putIfAbsent(field.getKey(), field.getValue());
                    }
                }
                records.put(record.getLong("id"), record);
            }
        }
    }

    private static void addAll(List<JSONObject> to, JSONArray from) {
        if (from != null) {
            for (int i = 0; i < from.size(); i++) {
                to.add(from.getJSONObject(i));
            }
        }
    }

    /**
     * @param scope "c&lt;company id&gt;", "u&lt;user id&gt;" or "*" for every company
     */
    static String docKey(String path, String scope, Map<String, ?> keys) {
        StringBuilder key = new StringBuilder(path).append('|').append(scope == null ? "*" : scope);
        for (String name : DOC_KEYS) {
            Object value = keys.get(name);
            if (value != null && !"".equals(String.valueOf(value))) {
                key.append('|').append(name).append('=').append(value);
            }
        }
        return key.toString();
    }

    /** request parameters that tell one stored document from another of the same kind */
    static final String[] DOC_KEYS = {"object_key", "view_key", "root_view_key", "view_type", "type", "key", "template_id", "store_id", "direction", "rule_key"};

    JSONObject company(long id) {
        for (JSONObject company : companies) {
            if (company.getLongValue("id") == id) {
                return company;
            }
        }
        return null;
    }

    JSONObject user(long id) {
        for (JSONObject user : users) {
            if (user.getLongValue("id") == id) {
                return user;
            }
        }
        return null;
    }

    List<JSONObject> usersOfAccount(String account) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject user : users) {
            if (account != null && (account.equals(user.getString("account")) || account.equals(user.getString("phone"))
                    || account.equals(user.getString("email")))) {
                result.add(user);
            }
        }
        return result;
    }

    List<JSONObject> usersOfCompany(long companyId) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject user : users) {
            if (user.getLongValue("company_id") == companyId) {
                result.add(user);
            }
        }
        return result;
    }

    /** the user as the app sees it: no password, with its company */
    JSONObject userView(JSONObject user) {
        JSONObject view = user.clone();
        view.remove("password");
        view.remove("account");
        // the mobile and e-mail the user keeps are what the app shows as work ones
        view.put("work_mobile", user.get("mobilephone"));
        view.put("work_email", user.get("email"));
        JSONObject company = company(user.getLongValue("company_id"));
        if (company != null) {
            view.put("company", company);
        }
        return view;
    }

    Session newSession(JSONObject user, String account) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.tokenSecret = UUID.randomUUID().toString().replace("-", "");
        session.user = user;
        session.account = account;
        for (Session earlier : sessions.values()) {
            if (account != null && account.equals(earlier.account)) {
                earlier.replaced = true;
            }
        }
        sessions.put(session.token, session);
        return session;
    }

    Upload addFile(String partName, String fileName, byte[] content) {
        Upload upload = new Upload();
        upload.id = nextId();
        upload.partName = partName;
        upload.fileName = fileName;
        upload.content = content;
        files.put(upload.id, upload);
        return upload;
    }
}
