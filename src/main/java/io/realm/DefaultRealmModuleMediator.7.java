package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class maps each model class to its generated proxy for JSON import. The branch list below
 * is exactly the set of classes it can build from JSON. The class is package-private, so only code
 * in io.realm can name it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This method picks the generated proxy for the requested model class and lets that proxy
     * build or update the object from json. The realm, json and update arguments are forwarded
     * unchanged. How an existing object is treated when update is true, and how keys missing from
     * json are handled, is decided by each proxy, not here. A JSONException thrown by a proxy is
     * not caught and reaches the caller unchanged.
     */
    @Override
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This runs before the chain so that whatever the base mediator checks on clazz happens
        // before the first branch. Without it, a null clazz would first fail at clazz.equals with
        // a NullPointerException.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class is found. A subclass, or any
        // other class passed as clazz, matches no branch and ends at the exception at the bottom.
        // Each model class appears in exactly one branch, so reordering the branches changes only
        // how many comparisons run, never which proxy is picked.
        if (clazz.equals(com.jw.iworker.db.model.New.MyTaskAssign.class)) {
            // Class.cast checks the proxy's result against E at run time. A result that is not an
            // instance of clazz would throw ClassCastException here. A null result passes through
            // as null without throwing.
            return clazz.cast(MyTaskAssignRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel.class)) {
            return clazz.cast(ToolsTemplateInfoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer.class)) {
            return clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPost.class)) {
            return clazz.cast(MyPostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyComment.class)) {
            return clazz.cast(MyCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendSignDetailModel.class)) {
            return clazz.cast(AttendSignDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam.class)) {
            return clazz.cast(WebResourceVersionParamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatform.class)) {
            return clazz.cast(MyPlatformRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyRemindOption.class)) {
            return clazz.cast(MyRemindOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMedia.class)) {
            return clazz.cast(MyMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel.class)) {
            return clazz.cast(ErpNewGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.hybrid.param.H5ResourceVersionParam.class)) {
            return clazz.cast(H5ResourceVersionParamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel.class)) {
            return clazz.cast(GoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BaseOption.class)) {
            return clazz.cast(BaseOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowReplaceModel.class)) {
            return clazz.cast(FlowReplaceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel.class)) {
            return clazz.cast(ErpCustomerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerContacts.class)) {
            return clazz.cast(CustomerContactsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyNotification.class)) {
            return clazz.cast(MyNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.GoodsMessage.class)) {
            return clazz.cast(GoodsMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageGroup.class)) {
            return clazz.cast(MyMessageGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerFields.class)) {
            return clazz.cast(CustomerFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCompany.class)) {
            return clazz.cast(MyCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendWorkPlanConfig.class)) {
            return clazz.cast(SendWorkPlanConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel.class)) {
            return clazz.cast(ErpGoodsTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyProject.class)) {
            return clazz.cast(MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendTaskConfig.class)) {
            return clazz.cast(SendTaskConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class)) {
            return clazz.cast(ProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuest.class)) {
            return clazz.cast(MySurveyQuestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.model.NewApplicationModel.class)) {
            return clazz.cast(NewApplicationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel.class)) {
            return clazz.cast(ErpLoadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean.class)) {
            return clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel.class)) {
            return clazz.cast(ErpFlowModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlow.class)) {
            return clazz.cast(MyFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerType.class)) {
            return clazz.cast(CustomerTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.model.PatrolStore.class)) {
            return clazz.cast(PatrolStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.HistoricalSalaryModel.class)) {
            return clazz.cast(HistoricalSalaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PreferFlowTypeModel.class)) {
            return clazz.cast(PreferFlowTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurvey.class)) {
            return clazz.cast(MySurveyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ProjectType.class)) {
            return clazz.cast(ProjectTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ScheduleListModel.class)) {
            return clazz.cast(ScheduleListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartBean.class)) {
            return clazz.cast(CartBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowType.class)) {
            return clazz.cast(TaskFlowTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel.class)) {
            return clazz.cast(SupplierModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackConfig.class)) {
            return clazz.cast(SendBackConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean.class)) {
            return clazz.cast(CartProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel.class)) {
            return clazz.cast(MoneySpeciesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInvite.class)) {
            return clazz.cast(MyInviteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyUser.class)) {
            return clazz.cast(MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.DraftModel.class)) {
            return clazz.cast(DraftModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBaseAll.class)) {
            return clazz.cast(MyBaseAllRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskType.class)) {
            return clazz.cast(MyTaskTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessage.class)) {
            return clazz.cast(MyMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel.class)) {
            return clazz.cast(ErpGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.OrgChange.class)) {
            return clazz.cast(OrgChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel.class)) {
            return clazz.cast(MoneyAccountModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean.class)) {
            return clazz.cast(TemplateBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusiness.class)) {
            return clazz.cast(MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean.class)) {
            return clazz.cast(CategoryProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyExpenseDetail.class)) {
            return clazz.cast(MyExpenseDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.SalaryModel.class)) {
            return clazz.cast(SalaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.InviteSenderModel.class)) {
            return clazz.cast(InviteSenderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.application.model.MyNewApplication.class)) {
            return clazz.cast(MyNewApplicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.RelationData.class)) {
            return clazz.cast(RelationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlow.class)) {
            return clazz.cast(MyTaskFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyOrganization.class)) {
            return clazz.cast(MyOrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TopicSummary.class)) {
            return clazz.cast(TopicSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyVoteOption.class)) {
            return clazz.cast(MyVoteOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostFile.class)) {
            return clazz.cast(PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInformation.class)) {
            return clazz.cast(MyInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel.class)) {
            return clazz.cast(CustomerMiddleTableModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade.class)) {
            return clazz.cast(MyTaskGradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyWorkPlan.class)) {
            return clazz.cast(MyWorkPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ApplicationOAAndErpModel.class)) {
            return clazz.cast(ApplicationOAAndErpModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ConfigVersion.class)) {
            return clazz.cast(ConfigVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.member.model.MemberModel.class)) {
            return clazz.cast(MemberModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowTemplate.class)) {
            return clazz.cast(MyFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.UserChange.class)) {
            return clazz.cast(UserChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessSource.class)) {
            return clazz.cast(MyBusinessSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.File.class)) {
            return clazz.cast(FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel.class)) {
            return clazz.cast(StockGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BasicDataStateModel.class)) {
            return clazz.cast(BasicDataStateModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessPhase.class)) {
            return clazz.cast(MyBusinessPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatformInfo.class)) {
            return clazz.cast(MyPlatformInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MessageGroupNumber.class)) {
            return clazz.cast(MessageGroupNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeItemModel.class)) {
            return clazz.cast(FlowTypeItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySignInfo.class)) {
            return clazz.cast(MySignInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlowListReplace.class)) {
            return clazz.cast(MyTaskFlowListReplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel.class)) {
            return clazz.cast(GoodsBrandModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean.class)) {
            return clazz.cast(ProductBatchDetailBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.GuideLoadModel.class)) {
            return clazz.cast(GuideLoadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostPicture.class)) {
            return clazz.cast(PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowTemplate.class)) {
            return clazz.cast(TaskFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AppControlModel.class)) {
            return clazz.cast(AppControlModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTask.class)) {
            return clazz.cast(MyTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageInfo.class)) {
            return clazz.cast(MyMessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomer.class)) {
            return clazz.cast(MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendAddressListModel.class)) {
            return clazz.cast(AttendAddressListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowAudit.class)) {
            return clazz.cast(MyFlowAuditRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeModel.class)) {
            return clazz.cast(FlowTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskReplace.class)) {
            return clazz.cast(MyTaskReplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyGroup.class)) {
            return clazz.cast(MyGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackBaseConfig.class)) {
            return clazz.cast(SendBackBaseConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CommonlyUsedModel.class)) {
            return clazz.cast(CommonlyUsedModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ChatLegacyInformation.class)) {
            return clazz.cast(ChatLegacyInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomFlowField.class)) {
            return clazz.cast(MyCustomFlowFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // This is reached only after all 105 comparisons above have failed. Every model class
            // that must be creatable from JSON needs its own branch paired with its generated
            // proxy; without one, the failure shows up here at run time, not at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
