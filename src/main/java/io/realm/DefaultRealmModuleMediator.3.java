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
import io.realm.internal.RealmProxyMediator;
import java.util.List;

/**
 * The mediator that maps each Realm model class to its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the persisted field names of one model class by delegating to that model's proxy.
     * The lookup is a linear chain of 105 exact-class checks. MyCustomFlowField, the last branch,
     * needs 105 equals calls before it matches, while MyTaskAssign needs one. Every model class
     * imported above must have a branch here with its own proxy. If a model is missing, the call
     * throws. If a model is paired with the wrong proxy, it silently gets another model's field
     * list.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        // This runs before any comparison. A null class therefore never produces a list: it is
        // stopped either here or by the first clazz.equals call.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class is accepted. A subclass or a
        // proxy class such as MyTaskAssignRealmProxy.class will not match any branch and falls
        // through to the throw below, so callers must pass the declared model class. Because a
        // class can equal only one literal, the branches never overlap, and their order changes
        // only how many comparisons run before a match.
        if (clazz.equals(MyTaskAssign.class)) {
            return MyTaskAssignRealmProxy.getFieldNames();
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.getFieldNames();
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPlatform.class)) {
            return MyPlatformRealmProxy.getFieldNames();
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return ErpNewGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return H5ResourceVersionParamRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsModel.class)) {
            return GoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.getFieldNames();
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.getFieldNames();
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.getFieldNames();
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpFlowModel.class)) {
            return ErpFlowModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(PatrolStore.class)) {
            return PatrolStoreRealmProxy.getFieldNames();
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.getFieldNames();
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.getFieldNames();
        } else if (clazz.equals(CartBean.class)) {
            return CartBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.getFieldNames();
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.getFieldNames();
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.getFieldNames();
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.getFieldNames();
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.getFieldNames();
        } else if (clazz.equals(TemplateBean.class)) {
            return TemplateBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.getFieldNames();
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.getFieldNames();
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.getFieldNames();
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.getFieldNames();
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.getFieldNames();
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.getFieldNames();
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.getFieldNames();
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.getFieldNames();
        } else if (clazz.equals(MemberModel.class)) {
            return MemberModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.getFieldNames();
        } else if (clazz.equals(File.class)) {
            return FileRealmProxy.getFieldNames();
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.getFieldNames();
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.getFieldNames();
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.getFieldNames();
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTask.class)) {
            return MyTaskRealmProxy.getFieldNames();
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.getFieldNames();
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(MyTaskReplace.class)) {
            return MyTaskReplaceRealmProxy.getFieldNames();
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.getFieldNames();
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return MyCustomFlowFieldRealmProxy.getFieldNames();
        }
        // This line is reached only when the class is absent from every branch above, for example
        // a model that is not part of this module or a newly added model with no branch yet. The
        // helper only builds the exception; this throw is what ends the method, so no caller ever
        // receives a null or empty list for an unknown class. An unregistered class costs all 105
        // comparisons before this happens.
        throw getMissingProxyClassException(clazz);
    }

}
