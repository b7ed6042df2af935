/*
 * Parsed form of a JSON object that holds three optional arrays, org, group and project, whose
 * entries each have a name and an integer id. parse reads every array that is present into a list
 * of the matching inner class. A missing key leaves that list null rather than empty, so callers
 * must check for null before iterating. The inner classes are non-static, so each instance needs
 * an enclosing SelectGroupData.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupData {

    private List<group> group;

    private List<org_2> org;

    private List<project> project;

    public List<group> getGroup() {
        return group;
    }

    public void setGroup(List<group> group) {
        this.group = group;
    }

    public List<org_2> getOrg() {
        return org;
    }

    public void setOrg(List<org_2> org) {
        this.org = org;
    }

    public List<project> getProject() {
        return project;
    }

    public void setProject(List<project> project) {
        this.project = project;
    }

    /**
     * A null input returns null. An object with none of the three keys returns a SelectGroupData
     * whose three lists are all null.
     */
    public static SelectGroupData parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        SelectGroupData data = new SelectGroupData();
        if (jsonObject.containsKey("org")) {
            JSONArray jsonArray = jsonObject.getJSONArray("org");
            List<org_2> org = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // The inner-class constructor needs an outer instance, so a spare SelectGroupData
                // is created for each entry; that spare object is not linked to data.
                org_2 morg = new SelectGroupData().new org_2();
                morg.setName(json.getString("name"));
                // getIntValue gives 0 when id is missing or null, so an entry without an id gets
                // id 0, and its name stays null if name is missing too.
                morg.setId(json.getIntValue("id"));
                org.add(morg);
            }
            data.setOrg(org);
        }

        // Same pattern as org: entries keep their JSON order, and an empty array gives an empty
        // list rather than null.
        if (jsonObject.containsKey("group")) {
            JSONArray jsonArray = jsonObject.getJSONArray("group");
            List<group> groups = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                group mgroup = new SelectGroupData().new group();
                mgroup.setName(json.getString("name"));
                mgroup.setId(json.getIntValue("id"));
                groups.add(mgroup);
            }
            data.setGroup(groups);
        }

        if (jsonObject.containsKey("project")) {
            JSONArray jsonArray = jsonObject.getJSONArray("project");
            List<project> projects = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                project mproject = new SelectGroupData().new project();
                mproject.setName(json.getString("name"));
                mproject.setId(json.getIntValue("id"));
                projects.add(mproject);
            }
            data.setProject(projects);
        }

        return data;
    }

    /**
     * Unlike parse, this binds the new org_2 to the receiver. It lets callers build an org entry
     * from an id and name they already hold, for example getNewOrg(5, name).
     */
    public org_2 getNewOrg(int id, String name) {
        org_2 morg = new org_2();
        morg.setId(id);
        morg.setName(name);
        return morg;
    }

    /**
     * Same shape as group and project; only the list that holds an instance tells the three kinds
     * apart.
     */
    public class org_2 {

        private int id;
        private String name;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public class group {

        private int id;
        private String name;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public class project {

        private int id;
        private String name;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

}
