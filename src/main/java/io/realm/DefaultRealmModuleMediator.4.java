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

// Maps each Realm model class to its table name by asking the matching proxy class.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the table name for one model class. Only the classes listed in the chain below are
     * supported. Matching uses equals on the exact Class object, never isAssignableFrom, so a
     * subclass of a listed class is not matched and falls through to the exception at the bottom.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        // This check runs before the chain because every branch calls clazz.equals, which
        // dereferences the argument. The chain itself has no null handling of its own.
        checkClass(clazz);

        // Each model class appears in exactly one branch, so branch order never changes the
        // result, only how many comparisons a lookup costs. A class near the end, such as
        // MyCustomFlowField, is found only after roughly a hundred equals calls. Keep one branch
        // per class, because a second branch for the same class could never be reached.
        if (clazz.equals(MyTaskAssign.class)) {
            // The name comes from the proxy's static getTableName, not from this class. A table
            // name therefore changes only in its proxy, and every caller of this method follows
            // that change.
            return io.realm.MyTaskAssignRealmProxy.getTableName();
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return io.realm.ToolsTemplateInfoModelRealmProxy.getTableName();
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return io.realm.MySurveyQuestionOptionAnswerRealmProxy.getTableName();
        } else if (clazz.equals(MyPost.class)) {
            return io.realm.MyPostRealmProxy.getTableName();
        } else if (clazz.equals(MyComment.class)) {
            return io.realm.MyCommentRealmProxy.getTableName();
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return io.realm.AttendSignDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return io.realm.WebResourceVersionParamRealmProxy.getTableName();
        } else if (clazz.equals(MyPlatform.class)) {
            return io.realm.MyPlatformRealmProxy.getTableName();
        } else if (clazz.equals(MyRemindOption.class)) {
            return io.realm.MyRemindOptionRealmProxy.getTableName();
        } else if (clazz.equals(MyMedia.class)) {
            return io.realm.MyMediaRealmProxy.getTableName();
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return io.realm.ErpNewGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return io.realm.H5ResourceVersionParamRealmProxy.getTableName();
        } else if (clazz.equals(GoodsModel.class)) {
            return io.realm.GoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(BaseOption.class)) {
            return io.realm.BaseOptionRealmProxy.getTableName();
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return io.realm.FlowReplaceModelRealmProxy.getTableName();
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return io.realm.ErpCustomerModelRealmProxy.getTableName();
        } else if (clazz.equals(CustomerContacts.class)) {
            return io.realm.CustomerContactsRealmProxy.getTableName();
        } else if (clazz.equals(MyNotification.class)) {
            return io.realm.MyNotificationRealmProxy.getTableName();
        } else if (clazz.equals(GoodsMessage.class)) {
            return io.realm.GoodsMessageRealmProxy.getTableName();
        } else if (clazz.equals(MyMessageGroup.class)) {
            return io.realm.MyMessageGroupRealmProxy.getTableName();
        } else if (clazz.equals(CustomerFields.class)) {
            return io.realm.CustomerFieldsRealmProxy.getTableName();
        } else if (clazz.equals(MyCompany.class)) {
            return io.realm.MyCompanyRealmProxy.getTableName();
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return io.realm.SendWorkPlanConfigRealmProxy.getTableName();
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return io.realm.ErpGoodsTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MyProject.class)) {
            return io.realm.MyProjectRealmProxy.getTableName();
        } else if (clazz.equals(SendTaskConfig.class)) {
            return io.realm.SendTaskConfigRealmProxy.getTableName();
        } else if (clazz.equals(ProductBean.class)) {
            return io.realm.ProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MySurveyQuest.class)) {
            return io.realm.MySurveyQuestRealmProxy.getTableName();
        } else if (clazz.equals(NewApplicationModel.class)) {
            return io.realm.NewApplicationModelRealmProxy.getTableName();
        } else if (clazz.equals(ErpLoadModel.class)) {
            return io.realm.ErpLoadModelRealmProxy.getTableName();
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return io.realm.CruiseShopTypeSaveDataBeanRealmProxy.getTableName();
        } else if (clazz.equals(ErpFlowModel.class)) {
            return io.realm.ErpFlowModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlow.class)) {
            return io.realm.MyFlowRealmProxy.getTableName();
        } else if (clazz.equals(CustomerType.class)) {
            return io.realm.CustomerTypeRealmProxy.getTableName();
        } else if (clazz.equals(PatrolStore.class)) {
            return io.realm.PatrolStoreRealmProxy.getTableName();
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return io.realm.HistoricalSalaryModelRealmProxy.getTableName();
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return io.realm.PreferFlowTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MySurvey.class)) {
            return io.realm.MySurveyRealmProxy.getTableName();
        } else if (clazz.equals(ProjectType.class)) {
            return io.realm.ProjectTypeRealmProxy.getTableName();
        } else if (clazz.equals(ScheduleListModel.class)) {
            return io.realm.ScheduleListModelRealmProxy.getTableName();
        } else if (clazz.equals(CartBean.class)) {
            return io.realm.CartBeanRealmProxy.getTableName();
        } else if (clazz.equals(TaskFlowType.class)) {
            return io.realm.TaskFlowTypeRealmProxy.getTableName();
        } else if (clazz.equals(SupplierModel.class)) {
            return io.realm.SupplierModelRealmProxy.getTableName();
        } else if (clazz.equals(SendBackConfig.class)) {
            return io.realm.SendBackConfigRealmProxy.getTableName();
        } else if (clazz.equals(CartProductBean.class)) {
            return io.realm.CartProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return io.realm.MoneySpeciesModelRealmProxy.getTableName();
        } else if (clazz.equals(MyInvite.class)) {
            return io.realm.MyInviteRealmProxy.getTableName();
        } else if (clazz.equals(MyUser.class)) {
            return io.realm.MyUserRealmProxy.getTableName();
        } else if (clazz.equals(DraftModel.class)) {
            return io.realm.DraftModelRealmProxy.getTableName();
        } else if (clazz.equals(MyBaseAll.class)) {
            return io.realm.MyBaseAllRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskType.class)) {
            return io.realm.MyTaskTypeRealmProxy.getTableName();
        } else if (clazz.equals(MyMessage.class)) {
            return io.realm.MyMessageRealmProxy.getTableName();
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return io.realm.ErpGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(OrgChange.class)) {
            return io.realm.OrgChangeRealmProxy.getTableName();
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return io.realm.MoneyAccountModelRealmProxy.getTableName();
        } else if (clazz.equals(TemplateBean.class)) {
            return io.realm.TemplateBeanRealmProxy.getTableName();
        } else if (clazz.equals(MyBusiness.class)) {
            return io.realm.MyBusinessRealmProxy.getTableName();
        } else if (clazz.equals(CategoryProductBean.class)) {
            return io.realm.CategoryProductBeanRealmProxy.getTableName();
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return io.realm.MyExpenseDetailRealmProxy.getTableName();
        } else if (clazz.equals(SalaryModel.class)) {
            return io.realm.SalaryModelRealmProxy.getTableName();
        } else if (clazz.equals(InviteSenderModel.class)) {
            return io.realm.InviteSenderModelRealmProxy.getTableName();
        } else if (clazz.equals(MyNewApplication.class)) {
            return io.realm.MyNewApplicationRealmProxy.getTableName();
        } else if (clazz.equals(RelationData.class)) {
            return io.realm.RelationDataRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskFlow.class)) {
            return io.realm.MyTaskFlowRealmProxy.getTableName();
        } else if (clazz.equals(MyOrganization.class)) {
            return io.realm.MyOrganizationRealmProxy.getTableName();
        } else if (clazz.equals(TopicSummary.class)) {
            return io.realm.TopicSummaryRealmProxy.getTableName();
        } else if (clazz.equals(MyVoteOption.class)) {
            return io.realm.MyVoteOptionRealmProxy.getTableName();
        } else if (clazz.equals(PostFile.class)) {
            return io.realm.PostFileRealmProxy.getTableName();
        } else if (clazz.equals(MyInformation.class)) {
            return io.realm.MyInformationRealmProxy.getTableName();
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return io.realm.CustomerMiddleTableModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskGrade.class)) {
            return io.realm.MyTaskGradeRealmProxy.getTableName();
        } else if (clazz.equals(MyWorkPlan.class)) {
            return io.realm.MyWorkPlanRealmProxy.getTableName();
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return io.realm.ApplicationOAAndErpModelRealmProxy.getTableName();
        } else if (clazz.equals(ConfigVersion.class)) {
            return io.realm.ConfigVersionRealmProxy.getTableName();
        } else if (clazz.equals(MemberModel.class)) {
            return io.realm.MemberModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return io.realm.MyFlowTemplateRealmProxy.getTableName();
        } else if (clazz.equals(UserChange.class)) {
            return io.realm.UserChangeRealmProxy.getTableName();
        } else if (clazz.equals(MyBusinessSource.class)) {
            return io.realm.MyBusinessSourceRealmProxy.getTableName();
        } else if (clazz.equals(File.class)) {
            return io.realm.FileRealmProxy.getTableName();
        } else if (clazz.equals(StockGoodsModel.class)) {
            return io.realm.StockGoodsModelRealmProxy.getTableName();
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return io.realm.BasicDataStateModelRealmProxy.getTableName();
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return io.realm.MyBusinessPhaseRealmProxy.getTableName();
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return io.realm.MyPlatformInfoRealmProxy.getTableName();
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return io.realm.MessageGroupNumberRealmProxy.getTableName();
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return io.realm.FlowTypeItemModelRealmProxy.getTableName();
        } else if (clazz.equals(MySignInfo.class)) {
            return io.realm.MySignInfoRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return io.realm.MyTaskFlowListReplaceRealmProxy.getTableName();
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return io.realm.GoodsBrandModelRealmProxy.getTableName();
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return io.realm.ProductBatchDetailBeanRealmProxy.getTableName();
        } else if (clazz.equals(GuideLoadModel.class)) {
            return io.realm.GuideLoadModelRealmProxy.getTableName();
        } else if (clazz.equals(PostPicture.class)) {
            return io.realm.PostPictureRealmProxy.getTableName();
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return io.realm.TaskFlowTemplateRealmProxy.getTableName();
        } else if (clazz.equals(AppControlModel.class)) {
            return io.realm.AppControlModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTask.class)) {
            return io.realm.MyTaskRealmProxy.getTableName();
        } else if (clazz.equals(MyMessageInfo.class)) {
            return io.realm.MyMessageInfoRealmProxy.getTableName();
        } else if (clazz.equals(MyCustomer.class)) {
            return io.realm.MyCustomerRealmProxy.getTableName();
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return io.realm.AttendAddressListModelRealmProxy.getTableName();
        } else if (clazz.equals(MyFlowAudit.class)) {
            return io.realm.MyFlowAuditRealmProxy.getTableName();
        } else if (clazz.equals(FlowTypeModel.class)) {
            return io.realm.FlowTypeModelRealmProxy.getTableName();
        } else if (clazz.equals(MyTaskReplace.class)) {
            return io.realm.MyTaskReplaceRealmProxy.getTableName();
        } else if (clazz.equals(MyGroup.class)) {
            return io.realm.MyGroupRealmProxy.getTableName();
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return io.realm.SendBackBaseConfigRealmProxy.getTableName();
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return io.realm.CommonlyUsedModelRealmProxy.getTableName();
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return io.realm.ChatLegacyInformationRealmProxy.getTableName();
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return io.realm.MyCustomFlowFieldRealmProxy.getTableName();
        } else {
            // getMissingProxyClassException only builds the exception, and the throw here ends the
            // lookup. The method therefore never returns null for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
