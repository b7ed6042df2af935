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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Only model classes that have a branch in copyOrUpdate can be copied or updated through this
 * mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies obj into realm, or updates the stored row when update is true, by handing it to the
     * proxy class for its model type. realm, update and cache are passed through unchanged, so
     * nested objects reached by that proxy share the same cache map. A null obj fails with
     * NullPointerException at getClass before any branch is tried.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                   ? (Class<E>) obj.getClass().getSuperclass()
                   : (Class<E>) obj.getClass();

        // Tests use equals rather than instanceof, so branch order never changes the result, and a
        // model class listed twice would only ever reach its first branch. A managed object and an
        // unmanaged one of the same model reach the same branch, because clazz is already the
        // model class in both cases.
        if (clazz.equals(MyTaskAssign.class)) {
            // This cast cannot fail: clazz equals MyTaskAssign, so obj is a MyTaskAssign or a
            // proxy subclass of it. The same holds for every branch below. clazz.cast gives the
            // result back as E without a second unchecked cast.
            return clazz.cast(MyTaskAssignRealmProxy.copyOrUpdate(realm, (MyTaskAssign) obj, update, cache));
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.copyOrUpdate(realm, (ToolsTemplateInfoModel) obj, update, cache));
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.copyOrUpdate(realm, (MySurveyQuestionOptionAnswer) obj, update, cache));
        } else if (clazz.equals(MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.copyOrUpdate(realm, (MyPost) obj, update, cache));
        } else if (clazz.equals(MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.copyOrUpdate(realm, (MyComment) obj, update, cache));
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.copyOrUpdate(realm, (AttendSignDetailModel) obj, update, cache));
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.copyOrUpdate(realm, (WebResourceVersionParam) obj, update, cache));
        } else if (clazz.equals(MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.copyOrUpdate(realm, (MyPlatform) obj, update, cache));
        } else if (clazz.equals(MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.copyOrUpdate(realm, (MyRemindOption) obj, update, cache));
        } else if (clazz.equals(MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.copyOrUpdate(realm, (MyMedia) obj, update, cache));
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.copyOrUpdate(realm, (ErpNewGoodsModel) obj, update, cache));
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            // H5ResourceVersionParam and WebResourceVersionParam come from different packages and
            // each has its own proxy, so each needs its own branch.
            return clazz.cast(H5ResourceVersionParamRealmProxy.copyOrUpdate(realm, (H5ResourceVersionParam) obj, update, cache));
        } else if (clazz.equals(GoodsModel.class)) {
            // GoodsModel is the stock-taking model from its own package. It is a separate class
            // from ErpGoodsModel and StockGoodsModel, which have their own branches.
            return clazz.cast(GoodsModelRealmProxy.copyOrUpdate(realm, (GoodsModel) obj, update, cache));
        } else if (clazz.equals(BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.copyOrUpdate(realm, (BaseOption) obj, update, cache));
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.copyOrUpdate(realm, (FlowReplaceModel) obj, update, cache));
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.copyOrUpdate(realm, (ErpCustomerModel) obj, update, cache));
        } else if (clazz.equals(CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.copyOrUpdate(realm, (CustomerContacts) obj, update, cache));
        } else if (clazz.equals(MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.copyOrUpdate(realm, (MyNotification) obj, update, cache));
        } else if (clazz.equals(GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.copyOrUpdate(realm, (GoodsMessage) obj, update, cache));
        } else if (clazz.equals(MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.copyOrUpdate(realm, (MyMessageGroup) obj, update, cache));
        } else if (clazz.equals(CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.copyOrUpdate(realm, (CustomerFields) obj, update, cache));
        } else if (clazz.equals(MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.copyOrUpdate(realm, (MyCompany) obj, update, cache));
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.copyOrUpdate(realm, (SendWorkPlanConfig) obj, update, cache));
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.copyOrUpdate(realm, (ErpGoodsTypeModel) obj, update, cache));
        } else if (clazz.equals(MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.copyOrUpdate(realm, (MyProject) obj, update, cache));
        } else if (clazz.equals(SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.copyOrUpdate(realm, (SendTaskConfig) obj, update, cache));
        } else if (clazz.equals(ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.copyOrUpdate(realm, (ProductBean) obj, update, cache));
        } else if (clazz.equals(MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.copyOrUpdate(realm, (MySurveyQuest) obj, update, cache));
        } else if (clazz.equals(NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.copyOrUpdate(realm, (NewApplicationModel) obj, update, cache));
        } else if (clazz.equals(ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.copyOrUpdate(realm, (ErpLoadModel) obj, update, cache));
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.copyOrUpdate(realm, (CruiseShopTypeSaveDataBean) obj, update, cache));
        } else if (clazz.equals(ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.copyOrUpdate(realm, (ErpFlowModel) obj, update, cache));
        } else if (clazz.equals(MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.copyOrUpdate(realm, (MyFlow) obj, update, cache));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.copyOrUpdate(realm, (CustomerType) obj, update, cache));
        } else if (clazz.equals(PatrolStore.class)) {
            return clazz.cast(PatrolStoreRealmProxy.copyOrUpdate(realm, (PatrolStore) obj, update, cache));
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.copyOrUpdate(realm, (HistoricalSalaryModel) obj, update, cache));
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.copyOrUpdate(realm, (PreferFlowTypeModel) obj, update, cache));
        } else if (clazz.equals(MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.copyOrUpdate(realm, (MySurvey) obj, update, cache));
        } else if (clazz.equals(ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.copyOrUpdate(realm, (ProjectType) obj, update, cache));
        } else if (clazz.equals(ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.copyOrUpdate(realm, (ScheduleListModel) obj, update, cache));
        } else if (clazz.equals(CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.copyOrUpdate(realm, (CartBean) obj, update, cache));
        } else if (clazz.equals(TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.copyOrUpdate(realm, (TaskFlowType) obj, update, cache));
        } else if (clazz.equals(SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.copyOrUpdate(realm, (SupplierModel) obj, update, cache));
        } else if (clazz.equals(SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.copyOrUpdate(realm, (SendBackConfig) obj, update, cache));
        } else if (clazz.equals(CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.copyOrUpdate(realm, (CartProductBean) obj, update, cache));
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.copyOrUpdate(realm, (MoneySpeciesModel) obj, update, cache));
        } else if (clazz.equals(MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.copyOrUpdate(realm, (MyInvite) obj, update, cache));
        } else if (clazz.equals(MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.copyOrUpdate(realm, (MyUser) obj, update, cache));
        } else if (clazz.equals(DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.copyOrUpdate(realm, (DraftModel) obj, update, cache));
        } else if (clazz.equals(MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.copyOrUpdate(realm, (MyBaseAll) obj, update, cache));
        } else if (clazz.equals(MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.copyOrUpdate(realm, (MyTaskType) obj, update, cache));
        } else if (clazz.equals(MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.copyOrUpdate(realm, (MyMessage) obj, update, cache));
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.copyOrUpdate(realm, (ErpGoodsModel) obj, update, cache));
        } else if (clazz.equals(OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.copyOrUpdate(realm, (OrgChange) obj, update, cache));
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.copyOrUpdate(realm, (MoneyAccountModel) obj, update, cache));
        } else if (clazz.equals(TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.copyOrUpdate(realm, (TemplateBean) obj, update, cache));
        } else if (clazz.equals(MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.copyOrUpdate(realm, (MyBusiness) obj, update, cache));
        } else if (clazz.equals(CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.copyOrUpdate(realm, (CategoryProductBean) obj, update, cache));
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.copyOrUpdate(realm, (MyExpenseDetail) obj, update, cache));
        } else if (clazz.equals(SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.copyOrUpdate(realm, (SalaryModel) obj, update, cache));
        } else if (clazz.equals(InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.copyOrUpdate(realm, (InviteSenderModel) obj, update, cache));
        } else if (clazz.equals(MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.copyOrUpdate(realm, (MyNewApplication) obj, update, cache));
        } else if (clazz.equals(RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.copyOrUpdate(realm, (RelationData) obj, update, cache));
        } else if (clazz.equals(MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.copyOrUpdate(realm, (MyTaskFlow) obj, update, cache));
        } else if (clazz.equals(MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.copyOrUpdate(realm, (MyOrganization) obj, update, cache));
        } else if (clazz.equals(TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.copyOrUpdate(realm, (TopicSummary) obj, update, cache));
        } else if (clazz.equals(MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.copyOrUpdate(realm, (MyVoteOption) obj, update, cache));
        } else if (clazz.equals(PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.copyOrUpdate(realm, (PostFile) obj, update, cache));
        } else if (clazz.equals(MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.copyOrUpdate(realm, (MyInformation) obj, update, cache));
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.copyOrUpdate(realm, (CustomerMiddleTableModel) obj, update, cache));
        } else if (clazz.equals(MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.copyOrUpdate(realm, (MyTaskGrade) obj, update, cache));
        } else if (clazz.equals(MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.copyOrUpdate(realm, (MyWorkPlan) obj, update, cache));
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.copyOrUpdate(realm, (ApplicationOAAndErpModel) obj, update, cache));
        } else if (clazz.equals(ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.copyOrUpdate(realm, (ConfigVersion) obj, update, cache));
        } else if (clazz.equals(MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.copyOrUpdate(realm, (MemberModel) obj, update, cache));
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.copyOrUpdate(realm, (MyFlowTemplate) obj, update, cache));
        } else if (clazz.equals(UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.copyOrUpdate(realm, (UserChange) obj, update, cache));
        } else if (clazz.equals(MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.copyOrUpdate(realm, (MyBusinessSource) obj, update, cache));
        } else if (clazz.equals(File.class)) {
            // File is the model class imported from the db model package, not java.io.File. An
            // added import of another class named File would clash with it.
            return clazz.cast(FileRealmProxy.copyOrUpdate(realm, (File) obj, update, cache));
        } else if (clazz.equals(StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.copyOrUpdate(realm, (StockGoodsModel) obj, update, cache));
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.copyOrUpdate(realm, (BasicDataStateModel) obj, update, cache));
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, (MyBusinessPhase) obj, update, cache));
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.copyOrUpdate(realm, (MyPlatformInfo) obj, update, cache));
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.copyOrUpdate(realm, (MessageGroupNumber) obj, update, cache));
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.copyOrUpdate(realm, (FlowTypeItemModel) obj, update, cache));
        } else if (clazz.equals(MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.copyOrUpdate(realm, (MySignInfo) obj, update, cache));
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.copyOrUpdate(realm, (MyTaskFlowListReplace) obj, update, cache));
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.copyOrUpdate(realm, (GoodsBrandModel) obj, update, cache));
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.copyOrUpdate(realm, (ProductBatchDetailBean) obj, update, cache));
        } else if (clazz.equals(GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.copyOrUpdate(realm, (GuideLoadModel) obj, update, cache));
        } else if (clazz.equals(PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.copyOrUpdate(realm, (PostPicture) obj, update, cache));
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.copyOrUpdate(realm, (TaskFlowTemplate) obj, update, cache));
        } else if (clazz.equals(AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.copyOrUpdate(realm, (AppControlModel) obj, update, cache));
        } else if (clazz.equals(MyTask.class)) {
            return clazz.cast(MyTaskRealmProxy.copyOrUpdate(realm, (MyTask) obj, update, cache));
        } else if (clazz.equals(MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.copyOrUpdate(realm, (MyMessageInfo) obj, update, cache));
        } else if (clazz.equals(MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.copyOrUpdate(realm, (MyCustomer) obj, update, cache));
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.copyOrUpdate(realm, (AttendAddressListModel) obj, update, cache));
        } else if (clazz.equals(MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.copyOrUpdate(realm, (MyFlowAudit) obj, update, cache));
        } else if (clazz.equals(FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.copyOrUpdate(realm, (FlowTypeModel) obj, update, cache));
        } else if (clazz.equals(MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.copyOrUpdate(realm, (MyTaskReplace) obj, update, cache));
        } else if (clazz.equals(MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.copyOrUpdate(realm, (MyGroup) obj, update, cache));
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.copyOrUpdate(realm, (SendBackBaseConfig) obj, update, cache));
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.copyOrUpdate(realm, (CommonlyUsedModel) obj, update, cache));
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.copyOrUpdate(realm, (ChatLegacyInformation) obj, update, cache));
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return clazz.cast(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, (MyCustomFlowField) obj, update, cache));
        } else {
            // Reached by any class without a branch above, including a subclass of a listed model,
            // because every test is exact equality. A new model class needs its own branch here,
            // or copying it fails at run time instead of at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
