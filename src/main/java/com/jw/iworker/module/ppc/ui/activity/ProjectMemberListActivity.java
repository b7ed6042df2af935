/*
 * Shows the members of one project, read from the local database, and opens a member's profile on
 * tap. initView reads the project id from the intent and moves the plain list view into the status
 * layout, hiding the swipe-refresh view. initData then loads the project, fills the adapter with
 * its team users and lets the status layout check that list. Nothing is fetched from the network.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.ppc.adapter.MyProjectMemberAdapter;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectMemberListActivity extends BaseActivity {


    private MyProjectMemberAdapter adapter;
    private ListView lvMember;
    private MySwipeRefreshLayout recyclerView;
    private ListStatusLayout mListStatusLayout;
    private long postId;

    @Override
    protected int getActivityTag() {
        return R.integer.ProjectMemberListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_message;
    }

    @Override
    protected void initView() {
        setText(R.string.is_member);
        setLeftDefault();
        // The project id comes under a generic object key, defaulting to 0 when absent.
        postId = getIntent().getLongExtra("extra.param.obj.key", 0l);
        recyclerView = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        lvMember = (ListView) findViewById(R.id.company_members_lv);
        recyclerView.setVisibility(View.GONE);
        lvMember.setVisibility(View.VISIBLE);
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        // The status layout's own children are dropped, and the list view is detached from its
        // current parent before being added here to fill the layout, since a view can have only
        // one parent.
        mListStatusLayout.removeAllViews();
        ViewUtils.removeParentView(lvMember);
        mListStatusLayout.addView(lvMember, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mListStatusLayout.setStatus(4);
    }

    @Override
    protected void initEvent() {
        lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProjectMemberListActivity.this, UserViewActivity.class);
                intent.putExtra("is_to_change", true);
                // The adapter's item id is passed as the user id, so the adapter has to report
                // user ids from getItemId.
                intent.putExtra("user_id", adapter.getItemId(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        MyProject projectModel = DbHandler.findById(MyProject.class, postId);
        List<MyUser> team_users = new ArrayList<>();
        // If the project is not stored locally, the member list stays empty.
        if (projectModel != null) {
            team_users = projectModel.getTeam_users();
        }
        adapter = new MyProjectMemberAdapter(this, null);
        adapter.setData(team_users);
        lvMember.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListStatusLayout.checkListDataSetStatus(team_users, 1);
    }
}
