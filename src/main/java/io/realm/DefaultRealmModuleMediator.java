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
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

/**
 * Maps each model class to its Realm proxy table initializer and throws when a class
 * has no proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the table for one model class by handing the transaction to that class's proxy
     * initializer. This method never returns null: every path either returns what an initTable
     * call gives back or throws. Each model is matched by exact class identity, so a subclass of a
     * listed model, or any class not listed, ends at the throw.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // This runs before the first clazz.equals call, so a class it rejects never reaches the
        // chain. A null clazz that got past it would fail on that first equals call with a
        // NullPointerException, not at the throw.
        checkClass(clazz);

        // Every model class appears in exactly one branch, so the order of the branches never
        // changes which initializer runs. Order only affects how many comparisons are made before
        // a match, up to about a hundred for the last entry. Adding a model needs both its import
        // and a branch here; a model with only an import reaches the throw.
        if (clazz.equals(MyPlatform.class)) {
            // The transaction is passed through unchanged, and the proxy decides how to create or
            // look up its table within it. The result goes straight back to the caller with no
            // wrapping.
            return MyPlatformRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyWorkPlan.class)) {
            return MyWorkPlanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MemberModel.class)) {
            // MemberModel comes from a module package, not the shared db model package. Matching
            // is by class object, so where a model lives has no effect on dispatch.
            return MemberModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(UserChange.class)) {
            return UserChangeRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCustomer.class)) {
            return MyCustomerRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsMessage.class)) {
            return GoodsMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return HistoricalSalaryModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return MoneySpeciesModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(InviteSenderModel.class)) {
            return InviteSenderModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerFields.class)) {
            return CustomerFieldsRealmProxy.initTable(transaction);
        } else if (clazz.equals(ConfigVersion.class)) {
            return ConfigVersionRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyPost.class)) {
            return MyPostRealmProxy.initTable(transaction);
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return ToolsTemplateInfoModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return MyPlatformInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyRemindOption.class)) {
            return MyRemindOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(OrgChange.class)) {
            return OrgChangeRealmProxy.initTable(transaction);
        } else if (clazz.equals(TemplateBean.class)) {
            // TemplateBean and ToolsTemplateInfoModel, at the branch above, come from the same
            // package but are separate classes. Each gets its own proxy and its own table.
            return TemplateBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return ErpCustomerModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(BaseOption.class)) {
            return BaseOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(SupplierModel.class)) {
            return SupplierModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return MyCustomFlowFieldRealmProxy.initTable(transaction);
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return WebResourceVersionParamRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessageGroup.class)) {
            return MyMessageGroupRealmProxy.initTable(transaction);
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return MessageGroupNumberRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyOrganization.class)) {
            return MyOrganizationRealmProxy.initTable(transaction);
        } else if (clazz.equals(DraftModel.class)) {
            return DraftModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskType.class)) {
            return MyTaskTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyCompany.class)) {
            return MyCompanyRealmProxy.initTable(transaction);
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return BasicDataStateModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyVoteOption.class)) {
            return MyVoteOptionRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerType.class)) {
            return CustomerTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return AttendSignDetailModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusinessSource.class)) {
            return MyBusinessSourceRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMedia.class)) {
            return MyMediaRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTask.class)) {
            // MyTask, MyTaskReplace, MyTaskFlow and MyTaskFlowListReplace are distinct classes
            // despite the shared prefix. Removing one of their branches affects only that class,
            // which would then reach the throw.
            return MyTaskRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessageInfo.class)) {
            return MyMessageInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlow.class)) {
            return MyFlowRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return FlowReplaceModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PostPicture.class)) {
            return PostPictureRealmProxy.initTable(transaction);
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return CommonlyUsedModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(TopicSummary.class)) {
            return TopicSummaryRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurveyQuest.class)) {
            return MySurveyQuestRealmProxy.initTable(transaction);
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return ApplicationOAAndErpModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurvey.class)) {
            return MySurveyRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyUser.class)) {
            return MyUserRealmProxy.initTable(transaction);
        } else if (clazz.equals(GuideLoadModel.class)) {
            return GuideLoadModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return H5ResourceVersionParamRealmProxy.initTable(transaction);
        } else if (clazz.equals(CategoryProductBean.class)) {
            return CategoryProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(CartProductBean.class)) {
            return CartProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySignInfo.class)) {
            return MySignInfoRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskGrade.class)) {
            return MyTaskGradeRealmProxy.initTable(transaction);
        } else if (clazz.equals(NewApplicationModel.class)) {
            return NewApplicationModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(AppControlModel.class)) {
            return AppControlModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return MySurveyQuestionOptionAnswerRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlowAudit.class)) {
            return MyFlowAuditRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return SendBackBaseConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBaseAll.class)) {
            return MyBaseAllRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyNewApplication.class)) {
            return MyNewApplicationRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowTypeModel.class)) {
            return FlowTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(RelationData.class)) {
            return RelationDataRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyMessage.class)) {
            return MyMessageRealmProxy.initTable(transaction);
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return ChatLegacyInformationRealmProxy.initTable(transaction);
        } else if (clazz.equals(ScheduleListModel.class)) {
            return ScheduleListModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return ErpNewGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return PreferFlowTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendBackConfig.class)) {
            return SendBackConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyInformation.class)) {
            return MyInformationRealmProxy.initTable(transaction);
        } else if (clazz.equals(TaskFlowType.class)) {
            return TaskFlowTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return ErpGoodsTypeModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyInvite.class)) {
            return MyInviteRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendTaskConfig.class)) {
            return SendTaskConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return TaskFlowTemplateRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProjectType.class)) {
            return ProjectTypeRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return ProductBatchDetailBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsModel.class)) {
            // This GoodsModel is the stock-taking model imported above. StockGoodsModel and
            // ErpGoodsModel are other classes with their own branches further down, and each class
            // object matches only its own branch.
            return GoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(PatrolStore.class)) {
            return PatrolStoreRealmProxy.initTable(transaction);
        } else if (clazz.equals(CartBean.class)) {
            return CartBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(File.class)) {
            // File here is the imported db model class, not java.io.File, since only java.lang is
            // implicit. Importing java.io.File as well would clash on the simple name and stop
            // this file compiling.
            return FileRealmProxy.initTable(transaction);
        } else if (clazz.equals(ProductBean.class)) {
            return ProductBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(StockGoodsModel.class)) {
            return StockGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return AttendAddressListModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return FlowTypeItemModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return MoneyAccountModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpLoadModel.class)) {
            return ErpLoadModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyProject.class)) {
            return MyProjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return MyExpenseDetailRealmProxy.initTable(transaction);
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return GoodsBrandModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyNotification.class)) {
            return MyNotificationRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyGroup.class)) {
            return MyGroupRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskReplace.class)) {
            return MyTaskReplaceRealmProxy.initTable(transaction);
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return CruiseShopTypeSaveDataBeanRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskAssign.class)) {
            return MyTaskAssignRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyComment.class)) {
            return MyCommentRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return CustomerMiddleTableModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return MyTaskFlowListReplaceRealmProxy.initTable(transaction);
        } else if (clazz.equals(CustomerContacts.class)) {
            return CustomerContactsRealmProxy.initTable(transaction);
        } else if (clazz.equals(PostFile.class)) {
            return PostFileRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyTaskFlow.class)) {
            return MyTaskFlowRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return MyFlowTemplateRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return MyBusinessPhaseRealmProxy.initTable(transaction);
        } else if (clazz.equals(SalaryModel.class)) {
            return SalaryModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(MyBusiness.class)) {
            return MyBusinessRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return ErpGoodsModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return SendWorkPlanConfigRealmProxy.initTable(transaction);
        } else if (clazz.equals(ErpFlowModel.class)) {
            return ErpFlowModelRealmProxy.initTable(transaction);
        } else {
            // A class reaches this point only after passing checkClass and failing every equals
            // test above. The helper builds the exception and this line throws it, so no Table is
            // returned in this case.
            throw getMissingProxyClassException(clazz);
        }
    }

}
