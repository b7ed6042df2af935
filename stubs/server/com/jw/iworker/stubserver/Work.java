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

    /** the collections whose records this part shapes */
    private static final List<String> OWN = java.util.Arrays.asList("task", "taskflow", "flow", "workplan");

    private final Store store;
    private final Api api;

    Work(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    /** an answer for the work routes, or null when the generic store answers as it is */
    Reply handle(Req req) {
        if (OWN.contains(req.module) && req.action.endsWith("directory_list")) {
            // the CRM directory's lists: the records about a customer the viewer sees, as its counters count them
            return decorate(req, api.generic(req));
        }
        switch (req.module) {
            case "task":
                return task(req);
            case "taskflow":
                return taskFlow(req);
            case "flow":
                return flow(req);
            case "workplan":
                return workPlan(req);
            case "report":
                switch (req.action) {
                    case "get_back_money":
                    case "get_contract_sign":
                        return backMoneyReport(req);
                    case "get_user_back_money":
                    case "get_user_contract_sign":
                        return memberReport(req);
                    default:
                        return null;
                }
            case "leave":
            case "expenses":
            case "feeapply":
            case "workflow":
            case "back":
            case "announce":
                return audit(req);
            case "status": {
                // the detail of a task / task flow / approval / work plan, with the viewer's rights
                JSONObject post = record(req, "post_id");
                return req.action.equals("show") && post != null && OWN.contains(post.getString("_coll"))
                        ? decorate(req, api.generic(req)) : null;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ tasks

    private Reply task(Req req) {
        String act = req.action;
        if (act.equals("create_from_patrol")) {
            return fromPatrol(req);
        }
        if (act.startsWith("create") || act.startsWith("update")) {
            JSONObject old = record(req, "post_id", "id");
            JSONArray oldAssigns = old == null ? null : old.getJSONArray("assigns");
            Reply reply = api.generic(req);
            JSONObject task = stored(reply);
            if (task != null) {
                shapeTask(task, oldAssigns);
                notifyAssigned(req, task, oldAssigns);
                reply.data = view(task);
            }
            return decorate(req, reply);
        }
        if (act.equals("overtime_changes") || act.equals("running_changes")) {
            // Home's counters' lists: the tasks waiting on the viewer whose state (style, worked out
            // from the end date when answering) is overtime, or running
            long me = me(req);
            String style = act.equals("overtime_changes") ? "overtime" : "running";
            Reply reply = decorate(req, api.generic(req));
            JSONArray rows = rows(reply.data);
            if (rows != null) {
                rows.removeIf(row -> {
                    JSONObject mine = assign((JSONObject) row, me);
                    return mine == null || mine.getIntValue("state") != 0 || !style.equals(((JSONObject) row).getString("style"));
                });
            }
            return reply;
        }
        if (act.equals("list") || act.endsWith("_changes") || act.endsWith("_list") || act.endsWith("_page")) {
            return decorate(req, visible(req, api.generic(req)));
        }
        Object sent = value(req.params.get("json"));
        if (!req.params.containsKey("post_id") && sent instanceof JSONObject) {
            // grading sends the task as json = {post_id, data: [{user_id, point, content}]} (ScoreActivity)
            req.params.put("post_id", ((JSONObject) sent).getString("post_id"));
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
                // the app sends the chosen users as a JSON id list ("[103]"), with its own id added when it stays on
                JSONObject mine = assign(task, me);
                Object users = value(req.params.get("new_user"));
                if (mine == null || !(users instanceof JSONArray)) {
                    return Reply.error(20201, "您不是该任务的执行人");
                }
                boolean stays = false;
                for (Object id : (JSONArray) users) {
                    JSONObject to = store.user(number(String.valueOf(id)));
                    stays |= to != null && to.getLongValue("id") == me;
                    if (to != null && assign(task, to.getLongValue("id")) == null) {
                        JSONObject assign = new JSONObject(true);
                        assign.put("user", store.userView(to));
                        assign.put("state", 0);
                        task.getJSONArray("assigns").add(assign);
                    }
                }
                if (!stays) {
                    task.getJSONArray("assigns").remove(mine);
                }
                Reply reply = done(req, task);
                JSONObject answer = new JSONObject(true);
                answer.put("status", reply.data);
                answer.put("visible", canSeeTask(task, me));
                reply.data = answer;
                return reply;
            }
            case "evaluate": {
                // a grade per executor graded; the task's point is their average
                JSONArray grades = new JSONArray();
                double sum = 0;
                JSONArray data = sent instanceof JSONObject ? ((JSONObject) sent).getJSONArray("data") : null;
                for (Object each : data == null ? new JSONArray() : data) {
                    JSONObject item = (JSONObject) each;
                    JSONObject user = store.user(number(item.getString("user_id")));
                    JSONObject grade = new JSONObject(true);
                    grade.put("id", store.nextId());
                    grade.put("user", user == null ? null : store.userView(user));
                    grade.put("eva_user", store.userView(req.session.user));
                    grade.put("point", item.getString("point"));
                    grade.put("desc", item.getString("content"));
                    grades.add(grade);
                    sum += item.getDoubleValue("point");
                }
                task.put("list_evaluate", grades);
                task.put("point", grades.isEmpty() ? 0 : sum / grades.size());
                break;
            }
            default:
                return null;
        }
        return done(req, task);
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
        linkedRecords(task);
        for (String remind : new String[]{"remind1", "remind2"}) {
            if (!(task.get(remind) instanceof JSONObject)) {
                task.remove(remind);
            }
        }
    }

    /** each user newly given the task (not its creator) gets a notification that opens it */
    private void notifyAssigned(Req req, JSONObject task, JSONArray oldAssigns) {
        for (Object assign : task.getJSONArray("assigns") == null ? new JSONArray() : task.getJSONArray("assigns")) {
            long to = userId((JSONObject) assign);
            boolean before = false;
            for (Object old : oldAssigns == null ? new JSONArray() : oldAssigns) {
                before |= userId((JSONObject) old) == to;
            }
            if (before || to == me(req)) {
                continue;
            }
            JSONObject notice = new JSONObject(true);
            notice.put("id", store.nextId());
            notice.put("_coll", "notification");
            notice.put("company_id", task.getLongValue("company_id"));
            notice.put("to_user_id", to);
            notice.put("is_system", false);
            notice.put("title", "任务");
            notice.put("text", req.session.user.getString("name") + "给您分配了任务：" + task.getString("text"));
            notice.put("link_module", "post");
            notice.put("post_id", task.getLongValue("id"));
            notice.put("sender", store.userView(req.session.user));
            // whole seconds: the app reads the date as a digit string
            notice.put("date", System.currentTimeMillis() / 1000);
            notice.put("created_at", System.currentTimeMillis() / 1000);
            store.records.put(notice.getLong("id"), notice);
        }
    }

    /** what the viewer may do with a task */
    private void taskRights(JSONObject view, long me) {
        boolean creator = userId(view) == me;
        JSONObject mine = assign(view, me);
        boolean running = view.getIntValue("state") == 0;
        // the state the list and the detail show
        view.put("style", !running ? "finished" : overdue(view, System.currentTimeMillis() / 1000.0) ? "overtime" : "running");
        view.put("if_can_edit", creator && running);
        view.put("if_can_delete", creator);
        view.put("if_can_finish2", running && (creator || (mine != null && mine.getIntValue("state") == 0)));
        view.put("if_can_restart2", creator && !running);
        view.put("if_can_urge", creator && running);
        view.put("if_can_transfer", running && mine != null && mine.getIntValue("state") == 0);
        view.put("if_can_evaluate", creator && !running);
    }

    /** a task is overdue once the time (s) is past its end date, or for a whole-day task (is_whole) past the end of that day */
    static boolean overdue(JSONObject task, double now) {
        double end = task.getDoubleValue("end_date");
        if (end > 0 && "true".equals(task.getString("is_whole"))) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTimeInMillis((long) (Api.dayStart(end) * 1000));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            end = day.getTimeInMillis() / 1000.0;
        }
        return end > 0 && end <= now;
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

    // ------------------------------------------------------------------ task flows

    private static final int TASK_FLOW = 15;

    private Reply taskFlow(Req req) {
        String act = req.action;
        if (act.equals("get_template")) {
            JSONObject template = taskFlowTemplate(req.session.user.getLongValue("company_id"), req.params.get("template_id"));
            return template == null ? Reply.error(Api.NOT_EXIST, "数据不存在或已被删除") : Reply.ok(template);
        }
        if (act.equals("create") || act.equals("create_copy") || act.equals("update")) {
            // a copy and an edit are sent as the flow (post_id), whose own template they keep
            JSONObject source = act.equals("create") ? null : record(req, "post_id");
            JSONObject template = taskFlowTemplate(req.session.user.getLongValue("company_id"),
                    source == null ? req.params.get("template_id") : source.getString("taskflow_id"));
            if (template == null) {
                return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
            }
            JSONObject before = source == null ? null : source.clone();
            Reply reply = api.generic(req);
            JSONObject flow = stored(reply);
            if (flow != null) {
                shapeTaskFlow(flow, template, req);
                if (act.equals("update")) {
                    keepProgress(flow, before);
                }
                reply.data = view(flow);
            }
            return decorate(req, reply);
        }
        if (act.equals("list") || act.endsWith("_list") || act.endsWith("_changes") || act.endsWith("_page")) {
            String kind = act.equals("todo_list") || act.equals("unfinish_changes") ? "todo" : null;
            Req all = copy(req, "list");
            Reply reply = api.generic(all);
            long me = me(req);
            JSONArray rows = rows(reply.data);
            if (rows != null) {
                rows.removeIf(row -> !canSeeTaskFlow(store.records.get(((JSONObject) row).getLong("id")), me, kind));
            }
            if (act.endsWith("_changes") && reply.data instanceof JSONArray) {
                JSONObject changes = new JSONObject(true);
                changes.put("create_data", reply.data);
                changes.put("update_time", System.currentTimeMillis() / 1000.0);
                reply.data = changes;
            }
            return decorate(req, reply);
        }
        JSONObject flow = record(req, "post_id");
        if (flow == null || !"taskflow".equals(flow.getString("_coll"))) {
            return null;
        }
        long me = me(req);
        JSONObject node = currentNode(flow);
        JSONObject mine = node == null ? null : nodeAssign(node, me);
        switch (act) {
            case "accept":
            case "reject":
                if (mine == null) {
                    return Reply.error(20201, "您不是当前阶段的执行人");
                }
                mine.put("status", act.equals("accept") ? "accept" : "reject");
                break;
            case "finish": {
                if (mine == null) {
                    return Reply.error(20201, "您不是当前阶段的执行人");
                }
                // the step's needs (its template's require_*), and the next step's executors when this step's
                // executor picks them (assign_type 1): any of them opens the finish with input (state 1)
                JSONObject next = node(flow, flow.getIntValue("current_level") + 1);
                JSONObject check = new JSONObject(true);
                check.put("need_attach", node.getIntValue("require_attach") == 1);
                check.put("need_attend", node.getIntValue("require_attend") == 1);
                check.put("need_photo", node.getIntValue("require_photo") == 1);
                check.put("need_next_node_assigner", next != null && next.getIntValue("assign_type") == 1);
                check.put("state", check.containsValue(true) ? 1 : 0);
                return Reply.ok(check);
            }
            case "finish_node":
            case "send_finish":
                if (mine == null) {
                    return Reply.error(20201, "您不是当前阶段的执行人");
                }
                mine.put("status", "finish");
                keepFinishInput(req, flow);
                boolean all = true;
                for (Object assign : node.getJSONArray("assigns")) {
                    all &= "finish".equals(((JSONObject) assign).getString("status"));
                }
                if (all || node.getIntValue("only_need_one_finish") == 1) {
                    node.put("finish_date", System.currentTimeMillis() / 1000.0);
                    advance(flow);
                }
                break;
            case "check_edit_detail": {
                // 编辑 (TaskFlowMethod.editInvoke): the whole flow (state 0) until a step has been acted on, then
                // only the executors of the steps not reached yet (state 1, can_edit_nodes)
                JSONArray levels = levelsNotReached(flow);
                JSONObject check = new JSONObject(true);
                check.put("state", levels == null ? 0 : 1);
                check.put("can_edit_nodes", levels == null ? new JSONArray() : levels);
                return Reply.ok(check);
            }
            case "update_nodes": {
                // the node edit (EditTaskFlowActivity.sendNodeValue) sends only post_id and those steps with their
                // executors: they change as on update; the flow keeps its progress, fields, dates and copy users
                JSONArray levels = levelsNotReached(flow);
                JSONObject before = flow.clone();
                JSONArray nodes = new JSONArray();
                for (Object old : before.getJSONArray("nodes")) {
                    JSONObject edited = ((JSONObject) old).clone();
                    if (levels == null || levels.contains(edited.getIntValue("level"))) {
                        assignSent(edited, value(req.params.get("nodes")));
                        edited.put("assign_users_count", edited.getJSONArray("assigns").size());
                    }
                    nodes.add(edited);
                }
                flow.put("nodes", nodes);
                keepProgress(flow, before);
                break;
            }
            case "stop":
                flow.put("state", 2);
                break;
            case "restart":
            case "sender_restart":
                flow.put("state", 0);
                break;
            case "transfer": {
                // the app sends the chosen users as a JSON id list ("[103]"), with its own id added when it stays on (with_self 1)
                Object sent = value(req.params.get("transfer_user"));
                if (mine == null || !(sent instanceof JSONArray)) {
                    return Reply.error(20201, "您不是当前阶段的执行人");
                }
                for (Object id : (JSONArray) sent) {
                    JSONObject to = store.user(number(String.valueOf(id)));
                    if (to != null && to.getLongValue("id") != me) {
                        JSONObject moved = new JSONObject(true);
                        moved.put("assign_user", store.userView(to));
                        moved.put("status", "remain");
                        node.getJSONArray("assigns").add(moved);
                    }
                }
                if (!"1".equals(req.params.get("with_self")) && !"true".equals(req.params.get("with_self"))) {
                    node.getJSONArray("assigns").remove(mine);
                }
                node.put("assign_users_count", node.getJSONArray("assigns").size());
                break;
            }
            default:
                return null;
        }
        flow.put("current_node", currentNode(flow));
        return done(req, flow);
    }

    /** a task-flow template of the company, from the company configuration (config/base_all) */
    private JSONObject taskFlowTemplate(long companyId, String templateId) {
        Object config = store.documents.get(Store.docKey("config/base_all", "c" + companyId, new JSONObject()));
        JSONArray folders = config instanceof JSONObject ? ((JSONObject) config).getJSONArray("taskflows") : null;
        if (folders == null || templateId == null) {
            return null;
        }
        for (Object folder : folders) {
            for (Object template : ((JSONObject) folder).getJSONArray("templates")) {
                if (templateId.equals(((JSONObject) template).getString("id"))) {
                    return (JSONObject) template;
                }
            }
        }
        return null;
    }

    /** the flow as the server keeps it: the template's fields with the sent values, its nodes with the chosen executors */
    private void shapeTaskFlow(JSONObject flow, JSONObject template, Req req) {
        flow.put("apptype", TASK_FLOW);
        flow.put("name", template.getString("name"));
        flow.put("taskflow_id", template.getString("id"));
        Object sentFields = value(req.params.get("fields"));
        JSONArray fields = new JSONArray();
        for (Object field : template.getJSONArray("fields")) {
            JSONObject copy = ((JSONObject) field).clone();
            if (sentFields instanceof JSONArray) {
                for (Object sent : (JSONArray) sentFields) {
                    if (((JSONObject) sent).getLongValue("field_id") == copy.getLongValue("field_id")) {
                        copy.put("value", ((JSONObject) sent).getString("value"));
                    }
                }
            }
            fields.add(copy);
        }
        flow.put("fields", fields);
        Object sentNodes = value(req.params.get("nodes"));
        JSONArray nodes = new JSONArray();
        for (Object templateNode : template.getJSONArray("nodes")) {
            JSONObject node = ((JSONObject) templateNode).clone();
            node.put("assigns", new JSONArray());
            assignSent(node, sentNodes);
            node.put("assign_users_count", node.getJSONArray("assigns").size());
            nodes.add(node);
        }
        flow.put("nodes", nodes);
        flow.put("current_level", 1);
        if (currentNode(flow) != null) {
            currentNode(flow).put("begin_date", System.currentTimeMillis() / 1000.0);
        }
        flow.put("state", 0);
        flow.put("start_date", value(req.params.get("startdate")));
        flow.put("end_date", value(req.params.get("enddate")));
        flow.put("current_node", currentNode(flow));
        flow.remove("template_id");
        flow.remove("startdate");
        flow.remove("enddate");
    }

    /** the node gets the executors (and claim) sent for its level, if any were sent for it */
    private void assignSent(JSONObject node, Object sentNodes) {
        if (sentNodes instanceof JSONArray) {
            for (Object sent : (JSONArray) sentNodes) {
                JSONObject sentNode = (JSONObject) sent;
                if (sentNode.getIntValue("level") != node.getIntValue("level")) {
                    continue;
                }
                node.put("is_need_claim", sentNode.getIntValue("is_claim"));
                JSONArray assigns = new JSONArray();
                JSONArray users = sentNode.getJSONArray("assign_users_user");
                for (Object id : users == null ? new JSONArray() : users) {
                    JSONObject user = store.user(number(String.valueOf(id)));
                    if (user != null) {
                        JSONObject assign = new JSONObject(true);
                        assign.put("assign_user", store.userView(user));
                        assign.put("status", "remain");
                        assigns.add(assign);
                    }
                }
                node.put("assigns", assigns);
            }
        }
    }

    /** the levels the flow has not reached yet, once one of its steps has been acted on; null while none has (the whole flow may be edited) */
    private static JSONArray levelsNotReached(JSONObject flow) {
        boolean actedOn = flow.getIntValue("current_level") > 1;
        JSONArray levels = new JSONArray();
        for (Object node : flow.getJSONArray("nodes")) {
            for (Object assign : ((JSONObject) node).getJSONArray("assigns")) {
                actedOn |= !"remain".equals(((JSONObject) assign).getString("status"));
            }
            if (((JSONObject) node).getIntValue("level") > flow.getIntValue("current_level")) {
                levels.add(((JSONObject) node).getIntValue("level"));
            }
        }
        return actedOn ? levels : null;
    }

    /** an edited flow stays where it was: its step, state, the steps' dates and the kept executors' answers */
    private void keepProgress(JSONObject flow, JSONObject before) {
        flow.put("current_level", before.getIntValue("current_level"));
        flow.put("state", before.getIntValue("state"));
        for (Object node : flow.getJSONArray("nodes")) {
            JSONObject now = (JSONObject) node;
            for (Object old : before.getJSONArray("nodes")) {
                JSONObject was = (JSONObject) old;
                if (was.getIntValue("level") != now.getIntValue("level")) {
                    continue;
                }
                now.remove("begin_date");
                for (String date : new String[]{"begin_date", "finish_date"}) {
                    if (was.containsKey(date)) {
                        now.put(date, was.get(date));
                    }
                }
                for (Object assign : now.getJSONArray("assigns")) {
                    JSONObject kept = nodeAssign(was, ((JSONObject) assign).getJSONObject("assign_user").getLongValue("id"));
                    if (kept != null) {
                        ((JSONObject) assign).put("status", kept.getString("status"));
                    }
                }
            }
        }
        flow.put("current_node", currentNode(flow));
    }

    /** the reply (what it already holds, with this text) of the signed-in user on the flow, counted in its comments */
    private void addReply(Req req, JSONObject flow, JSONObject reply, String text) {
        reply.put("id", store.nextId());
        reply.put("_coll", "comment");
        reply.put("company_id", flow.getLongValue("company_id"));
        reply.put("post_id", flow.getString("id"));
        reply.put("user", store.userView(req.session.user));
        reply.put("text", text);
        reply.put("created_at", System.currentTimeMillis() / 1000.0);
        store.records.put(reply.getLong("id"), reply);
        flow.put("comments", flow.getIntValue("comments") + 1);
    }

    /**
     * What a finish with input sends (EditTaskFlowActivity): the step's fields by id, the sign-in and the
     * uploads (kept as his handle reply) and the next step's executors, when he picked them
     */
    private void keepFinishInput(Req req, JSONObject flow) {
        Object sentFields = value(req.params.get("fields"));
        for (Object sent : sentFields instanceof JSONArray ? (JSONArray) sentFields : new JSONArray()) {
            for (Object field : flow.getJSONArray("fields")) {
                if (((JSONObject) field).getLongValue("id") == ((JSONObject) sent).getLongValue("id")) {
                    ((JSONObject) field).put("value", ((JSONObject) sent).getString("value"));
                }
            }
        }
        // the sign-in and the uploads reach the detail as the executor's handle reply on the step, which it lists
        JSONObject reply = new JSONObject(true);
        if (req.params.containsKey("attend_address")) {
            JSONObject attend = new JSONObject(true);
            attend.put("id", store.nextId());
            attend.put("user", store.userView(req.session.user));
            attend.put("lng", value(req.params.get("attend_lng")));
            attend.put("lat", value(req.params.get("attend_lat")));
            attend.put("address", req.params.get("attend_address"));
            attend.put("address_id", value(req.params.get("attend_address_id")));
            attend.put("date", System.currentTimeMillis() / 1000.0);
            reply.put("attend_record", attend);
        }
        for (Store.Upload upload : req.uploads) {
            // the photos go as "photo_<name>", the sign-in's as "image<i>"; the rest are files
            String list = upload.partName != null && (upload.partName.startsWith("photo") || upload.partName.startsWith("image")) ? "pictures" : "files";
            api.attach(reply, list, upload);
        }
        if (!reply.isEmpty()) {
            reply.put("handle_type", 1);
            reply.put("level", flow.getIntValue("current_level"));
            addReply(req, flow, reply, "完成当前阶段");
        }
        JSONObject next = node(flow, flow.getIntValue("current_level") + 1);
        if (next != null && req.params.containsKey("assign_users_user")) {
            JSONObject sent = new JSONObject(true);
            sent.put("level", next.getIntValue("level"));
            sent.put("is_claim", value(req.params.get("is_claim")));
            sent.put("assign_users_user", value(req.params.get("assign_users_user")));
            JSONArray sentNodes = new JSONArray();
            sentNodes.add(sent);
            assignSent(next, sentNodes);
            next.put("assign_users_count", next.getJSONArray("assigns").size());
        }
    }

    /** the next node becomes current; after the last one the flow is finished */
    private void advance(JSONObject flow) {
        int next = flow.getIntValue("current_level") + 1;
        for (Object node : flow.getJSONArray("nodes")) {
            if (((JSONObject) node).getIntValue("level") == next) {
                flow.put("current_level", next);
                ((JSONObject) node).put("begin_date", System.currentTimeMillis() / 1000.0);
                return;
            }
        }
        flow.put("state", 1);
    }

    private static JSONObject currentNode(JSONObject flow) {
        return node(flow, flow.getIntValue("current_level"));
    }

    private static JSONObject node(JSONObject flow, int level) {
        JSONArray nodes = flow.getJSONArray("nodes");
        if (nodes != null) {
            for (Object node : nodes) {
                if (((JSONObject) node).getIntValue("level") == level) {
                    return (JSONObject) node;
                }
            }
        }
        return null;
    }

    private static JSONObject nodeAssign(JSONObject node, long userId) {
        for (Object assign : node.getJSONArray("assigns")) {
            JSONObject user = ((JSONObject) assign).getJSONObject("assign_user");
            if (user != null && user.getLongValue("id") == userId) {
                return (JSONObject) assign;
            }
        }
        return null;
    }

    /** "todo": only flows whose current step waits on the viewer */
    private boolean canSeeTaskFlow(JSONObject flow, long me, String kind) {
        if (flow == null || flow.getJSONArray("nodes") == null) {
            return false;
        }
        JSONObject node = currentNode(flow);
        JSONObject mine = node == null ? null : nodeAssign(node, me);
        if ("todo".equals(kind)) {
            return flow.getIntValue("state") == 0 && mine != null && !"finish".equals(mine.getString("status"));
        }
        if (userId(flow) == me) {
            return true;
        }
        for (Object each : flow.getJSONArray("nodes")) {
            if (nodeAssign((JSONObject) each, me) != null) {
                return true;
            }
        }
        return false;
    }

    private void taskFlowRights(JSONObject view, long me) {
        boolean creator = userId(view) == me;
        boolean running = view.getIntValue("state") == 0;
        JSONObject node = currentNode(view);
        JSONObject mine = node == null ? null : nodeAssign(node, me);
        String status = mine == null ? null : mine.getString("status");
        view.put("if_can_accept", running && "remain".equals(status));
        view.put("if_can_reject", running && "remain".equals(status));
        view.put("if_can_finish", running && "accept".equals(status));
        view.put("if_can_transfer", running && ("remain".equals(status) || "accept".equals(status)));
        view.put("if_can_reply", true);
        view.put("if_can_urge", creator && running);
        view.put("if_can_stop", creator && running);
        // 编辑 while there is something to edit (check_edit_detail): the whole flow, or a step not reached yet
        JSONArray notReached = levelsNotReached(view);
        view.put("if_can_edit", creator && running && (notReached == null || !notReached.isEmpty()));
        view.put("if_can_copy", creator);
        view.put("if_can_delete", creator);
        view.put("if_can_restart", creator && view.getIntValue("state") == 2);
    }

    /**
     * Rectification tasks from a patrol (to_task: {header: the patrol's, entry1: the items chosen, each
     * as JSON text in children}): one task per item, created as the task screen creates one, for the
     * store's manager, from the patrol's leaving to a day later, its text naming the store, the item,
     * its grade and reason; the patrol's item keeps the task's id (transfer_task_id).
     */
    private Reply fromPatrol(Req req) {
        JSONObject toTask = (JSONObject) value(req.params.get("to_task"));
        JSONObject header = toTask.getJSONObject("header");
        JSONObject patrol = store.records.get(header.getLongValue("id"));
        JSONObject shop = store.records.get(header.getLongValue("store_id"));
        if (patrol == null || !"erp_patrol".equals(patrol.getString("_coll")) || shop == null) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        JSONArray tasks = new JSONArray();
        for (Object chosen : toTask.getJSONArray("entry1")) {
            JSONObject item = JSON.parseObject(((JSONObject) chosen).getString("children"));
            String reason = item.getString("text_record");
            Req create = copy(req, "create");
            create.params.clear();
            create.params.put("status", header.getString("store_name") + "巡店整改：" + item.getString("module_name") + "-"
                    + item.getString("filed_name") + "，" + item.getString("interval_value") + (reason == null || reason.isEmpty() ? "" : "，" + reason));
            create.params.put("assign_users", "[" + shop.getLongValue("master_id") + "]");
            create.params.put("startdate", String.valueOf(header.getLongValue("leave_attend")));
            create.params.put("enddate", String.valueOf(header.getLongValue("leave_attend") + 86400));
            create.params.put("limit_day", "1");
            JSONObject task = stored(task(create));
            patrol.getJSONObject("data").getJSONObject(item.getString("module_id")).getJSONObject(item.getString("filed_id"))
                    .put("transfer_task_id", task.getLongValue("id"));
            tasks.add(view(task));
        }
        return Reply.ok(tasks);
    }

    /** the same request under another action name */
    private static Req copy(Req req, String action) {
        Req copy = new Req();
        copy.method = req.method;
        copy.module = req.module;
        copy.action = action;
        copy.rel = req.module + "/" + action + ".json";
        copy.params.putAll(req.params);
        copy.uploads.addAll(req.uploads);
        copy.session = req.session;
        copy.host = req.host;
        return copy;
    }

    // ------------------------------------------------------------------ approvals

    /** the create-config type ("flow/get_create_config.json?type=") of each kind of approval */
    private static final String[][] CONFIG_TYPES = {{"flow/leave", "leave"}, {"flow/expenses", "afr"},
            {"flow/feeapply", "feeapply"}, {"flow/back", "back"}};

    private Reply flow(Req req) {
        String act = req.action;
        if (act.startsWith("create_") || act.startsWith("update_")) {
            Reply reply = api.generic(req);
            JSONObject flow = stored(reply);
            if (flow != null && reply.ret == 0) {
                // an edit (offered while no approver has acted, or once sent back) sends the whole request
                // again, its approvers (audit_user) as on a new one
                shapeFlow(req, flow);
                linkedRecords(flow);
                payOrg(flow, req.session.user.getLongValue("company_id"));
                if (flow.containsKey("amount") && flow.getIntValue("apptype") == store.apptypes.getIntValue("flow/expenses")) {
                    // the claimed / applied amount under the name the list and the detail read it by
                    flow.put("afr_amount", flow.get("amount"));
                } else if (flow.containsKey("amount") && flow.getIntValue("apptype") == store.apptypes.getIntValue("flow/feeapply")) {
                    flow.put("feeapply_amount", flow.get("amount"));
                }
                reply.data = view(flow);
            }
            return decorate(req, reply);
        }
        if (act.equals("list") || act.endsWith("_changes")) {
            Req all = copy(req, "list");
            Reply reply = api.generic(all);
            long me = me(req);
            boolean todo = act.equals("unfinish_changes");
            JSONArray rows = rows(reply.data);
            if (rows != null) {
                rows.removeIf(row -> !canSeeFlow(store.records.get(((JSONObject) row).getLong("id")), me, todo));
            }
            if (act.endsWith("_changes")) {
                JSONObject changes = new JSONObject(true);
                changes.put("create_data", reply.data);
                changes.put("update_time", System.currentTimeMillis() / 1000.0);
                reply.data = changes;
            }
            return decorate(req, reply);
        }
        return null;
    }

    /** the paying department sent by id becomes that department of the company, or nothing */
    private void payOrg(JSONObject flow, long companyId) {
        Object id = flow.get("pay_org");
        if (id == null || id instanceof JSONObject) {
            return;
        }
        flow.remove("pay_org");
        for (JSONObject org : store.orgs) {
            if (org.getLongValue("company_id") == companyId && String.valueOf(org.get("id")).equals(String.valueOf(id))) {
                JSONObject payOrg = new JSONObject(true);
                payOrg.put("id", org.get("id"));
                payOrg.put("name", org.getString("name"));
                flow.put("pay_org", payOrg);
            }
        }
    }

    /** the audit chain of a new approval: the configured levels, with the approvers the sender picked for "chosen by sender" (11) levels */
    private void shapeFlow(Req req, JSONObject flow) {
        String kind = null;
        for (String key : store.apptypes.keySet()) {
            if (store.apptypes.getIntValue(key) == flow.getIntValue("apptype")) {
                kind = key;
            }
        }
        JSONObject config = null;
        if ("flow/workflow".equals(kind)) {
            Object template = document("flow/workflow_template", req.session.user.getLongValue("company_id"), "template_id",
                    req.params.containsKey("flow_id") ? req.params.get("flow_id") : req.params.get("template_id"));
            config = template instanceof JSONObject ? (JSONObject) template : null;
            if (config != null) {
                flow.put("wf_name", config.getString("wf_name"));
                flow.put("wf_template_id", config.get("id"));
                // the template's fields with the values sent in the same order as field_ids
                Object ids = value(req.params.get("field_ids"));
                Object values = value(req.params.get("field_values"));
                JSONArray kept = flow.getJSONArray("fields");
                JSONArray fields = new JSONArray();
                for (Object each : config.getJSONArray("fields") == null ? new JSONArray() : config.getJSONArray("fields")) {
                    JSONObject field = ((JSONObject) each).clone();
                    // each request has its own copy of the field (the app keeps fields by id), under the
                    // template's field_id; a new one is sent by the template's ids, an edit by its own
                    Object own = store.nextId();
                    for (Object was : kept == null ? new JSONArray() : kept) {
                        if (((JSONObject) was).getLongValue("field_id") == field.getLongValue("field_id")) {
                            own = ((JSONObject) was).get("id");
                        }
                    }
                    if (ids instanceof JSONArray && values instanceof JSONArray) {
                        List<String> sent = ((JSONArray) ids).toJavaList(String.class);
                        int at = sent.indexOf(field.getString("id"));
                        if (at < 0) {
                            at = sent.indexOf(String.valueOf(own));
                        }
                        if (at >= 0 && at < ((JSONArray) values).size()) {
                            field.put("field_value", ((JSONArray) values).getString(at));
                        }
                    }
                    field.put("id", own);
                    fields.add(field);
                }
                flow.put("fields", fields);
                flow.remove("field_ids");
                flow.remove("field_values");
            }
        } else {
            for (String[] type : CONFIG_TYPES) {
                if (type[0].equals(kind)) {
                    Object found = document("flow/create_config", req.session.user.getLongValue("company_id"), "type", type[1]);
                    config = found instanceof JSONObject ? (JSONObject) found : null;
                }
            }
        }
        Object chosen = value(req.params.get("audit_user"));
        JSONArray entrys = new JSONArray();
        JSONArray levels = config == null ? null : config.getJSONArray("entrys");
        for (Object each : levels == null ? new JSONArray() : levels) {
            JSONObject level = (JSONObject) each;
            List<Long> users = new ArrayList<>();
            if (level.getIntValue("audit_type") == 11 && chosen instanceof JSONArray) {
                for (Object pick : (JSONArray) chosen) {
                    if (((JSONObject) pick).getIntValue("level_no") == level.getIntValue("level")) {
                        users.add(((JSONObject) pick).getLongValue("user_id"));
                    }
                }
            } else if (level.getJSONArray("audit_user") != null) {
                for (Object user : level.getJSONArray("audit_user")) {
                    users.add(((JSONObject) user).getLongValue("id"));
                }
            }
            for (Long id : users) {
                JSONObject user = store.user(id);
                if (user != null) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("id", store.nextId());
                    entry.put("flow_id", flow.getLong("id"));
                    entry.put("level", level.getIntValue("level"));
                    entry.put("audit_type", level.getIntValue("audit_type"));
                    entry.put("user", store.userView(user));
                    entry.put("state", 0);
                    entrys.add(entry);
                }
            }
        }
        flow.put("audit_entrys", entrys);
        flow.put("is_need_audit", !entrys.isEmpty());
        flow.put("current_level", entrys.isEmpty() ? 1 : entrys.getJSONObject(0).getIntValue("level"));
        flow.put("state", entrys.isEmpty() ? 1 : 0);
        flow.put("audit_state", entrys.isEmpty() ? "1" : "0");
        flow.put("start_date", value(req.params.get("startdate")));
        flow.put("end_date", value(req.params.get("enddate")));
        if (req.params.containsKey("days")) {
            flow.put("leave_days", value(req.params.get("days")));
        }
        auditUser(flow);
    }

    /** the first approver still to act on the current level */
    private static void auditUser(JSONObject flow) {
        flow.remove("audit_user");
        for (Object entry : flow.getJSONArray("audit_entrys")) {
            JSONObject audit = (JSONObject) entry;
            if (audit.getIntValue("level") == flow.getIntValue("current_level") && audit.getIntValue("state") == 0
                    && flow.getIntValue("state") == 0) {
                flow.put("audit_user", audit.getJSONObject("user"));
                return;
            }
        }
    }

    /** leave/, expenses/, feeapply/, workflow/, back/, announce/ steps on one approval */
    private Reply audit(Req req) {
        String act = req.action;
        if (req.module.equals("back") && act.equals("get_targets")) {
            return targets(req);
        }
        if (req.module.equals("back") && act.equals("set_targets")) {
            return setTargets(req);
        }
        if (act.startsWith("get_")) {
            return null;
        }
        JSONObject flow = record(req, "post_id");
        if (flow == null || !"flow".equals(flow.getString("_coll"))) {
            return null;
        }
        long me = me(req);
        JSONObject mine = pendingAudit(flow, me);
        switch (act) {
            case "check_audit_detail": {
                if (mine == null) {
                    return Reply.error(20201, "您不是当前的审批人");
                }
                JSONObject check = new JSONObject(true);
                check.put("state", 0);
                return Reply.ok(check);
            }
            case "agree":
            case "select_audit":
            case "select_audit_agree":
                if (mine == null) {
                    return Reply.error(20201, "您不是当前的审批人");
                }
                mine.put("state", 1);
                mine.put("audit_date", System.currentTimeMillis() / 1000);
                if (pendingAudit(flow, -1) == null) {
                    int next = Integer.MAX_VALUE;
                    for (Object entry : flow.getJSONArray("audit_entrys")) {
                        int level = ((JSONObject) entry).getIntValue("level");
                        if (level > flow.getIntValue("current_level") && level < next) {
                            next = level;
                        }
                    }
                    if (next == Integer.MAX_VALUE) {
                        flow.put("state", 1);
                        flow.put("audit_state", "1");
                    } else {
                        flow.put("current_level", next);
                    }
                }
                break;
            case "disagree":
            case "send_back":
                if (mine == null) {
                    return Reply.error(20201, "您不是当前的审批人");
                }
                flow.put("state", 0);
                flow.put("current_level", 0);
                flow.put("audit_state", "2");
                // the approver's words reach the sender as a reply on the approval, which its detail lists
                addReply(req, flow, new JSONObject(true), req.params.get("reason"));
                break;
            case "transfer": {
                // sent as a JSON id list, "[103]"
                JSONObject to = store.user(number(String.valueOf(req.params.get("transfer_user")).replaceAll("[\\[\\]\\s]", "")));
                if (mine == null || to == null) {
                    return Reply.error(20201, "您不是当前的审批人");
                }
                mine.put("user", store.userView(to));
                break;
            }
            default:
                return null;
        }
        auditUser(flow);
        return done(req, flow);
    }

    /** the viewer's (or, with -1, anyone's) open entry on the current level */
    private static JSONObject pendingAudit(JSONObject flow, long userId) {
        JSONArray entrys = flow.getJSONArray("audit_entrys");
        if (entrys == null || flow.getIntValue("state") != 0 || flow.getIntValue("current_level") == 0) {
            return null;
        }
        for (Object entry : entrys) {
            JSONObject audit = (JSONObject) entry;
            if (audit.getIntValue("level") == flow.getIntValue("current_level") && audit.getIntValue("state") == 0
                    && (userId == -1 || userId(audit) == userId)) {
                return audit;
            }
        }
        return null;
    }

    private boolean canSeeFlow(JSONObject flow, long me, boolean todo) {
        if (flow == null) {
            return false;
        }
        if (todo) {
            return pendingAudit(flow, me) != null;
        }
        if (userId(flow) == me) {
            return true;
        }
        JSONArray entrys = flow.getJSONArray("audit_entrys");
        for (Object entry : entrys == null ? new JSONArray() : entrys) {
            if (userId((JSONObject) entry) == me) {
                return true;
            }
        }
        return false;
    }

    private void flowRights(JSONObject view, long me) {
        boolean creator = userId(view) == me;
        boolean auditor = pendingAudit(view, me) != null;
        boolean untouched = true;
        JSONArray entrys = view.getJSONArray("audit_entrys");
        for (Object entry : entrys == null ? new JSONArray() : entrys) {
            untouched &= ((JSONObject) entry).getIntValue("state") == 0;
        }
        boolean open = view.getIntValue("state") == 0;
        view.put("if_can_audit", auditor);
        view.put("if_can_back", auditor);
        view.put("if_can_transfer", auditor);
        view.put("if_can_edit", creator && open && (untouched || view.getIntValue("current_level") == 0));
        view.put("if_can_delete", creator && open);
        view.put("if_can_urge", creator && open && view.getIntValue("current_level") > 0);
    }

    /** a stored document of the company whose key parameter has the given value */
    private Object document(String path, long companyId, String key, String keyValue) {
        JSONObject keys = new JSONObject();
        keys.put(key, keyValue);
        Object found = store.documents.get(Store.docKey(path, "c" + companyId, keys));
        return found != null ? found : store.documents.get(Store.docKey(path, "*", keys));
    }

    // ------------------------------------------------------------------ work plans

    private Reply workPlan(Req req) {
        String act = req.action;
        if (act.equals("create") || act.equals("update")) {
            Reply reply = api.generic(req);
            JSONObject plan = stored(reply);
            if (plan != null) {
                JSONObject to = store.user(number(plan.getString("to_userid")));
                plan.put("to_user", to == null ? null : store.userView(to));
                // the detail shows the recipient (who evaluates the plan) as evaluate_user; the grade's words (content) come with the grade
                plan.put("evaluate_user", plan.get("to_user"));
                plan.putIfAbsent("content", "");
                plan.put("plan_type", value(plan.getString("plantype")));
                plan.put("start_date", value(plan.getString("startdate")));
                plan.put("end_date", value(plan.getString("enddate")));
                JSONArray copies = new JSONArray();
                Object cc = value(plan.getString("cc_userids"));
                for (String id : cc == null ? new String[0] : String.valueOf(cc).replaceAll("[\\[\\]\"]", "").split(",")) {
                    JSONObject user = store.user(number(id.trim()));
                    if (user != null) {
                        copies.add(store.userView(user));
                    }
                }
                plan.put("copy_to_users", copies);
                plan.put("copy_user_count", copies.size());
                if (!plan.containsKey("state")) {
                    plan.put("state", 0);
                }
                reply.data = view(plan);
            }
            return decorate(req, reply);
        }
        if (act.equals("list") || act.endsWith("_list")) {
            Reply reply = api.generic(copy(req, "list"));
            long me = me(req);
            JSONArray rows = rows(reply.data);
            if (rows != null) {
                rows.removeIf(row -> !canSeeWorkPlan(store.records.get(((JSONObject) row).getLong("id")), me));
            }
            return decorate(req, reply);
        }
        if (act.equals("evaluate")) {
            JSONObject plan = record(req, "post_id");
            if (plan == null || !"workplan".equals(plan.getString("_coll"))) {
                return null;
            }
            JSONObject to = plan.getJSONObject("to_user");
            if (to == null || to.getLongValue("id") != me(req)) {
                return Reply.error(20201, "只有接收人可以点评");
            }
            plan.put("point", value(req.params.get("point")));
            // the grader's words, which the detail and a second grading read as content
            plan.put("content", req.params.get("content"));
            plan.put("evaluate_user", store.userView(req.session.user));
            plan.put("evaluate_date", System.currentTimeMillis() / 1000.0);
            plan.put("state", 1);
            return done(req, plan);
        }
        return null;
    }

    private boolean canSeeWorkPlan(JSONObject plan, long me) {
        if (plan == null) {
            return false;
        }
        if (userId(plan) == me || (plan.getJSONObject("to_user") != null && plan.getJSONObject("to_user").getLongValue("id") == me)) {
            return true;
        }
        JSONArray copies = plan.getJSONArray("copy_to_users");
        for (Object copy : copies == null ? new JSONArray() : copies) {
            if (((JSONObject) copy).getLongValue("id") == me) {
                return true;
            }
        }
        return false;
    }

    private void workPlanRights(JSONObject view, long me) {
        boolean creator = userId(view) == me;
        JSONObject to = view.getJSONObject("to_user");
        boolean receiver = to != null && to.getLongValue("id") == me;
        view.put("if_can_edit", creator && view.getIntValue("state") == 0);
        view.put("if_can_delete", creator);
        view.put("if_can_evaluate", receiver && view.getIntValue("state") == 0);
        // the grade and its words, once the receiver has graded the plan
        view.put("if_can_view_eval_content", (creator || receiver) && view.getIntValue("state") == 1);
    }

    // ------------------------------------------------------------------ return-money targets and report

    /** targets of one kind (t_type) and month, kept as {user id: amount} */
    private JSONObject targetMonth(long companyId, String type, String year, String month) {
        JSONObject keys = new JSONObject();
        keys.put("type", type);
        keys.put("key", year + "-" + month);
        String key = Store.docKey("back/targets", "c" + companyId, keys);
        Object targets = store.documents.get(key);
        if (!(targets instanceof JSONObject)) {
            targets = new JSONObject(true);
            store.documents.put(key, targets);
        }
        return (JSONObject) targets;
    }

    /** every member of the company with the target set for the month */
    private Reply targets(Req req) {
        long companyId = req.session.user.getLongValue("company_id");
        String year = req.params.get("year");
        String month = req.params.get("month");
        JSONObject set = targetMonth(companyId, req.params.getOrDefault("type", "1"), year, month);
        JSONArray rows = new JSONArray();
        for (JSONObject user : store.usersOfCompany(companyId)) {
            if (user.getBooleanValue("is_external")) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", user.getLongValue("id"));
            row.put("fullname", user.getString("name"));
            row.put("amount", set.containsKey(user.getString("id")) ? set.getString(user.getString("id")) : "0");
            row.put("year", year);
            row.put("month", month);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private Reply setTargets(Req req) {
        Object data = value(req.params.get("data"));
        if (!(data instanceof JSONObject) || ((JSONObject) data).getJSONObject("t_data") == null) {
            return Reply.error(20301, "目标数据不完整");
        }
        JSONObject sent = (JSONObject) data;
        JSONObject set = targetMonth(req.session.user.getLongValue("company_id"), sent.getString("t_type"),
                sent.getString("t_year"), sent.getString("t_month"));
        set.putAll(sent.getJSONObject("t_data"));
        return Reply.ok(set);
    }

    /**
     * {total, orgs, users} of a department (post_org, 0 = the company) between start and end:
     * plan = the members' targets for the months in the range, act = the return-money bills
     * (erp/bill_actual_returned_money) they made in the range. The contract-sign report
     * (get_contract_sign) names the department by org_id and the range by date_type (3 = this
     * month, 5 = this year), and sums the contracts (erp/bill_contract) against the sign targets.
     */
    private Reply backMoneyReport(Req req) {
        long companyId = req.session.user.getLongValue("company_id");
        boolean contracts = req.action.equals("get_contract_sign");
        long orgId = number(req.params.get(contracts ? "org_id" : "post_org"));
        long start = number(req.params.get("start"));
        long end = number(req.params.get("end"));
        if (contracts) {
            long[] range = signRange(req);
            start = range[0];
            end = range[1];
        }
        JSONObject top = null;
        JSONArray orgs = new JSONArray();
        for (JSONObject org : store.orgs) {
            if (org.getLongValue("company_id") != companyId) {
                continue;
            }
            if (org.getLongValue("id") == Math.max(orgId, 0)) {
                top = backMoney(companyId, org, start, end, true, contracts);
            } else if (org.getLongValue("parent") == Math.max(orgId, 0)) {
                orgs.add(backMoney(companyId, org, start, end, true, contracts));
            }
        }
        if (top == null) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        JSONArray users = new JSONArray();
        for (JSONObject user : store.usersOfCompany(companyId)) {
            if (user.getLongValue("org_id") == Math.max(orgId, 0) && !user.getBooleanValue("is_external")) {
                users.add(backMoney(companyId, user, start, end, false, contracts));
            }
        }
        JSONObject report = new JSONObject(true);
        report.put("total", top);
        report.put("orgs", orgs);
        report.put("users", users);
        return Reply.ok(report);
    }

    /**
     * One member's page of a report: their sums as total, their records in the range as detail (newest
     * first) and the paging as row. The return-money page (get_user_back_money) names the member by
     * user and the range by start and end, and pages its bills (erp/bill_actual_returned_money) by
     * max_time and count; the contract-sign page (get_user_contract_sign) names the salesperson by
     * saler_id and the range by date_type, and pages the contracts (erp/bill_contract) they made by
     * current_page and page_size.
     */
    private Reply memberReport(Req req) {
        long companyId = req.session.user.getLongValue("company_id");
        boolean contracts = req.action.equals("get_user_contract_sign");
        JSONObject member = store.user(number(req.params.get(contracts ? "saler_id" : "user")));
        if (member == null || member.getLongValue("company_id") != companyId) {
            return Reply.error(Api.NOT_EXIST, "数据不存在或已被删除");
        }
        long[] range = contracts ? signRange(req) : new long[]{number(req.params.get("start")), number(req.params.get("end"))};
        String coll = contracts ? "erp/bill_contract" : "erp/bill_actual_returned_money";
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : store.records.values()) {
            if (coll.equals(record.getString("_coll")) && record.getLongValue("company_id") == companyId
                    && userId(record) == member.getLongValue("id") && record.getDoubleValue("created_at") >= range[0]
                    && record.getDoubleValue("created_at") <= range[1] + 1) {
                records.add(record);
            }
        }
        records.sort((a, b) -> Double.compare(b.getDoubleValue("created_at"), a.getDoubleValue("created_at")));
        int size = Math.max(1, (int) number(req.params.getOrDefault(contracts ? "page_size" : "count", "10")));
        double maxTime = req.params.containsKey("max_time") ? Double.parseDouble(req.params.get("max_time")) : 0;
        int from = maxTime > 0 ? (int) records.stream().filter(r -> r.getDoubleValue("created_at") >= maxTime).count()
                : (Math.max(1, (int) number(req.params.getOrDefault("current_page", "1"))) - 1) * size;
        JSONArray detail = new JSONArray();
        for (JSONObject record : records.subList(Math.min(records.size(), from), Math.min(records.size(), from + size))) {
            JSONObject header = record.getJSONObject("header");
            JSONObject item = contracts ? new JSONObject(true) : view(record);
            item.put("id", record.getLongValue("id"));
            item.put("date", record.getDoubleValue("created_at"));
            String amount = contracts ? "contract_amount" : "amount";
            item.put("amount", header == null ? record.getDoubleValue(amount) : header.getDoubleValue(amount));
            if (contracts) {
                item.put("customer_id", record.getLongValue("customer_id"));
                item.put("customer_name", record.getString("customer_name"));
            } else if (!(item.get("audit_user") instanceof JSONObject)) {
                // the auditors the bill was sent to (a list) are not an approval's current approver
                item.remove("audit_user");
            }
            detail.add(item);
        }
        JSONObject row = new JSONObject(true);
        row.put("total", records.size());
        row.put("count", detail.size());
        row.put("page", from / size + 1);
        row.put("pages", Math.max(1, (records.size() + size - 1) / size));
        JSONObject report = new JSONObject(true);
        report.put("total", backMoney(companyId, member, range[0], range[1], false, contracts));
        report.put("detail", detail);
        report.put("row", row);
        return Reply.ok(report);
    }

    /** [start, end] (seconds) of the contract-sign report's date_type: 3 = this month, 5 = this year */
    private static long[] signRange(Req req) {
        boolean year = "5".equals(req.params.get("date_type"));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis((long) Api.dayStart(System.currentTimeMillis() / 1000.0) * 1000);
        day.set(year ? java.util.Calendar.DAY_OF_YEAR : java.util.Calendar.DAY_OF_MONTH, 1);
        long start = day.getTimeInMillis() / 1000;
        day.add(year ? java.util.Calendar.YEAR : java.util.Calendar.MONTH, 1);
        return new long[]{start, day.getTimeInMillis() / 1000 - 1};
    }

    /** the sums of one department (with its sub-departments) or one member, of collections or of contracts */
    private JSONObject backMoney(long companyId, JSONObject who, long start, long end, boolean org, boolean contracts) {
        List<Long> members = new ArrayList<>();
        for (JSONObject user : store.usersOfCompany(companyId)) {
            if (!org ? user.getLongValue("id") == who.getLongValue("id") : inOrg(companyId, user.getLongValue("org_id"), who.getLongValue("id"))) {
                members.add(user.getLongValue("id"));
            }
        }
        double plan = 0;
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.util.Set<String> months = new java.util.LinkedHashSet<>();
        for (long t = start; t <= end && t > 0; t += 86400) {
            day.setTimeInMillis(t * 1000);
            months.add(day.get(java.util.Calendar.YEAR) + "-" + (day.get(java.util.Calendar.MONTH) + 1));
        }
        for (String month : months) {
            String[] ym = month.split("-");
            JSONObject set = targetMonth(companyId, contracts ? "2" : "1", ym[0], ym[1]);
            for (Long id : members) {
                plan += set.getDoubleValue(String.valueOf(id));
            }
        }
        double act = 0;
        for (JSONObject record : store.records.values()) {
            if ((contracts ? "erp/bill_contract" : "erp/bill_actual_returned_money").equals(record.getString("_coll")) && record.getLongValue("company_id") == companyId
                    && members.contains(userId(record)) && record.getDoubleValue("created_at") >= start && record.getDoubleValue("created_at") <= end + 1) {
                JSONObject header = record.getJSONObject("header");
                String field = contracts ? "contract_amount" : "amount";
                act += header == null ? record.getDoubleValue(field) : header.getDoubleValue(field);
            }
        }
        JSONObject sums = new JSONObject(true);
        sums.put("id", who.getLongValue("id"));
        sums.put("name", who.getString("name"));
        // amounts in 万 (ten thousand yuan; targets are set in 万, bills are in yuan), the rate in percent
        sums.put("plan", plan);
        sums.put("expect", 0);
        sums.put("act", act / 10000);
        sums.put("rate", plan > 0 ? act / 10000 * 100 / plan : 0);
        return sums;
    }

    private boolean inOrg(long companyId, long orgId, long ancestor) {
        for (int depth = 0; depth < 20; depth++) {
            if (orgId == ancestor) {
                return true;
            }
            JSONObject org = null;
            for (JSONObject each : store.orgs) {
                if (each.getLongValue("company_id") == companyId && each.getLongValue("id") == orgId) {
                    org = each;
                }
            }
            if (org == null || org.getLongValue("parent") < 0) {
                return false;
            }
            orgId = org.getLongValue("parent");
        }
        return false;
    }

    // ------------------------------------------------------------------ shared

    /** a step taken on a record: logged, and the record answered with the viewer's rights */
    private Reply done(Req req, JSONObject record) {
        JSONArray logs = record.getJSONArray("logs");
        if (logs == null) {
            logs = new JSONArray();
            record.put("logs", logs);
        }
        JSONObject log = new JSONObject(true);
        log.put("action", req.rel);
        log.put("user", store.userView(req.session.user));
        log.put("reason", req.params.get("reason"));
        log.put("time", System.currentTimeMillis() / 1000.0);
        logs.add(log);
        record.put("lastreply", System.currentTimeMillis() / 1000.0);
        return decorate(req, Reply.ok(view(record)));
    }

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
    Reply decorate(Req req, Reply reply) {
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
        String coll = collOf(view);
        if ("task".equals(coll)) {
            taskRights(view, me);
        } else if ("taskflow".equals(coll)) {
            taskFlowRights(view, me);
        } else if ("flow".equals(coll)) {
            flowRights(view, me);
        } else if ("workplan".equals(coll)) {
            workPlanRights(view, me);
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

    /** the project, customer and business a task, post or approval is about; the forms send a business as relation_id of relation_type 2 */
    void linkedRecords(JSONObject record) {
        if (record.getIntValue("relation_type") == 2) {
            record.put("business", record.get("relation_id"));
        }
        linked(record, "project", "customer", "business");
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
        return Api.viewOf(record);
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
