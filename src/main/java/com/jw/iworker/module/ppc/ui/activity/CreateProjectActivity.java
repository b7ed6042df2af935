/*
 * Creates a new project or edits a stored one, using a field template fetched from the server.
 * initEvent reads the post id from the intent; a non-zero id switches to edit mode and loads the
 * stored MyProject. initData fetches the template, builds one tagged row per field into
 * customerProjectItem, prefills rows in edit mode, then adds the member row and calls
 * initDataFullView. The confirm button checks required fields and date order, then prepareParams
 * collects every row's params through getStringObjectMap and sends a create or update request. The
 * response is saved to the local database and the screen finishes with RESULT_OK. onActivityResult
 * routes picker results to the member list, the last tapped row and the file view.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.ProjectHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.contract.helper.ProjectCreateHelper;
import com.jw.iworker.module.ppc.contract.model.ProjectItem;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateProjectActivity extends BaseActivity {
    //自定义控件
    private LoadFileAndImageView mLoadFileAndImageView;
    /**
     * Row the user tapped last, set by each template row's click listener; onActivityResult hands
     * picker results to its ProjectItem.
     */
    ContentRelativeLayout currentView;
    /**
     * Member row, created only after the template request succeeds, so it is null until then.
     */
    private ContentRelativeLayout projectMember;
    //项目类型列表
    private List<SingleSelectInfo> mProjectTypes = new ArrayList<SingleSelectInfo>();
    //项目编辑或新建
    boolean isEdit = false;
    //项目编辑post_id，默认0
    private long postId;
    //项目model
    private MyProject myProjectModel;
    /**
     * Container that receives every template row and, after them, the member row.
     */
    private LinearLayout content;
    //参与人员id对应名字
    private Map<Long,String> member = new HashMap<>();
    /**
     * Member ids held as Integer; getAssignUser widens them to Long for the picker, and the
     * picker's Long results are narrowed back with intValue.
     */
    private Set<Integer> mAssignUserIds = new HashSet<Integer>();
    //自定义模板的集合
    private List<ContentRelativeLayout> customerProjectItem = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.CreateProjectActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        // Submission runs three steps in order: required-field check, start/end date check, then
        // update or create.
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            //提交按钮事件
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName()+"-"+CreateProjectActivity.this.getString(R.string.event_submit)); //按钮事件统计
                //判断自定义项目项目的必填项为空
                for (ContentRelativeLayout contentRelativeLayout : customerProjectItem) {

                    // Rows whose tag is not a ProjectItem are skipped; the first required row with
                    // blank text stops submission with a toast naming that field.
                    Object object = contentRelativeLayout.getTag();
                    if (object != null && object instanceof ProjectItem) {
                        ProjectItem projectItem = (ProjectItem)object;
                        if (projectItem.required) {
                            if (StringUtils.isBlank(contentRelativeLayout.getText())) {
                                ToastUtils.showShort(projectItem.name +"不能为空");
                                return;
                            }
                        }
                    }
                }
                // The dates are compared only when both are present. Any exception here, such as a value that is not a
                // Long, is swallowed, and submission goes ahead unchecked.
                try {
                    //判断结束时间小于开始时间
                    Map<String,Object> map = getStringObjectMap();
                    // Values come from the rows' params; in edit mode they are seconds, so start
                    // 1000 and end 900 show the toast and send nothing.
                    long startDate = 0, endDate = 0;
                    if (map.containsKey("start_date")) {
                        startDate = (long) map.get("start_date");
                    }
                    if (map.containsKey("end_date")) {
                        endDate = (long) map.get("end_date");
                    }
                    if (map.containsKey("start_date") && map.containsKey("end_date") && startDate > endDate) {
                        ToastUtils.showShort("结束时间不能小于开始时间");
                        return;
                    }
                } catch (Exception e) {

                }
                //编辑或新建判断
                if (isEdit) {
                    // isEdit was fixed in initEvent from the intent's post id.
                    updateProject();

                } else {
                    createProject();
                }
            }
        });
        //自定义显示布局
        content = (LinearLayout) findViewById(R.id.content_ll);
        //文件和图片的方法，在LoadFileAndImageView中
        mLoadFileAndImageView = (LoadFileAndImageView) findViewById(R.id.loadfile);
        // Binds the file and image view to this activity; its results reach it through the last
        // step of onActivityResult.
        mLoadFileAndImageView.bindActivity(this);
    }

    @Override
    protected void initEvent() {
        // A missing extra gives 0, which means create mode.
        postId = getIntent().getLongExtra("extra.param.type.key", 0L);
        if (postId != 0L) {
            setText(R.string.is_edit_project);
            isEdit = true;
            myProjectModel = DbHandler.findById(MyProject.class, postId);
        } else {
            setText(R.string.is_create_project);
            isEdit = false;
        }
    }

    @Override
    protected void initData() {
        // Fills mProjectTypes from the locally cached base data before the template is requested.
        setProjectTypeList();
        // The dialog is dismissed in both the success and the error listener.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(activity, "正在获取项目模版...");
        HashMap<String, Object> params = new HashMap<>();
        // Company id from preferences, 0 when none is stored.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        //获取自定义项目的接口返回JSONArray
        NetworkLayerApi.getProjectTemplate(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                PromptManager.dismissDialog(materialDialog);
                // Cleared so the list holds only rows built from this response.
                customerProjectItem.clear();
                //进入自定义项目帮助类
                List<ProjectItem> projectItemList = ProjectCreateHelper.getProjectView(response);
                //遍历自定义列表
                for (ProjectItem projectItem1 : projectItemList) {
                    // Fields named "number" get no row, so they are never validated or sent.
                    switch (projectItem1.db_field_name) {
                        case "number":
                            continue;
                    }
                    //点击的监听事件
                    ContentRelativeLayout currentProjectRelativeLayout = projectItem1.getContentRelativeLayout(activity, content, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // Remembers which row opened a picker so its result can be routed back
                            // to that row's ProjectItem.
                            currentView = (ContentRelativeLayout)v;
                        }
                    });
                    //给显示的view添加依附信息
                    currentProjectRelativeLayout.setTag(projectItem1);
                    customerProjectItem.add(currentProjectRelativeLayout);
                    //判断是否是编辑项目
                    if (isEdit) {
                        //传入显示UI（文本、参数）
                        if (projectItem1.is_system) {
                            // In edit mode each system field fills both the shown text and the
                            // param that will be submitted; names without a case leave the row
                            // empty.
                            switch (projectItem1.db_field_name) {
                                case "name":
                                    currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getProject_name());
                                    projectItem1.putParams(myProjectModel.getProject_name());
                                    break;
                                case "project_type":
                                    if (myProjectModel.getProjecttype() != null) {
                                        projectItem1.putParams(myProjectModel.getProjecttype().getId());
                                        currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getProjecttype().getName());
                                    }
                                    break;
                                case "start_date":
                                    if (StringUtils.isBlank(myProjectModel.getStart_date())) {
                                        break;
                                    }
                                    // The stored date string is parsed as a double and converted
                                    // by DateUtils.mDoubletoLong; that long is formatted for
                                    // display and divided by 1000 for the param, e.g.
                                    // 1500000000000 becomes 1500000000.
                                    double startTime = Double.parseDouble(myProjectModel.getStart_date());
                                    long projectStartTimeLong = DateUtils.mDoubletoLong(startTime);
                                    projectItem1.putParams(projectStartTimeLong/1000);
                                    currentProjectRelativeLayout.setRightTextViewText(DateUtils.format(projectStartTimeLong,"yyyy年M月d日 EEEE"));
                                    break;
                                case "end_date":
                                    if (StringUtils.isBlank(myProjectModel.getEnd_date())) {
                                        break;
                                    }
                                    double endTime = Double.parseDouble(myProjectModel.getEnd_date());
                                    long projectEndTimeLong = DateUtils.mDoubletoLong(endTime);
                                    projectItem1.putParams(projectEndTimeLong/1000);
                                    currentProjectRelativeLayout.setRightTextViewText(DateUtils.format(projectEndTimeLong,"yyyy年M月d日 EEEE"));
                                    break;
                                case "amount":
                                    projectItem1.putParams(myProjectModel.getAmount());
                                    currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getAmount());
                                    break;
                                case "customer_id":
                                    if (myProjectModel.getCustomer() != null) {
                                        projectItem1.putParams(myProjectModel.getCustomer().getId());
                                        currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getCustomer().getCustomer_name());
                                    }
                                    break;
                                case "business_id":
                                    if (myProjectModel.getBusiness() != null) {
                                        projectItem1.putParams(myProjectModel.getBusiness().getId());
                                        currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getBusiness().getBusiness_name());
                                    }
                                    break;
                                case "manager_id":
                                    if (myProjectModel.getManager() != null) {
                                        currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getManager().getName());
                                        // The manager id goes through IntegerUtils.parse before it
                                        // is stored as the param.
                                        projectItem1.putParams(IntegerUtils.parse(myProjectModel.getManager().getId()));
                                    }
                                    break;
                                case "description":
                                    projectItem1.putParams(myProjectModel.getDescription());
                                    currentProjectRelativeLayout.setRightTextViewText(myProjectModel.getDescription());
                                    break;
                            }
                        } else {
                            // Custom fields read their value from the project's def_field_values
                            // JSON by db_field_name; a parse error is swallowed and leaves the row
                            // empty.
                            try {
                                String def_value = myProjectModel.getDef_field_values();
                                if (StringUtils.isNotBlank(def_value)) {
                                    JSONObject defObj =  JSONObject.parseObject(def_value);
                                    projectItem1.putParams(defObj.getString(projectItem1.db_field_name));
                                    currentProjectRelativeLayout.setRightTextViewText(defObj.getString(projectItem1.db_field_name));
                                }
                            } catch (Exception e) {

                            }
                        }

                    }

                }
                //当前登录用户默认为项目成员
                long userId = (long) PreferencesUtils.getPreferenceValue("iworker.userid",0L);
                mAssignUserIds.add(IntegerUtils.parse(userId));
                String name = UserHelper.getLoginUserName();
                //hashMap的方法，id对应名字
                member.put(userId,name);
                //最后显示的地方
                projectMember = ViewUtils.createContentRelativeLayout(content, "项目成员", name, true);
                ProjectItem item = new ProjectItem();
                item.db_field_name = "project_member";
                projectMember.setTag(item);
                //去掉必填符号
                projectMember.setLeftRedTvVisible(false);
                projectMember.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity,SelectDGOUserActivity.class);
                        // Passes the current ids and the id-to-name map so the picker can show
                        // them as selected; request code 215 is matched in onActivityResult.
                        intent.putExtra("select_holder_layout",7);
                        intent.putExtra("has_select_id",(Serializable)getAssignUser(mAssignUserIds));
                        intent.putExtra("has_select_name",(Serializable)member);
                        startActivityForResult(intent,215);
                    }
                });

                //初始化其它属性
                initDataFullView();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });

    }
    //判断编辑时获取额外人员的名字和文件图片items
    private void initDataFullView() {
        // Reloads the project, then adds each team user's id and name and joins the names, e.g.
        // users A and B give "A,B," and the trailing comma is cut to "A,B".
        if (isEdit) {
            myProjectModel = DbHandler.findById(MyProject.class, postId);
            StringBuffer members = new StringBuffer();
            if (CollectionUtils.isNotEmpty(myProjectModel.getTeam_users())) {
                for (MyUser userModel : myProjectModel.getTeam_users()) {
                    mAssignUserIds.add(IntegerUtils.parse(userModel.getId()));
                    members.append(userModel.getName() + ",");
                    member.put(userModel.getId(),userModel.getName());
                }
            }
            if (members.length() > 0) {
                members.deleteCharAt(members.length() - 1);
            }
            projectMember.setRightTextViewText(members.toString());
            mLoadFileAndImageView.addFiles(myProjectModel.getFiles());
            mLoadFileAndImageView.addPictures(myProjectModel.getPictures());
        }
        // The file and image view is shown in both modes.
        mLoadFileAndImageView.setVisibility(View.VISIBLE);
    }
    //获取项目的类型列表
    private void setProjectTypeList() {
        // Only the first cached MyBaseAll record is read; each project type becomes an unselected
        // SingleSelectInfo whose long id is converted to int through its string form.
        List<MyBaseAll> baseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isEmpty(baseAlls)) {
            return;
        }
        MyBaseAll myBaseAll = baseAlls.get(0);
        if (myBaseAll == null) {
            return;
        }
        RealmList<ProjectType> projectTypes = myBaseAll.getProject_types();
        if (projectTypes != null) {
            for (ProjectType projectType : projectTypes) {
                mProjectTypes.add(new SingleSelectInfo(projectType.getName(), Integer.parseInt(String.valueOf(projectType.getId())), false));
            }
        }
    }
    //编辑后接口返回
    private void updateProject() {
        // On success the stored copy with the returned id is deleted and replaced by one parsed
        // from the response, so the local project matches the server.
        NetworkLayerApi.updateProject(this, prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ToastUtils.showShort(R.string.is_edit_success);
                DbHandler.delete(MyProject.class, jsonObject.getLongValue("id"));
                MyProject myProject = ProjectHelper.projectWithDictionary(jsonObject);
                DbHandler.add(myProject);
                CreateProjectActivity.this.setResult(RESULT_OK);

                finish();
            }
        });
    }
    //新建后接口返回
    private void createProject() {
        // On success the new project parsed from the response is added locally and the caller gets
        // RESULT_OK.
        NetworkLayerApi.createProject(this, prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ToastUtils.showShort(R.string.is_create_success);
                MyProject myProject = ProjectHelper.projectWithDictionary(jsonObject);
                DbHandler.add(myProject);
                CreateProjectActivity.this.setResult(RESULT_OK);
                finish();


            }
        });
    }
    //组装请求参数
    private Map<String,Object> prepareParams() {
        //map方式显示参数
        Map<String,Object> map = getStringObjectMap();
        // Template keys are copied under the request names the server expects; putAll below then
        // adds the original keys too, so start_date 1500 is sent as both startdate and start_date.
        Map<String,Object> params = new HashMap<>();
        //成员ID数组
        params.put("assign_users", getAssignUsers());
        //编辑或新建
        if (postId > 0 && isEdit) {
            params.put("post_id", postId);
            params.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));
        }
        //判断然后把自定义的属性插入列表
        //经理
        if (map.containsKey("manager_id")) {
            params.put("manager", map.get("manager_id"));
        }
        //项目名称
        if (map.containsKey("name")) {
            params.put("name", map.get("name"));
        }
        //开始日期
        if (map.containsKey("start_date")) {
            params.put("startdate", map.get("start_date"));
        }
        //结束日期
        if (map.containsKey("end_date")) {
            params.put("enddate", map.get("end_date"));
        }
        //描述
        if (map.containsKey("description")) {
            params.put("description", map.get("description"));
        }
        //客户
        if (map.containsKey("customer_id")) {
            params.put("customer", map.get("customer_id"));
        }
        //商机
        if (map.containsKey("business_id")) {
            params.put("business", map.get("business_id"));
        }
        //项目类型
        if (map.containsKey("project_type")) {
            params.put("ptype", map.get("project_type"));
        }

        // The same project type value is also sent as project_type_name.
        if (map.containsKey("project_type")) {
            params.put("project_type_name", map.get("project_type"));
        }
        //自定义属性
        if (map.containsKey("def_field_values")) {
            params.put("def_field_values", map.get("def_field_values"));
        }
        //金额
        if (map.containsKey("amount")) {
            params.put("amount", map.get("amount"));
        }
        // Original template keys are merged last, so they overwrite any request key with the same
        // name, such as description or amount.
        params.putAll(map);
        //最终请求，判断金额项合不合法
        String amount = (String)params.get("amount");
        if (params.containsKey("amount") && !StringUtils.checkNumIsValid(amount)) {
            params.remove("amount");
        }

        return params;
    }

    @NonNull
    private Map<String, Object> getStringObjectMap() {
        // System items' params are merged flat into the map; custom items' def_field_values
        // objects are merged into one JSON object, where a later row wins on a repeated key.
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        for (ContentRelativeLayout contentRelativeLayout : customerProjectItem) {
            Object object = contentRelativeLayout.getTag();
            if (object == null || !(object instanceof ProjectItem)) {
                continue;
            }
            ProjectItem item = (ProjectItem)object;
            Map<String,Object> contentItemMap = item.getParams();
            if (item.is_system()) {
                map.putAll(contentItemMap);
            } else {
                JSONObject def_field_values = (JSONObject)contentItemMap.get("def_field_values");
                if (def_field_values != null) {
                    jsonObject.putAll(def_field_values);
                }
            }
        }
        // Always present, as an empty JSON object when no custom field has a value.
        map.put("def_field_values", jsonObject);
        return map;
    }

    /**
     * Builds the assign_users value as a JSON array string such as [3,7], in the set's iteration
     * order; an empty set gives an empty string.
     */
    public String getAssignUsers() {
        String result = "";
        if (!CollectionUtils.isEmpty(mAssignUserIds)) {
            JSONArray json = new JSONArray();

            for (Integer i : mAssignUserIds) {
                json.add(i);
            }

            result = json.toString();
        }

        return result;
    }
    //转换id数组为列表
    public List<Long> getAssignUser(Set<Integer> mAssignUserIds) {
        List<Long> list;
        list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mAssignUserIds)) {
            for (Integer i : mAssignUserIds) {
                list.add((long)i);
            }
        }
        return list;

    }
    //回调逻辑
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are processed; super is called in every case.
        if (resultCode == RESULT_OK) {
            if (requestCode == 215) {
                // The picker's selection replaces the whole member set and name map, so the
                // logged-in user stays only if it was selected.
                mAssignUserIds.clear();
                List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                for (Long i:mHasSelectUserId) {
                    mAssignUserIds.add(i.intValue());
                }
                member = (HashMap)data.getExtras().get("extra.param.obj1.key");
                projectMember.setRightTextViewText(StringUtils.getSelectUserFormations(member));
            }
            // Every OK result, including 215, is also offered to the last tapped row's ProjectItem
            // along with its request code.
            if (currentView != null) {
                Object object = currentView.getTag();
                if (object != null && object instanceof ProjectItem) {
                    ProjectItem item = (ProjectItem)object;
                    item.onActivityResult(requestCode,resultCode,data);
                }
            }
            // The file and image view also receives every OK result after the rows.
            mLoadFileAndImageView.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
