/*
 * Builds up to three tappable link rows (customer, project, business) in a given LinearLayout and
 * collects the chosen ids into a map that callers read through getParams. A tapped row remembers
 * itself in currentView and starts a picker activity for result. The hosting Activity must pass
 * its onActivityResult calls here so the pick reaches both the row text and the map. Rows can also
 * be prefilled from a launching Intent or from saved edit data, which only affects rows that
 * getCustomerLayout actually created.
 */
package com.jw.iworker.widget.relativeUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.HashMap;

public class AssociatedControlLayout {
    /**
     * Distinct request codes let onActivityResult tell which picker returned, so they must stay
     * different from one another.
     */
    private static final int RQ_CODE_BUSINESS = 101;
    private static final int RQ_CODE_CUSTOMER = 102;
    private static final int RQ_CODE_PROJECT = 103;
    private ContentRelativeLayout business;
    private ContentRelativeLayout customer;
    private ContentRelativeLayout project;
    private final LinearLayout layout;
    private Activity context;
    public static final String TASK_PROJECT = "project";
    public static final String TASK_BUSINESS = "business";
    public static final String TASK_CUSTOMER = "customer";
    /**
     * Optional address row; when set and visible it shows the chosen customer's address.
     */
    private ContentRelativeLayout mTaskAttendLayout;
    /**
     * Row tapped most recently; it is set just before each picker starts and read when the result
     * comes back, so it stays null until some row is tapped.
     */
    private ContentRelativeLayout currentView = null;
    /**
     * Accumulated request values; a later pick under the same key replaces the earlier one, and
     * picking a project can also write the customer key.
     */
    private HashMap<String, Object> params;

    public AssociatedControlLayout(Activity context, LinearLayout layout) {
        this.context = context;
        this.layout = layout;
        params = new HashMap<>();
    }

    public void setMTaskAttendLayout(ContentRelativeLayout mTaskAttendLayout) {
        this.mTaskAttendLayout = mTaskAttendLayout;
    }

    /**
     * Adds at most one row per call, because the config id can match only one of the three
     * constants. A row is built only when the config is shown, the module check passes and the
     * stored user id is not external. Calling again for the same id builds another row, and the
     * field then refers to the newest one.
     */
    public void getCustomerLayout(SendTaskConfig mConfig) {
        if (TASK_CUSTOMER.equals(mConfig.getId()) && mConfig.getIs_show() && PermissionUtils.isModuleVisible("customer.status.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l)))
        {
            customer = ViewUtils.createContentRelativeLayout(layout, "关联客户", "无", true);
            customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentView = customer;
                    Intent intent = new Intent();
                    intent.setClass(context, PPCCustomerActivity.class);
                    intent.putExtra("extra.param.type.key", 4);
                    intent.putExtra("need_replay", true);
                    context.startActivityForResult(intent, RQ_CODE_CUSTOMER);
                }
            });

        }
        if (TASK_PROJECT.equals(mConfig.getId()) && mConfig.getIs_show() && PermissionUtils.isModuleVisible("project.status.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))) {
            project = ViewUtils.createContentRelativeLayout(layout, "关联项目", "无", true);
            project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentView = project;
                    Intent intent = new Intent();
                    intent.setClass(context, PPCProjectActivity.class);
                    intent.putExtra("extra.param.type.key", 5);
                    intent.putExtra("need_replay", true);
                    context.startActivityForResult(intent, RQ_CODE_PROJECT);
                }
            });

        }
        if (TASK_BUSINESS.equals(mConfig.getId()) && mConfig.getIs_show() && PermissionUtils.isModuleVisible("customer.business.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l)))
        {
            business = ViewUtils.createContentRelativeLayout(layout, "关联商机", "无", true);
            business.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentView = business;
                    Intent intent = new Intent();
                    intent.setClass(context, PPCBussinessActivity.class);
                    intent.putExtra("extra.param.type.key", 13);
                    intent.putExtra("need_replay", true);
                    context.startActivityForResult(intent, RQ_CODE_BUSINESS);
                }
            });

        }
    }

    /**
     * The result code is not checked: any non-null data is processed for the three request codes,
     * and other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == RQ_CODE_BUSINESS) {
                Parameter parameter = (Parameter) data.getParcelableExtra("extra.param.obj.key");
                currentView.setRightTextViewText(parameter.getName());
                long mBusinessId = parameter.getId();
                // A business pick is stored twice with the same id, under relation_id and under
                // link_data.
                params.put("relation_id", mBusinessId);
                params.put("link_data", mBusinessId);
            } else if (requestCode == RQ_CODE_CUSTOMER) {
                CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                if (customerPassModel != null) {
                    currentView.setRightTextViewText(customerPassModel.getCustomer_name());
                    setCustomerLayoutData(customerPassModel);
                }

            } else if (requestCode == RQ_CODE_PROJECT) {
                ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                if (projectPassModel != null) {
                    long mProjectId = projectPassModel.getId();
                    // A project pick records its own id. When the project carries a customer, it
                    // also fills the customer row (if that row exists) and the customer parameters
                    // before the project row text is set.
                    params.put("project", mProjectId);
                    CustomerPassModel customerPassModel = projectPassModel.getCustomerPassModel();
                    if (customerPassModel != null) {
                        if (customer != null) {
                            customer.setRightTextViewText(customerPassModel.getCustomer_name());
                        }
                        long customerId = customerPassModel.getId();
                        setCustomerLayoutData(customerPassModel);
                    }
                    currentView.setRightTextViewText(projectPassModel.getProject_name());
                }
            }
        }
    }

    /**
     * 记录关联客户，客户有地址和坐标时一并带出地址
     */
    private void  setCustomerLayoutData(CustomerPassModel customerPassModel){
        // Always records the customer id. Address and coordinates are added only when the address
        // is non-null and both coordinates are above zero, so lat 31.2 with lng 121.5 qualifies,
        // while a lat of 0 or below leaves any earlier address keys in place.
        params.put("customer", customerPassModel.getId());
        if(customerPassModel.getCustomer_address() != null && customerPassModel.getLat() > 0 && customerPassModel.getLng() > 0){
            // The address row text changes only when that row exists and is visible, but the
            // parameters are written either way.
            if(mTaskAttendLayout != null && mTaskAttendLayout.getVisibility() == View.VISIBLE){
                mTaskAttendLayout.setRightTextViewText(customerPassModel.getCustomer_address());
            }

            params.put("address", customerPassModel.getCustomer_address());
            params.put("lng", customerPassModel.getLng());
            params.put("lat", customerPassModel.getLat());
        }
    }


    /**
     * Prefills one row from the launching Intent. Both ids start at 0 and are read only when
     * present, and a row is set only when their sum is non-zero and relecance_apptype is given: 0
     * means project with group_id, 1 customer with appId, 2 business with appId. For example appId
     * 0, group_id 57 and type 0 store project 57.
     */
    public void setAssociatedInitData(Intent intent){
        long  appId = 0,group_id=0;
        String appName="";
        if(intent.hasExtra("apptype_postid")){
            appId = intent.getLongExtra("apptype_postid",0);
        }
        if(intent.hasExtra("apptype_groupid")){
            group_id = intent.getLongExtra("apptype_groupid",-1);
        }
        if(intent.hasExtra("apptype_name")){
            appName = intent.getStringExtra("apptype_name");
        }
        if(appId+group_id!=0 && intent.hasExtra("relecance_apptype")){
            int appType = intent.getIntExtra("relecance_apptype",-1);
            // A null name falls back to 无, the same placeholder the rows start with.
            String text = appName==null?"无":appName;
            // setTextString returns false when the row was never created, so no parameter is
            // stored for a row that isn't shown.
            if(appType == 0 && setTextString(project,text)){
                params.put("project", group_id);
                project.setRightTextViewText(text);
            }else if(appType == 1 && setTextString(customer,text)){
                params.put("customer", appId);
                customer.setRightTextViewText(text);
            }else if(appType == 2 && setTextString(business,text)) {
                params.put("relation_id", appId);
                params.put("link_data", appId);
                business.setRightTextViewText(text);
            }
        }
    }
    /**
     * 编辑任务时赋值
     * @param projectData 关联项目
     * @param customerData 关联客户
     * @param businessData 关联商机
     */
    public void setAssociatedEditData(MyProject projectData, MyCustomer customerData, MyBusiness businessData){
        // Each value is stored only when its row exists; a null model or an absent row leaves both
        // the text and the parameters untouched.
        if(projectData != null && setTextString(project,projectData.getProject_name())){
            params.put("project",projectData.getId());
        }
        if(customerData != null && setTextString(customer,customerData.getCustomer_name())){
            params.put("customer",customerData.getId());
        }
        if(businessData != null && setTextString(business,businessData.getName())){
            params.put("relation_id",businessData.getId());
            params.put("link_data",businessData.getId());
        }
    }
    private boolean setTextString(ContentRelativeLayout view,String content){
        if(view != null){
            view.setRightTextViewText(content);
            return true;
        }
        return false;
    }
    /**
     * Returns the live map that later picks keep updating, not a snapshot.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }
}
