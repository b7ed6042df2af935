/*
 * Shows one project's details as rows built from a server-side field template. After a successful
 * detail load, the project is stored locally. The template is fetched once by company id, and
 * refreshView then renders the status row, system fields, custom field values, action buttons,
 * team member footer, documents and attachments. A failed detail load deletes the cached project
 * by id. Rendering also records the project's name, group id and id on the application instance.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.contract.helper.ProjectCreateHelper;
import com.jw.iworker.module.ppc.contract.model.ProjectItem;
import com.jw.iworker.module.ppc.ui.base.BasePPCDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.PPCActionInvoke;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BasePPCDetailActivity<MyProject> {

    /**
     * Field template for the detail rows, cached for the activity's lifetime. It is filled before
     * loadDetailRequestSuccess calls refreshView, which iterates it without a null check.
     */
    private List<ProjectItem> projectView;

    @Override
    protected int getActivityTag() {
        return R.integer.ProjectDetailActivity;
    }

    @Override
    protected void sendBottomStatusCountRequest(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // The application-wide type is set to 0 before the status count request is sent.
        IworkerApplication.getInstance().setAppPBCType(0);
        NetworkLayerApi.requestProjectStatusCount(params, listener);
    }

    @Override
    protected void loadDetailRequestFail() {
        // Removes the locally stored project with this id so no stale copy stays after the server
        // load fails.
        DbHandler.delete(MyProject.class, id);
    }
    @Override
    protected void loadDetailRequestSuccess(MyProject myProject) {
        // Attended projects are stored with type "1" before saving.
        if (myProject.is_attend()) {
            myProject.setType(String.valueOf(1));
        }
        DbHandler.add(myProject);
        // The template is requested only when none is cached yet. On a network error only a toast
        // is shown and the view is not refreshed.
        if (projectView == null || projectView.size() == 0) {
            HashMap<String,Object> hashMap=new HashMap<String, Object>();
            hashMap.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
            NetworkLayerApi.getProjectTemplate(hashMap, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    projectView= ProjectCreateHelper.getProjectView(response);
                    refreshView(myProject);
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showNetErrorToast();
                }
            });
        } else {
            refreshView(myProject);
        }
    }

    @Override
    protected String getTitleText() {
        return "项目详情";
    }



    @Override
    protected void refreshView(final MyProject data) {
        if (data != null) {
            // The name feeds both the title text view and the application instance. Group id and
            // project id are stored there as well for later screens.
            name = data.getProject_name();
            IworkerApplication.getInstance().setAppPBCName(name);
            IworkerApplication.getInstance().setAppPBCId(data.getGroup_id());
            IworkerApplication.getInstance().setProjectPostId(data.getId());

            mPPCActionInvoke = new PPCActionInvoke(ProjectDetailActivity.this, data.getId(), apptype);
            mActionLayout.addActionBtn(mPPCActionInvoke, ActionParse.parse(data, apptype));

            // Clears earlier rows so a repeated refresh does not duplicate them. The status row is
            // always added first and counts toward the five visible rows.
            mViewContainer.removeAllViews();
            mTitleTextView.setText(name);
            createContentRelativeLayout("项目状态", Constants.STATUS_NAME[StatusManager.getStatus(data)], false);
            for (ProjectItem projectItem : projectView) {
                if (projectItem.is_system) {
                    switch (projectItem.db_field_name) {
                        // Skipped because the name is already shown in the title.
                        case "name":
                            break;
                        case "project_type":
                            if (data.getProjecttype() != null && StringUtils.isNotBlank(data.getProjecttype().getName())) {
                                createContentRelativeLayout(projectItem.name, data.getProjecttype().getName(), false);
                            }
                            break;
                        case "start_date":
                            if (StringUtils.isNotBlank(data.getStart_date())) {
                                // Dates are stored as numeric strings, parsed as double and
                                // formatted with the date pattern. Blank dates add no row.
                                createContentRelativeLayout(projectItem.name, DateUtils.format(Double.parseDouble(data.getStart_date()), "yyyy年MM月dd日"), false);
                            }
                            break;
                        case "end_date":
                            if (StringUtils.isNotBlank(data.getEnd_date())) {
                                createContentRelativeLayout(projectItem.name,DateUtils.format(Double.parseDouble(data.getEnd_date()), "yyyy年MM月dd日"), false);
                            }
                            break;
                        case "amount":
                            // Amount rows appear only when checkNumIsValid accepts the value, and
                            // they show with a currency prefix.
                            if(StringUtils.checkNumIsValid(data.getAmount())){
                                createContentRelativeLayout(projectItem.name, "¥  " + data.getAmount(), false);
                            }
                            break;
                        case "number":
                            createContentRelativeLayout(projectItem.name, data.getNumber(), false);
                            break;
                        case "customer_id":
                            if (data.getCustomer() != null) {
                                // The row is marked and made clickable only when the customer
                                // can_view flag is set. A click opens the customer detail with
                                // that customer's apptype and id.
                                ContentRelativeLayout relativeLayout = createContentRelativeLayout(projectItem.name,
                                        data.getCustomer().getCustomer_name(), data.getCustomer().isCan_view());
                                if (data.getCustomer().isCan_view()) {
                                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ProjectDetailActivity.this, NewCustomerDetailActivity.class);
                                            intent.putExtra("apptype_key", data.getCustomer().getApptype());
                                            intent.putExtra("id", data.getCustomer().getId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            break;
                        case "business_id":
                            if (data.getBusiness() != null) {
                                ContentRelativeLayout relativeLayout = createContentRelativeLayout(
                                        projectItem.name, data.getBusiness().getBusiness_name(),
                                        data.getBusiness().isCan_view());
                                if (data.getBusiness().isCan_view()) {
                                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, BussinessDetailActivity.class);
                                            // Business detail is opened with a fixed apptype of 13
                                            // rather than one read from the business.
                                            intent.putExtra("apptype_key", 13);
                                            intent.putExtra("id", data.getBusiness().getId());
                                            activity.startActivity(intent);
                                        }
                                    });
                                }
                            }
                            break;
                        case "manager_id":
                            // The manager row is always added as clickable and opens the manager's
                            // user view by id.
                            createContentRelativeLayout(projectItem.name, data.getManager().getName(), true)
                                    .setOnClickListener(jumpToUserViewActivity(data.getManager().getId()));
                            break;
                        case "description":
                            String description = data.getDescription();
                            if (StringUtils.isNotBlank(description)) {
                                LinearLayout linearLayout = new LinearLayout(activity);
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                try {
                                    // Newlines become HTML line breaks for addTips. If that path
                                    // throws, the raw description is shown instead.
                                    String replace = description.replace("\n", "<br />");
                                    ViewUtils.addTips(linearLayout, projectItem.name, replace);
                                } catch (Exception e) {
                                    ViewUtils.addTips(linearLayout, projectItem.name, description);
                                }
                                mViewContainer.addView(linearLayout);
                            }
                            break;
                    }
                } else {
                    try {
                        // Non-system fields read their value from the def_field_values JSON
                        // object, keyed by the item's db_field_name. Blank values add nothing. Any
                        // exception is swallowed, so one bad field only skips its own row and the
                        // loop goes on.
                        String fieldValues = data.getDef_field_values();
                        if (fieldValues != null) {
                            com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(fieldValues);
                            if (parse != null){
                                if (StringUtils.isNotBlank(parse.getString(projectItem.db_field_name))) {
                                    String string = parse.getString(projectItem.db_field_name);
                                    // Type "1" values get a vertical tips layout; every other type
                                    // gets a single content row.
                                    if ("1".equals(projectItem.type)) {
                                        LinearLayout linearLayout = new LinearLayout(activity);
                                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                                        ViewUtils.addTips(linearLayout, projectItem.name, string);
                                        mViewContainer.addView(linearLayout);
                                    } else {
                                        createContentRelativeLayout(projectItem.name, string, false);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                // Checked after each template item. Once the container holds six children, the
                // newest one is hidden and the bottom link is shown. Each later added row is
                // hidden the same way, so only the first five stay visible. For example, status
                // plus six fields leaves rows six and seven hidden.
                if (mViewContainer.getChildCount() > 5) {
                    mContentBottomLayout.setText("查看全部");
                    mContentBottomLayout.setVisibility(View.VISIBLE);
                    mViewContainer.getChildAt(mViewContainer.getChildCount() - 1).setVisibility(View.GONE);
                }
            }
            RealmList<MyUser> users = data.getTeam_users();
            if (users != null) {
                int teamUserSize = users.size();
                // The member footer is created only when it does not exist or is no longer
                // attached to the footer container. Otherwise only its count text is updated, so
                // repeated refreshes never add a second footer.
                if (member == null || llFooterContainer.indexOfChild(member) == -1) {
                    member = createFooterContentRelativeLayout("成员", String.valueOf(teamUserSize), true);
                    member.setOnClickListener(new FooterListener(ProjectMemberListActivity.class));
                } else {
                    member.setRightTextViewText(String.valueOf(teamUserSize));
                }
            }
            addDocumentLayout();
            refreshAttachment(data.getPictures(),data.getFiles());

            // Adding items on the next list page is allowed for every state except 2.
            nextListPageIsAllowAddFlag = data.getState()!=2;
        }
    }

    /**
     * Converts the raw detail JSON into a MyProject via ProjectHelper.
     */
    @Override
    protected MyProject parseDetailResponse(JSONObject response) {
        //初始化解析
        MyProject myProject = ProjectHelper.projectWithDictionary(response);
        return myProject;
    }


    @Override
    protected void addNodeCountLayout() {
        // Adds the section layouts in this fixed order: dynamics, expected, return money, fee,
        // task flow, contract.
        addDynamicLayout();
        addExpectedRLayout();
        addReturnMoneyLayout();
        addFeeLayout();
        addTaskFlowLayout();
        addContractLayout();
    }
}
