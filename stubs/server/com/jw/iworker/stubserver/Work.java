/*
 * Backend stand-in (test only): stands in for the iWorker server's work routes - tasks, task flows,
 * approvals (leave, expenses, fee applications, custom work flows, return money) and work plans.
 * The records themselves are kept by Api's generic store; this part gives them the shape the server
 * answers with (assignees, dates, state, nodes, audit steps) and the per-viewer "if_can_*" rights,
 * and carries out the steps (finish, restart, transfer, agree, reject ...) on them.
 */
package com.jw.iworker.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.stubserver.StubServer.Reply;
import com.jw.iworker.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

class Work {

    private final Store store;
    private final Api api;

    Work(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    /** an answer for the work routes, or null when the generic store answers as it is */
    Reply handle(Req req) {
        switch (req.module) {
            case "task":
                return task(req);
            case "status":
                return req.action.equals("show") ? decorate(req, api.generic(req)) : null;
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ tasks

    private Reply task(Req req) {
        String act = req.action;
        if (act.startsWith("create") || act.startsWith("update")) {
            JSONObject old = record(req, "post_id", "id");
            JSONArray oldAssigns = old == null ? null : old.getJSONArray("assigns");
            Reply reply = api.generic(req);
            JSONObject task = stored(reply);
            if (task != null) {
                shapeTask(task, oldAssigns);
                reply.data = view(task);
            }
            return decorate(req, reply);
        }
        if (act.equals("list") || act.endsWith("_changes") || act.endsWith("_list") || act.endsWith("_page")) {
            return decorate(req, visible(req, api.generic(req)));
        }
        JSONObject task = record(req, "post_id");
        if (task == null || !"task".equals(task.getString("_coll"))) {
            return null;
        }
        long me = me(req);
        switch (act) {
            case "finish": {
                JSONObject mine = assign(task, me);
                if (mine != null) {
                    mine.put("state", 1);
                }
                boolean all = true;
                for (Object assign : task.getJSONArray("assigns")) {
                    all &= ((JSONObject) assign).getIntValue("state") == 1;
                }
                if (all || userId(task) == me) {
                    task.put("state", 1);
                }
                break;
            }
            case "restart":
                task.put("state", 0);
                for (Object assign : task.getJSONArray("assigns")) {
                    ((JSONObject) assign).put("state", 0);
                }
                break;
            case "transfer": {
                JSONObject mine = assign(task, me);
                JSONObject to = store.user(number(req.params.get("new_user")));
                if (mine == null || to == null) {
                    return Reply.error(20201, "您不是该任务的执行人");
                }
                mine.put("user", store.userView(to));
                mine.put("state", 0);
                break;
            }
            case "evaluate":
                task.put("point", value(req.params.get("json")));
                break;
            default:
                return null;
        }
        Reply reply = api.generic(req);
        return decorate(req, reply);
    }

    /** the task as the server keeps it: assignees, dates and state from what was sent */
    private void shapeTask(JSONObject task, JSONArray oldAssigns) {
        Object users = value(task.getString("assign_users"));
        if (users instanceof JSONArray) {
            JSONArray assigns = new JSONArray();
            for (Object id : (JSONArray) users) {
                JSONObject user = store.user(number(String.valueOf(id)));
                if (user == null) {
                    continue;
                }
                JSONObject assign = new JSONObject(true);
                assign.put("user", store.userView(user));
                assign.put("state", 0);
                if (oldAssigns != null) {
                    for (Object old : oldAssigns) {
                        if (userId((JSONObject) old) == user.getLongValue("id")) {
                            assign.put("state", ((JSONObject) old).getIntValue("state"));
                        }
                    }
                }
                assigns.add(assign);
            }
            task.put("assigns", assigns);
        }
        if (task.containsKey("startdate")) {
            task.put("start_date", value(task.getString("startdate")));
        }
        if (task.containsKey("enddate")) {
            task.put("end_date", value(task.getString("enddate")));
        }
        if (!task.containsKey("state")) {
            task.put("state", 0);
        }
        linked(task, "project", "customer", "business");
        for (String remind : new String[]{"remind1", "remind2"}) {
            if (!(task.get(remind) instanceof JSONObject)) {
                task.remove(remind);
            }
        }
    }

    /** what the viewer may do with a task */
    private void taskRights(JSONObject view, long me) {
        boolean creator = userId(view) == me;
        JSONObject mine = assign(view, me);
        boolean running = view.getIntValue("state") == 0;
        view.put("if_can_edit", creator && running);
        view.put("if_can_delete", creator);
        view.put("if_can_finish2", running && (creator || (mine != null && mine.getIntValue("state") == 0)));
        view.put("if_can_restart2", creator && !running);
        view.put("if_can_urge", creator && running);
        view.put("if_can_transfer", running && mine != null && mine.getIntValue("state") == 0);
        view.put("if_can_evaluate", creator && !running);
    }

    private boolean canSeeTask(JSONObject task, long me) {
        return userId(task) == me || assign(task, me) != null;
    }

    private static JSONObject assign(JSONObject task, long userId) {
        JSONArray assigns = task.getJSONArray("assigns");
        if (assigns != null) {
            for (Object assign : assigns) {
                if (userId((JSONObject) assign) == userId) {
                    return (JSONObject) assign;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ shared

    /** the records of a list answer the viewer may see */
    private Reply visible(Req req, Reply reply) {
        if (reply.ret != 0) {
            return reply;
        }
        long me = me(req);
        JSONArray rows = rows(reply.data);
        if (rows != null) {
            rows.removeIf(row -> row instanceof JSONObject && "task".equals(collOf((JSONObject) row))
                    && !canSeeTask((JSONObject) row, me));
        }
        return reply;
    }

    /** adds the viewer's rights to every record of the answer */
    private Reply decorate(Req req, Reply reply) {
        if (reply.ret != 0) {
            return reply;
        }
        long me = me(req);
        JSONArray rows = rows(reply.data);
        if (rows != null) {
            for (Object row : rows) {
                if (row instanceof JSONObject) {
                    rights((JSONObject) row, me);
                }
            }
        } else if (reply.data instanceof JSONObject) {
            rights((JSONObject) reply.data, me);
        }
        return reply;
    }

    private void rights(JSONObject view, long me) {
        if ("task".equals(collOf(view))) {
            taskRights(view, me);
        }
    }

    /** the list inside an answer: the array itself, or data / rows / create_data of a page */
    private static JSONArray rows(Object data) {
        if (data instanceof JSONArray) {
            return (JSONArray) data;
        }
        if (data instanceof JSONObject) {
            for (String key : new String[]{"data", "rows", "create_data"}) {
                if (((JSONObject) data).get(key) instanceof JSONArray) {
                    return ((JSONObject) data).getJSONArray(key);
                }
            }
        }
        return null;
    }

    /** the collection a record view belongs to (views carry no "_coll", the stored record does) */
    private String collOf(JSONObject view) {
        JSONObject record = store.records.get(view.getLong("id"));
        return record == null ? null : record.getString("_coll");
    }

    /** the stored record behind a create / update answer */
    private JSONObject stored(Reply reply) {
        if (reply.ret != 0 || !(reply.data instanceof JSONObject)) {
            return null;
        }
        JSONObject record = store.records.get(((JSONObject) reply.data).getLong("id"));
        if (record != null) {
            reply.data = view(record);
        }
        return record;
    }

    /** ids sent for customer / project / business become the linked record, or nothing */
    private void linked(JSONObject record, String... keys) {
        for (String key : keys) {
            Object value = record.get(key);
            if (value instanceof JSONObject) {
                continue;
            }
            JSONObject linked = value == null ? null : store.records.get(number(String.valueOf(value)));
            if (linked != null) {
                record.put(key, view(linked));
            } else {
                record.remove(key);
            }
        }
    }

    private JSONObject record(Req req, String... keys) {
        for (String key : keys) {
            long id = number(req.params.get(key));
            JSONObject record = store.records.get(id);
            if (record != null) {
                return record;
            }
        }
        return null;
    }

    private static long me(Req req) {
        return req.session.user.getLongValue("id");
    }

    private static long userId(JSONObject owner) {
        JSONObject user = owner.getJSONObject("user");
        return user == null ? -1 : user.getLongValue("id");
    }

    static JSONObject view(JSONObject record) {
        JSONObject view = new JSONObject(true);
        for (java.util.Map.Entry<String, Object> field : record.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                view.put(field.getKey(), field.getValue());
            }
        }
        return view;
    }

    private static long number(String text) {
        try {
            return (long) Double.parseDouble(text);
        } catch (Exception e) {
            return -1;
        }
    }

    private static Object value(String text) {
        if (text != null && (text.startsWith("{") || text.startsWith("["))) {
            try {
                return JSON.parse(text);
            } catch (Exception ignored) {
                // not JSON after all
            }
        }
        if (text != null && text.matches("-?\\d+(\\.\\d+)?")) {
            return text.contains(".") ? (Object) Double.valueOf(text) : (Object) Long.valueOf(text);
        }
        return text;
    }

    static List<JSONObject> list(JSONArray array) {
        List<JSONObject> result = new ArrayList<>();
        for (Object item : array) {
            result.add((JSONObject) item);
        }
        return result;
    }
}
