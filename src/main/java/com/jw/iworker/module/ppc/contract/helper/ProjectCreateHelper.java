/*
 * Turns server data into form rows and picker options for creating a project. getProjectView maps
 * a JSON array onto ProjectItem objects. setProjectTypeList reads the project types of the first
 * locally stored MyBaseAll record into single-select entries.
 */
package com.jw.iworker.module.ppc.contract.helper;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.module.ppc.contract.model.ProjectItem;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ProjectCreateHelper {

    /**
     * Round-trips the array through its JSON text so fastjson can bind each element to
     * ProjectItem. A null array or malformed content throws inside the try, and the method returns
     * an empty list instead.
     */
    public static List<ProjectItem> getProjectView(JSONArray items) {
        List<ProjectItem> projectItems ;
        try {
             projectItems = JSONArray.parseArray(items.toJSONString(),ProjectItem.class);
        } catch (Exception e) {
            projectItems = new ArrayList<>();
        }

        return projectItems;
    }

    /**
     * Only the first MyBaseAll row is read. An empty table, a null row or null types leave the
     * list empty. Each id goes through its string form into an int, and every entry starts
     * unselected.
     */
    public static List<SingleSelectInfo> setProjectTypeList() {
        List<SingleSelectInfo> mProjectTypes = new ArrayList<>();
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (!CollectionUtils.isEmpty(myBaseAlls)) {
            MyBaseAll myBaseAll = myBaseAlls.get(0);
            if (myBaseAll != null) {
                RealmList<ProjectType> project_types = myBaseAll.getProject_types();
                if (project_types != null) {

                    for (ProjectType projectType : project_types) {

                        mProjectTypes.add(
                                new SingleSelectInfo(projectType.getName(), Integer.parseInt(String.valueOf(projectType.getId())), false)
                        );
                    }
                }
            }
        }
        return mProjectTypes;
    }
}
