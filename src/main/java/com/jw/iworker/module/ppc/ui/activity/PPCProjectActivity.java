/*
 * Shows projects in two ProjectFragment pages and lets the user filter them by project type.
 * Tapping the title lists the types from PPCUtils in a popup menu. Picking one puts its name in
 * the title and reloads every fragment with the type's id. The right title image opens project
 * creation, and a RESULT_OK result for request code 101 is passed back to this activity's caller.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.ppc.PPCUtils;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.base.BasePPCActivity;
import com.jw.iworker.module.ppc.ui.fragment.ProjectFragment;
import com.jw.iworker.util.PromptManager;

import java.util.ArrayList;
import java.util.List;

public class PPCProjectActivity extends BasePPCActivity {

    /**
     * Created in setMiddleTitle before the title listener can use it; it routes the picked
     * ProjectType to processMenuItemClick.
     */
    private PromptManager.PopMenuCallback mPopmenuCallback;

    @Override
    protected int getActivityTag() {
        return R.integer.PPCProjectActivity;
    }
    @Override
    protected void setMiddleTitle() {
        mPopmenuCallback = new PromptManager.PopMenuCallback<ProjectType>() {
            @Override
            public void onPopMenuItemClick(List<ProjectType> list, int position) {
                processMenuItemClick(list, position);
            }
        };
        setText(getString(R.string.is_project), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type list means no menu is shown at all.
                List<ProjectType> projectTypes = PPCUtils.getProjectTypes(activity);
                if (projectTypes != null) {
                    PromptManager.showCustomMessage(PPCProjectActivity.this, projectTypes, mPopmenuCallback);
                }
            }
        });
    }
    /**
     * The type is looked up by position in the list the menu displayed. A null type changes
     * nothing; otherwise the title gets the type name in parentheses and fragments reload.
     */
    private void processMenuItemClick(List<ProjectType> list, int position) {
        ProjectType projectType = list.get(position);
        if (projectType != null){
            setText(getString(R.string.is_project) + "(" + projectType.getName() + ")");
            refreshData(projectType);
        }
    }

    private void refreshData(ProjectType projectType) {
        if (projectType != null && mFragmentList != null && mFragmentList.size() > 0) {
            // The long id is narrowed to int by the cast before it reaches each fragment.
            // ProjectFragment pages show their loading view first, and every fragment is refreshed
            // with the id.
            int id = (int) projectType.getId();
            for (int i = 0; i < mFragmentList.size(); i++) {
                BaseFragment fragment = mFragmentList.get(i);
                if (fragment instanceof ProjectFragment) {
                    ((ProjectFragment) mFragmentList.get(i)).setLoadingView();
                }
                fragment.refresh(id);
            }
        }
    }
    @Override
    protected void setTitleRightImgRes() {
        setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PPCProjectActivity.this, CreateProjectActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getPPCActivityType() {
        return 5;
    }

    @Override
    protected List<BaseFragment> getUIFragment() {
        List<BaseFragment> lFragments = new ArrayList<>();
        ProjectFragment allProjectFragment = new ProjectFragment();
        // Both pages share one fragment class and differ only in the type value 0 or 1 in their
        // arguments.
        allProjectFragment.setArguments(setFragmentTypeBundle(0));
        lFragments.add(allProjectFragment);

        ProjectFragment attentionFragment = new ProjectFragment();
        attentionFragment.setArguments(setFragmentTypeBundle(1));
        lFragments.add(attentionFragment);
        return lFragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 101 with RESULT_OK, the ProjectPassModel extra is forwarded under the same
        // key as this activity's result before finishing. The base handler runs afterwards either
        // way.
        if (requestCode == 101){
            if (resultCode == RESULT_OK){
                ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                Intent it = new Intent();
                it.putExtra("extra.param.obj.key",projectPassModel);
                setResult(RESULT_OK,it);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
