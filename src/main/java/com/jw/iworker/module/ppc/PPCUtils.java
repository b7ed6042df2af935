/*
 * Maps a numeric filter type to its list-screen or detail-screen activity class, and builds the
 * project-type list with a synthetic entry in front. Both class lookups accept the same three
 * codes, 4, 5 and 13. They return null for null or any other code, so callers must handle null
 * before starting an activity.
 */
package com.jw.iworker.module.ppc;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.ProjectTypeHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PPCUtils {
    public static Class getClassForType(Integer filterType){
        if (filterType==null){
            return null;
        }else {
            switch (filterType) {
                case 4:
                    return PPCCustomerActivity.class;
                case 5:
                    return PPCProjectActivity.class;
                case 13:
                    return PPCBussinessActivity.class;
                default:
                    return null;
            }
        }

    }

    /**
     * Uses the same codes as getClassForType, so one value selects both a list screen and its
     * matching detail screen.
     */
    public static Class getDetailClassForType(Integer filterType) {
        if (filterType == null) {
            return null;
        } else {
            switch (filterType) {
                case 4:
                    return NewCustomerDetailActivity.class;
                case 5:
                    return ProjectDetailActivity.class;
                case 13:
                    return BussinessDetailActivity.class;
                default:
                    return null;
            }
        }
    }

    public static List<ProjectType> getProjectTypes(Activity activity){
        Collection<ProjectType> localContectList = new ArrayList<>();
        // The synthetic entry with id 0 and type PROJECT is built through the same helper as
        // stored types so it can share the list, and it always comes first.
        JSONObject p = new JSONObject();
        p.put("id", 0);
        p.put("name", "全部");
        p.put("type", "PROJECT");
        ProjectType all = ProjectTypeHelper.projectTypeWithDictionary(p);
        localContectList.add(all);

        // Only the first stored MyBaseAll row is read. If there is none, or it is null, a toast is
        // shown and null is returned rather than a list holding just the synthetic entry.
        List<MyBaseAll> myBases = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isEmpty(myBases)) {
            ToastUtils.showShort(activity.getResources().getString(R.string.toast_no_base_data));
            return null;
        } else {
            MyBaseAll myBaseAll = myBases.get(0);
            if (myBaseAll == null) {
                ToastUtils.showShort(activity.getResources().getString(R.string.toast_no_base_data));
                return null;
            } else {
                RealmList<ProjectType> allProjectTypes = myBaseAll.getProject_types();
                localContectList.addAll(allProjectTypes);
                // Callers get a plain ArrayList: the synthetic entry followed by the stored types
                // in RealmList order.
                return new ArrayList<>(localContectList);
            }
        }
    }
}
