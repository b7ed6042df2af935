/*
 * Manages the association rows of a create form: project, customer, business and approval-flow
 * rows inside a TitleAssociatedLayout, plus the BaseAssociateModel that records what was picked.
 * Each add method creates its row on the first call and stores the given value. The project,
 * customer and business rows are skipped when PermissionUtils reports their module as not visible.
 * Tapping a row starts a picker activity with a request code. The host must pass results to
 * onActivityResult, which routes them by code and feeds the picked values back through the same
 * add methods.
 */
package com.jw.iworker.module.flow.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.module.flow.ui.helper.FlowTypeHelper;
import com.jw.iworker.module.flow.ui.secondary.FlowChooseTypeActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

import java.util.List;

/**
 * Description:关联管理
 */
public class CreateBaseAssociateHelper {

  /**
   * Distinct codes let onActivityResult tell the picker results apart; the flow chooser uses the
   * literal 21624 both when launching and when routing, so the two must stay equal.
   */
  public static final int RQ_CODE_BUSINESS = 10101;
  public static final int RQ_CODE_CUSTOMER = 10202;
  public static final int RQ_CODE_PROJECT = 10303;

  private Activity activity;
  public ContentRelativeLayout mConnectProjectLayout;
  public ContentRelativeLayout mConnectCustomerLayout;
  public ContentRelativeLayout mConnectBusinessLayout;
  public ContentRelativeLayout mConnectFlowLayout;
  private TitleAssociatedLayout mAssociateLayout;
  /**
   * Created with the helper and never replaced, so getAssociateModel keeps returning the instance
   * that the add methods and picker results update.
   */
  private BaseAssociateModel associateModel;

  public BaseAssociateModel getAssociateModel() {
    return associateModel;
  }

  public CreateBaseAssociateHelper(Activity activity, TitleAssociatedLayout titleAssociatedLayout) {
    this.activity = activity;
    this.mAssociateLayout = titleAssociatedLayout;
    this.associateModel = new BaseAssociateModel();
  }

  /**
   * 添加项目关联
   *
   * @param mFlowProjectId
   * @param mFlowProjectName
   */
  public void addProject(long mFlowProjectId, String mFlowProjectName) {
    // Wraps the id and name in a MyProject so the row and model logic lives only in the object
    // overload.
    MyProject myProject = new MyProject();
    myProject.setId(mFlowProjectId);
    myProject.setProject_name(mFlowProjectName);
    addProject(myProject);
  }

  /**
   * 添加项目关联
   */
  public void addProject(MyProject project) {
    //没有权限，不需要加载
    if (mConnectProjectLayout == null) {
      // The visibility check runs only while the row does not exist yet; if the module is hidden,
      // the method returns before touching the model, so the project is dropped rather than just
      // hidden.
      if (!PermissionUtils.isModuleVisible("project.status.disable")) {
        return;
      }
      //没选择
      String defValue = "无";
      mConnectProjectLayout = ViewUtils.createContentRelativeLayout(mAssociateLayout, "关联项目", defValue, true);
      // The picker's answer comes back under RQ_CODE_PROJECT and is handled in onActivityResult.
      mConnectProjectLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          intent.setClass(activity, PPCProjectActivity.class);
          intent.putExtra("extra.param.type.key", 5);
          intent.putExtra("need_replay", true);
          activity.startActivityForResult(intent, RQ_CODE_PROJECT);
        }
      });
    }
    // A null project leaves the row showing the default 无 and the model unchanged; a non-null one
    // overwrites both id and name.
    if (project != null) {
      this.associateModel.setProject_id(project.getId());
      this.associateModel.setProject_name(project.getProject_name());
      this.mConnectProjectLayout.setRightTextViewText(project.getProject_name());
    }
  }

  /**
   * 添加客户关联
   *
   * @param group_id
   * @param apptyName
   */
  public void addCustomer(long group_id, String apptyName) {
    // Wraps the id and name in a MyCustomer and hands it to the object overload.
    MyCustomer myCustomer = new MyCustomer();
    myCustomer.setId(group_id);
    myCustomer.setCustomer_name(apptyName);
    addCustomer(myCustomer);
  }

  /**
   * 添加客户关联
   *
   * @param myCustomer
   */
  public void addCustomer(MyCustomer myCustomer) {
    // Same lazy, visibility-gated creation as the project row; a hidden customer module means the
    // customer is not recorded.
    if (mConnectCustomerLayout == null) {
      if (!PermissionUtils.isModuleVisible("customer.status.disable")) {
        return;
      }
      //没选择
      String defValue = "无";
      mConnectCustomerLayout = ViewUtils.createContentRelativeLayout(mAssociateLayout, "关联客户", defValue, true);
      mConnectCustomerLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          intent.setClass(activity, PPCCustomerActivity.class);
          intent.putExtra("extra.param.type.key", 4);
          intent.putExtra("need_replay", true);
          activity.startActivityForResult(intent, RQ_CODE_CUSTOMER);
        }
      });

    }
    // Project, customer and business each store id and name in the model and show only the name on
    // the row.
    if (myCustomer != null) {
      this.associateModel.setCustomer_id(myCustomer.getId());
      this.associateModel.setCustomer_name(myCustomer.getCustomer_name());
      this.mConnectCustomerLayout.setRightTextViewText(myCustomer.getCustomer_name());
    }
  }

  /**
   * 添加商机关联
   *
   * @param group_id
   * @param apptyName
   */
  public void addBusiness(long group_id, String apptyName) {
    MyBusiness myBusiness = new MyBusiness();
    myBusiness.setId(group_id);
    myBusiness.setBusiness_name(apptyName);
    addBusiness(myBusiness);
  }

  /**
   * 添加商机关联
   *
   * @param myBusiness
   */
  public void addBusiness(MyBusiness myBusiness) {
    // Business follows the same pattern, gated by its own module key, and returns under
    // RQ_CODE_BUSINESS.
    if (mConnectBusinessLayout == null) {
      if (!PermissionUtils.isModuleVisible("customer.business.disable")) {
        return;
      }
      //没选择
      String defValue = "无";
      mConnectBusinessLayout = ViewUtils.createContentRelativeLayout(mAssociateLayout, "关联商机", defValue, true);
      mConnectBusinessLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          intent.setClass(activity, PPCBussinessActivity.class);
          intent.putExtra("extra.param.type.key", 13);
          intent.putExtra("need_replay", true);
          activity.startActivityForResult(intent, RQ_CODE_BUSINESS);
        }
      });

    }
    if (myBusiness != null) {
      this.associateModel.setBusiness_id(myBusiness.getId());
      this.associateModel.setBusiness_name(myBusiness.getBusiness_name());
      this.mConnectBusinessLayout.setRightTextViewText(myBusiness.getBusiness_name());
    }

  }

  /**
   * 关联流程，数量，id
   *
   * @param myFlow
   */
  public void addFlow(MyFlow myFlow) {
    // The row text is the selected count: a relation string in which FlowTypeHelper counts 3
    // selected entries shows "3" and stores 3 along with the string. A null flow or a blank string
    // shows 无 and leaves the model as it was.
    String text = "无";
    if (myFlow != null) {
      if (StringUtils.isNotBlank(myFlow.getRelation_workflow())) {
        String flow_string = myFlow.getRelation_workflow();
        List<FlowTypeHelper.FlowSelectModel> flowSelectModels = FlowTypeHelper.parse(flow_string);
        int selectCount = FlowTypeHelper.getSelectCount(flowSelectModels);
        text = selectCount + "";
        associateModel.setFlow_count(selectCount);
        associateModel.setFlow_string(flow_string);

      }
    }
    // Unlike the other rows, the flow row has no visibility check, so the first call always
    // creates it; later calls only refresh its text.
    if (mConnectFlowLayout == null) {
      mConnectFlowLayout = ViewUtils.createContentRelativeLayout(mAssociateLayout, "关联审批", text, true);
      mConnectFlowLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = FlowChooseTypeActivity.jumpFlowChooseTypeActivity(activity);
          // The chooser receives the flow string currently in the model, which is null if none has
          // been set.
          intent.putExtra("flow_list_data", associateModel.getFlow_string());
          activity.startActivityForResult(intent, 21624);
        }
      });
    } else {
      mConnectFlowLayout.setRightTextViewText(text);
    }

  }

  /**
   * 关联流程，数量，id
   *
   * @param relation_workflow
   */
  public void addFlowString(String relation_workflow) {
    // Wraps the raw string in a MyFlow so the parsing and row update in addFlow apply.
    MyFlow myFlow = new MyFlow();
    myFlow.setRelation_workflow(relation_workflow);
    addFlow(myFlow);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is Activity.RESULT_OK, so cancelled pickers and results without data are ignored; results
    // for rows that were never created are dropped as well.
    if (resultCode == -1 && data != null) {
      if (requestCode == RQ_CODE_BUSINESS) {
        if (mConnectBusinessLayout != null) {
          // The business picker returns a Parcelable Parameter, while the customer and project
          // pickers return Serializable models under the same key.
          Parameter param = (Parameter) data.getParcelableExtra("extra.param.obj.key");
          if (param != null) {
            addBusiness(param.getId(), param.getName());
          }
        }
      } else if (requestCode == RQ_CODE_CUSTOMER) {
        if (mConnectCustomerLayout != null) {
          CustomerPassModel param = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
          if (param != null) {
            addCustomer(param.getId(), param.getCustomer_name());
          }
        }
      } else if (requestCode == 21624) {
        if (mConnectFlowLayout != null) {
          String stringExtra = data.getStringExtra("choose_flow_list_data");
          // The result is a JSON string carrying flow_count and flow_list_data; a count of 0 shows
          // 无, the same text addFlow uses for an empty selection.
          JSONObject jb = JSONObject.parseObject(stringExtra);
          int flow_count = jb.getIntValue("flow_count");
          String flow_list_data = jb.getString("flow_list_data");
          associateModel.setFlow_count(flow_count);
          associateModel.setFlow_string(flow_list_data);
          if(flow_count==0) {
            mConnectFlowLayout.setRightTextViewText("无");
          } else {
            mConnectFlowLayout.setRightTextViewText(flow_count+"");
          }
        }
      } else if (requestCode == RQ_CODE_PROJECT) {
        if (mConnectProjectLayout != null) {
          ProjectPassModel param = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
          if (param != null) {
            if (mConnectProjectLayout != null) {
              addProject(param.getId(), param.getProject_name());
            }

            // Picking a project also fills the customer row from the project's customer through
            // addCustomer, which creates that row here if needed and still applies its visibility
            // check.
            CustomerPassModel customerPassModel = param.getCustomerPassModel();
            if (customerPassModel != null) {
              addCustomer(customerPassModel.getId(), customerPassModel.getCustomer_name());
            }
          }
        }
      }
    }
  }

}
