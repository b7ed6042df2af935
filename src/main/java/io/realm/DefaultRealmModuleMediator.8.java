package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * The mediator for this module's model classes. Every supported class is listed explicitly in the
 * if-else chain of createUsingJsonStream, and no lookup table is used. Adding, renaming or moving
 * a model class means editing the matching branch, because the comparison uses the fully qualified
 * class literal.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Maps a model class to its proxy and builds one object of that class from a JSON stream. The
     * realm and the reader are handed through unchanged to whichever proxy matches. IOException
     * from reading the stream propagates to the caller, and nothing here catches it. The only
     * other exits are the exceptions from checkClass, from clazz.cast, or from the final else.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        // The class argument is validated before the first comparison, so an unusable argument
        // fails here and never reaches clazz.equals. Keep this call ahead of the chain: every
        // branch below dereferences clazz.
        checkClass(clazz);

        // The comparison is Class.equals, an exact match, so a subclass of a listed model never
        // matches any branch. Neither does a proxy class such as MyTaskAssignRealmProxy. Both fall
        // through to the exception at the end. Each model class appears once in this chain, so
        // branch order changes only how many comparisons run before a hit, not which proxy is
        // chosen. If a class were listed twice, its later branch could never be reached. A new
        // model needs its own branch here and its own proxy class, or the call ends in the
        // missing-proxy exception.
        if (clazz.equals(com.jw.iworker.db.model.New.MyTaskAssign.class)) {
            // Every branch has this same shape. The proxy's static createUsingJsonStream gets the
            // same realm and reader unchanged. clazz.cast then checks the returned object against
            // clazz at runtime and throws ClassCastException if it is not an instance. The outer
            // (E) cast adds no runtime check; it only satisfies the generic return type. The
            // reader is passed on without being read here first, so the proxy starts at whatever
            // position the caller left it in.
            return (E) clazz.cast(MyTaskAssignRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel.class)) {
            return (E) clazz.cast(ToolsTemplateInfoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuestionOptionAnswer.class)) {
            return (E) clazz.cast(MySurveyQuestionOptionAnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPost.class)) {
            return (E) clazz.cast(MyPostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyComment.class)) {
            return (E) clazz.cast(MyCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendSignDetailModel.class)) {
            return (E) clazz.cast(AttendSignDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam.class)) {
            return (E) clazz.cast(WebResourceVersionParamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatform.class)) {
            return (E) clazz.cast(MyPlatformRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyRemindOption.class)) {
            return (E) clazz.cast(MyRemindOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMedia.class)) {
            return (E) clazz.cast(MyMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel.class)) {
            return (E) clazz.cast(ErpNewGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.hybrid.param.H5ResourceVersionParam.class)) {
            return (E) clazz.cast(H5ResourceVersionParamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel.class)) {
            return (E) clazz.cast(GoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BaseOption.class)) {
            return (E) clazz.cast(BaseOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowReplaceModel.class)) {
            return (E) clazz.cast(FlowReplaceModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel.class)) {
            return (E) clazz.cast(ErpCustomerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerContacts.class)) {
            return (E) clazz.cast(CustomerContactsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyNotification.class)) {
            return (E) clazz.cast(MyNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.GoodsMessage.class)) {
            return (E) clazz.cast(GoodsMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageGroup.class)) {
            return (E) clazz.cast(MyMessageGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerFields.class)) {
            return (E) clazz.cast(CustomerFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCompany.class)) {
            return (E) clazz.cast(MyCompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendWorkPlanConfig.class)) {
            return (E) clazz.cast(SendWorkPlanConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel.class)) {
            return (E) clazz.cast(ErpGoodsTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyProject.class)) {
            return (E) clazz.cast(MyProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendTaskConfig.class)) {
            return (E) clazz.cast(SendTaskConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class)) {
            return (E) clazz.cast(ProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurveyQuest.class)) {
            return (E) clazz.cast(MySurveyQuestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.model.NewApplicationModel.class)) {
            return (E) clazz.cast(NewApplicationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel.class)) {
            return (E) clazz.cast(ErpLoadModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean.class)) {
            return (E) clazz.cast(CruiseShopTypeSaveDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel.class)) {
            return (E) clazz.cast(ErpFlowModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlow.class)) {
            return (E) clazz.cast(MyFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CustomerType.class)) {
            return (E) clazz.cast(CustomerTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.task.ui.model.PatrolStore.class)) {
            return (E) clazz.cast(PatrolStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.HistoricalSalaryModel.class)) {
            return (E) clazz.cast(HistoricalSalaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PreferFlowTypeModel.class)) {
            return (E) clazz.cast(PreferFlowTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySurvey.class)) {
            return (E) clazz.cast(MySurveyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ProjectType.class)) {
            return (E) clazz.cast(ProjectTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ScheduleListModel.class)) {
            return (E) clazz.cast(ScheduleListModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartBean.class)) {
            return (E) clazz.cast(CartBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowType.class)) {
            return (E) clazz.cast(TaskFlowTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel.class)) {
            return (E) clazz.cast(SupplierModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackConfig.class)) {
            return (E) clazz.cast(SendBackConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean.class)) {
            return (E) clazz.cast(CartProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel.class)) {
            return (E) clazz.cast(MoneySpeciesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInvite.class)) {
            return (E) clazz.cast(MyInviteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyUser.class)) {
            return (E) clazz.cast(MyUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.DraftModel.class)) {
            return (E) clazz.cast(DraftModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBaseAll.class)) {
            return (E) clazz.cast(MyBaseAllRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskType.class)) {
            return (E) clazz.cast(MyTaskTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessage.class)) {
            return (E) clazz.cast(MyMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel.class)) {
            return (E) clazz.cast(ErpGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.OrgChange.class)) {
            return (E) clazz.cast(OrgChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel.class)) {
            return (E) clazz.cast(MoneyAccountModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean.class)) {
            return (E) clazz.cast(TemplateBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusiness.class)) {
            return (E) clazz.cast(MyBusinessRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean.class)) {
            return (E) clazz.cast(CategoryProductBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyExpenseDetail.class)) {
            return (E) clazz.cast(MyExpenseDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.salary.model.SalaryModel.class)) {
            return (E) clazz.cast(SalaryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.InviteSenderModel.class)) {
            return (E) clazz.cast(InviteSenderModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.application.model.MyNewApplication.class)) {
            return (E) clazz.cast(MyNewApplicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.RelationData.class)) {
            return (E) clazz.cast(RelationDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlow.class)) {
            return (E) clazz.cast(MyTaskFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyOrganization.class)) {
            return (E) clazz.cast(MyOrganizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TopicSummary.class)) {
            return (E) clazz.cast(TopicSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyVoteOption.class)) {
            return (E) clazz.cast(MyVoteOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostFile.class)) {
            return (E) clazz.cast(PostFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyInformation.class)) {
            return (E) clazz.cast(MyInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel.class)) {
            return (E) clazz.cast(CustomerMiddleTableModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade.class)) {
            return (E) clazz.cast(MyTaskGradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyWorkPlan.class)) {
            return (E) clazz.cast(MyWorkPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ApplicationOAAndErpModel.class)) {
            return (E) clazz.cast(ApplicationOAAndErpModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ConfigVersion.class)) {
            return (E) clazz.cast(ConfigVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.member.model.MemberModel.class)) {
            return (E) clazz.cast(MemberModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowTemplate.class)) {
            return (E) clazz.cast(MyFlowTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.UserChange.class)) {
            return (E) clazz.cast(UserChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessSource.class)) {
            return (E) clazz.cast(MyBusinessSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.File.class)) {
            return (E) clazz.cast(FileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel.class)) {
            return (E) clazz.cast(StockGoodsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.BasicDataStateModel.class)) {
            return (E) clazz.cast(BasicDataStateModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyBusinessPhase.class)) {
            return (E) clazz.cast(MyBusinessPhaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyPlatformInfo.class)) {
            return (E) clazz.cast(MyPlatformInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MessageGroupNumber.class)) {
            return (E) clazz.cast(MessageGroupNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeItemModel.class)) {
            return (E) clazz.cast(FlowTypeItemModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MySignInfo.class)) {
            return (E) clazz.cast(MySignInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskFlowListReplace.class)) {
            return (E) clazz.cast(MyTaskFlowListReplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel.class)) {
            return (E) clazz.cast(GoodsBrandModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean.class)) {
            return (E) clazz.cast(ProductBatchDetailBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.GuideLoadModel.class)) {
            return (E) clazz.cast(GuideLoadModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.PostPicture.class)) {
            return (E) clazz.cast(PostPictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.TaskFlowTemplate.class)) {
            return (E) clazz.cast(TaskFlowTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AppControlModel.class)) {
            return (E) clazz.cast(AppControlModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTask.class)) {
            return (E) clazz.cast(MyTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyMessageInfo.class)) {
            return (E) clazz.cast(MyMessageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomer.class)) {
            return (E) clazz.cast(MyCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.AttendAddressListModel.class)) {
            return (E) clazz.cast(AttendAddressListModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyFlowAudit.class)) {
            return (E) clazz.cast(MyFlowAuditRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.FlowTypeModel.class)) {
            return (E) clazz.cast(FlowTypeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyTaskReplace.class)) {
            return (E) clazz.cast(MyTaskReplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyGroup.class)) {
            return (E) clazz.cast(MyGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.SendBackBaseConfig.class)) {
            return (E) clazz.cast(SendBackBaseConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.CommonlyUsedModel.class)) {
            return (E) clazz.cast(CommonlyUsedModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.ChatLegacyInformation.class)) {
            return (E) clazz.cast(ChatLegacyInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jw.iworker.db.model.New.MyCustomFlowField.class)) {
            return (E) clazz.cast(MyCustomFlowFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class with no branch above. getMissingProxyClassException returns
            // the exception and this line throws it, so the method always either returns a proxy
            // result or throws. Nothing is read from the reader on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

}
