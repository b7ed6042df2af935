package io.realm;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;
import com.jw.iworker.db.model.New.AppControlModel;
import com.jw.iworker.db.model.New.ApplicationOAAndErpModel;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.BasicDataStateModel;
import com.jw.iworker.db.model.New.ChatLegacyInformation;
import com.jw.iworker.db.model.New.CommonlyUsedModel;
import com.jw.iworker.db.model.New.ConfigVersion;
import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.CustomerType;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.File;
import com.jw.iworker.db.model.New.FlowReplaceModel;
import com.jw.iworker.db.model.New.FlowTypeItemModel;
import com.jw.iworker.db.model.New.FlowTypeModel;
import com.jw.iworker.db.model.New.GuideLoadModel;
import com.jw.iworker.db.model.New.InviteSenderModel;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyInformation;
import com.jw.iworker.db.model.New.MyInvite;
import com.jw.iworker.db.model.New.MyMedia;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.db.model.New.MyNotification;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.db.model.New.MyPlatformInfo;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MySurvey;
import com.jw.iworker.db.model.New.MySurveyQuest;
import com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowListReplace;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.db.model.New.MyTaskType;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyVoteOption;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.db.model.New.OrgChange;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.PreferFlowTypeModel;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.db.model.New.RelationData;
import com.jw.iworker.db.model.New.ScheduleListModel;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.db.model.New.SendWorkPlanConfig;
import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.db.model.New.TaskFlowType;
import com.jw.iworker.db.model.New.TopicSummary;
import com.jw.iworker.db.model.New.UserChange;
import com.jw.iworker.hybrid.param.H5ResourceVersionParam;
import com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam;
import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean;
import com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel;
import com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.salary.model.HistoricalSalaryModel;
import com.jw.iworker.module.salary.model.SalaryModel;
import com.jw.iworker.module.task.ui.GoodsMessage;
import com.jw.iworker.module.task.ui.model.PatrolStore;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Set;

/**
 * Maps each model class registered with this Realm module to its proxy class. The branches in
 * newInstance and the set returned by getModelClasses describe the same list of models. A class
 * added to one needs a matching entry in the other. Otherwise it is either listed but cannot be
 * instantiated, or instantiable but never reported.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

  /**
   * Every model class this mediator serves. getModelClasses hands out this one instance on every
   * call rather than a fresh set each time.
   */
  private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;

  /**
   * Builds the proxy object for a model class, bound to the given column info. The unchecked cast
   * on the return is the only unchecked step. Each branch has already passed its proxy through
   * clazz.cast, so the object really is an E at that point.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
    // Runs before the branch chain, so the base class's check on clazz applies before any proxy is
    // constructed.
    checkClass(clazz);
    RealmObject object;
    // Each test uses equals, so only the exact model class matches. A subclass of a model class
    // matches no branch and ends in the final else. Every model appears once, so the order of the
    // branches does not change the result, only how many comparisons a lookup takes.
    if (clazz.equals(MyTaskAssign.class)) {
      // clazz.cast throws ClassCastException if the proxy is not an instance of clazz. A proxy
      // paired with the wrong model in any branch fails here rather than later at the caller.
      object = clazz.cast(new MyTaskAssignRealmProxy(columnInfo));
    } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
      object = clazz.cast(new ToolsTemplateInfoModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
      object = clazz.cast(new MySurveyQuestionOptionAnswerRealmProxy(columnInfo));
    } else if (clazz.equals(MyPost.class)) {
      object = clazz.cast(new MyPostRealmProxy(columnInfo));
    } else if (clazz.equals(MyComment.class)) {
      object = clazz.cast(new MyCommentRealmProxy(columnInfo));
    } else if (clazz.equals(AttendSignDetailModel.class)) {
      object = clazz.cast(new AttendSignDetailModelRealmProxy(columnInfo));
    } else if (clazz.equals(WebResourceVersionParam.class)) {
      object = clazz.cast(new WebResourceVersionParamRealmProxy(columnInfo));
    } else if (clazz.equals(MyPlatform.class)) {
      object = clazz.cast(new MyPlatformRealmProxy(columnInfo));
    } else if (clazz.equals(MyRemindOption.class)) {
      object = clazz.cast(new MyRemindOptionRealmProxy(columnInfo));
    } else if (clazz.equals(MyMedia.class)) {
      object = clazz.cast(new MyMediaRealmProxy(columnInfo));
    } else if (clazz.equals(ErpNewGoodsModel.class)) {
      object = clazz.cast(new ErpNewGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(H5ResourceVersionParam.class)) {
      object = clazz.cast(new H5ResourceVersionParamRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsModel.class)) {
      object = clazz.cast(new GoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(BaseOption.class)) {
      object = clazz.cast(new BaseOptionRealmProxy(columnInfo));
    } else if (clazz.equals(FlowReplaceModel.class)) {
      object = clazz.cast(new FlowReplaceModelRealmProxy(columnInfo));
    } else if (clazz.equals(ErpCustomerModel.class)) {
      object = clazz.cast(new ErpCustomerModelRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerContacts.class)) {
      object = clazz.cast(new CustomerContactsRealmProxy(columnInfo));
    } else if (clazz.equals(MyNotification.class)) {
      object = clazz.cast(new MyNotificationRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsMessage.class)) {
      object = clazz.cast(new GoodsMessageRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessageGroup.class)) {
      object = clazz.cast(new MyMessageGroupRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerFields.class)) {
      object = clazz.cast(new CustomerFieldsRealmProxy(columnInfo));
    } else if (clazz.equals(MyCompany.class)) {
      object = clazz.cast(new MyCompanyRealmProxy(columnInfo));
    } else if (clazz.equals(SendWorkPlanConfig.class)) {
      object = clazz.cast(new SendWorkPlanConfigRealmProxy(columnInfo));
    } else if (clazz.equals(ErpGoodsTypeModel.class)) {
      object = clazz.cast(new ErpGoodsTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyProject.class)) {
      object = clazz.cast(new MyProjectRealmProxy(columnInfo));
    } else if (clazz.equals(SendTaskConfig.class)) {
      object = clazz.cast(new SendTaskConfigRealmProxy(columnInfo));
    } else if (clazz.equals(ProductBean.class)) {
      object = clazz.cast(new ProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MySurveyQuest.class)) {
      object = clazz.cast(new MySurveyQuestRealmProxy(columnInfo));
    } else if (clazz.equals(NewApplicationModel.class)) {
      object = clazz.cast(new NewApplicationModelRealmProxy(columnInfo));
    } else if (clazz.equals(ErpLoadModel.class)) {
      object = clazz.cast(new ErpLoadModelRealmProxy(columnInfo));
    } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
      object = clazz.cast(new CruiseShopTypeSaveDataBeanRealmProxy(columnInfo));
    } else if (clazz.equals(ErpFlowModel.class)) {
      object = clazz.cast(new ErpFlowModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlow.class)) {
      object = clazz.cast(new MyFlowRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerType.class)) {
      object = clazz.cast(new CustomerTypeRealmProxy(columnInfo));
    } else if (clazz.equals(PatrolStore.class)) {
      object = clazz.cast(new PatrolStoreRealmProxy(columnInfo));
    } else if (clazz.equals(HistoricalSalaryModel.class)) {
      object = clazz.cast(new HistoricalSalaryModelRealmProxy(columnInfo));
    } else if (clazz.equals(PreferFlowTypeModel.class)) {
      object = clazz.cast(new PreferFlowTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySurvey.class)) {
      object = clazz.cast(new MySurveyRealmProxy(columnInfo));
    } else if (clazz.equals(ProjectType.class)) {
      object = clazz.cast(new ProjectTypeRealmProxy(columnInfo));
    } else if (clazz.equals(ScheduleListModel.class)) {
      object = clazz.cast(new ScheduleListModelRealmProxy(columnInfo));
    } else if (clazz.equals(CartBean.class)) {
      object = clazz.cast(new CartBeanRealmProxy(columnInfo));
    } else if (clazz.equals(TaskFlowType.class)) {
      object = clazz.cast(new TaskFlowTypeRealmProxy(columnInfo));
    } else if (clazz.equals(SupplierModel.class)) {
      object = clazz.cast(new SupplierModelRealmProxy(columnInfo));
    } else if (clazz.equals(SendBackConfig.class)) {
      object = clazz.cast(new SendBackConfigRealmProxy(columnInfo));
    } else if (clazz.equals(CartProductBean.class)) {
      object = clazz.cast(new CartProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MoneySpeciesModel.class)) {
      object = clazz.cast(new MoneySpeciesModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyInvite.class)) {
      object = clazz.cast(new MyInviteRealmProxy(columnInfo));
    } else if (clazz.equals(MyUser.class)) {
      object = clazz.cast(new MyUserRealmProxy(columnInfo));
    } else if (clazz.equals(DraftModel.class)) {
      object = clazz.cast(new DraftModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyBaseAll.class)) {
      object = clazz.cast(new MyBaseAllRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskType.class)) {
      object = clazz.cast(new MyTaskTypeRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessage.class)) {
      object = clazz.cast(new MyMessageRealmProxy(columnInfo));
    } else if (clazz.equals(ErpGoodsModel.class)) {
      object = clazz.cast(new ErpGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(OrgChange.class)) {
      object = clazz.cast(new OrgChangeRealmProxy(columnInfo));
    } else if (clazz.equals(MoneyAccountModel.class)) {
      object = clazz.cast(new MoneyAccountModelRealmProxy(columnInfo));
    } else if (clazz.equals(TemplateBean.class)) {
      object = clazz.cast(new TemplateBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusiness.class)) {
      object = clazz.cast(new MyBusinessRealmProxy(columnInfo));
    } else if (clazz.equals(CategoryProductBean.class)) {
      object = clazz.cast(new CategoryProductBeanRealmProxy(columnInfo));
    } else if (clazz.equals(MyExpenseDetail.class)) {
      object = clazz.cast(new MyExpenseDetailRealmProxy(columnInfo));
    } else if (clazz.equals(SalaryModel.class)) {
      object = clazz.cast(new SalaryModelRealmProxy(columnInfo));
    } else if (clazz.equals(InviteSenderModel.class)) {
      object = clazz.cast(new InviteSenderModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyNewApplication.class)) {
      object = clazz.cast(new MyNewApplicationRealmProxy(columnInfo));
    } else if (clazz.equals(RelationData.class)) {
      object = clazz.cast(new RelationDataRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskFlow.class)) {
      object = clazz.cast(new MyTaskFlowRealmProxy(columnInfo));
    } else if (clazz.equals(MyOrganization.class)) {
      object = clazz.cast(new MyOrganizationRealmProxy(columnInfo));
    } else if (clazz.equals(TopicSummary.class)) {
      object = clazz.cast(new TopicSummaryRealmProxy(columnInfo));
    } else if (clazz.equals(MyVoteOption.class)) {
      object = clazz.cast(new MyVoteOptionRealmProxy(columnInfo));
    } else if (clazz.equals(PostFile.class)) {
      object = clazz.cast(new PostFileRealmProxy(columnInfo));
    } else if (clazz.equals(MyInformation.class)) {
      object = clazz.cast(new MyInformationRealmProxy(columnInfo));
    } else if (clazz.equals(CustomerMiddleTableModel.class)) {
      object = clazz.cast(new CustomerMiddleTableModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskGrade.class)) {
      object = clazz.cast(new MyTaskGradeRealmProxy(columnInfo));
    } else if (clazz.equals(MyWorkPlan.class)) {
      object = clazz.cast(new MyWorkPlanRealmProxy(columnInfo));
    } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
      object = clazz.cast(new ApplicationOAAndErpModelRealmProxy(columnInfo));
    } else if (clazz.equals(ConfigVersion.class)) {
      object = clazz.cast(new ConfigVersionRealmProxy(columnInfo));
    } else if (clazz.equals(MemberModel.class)) {
      object = clazz.cast(new MemberModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlowTemplate.class)) {
      object = clazz.cast(new MyFlowTemplateRealmProxy(columnInfo));
    } else if (clazz.equals(UserChange.class)) {
      object = clazz.cast(new UserChangeRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusinessSource.class)) {
      object = clazz.cast(new MyBusinessSourceRealmProxy(columnInfo));
    } else if (clazz.equals(File.class)) {
      object = clazz.cast(new FileRealmProxy(columnInfo));
    } else if (clazz.equals(StockGoodsModel.class)) {
      object = clazz.cast(new StockGoodsModelRealmProxy(columnInfo));
    } else if (clazz.equals(BasicDataStateModel.class)) {
      object = clazz.cast(new BasicDataStateModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyBusinessPhase.class)) {
      object = clazz.cast(new MyBusinessPhaseRealmProxy(columnInfo));
    } else if (clazz.equals(MyPlatformInfo.class)) {
      object = clazz.cast(new MyPlatformInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MessageGroupNumber.class)) {
      object = clazz.cast(new MessageGroupNumberRealmProxy(columnInfo));
    } else if (clazz.equals(FlowTypeItemModel.class)) {
      object = clazz.cast(new FlowTypeItemModelRealmProxy(columnInfo));
    } else if (clazz.equals(MySignInfo.class)) {
      object = clazz.cast(new MySignInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskFlowListReplace.class)) {
      object = clazz.cast(new MyTaskFlowListReplaceRealmProxy(columnInfo));
    } else if (clazz.equals(GoodsBrandModel.class)) {
      object = clazz.cast(new GoodsBrandModelRealmProxy(columnInfo));
    } else if (clazz.equals(ProductBatchDetailBean.class)) {
      object = clazz.cast(new ProductBatchDetailBeanRealmProxy(columnInfo));
    } else if (clazz.equals(GuideLoadModel.class)) {
      object = clazz.cast(new GuideLoadModelRealmProxy(columnInfo));
    } else if (clazz.equals(PostPicture.class)) {
      object = clazz.cast(new PostPictureRealmProxy(columnInfo));
    } else if (clazz.equals(TaskFlowTemplate.class)) {
      object = clazz.cast(new TaskFlowTemplateRealmProxy(columnInfo));
    } else if (clazz.equals(AppControlModel.class)) {
      object = clazz.cast(new AppControlModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTask.class)) {
      object = clazz.cast(new MyTaskRealmProxy(columnInfo));
    } else if (clazz.equals(MyMessageInfo.class)) {
      object = clazz.cast(new MyMessageInfoRealmProxy(columnInfo));
    } else if (clazz.equals(MyCustomer.class)) {
      object = clazz.cast(new MyCustomerRealmProxy(columnInfo));
    } else if (clazz.equals(AttendAddressListModel.class)) {
      object = clazz.cast(new AttendAddressListModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyFlowAudit.class)) {
      object = clazz.cast(new MyFlowAuditRealmProxy(columnInfo));
    } else if (clazz.equals(FlowTypeModel.class)) {
      object = clazz.cast(new FlowTypeModelRealmProxy(columnInfo));
    } else if (clazz.equals(MyTaskReplace.class)) {
      object = clazz.cast(new MyTaskReplaceRealmProxy(columnInfo));
    } else if (clazz.equals(MyGroup.class)) {
      object = clazz.cast(new MyGroupRealmProxy(columnInfo));
    } else if (clazz.equals(SendBackBaseConfig.class)) {
      object = clazz.cast(new SendBackBaseConfigRealmProxy(columnInfo));
    } else if (clazz.equals(CommonlyUsedModel.class)) {
      object = clazz.cast(new CommonlyUsedModelRealmProxy(columnInfo));
    } else if (clazz.equals(ChatLegacyInformation.class)) {
      object = clazz.cast(new ChatLegacyInformationRealmProxy(columnInfo));
    } else {
      // Any class other than MyCustomFlowField that reaches this point has no proxy in this
      // mediator. The exception from getMissingProxyClassException is thrown here, so no object is
      // returned for it.
      if (!clazz.equals(MyCustomFlowField.class)) {
        throw getMissingProxyClassException(clazz);
      }
      // Reached only when clazz equals MyCustomFlowField, because every other class has either
      // matched an earlier branch or thrown above.
      object = clazz.cast(new MyCustomFlowFieldRealmProxy(columnInfo));
    }
    // object was assigned in every branch that does not throw, so it is never left unassigned
    // here.
    return (E) object;
  }

  /**
   * Returns the shared MODEL_CLASSES instance itself, so every caller sees the same set object.
   */
  @Override
  public Set<Class<? extends RealmObject>> getModelClasses() {
    return MODEL_CLASSES;
  }
}
