/*
 * Lists the projects linked to one customer, ten at a time, and lets the user open a project or
 * create a new one. loadData builds the query from the inherited postId, sends it, and merges
 * replies into the list through the recycler view, dropping projects already shown. Both the
 * detail and create screens are opened with request code 225.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.adapter.MyProjectAdapter;
import com.jw.iworker.module.ppc.ui.base.BasePPCListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerProjectListActivity extends BasePPCListActivity<MyProject> {
    @Override
    protected int getActivityTag() {
        return R.integer.CustomerProjectListActivity;
    }
    @Override
    protected void loadData(long sinceTime, final long maxTime) {
        Map<String, Object> mProjectParater = new HashMap<String, Object>();
        mProjectParater.put("post_id",postId);
        mProjectParater.put("module", 2);
        mProjectParater.put("count", 10);
        if (maxTime > 0){
            mProjectParater.put("max_time",maxTime / 1000);
        } else {
            mProjectParater.put("since_time",sinceTime / 1000);
        }
        NetworkLayerApi.loadCustomerRelatedProjectTimeLine(mProjectParater, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // An empty or null reply leaves the list unchanged but still runs the empty check
                // below.
                if (response != null && response.size() > 0) {
                    List<MyProject> projectList = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject projectObject = response.getJSONObject(i);
                        if (projectObject != null) {
                            MyProject myProject = ProjectHelper.projectWithDictionary(projectObject);
                            List<MyProject> data = adapter.getData();
                            // Projects whose id already appears in the adapter are skipped, so
                            // reloading an overlapping page does not repeat rows; records within
                            // the same reply are not compared to each other.
                            if (adapter.getItemCount() > 0 ){
                                boolean tag = true;
                                for (int x = 0; x < data.size(); x++){
                                    if (myProject.getId() == data.get(x).getId()){
                                        tag = false;
                                        break;
                                    }
                                }
                                if (tag){
                                    projectList.add(myProject);
                                }
                            }else{
                                projectList.add(myProject);
                            }
                        }
                    }
                    // The second argument tells the recycler view whether this was an older page
                    // fetched with max_time or a fresh load.
                    recyclerView.notifyDataSetChanged(projectList, maxTime > 0);
                }
                checkListDataIsEmpty();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkListDataIsException(error);
            }
        });
    }

    @Override
    protected void onItemClick(MyProject myProject, int position) {
        if (myProject != null){
            Intent intent = new Intent(this, ProjectDetailActivity.class);
            // The detail screen gets a fixed apptype of 5 and the project id.
            intent.putExtra("apptype_key", 5);
            intent.putExtra("id", myProject.getId());
            startActivityForResult(intent, 225);
        }
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return new MyProjectAdapter();
    }

    @Override
    protected void setRightImageRes() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProjectListActivity.this, CreateProjectActivity.class);
                // The new project is created under the application-wide ids and names returned by
                // IworkerApplication.
                intent.putExtra("apptype_postid", IworkerApplication.getInstance().getAppPBCId());
                intent.putExtra("apptype_name", IworkerApplication.getInstance().getAppPBCName());
                startActivityForResult(intent, 225);
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.is_project);
    }
}
