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
 * Realm module mediator. Makes a detached copy of a model object by looking
 * up the proxy for its concrete class and delegating to that proxy's copy
 * method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Returns an unmanaged copy of a managed object, dispatching on its model class. The unchecked
     * cast of Class<E> is why the warning is suppressed: the runtime class is only known as a
     * Class<?>, and each branch narrows the result back to E through clazz.cast. A null
     * realmObject throws a NullPointerException at the getClass call before any branch is tried.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // The lookup uses the superclass, not the runtime class. The argument is expected to be an
        // instance of a generated proxy whose direct parent is the model class. An instance of a
        // model class itself resolves to that class's parent instead. Unless that parent is one of
        // the listed classes, it falls through to the exception at the end.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each test is an exact equals on the class, not an assignability check. The branch order
        // therefore does not change which proxy is chosen, and a subclass of a listed model never
        // matches its parent's branch. Every branch passes 0 as the starting depth, so the given
        // object is at depth 0. maxDepth is handed through unchanged to bound how far linked
        // objects are followed. With maxDepth 2, a MyTask at depth 0 has its links copied at
        // depths 1 and 2, and links beyond depth 2 are not followed. The same cache map goes into
        // whichever proxy is called, so the proxy decides what it stores there for the length of
        // this copy.
        if (clazz.equals(MyTaskAssign.class)) {
            // The proxy method returns the model type, not E. clazz.cast checks at runtime that
            // the copy matches the class found above, so a proxy returning the wrong type fails
            // here rather than at the caller.
            return clazz.cast(MyTaskAssignRealmProxy.createDetachedCopy((MyTaskAssign) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ToolsTemplateInfoModel.class)) {
            // Models outside the db.model package, such as this tools bean, go through the same
            // dispatch. Only the class identity matters, not the package the model lives in.
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.createDetachedCopy((ToolsTemplateInfoModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createDetachedCopy((MySurveyQuestionOptionAnswer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.createDetachedCopy((MyPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.createDetachedCopy((MyComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.createDetachedCopy((AttendSignDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WebResourceVersionParam.class)) {
            // WebResourceVersionParam and H5ResourceVersionParam below are separate classes
            // compared by identity. Each needs its own branch even though their names and purpose
            // look alike.
            return clazz.cast(WebResourceVersionParamRealmProxy.createDetachedCopy((WebResourceVersionParam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.createDetachedCopy((MyPlatform) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.createDetachedCopy((MyRemindOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.createDetachedCopy((MyMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.createDetachedCopy((ErpNewGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.createDetachedCopy((H5ResourceVersionParam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.createDetachedCopy((GoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.createDetachedCopy((BaseOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.createDetachedCopy((FlowReplaceModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.createDetachedCopy((ErpCustomerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.createDetachedCopy((CustomerContacts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.createDetachedCopy((MyNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.createDetachedCopy((GoodsMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.createDetachedCopy((MyMessageGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.createDetachedCopy((CustomerFields) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.createDetachedCopy((MyCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.createDetachedCopy((SendWorkPlanConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.createDetachedCopy((ErpGoodsTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.createDetachedCopy((MyProject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.createDetachedCopy((SendTaskConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.createDetachedCopy((ProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.createDetachedCopy((MySurveyQuest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.createDetachedCopy((NewApplicationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.createDetachedCopy((ErpLoadModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createDetachedCopy((CruiseShopTypeSaveDataBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.createDetachedCopy((ErpFlowModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.createDetachedCopy((MyFlow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.createDetachedCopy((CustomerType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PatrolStore.class)) {
            return clazz.cast(PatrolStoreRealmProxy.createDetachedCopy((PatrolStore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.createDetachedCopy((HistoricalSalaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.createDetachedCopy((PreferFlowTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.createDetachedCopy((MySurvey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.createDetachedCopy((ProjectType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.createDetachedCopy((ScheduleListModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.createDetachedCopy((CartBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.createDetachedCopy((TaskFlowType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.createDetachedCopy((SupplierModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.createDetachedCopy((SendBackConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.createDetachedCopy((CartProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.createDetachedCopy((MoneySpeciesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.createDetachedCopy((MyInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.createDetachedCopy((MyUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.createDetachedCopy((DraftModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.createDetachedCopy((MyBaseAll) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.createDetachedCopy((MyTaskType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.createDetachedCopy((MyMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.createDetachedCopy((ErpGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.createDetachedCopy((OrgChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.createDetachedCopy((MoneyAccountModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.createDetachedCopy((TemplateBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.createDetachedCopy((MyBusiness) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.createDetachedCopy((CategoryProductBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.createDetachedCopy((MyExpenseDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.createDetachedCopy((SalaryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.createDetachedCopy((InviteSenderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.createDetachedCopy((MyNewApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.createDetachedCopy((RelationData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.createDetachedCopy((MyTaskFlow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.createDetachedCopy((MyOrganization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.createDetachedCopy((TopicSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.createDetachedCopy((MyVoteOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.createDetachedCopy((PostFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.createDetachedCopy((MyInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.createDetachedCopy((CustomerMiddleTableModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.createDetachedCopy((MyTaskGrade) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.createDetachedCopy((MyWorkPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.createDetachedCopy((ApplicationOAAndErpModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.createDetachedCopy((ConfigVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.createDetachedCopy((MemberModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.createDetachedCopy((MyFlowTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.createDetachedCopy((UserChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.createDetachedCopy((MyBusinessSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(File.class)) {
            return clazz.cast(FileRealmProxy.createDetachedCopy((File) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.createDetachedCopy((StockGoodsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.createDetachedCopy((BasicDataStateModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.createDetachedCopy((MyBusinessPhase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.createDetachedCopy((MyPlatformInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.createDetachedCopy((MessageGroupNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.createDetachedCopy((FlowTypeItemModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.createDetachedCopy((MySignInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.createDetachedCopy((MyTaskFlowListReplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.createDetachedCopy((GoodsBrandModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.createDetachedCopy((ProductBatchDetailBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.createDetachedCopy((GuideLoadModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.createDetachedCopy((PostPicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.createDetachedCopy((TaskFlowTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.createDetachedCopy((AppControlModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTask.class)) {
            return clazz.cast(MyTaskRealmProxy.createDetachedCopy((MyTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.createDetachedCopy((MyMessageInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.createDetachedCopy((MyCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.createDetachedCopy((AttendAddressListModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.createDetachedCopy((MyFlowAudit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.createDetachedCopy((FlowTypeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.createDetachedCopy((MyTaskReplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.createDetachedCopy((MyGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.createDetachedCopy((SendBackBaseConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.createDetachedCopy((CommonlyUsedModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.createDetachedCopy((ChatLegacyInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyCustomFlowField.class)) {
            return clazz.cast(MyCustomFlowFieldRealmProxy.createDetachedCopy((MyCustomFlowField) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
