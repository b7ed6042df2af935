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
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm mediator for this module. It answers only for the model classes named in the branches
 * below. Any other class reaching validateTable ends in the exception at the bottom, so a new
 * model needs its own branch here, paired with its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps each model class to its proxy and returns that proxy's column info.
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // checkClass runs before any comparison, so the argument is screened once rather than once
        // per branch. Even without it, the clazz.equals calls below dereference the argument, so a
        // null class could not pass through the chain without failing.
        checkClass(clazz);

        // Matching uses Class.equals, which is identity on Class objects. Only the exact model
        // class matches. A subclass of a listed model, or any other class object standing in for
        // it, falls through every branch to the exception. Each branch hands the caller's
        // transaction to one proxy unchanged and returns that proxy's ColumnInfo as is.
        if (clazz.equals(MyTaskAssign.class)) {
            // The branches are mutually exclusive because each tests a distinct class. Their order
            // never changes which proxy is chosen, only how many comparisons run first. The scan
            // is linear over 105 classes, so MyTaskAssign costs one comparison, while
            // MyCustomFlowField is reached after 104 failed ones.
            return MyTaskAssignRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPlatform.class)) {
            return MyPlatformRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return ErpNewGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return H5ResourceVersionParamRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsModel.class)) {
            return GoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.validateTable(transaction);
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpFlowModel.class)) {
            return ErpFlowModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PatrolStore.class)) {
            return PatrolStoreRealmProxy.validateTable(transaction);
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CartBean.class)) {
            return CartBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.validateTable(transaction);
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TemplateBean.class)) {
            return TemplateBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MemberModel.class)) {
            return MemberModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(File.class)) {
            return FileRealmProxy.validateTable(transaction);
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.validateTable(transaction);
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTask.class)) {
            return MyTaskRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.validateTable(transaction);
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.validateTable(transaction);
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyTaskReplace.class)) {
            return MyTaskReplaceRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.validateTable(transaction);
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return MyCustomFlowFieldRealmProxy.validateTable(transaction);
        } else {
            // The exception is built by getMissingProxyClassException and thrown here, so the
            // caller receives no ColumnInfo for a class this module does not list. Adding a model
            // class without a branch surfaces here on the first validation of that class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
